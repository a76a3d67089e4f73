/*
 * Accepts only files named like pictures under a fixed prefix and JPEG suffix, for use when
 * listing a folder.
 */
package net.valnotec.fragments;

import java.io.File;
import java.io.FileFilter;

class PictureFileFilter implements FileFilter {
    private final SyncV4Fragment.SynchronizeTask synchronizeTask;

    PictureFileFilter(SyncV4Fragment.SynchronizeTask synchronizeTask) {
        this.synchronizeTask = synchronizeTask;
    }


    @Override
    public boolean accept(File pFile) {
        // The match is case-sensitive: "pict.12.jpg" passes, while "Pict.12.jpg" and "pict.12.JPG"
        // do not.
        return pFile.getName().startsWith("pict.") && pFile.getName().endsWith(".jpg");
    }
}
