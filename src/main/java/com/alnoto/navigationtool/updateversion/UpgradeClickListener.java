/*
 * Closes the dialog and starts the download only if a URL was received and the service binder has
 * arrived. Otherwise the tap just closes the dialog.
 */
package com.alnoto.navigationtool.updateversion;

import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;

import com.alnoto.navigationtool.dialog.GlobalDialog;

class UpgradeClickListener implements OnClickListener{

	final UpdateTask task;
	private final GlobalDialog dialog;
	
	UpgradeClickListener(UpdateTask task,GlobalDialog dialog){
		this.task = task;
		this.dialog=dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
		if(!TextUtils.isEmpty(task.downloadUrl) && null != task.downloadBinder){
			task.downloadBinder.startDownload(task.downloadUrl);			
		}
	}
	
}
