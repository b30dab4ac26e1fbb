package com.fenrofen.photosdk.features.filters;

public interface FilterListener {
    void onFilterSelected(String filterName);
}
