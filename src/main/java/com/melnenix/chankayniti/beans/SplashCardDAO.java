/*
 * Keeps splash card records in the splashcardinfo table, keyed by splashcardid, with a name and an
 * image URL. addSplashCardInfo first calls isSplashCardIDExists, then either updates the existing
 * row's name or inserts a new row; getSplashCardInfoData returns every row. Each method opens and
 * closes the shared helper's database itself.
 */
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

		databaseHalper = QuoteApplication.databaseHelper;
	}

	public void addSplashCardInfo(SplashCardInfo splashCardInfo) {
		// An existing ID gets only its name updated; the stored URL is left as it was.
		if (isSplashCardIDExists(splashCardInfo.getSplashCardID())) {
			SQLiteDatabase db = databaseHalper.getWritableDatabase();
			ContentValues values = new ContentValues();

			values.put("splashcardname", splashCardInfo.getImgName());
			// update
			db.update("splashcardinfo", values, "splashcardid= " + splashCardInfo.getSplashCardID(), null);
			db.close();
		} else {
			SQLiteDatabase db = databaseHalper.getWritableDatabase();

			ContentValues values = new ContentValues();
			values.put("splashcardid", splashCardInfo.getSplashCardID());
			values.put("splashcardname", splashCardInfo.getImgName());
			values.put("splash_card_url", splashCardInfo.getImgUrl());

			try {
				// Exceptions from the insert are caught and ignored, so a failed insert leaves the
				// table unchanged and the caller is not told.
				db.insert("splashcardinfo", null, values);
			} catch (Exception ex) {
			}

			db.close();
			values.clear();
		}
	}

	public boolean isSplashCardIDExists(int splashCardID) {
		SQLiteDatabase db = databaseHalper.getReadableDatabase();
		Cursor cursor = db.query("splashcardinfo", null,
				"splashcardid= " + splashCardID, null, null, null, null);
		boolean isSplashCardIdFound = false;
		// Any matching row makes the result true; with no match the loop never runs and false is
		// returned.
		while (cursor.moveToNext()) {
			isSplashCardIdFound = true;
		}
		cursor.close();
		db.close();

		return isSplashCardIdFound;
	}

	public ArrayList<SplashCardInfo> getSplashCardInfoData() {
		SQLiteDatabase db = databaseHalper.getReadableDatabase();

		// No order is given, so rows come back in whatever order SQLite returns them.
		Cursor cursor = db.query("splashcardinfo", null, null, null, null, null, null);
		ArrayList<SplashCardInfo> splashCardInfos = new ArrayList<SplashCardInfo>();
		while (cursor.moveToNext()) {
			SplashCardInfo splashCardInfo = new SplashCardInfo();
			splashCardInfo.setSplashCardID(cursor.getInt(cursor.getColumnIndex("splashcardid")));
			splashCardInfo.setImgName(cursor.getString(cursor.getColumnIndex("splashcardname")));
			splashCardInfo.setImgUrl(cursor.getString(cursor.getColumnIndex("splash_card_url")));
			splashCardInfos.add(splashCardInfo);
		}
		db.close();
		cursor.close();
		return splashCardInfos;

	}

}
