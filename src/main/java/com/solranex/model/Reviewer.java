/*
 * Plain holder for a review author. Name and email have setters so a form can fill them; image has
 * only a getter, so it comes from server data.
 */
package com.solranex.model;

/**
 * Author of a review; image is an avatar URL.
 */
public class Reviewer {
    private String name;
    private String email;
    private String image;

    public Reviewer() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getImage() {
        return image;
    }
}
