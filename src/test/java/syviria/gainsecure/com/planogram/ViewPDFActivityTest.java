/*
 * Opens the PDF viewer with a FileItem whose URL points at the local backend. Online, the file is
 * expected to be saved under the last part of its URL and shown. Offline, a saved copy is shown,
 * or a toast says there is none. A download that is not a PDF, or that fails, is reported with a
 * toast, and a failed download leaves no file behind.
 */
package syviria.gainsecure.com.planogram;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.github.barteksc.pdfviewer.PDFView;

import datacontract.FileItem;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ViewPDFActivityTest extends AppTest {
    /**
     * The copy the viewer should write when online and read when offline. Its name is the last
     * part of the file's URL.
     */
    private final File saved = new File(RuntimeEnvironment.getApplication().getFilesDir(), "essential-1001.pdf");

    private PDFView view(String path) {
        FileItem file = new FileItem();
        // baseUrl() already ends in "/", so the paths given here have no leading slash.
        file.url = backend.baseUrl() + path;
        return device.start(new Intent(RuntimeEnvironment.getApplication(), ViewPDFActivity.class).putExtra("fileItem", file))
                .findViewById(R.id.pdf_view);
    }

    @Test
    public void onlineTheFileIsDownloadedUnderItsNameAndShown() throws Exception {
        PDFView pdf = view("files/essential-1001.pdf");
        // The sample PDF has two pages, so a count of 2 shows it was loaded and rendered.
        waitFor(() -> pdf.getPageCount() == 2);
        // The saved copy must match, byte for byte, the file the backend serves.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/backend/files/essential-1001.pdf")), Files.readAllBytes(saved.toPath()));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineTheSavedCopyIsShownOrTheUserIsTold() throws Exception {
        device.online(false);
        view("files/essential-1001.pdf");
        assertEquals("This file is not downloaded previously. Please connect to the internet if you wish to view this file.",
                ShadowToast.getTextOfLatestToast());
        device.run("back");

        // Files.copy fails if the target already exists, so this also shows that the offline
        // attempt above wrote nothing.
        Files.copy(Paths.get("stubs/backend/files/essential-1001.pdf"), saved.toPath());
        PDFView pdf = view("files/essential-1001.pdf");
        waitFor(() -> pdf.getPageCount() == 2);
    }

    @Test
    public void aDownloadedFileThatIsNotAPdfIsReported() throws Exception {
        // The backend serves this as image/png, so the download succeeds but the file cannot be
        // opened as a PDF.
        view("files/icon-bakery.png");
        waitFor(() -> "The file could not be opened.".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void failedDownloadShowsTheSavedCopyOrTellsTheUser() throws Exception {
        view("files/missing.pdf");
        waitFor(() -> "Unable connect to server.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(new File(RuntimeEnvironment.getApplication().getFilesDir(), "missing.pdf").exists());
        // Neither the final file nor a leftover ".part" file may remain after a failed download.
        assertFalse(new File(RuntimeEnvironment.getApplication().getFilesDir(), "missing.pdf.part").exists());
        device.run("back");

        Files.copy(Paths.get("stubs/backend/files/essential-1001.pdf"), saved.toPath());
        // With the backend stopped, the download fails and the viewer has to fall back to the copy
        // placed just before.
        backend.stop();
        PDFView pdf = view("files/essential-1001.pdf");
        waitFor(() -> pdf.getPageCount() == 2);
    }
}
