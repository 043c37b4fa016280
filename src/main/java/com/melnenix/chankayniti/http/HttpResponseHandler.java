/*
 * Callback that receives a parsed response, or the exception that stopped it, tagged with the
 * caller's request code.
 */
package com.melnenix.chankayniti.http;

import com.andoblib.customexception.CustomException;
import com.melnenix.chankayniti.beans.DailayQuote;

public interface HttpResponseHandler {
    public void onResponse(DailayQuote pResponseObject, CustomException pJsonException, int pRequestCode);
}
