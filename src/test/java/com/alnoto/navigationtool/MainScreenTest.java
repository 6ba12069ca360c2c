/*
 * Checks the main screen after starting the app through AppStart. It covers what the two lists and
 * the clock show, what taps on site buttons open, and how the settings check box stores the
 * floating-button choice and starts or stops FxService. It also covers the two-press exit. Lists
 * are read through their adapters with AppStart.rows and through their laid-out children; intents,
 * toasts, preferences and the process kill are read from Robolectric shadows.
 */
package com.alnoto.navigationtool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;

import com.alnoto.navigationtool.activity.MainActivity;
import com.alnoto.navigationtool.activity.SettingActivity;
import com.alnoto.navigationtool.database.SiteDao;
import com.alnoto.navigationtool.entity.URLData;
import com.alnoto.navigationtool.service.FxService;
import com.alnoto.navigationtool.util.SiteLists;
import com.alnoto.navigationtool.views.CustomDigitalClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

/** The main screen, opening sites, settings and exit. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	/**
	 * Walks the tree depth-first, adds the root too when it matches, and returns the same list it
	 * was given.
	 */
	private static List<View> findAll(View view, Class<?> type, List<View> found) {
		if (type.isInstance(view)) {
			found.add(view);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				findAll(((ViewGroup) view).getChildAt(i), type, found);
			}
		}
		return found;
	}

	private static int iconOf(View button) {
		// Index 0 of the compound drawables is the left one, where the site icon sits.
		return shadowOf(((Button) button).getCompoundDrawables()[0]).getCreatedFromResId();
	}

	@Test
	public void mainScreenShowsTheSitesTheCategoryRowsAndTheDate() throws Exception {
		MainActivity main = AppStart.start();
		AppStart.idle();
		ListView sites = (ListView) main.findViewById(R.id.listView_edit_website);
		ListView categories = (ListView) main.findViewById(R.id.listView_website);

		// Nine default sites fill three rows of three, and the 编辑 entry takes a fourth row on its
		// own.
		assertEquals("[[示例商城, 百度, 新浪], [腾讯, 网易, 优酷], [淘宝, 搜狐, 凤凰], [编辑]]",
				AppStart.rows(sites).toString());
		List<List<String>> rows = AppStart.rows(categories);
		assertEquals(11, rows.size());
		// Each category row is its title followed by four sites.
		assertEquals("[购物, 示例商城, 淘宝, 京东, 团购]", rows.get(0).toString());
		assertEquals("[交友, 家园, 百合, 珍爱, 同城]", rows.get(10).toString());

		// Every row is laid out, since each list is as tall as its rows.
		assertEquals(4, sites.getChildCount());
		assertEquals(11, categories.getChildCount());
		View firstRow = sites.getChildAt(0);
		assertEquals(R.drawable.icon_default, iconOf(firstRow.findViewById(R.id.btn_website_left)));
		assertEquals(R.drawable.icon_baidu, iconOf(firstRow.findViewById(R.id.btn_website_middle)));
		assertEquals(R.drawable.icon_sina, iconOf(firstRow.findViewById(R.id.btn_website_right)));
		// The 编辑 entry carries the add icon.
		assertEquals(R.drawable.icon_add, iconOf(sites.getChildAt(3).findViewById(R.id.btn_website_left)));

		List<View> clocks = findAll(main.getWindow().getDecorView(), CustomDigitalClock.class, new ArrayList<View>());
		assertEquals(1, clocks.size());
		CustomDigitalClock clock = (CustomDigitalClock) clocks.get(0);
		// The clock shows month, day and weekday in this pattern, formatted here for the current
		// moment.
		assertEquals(DateFormat.format("MM月dd日 EEEE", Calendar.getInstance()).toString(),
				clock.getText().toString());

		// Closed, the screen's clock ticks no more and leaves no observer with the resolver.
		AppStart.mainController.pause().stop().destroy();
		// Clearing the text first means that any tick during the next 2 s would write the date
		// back.
		clock.setText("");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals("", clock.getText().toString());
		assertTrue(shadowOf(main.getContentResolver()).getContentObservers(Settings.System.CONTENT_URI).isEmpty());
	}

	/** Native graphics measure the text, so that names such as 示例商城 wrap in their buttons. */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void everyRowShowsWholeWhereNamesWrapOntoTwoLines() throws Exception {
		// Two more sites, one with a long name, make eleven, so the edit list holds four rows and
		// its last row holds two sites and 编辑.
		SiteDao.insertCustomSite(new URLData("海洋天气预报", "www.example.com", -1, 0));
		SiteDao.insertCustomSite(new URLData("示例", "www.example.org", -1, 0));
		MainActivity main = AppStart.start();
		AppStart.idle();
		for (int id : new int[] { R.id.listView_edit_website, R.id.listView_website }) {
			ListView list = (ListView) main.findViewById(id);
			// Every row has a laid-out child and the last one ends within the list, so
			// setListViewHeight counted the wrapped rows at full height.
			assertEquals(list.getAdapter().getCount(), list.getChildCount());
			assertTrue(list.getChildAt(list.getChildCount() - 1).getBottom() <= list.getHeight());
		}
	}

	@Test
	public void tappingASiteOpensItsUrlAndACategoryTitleOpensNothing() throws Exception {
		MainActivity main = AppStart.start();
		AppStart.idle();
		ListView sites = (ListView) main.findViewById(R.id.listView_edit_website);
		ListView categories = (ListView) main.findViewById(R.id.listView_website);

		// Row 0's middle button is 百度.
		sites.getChildAt(0).findViewById(R.id.btn_website_middle).performClick();
		Intent opened = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals("http://www.baidu.com", opened.getDataString());

		View row = categories.getChildAt(0);
		row.findViewById(R.id.btn_website3).performClick();
		// Only the first 20 characters are compared, so the rest of the address after the host is
		// ignored.
		assertEquals("http://m.taobao.com/", shadowOf(main).getNextStartedActivity().getDataString().substring(0, 20));

		// performClick returns false when no click listener is set, so the category title opens
		// nothing.
		assertFalse(row.findViewById(R.id.btn_website1).performClick());
		assertNull(shadowOf(main).getNextStartedActivity());

		// A full row recycled for the last row, which holds only 编辑, shows and opens nothing beside it.
		View last = sites.getAdapter().getView(3, sites.getAdapter().getView(0, null, sites), sites);
		// Row 0's view was passed as convertView, so the adapter reused it for row 3, and its
		// middle button must come back empty.
		Button middle = (Button) last.findViewById(R.id.btn_website_middle);
		assertEquals("", middle.getText().toString());
		assertNull(middle.getCompoundDrawables()[0]);
		assertFalse(middle.performClick());
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void urlWithoutSchemeGetsHttpBeforeIt() throws Exception {
		SiteLists.customSites = new ArrayList<URLData>();
		MainActivity main = AppStart.start();
		SiteLists.customSites.add(new URLData("示例", "www.example.com", -1, 0));
		// The lifecycle round trip makes the screen bind the list again, now with the added site.
		AppStart.mainController.pause().stop().restart().resume();
		AppStart.idle();

		ListView sites = (ListView) main.findViewById(R.id.listView_edit_website);
		// After the nine default sites, the added one is at index 9, which is the left button of
		// row 3.
		sites.getAdapter().getView(3, null, sites).findViewById(R.id.btn_website_left).performClick();
		assertEquals("http://www.example.com", shadowOf(main).getNextStartedActivity().getDataString());
	}

	@Test
	public void settingsStoreTheFloatingButtonChoiceAndStartOrStopItsService() throws Exception {
		MainActivity main = AppStart.start();
		Application app = RuntimeEnvironment.getApplication();
		// The splash already started FxService, and clearing that record leaves only the start the
		// check box causes.
		shadowOf(app).clearStartedServices();
		main.findViewById(R.id.iv_setting).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(SettingActivity.class.getName(), intent.getComponent().getClassName());
		SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();

		CheckBox box = (CheckBox) settings.findViewById(R.id.cb_open_suspendview);
		assertTrue(box.isChecked());
		// Each click flips the box, writes openSuspendView, and stops or starts FxService to
		// match.
		box.performClick();
		assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("openSuspendView", true));
		assertEquals(FxService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
		box.performClick();
		assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("openSuspendView", false));
		assertEquals(FxService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

		settings.findViewById(R.id.ib_setting_back_home).performClick();
		assertTrue(settings.isFinishing());
	}

	@Test
	public void secondKeyWithinTwoSecondsOfBackEndsTheApp() throws Exception {
		MainActivity main = AppStart.start();
		// The first back press arms a two-second window and only warns with a toast.
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(main.getString(R.string.tips_exit_app), ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());

		// Any key inside the window ends the app, MENU included: the activity finishes and the
		// process is killed.
		main.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		assertTrue(main.isFinishing());
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}

	@Test
	public void keyAfterTheTwoSecondWindowOnlyWarnsAgain() throws Exception {
		MainActivity main = AppStart.start();
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// The window is read from System.currentTimeMillis(), which the host's clock does not move.
		Thread.sleep(2100);
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertFalse(main.isFinishing());
		// There are two toasts because the late press warned again instead of exiting.
		assertEquals(2, ShadowToast.shownToastCount());

		// That second press armed the window again.
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(main.isFinishing());
	}
}
