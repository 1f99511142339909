package com.briralia.user.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.Test;

public class DateUtilsTest {

	@Test
	public void serverSecondsShowAsDateAndMinute() {
		TimeZone zone = TimeZone.getDefault();
		TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
		try {
			assertEquals("2016-06-23 10:55", DateUtils.getInstance().formatTimestamp("1466650548"));
			assertEquals("1970-01-01 08:00", DateUtils.getInstance().formatTimestamp("0"));
			assertEquals("", DateUtils.getInstance().formatTimestamp(""));
		} finally {
			TimeZone.setDefault(zone);
		}
	}

	/** Picker text as the calendar builds it: "yyyy-MM-dd H:mm:00", the minutes counted from the current minute. */
	@Test
	public void pickerTimeCountsMinutesFromNow() {
		DateUtils dates = DateUtils.getInstance();
		long minute;
		int ahead, behind;
		do {
			minute = System.currentTimeMillis() / 60000;
			ahead = dates.minutesSince(picker(minute + 2));
			behind = dates.minutesSince(picker(minute - 3));
		} while (minute != System.currentTimeMillis() / 60000);
		assertEquals(2, ahead);
		assertEquals(-3, behind);
		assertTrue(dates.isFuture(picker(minute + 1).substring(0, picker(minute + 1).length() - 3)));
		assertFalse(dates.isFuture(picker(minute - 1)));
		assertTrue(dates.minutesSince("请选择") < 2);
		assertFalse(dates.isFuture(""));
	}

	private static String picker(long minute) {
		return new SimpleDateFormat("yyyy-MM-dd H:mm:00", Locale.CHINA).format(new Date(minute * 60000));
	}
}
