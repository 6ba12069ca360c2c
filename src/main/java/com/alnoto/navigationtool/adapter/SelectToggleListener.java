/*
 * Toggles whether a suggested site is in the shared SiteLists.customSites list. The text view's
 * tag, "selected" or "unselected" as written by WebsiteExpandableAdapter.bindItem, picks the
 * direction. The click then restyles the text, updates the list, sends MSG_ADD_WEBSITE to the
 * adapter's handler and writes the change through SiteDao.
 */
package com.alnoto.navigationtool.adapter;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.alnoto.navigationtool.R;
import com.alnoto.navigationtool.activity.EditWebsiteActivity;
import com.alnoto.navigationtool.database.SiteDao;
import com.alnoto.navigationtool.entity.URLData;
import com.alnoto.navigationtool.util.AppLog;
import com.alnoto.navigationtool.util.SiteLists;

public class SelectToggleListener implements View.OnClickListener {
	final WebsiteExpandableAdapter adapter;
	Html.ImageGetter imageGetter;
	URLData urlData;
	TextView textView;

	public SelectToggleListener(WebsiteExpandableAdapter websiteExpandableAdapter,
			URLData urlData, TextView textView) {
		adapter = websiteExpandableAdapter;
		this.imageGetter = new ResourceImageGetter(this);
		this.urlData = urlData;
		this.textView = textView;
	}

	@Override
	public void onClick(View view) {
		AppLog.log("tag","SiteLists.customSites = " + SiteLists.customSites);
		// Any tag other than "selected", null included, is treated as unselected and takes the add
		// branch.
		if ("selected".equals(this.textView.getTag())) {
			this.textView.setTag("unselected");
			this.textView.setTextColor(adapter.context.getResources().getColor(R.color.black_text));
			// Clearing the compound drawables removes the checkbox icon that marks selected items.
			this.textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			// The list, handler and database change only when the list really changes, and the
			// message is sent after the list update and before the database write.
			if (SiteLists.customSites.contains(this.urlData)) {
				SiteLists.customSites.remove(this.urlData);
				adapter.handler.sendEmptyMessage(EditWebsiteActivity.MSG_ADD_WEBSITE);
				SiteDao.deleteCustomSiteByData(this.urlData);
			}
		} 
		else {
			this.textView.setTag("selected");
			this.textView.setTextColor(adapter.context.getResources().getColor(R.color.gray_text));
			this.textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.checkbox_add_checked, 0, 0, 0);
			// This check keeps the list entry and the database row from being added twice. The
			// view is still styled as selected.
			if (SiteLists.customSites.contains(this.urlData))
				return;
			SiteLists.customSites.add(this.urlData);
			adapter.handler.sendEmptyMessage(EditWebsiteActivity.MSG_ADD_WEBSITE);
			SiteDao.insertCustomSite(this.urlData);
		}
	}
}
