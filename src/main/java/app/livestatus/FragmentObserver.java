/*
 * Implements the one-argument callbacks that LiveStatusFragment hands to its observers, each
 * choosing its job by type. Type 0 copies a count into StatusViewModel, and type 1 rewatches the
 * status folder. Type 2 maps a page index to a tab title, and type 3 rebuilds both lists' layout
 * managers and adapters. Type 4 starts watching a directory, type 5 fills the image adapter, and
 * any higher type fills the video adapter. Every branch reads and writes state owned by the
 * fragment: its binding, its two adapters, its view models and its status path.
 */
package app.livestatus;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import databinding.FragmentLiveStatusBinding;
import statussaver.statusdownloader.downloadstatus.videoimagesaver.R;
import statussaver.statusdownloader.downloadstatus.videoimagesaver.app.ui.liveStatus.StatusGridLayoutManager;
import statussaver.statusdownloader.downloadstatus.videoimagesaver.app.ui.liveStatus.StatusType;
import statussaver.statusdownloader.downloadstatus.videoimagesaver.app.widgets.EmptyRecyclerView;
import statussaver.statusdownloader.downloadstatus.videoimagesaver.app.ui.adapter.LiveStatusAdapter;

import kotlin.jvm.internal.Lambda;

public final class FragmentObserver extends Lambda implements q9.l_2 {
    public final int type;
    public final LiveStatusFragment fragment;

    public FragmentObserver(LiveStatusFragment liveStatusFragment, int i) {
        super(1);
        this.type = i;
        this.fragment = liveStatusFragment;
    }

    @Override
    public final Object l(Object obj) {
        f9.k_2 unit = f9.k_2.a;
        int i = this.type;
        LiveStatusFragment liveStatusFragment = this.fragment;
        switch (i) {
            case 0:
                onValueChanged((Integer) obj);
                return unit;
            case 1:
                onValueChanged((Integer) obj);
                return unit;
            case 2:
                // tab title for the given page index
                int intValue = ((Number) obj).intValue();
                // Worked example: 0 gives the images title, 1 gives the videos title, and 2 or any
                // other index gives an empty string.
                String string = intValue != 0 ? intValue != 1 ? "" : liveStatusFragment.getString(R.string.title_vides) : liveStatusFragment.getString(R.string.title_images);
                return string;
            case 3:
                // true selects the staggered layout for both lists and false selects
                // StatusGridLayoutManager. Each adapter then gets a fresh listener, 2 for images
                // and 3 for videos, and is reattached to its RecyclerView.
                Boolean bool = (Boolean) obj;
                FragmentLiveStatusBinding binding = liveStatusFragment.binding;
                RecyclerView recyclerView = ((EmptyRecyclerView) binding.ervImages).getRecyclerView();
                if (bool.booleanValue()) {
                    recyclerView.setLayoutManager(LiveStatusFragment.createStaggeredLayoutManager());
                } else {
                    liveStatusFragment.getContext();
                    recyclerView.setLayoutManager(new StatusGridLayoutManager());
                }
                LiveStatusAdapter liveStatusAdapter = liveStatusFragment.imageAdapter;
                AdapterItemClickListener adapterItemClickListener = new AdapterItemClickListener(liveStatusFragment, liveStatusAdapter, 2);
                liveStatusAdapter.listener = adapterItemClickListener;
                recyclerView.setAdapter(liveStatusAdapter);
                FragmentLiveStatusBinding binding2 = liveStatusFragment.binding;
                RecyclerView recyclerView2 = ((EmptyRecyclerView) binding2.ervVideos).getRecyclerView();
                if (bool.booleanValue()) {
                    recyclerView2.setLayoutManager(LiveStatusFragment.createStaggeredLayoutManager());
                } else {
                    liveStatusFragment.getContext();
                    recyclerView2.setLayoutManager(new StatusGridLayoutManager());
                }
                LiveStatusAdapter liveStatusAdapter2 = liveStatusFragment.videoAdapter;
                AdapterItemClickListener adapterItemClickListener2 = new AdapterItemClickListener(liveStatusFragment, liveStatusAdapter2, 3);
                liveStatusAdapter2.listener = adapterItemClickListener2;
                recyclerView2.setAdapter(liveStatusAdapter2);
                return unit;
            case 4:
                // If WhatsApp is available the given path is watched with true. Otherwise the
                // argument is ignored and the fragment's own status path is watched, with a second
                // availability check passed as the flag; if that path is null, nothing is watched.
                String str = (String) obj;
                if (liveStatusFragment.isWhatsAppAvailable()) {
                    DirectoryViewModel viewModel = liveStatusFragment.getViewModel();
                    viewModel.watchDirectory(str, true);
                } else {
                    String statusPath = liveStatusFragment.getStatusPath();
                    if (statusPath != null) {
                        liveStatusFragment.getViewModel().watchDirectory(statusPath, liveStatusFragment.isWhatsAppAvailable());
                    }
                }
                return unit;
            case 5:
                // Type 5 receives the image list; type 6 and above fall through to the same method
                // and receive the video list.
                onStatusListChanged((List) obj);
                return unit;
            default:
                onStatusListChanged((List) obj);
                return unit;
        }
    }

    // type 5 fills the image adapter, any other type fills the video adapter
    public final void onStatusListChanged(List list) {
        int i = this.type;
        LiveStatusFragment liveStatusFragment = this.fragment;
        switch (i) {
            case 5:
                // A null list leaves the adapter's current items and display untouched.
                if (list != null) {
                    List list2 = list;
                    Iterable t = g9.h_2.t(list2);
                    ArrayList arrayList = new ArrayList();
                    for (Object obj : t) {
                        // Only IMAGE items are kept. For a list of [IMAGE a, VIDEO b, IMAGE c],
                        // the image adapter ends with [a, c] and the video branch with [b].
                        if (((StatusItem) obj).getType() == StatusType.IMAGE) {
                            arrayList.add(obj);
                        }
                    }
                    ArrayList arrayList2 = new ArrayList(g9.e_2.p(arrayList));
                    for (StatusItem statusItem : (ArrayList<StatusItem>) arrayList) {
                        // This mutates the StatusItem objects themselves, so the flag is also
                        // visible through the list that was passed in.
                        statusItem.setInSavedList(liveStatusFragment.isWhatsAppAvailable());
                        arrayList2.add(statusItem);
                    }
                    LiveStatusAdapter liveStatusAdapter = liveStatusFragment.imageAdapter;
                    // A new ArrayList is assigned before notifyDataSetChanged, so the full list is
                    // redrawn from this copy.
                    liveStatusAdapter.items = new ArrayList(arrayList2);
                    liveStatusAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            default:
                if (list != null) {
                    List list3 = list;
                    Iterable t2 = g9.h_2.t(list3);
                    ArrayList arrayList3 = new ArrayList();
                    ArrayList arrayList4 = arrayList3;
                    for (Object obj2 : t2) {
                        // Only VIDEO items are kept, mirroring the image branch above.
                        if (((StatusItem) obj2).getType() == StatusType.VIDEO) {
                            arrayList4.add(obj2);
                        }
                    }
                    ArrayList arrayList5 = new ArrayList(g9.e_2.p(arrayList3));
                    for (StatusItem statusItem2 : (ArrayList<StatusItem>) arrayList3) {
                        // The same in-place flag update as the image branch.
                        statusItem2.setInSavedList(liveStatusFragment.isWhatsAppAvailable());
                        arrayList5.add(statusItem2);
                    }
                    LiveStatusAdapter liveStatusAdapter2 = liveStatusFragment.videoAdapter;
                    liveStatusAdapter2.items = new ArrayList(arrayList5);
                    liveStatusAdapter2.notifyDataSetChanged();
                    return;
                }
                return;
        }
    }

    public final void onValueChanged(Integer num) {
        int i = this.type;
        LiveStatusFragment liveStatusFragment = this.fragment;
        switch (i) {
            case 0:
                // A null count is ignored; otherwise it is passed to countData.j on the lazily
                // resolved StatusViewModel.
                if (num != null) {
                    ((StatusViewModel) liveStatusFragment.adViewModelLazy.getValue()).countData.j(num);
                    return;
                }
                return;
            default:
                // Any non-null value acts only as a trigger; the number itself is not read before
                // rewatching the status path.
                if (num != null) {
                    String statusPath = liveStatusFragment.getStatusPath();
                    // Without a status path argument the change is dropped.
                    if (statusPath != null) {
                        liveStatusFragment.getViewModel().watchDirectory(statusPath, liveStatusFragment.isWhatsAppAvailable());
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
