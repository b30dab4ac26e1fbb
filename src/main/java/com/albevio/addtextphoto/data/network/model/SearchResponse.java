package com.albevio.addtextphoto.data.network.model;

import java.util.List;

import q9.b_2;

/**
 * Holds one page of results plus the totals. The int fields default to 0 when no value is
 * assigned.
 */
public class SearchResponse {
    @b_2("total")
    int total;
    @b_2("total_pages")
    int total_pages;
    @b_2("results")
    List<UnsplashPhoto> results;

    public List<UnsplashPhoto> getResults() {
        return this.results;
    }

    public int getTotal() {
        return this.total;
    }

    public int getTotal_pages() {
        return this.total_pages;
    }

    public void setResults(List<UnsplashPhoto> photos) {
        this.results = photos;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setTotal_pages(int total_pages) {
        this.total_pages = total_pages;
    }
}
