package com.solranex.model;

/**
 * A module the user can add to the favorites kept on the server.
 */
public interface Favoritable {

    /**
     * 0 when not a favorite; -1 while an add is pending.
     */
    long getFavoriteId();

    void setFavoriteId(long favoriteId);

    /**
     * True for any id other than 0, so a pending add (-1) already counts as favorite.
     */
    boolean isFavorite();

    /**
     * Module name sent to the server: "listing", "event", "article" or "classified".
     */
    String getModule();

    /**
     * Id of the module item itself.
     */
    long getItemId();
}
