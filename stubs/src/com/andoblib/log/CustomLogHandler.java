// Stand-in for the andoblib library (not served): only the members that the app calls.
package com.andoblib.log;

import android.util.Log;

public class CustomLogHandler {

    private static final String TAG = "CustomLogHandler";

    public static void printError(Exception exception) {
        Log.e(TAG, String.valueOf(exception.getMessage()), exception);
    }

    public static void printInfo(String tag, String message) {
        Log.i(tag, message);
    }
}
