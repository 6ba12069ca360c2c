/*
 * Settings screen with a back button, a checkbox for the floating view and a manual update button.
 * The checkbox state is kept in the default shared preferences under openSuspendView, the same key
 * SplashActivity reads at launch. Each change also starts or stops FxService at once. The update
 * button runs an UpdateTask with false as its second argument, while MainActivity passes true.
 */
package com.alnoto.navigationtool.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageButton;

import com.alnoto.navigationtool.GlobalApplication;
import com.alnoto.navigationtool.R;
import com.alnoto.navigationtool.service.FxService;
import com.alnoto.navigationtool.updateversion.UpdateTask;

/**
 * 设置界面
 * 
 */
@SuppressLint("HandlerLeak")
public class SettingActivity extends Activity implements OnClickListener,
		OnCheckedChangeListener {

	ImageButton backButton;
	CheckBox suspendCheckBox;
	Button updateButton;

	SharedPreferences preferences;

	Handler handler = new SettingHandler(this);

	@Override
	public void finish() {
		super.finish();
		// Plays the slide-back pair, the reverse of the one MainActivity uses to open this screen.
		overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean("openSuspendView", isChecked);
		// commit writes synchronously, so the new value is stored before the service is started or
		// stopped.
		editor.commit();

		if (isChecked) {
			Intent intent = new Intent(SettingActivity.this, FxService.class);
			startService(intent);
		} else {
			Intent intent = new Intent(SettingActivity.this, FxService.class);
			stopService(intent);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.ib_setting_back_home:
			finish();
			break;

		case R.id.btn_version_update:
			UpdateTask task = new UpdateTask(this, false);
			task.execute();
			break;

		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		GlobalApplication.getInstance().putActivity("SettingActivity", this);

		backButton = (ImageButton) findViewById(R.id.ib_setting_back_home);
		suspendCheckBox = (CheckBox) findViewById(R.id.cb_open_suspendview);
		updateButton = (Button) findViewById(R.id.btn_version_update);

		preferences = PreferenceManager.getDefaultSharedPreferences(this);

		// Defaults to true when the key is absent, matching SplashActivity. The checked state is
		// restored before the listener is attached, so restoring it neither starts nor stops
		// FxService.
		suspendCheckBox.setChecked(preferences.getBoolean("openSuspendView",
				true));

		backButton.setOnClickListener(this);
		suspendCheckBox.setOnCheckedChangeListener(this);
		updateButton.setOnClickListener(this);

	}

}
