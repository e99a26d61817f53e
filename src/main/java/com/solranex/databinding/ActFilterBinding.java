/*
 * Binds the act_filter layout, a CoordinatorLayout panel of filter sections, and routes clicks on
 * five of its views to a FilterActivity.Handlers object. The only variable is handlers, set
 * through setHandlers or setVariable. The first binding pass attaches one click listener per view,
 * and each listener calls back into _internalCallbackOnClick with a source id. That method reads
 * mHandlers at click time, so replacing or clearing the handlers takes effect on the next click
 * without rewiring any listener. Dirty bits in mDirtyFlags are guarded by the instance lock, and
 * the static inflate and bind overloads create instances.
 */
package com.solranex.databinding;

import android.support.design.widget.CoordinatorLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.solranex.R;
import com.solranex.ui.search.filter.FilterActivity;

public class ActFilterBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts; the 11 entries below are views found by id, at slots 6 to
        // 16.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sortRecyclerView, 6);
        sViewsWithIds.put(R.id.category_filter, 7);
        sViewsWithIds.put(R.id.categoriesView, 8);
        sViewsWithIds.put(R.id.location_filter, 9);
        sViewsWithIds.put(R.id.locationsView, 10);
        sViewsWithIds.put(R.id.date_filter, 11);
        sViewsWithIds.put(R.id.datesView, 12);
        sViewsWithIds.put(R.id.filter_rating, 13);
        sViewsWithIds.put(R.id.ratingRecyclerView, 14);
        sViewsWithIds.put(R.id.module_filter, 15);
        sViewsWithIds.put(R.id.modulesRecyclerView, 16);
    }

    public final android.support.v7.widget.AppCompatTextView apply;
    public final android.support.v7.widget.AppCompatTextView buttonClear;
    public final com.google.android.flexbox.FlexboxLayout categoriesView;
    public final LinearLayout categoryFilter;
    public final Button categorySelector;
    public final ImageView close;
    public final LinearLayout dateFilter;
    public final RadioGroup datesView;
    public final LinearLayout filterRating;
    /**
     * May be null until setHandlers runs; every click path checks for null before calling it.
     */
    private FilterActivity.Handlers mHandlers;
    /**
     * Each callback wraps this binding with a source id: mCallback2 is 1, mCallback3 is 2,
     * mCallback4 is 3, mCallback5 is 4 and mCallback6 is 5.
     */
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback3;
    /**
     * Bit 0x1 marks a new handlers value and 0x2 a full invalidation; -1 sets every bit until the
     * constructor's invalidateAll writes 0x2.
     */
    private long mDirtyFlags = -1L;
    public final LinearLayout locationFilter;
    public final Button locationSelector;
    public final com.google.android.flexbox.FlexboxLayout locationsView;
    public final LinearLayout moduleFilter;
    public final android.support.v7.widget.RecyclerView modulesRecyclerView;
    public final CoordinatorLayout panelFilter;
    public final android.support.v7.widget.RecyclerView ratingRecyclerView;
    public final android.support.v7.widget.RecyclerView sortRecyclerView;

    public ActFilterBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // No observed local fields, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        // 17 slots: slots 0 to 5 are the tagged views (panel, apply, close, category selector,
        // location selector, clear button), and slots 6 to 16 come from the id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.apply = (android.support.v7.widget.AppCompatTextView) bindings[1];
        // Only the six tagged views get their marker tags cleared; nothing is done to the tags of
        // the views found by id.
        this.apply.setTag(null);
        this.buttonClear = (android.support.v7.widget.AppCompatTextView) bindings[5];
        this.buttonClear.setTag(null);
        this.categoriesView = (com.google.android.flexbox.FlexboxLayout) bindings[8];
        this.categoryFilter = (android.widget.LinearLayout) bindings[7];
        this.categorySelector = (android.widget.Button) bindings[3];
        this.categorySelector.setTag(null);
        this.close = (android.widget.ImageView) bindings[2];
        this.close.setTag(null);
        this.dateFilter = (android.widget.LinearLayout) bindings[11];
        this.datesView = (android.widget.RadioGroup) bindings[12];
        this.filterRating = (android.widget.LinearLayout) bindings[13];
        this.locationFilter = (android.widget.LinearLayout) bindings[9];
        this.locationSelector = (android.widget.Button) bindings[4];
        this.locationSelector.setTag(null);
        this.locationsView = (com.google.android.flexbox.FlexboxLayout) bindings[10];
        this.moduleFilter = (android.widget.LinearLayout) bindings[15];
        this.modulesRecyclerView = (android.support.v7.widget.RecyclerView) bindings[16];
        this.panelFilter = (CoordinatorLayout) bindings[0];
        this.panelFilter.setTag(null);
        this.ratingRecyclerView = (android.support.v7.widget.RecyclerView) bindings[14];
        this.sortRecyclerView = (android.support.v7.widget.RecyclerView) bindings[6];
        setRootTag(root);
        // listeners
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback6 = new android.databinding.generated.callback.OnClickListener(this, 5);
        mCallback5 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback4 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback3 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // The listeners must exist before this call, because the first pass it schedules attaches
        // them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 0x2, the bit executeBindings tests before attaching the
            // listeners.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This layout has no includes, so its own flags are the whole answer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 17 is the handlers variable id, the same id setHandlers passes to
            // notifyPropertyChanged; a value of another type throws ClassCastException.
            case 17:
                setHandlers((FilterActivity.Handlers) variable);
                break;
            default:
                // Unknown ids are rejected, so the caller knows the variable does not belong to
                // this layout.
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setHandlers(FilterActivity.Handlers Handlers) {
        // The field is written outside the lock; only the dirty bit is set under it.
        this.mHandlers = Handlers;
        synchronized (this) {
            // Example: with flags at 0, a new handlers value leaves 0x1, so a pass is pending.
            // That pass skips listener setup, which needs 0x2, because the listeners already read
            // mHandlers when clicked.
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding learn that handlers changed.
        notifyPropertyChanged(17);
        // Schedules a pass even though only bit 0x1 changed.
        super.requestRebind();
    }

    /**
     * Returns null until a handlers value has been set.
     */
    public FilterActivity.Handlers getHandlers() {
        return mHandlers;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so every change report is ignored and no rebind follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FilterActivity.Handlers handlers = mHandlers;
        // Listeners need attaching only once; a change limited to 0x1 leaves them in place.
        if ((dirtyFlags & 0x2L) != 0) {
            this.apply.setOnClickListener(mCallback2);
            this.buttonClear.setOnClickListener(mCallback6);
            this.categorySelector.setOnClickListener(mCallback4);
            this.close.setOnClickListener(mCallback3);
            this.locationSelector.setOnClickListener(mCallback5);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Source ids map to views as follows: 1 is apply, 2 is close, 3 is the category selector,
        // 4 is the location selector and 5 is the clear button. Any other id does nothing.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // handlers != null
                boolean handlersJavaLangObjectNull = false;
                // handlers
                FilterActivity.Handlers handlers = mHandlers;


                // If handlers is null, the click is dropped without effect, and the same holds in
                // every case below.
                handlersJavaLangObjectNull = (handlers) != (null);
                // handlers != null
                if (handlersJavaLangObjectNull) {


                    handlers.applyFilter(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // handlers != null
                boolean handlersJavaLangObjectNull = false;
                // handlers
                FilterActivity.Handlers handlers = mHandlers;


                handlersJavaLangObjectNull = (handlers) != (null);
                // handlers != null
                if (handlersJavaLangObjectNull) {


                    handlers.dismiss(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // handlers != null
                boolean handlersJavaLangObjectNull = false;
                // handlers
                FilterActivity.Handlers handlers = mHandlers;


                handlersJavaLangObjectNull = (handlers) != (null);
                // handlers != null
                if (handlersJavaLangObjectNull) {


                    handlers.showCategoryPickerDialog(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // handlers != null
                boolean handlersJavaLangObjectNull = false;
                // handlers
                FilterActivity.Handlers handlers = mHandlers;


                handlersJavaLangObjectNull = (handlers) != (null);
                // handlers != null
                if (handlersJavaLangObjectNull) {


                    handlers.showLocationPickerDialog(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // handlers != null
                boolean handlersJavaLangObjectNull = false;
                // handlers
                FilterActivity.Handlers handlers = mHandlers;


                handlersJavaLangObjectNull = (handlers) != (null);
                // handlers != null
                if (handlersJavaLangObjectNull) {


                    handlers.onClickClearFilters(callbackArg_0);
                }
                break;
            }
        }
    }

    public static ActFilterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActFilterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root when attachToRoot is true and returns the
        // binding for the new views.
        return android.databinding.DataBindingUtil.<ActFilterBinding>inflate(inflater, R.layout.act_filter, root, attachToRoot, bindingComponent);
    }

    public static ActFilterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActFilterBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflated without a parent and passed to bind, so the tag check runs before construction.
        return bind(inflater.inflate(R.layout.act_filter, null, false), bindingComponent);
    }

    public static ActFilterBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActFilterBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's marker tag; anything else, null included, throws
        // RuntimeException with the tag found.
        if (!"layout/act_filter_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActFilterBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): handlers
        flag 1 (0x2L): null
        flag mapping end*/
}
