// Stand-in for the andoblib library (not served): only the members that the app calls.
package com.andoblib.constant;

public class Constants {

    public static final String ERR_INVALID_RESPONSE = "The server sent an invalid response";
}
