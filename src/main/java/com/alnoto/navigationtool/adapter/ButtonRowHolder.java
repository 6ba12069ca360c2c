/*
 * Caches one row's three buttons; it is stored in the row's tag so that recycled rows skip
 * findViewById.
 */
package com.alnoto.navigationtool.adapter;

import android.widget.Button;

class ButtonRowHolder {

	Button leftButton;
	Button middleButton;
	Button rightButton;
	final WebsiteListAdapter adapter;

	ButtonRowHolder(WebsiteListAdapter websiteListAdapter) {
		adapter = websiteListAdapter;
	}
}
