/*
 * Stores and reads rows of the dailyquote table, each a quote_id and quote text, through the
 * helper shared by QuoteApplication.
 */
package com.melnenix.chankayniti.beans;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.melnenix.chankayniti.application.QuoteApplication;
import com.melnenix.chankayniti.handler.DatabaseHelper;
import com.melnenix.chankayniti.vo.DialyQuoteVo;

import java.util.ArrayList;

/**
 * The Class DailayQuoteDAO.
 * 
 */

public class DailayQuoteDAO {

	private DatabaseHelper databaseHalper;

	public DailayQuoteDAO() {

		// Read from the static field that QuoteApplication.onCreate fills, so this must be
		// constructed after the application has started.
		databaseHalper = QuoteApplication.databaseHelper;
	}

	public void addDailayQuote(DialyQuoteVo dailayQuoteVo) {

		SQLiteDatabase db = databaseHalper.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put("quote_id", dailayQuoteVo.getQuoteId());
		values.put("quote", dailayQuoteVo.getQuotename());
		db.insert("dailyquote", null, values);
		// Reads the whole table back only to log the row count after the insert.
		System.out.println("Size afte Add: " + getDailayQuoteData().size());

	}

	public ArrayList<DialyQuoteVo> getDailayQuoteData() {

		SQLiteDatabase db = databaseHalper.getReadableDatabase();
		String orderBy = "quote_id DESC";

		Cursor cursor = db.query("dailyquote", null, null, null, null, null, orderBy);
		ArrayList<DialyQuoteVo> dailayQuote = new ArrayList<DialyQuoteVo>();

		// On an empty table moveToFirst finds no row and isAfterLast is already true, so an empty
		// list is returned.
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			dailayQuote.add(new DialyQuoteVo(cursor.getString(cursor.getColumnIndex("quote_id")),
					cursor.getString(cursor.getColumnIndex("quote"))));
			cursor.moveToNext();
		}
		cursor.close();
		db.close();
		return dailayQuote;
	}

}
