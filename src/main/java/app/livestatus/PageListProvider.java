/*
 * A no-argument callback over MainActivity whose result depends on index. Index 0 returns the
 * intent's settings_key boolean extra, or false when it is absent. Any other index builds the list
 * of tabs to show from PageRegistry.pages. That list keeps gallery, settings and default pages
 * plus any other page whose location resolves, logs the titles of the non-gallery, non-settings
 * pages, and drops the third entry when all six registry pages survive.
 */
package app.livestatus;

import java.io.File;
import java.util.ArrayList;

import adlistener.AdListenerBase;
import functions.AdCallback;
import kotlin.jvm.internal.Lambda;
import runtime.CollectionSizes;
import statussaver.statusdownloader.downloadstatus.videoimagesaver.app.ui.liveStatus.MainActivity;

public final class PageListProvider extends Lambda
        implements AdCallback {

    @Override
    public final Object invoke() {
        int mode = index;
        MainActivity activity = this.activity;

        switch (mode) {
            case 0: {
                return activity.getIntent().getBooleanExtra("settings_key", false);
            }
            default: {
                ArrayList models = PageRegistry.pages;

                ArrayList filtered = new ArrayList();
                for (Object page : models) {
                    PageInfo model = (PageInfo) page;

                    // resolveStatusUri runs for every page, so this pass also fills each page's
                    // resolvedPath cache.
                    String path = model.resolveStatusUri(activity);
                    // Under document access any non-null result counts without a File check, since
                    // it may be a document URI rather than a path. A null path is probed as a file
                    // literally named null.
                    boolean shouldInclude = model.isGallery || model.isSettings || model.isDefault
                            || new File(path != null ? path : "null").exists()
                            || (path != null && AdListenerBase.needsDocumentAccess());

                    if (shouldInclude) {
                        filtered.add(page);
                    }
                }

                ArrayList result = new ArrayList(filtered);

                // Logs the titles of the status pages that were found.
                ArrayList<PageInfo> filteredForLogging = new ArrayList();
                for (Object page : result) {
                    PageInfo model = (PageInfo) page;

                    if (!model.isGallery && !model.isSettings) {
                        filteredForLogging.add(model);
                    }
                }

                ArrayList<Object> titles = new ArrayList(CollectionSizes.sizeOrDefault(filteredForLogging));
                for (PageInfo model : filteredForLogging) {
                    titles.add(activity.getString(model.titleRes));
                }
                // String.valueOf renders the whole list in ArrayList's bracketed, comma-separated
                // form, passed on as one string.
                String joinedTitles = String.valueOf(titles);
                com.bumptech.glide.c_2.t(activity, "all_wa's", new String[]{joinedTitles});

                // With all six pages present, the third one is left out.
                if (result.size() == 6) {
                    result.remove(2);
                }
                return result;
            }
        }
    }

    public PageListProvider(MainActivity activity, int index) {
        super(0);
        this.index = index;
        this.activity = activity;
    }

    public final int index;
    public final MainActivity activity;
}
