/*
 * Runs CheckHistoryService against a real database and default preferences, each seeded relative
 * to today. After a run, the tests read the history rows and the absent_days and current_score
 * preferences. Schema entries use java.time weekday numbers, which match the table's 1 = Monday to
 * 7 = Sunday.
 */
package com.evrarel.iworkout.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;

import com.evrarel.frame.FrameUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class CheckHistoryServiceTest {
	Application app = RuntimeEnvironment.getApplication();
	SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
	SQLiteDatabase db = FrameUtils.openDbHelper(app).getWritableDatabase();
	LocalDate today = LocalDate.now();

	/**
	 * BASIC_ISO_DATE gives the eight digits yyyyMMdd, read as the int stored in history.time.
	 */
	static int day(LocalDate date) {
		return Integer.parseInt(date.format(DateTimeFormatter.BASIC_ISO_DATE));
	}

	void schedule(LocalDate date) {
		db.execSQL("insert into schema (dayofweek, time, state) values (?, 700, 1)",
				new Object[] { date.getDayOfWeek().getValue() });
	}

	void scheduleEveryDay() {
		// Seven consecutive days cover each weekday exactly once.
		for (int i = 0; i < 7; i++) {
			schedule(today.plusDays(i));
		}
	}

	void check() {
		CheckHistoryService service = Robolectric.buildService(CheckHistoryService.class).create()
				.startCommand(0, 1).get();
		// The service is expected to finish in one start command and stop itself.
		assertTrue(shadowOf(service).isStoppedBySelf());
	}

	/** The history rows as "yyyyMMdd:score", oldest first. */
	String history() {
		StringBuilder rows = new StringBuilder();
		Cursor cursor = db.rawQuery("select time, score from history order by time", null);
		while (cursor.moveToNext()) {
			rows.append(cursor.getInt(0)).append(':').append(cursor.getInt(1)).append(' ');
		}
		cursor.close();
		return rows.toString().trim();
	}

	void assertPrefs(int absentDays, int currentScore) {
		assertEquals(absentDays, prefs.getInt("absent_days", -1));
		assertEquals(currentScore, prefs.getInt("current_score", -1));
	}

	@Test
	public void chargesEachMissedScheduledDayOnce() {
		// Days zero to six back are scheduled, except two days back. The only history row is four
		// days back, so only three days back and yesterday count as missed. Yesterday's entry is
		// added twice but charged once, with -1 each: absent_days 2, score 10 - 2 = 8.
		for (int i = 0; i < 7; i++) {
			if (i != 2) {
				schedule(today.minusDays(i));
			}
		}
		schedule(today.minusDays(1));
		db.execSQL("insert into history (time, duration, energy, score, persist) values (?, 30, 100, 5, 1)",
				new Object[] { day(today.minusDays(4)) });
		prefs.edit().putInt("current_score", 10).commit();
		check();
		assertEquals(day(today.minusDays(4)) + ":5 " + day(today.minusDays(3)) + ":-1 "
				+ day(today.minusDays(1)) + ":-1", history());
		assertPrefs(2, 8);
	}

	@Test
	public void countsLocalDaysWhereTheUtcDateDiffers() {
		// At UTC hour 3, Etc/GMT+12 (UTC-12) is still on the previous day. At UTC hour 15,
		// Kiritimati (UTC+14) is already on the next day. Either way, the local date differs from
		// the UTC date.
		TimeZone.setDefault(TimeZone.getTimeZone(
				ZonedDateTime.now(ZoneOffset.UTC).getHour() < 10 ? "Etc/GMT+12" : "Pacific/Kiritimati"));
		// The field was set in the old zone, so it must be recomputed.
		today = LocalDate.now();
		chargesEachMissedScheduledDayOnce();
	}

	@Test
	public void penaltyGrowsAtTenAbsencesAndScoreIsStoredNeverBelowZero() {
		scheduleEveryDay();
		db.execSQL("insert into history (time, score) values (?, 0)", new Object[] { day(today.minusDays(4)) });
		// Three days are missed, raising absent_days from 8 to 9, 10 and 11. Charges are -1, then
		// -2 from the tenth absence on. The score 2 - 1 - 2 - 2 = -3 is stored as 0.
		prefs.edit().putInt("absent_days", 8).putInt("current_score", 2).commit();
		check();
		assertEquals(day(today.minusDays(4)) + ":0 " + day(today.minusDays(3)) + ":-1 "
				+ day(today.minusDays(2)) + ":-2 " + day(today.minusDays(1)) + ":-2", history());
		assertPrefs(11, 0);
	}

	@Test
	public void doesNothingWithoutSchemaOrHistory() {
		// Without a schema, no row is added to the single seeded one.
		db.execSQL("insert into history (time, score) values (?, 0)", new Object[] { day(today.minusDays(4)) });
		check();
		assertEquals(1, history().split(" ").length);

		db.execSQL("delete from history");
		// With a schema but no history, nothing is written; -1 shows the preference keys were
		// never set.
		scheduleEveryDay();
		check();
		assertEquals("", history());
		assertPrefs(-1, -1);
	}
}
