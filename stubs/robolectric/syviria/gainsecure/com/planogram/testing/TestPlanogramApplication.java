// Stand-in (stubs/): the host's part of a Robolectric run: installs the key store stand-in and starts
// the manifest's content providers, as the device does, before any screen starts.
package syviria.gainsecure.com.planogram.testing;

import android.app.Application;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

/** Robolectric's application for every test (robolectric.properties: application=...). */
public class TestPlanogramApplication extends Application {
    @Override
    public void onCreate() {
        FakeAndroidKeyStore.install();   // before any Activity/Service onCreate
        try {
            for (ProviderInfo provider : getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                getContentResolver().acquireContentProviderClient(provider.authority).close();
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
