package com.evrarel.iworkout;

import android.app.Notification;
import android.app.Service;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowService;

/**
 * Robolectric shadow of Service: startForeground(0, …) does nothing, as on a device, where id 0
 * means "not in the foreground"; any other id goes to Robolectric's own shadow.
 */
@Implements(Service.class)
public class ShadowForegroundService extends ShadowService {

	@Override
	@Implementation
	protected void startForeground(int id, Notification notification) throws Exception {
		if (id != 0) {
			super.startForeground(id, notification);
		}
	}
}
