/*
 * Pager adapter that creates one StatusDetailFragment per StatusItem in items and keeps the live
 * fragments and their saved states in two lists aligned by position. Adding and removing pages
 * share one pending FragmentTransaction, which f and a open lazily and b commits at once and
 * clears. currentPrimaryItem tracks the fragment that j marks visible. i writes the saved states
 * and added fragments to a Bundle under "states" and "f" plus the index, and h reads them back in
 * the same form.
 */
package statussaver.statusdownloader.downloadstatus.videoimagesaver.app.ui.adapter;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.RenamedPagerAdapter;

import mediaviewer.StatusDetailFragment;

import g9.m_2;

import java.util.ArrayList;
import java.util.Iterator;

import app.livestatus.StatusItem;

/**
 * Implementation of {@link PagerAdapter} that works similar to a
 * FragmentPagerAdapter
 * but uses {@link FragmentManager#saveFragmentInstanceState(Fragment)} and
 * {@link FragmentManager#putFragment(Bundle, String, Fragment)}
 * to save the state of the fragments.
 */
public final class StatusPagerAdapter extends RenamedPagerAdapter {
    /**
     * Pending transaction shared by a and f; null means none is open.
     */
    public FragmentTransaction currentTransaction = null;
    public Fragment currentPrimaryItem = null;
    /**
     * Indexed by page position, with null slots where no fragment exists; the list is padded with
     * nulls so that every index up to the highest used one is valid.
     */
    public final ArrayList<Object> fragments;
    /**
     * c takes the page count from this list and f calls items.get(position), so it must hold an
     * item for each page position.
     */
    public ArrayList<StatusItem> items ;

    public final FragmentManager fragmentManager;
    /**
     * While this is true, b skips the commit but still drops the pending transaction.
     */
    public boolean isCommitting;
    public final ArrayList<Fragment.SavedState> savedStates = new ArrayList();


    public StatusPagerAdapter(FragmentManager fm) {
        this.fragments = new ArrayList();
        this.fragmentManager = fm;
        items = new ArrayList<>();
    }

    @Override
    public final void a(int position, Object object) {
        Fragment fragment = (Fragment) object;

        if (this.currentTransaction == null) {
            this.currentTransaction = this.fragmentManager.beginTransaction();
        }


        // Pad with nulls so set(position) is valid: with size 1 and position 3, three nulls are
        // added, giving size 4.
        while (this.savedStates.size() <= position) {
            this.savedStates.add(null);
        }
        ArrayList outState = this.savedStates;

        // Only an added fragment has state to save; otherwise null is stored, and the page created
        // again later starts fresh.
        Fragment.SavedState savedState = fragment.isAdded() ? this.fragmentManager.saveFragmentInstanceState(fragment) : null;

        outState.set(position, savedState);


        ArrayList fragments = this.fragments;
        fragments.set(position, null);

        FragmentTransaction transaction = this.currentTransaction;

        transaction.remove(fragment);


        Fragment primaryItem = this.currentPrimaryItem;

        // If the removed fragment was the primary one, the reference is dropped so that j does not
        // later change the flags of a removed fragment.
        if (fragment.equals(primaryItem)) {
            this.currentPrimaryItem = null;
        }
    }

    @Override
    public final void b() {
        FragmentTransaction transaction = this.currentTransaction;

        if (transaction != null) {

            // commitNowAllowingStateLoss runs the queued adds and removes at once and does not
            // fail if the manager's state was already saved.
            if (!this.isCommitting) {
                try {
                    this.isCommitting = true;
                    transaction.commitNowAllowingStateLoss();

                } finally {
                    this.isCommitting = false;
                }
            }
            // The transaction is cleared even when the commit was skipped, so the next a or f
            // opens a new one.
            this.currentTransaction = null;
        }
    }

    @Override
    public final Object f(ViewGroup container, int position) {
        // A fragment that already exists at this position is returned as it is, and no transaction
        // is opened.
        if (this.fragments.size() > position) {
            Object f = this.fragments.get(position);

            if (f != null) {
                return f;
            }
        }

        StatusItem statusData;

        if (this.currentTransaction == null) {
            this.currentTransaction = this.fragmentManager.beginTransaction();
        }

        int i = StatusDetailFragment.defaultPosition;
        statusData = this.items.get(position);
        m_2.g(statusData, "data");
        StatusDetailFragment fragment = new StatusDetailFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("status_data_key", statusData);
        fragment.setArguments(arguments);


        ArrayList savedStates = this.savedStates;

        // A state that a saved for this position is applied before the fragment is added, so the
        // page is restored to its earlier state.
        if (savedStates.size() > position) {

            Fragment.SavedState savedState = (Fragment.SavedState) savedStates.get(position);
            if (savedState != null) {
                fragment.setInitialSavedState(savedState);
            }
        }

        while (this.fragments.size() <= position) {

            this.fragments.add((Object) null);
        }

        // New pages start hidden from the menu and not visible to the user; j later marks the
        // primary one.
        fragment.setMenuVisibility(false);
        fragment.setUserVisibleHint(false);
        this.fragments.set(position, fragment);
        FragmentTransaction transaction = this.currentTransaction;

        // The fragment is queued into the container's view id, which l requires to be set, and is
        // attached only when b commits.
        transaction.add(container.getId(), fragment);




        return fragment;
    }

    @Override
    public final void h(Parcelable state, ClassLoader loader) {

        if (state != null) {
            Bundle _saved = (Bundle) state;
            _saved.setClassLoader(loader);
            // Restoring replaces both lists: the saved states come back in order from "states",
            // and fragments are rebuilt from the keys "f" plus an index.
            Parcelable[] _states = _saved.getParcelableArray("states");
            this.savedStates.clear();
            this.fragments.clear();
            if (_states != null) {

                for (int i = 0; i < _states.length; i++) {
                    this.savedStates.add((Fragment.SavedState) _states[i]);
                }
            }

            Iterator iterator = _saved.keySet().iterator();

            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                if (key.startsWith("f")) {
                    // The text after "f" is parsed as the index, so "f2" fills slot 2.
                    int index = Integer.parseInt(key.substring(1));
                    FragmentManager fragmentManager = this.fragmentManager;
                    fragmentManager.getClass();

                    String who = _saved.getString(key);

                    Fragment f;
                    if (who == null) {
                        f = null;
                    } else {
                        // If a fragment id is stored but the manager cannot find that fragment, an
                        // IllegalStateException is raised.
                        Fragment fragment = fragmentManager.getFragment(_saved, key);
                        f = fragment;

                        if (fragment == null) {
                            RenamedPagerAdapter.throwException(new IllegalStateException(
                                    ("Fragment no longer exists for key " + key) + ": unique id " + who));
                            throw null;
                        }
                    }

                    if (f != null) {

                        while (this.fragments.size() <= index) {
                            this.fragments.add((Object) null);
                        }

                        f.setMenuVisibility(false);
                        this.fragments.set(index, f);
                        continue;
                    }



                    // This is reached only when the key holds no fragment id; the slot stays empty
                    // and a warning is logged.
                    Log.w("FragmentStatePagerAdapt", "Bad fragment at key ".concat(key));
                }
            }
        }
    }

    @Override
    public final Parcelable i() {

        Bundle state;

        // With no saved states the bundle stays null unless some added fragment needs storing, so
        // i can return null.
        if (this.savedStates.size() > 0) {
            state = new Bundle();

            Object object = new Fragment.SavedState[this.savedStates.size()];

            this.savedStates.toArray((Object[]) object);
            state.putParcelableArray("states", (Fragment.SavedState[]) object);
        } else {
            state = null;
        }

        for (int i = 0; i < this.fragments.size(); ++i) {
            Object object = fragments.get(i);
            Fragment fragment = (Fragment) object;
            if (fragment != null && fragment.isAdded()) {
                if (state == null) {
                    state = new Bundle();
                }

                // Each added fragment is stored under "f" plus its index, the form that h parses
                // back; index 4 gives "f4".
                String key = "f" + i;
                this.fragmentManager.putFragment(state, key, fragment);
            }
        }

        Parcelable parc;

        parc = state;

        return parc;
    }

    @Override
    public final void j(Object co) {


        Fragment  fragment = (Fragment) co;
        Fragment  current = this.currentPrimaryItem;

        // Flags change only when the primary fragment changes: the old one is hidden from the menu
        // and the user, and the new one is shown.
        if (fragment != this.currentPrimaryItem) {
            if (current != null) {

                current.setMenuVisibility(false);
                this.currentPrimaryItem.setUserVisibleHint(false);
            }

            fragment.setMenuVisibility(true);
            fragment.setUserVisibleHint(true);
            this.currentPrimaryItem = fragment;
        }
    }

    @Override
    public final void l(ViewGroup container) {


        // -1 is View.NO_ID; f adds fragments by container id, so a container without an id is
        // rejected.
        if (container.getId() == -1) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }

    @Override
    public final boolean g(View view, Object object) {

        return ((Fragment) object).getView() == view;
    }

    @Override
    public final int c() {
        return this.items.size();
    }

    @Override
    public final int d(Object object) {


        m_2.g(object, "object");

        // Returns -2 for every object, so the result never depends on which fragment is passed in.
        return -2;
    }
}
