/*
 * Confirm action of the restore-defaults dialog: clears the stored custom sites, re-creates the
 * defaults, then has EditWebsiteActivity reload.
 */
package com.alnoto.navigationtool.activity;

import android.view.View;

import com.alnoto.navigationtool.database.SiteDao;
import com.alnoto.navigationtool.dialog.GlobalDialog;

class ResumeConfirmListener implements View.OnClickListener {
	final EditWebsiteActivity activity;
	private final GlobalDialog dialog;

	ResumeConfirmListener(EditWebsiteActivity activity, GlobalDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// Clear runs before init so the defaults replace the custom list; the reload message is
		// posted after both, so it reads the finished store.
		SiteDao.clearCustomSites();
		SiteDao.initCustomSites();
		activity.handler.sendEmptyMessage(EditWebsiteActivity.MSG_RELOAD_WEBSITES);
		dialog.dismiss();
	}
}
