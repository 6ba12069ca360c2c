/*
 * Shows the update dialog on this handler's thread for any message; UpdateTask sends one from its
 * background check.
 */
package com.alnoto.navigationtool.updateversion;

import android.os.Handler;
import android.os.Message;

class UpdateHandler extends Handler {
	
	final UpdateTask task;

	UpdateHandler(UpdateTask task) {
		this.task = task;
	}
	
	@Override
	public void handleMessage(Message msg) {
		task.showUpdateDialog();
		super.handleMessage(msg);
	}
	
}
