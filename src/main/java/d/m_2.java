/*
 * Adds only constructors to AppCompat's AlertDialog; implementing n0_2 needs no code, since
 * AlertDialog already has dismiss().
 */
package d;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/** AppCompat's AlertDialog (R8 name). */
public class m_2 extends AlertDialog implements n0_2 {
    public m_2(Context context) {
        super(context);
    }

    public m_2(Context context, int themeResId) {
        super(context, themeResId);
    }
}
