/*
 * Holds references to the views of a page whose root FrameLayout includes a nested
 * BrandImageViewBinding and six views found by id: a SwipeRefreshLayout, a ScrollView, a
 * LinearLayout, an error TextView, a RelativeLayout and a loading View. It declares no data
 * variables. Its only binding work is forwarding invalidation, pending checks and executeBindings
 * to the nested loadingView binding. Callers drive the page through the public view fields, and
 * instances come from the static inflate and bind methods, which check the root tag first.
 */
package com.solranex.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class CustomPageBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots in all: the root at 0, the included brand_image_view at 1, and the id views
        // at 2 to 7 as put below. The include entry places that layout under the root (index 0)
        // into slot 1.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"brand_image_view"},
            new int[] {1},
            new int[] {com.solranex.R.layout.brand_image_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.solranex.R.id.contentView, 2);
        sViewsWithIds.put(com.solranex.R.id.nonVideoLayout, 3);
        sViewsWithIds.put(com.solranex.R.id.container, 4);
        sViewsWithIds.put(com.solranex.R.id.errorView, 5);
        sViewsWithIds.put(com.solranex.R.id.videoLayout, 6);
        sViewsWithIds.put(com.solranex.R.id.videoLoading, 7);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final android.widget.TextView errorView;
    @NonNull
    public final android.widget.ScrollView nonVideoLayout;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout contentView;
    @NonNull
    public final com.solranex.databinding.BrandImageViewBinding loadingView;
    @NonNull
    public final android.widget.RelativeLayout videoLayout;
    @NonNull
    public final android.view.View videoLoading;
    @NonNull
    private final android.widget.FrameLayout frameLayout;

    public CustomPageBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument reserves one observed-field slot, which onFieldChange uses for
        // loadingView as local field id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.container = (android.widget.LinearLayout) bindings[4];
        this.contentView = (android.support.v4.widget.SwipeRefreshLayout) bindings[2];
        this.errorView = (android.widget.TextView) bindings[5];
        this.loadingView = (com.solranex.databinding.BrandImageViewBinding) bindings[1];
        // Links the nested binding to this one, so a rebind that loadingView requests is routed
        // through this binding.
        setContainedBinding(this.loadingView);
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.nonVideoLayout = (android.widget.ScrollView) bindings[3];
        this.videoLayout = (android.widget.RelativeLayout) bindings[6];
        this.videoLoading = (android.view.View) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate bit; 0x1 comes only from loadingView changes.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the nested binding too, so its views also refresh on the next pass.
        loadingView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in loadingView counts even when this binding's own flags are clear.
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
          // No variables are declared, so every id is rejected.
          return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            // Local field 0 is loadingView, the only observed field slot reserved in the
            // constructor.
            return onChangeLoadingView((com.solranex.databinding.BrandImageViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingView(com.solranex.databinding.BrandImageViewBinding LoadingView, int fieldId) {
        switch (fieldId) {
            // Field id 0 from the nested binding sets bit 0x1 and returns true so a rebind is
            // requested; other field ids are ignored.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This binding has no expressions of its own, so after its flags are cleared, the only
        // work left is running loadingView's pending bindings.
        executeBindingsOn(loadingView);
    }
    @NonNull
    public static CustomPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CustomPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (CustomPageBinding)android.databinding.DataBindingUtil.<CustomPageBinding>inflate(inflater, com.solranex.R.layout.custom_page, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CustomPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CustomPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates custom_page without a parent, then validates the root tag in bind.
        return bind(inflater.inflate(com.solranex.R.layout.custom_page, null, false), bindingComponent);
    }
    @NonNull
    public static CustomPageBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CustomPageBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any view other than the root of custom_page, including one with a null tag, throws
        // before the constructor runs.
        if (!"layout/custom_page_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CustomPageBinding(bindingComponent, view);
    }
}
