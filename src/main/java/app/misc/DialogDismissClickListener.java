/*
 * Click listener that dismisses its dialog. The mode only changes the label the dialog's null
 * check uses; every mode dismisses the dialog.
 */
package app.misc;

import android.view.View;

import d.m_2;
import d.n0_2;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final int mode;
    public final m_2 dialog;

    public DialogDismissClickListener(m_2 dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        n0_2 dialog = this.dialog;
        // Mode 0 and every other value perform the same dismiss.
        switch (mode) {
            case 0:
                g9.m_2.g(dialog, "$alertDialog");
                dialog.dismiss();
                return;
            default:
                g9.m_2.g(dialog, "$dialog");
                dialog.dismiss();
                return;
        }
    }
}
