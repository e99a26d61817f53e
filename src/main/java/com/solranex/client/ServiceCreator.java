package com.solranex.client;

/**
 * Hands out the REST client of the directory server.
 */
public interface ServiceCreator {

    ApiService getService();
}
