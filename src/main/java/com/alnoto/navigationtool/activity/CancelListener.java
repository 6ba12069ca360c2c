/*
 * Click handler for the cancel button of the restore-defaults dialog; a click only dismisses that
 * dialog and leaves every site list untouched.
 */
package com.alnoto.navigationtool.activity;

import android.view.View;

import com.alnoto.navigationtool.dialog.GlobalDialog;

class CancelListener implements View.OnClickListener {
	final EditWebsiteActivity activity;
	private final GlobalDialog dialog;

	CancelListener(EditWebsiteActivity activity, GlobalDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
