/*
 * Lays out a copied list of websites, plus a trailing edit entry, in rows of three buttons.
 * getView gives each button an icon picked from its URL and a spaced name, and attaches a
 * WebsiteClickListener holding that entry's index. ButtonRowHolder caches a row's buttons in the
 * row's tag. Empty middle and right slots are blanked rather than hidden.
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
import com.alnoto.navigationtool.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class WebsiteListAdapter extends BaseAdapter

{

	/**
	 * A private copy of the constructor's list with one extra entry at the end; later changes to
	 * the caller's list are not seen here.
	 */
	List<URLData> websites;
	Context context;

	public WebsiteListAdapter(Context context, List<URLData> websites) {
		this.context = context;
		this.websites = new ArrayList<URLData>();
		// The passed list must not be null; an empty one leaves just the edit entry.
		for (int i = 0; i < websites.size(); i++) {
			this.websites.add(websites.get(i));
		}
		// This last entry has the URL "edit_website", which applyIcon and WebsiteClickListener
		// recognise to show icon_add and open EditWebsiteActivity.
		this.websites.add(new URLData(context.getResources().getString(
				R.string.edit), "edit_website", -1, 0));
	}

	@Override
	public int getCount() {
		// The count includes the edit entry: 5 sites plus it make 6, giving (6 + 2) / 3 = 2 rows;
		// websites is never null once the constructor has run.
		return websites == null ? 0 : (websites.size() + 2) / 3;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ButtonRowHolder holder;
		if (convertView == null) {
			holder = new ButtonRowHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_add_website, null);
			holder.leftButton = (Button) convertView
					.findViewById(R.id.btn_website_left);
			holder.middleButton = (Button) convertView
					.findViewById(R.id.btn_website_middle);
			holder.rightButton = (Button) convertView
					.findViewById(R.id.btn_website_right);
			convertView.setTag(holder);
		} else {
			holder = (ButtonRowHolder) convertView.getTag();
		}

		// display content
		URLData urlData;
		int index = position * 3;
		// No else branch is needed: for any row below getCount, position * 3 is less than the
		// size, so the left slot always has an entry; e.g. 4 entries give 2 rows, and row 1 starts
		// at index 3.
		if (index < websites.size()) {
			urlData = websites.get(index);
			applyIcon(urlData.getUrl(), holder.leftButton);
			holder.leftButton.setText(AppUtils.formatSpacedText(urlData
					.getName()));
			holder.leftButton.setOnClickListener(new WebsiteClickListener(this,
					context, index));
		}
		// Each slot is filled only when its entry exists, so the last row may fill just one or two
		// buttons. The others are cleared, as a recycled row may hold another's.
		if (index + 1 < websites.size()) {
			urlData = websites.get(index + 1);
			applyIcon(urlData.getUrl(), holder.middleButton);
			holder.middleButton.setText(AppUtils.formatSpacedText(urlData
					.getName()));
			holder.middleButton.setOnClickListener(new WebsiteClickListener(
					this, context, index + 1));
		} else {
			holder.middleButton.setText("");
			holder.middleButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			holder.middleButton.setOnClickListener(null);
		}
		if (index + 2 < websites.size()) {
			urlData = websites.get(index + 2);
			applyIcon(urlData.getUrl(), holder.rightButton);
			holder.rightButton.setText(AppUtils.formatSpacedText(urlData
					.getName()));
			holder.rightButton.setOnClickListener(new WebsiteClickListener(
					this, context, index + 2));
		} else {
			holder.rightButton.setText("");
			holder.rightButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			holder.rightButton.setOnClickListener(null);
		}
		return convertView;
	}

	/**
	 * Uses the same first-match chain as EditWebsiteAdapter.applyIcon, so a new site keyword must
	 * be added to both for the two grids to show the same icon.
	 */
	private void applyIcon(String url, Button button) {
		if (url.contains("edit_website")) {
			button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_add,
					0, 0, 0);
		} else if (url.contains("1yyg")) {
			button.setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.icon_1yyg, 0, 0, 0);
		} else if (url.contains("baidu")) {
			button.setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.icon_baidu, 0, 0, 0);
		} else if (url.contains("sina")) {
			button.setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.icon_sina, 0, 0, 0);
		} else if (url.contains("qq.com")) {
			button.setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.icon_tencent, 0, 0, 0);
		} else if (url.contains("163.com") || url.contains("126.com")) {
			button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_163,
					0, 0, 0);
		} else if (url.contains("youku")) {
			button.setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.icon_youku, 0, 0, 0);
		} else if (url.contains("taobao")) {
			button.setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.icon_taobao, 0, 0, 0);
		} else if (url.contains("sohu")) {
			button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_sohu,
					0, 0, 0);
		} else if (url.contains("ifeng")) {
			button.setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.icon_fenghuang, 0, 0, 0);
		} else {
			button.setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.icon_default, 0, 0, 0);
		}

	}

}
