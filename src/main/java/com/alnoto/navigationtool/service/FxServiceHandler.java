/*
 * Runs on the looper the service's handler was created on, where the view may be changed. Message
 * 0 shows the button while a launcher is in front and hides it otherwise. Message 1 shows it, and
 * it starts a timer only if a tap left the old one null.
 */
package com.alnoto.navigationtool.service;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.util.Timer;

class FxServiceHandler extends Handler {
	
	final FxService service;

	FxServiceHandler(FxService service) {
		this.service = service;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			if(service.floatView != null){
				if(service.isHomeForeground()){
					if(service.floatView.getVisibility() != View.VISIBLE){
						service.floatView.setVisibility(View.VISIBLE);
					}
				}else{
					service.floatView.setVisibility(View.GONE);
				}
			}
			break;
		case 1:
			if(service.floatView!=null){
				service.floatView.setVisibility(View.VISIBLE);
				if(service.timer == null){
			        service.timer = new Timer(true);
			        service.visibilityTask = new VisibilityTimerTask(service);
			        service.timer.schedule(service.visibilityTask, 3000, 1200);
				}
			}
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}
	
}
