// Stand-in (stubs/): the PDF viewer's native pdfium renderer, which does not load under Robolectric.
package pdfium;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.ParcelFileDescriptor;

import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;
import com.shockwave.pdfium.util.Size;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

/**
 * Robolectric shadow of {@link PdfiumCore} with the members PDFView calls on the way to a shown
 * document. The file behind the descriptor is loaded with PDFBox, so a file that is not a PDF throws
 * IOException; page count and page sizes (MediaBox, at the display's density) come from it.
 * Rendering fills the bitmap white: nothing is drawn. Pages have no links.
 */
@Implements(PdfiumCore.class)
public class ShadowPdfiumCore {
    @RealObject private PdfiumCore realCore;

    private final Map<PdfDocument, PDDocument> documents = new ConcurrentHashMap<>();

    @Implementation
    protected PdfDocument newDocument(ParcelFileDescriptor fd, String password) throws IOException {
        PDDocument loaded = Loader.loadPDF(new FileInputStream(fd.getFileDescriptor()).readAllBytes(),
                password == null ? "" : password);
        PdfDocument document = ReflectionHelpers.callConstructor(PdfDocument.class);
        ReflectionHelpers.setField(document, "parcelFileDescriptor", fd);
        documents.put(document, loaded);
        return document;
    }

    @Implementation
    protected int getPageCount(PdfDocument document) {
        return documents.get(document).getNumberOfPages();
    }

    @Implementation
    protected Size getPageSize(PdfDocument document, int index) {
        PDRectangle box = documents.get(document).getPage(index).getMediaBox();
        int dpi = ReflectionHelpers.getField(realCore, "mCurrentDpi");
        return new Size(Math.round(box.getWidth() * dpi / 72), Math.round(box.getHeight() * dpi / 72));
    }

    @Implementation
    protected long openPage(PdfDocument document, int index) {
        Map<Integer, Long> pages = ReflectionHelpers.getField(document, "mNativePagesPtr");
        pages.put(index, (long) index);
        return index;
    }

    @Implementation
    protected void renderPageBitmap(PdfDocument document, Bitmap bitmap, int index,
                                    int startX, int startY, int width, int height, boolean annotations) {
        bitmap.eraseColor(Color.WHITE);
    }

    @Implementation
    protected List<PdfDocument.Link> getPageLinks(PdfDocument document, int index) {
        return Collections.emptyList();
    }

    @Implementation
    protected void closeDocument(PdfDocument document) {
        try {
            documents.remove(document).close();
            ((ParcelFileDescriptor) ReflectionHelpers.getField(document, "parcelFileDescriptor")).close();
        } catch (IOException ignored) {
            // as pdfium's own close: nothing to tell the caller
        }
    }
}
