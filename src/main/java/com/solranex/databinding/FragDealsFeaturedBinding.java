/*
 * Binds a layout whose root linear layout holds a "more" text view and a recycler view, and sends
 * clicks on "more" to a Handlers object the caller supplies. The static inflate and bind methods
 * yield instances; the constructor maps the views, creates one click callback and marks the
 * binding dirty. setHandlers and invalidateAll only raise bits in mDirtyFlags and request a
 * rebind. executeBindings later consumes those bits under the object lock and attaches the
 * listener. A click reads mHandlers at that moment, so handlers may be set before or after the
 * first binding pass.
 */
package com.solranex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.solranex.R;

public class FragDealsFeaturedBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // recyclerView is found through its id and stored at slot 2; "more" has no entry here, so
        // it is found through its binding tag, which is why its tag is cleared after mapping and
        // recyclerView's is not.
        sViewsWithIds.put(R.id.recyclerView, 2);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.support.v7.widget.AppCompatTextView more;
    public final android.support.v7.widget.RecyclerView recyclerView;
    // variables
    private com.solranex.ui.home.DealsFeaturedFragment.Handlers mHandlers;
    // listeners
    private final android.view.View.OnClickListener mCallback17;
    /**
     * Starts with every bit set, but the constructor's call to invalidateAll replaces it with 0x2
     * before any binding pass runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragDealsFeaturedBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 is the root layout, 1 is "more", 2 is the recycler view.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.more = (android.support.v7.widget.AppCompatTextView) bindings[1];
        this.more.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
        setRootTag(root);
        // listeners
        mCallback17 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Sets the bit that executeBindings checks, so the first pass attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending handlers bit is dropped; nothing is lost,
                // because mHandlers is read at click time.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the handlers bit alone, even though
            // executeBindings does no view work for that bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
        // 17 is the same id setHandlers reports through notifyPropertyChanged; any other id
        // returns false and changes nothing.
        case 17 :
            setHandlers((com.solranex.ui.home.DealsFeaturedFragment.Handlers) variable);
            break;
        default:
            variableSet = false;
            break;
        }
        return variableSet;
    }

    public void setHandlers(com.solranex.ui.home.DealsFeaturedFragment.Handlers Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
            // No view work is keyed to this bit, because the listener looks up mHandlers on each
            // click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public com.solranex.ui.home.DealsFeaturedFragment.Handlers getHandlers() {
        return mHandlers;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean rebindRequired = false;
        switch (localFieldId) {
        }
        return rebindRequired;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under one lock means a bit raised at the same time is either
        // consumed now or kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.solranex.ui.home.DealsFeaturedFragment.Handlers handlers = mHandlers;
        // Example: after construction the flags are 0x2, 0x2 & 0x2 is non-zero, and the listener
        // is attached; after only setHandlers they are 0x1, the test fails, and the listener
        // already in place keeps working.
        if ((dirtyFlags & 0x2L) != 0) {

            this.more.setOnClickListener(mCallback17);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handlers
        com.solranex.ui.home.DealsFeaturedFragment.Handlers handlers = mHandlers;
        // handlers != null
        boolean handlersJavaLangObjectNull = false;



        // A click before any handlers are set is ignored instead of throwing.
        handlersJavaLangObjectNull = (handlers) != (null);
        if (handlersJavaLangObjectNull) {
            handlers.onMoreClick(callbackArg_0);
        }
    }
    public static FragDealsFeaturedBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragDealsFeaturedBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragDealsFeaturedBinding)android.databinding.DataBindingUtil.<FragDealsFeaturedBinding>inflate(inflater, com.solranex.R.layout.frag_deals_featured, root, attachToRoot, bindingComponent);
    }
    public static FragDealsFeaturedBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragDealsFeaturedBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then bind checks the tag.
        return bind(inflater.inflate(com.solranex.R.layout.frag_deals_featured, null, false), bindingComponent);
    }
    public static FragDealsFeaturedBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragDealsFeaturedBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Rejects a view from any other layout; an untagged view fails too, since equals on null
        // returns false.
        if (!"layout/frag_deals_featured_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragDealsFeaturedBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): handlers
        flag 1 (0x2L): null
    flag mapping end*/
}
