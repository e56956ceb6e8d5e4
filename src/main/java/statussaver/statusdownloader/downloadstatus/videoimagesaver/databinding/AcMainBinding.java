/*
 * Inflates ac_main without a parent and looks up toolbar, vp_smart and nav_view once in the
 * constructor, so the fields stay fixed for the binding's life. The root must be a
 * ConstraintLayout or the cast in inflate throws, and a missing id leaves its field null.
 */
package statussaver.statusdownloader.downloadstatus.videoimagesaver.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import statussaver.statusdownloader.downloadstatus.videoimagesaver.R;
import statussaver.statusdownloader.downloadstatus.videoimagesaver.app.widgets.SmartViewPager;

/** The views of layout ac_main. */
public final class AcMainBinding {
    public final ConstraintLayout root;
    public final Toolbar toolbar;
    public final SmartViewPager vpSmart;
    public final BottomNavigationView navView;

    private AcMainBinding(ConstraintLayout root) {
        this.root = root;
        this.toolbar = root.findViewById(R.id.toolbar);
        this.vpSmart = root.findViewById(R.id.vp_smart);
        this.navView = root.findViewById(R.id.nav_view);
    }

    public static AcMainBinding inflate(LayoutInflater inflater) {
        // With a null parent the view is not attached anywhere; the caller must attach getRoot()
        // itself, for example through setContentView.
        View view = inflater.inflate(R.layout.ac_main, null, false);
        return new AcMainBinding((ConstraintLayout) view);
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
