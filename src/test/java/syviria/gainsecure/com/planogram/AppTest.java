package syviria.gainsecure.com.planogram;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import backend.BackendServer;

import helper.SharedResources;

import host.Device;

import java.io.IOException;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

/** What the tests share: the backend stand-in on the sample data, the device, the app's preferences. */
abstract class AppTest {
    BackendServer backend;
    final Device device = new Device();

    @Before
    public void startBackend() throws IOException {
        backend = BackendServer.start(0, Paths.get("stubs/backend/sample.json"));
        SharedResources.serverUrl = backend.baseUrl();
        SharedResources.masterAPIUrl = backend.baseUrl();
    }

    @After
    public void stopBackend() {
        backend.stop();
        SharedResources.user = null;
    }

    /** Signs alice in through the sign-in screen; the main page shows her stores. */
    void signIn() throws IOException {
        device.launch(LoginActivity.class);
        device.tap("Sign in");
        device.signIn("alice", "alice-pass");
    }

    /** Opens the store from the main page, adds it for offline use and goes back. */
    void addStore(String title) throws IOException {
        device.tap(title);
        device.menu("Add offline store");
        device.tap("Yes");
        device.run("back");
    }

    static SharedPreferences prefs() throws Exception {
        MasterKey key = new MasterKey.Builder(RuntimeEnvironment.getApplication())
                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build();
        return EncryptedSharedPreferences.create(RuntimeEnvironment.getApplication(), "new_app_info", key,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
    }

    /** Runs the main looper until the condition holds; background downloads go on meanwhile. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("condition not met within 10 s");
    }
}
