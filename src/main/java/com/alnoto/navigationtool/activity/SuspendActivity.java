/*
 * Full-screen circular shortcut menu opened at the floating view's tap position, which arrives as
 * the int array extra "position" with x at index 0 and y at index 1. loadShortcuts fills urlList
 * with up to nine sites and adds one CircleImageView per entry to the CircleLayout. Tapping item
 * pos opens urlList's entry at pos through a VIEW intent. The position decides which side the menu
 * docks to, its backgrounds and animations, and the exit direction in finish. Any touch on the
 * background or back button closes it, and onStop broadcasts SET_SUSPENDVIEW_VISIBLE.
 */
package com.alnoto.navigationtool.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.AbsoluteLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.alnoto.navigationtool.R;
import com.alnoto.navigationtool.database.SiteDao;
import com.alnoto.navigationtool.entity.URLData;
import com.alnoto.navigationtool.util.SiteLists;
import com.alnoto.navigationtool.views.CircleImageView;
import com.alnoto.navigationtool.views.CircleLayout;
import com.alnoto.navigationtool.views.ItemTapListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 悬浮圆盘
 * 
 */
public class SuspendActivity extends Activity implements OnTouchListener,
		ItemTapListener {
	ImageButton backButton;
	LinearLayout backgroundLayout;
	CircleLayout circleLayout;

	/**
	 * Holds shortcuts in the same order as the views added to circleLayout, so a tap index maps
	 * straight to an entry.
	 */
	List<URLData> urlList;

	/**
	 * After onCreate, index 0 is either 0 (left side) or the right-side x, and finish relies on
	 * that.
	 */
	int[] startPosition;

	/**
	 * 加载快捷方式(自定义网站、最近访问网站)
	 */
	private void loadShortcuts() {
		int i;
		// Custom sites come first, capped at nine, and recent sites then fill the remaining slots,
		// skipping any whose URL is already matched. Example: 6 custom sites and recent sites A,
		// B, C, D with B already present give 6 entries, then A, C and D for nine.
		List<URLData> sites = SiteDao.loadCustomSites();
		String url;

		urlList = new ArrayList<URLData>();

		// 添加自定义网站
		for (i = 0; i < sites.size(); i++) {
			if (i < 9) {
				urlList.add(sites.get(i));
			}
		}

		i = 0;
		// 添加最近访问网站
		while (urlList.size() < 9 && i < SiteLists.recentSites.size()) {
			url = SiteLists.recentSites.get(i).getUrl();

			if (!containsUrl(urlList, url)) {
				urlList.add(SiteLists.recentSites.get(i));
			}
			i++;
		}

		// 根据列表数据，创建快捷方式图标
		CircleImageView circleImageView;
		String name;
		for (i = 0; i < urlList.size(); i++) {
			name = urlList.get(i).getName();
			url = urlList.get(i).getUrl();

			circleImageView = new CircleImageView(this);
			circleImageView.setTitle(name);
			circleImageView.setUrl(url);
			circleLayout.addView(circleImageView);
		}
	}

	/**
	 * 判断列表中是否包含指定url
	 */
	private boolean containsUrl(List<URLData> list, String url) {
		// Matching is by substring: an entry whose URL contains url counts, so a longer URL that
		// includes the searched one also blocks it.
		boolean result = false;
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).getUrl().contains(url)) {
				result = true;
				break;
			}
		}
		return result;
	}

	@Override
	public void onItemTap(View view, int pos) {
		// A null list and positions outside 0..size-1 are ignored.
		if (urlList == null || urlList.size() <= pos || pos <= -1) {
			return;
		} else {
			Intent intent = new Intent();
			intent.setAction("android.intent.action.VIEW");

			String url = urlList.get(pos).getUrl();
			if (!url.startsWith("http")) {
				url = "http://" + url;
			}
			intent.setData(Uri.parse(url));

			startActivity(intent);

			// The menu closes once the browser intent is sent.
			finish();
		}

	}

	@Override
	public void finish() {
		super.finish();

		// Left-docked menus slide out to the left, right-docked ones to the right; 0 gives no
		// animation for the screen coming back.
		if (startPosition[0] == 0) {
			overridePendingTransition(0, R.anim.out_to_left);
		} else {
			overridePendingTransition(0, R.anim.out_to_right);
		}
	}

	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.suspend);

		DisplayMetrics metrics = getResources().getDisplayMetrics();

		WindowManager.LayoutParams params = getWindow().getAttributes();
		// The window is sized to the full display, so taps anywhere land on the background view.
		params.width = metrics.widthPixels;
		params.height = metrics.heightPixels;
		getWindow().setAttributes(params);

		findViewById(R.id.background).setOnTouchListener(this);
		circleLayout = (CircleLayout) findViewById(R.id.main_circle_layout);
		backButton = (ImageButton) findViewById(R.id.back_button);
		backButton.setOnTouchListener(this);
		circleLayout.setTapListener(this);
		backgroundLayout = (LinearLayout) findViewById(R.id.suspend_bg);

		// Shortcut views are added first; the CircleLayout's size and place are set afterwards.
		loadShortcuts();

		Intent intent = getIntent();
		// Needs the extra present with at least two entries.
		startPosition = intent.getIntArrayExtra("position");
		// A tap x left of the screen's middle docks the menu to the left edge. Example: with width
		// 1080, x 300 is below 540 and goes left, while x 700 goes right.
		if (startPosition[0] < metrics.widthPixels / 2) {
			startPosition[0] = 0;
			backgroundLayout.setBackgroundResource(R.drawable.floating_bg_big_left);
			backButton.setBackgroundResource(R.drawable.floating_bg_small_left);
			backButton.setX(0);
		} else {
			// The right-side x is screen width minus the background's minimum width, read from the
			// layout's background before it is replaced just below.
			startPosition[0] = metrics.widthPixels
					- backgroundLayout.getBackground().getMinimumWidth();
			backgroundLayout.setBackgroundResource(R.drawable.floating_bg_big_right);
			backButton
					.setBackgroundResource(R.drawable.floating_bg_small_right);
			backButton.setX(metrics.widthPixels
					- backButton.getBackground().getMinimumWidth());
		}
		backgroundLayout.setX(startPosition[0]);
		// Centres the background on the tap y: y 800 with a minimum height of 400 gives 600.
		backgroundLayout.setY(startPosition[1] - backgroundLayout
				.getBackground().getMinimumHeight() / 2);
		backButton
				.setY(startPosition[1] - backButton.getBackground()
						.getMinimumHeight() / 2);

		// The circle is twice the background's width, so half of it lies off screen. Example:
		// width 1080 and background width 300 give x -300 on the left, spanning -300..300, or 780
		// on the right, spanning 780..1380.
		int x = startPosition[0] == 0 ? (-backgroundLayout.getBackground()
				.getMinimumWidth()) : (metrics.widthPixels - backgroundLayout
				.getBackground().getMinimumWidth());
		AbsoluteLayout.LayoutParams circleParams = new AbsoluteLayout.LayoutParams(
				backgroundLayout.getBackground().getMinimumWidth() * 2,
				backgroundLayout.getBackground().getMinimumHeight(), 0, 15);
		circleLayout.setLayoutParams(circleParams);
		circleLayout.setX(x);
		circleLayout.setY(startPosition[1] - backgroundLayout
				.getBackground().getMinimumHeight() / 2);

		if (startPosition[0] == 0) {
			circleLayout.startAnimation(AnimationUtils.loadAnimation(this,
					R.anim.in_from_left1));
		} else {
			circleLayout.startAnimation(AnimationUtils.loadAnimation(this,
					R.anim.in_from_right1));
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onStop() {
		// Sent whenever the menu leaves the foreground, whether through finish or another screen
		// taking over.
		sendBroadcast(new Intent("SET_SUSPENDVIEW_VISIBLE"));

		super.onStop();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Any touch event, including the first down, closes the menu; returning false leaves the
		// event unconsumed.
		finish();
		return false;
	}

}
