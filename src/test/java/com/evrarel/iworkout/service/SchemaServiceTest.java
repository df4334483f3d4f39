/*
 * Tests SchemaService through Robolectric's shadows. One group inserts schema entries relative to
 * now, starts the service and checks the single pending alarm. The rest deliver broadcasts and
 * check notifications, the reschedule after a schema change, and the restart after destroy.
 */
package com.evrarel.iworkout.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.evrarel.frame.FrameUtils;
import com.evrarel.iworkout.MainActivity;
import com.evrarel.iworkout.free.abdomen.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowNotificationManager;

import java.time.DayOfWeek;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class SchemaServiceTest {
	Application app = RuntimeEnvironment.getApplication();
	AlarmManager alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
	ZonedDateTime now = ZonedDateTime.now();

	void addEntry(ZonedDateTime at) {
		// Time is stored as hhmm, so 14:35 becomes 14 * 100 + 35 = 1435.
		FrameUtils.openDbHelper(app).getWritableDatabase().execSQL(
				"insert into schema (dayofweek, time, state) values (?, ?, 1)",
				new Object[] { at.getDayOfWeek().getValue(), at.getHour() * 100 + at.getMinute() });
	}

	SchemaService start() {
		return Robolectric.buildService(SchemaService.class).create().get();
	}

	void broadcast(String action) {
		// setPackage makes the broadcast explicit to this app. Idling the main looper runs the
		// receivers before the assertions.
		app.sendBroadcast(new Intent(action).setPackage(app.getPackageName()));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The one pending alarm fires once at the entry's next day and time. */
	void assertReminderAt(ZonedDateTime entry) {
		// Truncating to minutes matches the hhmm resolution. An entry an hour before now moves one
		// week ahead; an entry later today stays as is.
		ZonedDateTime at = entry.truncatedTo(ChronoUnit.MINUTES);
		while (!at.isAfter(now)) {
			at = at.plusWeeks(1);
		}
		assertAlarm("video.life.schema_notified", at, 0);
	}

	void assertWeekly() {
		// The fallback fires at 20:00 seven days from today and repeats every seven days.
		ZonedDateTime at = now.truncatedTo(ChronoUnit.DAYS).withHour(20).plusDays(7);
		assertAlarm("ACTION_NOTIFY_WEEKLY", at, AlarmManager.INTERVAL_DAY * 7);
	}

	void assertAlarm(String action, ZonedDateTime at, long interval) {
		List<ScheduledAlarm> alarms = shadowOf(alarmManager).getScheduledAlarms();
		assertEquals(1, alarms.size());
		ScheduledAlarm alarm = alarms.get(0);
		assertEquals(action, shadowOf(alarm.operation).getSavedIntent().getAction());
		// Comparing whole seconds ignores the trigger's milliseconds.
		assertEquals(at.toEpochSecond(), alarm.getTriggerAtMs() / 1000);
		assertEquals(interval, alarm.getIntervalMs());
	}

	@Test
	public void schedulesTheNextEntry() {
		// The entries are inserted out of order. The earlier one, an hour ahead, is still
		// expected.
		addEntry(now.plusHours(2));
		addEntry(now.plusHours(1));
		start();
		assertReminderAt(now.plusHours(1));
	}

	@Test
	public void withNoEntryLeftSchedulesTheWeeksFirstNextWeek() {
		// Both entries are already past, so the earliest one, two hours ago, is expected a week
		// later.
		addEntry(now.minusHours(1));
		addEntry(now.minusHours(2));
		start();
		assertReminderAt(now.minusHours(2));
	}

	@Test
	public void onTheWeeksFirstDayTheDefaultIsNotPushedAnExtraWeek() {
		// Today is made the first day of the week, as Sunday is in en-US.
		Locale.setDefault(Locale.forLanguageTag("en-US-u-fw-" + now.getDayOfWeek().name().substring(0, 3).toLowerCase()));
		ZonedDateTime monday = now.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).truncatedTo(ChronoUnit.DAYS);
		addEntry(monday);
		start();
		assertReminderAt(monday);
	}

	@Test
	public void withNoEntriesSchedulesWeekly() {
		start();
		assertWeekly();
	}

	@Test
	public void withAutoSettingOffSchedulesWeekly() {
		// With the auto setting off, entries are ignored and the weekly fallback is expected.
		PreferenceManager.getDefaultSharedPreferences(app).edit()
				.putBoolean("schema_auto_setting", false).commit();
		addEntry(now.plusHours(1));
		start();
		assertWeekly();
	}

	@Test
	public void schemaChangedReschedules() throws Exception {
		start();
		addEntry(now.plusHours(1));
		broadcast("video.life.schema_changed");
		// The reschedule runs on a SchemaUpdater thread. Joining every such thread waits for it
		// before the assertion.
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread instanceof SchemaUpdater) {
				thread.join();
			}
		}
		assertReminderAt(now.plusHours(1));
	}

	@Test
	public void remindersShowOneNotificationOpeningMainActivity() {
		start();
		ShadowNotificationManager nm = shadowOf(
				(NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
		broadcast("video.life.schema_notified");
		// The reminder is posted under the id R.layout.maintab and opens MainActivity.
		Notification n = nm.getNotification(R.layout.maintab);
		assertEquals(app.getString(R.string.notify_workout_title), shadowOf(n).getContentTitle());
		assertEquals(app.getString(R.string.notify_workout_msg), shadowOf(n).getContentText());
		assertEquals(MainActivity.class.getName(),
				shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());

		broadcast("ACTION_NOTIFY_WEEKLY");
		// The weekly notification reuses the same id, so it replaces the reminder rather than
		// adding a second one.
		assertEquals(1, nm.size());
		assertEquals(app.getString(R.string.not_workout_long_time),
				shadowOf(nm.getNotification(R.layout.maintab)).getContentText());
	}

	@Test
	public void destroyUnregistersAndStartsAgain() {
		// After destroy, the receiver must be unregistered, and the service is expected to ask to
		// be started again.
		Robolectric.buildService(SchemaService.class).create().destroy();
		assertFalse(shadowOf(app).hasReceiverForIntent(new Intent("video.life.schema_notified")));
		assertEquals(SchemaService.class.getName(),
				shadowOf(app).getNextStartedService().getComponent().getClassName());
	}
}
