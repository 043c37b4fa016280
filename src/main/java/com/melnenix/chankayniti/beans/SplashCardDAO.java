package com.melnenix.chankayniti.beans;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.melnenix.chankayniti.application.QuoteApplication;
import com.melnenix.chankayniti.handler.DatabaseHelper;

import java.util.ArrayList;

/**
 * The Class SplashCardDAO.
 * 
 */

public class SplashCardDAO {

	private DatabaseHelper databaseHalper;

	public SplashCardDAO() {

		// Same dependency on the static helper being set before construction.
		databaseHalper = QuoteApplication.databaseHelper;
	}

	public void addBookInfo(SplashCardInfo bookInfo) {
		// Upsert: an existing id only has its name updated, while splash_card_url keeps its old
		// value.
		if (isBookIDExits(bookInfo.getSplashCardID())) {
			SQLiteDatabase db = databaseHalper.getWritableDatabase();
			ContentValues values = new ContentValues();

			values.put("splashcardname", bookInfo.getImgName());
			// update
			db.update("splashcardinfo", values, "splashcardid= " + bookInfo.getSplashCardID(), null);
			db.close();
		} else {
			SQLiteDatabase db = databaseHalper.getWritableDatabase();

			ContentValues values = new ContentValues();
			values.put("splashcardid", bookInfo.getSplashCardID());
			values.put("splashcardname", bookInfo.getImgName());
			values.put("splash_card_url", bookInfo.getImgUrl());

			// Insert failures are swallowed, and insert itself also reports errors by returning
			// -1, so a failed write goes unnoticed.
			try {
				db.insert("splashcardinfo", null, values);
			} catch (Exception ex) {
			}

			db.close();
			values.clear();
		}
	}

	public boolean isBookIDExits(int bookID) {
		SQLiteDatabase db = databaseHalper.getReadableDatabase();
		Cursor cursor = db.query("splashcardinfo", null,
				"splashcardid= " + bookID, null, null, null, null);
		boolean isBookIdFound = false;
		// Loops over every matching row even though any single row settles the answer.
		while (cursor.moveToNext()) {
			isBookIdFound = true;
		}
		cursor.close();
		db.close();

		return isBookIdFound;
	}

	public ArrayList<SplashCardInfo> getSplashCardInfoData() {
		SQLiteDatabase db = databaseHalper.getReadableDatabase();

		Cursor cursor = db.query("splashcardinfo", null, null, null, null, null, null);
		ArrayList<SplashCardInfo> bookInfos = new ArrayList<SplashCardInfo>();
		// moveToNext from the initial position before the first row handles an empty table by
		// returning an empty list.
		while (cursor.moveToNext()) {
			SplashCardInfo tempBook = new SplashCardInfo();
			tempBook.setSplashCardID(cursor.getInt(cursor.getColumnIndex("splashcardid")));
			tempBook.setImgName(cursor.getString(cursor.getColumnIndex("splashcardname")));
			tempBook.setImgUrl(cursor.getString(cursor.getColumnIndex("splash_card_url")));
			bookInfos.add(tempBook);
		}
		db.close();
		cursor.close();
		return bookInfos;

	}

}
