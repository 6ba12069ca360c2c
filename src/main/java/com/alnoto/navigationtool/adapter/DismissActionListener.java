/*
 * Confirms a deletion: a click deletes the website at the captured position through the adapter,
 * then dismisses the dialog it was given. It leaves the "deleteAgain" flag as it is.
 */
package com.alnoto.navigationtool.adapter;

import android.view.View;

import com.alnoto.navigationtool.dialog.GlobalDialog;

class DismissActionListener implements View.OnClickListener {
	final EditWebsiteAdapter adapter;
    private final GlobalDialog dialog;
    private final int position;
	
    DismissActionListener(EditWebsiteAdapter editWebsiteAdapter, int sitePosition, GlobalDialog globalDialog) {
		adapter = editWebsiteAdapter;
		position = sitePosition;
		dialog = globalDialog;
	}

	@Override
	public void onClick(View view) {
		adapter.deleteWebsite(position);
		dialog.dismiss();
	}
}
