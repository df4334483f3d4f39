package com.evrarel.frame;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's database: the workout schema and the history of workout days.
 */
public class DbHelper extends SQLiteOpenHelper {

	public DbHelper(Context context) {
		super(context, "iworkout.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("create table schema (id integer primary key autoincrement, dayofweek integer, time integer, state integer)");
		// persist is 0 for a day with no workout.
		db.execSQL("create table history (id integer primary key autoincrement, time integer, duration integer, energy integer, score integer, persist integer)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
