/*
 * Relay screen that forwards the position extra to SuspendActivity in a new task and finishes
 * straight away, applying its own enter animation.
 */
package com.alnoto.navigationtool.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alnoto.navigationtool.R;

/**
 * 中转界面：启动悬浮圆盘并设置过渡动画
 * 
 */
@SuppressLint("NewApi")
@SuppressWarnings("deprecation")
public class TempActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent target = new Intent(TempActivity.this, SuspendActivity.class);
		target.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		int[] position = getIntent().getIntArrayExtra("position");
		target.putExtra("position", position);
		startActivity(target);

		// Only an x of exactly 0 picks the slide from the left; any other value slides in from the
		// right.
		if (position[0] == 0) {
			overridePendingTransition(R.anim.in_from_left, 0);
		} else {
			overridePendingTransition(R.anim.in_from_right, 0);
		}

		finish();
	}
}
