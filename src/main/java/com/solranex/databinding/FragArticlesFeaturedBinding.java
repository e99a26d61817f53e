/*
 * Binds a featured-articles block: a LinearLayout with a "more" text view and a RecyclerView. The
 * only variable is a Handlers object. The more view gets one fixed click listener during a full
 * rebind, and that listener forwards each click to whatever handlers are current at click time.
 * recyclerView carries no binding expression and is exposed publicly for callers to set up. The
 * static factories inflate or bind the frag_articles_featured layout, with a tag check.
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
import com.solranex.ui.home.ArticlesFeaturedFragment;

public class FragArticlesFeaturedBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final AppCompatTextView more;
    @Nullable
    private final View.OnClickListener mCallback45;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Read on every click, not cached in the listener, so replacing it takes effect immediately.
     */
    private ArticlesFeaturedFragment.Handlers mHandlers;
    private long mDirtyFlags;
    @NonNull
    public final RecyclerView recyclerView;

    static {
        // recyclerView has no binding tag, so it is located by id and placed at index 2 of the
        // bindings array.
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    public FragArticlesFeaturedBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Index 0 is the root, index 1 is the tagged more view, and index 2 is recyclerView found
        // through sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.more = (AppCompatTextView) bindings[1];
        this.more.setTag(null);
        // No setTag(null) here, because this view was found by id rather than by a binding tag.
        this.recyclerView = (RecyclerView) bindings[2];
        setRootTag(root);
        // The 1 is the source id handed back to _internalCallbackOnClick. The field must be
        // assigned before invalidateAll so the listener exists for the rebind that attaches it.
        this.mCallback45 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is what makes executeBindings attach the click listener.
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
            // 17 is this binding's handlers id; any other id returns false.
            case 17:
                setHandlers((ArticlesFeaturedFragment.Handlers) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setHandlers(@Nullable ArticlesFeaturedFragment.Handlers Handlers) {
        this.mHandlers = Handlers;
        synchronized (this) {
            // Only bit 1 is set, which does not reattach the listener, and it does not need to,
            // since clicks read mHandlers directly.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Nullable
    public ArticlesFeaturedFragment.Handlers getHandlers() {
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
        ArticlesFeaturedFragment.Handlers handlers = this.mHandlers;
        // The listener is attached only on a full rebind (bit 2), so a setHandlers alone (flags 1,
        // and 2 & 1 is 0) leaves it as it is. For example, the constructor's invalidateAll yields
        // flags 2 and attaches it once.
        if ((2 & dirtyFlags) != 0) {
            this.more.setOnClickListener(this.mCallback45);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean handlersJavaLangObjectNull;
        ArticlesFeaturedFragment.Handlers handlers = this.mHandlers;
        if (handlers != null) {
            handlersJavaLangObjectNull = true;
        } else {
            handlersJavaLangObjectNull = false;
        }
        // A click that arrives before setHandlers, or after handlers were set to null, is ignored.
        if (handlersJavaLangObjectNull) {
            handlers.onMoreClick(callbackArg_0);
        }
    }

    @NonNull
    public static FragArticlesFeaturedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragArticlesFeaturedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragArticlesFeaturedBinding) DataBindingUtil.inflate(inflater, R.layout.frag_articles_featured, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragArticlesFeaturedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragArticlesFeaturedBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then defers to bind for the tag check.
        return bind(inflater.inflate(R.layout.frag_articles_featured, null, false), bindingComponent);
    }

    @NonNull
    public static FragArticlesFeaturedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragArticlesFeaturedBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this layout's tag throws a RuntimeException naming the tag it found.
        if ("layout/frag_articles_featured_0".equals(view.getTag())) {
            return new FragArticlesFeaturedBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
