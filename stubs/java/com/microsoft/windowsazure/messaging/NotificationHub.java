// Stand-in (stubs/): a plain replacement for the push notification hub client, which no served
// package has. register() records the registration in the app's own preferences instead of a hub.
package com.microsoft.windowsazure.messaging;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Arrays;
import java.util.HashSet;
import java.util.UUID;

public class NotificationHub {
    private final SharedPreferences registrations;

    public NotificationHub(String notificationHubPath, String connectionString, Context context) {
        registrations = context.getSharedPreferences("notification_hub_" + notificationHubPath, Context.MODE_PRIVATE);
    }

    public Registration register(String pnsHandle, String... tags) throws Exception {
        if (pnsHandle == null || pnsHandle.trim().isEmpty()) {
            throw new IllegalArgumentException("pnsHandle");
        }
        Registration registration = new Registration(UUID.randomUUID().toString());
        registrations.edit()
                .putString("registrationId", registration.getRegistrationId())
                .putString("pnsHandle", pnsHandle)
                .putStringSet("tags", new HashSet<>(Arrays.asList(tags)))
                .apply();
        return registration;
    }
}
