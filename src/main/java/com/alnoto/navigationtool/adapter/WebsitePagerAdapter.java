/*
 * Pages the shared SiteLists.recentSites list five sites at a time, each page being a row of five
 * buttons. getCount rounds up to whole pages. getView maps page p to list indexes 5p to 5p+4 and
 * binds each present site's name, plus an OpenUrlListener for the later slots. The list reference
 * is taken once in the constructor. The adapter therefore follows changes made to that same list
 * object, but not a later reassignment of SiteLists.recentSites.
 */
package com.alnoto.navigationtool.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.alnoto.navigationtool.R;
import com.alnoto.navigationtool.entity.URLData;
import com.alnoto.navigationtool.util.SiteLists;

import java.util.List;

public class WebsitePagerAdapter extends BaseAdapter {
	Context context;
	List<URLData> websites;
	
	public WebsitePagerAdapter(Context context) {
		this.context = context;
		this.websites = SiteLists.recentSites;
	}

	public int getCount() {
		// Rounds up to whole pages: 12 sites give (4+12)/5 = 3 pages, 10 give 2 and 0 give 0. A
		// null list also gives 0 pages.
		return this.websites == null ? 0
				: (4 + this.websites.size()) / 5;
	}

	/**
	 * getItem and getItemId carry no data. getView reads websites directly by page position.
	 */
	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0L;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		WebsiteButtonHolder holder = null;
		// First use inflates item_website and finds the five buttons once. Recycled pages reuse
		// the holder from the tag.
		if (convertView == null) {
			holder = new WebsiteButtonHolder(this);
			convertView = LayoutInflater.from(this.context).inflate(R.layout.item_website, null);
			holder.firstButton = ((Button) convertView
					.findViewById(R.id.btn_website1));
			holder.secondButton = ((Button) convertView
					.findViewById(R.id.btn_website2));
			holder.thirdButton = ((Button) convertView
					.findViewById(R.id.btn_website3));
			holder.fourthButton = ((Button) convertView
					.findViewById(R.id.btn_website4));
			holder.fifthButton = ((Button) convertView
					.findViewById(R.id.btn_website5));
			convertView.setTag(holder);
		} 
		else {
			holder = (WebsiteButtonHolder) convertView.getTag();
		}
		
		// Page p covers indexes 5p to 5p+4, and a slot is filled only when its index exists. With
		// 12 sites, page 2 fills only the slots for 10 and 11, and the others are cleared, as a
		// recycled page may hold another's.
		int pos = position * 5;
		if (pos < this.websites.size()) {
			URLData firstSite = this.websites.get(pos);
			holder.firstButton.setText(firstSite.getName());
			
		}
		// Each slot gets a fresh OpenUrlListener that holds its list index and looks that index up
		// again at click time. The button therefore opens whatever site holds that index at that
		// moment.
		if (1 + pos < this.websites.size()) {
			URLData secondSite = this.websites.get(1 + pos);
			holder.secondButton.setText(secondSite.getName());
			holder.secondButton.setOnClickListener(new OpenUrlListener(this, this.context, 1 + pos));
			
		} else {
			holder.secondButton.setText("");
			holder.secondButton.setOnClickListener(null);
		}
		if (2 + pos < this.websites.size()) {
			URLData thirdSite = this.websites.get(2 + pos);
			holder.thirdButton.setText(thirdSite.getName());
			holder.thirdButton.setOnClickListener(new OpenUrlListener(this, this.context, 2 + pos));
		} else {
			holder.thirdButton.setText("");
			holder.thirdButton.setOnClickListener(null);
		}
		if (3 + pos < this.websites.size()) {
			URLData fourthSite = this.websites.get(3 + pos);
			holder.fourthButton.setText(fourthSite.getName());
			holder.fourthButton.setOnClickListener(new OpenUrlListener(this, this.context, 3 + pos));
		} else {
			holder.fourthButton.setText("");
			holder.fourthButton.setOnClickListener(null);
		}
		if (4 + pos < this.websites.size()) {
			URLData fifthSite = this.websites.get(4 + pos);
			holder.fifthButton.setText(fifthSite.getName());
			holder.fifthButton.setOnClickListener(new OpenUrlListener(this, this.context, 4 + pos));
		} else {
			holder.fifthButton.setText("");
			holder.fifthButton.setOnClickListener(null);
		}
		return convertView;
	}
}
