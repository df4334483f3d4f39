package com.evrarel.iworkout;

/**
 * One row of the schema table: a workout day (1 = Monday … 7 = Sunday) and time (hhmm).
 */
public class SchemaRecord {
	public int id;
	public int dayOfWeek;
	public int time;
	public int state;
}
