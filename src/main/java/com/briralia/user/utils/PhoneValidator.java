package com.briralia.user.utils;

public class PhoneValidator {

	/** A mainland mobile number: 11 digits, a 1, then 3 to 9, then nine more digits. */
	public static boolean isPhoneNumber(String phone) {
		return phone.matches("1[3-9]\\d{9}");
	}
}
