/*
 * Stores and reads named web addresses in two SQLite tables, customsites and systemsites. Each row
 * in both tables holds id, name, url, sort and type. Every method builds its own DatabaseHelper on
 * NavigationTool.db, opens the database, does one read or one group of writes, and closes both
 * before it returns, so no connection or cursor is kept between calls. Custom rows come back as
 * one plain list, while loadSystemSites spreads system rows over three static lists in SiteLists
 * according to their type value. The two init methods write fixed rows only when their table reads
 * as empty, so a clear followed by an init puts the fixed rows back.
 */
package com.alnoto.navigationtool.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.alnoto.navigationtool.GlobalApplication;
import com.alnoto.navigationtool.entity.URLData;
import com.alnoto.navigationtool.util.AppLog;
import com.alnoto.navigationtool.util.SiteLists;

import java.util.ArrayList;
import java.util.List;

/**
 * The class has only static methods and no fields. Any state shared between callers lives either
 * in the database file or in the SiteLists lists that loadSystemSites replaces, so different
 * callers see the same rows but never share an open handle.
 */
public class SiteDao {

	/**
	 * Reads every row of customsites with no filter and no ordering, so the list follows whatever
	 * order SQLite returns, and rows of every type value end up in this one list. Each call
	 * returns a new list. The list is empty, not null, when the table has no rows or the query
	 * gives back no cursor.
	 */
	public static List<URLData> loadCustomSites() {
		List<URLData> urlDataList = new ArrayList<URLData>();
		// The helper is given only the application context and the file name; each method in this
		// class builds a fresh helper the same way rather than reusing one.
		DatabaseHelper databaseHelper = new DatabaseHelper(GlobalApplication.getAppContext(), "NavigationTool.db");
		SQLiteDatabase db = databaseHelper.getReadableDatabase();
		// The projection * asks for all columns; positions are then looked up by name below, so
		// the column order in the table does not matter to this method.
		Cursor cursor = db.query("customsites", new String[] { "*" }, null, null, null, null, null);
		if (null != cursor) {
			// With zero rows the lookups and the loop are skipped, and the cursor is still closed
			// below.
			if (cursor.getCount() > 0) {
				// getColumnIndex gives -1 for a column that does not exist, and reading at -1
				// fails, so the table must have all five of these columns whenever it holds any
				// rows.
				int idIndex = cursor.getColumnIndex("id");
				int nameIndex = cursor.getColumnIndex("name");
				int urlIndex = cursor.getColumnIndex("url");
				int sortIndex = cursor.getColumnIndex("sort");
				int typeIndex = cursor.getColumnIndex("type");

				// The cursor starts before the first row, so moveToNext both moves forward and
				// reports whether a row is there; a table of three rows gives exactly three
				// passes.
				while (cursor.moveToNext()) {
					int id = cursor.getInt(idIndex);
					String name = cursor.getString(nameIndex);
					String url = cursor.getString(urlIndex);
					int sort = cursor.getInt(sortIndex);
					int type = cursor.getInt(typeIndex);

					// A new URLData is built for each row and filled from all five columns,
					// including the stored id, which deleteCustomSiteById and updateCustomSite
					// later take as their key.
					URLData urlData = new URLData();
					urlData.setId(id);
					urlData.setName(name);
					urlData.setUrl(url);
					urlData.setSort(sort);
					urlData.setType(type);

					urlDataList.add(urlData);
				}
			}
			// The cursor is closed inside the null check because that is the only branch where one
			// exists; the database and helper below are closed on every path that reaches them.
			cursor.close();
		}
		db.close();
		databaseHelper.close();
		// The URLData objects in the list hold the values read out of the cursor, so the list
		// stays usable after the cursor and database are closed.
		return urlDataList;
	}
	/**
	 * Removes the row whose id equals the given value. An id with no matching row deletes nothing
	 * and raises no error, since the row count returned by db.delete is dropped.
	 */
	public static void deleteCustomSiteById(int id) {
		DatabaseHelper databaseHelper = new DatabaseHelper(GlobalApplication.getAppContext(), "NavigationTool.db");
		SQLiteDatabase db = databaseHelper.getWritableDatabase();
		// The id goes in as a bound argument, turned into text with String.valueOf, so for id 7
		// the argument array is just the string "7".
		db.delete("customsites", "id=?", new String[] { String.valueOf(id)});
		db.close();
		databaseHelper.close();
	}

	/**
	 * Matches rows by content, not by id: every row whose name, url, sort and type all equal those
	 * of urlData is removed, so two identical rows are both deleted, and the id held by urlData
	 * plays no part. urlData itself must be non-null, since its getters are called right away.
	 */
	public static void deleteCustomSiteByData(URLData urlData) {
		DatabaseHelper databaseHelper = new DatabaseHelper(GlobalApplication.getAppContext(), "NavigationTool.db");
		SQLiteDatabase db = databaseHelper.getWritableDatabase();
		// name and url are bound as they are; SQLiteDatabase rejects a null entry in the argument
		// array when binding, so both must be set before this call.
		String name = urlData.getName();
		String url = urlData.getUrl();
		int sort = urlData.getSort();
		int type = urlData.getType();
		// sort and type are sent as text in the same order as the four placeholders; sort -1 and
		// type 1, for example, become "-1" and "1".
		db.delete("customsites", "name=? and url=? and sort=? and type=?", new String[] { name, url, String.valueOf(sort), String.valueOf(type)});
		db.close();
		databaseHelper.close();
	}
	/**
	 * Rewrites only the name and url of the row with the given id; its sort and type keep their
	 * stored values. When no row has that id nothing changes and no error is raised, as the count
	 * returned by db.update is ignored.
	 */
	public static void updateCustomSite(int id, String name, String url) {
		ContentValues contentValues = new ContentValues();
		contentValues.clear();
		// A null name or url is stored as NULL in that column rather than skipped.
		contentValues.put("name", name);
		contentValues.put("url", url);
		DatabaseHelper databaseHelper = new DatabaseHelper(GlobalApplication.getAppContext(), "NavigationTool.db");
		// The values are built before the database is opened, so the writable handle is held only
		// for the single update.
		SQLiteDatabase db = databaseHelper.getWritableDatabase();
		db.update("customsites", contentValues, "id=?", new String[]{String.valueOf(id)});
		db.close();
		databaseHelper.close();
	}
	/**
	 * Deletes every row of customsites, since a null where clause matches all rows. After this
	 * loadCustomSites returns an empty list, and the next initCustomSites call writes its nine
	 * fixed rows back.
	 */
	public static void clearCustomSites() {
		DatabaseHelper databaseHelper = new DatabaseHelper(GlobalApplication.getAppContext(), "NavigationTool.db");
		SQLiteDatabase db = databaseHelper.getWritableDatabase();
		db.delete("customsites", null, null);
		db.close();
		databaseHelper.close();
	}
	
	/**
	 * Writes name, url, sort and type from urlData. The id of urlData is never put: the new
	 * row's id comes from the table and is then set on the object.
	 */
	public static void insertCustomSite(URLData urlData) {
		
		// A new ContentValues is made on each call, so nothing from an earlier insert carries
		// over; the id key is never put, which leaves the row id to the table.
		ContentValues contentValues = new ContentValues();
		contentValues.clear();
		contentValues.put("name", urlData.getName());
		contentValues.put("url", urlData.getUrl());
		contentValues.put("sort", urlData.getSort());
		contentValues.put("type", urlData.getType());
		DatabaseHelper databaseHelper = new DatabaseHelper(GlobalApplication.getAppContext(), "NavigationTool.db");
		SQLiteDatabase db = databaseHelper.getWritableDatabase();
		// db.insert returns the new row id as a long, or -1 when the insert fails; the int cast
		// keeps that value for ids within int range, so a successful insert returning 12 sets id
		// 12 and a failed one sets id -1.
		urlData.setId((int) db.insert("customsites", null, contentValues));
		db.close();
		databaseHelper.close();
		
	}
	/**
	 * Empties systemsites. loadSystemSites then returns false, so the next initSystemSites call
	 * seeds the table again.
	 */
	public static void clearSystemSites() {
		// Uses the same open, delete, close steps as clearCustomSites, only on systemsites. The
		// SiteLists lists are not touched here, so they keep whatever the last loadSystemSites
		// call put in them.
		DatabaseHelper databaseHelper = new DatabaseHelper(GlobalApplication.getAppContext(), "NavigationTool.db");
		SQLiteDatabase db = databaseHelper.getWritableDatabase();
		db.delete("systemsites", null, null);
		db.close();
		databaseHelper.close();
	}
	
	/**
	 * 加载系统网址数据, 按类型(1, 2, 3)分别填充到本地列表中, 表中有数据时返回true
	 * 
	 */
	public static boolean loadSystemSites() {
		// The three static lists are replaced with new empty lists before the query. Any earlier
		// list a caller still holds keeps its old rows, and when the table is empty all three
		// lists stay empty.
		SiteLists.systemSites = new ArrayList<URLData>();
		SiteLists.recentSites = new ArrayList<URLData>();
		SiteLists.favoriteSites = new ArrayList<URLData>();
		DatabaseHelper databaseHelper = new DatabaseHelper(GlobalApplication.getAppContext(), "NavigationTool.db");
		SQLiteDatabase db = databaseHelper.getReadableDatabase();
		// No order is asked for, so each list fills in the order SQLite returns rows; sort is
		// copied into each object but is not used here to order anything.
		Cursor cursor = db.query("systemsites", new String[] { "*" }, null, null, null, null, null);
		boolean hasData = false;
		if (null != cursor) {
			// hasData comes from the row count alone, before any row is split by type, so a table
			// holding only rows of some other type value still makes the method return true.
			if (cursor.getCount() > 0) {
				hasData = true;
				// These are the same column lookups as in loadCustomSites, with the same need for
				// all five columns to exist once the table has rows.
				int idIndex = cursor.getColumnIndex("id");
				int nameIndex = cursor.getColumnIndex("name");
				int urlIndex = cursor.getColumnIndex("url");
				int sortIndex = cursor.getColumnIndex("sort");
				int typeIndex = cursor.getColumnIndex("type");

				while (cursor.moveToNext()) {
					int id = cursor.getInt(idIndex);
					String name = cursor.getString(nameIndex);
					String url = cursor.getString(urlIndex);
					int sort = cursor.getInt(sortIndex);
					int type = cursor.getInt(typeIndex);

					URLData urlData = new URLData();
					urlData.setId(id);
					urlData.setName(name);
					urlData.setUrl(url);
					urlData.setSort(sort);
					urlData.setType(type);

					// The type value picks the target list: 1 goes to systemSites, 2 to
					// recentSites and 3 to favoriteSites. Any other value, such as 0 or 4, is read
					// and then dropped. With the fixed rows from initSystemSites this puts 9 rows
					// in systemSites, 55 in recentSites and 49 in favoriteSites.
					if (1 == type) {
						SiteLists.systemSites.add(urlData);
					} else if (2 == type) {
						SiteLists.recentSites.add(urlData);
					} else if (3 == type) {
						SiteLists.favoriteSites.add(urlData);
					}
				}
			}
			// The cursor is closed only when one was returned; the database and helper are closed
			// on every path that reaches them.
			cursor.close();
		}
		db.close();
		databaseHelper.close();
		
		// A non-empty table gives true here, and initSystemSites relies on that value to decide
		// whether to seed.
		return hasData;
	}
	/**
	 * Fills customsites with nine fixed rows, each with sort -1 and type 1, but only when
	 * loadCustomSites finds no rows. A single existing row is enough to leave the table as it is.
	 * The check reads the whole table through loadCustomSites, which opens and closes its own
	 * connection before this method opens another.
	 */
	public static void initCustomSites() {
		List<URLData> customSites = SiteDao.loadCustomSites();
		// size() is never negative, so this test passes only for an empty list.
		if (customSites.size() <= 0) {
			DatabaseHelper databaseHelper = new DatabaseHelper(GlobalApplication.getAppContext(), "NavigationTool.db");
			SQLiteDatabase db = databaseHelper.getWritableDatabase();
			
			ContentValues contentValues = new ContentValues();
			// On the fresh object this first clear() changes nothing. The clear() calls before
			// each later row are what keep one row's keys from carrying into the next if a row
			// ever leaves a key out.
			contentValues.clear();
			contentValues.put("name", "示例商城");
			contentValues.put("url", "http://m.demo-shop.example/?src=navigation");
			contentValues.put("sort", -1);
			contentValues.put("type", 1);
			// The row id returned by insert is not kept. The ids come from the table and can be
			// read back through loadCustomSites.
			db.insert("customsites", null, contentValues);

			contentValues.clear();
			contentValues.put("name", "百度");
			contentValues.put("url", "http://www.baidu.com");
			contentValues.put("sort", -1);
			contentValues.put("type", 1);
			db.insert("customsites", null, contentValues);

			contentValues.clear();
			contentValues.put("name", "新浪");
			contentValues.put("url", "http://www.sina.com");
			contentValues.put("sort", -1);
			contentValues.put("type", 1);
			db.insert("customsites", null, contentValues);

			contentValues.clear();
			contentValues.put("name", "腾讯");
			contentValues.put("url", "http://www.qq.com");
			contentValues.put("sort", -1);
			contentValues.put("type", 1);
			db.insert("customsites", null, contentValues);

			contentValues.clear();
			contentValues.put("name", "网易");
			contentValues.put("url", "http://www.163.com");
			contentValues.put("sort", -1);
			contentValues.put("type", 1);
			db.insert("customsites", null, contentValues);

			contentValues.clear();
			contentValues.put("name", "优酷");
			contentValues.put("url", "http://www.youku.com");
			contentValues.put("sort", -1);
			contentValues.put("type", 1);
			db.insert("customsites", null, contentValues);

			contentValues.clear();
			contentValues.put("name", "淘宝");
			contentValues.put("url", "http://www.taobao.com");
			contentValues.put("sort", -1);
			contentValues.put("type", 1);
			db.insert("customsites", null, contentValues);

			contentValues.clear();
			contentValues.put("name", "搜狐");
			contentValues.put("url", "http://www.sohu.com");
			contentValues.put("sort", -1);
			contentValues.put("type", 1);
			db.insert("customsites", null, contentValues);

			contentValues.clear();
			contentValues.put("name", "凤凰");
			contentValues.put("url", "http://www.ifeng.com");
			contentValues.put("sort", -1);
			contentValues.put("type", 1);
			db.insert("customsites", null, contentValues);
			
			// The database is closed inside the branch because it is opened only when seeding is
			// needed.
			db.close();
			databaseHelper.close();
		}
	}
	/**
	 * Seeds systemsites with 113 fixed rows when loadSystemSites reports the table empty: 9 rows
	 * of type 1, 55 of type 2 and 49 of type 3. Seeding does not refill the SiteLists lists, which
	 * the check has just emptied. A caller that needs those lists after a first-run seed must call
	 * loadSystemSites again.
	 */
	public static void initSystemSites() {
		// Calling loadSystemSites also rebuilds the SiteLists lists as a side effect; when the
		// table already has rows, that reload is all this method does.
		if (!SiteDao.loadSystemSites()) {
			// AppLog.log is called with a fixed tag and the method name, and only on the seeding
			// path.
			AppLog.log("tag", "initSystemSites()");
			
			DatabaseHelper databaseHelper = new DatabaseHelper(GlobalApplication.getAppContext(), "NavigationTool.db");
			// Writable access is needed for the inserts below. The read in loadSystemSites has
			// already closed its own helper, so only this one connection is open.
			SQLiteDatabase db = databaseHelper.getWritableDatabase();
			
			ContentValues contentValues = new ContentValues();

			// The type 1 rows come first and repeat the same nine names and urls, with sort -1,
			// that initCustomSites writes into customsites.
			contentValues.clear();
			contentValues.put("name", "示例商城");
			contentValues.put("url", "http://m.demo-shop.example/?src=navigation");
			contentValues.put("sort", -1);
			contentValues.put("type", 1);
			db.insert("systemsites", null, contentValues);

			contentValues.clear();
			contentValues.put("name", "百度");
			contentValues.put("url", "http://www.baidu.com");
			contentValues.put("sort", -1);
			contentValues.put("type", 1);
			db.insert("systemsites", null, contentValues);

			contentValues.clear();
			contentValues.put("name", "新浪");
			contentValues.put("url", "http://www.sina.com");
			contentValues.put("sort", -1);
			contentValues.put("type", 1);
			db.insert("systemsites", null, contentValues);

			contentValues.clear();
			contentValues.put("name", "腾讯");
			contentValues.put("url", "http://www.qq.com");
			contentValues.put("sort", -1);
			contentValues.put("type", 1);
			db.insert("systemsites", null, contentValues);

			contentValues.clear();
			contentValues.put("name", "网易");
			contentValues.put("url", "http://www.163.com");
			contentValues.put("sort", -1);
			contentValues.put("type", 1);
			db.insert("systemsites", null, contentValues);

			contentValues.clear();
			contentValues.put("name", "优酷");
			contentValues.put("url", "http://www.youku.com");
			contentValues.put("sort", -1);
			contentValues.put("type", 1);
			db.insert("systemsites", null, contentValues);

			contentValues.clear();
			contentValues.put("name", "淘宝");
			contentValues.put("url", "http://www.taobao.com");
			contentValues.put("sort", -1);
			contentValues.put("type", 1);
			db.insert("systemsites", null, contentValues);

			contentValues.clear();
			contentValues.put("name", "搜狐");
			contentValues.put("url", "http://www.sohu.com");
			contentValues.put("sort", -1);
			contentValues.put("type", 1);
			db.insert("systemsites", null, contentValues);

			contentValues.clear();
			contentValues.put("name", "凤凰");
			contentValues.put("url", "http://www.ifeng.com");
			contentValues.put("sort", -1);
			contentValues.put("type", 1);
			db.insert("systemsites", null, contentValues);

			// The type 2 rows start here, all with sort -1, laid out as eleven runs of five. Ten
			// runs open with a row whose url is the literal notsystemsites, and every run's
			// opening row is followed by four rows holding web addresses.
			contentValues.clear();
			// loadSystemSites puts this row into recentSites like any other type 2 row; nothing in
			// this class treats the url notsystemsites differently.
			contentValues.put("name", "购物");
			contentValues.put("url", "notsystemsites");
			contentValues.put("sort", -1);
			contentValues.put("type", 2);
			db.insert("systemsites", null, contentValues);

			contentValues.clear();
			contentValues.put("name", "示例商城");
			contentValues.put("url", "http://m.demo-shop.example/");
			contentValues.put("sort", -1);
			contentValues.put("type", 2);
			db.insert("systemsites", null, contentValues);

			contentValues.clear();
			contentValues.put("name", "淘宝");
			contentValues.put("url", "http://m.taobao.com/");
			contentValues.put("sort", -1);
			contentValues.put("type", 2);
			db.insert("systemsites", null, contentValues);

			contentValues.clear();
			contentValues.put("name", "京东");
			contentValues.put("url", "http://m.jd.com/");
			contentValues.put("sort", -1);
			contentValues.put("type", 2);
			db.insert("systemsites", null, contentValues);

			contentValues.clear();
			contentValues.put("name", "团购");
			contentValues.put("url", "http://mtuan.baidu.com/city?z=2&pos=idx&type=cityIcon&next=city");
			contentValues.put("sort", -1);
			contentValues.put("type", 2);
			db.insert("systemsites", null, contentValues);

			contentValues.clear();
			contentValues.put("name", "新闻");
			contentValues.put("url", "notsystemsites");
			contentValues.put("sort", -1);
			contentValues.put("type", 2);
			db.insert("systemsites", null, contentValues);

			contentValues.clear();
			contentValues.put("name", "环球");
			contentValues.put("url", "http://wap.huanqiu.com/");
			contentValues.put("sort", -1);
			contentValues.put("type", 2);
			db.insert("systemsites", null, contentValues);

			contentValues.clear();
			contentValues.put("name", "央视");
			contentValues.put("url", "http://i.m.cctv.com/");
			contentValues.put("sort", -1);
			contentValues.put("type", 2);
			db.insert("systemsites", null, contentValues);

			contentValues.clear();
			contentValues.put("name", "人民");
			contentValues.put("url", "http://m.people.cn/4g/");
			contentValues.put("sort", -1);
			contentValues.put("type", 2);
			db.insert("systemsites", null, contentValues);

			contentValues.clear();
			contentValues.put("name", "新华");
			contentValues.put("url", "http://m.news.cn/");
			contentValues.put("sort", -1);
			contentValues.put("type", 2);
			db.insert("systemsites", null, contentValues);

			contentValues.clear();
			contentValues.put("name", "汽车");
			contentValues.put("url", "notsystemsites");
			contentValues.put("sort", -1);
			contentValues.put("type", 2);
			db.insert("systemsites", null, contentValues);

			contentValues.clear();
			contentValues.put("name", "之家");
			contentValues.put("url", "http://m.autohome.com.cn/?from=hao123");
			contentValues.put("sort", -1);
			contentValues.put("type", 2);
			db.insert("systemsites", null, contentValues);

			contentValues.clear();
			contentValues.put("name", "新浪");
			contentValues.put("url", "http://auto.sina.cn/");
			contentValues.put("sort", -1);
			contentValues.put("type", 2);
			db.insert("systemsites", null, contentValues);

			contentValues.clear();
			contentValues.put("name", "爱卡");
			contentValues.put("url", "http://a.xcar.com.cn/");
			contentValues.put("sort", -1);
			contentValues.put("type", 2);
			db.insert("systemsites", null, contentValues);

			contentValues.clear();
			contentValues.put("name", "易车");
			contentValues.put("url", "http://m.yiche.com/");
			contentValues.put("sort", -1);
			contentValues.put("type", 2);
			db.insert("systemsites", null, contentValues);

			contentValues.clear();
			contentValues.put("name", "视频");
			contentValues.put("url", "");
			contentValues.put("sort", -1);
			contentValues.put("type", 2);
			db.insert("systemsites", null, contentValues);

			contentValues.clear();
			contentValues.put("name", "优酷");
			contentValues.put("url", "http://www.youku.com/");
			contentValues.put("sort", -1);
			contentValues.put("type", 2);
			db.insert("systemsites", null, contentValues);

			contentValues.clear();
			contentValues.put("name", "土豆");
			contentValues.put("url", "http://m.tudou.com/wap/index");
			contentValues.put("sort", -1);
			contentValues.put("type", 2);
			db.insert("systemsites", null, contentValues);

			contentValues.clear();
			contentValues.put("name", "乐视");
			contentValues.put("url", "http://m.letv.com/");
			contentValues.put("sort", -1);
			contentValues.put("type", 2);
			db.insert("systemsites", null, contentValues);

			contentValues.clear();
			contentValues.put("name", "爱奇艺");
			contentValues.put("url", "http://m.iqiyi.com/");
			contentValues.put("sort", -1);
			contentValues.put("type", 2);
			db.insert("systemsites", null, contentValues);

			contentValues.clear();
			contentValues.put("name", "影视");
			contentValues.put("url", "notsystemsites");
			contentValues.put("sort", -1);
			contentValues.put("type", 2);
			db.insert("systemsites", null, contentValues);

			contentValues.clear();
			contentValues.put("name", "电视剧");
			contentValues.put("url",
					"http://m.baidu.com/video?fr=hao123_video&static=android_index.html#channel");
			contentValues.put("sort", -1);
			contentValues.put("type", 2);
			db.insert("systemsites", null, contentValues);

			contentValues.clear();
			contentValues.put("name", "电影");
			contentValues
					.put("url",
							"http://m.baidu.com/video?fr=hao123_video&static=android_index.html#channel/movie");
			contentValues.put("sort", -1);
			contentValues.put("type", 2);
			db.insert("systemsites", null, contentValues);

			contentValues.clear();
			contentValues.put("name", "直播");
			contentValues
					.put("url",
							"http://m.hao123.com/n/v/zhibo?tn=hcpkhdyd&z=2&ver=2_iphone&level=1&pos=ylxx&his=1&title=%E7%9B%B4%E6%92%AD");
			contentValues.put("sort", -1);
			contentValues.put("type", 2);
			db.insert("systemsites", null, contentValues);

			contentValues.clear();
			contentValues.put("name", "综艺");
			contentValues
					.put("url",
							"http://m.baidu.com/video?fr=hao123_video&static=android_index.html#channel/tvshow");
			contentValues.put("sort", -1);
			contentValues.put("type", 2);
			db.insert("systemsites", null, contentValues);

			contentValues.clear();
			contentValues.put("name", "音乐");
			contentValues.put("url", "notsystemsites");
			contentValues.put("sort", -1);
			contentValues.put("type", 2);
			db.insert("systemsites", null, contentValues);

			contentValues.clear();
			contentValues.put("name", "酷狗");
			contentValues.put("url", "http://m.kugou.com/");
			contentValues.put("sort", -1);
			contentValues.put("type", 2);
			db.insert("systemsites", null, contentValues);

			contentValues.clear();
			contentValues.put("name", "QQ音乐");
			contentValues
					.put("url",
							"http://y.3g.qq.com/html?aid=index&sid=Ae5WrEmQPp36BivRShYVavfi&g_f=0&f=");
			contentValues.put("sort", -1);
			contentValues.put("type", 2);
			db.insert("systemsites", null, contentValues);

			contentValues.clear();
			contentValues.put("name", "百度");
			contentValues.put("url", "http://music.baidu.com/");
			contentValues.put("sort", -1);
			contentValues.put("type", 2);
			db.insert("systemsites", null, contentValues);

			contentValues.clear();
			contentValues.put("name", "动听");
			contentValues.put("url", "http://yy.ttpod.com/music/index/CT/2?qd=tt02");
			contentValues.put("sort", -1);
			contentValues.put("type", 2);
			db.insert("systemsites", null, contentValues);

			contentValues.clear();
			contentValues.put("name", "图片");
			contentValues.put("url", "notsystemsites");
			contentValues.put("sort", -1);
			contentValues.put("type", 2);
			db.insert("systemsites", null, contentValues);

			contentValues.clear();
			contentValues.put("name", "女星");
			contentValues
					.put("url",
							"http://m.baidu.com/img#!/search/%E5%A5%B3%E6%98%9F");
			contentValues.put("sort", -1);
			contentValues.put("type", 2);
			db.insert("systemsites", null, contentValues);

			contentValues.clear();
			contentValues.put("name", "辣图");
			contentValues
					.put("url", "http://m.hao123.com/a/tupian/?tagid=meinv_xinggan");
			contentValues.put("sort", -1);
			contentValues.put("type", 2);
			db.insert("systemsites", null, contentValues);

			contentValues.clear();
			contentValues.put("name", "写真");
			contentValues
					.put("url", "http://m.baidu.com/img#!/search/%E5%86%99%E7%9C%9F");
			contentValues.put("sort", -1);
			contentValues.put("type", 2);
			db.insert("systemsites", null, contentValues);

			contentValues.clear();
			contentValues.put("name", "壁纸");
			contentValues
					.put("url",
							"http://wap.baidu.com/img?bd_page_type=1#!/category/%E5%A3%81%E7%BA%B8");
			contentValues.put("sort", -1);
			contentValues.put("type", 2);
			db.insert("systemsites", null, contentValues);

			contentValues.clear();
			contentValues.put("name", "彩票");
			contentValues.put("url", "notsystemsites");
			contentValues.put("sort", -1);
			contentValues.put("type", 2);
			db.insert("systemsites", null, contentValues);

			contentValues.clear();
			contentValues.put("name", "福彩");
			contentValues.put("url", "http://aifucai.com/class.php?id=3");
			contentValues.put("sort", -1);
			contentValues.put("type", 2);
			db.insert("systemsites", null, contentValues);

			contentValues.clear();
			contentValues.put("name", "双色球");
			contentValues.put("url", "http://wcai8.com/index.php?id=143&sid=&st=2");
			contentValues.put("sort", -1);
			contentValues.put("type", 2);
			db.insert("systemsites", null, contentValues);

			contentValues.clear();
			contentValues.put("name", "体彩");
			contentValues
					.put("url",
							"http://m.hao123.com/n/v/caipiao/zucai?z=2&tn=hcpkhdyd&z=2&ver=2_iphone&level=1&pos=gwsh&his=1&title=%E4%BD%93%E5%BD%A");
			contentValues.put("sort", -1);
			contentValues.put("type", 2);
			db.insert("systemsites", null, contentValues);

			contentValues.clear();
			contentValues.put("name", "中彩");
			contentValues.put("url", "http://wap.zhcw.com/");
			contentValues.put("sort", -1);
			contentValues.put("type", 2);
			db.insert("systemsites", null, contentValues);

			contentValues.clear();
			contentValues.put("name", "手机");
			contentValues.put("url", "notsystemsites");
			contentValues.put("sort", -1);
			contentValues.put("type", 2);
			db.insert("systemsites", null, contentValues);

			contentValues.clear();
			contentValues.put("name", "中关村");
			contentValues.put("url", "http://3g.zol.com.cn/");
			contentValues.put("sort", -1);
			contentValues.put("type", 2);
			db.insert("systemsites", null, contentValues);

			contentValues.clear();
			contentValues.put("name", "小米");
			contentValues.put("url", "http://p.www.xiaomi.com/m/zt/130811/index01.html");
			contentValues.put("sort", -1);
			contentValues.put("type", 2);
			db.insert("systemsites", null, contentValues);

			contentValues.clear();
			contentValues.put("name", "报价");
			contentValues
					.put("url",
							"http://mobile.3g.cn/price/xuan/index.AsPx?waped=9&sid=01010F6EDE8");
			contentValues.put("sort", -1);
			contentValues.put("type", 2);
			db.insert("systemsites", null, contentValues);

			contentValues.clear();
			contentValues.put("name", "三星");
			contentValues.put("url",
					"http://m.samsung.com/cn/consumer/mobile-phones/mobile-phones/");
			contentValues.put("sort", -1);
			contentValues.put("type", 2);
			db.insert("systemsites", null, contentValues);

			contentValues.clear();
			contentValues.put("name", "邮箱");
			contentValues.put("url", "notsystemsites");
			contentValues.put("sort", -1);
			contentValues.put("type", 2);
			db.insert("systemsites", null, contentValues);

			contentValues.clear();
			contentValues.put("name", "163");
			contentValues.put("url", "http://smart.mail.163.com/?dv=smart");
			contentValues.put("sort", -1);
			contentValues.put("type", 2);
			db.insert("systemsites", null, contentValues);

			contentValues.clear();
			contentValues.put("name", "126");
			contentValues.put("url", "http://smart.mail.126.com/?dv=smart");
			contentValues.put("sort", -1);
			contentValues.put("type", 2);
			db.insert("systemsites", null, contentValues);

			contentValues.clear();
			contentValues.put("name", "QQ邮箱");
			contentValues.put("url", "http://w.mail.qq.com/");
			contentValues.put("sort", -1);
			contentValues.put("type", 2);
			db.insert("systemsites", null, contentValues);

			contentValues.clear();
			contentValues.put("name", "139");
			contentValues
					.put("url",
							"http://html5.mail.10086.cn/?Adapt-Flag=on#loaded");
			contentValues.put("sort", -1);
			contentValues.put("type", 2);
			db.insert("systemsites", null, contentValues);

			contentValues.clear();
			contentValues.put("name", "交友");
			contentValues.put("url", "notsystemsites");
			contentValues.put("sort", -1);
			contentValues.put("type", 2);
			db.insert("systemsites", null, contentValues);

			contentValues.clear();
			contentValues.put("name", "家园");
			contentValues
					.put("url",
							"http://m.jiayuan.com/?fromwap=1&from=hao1231&type=unknown&ver=3&si=14f246");
			contentValues.put("sort", -1);
			contentValues.put("type", 2);
			db.insert("systemsites", null, contentValues);

			contentValues.clear();
			contentValues.put("name", "百合");
			contentValues.put("url", "http://3g.baihe.com/index/index.html");
			contentValues.put("sort", -1);
			contentValues.put("type", 2);
			db.insert("systemsites", null, contentValues);

			contentValues.clear();
			contentValues.put("name", "珍爱");
			contentValues.put("url", "http://m.zhenai.com");
			contentValues.put("sort", -1);
			contentValues.put("type", 2);
			db.insert("systemsites", null, contentValues);

			contentValues.clear();
			contentValues.put("name", "同城");
			contentValues.put("url", "http://3g.yuehui.163.com/mobile/");
			contentValues.put("sort", -1);
			contentValues.put("type", 2);
			db.insert("systemsites", null, contentValues);

			// The type 3 rows start here, and unlike types 1 and 2 their sort values vary: 12 rows
			// with sort 0, then 9 with 1, 6 with 2, 9 with 3 and 13 with 4, each value in one
			// unbroken run.
			contentValues.clear();
			contentValues.put("name", "酷狗");
			contentValues.put("url", "http://m.kugou.com");
			contentValues.put("sort", 0);
			contentValues.put("type", 3);
			db.insert("systemsites", null, contentValues);

			contentValues.clear();
			contentValues.put("name", "QQ音乐");
			contentValues.put("url", "http://y.3g.qq.com");
			contentValues.put("sort", 0);
			contentValues.put("type", 3);
			db.insert("systemsites", null, contentValues);

			contentValues.clear();
			contentValues.put("name", "4399");
			contentValues.put("url", "http://4399sj.com/wap/");
			contentValues.put("sort", 0);
			contentValues.put("type", 3);
			db.insert("systemsites", null, contentValues);

			contentValues.clear();
			contentValues.put("name", "天涯");
			contentValues.put("url", "http://3g.tianya.cn");
			contentValues.put("sort", 0);
			contentValues.put("type", 3);
			db.insert("systemsites", null, contentValues);

			contentValues.clear();
			contentValues.put("name", "猫扑");
			contentValues.put("url", "http://3g.mop.com");
			contentValues.put("sort", 0);
			contentValues.put("type", 3);
			db.insert("systemsites", null, contentValues);

			contentValues.clear();
			contentValues.put("name", "唯品会");
			contentValues.put("url", "http://m.vipshop.com");
			contentValues.put("sort", 0);
			contentValues.put("type", 3);
			db.insert("systemsites", null, contentValues);

			contentValues.clear();
			contentValues.put("name", "91市场");
			contentValues.put("url", "http://m.91.com");
			contentValues.put("sort", 0);
			contentValues.put("type", 3);
			db.insert("systemsites", null, contentValues);

			contentValues.clear();
			contentValues.put("name", "安卓论坛");
			contentValues.put("url", "http://bbs.hiapk.com");
			contentValues.put("sort", 0);
			contentValues.put("type", 3);
			db.insert("systemsites", null, contentValues);

			contentValues.clear();
			contentValues.put("name", "小米官网");
			contentValues.put("url", "http://m.xiaomi.com");
			contentValues.put("sort", 0);
			contentValues.put("type", 3);
			db.insert("systemsites", null, contentValues);

			contentValues.clear();
			contentValues.put("name", "苹果官网");
			contentValues.put("url", "http://www.apple.com.cn/iphone/");
			contentValues.put("sort", 0);
			contentValues.put("type", 3);
			db.insert("systemsites", null, contentValues);

			contentValues.clear();
			contentValues.put("name", "豆果网");
			contentValues.put("url", "http://m.douguo.com");
			contentValues.put("sort", 0);
			contentValues.put("type", 3);
			db.insert("systemsites", null, contentValues);

			contentValues.clear();
			contentValues.put("name", "女星图片");
			contentValues
					.put("url",
							"http://m.baidu.com/img?tn=bddiriphone&word=1&class=meinvmingxing#pn=1");
			contentValues.put("sort", 0);
			contentValues.put("type", 3);
			db.insert("systemsites", null, contentValues);

			// This is the first row with sort 1. The runs only climb from 0 to 4 and never drop
			// back, so in this seed the insertion order already matches sort order.
			contentValues.clear();
			contentValues.put("name", "潇湘");
			contentValues.put("url", "http://m.xxsy.net");
			contentValues.put("sort", 1);
			contentValues.put("type", 3);
			db.insert("systemsites", null, contentValues);

			contentValues.clear();
			contentValues.put("name", "红袖添香");
			contentValues.put("url", "http://m.hongxiu.com");
			contentValues.put("sort", 1);
			contentValues.put("type", 3);
			db.insert("systemsites", null, contentValues);

			contentValues.clear();
			contentValues.put("name", "多酷书城");
			contentValues.put("url", "http://xs.duoku.com/");
			contentValues.put("sort", 1);
			contentValues.put("type", 3);
			db.insert("systemsites", null, contentValues);

			contentValues.clear();
			contentValues.put("name", "起点");
			contentValues.put("url", "http://qidian.cn");
			contentValues.put("sort", 1);
			contentValues.put("type", 3);
			db.insert("systemsites", null, contentValues);

			contentValues.clear();
			contentValues.put("name", "书旗网");
			contentValues.put("url", "http://m.shuqiread.com");
			contentValues.put("sort", 1);
			contentValues.put("type", 3);
			db.insert("systemsites", null, contentValues);

			contentValues.clear();
			contentValues.put("name", "言情小说");
			contentValues.put("url", "http://w.xs8.cn");
			contentValues.put("sort", 1);
			contentValues.put("type", 3);
			db.insert("systemsites", null, contentValues);

			contentValues.clear();
			contentValues.put("name", "阅读网");
			contentValues.put("url", "http://event.readnovel.com/wap/");
			contentValues.put("sort", 1);
			contentValues.put("type", 3);
			db.insert("systemsites", null, contentValues);

			contentValues.clear();
			contentValues.put("name", "3G书城");
			contentValues.put("url", "http://book.3g.cn/");
			contentValues.put("sort", 1);
			contentValues.put("type", 3);
			db.insert("systemsites", null, contentValues);

			contentValues.clear();
			contentValues.put("name", "纵横网");
			contentValues.put("url", "http://wap.zongheng.com/");
			contentValues.put("sort", 1);
			contentValues.put("type", 3);
			db.insert("systemsites", null, contentValues);

			// The sort 2 run begins here and holds six rows.
			contentValues.clear();
			contentValues.put("name", "爱奇艺");
			contentValues.put("url", "http://m.iqiyi.com");
			contentValues.put("sort", 2);
			contentValues.put("type", 3);
			db.insert("systemsites", null, contentValues);

			contentValues.clear();
			contentValues.put("name", "搜狐视频");
			contentValues.put("url", "http://m.tv.sohu.com");
			contentValues.put("sort", 2);
			contentValues.put("type", 3);
			db.insert("systemsites", null, contentValues);

			contentValues.clear();
			contentValues.put("name", "直播吧");
			contentValues.put("url", "http://m.tv.sohu.com/live/");
			contentValues.put("sort", 2);
			contentValues.put("type", 3);
			db.insert("systemsites", null, contentValues);

			contentValues.clear();
			contentValues.put("name", "乐视");
			contentValues.put("url", "http://so.letv.com");
			contentValues.put("sort", 2);
			contentValues.put("type", 3);
			db.insert("systemsites", null, contentValues);

			contentValues.clear();
			contentValues.put("name", "电影网");
			contentValues.put("url", "http://m1905.cn");
			contentValues.put("sort", 2);
			contentValues.put("type", 3);
			db.insert("systemsites", null, contentValues);

			contentValues.clear();
			contentValues.put("name", "百度视频");
			contentValues.put("url", "http://m.baidu.com/video");
			contentValues.put("sort", 2);
			contentValues.put("type", 3);
			db.insert("systemsites", null, contentValues);

			// The sort 3 run begins here and holds nine rows.
			contentValues.clear();
			contentValues.put("name", "凤凰军事");
			contentValues.put("url", "http://i.ifeng.com/mil/mili");
			contentValues.put("sort", 3);
			contentValues.put("type", 3);
			db.insert("systemsites", null, contentValues);

			contentValues.clear();
			contentValues.put("name", "新浪军事");
			contentValues.put("url", "http://mil.sina.cn");
			contentValues.put("sort", 3);
			contentValues.put("type", 3);
			db.insert("systemsites", null, contentValues);

			contentValues.clear();
			contentValues.put("name", "铁血军事");
			contentValues.put("url", "http://m.tiexue.net/Touch");
			contentValues.put("sort", 3);
			contentValues.put("type", 3);
			db.insert("systemsites", null, contentValues);

			contentValues.clear();
			contentValues.put("name", "参考啊");
			contentValues.put("url", "http://m.cankaoa.com");
			contentValues.put("sort", 3);
			contentValues.put("type", 3);
			db.insert("systemsites", null, contentValues);

			contentValues.clear();
			contentValues.put("name", "环球军事");
			contentValues.put("url", "http://wap.huanqiu.com/pd.html?id=23&v=3");
			contentValues.put("sort", 3);
			contentValues.put("type", 3);
			db.insert("systemsites", null, contentValues);

			contentValues.clear();
			contentValues.put("name", "国际观察");
			contentValues
					.put("url",
							"http://3g.tianya.cn/bbs/list.jsp?idwriter=0&key=0&item=worldlook ");
			contentValues.put("sort", 3);
			contentValues.put("type", 3);
			db.insert("systemsites", null, contentValues);

			contentValues.clear();
			contentValues.put("name", "米尔网");
			contentValues.put("url", "http://wap.miercn.com");
			contentValues.put("sort", 3);
			contentValues.put("type", 3);
			db.insert("systemsites", null, contentValues);

			contentValues.clear();
			contentValues.put("name", "战略网");
			contentValues.put("url", "http://wap.chinaiiss.com");
			contentValues.put("sort", 3);
			contentValues.put("type", 3);
			db.insert("systemsites", null, contentValues);

			contentValues.clear();
			contentValues.put("name", "3G军迷");
			contentValues.put("url", "http://junshi.3g.cn");
			contentValues.put("sort", 3);
			contentValues.put("type", 3);
			db.insert("systemsites", null, contentValues);

			// The sort 4 run begins here and holds the last thirteen rows of the seed.
			contentValues.clear();
			contentValues.put("name", "天气预报");
			contentValues.put("url", "http://wap.weather.com.cn/wap/");
			contentValues.put("sort", 4);
			contentValues.put("type", 3);
			db.insert("systemsites", null, contentValues);

			contentValues.clear();
			contentValues.put("name", "火车查询");
			contentValues
					.put("url",
							"http://touch.qunar.com/h5/train/?bd_source=qunar");
			contentValues.put("sort", 4);
			contentValues.put("type", 3);
			db.insert("systemsites", null, contentValues);

			contentValues.clear();
			contentValues.put("name", "车辆违章");
			contentValues.put("url",
					"http://tools.iask.cn/iask/tools/clwg_index.php?vt=2");
			contentValues.put("sort", 4);
			contentValues.put("type", 3);
			db.insert("systemsites", null, contentValues);

			contentValues.clear();
			contentValues.put("name", "快递查询");
			contentValues.put("url", "http://wap.kuaidi100.com");
			contentValues.put("sort", 4);
			contentValues.put("type", 3);
			db.insert("systemsites", null, contentValues);

			contentValues.clear();
			contentValues.put("name", "机票预订");
			contentValues
					.put("url",
							"http://touch.qunar.com/h5/flight/?startCity=&destCity=&startDate=&backDate=&bd_source=qunar");
			contentValues.put("sort", 4);
			contentValues.put("type", 3);
			db.insert("systemsites", null, contentValues);

			contentValues.clear();
			contentValues.put("name", "58同城");
			contentValues.put("url", "http://wap.58.com");
			contentValues.put("sort", 4);
			contentValues.put("type", 3);
			db.insert("systemsites", null, contentValues);

			contentValues.clear();
			contentValues.put("name", "彩票开奖");
			contentValues
					.put("url",
							"http://m.hao123.com/n/v/caipiao");
			contentValues.put("sort", 4);
			contentValues.put("type", 3);
			db.insert("systemsites", null, contentValues);

			contentValues.clear();
			contentValues.put("name", "周公解梦");
			contentValues.put("url",
					"http://dp.sina.cn/dpool/astro/jm/");
			contentValues.put("sort", 4);
			contentValues.put("type", 3);
			db.insert("systemsites", null, contentValues);

			contentValues.clear();
			contentValues.put("name", "星座运势");
			contentValues
					.put("url", "http://3g.sina.com.cn/3g/ast");
			contentValues.put("sort", 4);
			contentValues.put("type", 3);
			db.insert("systemsites", null, contentValues);

			contentValues.clear();
			// This url matches one already written as a type 2 row; because the type differs,
			// loadSystemSites puts the two rows into different SiteLists lists.
			contentValues.put("name", "163邮箱");
			contentValues.put("url", "http://smart.mail.163.com/?dv=smart");
			contentValues.put("sort", 4);
			contentValues.put("type", 3);
			db.insert("systemsites", null, contentValues);

			contentValues.clear();
			contentValues.put("name", "126邮箱");
			contentValues.put("url", "http://smart.mail.126.com/?dv=smart");
			contentValues.put("sort", 4);
			contentValues.put("type", 3);
			db.insert("systemsites", null, contentValues);

			contentValues.clear();
			contentValues.put("name", "移动营业厅");
			contentValues.put("url", "http://wap.10086.cn/index.jsp");
			contentValues.put("sort", 4);
			contentValues.put("type", 3);
			db.insert("systemsites", null, contentValues);

			contentValues.clear();
			contentValues.put("name", "百度地图");
			contentValues.put("url", "http://map.baidu.com/mobile");
			contentValues.put("sort", 4);
			contentValues.put("type", 3);
			db.insert("systemsites", null, contentValues);
			
			// Closed only after the last insert. No transaction is opened around the inserts, so
			// each one is written as its own statement.
			db.close();
			databaseHelper.close();
		}
	}
}
