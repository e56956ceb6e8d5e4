/*
 * Serves as the click listener a LiveStatusAdapter calls with the tapped StatusItem. Each call
 * forwards the fragment, the adapter's item list as it stands at that moment, and the item to
 * LiveStatusFragment.onItemClick. Every value of type takes the same path, so the number only
 * tells instances apart: FragmentObserver installs 2 on the image adapter and 3 on the video
 * adapter.
 */
package app.livestatus;

import statussaver.statusdownloader.downloadstatus.videoimagesaver.app.ui.adapter.LiveStatusAdapter;

import kotlin.jvm.internal.Lambda;

public final class AdapterItemClickListener extends Lambda implements q9.l_2 {
    public final int type;
    public final LiveStatusFragment fragment;

    public final LiveStatusAdapter adapter;

    public AdapterItemClickListener(LiveStatusFragment liveStatusFragment, LiveStatusAdapter liveStatusAdapter, int i) {
        // An arity of 1 matches the single StatusItem argument that l receives.
        super(1);
        this.type = i;
        this.fragment = liveStatusFragment;
        this.adapter = liveStatusAdapter;
    }

    @Override
    public final Object l(Object obj) {
        // The value in f9.k_2.a is returned after every dispatch, whatever the type.
        f9.k_2 unit = f9.k_2.a;
        int i = this.type;
        switch (i) {
            case 0:
                // The cast throws ClassCastException if the adapter passes anything other than a
                // StatusItem.
                onItemSelected((StatusItem) obj);
                break;
            case 1:
                onItemSelected((StatusItem) obj);
                break;
            case 2:
                onItemSelected((StatusItem) obj);
                break;
            default:
                onItemSelected((StatusItem) obj);
                break;
        }
        return unit;
    }

    public final void onItemSelected(StatusItem statusItem) {
        int i = this.type;
        LiveStatusAdapter liveStatusAdapter = this.adapter;
        LiveStatusFragment liveStatusFragment = this.fragment;
        switch (i) {
            case 0:
                // items is read here rather than captured at construction, so the click sees the
                // list FragmentObserver most recently assigned.
                LiveStatusFragment.onItemClick(liveStatusFragment, liveStatusAdapter.items, statusItem);
                break;
            case 1:
                LiveStatusFragment.onItemClick(liveStatusFragment, liveStatusAdapter.items, statusItem);
                break;
            case 2:
                LiveStatusFragment.onItemClick(liveStatusFragment, liveStatusAdapter.items, statusItem);
                break;
            default:
                LiveStatusFragment.onItemClick(liveStatusFragment, liveStatusAdapter.items, statusItem);
                break;
        }
    }
}
