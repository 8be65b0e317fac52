/*
 * Drives the main page: onCreate opens the encrypted preferences, getStores fetches the stores for
 * the saved session, deserializeStores checks the reply and bindData fills the list. If the
 * reply's user block is not a valid, verified session, the code clears the task and returns to
 * LoginActivity. Otherwise the user is published in SharedResources.user. The session read from
 * the preferences under userSession is appended to the store and report requests as the s
 * parameter.
 */
package syviria.gainsecure.com.planogram;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import datacontract.StoreItem;
import datacontract.UserItem;
import datacontract.UserValidationItem;

import helper.ClientDownloadAsync;
import helper.ConnectionHelper;
import helper.SharedResources;
import helper.StringHelper;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The main page: loads the signed-in user and the user's stores. A store opens CategoryActivity;
 * the menu opens the notifications and the report.
 */
public class MainActivity extends AppCompatActivity {
    private static final String TAG = "MainActivity";

    private ListView lvStores;
    private FrameLayout flLoading;

    /**
     * Stays null if initialize throws, since onCreate only logs those exceptions;
     * onPrepareOptionsMenu checks for that case.
     */
    private SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        try {
            initialize();
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void initialize() throws IOException, GeneralSecurityException {
        // Describes an AES-GCM key with no padding under the default master-key alias. MasterKey
        // then creates or reuses that key in the Android keystore.
        KeyGenParameterSpec keyGenParameterSpec = new KeyGenParameterSpec.Builder(
                MasterKey.DEFAULT_MASTER_KEY_ALIAS,
                KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .setKeySize(MasterKey.DEFAULT_AES_GCM_MASTER_KEY_SIZE)
                .build();

        MasterKey masterKey = new MasterKey.Builder(getApplicationContext())
                .setKeyGenParameterSpec(keyGenParameterSpec)
                .build();

        // The tests open the same file name with an equivalent key to seed and read userSession.
        // Renaming it here would hide the saved session from them.
        prefs = EncryptedSharedPreferences.create(
                getApplicationContext(),
                "new_app_info",
                masterKey,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        );

        lvStores = findViewById(R.id.lv_stores);
        flLoading = findViewById(R.id.fl_loading);

        // Runs last, after prefs and both views are set, because it reads the session and shows
        // the loading overlay.
        getStores();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The notifications item tells of unread notifications, which may change while away.
        invalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // A missing unreadNotifications flag reads as false and gives the plain title.
        boolean unread = prefs != null && prefs.getBoolean("unreadNotifications", false);
        menu.findItem(R.id.btnNotifications).setTitle(unread ? "Notifications (new)" : "Notifications");
        return true;
    }

    public void onBtnNotificationsClicked(MenuItem item) {
        startActivity(new Intent(this, NotificationActivity.class));
    }

    public void onBtnReportClicked(MenuItem item) {
        Intent intent = new Intent(this, ReportActivity.class);
        // With no saved session, s is sent empty rather than failing.
        intent.putExtra("reportUrl", SharedResources.serverUrl + "Reports/?s=" + prefs.getString("userSession", ""));
        startActivity(intent);
    }

    private void getStores() {
        showHideLoading(true);

        // When offline, nothing is requested: the toast shows and the overlay is hidden again.
        if (ConnectionHelper.isConnected(getApplicationContext())) {
            ClientDownloadAsync clientDownloadAsync = new ClientDownloadAsync(new ClientDownloadAsync.OnDownloadCompleteListener() {
                @Override
                public void onDownloadCompleted(String response) {
                    // The overlay is hidden before the reply is checked, so every outcome,
                    // including bad JSON, leaves the list usable.
                    showHideLoading(false);
                    if (!StringHelper.isNullOrEmpty(response)) {
                        deserializeStores(response);
                    } else {
                        // A null reply comes from a network failure or a non-200 status, and an
                        // empty reply is treated the same way.
                        showToast("Unable connect to server.");
                    }
                }
            });
            // SERIAL_EXECUTOR runs this one at a time, after any other AsyncTask already queued on
            // it.
            clientDownloadAsync.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, SharedResources.serverUrl +
                    "Stores/GetStores/?s=" + prefs.getString("userSession", ""));
        } else {
            showToast("Internet connection appears to be offline.");
            showHideLoading(false);
        }
    }

    private void deserializeStores(String response) {
        JSONObject jsonObject;
        boolean success = false;

        try {
            jsonObject = new JSONObject(response);
            // A missing success key also throws here, so such a reply is dropped with only a stack
            // trace and no toast.
            success = jsonObject.getBoolean("success");
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        if (!success) {
            showAPIError(jsonObject);
            return;
        }

        // A missing user block falls back to an empty object instead of throwing.
        UserValidationItem validation = new Gson().fromJson(jsonObject.optString("user", "{}"), UserValidationItem.class);
        if (validation == null || !validation.sessionValid || !validation.userVerified) {
            // Back to sign-in: the session is no longer good for this user.
            showToast(getResources().getString(R.string.error_server_token_invalid));
            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            // CLEAR_TASK together with NEW_TASK drops this task, so pressing back on the sign-in
            // screen cannot return to this page.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
            return;
        }

        UserItem user = new UserItem();
        user.userName = validation.userName;
        user.userNotificationId = validation.userNotificationId;
        // The session comes from the preferences, not from the reply, so
        // SharedResources.user.session equals the stored userSession.
        user.session = prefs.getString("userSession", "");
        SharedResources.user = user;

        // A missing stores key yields an empty list. A JSON null can make Gson return null, which
        // the next line handles.
        ArrayList<StoreItem> stores = new Gson().fromJson(jsonObject.optString("stores", "[]"),
                new TypeToken<ArrayList<StoreItem>>() {
                }.getType());
        bindData(stores == null ? new ArrayList<StoreItem>() : stores);
    }

    private void bindData(final ArrayList<StoreItem> stores) {
        ArrayList<String> titles = new ArrayList<>();
        for (StoreItem store : stores) {
            // Titles keep the order of stores, so a row's position indexes the same StoreItem on
            // click. For example, number 1001 and name Central give 1001 - Central.
            titles.add(store.number + " - " + store.name);
        }
        lvStores.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        lvStores.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MainActivity.this, CategoryActivity.class);
                // StoreItem is Parcelable, so the whole record travels as the storeDetails extra.
                intent.putExtra("storeDetails", stores.get(position));
                startActivity(intent);
            }
        });
    }

    private void showAPIError(JSONObject jsonObject) {
        // A missing error key yields the empty default, which the check below replaces with the
        // generic resource message.
        String errorMessage = jsonObject.optString("error", "");

        if (StringHelper.isNullOrEmpty(errorMessage)) {
            errorMessage = getResources().getString(R.string.unrecognized_error);
        }
        showToast(errorMessage);
        Log.d(TAG, errorMessage);
    }

    private void showHideLoading(final boolean isShow) {
        flLoading.setVisibility(isShow ? View.VISIBLE : View.GONE);
        // While shown, the overlay is clickable, so it consumes touches instead of passing them
        // on.
        flLoading.setClickable(isShow);
    }

    private void showToast(final String message) {
        // Using the application context lets the toast still show after finish on an invalid
        // session.
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }
}
