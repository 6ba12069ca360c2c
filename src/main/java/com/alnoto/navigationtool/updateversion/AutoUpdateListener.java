/*
 * Saves the dialog check box state as the autoUpdate preference each time it changes. It uses the
 * task's context, and commit writes the value synchronously.
 */
package com.alnoto.navigationtool.updateversion;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

class AutoUpdateListener implements OnCheckedChangeListener{
	
	final UpdateTask task;

	AutoUpdateListener(UpdateTask task) {
		this.task = task;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(task.context).edit();
		editor.putBoolean("autoUpdate", isChecked);
		editor.commit();
	}
}
