/*
 * Orders File objects by lastModified, newest first; compare casts both arguments to File, so
 * other types throw ClassCastException.
 */
package com.ixvafen.vidguide;

import java.io.File;
import java.util.Comparator;

final class FileAgeComparator implements Comparator {
    public int compareLastModified(File f1, File f2) {
        long d1 = f1.lastModified();
        long d2 = f2.lastModified();
        // Newest first.
        return Long.compare(d2, d1);
    }

    public int compare(Object obj, Object obj2) {
        return compareLastModified((File) obj, (File) obj2);
    }
}
