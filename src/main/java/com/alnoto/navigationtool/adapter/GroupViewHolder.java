/*
 * Caches the title view of one group row in the view tag that WebsiteExpandableAdapter reuses.
 */
package com.alnoto.navigationtool.adapter;

import android.widget.TextView;

class GroupViewHolder {
	final WebsiteExpandableAdapter adapter;
	TextView titleView;
	
	GroupViewHolder(WebsiteExpandableAdapter websiteExpandableAdapter) {
		adapter = websiteExpandableAdapter;
	}
}
