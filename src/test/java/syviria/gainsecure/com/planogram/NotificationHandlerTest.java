/*
 * Drives the push-message service directly, without any screen, through its two callbacks: a new
 * token is stored in the app's preferences and registered with the notification hub under the
 * signed-in user's tag, and a data message posts one notification and sets the unread flag. The
 * hub's registration is read back from the preference file that NotificationHub writes, named
 * "notification_hub_" plus SharedResources.HubName.
 */
package syviria.gainsecure.com.planogram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import datacontract.UserItem;

import helper.SharedResources;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationHandlerTest extends AppTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own freshly created service.
     */
    private final NotificationHandler handler = Robolectric.buildService(NotificationHandler.class).create().get();
    private final NotificationManager notifications =
            (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);

    @Test
    public void newTokenIsSavedAndRegisteredUnderTheUsersTag() throws Exception {
        UserItem user = new UserItem();
        user.userNotificationId = "user-42";
        // The registered tag is taken from this static user, so it has to be set before onNewToken
        // runs.
        SharedResources.user = user;

        handler.onNewToken("token-1");

        SharedPreferences hub = RuntimeEnvironment.getApplication()
                .getSharedPreferences("notification_hub_" + SharedResources.HubName, Context.MODE_PRIVATE);
        assertEquals("token-1", prefs().getString("FCMtoken", null));
        // NotificationHub makes a random UUID for each registration, so the test compares the
        // stored ID with the hub's copy rather than with a fixed value.
        assertEquals(hub.getString("registrationId", "none"), prefs().getString("registrationID", null));
        assertEquals("token-1", hub.getString("pnsHandle", null));
        // Exactly one tag is registered: the user's notification ID.
        assertEquals(Collections.singleton("user-42"), hub.getStringSet("tags", null));
    }

    @Test
    public void messagePostsANotificationThatOpensNotificationsAndMarksThemUnread() throws Exception {
        Bundle data = new Bundle();
        data.putString("prototypeName", "Bakery");
        handler.onMessageReceived(new RemoteMessage(data));

        // Only one notification has been posted at this point, so it is the first in the list.
        Notification posted = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Planogram", shadowOf(posted).getContentTitle());
        assertEquals("New Update", shadowOf(posted).getContentText());
        assertEquals("planogram_channel", posted.getChannelId());
        assertEquals(NotificationActivity.class.getName(),
                shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());
        assertTrue(prefs().getBoolean("unreadNotifications", false));

        // An empty data map posts nothing more.
        handler.onMessageReceived(new RemoteMessage(new Bundle()));
        // The count stays at one, so the empty message posted nothing.
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
    }

    @Test
    public void emptyTokenIsSavedButNotRegistered() throws Exception {
        // NotificationHub.register throws IllegalArgumentException for a blank handle. The test
        // expects the token to be kept but no registrationID key to be written.
        handler.onNewToken("");
        assertEquals("", prefs().getString("FCMtoken", null));
        assertFalse(prefs().contains("registrationID"));
    }
}
