/*
 * Copies the logbook, pilot and airfield database files. backupNow creates the backup folder under
 * the storage root and closes the database connections. It then streams each file from the
 * databases path into that folder under the same name, and stops at the first failure.
 */
package net.valnotec.common;

import android.app.Activity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.valnotec.databases.manager.DatabaseManager;
import net.valnotec.utilities.DatabaseUtils;
import net.valnotec.utilities.LogUtils;
import net.valnotec.utilities.StorageUtils;

/**
 * Copies the three database files into the folder "backup" of the storage folder.
 */
public class Backup {
    private final Activity mActivity;

    public Backup(Activity pActivity) {
        mActivity = pActivity;
    }

    /**
     * @return true when all three files were copied
     */
    public boolean backupNow() {
        String root = StorageUtils.getStorageRootFolder(mActivity);
        File backupFolder = new File(root, "backup");
        // When the folder cannot be made, opening the output stream below throws an IOException,
        // which is caught there.
        backupFolder.mkdirs();
        // Connections are closed before reading, so no open connection writes to a file while it
        // is copied.
        DatabaseManager.getInstance(mActivity).closeDbConnections();
        // One 4 KB buffer serves all three files in turn.
        byte[] buffer = new byte[4096];
        for (String name : new String[]{DatabaseManager.DATABASE_LOG_BOOK, DatabaseManager.DATABASE_PILOT,
                DatabaseManager.DATABASE_AIR_FIELD}) {
            try (InputStream in = new FileInputStream(root + DatabaseUtils.DATABASES + name);
                 OutputStream out = new FileOutputStream(new File(backupFolder, name))) {
                int length;
                // read returns -1 at the end of the file, which ends the loop.
                while ((length = in.read(buffer)) > 0) {
                    out.write(buffer, 0, length);
                }
            } catch (IOException e) {
                LogUtils.e("Backup of " + name + " failed: " + e.getMessage());
                // Files copied before the failure stay in the backup folder; the remaining ones
                // are not attempted.
                return false;
            }
        }
        return true;
    }
}
