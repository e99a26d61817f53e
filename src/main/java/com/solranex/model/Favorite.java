package com.solranex.model;

/**
 * A favorite just added on the server.
 */
public class Favorite {
    private long id;

    public long getId() {
        return id;
    }
}
