package com.solranex.model;

import com.solranex.model.module.Module;
import com.solranex.model.result.Paging;
import com.solranex.model.result.filter.Filtering;
import com.solranex.model.result.sort.Sorting;

import java.util.List;

/**
 * One page of search results of mixed modules, with the filter and sort options that apply to
 * the search. Any of them may be null.
 */
public class SearchResult {
    private List<Module> data;
    private Paging paging;
    private Filtering filtering;
    private Sorting sorting;

    public List<Module> getData() {
        return data;
    }

    public Paging getPaging() {
        return paging;
    }

    public Filtering getFiltering() {
        return filtering;
    }

    public Sorting getSorting() {
        return sorting;
    }
}
