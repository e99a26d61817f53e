package com.solranex.model;

/**
 * Answer to a new review: the review as stored and a message for the user.
 */
public class CreateReviewResult {
    private Review data;
    private String message;

    public Review getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
