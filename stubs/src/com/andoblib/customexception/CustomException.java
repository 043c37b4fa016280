// Stand-in for the andoblib library (not served): only the members that the app calls.
package com.andoblib.customexception;

public class CustomException extends Exception {

    public CustomException(String message, int code) {
        super(message + " (code " + code + ")");
    }
}
