/*
 * Handles Firebase Cloud Messaging callbacks: it stores and registers new device tokens and turns
 * data messages into system notifications. onNewToken saves the token in the encrypted
 * "new_app_info" preferences and registers it with an Azure Notification Hub, saving the returned
 * registration ID. onMessageReceived builds a NotificationItem from the payload, sets the
 * "unreadNotifications" flag that NotificationActivity clears, and posts a notification whose tap
 * opens NotificationActivity. Each notification id comes from the current day and time of day.
 */
package syviria.gainsecure.com.planogram;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.microsoft.windowsazure.messaging.NotificationHub;
import com.microsoft.windowsazure.messaging.Registration;

import datacontract.NotificationItem;

import helper.SharedResources;
import helper.StringHelper;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import compat.NotificationChannelFactory;

public class NotificationHandler extends FirebaseMessagingService {
    private static final String TAG = "NotificationHandler";

    private Context context;
    private NotificationManager mNotificationManager;

    private SharedPreferences prefs;

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Log.d(TAG, "new FCM Token: " + token);

        // A key or storage failure skips both saving the token and hub registration; the error is
        // only logged.
        try {
            SharedPreferences prefs = openPrefs();

            // Save the token securely
            prefs.edit().putString("FCMtoken", token).apply();

            registerWithNotificationHub(token, prefs);
        } catch (GeneralSecurityException | IOException e) {
            Log.e(TAG, "Failed to store FCM token securely", e);
        }
    }

    /**
     * Each call opens a new instance over the file NotificationActivity also uses, with an
     * AES-256-GCM master key under the default alias.
     */
    private SharedPreferences openPrefs() throws GeneralSecurityException, IOException {
        MasterKey masterKey = new MasterKey.Builder(getApplicationContext())
                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                .build();

        return EncryptedSharedPreferences.create(
                getApplicationContext(),
                "new_app_info",
                masterKey,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        );
    }

    private void registerWithNotificationHub(String fcmToken, SharedPreferences prefs) {
        try {
            NotificationHub hub = new NotificationHub(
                    SharedResources.HubName,
                    SharedResources.HubListenConnectionString,
                    this.getApplicationContext()
            );

            // Register the FCM token with the NH Tag
            Registration reg;
            // With a known user, the registration is tagged with that user's notification id so
            // sends aimed at that tag reach this device; otherwise it is registered with no tags.
            if (SharedResources.user != null) {
                String[] tags = new String[]{SharedResources.user.userNotificationId};
                reg = hub.register(fcmToken, tags);
            } else {
                reg = hub.register(fcmToken);
            }

            // Store registration ID securely
            prefs.edit().putString("registrationID", reg.getRegistrationId()).apply();

            Log.d(TAG, "Azure NH registration success. regId: " + reg.getRegistrationId());
        } catch (Exception e) {
            Log.e(TAG, "Azure NH registration failed", e);
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);

        // Messages with an empty data payload post nothing.
        if (!message.getData().isEmpty()) {
            NotificationItem item = new NotificationItem();
            item.description = message.getData().get("description");
            // A null or empty description becomes New Update, so the notification always has text.
            if (StringHelper.isNullOrEmpty(item.description)) {
                item.description = "New Update";
            }
            item.prototypeId = message.getData().get("prototypeId");
            item.prototypeName = message.getData().get("prototypeName");
            item.fileId = message.getData().get("fileId");
            item.fileName = message.getData().get("fileName");
            item.fileUrl = message.getData().get("fileUrl");

            // If the flag cannot be stored the error is logged and the notification is still
            // shown.
            try {
                prefs = openPrefs();
                prefs.edit().putBoolean("unreadNotifications", true).apply();
            } catch (GeneralSecurityException | IOException e) {
                Log.e(TAG, "Failed to store the unread flag", e);
            }

            sendNotification(item);
        }
    }

    private void sendNotification(NotificationItem item){
        Context ctx = getApplicationContext();
        // The same id posts the notification and keys its PendingIntent, so a message with a new
        // id adds a notification instead of replacing the shown one.
        int notificationId = generateNotificationId();
        String CHANNEL_ID = "planogram_channel";
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // 1. Create the notification channel for Android 8.0+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create a NotificationChannel with a high importance level.
            NotificationChannel notificationChannel = NotificationChannelFactory.create(
                    CHANNEL_ID,
                    "Planogram Notifications",
                    NotificationManager.IMPORTANCE_HIGH
            );

            notificationChannel.setDescription("Planogram updates and alerts");
            // Running this for every message resubmits the same channel id; an existing channel
            // keeps its importance and user settings. On 8.0 and later the channel's importance
            // and sound take effect, while the builder's setSound and setPriority apply on older
            // versions.
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // 2. Create the Intent that will be fired when the user taps the notification.
        Intent notificationIntent = new Intent(ctx, NotificationActivity.class);
        // If NotificationActivity is already in the task, the activities above it are closed
        // rather than another copy being stacked on top.
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // 3. Create the PendingIntent for the notification.
        PendingIntent contentIntent = PendingIntent.getActivity(
                ctx,
                notificationId, // Use the generated ID to make each PendingIntent unique.
                notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );

        // 4. Get the default sound URI.
        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // 5. Build the notification with NotificationCompat.Builder.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(ctx, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(item.description)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(item.description))
                .setSound(alarmSound)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(true)
                .setContentIntent(contentIntent)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

        // 6. Display the notification.
        notificationManager.notify(notificationId, mBuilder.build());
    }

    /**
     * Formats now as day of month, hour, minute and second: the 15th at 14:30:05 gives "15143005",
     * parsed to 15143005. The largest, 31235959, fits in an int, and Locale.US keeps ASCII digits
     * for parseInt. Ids repeat every month, and two messages in the same second share an id, so
     * the later notification replaces the earlier one.
     */
    public int generateNotificationId() {
        Date now = new Date();
        String formatted_now = new SimpleDateFormat("ddHHmmss", Locale.US).format(now);
        return Integer.parseInt(formatted_now);
    }
}
