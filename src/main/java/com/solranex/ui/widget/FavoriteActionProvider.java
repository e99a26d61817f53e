/*
 * A toolbar action that shows a favorite toggle button for a Favoritable item and changes it
 * through the API, updating the item before the server answers. onCreateActionView inflates the
 * button, which stays hidden until a setup overload supplies an item. A click deletes or adds
 * depending on isFavorite. Both paths change the item's favorite id and icon before the request,
 * disable the button while it runs, and put back the earlier state if it fails. With no signed-in
 * user, adding opens LoginActivity for a result. The host must forward onActivityResult so the add
 * is retried after login.
 */
package com.solranex.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.graphics.drawable.AnimatedVectorDrawableCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.view.ActionProvider;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageButton;
import android.view.LayoutInflater;
import android.view.View;

import com.solranex.R;
import com.solranex.client.ApiService;
import com.solranex.client.ServiceCreatorImpl;
import com.solranex.model.Favoritable;
import com.solranex.model.Favorite;
import com.solranex.model.Result;
import com.solranex.model.UserProfile;
import com.solranex.ui.account.LoginActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FavoriteActionProvider extends ActionProvider {
    /**
     * onActivityResult reacts only to this request code together with RESULT_OK.
     */
    private static final int RC_USER = 201;
    private AnimatedVectorDrawableCompat mFavoritingOn;
    private ApiService mApi = new ServiceCreatorImpl().getService();
    private AppCompatActivity mActivity;
    private Fragment mFragment;
    private Drawable mFavoriteOn, mFavoriteOff;
    private AppCompatImageButton mButton;
    private Favoritable mFavoritable;
    private View providerView;

    public FavoriteActionProvider(Context context) {
        super(context);

        mFavoriteOn = ContextCompat.getDrawable(context, R.drawable.ic_favorite_checked);
        mFavoriteOff = ContextCompat.getDrawable(context, R.drawable.ic_favorite_unchecked);
        mFavoritingOn = AnimatedVectorDrawableCompat.create(context, R.drawable.favoriting);
    }

    @Override
    public View onCreateActionView() {
        providerView = LayoutInflater.from(getContext())
                .inflate(R.layout.favorite_widget, null);
        providerView.setVisibility(View.GONE);
        mButton = providerView.findViewById(R.id.button);
        // The unfavorited icon becomes the layout's own button drawable, replacing the one loaded
        // in the constructor.
        mFavoriteOff = mButton.getDrawable();
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mFavoritable != null) {
                    if (mFavoritable.isFavorite()) {
                        delFavorite();
                    } else {
                        addFavorite();
                    }
                }
            }
        });

        setViewVisibility();
        // Runs after mFavoriteOff was reassigned above, so the layout's drawable is the one tinted
        // white.
        setTint(Color.WHITE);
        updateFavoriteIcon(false);
        return providerView;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == RC_USER && resultCode == Activity.RESULT_OK) {
            UserProfile account = UserProfile.getCurrent(getContext());
            // The add is retried only if a profile now exists. A cancelled login returns another
            // result code, and nothing happens.
            if (account != null) {
                addFavorite();
            }
        }
    }

    /**
     * When login is needed, addFavorite checks mFragment before mActivity, so a fragment given
     * here takes priority.
     */
    public void setup(Fragment fragment, Favoritable favoritable) {
        mFragment = fragment;
        setFavorite(favoritable);
    }

    private void setFavorite(Favoritable favoritable) {
        mFavoritable = favoritable;
        updateFavoriteIcon(false);
        setViewVisibility();
    }

    private void setViewVisibility() {
        if (providerView != null) {
            // A null item hides the button, so it cannot be clicked with nothing to favorite.
            providerView.setVisibility(mFavoritable != null ? View.VISIBLE : View.GONE);
        }
    }

    public void setup(AppCompatActivity activity, Favoritable favoritable) {
        mActivity = activity;
        setFavorite(favoritable);
    }

    /**
     * addingToFavorite plays the animated drawable instead of setting the static "on" icon. It has
     * an effect only when isFavorite is already true.
     */
    private void updateFavoriteIcon(boolean addingToFavorite) {
        if (mButton != null && mFavoritable != null) {
            if (mFavoritable.isFavorite()) {
                if (addingToFavorite) {
                    mButton.setImageDrawable(mFavoritingOn);
                    mFavoritingOn.start();
                } else {
                    mButton.setImageDrawable(mFavoriteOn);
                }
            } else {
                mButton.setImageDrawable(mFavoriteOff);
            }
        }
    }

    private void delFavorite() {
        UserProfile account = UserProfile.getCurrent(getContext());
        if (account != null) {
            // The old id is saved so a failed request can restore it. It is cleared to 0 and the
            // icon refreshed before the request, so the change shows at once.
            final long favId = mFavoritable.getFavoriteId();
            mFavoritable.setFavoriteId(0);
            updateFavoriteIcon(false);
            mButton.setEnabled(false);
            long accId = account.getId();
            mApi.delFavorite(accId, favId).enqueue(new Callback<Object>() {
                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {
                    // Any non-2xx status restores the saved id and icon. The button is enabled
                    // again whatever the outcome.
                    if (!response.isSuccessful()) {
                        mFavoritable.setFavoriteId(favId);
                        updateFavoriteIcon(false);
                    }
                    mButton.setEnabled(true);
                }

                @Override
                public void onFailure(Call<Object> call, Throwable t) {
                    mFavoritable.setFavoriteId(favId);
                    updateFavoriteIcon(false);
                    mButton.setEnabled(true);
                }
            });
        }
    }

    private void addFavorite() {
        UserProfile account = UserProfile.getCurrent(getContext());
        if (account != null) {
            // -1 is written before the request and the icon refreshed with the animation. Success
            // replaces it with the id from the response body, and failure resets it to 0.
            mFavoritable.setFavoriteId(-1L);
            updateFavoriteIcon(true);
            final long accountId = account.getId();
            String module = mFavoritable.getModule();
            long itemId = mFavoritable.getItemId();
            mButton.setEnabled(false);
            mApi.addFavorite(accountId, module, itemId).enqueue(new Callback<Result<Favorite>>() {
                @Override
                public void onResponse(Call<Result<Favorite>> call, Response<Result<Favorite>> response) {
                    if (response.isSuccessful()) {
                        // This server id is what a later delFavorite sends for removal.
                        mFavoritable.setFavoriteId(response.body().getData().getId());
                    } else {
                        mFavoritable.setFavoriteId(0);
                        updateFavoriteIcon(false);
                    }
                    mButton.setEnabled(true);
                }

                @Override
                public void onFailure(Call<Result<Favorite>> call, Throwable t) {
                    mFavoritable.setFavoriteId(0);
                    updateFavoriteIcon(false);
                    mButton.setEnabled(true);
                }
            });
        } else {
            // Not signed in, so login is opened for a result. If neither setup overload was
            // called, nothing is launched.
            Intent intent = new Intent(getContext(), LoginActivity.class);
            if (mFragment != null) {
                mFragment.startActivityForResult(intent, RC_USER);
            } else if (mActivity != null) {
                mActivity.startActivityForResult(intent, RC_USER);
            }
        }
    }

    public void setTint(@ColorInt int color) {
        // Wrapping and mutating lets this provider tint its own drawable state without changing
        // shared resources. The wrapped drawables replace the fields, so later icon updates show
        // the tinted versions.
        Drawable favoriteUnchecked = DrawableCompat.wrap(mFavoriteOff).mutate();
        Drawable favoriteChecked = DrawableCompat.wrap(mFavoriteOn).mutate();
        mFavoriteOff = favoriteUnchecked;
        mFavoriteOn = favoriteChecked;

        DrawableCompat.setTint(favoriteUnchecked, color);
        DrawableCompat.setTint(favoriteChecked, color);
        mFavoritingOn.setTint(color);
    }
}
