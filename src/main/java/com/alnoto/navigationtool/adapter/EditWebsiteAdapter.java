/*
 * Shows the shared SiteLists.customSites list as grid rows of three entries, each entry a button
 * with an icon and a spaced name plus a delete image. A button tap is handled by a
 * ShowDetailListener for that index, and a delete-image tap by a DeleteClickListener.
 * confirmDelete opens a GlobalDialog with a check box saved under "deleteAgain" and cancel and
 * confirm buttons. deleteWebsite removes the entry from both the database and the list, then sends
 * EditWebsiteActivity.MSG_ADD_WEBSITE to the handler. notifyDataSetChanged also passes the
 * activity's grid view to AppUtils.setGridViewHeight.
 */
package com.alnoto.navigationtool.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;

import com.alnoto.navigationtool.R;
import com.alnoto.navigationtool.activity.EditWebsiteActivity;
import com.alnoto.navigationtool.dialog.GlobalDialog;
import com.alnoto.navigationtool.entity.URLData;
import com.alnoto.navigationtool.database.SiteDao;
import com.alnoto.navigationtool.util.AppUtils;
import com.alnoto.navigationtool.util.SiteLists;

@SuppressLint("HandlerLeak")
public class EditWebsiteAdapter extends BaseAdapter {

	/**
	 * Must be an EditWebsiteActivity: notifyDataSetChanged casts it to reach gridView, and any
	 * other context makes that cast throw ClassCastException.
	 */
	Context context;
	/**
	 * Receives EditWebsiteActivity.MSG_ADD_WEBSITE as an empty message after each deletion.
	 */
	Handler handler;

	public EditWebsiteAdapter(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
	}

	/**
	 * confirm to delete the url
	 */
	final void confirmDelete(final int position) {
		// The dialog is shown first and only then given its check box and two buttons; touching
		// outside it does not cancel it.
		GlobalDialog dialog = new GlobalDialog(context,
				context.getResources().getString(R.string.tips_confirm_delete));
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
		// Changes to the check box go to DeleteAgainCheckListener, which saves them in the default
		// preferences.
		dialog.setCheckBox(context.getResources().getString(
				R.string.tips_not_pointout_later), true,
				R.drawable.checkbox_delete,
				new DeleteAgainCheckListener(EditWebsiteAdapter.this));

		dialog.setCancelButton(
				context.getResources().getString(R.string.cancel),
				new CancelDeleteListener(EditWebsiteAdapter.this, dialog));
		// The confirm listener gets both the position and the dialog, while the cancel listener
		// above gets only the dialog.
		dialog.setConfirmButton(context.getResources().getString(
				R.string.confirm), new DismissActionListener(
				EditWebsiteAdapter.this, position, dialog));

	}

	public void deleteWebsite(int position) {
		// The database row is deleted by the id read from the list before the entry is removed;
		// position must be a valid index into customSites, or get throws.
		SiteDao.deleteCustomSiteById(SiteLists.customSites.get(position)
				.getId());
		// Removing shifts every later entry down by one, so indices already held by listeners on
		// visible rows point at the following entry until those rows are bound again.
		SiteLists.customSites.remove(position);
		handler.sendEmptyMessage(EditWebsiteActivity.MSG_ADD_WEBSITE);
	}

	@Override
	public int getCount() {
		// Rows of three, rounded up: 7 sites give (7 + 2) / 3 = 3 rows, 6 sites give 2, and an
		// empty or null list gives 0.
		return SiteLists.customSites == null ? 0
				: (SiteLists.customSites.size() + 2) / 3;
	}

	@Override
	public Object getItem(int position) {
		// A row spans up to three entries, so no single item or id describes it.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SiteGroupViewHolder holder;
		// Only a fresh row is inflated and wired to a holder kept in its tag; recycled rows reuse
		// that holder.
		if (convertView == null) {
			holder = new SiteGroupViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_edit_website, null);
			holder.firstButton = (Button) convertView
					.findViewById(R.id.btn_edit_website_left);
			holder.firstImage = (ImageView) convertView
					.findViewById(R.id.iv_delete_website_left);
			holder.secondButton = (Button) convertView
					.findViewById(R.id.btn_edit_website_middle);
			holder.secondImage = (ImageView) convertView
					.findViewById(R.id.iv_delete_website_middle);
			holder.thirdButton = (Button) convertView
					.findViewById(R.id.btn_edit_website_right);
			holder.thirdImage = (ImageView) convertView
					.findViewById(R.id.iv_delete_website_right);
			convertView.setTag(holder);
		} else {
			holder = (SiteGroupViewHolder) convertView.getTag();
		}
		// display content
		URLData siteData;
		// A row position maps to three consecutive list indices: row 2 shows entries 6, 7 and 8.
		int index = position * 3;
		// Every slot sets its visibility in both branches, because a recycled row may still show
		// the slots of a fuller row.
		if (index < SiteLists.customSites.size()) {
			siteData = SiteLists.customSites.get(index);
			applyIcon(siteData.getUrl(), holder.firstButton);
			holder.firstButton.setText(AppUtils.formatSpacedText(siteData.getName()));
			holder.firstButton.setOnClickListener(new ShowDetailListener(
					EditWebsiteAdapter.this, context, index));
			holder.firstImage.setOnClickListener(new DeleteClickListener(EditWebsiteAdapter.this,context, index));
			holder.firstButton.setVisibility(View.VISIBLE);

			if (index == 0) {
				// the first item gets no delete icon and is not clickable
				holder.firstImage.setVisibility(View.INVISIBLE);
				holder.firstButton
						.setClickable(false);
			} else {
				holder.firstImage.setVisibility(View.VISIBLE);
				holder.firstButton.setClickable(true);
			}
		} else {
			holder.firstButton.setVisibility(View.INVISIBLE);
			holder.firstImage.setVisibility(View.INVISIBLE);
		}
		// set the second button
		if (index + 1 < SiteLists.customSites.size()) {
			siteData = SiteLists.customSites.get(index + 1);
			applyIcon(siteData.getUrl(), holder.secondButton);
			holder.secondButton.setText(AppUtils.formatSpacedText(siteData.getName()));
			holder.secondButton.setOnClickListener(new ShowDetailListener(EditWebsiteAdapter.this,
					context, index + 1));
			holder.secondImage.setOnClickListener(new DeleteClickListener(EditWebsiteAdapter.this,context,index + 1));
			holder.secondButton.setVisibility(View.VISIBLE);
			// Only entry 0 loses its delete image, and index + 1 is never 0, so the second slot's
			// image is always shown when it has an entry.
			holder.secondImage.setVisibility(View.VISIBLE);
		} else {
			holder.secondButton.setVisibility(View.INVISIBLE);
			holder.secondImage.setVisibility(View.INVISIBLE);
		}
		// set the third button
		if (index + 2 < SiteLists.customSites.size()) {
			siteData = SiteLists.customSites.get(index + 2);
			applyIcon(siteData.getUrl(), holder.thirdButton);
			holder.thirdButton.setText(AppUtils.formatSpacedText(siteData.getName()));
			holder.thirdButton.setOnClickListener(new ShowDetailListener(EditWebsiteAdapter.this,
					context, index + 2));
			holder.thirdImage.setOnClickListener(new DeleteClickListener(EditWebsiteAdapter.this,context,index + 2));
			holder.thirdButton.setVisibility(View.VISIBLE);
			holder.thirdImage.setVisibility(View.VISIBLE);
		} else {
			holder.thirdButton.setVisibility(View.INVISIBLE);
			holder.thirdImage.setVisibility(View.INVISIBLE);
		}
		return convertView;
	}

	/**
	 * Checks run in order and the first match wins: a URL containing both "sina" and "qq.com" gets
	 * the sina icon, "edit_website" gets icon_add, and a URL matching nothing gets icon_default.
	 * The chain mirrors WebsiteListAdapter.applyIcon.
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

	@Override
	public void notifyDataSetChanged() {
		// The grid height is recomputed only after the base class has notified its observers.
		super.notifyDataSetChanged();
		AppUtils.setGridViewHeight(((EditWebsiteActivity) context).gridView);
	}

}
