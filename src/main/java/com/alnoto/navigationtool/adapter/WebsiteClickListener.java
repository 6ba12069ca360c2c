/*
 * Handles a tap on one slot of a WebsiteListAdapter row by looking up the entry at its position in
 * the adapter's list. The "edit_website" entry starts EditWebsiteActivity with a slide transition,
 * and any other URL is opened through an ACTION_VIEW intent. onClick needs context, which only the
 * three-argument constructor sets, and the transition requires that context to be an Activity.
 */
package com.alnoto.navigationtool.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.alnoto.navigationtool.R;
import com.alnoto.navigationtool.activity.EditWebsiteActivity;

class WebsiteClickListener implements View.OnClickListener {

	int position;
	Context context;

	final WebsiteListAdapter adapter;

	public WebsiteClickListener(WebsiteListAdapter adapter) {
		this.adapter = adapter;
	}

	public WebsiteClickListener(WebsiteListAdapter adapter, Context context,
			int position) {
		this.adapter = adapter;
		this.context = context;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent();
		String url = adapter.websites.get(position).getUrl();
		if (url.contains("edit_website")) {
			// Matching is by substring, so any URL containing "edit_website" takes this branch.
			intent.setClass(context, EditWebsiteActivity.class);
			context.startActivity(intent);
			((Activity) context).overridePendingTransition(
					R.anim.in_from_right, R.anim.out_to_left);
		} else {
			intent.setData(Uri.parse(!url.startsWith("http") ? ("http://" + url)
					: url));
			intent.setAction(Intent.ACTION_VIEW);
			context.startActivity(intent);
		}
	}
}
