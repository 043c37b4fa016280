/*
 * Checks device registration against the stub service. A launch sends one registration id, and the
 * "isGCMRegistere" count in the "preferences" file reaches 1 only when the service answers 200.
 * Turning the notifications preference off in SettingsActivity means no id is sent at all. A fresh
 * QuoteService is started before every test and stopped after it, since each one binds the same
 * port.
 */
package com.melnenix.chankayniti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;

import com.melnenix.chankayniti.activity.SettingsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import quoteservice.QuoteService;

public class RegistrationTest extends AppTest {

    private QuoteService service;
    private SharedPreferences preferences;

    @Before
    public void startService() throws Exception {
        service = new QuoteService();
        preferences = RuntimeEnvironment.getApplication().getSharedPreferences("preferences", Context.MODE_PRIVATE);
    }

    @After
    public void stopService() {
        service.stop();
    }

    @Test
    public void startRegistersDeviceOnceAndCountsSuccess() throws Exception {
        launch(null);
        waitForSerialTasks();

        assertEquals(1, service.regids.size());
        assertEquals(1, preferences.getInt("isGCMRegistere", 0));
    }

    @Test
    public void notificationsTurnedOffInSettingsStopRegistration() throws Exception {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        CheckBoxPreference notifications = (CheckBoxPreference) settings.findPreference("isNotificationOn");
        // Flips the box instead of setting it. The assertFalse then shows it started checked and
        // that the stored value is now false.
        notifications.setChecked(!notifications.isChecked());
        assertFalse(preferences.getBoolean("isNotificationOn", true));

        launch(null);
        waitForSerialTasks();
        assertEquals(0, service.regids.size());
    }

    @Test
    public void answerOtherThan200LeavesCount() throws Exception {
        // The stub records the regid before it answers, so one id still arrives, but the 500
        // answer must leave the count at 0.
        service.registerStatus = 500;
        launch(null);
        waitForSerialTasks();

        assertEquals(1, service.regids.size());
        assertEquals(0, preferences.getInt("isGCMRegistere", 0));
    }
}
