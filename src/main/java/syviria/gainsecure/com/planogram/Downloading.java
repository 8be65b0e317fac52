package syviria.gainsecure.com.planogram;

import java.io.File;

public interface Downloading {
    /**
     * Callbacks for one download. Progress comes with the total size in KB.
     */
    interface Listener {
        void onProgressUpdate(int progress, int fileSizeInKB);
        void onSuccess(final String fileName, final File downloadedFile);
        void onFailure(final Exception e);
    }

    void download(final String fileName, final String downloadUrl);
    /**
     * Overload without a file name.
     */
    void download(final String downloadUrl);
}
