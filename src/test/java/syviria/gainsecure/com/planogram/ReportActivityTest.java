/*
 * Opens the report page in its web view from a reportUrl extra and checks the view's settings. It
 * then checks that a file request from the page starts a picker for a result, and that the picked
 * URI, or null when the pick is cancelled, is handed back through the page's callback.
 */
package syviria.gainsecure.com.planogram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ReportActivityTest extends AppTest {

    @Test
    public void loadsTheReportAndHandsPickedFilesBackToThePage() {
        String url = "http://127.0.0.1:8080/Reports/?s=abc";
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class).putExtra("reportUrl", url);
        // setup() runs the activity up to resumed, so the URL has already been loaded when it is
        // read below.
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class, start).setup().get();
        WebView report = activity.findViewById(R.id.wv_report);

        assertEquals(url, shadowOf(report).getLastLoadedUrl());
        assertTrue(report.getSettings().getJavaScriptEnabled());
        assertTrue(report.getSettings().getDomStorageEnabled());
        // File access is off, so the page can get local files only through the chooser flow tested
        // below.
        assertFalse(report.getSettings().getAllowFileAccess());

        WebChromeClient chrome = shadowOf(report).getWebChromeClient();
        List<Uri[]> answers = new ArrayList<>();
        // Records every value passed to the page's callback, including null, so the test can count
        // the answers.
        ValueCallback<Uri[]> page = answers::add;
        // A minimal set of chooser parameters. Its createIntent gives ACTION_GET_CONTENT, the
        // action the started intent is checked for below.
        WebChromeClient.FileChooserParams params = new WebChromeClient.FileChooserParams() {
            @Override public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT).setType("*/*"); }
            @Override public int getMode() { return MODE_OPEN; }
            @Override public String[] getAcceptTypes() { return new String[]{"*/*"}; }
            @Override public boolean isCaptureEnabled() { return false; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
        };

        ShadowActivity shadow = shadowOf(activity);
        // Returning true tells the web view that the activity has taken the request and will
        // answer the callback itself.
        assertTrue(chrome.onShowFileChooser(report, page, params));
        Intent chooser = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.getAction());
        Uri picked = Uri.parse("content://files/report.pdf");
        // receiveResult delivers the result to the activity's onActivityResult, which passes the
        // data URI to the page.
        shadow.receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(picked, answers.get(0)[0]);

        // A cancelled pick answers the page with null.
        assertTrue(chrome.onShowFileChooser(report, page, params));
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        // Two answers after two requests show the callback was answered once for each request.
        assertEquals(2, answers.size());
        assertNull(answers.get(1));
    }
}
