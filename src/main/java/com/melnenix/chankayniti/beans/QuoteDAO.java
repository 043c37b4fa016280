/*
 * Reads and updates the quote table through the helper that QuoteApplication holds in a static
 * field. getQuotes turns each row into a Quote, and updateBookmark writes a new is_bookmark flag
 * for one id. Each call opens its own database handle from the helper and closes it before
 * returning.
 */
package com.melnenix.chankayniti.beans;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.melnenix.chankayniti.application.QuoteApplication;
import com.melnenix.chankayniti.handler.DatabaseHelper;
import com.melnenix.chankayniti.vo.Quote;

import java.util.ArrayList;

/**
 * The Class QuoteDAO: the bundled quotes and their bookmarks.
 */
public class QuoteDAO {

	private DatabaseHelper databaseHalper;

	public QuoteDAO() {
		// The helper is taken when the object is built, so QuoteApplication must have set it
		// before any QuoteDAO is created.
		databaseHalper = QuoteApplication.databaseHelper;
	}

	/**
	 * All quotes, or only the bookmarked ones, in id order.
	 */
	public ArrayList<Quote> getQuotes(boolean onlyBookmarked) {
		SQLiteDatabase db = databaseHalper.getReadableDatabase();
		// Bookmark flags are strings, so the filter compares with "1", while a null selection
		// returns every row. Sorting by id keeps row positions the same from one reload to the
		// next, and the fragments' position lookups rely on that.
		Cursor cursor = db.query("quote", null, onlyBookmarked ? "is_bookmark = ?" : null,
				onlyBookmarked ? new String[]{"1"} : null, null, null, "id");
		ArrayList<Quote> quotes = new ArrayList<Quote>();
		while (cursor.moveToNext()) {
			quotes.add(new Quote(cursor.getInt(cursor.getColumnIndex("id")),
					cursor.getString(cursor.getColumnIndex("short_quote")),
					cursor.getString(cursor.getColumnIndex("quote")),
					cursor.getString(cursor.getColumnIndex("is_read")),
					cursor.getString(cursor.getColumnIndex("is_bookmark"))));
		}
		cursor.close();
		db.close();
		return quotes;
	}

	public void updateBookmark(Bookmark bookmark) {
		SQLiteDatabase db = databaseHalper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("is_bookmark", bookmark.getBookMarkStatus());
		db.update("quote", values, "id = ?", new String[]{bookmark.getBookMark_ID()});
		db.close();
	}
}
