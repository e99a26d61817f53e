package com.solranex.model.result;

/**
 * Position in a paged list: page is the current page, pages the count; more exist while
 * page < pages.
 */
public class Paging {
    private int page;
    private int pages;

    public int getPage() {
        return page;
    }

    public int getPages() {
        return pages;
    }
}
