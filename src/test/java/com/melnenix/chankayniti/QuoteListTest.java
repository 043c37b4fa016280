package com.melnenix.chankayniti;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.os.Parcel;
import android.widget.ListView;

import com.melnenix.chankayniti.activity.HomeActivity;
import com.melnenix.chankayniti.beans.DailayQuoteDAO;
import com.melnenix.chankayniti.vo.DailyQuoteListVo;
import com.melnenix.chankayniti.vo.DialyQuoteVo;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import quoteservice.QuoteService;

public class QuoteListTest extends AppTest {

    private static final String NEWEST = "Guard your time as a miser guards his gold.";

    @Test
    public void homeListShowsServiceQuotesNewestFirstAndStoresThemOnce() throws Exception {
        QuoteService service = new QuoteService();
        try {
            HomeActivity activity = launch(null).get();
            waitForLoads();
            ListView list = currentList(activity);
            assertEquals(3, list.getCount());
            assertEquals(NEWEST, list.getItemAtPosition(0));
            assertEquals("A calm mind chooses better than a hurried one.", list.getItemAtPosition(2));

            clickDrawerRow(activity, 0);
            waitForLoads();
            assertEquals(3, currentList(activity).getCount());
            // Two loads of the same three quotes must leave exactly three rows in the store, so
            // quotes already stored are not added a second time.
            assertEquals(3, new DailayQuoteDAO().getDailayQuoteData().size());
        } finally {
            service.stop();
        }
    }

    @Test
    public void serviceDownShowsErrorToastAndKeepsStoredList() throws Exception {
        // No QuoteService is started here, so nothing listens on port 80 and the quote request
        // fails. The row seeded before launch is the one the list must still show.
        new DailayQuoteDAO().addDailayQuote(new DialyQuoteVo("5", "A stored quote"));

        HomeActivity activity = launch(null).get();
        waitForLoads();

        assertEquals("Could not load new quotes", ShadowToast.getTextOfLatestToast());
        assertEquals("A stored quote", currentList(activity).getItemAtPosition(0));
        assertEquals(1, currentList(activity).getCount());
    }

    @Test
    public void pushOpensListWithPushedQuoteChosen() throws Exception {
        QuoteService service = new QuoteService();
        try {
            Bundle push = new Bundle();
            push.putBoolean("isfrompush", true);
            // Quote id 102 from the push extras must become the list's checked row, whose text is
            // asserted below.
            push.putInt("quoteid", 102);
            HomeActivity activity = launch(push).get();
            waitForLoads();

            ListView list = currentList(activity);
            assertEquals("Do the work in front of you before you dream of the next.",
                    list.getItemAtPosition(list.getCheckedItemPosition()));
        } finally {
            service.stop();
        }
    }

    @Test
    public void quoteListSurvivesParcel() {
        DailyQuoteListVo vo = new DailyQuoteListVo();
        vo.setDailyQuoteVo(new ArrayList<DialyQuoteVo>(Arrays.asList(
                new DialyQuoteVo("1", "first"), new DialyQuoteVo("2", "second"))));
        Parcel parcel = Parcel.obtain();
        vo.writeToParcel(parcel, 0);
        // Rewinds the parcel after writing. Without this, createFromParcel would start reading at
        // the end of the written data.
        parcel.setDataPosition(0);

        DailyQuoteListVo copy = DailyQuoteListVo.CREATOR.createFromParcel(parcel);
        assertEquals(2, copy.getDailyQuoteVo().size());
        assertEquals("second", copy.getDailyQuoteVo().get(1).getQuotename());
    }
}
