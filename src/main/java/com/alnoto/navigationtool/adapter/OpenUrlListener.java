/*
 * On click, looks up the URL at the captured position in the pager adapter's website list and
 * starts an android.intent.action.VIEW intent for it.
 */
package com.alnoto.navigationtool.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class OpenUrlListener implements View.OnClickListener {
	final WebsitePagerAdapter adapter;
	Context context;
	int position;

    public OpenUrlListener(WebsitePagerAdapter websitePagerAdapter) {
		adapter = websitePagerAdapter;
	}
	
    public OpenUrlListener(WebsitePagerAdapter websitePagerAdapter, Context appContext, int sitePosition) {
		adapter = websitePagerAdapter;
		context = appContext;
		position = sitePosition;
	}
	
	@Override
	public void onClick(View view) {
		Intent intent = new Intent();
		String url = adapter.websites.get(position).getUrl();
		// A URL starting with "notwebsite" is not opened, and the click does nothing.
		if (url.startsWith("notwebsite")) {
			return;
		}
		String target = url;
		if (!target.startsWith("http"))
			 target = "http://" + target;
		intent.setData(Uri.parse(target));
		intent.setAction("android.intent.action.VIEW");
		context.startActivity(intent);
	}
}
