/*
 * Binds the rich_text_activity layout to a single HTML string, which is pushed into the web view
 * through VideoUtil.setupWebView. The constructor maps the inflated view tree into typed fields.
 * setHtml and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock and, if either bit is set, configures the web view
 * again. Each static inflate and bind overload ends in the tag-checked bind, which runs the
 * constructor.
 */
package com.solranex.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.solranex.R;
import com.solranex.ui.widget.webView.VideoEnabledWebView;
import com.solranex.util.VideoUtil;

public class RichTextActivityBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists the views found by id rather than by binding tag; the values 2, 3 and 4 are the slots
     * the constructor reads toolbar, loadingView and videoLayout from.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.loadingView, 3);
        sViewsWithIds.put(R.id.videoLayout, 4);
    }
    @NonNull
    public final ProgressBar loadingView;
    private final CoordinatorLayout mboundView0;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final FrameLayout videoLayout;
    @NonNull
    public final VideoEnabledWebView webView;
    private String mHtml;

    public RichTextActivityBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings fills 5 slots: slot 0 is the root CoordinatorLayout, slot 1 the web view
        // found by its binding tag, and slots 2 to 4 the views listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.loadingView = (ProgressBar) bindings[3];
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        // Binding tags are cleared once the views are mapped; setRootTag then ties the root view
        // to this binding.
        this.mboundView0.setTag(null);
        this.toolbar = (Toolbar) bindings[2];
        this.videoLayout = (FrameLayout) bindings[4];
        this.webView = (VideoEnabledWebView) bindings[1];
        this.webView.setTag(null);
        setRootTag(root);
        // Forces a first bind even if setHtml is never called, in which case setupWebView receives
        // a null string.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x2 alone already passes the 0x3 check in
                // executeBindings, so a pending html bit is not needed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 19 is recognised, the same id setHtml passes to notifyPropertyChanged;
        // any other id returns false and changes nothing. A non-String value under id 19 throws
        // ClassCastException.
        if (19 == variableId) {
            setHtml((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHtml(@Nullable String Html) {
        // The field is written outside the lock; only the dirty bit is set under it.
        this.mHtml = Html;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        // requestRebind schedules executeBindings instead of running it now, so setHtml calls made
        // before that pass all end in one setupWebView call with the latest value.
        super.requestRebind();
    }

    @Nullable
    public String getHtml() {
        return mHtml;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared together under the lock, so a setHtml arriving during
            // this bind sets a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String htmlString = mHtml;
        // Mask 0x3 covers both the html bit and the invalidateAll bit. For example, right after
        // the constructor the flags are 0x2, 0x2 & 0x3 is non-zero, and the web view is set up.
        if ((dirtyFlags & 0x3L) != 0) {

            // The margin is read in pixels from the htmlMargin dimension resource on every bind.
            VideoUtil.setupWebView(this.webView, htmlString,this.webView.getResources().getDimension(R.dimen.htmlMargin));
        }
    }
    /**
     * All bits start set; the constructor's invalidateAll then replaces them with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): html
        flag 1 (0x2L): null
    flag mapping end*/

    @NonNull
    public static RichTextActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<RichTextActivityBinding>inflate(inflater, R.layout.rich_text_activity, root, attachToRoot, bindingComponent);
    }


    @NonNull
    public static RichTextActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static RichTextActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent, then passed through bind for the tag check.
        return bind(inflater.inflate(R.layout.rich_text_activity, null, false), bindingComponent);
    }

    @NonNull
    public static RichTextActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static RichTextActivityBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RichTextActivityBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag; any other view fails here with a
        // RuntimeException that shows the tag it actually had.
        if (!"layout/rich_text_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RichTextActivityBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): html
        flag 1 (0x2L): null
    flag mapping end*/
}
