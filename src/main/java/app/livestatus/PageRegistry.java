/*
 * Builds the fixed, ordered list of tab descriptions once, when the class is first used. The order
 * is four status sources, then the saved gallery tab, then settings. Each entry's mask decides
 * which of the passed flags survive in PageInfo, and PageListProvider relies on this order.
 */
package app.livestatus;

import java.util.ArrayList;

import statussaver.statusdownloader.downloadstatus.videoimagesaver.R;

public abstract class PageRegistry {
    public static final java.util.ArrayList pages;

    static {
        ArrayList<PageInfo> list = new ArrayList<>();

        String pathStatic1;

        // Status tab
        pathStatic1 = "WhatsApp/Media/.Statuses";
        // Mask 96 keeps only isDefault, making this the one default tab, so PageListProvider
        // always lists it.
        list.add(new PageInfo(1, R.string.wa_status, R.drawable.ic_wa_outline, pathStatic1,
                "Android/media/com.whatsapp/WhatsApp/Media/.Statuses", false, false, true, 96));

        boolean isGalleryTab;

        pathStatic1 = "WhatsApp Business/Media/.Statuses";
        String newPath = "Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses";
        isGalleryTab = false;
        list.add(new PageInfo(3, R.string.wa_business, R.drawable.ic_wa_bussines_outline,
                pathStatic1, newPath, isGalleryTab, false, false, 224));

        // This source has no Android/media variant, so newPath repeats the legacy path.
        pathStatic1 = "DualApp/WhatsApp/Media/.Statuses";
        isGalleryTab = false;
        newPath = pathStatic1;
        list.add(new PageInfo(2, R.string.wa_dual, R.drawable.ic_wa_outline, pathStatic1, newPath,
                isGalleryTab, false, false, 224));

        pathStatic1 = "GBWhatsApp/Media/.Statuses";
        newPath = "Android/media/com.gbwhatsapp/GBWhatsApp/Media/.Statuses";
        isGalleryTab = false;
        list.add(new PageInfo(6, R.string.gb_wa, R.drawable.ic_wa_outline, pathStatic1, newPath,
                isGalleryTab, false, false, 224));

        // Saved tab
        list.add(new PageInfo(4, R.string.saved, R.drawable.ic_gallery, null, null, true, false, false, 192));

        String pathStatic2;
        int pageId;
        boolean isSettings, isDefault;

        // Settings tab
        pathStatic2 = null;
        isSettings = true;
        isDefault = false;
        pageId = 5;
        // Mask 160 keeps isSettings. Both paths are null, so the tab resolves to null and is
        // listed only through its settings flag.
        list.add(new PageInfo(pageId, R.string.settings, R.drawable.ic_settings, pathStatic2, pathStatic2, false, isSettings, isDefault, 160));

        pages = list;
    }
}
