/*
 * Tracks a one-based page number for paged loading.
 */
package com.bradelor.commen.bean;

public class PageInfo {
    public int page = 1;


    public void nextPage() {
        page++;
    }

    /**
     * Jumps past the last page, so a totalPage of 5 sets page to 6.
     */
    public void nextPage(int totalPage) {
        page = totalPage + 1;
    }

    public void reset() {
        page = 1;
    }

    public boolean isFirstPage() {
        return page == 1;
    }
}
