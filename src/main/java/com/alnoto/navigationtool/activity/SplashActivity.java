/*
 * Launch screen that waits 2000 ms, after which SplashTask calls saveScreenSize,
 * startSuspendService, loadWebsites and goToMain in that order. Sites are loaded into SiteLists
 * before MainActivity starts, because that screen builds its list from SiteLists.customSites.
 */
package com.alnoto.navigationtool.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;

import com.alnoto.navigationtool.R;
import com.alnoto.navigationtool.database.SiteDao;
import com.alnoto.navigationtool.service.FxService;
import com.alnoto.navigationtool.util.SiteLists;

/**
 * 欢迎界面
 * 
 */
public class SplashActivity extends Activity {

	/**
	 * 延迟2000ms
	 */
	private final int splashDelayMillis = 2000;

	/**
	 * 保存屏幕尺寸
	 */
	final void saveScreenSize() {
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(this);
		SharedPreferences.Editor editor = preferences.edit();
		// Whole display size in pixels, stored under screenWidth and screenHeight; commit writes
		// synchronously.
		editor.putInt("screenWidth", metrics.widthPixels);
		editor.putInt("screenHeight", metrics.heightPixels);
		editor.commit();
	}

	/**
	 * 启动悬浮框
	 */
	final void startSuspendService() {
		SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(this);
		// A missing openSuspendView key counts as true, so the floating view starts on first
		// launch.
		boolean isOpenSuspend = preferences.getBoolean("openSuspendView", true);

		if (isOpenSuspend) {
			Intent intent = new Intent(SplashActivity.this, FxService.class);
			startService(intent);
		}
	}

	/**
	 * 加载网站(内置网站、自定义网站)
	 */
	final void loadWebsites() {
		SiteDao.loadSystemSites();
		// customSites is replaced with a freshly loaded list on each launch.
		SiteLists.customSites = SiteDao.loadCustomSites();
	}

	/**
	 * 进入主界面
	 */
	final void goToMain() {
		startActivity(new Intent(this, MainActivity.class));
		// finish removes the splash from the back stack, so back from MainActivity does not return
		// here.
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);

		// The new Handler is tied to the main thread's looper, so SplashTask runs on the UI thread
		// after the delay.
		new Handler().postDelayed(new SplashTask(this), splashDelayMillis);
	}

}
