/*
 * Downloads one picture archive from the fragment's sync outbox into the given file, unpacks it
 * into the storage root folder, deletes the archive, and then counts down the fragment's latch.
 * The countdown comes last, so a thread waiting on the latch resumes only after this picture has
 * been fetched and unpacked.
 */
package net.valnotec.fragments;

import java.io.File;

import net.valnotec.tasks.DownloadAsync;
import net.valnotec.utilities.StorageUtils;

class DownloadPictureRunnable implements Runnable {
    private final SyncV4Fragment.SynchronizeTask synchronizeTask;
    private final String picture;
    private final File file;

    DownloadPictureRunnable(SyncV4Fragment.SynchronizeTask synchronizeTask,
                            String picture,
                            File file) {
        this.synchronizeTask = synchronizeTask;
        this.picture = picture;
        this.file = file;
    }


    @Override
    public void run() {
        // The source address is the outbox value with the picture name appended directly, so the
        // outbox value must already end with any separator the name needs.
        DownloadAsync.downloadFile(synchronizeTask.fragment.getSyncOutbox() + picture,
                file.getAbsolutePath());
        StorageUtils.unzip(
                StorageUtils.getStorageRootFolder(
                        synchronizeTask.fragment.mActivity),
                picture);
        // The archive removed here is the one named by the picture inside the storage root, not
        // the file argument; the two match only if the file points there.
        File zipFile = new File(StorageUtils.getStorageRootFolder(
                synchronizeTask.fragment.mActivity),
                picture);
        zipFile.delete();
        synchronizeTask.fragment.mCountDownLatch.countDown();
    }
}
