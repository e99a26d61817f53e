package com.solranex.model;

import com.solranex.model.module.Listing;
import com.solranex.model.result.Paging;

import java.util.List;

/**
 * One page of listings; data may be null.
 */
public class ListingResult {
    private List<Listing> data;
    private Paging paging;

    public List<Listing> getData() {
        return data;
    }

    public Paging getPaging() {
        return paging;
    }
}
