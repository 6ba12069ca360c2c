/*
 * Caches three button-and-image pairs of one EditWebsiteAdapter row so a recycled row reuses the
 * views it already found.
 */
package com.alnoto.navigationtool.adapter;

import android.widget.Button;
import android.widget.ImageView;

class SiteGroupViewHolder {
	final EditWebsiteAdapter adapter;
	Button firstButton;
	ImageView firstImage;
	Button secondButton;
	ImageView secondImage;
	Button thirdButton;
	ImageView thirdImage;
	
	SiteGroupViewHolder(EditWebsiteAdapter editWebsiteAdapter) {
		adapter = editWebsiteAdapter;
	}
}
