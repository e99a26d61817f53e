/*
 * Holds the lists that each section of the home screen shows: slider items, listings, deals,
 * events, articles and classifieds. It has no setters and no logic. Each getter returns the stored
 * list itself rather than a copy, so callers share it.
 */
package com.solranex.model;

import com.solranex.model.module.Article;
import com.solranex.model.module.Classified;
import com.solranex.model.module.Deal;
import com.solranex.model.module.Event;
import com.solranex.model.module.Listing;

import java.util.ArrayList;

/**
 * Content of the home screen. Every list may be null.
 */
public class Home {
    private ArrayList<SliderItem> sliders;
    private ArrayList<Listing> listings;
    private ArrayList<Deal> deals;
    private ArrayList<Event> events;
    private ArrayList<Article> articles;
    private ArrayList<Classified> classifieds;

    public ArrayList<SliderItem> getSliders() {
        return sliders;
    }

    public ArrayList<Listing> getListings() {
        return listings;
    }

    public ArrayList<Deal> getDeals() {
        return deals;
    }

    public ArrayList<Event> getEvents() {
        return events;
    }

    public ArrayList<Article> getArticles() {
        return articles;
    }

    public ArrayList<Classified> getClassifieds() {
        return classifieds;
    }
}
