/*
 * Keeps a floating image button over other apps and shows it only while a home-screen launcher is
 * in front. onCreate registers FxReceiver, builds the window parameters and the hidden button,
 * then starts a timer. Each VisibilityTimerTask tick posts message 0, and FxServiceHandler then
 * checks isHomeForeground on the main thread. A tap stops the timer and broadcasts the button's
 * position. The static instance and the handler, floatView, timer and visibilityTask fields are
 * shared with the handler and the receiver.
 */
package com.alnoto.navigationtool.service;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;

import com.alnoto.navigationtool.GlobalApplication;
import com.alnoto.navigationtool.R;
import com.alnoto.navigationtool.receiver.FxReceiver;
import com.alnoto.navigationtool.views.FloatingImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

@SuppressLint({ "HandlerLeak", "InlinedApi" })
public class FxService extends Service implements OnClickListener {

	private WindowManager windowManager = null;
	private LayoutParams layoutParams = null;
	FxReceiver receiver;
	public FloatingImageView floatView = null;
	public Handler handler = new FxServiceHandler(this);
	Timer timer;
	VisibilityTimerTask visibilityTask;
	ActivityManager activityManager;
	// Set in onCreate and cleared in onDestroy, so FxReceiver reaches a service only while one is
	// alive.
	public static FxService instance;
	
	// Collects the package of every activity that answers a MAIN/HOME intent, which means every
	// installed launcher.
	private List<String> getHomePackageNames() {
		final List<String> packageNames = new ArrayList<String>();

		// 获取 launcher
		final Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_HOME);
		final PackageManager pm = getPackageManager();
		final List<ResolveInfo> resolveInfos = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
		for (ResolveInfo resolveInfo : resolveInfos) {
			packageNames.add(resolveInfo.activityInfo.packageName);
		}

		return packageNames;
	}
	
	// Fills the LayoutParams object held by GlobalApplication, so every other holder of that
	// object sees these values. With a stored screen height of 1920 the button starts at x 0, y
	// 960, halfway down the left edge. With no stored height it starts at y 0.
	private void initLayoutParams() {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		int screenHeight = preferences.getInt("screenHeight", 0);
	    windowManager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
	    layoutParams = ((GlobalApplication) getApplication()).getLayoutParams();
	    layoutParams.type = LayoutParams.TYPE_SYSTEM_ALERT;
	    layoutParams.format = PixelFormat.RGBA_8888;
	    // Not focusable and not touch-modal, so keys and outside touches still reach the app
	    // underneath.
	    layoutParams.flags = LayoutParams.FLAG_NOT_FOCUSABLE|LayoutParams.FLAG_NOT_TOUCH_MODAL;
	    layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
	    layoutParams.x = 0;
	    layoutParams.y = screenHeight/2;
	    layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
	    layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
	}

	// Built once. The stored screen size is handed to the view as DisplayMetrics, and it is zero
	// if no size has been saved yet. The view is added hidden, so the first timer tick decides
	// whether it appears.
	private void createFloatView() {
		Log.i("tag", "FxService-->createFloatView");
		if (floatView == null) {
			SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
			int screenWidth = preferences.getInt("screenWidth", 0);
			int screenHeight = preferences.getInt("screenHeight", 0);
			floatView = new FloatingImageView(getApplicationContext());
			DisplayMetrics dm = new DisplayMetrics();
			dm.widthPixels = screenWidth;
			dm.heightPixels = screenHeight;
			floatView.setDisplayMetrics(dm);
			floatView.setOnClickListener(this);
			floatView.setImageResource(R.drawable.floating_add_left);
			floatView.setVisibility(View.GONE);//初始时不显示
			windowManager.addView(floatView, layoutParams);
		}
	}
	
	// Compares the top activity of the single top task with the launcher list. A match with any
	// installed launcher counts.
	public boolean isHomeForeground() {
		List<RunningTaskInfo> runningTasks = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE)).getRunningTasks(1);
		String packageName = runningTasks.get(0).topActivity.getPackageName();
		
		List<String> homePackageNames = getHomePackageNames();
		for (String homePackageName : homePackageNames) {
			if (packageName.equals(homePackageName)) {
				return true;
			}
		}
		
		return false;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	// The button is hidden and the timer stopped first, so no tick shows it again. Leaving timer
	// null is what lets message 1 start a new timer later.
	@Override
	public void onClick(View v) {
		floatView.setVisibility(View.GONE);
		if(timer!=null){
			timer.cancel();
			timer = null;
			if(visibilityTask!=null){
				visibilityTask.cancel();
				visibilityTask = null;
			}
		}
		sendBroadcast(new Intent("FINISH_ACTIVITY"));
		int[] position=new int[2];
		floatView.getLocationOnScreen(position);
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		int screenWidth = preferences.getInt("screenWidth", 0);
		// Snaps x to the left edge when the button sits in the left half. With a width of 1080, x
		// 300 becomes 0 and x 700 is kept.
		if(position[0]<screenWidth/2){
			position[0]=0;
		}
		Intent intent = new Intent("START_SUSPENDACTIVITY");
		intent.putExtra("position", position);
		sendBroadcast(intent);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		IntentFilter filter=new IntentFilter();
		filter.addAction("SET_SUSPENDVIEW_VISIBLE");
		receiver = new FxReceiver();
		registerReceiver(receiver, filter);
		Log.i("tag", "FxService-->onCreate");
		instance = FxService.this;
		initLayoutParams();
		createFloatView();
		activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		//处理窗口的显示逻辑
        if(timer!=null){
        	timer.cancel();
        }
        // A daemon timer. The first check runs 3 s after start, then one runs every 1.2 s.
        timer = new Timer(true);
        visibilityTask = new VisibilityTimerTask(FxService.this);
        timer.schedule(visibilityTask, 3000, 1200);
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(receiver);
		FxService.instance = null;
		// A tap on the button cancels the timer and leaves it null until the disc is left.
		if(timer!=null){
			timer.cancel();
		}
		windowManager.removeView(floatView);
		super.onDestroy();
		Log.i("tag", "FxService-->onDestroy");
	}

}
