package com.evrarel.iworkout.service;

/**
 * Reschedules the reminder off the main thread after the schema changed.
 */
class SchemaUpdater extends Thread {
	final SchemaReceiver receiver;

	SchemaUpdater(SchemaReceiver receiver) {
		this.receiver = receiver;
	}

	@Override
	public void run() {
		receiver.service.scheduleAlarms();
	}
}
