/*
 * Keeps the launcher activity and the MainActivity controller in static fields, so a test can
 * drive the main screen's lifecycle after start(); each start() overwrites both. rows() lets tests
 * read a list as text by walking each freshly bound row for visible, non-empty button labels.
 */
package com.alnoto.navigationtool;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.alnoto.navigationtool.activity.MainActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app as a user would, with Robolectric as the host: the launcher activity that the
 * manifest's MAIN/LAUNCHER filter names, past its 2 s splash, then the MainActivity it starts.
 * Run alone (see README) it prints what the main screen shows; the tests start the app through it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	public static Activity launcher;
	public static ActivityController<MainActivity> mainController;

	public static MainActivity start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// The launch intent is null when the manifest names no launcher, and start() then fails
		// with NullPointerException.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// setup() takes the launcher through create, start and resume.
		launcher = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
				.setup().get();
		// The paused main looper runs delayed posts only as its clock advances, so 2000 ms lets
		// the launcher's 2 s delay fire and start MainActivity.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		// getNextStartedActivity hands over the exact intent the launcher sent, extras included.
		mainController = Robolectric.buildActivity(MainActivity.class,
				shadowOf(launcher).getNextStartedActivity()).setup();
		return mainController.get();
	}

	/** Runs what is due on the main looper, as the host does between events. */
	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The texts of the shown buttons in each row of a list, as its adapter binds them. */
	public static List<List<String>> rows(ListView list) {
		List<List<String>> rows = new ArrayList<List<String>>();
		ListAdapter adapter = list.getAdapter();
		// getView with a null convertView binds a new row for every position, so rows off screen
		// are counted too.
		for (int i = 0; i < adapter.getCount(); i++) {
			ViewGroup row = (ViewGroup) adapter.getView(i, null, list);
			List<String> texts = new ArrayList<String>();
			collect(row, texts);
			rows.add(texts);
		}
		return rows;
	}

	private static void collect(View view, List<String> texts) {
		if (view instanceof Button) {
			// Hidden buttons and buttons with empty text are skipped, so unused slots in a short
			// last row add nothing.
			if (view.getVisibility() == View.VISIBLE && ((Button) view).getText().length() > 0) {
				texts.add(((Button) view).getText().toString());
			}
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), texts);
			}
		}
	}

	@Test
	public void printMainScreen() throws Exception {
		MainActivity main = start();
		System.out.println("我的网站:");
		for (List<String> row : rows((ListView) main.findViewById(R.id.listView_edit_website))) {
			System.out.println("  " + String.join("  ", row));
		}
		System.out.println("分类:");
		for (List<String> row : rows((ListView) main.findViewById(R.id.listView_website))) {
			System.out.println("  " + String.join("  ", row));
		}
	}
}
