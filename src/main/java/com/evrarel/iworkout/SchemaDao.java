package com.evrarel.iworkout;

import android.database.Cursor;

import com.evrarel.frame.DbHelper;

/**
 * Reads the schema table. Each query returns id, dayofweek, time, state in that order, sorted
 * Monday to Sunday, then by time.
 */
public class SchemaDao {
	DbHelper dbHelper;

	public SchemaDao(DbHelper dbHelper) {
		this.dbHelper = dbHelper;
	}

	public Cursor queryAll() {
		return query(null, null);
	}

	/**
	 * The first entry after dayOfWeek at time (hhmm) within this week.
	 */
	public Cursor queryNext(int dayOfWeek, int time) {
		return query("dayofweek > ? or (dayofweek = ? and time > ?)", "1",
				String.valueOf(dayOfWeek), String.valueOf(dayOfWeek), String.valueOf(time));
	}

	/**
	 * The week's first entry.
	 */
	public Cursor queryDefault() {
		return query(null, "1");
	}

	private Cursor query(String selection, String limit, String... args) {
		return dbHelper.getReadableDatabase().query("schema",
				new String[] { "id", "dayofweek", "time", "state" }, selection, args, null, null,
				"dayofweek, time", limit);
	}
}
