package com.briralia.user.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PhoneValidatorTest {

	@Test
	public void onlyElevenDigitMobileNumbersPass() {
		assertTrue(PhoneValidator.isPhoneNumber("13812345678"));
		assertTrue(PhoneValidator.isPhoneNumber("19912345678"));
		assertFalse(PhoneValidator.isPhoneNumber("12812345678"));
		assertFalse(PhoneValidator.isPhoneNumber("23812345678"));
		assertFalse(PhoneValidator.isPhoneNumber("1381234567"));
		assertFalse(PhoneValidator.isPhoneNumber("138123456789"));
		assertFalse(PhoneValidator.isPhoneNumber("1381234567a"));
		assertFalse(PhoneValidator.isPhoneNumber("13812345678 "));
	}
}
