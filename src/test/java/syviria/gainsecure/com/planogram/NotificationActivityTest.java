/*
 * Checks notifications end to end: a push message raises the unread mark on the main menu, the
 * list opens a release's PDF, and returning to the main page clears the mark. A stale session
 * shows the server's error instead.
 */
package syviria.gainsecure.com.planogram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import datacontract.FileItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest extends AppTest {

    @Test
    public void notificationsListTheirReleasesOpenTheirPdfAndAreMarkedRead() throws Exception {
        signIn();
        Bundle data = new Bundle();
        data.putString("description", "Drinks aisle is new");
        // Feeds the message straight to the service, as a push would arrive.
        Robolectric.buildService(NotificationHandler.class).create().get().onMessageReceived(new RemoteMessage(data));
        // The first menu entry is the notifications item.
        assertEquals("Notifications (new)", device.menuItems().get(0).getTitle().toString());

        device.menu("Notifications (new)");
        assertTrue(device.screen().contains("2026-03-01\nBakery\n2026-06-01\nDrinks\n"));

        device.tap("Drinks");
        FileItem file = device.current().getIntent().getParcelableExtra("fileItem");
        assertEquals(backend.baseUrl() + "files/drinks-a.pdf", file.url);
        assertEquals("Drinks aisle", file.name);
        assertEquals("2026-05-18", file.uploadDate);
        device.run("back");
        // The second back reaches the main page, whose onResume refreshes the menu title.
        device.run("back");

        assertTrue(device.current() instanceof MainActivity);
        assertEquals("Notifications", device.menuItems().get(0).getTitle().toString());
    }

    @Test
    public void expiredSessionShowsTheServersError() throws Exception {
        prefs().edit().putString("userSession", "expired").apply();
        device.launch(NotificationActivity.class);
        // The toast text is the server's error for the expired session.
        assertEquals("Your session has expired. Please sign in again.", ShadowToast.getTextOfLatestToast());
    }
}
