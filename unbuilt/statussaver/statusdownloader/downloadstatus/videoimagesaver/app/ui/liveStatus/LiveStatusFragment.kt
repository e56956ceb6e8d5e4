/*
 * Shows live statuses as an image list and a video list inside a tabbed pager. Each list is an
 * empty-aware RecyclerView whose layout follows a stored list-style preference, and both are wired
 * to a fragment-scoped ListViewModel and an activity-shared StatusViewModel. The arguments supply
 * the status folder path and a gallery-mode flag. The path, when present, starts loadStatuses, and
 * the flag switches the observers, the empty-state icon and text, and the native ad placement.
 * After the views are built, a native ad is requested into a container when ads are allowed;
 * otherwise the container is hidden. onStatusClicked and onActionClicked handle an opened item and
 * the empty-state action.
 */
package statussaver.statusdownloader.downloadstatus.videoimagesaver.app.ui.liveStatus

import adconfig.AdsConfig
import analytics.Analytics
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.dev.streams.adsmanager.ADUnitPlacements
import com.dev.streams.adsmanager.ADUnitType
import com.dev.streams.adsmanager.AdsPriority
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.measurement.internal.g_2
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import launcher.WhatsAppLauncher
import livestatus.ImagesActionListener
import livestatus.ListObserver
import livestatus.ListViewModel
import livestatus.PageTitleProvider
import livestatus.StatusClickListener
import livestatus.StatusItem
import livestatus.StatusListHelper
import livestatus.StatusObserver
import livestatus.StatusSpanSizeLookup
import livestatus.StatusViewModel
import livestatus.VideoClickListener
import livestatus.VideosActionListener
import logging.DebugLog
import nativead.CallbackRunnable
import nativead.NativeAdListener
import nativead.NativeAdPopulator
import observers.StatusViewObserver
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import recycler.SimpleHolderAdapter
import statussaver.statusdownloader.downloadstatus.videoimagesaver.R
import statussaver.statusdownloader.downloadstatus.videoimagesaver.app.ui.adapter.StatusMonetizedAdapter
import statussaver.statusdownloader.downloadstatus.videoimagesaver.app.widgets.EmptyRecyclerView
import statussaver.statusdownloader.downloadstatus.videoimagesaver.app.widgets.SmartViewPager
import util.ViewModelUtils

class LiveStatusFragment : Fragment() {

    /**
     * Null when the fragment has no arguments or the key is absent, and in that case loadStatuses
     * is never called.
     */
    val statusPath: String?
        get() = statusPathLazy.value

    val isGalleryMode: Boolean
        get() = galleryModeLazy.value

    val statusPathLazy = lazy {
        arguments?.getString("status_path_key")
    }

    /**
     * Missing arguments and a missing key both give false, so the fragment defaults to the live,
     * non-gallery mode.
     */
    val galleryModeLazy = lazy { arguments?.getBoolean("is_gallery_key", false) ?: false }

    val listViewModel: ListViewModel get() = listViewModelLazy.value
    /**
     * Unsynchronized lazy, which relies on single-thread access; the first read happens in
     * onViewCreated and resolves a view-model scoped to this fragment.
     */
    val listViewModelLazy = lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<ListViewModel>()
    }

    val statusViewModel: StatusViewModel get() = statusViewModelLazy.value

    /**
     * Resolved from the host activity's scope, so state kept on it, such as actionCount, outlives
     * this fragment's view.
     */
    val statusViewModelLazy = lazy(LazyThreadSafetyMode.NONE) { getSharedViewModel<StatusViewModel>() }

    /**
     * Only images use the ad-mixing adapter. Videos use a plain holder adapter with the same item
     * layout, so only the image list can hold ad slots.
     */
    val imageAdapter = StatusMonetizedAdapter(-1, false, 2)

    val videoAdapter = SimpleHolderAdapter(R.layout.li_status_item, LiveStatusItemHolder::class.java)

    fun createGridLayoutManager(): GridLayoutManager {
        return object : GridLayoutManager(context, 3) {
            /**
             * Returning true accepts every params object after the height is overwritten, so each
             * cell is sized on each check: a 1080-pixel-wide list gets 360-pixel rows in 360-pixel
             * columns, giving square cells, and integer division rounds down (1000 gives 333).
             */
            override fun checkLayoutParams(params: RecyclerView.LayoutParams?): Boolean {
                // Each cell is a third of the list width high
                val height = width / 3
                params?.height = height
                return true
            }
        }
    }

    fun createStaggeredLayoutManager(): StaggeredGridLayoutManager {
        // Two spans and orientation 1, which is vertical; moving items between spans closes the
        // gaps that appear when items of uneven height change.
        return StaggeredGridLayoutManager(2, 1).apply {
            gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fr_live_status, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val tabLayout = view.findViewById<TabLayout>(R.id.tl_status_type)
        val viewPager = view.findViewById<SmartViewPager>(R.id.svp_status)

        viewPager.setPageTitleCallBack(PageTitleProvider(this))

        tabLayout.setupWithViewPager(viewPager)

        val context = context

        // Without a context the preference can't be read, so both lists fall back to the square
        // grid.
        val isStyled: Boolean = if (context == null) {
            false
        } else {
            val prefs = context.getSharedPreferences(
                context.packageName + "_preferences",
                Context.MODE_PRIVATE
            )
            prefs.getBoolean(context.getString(R.string.pref_list_style_key), false)
        }

        view.findViewById<EmptyRecyclerView>(R.id.erv_images).apply {
            // Only the image grid gets a span-size lookup over imageAdapter, so the span a cell
            // takes can depend on that adapter's items; the staggered manager takes no such
            // lookup.
            recyclerView.layoutManager = if (isStyled) createStaggeredLayoutManager() else createGridLayoutManager().apply { spanSizeLookup = StatusSpanSizeLookup(imageAdapter) }
            recyclerView.itemAnimator = DefaultItemAnimator()
            adapter = imageAdapter.apply {
                itemListener = StatusClickListener(this@LiveStatusFragment, this)
            }
            setEmptyText(R.string.images_empty_text)
            // Help is hidden in gallery mode, and the action shows the help icon with how-to text
            // there and the WhatsApp icon with open text otherwise.
            setHelpVisibility(!isGalleryMode)
            setAction(
                if (isGalleryMode) R.drawable.ic_help else R.drawable.ic_whatsapp_outline_white,
                if (isGalleryMode) R.string.how_to_use else R.string.open_whatsapp,
                ImagesActionListener(this@LiveStatusFragment)

            )
            recyclerView.h(StatusListHelper())
        }


        view.findViewById<EmptyRecyclerView>(R.id.erv_videos).apply {
            recyclerView.layoutManager = if (isStyled) createStaggeredLayoutManager() else createGridLayoutManager()
            recyclerView.itemAnimator = DefaultItemAnimator()
            adapter = videoAdapter.apply {
                itemListener = VideoClickListener(this@LiveStatusFragment, this)
            }
            setEmptyText(R.string.videos_empty_text)
            setHelpVisibility(!isGalleryMode)
            // Same choice as for the image list, with the condition written negated.
            setAction(
                if (!isGalleryMode) R.drawable.ic_whatsapp_outline_white else R.drawable.ic_help,
                if (!isGalleryMode) R.string.open_whatsapp else R.string.how_to_use,
                VideosActionListener(this@LiveStatusFragment)
            )
            recyclerView.h(StatusListHelper())
        }

        listViewModel.loadState.d(viewLifecycleOwner, StatusViewObserver(view, this@LiveStatusFragment))
        if (isGalleryMode)
            listViewModel.galleryData.d(viewLifecycleOwner, ListObserver(this@LiveStatusFragment, 2))

        listViewModel.statusData.d(viewLifecycleOwner, ListObserver(this@LiveStatusFragment, 1))

        listViewModel.statusData.d(
            viewLifecycleOwner,
            StatusObserver(this@LiveStatusFragment, 1)
        )

        // Runs after the list observers above are set up, and is skipped entirely when no path
        // argument was given.
        statusPath?.let { listViewModel.loadStatuses(it, isGalleryMode) }

        // Gallery mode takes its events from the list view-model, and live mode takes them from
        // the shared status view-model.
        if (isGalleryMode)
            listViewModel.galleryEvent.d(viewLifecycleOwner, ListObserver(this@LiveStatusFragment, 0))
        else
            statusViewModel.statusEvent.d(viewLifecycleOwner, StatusObserver(this@LiveStatusFragment, 0))

        // Inside apply, this is the Context used by getString and AdLoader.Builder, so the ad
        // frame has to be looked up through the fragment's view instead.
        context?.apply {
            val frameLayout =
                this@LiveStatusFragment.view?.findViewById<FrameLayout>(R.id.fl_ad_container_status)

            // Gallery mode uses its own placement as is. Otherwise the string for key
            // wa_ss_main_top_native_priority is used as an index into AdsPriority.values(), so 0
            // picks the first constant. A non-numeric or out-of-range value is caught by
            // runCatching, and the placement keeps the priority it already had.
            val adType: ADUnitType = if (isGalleryMode) ADUnitPlacements.GALLERY_NATIVE_AD
            else ADUnitPlacements.MM_IMAGES_NATIVE_AD.apply { runCatching { AdsPriority.values()[x7.b_2.b().c("wa_ss_main_top_native_priority").toInt()] }.getOrNull()?.let { setPriority(it) } }

            // Loads only for users who aren't ad-free and only when the flag is on. Among the
            // priorities, only ADMOB sends a request from here.
            if (!AdsConfig.isAdFree(this) && AdsConfig.isEnabled("wa_ss_is_main_top_native")) {
                when (adType.getPriority()) {
                    AdsPriority.ADMOB -> {
                        // Null when the placement has no AdMob unit-id resource.
                        val adUnitId = adType.getAdUnitIDAM()?.let { getString(it) }
                        MobileAds.setRequestConfiguration(
                            RequestConfiguration.Builder().setTestDeviceIds(listOf("YOUR_TEST_DEVICE_ID")).build()
                        )
                        // The populator and the ad listener both get the same frameLayout, which
                        // is null if the fragment's view or the container can't be found.
                        AdLoader.Builder(this, adUnitId)
                            .withNativeAdOptions(
                                NativeAdOptions.Builder()
                                    .setMediaAspectRatio(adType.getMediaAspectRatio())
                                    .setAdChoicesPlacement(adType.getAdChoicesPlacement())
                                    .build()
                            )
                            .forNativeAd(NativeAdPopulator(this, R.layout.ad_unified_live_status_updated, null, frameLayout))
                            .withAdListener(NativeAdListener(null, frameLayout))
                            .build()
                            .loadAd(AdRequest.Builder().build())
                    }

                    else -> {
                    }
                }
            } else {
                // With ads off the slot is hidden, and a runnable is posted on the frame 300 ms
                // later; both steps are skipped when the frame is missing.
                frameLayout?.visibility = View.GONE
                frameLayout?.postDelayed(CallbackRunnable(null), 300L)
            }
        }
    }

    fun onStatusClicked(data: List<StatusItem>, item: StatusItem) {
        // indexOf returns -1 for an item that isn't in data, and that value passes through
        // unchanged; DEFAULT_INDEX is used only if indexOf throws.
        val current = runCatching { data.indexOf(item) }.getOrDefault(DEFAULT_INDEX)
        // The whole list is stored as Gson JSON together with the chosen index. Any failure in
        // serializing or storing is swallowed, so the analytics and ad steps still run.
        runCatching {
            val allStatusString = Gson().toJson(data)
            DebugLog.log("json $allStatusString")
            context?.let { ViewModelUtils.putStrToShare(it, allStatusString, current) }
        }

        context?.apply {
            Analytics.logEvent(
                this,
                "list_item",
                item.name + " ", "is_gallery " + item.isGalleryMode()
            )
        }

        // The interstitial is offered from the second opened item on
        statusViewModel.apply {
            // The count lives on the shared view-model, so it keeps rising across visits to this
            // screen. An interstitial that isn't loaded yet is simply skipped, and nothing waits
            // for it.
            if (actionCount > 0) {
                val adPair = interAdController.actionInter
                DebugLog.log("isLoaded ActionInter " + adPair.isLoaded)
                if (adPair.isLoaded) {
                    adPair.showAd(interAdController.activity, false)
                }
            }
            actionCount++
        }

    }

    fun onActionClicked(view: View) {
        if (isGalleryMode) {
            activity?.let { act -> g_2.l(act) }
        } else {
            DebugLog.log("Open WhatsApp")
            // The storage root is removed from the path, ignoring case, leaving the relative
            // folder that picks the app to open. For example, the path
            // /storage/emulated/0/WhatsApp Business/Media/.Statuses with root /storage/emulated/0/
            // leaves WhatsApp Business/Media/.Statuses.
            view.context?.let { context ->
                val packageName =
                    ViewModelUtils.getStorageRoot(context)?.let {
                        statusPath?.let { path ->
                            path.replace(
                                it,
                                "",
                                true
                            )
                        }
                    }

                packageName?.let {
                    // Matching is exact on the remaining text, so a leading slash, any other
                    // folder, or a null root or path opens nothing. The plain and DualApp folders
                    // both open regular WhatsApp.
                    when (it) {
                        "WhatsApp/Media/.Statuses" -> {
                            WhatsAppLauncher.openWhatsApp(context)
                        }

                        "WhatsApp Business/Media/.Statuses" -> {
                            WhatsAppLauncher.openWhatsAppBusiness(context)
                        }

                        "GBWhatsApp/Media/.Statuses" -> {
                            WhatsAppLauncher.openGbWhatsApp(context)
                        }

                        "DualApp/WhatsApp/Media/.Statuses" -> {
                            WhatsAppLauncher.openWhatsApp(context)
                        }
                    }
                }
            }
        }
    }

    companion object {

        /**
         * Fallback index for onStatusClicked, used when looking up the item throws.
         */
        const val DEFAULT_INDEX = 0
    }

}
