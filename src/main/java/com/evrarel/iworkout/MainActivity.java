/*
 * Each time the activity is created, it shows the maintab layout and asks for SchemaService, then
 * CheckHistoryService; AppTest checks that order.
 */
package com.evrarel.iworkout;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.evrarel.iworkout.free.abdomen.R;
import com.evrarel.iworkout.service.CheckHistoryService;
import com.evrarel.iworkout.service.SchemaService;

/**
 * The app's start, and the target of the workout reminder.
 */
public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.maintab);
		// Starting a service that is already running only delivers another start command, so
		// recreating the activity does not create a second instance.
		startService(new Intent(this, SchemaService.class));
		startService(new Intent(this, CheckHistoryService.class));
	}
}
