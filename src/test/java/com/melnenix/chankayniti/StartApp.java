package com.melnenix.chankayniti;

import android.support.v7.widget.Toolbar;
import android.widget.ListView;

import com.melnenix.chankayniti.activity.HomeActivity;
import com.melnenix.chankayniti.beans.DrawerItem;

import org.junit.Test;

import quoteservice.QuoteService;

/**
 * The start (README): runs the app in Robolectric, standing for the phone, with the stub quote
 * service up, and prints what the screen shows. Left out of the normal test run.
 */
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        // The service is started before launch so that the first load reaches it. It is stopped in
        // the finally block to free port 80.
        QuoteService service = new QuoteService();
        try {
            HomeActivity activity = launch(null).get();
            ListView home = currentList(activity);
            // This waits until rows have arrived, so the printout shows loaded quotes rather than
            // an empty list.
            waitFor(() -> home.getCount() > 0);

            System.out.println("Toolbar: " + ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
            System.out.println("Home list:");
            for (int i = 0; i < home.getCount(); i++) {
                System.out.println("  " + home.getItemAtPosition(i));
            }
            ListView drawer = (ListView) activity.findViewById(R.id.ha_lvDrawableListView);
            System.out.println("Drawer:");
            for (int i = 0; i < drawer.getCount(); i++) {
                // Drawer rows are DrawerItem objects, not strings, so each is printed through its
                // category name.
                System.out.println("  " + ((DrawerItem) drawer.getItemAtPosition(i)).getCategoryName());
            }
        } finally {
            service.stop();
        }
    }
}
