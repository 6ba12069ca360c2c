/*
 * Opens a ModifyWebsiteDialog, themed by R.style.Custom_Dialog, for the custom site at the
 * captured position. The site is read from SiteLists.customSites at click time, so the dialog
 * shows whatever entry holds that index then.
 */
package com.alnoto.navigationtool.adapter;

import android.content.Context;
import android.view.View;

import com.alnoto.navigationtool.R;
import com.alnoto.navigationtool.dialog.ModifyWebsiteDialog;
import com.alnoto.navigationtool.util.SiteLists;

class ShowDetailListener implements View.OnClickListener {
	final EditWebsiteAdapter adapter;
	Context context;
	int position;

    public ShowDetailListener(EditWebsiteAdapter editWebsiteAdapter) {
		adapter = editWebsiteAdapter;
	}
	
    public ShowDetailListener(EditWebsiteAdapter editWebsiteAdapter, Context appContext, int sitePosition) {
		adapter = editWebsiteAdapter;
		context = appContext;
		position = sitePosition;
	}

	@Override
	public void onClick(View view) {
		ModifyWebsiteDialog modifyWebsiteDialog = new ModifyWebsiteDialog(context, R.style.Custom_Dialog, SiteLists.customSites
				.get(position));
		// Touches outside the dialog don't dismiss it.
		modifyWebsiteDialog.setCanceledOnTouchOutside(false);
		modifyWebsiteDialog.show();
	}
}
