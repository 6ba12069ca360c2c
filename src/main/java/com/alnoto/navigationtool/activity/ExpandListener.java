/*
 * Recomputes the height of the activity's expandable list whenever a group opens, so the newly
 * shown children fit.
 */
package com.alnoto.navigationtool.activity;

import android.widget.ExpandableListView;

import com.alnoto.navigationtool.util.AppUtils;

class ExpandListener implements ExpandableListView.OnGroupExpandListener {
	final EditWebsiteActivity activity;

	ExpandListener(EditWebsiteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGroupExpand(int groupPosition) {
		AppUtils.setListViewHeight(activity.expandableListView);
	}
}
