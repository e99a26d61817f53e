package com.solranex.model;

/**
 * The terms of use page; body is HTML.
 */
public class TermsOfUse {
    private String title;
    private String body;

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }
}
