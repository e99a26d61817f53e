/*
 * Binds a navigation header layout to three inputs: a user profile, a click-handler object and an
 * about record. Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind.
 * The rebind runs executeBindings, which snapshots and clears those bits and then updates only the
 * views that depend on the changed inputs. The header shows an avatar, a display name and an email
 * when a profile is set. Without a profile it shows fallback strings and an image driven by the
 * about cover. The static inflate and bind methods create the binding from the nav_header_main
 * layout or from an already-inflated view.
 */
package com.solranex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solranex.Bindings;
import com.solranex.Handlers;
import com.solranex.R;
import com.solranex.model.About;
import com.solranex.model.UserProfile;
import com.solranex.ui.widget.CircleImageView;

public class NavHeaderMainBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout accountInfo;
    @NonNull
    public final CircleImageView imageView;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    public final TextView textView;
    /**
     * Bit 0x1 is the profile, 0x2 the handlers, 0x4 the about record and 0x8 a full rebind; reads
     * and writes happen under synchronized(this).
     */
    private long mDirtyFlags;
    @Nullable
    private UserProfile mProfile;
    @Nullable
    private Handlers mHandlers;
    /**
     * Created lazily on the first rebind that has handlers, then reused and re-pointed at the
     * current handlers on later rebinds.
     */
    @Nullable
    private OnClickListenerImpl mHandlersOnClickLoginAndroidViewViewOnClickListener;
    @Nullable
    private com.solranex.model.About mAbout;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public NavHeaderMainBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // -1 sets every bit for a moment; invalidateAll at the end of the constructor replaces it
        // with 8.
        this.mDirtyFlags = -1;
        // sViewsWithIds is null, so all six views are found through their binding tags, which are
        // cleared right after each cast.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.accountInfo = (LinearLayout) bindings[3];
        this.accountInfo.setTag((Object) null);
        this.imageView = (CircleImageView) bindings[1];
        this.imageView.setTag((Object) null);
        (this.mboundView0 = (LinearLayout) bindings[0]).setTag((Object) null);
        (this.mboundView2 = (ImageView) bindings[2]).setTag((Object) null);
        (this.mboundView4 = (TextView) bindings[4]).setTag((Object) null);
        this.textView = (TextView) bindings[5];
        this.textView.setTag((Object) null);
        this.setRootTag(root);
        // Forces the first executeBindings, so every view is filled even before any setter is
        // called.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 8 is the full-rebind bit, and every mask in executeBindings (0xB, 0x9, 0xC) contains
            // it, so all views refresh.
            this.mDirtyFlags = 8;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from any setter or invalidateAll until executeBindings zeroes the flags.
            return this.mDirtyFlags != 0;
        }
    }

    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Any other id leaves every field untouched and returns false, so the caller knows this
        // layout has no such variable.
        switch (variableId) {
            case 35: {
                this.setProfile((UserProfile) variable);
                break;
            }
            case 17: {
                this.setHandlers((Handlers) variable);
                break;
            }
            case 1: {
                this.setAbout((About) variable);
                break;
            }
            default: {
                variableSet = false;
                break;
            }
        }
        return variableSet;
    }

    public void setProfile(@Nullable final UserProfile Profile) {
        this.mProfile = Profile;
        synchronized (this) {
            // 0x1 falls inside the 0xB and 0x9 masks but not 0xC, so a new profile rebinds the
            // click row, avatar, name and email but not the cover image.
            this.mDirtyFlags |= 0x1;
        }
        this.notifyPropertyChanged(35);
        // requestRebind schedules executeBindings, so several setters called in a row are combined
        // into one pass.
        super.requestRebind();
    }

    @Nullable
    public UserProfile getProfile() {
        return this.mProfile;
    }

    public void setHandlers(@Nullable final Handlers Handlers) {
        this.mHandlers = Handlers;
        synchronized (this) {
            // 0x2 is only in the 0xB mask, so new handlers update just the accountInfo click
            // listener.
            this.mDirtyFlags |= 0x2;
        }
        this.notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Nullable
    public Handlers getHandlers() {
        return this.mHandlers;
    }

    public void setAbout(@Nullable final About About) {
        this.mAbout = About;
        synchronized (this) {
            // 0x4 is only in the 0xC mask, so a new about record redraws only the mboundView2
            // image.
            this.mDirtyFlags |= 0x4;
        }
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public About getAbout() {
        return this.mAbout;
    }

    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // The super call registers zero observable fields, so nothing arrives here and no field
        // change triggers a rebind.
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock: a setter that runs during this pass sets fresh
            // bits for the next pass instead of having them wiped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String aboutCover = null;
        boolean aboutCoverJavaLangObjectNull = false;
        boolean profileNotNull = false;
        String profileDisplayName = null;
        View.OnClickListener handlersOnClickLoginAndroidViewViewOnClickListener = null;
        boolean aboutJavaLangObjectNull = false;
        boolean profileImageNotNull = false;
        String profileEmail = null;
        String profileImageUrl = null;
        String profileImageString = null;
        String aboutCoverUrl = null;
        String profileEmailText = null;
        int profileJavaLangObjectNullVisibility0Visibility4 = 0;
        String profileImage = null;
        String profileDisplayNameText = null;
        int profileJavaLangObjectNullVisibility4Visibility0 = 0;
        final UserProfile profile = this.mProfile;
        final Handlers handlers = this.mHandlers;
        final About about = this.mAbout;
        boolean profileJavaLangObjectNull = false;
        // 0xB covers profile, handlers and full rebind, the inputs that feed the click listener
        // and the clickable flag.
        if ((dirtyFlags & 0xBL) != 0x0L) {
            if ((dirtyFlags & 0x9L) != 0x0L) {
                profileNotNull = (profile != null);
                if ((dirtyFlags & 0x9L) != 0x0L) {
                    if (profileNotNull) {
                        // These high bits exist only in the local copy; 0x2000 and 0x200 later
                        // gate reading the display name and email to the case where a profile
                        // exists.
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x4000L;
                    }
                }
                if (profile != null) {
                    profileImage = profile.getImage();
                }
                // 0 and 4 are View.VISIBLE and View.INVISIBLE: with a profile the avatar shows and
                // mboundView2 is hidden; without one it is the reverse.
                profileJavaLangObjectNullVisibility0Visibility4 = (profileNotNull ? 0 : 4);
                profileJavaLangObjectNullVisibility4Visibility0 = (profileNotNull ? 4 : 0);
                final boolean hasImage = profileImage != null;
                if ((dirtyFlags & 0x9L) != 0x0L) {
                    if (hasImage) {
                        // 0x20 later allows profileImage.toString(), so toString is only called on
                        // a non-null image.
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }
                if (hasImage) {
                    profileImageNotNull = true;
                }
            }
            // Recomputed whenever handlers change too, because it is passed as the clickable flag
            // alongside the listener.
            profileJavaLangObjectNull = (profile == null);
            if (handlers != null) {
                if (this.mHandlersOnClickLoginAndroidViewViewOnClickListener == null) {
                    this.mHandlersOnClickLoginAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // When handlers is null this line is skipped and the listener stays null, which
                // clears any previous click handling on accountInfo.
                handlersOnClickLoginAndroidViewViewOnClickListener = this.mHandlersOnClickLoginAndroidViewViewOnClickListener.setValue(handlers);
            }
        }
        if ((dirtyFlags & 0xCL) != 0x0L) {
            if (about != null) {
                aboutCover = about.getCover();
            }
            // Despite its name, this is true when the cover is non-null; it selects local bit 0x80
            // or 0x40.
            aboutJavaLangObjectNull = (aboutCover != null);
            if ((dirtyFlags & 0xCL) != 0x0L) {
                if (aboutJavaLangObjectNull) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if (aboutJavaLangObjectNull) {
                aboutCoverJavaLangObjectNull = true;
            }
        }
        // Example: setProfile(p) with p non-null gives dirty 0x1, which becomes
        // 0x1|0x800|0x2000|0x200|0x8000 above, so both the name and the email are read here.
        if ((dirtyFlags & 0x2000L) != 0x0L && profile != null) {
            profileDisplayName = profile.getDisplayName();
        }
        if ((dirtyFlags & 0x200L) != 0x0L && profile != null) {
            profileEmail = profile.getEmail();
        }
        if ((dirtyFlags & 0x20L) != 0x0L && profileImage != null) {
            profileImageString = profileImage.toString();
        }
        if ((dirtyFlags & 0xCL) != 0x0L) {
            if (aboutCoverJavaLangObjectNull) {
                aboutCoverUrl = aboutCover;
            }
        }
        if ((dirtyFlags & 0x9L) != 0x0L) {
            if (profileImageNotNull) {
                // profileImageUrl stays null when there is no profile or the profile has no image,
                // and that null is passed to the avatar loader.
                profileImageUrl = profileImageString;
            }
            if (profileNotNull) {
                profileEmailText = profileEmail;
            } else {
                // With no profile, the email line shows the sign_in_tip string and the name line
                // shows hello_visitor, both from resources.
                profileEmailText = this.textView.getResources().getString(R.string.sign_in_tip);
            }
            if (profileNotNull) {
                profileDisplayNameText = profileDisplayName;
            } else {
                profileDisplayNameText = this.mboundView4.getResources().getString(R.string.hello_visitor);
            }
        }
        if ((dirtyFlags & 0xBL) != 0x0L) {
            // Passes profile == null as the clickable argument, so the account row is clickable
            // only while no profile is loaded.
            ViewBindingAdapter.setOnClick(this.accountInfo, handlersOnClickLoginAndroidViewViewOnClickListener, profileJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x9L) != 0x0L) {
            this.imageView.setVisibility(profileJavaLangObjectNullVisibility0Visibility4);
            // No placeholder, error drawable or progress bar is given, only the URL.
            Bindings.imageUrl(this.imageView, profileImageUrl, (Drawable) null, (Drawable) null, (ProgressBar) null);
            this.mboundView2.setVisibility(profileJavaLangObjectNullVisibility4Visibility0);
            TextViewBindingAdapter.setText(this.mboundView4, (CharSequence) profileDisplayNameText);
            TextViewBindingAdapter.setText(this.textView, (CharSequence) profileEmailText);
        }
        if ((dirtyFlags & 0xCL) != 0x0L) {
            // Runs only for about or full rebinds, so changing the profile alone never reloads the
            // cover.
            Bindings.imageUrl(this.mboundView2, aboutCoverUrl, (Drawable) null, (Drawable) null, (ProgressBar) null);
        }
    }

    @NonNull
    public static NavHeaderMainBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NavHeaderMainBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which can attach the view to root; it is cast because
        // the layout resource is expected to map to this class.
        return (NavHeaderMainBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.nav_header_main, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static NavHeaderMainBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NavHeaderMainBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through the same tag check in bind.
        return bind(inflater.inflate(R.layout.nav_header_main, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static NavHeaderMainBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NavHeaderMainBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag; any other view, including one with no
        // tag, throws.
        if ("layout/nav_header_main_0".equals(view.getTag())) {
            return new NavHeaderMainBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private Handlers value;

        public OnClickListenerImpl setValue(final Handlers value) {
            this.value = value;
            // Returns null for null handlers so the caller installs no listener rather than one
            // that would call a null target.
            return (value == null) ? null : this;
        }

        public void onClick(final View arg0) {
            // Only reached through an instance returned non-null by setValue, so value is set when
            // this runs.
            this.value.onClickLogin(arg0);
        }
    }
}
