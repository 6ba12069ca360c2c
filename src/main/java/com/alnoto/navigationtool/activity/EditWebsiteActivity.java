/*
 * Screen for managing custom sites: a list view shows them through EditWebsiteAdapter, an
 * expandable list shows shortcut groups, and two text fields add a new site. The same handler is
 * handed to both adapters, and changes reach the views through it. Adding posts MSG_ADD_WEBSITE,
 * and the restore dialog's confirm posts MSG_RELOAD_WEBSITES. EditWebsiteHandler then refreshes or
 * rebuilds the adapters. A new site is written both to SiteDao and to SiteLists.customSites, the
 * in-memory list that MainActivity also builds its adapter from.
 */
package com.alnoto.navigationtool.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ListView;

import com.alnoto.navigationtool.GlobalApplication;
import com.alnoto.navigationtool.R;
import com.alnoto.navigationtool.adapter.EditWebsiteAdapter;
import com.alnoto.navigationtool.adapter.WebsiteExpandableAdapter;
import com.alnoto.navigationtool.database.SiteDao;
import com.alnoto.navigationtool.dialog.GlobalDialog;
import com.alnoto.navigationtool.entity.URLData;
import com.alnoto.navigationtool.util.AppUtils;
import com.alnoto.navigationtool.util.SiteLists;

/**
 * 网站管理界面
 * 
 */
@SuppressLint({ "NewApi", "HandlerLeak" })
public class EditWebsiteActivity extends Activity implements OnClickListener {
	ImageButton backButton; // 返回按钮
	Button confirmButton; // 添加自定义站点按钮
	Button resumeButton; // 还原默认站点按钮

	EditText nameEditText; // 站点名称文本框
	EditText urlEditText; // 站点URL文本框

	public ListView gridView; // 站点列表
	ExpandableListView expandableListView; // 快捷站点列表
	EditWebsiteAdapter gridAdapter; // 站点列表适配器
	WebsiteExpandableAdapter expandableAdapter; // 快捷站点列表适配器

	public static final int MSG_UPDATE_WEBSITE = 1; // 更新站点
	public static final int MSG_ADD_WEBSITE = 2; // 添加站点
	public static final int MSG_RELOAD_WEBSITES = 3; // 重新加载站点

	// Created at field initialisation, so it already exists when initViews passes it to both
	// adapters; EditWebsiteHandler reads this activity's adapter and view fields directly.
	public Handler handler = new EditWebsiteHandler(this);

	/**
	 * 初始化控件
	 */
	private void initViews() {
		gridView = (ListView) findViewById(R.id.gridView_edit_website);
		nameEditText = (EditText) findViewById(R.id.et_website_name);
		urlEditText = (EditText) findViewById(R.id.et_website_url);
		confirmButton = (Button) findViewById(R.id.btn_add_website_confirm);
		resumeButton = (Button) findViewById(R.id.btn_resume_default_website);
		backButton = (ImageButton) findViewById(R.id.ib_back_home);

		expandableListView = (ExpandableListView) findViewById(R.id.expandablelistview_add_website);

		gridAdapter = new EditWebsiteAdapter(this, handler);
		// setListViewHeight is called only after setAdapter, here and after every later adapter
		// swap.
		gridView.setAdapter(gridAdapter);
		// A cache colour hint of 0 is transparent, so the list background shows through while
		// scrolling.
		gridView.setCacheColorHint(0);
		AppUtils.setListViewHeight(gridView);

		expandableAdapter = new WebsiteExpandableAdapter(this, handler);

		expandableListView.setAdapter(expandableAdapter);
		// A null indicator removes the default group arrow.
		expandableListView.setGroupIndicator(null);
		// Expanding a group adds rows, so the listener recomputes the list height on each expand.
		expandableListView
				.setOnGroupExpandListener(new ExpandListener(this));

		// The first group starts open when the list has any items; with no groups nothing is
		// expanded.
		if (expandableListView != null && expandableListView.getCount() > 0) {
			expandableListView.expandGroup(0);
		}

		// Runs after the expand above, so it sees the first group already open.
		AppUtils.setListViewHeight(expandableListView);

		confirmButton.setOnClickListener(this);
		resumeButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
	}

	/**
	 * 显示还原网站确认对话框
	 */
	private void showResumeDialog() {
		final GlobalDialog dialog = new GlobalDialog(this, getResources()
				.getString(R.string.tips_resume_website));
		// A stray tap outside does not close the dialog. Cancel only dismisses it, while confirm
		// resets the stored custom sites and posts MSG_RELOAD_WEBSITES.
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
		dialog.setCancelButton(getResources().getString(R.string.cancel),
				new CancelListener(this, dialog));
		dialog.setConfirmButton(getResources().getString(R.string.confirm),
				new ResumeConfirmListener(this, dialog));
	}

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
	}

	@Override
	public void onClick(View v) {
		Animation shakeAnimation = null;

		switch (v.getId()) {
		case R.id.btn_resume_default_website:
			showResumeDialog();
			break;

		case R.id.btn_add_website_confirm:
			// Loaded once per click and reused for whichever field fails.
			shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake);
			String name = nameEditText.getText().toString();
			String url = urlEditText.getText().toString();

			// Name is checked before URL, so with both blank only the name field shakes.
			// Whitespace-only input such as "  " trims to empty and counts as blank.
			if (name == null || "".equals(name.trim())) {
				nameEditText.startAnimation(shakeAnimation);
				return;
			}

			if (url == null || "".equals(url.trim())) {
				urlEditText.startAnimation(shakeAnimation);
				return;
			}

			// Persisted through SiteDao first, then appended to SiteLists.customSites so the
			// in-memory list matches the store without a reload.
			URLData urlData = new URLData(name, url, -1, 0);
			SiteDao.insertCustomSite(urlData);
			SiteLists.customSites.add(urlData);

			// Fields are cleared only after a successful add; when a field is blank, both keep
			// their text.
			nameEditText.setText(null);
			urlEditText.setText(null);

			// The refresh goes through the handler, so both adapters are notified on a later pass
			// of the main loop rather than inside this click.
			Message msg = new Message();
			msg.what = MSG_ADD_WEBSITE;
			msg.obj = urlData;
			handler.sendMessage(msg);

			AppUtils.showToast(this, R.string.tips_add_website_success);
			break;

		case R.id.ib_back_home:
			finish();
			break;
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_website_manage);
		// Registers itself with GlobalApplication under a fixed key before building the views.
		GlobalApplication.getInstance().putActivity("EditWebsiteActivity", this);

		initViews();
	}

}
