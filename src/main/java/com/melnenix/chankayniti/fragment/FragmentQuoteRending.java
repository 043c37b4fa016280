/*
 * Maps the bookmark flag of each quote onto a ListView check mark. showQuotes reloads mQuotes from
 * QuoteDAO and checks the rows whose flag is "1"; onListItemClick writes the flipped flag and
 * reloads. The database, not the ListView, decides which rows end up checked.
 */
package com.melnenix.chankayniti.fragment;

import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.melnenix.chankayniti.beans.Bookmark;
import com.melnenix.chankayniti.beans.QuoteDAO;
import com.melnenix.chankayniti.utils.Constants;
import com.melnenix.chankayniti.vo.Quote;

import java.util.ArrayList;

/**
 * FragmentQuoteRending: the bundled quotes, all of them ("All Quotes") or only the bookmarked
 * ones ("Favorite Quotes"). A checked row is bookmarked; a tap toggles and stores the bookmark.
 */
public class FragmentQuoteRending extends ListFragment {

    private ArrayList<Quote> mQuotes;

    public static FragmentQuoteRending newInstance(Bundle bundle) {
        FragmentQuoteRending fragment = new FragmentQuoteRending();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getListView().setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        showQuotes();
    }

    private void showQuotes() {
        // The IS_BOOKMARK_SCREEN argument picks the filter. An absent key reads as false, which
        // lists every quote.
        mQuotes = new QuoteDAO().getQuotes(getArguments().getBoolean(Constants.IS_BOOKMARK_SCREEN));
        ArrayList<String> texts = new ArrayList<String>();
        for (Quote quote : mQuotes) {
            texts.add(quote.getQuoteString());
        }
        setListAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_multiple_choice, texts));
        for (int i = 0; i < mQuotes.size(); i++) {
            getListView().setItemChecked(i, "1".equals(mQuotes.get(i).isBookmark()));
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        Quote quote = mQuotes.get(position);
        // Any value other than "1", including null, counts as not bookmarked and becomes "1".
        String status = "1".equals(quote.isBookmark()) ? "0" : "1";
        new QuoteDAO().updateBookmark(new Bookmark(String.valueOf(quote.getId()), status));
        // Reloading replaces the check that the ListView toggled on its own. On the favorites
        // list, an unbookmarked row disappears.
        showQuotes();
    }
}
