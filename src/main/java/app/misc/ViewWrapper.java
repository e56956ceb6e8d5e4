/*
 * Holds a View in a Serializable type; DirectChatClickListener sets one as the country picker's
 * target.
 */
package app.misc;

import android.view.View;

import java.io.Serializable;

public final class ViewWrapper implements Serializable {
    public final View view;
    public ViewWrapper(View view) {
        this.view = view;
    }
}
