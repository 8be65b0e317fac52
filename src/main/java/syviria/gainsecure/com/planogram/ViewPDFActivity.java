/*
 * Shows a PDF, downloading it when online and falling back to a copy saved in the app's files
 * directory. initialize takes the URL from the intent extras, derives a local file name from it,
 * and then downloads, shows the saved copy or shows a message. download hands the URL to
 * DownloadingImplementation, whose listener shows the new file on success or the saved copy on
 * failure.
 */
package syviria.gainsecure.com.planogram;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.github.barteksc.pdfviewer.PDFView;

import datacontract.FileItem;

import java.io.File;

import pdf.PdfViewListener;

public class ViewPDFActivity extends AppCompatActivity {

    private FileItem fileItem;

    private String url = "";

    private PDFView pdfView;

    /**
     * The activity itself, set in onCreate and used for the connectivity check.
     */
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = this;

        setContentView(R.layout.activity_view_pdf);

        initialize();
    }

    private void initialize() {
        getReferences();

        Bundle bundle = this.getIntent().getExtras();

        if (bundle != null) {
            // Extras are checked in order: a FileItem wins over floorMapUrl, which wins over
            // essentialPlanoUrl; with none present the URL stays empty.
            if (bundle.getParcelable("fileItem") != null) {
                fileItem = bundle.getParcelable("fileItem");
                url = fileItem.url;
            } else if(bundle.getString("floorMapUrl") != null) {
                url = bundle.getString("floorMapUrl");
            } else if(bundle.getString("essentialPlanoUrl") != null) {
                url = bundle.getString("essentialPlanoUrl");
            }
        }


        // The local name is the text after the last '/', so a URL ending in /docs/plan.pdf maps to
        // plan.pdf in getFilesDir(). A URL with no '/' is used whole, since lastIndexOf returns
        // -1.
        String fileName = url.substring(url.lastIndexOf('/') + 1);
        File file = new File(getFilesDir(), fileName);

        // When online, the file is downloaded again even if a copy exists. The saved copy is used
        // offline, or when that download fails.
        if (file.exists()) {
            if (isOnline(context)) {
                download(this.url);
            } else {
                displayPdfFromFile(file);
            }
        } else {
            if (isOnline(context)) {
                download(this.url);
            } else {
                // Offline with no saved copy, the PDFView stays empty and only this message
                // appears.
                showToast("This file is not downloaded previously. Please connect to the internet if you wish to view this file.");
            }
        }
    }

    private void getReferences() {
        pdfView = findViewById(R.id.pdf_view);
    }

    private void download(String url) {
        DownloadingImplementation downloading = new DownloadingImplementation(
                this,
                new Handler(),
                new Downloading.Listener() {
                    @Override
                    public void onSuccess(String fileName, File file) {
                        displayPdfFromFile(file);
                    }

                    @Override
                    public void onFailure(Exception e) {
                        // The download went to a part file, so a copy saved earlier is still whole.
                        File saved = new File(getFilesDir(), url.substring(url.lastIndexOf('/') + 1));
                        if (saved.exists()) {
                            displayPdfFromFile(saved);
                        } else {
                            showToast("Unable connect to server.");
                        }
                    }

                    @Override
                    public void onProgressUpdate(int progress, int fileSizeInKB) {
                    }
                }
        );
        downloading.download(url);
    }

    private void displayPdfFromFile(File file) {
        // Every display path ends here; load errors go to PdfViewListener.
        pdfView
                .fromFile(file)
                .enableSwipe(true)
                .onError(new PdfViewListener(this))
                .load();
    }

    private void showToast(final String strMessage) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getApplicationContext(), strMessage, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private boolean isOnline(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
        // A network that is still connecting counts as online; a null NetworkInfo means no active
        // network.
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }
}
