/*
 * Applies site changes to EditWebsiteActivity's views on the main thread, chosen by message type.
 * Update copies name and URL onto the matching in-memory entries. Add only refreshes both
 * adapters. Reload re-reads custom sites from SiteDao and rebuilds the list adapter.
 */
package com.alnoto.navigationtool.activity;

import android.os.Handler;
import android.os.Message;

import com.alnoto.navigationtool.adapter.EditWebsiteAdapter;
import com.alnoto.navigationtool.database.SiteDao;
import com.alnoto.navigationtool.entity.URLData;
import com.alnoto.navigationtool.util.AppUtils;
import com.alnoto.navigationtool.util.SiteLists;

class EditWebsiteHandler extends Handler {
	final EditWebsiteActivity activity;

	EditWebsiteHandler(EditWebsiteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {

		case EditWebsiteActivity.MSG_UPDATE_WEBSITE:
			URLData data = (URLData) msg.obj;
			// Matches by id and does not stop at the first hit, so every entry sharing data's id
			// gets the new name and URL.
			for (int i = 0; i < SiteLists.customSites.size(); i++) {
				if (SiteLists.customSites.get(i).getId() == data.getId()) {
					SiteLists.customSites.get(i).setName(data.getName());
					SiteLists.customSites.get(i).setUrl(data.getUrl());
				}
			}
			activity.gridAdapter.notifyDataSetChanged();
			break;

		case EditWebsiteActivity.MSG_ADD_WEBSITE:
			activity.gridAdapter.notifyDataSetChanged();
			activity.expandableAdapter.notifyDataSetChanged();
			break;

		case EditWebsiteActivity.MSG_RELOAD_WEBSITES:
			// The list object is replaced here, so a new EditWebsiteAdapter is built and attached
			// instead of notifying the old one. The height is then recomputed for the new adapter.
			SiteLists.customSites = SiteDao.loadCustomSites();
			activity.gridAdapter = new EditWebsiteAdapter(activity,
					activity.handler);
			activity.gridView.setAdapter(activity.gridAdapter);
			AppUtils.setListViewHeight(activity.gridView);
			activity.expandableAdapter.notifyDataSetChanged();
			break;
		}

		super.handleMessage(msg);
	}

}
