/*
 * Loads the daily quotes in two passes. onViewCreated fills the list from DailayQuoteDAO at once
 * and starts a FormHttpCaller request, then onResponse stores each returned quote through the same
 * DAO and rebuilds the list from the database. mQuotes keeps the DAO's rows in adapter order, so a
 * position maps back to a quote id.
 */
package com.melnenix.chankayniti.fragment;

import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.andoblib.customexception.CustomException;
import com.melnenix.chankayniti.R;
import com.melnenix.chankayniti.beans.DailayQuote;
import com.melnenix.chankayniti.beans.DailayQuoteDAO;
import com.melnenix.chankayniti.http.FormHttpCaller;
import com.melnenix.chankayniti.http.HttpResponseHandler;
import com.melnenix.chankayniti.utils.WSConstants;
import com.melnenix.chankayniti.vo.DailyQuoteListVo;
import com.melnenix.chankayniti.vo.DialyQuoteVo;

import java.util.ArrayList;

/**
 * FragmentQuoteListReading: the home list of daily quotes. It shows the stored quotes, newest
 * first, and stores and shows what the quote service publishes. Opened from a push, it shows the
 * pushed quote as the chosen row.
 */
public class FragmentQuoteListReading extends ListFragment implements HttpResponseHandler {

    /**
     * Runs parallel to the adapter's strings: index i here is row i on screen, which the push
     * lookup relies on.
     */
    private ArrayList<DialyQuoteVo> mQuotes;

    public static FragmentQuoteListReading newInstance(Bundle bundle) {
        FragmentQuoteListReading fragment = new FragmentQuoteListReading();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Single choice lets setItemChecked highlight the pushed quote through the activated row
        // layout.
        getListView().setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        showQuotes();
        new FormHttpCaller(getActivity(), WSConstants.BASE_URL + WSConstants.DAILY_QUOTE_URL, null, null,
                WSConstants.REQUEST_CODE_CALL_GET_DAILY_QUOTE_WS, this).execute();
    }

    private void showQuotes() {
        mQuotes = new DailayQuoteDAO().getDailayQuoteData();
        ArrayList<String> texts = new ArrayList<String>();
        for (DialyQuoteVo quote : mQuotes) {
            texts.add(quote.getQuotename());
        }
        setListAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_activated_1, texts));
        // getArguments() must not be null here, so newInstance needs a non-null bundle. The int
        // quoteid is turned into a string and matched by string equality against getQuoteId(). For
        // example, quoteid 42 is checked as "42" against each row.
        if (getArguments().getBoolean("isfrompush")) {
            String quoteId = String.valueOf(getArguments().getInt("quoteid"));
            for (int i = 0; i < mQuotes.size(); i++) {
                if (quoteId.equals(mQuotes.get(i).getQuoteId())) {
                    getListView().setItemChecked(i, true);
                    setSelection(i);
                }
            }
        }
    }

    @Override
    public void onResponse(DailayQuote pResponseObject, CustomException pJsonException, int pRequestCode) {
        // A fragment replaced before its response came has no view left to show it in.
        if (getView() == null) {
            return;
        }
        // A null response, or a response whose list is null, counts as a failed load. A toast is
        // shown and the rows already on screen stay.
        ArrayList<DialyQuoteVo> quotes = pResponseObject == null ? null : ((DailyQuoteListVo) pResponseObject).getDailyQuoteVo();
        if (quotes == null) {
            Toast.makeText(getActivity(), R.string.quote_load_error, Toast.LENGTH_SHORT).show();
            return;
        }
        DailayQuoteDAO dailayQuoteDAO = new DailayQuoteDAO();
        for (DialyQuoteVo quote : quotes) {
            dailayQuoteDAO.addDailayQuote(quote);
        }
        // Reloads from the database, not from the response, so stored and new quotes appear
        // together. The pushed row is checked again on this pass.
        showQuotes();
    }
}
