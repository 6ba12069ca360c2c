/*
 * Turns the SET_SUSPENDVIEW_VISIBLE broadcast into message 1 on the running FxService's handler,
 * which shows the floating button again; nothing happens while no service instance is alive.
 */
package com.alnoto.navigationtool.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alnoto.navigationtool.service.FxService;

public class FxReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("SET_SUSPENDVIEW_VISIBLE")) {
			FxService service = FxService.instance;
			if(service!=null){
				service.handler.sendEmptyMessage(1);
			}
		}
	}
	
}
