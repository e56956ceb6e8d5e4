/*
 * Each short method forwards directly with no extra logic, so the usual LiveData threading rules
 * apply unchanged.
 */
package androidx.lifecycle;

/** A MutableLiveData whose setter is named i, its poster j and its observe d. */
public class p0_2<T> extends MutableLiveData<T> {
    public p0_2() {
    }

    public p0_2(T value) {
        super(value);
    }

    public void i(T value) {
        setValue(value);
    }

    /**
     * Unlike i, j may be called from any thread; if several posts arrive before the main thread
     * runs, only the last value is kept.
     */
    public void j(T value) {
        postValue(value);
    }

    public void d(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }
}
