/*
 * Forwards each click to action.l with the clicked view as the argument, so one listener can serve
 * several views.
 */
package listener;

import android.view.View;

import callback.Action;

/** A click listener that runs its action with the clicked view. */
public final class ActionClickListener implements View.OnClickListener {
    public final Action action;
    public final int kind;

    public ActionClickListener(Action action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        action.l(view);
    }
}
