/*
 * Wraps a list in a frame that swaps to an empty-state block (headline, optional help text and an
 * action group) when the list has no items. The constructor inflates the layout, checks that each
 * required child is present, stores them and computes the first state, or throws if a child is
 * absent. updateEmptyState derives every visibility from the adapter's item count plus the
 * emptyActionListener and helpVisible fields. setAdapter moves the shared observer from the old
 * adapter to the new one before refreshing. The two fields are read only inside updateEmptyState,
 * so changes to them show at its next call.
 */
package statussaver.statusdownloader.downloadstatus.videoimagesaver.app.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.z0_2;

import com.bumptech.glide.d_2;

import callback.Action;

import listener.ActionClickListener;

import statussaver.statusdownloader.downloadstatus.videoimagesaver.R;

/**
 * The final view fields are assigned only on the constructor's success path and every other path
 * throws, so a built instance never holds a null child view.
 */
public final class EmptyRecyclerView extends FrameLayout {
    public final AppCompatButton actionButton;
    /**
     * Registered on the current adapter only; setAdapter unregisters it from the previous adapter
     * first, so it is attached to at most one at a time.
     */
    public final z0_2 adapterObserver;
    public final Group emptyViewsGroup;
    /**
     * When null, the empty views group stays hidden and the action button's click listener is
     * cleared.
     */
    public Action emptyActionListener;
    public final AppCompatTextView helpText;
    public boolean helpVisible;
    public final TextView headlineText;
    public final RecyclerView recyclerView;
    public static final int DEFAULT_FLAGS = 0;

    public EmptyRecyclerView(final Context context, final AttributeSet set) {
        // Passes 0 as defStyleAttr, so no default style attribute is applied.
        super(context, set, 0);
        this.adapterObserver = new z0_2(this, 1);
        // Inflated with attachToRoot false and then added by hand, so the layout root becomes this
        // frame's single child.
        final View inflate = LayoutInflater.from(context).inflate(R.layout.v_empty_recycler_view, this, false);
        this.addView(inflate);
        // Tracks the id of the view being looked up, reported if it is missing
        int missingId = R.id.empty_button;
        // missingId is updated before each lookup, so when a lookup yields null the nested checks
        // fall through to the throw carrying that child's id; for example, an absent group reports
        // group_empty_views.
        final AppCompatButton viewById = (AppCompatButton) d_2.h(inflate, R.id.empty_button);
        if (viewById != null) {
            missingId = R.id.group_empty_views;
            final Group viewById2 = (Group) d_2.h(inflate, R.id.group_empty_views);
            if (viewById2 != null) {
                missingId = R.id.iv_info;
                // The info image is only checked for presence and is not stored.
                if ((AppCompatImageView) d_2.h(inflate, R.id.iv_info) != null) {
                    missingId = R.id.recycler_view;
                    final RecyclerView viewById3 = (RecyclerView) d_2.h(inflate, R.id.recycler_view);
                    if (viewById3 != null) {
                        missingId = R.id.tv_empty_view_headline;
                        final TextView viewById4 = (TextView) d_2.h(inflate, R.id.tv_empty_view_headline);
                        if (viewById4 != null) {
                            missingId = R.id.tv_help;
                            final AppCompatTextView viewById5 = (AppCompatTextView) d_2.h(inflate, R.id.tv_help);
                            if (viewById5 != null) {
                                final ConstraintLayout constraintLayout = (ConstraintLayout)inflate;
                                this.headlineText = viewById4;
                                this.helpText = viewById5;
                                this.emptyViewsGroup = viewById2;
                                this.actionButton = viewById;
                                this.recyclerView = viewById3;
                                // No adapter is set yet, so this first pass shows the headline and
                                // hides the list.
                                this.updateEmptyState();
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Resolves the failing id to its resource name for the exception message.
        final String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Recomputes every empty-state visibility and the help text from the current adapter and
     * fields; call it after any change that affects them.
     */
    public final void updateEmptyState() {
        final RecyclerView recyclerView = this.recyclerView;
        final RecyclerView.Adapter<?> getAdapter = ((RecyclerView) recyclerView).getAdapter();
        final View headlineText = this.headlineText;
        if (headlineText != null) {
            // Empty when there is no adapter or it has no items
            final int n = (getAdapter == null || getAdapter.getItemCount() == 0) ? 1 : 0;
            // 0 is VISIBLE and 8 is GONE, so headline and list are always opposite; for example,
            // an adapter with 3 items gives n = 0, hiding the headline and showing the list.
            headlineText.setVisibility(n != 0 ? 0 : 8);
            ((RecyclerView) recyclerView).setVisibility(n != 0 ? 8 : 0);
            final Group emptyViewsGroup = this.emptyViewsGroup;
            if (emptyViewsGroup != null) {
                int visibility2;
                // The group shows only when the list is empty and an action listener is set.
                if (n != 0 && this.emptyActionListener != null) {
                    visibility2 = 0;
                }
                else {
                    visibility2 = 8;
                }
                emptyViewsGroup.setVisibility(visibility2);
            }
            final AppCompatButton actionButton = this.actionButton;
            if (actionButton != null) {
                final Action listener = this.emptyActionListener;
                ActionClickListener onClickListener;
                if (listener != null) {
                    // A new click wrapper is built on every call around the current listener.
                    onClickListener = new ActionClickListener(listener, 6);
                }
                else {
                    onClickListener = null;
                }
                actionButton.setOnClickListener((View.OnClickListener)onClickListener);
            }
            final AppCompatTextView helpText = this.helpText;
            if (helpText != null) {
                int visibility;
                // Help text shows only when the list is empty and helpVisible is true.
                if (n == 0 || !this.helpVisible) {
                    visibility = 8;
                }
                else {
                    visibility = 0;
                }
                helpText.setVisibility(visibility);
            }
            // The text is rebuilt on every call, even while hidden: three bulleted lines, the
            // first without a leading newline.
            if (helpText != null) {
                final StringBuilder sb = new StringBuilder();
                sb.append("* ");
                sb.append(this.getContext().getString(R.string.open_status_tab));
                final String string = sb.toString();
                final StringBuilder sb2 = new StringBuilder();
                sb2.append("\n* ");
                sb2.append(this.getContext().getString(R.string.view_full_status));
                final String string2 = sb2.toString();
                final StringBuilder sb3 = new StringBuilder();
                sb3.append("\n* ");
                sb3.append(this.getContext().getString(R.string.open_saver_app));
                helpText.setText((CharSequence)(string + string2 + sb3.toString()));
            }
        }
    }

    /**
     * Passing null detaches the current adapter, leaving the empty state showing.
     */
    public final void setAdapter(final RecyclerView.Adapter<?> adapter) {
        final RecyclerView recyclerView = this.recyclerView;
        final RecyclerView.Adapter<?> adapter2 = ((RecyclerView) recyclerView).getAdapter();
        final z0_2 adapterObserver = this.adapterObserver;
        if (adapter2 != null) {
            final RecyclerView.Adapter<?> adapter3 = ((RecyclerView) recyclerView).getAdapter();
            // Unregistering first keeps the observer from staying on an adapter that is no longer
            // displayed.
            adapter3.unregisterAdapterDataObserver(adapterObserver);
        }
        ((RecyclerView) recyclerView).setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(adapterObserver);
        }
        // Refreshes at once, since switching adapters changes the item count.
        this.updateEmptyState();
    }

    /**
     * n is a string resource id, not a count.
     */
    public final void setEmptyText(final int n) {
        final TextView textView = this.headlineText;
        textView.setText(n);
    }

    public final void setEmptyText(final String text) {
        final TextView textView = this.headlineText;
        textView.setText((CharSequence)text);
    }

    public final RecyclerView.Adapter<?> getAdapter() {
        return this.recyclerView.getAdapter();
    }

    public final RecyclerView getRecyclerView() {
        return this.recyclerView;
    }

    /**
     * Stores the flag without refreshing; the help text changes only on the next updateEmptyState
     * call.
     */
    public final void setHelpVisibility(final boolean helpVisible) {
        this.helpVisible = helpVisible;
    }
}
