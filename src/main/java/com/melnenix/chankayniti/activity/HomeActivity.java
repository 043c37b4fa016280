/*
 * Sets up the app's home screen. On create it copies the bundled database asset into the app's
 * databases folder if that file is missing, builds the toolbar menu and the navigation drawer, and
 * places the first quote-listing fragment. If notifications are enabled it also starts a
 * background push registration. Drawer clicks are matched by item name and either swap the single
 * content container or launch an outside intent, and every swap first empties the back stack. The
 * registration task shares the "preferences" SharedPreferences opened in onCreate, and onResume
 * relies on the analytics tracker fetched at the end of onCreate.
 */
package com.melnenix.chankayniti.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.melnenix.chankayniti.R;
import com.melnenix.chankayniti.adapter.CustomDrawerAdapter;
import com.melnenix.chankayniti.application.QuoteApplication;
import com.melnenix.chankayniti.beans.DrawerItem;
import com.melnenix.chankayniti.customeviews.ToolBarMenuItem;
import com.melnenix.chankayniti.fragment.FragmentAboutApp;
import com.melnenix.chankayniti.fragment.FragmentQuoteListReading;
import com.melnenix.chankayniti.fragment.FragmentQuoteRending;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

/**
 * HomeActivity: This activities contains a custome navigation drawer and main
 * container where all fragments are replacing each other to provide whole
 * functionality.
 */
public class HomeActivity extends FragmentActivity {

    /**
     * Constants
     */
    public static final String TAG = "Chanakya Niti Quote";
    /**
     * Variables
     */
    String SENDER_ID ="0";
    /**
     * Created lazily on the background thread the first time the registration task runs, then
     * reused if the task runs again in the same activity instance.
     */
    private GoogleCloudMessaging gcm;
    /**
     * Holds the ID returned by the last successful register call; it is only written from the
     * background thread.
     */
    private String regid;
    /**
     * Must be assigned before the registration task starts, because sendRegistrationIdToBackend
     * reads and writes this same preferences object.
     */
    SharedPreferences settings ;
    /**
     * Views
     */
    private Toolbar toolbar;
    private DrawerLayout mDrawerLayout;
    private ListView mDrawerListView;

    /**
     * Misc
     */
    private ActionBarDrawerToggle drawerToggle;
    /**
     * Points at the last quote fragment placed by the listing or rending helpers, or at the
     * fragment the FragmentManager restored after recreation; the about screen is kept in its own
     * field instead.
     */
    private Fragment mFragment;
    private FragmentAboutApp mFragmentAboutApp;
    private CustomDrawerAdapter mCustomDrawerAdapter;
    /**
     * Stays null until the end of onCreate; onResume always runs after onCreate, so it is set by
     * the time a screen view is sent.
     */
    private Tracker mTracker;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before initView and bindFragment look up views and the content
        // container in it.
        setContentView(R.layout.activity_home);
        // Read before the registration task is started further down, so the task always uses the
        // resource value.
        SENDER_ID =getResources().getString(R.string.push_notification_sender_id);

        // Runs synchronously on the main thread before any fragment is placed, so the database
        // file exists, if the copy succeeded, by the time the screens are built.
        checkDB();
       Log.i("IS From PUSH: ",""+ getIntent().getBooleanExtra("isfrompush", false)) ;

        // Defaults to false when the launching intent carries no "isfrompush" extra.
        boolean isFromPush =getIntent().getBooleanExtra("isfrompush", false);
        // Calling Custom Toolbar
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Initialize all views
        initView();
        // Initialize Drawer
        initDrawer();
        // Bind main Container Fragment
        bindFragment(savedInstanceState);
        // Opened after bindFragment, so nothing called above may touch settings.
        settings= getSharedPreferences("preferences",MODE_PRIVATE);
        // The default of true means registration is attempted on every launch unless
        // "isNotificationOn" has been stored as false.
        if (settings.getBoolean("isNotificationOn", true)) {
            new RegisterForGCMAtServer().execute();
        }
        // When opened from a push, this second replace swaps out the listing that bindFragment
        // just placed, in the same onCreate.
        if(isFromPush)
        {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isBookmark", false);
            bundle.putBoolean("isfrompush",true);
            bundle.putBoolean("isquote",true);
            // getExtras is non-null here because isfrompush was read as true from those extras;
            // "quoteid" becomes 0 when absent.
            bundle.putInt("quoteid",getIntent().getExtras().getInt("quoteid"));
            setQuoteListingFragment(getSupportFragmentManager(), bundle);
        }

        // The cast throws ClassCastException unless the manifest declares QuoteApplication as the
        // application class.
        QuoteApplication application = (QuoteApplication) getApplication();
        mTracker = application.getDefaultTracker();

    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.i(TAG, "Chanakya Niti Home");
        // The screen name is set on the tracker before building the hit, so the screen view is
        // reported under that name.
        mTracker.setScreenName("Chanakya Niti Home");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());

    }

    /**
     * Initialize views
     */
    private void initView() {
        // Drawer
        mDrawerLayout = (DrawerLayout) findViewById(R.id.ha_dlDrawerLayout);
        mDrawerListView = (ListView) findViewById(R.id.ha_lvDrawableListView);

        // Initialize Overflow menu on home screen
        toolbar.inflateMenu(R.menu.home_menu);
        // The overflow item can only be found after inflateMenu has added home_menu to the
        // toolbar.
        MenuItem item = toolbar.getMenu().findItem(R.id.toolbar_item_menu);
        // Actionview is a custom view for menu List
        ToolBarMenuItem actionView = (ToolBarMenuItem) MenuItemCompat.getActionView(item);
        // Works only if home_menu declares ToolBarMenuItem as this item's action view; otherwise
        // the cast or the listener call fails.
        actionView.setOnMenuClickListener(new ToolBarMenuItem.OnListMenuSelectListener() {
            @Override
            public void OnListMenuItemClick(String menuName) {
                // The string switch matches by exact, case-sensitive equality, and any other name
                // falls through to the default toast.
                switch (menuName) {
                    // Call settings activity
                    case "Settings": {
                        Intent intent = new Intent(HomeActivity.this.getApplicationContext(), SettingsActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        break;
                    }  case "More Free Apps": {
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio"));
                        // NO_HISTORY keeps the opened store page from staying in the back history
                        // once the user leaves it.
                        browserIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                        startActivity(browserIntent);
                        break;
                    }
                    default:
                        Toast.makeText(HomeActivity.this, "Selected Menu :-->" + menuName, Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void closePopUpWindow() {
                // The custom menu asks the activity to close the left drawer whenever its popup is
                // dismissed.
                mDrawerLayout.closeDrawer(Gravity.LEFT);
            }
        });


    }

    public void checkDB()
    {
        try {
            // dataDir is the app's private data directory, so the database lands in its standard
            // "databases" subfolder.
            String aFolder =  getApplicationInfo().dataDir;

            // The database directory is built from the app's data folder. checkDB and CopyDB
            // must agree on "database2.db", which is also the asset name that CopyDB reads.
            String outFileName = aFolder
                    +"/databases";
            String actualDBpath= aFolder +"/databases/database2.db";

            File f=new File(outFileName);
            File actualDB=new File(actualDBpath);
            // Copy the bundled database only when the database file does not exist yet
            if(!actualDB.exists()){
                // Creates the databases folder, and any missing parents, before CopyDB opens a
                // stream inside it.
                f.mkdirs();
                f.createNewFile();
                // Only reached when the file is missing, so an existing database is never
                // overwritten on later launches.
                CopyDB(actualDBpath);

                return;

            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Streams the asset "database2.db" to path in 1024-byte chunks. The loop ends when read
     * returns -1 at end of stream. Any IOException propagates to checkDB, which only prints it;
     * the partly written file is deleted first, so that the next start copies it again.
     */
    public void CopyDB(String path) throws IOException {
        // Opening the output creates or truncates the file at path before the asset is opened,
        // which is why the catch block deletes it again.
        OutputStream databaseOutput = new FileOutputStream(path);
        byte[] b= new byte[1024];

        InputStream is = null;
        try {
            is = getAssets().open("database2.db");
            // For example, a 2500-byte asset is read as 1024, 1024 and 452 bytes and then -1,
            // giving three writes. The loop stops on any return of 0 or less.
            int len;
            while((len = is.read(b)) > 0)
            {
                databaseOutput.write(b, 0, len);
                databaseOutput.flush();
            }
            databaseOutput.flush();
        } catch (IOException e) {
            databaseOutput.close();
            new File(path).delete();
            throw e;
        } finally {
            // The output was already closed in the catch block on error; closing a stream a second
            // time has no effect.
            if (is != null) is.close();
            databaseOutput.close();
        }
    }
    /**
     * Set up the drawer.
     */
    private void initDrawer() {
        // The adapter gets the fixed list from getDrawerItems, and a click position indexes into
        // that same list.
        mCustomDrawerAdapter = new CustomDrawerAdapter(this, getDrawerItems());
        mDrawerListView.setAdapter(mCustomDrawerAdapter);
        mDrawerListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CustomDrawerAdapter adapter = (CustomDrawerAdapter) parent.getAdapter();


                FragmentManager fragmentManager = getSupportFragmentManager();
                // Clicks are routed by category name, compared without regard to case, so these
                // strings must match those set in getDrawerItems. An unmatched name only closes
                // the drawer.
                if (adapter.getItem(position).getCategoryName().equalsIgnoreCase("Home Screen")) {
                    Bundle bundle = new Bundle();
                    // Unlike the start-up listing in bindFragment, which passes false, this entry
                    // passes isBookmark as true.
                    bundle.putBoolean("isBookmark", true);
                    setQuoteListingFragment(fragmentManager, bundle);
                } else if (adapter.getItem(position).getCategoryName().equalsIgnoreCase("Favorite Quotes")) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isBookmark", true);
                    // Favorite Quotes and All Quotes open the same fragment and differ only in
                    // isBookmark.
                    bundle.putBoolean("isInHindi",false);
                    setQuoteRendingFragment(fragmentManager, bundle);
                }  else if (adapter.getItem(position).getCategoryName().equalsIgnoreCase("All Quotes")) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isBookmark", false);
                    bundle.putBoolean("isInHindi", false);
                    setQuoteRendingFragment(fragmentManager, bundle);

                }else if (adapter.getItem(position).getCategoryName().equalsIgnoreCase("About App")) {
                    Bundle bundle = new Bundle();
                    // The about screen gets an empty bundle, and it is stored in
                    // mFragmentAboutApp, so mFragment keeps pointing at the last quote fragment.
                    setAboutFragment(fragmentManager, bundle);
                }
                else if (adapter.getItem(position).getCategoryName().equalsIgnoreCase("Facebook")) {
                    // The page address comes from a string resource, so it can be changed without
                    // editing code.
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.facebook_page_url)));
                    startActivity(browserIntent);
                }
                else if (adapter.getItem(position).getCategoryName().equalsIgnoreCase("Google Plus")) {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.google_plus_page_url)));
                    startActivity(browserIntent);
                }
                else if (adapter.getItem(position).getCategoryName().equalsIgnoreCase("Share Me")) {

                    Intent emailIntent = new Intent(Intent.ACTION_SEND);
                    emailIntent.setType("text/plain");
                    // The empty-string concatenation turns the resource into a plain String extra.
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT,  ""+getResources().getString(R.string.app_name_final));
                    final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                    emailIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share_msg) + "https://play.google.com/store/apps/details?id=" + appPackageName);
                    // The chooser lets the user pick any app that accepts plain text, not only
                    // mail apps.
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                }
                else if (adapter.getItem(position).getCategoryName().equalsIgnoreCase("Rate Me")) {
                    final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                    // The market scheme opens the store listing for this app's own package name.
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
                    browserIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                    startActivity(browserIntent);
                }
                // Once selection is done, Drawer should be hided.
                mDrawerLayout.closeDrawer(Gravity.LEFT);
            }
        });

        // The same string resource serves as both the open and the close accessibility
        // description. The overrides only call super, so the default toggle behavior applies.
        drawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, toolbar, R.string.app_name_final, R.string.app_name_final) {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }
        };

        // register Drawer as list listener with abstract listener class.
        mDrawerLayout.setDrawerListener(drawerToggle);
    }

    /**
     * Bind base quote listing fragment.
     *
     * @param savedInstanceState
     */
    private void bindFragment(Bundle savedInstanceState) {
        // Set Title
         toolbar.setTitle("Chanakya Nitishastra");
        FragmentManager fragmentManager = getSupportFragmentManager();
        // A null bundle means first creation, so the starting listing is placed with isBookmark
        // set to false.
        if (savedInstanceState == null) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isBookmark", false);
            setQuoteListingFragment(fragmentManager, bundle);
        } else {
            // On recreation the FragmentManager has already restored the container's fragment, so
            // only the reference is re-read by container id.
            mFragment = fragmentManager.findFragmentById(R.id.ha_flContentContainer);
        }
    }

    /**
     * Replace the main container with the quote rending fragment.
     *
     * @param fragmentManager
     * @param bundle
     */
    private void setQuoteRendingFragment(FragmentManager fragmentManager, Bundle bundle) {
        // Each call builds a new fragment instance, even if the same screen is already showing.
        mFragment = FragmentQuoteRending.newInstance(bundle);
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            // Popping with flags 0 removes every entry above the first one but keeps that first
            // entry.
            getSupportFragmentManager().popBackStack(getSupportFragmentManager().getBackStackEntryAt(0).getId(), 0);
        }
        // This pops the remaining first entry. Both pops are queued and run before the commit
        // below, so with three entries the stack ends empty before the replace.
        getSupportFragmentManager().popBackStack();
        // The replace is not added to the back stack, and its tag is the class's simple name.
        fragmentManager.beginTransaction().replace(R.id.ha_flContentContainer, mFragment, mFragment.getClass().getSimpleName()).commit();

    }
    private void setAboutFragment(FragmentManager fragmentManager, Bundle bundle) {
        mFragmentAboutApp = FragmentAboutApp.newInstance(bundle);
        // Same pop-then-replace order as the other two helpers, so the about screen is also shown
        // with an empty back stack.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack(getSupportFragmentManager().getBackStackEntryAt(0).getId(), 0);
        }
        getSupportFragmentManager().popBackStack();
        fragmentManager.beginTransaction().replace(R.id.ha_flContentContainer, mFragmentAboutApp, mFragmentAboutApp.getClass().getSimpleName()).commit();

    }
    /**
     * Replace the main container with the quote listing fragment.
     *
     * @param fragmentManager
     * @param bundle
     */
    private void setQuoteListingFragment(FragmentManager fragmentManager, Bundle bundle) {
        mFragment = FragmentQuoteListReading.newInstance(bundle);
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            // As in setQuoteRendingFragment, the first pop keeps only the bottom entry of the
            // stack.
            getSupportFragmentManager().popBackStack(getSupportFragmentManager().getBackStackEntryAt(0).getId(), 0);
        }
        // This removes that bottom entry, so Back from the new listing leaves the activity instead
        // of restoring an older screen.
        getSupportFragmentManager().popBackStack();
        fragmentManager.beginTransaction().replace(R.id.ha_flContentContainer, mFragment, mFragment.getClass().getSimpleName()).commit();

    }

    /**
     * Create items for custom drawer
     *
     * @return
     */
    public static ArrayList<DrawerItem> getDrawerItems() {
        // The list order is the drawer order. Click handling goes by name, since several items
        // share categoryId 3 and all have categoryType 1.
        ArrayList<DrawerItem> mDrawerItems = new ArrayList<DrawerItem>();
        DrawerItem mDrawerItem = new DrawerItem();
        mDrawerItem.setCategoryId(0);
        mDrawerItem.setCategoryImageDrawable(R.drawable.ic_home_grey_48dp);
        mDrawerItem.setCategoryName("Home Screen");
        mDrawerItem.setCategoryType(1);
        mDrawerItems.add(mDrawerItem);

        DrawerItem mDrawerItem1 = new DrawerItem();
        mDrawerItem1.setCategoryId(0);
        mDrawerItem1.setCategoryImageDrawable(R.drawable.ic_favorite_grey_48dp);
        mDrawerItem1.setCategoryName("Favorite Quotes");
        mDrawerItem1.setCategoryType(1);
        mDrawerItems.add(mDrawerItem1);


        DrawerItem mDrawerItem2 = new DrawerItem();
        mDrawerItem2.setCategoryId(1);
        mDrawerItem2.setCategoryImageDrawable(R.drawable.ic_star_grey_48dp);
        mDrawerItem2.setCategoryName("All Quotes");
        mDrawerItem2.setCategoryType(1);
        mDrawerItems.add(mDrawerItem2);

        DrawerItem mDrawerItem3 = new DrawerItem();
        mDrawerItem3.setCategoryId(2);
        mDrawerItem3.setCategoryImageDrawable(R.drawable.ic_about);
        mDrawerItem3.setCategoryName("About App");
        mDrawerItem3.setCategoryType(1);
        mDrawerItems.add(mDrawerItem3);

        DrawerItem mDrawerItem4 = new DrawerItem();
        mDrawerItem4.setCategoryId(3);
        mDrawerItem4.setCategoryImageDrawable(R.drawable.ic_fb_48dp);
        mDrawerItem4.setCategoryName("Facebook");
        mDrawerItem4.setCategoryType(1);
        mDrawerItems.add(mDrawerItem4);

        DrawerItem mDrawerItemN = new DrawerItem();
        mDrawerItemN.setCategoryId(3);
        mDrawerItemN.setCategoryImageDrawable(R.drawable.ic_gplus_48dp);
        mDrawerItemN.setCategoryName("Google Plus");
        mDrawerItemN.setCategoryType(1);
        mDrawerItems.add(mDrawerItemN);


        DrawerItem mDrawerItem5 = new DrawerItem();
        mDrawerItem5.setCategoryId(3);
        mDrawerItem5.setCategoryImageDrawable(R.drawable.ic_share_grey);
        mDrawerItem5.setCategoryName("Share Me");
        mDrawerItem5.setCategoryType(1);
        mDrawerItems.add(mDrawerItem5);

        DrawerItem mDrawerItem6 = new DrawerItem();
        mDrawerItem6.setCategoryId(3);
        mDrawerItem6.setCategoryImageDrawable(R.drawable.ic_rate_grey);
        mDrawerItem6.setCategoryName("Rate Me");
        mDrawerItem6.setCategoryType(1);
        mDrawerItems.add(mDrawerItem6);

        return mDrawerItems;
    }

    /**
     * Synchronize the state of drawer indicator/affordance with the linked
     * DrawerLayout.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Called after state restore so the drawer indicator matches whether the drawer is open or
        // closed.
        drawerToggle.syncState();
    }


    /**
     * Can be made used when orientation changes to true in manifest file.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Lets the toggle refresh its indicator when the configuration changes without the
        // activity being recreated.
        drawerToggle.onConfigurationChanged(newConfig);
    }


    /**
     * Close drawer at back pressed event.
     */
    @Override
    public void onBackPressed() {
        // While the left drawer is open, Back only closes it and leaves the fragments and the
        // activity alone.
        if (mDrawerLayout.isDrawerOpen(Gravity.LEFT)) {
            mDrawerLayout.closeDrawer(Gravity.LEFT);
        } else {
            super.onBackPressed();
        }

    }


    /**
     * An inner class, so it reads SENDER_ID and settings and writes gcm and regid on the enclosing
     * activity from a worker thread.
     */
    class RegisterForGCMAtServer extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... params) {
            String msg = "";
            try {
                if (gcm == null) {
                    gcm = GoogleCloudMessaging.getInstance(getApplicationContext());
                }
                // Blocks on the network. An IOException skips the backend call, so the server is
                // only contacted after a successful registration.
                regid = gcm.register(SENDER_ID);
                msg = "Dvice registered, registration ID=" + regid;
                Log.d("111",msg);
                sendRegistrationIdToBackend(regid);
            } catch (IOException ex) {
                msg = "Error :" + ex.getMessage();
            }
            // onPostExecute has an empty body, so this message only appears in the debug log on
            // success.
            return msg;
        }

        @Override
        protected void onPostExecute(String msg) {
        }

        // Send the registration ID to the server and count successful registrations.
        private void sendRegistrationIdToBackend(String regid) {
            String url = getResources().getString(R.string.register_device_for_message_to_server);

            // The request body has a single form field, "regid".
            List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
            params.add(new BasicNameValuePair("regid", regid));
            DefaultHttpClient httpClient = new DefaultHttpClient();
            HttpPost httpPost = new HttpPost(url);
            HttpResponse httpResponse;

            try {
                // If building the entity fails, the exception is only printed and the POST is
                // still sent without a body.
                httpPost.setEntity(new UrlEncodedFormEntity(params));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            try {
                // A synchronous call, which is allowed here because it runs inside doInBackground.
                httpResponse = httpClient.execute(httpPost);
                System.out.println("Response Code: " + httpResponse.getStatusLine().getStatusCode());
                // Only status 200 counts as success; any other status leaves the counter
                // unchanged.
                if(httpResponse.getStatusLine().getStatusCode()==200) {
                    SharedPreferences.Editor editor = settings.edit();
                    int isGCMRegisteredCount=settings.getInt("isGCMRegistere", 0);
                    // For example, a stored value of 2 becomes 3. A missing key starts at 0, so
                    // the first success stores 1.
                    isGCMRegisteredCount++;
                    editor.putInt("isGCMRegistere", isGCMRegisteredCount);
                    // commit writes to disk synchronously, which is acceptable on this worker
                    // thread.
                    editor.commit();
                }
            } catch (ClientProtocolException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
