/*
 * Drives HomeActivity as a user would and checks what each action shows or starts. Each test
 * launches through AppTest, taps drawer rows, the toolbar's overflow popup or the back key, and
 * then reads the current fragment, its arguments, or the next Intent recorded by Robolectric's
 * activity shadow. The drawer only slides when the test runs frames itself, which slide() does.
 */
package com.melnenix.chankayniti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.melnenix.chankayniti.activity.HomeActivity;
import com.melnenix.chankayniti.activity.SettingsActivity;
import com.melnenix.chankayniti.application.QuoteApplication;
import com.melnenix.chankayniti.fragment.FragmentAboutApp;
import com.melnenix.chankayniti.fragment.FragmentQuoteListReading;
import com.melnenix.chankayniti.fragment.FragmentQuoteRending;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

public class HomeActivityTest extends AppTest {

    @Test
    public void launcherStartShowsHomeListDrawerAndTracksScreen() {
        HomeActivity activity = launch(null).get();

        // The launch is checked for the toolbar title, the home list as the first screen, eight
        // drawer rows, and the screen name read back from the tracker under the &cd key.
        assertEquals("Chanakya Nitishastra", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        assertTrue(currentFragment(activity) instanceof FragmentQuoteListReading);
        assertEquals(8, ((ListView) activity.findViewById(R.id.ha_lvDrawableListView)).getCount());
        assertEquals("Chanakya Niti Home",
                ((QuoteApplication) activity.getApplication()).getDefaultTracker().get("&cd"));
    }

    @Test
    public void drawerRowsOpenTheirScreensAndPages() {
        HomeActivity activity = launch(null).get();

        // Rows 0 to 3 swap the content fragment. Row 1 is the bookmarked list and row 2 the full
        // list, told apart by the isBookmark argument.
        assertTrue(clickDrawerRow(activity, 1) instanceof FragmentQuoteRending);
        assertTrue(currentFragment(activity).getArguments().getBoolean("isBookmark"));
        assertTrue(clickDrawerRow(activity, 2) instanceof FragmentQuoteRending);
        assertFalse(currentFragment(activity).getArguments().getBoolean("isBookmark"));
        assertTrue(clickDrawerRow(activity, 3) instanceof FragmentAboutApp);
        assertTrue(clickDrawerRow(activity, 0) instanceof FragmentQuoteListReading);

        // Rows 4 to 7 start Intents instead of swapping screens. Each check reads the next started
        // Intent, so one Intent is used up per row.
        clickDrawerRow(activity, 4);
        assertEquals("https://www.facebook.com/ExampleStudio", startedIntent(activity).getDataString());
        clickDrawerRow(activity, 5);
        assertEquals("https://plus.google.com/+ExampleStudio", startedIntent(activity).getDataString());
        clickDrawerRow(activity, 6);
        // Sharing goes through a chooser, so the send Intent is the chooser's EXTRA_INTENT. Its
        // text is the share message followed by the app's store URL.
        Intent share = startedIntent(activity).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(activity.getString(R.string.share_msg)
                        + "https://play.google.com/store/apps/details?id=com.melnenix.chankayniti",
                share.getStringExtra(Intent.EXTRA_TEXT));
        clickDrawerRow(activity, 7);
        assertEquals("market://details?id=com.melnenix.chankayniti", startedIntent(activity).getDataString());
    }

    @Test
    public void backClosesOpenDrawerBeforeLeaving() {
        HomeActivity activity = launch(null).get();
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.ha_dlDrawerLayout);
        drawer.openDrawer(Gravity.LEFT);
        slide(drawer);
        assertTrue(drawer.isDrawerOpen(Gravity.LEFT));

        // The first back press only closes the open drawer and keeps the activity. The second back
        // press finishes it.
        activity.onBackPressed();
        slide(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.LEFT));
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void overflowPopupOpensSettingsAndMoreApps() {
        HomeActivity activity = launch(null).get();
        assertEquals(SettingsActivity.class.getName(),
                chooseOverflowEntry(activity, 0).getComponent().getClassName());
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Studio",
                chooseOverflowEntry(activity, 1).getDataString());
    }

    /**
     * Opens the popup by clicking the first child of the menu item's action view, taps the entry
     * at position, and returns the Intent that entry started.
     */
    private static Intent chooseOverflowEntry(HomeActivity activity, int position) {
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        ViewGroup actionView = (ViewGroup) MenuItemCompat.getActionView(toolbar.getMenu().findItem(R.id.toolbar_item_menu));
        actionView.getChildAt(0).performClick();
        // The application shadow records the latest PopupWindow shown, which is how the popup is
        // found.
        PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ListView entries = (ListView) popup.getContentView().findViewById(R.id.home_menu_listview);
        entries.performItemClick(null, position, position);
        return startedIntent(activity);
    }

    private static Intent startedIntent(HomeActivity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** DrawerLayout only slides while it is drawn: runs its frames. */
    private static void slide(DrawerLayout drawer) {
        // Runs 120 frames of 16 ms, about two seconds of animation. Each frame is followed by
        // computeScroll so the drawer actually moves.
        for (int i = 0; i < 120; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            drawer.computeScroll();
        }
    }
}
