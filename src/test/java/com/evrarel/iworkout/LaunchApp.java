package com.evrarel.iworkout;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.util.Date;

/**
 * Starts the app under Robolectric: launches MainActivity as the launcher does, starts each service
 * it asks for, and prints the services and the pending alarms. Run: mvn -q test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

	@Test
	public void launch() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Robolectric.buildActivity(MainActivity.class).setup();
		Intent intent;
		while ((intent = shadowOf(app).getNextStartedService()) != null) {
			String name = intent.getComponent().getClassName();
			Robolectric.buildService(Class.forName(name).asSubclass(android.app.Service.class), intent)
					.create().startCommand(0, 1);
			System.out.println("started " + name);
		}
		AlarmManager alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
		for (ScheduledAlarm alarm : shadowOf(alarmManager).getScheduledAlarms()) {
			System.out.println("alarm " + shadowOf(alarm.operation).getSavedIntent().getAction()
					+ " at " + new Date(alarm.getTriggerAtMs()) + ", every "
					+ alarm.getIntervalMs() / AlarmManager.INTERVAL_DAY + " days");
		}
	}
}
