/*
 * Caches the five buttons of one WebsitePagerAdapter page in the page view's tag for recycling.
 */
package com.alnoto.navigationtool.adapter;

import android.widget.Button;

class WebsiteButtonHolder {
	final WebsitePagerAdapter adapter;
	Button firstButton;
	Button secondButton;
	Button thirdButton;
	Button fourthButton;
	Button fifthButton;
	
	WebsiteButtonHolder(WebsitePagerAdapter websitePagerAdapter) {
		adapter = websitePagerAdapter;
	}
}
