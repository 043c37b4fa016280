package com.melnenix.chankayniti;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Looper;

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
        QuoteApplication.databaseHelper = null;
        QuoteApplication.getInstance(RuntimeEnvironment.getApplication());
    }

    public static ActivityController<HomeActivity> launch(Bundle extras) {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.melnenix.chankayniti");
        if (extras != null) {
            intent.putExtras(extras);
        }
        return Robolectric.buildActivity(HomeActivity.class, intent).setup();
    }

    /** Runs the main looper until done holds; fails after ten seconds. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Waits until no request of FormHttpCaller shows its progress dialog. */
    public static void waitForLoads() throws InterruptedException {
        waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    /** Waits until the tasks queued by AsyncTask.execute(), such as the registration, have run. */
    public static void waitForSerialTasks() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        assertTrue("timed out", done.await(10, TimeUnit.SECONDS));
    }
}
