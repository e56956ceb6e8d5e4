package widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.l_2;
import androidx.recyclerview.widget.r_2;

import java.io.File;
import java.lang.reflect.Constructor;
import java.util.Comparator;
import java.util.WeakHashMap;

import k0.k0_2;
import k0.x0_2;

import statussaver.statusdownloader.downloadstatus.videoimagesaver.app.utils.DocFileCustom;

import u7.c1_2;
import u7.r0_2;

/**
 * One comparator whose rule is chosen by kind. Any kind above 7 falls into the default case, which
 * compares DocFileCustom created dates.
 */
public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    public final int compareViews(View view, View view2) {
        switch (kind) {
            case 0:
                WeakHashMap weakHashMap = x0_2.a;
                float firstValue = k0_2.m(view);
                float secondValue = k0_2.m(view2);
                // Larger k0_2.m values sort first.
                return firstValue > secondValue ? -1 : firstValue < secondValue ? 1 : 0;
            default:
                // Views sort by ascending top edge.
                return view.getTop() - view2.getTop();
        }
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                return compareViews((View) obj, (View) obj2);
            case 1: {
                l_2 first = (l_2) obj;
                l_2 second = (l_2) obj2;
                first.getClass();
                second.getClass();
                // All elements compare equal, so a stable sort keeps the input order. The getClass
                // calls still fail on a null element.
                return 0;
            }
            case 2: {
                r_2 first = (r_2) obj;
                r_2 second = (r_2) obj2;
                RecyclerView recyclerView = first.d;

                // An element whose d is null sorts after one whose d is set.
                if ((recyclerView == null) != (second.d == null)) {
                    if (recyclerView == null) {
                        return 1;
                    }
                    return -1;
                }
                // Elements with a true a come first. Within the same a, larger b comes first, then
                // smaller c. For example, b 5 sorts before b 3.
                if (first.a == second.a) {
                    int firstDiff = second.b - first.b;
                    if (firstDiff != 0) {
                        return firstDiff;
                    }
                    int result = 0;
                    int secondDiff = first.c - second.c;
                    if (secondDiff != 0) {
                        result = secondDiff;
                    }
                    return result;
                } else if (first.a) {
                    return -1;
                } else {
                    return 1;
                }
            }
            case 3: {
                androidx.viewpager.widget.c_2 first = (androidx.viewpager.widget.c_2) obj;
                androidx.viewpager.widget.c_2 second = (androidx.viewpager.widget.c_2) obj2;
                // Ascending by b.
                return first.b - second.b;
            }
            case 4:
                return compareViews((View) obj, (View) obj2);
            case 5:
                return ((Comparable) obj).compareTo((Comparable) obj2);
            // The arguments are swapped before calling c1_2.g, which reverses the order it would
            // otherwise give.
            case 6: {
                Constructor constructor = (Constructor) obj2;
                Constructor constructor2 = (Constructor) obj;
                return c1_2.g(constructor.getParameterTypes().length, constructor2.getParameterTypes().length);
            }
            case 7: {
                Object firstModified;
                Object secondModified;
                try {
                    // A lastModified that cannot be read counts as 0 instead of aborting the sort.
                    // File.lastModified itself also returns 0 for a missing file.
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

                DocFileCustom docFileCustom = (DocFileCustom) obj;
                try {
                    // A created date that cannot be read counts as 0, so such entries sort as the
                    // oldest.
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
