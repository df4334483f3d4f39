/*
 * Routes the service's three broadcast actions. A schedule change calls start() on a new
 * SchemaUpdater given this receiver. A schedule alarm shows the default reminder, and the weekly
 * alarm shows the long-absence text.
 */
package com.evrarel.iworkout.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evrarel.iworkout.free.abdomen.R;

class SchemaReceiver extends BroadcastReceiver {
	final SchemaService service;

	SchemaReceiver(SchemaService service) {
		this.service = service;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if ("video.life.schema_changed".equals(action)) {
			(new SchemaUpdater(this)).start();
		} else if ("video.life.schema_notified".equals(action)) {
			service.showNotification(null);
		} else if ("ACTION_NOTIFY_WEEKLY".equals(action)) {
			service.showNotification(service.getString(R.string.not_workout_long_time));
		}
	}
}
