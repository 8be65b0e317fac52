/*
 * Displays a report page in a WebView and supplies files to the page's file inputs. The URL comes
 * from the "reportUrl" intent extra and stays empty when that extra is absent. When the page asks
 * for a file, the callback is kept in filePathCallback and the system picker starts.
 * onActivityResult then passes the picked URI back to the page.
 */
package syviria.gainsecure.com.planogram;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class ReportActivity extends AppCompatActivity {

    private WebView report;

    private String url = "";

    private static final int FILE_CHOOSER_REQUEST_CODE = 100;
    /**
     * Pending WebView file request, non-null only while a picker started here is open.
     */
    private ValueCallback<Uri[]> filePathCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);

        initialize();
    }

    private void initialize() {
        getReferences();

        WebSettings settings = report.getSettings();
        // Script and DOM storage are on, while file and content URL access are off, so picked
        // files reach the page only through the chooser.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setAllowContentAccess(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);

        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            if (bundle.getString("reportUrl") != null) {
                url = bundle.getString("reportUrl");
            }
        }

        report.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(
                    WebView webView,
                    ValueCallback<Uri[]> filePathCallback,
                    FileChooserParams fileChooserParams) {

                // WebView expects each callback to be answered once, so an unanswered earlier
                // request is cancelled with null before the new one replaces it.
                if (ReportActivity.this.filePathCallback != null) {
                    ReportActivity.this.filePathCallback.onReceiveValue(null);
                }
                ReportActivity.this.filePathCallback = filePathCallback;

                Intent intent = fileChooserParams.createIntent();

                try {
                    startActivityForResult(intent, FILE_CHOOSER_REQUEST_CODE);
                } catch (ActivityNotFoundException e) {
                    ReportActivity.this.filePathCallback = null;
                    Toast.makeText(ReportActivity.this, "Cannot open file chooser", Toast.LENGTH_LONG).show();
                    // Returning false after clearing the field tells WebView this callback will
                    // not be invoked.
                    return false;
                }
                return true;
            }
        });

        report.loadUrl(url);
    }

    private void getReferences() {
        report = findViewById(R.id.wv_report);
        report.getSettings().setJavaScriptEnabled(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FILE_CHOOSER_REQUEST_CODE && filePathCallback != null) {
            Uri[] results = null;
            // A cancelled pick or missing data passes null, meaning no file was chosen; otherwise
            // only the single URI from getData() is passed on.
            if (resultCode == RESULT_OK && data != null) {
                results = new Uri[]{data.getData()};
            }
            filePathCallback.onReceiveValue(results);
            filePathCallback = null;
        }
    }
}
