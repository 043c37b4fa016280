/*
 * Turns a server response Reader into a DailyQuoteListVo. getStringResponse drains the Reader into
 * one string. parseGetDailyQuote then has Gson read that string as a JSON array of DialyQuoteVo.
 * Malformed JSON is rethrown as a CustomException, so callers handle a single failure type.
 */
package com.melnenix.chankayniti.parser;

import com.andoblib.constant.Constants;
import com.andoblib.customexception.CustomException;
import com.andoblib.log.CustomLogHandler;
import com.melnenix.chankayniti.vo.DailyQuoteListVo;
import com.melnenix.chankayniti.vo.DialyQuoteVo;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ResponseParser {

    private static final String TAG = "ResponseParser";

    public static DailyQuoteListVo parseGetDailyQuote(final Reader pResponse) throws CustomException {

        DailyQuoteListVo mDailyQuoteVo= new DailyQuoteListVo();

        Gson gson = new GsonBuilder().create();
        try {
            // Generic type arguments are erased at runtime; the anonymous TypeToken subclass keeps
            // List<DialyQuoteVo> so Gson builds DialyQuoteVo elements.
            Type listType = new TypeToken<List<DialyQuoteVo>>() {
            }.getType();

            final ArrayList<DialyQuoteVo> posts = gson.fromJson(getStringResponse(pResponse), listType);
            mDailyQuoteVo.setDailyQuoteVo(posts);

        } catch (JsonSyntaxException e) {
            // JsonSyntaxException is replaced by a CustomException that carries the library's
            // invalid-response message and code 2.
            throw new CustomException(Constants.ERR_INVALID_RESPONSE, 2);
        }
        return mDailyQuoteVo;

    }

    public static String getStringResponse(Reader pResponse) {

        // A null Reader gives a null string rather than an exception.
        if (pResponse == null) {
            return null;
        } else {

            BufferedReader br = new BufferedReader(pResponse);
            StringBuilder sb = new StringBuilder();
            String line;
            try {
                // readLine drops line terminators, so the lines are joined without separators; for
                // JSON this only removes whitespace between tokens.
                while ((line = br.readLine()) != null) {
                    sb.append(line);
                }
            } catch (IOException ignored) {

            }
            CustomLogHandler.printInfo(TAG, "====Response====  " + sb.toString());
            return sb.toString();
        }
    }
}
