/*
 * Accepts files whose names end in ".xml". The match is case-sensitive, so "data.XML" is rejected,
 * and a directory named "a.xml" would also be accepted.
 */
package net.valnotec.fragments;

import java.io.File;
import java.io.FileFilter;

class XmlFileFilter implements FileFilter {
    private final SyncV4Fragment.SynchronizeTask synchronizeTask;

    XmlFileFilter(SyncV4Fragment.SynchronizeTask synchronizeTask) {
        this.synchronizeTask = synchronizeTask;
    }


    @Override
    public boolean accept(File pFile) {
        return pFile.getName().endsWith(".xml");
    }
}
