package syviria.gainsecure.com.planogram;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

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
    // pdfium's native renderer does not load under Robolectric: PDFView hands the error to the
    // app's PdfViewListener, so this toast shows that the file reached PDFView.
    private static final String SHOWN = "The file could not be opened.";

    private final File saved = new File(RuntimeEnvironment.getApplication().getFilesDir(), "bakery-a.pdf");

    private void view(String path) {
        FileItem file = new FileItem();
        file.url = backend.baseUrl() + path;
        device.start(new Intent(RuntimeEnvironment.getApplication(), ViewPDFActivity.class).putExtra("fileItem", file));
    }

    @Test
    public void onlineTheFileIsDownloadedUnderItsNameAndShown() throws Exception {
        view("files/bakery-a.pdf");
        waitFor(() -> SHOWN.equals(ShadowToast.getTextOfLatestToast()));
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/backend/files/bakery-a.pdf")), Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void offlineTheSavedCopyIsShownOrTheUserIsTold() throws Exception {
        device.online(false);
        view("files/bakery-a.pdf");
        assertEquals("This file is not downloaded previously. Please connect to the internet if you wish to view this file.",
                ShadowToast.getTextOfLatestToast());
        device.run("back");

        Files.copy(Paths.get("stubs/backend/files/bakery-a.pdf"), saved.toPath());
        view("files/bakery-a.pdf");
        assertEquals(SHOWN, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedDownloadLeavesNoFileBehind() throws Exception {
        view("files/missing.pdf");
        assertFalse(new File(RuntimeEnvironment.getApplication().getFilesDir(), "missing.pdf").exists());
        assertFalse(new File(RuntimeEnvironment.getApplication().getFilesDir(), "missing.pdf.part").exists());
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
