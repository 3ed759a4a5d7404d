// Stand-in for Google Cloud Messaging (com.google.android.gms.gcm), which cannot run off a device.
package com.google.android.gms.gcm;

import android.content.Context;

import java.io.IOException;
import java.util.UUID;

public class GoogleCloudMessaging {
    public static GoogleCloudMessaging getInstance(Context context) {
        return new GoogleCloudMessaging();
    }

    /**
     * Returns a new random registration id on every call; nothing goes over the network.
     */
    public String register(String... senderIds) throws IOException {
        return "stub-" + UUID.randomUUID();
    }
}
