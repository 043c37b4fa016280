// Stand-in for Google's push service (play-services-gcm is not served): one instance per
// process, and each register call hands out a new random registration id.
package com.google.android.gms.gcm;

import android.content.Context;

import java.io.IOException;
import java.util.UUID;

public class GoogleCloudMessaging {

    private static GoogleCloudMessaging sInstance;

    public static synchronized GoogleCloudMessaging getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new GoogleCloudMessaging();
        }
        return sInstance;
    }

    /**
     * This stub ignores the sender ids and never fails or blocks, unlike GCM's register, which
     * contacts Google and can throw IOException.
     */
    public String register(String... senderIds) throws IOException {
        return UUID.randomUUID().toString();
    }
}
