package com.evrarel.frame;

import android.content.Context;
import android.preference.PreferenceManager;
import android.util.Log;

import java.util.Calendar;

/**
 * Database, preference and log helpers shared by the app.
 */
public class FrameUtils {
	/**
	 * Schema day code (1 = Monday … 7 = Sunday), indexed by Calendar.DAY_OF_WEEK - 1 or Time.weekDay.
	 */
	public static final int[] weekDayCodes = { 7, 1, 2, 3, 4, 5, 6 };
	/**
	 * Calendar day, indexed by schema day code - 1.
	 */
	public static final int[] calendarDays = { Calendar.MONDAY, Calendar.TUESDAY,
			Calendar.WEDNESDAY, Calendar.THURSDAY, Calendar.FRIDAY, Calendar.SATURDAY,
			Calendar.SUNDAY };

	public static DbHelper openDbHelper(Context context) {
		return new DbHelper(context);
	}

	public static int getIntPref(Context context, String key, int defValue) {
		return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, defValue);
	}

	public static boolean getBooleanPref(Context context, String key, boolean defValue) {
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defValue);
	}

	public static void setPref(Context context, String key, int value) {
		PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(key, value).commit();
	}

	public static void log(String msg) {
		Log.d("iworkout", msg);
	}
}
