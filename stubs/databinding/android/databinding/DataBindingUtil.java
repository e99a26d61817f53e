// Stand-in for android.databinding.DataBindingUtil of the data binding runtime
// (com.android.databinding:library), which no registry here serves. Written from its callers.
package android.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates a data binding layout and binds it through the app's DataBinderMapper.
 */
public class DataBindingUtil {
    private static final DataBinderMapper sMapper = new DataBinderMapper();

    /** The app sets no default component, so the generated code is given none. */
    public static DataBindingComponent getDefaultComponent() {
        return null;
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent) {
        return inflate(inflater, layoutId, parent, attachToParent, getDefaultComponent());
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent, DataBindingComponent bindingComponent) {
        if (parent != null && attachToParent) {
            int index = parent.getChildCount();
            inflater.inflate(layoutId, parent, true);
            return bind(bindingComponent, parent.getChildAt(index), layoutId);
        }
        return bind(bindingComponent, inflater.inflate(layoutId, parent, false), layoutId);
    }

    /** Sets the activity's content to the layout and binds it. */
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        return bind(getDefaultComponent(), content.getChildAt(0), layoutId);
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root, int layoutId) {
        return (T) sMapper.getDataBinder(bindingComponent, root, layoutId);
    }
}
