/*
 * Home screen: one list shows SiteLists.customSites through WebsiteListAdapter, another shows
 * shortcuts through WebsitePagerAdapter, and a settings icon opens SettingActivity. Every onStart
 * posts a message to MainHandler, which rebuilds the custom-site adapter so edits made elsewhere
 * to SiteLists.customSites appear on return. onKeyDown implements a press-twice-to-exit rule that
 * ends the whole process. checkUpdate runs once from onCreate.
 */
package com.alnoto.navigationtool.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.ListView;

import com.alnoto.navigationtool.GlobalApplication;
import com.alnoto.navigationtool.R;
import com.alnoto.navigationtool.adapter.WebsiteListAdapter;
import com.alnoto.navigationtool.adapter.WebsitePagerAdapter;
import com.alnoto.navigationtool.updateversion.UpdateTask;
import com.alnoto.navigationtool.util.AppUtils;
import com.alnoto.navigationtool.util.SiteLists;

/**
 * 主界面
 * 
 */
@SuppressLint({ "NewApi", "HandlerLeak" })
public class MainActivity extends Activity implements OnClickListener {
	ListView websiteListView; // 站点列表
	ListView shortcutListView; // 快捷方式列表
	ImageView settingIcon; // 设置图标

	WebsiteListAdapter websiteAdapter; // 站点列表适配器

	public Handler handler = new MainHandler(this);

	// Together with lastBackPressTime this forms the two-press exit state; both are reset on every
	// key press before a new back press is recorded.
	private byte backPressCount = 0; // 按返回键次数
	private long lastBackPressTime = 0; // 上次按返回键的时间

	/**
	 * 自动检查版本更新
	 */
	private void checkUpdate() {
		// A missing autoUpdate key reads as false, so on a fresh install the task is executed.
		SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(this);

		// 检查设置项中是否开启自动检查更新
		boolean autoUpdate = preferences.getBoolean("autoUpdate", false);
		if (autoUpdate) {
			return;
		}

		UpdateTask task = new UpdateTask(this, true);
		task.execute();
	}

	/**
	 * 初始化控件
	 */
	private void initViews() {
		websiteListView = (ListView) findViewById(R.id.listView_edit_website);
		// The adapter gets the shared list SiteLists.customSites, which SplashActivity fills
		// before this screen starts.
		websiteAdapter = new WebsiteListAdapter(this, SiteLists.customSites);
		websiteListView.setAdapter(websiteAdapter);
		websiteListView.setCacheColorHint(0);
		AppUtils.setListViewHeight(websiteListView);

		shortcutListView = (ListView) findViewById(R.id.listView_website);

		WebsitePagerAdapter shortcutAdapter = new WebsitePagerAdapter(this);
		shortcutListView.setAdapter(shortcutAdapter);
		shortcutListView.setCacheColorHint(0);
		AppUtils.setListViewHeight(shortcutListView);

		settingIcon = (ImageView) findViewById(R.id.iv_setting);
		settingIcon.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;

		switch (v.getId()) {
		case R.id.iv_setting:
			intent = new Intent(MainActivity.this, SettingActivity.class);
			startActivity(intent);
			// Settings slides in from the right; SettingActivity.finish plays the reverse pair.
			overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		GlobalApplication.getInstance().putActivity("MainActivity", this);

		initViews();
		checkUpdate();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;

		// An exit needs an earlier back press within the last 2000 ms, and the second press may be
		// any key. Example: back at t=0 shows the tip, and a key at t=1500 exits. At t=2500 the
		// state is instead reset, and if that key was back the tip shows again.
		if (backPressCount > 0
				&& System.currentTimeMillis() - 2000L <= lastBackPressTime) {
			backPressCount = 0;
			lastBackPressTime = 0;

			finish();
			// killProcess ends the app process right after finishing, so static state such as
			// SiteLists goes with it.
			android.os.Process.killProcess(android.os.Process.myPid());

			result = true;
		} else {
			backPressCount = 0;
			lastBackPressTime = 0;

			if (keyCode == KeyEvent.KEYCODE_BACK) {
				lastBackPressTime = System.currentTimeMillis();
				backPressCount++;
				AppUtils.showToast(this, R.string.tips_exit_app);
			}
		}

		return result;
	}

	@Override
	protected void onStart() {
		// The refresh is posted, not run inline, so MainHandler rebuilds the adapter after onStart
		// returns; onCreate has already created the list view by then.
		handler.sendEmptyMessage(0);

		super.onStart();
	}

}
