package com.briralia.user.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers. Server times are Unix seconds; picker times are "yyyy-MM-dd H:mm" with an optional
 * ":ss". The current-time getters read the clock on every call, in the default time zone.
 */
public class DateUtils {

	private static final DateUtils instance = new DateUtils();

	public static DateUtils getInstance() {
		return instance;
	}

	/** Unix seconds such as "1466650548" as "yyyy-MM-dd HH:mm"; text that is not a number comes back unchanged. */
	public String formatTimestamp(String seconds) {
		try {
			return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(Long.parseLong(seconds) * 1000));
		} catch (NumberFormatException e) {
			return seconds;
		}
	}

	public int getYear() {
		return Calendar.getInstance().get(Calendar.YEAR);
	}

	/** 1 to 12. */
	public int getMonth() {
		return Calendar.getInstance().get(Calendar.MONTH) + 1;
	}

	public int getDay() {
		return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
	}

	/** 0 to 23. */
	public int getHour() {
		return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
	}

	public int getMinute() {
		return Calendar.getInstance().get(Calendar.MINUTE);
	}

	/** Whether the picker time lies after now; text that is no such time is not. */
	public boolean isFuture(String time) {
		try {
			return parse(time).getTime() > System.currentTimeMillis();
		} catch (ParseException e) {
			return false;
		}
	}

	/**
	 * Minutes from the current minute until the picker time, negative when it has passed; the
	 * seconds of now are dropped, as the picker has none. Text that is no such time gives
	 * Integer.MIN_VALUE.
	 */
	public int minutesSince(String time) {
		try {
			return (int) (parse(time).getTime() / 60000 - System.currentTimeMillis() / 60000);
		} catch (ParseException e) {
			return Integer.MIN_VALUE;
		}
	}

	private Date parse(String time) throws ParseException {
		return new SimpleDateFormat("yyyy-MM-dd H:mm", Locale.CHINA).parse(time);
	}
}
