package com.solranex.model;

import com.solranex.model.module.Classified;
import com.solranex.model.result.Paging;

import java.util.List;

/**
 * One page of classifieds; data may be null.
 */
public class ClassifiedResult {
    private List<Classified> data;
    private Paging paging;

    public List<Classified> getData() {
        return data;
    }

    public Paging getPaging() {
        return paging;
    }
}
