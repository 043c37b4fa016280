package com.melnenix.chankayniti;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.ListFragment;
import android.widget.ListView;

import com.melnenix.chankayniti.activity.HomeActivity;
import com.melnenix.chankayniti.application.QuoteApplication;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Base of the app's tests: starts the app as a phone would and waits for its background work. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * Robolectric keeps static fields from test to test, but gives each test a new data folder: a
     * test starts with the database helper of a new process, as on a phone.
     */
    @Before
    public void newProcess() {
        // The helper is cleared before getInstance so that it is made again for this test's data
        // folder.
        QuoteApplication.databaseHelper = null;
        QuoteApplication.getInstance(RuntimeEnvironment.getApplication());
    }

    public static ActivityController<HomeActivity> launch(Bundle extras) {
        // The launcher intent starts HomeActivity as a tap on the app icon would. Extras let a
        // test start it as if from a push.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.melnenix.chankayniti");
        if (extras != null) {
            intent.putExtras(extras);
        }
        // setup() runs create, start and resume and makes the view visible, so the first screen is
        // in place when this returns.
        return Robolectric.buildActivity(HomeActivity.class, intent).setup();
    }

    /** Runs the main looper until done holds; fails after ten seconds. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        // Each pass sleeps briefly so background threads can post, then runs what they posted to
        // the main looper.
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The condition is checked once more, so a condition met right at the deadline still
        // passes.
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Waits until no request of FormHttpCaller shows its progress dialog. */
    public static void waitForLoads() throws InterruptedException {
        // A dialog counts only while it is showing, because dismissed dialogs stay in the list of
        // shown dialogs.
        waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    /** Waits until the tasks queued by AsyncTask.execute(), such as the registration, have run. */
    public static void waitForSerialTasks() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        // The serial executor runs tasks in order, so this task runs only after every task queued
        // before it.
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        assertTrue("timed out", done.await(10, TimeUnit.SECONDS));
    }

    public static Fragment currentFragment(HomeActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.ha_flContentContainer);
    }

    /** The list of the quote screen that the activity shows. */
    public static ListView currentList(HomeActivity activity) {
        return ((ListFragment) currentFragment(activity)).getListView();
    }

    /** Taps a drawer row and returns the screen that it shows. */
    public static Fragment clickDrawerRow(HomeActivity activity, int row) {
        ((ListView) activity.findViewById(R.id.ha_lvDrawableListView)).performItemClick(null, row, row);
        // Runs the fragment transaction that the tap queued, so the new screen is current.
        shadowOf(Looper.getMainLooper()).idle();
        return currentFragment(activity);
    }
}
