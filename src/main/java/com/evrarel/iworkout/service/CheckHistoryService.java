/*
 * Backfills missed scheduled workouts. When started, it reads the scheduled weekdays and the date
 * of the newest history row, then walks each day after that date up to yesterday. For each
 * scheduled day it raises the absent count, lowers the score and writes a zero-result history row.
 * The DAOs are opened in onCreate and closed in onDestroy, and onStart stops the service when it
 * finishes or finds nothing to do.
 */
package com.evrarel.iworkout.service;

import android.app.Service;
import android.content.Intent;
import android.database.Cursor;
import android.os.IBinder;
import android.text.format.Time;

import com.evrarel.frame.DbHelper;
import com.evrarel.frame.FrameUtils;
import com.evrarel.iworkout.HistoryDao;
import com.evrarel.iworkout.SchemaDao;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CheckHistoryService extends Service {
	DbHelper dbHelper;
	SchemaDao schemaDao;
	HistoryDao historyDao;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		List<Integer> weekdays = new ArrayList<Integer>();
		Cursor cursor = null;
		int latest = 0;

		try {
			cursor = schemaDao.queryAll();
			if (cursor == null || cursor.getCount() <= 0) {
				stopSelfNow();
				return;
			}
			while (cursor.moveToNext()) {
				weekdays.add(cursor.getInt(cursor
						.getColumnIndex("dayofweek")));
			}
			cursor.close();

			cursor = historyDao.queryLatest();
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
				latest = cursor.getInt(cursor.getColumnIndex("time"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null)
				cursor.close();
		}
		if(weekdays == null || weekdays.size() < 1 || latest==0){
			stopSelfNow();
			return;
		}
		Calendar cal = Calendar.getInstance();
		// latest is a yyyyMMdd integer: /10000 gives the year, (%10000)/100 gives the month, minus
		// 1 because Calendar months start at 0, and %100 gives the day.
		cal.set(latest/10000, (latest%10000)/100-1, latest%100);
		// Time.getJulianDay takes the zone offset in seconds, hence the /1000 on the millisecond
		// offset.
		int julian = Time.getJulianDay(cal.getTimeInMillis(),cal.getTimeZone().getOffset(cal.getTimeInMillis())/1000);
		julian += 1;// 从下一天开始

		int today = Time.getJulianDay(System.currentTimeMillis(),cal.getTimeZone().getOffset(System.currentTimeMillis())/1000);
		
		int absentDays = FrameUtils.getIntPref(this, "absent_days", 0);
		int current_score = FrameUtils.getIntPref(this, "current_score", 0);
		// The comparison is strict, so today itself is never counted as missed.
		while(today > julian) {
			Time day = new Time();
			day.setJulianDay(julian);
			for(Integer dayofweek : weekdays) {
				// Time.weekDay runs from 0 (Sunday) to 6; weekDayCodes turns it into the code
				// stored in the dayofweek column.
				if(dayofweek != FrameUtils.weekDayCodes[day.weekDay]){
					continue;
				}
				absentDays ++;//统计未锻炼次数
				
				// The penalty grows with total absences: 1–9 gives -1, 10–19 gives -2. For
				// example, absentDays = 12 gives -(12/10 + 1) = -2.
				int score = 0 - (absentDays / 10 + 1);
				
				current_score += score;//统计积分
				
				FrameUtils.setPref(this, "absent_days", absentDays);
				FrameUtils.setPref(this, "current_score", current_score < 0 ? 0 : current_score);
				
				//记录未锻炼
				SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
				int date = Integer.parseInt(sdf.format(day.toMillis(false)));
				// The counters change even when a row for the date already exists; only the insert
				// is skipped.
				if(!historyDao.exists(date)){
					historyDao.insert(date, 0, 0, score, 0);
				}
				// Stopping after the first match means a weekday listed twice is still counted
				// once per day.
				break;
			}
			julian += 1;
		}
		
		stopSelfNow();
	}

	@Override
	public void onCreate() {
		startForeground(0, null);
		initDao();
	}

	private void initDao() {
		if (dbHelper == null) {
			dbHelper = FrameUtils.openDbHelper(this);
			historyDao = new HistoryDao(dbHelper);
			schemaDao = new SchemaDao(dbHelper);
		}
	}

	@Override
	public void onDestroy() {
		releaseDao();
		super.onDestroy();
	}

	private void releaseDao() {
		if (dbHelper != null) {
			dbHelper.close();
			dbHelper = null;
		}
	}

	private void stopSelfNow() {
		stopForeground(true);
		stopSelf();
	}
}
