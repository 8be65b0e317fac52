/*
 * Handles PDFView load errors: it logs the throwable under the PdfViewListener tag and shows a
 * short toast through the context it was built with.
 */
package pdf;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;

/**
 * Tells the user when PDFView cannot open a file.
 */
public class PdfViewListener implements OnErrorListener {
    private final Context context;

    public PdfViewListener(Context context) {
        this.context = context;
    }

    @Override
    public void onError(Throwable t) {
        Log.e("PdfViewListener", "PDF could not be opened", t);
        Toast.makeText(context, "The file could not be opened.", Toast.LENGTH_SHORT).show();
    }
}
