package com.solranex.model.conf;

/**
 * Content settings. reviews is null when reviews are off; distanceUnity is "km" or, for any other
 * non-empty value, miles; currency is put before prices.
 */
public class Content {
    private ConfReview reviews;
    private String distanceUnity;
    private String currency;

    public ConfReview getReviews() {
        return reviews;
    }

    public String getDistanceUnity() {
        return distanceUnity;
    }

    public String getCurrency() {
        return currency;
    }
}
