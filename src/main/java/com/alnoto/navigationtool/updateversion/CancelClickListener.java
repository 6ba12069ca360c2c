/*
 * Closes the update dialog without starting a download. The binding and the version data in
 * UpdateTask are left as they are.
 */
package com.alnoto.navigationtool.updateversion;

import android.view.View;
import android.view.View.OnClickListener;

import com.alnoto.navigationtool.dialog.GlobalDialog;

class CancelClickListener implements OnClickListener{
	
	final UpdateTask task;
	private final GlobalDialog dialog;
	
	CancelClickListener(UpdateTask task,GlobalDialog dialog){
		this.task = task;
		this.dialog=dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
