/*
 * Gson-mapped page of search results. total and total_pages are primitive ints, so they read 0
 * when their keys are absent. results stays null if the payload has no results key; otherwise each
 * entry is parsed as an UnsplashPhoto.
 */
package com.albevio.addtextphoto.data.network.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class SearchResponse {
    @SerializedName("total")
    int total;
    @SerializedName("total_pages")
    int total_pages;
    @SerializedName("results")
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
