/*
 * Saves a remote file into the app's files directory on a new thread for each call. It streams the
 * bytes into a part file and renames that file once it is complete. The worker never calls the
 * listener directly: progress, success and failure are each posted to the supplied Handler, so
 * they run on that Handler's thread in posting order. Several downloads can run at once, each on
 * its own thread.
 */
package syviria.gainsecure.com.planogram;

import android.content.Context;
import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a file in the background into the app's files directory. Progress, success and failure
 * reach the listener through the given Handler.
 */
public class DownloadingImplementation implements Downloading {

    private final Context context;
    private final Handler handler;
    private final Listener listener;

    public DownloadingImplementation(Context context, Handler handler, Listener listener) {
        this.context = context;
        this.handler = handler;
        this.listener = listener;
    }

    @Override
    public void download(final String downloadUrl) {
        // Names the file after the text that follows the last slash, e.g. files/plan.pdf becomes
        // plan.pdf. With no slash, lastIndexOf gives -1 and the whole string is used.
        download(downloadUrl.substring(downloadUrl.lastIndexOf('/') + 1), downloadUrl);
    }

    @Override
    public void download(final String fileName, final String downloadUrl) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                File file = new File(context.getFilesDir(), fileName);
                // The bytes go to a part file first, so an interrupted download never looks finished.
                File part = new File(context.getFilesDir(), fileName + ".part");
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(downloadUrl).openConnection();
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        throw new IOException("HTTP " + connection.getResponseCode() + " for " + downloadUrl);
                    }
                    // getContentLength is -1 when the server sends no length, and then no progress
                    // is posted at all.
                    final int total = connection.getContentLength();
                    try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                        byte[] buffer = new byte[8192];
                        long done = 0;
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            done += read;
                            if (total > 0) {
                                // done is a long, so done * 100 cannot overflow. For example, 4096
                                // of 8192 bytes posts 50, with total / 1024 = 8 as the size in KB.
                                final int progress = (int) (done * 100 / total);
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onProgressUpdate(progress, total / 1024);
                                    }
                                });
                            }
                        }
                    }
                    // A failed rename becomes an exception, so the part file is deleted and
                    // onFailure runs instead of onSuccess.
                    if (!part.renameTo(file)) {
                        throw new IOException("Cannot save " + file);
                    }
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess(fileName, file);
                        }
                    });
                } catch (final Exception e) {
                    // Removes the partial bytes on any failure. If the failure came from a bad
                    // status before the part file was created, delete simply returns false.
                    part.delete();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onFailure(e);
                        }
                    });
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }).start();
    }
}
