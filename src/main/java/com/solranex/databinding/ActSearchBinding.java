/*
 * Binds the search screen's layout views to a SearchActivity.ModelView and a
 * SearchActivity.Handlers object, tracking what needs refreshing in a long bit mask of dirty
 * flags. Setters and observable-field callbacks set bits and request a rebind. executeBindings
 * then takes a snapshot of the mask and clears it under the object lock, reads the model's keyword
 * and where fields, and pushes text, visibility, hint and listeners onto the views. Text typed
 * into the two fields flows back into the model through inverse binding listeners, and clicks on
 * the clear and voice icons reach the handlers through _internalCallbackOnClick.
 */
package com.solranex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.solranex.R;

public class ActSearchBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * A null value means the layout has no included sub-layouts for mapBindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views that have an id but no bound
     * expression, so mapBindings can find them by id rather than by tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers are read back in the constructor: 5 is panelSearch, 6 is home, 7 is
        // icons and 8 is suggestions, after slots 0 to 4 used by the tagged views.
        sViewsWithIds.put(R.id.panel_search, 5);
        sViewsWithIds.put(android.R.id.home, 6);
        sViewsWithIds.put(R.id.icons, 7);
        sViewsWithIds.put(R.id.suggestions, 8);
    }

    public final android.widget.ImageView clear;
    public final CoordinatorLayout content;
    public final android.widget.ImageView home;
    public final FrameLayout icons;
    public final AppCompatEditText keywordView;
    public final android.widget.EditText locationView;
    public final CardView panelSearch;
    public final ListView suggestions;
    public final android.widget.ImageView voice;
    /**
     * A cached adapter that executeBindings creates once and points at the current handlers object
     * on each pass, so a rebind reuses the same instance instead of allocating a new one.
     */
    private OnTextChangedImpl1 mHandlersOnKeywordChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    /**
     * The location-field counterpart of the keyword adapter cache above, reused across rebinds in
     * the same way.
     */
    private OnTextChangedImpl mHandlersOnLocationChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    /**
     * Passed to setTextWatcher for keywordView, so it runs when that field's text changes and
     * copies the text into model.keyword; if the model or its keyword field is null, the typed
     * text is simply not stored.
     */
    private android.databinding.InverseBindingListener keywordViewandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.keyword.get()
            String modelKeywordGet = android.databinding.adapters.TextViewBindingAdapter.getTextString(keywordView);
            // model
            com.solranex.ui.search.SearchActivity.ModelView model = mModel;
            // model.keyword != null
            boolean modelKeywordJavaLangObjectNull = false;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.keyword
            android.databinding.ObservableField<java.lang.String> modelKeyword = null;
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                modelKeywordJavaLangObjectNull = (model.keyword) != (null);
                if (modelKeywordJavaLangObjectNull) {
                    modelKeyword = model.keyword;
                    // Once executeBindings has registered this field under local id 0 or 1, the
                    // set notifies the binding, onChangeModelKeyword marks bit 0x2, and a later
                    // pass writes the text and the icon visibilities again.
                    modelKeyword.set(((java.lang.String) modelKeywordGet));
                }
            }
        }
    };
    /**
     * The same text-to-model copy as for the keyword, but from locationView into model.where; it
     * does nothing when the model or where is null.
     */
    private android.databinding.InverseBindingListener locationViewandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.where.get()
            String modelWhereGet = android.databinding.adapters.TextViewBindingAdapter.getTextString(locationView);
            // model
            com.solranex.ui.search.SearchActivity.ModelView model = mModel;
            // model.where != null
            boolean modelWhereJavaLangObjectNull = false;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.where
            android.databinding.ObservableField<java.lang.String> modelWhere = null;
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                modelWhereJavaLangObjectNull = (model.where) != (null);
                if (modelWhereJavaLangObjectNull) {
                    modelWhere = model.where;
                    modelWhere.set(((java.lang.String) modelWhereGet));
                }
            }
        }
    };
    /* dirty flags:
        0x1L: model.where
        0x2L: model.keyword
        0x4L: model
        0x8L: handlers
        0x20L: initial binding
        0x40L..0x200L: branches of TextUtils.isEmpty(model.keyword.get())
    */
    private long mDirtyFlags = -1L;
    // Listener Stub Implementations
    private final android.view.View.OnClickListener mCallback15;
    /**
     * mCallback15 (source id 1) and this listener (source id 2) forward clicks to
     * _internalCallbackOnClick with their id; id 1 is attached to clear and id 2 to voice on the
     * initial pass.
     */
    private final android.view.View.OnClickListener mCallback16;

    public ActSearchBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observable slots this binding can register, matching local ids 0
        // (model.where) and 1 (model.keyword) used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2);
        // Nine slots: 0 to 4 hold views found through their binding tags, and 5 to 8 hold the
        // views listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.clear = (android.widget.ImageView) bindings[2];
        // Views found by tag have the tag cleared after lookup; views found by id (home, icons,
        // panelSearch, suggestions) keep whatever tag they had.
        this.clear.setTag(null);
        this.content = (CoordinatorLayout) bindings[0];
        this.content.setTag(null);
        this.home = (android.widget.ImageView) bindings[6];
        this.icons = (FrameLayout) bindings[7];
        this.keywordView = (AppCompatEditText) bindings[1];
        this.keywordView.setTag(null);
        this.locationView = (android.widget.EditText) bindings[4];
        this.locationView.setTag(null);
        this.panelSearch = (CardView) bindings[5];
        this.suggestions = (ListView) bindings[8];
        this.voice = (android.widget.ImageView) bindings[3];
        this.voice.setTag(null);
        // Attaches this binding to the root view so the library can later find the binding from
        // that view.
        setRootTag(root);
        // listeners
        mCallback15 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback16 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Sets bit 0x20, which belongs to every mask tested in executeBindings (0x27, 0x25, 0x26,
        // 0x28, 0x20), so the first pass runs every branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR is enough here, because 0x20 alone already selects
            // every branch, so any bits it replaces would add nothing.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including 0x20 before the first pass has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only ids 30 and 17 are accepted; any other id returns false, which tells the caller that
        // this layout does not use that variable.
        switch (variableId) {
            case 30:
                setModel((com.solranex.ui.search.SearchActivity.ModelView) variable);
                break;
            case 17:
                setHandlers((com.solranex.ui.search.SearchActivity.Handlers) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Bit 0x4 is part of both masks 0x25 and 0x26, so a new model causes both of its fields to be
     * read and registered again. The same model set twice still triggers a rebind.
     */
    public void setModel(com.solranex.ui.search.SearchActivity.ModelView Model) {
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    public com.solranex.ui.search.SearchActivity.ModelView getModel() {
        return mModel;
    }

    /**
     * Bit 0x8 only appears in mask 0x28, so a new handlers object rebuilds the text watchers and
     * editor listeners. Click dispatch reads mHandlers when the click happens and needs no rebind.
     */
    public void setHandlers(com.solranex.ui.search.SearchActivity.Handlers Handlers) {
        this.mHandlers = Handlers;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    public com.solranex.ui.search.SearchActivity.Handlers getHandlers() {
        return mHandlers;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 and 1 are the slots passed to updateRegistration for model.where and
        // model.keyword; any other id causes no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeModelWhere((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeModelKeyword((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModelWhere(android.databinding.ObservableField<java.lang.String> ModelWhere, int fieldId) {
        // Field id 0 is the id an ObservableField reports when set is called. Any other id returns
        // false and marks nothing.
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

    /**
     * Same handling as for where, except that it marks bit 0x2, which reaches the keyword text and
     * both icon visibilities.
     */
    private boolean onChangeModelKeyword(android.databinding.ObservableField<java.lang.String> ModelKeyword, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen under the lock, so a change arriving while bindings run
        // sets fresh bits for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solranex.ui.search.SearchActivity.ModelView model = mModel;
        com.solranex.ui.search.SearchActivity.Handlers handlers = mHandlers;
        java.lang.String modelWhereGet = null;
        android.databinding.ObservableField<java.lang.String> modelWhere = null;
        int databindingModelViewEmptyKeywordViewGONEKeywordViewVISIBLE = 0;
        java.lang.String modelKeywordGet = null;
        android.databinding.ObservableField<java.lang.String> modelKeyword = null;
        TextView.OnEditorActionListener handlersOnEditorActionListener = null;
        com.solranex.databinding.ActSearchBinding.OnTextChangedImpl1 handlersOnKeywordChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;
        int databindingModelViewEmptyKeywordViewVISIBLEKeywordViewGONE = 0;
        com.solranex.databinding.ActSearchBinding.OnTextChangedImpl handlersOnLocationChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;

        // 0x27 covers model.where (0x1), model.keyword (0x2), model (0x4) and the initial pass
        // (0x20).
        if ((dirtyFlags & 0x27L) != 0) {

            if ((dirtyFlags & 0x25L) != 0) {

                if (model != null) {
                    // read model.where
                    modelWhere = model.where;
                }
                // Runs even when the model is null, so a null modelWhere drops any previous
                // registration and an old field stops triggering rebinds.
                updateRegistration(0, modelWhere);

                if (modelWhere != null) {
                    // read model.where.get()
                    modelWhereGet = modelWhere.get();
                }
            }
            // The emptiness test drives two opposite visibilities. For example, a null or empty
            // keyword gives clear GONE and voice VISIBLE, while "pizza" gives clear VISIBLE and
            // voice GONE.
            if ((dirtyFlags & 0x26L) != 0) {

                if (model != null) {
                    // read model.keyword
                    modelKeyword = model.keyword;
                }
                // Like slot 0, registering null here detaches a keyword field from a previous
                // model.
                updateRegistration(1, modelKeyword);

                if (modelKeyword != null) {
                    // read model.keyword.get()
                    modelKeywordGet = modelKeyword.get();
                }

                // read android.text.TextUtils.isEmpty(model.keyword.get())
                boolean modelKeywordJavaLangObjectEmptyModelKeywordGet = android.text.TextUtils.isEmpty(modelKeywordGet);
                if((dirtyFlags & 0x26L) != 0) {
                    if(modelKeywordJavaLangObjectEmptyModelKeywordGet) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read android.text.TextUtils.isEmpty(model.keyword.get()) ? View.GONE : View.VISIBLE
                    databindingModelViewEmptyKeywordViewGONEKeywordViewVISIBLE = ((modelKeywordJavaLangObjectEmptyModelKeywordGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read android.text.TextUtils.isEmpty(model.keyword.get()) ? View.VISIBLE : View.GONE
                    databindingModelViewEmptyKeywordViewVISIBLEKeywordViewGONE = ((modelKeywordJavaLangObjectEmptyModelKeywordGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // 0x28 covers a handlers change (0x8) and the initial pass.
        if ((dirtyFlags & 0x28L) != 0) {



                // With null handlers, all three locals stay null, so the calls below pass null
                // callbacks to the views in place of the earlier ones.
                if (handlers != null) {
                    // read handlers::onLocationChanged
                    handlersOnLocationChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged = (((mHandlersOnLocationChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) ? (mHandlersOnLocationChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new com.solranex.databinding.ActSearchBinding.OnTextChangedImpl()) : mHandlersOnLocationChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged).setValue(handlers));
                    // read handlers.onEditorActionListener
                    handlersOnEditorActionListener = handlers.onEditorActionListener;
                    // read handlers::onKeywordChanged
                    handlersOnKeywordChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged = (((mHandlersOnKeywordChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) ? (mHandlersOnKeywordChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new com.solranex.databinding.ActSearchBinding.OnTextChangedImpl1()) : mHandlersOnKeywordChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged).setValue(handlers));
                }
        }
        // The keyword text and both icon visibilities share one condition, so a keyword change or
        // a model change always updates all three together.
        if ((dirtyFlags & 0x26L) != 0) {

            this.clear.setVisibility(databindingModelViewEmptyKeywordViewGONEKeywordViewVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.keywordView, modelKeywordGet);
            this.voice.setVisibility(databindingModelViewEmptyKeywordViewVISIBLEKeywordViewGONE);
        }
        // This branch only runs when invalidateAll has set 0x20, which includes the constructor's
        // first pass.
        if ((dirtyFlags & 0x20L) != 0) {

            this.clear.setOnClickListener(mCallback15);
            // read @string/app_name
            java.lang.String keywordViewAndroidString = keywordView.getResources().getString(com.solranex.R.string.app_name);
            // read keywordView.getResources().getString(R.string.search_hint, @string/app_name)
            java.lang.String keywordViewGetResourcesGetStringKeywordViewAndroidString = keywordView.getResources().getString(com.solranex.R.string.search_hint, keywordViewAndroidString);
            // The hint is search_hint formatted with app_name as its single argument.
            this.keywordView.setHint(keywordViewGetResourcesGetStringKeywordViewAndroidString);
            this.voice.setOnClickListener(mCallback16);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // The inverse listener is passed along with handlers.onKeywordChanged, so one watcher
            // both reports edits to the handlers and writes the text back into model.keyword.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.keywordView, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)handlersOnKeywordChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, keywordViewandroidTextAttrChanged);
            this.keywordView.setOnEditorActionListener(handlersOnEditorActionListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.locationView, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)handlersOnLocationChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, locationViewandroidTextAttrChanged);
            // Both fields share the same editor action listener from handlers.
            this.locationView.setOnEditorActionListener(handlersOnEditorActionListener);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // The location text depends on model.where or the model (0x25), independently of the
            // keyword updates above.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.locationView, modelWhereGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // handlers != null
                boolean handlersJavaLangObjectNull = false;
                // handlers
                com.solranex.ui.search.SearchActivity.Handlers handlers = mHandlers;


                handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {


                    handlers.onClickClearKeyword();
                }
                break;
            }
            case 2: {
                // handlers != null
                boolean handlersJavaLangObjectNull = false;
                // handlers
                com.solranex.ui.search.SearchActivity.Handlers handlers = mHandlers;


                handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {


                    handlers.onClickVoiceSearch();
                }
                break;
            }
        }
    }
    /**
     * Uses the default DataBindingComponent and delegates to the four-argument overload.
     */
    public static ActSearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActSearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates act_search into root as attachToRoot directs and returns the
        // binding for its root view.
        return (ActSearchBinding)DataBindingUtil.<ActSearchBinding>inflate(inflater, com.solranex.R.layout.act_search, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent, using the default component.
     */
    public static ActSearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActSearchBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent and not attached, then bound directly through bind.
        return bind(inflater.inflate(com.solranex.R.layout.act_search, null, false), bindingComponent);
    }
    /**
     * Binds an existing view with the default component.
     */
    public static ActSearchBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActSearchBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/act_search_0"; a view from any other layout throws
        // RuntimeException instead of being bound with wrong casts.
        if (!"layout/act_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActSearchBinding(bindingComponent, view);
    }
    /**
     * Read by executeBindings, the inverse listeners and click dispatch. It is written only by
     * setModel, which locks just the flag update.
     */
    private com.solranex.ui.search.SearchActivity.ModelView mModel;

    /**
     * Read at click time by _internalCallbackOnClick and during rebinds to build the text and
     * editor listeners.
     */
    private com.solranex.ui.search.SearchActivity.Handlers mHandlers;

    /**
     * Forwards text changes to handlers.onKeywordChanged. setValue returns null for a null
     * handler, so the caller gets null rather than a wrapper that would call a method on null.
     */
    public static class OnTextChangedImpl1 implements android.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private com.solranex.ui.search.SearchActivity.Handlers value;
        public com.solranex.databinding.ActSearchBinding.OnTextChangedImpl1 setValue(com.solranex.ui.search.SearchActivity.Handlers value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count) {

            // value is non-null here whenever this wrapper was handed out, since executeBindings
            // only calls setValue with non-null handlers.
            this.value.onKeywordChanged(s, start, before, count);
        }
    }

    /**
     * The location counterpart of the adapter above, forwarding to handlers.onLocationChanged;
     * despite the names, OnTextChangedImpl serves locationView and OnTextChangedImpl1 serves
     * keywordView.
     */
    public static class OnTextChangedImpl implements android.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private com.solranex.ui.search.SearchActivity.Handlers value;
        public com.solranex.databinding.ActSearchBinding.OnTextChangedImpl setValue(com.solranex.ui.search.SearchActivity.Handlers value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count) {

            // Like the keyword wrapper, it relies on setValue having received a non-null handler
            // before it was installed.
            this.value.onLocationChanged(s, start, before, count);
        }
    }
}
