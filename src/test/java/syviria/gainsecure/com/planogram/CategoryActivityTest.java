/*
 * Checks the store screen against the sample backend: its two tabs, the release and section lists,
 * the PDF menu entries and the server's refusal of a store the user does not have. Each test signs
 * in first and then reads the screen text, where an asterisk marks the selected tab.
 */
package syviria.gainsecure.com.planogram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.ImageView;

import datacontract.PrototypeItem;
import datacontract.StoreItem;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CategoryActivityTest extends AppTest {

    @Test
    public void releasesByDateListTheirPrototypesAndOpenDetails() throws Exception {
        signIn();
        device.tap("1001 - Central");
        // The effective-date tab opens selected and lists the release dates in order.
        assertTrue(device.screen().contains("1001 - Central\n[tabs] EFFECTIVE DATE* | SECTION\n2026-03-01\n2026-06-01\n"));

        device.tap("2026-06-01");
        assertTrue(device.screen().contains("2026-06-01\nDrinks\n2026-05-18 11:15\nFiles\n"));
        ImageView icon = device.current().findViewById(R.id.iv_release_prototype_icon);
        // The prototype icon loads off the main thread, so the test polls until a drawable is set.
        waitFor(() -> icon.getDrawable() != null);

        device.tap("Drinks");
        PrototypeItem prototype = device.current().getIntent().getParcelableExtra("prototype");
        assertTrue(device.current() instanceof CategoryDetailsActivity);
        assertEquals("proto-drinks", prototype.id);
        // The store id is passed beside the prototype, as the storeId extra.
        assertEquals("store-1001", device.current().getIntent().getStringExtra("storeId"));
    }

    @Test
    public void sectionTabListsPrototypesAndSwitchingBackRebindsTheCachedReleases() throws Exception {
        signIn();
        device.tap("1001 - Central");
        device.tab("SECTION");
        assertTrue(device.screen().contains("[tabs] EFFECTIVE DATE | SECTION*\nBakery\nFiles\nDairy\nFiles\nDrinks\nFiles\n"));

        // With the backend down, the dates can only come from the releases cached at the first
        // load.
        backend.stop();
        device.tab("EFFECTIVE DATE");
        assertTrue(device.screen().contains("SECTION\n2026-03-01\n2026-06-01\n"));
        device.tab("SECTION");
        device.tap("Dairy");
        assertEquals("proto-dairy", ((PrototypeItem) device.current().getIntent().getParcelableExtra("prototype")).id);
    }

    @Test
    public void floorMapAndEssentialPlanogramOpenTheirPdfsOnlyWhereTheStoreHasThem() throws Exception {
        signIn();
        device.tap("1001 - Central");
        device.menu("Floor map");
        // Each menu entry opens a screen whose extra holds the store's PDF address from the sample
        // data.
        assertEquals(backend.baseUrl() + "files/floormap-1001.pdf", device.current().getIntent().getStringExtra("floorMapUrl"));
        device.run("back");
        device.menu("Essential planogram");
        assertEquals(backend.baseUrl() + "files/essential-1001.pdf", device.current().getIntent().getStringExtra("essentialPlanoUrl"));
        device.run("back");
        // This third back leaves the store screen for the main page, where Harbour can then be
        // tapped.
        device.run("back");

        device.tap("1002 - Harbour");
        List<String> titles = new ArrayList<>();
        for (MenuItem item : device.menuItems()) {
            titles.add(item.getTitle().toString());
        }
        // Store 1002 has neither PDF, so only the offline entry remains in its menu.
        assertEquals(List.of("Add offline store"), titles);
    }

    @Test
    public void storeOfAnotherUserShowsTheServersError() throws Exception {
        signIn();
        StoreItem store = new StoreItem();
        store.id = "store-9999";
        store.number = "9999";
        // Starts the screen directly with a store outside alice's list, bypassing the main page.
        device.start(new Intent(RuntimeEnvironment.getApplication(), CategoryActivity.class).putExtra("storeDetails", store));
        assertEquals("This store is not assigned to you.", ShadowToast.getTextOfLatestToast());
    }
}
