/*
 * Rebuilds the home screen's custom-site adapter from the current SiteLists.customSites on any
 * message, whatever its what value, and re-measures the list height.
 */
package com.alnoto.navigationtool.activity;

import android.os.Handler;
import android.os.Message;

import com.alnoto.navigationtool.adapter.WebsiteListAdapter;
import com.alnoto.navigationtool.util.AppUtils;
import com.alnoto.navigationtool.util.SiteLists;

class MainHandler extends Handler {
	final MainActivity activity;

	MainHandler(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// A new adapter is built because SiteLists.customSites may have been replaced by a
		// different list object since the last one.
		activity.websiteAdapter = new WebsiteListAdapter(activity,
				SiteLists.customSites);
		activity.websiteListView.setAdapter(activity.websiteAdapter);
		AppUtils.setListViewHeight(activity.websiteListView);

		super.handleMessage(msg);
	}

}
