/*
 * Deletes the website at a captured position, but puts a confirmation in front of the delete. The
 * "deleteAgain" default preference decides between deleting at once and calling the adapter's
 * confirmDelete.
 */
package com.alnoto.navigationtool.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

class DeleteClickListener implements View.OnClickListener {
	final EditWebsiteAdapter adapter;
	Context context;
	int position;

    public DeleteClickListener(EditWebsiteAdapter editWebsiteAdapter) {
		adapter = editWebsiteAdapter;
	}

    public DeleteClickListener(EditWebsiteAdapter editWebsiteAdapter, Context appContext, int sitePosition) {
		adapter = editWebsiteAdapter;
		context = appContext;
		position = sitePosition;
	}
	
	@Override
	public void onClick(View view) {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
		boolean deleteAgain = preferences.getBoolean("deleteAgain",false);
		if (deleteAgain) {
			adapter.deleteWebsite(position);
		} else {
			// On the confirming path the flag is set to true before asking, so a later click
			// deletes directly. CancelDeleteListener sets it back to false.
			SharedPreferences.Editor editor = preferences.edit();
			editor.putBoolean("deleteAgain",true);
			editor.commit();
			adapter.confirmDelete(position);
		}
	}
}
