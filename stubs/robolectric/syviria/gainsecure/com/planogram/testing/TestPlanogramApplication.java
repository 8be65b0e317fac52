// Stand-in (stubs/): the host's part of a Robolectric run: installs the key store stand-in before any screen starts.
package syviria.gainsecure.com.planogram.testing;

import android.app.Application;

/** Robolectric's application for every test (robolectric.properties: application=...). */
public class TestPlanogramApplication extends Application {
    @Override
    public void onCreate() {
        FakeAndroidKeyStore.install();   // before any Activity/Service onCreate
        super.onCreate();
    }
}
