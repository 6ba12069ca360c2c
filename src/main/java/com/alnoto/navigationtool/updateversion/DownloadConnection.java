/*
 * Stores the DownLoadService binder in UpdateTask.downloadBinder on connect and clears it on
 * disconnect. UpgradeClickListener starts a download only while that field is set.
 */
package com.alnoto.navigationtool.updateversion;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

class DownloadConnection implements ServiceConnection {

	final UpdateTask task;

	DownloadConnection(UpdateTask task) {
		this.task = task;
	}
	
	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		DownloadBinder binder = (DownloadBinder)service; 
		if(null != binder){
			task.downloadBinder = binder;
		}
	}
	@Override
	public void onServiceDisconnected(ComponentName name) {
		task.downloadBinder = null;
	}
}
