/*
 * Shows image and video statuses as two tabs of a view pager, each an EmptyRecyclerView with its
 * own adapter. onCreateView binds the views, and onViewCreated configures layouts, empty-state
 * actions and LiveData observers from the DirectoryViewModel, then starts watching the status
 * path. onResume and loadStatuses restart that watch when needed. Item taps go through
 * onItemClick, which opens a preview and may show an interstitial. The binding is only valid
 * between onCreateView and onDestroyView. When isWhatsAppAvailable() is false, a native ad may
 * also load into the top container.
 */
package app.livestatus;

import ads.AdsHelper;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.lifecycle.LiveData;

import com.dev.streams.adsmanager.ADUnitPlacements;
import com.dev.streams.adsmanager.AdsPriority;
import com.dev.streams.adsmanager.InterAdPair;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import databinding.FragmentLiveStatusBinding;

import helpers.AdListenerBase;
import helpers.ItemPreviewLauncher;

import app.status.StatusRepository;

import java.util.ArrayList;

import nativeads.AdListenerImpl;
import app.ads.NativeAdHolder;

import permissions.PermissionHelper;

import app.statusalert.ServiceProvider;

import s5.q1_2;

import statussaver.statusdownloader.downloadstatus.videoimagesaver.R;
import statussaver.statusdownloader.downloadstatus.videoimagesaver.app.ui.adapter.LiveStatusAdapter;
import statussaver.statusdownloader.downloadstatus.videoimagesaver.app.ui.liveStatus.StatusGridLayoutManager;
import statussaver.statusdownloader.downloadstatus.videoimagesaver.app.utils.FileUtilsKt;
import statussaver.statusdownloader.downloadstatus.videoimagesaver.app.widgets.EmptyRecyclerView;
import statussaver.statusdownloader.downloadstatus.videoimagesaver.app.widgets.SmartViewPager;

/**
 * Image and video status lists hosted by a ViewPager
 */
public final class LiveStatusFragment extends Fragment {

    public static final int DEFAULT_POSITION = 0;

    /**
     * Assigned in onCreateView and cleared in onDestroyView; onViewCreated dereferences it, so it
     * must only run after the view is bound.
     */
    public FragmentLiveStatusBinding binding;

    /**
     * Read only through getStatusPath, which casts the lazy value to a nullable String.
     */
    public final f9.h_2 statusPathLazy = new f9.h_2(new FragmentArgumentReader(this, 1));

    public final f9.h_2 waAvailableLazy = new f9.h_2(new FragmentArgumentReader(this, 0));

    /**
     * Read through getViewModel as a DirectoryViewModel.
     */
    public final f9.h_2 viewModelLazy = new f9.h_2(new ViewModelFactory(this, 0));

    /**
     * Cast to StatusViewModel in onItemClick and onViewCreated; it holds the tap counter and the
     * interstitial repository.
     */
    public final f9.h_2 adViewModelLazy = new f9.h_2(new ServiceProvider(this, 1));

    /**
     * Images and videos each keep a separate adapter, so the two tabs' lists never share items.
     */
    public final LiveStatusAdapter imageAdapter = new LiveStatusAdapter();

    public final LiveStatusAdapter videoAdapter = new LiveStatusAdapter();

    public LiveStatusFragment() {
        // Required empty public constructor
    }

    /**
     * Opens the preview for the tapped item and, from the second tap on, shows a loaded interstitial.
     */
    public static void onItemClick(LiveStatusFragment fragment, ArrayList list, StatusItem item) {
        // An exception from indexOf becomes a value through createFailure. An item missing from
        // the list gives -1, which is passed on unchanged.
        Object indexResult;
        try {
            indexResult = list.indexOf(item);
        } catch (Throwable e) {
            indexResult = AdListenerBase.createFailure(e);
        }
        // If the lookup failed, the result is an f9.e_2 and the position falls back to 0;
        // otherwise the found index is used.
        int position = ((Number) (indexResult instanceof f9.e_2 ? Integer.valueOf(0) : indexResult)).intValue();
        try {
            // The whole list is sent as Gson JSON with the position. A failure in serializing or
            // launching is caught, so the c_2.t call and the ad step below still run.
            String jsonData = new com.google.gson.Gson().toJson(list);
            q1_2.k(new Object[0]);
            Context context = fragment.getContext();
            if (context != null) {
                ItemPreviewLauncher.launch(position, context, jsonData);
            }
        } catch (Throwable e) {
            AdListenerBase.createFailure(e);
        }
        Context context = fragment.getContext();
        if (context != null) {
            // Passes the item name with a trailing space and "is_gallery true" or "is_gallery
            // false".
            com.bumptech.glide.c_2.t(context, "list_item", item.getName() + " ", "is_gallery " + item.isInSavedList());
        }
        StatusViewModel adViewModel = (StatusViewModel) fragment.adViewModelLazy.getValue();
        FragmentActivity activity = fragment.requireActivity();
        // The first tap sees clickCount 0 and shows no ad. From the second tap on, an interstitial
        // is shown only if the repository holds one that is already loaded; nothing here requests
        // a load.
        if (adViewModel.clickCount > 0) {
            StatusRepository adManager = adViewModel.repository;
            InterAdPair interAdPair = adManager.interAdPair;
            if (interAdPair != null) {
                interAdPair.isLoaded();
                q1_2.k(new Object[0]);
                if (interAdPair.isLoaded()) {
                    interAdPair.showAd(activity, false);
                }
            }
        }
        // Incremented after the check on every tap, whether or not an ad was shown.
        adViewModel.clickCount++;
    }

    /**
     * Shows the how-to-use help, or opens the WhatsApp variant that owns the status folder.
     */
    public static void openStatusFolder(LiveStatusFragment fragment, View view) {
        // A true flag shows the how-to-use help. A false flag maps the status folder to the app
        // that owns it.
        if (fragment.isWhatsAppAvailable()) {
            FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                PermissionHelper.showHowToUse(activity);
            }
        } else {
            q1_2.k(new Object[0]);
            Context context = view.getContext();
            if (context != null) {
                String rootPath = FileUtilsKt.getExternalStoragePath(context);
                if (rootPath != null) {
                    String statusPath = fragment.getStatusPath();
                    String relativePath;
                    if (statusPath != null) {
                        // relativePath is derived from statusPath and rootPath by y9.g_2.D. A null
                        // statusPath leaves it null and nothing opens.
                        relativePath = y9.g_2.D(statusPath, rootPath, "", true);
                    } else {
                        relativePath = null;
                    }
                    if (relativePath != null) {
                        // Decoded first, so percent-encoded separators such as %2F are matched as
                        // plain slashes.
                        String decodedPath = Uri.decode(relativePath);
                        // The checks run in order and the first match wins; a path that matches
                        // none of the four patterns opens nothing.
                        if (y9.g_2.q(decodedPath, "WhatsApp/Media/.Statuses", false)) {
                            AdListenerBase.openWhatsApp(context);
                        } else if (y9.g_2.q(decodedPath, "DualApp/WhatsApp/Media/.Statuses", false)) {
                            AdListenerBase.openWhatsApp(context);
                        } else if (y9.g_2.q(decodedPath, "WhatsApp Business/Media/.Statuses", false)) {
                            AdListenerBase.openWhatsAppBusiness(context);
                        } else if (y9.g_2.q(decodedPath, "GBWhatsApp/Media/.Statuses", false)) {
                            AdListenerBase.openGbWhatsApp(context);
                        }
                    }
                }
            }
        }
    }

    @Nullable
    public String getStatusPath() {
        return (String) statusPathLazy.getValue();
    }

    public boolean isWhatsAppAvailable() {
        return (Boolean) waAvailableLazy.getValue();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull final Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater,
                             @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        // Not attached to the container here; attachToRoot is false and the fragment machinery
        // attaches the returned root.
        View view = inflater.inflate(R.layout.fr_live_status, container, false);
        // Tracks the id being looked up, so the exception names the first absent view. For
        // example, if erv_videos is absent, missingId is R.id.erv_videos when the throw runs.
        int missingId = R.id.erv_images;
        EmptyRecyclerView ervImages = (EmptyRecyclerView) com.bumptech.glide.d_2.h(view, R.id.erv_images);
        if (ervImages != null) {
            missingId = R.id.erv_videos;
            EmptyRecyclerView ervVideos = (EmptyRecyclerView) com.bumptech.glide.d_2.h(view, R.id.erv_videos);
            if (ervVideos != null) {
                missingId = R.id.fl_ad_container_status;
                FrameLayout adContainer = (FrameLayout) com.bumptech.glide.d_2.h(view, R.id.fl_ad_container_status);
                if (adContainer != null) {
                    missingId = R.id.svp_status;
                    SmartViewPager viewPager = (SmartViewPager) com.bumptech.glide.d_2.h(view, R.id.svp_status);
                    if (viewPager != null) {
                        missingId = R.id.tl_status_type;
                        TabLayout tabLayout = (TabLayout) com.bumptech.glide.d_2.h(view, R.id.tl_status_type);
                        if (tabLayout != null) {
                            // Built only when all five views were found, and wraps the root as a
                            // ConstraintLayout.
                            binding = new FragmentLiveStatusBinding((ConstraintLayout) view, ervImages, ervVideos,
                                    adContainer, viewPager, tabLayout);
                            q1_2.k(new Object[0]);
                            return (ConstraintLayout) binding.root;
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the reference keeps the destroyed view tree from being held by the fragment
        // until the next onCreateView.
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        getStatusPath();
        q1_2.k(new Object[0]);

        // Check if we need to reload statuses
        boolean shouldLoad = false;
        // A reload needs a view model, a non-null mediatedPath and no active observer on it. The
        // watch is therefore not restarted while the observers from onViewCreated are active.
        DirectoryViewModel viewModel = getViewModel();
        if (viewModel != null) {
            LiveData mediatedPath = viewModel.mediatedPath;
            if (mediatedPath != null && !mediatedPath.hasActiveObservers()) {
                shouldLoad = true;
            }
        }

        if (shouldLoad) {
            // Start watching the status directory
            loadStatuses();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        TabLayout tabLayout = (TabLayout) binding.tlStatusType;
        SmartViewPager viewPager = (SmartViewPager) binding.svpStatus;
        // Page titles for the pager come from FragmentObserver with index 2.
        viewPager.setPageTitleCallBack(new FragmentObserver(this, 2));
        // The tabs mirror the pager's pages and titles.
        tabLayout.setupWithViewPager(viewPager);
        // Setup the recycler view
        Context context = getContext();
        boolean isDefaultLayout = false;
        if (context != null) {
            // This reads the default shared preferences file (package name plus "_preferences") in
            // private mode. A missing key reads as false, which gives the three-column grid; true gives
            // the two-column staggered grid.
            SharedPreferences sp = context.getSharedPreferences(context.getPackageName() + "_preferences", 0);
            String key = context.getString(R.string.pref_list_style_key);
            isDefaultLayout = sp.getBoolean(key, false);
        }
        final EmptyRecyclerView erv = (EmptyRecyclerView) binding.ervImages;
        final RecyclerView rvImages = erv.getRecyclerView();
        RecyclerView.LayoutManager imagesLayoutManager;
        // true gives the staggered layout from createStaggeredLayoutManager; false gives
        // StatusGridLayoutManager.
        if (isDefaultLayout) {
            imagesLayoutManager = createStaggeredLayoutManager();
        } else {
            getContext();
            imagesLayoutManager = new StatusGridLayoutManager();
        }
        rvImages.setLayoutManager(imagesLayoutManager);
        rvImages.setItemAnimator(new DefaultItemAnimator());
        // Index 0 marks the images adapter and index 1 the videos adapter on their click
        // listeners.
        imageAdapter.listener = new AdapterItemClickListener(this, imageAdapter, 0);
        erv.setAdapter(imageAdapter);
        erv.setEmptyText(R.string.images_empty_text);
        // Help shows only without WhatsApp. Icon and text pick help when WhatsApp is available and
        // "open WhatsApp" otherwise, the same split as openStatusFolder.
        erv.setHelpVisibility(isWhatsAppAvailable() == false);
        int imagesActionIcon = isWhatsAppAvailable() ? R.drawable.ic_help
                : R.drawable.ic_wa_outline_white;
        int imagesActionText = isWhatsAppAvailable()
                ? R.string.how_to_use : R.string.open_wa;
        // ClickHandler index 0 belongs to the images tab and index 1 to the videos tab; it runs
        // when the empty-state action is tapped.
        ClickHandler imagesActionHandler = new ClickHandler(this, 0);
        TextView imagesActionView = erv.actionButton;
        // Without an action button, text and icon are skipped, but emptyActionListener is still
        // assigned below.
        if (imagesActionView != null) {
            imagesActionView.setText(imagesActionText);
        }
        if (imagesActionView != null) {
            imagesActionView.setCompoundDrawablesRelativeWithIntrinsicBounds(imagesActionIcon, 0, 0, 0);
        }
        erv.emptyActionListener = imagesActionHandler;
        rvImages.addItemDecoration(new ItemSpacingDecoration());

        // The video tab repeats the image setup with its own adapter, empty text and handler index
        // 1.
        final EmptyRecyclerView ervVideo = (EmptyRecyclerView) binding.ervVideos;
        final RecyclerView rvVideo = ervVideo.getRecyclerView();
        RecyclerView.LayoutManager videosLayoutManager;
        if (isDefaultLayout) {
            videosLayoutManager = createStaggeredLayoutManager();
        } else {
            getContext();
            videosLayoutManager = new StatusGridLayoutManager();
        }
        rvVideo.setLayoutManager(videosLayoutManager);
        rvVideo.setItemAnimator(new DefaultItemAnimator());
        videoAdapter.listener = new AdapterItemClickListener(this, videoAdapter, 1);
        ervVideo.setAdapter(videoAdapter);
        ervVideo.setEmptyText(R.string.videos_empty_text);
        ervVideo.setHelpVisibility(!isWhatsAppAvailable());
        int videosActionIcon = isWhatsAppAvailable() ? R.drawable.ic_help
                : R.drawable.ic_wa_outline_white;
        int videosActionText = isWhatsAppAvailable() ? R.string.how_to_use
                : R.string.open_wa;
        ClickHandler videosActionHandler = new ClickHandler(this, 1);
        TextView videosActionView = ervVideo.actionButton;
        if (videosActionView != null) {
            videosActionView.setText(videosActionText);
        }
        if (videosActionView != null) {
            videosActionView.setCompoundDrawablesRelativeWithIntrinsicBounds(videosActionIcon, 0, 0, 0);
        }
        ervVideo.emptyActionListener = videosActionHandler;
        rvVideo.addItemDecoration(new ItemSpacingDecoration());

        // Setup the data and observers
        getViewModel().statusFiles.observe(getViewLifecycleOwner(),
                new LambdaObserver(new FragmentObserver(this, 3), 0));

        // Every observer is tied to the view lifecycle owner, so LiveData removes it when the view
        // is destroyed. Each one wraps a FragmentObserver with its own index from 3 to 6.
        getViewModel().savedFiles.observe(getViewLifecycleOwner(),
                new LambdaObserver(new FragmentObserver(this, 4), 0));

        // mediatedPath gets two observers, index 5 and index 6; onResume checks whether they are
        // active.
        getViewModel().mediatedPath.observe(getViewLifecycleOwner(),
                new LambdaObserver(new FragmentObserver(this, 5), 0));

        getViewModel().mediatedPath.observe(getViewLifecycleOwner(),
                new LambdaObserver(new FragmentObserver(this, 6), 0));

        // Watching starts only after the observers are registered, and is skipped entirely when
        // the status path is null.
        String statusPath = getStatusPath();
        if (statusPath != null) {
            getViewModel().watchDirectory(statusPath, isWhatsAppAvailable());
        }

        // A true flag observes eventCount from the DirectoryViewModel; a false flag observes
        // countData from the StatusViewModel.
        if (isWhatsAppAvailable()) {
            getViewModel().eventCount.observe(getViewLifecycleOwner(),
                    new LambdaObserver(new FragmentObserver(this, 0), 0));
        } else {
            ((StatusViewModel) adViewModelLazy.getValue()).countData.observe(getViewLifecycleOwner(),
                    new LambdaObserver(new FragmentObserver(this, 1), 0));
        }

        // The native ad and the options menu are set up only when the flag is false.
        if (!isWhatsAppAvailable()) {
            Context ctx = getContext();
            if (ctx != null) {
                // Native ad above the status lists
                FrameLayout adContainer = (FrameLayout) binding.flAdContainerStatus;
                ADUnitPlacements placements = ADUnitPlacements.MM_IMAGES_NATIVE_AD;
                Object priorityResult;
                try {
                    // The remote value is narrowed to int and used as an index into
                    // AdsPriority.values(). An out-of-range value, such as one above the number of
                    // constants, throws; the exception is caught and the placement keeps its
                    // current priority.
                    int priorityIndex = (int) FirebaseRemoteConfig.getInstance().getLong("wa_ss_main_top_native_priority");
                    priorityResult = AdsPriority.values()[priorityIndex];
                } catch (Throwable e) {
                    priorityResult = AdListenerBase.createFailure(e);
                }
                AdsPriority priority = (AdsPriority) (priorityResult instanceof f9.e_2 ? null : priorityResult);
                if (priority != null) {
                    placements.setPriority(priority);
                }
                // The ad loads only if the user is not ad-free and the remote flag is on;
                // otherwise the container is hidden.
                if (!AdsHelper.isAdFree(ctx) && AdsHelper.isRemoteFlagEnabled("wa_ss_is_main_top_native")) {
                    AdsPriority placementPriority = placements.getPriority();
                    // Only the ADMOB priority loads an ad here; any other priority leaves the
                    // container unchanged.
                    switch (placementPriority) {
                        case ADMOB: {
                            Integer adUnitIDAM = placements.getAdUnitIDAM();
                            String adUnitId = ctx.getString(adUnitIDAM.intValue());
                            AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(ctx, adUnitId);
                            int mediaAspectRatio = placements.getMediaAspectRatio();
                            int adChoicesPlacement = placements.getAdChoicesPlacement();
                            adLoaderBuilder.withNativeAdOptions(new NativeAdOptions.Builder()
                                    .setMediaAspectRatio(mediaAspectRatio).setAdChoicesPlacement(adChoicesPlacement).build());
                            // The loaded native ad and load events are delivered to helpers that
                            // are both given the container.
                            NativeAdHolder nativeAdHolder = new NativeAdHolder(ctx, null, adContainer);
                            adLoaderBuilder.forNativeAd(nativeAdHolder);
                            AdListenerImpl adListener = new AdListenerImpl(null, adContainer);
                            adLoaderBuilder.withAdListener(adListener);
                            AdLoader adLoader = adLoaderBuilder.build();
                            adLoader.loadAd(new AdRequest.Builder().build());
                            break;
                        }
                        default:
                            break;
                    }
                } else {
                    if (adContainer != null) {
                        adContainer.setVisibility(View.GONE);
                    }
                    if (adContainer != null) {
                        adContainer.postDelayed(() -> { }, 300L);
                    }
                }
            }
            // Runs only in the false-flag branch, after the ad setup.
            setHasOptionsMenu(true);
        }
    }

    /**
     * Two vertical spans; the gap strategy lets the library move items between spans to close
     * gaps. A new instance is built on each call because a LayoutManager can only be attached to
     * one RecyclerView.
     */
    public static StaggeredGridLayoutManager createStaggeredLayoutManager() {
        StaggeredGridLayoutManager sglm =
                new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        sglm.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        return sglm;
    }

    /**
     * Starts watching the status directory once the fragment is added.
     */
    public void loadStatuses() {
        getStatusPath();
        q1_2.k(new Object[0]);

        String statusPath = getStatusPath();
        // Runs only while the fragment is added, and only with a non-null status path.
        if (statusPath != null && isAdded()) {
            DirectoryViewModel viewModel = getViewModel();
            if (viewModel != null) {
                viewModel.watchDirectory(statusPath, isWhatsAppAvailable());
            }
        }
    }

    public DirectoryViewModel getViewModel() {
        return (DirectoryViewModel) viewModelLazy.getValue();
    }
}
