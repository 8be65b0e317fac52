/*
 * Fetches a URL's body as a string with a plain GET on an AsyncTask worker. It then hands the
 * body, or null, to one listener on the main thread. Callers pass the URL as the first execute
 * argument, and any further arguments are ignored.
 */
package helper;

import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * GETs one URL in the background and hands the body to the listener on the main thread, or null on
 * any failure.
 */
public class ClientDownloadAsync extends AsyncTask<String, Void, String> {

    public interface OnDownloadCompleteListener {
        void onDownloadCompleted(String response);
    }

    private final OnDownloadCompleteListener listener;

    public ClientDownloadAsync(OnDownloadCompleteListener listener) {
        this.listener = listener;
    }

    @Override
    protected String doInBackground(String... urls) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(urls[0]).openConnection();
            // Connecting may take up to 15 s and each read up to 30 s. A timeout throws and ends
            // in the null result.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            // Any status other than 200 yields null without reading the body, so callers cannot
            // tell an error status from a network failure.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    body.write(buffer, 0, read);
                }
                // An empty 200 body gives an empty string, not null.
                return body.toString("UTF-8");
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    protected void onPostExecute(String response) {
        listener.onDownloadCompleted(response);
    }
}
