/*
 * Runs the offline-store flow through the screens against the local backend, checking the two
 * preference values that hold saved stores and the PDFs written to the app's files directory.
 * favouriteStores holds the store IDs joined by commas, in the order they were added.
 * favouriteStoreDetail holds each store's saved JSON bundle, and several bundles are joined by
 * ",,,", as savedEntries splits them. Every test signs in first, then adds, declines, refreshes,
 * limits or removes stores and reads the results back.
 */
package syviria.gainsecure.com.planogram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OfflineStoreTest extends AppTest {

    /**
     * Only builds the path; whether the file exists is checked by the caller.
     */
    private static File saved(String name) {
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
    }

    private String[] savedEntries() throws Exception {
        // The separator may have spaces around it, so "A ,,, B" gives ["A", "B"]. An unset value
        // gives one empty entry, not zero entries.
        return prefs().getString("favouriteStoreDetail", "").split("\\s*,,,\\s*");
    }

    @Test
    public void addingAStoreSavesItsBundleAndDownloadsItsFiles() throws Exception {
        signIn();
        device.tap("1001 - Central");
        device.menu("Add offline store");
        // The confirmation dialog states the store's download size before anything is saved.
        assertTrue(device.screen().contains("There are approximately 2.8MB of files for this store."));
        device.tap("Yes");

        assertEquals("store-1001", prefs().getString("favouriteStores", null));
        // With a single saved store, the detail value is one JSON object rather than a list, so it
        // parses directly.
        JSONObject bundle = new JSONObject(prefs().getString("favouriteStoreDetail", null));
        assertEquals("store-1001", bundle.getString("storeId"));
        // Three prototypes give four files, because the drinks prototype has two PDFs.
        assertEquals(3, bundle.getJSONArray("prototypes").length());
        // The files arrive after the tap returns, so the test polls until all four exist.
        waitFor(() -> saved("bakery-a.pdf").exists() && saved("dairy-a.pdf").exists()
                && saved("drinks-a.pdf").exists() && saved("drinks-b.pdf").exists());
        // Once the store is saved, the first menu item becomes the remove action.
        assertEquals("Remove offline store", device.menuItems().get(0).getTitle().toString());
    }

    @Test
    public void answeringNoSavesNothing() throws Exception {
        signIn();
        device.tap("1001 - Central");
        device.menu("Add offline store");
        device.tap("No");

        // An empty default lets this pass whether the value was never written or was written
        // empty.
        assertEquals("", prefs().getString("favouriteStores", ""));
        assertEquals("", prefs().getString("favouriteStoreDetail", ""));
        assertEquals("Add offline store", device.menuItems().get(0).getTitle().toString());
    }

    @Test
    public void savedStoreShowsItsSavedDataAndIsRefreshedWithNewFiles() throws Exception {
        signIn();
        addStore("1003 - Market");
        waitFor(() -> saved("drinks-b.pdf").exists());
        // One downloaded file is deleted so the refresh below has to fetch it again.
        assertTrue(saved("drinks-b.pdf").delete());

        device.tap("1003 - Market");
        // Opening a saved store while online refreshes its data and reports this in a toast.
        assertEquals("The data for offline store 1003 is updated.", ShadowToast.getTextOfLatestToast());
        waitFor(() -> saved("drinks-b.pdf").exists());
        device.run("back");

        // Offline, the tabs are built from the saved bundle and a toast reports the lost
        // connection.
        device.online(false);
        device.tap("1003 - Market");
        assertTrue(device.screen().contains("[tabs] EFFECTIVE DATE* | SECTION\n2026-06-01\n"));
        assertEquals("Internet connection appears to be offline.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aStoreWhoseIdIsPartOfAnothersKeepsItsOwnSavedValues() throws Exception {
        signIn();
        addStore("1001 - Central");
        device.tap("1004 - Station");
        assertEquals("Add offline store", device.menuItems().get(0).getTitle().toString());
        device.menu("Add offline store");
        device.tap("Yes");
        assertEquals("store-1001,store-100", prefs().getString("favouriteStores", null));
        device.run("back");

        device.tap("1004 - Station");
        device.menu("Remove offline store");
        assertEquals("store-1001", prefs().getString("favouriteStores", null));
        String[] entries = savedEntries();
        assertEquals(1, entries.length);
        assertEquals("store-1001", new JSONObject(entries[0]).getString("storeId"));
    }

    @Test
    public void savedValuesLeftEmptyAreFilledAgainFromTheServer() throws Exception {
        signIn();
        // The ID is present but its detail is an empty JSON list. Opening the store must fetch the
        // bundle from the server and replace the list with a single object.
        prefs().edit().putString("favouriteStores", "store-1001").putString("favouriteStoreDetail", "[]").commit();
        device.tap("1001 - Central");
        assertTrue(device.screen().contains("[tabs] EFFECTIVE DATE* | SECTION\n2026-03-01\n2026-06-01\n"));
        assertEquals("store-1001", new JSONObject(prefs().getString("favouriteStoreDetail", null)).getString("storeId"));
    }

    @Test
    public void savedValuesKeepOneEntryPerStoreThroughAddRefreshAndRemove() throws Exception {
        signIn();
        addStore("1001 - Central");
        addStore("1002 - Harbour");
        addStore("1003 - Market");
        assertEquals("store-1001,store-1002,store-1003", prefs().getString("favouriteStores", null));

        // A fourth store is past the limit and is refused.
        device.tap("1004 - Station");
        device.menu("Add offline store");
        // At most three stores can be saved. The fourth is refused with a toast and nothing is
        // written.
        assertEquals("You already have 3 added to offline store, please remove other offline stores first if you wish to add this.",
                ShadowToast.getTextOfLatestToast());
        device.run("back");

        // Reopening the first store refreshes its entry, which moves to the end.
        device.tap("1001 - Central");
        device.run("back");
        // After the refresh the order is 1002, 1003, 1001. The refreshed bundle is removed and
        // appended, not updated where it stood.
        String[] entries = savedEntries();
        assertEquals(3, entries.length);
        assertEquals("store-1002", new JSONObject(entries[0]).getString("storeId"));
        assertEquals("store-1003", new JSONObject(entries[1]).getString("storeId"));
        assertEquals("store-1001", new JSONObject(entries[2]).getString("storeId"));

        // Removing the middle store keeps the others.
        device.tap("1003 - Market");
        device.menu("Remove offline store");
        assertEquals("Add offline store", device.menuItems().get(0).getTitle().toString());
        assertEquals("store-1001,store-1002", prefs().getString("favouriteStores", null));
        entries = savedEntries();
        assertEquals(2, entries.length);
        assertEquals("store-1002", new JSONObject(entries[0]).getString("storeId"));
        assertEquals("store-1001", new JSONObject(entries[1]).getString("storeId"));
        device.run("back");

        // Removing the others one by one empties both saved values.
        device.tap("1001 - Central");
        device.menu("Remove offline store");
        device.run("back");
        device.tap("1002 - Harbour");
        device.menu("Remove offline store");
        // Both values end as empty strings rather than being removed, since getString with a null
        // default returns "".
        assertEquals("", prefs().getString("favouriteStores", null));
        assertEquals("", prefs().getString("favouriteStoreDetail", null));
        assertFalse(device.screen().contains("Remove offline store"));
    }
}
