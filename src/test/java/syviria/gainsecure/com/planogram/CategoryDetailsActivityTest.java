/*
 * Checks the prototype details screen, which each test starts straight from an intent after
 * signing in. The cases are the file list from the backend, the offline copy of a saved store, the
 * fetch when that copy lacks the prototype, and a server error.
 */
package syviria.gainsecure.com.planogram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import datacontract.FileItem;
import datacontract.PrototypeItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CategoryDetailsActivityTest extends AppTest {

    /**
     * Builds a minimal prototype holding only an id and a name, and opens details for store-1001.
     */
    private void openDetails(String prototypeId) {
        PrototypeItem prototype = new PrototypeItem();
        prototype.id = prototypeId;
        prototype.name = "Drinks";
        device.start(new Intent(RuntimeEnvironment.getApplication(), CategoryDetailsActivity.class)
                .putExtra("prototype", prototype).putExtra("storeId", "store-1001"));
    }

    @Test
    public void listsThePrototypesFilesAndOpensOne() throws Exception {
        signIn();
        openDetails("proto-drinks");
        // Each file shows its release date and then its upload date, before the prototype name.
        assertTrue(device.screen().contains("2026-06-01\n2026-05-18\n2026-06-01\n2026-05-19\nDrinks\n"));

        // Tapping the upload date 2026-05-19 picks the second file, drinks-b.
        device.tap("2026-05-19");
        FileItem file = device.current().getIntent().getParcelableExtra("fileItem");
        assertTrue(device.current() instanceof ViewPDFActivity);
        assertEquals(backend.baseUrl() + "files/drinks-b.pdf", file.url);
        assertEquals("file-drinks-b", file.id);
    }

    @Test
    public void offlineStoreShowsTheSavedFilesFirst() throws Exception {
        signIn();
        addStore("1001 - Central");
        // The store is saved while online, and only then is the network cut.
        device.online(false);

        openDetails("proto-drinks");
        assertTrue(device.screen().contains("2026-06-01\n2026-05-18\n2026-06-01\n2026-05-19\nDrinks\n"));
        // The files come from the saved copy, and the offline toast still shows.
        assertEquals("Internet connection appears to be offline.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineStoreWithoutSavedFilesForThePrototypeFetchesThem() throws Exception {
        signIn();
        // Three saved states without usable files: no stores at all, the store without this
        // prototype, and the prototype with no files.
        String[] savedDetails = {"[]",
                "{\"storeId\":\"store-1001\",\"prototypes\":[{\"id\":\"proto-bakery\",\"pdfFiles\":[]}]}",
                "{\"storeId\":\"store-1001\",\"prototypes\":[{\"id\":\"proto-drinks\",\"pdfFiles\":[]}]}"};
        for (String savedDetail : savedDetails) {
            // commit writes synchronously, so the screen opened next sees the seeded store.
            prefs().edit().putString("favouriteStores", "store-1001").putString("favouriteStoreDetail", savedDetail).commit();
            openDetails("proto-drinks");
            // The saved detail serves as the failure message, naming which state broke.
            assertTrue(savedDetail, device.screen().contains("2026-06-01\n2026-05-18\n2026-06-01\n2026-05-19\nDrinks\n"));
            device.run("back");
        }
    }

    @Test
    public void serverErrorShowsItsMessage() throws Exception {
        signIn();
        openDetails("proto-unknown");
        assertEquals("This planogram is not available to you.", ShadowToast.getTextOfLatestToast());
    }
}
