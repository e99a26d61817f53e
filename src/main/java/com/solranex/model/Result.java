package com.solranex.model;

/**
 * Envelope of most responses: the payload sits under "data".
 */
public class Result<T> {
    private T data;

    public T getData() {
        return data;
    }
}
