/*
 * Checks the main page after sign-in: the four sample stores, the user published in
 * SharedResources, the report address and the opening of a store. It also checks that an expired
 * saved session leads back to sign-in.
 */
package syviria.gainsecure.com.planogram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import datacontract.StoreItem;

import helper.SharedResources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTest {
    @Test
    public void signedInUserSeesTheirStoresAndOpensOne() throws Exception {
        signIn();

        assertTrue(device.screen().contains("1001 - Central\n1002 - Harbour\n1003 - Market\n1004 - Station\n"));
        assertEquals("alice", SharedResources.user.userName);
        assertEquals("nid-alice", SharedResources.user.userNotificationId);
        // The session is the stored one, not a value taken from the server reply.
        assertEquals(prefs().getString("userSession", null), SharedResources.user.session);

        device.menu("Report");
        // The report address appends the session as s.
        assertEquals(backend.baseUrl() + "Reports/?s=" + SharedResources.user.session,
                device.current().getIntent().getStringExtra("reportUrl"));
        device.run("back");

        device.tap("1002 - Harbour");
        // The tapped row's store record arrives intact as the parcel extra.
        StoreItem store = device.current().getIntent().getParcelableExtra("storeDetails");
        assertTrue(device.current() instanceof CategoryActivity);
        assertEquals("store-1002", store.id);
        assertEquals("Harbour", store.name);
    }

    @Test
    public void expiredSessionGoesBackToSignIn() throws Exception {
        // Seeds an expired session without signing in, then launches the main page directly.
        prefs().edit().putString("userSession", "expired").apply();

        device.launch(MainActivity.class);

        assertTrue(device.current() instanceof LoginActivity);
        assertEquals("Your session is no longer valid. Please sign in again.", ShadowToast.getTextOfLatestToast());
    }
}
