/*
 * Checks the data layer through real launches and DAOs. It covers that the bundled quotes reach
 * the database, that a tap stores and clears a bookmark, and how SplashCardDAO keeps cards by id.
 * Each test starts from the new data folder that AppTest sets up.
 */
package com.melnenix.chankayniti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.melnenix.chankayniti.activity.HomeActivity;
import com.melnenix.chankayniti.beans.QuoteDAO;
import com.melnenix.chankayniti.beans.SplashCardDAO;
import com.melnenix.chankayniti.beans.SplashCardInfo;
import com.melnenix.chankayniti.vo.Quote;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

public class QuoteDatabaseTest extends AppTest {

    @Test
    public void firstStartCopiesBundledQuotes() {
        launch(null);

        // The bundled database holds twelve quotes, and the first quote by id starts with bookmark
        // flag "0".
        List<Quote> quotes = new QuoteDAO().getQuotes(false);
        assertEquals(12, quotes.size());
        assertEquals("Learn before you lead", quotes.get(0).getShortQuote());
        assertEquals("0", quotes.get(0).isBookmark());
    }

    @Test
    public void bundledQuotesAreCopiedWhenDatabasesFolderAlreadyExists() {
        // An existing but empty databases folder must not stop the copy from assets.
        new File(RuntimeEnvironment.getApplication().getApplicationInfo().dataDir, "databases").mkdirs();
        launch(null);

        assertEquals(12, new QuoteDAO().getQuotes(false).size());
    }

    @Test
    public void tapBookmarksQuoteForFavoritesAndSecondTapRemovesIt() {
        HomeActivity activity = launch(null).get();

        clickDrawerRow(activity, 2);
        ListView all = currentList(activity);
        assertEquals(12, all.getCount());
        String third = (String) all.getItemAtPosition(2);
        // Tapping row 2 of the full list bookmarks that quote, and the favorites list then holds
        // just that quote. Tapping it there removes it from both the list and the database.
        all.performItemClick(null, 2, 2);
        assertTrue(all.isItemChecked(2));

        clickDrawerRow(activity, 1);
        ListView favorites = currentList(activity);
        assertEquals(1, favorites.getCount());
        assertEquals(third, favorites.getItemAtPosition(0));
        favorites.performItemClick(null, 0, 0);
        assertEquals(0, favorites.getCount());
        assertEquals(0, new QuoteDAO().getQuotes(true).size());
    }

    @Test
    public void splashCardIsStoredRenamedByIdAndUnknownIdIsNotFound() {
        SplashCardDAO dao = new SplashCardDAO();
        dao.addSplashCardInfo(card(7, "sunrise", "http://cards.example/7.png"));
        // A second card with the same id changes the stored row's name to sunset but keeps the
        // first URL, and the table still has one row.
        dao.addSplashCardInfo(card(7, "sunset", "http://cards.example/other.png"));

        assertTrue(dao.isSplashCardIDExists(7));
        assertFalse(dao.isSplashCardIDExists(8));
        List<SplashCardInfo> cards = dao.getSplashCardInfoData();
        assertEquals(1, cards.size());
        assertEquals("sunset", cards.get(0).getImgName());
        assertEquals("http://cards.example/7.png", cards.get(0).getImgUrl());
    }

    private static SplashCardInfo card(int id, String name, String url) {
        SplashCardInfo card = new SplashCardInfo();
        card.setSplashCardID(id);
        card.setImgName(name);
        card.setImgUrl(url);
        return card;
    }
}
