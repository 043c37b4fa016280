/*
 * Keeps one process-wide DatabaseHelper in a static field, created in onCreate, so the DAO classes
 * can read QuoteApplication.databaseHelper directly, and lazily builds one Google Analytics
 * tracker from global_tracker.
 */
package com.melnenix.chankayniti.application;

import android.app.Application;
import android.content.Context;

import com.melnenix.chankayniti.R;
import com.melnenix.chankayniti.handler.DatabaseHelper;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

/**
 * The Class QuoteApplication.
 * 
 */

public class QuoteApplication extends Application {

	public static final String PREFS_NAME = "preferences";
	public static DatabaseHelper databaseHelper;
	private Tracker mTracker;

	/**
	 * Creates the helper on the first call only; later calls return it and ignore their context.
	 */
	public static DatabaseHelper getInstance(Context context) {
		if (databaseHelper != null) {
			return databaseHelper;
		} else {
			databaseHelper = new DatabaseHelper(context);
			return databaseHelper;
		}
	}

	/**
	 * Synchronized so two threads asking at once still create only one tracker.
	 */
	synchronized public Tracker getDefaultTracker() {
		if (mTracker == null) {
			GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
			mTracker = analytics.newTracker(R.xml.global_tracker);
		}
		return mTracker;
	}

	@Override
	public void onCreate() {

		super.onCreate();


		getInstance(this);
	}
}
