/*
 * Checks the sign-in screen, freshly launched before each test. It covers the web page address the
 * screen loads, a verified sign-in that stores a session and reaches the main page, and the
 * offline and unverified cases that keep the user on the sign-in screen.
 */
package syviria.gainsecure.com.planogram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends AppTest {
    @Before
    public void openSignIn() {
        device.launch(LoginActivity.class);
    }

    @Test
    public void verifiedUserSignsInAndReachesTheMainPage() throws Exception {
        device.tap("Sign in");
        WebView page = device.current().findViewById(R.id.wb_login);
        // The address carries SharedResources.appId and secretKey as appId and sk, plus device
        // details.
        assertEquals(backend.baseUrl() + "Home/Login_3/?appId=planogram-android&sk=local-app-key&ma=robolectric&mo=robolectric&id=device%200001&v=1.0",
                Shadows.shadowOf(page).getLastLoadedUrl());

        device.signIn("alice", "alice-pass");

        assertTrue(device.current() instanceof MainActivity);
        // A successful sign-in saves a 32-character session.
        assertEquals(32, prefs().getString("userSession", "").length());
    }

    @Test
    public void offlineAndUnverifiedUsersStayOnTheSignInScreen() throws Exception {
        device.online(false);
        device.tap("Sign in");
        assertEquals("No internet connection.", ShadowToast.getTextOfLatestToast());

        device.online(true);
        device.tap("Sign in");
        device.signIn("bob", "bob-pass");

        assertTrue(device.current() instanceof LoginActivity);
        assertEquals("You have no access. Please contact admins.", ShadowToast.getTextOfLatestToast());
        // The native sign-in layout is shown again and the web page hidden, with no session saved.
        assertEquals(View.VISIBLE, device.current().findViewById(R.id.rl_login).getVisibility());
        assertEquals(View.GONE, device.current().findViewById(R.id.wb_login).getVisibility());
        assertEquals("", prefs().getString("userSession", ""));
    }
}
