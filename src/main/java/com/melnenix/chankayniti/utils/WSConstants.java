/*
 * Web-service addresses and request codes; DAILY_QUOTE_URL is a path that starts with a slash and
 * is relative to a host such as BASE_URL.
 */
package com.melnenix.chankayniti.utils;

public class WSConstants {


    public static String BASE_URL = "http://quotes-service.example";
    public static String DAILY_QUOTE_URL= "/quoteapp/services/getallchankya_quote.php";



    /**
     * This is not final, so its value can change at runtime; FormHttpCaller compares request codes
     * against it.
     */
    public static int REQUEST_CODE_CALL_GET_DAILY_QUOTE_WS = 0;


}
