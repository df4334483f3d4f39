/*
 * Runs as a foreground service that keeps one workout reminder alarm pending. onCreate builds two
 * broadcast PendingIntents limited to this package, registers SchemaReceiver for the same actions,
 * and calls scheduleAlarms. scheduleAlarms picks either the next slot from the schema table or a
 * weekly fallback, and each scheduling path cancels both alarms before setting one. When an alarm
 * fires, the receiver calls showNotification.
 */
package com.evrarel.iworkout.service;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.IBinder;
import android.text.TextUtils;

import com.evrarel.frame.DbHelper;
import com.evrarel.frame.FrameUtils;
import com.evrarel.iworkout.MainActivity;
import com.evrarel.iworkout.SchemaRecord;
import com.evrarel.iworkout.SchemaDao;
import com.evrarel.iworkout.free.abdomen.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class SchemaService extends Service {

	PendingIntent notifyIntent;
	PendingIntent weeklyIntent;
	AlarmManager alarmManager;

	DbHelper dbHelper;
	SchemaDao schemaDao;

	/**
	 * Created before onCreate runs; onCreate registers it and onDestroy unregisters it.
	 */
	public BroadcastReceiver receiver = new SchemaReceiver(this);

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		startForeground(0, null);
		alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

		// 定时闹铃的广播，到时间发起广播
		Intent intent = new Intent("video.life.schema_notified");
		intent.setPackage(getPackageName());
		notifyIntent = PendingIntent.getBroadcast(this, 0, intent, 0);

		// 单周闹铃的广播，到时间发起广播
		intent = new Intent("ACTION_NOTIFY_WEEKLY");
		intent.setPackage(getPackageName());
		// Both PendingIntents use request code 0, but their intents have different actions, so the
		// system treats them as separate alarms that can be cancelled independently.
		weeklyIntent = PendingIntent.getBroadcast(this, 0, intent, 0);
		
		initDao();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("video.life.schema_changed");
		intentFilter.addAction("video.life.schema_notified");
		intentFilter.addAction("ACTION_NOTIFY_WEEKLY");
		registerReceiver(receiver, intentFilter);
		
		scheduleAlarms();
		
		FrameUtils.log("create service:" + getClass().getName());
	}

	private void initDao() {
		if (dbHelper == null) {
			dbHelper = FrameUtils.openDbHelper(this);
			schemaDao = new SchemaDao(dbHelper);
		}
	}
	
	@Override
	public void onDestroy() {
		unregisterSafely(receiver);
		releaseDao();
		
		// Starts a fresh instance while this one is being destroyed, so stopping the service leads
		// to a restart.
		startService(new Intent(this, SchemaService.class));
		super.onDestroy();
	}
	
	private void releaseDao() {
		if (dbHelper != null) {
			dbHelper.close();
			dbHelper = null;
		}
	}
	
	@SuppressLint("SimpleDateFormat")
	public void scheduleAlarms() {
		// A missing preference counts as automatic; with automatic off, only the weekly reminder
		// is set.
		boolean isAuto = FrameUtils.getBooleanPref(this, "schema_auto_setting", true);
		if (!isAuto) {
			scheduleWeekly();
		} else {
			Calendar now = Calendar.getInstance();
			// Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 gives a
			// weekDayCodes index.
			int dayOfWeek = FrameUtils.weekDayCodes[now.get(Calendar.DAY_OF_WEEK) - 1];
			int hour = now.get(Calendar.HOUR_OF_DAY);
			int minute = now.get(Calendar.MINUTE);

			alarmManager.cancel(notifyIntent);
			alarmManager.cancel(weeklyIntent);
			
			Cursor cursor = null;
			try {
				// Times are encoded as hour*100+minute, so 7:05 becomes 705; scheduleNext splits
				// this form back with /100 and %100.
				cursor = schemaDao.queryNext(dayOfWeek, hour * 100 + minute);
				if (cursor == null || cursor.getCount() == 0) {
					if (cursor != null) {
						cursor.close();
					}
					// With no later slot, this falls back to queryDefault and passes isNext =
					// true, which lets scheduleNext move the row into a following week.
					cursor = schemaDao.queryDefault();

					if (cursor == null || cursor.getCount() == 0) {
						// 当前无闹铃设置，设置每周提醒
						scheduleWeekly();
						return;
					}

					scheduleNext(cursor, now, true);
				} else {
					// 有下次闹铃，设置下次
					scheduleNext(cursor, now, false);
				}
			} finally {
				if (cursor!=null) {
					cursor.close();
				}
			}
		}
	}

	@SuppressLint("SimpleDateFormat")
	private void scheduleNext(Cursor cursor, Calendar calendar, boolean isNext) {

		// Only the first row is used, and columns 0 to 3 are read by position, so the query must
		// return id, day, time and state in that order.
		cursor.moveToFirst();

		SchemaRecord record = new SchemaRecord();
		record.id = cursor.getInt(0);
		record.dayOfWeek = cursor.getInt(1);
		record.time = cursor.getInt(2);
		record.state = cursor.getInt(3);

		int currentTime = calendar.get(Calendar.HOUR_OF_DAY) * 100
				+ calendar.get(Calendar.MINUTE);

		int currentDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);

		// Moves the passed-in calendar to the row's day and time within the current week;
		// calendarDays is indexed by the 1-based stored day code.
		calendar.set(Calendar.DAY_OF_WEEK, FrameUtils.calendarDays[record.dayOfWeek-1]);
		calendar.set(Calendar.HOUR_OF_DAY, record.time / 100);
		calendar.set(Calendar.MINUTE, record.time % 100);
		calendar.set(Calendar.SECOND, 0);
		//时间比当前时间早的，设置下周闹铃
		if ((isNext || record.dayOfWeek == FrameUtils.weekDayCodes[calendar.getFirstDayOfWeek() - 1])
				&& (currentDayOfWeek != calendar.getFirstDayOfWeek() || record.dayOfWeek == FrameUtils.weekDayCodes[currentDayOfWeek - 1] && record.time < currentTime)) {
			calendar.add(Calendar.WEEK_OF_YEAR, 1);
		}
		FrameUtils.log("已经设置锻炼提醒:" + new SimpleDateFormat("yyyy-MM-dd kk:mm:ss").format(calendar.getTimeInMillis()));
		alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
				notifyIntent);
	}

	/**
	 * 每周锻炼播提醒
	 */
	@SuppressLint("SimpleDateFormat")
	private void scheduleWeekly() {
		alarmManager.cancel(notifyIntent);
		alarmManager.cancel(weeklyIntent);
		Calendar cal = Calendar.getInstance();
		// The first trigger is 20:00 today plus seven days, then every seven days after; called at
		// 09:00, the first alarm fires at 20:00 a week later.
		cal.set(Calendar.HOUR_OF_DAY, 20);//每周20点闹钟
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
				cal.getTimeInMillis()+AlarmManager.INTERVAL_DAY*7,
				AlarmManager.INTERVAL_DAY*7, weeklyIntent);
		FrameUtils.log("已设置每周提醒:" + new SimpleDateFormat("yyyy-MM-dd kk:mm:ss").format(cal.getTimeInMillis()+AlarmManager.INTERVAL_DAY*7));
	}

	public void unregisterSafely(BroadcastReceiver receiver) {
		try {
			// unregisterReceiver throws if the receiver is not registered; any exception here is
			// ignored.
			unregisterReceiver(receiver);
		} catch (Exception e) {
		}
	}

	@SuppressWarnings("deprecation")
	public void showNotification(String msg) {
		Intent intent = new Intent(this, MainActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		PendingIntent contentIntent = PendingIntent.getActivity(this, 0,	intent, 0);

		Notification n = new Notification(R.drawable.icon,getString(R.string.notify_workout_title), System.currentTimeMillis());
		n.defaults |= Notification.DEFAULT_ALL;
		n.flags |= Notification.FLAG_AUTO_CANCEL;
		n.flags |= Notification.FLAG_ONGOING_EVENT;

		String title = getString(R.string.notify_workout_title);
		// A null or empty msg falls back to the standard reminder text.
		String content = TextUtils.isEmpty(msg) ? getString(R.string.notify_workout_msg): msg;
		n.setLatestEventInfo(this, title, content, contentIntent);

		NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		// The ID is fixed, so each new reminder replaces the previous one instead of adding
		// another.
		nm.notify(R.layout.maintab, n);
	}

}
