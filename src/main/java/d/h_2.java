/*
 * Holds the message and two buttons for an alert until l_2.d reads them; a null text marks that
 * part as not set.
 */
package d;

import android.content.Context;
import android.content.DialogInterface;

/** AlertController.AlertParams (R8 name): the parts of an alert that {@link l_2} is given. */
public final class h_2 {
    /** The builder's themed context. */
    public final Context a;
    /** The message. */
    public CharSequence f;
    /** The positive button's text and listener. */
    public CharSequence g;
    /**
     * Used only together with g: l_2.d ignores it when g is null.
     */
    public DialogInterface.OnClickListener h;
    /** The negative button's text and listener. */
    public CharSequence i;
    public DialogInterface.OnClickListener j;

    public h_2(Context context) {
        this.a = context;
    }
}
