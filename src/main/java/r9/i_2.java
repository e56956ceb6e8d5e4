/*
 * Stores the receiver given at construction in m, fixed from then on.
 */
package r9;

/** A function reference bound to a receiver; {@link #m} is the bound receiver. */
public abstract class i_2 {
    public final Object m;

    protected i_2(Object receiver) {
        this.m = receiver;
    }
}
