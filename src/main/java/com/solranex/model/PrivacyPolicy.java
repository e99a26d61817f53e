package com.solranex.model;

/**
 * The privacy policy page; body is HTML.
 */
public class PrivacyPolicy {
    private String title;
    private String body;

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }
}
