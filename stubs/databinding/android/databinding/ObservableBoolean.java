// Stand-in for android.databinding.ObservableBoolean of the data binding runtime
// (com.android.databinding:library), which no registry here serves. Written from its callers.
package android.databinding;

/**
 * A boolean that tells its observers (the bindings that read it) when it changes.
 */
public class ObservableBoolean extends BaseObservable {
    private boolean mValue;

    public ObservableBoolean(boolean value) {
        mValue = value;
    }

    public boolean get() {
        return mValue;
    }

    public void set(boolean value) {
        if (value != mValue) {
            mValue = value;
            notifyPropertyChanged(0);
        }
    }
}
