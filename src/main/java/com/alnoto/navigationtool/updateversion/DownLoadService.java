/*
 * A bound service whose binder lets UpdateTask start a download thread. The thread reports
 * completion on this service's handler, which installs the package. onBind creates the binder once
 * and then returns the same one.
 */
package com.alnoto.navigationtool.updateversion;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

@SuppressLint("HandlerLeak")
public class DownLoadService extends Service {

	public DownloadBinder binder;
	public Handler handler = new DownloadHandler(this);
	private final static String logTag = "UpdateVersion";

	@Override
	public IBinder onBind(Intent intent) {
		if(null==binder){
			binder = new DownloadBinder(DownLoadService.this);
		}
		return binder;
	}

	@Override
	public void onCreate() {
		super.onCreate();
	}
}
