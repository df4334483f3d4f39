/*
 * Wraps the history table behind the shared DbHelper with three operations: fetch the newest day,
 * test whether a day already has a row, and insert a row. Each call opens the database through the
 * helper, so one instance can serve both reads and writes.
 */
package com.evrarel.iworkout;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;

import com.evrarel.frame.DbHelper;

/**
 * Reads and writes the history table, one row per day (yyyyMMdd).
 */
public class HistoryDao {
	DbHelper dbHelper;

	public HistoryDao(DbHelper dbHelper) {
		this.dbHelper = dbHelper;
	}

	/**
	 * Sorting by time descending with a limit of 1 leaves one row, the latest day, or an empty
	 * cursor when the table is empty; the caller must close it.
	 */
	public Cursor queryLatest() {
		return dbHelper.getReadableDatabase().query("history", null, null, null, null, null,
				"time desc", "1");
	}

	/**
	 * A count above zero means the day already has a row, which lets a caller skip an insert that
	 * would duplicate it.
	 */
	public boolean exists(int time) {
		return DatabaseUtils.queryNumEntries(dbHelper.getReadableDatabase(), "history",
				"time = ?", new String[] { String.valueOf(time) }) > 0;
	}

	public void insert(int time, int duration, int energy, int score, int persist) {
		ContentValues values = new ContentValues();
		values.put("time", time);
		values.put("duration", duration);
		values.put("energy", energy);
		values.put("score", score);
		values.put("persist", persist);
		dbHelper.getWritableDatabase().insert("history", null, values);
	}
}
