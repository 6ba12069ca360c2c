/*
 * Holds the three text-and-button pairs of one child row. WebsiteExpandableAdapter.getChildView
 * caches it in the row's view tag so a recycled row skips findViewById.
 */
package com.alnoto.navigationtool.adapter;

import android.widget.Button;
import android.widget.TextView;

class ChildViewHolder {
	final WebsiteExpandableAdapter adapter;
	Button firstButton;
	TextView firstText;
	Button secondButton;
	TextView secondText;
	Button thirdButton;
	TextView thirdText;
	
	ChildViewHolder(WebsiteExpandableAdapter websiteExpandableAdapter) {
		adapter = websiteExpandableAdapter;
	}
}
