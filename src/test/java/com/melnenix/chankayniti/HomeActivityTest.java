package com.melnenix.chankayniti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.Toolbar;
import android.widget.ListView;

import com.melnenix.chankayniti.activity.HomeActivity;
import com.melnenix.chankayniti.application.QuoteApplication;
import com.melnenix.chankayniti.fragment.FragmentQuoteListReading;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void launcherStartShowsHomeListDrawerAndTracksScreen() {
        HomeActivity activity = AppTestSupport.launch(null).get();

        assertEquals("Chanakya Nitishastra", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.ha_flContentContainer)
                instanceof FragmentQuoteListReading);
        assertEquals(8, ((ListView) activity.findViewById(R.id.ha_lvDrawableListView)).getCount());
        assertEquals("Chanakya Niti Home",
                ((QuoteApplication) activity.getApplication()).getDefaultTracker().get("&cd"));
    }
}
