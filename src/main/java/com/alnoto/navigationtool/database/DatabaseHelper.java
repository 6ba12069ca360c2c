/*
 * Creates the SQLite schema for sites. It makes two tables of the same shape (auto-increment id,
 * name, url, sort, type): customsites for user entries and systemsites for built-in ones, in a
 * database file whose name the caller passes.
 */
package com.alnoto.navigationtool.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 创建 customsites(自定义网站) 与 systemsites(系统网站) 两张表
 */
public class DatabaseHelper extends SQLiteOpenHelper {

	private static final int VERSION = 1;

	public DatabaseHelper(Context context, String name) {
		super(context, name, null, VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE customsites (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, url TEXT, sort INTEGER, type INTEGER)");
		db.execSQL("CREATE TABLE systemsites (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, url TEXT, sort INTEGER, type INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Raising VERSION drops both tables and rebuilds them empty, so stored sites are lost, not
		// migrated.
		db.execSQL("DROP TABLE IF EXISTS customsites");
		db.execSQL("DROP TABLE IF EXISTS systemsites");
		onCreate(db);
	}
}
