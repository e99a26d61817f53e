/*
 * Binds the review-list screen layout, which holds a swipe-to-refresh list, a floating button and
 * three included sub-layouts: a loading image, an empty-state view and an error view. The static
 * tables tell the base class where each included binding and each id-only view sits in one
 * nine-slot array, which the constructor unpacks into fields. The screen declares no variables of
 * its own, so its dirty bits only track changes reported for the three child bindings plus a
 * full-refresh bit. Each rebind clears those bits and then runs the child bindings so they redraw
 * with the parent.
 */
package com.solranex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.solranex.R;

public class ActReviewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Nine slots in all. The brand image include lives inside slot 1 (the first frame) and
        // takes slot 5; the empty and error includes live inside slot 2 (the second frame) and
        // take slots 3 and 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, new String[]{"brand_image_view"}, new int[]{5}, new int[]{R.layout.brand_image_view});
        sIncludes.setIncludes(2, new String[]{"empty_reviews", "error_view"}, new int[]{3, 4}, new int[]{R.layout.empty_reviews, R.layout.error_view});
        sViewsWithIds = new SparseIntArray();
        // Views that are reached only through their ids take slots 6 to 8, after the tagged
        // containers and the includes.
        sViewsWithIds.put(R.id.swipeRefresh, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
        sViewsWithIds.put(R.id.fab, 8);
    }

    public final EmptyReviewsBinding emptyView;
    public final ErrorViewBinding errorView;
    public final FloatingActionButton fab;
    public final BrandImageViewBinding loadingView;
    /**
     * Bits 0x1, 0x2 and 0x4 mark the error, empty and loading children as changed; 0x8 marks a
     * full refresh. The -1 start value is replaced at once by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    private final CoordinatorLayout coordinatorLayout;
    private final FrameLayout frameLayout1;
    private final FrameLayout frameLayout2;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;

    public ActReviewBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 reserves local field ids 0 to 2, which are the ids that onFieldChange switches on.
        super(bindingComponent, root, 3);
        // Walks the view tree once and returns the nine-slot array that the casts below index
        // into; a slot number that does not match the layout would make a cast fail here.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.emptyView = (EmptyReviewsBinding) bindings[3];
        setContainedBinding(this.emptyView);
        this.errorView = (ErrorViewBinding) bindings[4];
        setContainedBinding(this.errorView);
        this.fab = (FloatingActionButton) bindings[8];
        this.loadingView = (BrandImageViewBinding) bindings[5];
        setContainedBinding(this.loadingView);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        // Clears the tag that was used to find this view during mapping, leaving the tag free for
        // other uses.
        this.coordinatorLayout.setTag(null);
        this.frameLayout1 = (FrameLayout) bindings[1];
        this.frameLayout1.setTag(null);
        this.frameLayout2 = (FrameLayout) bindings[2];
        this.frameLayout2.setTag(null);
        this.recyclerView = (RecyclerView) bindings[7];
        this.swipeRefresh = (SwipeRefreshLayout) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-refresh bit and then invalidates each child, so the whole tree is
            // marked before the single rebind request.
            mDirtyFlags = 0x8L;
        }
        emptyView.invalidateAll();
        errorView.invalidateAll();
        loadingView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are checked first; otherwise the answer is true as soon as any child still has
        // pending work.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emptyView.hasPendingBindings()) {
            return true;
        }
        if (errorView.hasPendingBindings()) {
            return true;
        }
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared for this layout, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0, 1 and 2 map to the error, empty and loading children and set dirty bits 0x1, 0x2
        // and 0x4. Any other id returns false, which means no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeErrorView((ErrorViewBinding) object, fieldId);
            case 1:
                return onChangeEmptyView((EmptyReviewsBinding) object, fieldId);
            case 2:
                return onChangeLoadingView((BrandImageViewBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeErrorView(ErrorViewBinding errorView, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeEmptyView(EmptyReviewsBinding emptyView, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeLoadingView(BrandImageViewBinding loadingView, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the same lock, so a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The children are run in a fixed order: empty, then error, then loading.
        executeBindingsOn(emptyView);
        executeBindingsOn(errorView);
        executeBindingsOn(loadingView);
    }

    public static ActReviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActReviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActReviewBinding)DataBindingUtil.<ActReviewBinding>inflate(inflater, R.layout.act_review, root, attachToRoot, bindingComponent);
    }
    public static ActReviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActReviewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so that the root tag is still checked.
        return bind(inflater.inflate(R.layout.act_review, null, false), bindingComponent);
    }
    public static ActReviewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActReviewBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root of act_review must carry this tag. Any other view, or one with no tag, is
        // rejected before the constructor casts its children.
        if (!"layout/act_review_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActReviewBinding(bindingComponent, view);
    }
}
