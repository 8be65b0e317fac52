/*
 * Shows one store's planograms in two tabs, by effective date as an expandable list of releases
 * and by section as a list of prototypes, and lets the user keep the store as an offline store.
 * Data comes from server requests run on a serial executor, is parsed with org.json and Gson, and
 * the non-empty results are cached in releaseItems and prototypeItems so a tab switch can reuse
 * them. Offline stores live in encrypted preferences as two strings, a comma-joined list of store
 * ids and a ",,,"-joined list of raw offline responses, one per store. Adding a store fetches the
 * offline response, asks for confirmation in a dialog, then saves both strings and downloads the
 * store's PDF files. Opening a store that is already saved shows the saved lists first, then
 * refetches, replaces the store's entry and downloads any missing files.
 */
package syviria.gainsecure.com.planogram;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.adapter.PrototypeListAdapter;
import app.adapter.ReleaseListAdapter;

import datacontract.FavouritePrototypeItem;
import datacontract.FileItem;
import datacontract.PrototypeItem;
import datacontract.ReleaseItem;
import datacontract.StoreItem;

import helper.ClientDownloadAsync;
import helper.ConnectionHelper;
import helper.SharedResources;
import helper.StringHelper;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.security.GeneralSecurityException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class CategoryActivity extends AppCompatActivity implements TabLayout.OnTabSelectedListener {

    private static final String TAG = "CategoryActivity";

    /**
     * Tab labels; both tab listeners compare the selected tab's text with these to tell the tabs
     * apart, so changing a label here changes both.
     */
    private final String date = "EFFECTIVE DATE";
    private final String section = "SECTION";

    /**
     * Chooses the tab layout mode once the tab row exists; it is posted from getReferences and so
     * runs later on the UI thread.
     */
    private Runnable tabLayoutConfig = new Runnable() {
        @Override
        public void run() {
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            float screenWidthDp = displayMetrics.widthPixels / displayMetrics.density;
            tlCategory.setMinimumWidth(100);

            // The tab count is compared with the screen width in dp divided by the minimum width
            // of 100. For example, on a 360dp screen 2 < 3.6, so the tabs are fixed and stretched
            // to full width; they scroll only when they would not fit.
            if(tlCategory.getTabCount() < (screenWidthDp / tlCategory.getMinimumWidth())) {
                tlCategory.setTabMode(TabLayout.MODE_FIXED);
                tlCategory.setTabGravity(TabLayout.GRAVITY_FILL);

                ViewGroup.LayoutParams layoutParams = tlCategory.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                tlCategory.setLayoutParams(layoutParams);
            } else {
                tlCategory.setTabMode(TabLayout.MODE_SCROLLABLE);
            }
        }
    };

    private Toolbar categoryToolbar;
    private LinearLayout llSections;
    private ExpandableListView elvCategoryDate;
    private FrameLayout flLoading;
    private RecyclerView rvCategorySectionBySection;
    private TabLayout tlCategory;
    private TextView tvTitle;

    /**
     * Read from the "storeDetails" parcelable extra; nearly every method reads its id, number or
     * file URLs.
     */
    private StoreItem storeDetails;
    /**
     * Lists behind the two tabs; they are replaced only by non-empty results, so an empty or
     * failed fetch leaves the previous list in place.
     */
    private ArrayList<ReleaseItem> releaseItems;
    private ArrayList<PrototypeItem> prototypeItems;

    /**
     * True when this store's id is in the saved offline list; it picks the saved-data path in
     * initialize and the Remove or Favourite menu item.
     */
    private boolean isFavourite = false;
    private Menu menu;
    /**
     * Set by the Favourite button so the next offline response opens the confirmation dialog;
     * cleared after the user confirms.
     */
    private boolean showDialog = false;

    /**
     * Encrypted preferences holding "userSession", "favouriteStores" and "favouriteStoreDetail".
     */
    private SharedPreferences prefs;

    /**
     * Comma-joined store ids of the offline stores, for example "a,b,c".
     */
    private String favouriteStores;
    /**
     * Raw offline responses of the saved stores joined by ",,,", each one a JSON object with
     * "storeId", "releases" and "prototypes".
     */
    private String favouriteStoreDetail;
    private String thisSavedStoreRelease;
    /**
     * This store's saved entry; an empty object while none is found, so the saved lists stay empty.
     */
    private String thisSavedStoreDetail = "{}";
    /**
     * The "releases" and "prototypes" JSON texts of the last offline response; onTabSelected binds
     * them for a saved store while it refetches.
     */
    private String offlineReleases;
    private String savedPrototypes;
    private String savedReleases;
    private String offlinePrototypes;
    private String offlineResponse;
    private String tempDetail;
    private String favouriteStorePrototype;

    /**
     * Counted from the last response with releases; 0 before any.
     */
    private Integer totalPDF = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);

        // If the master key or the encrypted preferences cannot be created, the rest of initialize
        // is skipped and only the stack trace is printed, leaving the bare layout.
        try {
            initialize();
        } catch(GeneralSecurityException e) {
            e.printStackTrace();
        } catch(IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the encrypted preferences, tidies the saved detail string, reads the store from the
     * intent, builds the views, then either shows saved data and refreshes it or fetches the date
     * list.
     */
    private void initialize() throws GeneralSecurityException, IOException {

        // Creates a new MasterKey
        KeyGenParameterSpec keyGenParameterSpec = new KeyGenParameterSpec.Builder(
                MasterKey.DEFAULT_MASTER_KEY_ALIAS,
                KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .setKeySize(MasterKey.DEFAULT_AES_GCM_MASTER_KEY_SIZE)
                .build();

        // Builds or loads the AES-GCM master key in the Android Keystore under the default alias;
        // the preferences below encrypt keys with AES-SIV and values with AES-GCM under it.
        MasterKey mainKey = new MasterKey.Builder(getApplicationContext())
                .setKeyGenParameterSpec(keyGenParameterSpec)
                .build();

        // Encrypted preferences holding the session and the offline store data
        prefs = EncryptedSharedPreferences.create(
                getApplicationContext(),
                "new_app_info",
                mainKey,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        );

        favouriteStores = prefs.getString("favouriteStores", "");
        favouriteStoreDetail = prefs.getString("favouriteStoreDetail", "");

        if (!favouriteStoreDetail.trim().equals("")) {

            // A value wrapped in brackets loses its first and last character, turning "[...]" into
            // its inner text.
            if (favouriteStoreDetail.substring(0, 1).equals("[")) {
                favouriteStoreDetail = favouriteStoreDetail.substring(1, favouriteStoreDetail.length() - 1);
            }

            // Strips leading ",,," separators one at a time, at most favouriteTotal times, saving
            // after each strip. For example ",,,,,,{x}" with favouriteTotal 3 becomes "{x}" after
            // two passes.
            for (int i = 0; i < SharedResources.favouriteTotal; i++) {
                if (favouriteStoreDetail.startsWith(",,,")) {
                    favouriteStoreDetail = favouriteStoreDetail.substring(3, favouriteStoreDetail.length());
                    prefs.edit().putString("favouriteStoreDetail", favouriteStoreDetail).apply();
                }
            }

        }

        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            storeDetails = extras.getParcelable("storeDetails");
        }

        // Must run after storeDetails is read, because the title is built from it.
        getReferences();

        if (favouriteStores != null) {
            // Membership is an exact match against one of the comma-joined ids.
            if (Arrays.asList(favouriteStores.split("\\s*,\\s*")).contains(storeDetails.id)) {
                isFavourite = true;
            }
        }

        if (storeDetails != null) {
            if (isFavourite) {
                // Drops an empty "[]" entry left at the front of the joined string.
                favouriteStoreDetail = favouriteStoreDetail.replace("[],,,", "");

                // Splits the saved entries on ",,," with any spaces around it.
                String[] entries = favouriteStoreDetail.split("\\s*,,,\\s*");

                List<String> entryList = Arrays.asList(favouriteStoreDetail.split("\\s*,,,\\s*"));

                for (int x = 0; x < entryList.size(); x++) {
                    // An entry is chosen because its storeId is this store's id. If several entries
                    // match, the last one wins.
                    if (isEntryOfStore(entries[x], storeDetails.id)) {
                        thisSavedStoreDetail = entries[x];
                    }
                }

                // From saved data
                Type releaseType = new TypeToken<ArrayList<ReleaseItem>>() {
                }.getType();
                Type prototypeType = new TypeToken<ArrayList<PrototypeItem>>() {
                }.getType();

                try {
                    // With no matching entry this parses "{}", getString throws, and savedReleases
                    // and savedPrototypes stay null, so Gson returns null lists below.
                    JSONObject objectDetail = new JSONObject(thisSavedStoreDetail);

                    savedReleases = objectDetail.getString("releases");
                    savedPrototypes = objectDetail.getString("prototypes");

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                ArrayList<ReleaseItem> savedReleaseItems = new Gson().fromJson(savedReleases, releaseType);
                ArrayList<PrototypeItem> savedPrototypeItems = new Gson().fromJson(savedPrototypes, prototypeType);

                // Only a non-empty saved list replaces the cached one.
                if (savedReleaseItems != null) {
                    if (savedReleaseItems.size() > 0) {
                        this.releaseItems = savedReleaseItems;
                    }
                }

                if (savedPrototypeItems != null) {
                    if (savedPrototypeItems.size() > 0) {
                        this.prototypeItems = savedPrototypeItems;
                    }
                }

                // Saved data is shown at once, so the loading overlay is hidden before the refresh
                // request starts.
                showHideLoading(false);

                if (savedReleaseItems != null) {
                    bindDataByDate(savedReleaseItems);
                }

                // Refetches the offline response; because isFavourite is true, the handler
                // replaces this store's saved entry and downloads missing files.
                getFavouriteStoreDetail();

            } else {
                // Not saved: shows the loading overlay and fetches the date list from the server.
                showHideLoading(true);

                getPrototypesByDate();
            }
        }
    }

    /**
     * Looks up the views, sets up the toolbar with an up button and the store title, and adds the
     * two tabs with their listener.
     */
    private void getReferences() {

        llSections = (LinearLayout) findViewById(R.id.llSections);
        elvCategoryDate = (ExpandableListView) findViewById(R.id.elvCategoryDate);
        flLoading = (FrameLayout) findViewById(R.id.flLoading);
        rvCategorySectionBySection = (RecyclerView) findViewById(R.id.rvCategorySectionBySection);
        tlCategory = (TabLayout) findViewById(R.id.tlCategory);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        categoryToolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(categoryToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // The title is the store number, with " - " and the name appended when a name is present.
        String title = storeDetails.number;

        if (storeDetails != null) {
            if (storeDetails.name != null) {
                title = storeDetails.number + " - " + storeDetails.name;
            }

            tvTitle.setText(title);
        }

        TabLayout.Tab tabDate = tlCategory.newTab();
        TabLayout.Tab tabSection = tlCategory.newTab();

        tabDate.setText(date);
        tabSection.setText(section);

        tlCategory.addTab(tabDate);
        tlCategory.addTab(tabSection);

        // Posted so the mode is chosen after the tab row is attached.
        tlCategory.post(tabLayoutConfig);

        // This anonymous listener is the one registered on the tab row; it reuses a cached list
        // when it has items and fetches otherwise.
        tlCategory.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getText().toString().equals(date)) {
                    if (releaseItems == null || releaseItems.size() == 0) {
                        getPrototypesByDate();
                    } else {
                        bindDataByDate(releaseItems);
                    }
                } else {
                    // getPrototypesBySection shows the loading overlay itself; getPrototypesByDate
                    // does not.
                    if (prototypeItems == null || prototypeItems.size() == 0) {
                        getPrototypesBySection();
                    } else {
                        bindDataByName(prototypeItems);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_category, menu);

        this.menu = menu;

        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        // Exactly one of Favourite and Remove is visible, based on isFavourite;
        // invalidateOptionsMenu after adding or removing reruns this.
        if (!isFavourite) {
            menu.findItem(R.id.btnRemove).setVisible(false);
            menu.findItem(R.id.btnFavourite).setVisible(true);
        } else {
            menu.findItem(R.id.btnRemove).setVisible(true);
            menu.findItem(R.id.btnFavourite).setVisible(false);
        }

        // Floor map and essential planogram items are hidden when the store has no URL for them.
        if (storeDetails.floormap == null || storeDetails.floormap.isEmpty()) {
            menu.findItem(R.id.btnFloorMap).setVisible(false);
        }

        if (storeDetails.essentialPlano == null || storeDetails.essentialPlano.isEmpty()) {
            menu.findItem(R.id.btnEssential).setVisible(false);
        }

        return true;
    }

    /**
     * Tab handling that, for a saved store with no cached list, first binds the list parsed from
     * the last offline response and then refetches from the server.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (tab.getText().toString().equals(date)) {
            if (releaseItems == null || releaseItems.size() == 0) {
                if (!isFavourite) {
                    showHideLoading(true);
                    getPrototypesByDate();
                } else {
                    // Parses offlineReleases, the "releases" text kept from the last offline
                    // response.
                    Type releaseType = new TypeToken<ArrayList<ReleaseItem>>() {
                    }.getType();

                    ArrayList<ReleaseItem> offlineReleaseItems = new Gson().fromJson(offlineReleases, releaseType);

                    showHideLoading(false);

                    bindDataByDate(offlineReleaseItems);

                    getPrototypesByDate();
                }
            } else {
                bindDataByDate(releaseItems);
            }
        } else {
            if (prototypeItems == null || prototypeItems.size() == 0) {
                if (!isFavourite) {
                    showHideLoading(true);
                    getPrototypesBySection();
                } else {
                    Type prototypeType = new TypeToken<ArrayList<PrototypeItem>>() {
                    }.getType();

                    ArrayList<PrototypeItem> offlinePrototypeItems = new Gson().fromJson(offlinePrototypes, prototypeType);

                    showHideLoading(false);

                    bindDataByName(offlinePrototypeItems);

                    getPrototypesBySection();
                }
            } else {
                bindDataByName(prototypeItems);
            }
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    /**
     * Requests the store's releases by date with the session and store id as query values, and
     * parses the reply on completion.
     */
    private void getPrototypesByDate() {
        final String loadPrototypesByDate = SharedResources.serverUrl + "Stores/GetPrototypesByDate/?s=" + prefs.getString("userSession", "") + "&st=" + storeDetails.id;

        // Offline: only a toast is shown and the overlay hidden, and the cached lists stay as they
        // are.
        if (ConnectionHelper.isConnected(getApplicationContext())) {

            ClientDownloadAsync clientDownloadAsync = new ClientDownloadAsync(new ClientDownloadAsync.OnDownloadCompleteListener() {
                @Override
                public void onDownloadCompleted(String response) {
                    if (!StringHelper.isNullOrEmpty(response)) {
                        deserializePrototypeByDate(response);
                        // Hide loading after doing all jobs of getting prototype by date.
                        showHideLoading(false);
                    } else {
                        showToast("Unable connect to server.");
                        showHideLoading(false);
                    }
                }
            });

            // The serial executor runs these requests one at a time in submission order.
            clientDownloadAsync.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, loadPrototypesByDate);
        } else {
            showToast("Internet connection appears to be offline.");
            showHideLoading(false);
        }
    }

    /**
     * Same flow as getPrototypesByDate against the section endpoint, but shows the loading overlay
     * first.
     */
    private void getPrototypesBySection() {
        showHideLoading(true);

        final String loadPrototypesBySection = SharedResources.serverUrl + "Stores/GetPrototypes/?s=" + prefs.getString("userSession", "") + "&st=" + storeDetails.id;

        if (ConnectionHelper.isConnected(getApplicationContext())) {

            ClientDownloadAsync clientDownloadAsync = new ClientDownloadAsync(new ClientDownloadAsync.OnDownloadCompleteListener() {
                @Override
                public void onDownloadCompleted(String response) {
                    if (!StringHelper.isNullOrEmpty(response)) {
                        deserializePrototypeBySection(response);
                        // Hide loading after doing all jobs of getting prototype by section.
                        showHideLoading(false);
                    } else {
                        showToast("Unable connect to server.");
                        showHideLoading(false);
                    }
                }
            });

            clientDownloadAsync.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, loadPrototypesBySection);
        } else {
            showToast("Internet connection appears to be offline.");
            showHideLoading(false);
        }
    }

    /**
     * Parses a date reply: a true "success" with a non-empty "releases" array caches and binds it;
     * a missing "releases" gives "No records found."; a false or missing "success" shows the
     * server error.
     */
    private void deserializePrototypeByDate(String response) {
        JSONObject objectPrototypes = null;
        boolean success = false;

        try {
            objectPrototypes = new JSONObject(response);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // A reply that is not a JSON object is dropped with no toast.
        if (objectPrototypes != null) {
            try {
                success = objectPrototypes.getBoolean("success");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (success) {
                String differentReleases = "";

                try {
                    differentReleases = objectPrototypes.getString("releases");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // A "releases" value of "[]" is not empty text, so no toast is shown, but Gson
                // returns an empty list and nothing is bound.
                if (!StringHelper.isNullOrEmpty(differentReleases)) {
                    Type releaseType = new TypeToken<ArrayList<ReleaseItem>>() {
                    }.getType();

                    ArrayList<ReleaseItem> releaseItems = new Gson().fromJson(differentReleases, releaseType);

                    if (releaseItems != null) {
                        if (releaseItems.size() > 0) {
                            this.releaseItems = releaseItems;
                            bindDataByDate(releaseItems);
                        }
                    }
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showToast("No records found.");
                        }
                    });
                }
            } else {
                showAPIError(objectPrototypes);
            }
        }
    }

    /**
     * Shows the expandable date list and hides the section views, then builds a new adapter for
     * the given releases and this store.
     */
    private void bindDataByDate(ArrayList<ReleaseItem> releaseItems) {
        llSections.setVisibility(View.INVISIBLE);
        rvCategorySectionBySection.setVisibility(View.GONE);
        elvCategoryDate.setVisibility(View.VISIBLE);

        final ReleaseListAdapter categoryReleaseByDateAdapter = new ReleaseListAdapter(CategoryActivity.this, releaseItems, storeDetails.id);
        elvCategoryDate.setAdapter(categoryReleaseByDateAdapter);

        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        // The group indicator spans the last 50dp of the screen width. For example, with width
        // 1080px and density 3, the bounds are 930 to 1080.
        int width = size.x;

        // Places the group indicator at the right edge of the list.
        elvCategoryDate.setIndicatorBoundsRelative(
                width - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50,
                        getResources().getDisplayMetrics()),
                width);
    }

    /**
     * Mirror of deserializePrototypeByDate for the "prototypes" array, binding the section list
     * instead.
     */
    private void deserializePrototypeBySection(String response) {
        JSONObject objectPrototypes = null;
        boolean success = false;

        try {
            objectPrototypes = new JSONObject(response);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (objectPrototypes != null) {
            try {
                success = objectPrototypes.getBoolean("success");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (success) {
                String differentPrototypes = "";

                try {
                    differentPrototypes = objectPrototypes.getString("prototypes");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (!StringHelper.isNullOrEmpty(differentPrototypes)) {
                    Type prototypeType = new TypeToken<ArrayList<PrototypeItem>>() {
                    }.getType();

                    ArrayList<PrototypeItem> prototypeItems = new Gson().fromJson(differentPrototypes, prototypeType);

                    if (prototypeItems != null) {
                        if (prototypeItems.size() > 0) {
                            this.prototypeItems = prototypeItems;
                            bindDataByName(prototypeItems);
                        }
                    }
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showToast("No records found.");
                        }
                    });
                }
            } else {
                showAPIError(objectPrototypes);
            }
        }
    }

    /**
     * Shows the section views and hides the date list, then gives the recycler a fresh layout
     * manager and adapter for the given prototypes.
     */
    private void bindDataByName(final ArrayList<PrototypeItem> prototypeItems) {
        llSections.setVisibility(View.VISIBLE);
        rvCategorySectionBySection.setVisibility(View.VISIBLE);
        elvCategoryDate.setVisibility(View.GONE);

        rvCategorySectionBySection.setLayoutManager(new LinearLayoutManager(rvCategorySectionBySection.getContext()));

        RecyclerView.Adapter categorySectionAdapter = new PrototypeListAdapter(rvCategorySectionBySection.getContext(), prototypeItems, storeDetails.id);
        rvCategorySectionBySection.setAdapter(categorySectionAdapter);
        rvCategorySectionBySection.invalidate();

        // Scrolls the section container back to the top so a new list starts at its first item.
        llSections.scrollTo(0, 0);
    }

    /**
     * Posts to the UI thread so it can be called from download callbacks.
     */
    private void showHideLoading(final boolean isShow) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isShow) {
                    flLoading.setVisibility(View.VISIBLE);
                    // While shown, the overlay is clickable so it takes the taps meant for the
                    // views beneath it.
                    flLoading.setClickable(true);
                } else {
                    flLoading.setVisibility(View.GONE);
                    flLoading.setClickable(false);
                }
            }
        });
    }

    private void showToast(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Shows and logs the reply's "error" text, or the unrecognized_error string when that text is
     * missing or empty.
     */
    private void showAPIError(JSONObject objectPrototypes) {
        String errorMessage = "";

        try {
            errorMessage = objectPrototypes.getString("error");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (!StringHelper.isNullOrEmpty(errorMessage)) {
            showToast(errorMessage);
            Log.d(TAG, errorMessage);
        } else {
            showToast(getResources().getString(R.string.unrecognized_error));
            Log.d(TAG, getResources().getString(R.string.unrecognized_error));
        }
    }

    /**
     * Requests the store's offline response, which carries both releases and prototypes; the reply
     * goes to deserializeFavouriteStoreDetail.
     */
    private void getFavouriteStoreDetail() {

        final String loadStoreDetail = SharedResources.serverUrl + "Stores/GetPrototypesOffline/?s=" + prefs.getString("userSession", "") + "&st=" + storeDetails.id;

        if (ConnectionHelper.isConnected(getApplicationContext())) {

            ClientDownloadAsync clientDownloadAsync = new ClientDownloadAsync(new ClientDownloadAsync.OnDownloadCompleteListener() {
                @Override
                public void onDownloadCompleted(String response) {

                    // A successful reply leaves the overlay as it is; the dialog buttons or
                    // confirmedAddToFavourite hide it later.
                    if (!StringHelper.isNullOrEmpty(response)) {
                        deserializeFavouriteStoreDetail(response);
                    } else {
                        showToast("Unable connect to server.");
                        showHideLoading(false);
                    }
                }
            });

            clientDownloadAsync.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, loadStoreDetail);
        } else {
            showToast("Internet connection appears to be offline.");
            showHideLoading(false);
        }
    }

    /**
     * Parses the offline response, binds and caches its lists, counts its files, then either
     * updates the saved entry for a saved store or asks whether to add the store.
     */
    private void deserializeFavouriteStoreDetail(String response) {

        JSONObject objectPrototypes = null;
        boolean success = false;

        try {
            objectPrototypes = new JSONObject(response);
            // The raw response is kept in offlineResponse. confirmedAddToFavourite and
            // updateFavouriteStoreDetail save it as this store's entry.
            offlineResponse = response;
        } catch (JSONException e) {
            e.printStackTrace();
        }


        if (objectPrototypes != null) {
            try {
                success = objectPrototypes.getBoolean("success");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Both texts are read in one try, so if "releases" is missing, "prototypes" is not
            // read and offlineReleases and offlinePrototypes keep their old values.
            if (success) {
                String differentReleases = "";
                String differentPrototypes = "";


                    try {
                        differentReleases = objectPrototypes.getString("releases");
                        differentPrototypes = objectPrototypes.getString("prototypes");

                        offlineReleases = differentReleases;
                        offlinePrototypes = differentPrototypes;

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                if (!StringHelper.isNullOrEmpty(differentReleases)) {
                    Type releaseType = new TypeToken<ArrayList<ReleaseItem>>() {
                    }.getType();

                    ArrayList<ReleaseItem> releaseItems = new Gson().fromJson(differentReleases, releaseType);

                    if (releaseItems != null) {
                        if (releaseItems.size() > 0) {
                            this.releaseItems = releaseItems;
                            bindDataByDate(releaseItems);
                        }
                    }

                    // Counts the PDF files by the occurrences of "url" in the prototypes.
                    int pdfFiles = 0;
                    int startFrom = 0;

                    // Each match moves the search 3 characters past the found "url". For example,
                    // [{"pdfFiles":[{"url":"a"},{"url":"b"}]}] gives 2. Any "url" text counts,
                    // including text inside values.
                    do {
                        startFrom = offlinePrototypes.indexOf("url", startFrom);
                        if (startFrom != -1) {
                            ++pdfFiles;
                            startFrom = startFrom + 3;
                        }
                    } while (startFrom != -1);

                    totalPDF = pdfFiles;

                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showToast("No records found.");
                        }
                    });
                }

                // The prototype list is cached but not bound, since the date tab is the one shown.
                if (!StringHelper.isNullOrEmpty(differentPrototypes)) {
                    Type prototypeType = new TypeToken<ArrayList<PrototypeItem>>() {}.getType();

                    ArrayList<PrototypeItem> prototypeItems = new Gson().fromJson(differentPrototypes, prototypeType);

                    if (prototypeItems != null && prototypeItems.size() > 0) {
                        this.prototypeItems = prototypeItems;
                    }
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showToast("No records found.");
                        }
                    });
                }

                // A saved store gets its entry replaced at once; an unsaved one only reaches the
                // dialog.
                if (isFavourite) {
                    updateFavouriteStoreDetail(offlineResponse);
                } else {

                    // Estimated size of the store's files in MB.
                    Double totalSize = totalPDF * 0.7;

                    DecimalFormat decimalFormat = new DecimalFormat("#.##");

                    // The dialog opens only after the Favourite button was pressed and while the
                    // activity is not finishing.
                    if(!isFinishing() && showDialog) {
                        AlertDialog.Builder blueAlertDialog = new AlertDialog.Builder(CategoryActivity.this);

                        blueAlertDialog.setMessage("There are approximately " + decimalFormat.format(totalSize) + "MB of files for this store. Are you sure you want to add this store as offline store?\n\n" +
                                "(Note : You may still continue using the app while the download is running at the background. Please allow the app to run for a few minutes.)")
                                .setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Confirming runs the add, which reads offlineResponse as kept by
                                // this handler.
                                dialog.dismiss();

                                // Adds store for offline usage.
                                confirmedAddToFavourite();
                                showDialog = false;
                            }


                        }).setNegativeButton("No", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Declining hides the overlay and leaves showDialog set, so the
                                // next offline response asks again.
                                showHideLoading(false);
                                dialog.dismiss();
                            }
                        });

                        AlertDialog storesAlert = blueAlertDialog.create();

                        storesAlert.show();

                        // The buttons exist only after show(), so their text color is set
                        // afterwards.
                        Button buttonNegative = storesAlert.getButton(DialogInterface.BUTTON_NEGATIVE);
                        buttonNegative.setTextColor(getResources().getColor(R.color.darkBlue));

                        Button buttonPositive = storesAlert.getButton(DialogInterface.BUTTON_POSITIVE);
                        buttonPositive.setTextColor(getResources().getColor(R.color.darkBlue));
                    }
                }

            } else {
                showAPIError(objectPrototypes);
            }
        }
    }

    /**
     * Whether a saved entry of favouriteStoreDetail is the offline bundle of the given store, by
     * its "storeId" value. An entry that is not a JSON object belongs to no store.
     */
    static boolean isEntryOfStore(String entry, String storeId) {
        try {
            return new JSONObject(entry).optString("storeId").equals(storeId);
        } catch (JSONException e) {
            return false;
        }
    }

    /**
     * Replaces this store's entry in favouriteStoreDetail with the new response, saves it, and
     * downloads any of its PDF files not yet in the app's files directory.
     */
    public void updateFavouriteStoreDetail(String response) {

        String newFavouriteStoreDetail;
        String favouriteStorePrototype = "";

        String[] entries = favouriteStoreDetail.split("\\s*,,,\\s*");

        List<String> entryList = Arrays.asList(favouriteStoreDetail.split("\\s*,,,\\s*"));

        ArrayList<String> listFavouriteDetail = new ArrayList<String>(Arrays.asList(entries));
        newFavouriteStoreDetail = "";

        // Runs only for a saved store whose id is in the in-memory favouriteStores list.
        if (isFavourite && Arrays.asList(favouriteStores.split("\\s*,\\s*")).contains(storeDetails.id)) {

            // Keeps every other store's entry in order and appends the response at the end. For
            // example, "A,,,B,,,C" with B for this store and new response R becomes "A,,,C,,,R";
            // if A is this store, ",,,B" comes first and the leading ",,," is stripped later.
            for (int x = 0; x < entryList.size(); x++) {
                if (isEntryOfStore(entryList.get(x), storeDetails.id)) {
                    listFavouriteDetail.remove(entryList.get(x));
                } else {
                    newFavouriteStoreDetail += x == 0 ? entryList.get(x) : ",,," + entryList.get(x);
                }

            }

            // The string now ends with ",,," and the response, so it has at least 3 characters for
            // the substring check below.
            newFavouriteStoreDetail = newFavouriteStoreDetail + ",,," + response;

            if (newFavouriteStoreDetail.trim().substring(0, 3).equals(",,,")) {
                newFavouriteStoreDetail = newFavouriteStoreDetail.substring(3, newFavouriteStoreDetail.length());
            }

            // The string is saved only if the response has a "storeId" whose value appears in the
            // new string; if "storeId" is missing, nothing is saved.
            try {
                JSONObject jsonObjectDetail = new JSONObject(response);
                String storeId = jsonObjectDetail.getString("storeId");

                if (newFavouriteStoreDetail.contains(storeId)) {
                    prefs.edit().putString("favouriteStoreDetail", newFavouriteStoreDetail).apply();
                    showToast("The data for offline store " + storeDetails.number + " is updated.");

                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                JSONObject jsonObject = new JSONObject(response);
                favouriteStorePrototype = jsonObject.getString("prototypes");

            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The prototypes are parsed again, as FavouritePrototypeItem, to collect their
            // pdfFiles.
            Type prototypeType = new TypeToken<ArrayList<FavouritePrototypeItem>>() {
            }.getType();

            ArrayList<FavouritePrototypeItem> favouritePrototypeItems = new Gson().fromJson(favouriteStorePrototype, prototypeType);

            ArrayList<FileItem> prototypeFiles = new ArrayList<>();

            if (favouritePrototypeItems != null && favouritePrototypeItems.size() > 0) {
                for (int i = 0; i < favouritePrototypeItems.size(); i++) {
                    prototypeFiles.addAll(favouritePrototypeItems.get(i).pdfFiles);
                }
            }

            for (int i = 0; i < prototypeFiles.size(); i++) {
                String prototypeUrl = prototypeFiles.get(i).url;
                String prototypeUrlCrop = prototypeUrl.substring(prototypeUrl.lastIndexOf('/') + 1);

                File prototypeFile = new File(getFilesDir(), prototypeUrlCrop);

                // A file is downloaded only when the app's files directory has no file named after
                // the URL's last path segment, for example "x.pdf" from ".../docs/x.pdf".
                if (!prototypeFile.exists()) {
                    download(prototypeUrl);
                }
            }
        }
    }

    /**
     * Opens the essential planogram in ViewPDFActivity under the "essentialPlanoUrl" extra; the
     * check repeats the menu rule that hides this item when there is no URL.
     */
    public void onBtnEssentialClicked(MenuItem item) {
        if (storeDetails != null && storeDetails.essentialPlano != null && !storeDetails.essentialPlano.isEmpty()) {

            Intent intent = new Intent(this, ViewPDFActivity.class);
            intent.putExtra("essentialPlanoUrl", storeDetails.essentialPlano);

            startActivity(intent);
        } else {
            showToast("No essential planogram assigned to this store");
        }
    }

    /**
     * Starts adding this store: checks the offline store limit, fetches the offline response and
     * sets showDialog, so the response handler opens the confirmation dialog.
     */
    public void onBtnFavouriteClicked(MenuItem item) {

        showHideLoading(true);

        List<String> storeIds = Arrays.asList(favouriteStores.split("\\s*,\\s*"));

        // An empty list splits into one empty element, so the size alone would count one store;
        // the empty check covers that case. For example, with favouriteTotal 3, "a,b,c" is
        // refused.
        if (storeIds.size() >= SharedResources.favouriteTotal && !StringHelper.isNullOrEmpty(favouriteStores)) {
            showToast("You already have " + SharedResources.favouriteTotal + " added to offline store, please remove other offline stores first if you wish to add this.");
            showHideLoading(false);
        } else {
            getFavouriteStoreDetail();

            showDialog = true;
        }
    }

    /**
     * Saves this store into both preference strings using offlineResponse, downloads its missing
     * PDF files, then flips the menu to Remove. It needs an offline response to have arrived
     * first.
     */
    public void confirmedAddToFavourite() {

        showHideLoading(true);

        List<String> storeIds = Arrays.asList(favouriteStores.split("\\s*,\\s*"));

        ArrayList<String> listFavourite;
        listFavourite = new ArrayList<String>(Arrays.asList(favouriteStores));

        // The limit is checked again, since this runs later from the dialog.
        if (storeIds.size() >= SharedResources.favouriteTotal && !StringHelper.isNullOrEmpty(favouriteStores)) {
            showToast("You already have " + SharedResources.favouriteTotal + " added to offline store, please remove other offline stores first if you wish to add this.");
            return;
        }

            String favouriteStorePrototype = "";

            // No store saved yet, either empty or equal to the literal key name: the list becomes
            // this id alone and the detail becomes this response alone.
            if (favouriteStores.trim().equals("favouriteStores") || favouriteStores.trim().equals("")) {
                prefs.edit().putString("favouriteStores", storeDetails.id).apply();

                // offlineResponse is the raw response from the offline request. Adding a store only
                // works after that response has arrived.
                favouriteStoreDetail = offlineResponse;
                prefs.edit().putString("favouriteStoreDetail", favouriteStoreDetail).apply();

            } else {
                // Otherwise the id is appended after a comma; only the preferences are written,
                // not the favouriteStores field. onBtnRemoveClicked reads both keys back from the
                // preferences.
                String newFavouriteStores = favouriteStores + "," + storeDetails.id;
                newFavouriteStores.replace(",,", "");

                prefs.edit().putString("favouriteStores", newFavouriteStores).apply();

                if (favouriteStoreDetail.equals("") || favouriteStoreDetail.equals("favouriteStoreDetail")) {
                    favouriteStoreDetail = offlineResponse;
                    prefs.edit().putString("favouriteStoreDetail", favouriteStoreDetail).apply();

                } else {
                    // The response is appended with " ,,, ", which the split pattern reads with
                    // the spaces around it.
                    if (!favouriteStoreDetail.contains("storeId: " + storeDetails.id)) {
                        favouriteStoreDetail += " ,,, " + offlineResponse;
                        prefs.edit().putString("favouriteStoreDetail", favouriteStoreDetail).apply();
                    }
                }
            }

            // The files to download are collected from the "prototypes" of offlineResponse, the
            // same way as in updateFavouriteStoreDetail.
            ArrayList<FileItem> prototypeFiles = new ArrayList<>();

            try {
                JSONObject jsonObject = new JSONObject(offlineResponse);
                favouriteStorePrototype = jsonObject.getString("prototypes");

            } catch (JSONException e) {
                e.printStackTrace();
            }

            Type prototypeType = new TypeToken<ArrayList<FavouritePrototypeItem>>() {
            }.getType();

            ArrayList<FavouritePrototypeItem> favouritePrototypeItems = new Gson().fromJson(favouriteStorePrototype, prototypeType);

            if (favouritePrototypeItems != null && favouritePrototypeItems.size() > 0) {
                for (int i = 0; i < favouritePrototypeItems.size(); i++) {
                    prototypeFiles.addAll(favouritePrototypeItems.get(i).pdfFiles);
                }
            }

            for (int i = 0; i < prototypeFiles.size(); i++) {
                String prototypePdfUrl = prototypeFiles.get(i).url;
                String prototypePdfTitle = prototypePdfUrl.substring(prototypePdfUrl.lastIndexOf('/') + 1);

                File prototypeFile = new File(getFilesDir(), prototypePdfTitle);

                if (!prototypeFile.exists()) {
                    download(prototypePdfUrl);
                }
            }

            // The downloads are started, not finished, when the overlay is hidden and the toast
            // shown.
            showHideLoading(false);

            showToast("You have added this store " + storeDetails.number + " to your offline store.");

            isFavourite = true;

            invalidateOptionsMenu();
    }

    /**
     * Starts one download through DownloadingImplementation with a Handler on the calling thread's
     * looper; the listener ignores progress, success and failure.
     */
    private void download(String url) {
        DownloadingImplementation downloading = new DownloadingImplementation(this, new Handler(), new Downloading.Listener() {
            @Override
            public void onProgressUpdate(int progress, int fileSizeInKB) {

            }

            @Override
            public void onSuccess(String fileName, File file) {
            }

            @Override
            public void onFailure(Exception e) {
            }
        });

        downloading.download(url);
    }

    /**
     * Removes this store from both saved strings and flips the menu back to Favourite.
     */
    public void onBtnRemoveClicked(MenuItem item) {

        // Both strings are read from the preferences again, since adding writes only to the
        // preferences.
        favouriteStores = prefs.getString("favouriteStores", "");
        favouriteStoreDetail = prefs.getString("favouriteStoreDetail", "");

        // The id and the detail checks are plain substring tests; the removal below matches whole
        // ids and whole entries only.
        if (favouriteStores.contains(storeDetails.id) && isFavourite && favouriteStoreDetail.contains(storeDetails.id)) {
            // The whole id is removed with the comma before it, and a comma left at the start is
            // dropped. For example, removing b from "a,b,c" gives "a,c". Removing a gives ",b,c"
            // and then "b,c".
            favouriteStores = favouriteStores.replaceAll("(^|,)" + Pattern.quote(storeDetails.id) + "(?=,|$)", "");
            // Collapses any doubled comma left in the list into one.
            favouriteStores = favouriteStores.replace(",,", ",");

            if (!StringHelper.isNullOrEmpty(favouriteStores)) {
                if (favouriteStores.substring(0, 1).equals(",")) {
                    favouriteStores = favouriteStores.substring(1, favouriteStores.length());
                }

                // A trailing comma is dropped the same way as a leading one.
                if (favouriteStores.trim().substring(favouriteStores.length() - 1, favouriteStores.length()).equals(",")) {
                    favouriteStores = favouriteStores.substring(0, favouriteStores.length() - 1);
                }
            }

            prefs.edit().putString("favouriteStores", favouriteStores).apply();

            String entries[] = favouriteStoreDetail.split("\\s*,,,\\s*");

            List<String> entryList = Arrays.asList(favouriteStoreDetail.split("\\s*,,,\\s*"));

            ArrayList<String> listFavouriteDetail;
            listFavouriteDetail = new ArrayList<String>(Arrays.asList(entries));

            String newFavouriteStoreDetail = "";

            // The same rebuild as in updateFavouriteStoreDetail. Every entry of this store is left
            // out.
            for (int x = 0; x < entryList.size(); x++) {
                if (isEntryOfStore(entryList.get(x), storeDetails.id)) {
                    listFavouriteDetail.remove(entryList.get(x));
                } else {
                    newFavouriteStoreDetail += x == 0 ? entryList.get(x) : ",,," + entryList.get(x);
                }

            }

            // The rebuilt string starts with ",,," when the first entry was this store's, for
            // example "A,,,B" with A removed gives ",,,B" and then "B".
            if (!StringHelper.isNullOrEmpty(newFavouriteStoreDetail)) {
                if (newFavouriteStoreDetail.startsWith(",,,")) {
                    newFavouriteStoreDetail = newFavouriteStoreDetail.substring(3, newFavouriteStoreDetail.length());
                }
            }

            // An empty result is saved as is, which initialize and confirmedAddToFavourite read as
            // no saved store.
            prefs.edit().putString("favouriteStoreDetail", newFavouriteStoreDetail).apply();

            showToast("You have removed this store " + storeDetails.number + " from your offline store.");

            isFavourite = false;

            invalidateOptionsMenu();

        } else {
            showToast("Error : offlineStore is empty.");
        }
    }

    /**
     * Opens the floor map in ViewPDFActivity under the "floorMapUrl" extra, or shows a toast when
     * the store has none.
     */
    public void onBtnFloorMapClicked(MenuItem item) {
        if (storeDetails != null && storeDetails.floormap != null && !storeDetails.floormap.isEmpty()) {

            Intent intent = new Intent(this, ViewPDFActivity.class);
            intent.putExtra("floorMapUrl", storeDetails.floormap);

            startActivity(intent);
        } else {
            showToast("No floor map assigned to this store");
        }
    }
}
