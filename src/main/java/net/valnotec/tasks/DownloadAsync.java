/*
 * Copies an HTTP response body into a file on the calling thread, so on Android it must run off
 * the main thread. It reports success as a boolean instead of throwing.
 */
package net.valnotec.tasks;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import net.valnotec.utilities.LogUtils;

/**
 * Downloads, on the calling thread.
 */
public class DownloadAsync {

    /**
     * Saves what pUrl answers into the file pDestPath.
     *
     * @return false when it could not be downloaded
     */
    public static boolean downloadFile(String pUrl, String pDestPath) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(pUrl).openConnection();
            // getInputStream runs before the file is opened. A failed connection, or an HTTP error
            // status (which HttpURLConnection raises as IOException), therefore leaves an existing
            // file at pDestPath untouched; a failure while copying leaves a partial file.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(pDestPath)) {
                byte[] buffer = new byte[4096];
                int length;
                while ((length = in.read(buffer)) > 0) {
                    out.write(buffer, 0, length);
                }
                return true;
            } finally {
                // Try-with-resources has already closed both streams before this finally runs.
                connection.disconnect();
            }
        } catch (IOException e) {
            LogUtils.e("Download of " + pUrl + " failed: " + e.getMessage());
            return false;
        }
    }
}
