/*
 * Drives the site manager through Robolectric: each test starts the app with AppStart, opens
 * EditWebsiteActivity by clicking the edit entry on the main screen, then works its grid, add
 * fields, category list and dialogs. Every change is checked twice: against
 * SiteDao.loadCustomSites for what was stored, and against the static SiteLists.customSites for
 * what the screens are built from, so a step that updates only one side fails. The tests count on
 * starting from the nine default custom sites in their seeded order. Grid positions are
 * custom-site indexes, which grid turns into a row and a column.
 */
package com.alnoto.navigationtool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.alnoto.navigationtool.activity.EditWebsiteActivity;
import com.alnoto.navigationtool.activity.MainActivity;
import com.alnoto.navigationtool.database.SiteDao;
import com.alnoto.navigationtool.dialog.GlobalDialog;
import com.alnoto.navigationtool.dialog.ModifyWebsiteDialog;
import com.alnoto.navigationtool.entity.URLData;
import com.alnoto.navigationtool.util.SiteLists;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The site manager, opened from the main screen's 编辑 entry. */
@RunWith(RobolectricTestRunner.class)
public class SiteManagerTest {
	/**
	 * Ids of the three cells of a grid row, by column, so a custom site's index % 3 picks its
	 * cell.
	 */
	private static final int[] GRID_BUTTONS = { R.id.btn_edit_website_left,
			R.id.btn_edit_website_middle, R.id.btn_edit_website_right };
	/**
	 * The delete icon of each cell, in the same column order as GRID_BUTTONS.
	 */
	private static final int[] DELETE_ICONS = { R.id.iv_delete_website_left,
			R.id.iv_delete_website_middle, R.id.iv_delete_website_right };

	/**
	 * Replaced on every openManager call, so it and manager always belong to the latest app start.
	 */
	private ActivityController<MainActivity> mainController;
	private EditWebsiteActivity manager;

	/**
	 * Starts the app and opens the manager as a user would, so a second call in one test starts
	 * over with the sites loaded again from the database. With the nine default sites the edit
	 * entry is item 9, so it is clicked in row 3 (9 / 3), column 0 (9 % 3). Robolectric does not
	 * launch the started intent, so it is built here into a set-up activity. The animation check
	 * fails if the click opened the manager without its slide-in.
	 */
	private EditWebsiteActivity openManager() throws Exception {
		MainActivity main = AppStart.start();
		mainController = AppStart.mainController;
		ListView list = (ListView) main.findViewById(R.id.listView_edit_website);
		// 编辑 follows the custom sites, three to a row.
		int edit = SiteLists.customSites.size();
		int[] buttons = { R.id.btn_website_left, R.id.btn_website_middle, R.id.btn_website_right };
		list.getAdapter().getView(edit / 3, null, list).findViewById(buttons[edit % 3]).performClick();
		assertEquals(R.anim.in_from_right, shadowOf(main).getPendingTransitionEnterAnimationResourceId());
		manager = Robolectric.buildActivity(EditWebsiteActivity.class,
				shadowOf(main).getNextStartedActivity()).setup().get();
		return manager;
	}

	/** The view with the given id in the grid's row that holds custom site `index`. */
	private View grid(int index, int[] ids) {
		ListView grid = manager.gridView;
		// A null convertView makes the adapter build a fresh row, so each call reads current data;
		// index 10, for example, is row 3, column 1.
		return grid.getAdapter().getView(index / 3, null, grid).findViewById(ids[index % 3]);
	}

	/**
	 * Read from the database on every call, so the names show what was actually stored, in stored
	 * order.
	 */
	private List<String> storedNames() {
		List<String> names = new ArrayList<String>();
		for (URLData site : SiteDao.loadCustomSites()) {
			names.add(site.getName());
		}
		return names;
	}

	/**
	 * Names from the in-memory list the screens are built from; comparing it with storedNames
	 * catches a change made to one side only.
	 */
	private List<String> listedNames() {
		List<String> names = new ArrayList<String>();
		for (URLData site : SiteLists.customSites) {
			names.add(site.getName());
		}
		return names;
	}

	/**
	 * Sets both fields and presses confirm with no idle step after, unlike click; the callers
	 * check the results straight away.
	 */
	private void add(String name, String url) {
		((EditText) manager.findViewById(R.id.et_website_name)).setText(name);
		((EditText) manager.findViewById(R.id.et_website_url)).setText(url);
		manager.findViewById(R.id.btn_add_website_confirm).performClick();
	}

	/**
	 * Every dialog press in these tests is followed by AppStart.idle before the state is checked.
	 */
	private static void click(Dialog dialog, int id) {
		dialog.findViewById(id).performClick();
		AppStart.idle();
	}

	@Test
	public void editEntryOpensTheManagerAndBackClosesIt() throws Exception {
		// Pressing ib_back_home must both finish the manager and set out_to_right as its exit
		// animation.
		openManager().findViewById(R.id.ib_back_home).performClick();
		assertTrue(manager.isFinishing());
		assertEquals(R.anim.out_to_right, shadowOf(manager).getPendingTransitionExitAnimationResourceId());

		// Robolectric's back press finishes the activity without calling its finish(), so the
		// slide-back animation is seen only through ib_back_home here.
		openManager().onBackPressed();
		assertTrue(manager.isFinishing());
	}

	@Test
	public void addStoresTheSiteShowsItAndClearsTheFields() throws Exception {
		openManager();
		add("示例", "www.example.com");

		// Nine defaults plus one make ten sites, so the new one is index 9 in both lists, and the
		// grid needs four rows of three, ceil(10 / 3).
		assertEquals("示例", storedNames().get(9));
		assertEquals("示例", listedNames().get(9));
		assertEquals(4, manager.gridView.getAdapter().getCount());
		assertEquals("示例", ((Button) grid(9, GRID_BUTTONS)).getText().toString());
		assertEquals("", ((EditText) manager.findViewById(R.id.et_website_name)).getText().toString());
		assertEquals("", ((EditText) manager.findViewById(R.id.et_website_url)).getText().toString());
		assertEquals(manager.getString(R.string.tips_add_website_success), ShadowToast.getTextOfLatestToast());

		// Back on the main screen, onStart rebuilds its list with the new site before 编辑.
		manager.finish();
		mainController.pause().stop().restart().resume();
		AppStart.idle();
		ListView list = (ListView) mainController.get().findViewById(R.id.listView_edit_website);
		// With ten sites the edit entry moves to index 10, the second cell of row 3, beside the
		// new site.
		assertEquals("[示例, 编辑]", AppStart.rows(list).get(3).toString());
	}

	@Test
	public void blankNameOrUrlShakesItsFieldAndAddsNothing() throws Exception {
		openManager();
		EditText name = (EditText) manager.findViewById(R.id.et_website_name);
		EditText url = (EditText) manager.findViewById(R.id.et_website_url);

		// Whitespace alone counts as blank: only the field found blank gets the shake animation,
		// and the other field stays still.
		add("  ", "www.example.com");
		assertNotNull(name.getAnimation());
		assertNull(url.getAnimation());

		// Clearing the name's animation lets the next check see only what the second add started.
		name.clearAnimation();
		add("示例", " ");
		assertNull(name.getAnimation());
		assertNotNull(url.getAnimation());

		// Neither try reached the database, the list or a toast, so a blank field stops the add
		// before anything is stored.
		assertEquals(9, storedNames().size());
		assertEquals(9, SiteLists.customSites.size());
		assertNull(ShadowToast.getTextOfLatestToast());
	}

	/** Native graphics measure the text, so that a label too wide for its view wraps. */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void deleteAsksFirstThenGoesAtOnceWhileTheBoxStaysChecked() throws Exception {
		openManager();
		// Index 1 is the first site that can be deleted, since index 0 has no icon; removing it
		// shifts the site at index 2 down to index 1.
		grid(1, DELETE_ICONS).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof GlobalDialog);
		assertEquals(manager.getString(R.string.tips_confirm_delete),
				((TextView) dialog.findViewById(R.id.tv_dialog_message)).getText().toString());
		CheckBox box = (CheckBox) dialog.findViewById(R.id.cb_dialog);
		// The box starts checked, so confirming with it left alone turns the question off for
		// later deletes.
		assertTrue(box.isChecked());
		assertEquals("不再提示", box.getText().toString());
		// The prompt is wide enough for the box and each button to read on one line.
		AppStart.idle();
		for (int id : new int[] { R.id.cb_dialog, R.id.btn_dialog_cancel, R.id.btn_dialog_confirm }) {
			assertEquals(1, ((TextView) dialog.findViewById(id)).getLineCount());
		}

		click(dialog, R.id.btn_dialog_confirm);
		assertFalse(dialog.isShowing());
		assertFalse(storedNames().contains("百度"));
		assertFalse(listedNames().contains("百度"));
		// The site that was at index 2 now fills index 1.
		assertEquals("新浪", ((Button) grid(1, GRID_BUTTONS)).getText().toString());

		grid(1, DELETE_ICONS).performClick();
		AppStart.idle();
		// With the box kept checked, the second press deletes at once: no new dialog is shown, and
		// the count drops from 8 to 7.
		assertSame(dialog, ShadowDialog.getLatestDialog());
		assertEquals(7, storedNames().size());
		assertFalse(listedNames().contains("新浪"));
	}

	@Test
	public void cancelOrAnUncheckedBoxMakesTheNextDeleteAskAgain() throws Exception {
		openManager();
		grid(1, DELETE_ICONS).performClick();
		Dialog first = ShadowDialog.getLatestDialog();
		// Cancel keeps all nine sites in both lists.
		click(first, R.id.btn_dialog_cancel);
		assertEquals(9, storedNames().size());
		assertEquals(9, SiteLists.customSites.size());

		grid(1, DELETE_ICONS).performClick();
		Dialog second = ShadowDialog.getLatestDialog();
		// A fresh dialog object after a cancel shows the question is asked again.
		assertTrue(second != first);
		((CheckBox) second.findViewById(R.id.cb_dialog)).setChecked(false);
		// With the box unchecked, the confirm still deletes (9 to 8) but leaves the question on
		// for later deletes.
		click(second, R.id.btn_dialog_confirm);
		assertEquals(8, storedNames().size());

		grid(1, DELETE_ICONS).performClick();
		// The third press shows yet another dialog and deletes nothing until it is answered, so
		// the count stays at 8.
		assertTrue(ShadowDialog.getLatestDialog() != second);
		assertEquals(8, storedNames().size());
	}

	@Test
	public void firstSiteHasNoDeleteIconAndOpensNoDialog() throws Exception {
		openManager();
		// Index 0 is fixed: its delete icon is hidden and its button takes no clicks, so neither a
		// delete nor a modify dialog can start from it, while index 1 keeps both.
		assertEquals(View.INVISIBLE, grid(0, DELETE_ICONS).getVisibility());
		assertFalse(grid(0, GRID_BUTTONS).isClickable());
		assertEquals(View.VISIBLE, grid(1, DELETE_ICONS).getVisibility());
		assertTrue(grid(1, GRID_BUTTONS).isClickable());
	}

	@Test
	public void modifySavesNameAndUrlAndCancelChangesNothing() throws Exception {
		openManager();
		// Pressing a site's button, not its icon, opens the modify dialog filled in from that
		// site.
		grid(2, GRID_BUTTONS).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof ModifyWebsiteDialog);
		EditText name = (EditText) dialog.findViewById(R.id.et_modify_name);
		EditText url = (EditText) dialog.findViewById(R.id.et_modify_url);
		assertEquals("新浪", name.getText().toString());
		assertEquals("http://www.sina.com", url.getText().toString());
		name.setText("新浪网");
		url.setText("http://sina.cn");
		// Confirm writes both name and URL to the database at the same index, and the grid shows
		// the new name.
		click(dialog, R.id.btn_modify_confirm);

		assertFalse(dialog.isShowing());
		assertEquals("新浪网", storedNames().get(2));
		assertEquals("http://sina.cn", SiteDao.loadCustomSites().get(2).getUrl());
		assertEquals("新浪网", ((Button) grid(2, GRID_BUTTONS)).getText().toString());

		grid(3, GRID_BUTTONS).performClick();
		dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.et_modify_name)).setText("改名");
		// A field edited and then cancelled must leave both the database and the list as they
		// were.
		click(dialog, R.id.btn_modify_cancel);
		assertFalse(dialog.isShowing());
		assertEquals("腾讯", storedNames().get(3));
		assertEquals("腾讯", listedNames().get(3));
	}

	@Test
	public void siteAddedInTheSameRunIsModifiedAndDeletedByItsOwnId() throws Exception {
		openManager();
		add("甲", "http://a.example");
		add("乙", "http://b.example");

		grid(9, GRID_BUTTONS).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.et_modify_name)).setText("丙");
		click(dialog, R.id.btn_modify_confirm);
		// Renaming index 9 left index 10 untouched in both lists, and deleting 10 below leaves the
		// renamed 9 in place, so each action reaches only the site it was started from, even for
		// sites added in this run.
		assertEquals("丙", storedNames().get(9));
		assertEquals("乙", storedNames().get(10));
		assertEquals("乙", listedNames().get(10));

		grid(10, DELETE_ICONS).performClick();
		click(ShadowDialog.getLatestDialog(), R.id.btn_dialog_confirm);
		assertFalse(storedNames().contains("乙"));
		assertTrue(storedNames().contains("丙"));
	}

	/** The view of category site `slot` (0 to 2) in the first row of category 0. */
	private View pick(int id) {
		ExpandableListView list = (ExpandableListView) manager.findViewById(R.id.expandablelistview_add_website);
		ExpandableListAdapter adapter = list.getExpandableListAdapter();
		// The row is built fresh from the adapter, so its tags and labels show the current
		// selection; its first and second slots hold favoriteSites.get(0) and get(1), as the tests
		// below rely on.
		return adapter.getChildView(0, 0, false, null, list).findViewById(id);
	}

	@Test
	public void pickingACategorySiteAddsItAndPickingAgainRemovesIt() throws Exception {
		openManager();
		ExpandableListView list = (ExpandableListView) manager.findViewById(R.id.expandablelistview_add_website);
		// Five category groups, with group 0 already open, so its rows can be read.
		assertEquals(5, list.getExpandableListAdapter().getGroupCount());
		assertTrue(list.isGroupExpanded(0));
		URLData site = SiteLists.favoriteSites.get(0);
		// The tag of the slot's check view holds the state: "unselected" while the site is not a
		// custom site, "selected" once it is.
		assertEquals("unselected", pick(R.id.cb_child1).getTag());

		pick(R.id.btn_child1).performClick();
		AppStart.idle();
		// One press adds the site to both the in-memory list and the database; the second press
		// below takes it out of both.
		assertTrue(SiteLists.customSites.contains(site));
		assertTrue(SiteDao.loadCustomSites().contains(site));
		assertEquals("selected", pick(R.id.cb_child1).getTag());

		pick(R.id.btn_child1).performClick();
		AppStart.idle();
		assertFalse(SiteLists.customSites.contains(site));
		assertFalse(SiteDao.loadCustomSites().contains(site));
		assertEquals("unselected", pick(R.id.cb_child1).getTag());

		// A full row recycled for the last group's last row, which holds one site, shows and picks
		// nothing beside it.
		ExpandableListAdapter adapter = list.getExpandableListAdapter();
		// Passing a full row of group 0 as convertView makes the adapter reuse it for group 4's
		// last child. That row holds one site, so the second slot's label must be cleared and its
		// button must add nothing, leaving the nine defaults.
		View last = adapter.getChildView(4, 4, true, adapter.getChildView(0, 0, false, null, list), list);
		assertEquals("", ((TextView) last.findViewById(R.id.cb_child2)).getText().toString());
		last.findViewById(R.id.btn_child2).performClick();
		AppStart.idle();
		assertEquals(9, SiteDao.loadCustomSites().size());
	}

	@Test
	public void siteLoadedAgainFromTheDatabaseIsFoundAndRemoved() throws Exception {
		openManager();
		URLData site = SiteLists.favoriteSites.get(1);
		// The second slot of the same first row is favoriteSites.get(1).
		pick(R.id.btn_child2).performClick();
		AppStart.idle();

		// The next start loads the custom sites again from the database, as new objects.
		openManager();
		// The copy loaded again still shows as selected and is removed by the press, so matching a
		// picked site does not depend on it being the very object that was added.
		assertEquals("selected", pick(R.id.cb_child2).getTag());
		pick(R.id.btn_child2).performClick();
		AppStart.idle();
		assertFalse(SiteLists.customSites.contains(site));
		assertEquals(9, SiteDao.loadCustomSites().size());
		assertEquals("unselected", pick(R.id.cb_child2).getTag());
	}

	@Test
	public void restoreAsksThenBringsBackExactlyTheNineDefaults() throws Exception {
		openManager();
		add("甲", "http://a.example");
		grid(1, DELETE_ICONS).performClick();
		click(ShadowDialog.getLatestDialog(), R.id.btn_dialog_confirm);
		// Still nine sites after one add and one delete, but no longer the defaults in content.
		List<String> changed = storedNames();

		manager.findViewById(R.id.btn_resume_default_website).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals(manager.getString(R.string.tips_resume_website),
				((TextView) dialog.findViewById(R.id.tv_dialog_message)).getText().toString());
		click(dialog, R.id.btn_dialog_cancel);
		// Cancel keeps both changes.
		assertEquals(changed, storedNames());

		manager.findViewById(R.id.btn_resume_default_website).performClick();
		click(ShadowDialog.getLatestDialog(), R.id.btn_dialog_confirm);
		// Confirm drops the added site and brings back the deleted one at its old index, in the
		// seeded order, and the grid falls back to three rows.
		assertEquals("[示例商城, 百度, 新浪, 腾讯, 网易, 优酷, 淘宝, 搜狐, 凤凰]", storedNames().toString());
		assertEquals(storedNames(), listedNames());
		assertEquals(3, manager.gridView.getAdapter().getCount());
		assertEquals("百度", ((Button) grid(1, GRID_BUTTONS)).getText().toString());
	}
}
