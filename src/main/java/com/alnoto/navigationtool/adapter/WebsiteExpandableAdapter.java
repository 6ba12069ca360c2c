/*
 * Shows the shared SiteLists.favoriteSites list as an expandable list. Group position i stands for
 * sort value i, titled from the sort_website array, and each child row holds up to three sites of
 * that sort. The count and child methods rescan favoriteSites on every call instead of caching, so
 * they follow the list as it changes. Each bound site gets a SelectToggleListener, and bindItem
 * marks sites already in customSites as selected.
 */
package com.alnoto.navigationtool.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.alnoto.navigationtool.R;
import com.alnoto.navigationtool.entity.URLData;
import com.alnoto.navigationtool.util.SiteLists;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("HandlerLeak")
public class WebsiteExpandableAdapter extends BaseExpandableListAdapter {
	Context context;
	/**
	 * Receives MSG_ADD_WEBSITE from SelectToggleListener each time a toggle changes customSites.
	 */
	Handler handler;
	/**
	 * Group titles, indexed by sort value in getGroupView.
	 */
	String[] sortNames = null;

	public WebsiteExpandableAdapter(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
		this.sortNames = this.context.getResources().getStringArray(
				R.array.sort_website);
	}

	//用于判断是否被选择， 设置tag和字体
	private void bindItem(URLData data, TextView textView) {
		// The tag written here is what SelectToggleListener reads to pick its direction. Both
		// classes must therefore use the same "selected"/"unselected" strings and matching colors
		// and icon.
		textView.setText(data.getName());
		boolean selected = isSelected(data);
		if (!selected) {
			textView.setTag("unselected");
			textView.setTextColor(this.context.getResources().getColor(
					R.color.black_text));
			textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			return;
		}
		textView.setTag("selected");
		textView.setTextColor(this.context.getResources().getColor(
				R.color.gray_text));
		textView.setCompoundDrawablesWithIntrinsicBounds(
				R.drawable.checkbox_add_checked, 0, 0, 0);
	}

	//判断是否已经是选择过的站点，面匹配：名字、 URL、 Sort、 TYPE
	private boolean isSelected(URLData data) {
		// A null or empty custom list means nothing is selected.
		if ((SiteLists.customSites == null) || (SiteLists.customSites.size() <= 0))
			return false;
		for (int i = 0; i < SiteLists.customSites.size(); i++) {
			URLData site = SiteLists.customSites.get(i);
			// Name and URL are compared with equals, sort and type with ==. The scan stops at the
			// first match.
			if (((data.getName().equals(site.getName()))
					&& (data.getUrl().equals(site.getUrl())))
					&& ((data.getSort() == site.getSort()) && (data
							.getType() == site.getType())))
				return true;
		}
		
		return false;
	}

	public Object getChild(int groupPosition, int childPosition) {
		// Returns a list, not a single site: the up to three sites of sort groupPosition that fill
		// child row childPosition, in favoriteSites order.
		ArrayList<URLData> child = new ArrayList<URLData>();
		if ((SiteLists.favoriteSites == null)
				|| (SiteLists.favoriteSites.size() <= 0))
			return child;
		// i counts only sites of this sort, so it is the site's index within the group.
		int i = 0;
		for (int j = 0; j < SiteLists.favoriteSites.size(); j++) {
			if (SiteLists.favoriteSites.get(j).getSort() != groupPosition)
				continue;
			// Row r takes group indexes 3r to 3r+2. For example, with 7 sites of this sort, row 2
			// gets only index 6.
			if ((childPosition * 3 <= i) && (i <= 2 + childPosition * 3))
				child.add(SiteLists.favoriteSites.get(j));
			i++;
		}
		// A row past the end, or an empty favorites list, yields an empty list.
		return child;
	}

	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
			View convertView, ViewGroup parent) {
		ChildViewHolder holder = null;

		// On first use the row is inflated, its six views are found once and the holder is cached
		// in the tag. Later calls reuse that holder.
		if (convertView == null) {
			convertView = LayoutInflater.from(this.context).inflate(
					R.layout.item_website_child, null);
			holder = new ChildViewHolder(this);
			holder.firstText = ((TextView) convertView
					.findViewById(R.id.cb_child1));
			holder.secondText = ((TextView) convertView
					.findViewById(R.id.cb_child2));
			holder.thirdText = ((TextView) convertView
					.findViewById(R.id.cb_child3));
			holder.firstButton = ((Button) convertView
					.findViewById(R.id.btn_child1));
			holder.secondButton = ((Button) convertView
					.findViewById(R.id.btn_child2));
			holder.thirdButton = ((Button) convertView
					.findViewById(R.id.btn_child3));
			convertView.setTag(holder);
		} 
		else {
			holder = (ChildViewHolder) convertView.getTag();
		}
		
		// A slot is bound only when the row has a site for it, and its listener captures that site
		// and its text view. A slot without one is cleared, as a recycled row may hold another's.
		List children = (List) getChild(groupPosition, childPosition);
		// The first slot needs no clearing branch. getChildrenCount rounds up, so every row it
		// reports holds at least one site.
		if (children.size() > 0) {
			bindItem((URLData) children.get(0),
					holder.firstText);
			holder.firstButton
					.setOnClickListener(new SelectToggleListener(this,
							(URLData) children.get(0),
							holder.firstText));
		}
		if (children.size() > 1) {
			bindItem((URLData) children.get(1),
					holder.secondText);
			holder.secondButton
					.setOnClickListener(new SelectToggleListener(this,
							(URLData) children.get(1),
							holder.secondText));
		} else {
			holder.secondText.setText("");
			holder.secondText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			holder.secondButton.setOnClickListener(null);
		}
		if (children.size() > 2) {
			bindItem((URLData) children.get(2),
					holder.thirdText);
			holder.thirdButton
					.setOnClickListener(new SelectToggleListener(this,
							(URLData) children.get(2),
							holder.thirdText));
		} else {
			holder.thirdText.setText("");
			holder.thirdText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			holder.thirdButton.setOnClickListener(null);
		}
		return convertView;
	}

	/**
	 * Counts the sites of sort groupPosition and rounds up to rows of three: 7 sites give (7+2)/3
	 * = 3 rows, 6 give 2, and 0 give 0.
	 */
	public int getChildrenCount(int groupPosition) {
		int k = 0;
		if ((SiteLists.favoriteSites == null)
				|| (SiteLists.favoriteSites.size() <= 0))
			return k;

		for (int i = 0; i < SiteLists.favoriteSites.size(); i++) {
			if (SiteLists.favoriteSites.get(i).getSort() != groupPosition)
				continue;
			k++;
		}
		return (k + 2) / 3;
	}

	/**
	 * A group is its position boxed as an Integer. getGroupView unboxes it as the sort index.
	 */
	public Object getGroup(int groupPosition) {
		return Integer.valueOf(groupPosition);
	}

	/**
	 * Counts distinct sort values, using the list of boxed Integers as a set. For example, sorts
	 * 0, 0, 2, 1 give 3 groups.
	 */
	public int getGroupCount() {
		List sorts = new ArrayList();
		if ((SiteLists.favoriteSites == null)
				|| (SiteLists.favoriteSites.size() <= 0))
			return sorts.size();
		for (int i = 0; i < SiteLists.favoriteSites.size(); i++) {
			if (sorts.contains(Integer.valueOf(SiteLists.favoriteSites.get(
					i).getSort())))
				continue;
			sorts.add(SiteLists.favoriteSites.get(i).getSort());
		}
		return sorts.size();
	}

	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
			ViewGroup parent) {
		GroupViewHolder holder = null;
		int i;

		if (convertView == null) {
			convertView = LayoutInflater.from(this.context).inflate(
					R.layout.item_website_group, null);
			holder = new GroupViewHolder(this);
			holder.titleView = ((TextView) convertView
					.findViewById(R.id.btn_group));
			convertView.setTag(holder);
		} 
		else {
			holder = (GroupViewHolder) convertView.getTag();
		}

		i = ((Integer) getGroup(groupPosition)).intValue();
		// The title is sortNames[sort], so every sort value that reaches here needs an entry in
		// the sort_website array.
		holder.titleView.setText(this.sortNames[i]);
		// Sorts 0 to 4 each get their own icon, and other values set none here.
		switch (i) {
		case 0:
			holder.titleView.setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.icon_recommend, 0, 0, 0);
			break;
		case 1:
			holder.titleView.setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.icon_novel, 0, 0, 0);
			break;
		case 2:
			holder.titleView.setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.icon_video, 0, 0, 0);
			break;
		case 3:
			holder.titleView.setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.icon_war, 0, 0, 0);
			break;
		case 4:
			holder.titleView.setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.icon_life, 0, 0, 0);
			break;
		}
		return convertView;
	}

	public boolean hasStableIds() {
		return true;
	}

	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
