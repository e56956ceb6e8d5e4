/*
 * Orders files or document entries by a timestamp for status list sorting. Kind 7 compares
 * File.lastModified values, and any other kind compares DocFileCustom.getCreatedDate values. Both
 * pass the two values to c1_2.g; StatusRepository uses kinds 7 and 8.
 */
package widget;

import java.io.File;
import java.util.Comparator;

import statussaver.statusdownloader.downloadstatus.videoimagesaver.app.utils.DocFileCustom;

import u7.c1_2;
import u7.r0_2;

public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (kind) {
            case 7: {
                Object firstModified;
                Object secondModified;
                // A throwable while reading a time goes to r0_2.l, and an e_2 result is replaced
                // by 0. An unreadable entry therefore sorts as time 0 instead of stopping the
                // sort. File.lastModified itself returns 0 for a missing file.
                try {
                    firstModified = Long.valueOf(((File) obj).lastModified());
                } catch (Throwable th) {
                    firstModified = r0_2.l(th);
                }
                Long fallback = Long.valueOf(0L);
                if (firstModified instanceof f9.e_2) {
                    firstModified = fallback;
                }
                try {
                    secondModified = Long.valueOf(((File) obj2).lastModified());
                } catch (Throwable th2) {
                    secondModified = r0_2.l(th2);
                }
                if (secondModified instanceof f9.e_2) {
                    secondModified = fallback;
                }
                return c1_2.g((Long) firstModified, (Long) secondModified);
            }
            default: {
                Object secondCreated;
                Object firstCreated;

                // This first cast sits outside the try. A throwable from the second cast or from
                // getCreatedDate is handled as in kind 7, falling back to 0.
                DocFileCustom docFileCustom = (DocFileCustom) obj;
                try {
                    firstCreated = docFileCustom.getCreatedDate();
                } catch (Throwable th4) {
                    firstCreated = r0_2.l(th4);
                }
                Long fallback = Long.valueOf(0L);
                if (firstCreated instanceof f9.e_2) {
                    firstCreated = fallback;
                }
                try {
                    DocFileCustom docFileCustom2 =
                            (DocFileCustom) obj2;
                    secondCreated = docFileCustom2.getCreatedDate();
                } catch (Throwable th6) {
                    secondCreated = r0_2.l(th6);
                }
                if (secondCreated instanceof f9.e_2) {
                    secondCreated = fallback;
                }
                return c1_2.g((Long) firstCreated, (Long) secondCreated);
            }
        }
    }
}
