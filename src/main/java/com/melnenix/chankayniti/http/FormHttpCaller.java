/*
 * Runs one HTTP request off the main thread while a non-cancelable progress dialog covers the
 * screen, then reports back on the main thread. doInBackground chooses among three
 * FormHttpConnection.getInputStream calls: a plain URL when there is no post data, a form post, or
 * a form post with files. The reader is parsed into a DailyQuoteListVo only for
 * REQUEST_CODE_CALL_GET_DAILY_QUOTE_WS. For any other code the result stays null. A
 * CustomException is kept and passed, together with the result and the request code, to the
 * listener in onPostExecute.
 */
package com.melnenix.chankayniti.http;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;

import com.andoblib.customexception.CustomException;
import com.andoblib.log.CustomLogHandler;
import com.melnenix.chankayniti.parser.ResponseParser;
import com.melnenix.chankayniti.utils.WSConstants;
import com.melnenix.chankayniti.vo.DailyQuoteListVo;
import com.melnenix.chankayniti.vo.FilesToUpload;
import com.melnenix.chankayniti.vo.NameValuePair;

import java.io.Reader;
import java.util.List;

@SuppressWarnings("WeakerAccess")
public class FormHttpCaller extends AsyncTask<Void, Void, Void> {
    /**
     * Created in onPreExecute and dismissed in onPostExecute, so it needs a Context that can show
     * dialogs.
     */
    private ProgressDialog pDialog;

    private String mUrl = null;
    private List<NameValuePair> mPostData = null;
    private Reader mReader = null;

    private HttpResponseHandler mListener = null;
    private Context mContext = null;

    /**
     * Set true in onPreExecute and false in onPostExecute; setIsTaskRunning can override it from
     * outside.
     */
    private boolean mIsTaskRunning = false;
    DailyQuoteListVo mCommonVo=null;
    private CustomException mException = null;
    private int mRequestCode;
    private List<FilesToUpload> mFilesToUpload;

    public FormHttpCaller(Context pContext, String pUrl, List<NameValuePair> pPostData,List<FilesToUpload> filesToUpload,  final int pRequestCode, HttpResponseHandler pListener) {
        mUrl = pUrl;
        mPostData = pPostData;
        mListener = pListener;
        mContext = pContext;
        mRequestCode = pRequestCode;
        mFilesToUpload= filesToUpload;
    }

    @SuppressLint("NewApi")
    public void execute() {
        // From Honeycomb on, AsyncTask runs tasks one at a time by default, so the thread pool
        // executor is used to let several calls run in parallel.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            this.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            // Passing an explicit array selects AsyncTask's varargs execute rather than this
            // no-argument method, so it does not recurse.
            this.execute(new Void[0]);
        }
    }

    @Override
    protected void onPreExecute() {
        pDialog = new ProgressDialog(mContext);
        pDialog.setMessage("Working ...");
        pDialog.setIndeterminate(false);
        pDialog.setCancelable(false);
        pDialog.show();

        mIsTaskRunning = true;
        super.onPreExecute();
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            if (!isCancelled()) {
                if (mPostData != null) {
                    // Files are sent only when post data is non-null; with null post data, a plain
                    // URL request is made and any files are ignored.
                    if(mFilesToUpload==null) {

                        mReader = new FormHttpConnection().getInputStream(mContext, mUrl, mPostData);
                    }
                    else {


                        mReader = new FormHttpConnection().getInputStream(mContext, mUrl, mPostData,mFilesToUpload);
                    }
                } else {

                    mReader = new FormHttpConnection().getInputStream(mContext, mUrl);
                }
            }



            // If the task was cancelled or the request code differs, mCommonVo stays null and the
            // listener receives null.
            if (!isCancelled() && mRequestCode == WSConstants.REQUEST_CODE_CALL_GET_DAILY_QUOTE_WS) {
                mCommonVo = ResponseParser.parseGetDailyQuote(mReader);
                System.out.println(mCommonVo);
            }
        } catch (CustomException ex) {
            CustomLogHandler.printError(ex);
            mException = ex;
        }


        return null;
    }

    @Override
    protected void onPostExecute(Void pResult) {
        // The dialog is dismissed before the listener runs, so the listener is free to show its
        // own UI.
        pDialog.dismiss();
        mIsTaskRunning = false;
        // On failure the response object is null and the exception tells why.
        mListener.onResponse(mCommonVo, mException, mRequestCode);
        super.onPostExecute(pResult);
    }

    public boolean isTaskRunning() {
        return mIsTaskRunning;
    }

    public void setIsTaskRunning(final boolean pIsTaskRunning) {
        mIsTaskRunning = pIsTaskRunning;
    }



}
