/*
 * A one-method type, so code that holds a dialog as n0_2 can only close it.
 */
package d;

/**
 * The dialog base (AppCompatDialog, R8 name) as the app's listeners hold it: they only dismiss it.
 * An interface, so that {@link m_2} can be AppCompat's own AlertDialog; every Dialog has dismiss().
 */
public interface n0_2 {
    void dismiss();
}
