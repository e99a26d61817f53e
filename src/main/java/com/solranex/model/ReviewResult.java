package com.solranex.model;

import com.solranex.model.result.Paging;

import java.util.List;

/**
 * One page of reviews; data may be null.
 */
public class ReviewResult {
    private List<Review> data;
    private Paging paging;

    public List<Review> getData() {
        return data;
    }

    public Paging getPaging() {
        return paging;
    }
}
