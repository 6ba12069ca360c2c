/*
 * Runs on the timer thread and only posts message 0, so all view changes happen on the handler's
 * thread.
 */
package com.alnoto.navigationtool.service;

import java.util.TimerTask;

class VisibilityTimerTask extends TimerTask {
	
	final FxService service;

	VisibilityTimerTask(FxService service) {
		this.service = service;
	}

	@Override
	public void run() {
		service.handler.sendEmptyMessage(0);
	}
}
