/*
 * Binds the search-result screen layout to a ResultActivity model and handler object through the
 * Android data binding runtime. The constructor maps the inflated views, creates one click
 * callback per clickable view and marks the whole binding dirty. After that, setters and
 * observable-field changes OR bits into mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits and updates only the views whose inputs changed. Clicks go through
 * _internalCallbackOnClick to whatever handlers object is current at click time, and typing in the
 * keyword view writes the text back into model.keyword.
 */
package com.solranex.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.solranex.R;

@SuppressWarnings("unchecked")
public class ActResultBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * No included sub-layouts, so mapBindings is given null here.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no bound expressions, mapped to binding slots 10 to 14 so
        // mapBindings can place them after the bound views in slots 0 to 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbarLayout, 10);
        sViewsWithIds.put(R.id.searchForm, 11);
        sViewsWithIds.put(R.id.panel_search, 12);
        sViewsWithIds.put(R.id.icons, 13);
        sViewsWithIds.put(R.id.content, 14);
    }
    // views
    @NonNull
    public final android.support.design.widget.AppBarLayout appbarLayout;
    @NonNull
    public final android.widget.FrameLayout content;
    @NonNull
    public final android.support.design.widget.CoordinatorLayout coordinatorLayout;
    @NonNull
    public final android.widget.TextView filter;
    @NonNull
    public final android.widget.ImageView home;
    @NonNull
    public final android.widget.FrameLayout icons;
    @NonNull
    public final android.widget.TextView keywordView;
    @NonNull
    public final android.widget.TextView locationView;
    @NonNull
    private final android.widget.LinearLayout locationContainer;
    @NonNull
    public final android.support.v7.widget.CardView panelSearch;
    @NonNull
    public final android.widget.LinearLayout searchForm;
    @NonNull
    public final android.widget.TextView searchInThisArea;
    @NonNull
    public final android.widget.ImageButton viewAsList;
    @NonNull
    public final android.widget.ImageButton viewAsMap;
    @NonNull
    public final android.widget.ImageView voice;
    // variables
    @Nullable
    private com.solranex.ui.search.result.ResultActivity.Handlers mHandlers;
    @Nullable
    private com.solranex.ui.search.result.ResultActivity.ModelView mModel;
    /**
     * Held only for setVariable and the getter; executeBindings never reads it.
     */
    @Nullable
    private java.lang.Boolean mLoadingData;
    // click callbacks, each forwarding its source id to _internalCallbackOnClick
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback7;
    // listeners
    private android.databinding.InverseBindingListener keywordAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.keyword.get()
            java.lang.String modelKeyword = android.databinding.adapters.TextViewBindingAdapter.getTextString(keywordView);
            // model
            com.solranex.ui.search.result.ResultActivity.ModelView model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.keyword
            android.databinding.ObservableField<java.lang.String> modelKeyword1 = null;
            // model.keyword != null
            boolean modelKeywordJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelKeyword1 = model.keyword;

                modelKeywordJavaLangObjectNull = (modelKeyword1) != (null);
                if (modelKeywordJavaLangObjectNull) {




                    modelKeyword1.set(((java.lang.String) (modelKeyword)));
                }
            }
        }
    };
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * Maps the inflated views, then wires one click callback per clickable view, and ends with a
     * full invalidation so the first executeBindings sets up everything.
     */
    public ActResultBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the number of observable slots, matching updateRegistration indexes 0 to 3 and the
        // cases in onFieldChange.
        super(bindingComponent, root, 4);
        // 15 slots in total: bound views at 0 to 9 (0 is the root) and the id-only views at 10 to
        // 14.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.appbarLayout = (android.support.design.widget.AppBarLayout) bindings[10];
        this.content = (android.widget.FrameLayout) bindings[14];
        this.coordinatorLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Clears the marker tag that mapBindings used to locate this bound view; the id-only views
        // keep their tags untouched.
        this.coordinatorLayout.setTag(null);
        this.filter = (android.widget.TextView) bindings[6];
        this.filter.setTag(null);
        this.home = (android.widget.ImageView) bindings[1];
        this.home.setTag(null);
        this.icons = (android.widget.FrameLayout) bindings[13];
        this.keywordView = (android.widget.TextView) bindings[2];
        this.keywordView.setTag(null);
        this.locationView = (android.widget.TextView) bindings[5];
        this.locationView.setTag(null);
        this.locationContainer = (android.widget.LinearLayout) bindings[4];
        this.locationContainer.setTag(null);
        this.panelSearch = (android.support.v7.widget.CardView) bindings[12];
        this.searchForm = (android.widget.LinearLayout) bindings[11];
        this.searchInThisArea = (android.widget.TextView) bindings[7];
        this.searchInThisArea.setTag(null);
        this.viewAsList = (android.widget.ImageButton) bindings[8];
        this.viewAsList.setTag(null);
        this.viewAsMap = (android.widget.ImageButton) bindings[9];
        this.viewAsMap.setTag(null);
        this.voice = (android.widget.ImageView) bindings[3];
        this.voice.setTag(null);
        // Stores this binding on the root so the data binding utilities can find it again from the
        // view.
        setRootTag(root);
        // listeners
        mCallback4 = new android.databinding.generated.callback.OnClickListener(this, 5);
        mCallback11 = new android.databinding.generated.callback.OnClickListener(this, 8);
        mCallback9 = new android.databinding.generated.callback.OnClickListener(this, 6);
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback3 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback5 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback7 = new android.databinding.generated.callback.OnClickListener(this, 7);
        // Replaces the initial -1 with the single full-rebind bit before any bindings run.
        invalidateAll();
    }

    /**
     * mDirtyFlags bit layout: 0x1 where, 0x2 mapView, 0x4 keyword, 0x8 hasResultWithGeoLocation
     * changed, 0x20 model replaced, 0x40 handlers replaced, 0x80 full rebind. Higher bits appear
     * only in executeBindings' local copy.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any pending field bits, but 0x80 is part of every section
                // mask in executeBindings, so every view is recomputed anyway.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including 0x40 from setHandlers, counts as pending even though not every
        // bit changes a view.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            case 17 :
                setHandlers((com.solranex.ui.search.result.ResultActivity.Handlers) variable);
                break;
            case 30 :
                setModel((com.solranex.ui.search.result.ResultActivity.ModelView) variable);
                break;
            case 28 :
                setLoadingData((java.lang.Boolean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setLoadingData(@Nullable java.lang.Boolean loadingData) {
        // Stores only: no dirty bit is set and no rebind is requested.
        this.mLoadingData = loadingData;
    }

    @Nullable
    public java.lang.Boolean getLoadingData() {
        return mLoadingData;
    }

    /**
     * Bit 0x20 is in every section mask (0xa1, 0xa2, 0xa4, 0xaa), so a new model, or null, makes
     * the next pass re-read and re-register all four observable fields.
     */
    public void setModel(@Nullable com.solranex.ui.search.result.ResultActivity.ModelView Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Nullable
    public com.solranex.ui.search.result.ResultActivity.ModelView getModel() {
        return mModel;
    }
    /**
     * Bit 0x40 is not in any mask tested by executeBindings, so the rebind changes no view; the
     * new handlers take effect on the next click.
     */
    public void setHandlers(@Nullable com.solranex.ui.search.result.ResultActivity.Handlers Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Nullable
    public com.solranex.ui.search.result.ResultActivity.Handlers getHandlers() {
        return mHandlers;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelWhere((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelMapView((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeModelKeyword((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelHasResultWithGeoLocation((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelWhere(android.databinding.ObservableField<java.lang.String> ModelWhere, int fieldId) {
        // Only fieldId 0, the whole-value change an ObservableField reports, sets the where bit;
        // other ids are ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelMapView(android.databinding.ObservableBoolean ModelMapView, int fieldId) {
        // Same pattern for mapView, setting bit 0x2.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelKeyword(android.databinding.ObservableField<java.lang.String> ModelKeyword, int fieldId) {
        // Same pattern for keyword, setting bit 0x4.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelHasResultWithGeoLocation(android.databinding.ObservableBoolean ModelHasResultWithGeoLocation, int fieldId) {
        // Same pattern for hasResultWithGeoLocation, setting bit 0x8.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Works on a local snapshot of the flags. Derived bits (0x100 and up) are ORed into this
        // copy only and never reach mDirtyFlags.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags inside the lock means a change that arrives while this pass runs
            // sets fresh bits and triggers another pass, instead of being lost.
            mDirtyFlags = 0;
        }
        int modelMapViewModelSetMapViewFalseModelSetMapViewTrueInt0Int8 = 0;
        int modelMapViewModelSetMapViewFalseModelSetMapViewTrueInt8 = 0;
        com.solranex.ui.search.result.ResultActivity.ModelView model = mModel;
        java.lang.String modelWhereGet = null;
        com.solranex.ui.search.result.ResultActivity.Handlers handlers = mHandlers;
        boolean modelMapViewGet = false;
        android.databinding.ObservableField<java.lang.String> modelKeyword = null;
        boolean modelHasResultWithGeoLocationGetModelMapViewGetModelSetMapViewFalseModelSetMapViewTrue = false;
        java.lang.String modelKeywordGet = null;
        java.lang.String modelWhereGetJavaLangStringLocationViewGetResourcesGetStringRStringNearbyModelWhereGet = null;
        android.databinding.ObservableField<java.lang.String> modelWhere = null;
        android.databinding.ObservableBoolean modelMapView = null;
        int modelHasResultWithGeoLocationGetModelMapViewGetModelSetMapViewFalseModelSetMapViewTrueInt0Int8 = 0;
        boolean javaLangStringModelWhereGetIsEmpty = false;
        android.databinding.ObservableBoolean modelHasResultWithGeoLocation = null;
        boolean modelHasResultWithGeoLocationGet1 = false;
        boolean modelMapViewModelSetMapViewFalse1 = false;

        // 0xaf is the union of the four section masks below; if none of them is set, only the
        // listener setup at 0x80 can still apply.
        if ((dirtyFlags & 0xafL) != 0) {


            // Runs on a where change, a new model or a full rebind. With no model, where reads as
            // null.
            if ((dirtyFlags & 0xa1L) != 0) {
                    // read model.where
                    modelWhere = null;
                    // read model
                if (model != null) {
                    // read model.where
                    modelWhere = model.where;
                }
                    // read model.where.get()
                    modelWhereGet = null;
                // Registers slot 0 on the current where field, whether or not it is null, so later
                // changes reach onChangeModelWhere.
                updateRegistration(0, modelWhere);

                if (modelWhere != null) {
                    // read model.where.get()
                    modelWhereGet = modelWhere.get();
                }
                    // read TextUtils.isEmpty(model.where.get())
                    javaLangStringModelWhereGetIsEmpty = android.text.TextUtils.isEmpty(modelWhereGet);
                if((dirtyFlags & 0xa1L) != 0) {
                    if(javaLangStringModelWhereGetIsEmpty) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // An empty or null where shows the nearby string instead. For example, where ""
                // gives R.string.nearby, and "Paris" gives "Paris".
                if (javaLangStringModelWhereGetIsEmpty) {
                        // read locationView.getResources()
                        modelWhereGetJavaLangStringLocationViewGetResourcesGetStringRStringNearbyModelWhereGet = locationView.getResources().getString(R.string.nearby);
                }
                else {
                        // read model.where.get()
                        modelWhereGetJavaLangStringLocationViewGetResourcesGetStringRStringNearbyModelWhereGet = modelWhereGet;
                }
            }
            // mapView drives three views in opposite ways. For example, mapView true gives filter
            // GONE and searchInThisArea and viewAsList VISIBLE; false gives the reverse. With no
            // model or field, mapView counts as false.
            if ((dirtyFlags & 0xa2L) != 0) {


                    // read model.mapView
                    modelMapView = null;
                    // read model
                if (model != null) {
                    // read model.mapView
                    modelMapView = model.mapView;
                }
                    // read model.mapView.get()
                    modelMapViewGet = false;
                // Registers slot 1 so later mapView changes set bit 0x2.
                updateRegistration(1, modelMapView);

                if (modelMapView != null) {
                    // read model.mapView.get()
                    modelMapViewGet = modelMapView.get();
                }
                    // read model.mapView.get() ? View.GONE : View.VISIBLE
                    modelMapViewModelSetMapViewFalseModelSetMapViewTrueInt0Int8 = ((modelMapViewGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read model.mapView.get() ? View.VISIBLE : View.GONE
                    modelMapViewModelSetMapViewFalseModelSetMapViewTrueInt8 = ((modelMapViewGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                if((dirtyFlags & 0xa2L) != 0) {
                    if(modelMapViewGet) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x10000L;
                    }
                }
            }
            // Reads the keyword text only; the text is pushed to keywordView further down under
            // the same mask.
            if ((dirtyFlags & 0xa4L) != 0) {


                    // read model.keyword
                    modelKeyword = null;
                    // read model
                if (model != null) {
                    // read model.keyword
                    modelKeyword = model.keyword;
                }
                    // read model.keyword.get()
                    modelKeywordGet = null;
                updateRegistration(2, modelKeyword);

                if (modelKeyword != null) {
                    // read model.keyword.get()
                    modelKeywordGet = modelKeyword.get();
                }
            }
            // Mask 0xaa includes the mapView bit 0x2 as well as 0x8 because viewAsMap visibility
            // depends on both fields.
            if ((dirtyFlags & 0xaaL) != 0) {


                    // read model.hasResultWithGeoLocation
                    modelHasResultWithGeoLocation = null;
                    // read model
                if (model != null) {
                    // read model.hasResultWithGeoLocation
                    modelHasResultWithGeoLocation = model.hasResultWithGeoLocation;
                }
                    // read model.hasResultWithGeoLocation.get()
                    modelHasResultWithGeoLocationGet1 = false;
                // Registers slot 3 so later changes set bit 0x8.
                updateRegistration(3, modelHasResultWithGeoLocation);

                if (modelHasResultWithGeoLocation != null) {
                    // read model.hasResultWithGeoLocation.get()
                    modelHasResultWithGeoLocationGet1 = modelHasResultWithGeoLocation.get();
                }
                if((dirtyFlags & 0xaaL) != 0) {
                    if(modelHasResultWithGeoLocationGet1) {
                            // 0x800 records hasResultWithGeoLocation true and gates the mapView
                            // read below.
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }
        }
        // mapView is read here only when hasResultWithGeoLocation is true, matching the
        // short-circuit of the ternary below. When it is false, the negated value keeps its
        // default and is not needed.
        if ((dirtyFlags & 0x800L) != 0) {
                // read model.mapView
                modelMapView = null;
                // read model
            if (model != null) {
                // read model.mapView
                modelMapView = model.mapView;
            }
                // read model.mapView.get()
                modelMapViewGet = false;
            // Registers slot 1 again on the same field; this path can run without the 0xa2
            // section, for example on a change to hasResultWithGeoLocation alone.
            updateRegistration(1, modelMapView);

            if (modelMapView != null) {
                // read model.mapView.get()
                modelMapViewGet = modelMapView.get();
            }
            if((dirtyFlags & 0xa2L) != 0) {
                if(modelMapViewGet) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000L;
                }
            }
                // read !model.mapView.get()
                modelMapViewModelSetMapViewFalse1 = !modelMapViewGet;
        }
        // Worked cases for viewAsMap. Geo results true and mapView false gives VISIBLE. Geo
        // results true and mapView true gives GONE. Geo results false gives GONE, whatever mapView
        // is.
        if ((dirtyFlags & 0xaaL) != 0) {

                // read model.hasResultWithGeoLocation.get() ? !model.mapView.get() : false
                modelHasResultWithGeoLocationGetModelMapViewGetModelSetMapViewFalseModelSetMapViewTrue = ((modelHasResultWithGeoLocationGet1) ? (modelMapViewModelSetMapViewFalse1) : (false));
            if((dirtyFlags & 0xaaL) != 0) {
                if(modelHasResultWithGeoLocationGetModelMapViewGetModelSetMapViewFalseModelSetMapViewTrue) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }

                // read (model.hasResultWithGeoLocation.get() ? !model.mapView.get() : false) ? View.VISIBLE : View.GONE
                modelHasResultWithGeoLocationGetModelMapViewGetModelSetMapViewFalseModelSetMapViewTrueInt0Int8 = ((modelHasResultWithGeoLocationGetModelMapViewGetModelSetMapViewFalseModelSetMapViewTrue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x80 is set only by invalidateAll, so click listeners, tinted drawables, the hint and
        // the text watcher are installed once per full rebind rather than on every change.
        if ((dirtyFlags & 0x80L) != 0) {

            this.filter.setOnClickListener(mCallback4);
            // Sets the filter start and end drawables plus a white tint through the project's
            // binding adapter.
            com.solranex.Bindings.drawableStart(this.filter, getDrawableFromResource(filter, R.drawable.ic_filter_2_ctl), (android.graphics.drawable.Drawable)null, getDrawableFromResource(filter, R.drawable.ic_arrow_drop_down_black_18dp_ctl), (android.graphics.drawable.Drawable)null, getColorStateListFromResource(filter, R.color.white_ctl));
            this.home.setOnClickListener(mCallback1);
            // The hint is the search_hint format string filled with the app name.
            this.keywordView.setHint(keywordView.getResources().getString(R.string.search_hint, keywordView.getResources().getString(R.string.app_name)));
            this.keywordView.setOnClickListener(mCallback5);
                // Only the after-change hook is left as keywordAttrChanged; the other hooks are
                // null, so each edit writes the text into model.keyword.
                android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.keywordView, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, keywordAttrChanged);
            this.locationContainer.setOnClickListener(mCallback3);
            this.searchInThisArea.setOnClickListener(mCallback9);
            // Note that searchInThisArea gets its tint as a color, while filter gets a
            // ColorStateList.
            com.solranex.Bindings.drawableStart(this.searchInThisArea, getDrawableFromResource(searchInThisArea, R.drawable.ic_this_area_ctl), (android.graphics.drawable.Drawable)null, (android.graphics.drawable.Drawable)null, (android.graphics.drawable.Drawable)null, getColorFromResource(searchInThisArea, R.color.white_ctl));
            this.viewAsList.setOnClickListener(mCallback7);
            this.viewAsMap.setOnClickListener(mCallback11);
            this.voice.setOnClickListener(mCallback2);
        }
        // Applies the visibilities computed in the mapView section; filter always takes the
        // opposite of the other two.
        if ((dirtyFlags & 0xa2L) != 0) {

            this.filter.setVisibility(modelMapViewModelSetMapViewFalseModelSetMapViewTrueInt0Int8);
            this.searchInThisArea.setVisibility(modelMapViewModelSetMapViewFalseModelSetMapViewTrueInt8);
            this.viewAsList.setVisibility(modelMapViewModelSetMapViewFalseModelSetMapViewTrueInt8);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            // Pushes model.keyword into the view; a null keyword is passed through as is.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.keywordView, modelKeywordGet);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            // Shows either the where text or the nearby fallback chosen above.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.locationView, modelWhereGetJavaLangStringLocationViewGetResourcesGetStringRStringNearbyModelWhereGet);
        }
        if ((dirtyFlags & 0xaaL) != 0) {

            // Uses the combined value from the 0xaa block, so a change in either field updates
            // viewAsMap.
            this.viewAsMap.setVisibility(modelHasResultWithGeoLocationGetModelMapViewGetModelSetMapViewFalseModelSetMapViewTrueInt0Int8);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // handlers != null
        boolean handlersJavaLangObjectNull = false;
        // handlers
        com.solranex.ui.search.result.ResultActivity.Handlers handlers = mHandlers;



        switch(sourceId) {
            case 1: {
                handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {




                    handlers.onClickBackButton();
                }
                break;
            }
            case 5: {

                handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {




                    // Only the filter click passes along the view that was clicked.
                    handlers.onClickFilterButton(callbackArg_0);
                }
                break;
            }
            case 6: {

                handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {




                    handlers.onClickSearchThisAreaButton();
                }
                break;
            }
            case 3: {

                handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {




                    handlers.onClickVoiceSearch();
                }
                break;
            }
            case 4: {

                handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {




                    handlers.onClickEditLocation();
                }
                break;
            }
            case 2: {

                handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {




                    handlers.onClickEditKeyword();
                }
                break;
            }
            case 8: {

                handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {




                    // Id 8 is viewAsMap, so the map icon switches to the map.
                    handlers.onClickMapIcon();
                }
                break;
            }
            case 7: {

                handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {




                    // Id 7 is viewAsList.
                    handlers.onClickListIcon();
                }
                break;
            }
        }
    }

    // binding methods
    @NonNull
    public static ActResultBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActResultBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Going through DataBindingUtil lets the runtime handle attaching to root and create the
        // binding.
        return android.databinding.DataBindingUtil.<ActResultBinding>inflate(inflater, R.layout.act_result, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActResultBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActResultBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then binds the new root directly.
        return bind(inflater.inflate(R.layout.act_result, null, false), bindingComponent);
    }
    @NonNull
    public static ActResultBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActResultBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the layout tag the layout file gives it; any other view, or one with
        // no tag, throws before a binding is built.
        if (!"layout/act_result_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActResultBinding(bindingComponent, view);
    }
}
