/*
 * Keeps process-wide state. On creation it records itself and its base context in static fields,
 * builds an empty activity map, opens and closes a writable database named NavigationTool.db, then
 * has SiteDao initialise custom sites followed by system sites. Activities are registered under a
 * string name in a HashMap and can later be finished one by name or all at once, which also drops
 * them from the map. It also holds one externally set FxService reference and one shared
 * WindowManager.LayoutParams object; the static getters return null until onCreate has run.
 */
package com.alnoto.navigationtool;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.WindowManager;

import com.alnoto.navigationtool.database.DatabaseHelper;
import com.alnoto.navigationtool.database.SiteDao;
import com.alnoto.navigationtool.service.FxService;

import java.util.HashMap;
import java.util.Map;

public class GlobalApplication extends Application {

	// single instance
	private static GlobalApplication instance;

	// store all activities that may be finished
	private Map<String, Activity> activities;
	/**
	 * Created once per instance; getLayoutParams hands out this same object, so changes made by
	 * one caller are seen by every other.
	 */
	private WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
	// application context
	private static Context appContext;
	// instance of FxService
	private FxService fxService;

	public FxService getFxService() {
		return fxService;
	}

	public static Context getAppContext() {
		return appContext;
	}

	public static GlobalApplication getInstance() {
		return instance;
	}

	/**
	 * Returns null both when the map does not exist yet and when the name was never stored or has
	 * already been finished.
	 */
	public Activity getActivity(String activityName) {
		if (activities != null && activities.containsKey(activityName)) {
			return activities.get(activityName);
		}
		return null;
	}

	public WindowManager.LayoutParams getLayoutParams() {
		return layoutParams;
	}

	public void setFxService(FxService fxService) {
		this.fxService = fxService;
	}

	/**
	 * store the specified activity
	 */
	public void putActivity(String activityName, Activity activity) {
		// Built on demand so registration does not fail on a null map.
		if (activities == null) {
			activities = new HashMap<String, Activity>();
		}
		// Storing under a name already present replaces the old activity without finishing it.
		activities.put(activityName, activity);
	}

	/**
	 * finish and remove the specified activity
	 */
	public void finishActivity(String activityName) {
		if (activities != null && activities.containsKey(activityName)) {
			Activity activity = activities.get(activityName);
			// The activity is finished before its entry is removed; unknown names are ignored.
			activity.finish();
			activities.remove(activityName);
		}
	}

	/**
	 * finish all saved activity
	 */
	public void finishAllActivities() {
		if (activities == null || activities.isEmpty()) {
			return;
		}
		// Finishing every activity first and clearing the map afterwards avoids changing the map
		// while its values are being iterated.
		for (Activity value : activities.values()) {
			value.finish();
		}
		activities.clear();
	}

	@Override
	public void onCreate() {
		// Both statics are set before the database and SiteDao work below, so any code reached
		// from there already sees them.
		appContext = getBaseContext();
		instance = this;
		// Replaces any existing map with an empty one, discarding activities stored earlier.
		activities = new HashMap<String, Activity>();
		// make sure the db file is generated
		DatabaseHelper dbHelper = new DatabaseHelper(this,
				"NavigationTool.db");
		// getWritableDatabase forces the database to be opened or created; the handle is closed
		// straight away.
		dbHelper.getWritableDatabase().close();
		// Custom sites are initialised before system sites.
		SiteDao.initCustomSites();
		SiteDao.initSystemSites();

		super.onCreate();
	}

}
