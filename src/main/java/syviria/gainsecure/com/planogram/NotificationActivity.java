/*
 * Shows the list of releases fetched from the server and marks notifications as read. onCreate
 * calls initialize, which opens the encrypted "new_app_info" preferences, finds the views, starts
 * the download and clears the "unreadNotifications" flag that NotificationHandler sets when a push
 * arrives. The downloaded JSON goes through deserializeNotification, which either binds the
 * releases to the RecyclerView or shows the server's error. A loading overlay covers the screen
 * from the start of the request until a response, a failure or the offline check ends it.
 */
package syviria.gainsecure.com.planogram;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import app.adapter.ReleaseRecyclerAdapter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import datacontract.ReleaseItem;

import helper.ClientDownloadAsync;
import helper.ConnectionHelper;
import helper.SharedResources;
import helper.StringHelper;

import java.io.IOException;
import java.lang.reflect.Type;
import java.security.GeneralSecurityException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationActivity extends AppCompatActivity {
    private static final String TAG = "NotificationActivity";

    private RecyclerView rvNotification;
    private FrameLayout flLoading;

    /**
     * Same preference file that NotificationHandler writes; set in initialize and read for the
     * session sent with the request.
     */
    private SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);

        // Shows the up arrow, whose android.R.id.home click onOptionsItemSelected turns into
        // finish().
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // If the key or preferences cannot be created, initialize throws before finding views,
        // starting the request or clearing the flag, and the error is only printed.
        try {
            initialize();
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void initialize() throws IOException, GeneralSecurityException {
        // AES key in the Android Keystore under the default master key alias, in GCM mode with no
        // padding, which GCM requires; MasterKey uses it to protect the preference file.
        KeyGenParameterSpec keyGenParameterSpec = new KeyGenParameterSpec.Builder(
                MasterKey.DEFAULT_MASTER_KEY_ALIAS, // key name
                KeyProperties.PURPOSE_DECRYPT
                        | KeyProperties.PURPOSE_ENCRYPT) // purpose
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .setKeySize(MasterKey.DEFAULT_AES_GCM_MASTER_KEY_SIZE)
                .build();

        MasterKey masterKey = new MasterKey.Builder(getApplicationContext())
                .setKeyGenParameterSpec(keyGenParameterSpec)
                .build();

        prefs = EncryptedSharedPreferences.create(
                getApplicationContext(),
                "new_app_info", // SharedPreferences file name
                masterKey,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        );

        getReferences();
        getNotification();

        // The flag is cleared as soon as the request starts, not when it succeeds, so opening this
        // screen counts as reading even when the download fails.
        prefs.edit().putBoolean("unreadNotifications", false).apply();
    }

    private void getReferences() {
        rvNotification = findViewById(R.id.rv_notification);

        flLoading = findViewById(R.id.fl_loading);
    }

    private void bindData(ArrayList<ReleaseItem> lstRelease) {
        // A new layout manager and adapter are set on each call, replacing any earlier list rather
        // than adding to it.
        rvNotification.setLayoutManager(new LinearLayoutManager(rvNotification.getContext()));
        rvNotification.setAdapter(new ReleaseRecyclerAdapter(rvNotification.getContext(), lstRelease));
        rvNotification.invalidate();
    }

    private void getNotification() {
        showHideLoading(true);

        if (ConnectionHelper.isConnected(getApplicationContext())) {
            ClientDownloadAsync clientDownloadAsync = new ClientDownloadAsync(new ClientDownloadAsync.OnDownloadCompleteListener() {
                @Override
                public void onDownloadCompleted(String serverJson) {
                    if (!StringHelper.isNullOrEmpty(serverJson)) {
                        deserializeNotification(serverJson);
                    } else {
                        showToast("Unable connect to server.");
                        showHideLoading(false);
                    }
                }
            });
            // SERIAL_EXECUTOR runs this task after any task already queued on it. The stored
            // session goes in the s query parameter; with none stored the URL ends in "?s=".
            clientDownloadAsync.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, SharedResources.serverUrl +
                    "Stores/Notifications" + "/?s=" + prefs.getString("userSession", ""));
        } else {
            showToast("Internet connection appears to be offline.");
            showHideLoading(false);
        }
    }

    private void deserializeNotification(String serverJson) {
        // Hidden first, so the overlay goes away even when parsing below fails.
        showHideLoading(false);

        // Each lookup catches its own JSONException and keeps a default. Unparsable text shows
        // nothing, a missing success counts as false and goes to showAPIError, and a missing
        // releases value leaves "" so nothing is bound.
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(serverJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (jsonObject != null) {
            boolean blnStatus = false;

            try {
                blnStatus = jsonObject.getBoolean("success");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (blnStatus) {
                String strJson = "";
                try {
                    strJson = jsonObject.getString("releases");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (!StringHelper.isNullOrEmpty(strJson)) {
                    Type lstType = new TypeToken<ArrayList<ReleaseItem>>() {
                    }.getType();

                    // TypeToken keeps the generic ArrayList<ReleaseItem> type for Gson; a releases
                    // array of two objects yields a two-item list.
                    ArrayList<ReleaseItem> lstRelease = new Gson().fromJson(strJson, lstType);

                    // A null or empty list binds nothing and leaves the RecyclerView as it was.
                    if (lstRelease != null) {
                        if (lstRelease.size() > 0) {
                            bindData(lstRelease);
                        }
                    }
                }
            } else {
                showAPIError(jsonObject);
            }
        }
    }

    private void showAPIError(JSONObject jsonObject) {
        // Uses the server's error text when present and non-empty, otherwise the invalid-token
        // string resource; either is toasted and logged at debug level.
        String strError = "";

        try {
            strError = jsonObject.getString("error");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (!StringHelper.isNullOrEmpty(strError)) {
            showToast(strError);
            Log.d(TAG, strError);
        } else {
            showToast(getResources().getString(R.string.error_server_token_invalid));
            Log.d(TAG, getResources().getString(R.string.error_server_token_invalid));
        }
    }

    private void showHideLoading(final boolean blnShow) {
        // runOnUiThread lets the download callback call this from any thread, since views may only
        // be changed on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (blnShow) {
                    flLoading.setVisibility(View.VISIBLE);
                    // Clickable while shown so taps land on the overlay instead of the list
                    // beneath it.
                    flLoading.setClickable(true);
                } else {
                    flLoading.setVisibility(View.GONE);
                    flLoading.setClickable(false);
                }
            }
        });
    }

    private void showToast(final String strMessage) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getApplicationContext(), strMessage, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
