package com.base.util.date;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting for the screens. Times come from the server as "yyyy-MM-dd HH:mm:ss" (or a
 * shorter prefix of it) or as epoch milliseconds / seconds.
 */
public class DateUtil {

	private static final String[] PATTERNS = { "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy/MM/dd HH:mm:ss",
			"yyyy/MM/dd" };

	/**
	 * Now in the given pattern, e.g. "yyyy-MM-dd HH:mm".
	 */
	public static String getCurrentTime(String pattern) {
		return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
	}

	public static String format(String pattern) {
		return getCurrentTime(pattern);
	}

	public static String formatNow(String pattern) {
		return getCurrentTime(pattern);
	}

	/**
	 * time re-written in pattern; time itself (or "") when it cannot be read.
	 */
	public static String formatTime(String time, String pattern) {
		Date date = parse(time);
		if (date == null) {
			return time == null ? "" : time;
		}
		return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
	}

	public static CharSequence formatDate(String time, String pattern) {
		return formatTime(time, pattern);
	}

	/**
	 * True when time falls on today's date; false for a blank or unreadable time.
	 */
	public static boolean isToday(String time) {
		Date date = parse(time);
		if (date == null) {
			return false;
		}
		Calendar then = Calendar.getInstance();
		then.setTime(date);
		Calendar now = Calendar.getInstance();
		return then.get(Calendar.YEAR) == now.get(Calendar.YEAR)
				&& then.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR);
	}

	public static boolean isThisYear(String time) {
		Date date = parse(time);
		if (date == null) {
			return false;
		}
		Calendar then = Calendar.getInstance();
		then.setTime(date);
		return then.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR);
	}

	/**
	 * Reads a time string; null when it is blank or in no known form.
	 */
	private static Date parse(String time) {
		if (TextUtils.isEmpty(time)) {
			return null;
		}
		String text = time.trim();
		if (text.matches("\\d{9,13}")) {
			long value = Long.parseLong(text);
			return new Date(text.length() <= 10 ? value * 1000L : value);
		}
		for (String pattern : PATTERNS) {
			try {
				SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
				format.setLenient(false);
				return format.parse(text);
			} catch (ParseException e) {
				// next pattern
			}
		}
		return null;
	}
}
