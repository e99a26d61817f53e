package com.solranex.model;

import com.solranex.model.module.Module;

import java.util.Date;

/**
 * A review, read from the server or filled in by the review form. The module it is about is
 * polymorphic (Gson picks its class from its "type").
 */
public class Review {
    private long id;
    private String title;
    private String text;
    private float rating;
    private String location;
    private Reviewer reviewer;
    private Module module;
    private String response;
    private Date added;
    private boolean approved;

    /**
     * The form writes the reviewer's name and email straight into getReviewer(), so a new review
     * starts with an empty reviewer.
     */
    public Review() {
        reviewer = new Reviewer();
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    /**
     * Where the reviewer is from.
     */
    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public Reviewer getReviewer() {
        return reviewer;
    }

    public Module getModule() {
        return module;
    }

    public void setModule(Module module) {
        this.module = module;
    }

    /**
     * The owner's reply, if any.
     */
    public String getResponse() {
        return response;
    }

    public Date getAdded() {
        return added;
    }

    public boolean isApproved() {
        return approved;
    }
}
