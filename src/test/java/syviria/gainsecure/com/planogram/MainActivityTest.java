package syviria.gainsecure.com.planogram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import backend.BackendServer;

import datacontract.StoreItem;

import helper.SharedResources;

import host.Device;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private BackendServer backend;
    private final Device device = new Device();

    @Before
    public void startBackend() throws Exception {
        backend = AppTestSupport.startBackend();
    }

    @After
    public void stopBackend() {
        backend.stop();
        SharedResources.user = null;
    }

    @Test
    public void signedInUserSeesTheirStoresAndOpensOne() throws Exception {
        device.launch(LoginActivity.class);
        device.tap("Sign in");
        device.signIn("alice", "alice-pass");

        assertTrue(device.screen().contains("1001 - Central\n1002 - Harbour\n1003 - Market\n1004 - Station\n"));
        assertEquals("alice", SharedResources.user.userName);
        assertEquals("nid-alice", SharedResources.user.userNotificationId);
        assertEquals(AppTestSupport.prefs().getString("userSession", null), SharedResources.user.session);

        device.menu("Report");
        assertEquals(backend.baseUrl() + "Reports/?s=" + SharedResources.user.session,
                device.current().getIntent().getStringExtra("reportUrl"));
        device.run("back");

        device.tap("1002 - Harbour");
        StoreItem store = device.current().getIntent().getParcelableExtra("storeDetails");
        assertTrue(device.current() instanceof CategoryActivity);
        assertEquals("store-1002", store.id);
        assertEquals("Harbour", store.name);
    }

    @Test
    public void expiredSessionGoesBackToSignIn() throws Exception {
        AppTestSupport.prefs().edit().putString("userSession", "expired").apply();

        device.launch(MainActivity.class);

        assertTrue(device.current() instanceof LoginActivity);
        assertEquals("Your session is no longer valid. Please sign in again.", ShadowToast.getTextOfLatestToast());
    }
}
