/*
 * Checks what a cold start through AppStart leaves behind: the database seeded with the nine
 * default custom sites in order, the static site lists filled to their sizes, and the main screen
 * opened by a launcher that then finishes. It also checks that FxService was started and that the
 * screen width was saved to the default preferences.
 */
package com.alnoto.navigationtool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;

import com.alnoto.navigationtool.activity.MainActivity;
import com.alnoto.navigationtool.database.SiteDao;
import com.alnoto.navigationtool.entity.URLData;
import com.alnoto.navigationtool.service.FxService;
import com.alnoto.navigationtool.util.SiteLists;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launcher activity under GlobalApplication, past its 2 s splash. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launcherSeedsTheDatabaseLoadsTheSitesAndOpensTheMainScreen() throws Exception {
		MainActivity main = AppStart.start();

		List<String> names = new ArrayList<String>();
		for (URLData site : SiteDao.loadCustomSites()) {
			names.add(site.getName());
		}
		assertEquals(Arrays.asList("示例商城", "百度", "新浪", "腾讯", "网易", "优酷", "淘宝", "搜狐", "凤凰"), names);
		assertEquals(9, SiteLists.systemSites.size());
		assertEquals(55, SiteLists.recentSites.size());
		assertEquals(49, SiteLists.favoriteSites.size());
		assertEquals(9, SiteLists.customSites.size());

		assertEquals(MainActivity.class.getName(), main.getIntent().getComponent().getClassName());
		assertTrue(AppStart.launcher.isFinishing());
		assertEquals(FxService.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
				.getNextStartedService().getComponent().getClassName());
		// 0 is the fallback for a missing key, so a positive value shows the start measured and
		// stored a width.
		assertTrue(PreferenceManager.getDefaultSharedPreferences(main).getInt("screenWidth", 0) > 0);
	}
}
