/*
 * Binds the no-connection screen so its two buttons call the retry and settings methods of an
 * InternetErrorActivity.Handlers object. setHandlers stores the object, sets a dirty bit and
 * requests a rebind. executeBindings then builds or reuses one listener per button and installs
 * both. The title view is only looked up by id and is never bound to data. The static inflate and
 * bind methods create the binding from the no_connection_activity layout, and bind checks the
 * root's tag first.
 */
package com.solranex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.solranex.InternetErrorActivity;
import com.solranex.R;

public class NoConnectionActivityBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final AppCompatButton buttonRetry;
    @NonNull
    public final AppCompatButton buttonSetting;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final AppCompatTextView title;
    /**
     * Bit 0x1 marks a handlers change and 0x2 a full rebind; reads and writes happen under
     * synchronized(this).
     */
    private long mDirtyFlags;
    @Nullable
    private InternetErrorActivity.Handlers mHandlers;
    @Nullable
    private OnClickListenerImpl mHandlersOnClickRetryAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mHandlersOnClickSettingsAndroidViewViewOnClickListener;

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.title, 3);
    }

    public NoConnectionActivityBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // -1 is replaced by 2 in invalidateAll at the end of the constructor, so the first pass
        // sees the full-rebind bit.
        this.mDirtyFlags = -1;
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.buttonRetry = (AppCompatButton) bindings[2];
        this.buttonRetry.setTag((Object) null);
        this.buttonSetting = (AppCompatButton) bindings[1];
        this.buttonSetting.setTag((Object) null);
        (this.mboundView0 = (RelativeLayout) bindings[0]).setTag((Object) null);
        // Not retagged: it was found by id, and only tag-found views have their binding tags
        // cleared.
        this.title = (AppCompatTextView) bindings[3];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 2 is the full-rebind bit; the single mask 0x3 in executeBindings includes it, so
            // both buttons get listeners on the first pass.
            this.mDirtyFlags = 2;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Only variable id 17 is accepted; any other id returns false and changes nothing.
        if (17 == variableId) {
            this.setHandlers((InternetErrorActivity.Handlers) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHandlers(@Nullable final InternetErrorActivity.Handlers Handlers) {
        this.mHandlers = Handlers;
        synchronized (this) {
            // Any handlers change, including to null, sets bit 0x1 and leads to both buttons being
            // rewired.
            this.mDirtyFlags |= 0x1;
        }
        this.notifyPropertyChanged(17);
        // Schedules executeBindings instead of running it, so repeated calls are combined into one
        // pass.
        super.requestRebind();
    }

    @Nullable
    public InternetErrorActivity.Handlers getHandlers() {
        return this.mHandlers;
    }

    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are registered (the super call passes 0), so field changes never
        // trigger a rebind.
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Copy and clear under the lock, so a setter running during this pass marks the next
            // pass.
            this.mDirtyFlags = 0L;
        }
        View.OnClickListener handlersOnClickRetryAndroidViewViewOnClickListener = null;
        View.OnClickListener handlersOnClickSettingsAndroidViewViewOnClickListener = null;
        final InternetErrorActivity.Handlers handlers = this.mHandlers;
        // With null handlers both local listeners stay null, and the setOnClickListener calls
        // below then remove any earlier listeners.
        if ((dirtyFlags & 0x3L) != 0x0L && handlers != null) {
            if (this.mHandlersOnClickRetryAndroidViewViewOnClickListener == null) {
                this.mHandlersOnClickRetryAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            // The listener objects are kept in fields and only re-pointed, so each button keeps
            // the same listener instance across rebinds.
            handlersOnClickRetryAndroidViewViewOnClickListener = this.mHandlersOnClickRetryAndroidViewViewOnClickListener.setValue(handlers);
            if (this.mHandlersOnClickSettingsAndroidViewViewOnClickListener == null) {
                this.mHandlersOnClickSettingsAndroidViewViewOnClickListener = new OnClickListenerImpl1();
            }
            handlersOnClickSettingsAndroidViewViewOnClickListener = this.mHandlersOnClickSettingsAndroidViewViewOnClickListener.setValue(handlers);
        }
        if ((dirtyFlags & 0x3L) != 0x0L) {
            this.buttonRetry.setOnClickListener(handlersOnClickRetryAndroidViewViewOnClickListener);
            this.buttonSetting.setOnClickListener(handlersOnClickSettingsAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static NoConnectionActivityBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NoConnectionActivityBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, optionally attaching to root, and casts because the
        // layout resource should map to this class.
        return (NoConnectionActivityBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.no_connection_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static NoConnectionActivityBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NoConnectionActivityBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates without a parent, then relies on bind for the tag check.
        return bind(inflater.inflate(R.layout.no_connection_activity, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static NoConnectionActivityBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NoConnectionActivityBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Accepts only a root tagged for this layout; any other tag, or none, throws with the tag
        // in the message.
        if ("layout/no_connection_activity_0".equals(view.getTag())) {
            return new NoConnectionActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private InternetErrorActivity.Handlers value;

        public OnClickListenerImpl1 setValue(final InternetErrorActivity.Handlers value) {
            this.value = value;
            // Null handlers produce a null listener, so no settings listener is installed.
            return (value == null) ? null : this;
        }

        public void onClick(final View arg0) {
            // Only reached through an instance that setValue returned non-null, so value is set.
            this.value.onClickSettings(arg0);
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private InternetErrorActivity.Handlers value;

        public OnClickListenerImpl setValue(final InternetErrorActivity.Handlers value) {
            this.value = value;
            // Returns null for null handlers so retry gets no listener at all.
            return (value == null) ? null : this;
        }

        public void onClick(final View arg0) {
            // Forwards the click view unchanged to onClickRetry.
            this.value.onClickRetry(arg0);
        }
    }
}
