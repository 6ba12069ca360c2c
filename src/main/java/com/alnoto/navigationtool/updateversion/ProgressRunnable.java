/*
 * Redraws the notification and reschedules itself every 500 ms until progress reaches total or
 * running is cleared. With a total of 0 it stops on its first run.
 */
package com.alnoto.navigationtool.updateversion;

class ProgressRunnable implements Runnable {
	
	final DownloadNotification notification;

	ProgressRunnable(DownloadNotification notification) {
		this.notification = notification;
	}

	@Override
	public void run() {
		if (notification.progress < notification.total && notification.running) {
			notification.updateProgress();
			notification.handler.postDelayed(notification.progressRunner, 500);
		}
	}
}
