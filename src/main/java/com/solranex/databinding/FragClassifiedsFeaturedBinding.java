/*
 * Binds a featured-classifieds block: a LinearLayout with a "more" text view and a RecyclerView,
 * driven only by a Handlers object. A full rebind attaches one fixed click listener to more. Each
 * click then looks up the current handlers and calls their onMoreClick with the clicked view.
 * recyclerView is exposed publicly with no binding expression of its own. The static factories
 * inflate or bind the frag_classifieds_featured layout and check the root's tag.
 */
package com.solranex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.solranex.R;
import com.solranex.ui.home.ClassifiedFeaturedFragment;

public class FragClassifiedsFeaturedBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final AppCompatTextView more;
    @Nullable
    private final View.OnClickListener mCallback39;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Looked up afresh on each click, so a later setHandlers changes the target without a rebind.
     */
    private ClassifiedFeaturedFragment.Handlers mHandlers;
    private long mDirtyFlags;
    @NonNull
    public final RecyclerView recyclerView;

    static {
        // recyclerView is found by this id rather than by a binding tag and is stored at index 2.
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    public FragClassifiedsFeaturedBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Three slots: 0 the root, 1 the more view by tag, and 2 recyclerView by id.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.more = (AppCompatTextView) bindings[1];
        this.more.setTag(null);
        // No tag is cleared on this view because it was never found through one.
        this.recyclerView = (RecyclerView) bindings[2];
        setRootTag(root);
        // Source id 1 comes back in _internalCallbackOnClick. The listener is built before
        // invalidateAll so it is in place before the rebind that attaches it.
        this.mCallback39 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting bit 2 is the only path that leads executeBindings to attach the listener.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean z = this.mDirtyFlags != 0;
            return z;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 17 selects the handlers; any other id returns false without side effects.
            case 17:
                setHandlers((ClassifiedFeaturedFragment.Handlers) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setHandlers(@Nullable ClassifiedFeaturedFragment.Handlers Handlers) {
        this.mHandlers = Handlers;
        synchronized (this) {
            // Bit 1 alone does not pass the bit 2 test in executeBindings, so the existing
            // listener stays and simply sees the new handlers.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Nullable
    public ClassifiedFeaturedFragment.Handlers getHandlers() {
        return this.mHandlers;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ClassifiedFeaturedFragment.Handlers handlers = this.mHandlers;
        // For example, flags 2 from the constructor's invalidateAll give 2 & 2 = 2, which attaches
        // the listener; flags 1 from setHandlers give 0, which skips this.
        if ((2 & dirtyFlags) != 0) {
            this.more.setOnClickListener(this.mCallback39);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean handlersJavaLangObjectNull;
        ClassifiedFeaturedFragment.Handlers handlers = this.mHandlers;
        if (handlers != null) {
            handlersJavaLangObjectNull = true;
        } else {
            handlersJavaLangObjectNull = false;
        }
        // With no handlers set, the click does nothing.
        if (handlersJavaLangObjectNull) {
            handlers.onMoreClick(callbackArg_0);
        }
    }

    @NonNull
    public static FragClassifiedsFeaturedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragClassifiedsFeaturedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragClassifiedsFeaturedBinding) DataBindingUtil.inflate(inflater, R.layout.frag_classifieds_featured, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragClassifiedsFeaturedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragClassifiedsFeaturedBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated detached and parentless, with the tag check left to bind.
        return bind(inflater.inflate(R.layout.frag_classifieds_featured, null, false), bindingComponent);
    }

    @NonNull
    public static FragClassifiedsFeaturedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragClassifiedsFeaturedBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root lacking this layout's tag is rejected with a RuntimeException showing the tag
        // found.
        if ("layout/frag_classifieds_featured_0".equals(view.getTag())) {
            return new FragClassifiedsFeaturedBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
