/*
 * Exercises FxService's floating button and SuspendActivity's shortcut disc end to end.
 * startFloatingButton() starts the app, registers a home-screen app and puts it in front, then
 * builds FxService from the intent the splash started. Button positions are read from the window
 * params that GlobalApplication shares. Touches are dispatched straight to views, and results come
 * from the window manager, drawable resource ids and started intents. stopService() tears the
 * service down after each test.
 */
package com.alnoto.navigationtool;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.alnoto.navigationtool.activity.MainActivity;
import com.alnoto.navigationtool.activity.SuspendActivity;
import com.alnoto.navigationtool.activity.TempActivity;
import com.alnoto.navigationtool.database.SiteDao;
import com.alnoto.navigationtool.entity.URLData;
import com.alnoto.navigationtool.service.FxService;
import com.alnoto.navigationtool.util.SiteLists;
import com.alnoto.navigationtool.views.CircleImageView;
import com.alnoto.navigationtool.views.CircleLayout;
import com.alnoto.navigationtool.views.FloatingImageView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

/** The floating button over the home screen and the shortcut disc. */
@RunWith(RobolectricTestRunner.class)
public class FloatingTest {
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * These are set by startFloatingButton and read by stopService, and they stay null in a test
	 * that fails before the service is built.
	 */
	private ServiceController<FxService> fxController;
	private FxService service;
	private MainActivity main;

	/** The host's part: the home screen app, and which task is in front. */
	private void inFront(String packageName) {
		// Replaces the running-task list with one task whose top activity belongs to packageName;
		// the timer test switches it between the home app and this app.
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.topActivity = new ComponentName(packageName, packageName + ".Top");
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
				.setTasks(Collections.singletonList(task));
	}

	/** Starts the app, then builds the FxService that the splash started, as the host does. */
	private FloatingImageView startFloatingButton() throws Exception {
		main = AppStart.start();
		// Registering an answer for MAIN with CATEGORY_HOME makes com.example.home the home app,
		// the same package that inFront then puts on top.
		ResolveInfo home = new ResolveInfo();
		home.activityInfo = new ActivityInfo();
		home.activityInfo.packageName = "com.example.home";
		home.activityInfo.name = "com.example.home.Home";
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), home);
		inFront("com.example.home");
		// getNextStartedService returns the intent the splash sent, so the splash must have
		// started the service; create, then startCommand with flags 0 and start id 1, brings it
		// up.
		fxController = Robolectric.buildService(FxService.class,
				shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
		service = fxController.get();
		return service.floatView;
	}

	/** Stops the service's timer thread; message 1 first brings back a timer that a tap stopped. */
	@After
	public void stopService() {
		// The guard skips the teardown when no service was built, and idle() lets message 1 run
		// before destroy.
		if (service != null && FxService.instance != null) {
			service.handler.sendEmptyMessage(1);
			AppStart.idle();
			fxController.destroy();
		}
	}

	private static void touch(View view, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	/** A touch at the middle of the view's place on screen, handed to the activity as its window does. */
	private static void touchOnScreen(Activity activity, View view) {
		// getLocationInWindow gives the view's top-left corner in the window, and adding half its
		// size aims at the middle. The activity then routes the event to whichever view lies on
		// top there.
		int[] at = new int[2];
		view.getLocationInWindow(at);
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN,
				at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0);
		activity.dispatchTouchEvent(event);
		event.recycle();
	}

	private static int imageOf(ImageView view) {
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}

	private int screenWidth() {
		// Reads the width stored under screenWidth in default preferences, or 0 if nothing is
		// stored.
		return android.preference.PreferenceManager.getDefaultSharedPreferences(app).getInt("screenWidth", 0);
	}

	@Test
	public void floatingButtonShowsOverHomeAndATapOpensTheDisc() throws Exception {
		FloatingImageView button = startFloatingButton();
		WindowManager windowManager = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
		// The shadowed window manager lists every view added to it, so this shows the button was
		// placed in a window of its own.
		assertTrue(((org.robolectric.shadows.ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow.extract(windowManager)).getViews().contains(button));
		// The button's window uses the very params object that GlobalApplication holds, so the
		// drag test can read positions from it.
		assertSame(GlobalApplication.getInstance().getLayoutParams(), button.getLayoutParams());
		assertEquals(View.GONE, button.getVisibility());

		// The visibility timer first runs after 3 s.
		Thread.sleep(3300);
		// The timer thread runs on real time, hence the sleep; idle() then runs what that thread
		// posted to the main looper.
		AppStart.idle();
		assertEquals(View.VISIBLE, button.getVisibility());

		// Down and up at the same point count as a tap, not a drag.
		touch(button, MotionEvent.ACTION_DOWN, 20, 200);
		touch(button, MotionEvent.ACTION_UP, 20, 200);
		AppStart.idle();
		assertEquals(View.GONE, button.getVisibility());
		assertTrue(main.isFinishing());

		Intent temp = shadowOf(app).getNextStartedActivity();
		assertEquals(TempActivity.class.getName(), temp.getComponent().getClassName());
		int[] position = temp.getIntArrayExtra("position");
		// The tap's position travels on as an int array extra, and its x here is 0.
		assertEquals(0, position[0]);
		// TempActivity only relays: it starts SuspendActivity with the same position and then
		// finishes.
		TempActivity relay = Robolectric.buildActivity(TempActivity.class, temp).setup().get();
		Intent disc = shadowOf(relay).getNextStartedActivity();
		assertEquals(SuspendActivity.class.getName(), disc.getComponent().getClassName());
		assertArrayEquals(position, disc.getIntArrayExtra("position"));
		assertTrue(relay.isFinishing());

		// Stopped while the tap has its timer cancelled, the service still takes the button away.
		fxController.destroy();
		assertFalse(((org.robolectric.shadows.ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow.extract(windowManager)).getViews().contains(button));
	}

	@Test
	public void timerShowsTheButtonOnlyWhileTheHomeScreenIsInFront() throws Exception {
		FloatingImageView button = startFloatingButton();
		// Sending message 0 by hand runs one timer tick at once, without waiting on the timer
		// thread.
		service.handler.sendEmptyMessage(0);
		AppStart.idle();
		assertEquals(View.VISIBLE, button.getVisibility());

		// With this app's own task in front, the same tick hides the button.
		inFront(app.getPackageName());
		service.handler.sendEmptyMessage(0);
		AppStart.idle();
		assertEquals(View.GONE, button.getVisibility());
	}

	@Test
	public void dragMovesTheButtonAndReleaseSnapsItToTheNearerSide() throws Exception {
		FloatingImageView button = startFloatingButton();
		WindowManager.LayoutParams params = GlobalApplication.getInstance().getLayoutParams();
		int width = screenWidth();

		// Moving from x 10 to width - 50 shifts the window x by that distance, width - 60, and
		// shows the moving image; releasing on the right half then snaps x to width and shows the
		// right-docked image.
		touch(button, MotionEvent.ACTION_DOWN, 10, 100);
		touch(button, MotionEvent.ACTION_MOVE, width - 50, 150);
		assertEquals(width - 60, params.x);
		assertEquals(R.drawable.floating_add_move, imageOf(button));
		touch(button, MotionEvent.ACTION_UP, width - 50, 150);
		assertEquals(width, params.x);
		assertEquals(R.drawable.floating_add_right, imageOf(button));

		touch(button, MotionEvent.ACTION_DOWN, width - 50, 150);
		// This drag ends at width/2 - 10, just left of the middle, so the release snaps x to 0 and
		// shows the left-docked image.
		touch(button, MotionEvent.ACTION_MOVE, width / 2 - 10, 300);
		touch(button, MotionEvent.ACTION_UP, width / 2 - 10, 300);
		assertEquals(0, params.x);
		assertEquals(R.drawable.floating_add_left, imageOf(button));
		// A drag is no tap: the button stays and no disc opens.
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	private ActivityController<SuspendActivity> openDisc(int x, int y) {
		// Builds the disc directly with the position extra that TempActivity passes, then idles to
		// run what setup posted.
		Intent intent = new Intent(app, SuspendActivity.class).putExtra("position", new int[] { x, y });
		ActivityController<SuspendActivity> controller = Robolectric.buildActivity(SuspendActivity.class, intent).setup();
		AppStart.idle();
		return controller;
	}

	private static CircleImageView shortcut(SuspendActivity disc, int index) {
		return (CircleImageView) ((CircleLayout) disc.findViewById(R.id.main_circle_layout)).getChildAt(index);
	}

	@Test
	public void discShowsTheShortcutsTurnsOpensOneAndShowsTheButtonAgainWhenLeft() throws Exception {
		FloatingImageView button = startFloatingButton();
		// The tap first hides the button, so the last step can see it come back.
		touch(button, MotionEvent.ACTION_DOWN, 20, 200);
		touch(button, MotionEvent.ACTION_UP, 20, 200);
		AppStart.idle();
		ActivityController<SuspendActivity> controller = openDisc(0, 200);
		SuspendActivity disc = controller.get();
		CircleLayout circle = (CircleLayout) disc.findViewById(R.id.main_circle_layout);

		// The nine shortcuts are the custom sites in order, starting with 示例商城 and 百度.
		assertEquals(9, circle.getChildCount());
		assertEquals("示例商城", shortcut(disc, 0).getTitle());
		assertEquals("百度", shortcut(disc, 1).getTitle());
		assertEquals(R.drawable.circle_baidu, imageOf((ImageView) shortcut(disc, 1).findViewById(R.id.image)));
		// The start angle in the suspend layout reaches the view through its styleable attributes.
		assertEquals(270f, shortcut(disc, 0).getAngle(), 0.01f);

		CircleImageView baidu = shortcut(disc, 1);
		int left = baidu.getLeft();
		int top = baidu.getTop();
		// A vertical drag near the circle's right edge, from 60 px below its middle to 60 px above
		// it, turns the circle: 百度 moves and the disc stays open.
		touch(circle, MotionEvent.ACTION_DOWN, circle.getWidth() - 5, circle.getHeight() / 2 + 60);
		touch(circle, MotionEvent.ACTION_MOVE, circle.getWidth() - 5, circle.getHeight() / 2 - 60);
		touch(circle, MotionEvent.ACTION_UP, circle.getWidth() - 5, circle.getHeight() / 2 - 60);
		assertTrue(baidu.getLeft() != left || baidu.getTop() != top);
		assertFalse(disc.isFinishing());

		// Aiming 5 px inside 百度's top-left corner, read after the turn, hits the shortcut at its
		// new place.
		touch(circle, MotionEvent.ACTION_DOWN, baidu.getLeft() + 5, baidu.getTop() + 5);
		touch(circle, MotionEvent.ACTION_UP, baidu.getLeft() + 5, baidu.getTop() + 5);
		Intent opened = shadowOf(disc).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals("http://www.baidu.com", opened.getDataString());
		assertTrue(disc.isFinishing());

		// Pausing and stopping the disc, then idling, is enough to bring the button back.
		controller.pause().stop();
		AppStart.idle();
		assertEquals(View.VISIBLE, button.getVisibility());
	}

	@Test
	public void discDocksAtTheSideOfTheTouch() throws Exception {
		startFloatingButton();
		int width = screenWidth();
		// x = width/2 - 1 is the last left-side value and width/2 the first right-side one; with
		// width 480, 239 docks left and 240 docks right.
		SuspendActivity left = openDisc(width / 2 - 1, 200).get();
		assertEquals(0f, left.findViewById(R.id.suspend_bg).getX(), 0.01f);
		assertEquals(R.drawable.floating_bg_small_left,
				shadowOf(left.findViewById(R.id.back_button).getBackground()).getCreatedFromResId());

		SuspendActivity right = openDisc(width / 2, 200).get();
		View panel = right.findViewById(R.id.suspend_bg);
		// On the right, the panel's x is the screen width minus its background's minimum width,
		// which puts its right edge at the screen edge.
		assertEquals(width - panel.getBackground().getMinimumWidth(), panel.getX(), 0.01f);
		assertEquals(R.drawable.floating_bg_small_right,
				shadowOf(right.findViewById(R.id.back_button).getBackground()).getCreatedFromResId());
	}

	@Test
	public void tapBesideEveryShortcutOpensNothingAndTheBackgroundOrBackButtonCloses() throws Exception {
		startFloatingButton();
		SuspendActivity disc = openDisc(0, 200).get();
		CircleLayout circle = (CircleLayout) disc.findViewById(R.id.main_circle_layout);
		// The circle's centre holds no shortcut, so the tap neither opens a site nor closes the
		// disc.
		touch(circle, MotionEvent.ACTION_DOWN, circle.getWidth() / 2, circle.getHeight() / 2);
		touch(circle, MotionEvent.ACTION_UP, circle.getWidth() / 2, circle.getHeight() / 2);
		assertNull(shadowOf(disc).getNextStartedActivity());
		assertFalse(disc.isFinishing());

		touch(disc.findViewById(R.id.background), MotionEvent.ACTION_DOWN, 300, 10);
		assertTrue(disc.isFinishing());
		// The back button lies over the disc: a touch at its place on screen reaches it, on each side.
		SuspendActivity left = openDisc(0, 200).get();
		touchOnScreen(left, left.findViewById(R.id.back_button));
		assertTrue(left.isFinishing());
		// The exit animation follows the side: out_to_left for x 0 and out_to_right for
		// screenWidth() - 1.
		assertEquals(R.anim.out_to_left, shadowOf(left).getPendingTransitionExitAnimationResourceId());
		SuspendActivity right = openDisc(screenWidth() - 1, 200).get();
		touchOnScreen(right, right.findViewById(R.id.back_button));
		assertTrue(right.isFinishing());
		assertEquals(R.anim.out_to_right, shadowOf(right).getPendingTransitionExitAnimationResourceId());
	}

	@Test
	public void withFewerThanNineSitesTheCategorySitesFillTheDisc() throws Exception {
		startFloatingButton();
		// Deleting index 8 before index 7 keeps index 7 on the same site, since the list is loaded
		// again for each delete; seven of the nine defaults remain.
		SiteDao.deleteCustomSiteById(SiteDao.loadCustomSites().get(8).getId());
		SiteDao.deleteCustomSiteById(SiteDao.loadCustomSites().get(7).getId());
		SuspendActivity disc = openDisc(0, 200).get();
		List<String> titles = new ArrayList<String>();
		for (int i = 0; i < 9; i++) {
			titles.add(shortcut(disc, i).getTitle());
		}
		// The two free places take category sites, 购物 and 淘宝. The URL check below shows that the
		// second 淘宝 is a separate entry from the custom one, not a merged duplicate.
		assertEquals("[示例商城, 百度, 新浪, 腾讯, 网易, 优酷, 淘宝, 购物, 淘宝]", titles.toString());
		assertNotEquals(shortcut(disc, 6).getUrl(), shortcut(disc, 8).getUrl());

		// A process that the system starts again for the floating button holds no category sites.
		SiteLists.recentSites = new ArrayList<URLData>();
		disc = openDisc(0, 200).get();
		CircleLayout circle = (CircleLayout) disc.findViewById(R.id.main_circle_layout);
		assertEquals(7, circle.getChildCount());
		// Seven shortcuts keep their places through another layout pass and a drag there and back.
		List<String> places = places(circle);
		circle.requestLayout();
		// idleFor moves the looper clock so that the requested layout pass runs.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(places, places(circle));
		int x = circle.getWidth() - 5;
		int y = circle.getHeight() / 2;
		// The drag goes 120 px up and back down to its start before the release.
		touch(circle, MotionEvent.ACTION_DOWN, x, y + 60);
		touch(circle, MotionEvent.ACTION_MOVE, x, y - 60);
		touch(circle, MotionEvent.ACTION_MOVE, x, y + 60);
		touch(circle, MotionEvent.ACTION_UP, x, y + 60);
		assertEquals(places, places(circle));
	}

	private static List<String> places(CircleLayout circle) {
		List<String> places = new ArrayList<String>();
		for (int i = 0; i < circle.getChildCount(); i++) {
			// Each entry is left,top in pixels, so equal lists mean every child sits exactly where
			// it did.
			places.add(circle.getChildAt(i).getLeft() + "," + circle.getChildAt(i).getTop());
		}
		return places;
	}
}
