/*
 * Binds a favorites-list card to an Event and a Boolean selection flag. The constructor maps six
 * views. setChecked and setEvent store their value, set bit 0x1 or 0x2 in mDirtyFlags and request
 * a rebind, while invalidateAll sets 0x4. executeBindings snapshots and clears the bits under the
 * lock, then refreshes the overlay for 0x1 or 0x4, the title, date and image for 0x2 or 0x4, and
 * the fixed type label for 0x4 only. The date is formatted by passing the whole event to
 * Bindings.eventDisplayDate.
 */
package com.solranex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solranex.Bindings;
import com.solranex.R;
import com.solranex.model.module.Event;

public class FavoriteEventItemViewBinding extends ViewDataBinding {
    /**
     * There are no included layouts and no id-only views, so mapBindings receives null for both of
     * these.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.support.v7.widget.CardView cardview;
    public final android.widget.TextView date;
    public final android.support.v7.widget.AppCompatTextView favoriteType;
    private final android.widget.ImageView imageView;
    private final android.view.View checkedView;
    public final android.widget.TextView title;
    // variables
    private Boolean mChecked;
    private Event mEvent;

    public FavoriteEventItemViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Collects the six tagged views by binding index, and each cast below must match the view
        // type at its index or it throws ClassCastException.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.cardview = (android.support.v7.widget.CardView) bindings[0];
        this.cardview.setTag(null);
        this.date = (android.widget.TextView) bindings[2];
        this.date.setTag(null);
        this.favoriteType = (android.support.v7.widget.AppCompatTextView) bindings[3];
        this.favoriteType.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[4];
        this.imageView.setTag(null);
        this.checkedView = (android.view.View) bindings[5];
        this.checkedView.setTag(null);
        this.title = (android.widget.TextView) bindings[1];
        // Each mapped view has its tag cleared, and the root then gets this binding through
        // setRootTag.
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This assigns 0x4, which lies in both the 0x5 and 0x6 masks, so a single invalidation
            // refreshes every view group.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Returns true until executeBindings clears the bits that setters or invalidateAll have set.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a generic variable by id to the typed setter and returns false for any other id. A
     * value of the wrong type throws ClassCastException, while null is passed through.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // binding variable ids: 8 = checked, 13 = event
        if (8 == variableId) {
            setChecked((Boolean) variable);
        } else if (13 == variableId) {
            setEvent((Event) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setChecked(Boolean checked) {
        // The value is stored before the bit is set, so the scheduled pass reads the new value.
        this.mChecked = checked;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    public Boolean getChecked() {
        return mChecked;
    }

    public void setEvent(Event event) {
        // A null event is accepted and produces a null title and a null image URL.
        this.mEvent = event;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    public Event getEvent() {
        return mEvent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor is given zero observed fields, so there is no field change to
        // handle and this returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under one lock, so a setter that runs during this pass
        // requests another pass rather than being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int checkedViewVISIBILITYViewGONEViewVISIBLE = 0;
        java.lang.String eventImageUrl = null;
        java.lang.Boolean checked = mChecked;
        com.solranex.model.module.Event event = mEvent;
        boolean checkedBoolean = false;
        java.lang.String eventTitle = null;

        // Runs for the checked bit or a full invalidation; a null or FALSE checked value leaves
        // checkedBoolean false, which yields View.GONE.
        if ((dirtyFlags & 0x5L) != 0) {

            if (checked != null) {
                // read checked.booleanValue()
                checkedBoolean = checked;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (checkedBoolean) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

                // read checked.booleanValue() ? View.VISIBLE : View.GONE
                checkedViewVISIBILITYViewGONEViewVISIBLE = ((checkedBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // If the event is null, eventImageUrl and eventTitle keep their null defaults.
                if (event != null) {
                    // read event.imageUrl
                    eventImageUrl = event.getImageUrl();
                    // read event.title
                    eventTitle = event.getTitle();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The event itself, possibly null, goes to Bindings.eventDisplayDate, so that method
            // alone decides what the date view shows.
            Bindings.eventDisplayDate(this.date, event);
            // The image view's visibility is never changed here. Bindings.imageUrl gets whatever
            // URL was read, plus the placeholder and broken-image drawables and a null progress
            // bar.
            Bindings.imageUrl(this.imageView, eventImageUrl, getDrawableFromResource(this.imageView, R.drawable.image_holder), getDrawableFromResource(this.imageView, R.drawable.image_broken), (android.widget.ProgressBar) null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, eventTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The label text and colour are fixed resources, so this runs only on bit 0x4, which
            // invalidateAll sets, and not on setter calls.
            Bindings.favoriteType(this.favoriteType, this.favoriteType.getResources().getString(R.string.event), getColorFromResource(this.favoriteType, R.color.event));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Example: setEvent alone sets 0x2, which fails this 0x5 test, so the overlay keeps
            // its last visibility while the title, date and image are rebound.
            this.checkedView.setVisibility(checkedViewVISIBILITYViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static FavoriteEventItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component from DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FavoriteEventItemViewBinding inflate(@NonNull LayoutInflater inflater, DataBindingComponent component) {
        // Inflates with no parent, so the root's XML layout parameters are not resolved against
        // any parent, and then checks the tag through bind().
        return bind(inflater.inflate(R.layout.favorite_event_item_view, null, false), component);
    }

    @NonNull
    public static FavoriteEventItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FavoriteEventItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
        // DataBindingUtil inflates and finds the binding itself, and the cast assumes this layout
        // maps to this class.
        return (FavoriteEventItemViewBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.favorite_event_item_view, root, attachToRoot, component);
    }

    @NonNull
    public static FavoriteEventItemViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FavoriteEventItemViewBinding bind(@NonNull View view, DataBindingComponent component) {
        // Any root without this layout's tag throws, and calling equals on the literal also covers
        // a null tag.
        if (!"layout/favorite_event_item_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FavoriteEventItemViewBinding(component, view);
    }
}
