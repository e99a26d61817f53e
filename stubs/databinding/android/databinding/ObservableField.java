// Stand-in for android.databinding.ObservableField of the data binding runtime
// (com.android.databinding:library), which no registry here serves. Written from its callers.
package android.databinding;

/**
 * A value that tells its observers (the bindings that read it) when it is replaced.
 */
public class ObservableField<T> extends BaseObservable {
    private T mValue;

    public T get() {
        return mValue;
    }

    public void set(T value) {
        if (value != mValue) {
            mValue = value;
            notifyPropertyChanged(0);
        }
    }
}
