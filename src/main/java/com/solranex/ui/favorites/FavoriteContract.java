/*
 * Declares the favorites contract: loading a user's favorites fills setData, and deleting a batch
 * of ids reports through separate loading, error and success callbacks.
 */
package com.solranex.ui.favorites;

import android.support.annotation.NonNull;

import com.solranex.model.module.Module;

import java.util.ArrayList;

public interface FavoriteContract {

    interface View {
        void setData(ArrayList<Module> data);

        void showIntermittentProgress(boolean active);

        void showError();

        void showFavoritesDeletionLoading();

        void showFavoritesDeletionError();

        void onFavoritesDeletionSuccess();
    }

    interface UserActionListener {
        void loadFavorites(long userId);

        void refresh(long userId);

        /**
         * Ids are passed as a Long array, so one call removes the whole batch.
         */
        void deleteFavorites(long userId, @NonNull Long[] ids);
    }
}
