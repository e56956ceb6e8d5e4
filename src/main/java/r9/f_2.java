package r9;

/** Marks the synthetic constructor that takes a mask of defaulted arguments. */
public final class f_2 {
    private f_2() {
    }
}
