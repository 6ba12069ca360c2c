/*
 * Handles a click by storing false under the "deleteAgain" default preference and then dismissing
 * the dialog it was given. DeleteClickListener reads that flag, so its next click takes the
 * confirmDelete path again.
 */
package com.alnoto.navigationtool.adapter;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import com.alnoto.navigationtool.dialog.GlobalDialog;

class CancelDeleteListener implements View.OnClickListener {
	final EditWebsiteAdapter adapter;
    private final GlobalDialog dialog;

    CancelDeleteListener(EditWebsiteAdapter editWebsiteAdapter, GlobalDialog globalDialog) {
		adapter = editWebsiteAdapter;
		dialog = globalDialog;
	}
	
	@Override
	public void onClick(View view) {
		SharedPreferences.Editor editor = PreferenceManager
				.getDefaultSharedPreferences(adapter.context).edit();
		editor.putBoolean("deleteAgain", false);
		// commit writes synchronously, so the reset is stored before the dialog goes away.
		editor.commit();
		dialog.dismiss();
	}
}
