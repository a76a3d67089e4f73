/*
 * Picks the app's storage folder and keeps int, long and boolean settings in one private
 * preferences file. It also copies streams and extracts zip archives into a folder. Every
 * preference read returns the caller's default when the key is absent.
 */
package net.valnotec.utilities;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * The app's storage folder and its preferences.
 */
public class StorageUtils {
    private static final String PREFERENCES = "PilotLog";

    /**
     * The folder that holds the databases, backups, pictures and sync files: an absolute path
     * with no trailing slash.
     */
    public static String getStorageRootFolder(Context pContext) {
        File folder = pContext.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is unavailable, so the internal
        // files folder is used instead.
        if (folder == null) {
            folder = pContext.getFilesDir();
        }
        // Creates the folder if it is missing; an existing folder is left as it is.
        folder.mkdirs();
        return folder.getAbsolutePath();
    }

    private static SharedPreferences getPreferences(Context pContext) {
        return pContext.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static int getIntFromSharedPref(Context pContext, String pKey, int pDefault) {
        return getPreferences(pContext).getInt(pKey, pDefault);
    }

    public static void writeIntToSharedPref(Context pContext, String pKey, int pValue) {
        // apply writes to disk in the background, but later reads in this process already see the
        // new value.
        getPreferences(pContext).edit().putInt(pKey, pValue).apply();
    }

    public static long getLongFromSharedPref(Context pContext, String pKey, long pDefault) {
        return getPreferences(pContext).getLong(pKey, pDefault);
    }

    public static void writeLongToSharedPref(Context pContext, String pKey, long pValue) {
        getPreferences(pContext).edit().putLong(pKey, pValue).apply();
    }

    public static boolean getBooleanFromSharedPref(Context pContext, String pKey, boolean pDefault) {
        return getPreferences(pContext).getBoolean(pKey, pDefault);
    }

    public static void writeBooleanToSharedPref(Context pContext, String pKey, boolean pValue) {
        getPreferences(pContext).edit().putBoolean(pKey, pValue).apply();
    }

    /** Everything pIn holds; pIn is left open. */
    public static byte[] readFully(InputStream pIn) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int length;
        // The loop ends at the end of the stream, when read returns -1. The 4096-byte buffer only
        // bounds each chunk, not the total.
        while ((length = pIn.read(buffer)) > 0) {
            out.write(buffer, 0, length);
        }
        return out.toByteArray();
    }

    /**
     * Unpacks pFolder/pFileName into pFolder.
     *
     * @return false when the archive could not be read
     */
    public static boolean unzip(String pFolder, String pFileName) {
        byte[] buffer = new byte[4096];
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(new File(pFolder, pFileName)))) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                // Entry names are resolved relative to pFolder, and a file already there is
                // overwritten.
                File target = new File(pFolder, entry.getName());
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                // Creates parent folders even when the archive has no directory entry for them, or
                // lists that entry after the file.
                target.getParentFile().mkdirs();
                // Each output is closed before the next entry while the zip stream stays open.
                // Here zip.read returns -1 at the end of the current entry, not at the end of the
                // archive.
                try (OutputStream out = new FileOutputStream(target)) {
                    int length;
                    while ((length = zip.read(buffer)) > 0) {
                        out.write(buffer, 0, length);
                    }
                }
            }
            return true;
        } catch (IOException e) {
            LogUtils.e("unzip " + pFileName + ": " + e.getMessage());
            return false;
        }
    }
}
