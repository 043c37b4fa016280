package com.melnenix.chankayniti.handler;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The Class DatabaseHelper: opens "database2.db", the bundled database that HomeActivity copies
 * from the assets on first start, and creates the app's tables where they are missing.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

	/**
	 * Must match the name of the file HomeActivity copies from the assets.
	 */
	public static final String DATABASE_NAME = "database2.db";
	private static final int DATABASE_VERSION = 1;

	public DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	/**
	 * IF NOT EXISTS leaves tables that already exist untouched, such as those in the bundled file,
	 * together with their rows.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		// Read and bookmark flags are kept as the strings "0"/"1", as Quote and Bookmark hold them.
		db.execSQL("CREATE TABLE IF NOT EXISTS quote (id INTEGER PRIMARY KEY, short_quote TEXT, quote TEXT, is_read TEXT, is_bookmark TEXT)");
		db.execSQL("CREATE TABLE IF NOT EXISTS dailyquote (quote_id INTEGER PRIMARY KEY, quote TEXT)");
		db.execSQL("CREATE TABLE IF NOT EXISTS splashcardinfo (splashcardid INTEGER PRIMARY KEY, splashcardname TEXT, splash_card_url TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
