/*
 * Handler bound to SettingActivity that passes every message straight to the base Handler without
 * acting on it.
 */
package com.alnoto.navigationtool.activity;

import android.os.Handler;
import android.os.Message;

class SettingHandler extends Handler {
	final SettingActivity activity;

	SettingHandler(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {

		super.handleMessage(msg);
	}

}
