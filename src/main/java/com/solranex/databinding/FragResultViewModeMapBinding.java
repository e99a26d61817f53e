/*
 * Binds frag_result_view_mode_map: a FrameLayout root, a button and four views placed by id,
 * namely a RecyclerView, a ProgressBar, and the message card with its text. The one variable, the
 * handlers object, is set by setHandlers or setVariable id 17. mCallback46 carries the button's
 * clicks to _internalCallbackOnClick, which reads the handlers at click time. A full rebind, bit
 * 0x2, attaches the listener, while a handlers change sets only bit 0x1 and touches no view.
 */
package com.solranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solranex.ui.search.result.ViewModeMapFragment;

/**
 * Binding for frag_result_view_mode_map: the result cards over the map and the message card,
 * whose dismiss button calls handlers.onClickEmptyDialogDismiss(). The map fragment has no slot.
 */
public class FragResultViewModeMapBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 and 1, the root and the button, are filled from their tags; the views listed
        // here take slots 2 to 5 from their ids.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.solranex.R.id.recyclerView, 2);
        sViewsWithIds.put(com.solranex.R.id.loadingView, 3);
        sViewsWithIds.put(com.solranex.R.id.messageView, 4);
        sViewsWithIds.put(com.solranex.R.id.message, 5);
    }
    // views
    public final android.widget.ProgressBar loadingView;
    public final android.widget.TextView message;
    public final android.support.v7.widget.CardView messageView;
    public final android.support.v7.widget.RecyclerView recyclerView;
    private final android.widget.FrameLayout mboundView0;
    private final android.support.v7.widget.AppCompatButton mboundView1;
    // variables
    private ViewModeMapFragment.Handlers mHandlers;
    /**
     * Created once in the constructor and never replaced, which is why attaching it on a full
     * rebind is enough.
     */
    private final android.view.View.OnClickListener mCallback46;
    /**
     * All bits are set until the constructor's invalidateAll leaves only 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragResultViewModeMapBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // Fields are taken from the slots set in sViewsWithIds: recyclerView 2, loadingView 3,
        // messageView 4 and message 5.
        this.loadingView = (android.widget.ProgressBar) bindings[3];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.support.v7.widget.AppCompatButton) bindings[1];
        // The button's tag is cleared along with the root's, since both were found by tag.
        this.mboundView1.setTag(null);
        this.message = (android.widget.TextView) bindings[5];
        this.messageView = (android.support.v7.widget.CardView) bindings[4];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
        setRootTag(root);
        // listeners
        mCallback46 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 17 :
                // A value of another type makes this cast throw ClassCastException; any id but 17
                // returns false and leaves the handlers unchanged.
                setHandlers((ViewModeMapFragment.Handlers) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setHandlers(ViewModeMapFragment.Handlers Handlers) {
        // The click callback reads mHandlers when clicked, so no view needs rebinding.
        this.mHandlers = Handlers;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells callbacks registered on this binding that property 17 changed.
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public ViewModeMapFragment.Handlers getHandlers() {
        return mHandlers;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copied and zeroed under the lock, so a bit set after this block is kept for the next
        // pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener never changes, so it is attached on a full rebind only.
        if ((dirtyFlags & 0x2L) != 0) {
            // Trace: the constructor leaves 0x2, so the first pass attaches the listener; a later
            // setHandlers leaves 0x1, and 0x1 & 0x2 is 0, so that pass attaches nothing.
            this.mboundView1.setOnClickListener(mCallback46);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // handlers
        com.solranex.ui.search.result.ViewModeMapFragment.Handlers handlers = mHandlers;
        // handlers != null
        boolean handlersJavaLangObjectNull = false;

        // The handlers are read into a local once, so the check and the call use the same object
        // even if setHandlers runs in between.
        handlersJavaLangObjectNull = (handlers) != (null);
        // With no handlers set, the click is dropped.
        if (handlersJavaLangObjectNull) {
            handlers.onClickEmptyDialogDismiss();
        }
    }
    /* flag mapping
        flag 0 (0x1L): handlers
        flag 1 (0x2L): invalidate all
    flag mapping end*/

    public static FragResultViewModeMapBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragResultViewModeMapBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under the given parent and returns its binding.
        return (FragResultViewModeMapBinding)android.databinding.DataBindingUtil.<FragResultViewModeMapBinding>inflate(inflater, com.solranex.R.layout.frag_result_view_mode_map, root, attachToRoot, bindingComponent);
    }
    public static FragResultViewModeMapBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragResultViewModeMapBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, then goes through the tag check in bind.
        return bind(inflater.inflate(com.solranex.R.layout.frag_result_view_mode_map, null, false), bindingComponent);
    }
    public static FragResultViewModeMapBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragResultViewModeMapBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view from another layout, or one whose tag this constructor already cleared, fails
        // here with a RuntimeException.
        if (!"layout/frag_result_view_mode_map_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragResultViewModeMapBinding(bindingComponent, view);
    }
}
