package com.weldadex.utils;

/**
 * Lets an adapter's retry row ask its screen to load the failed page again.
 */
public interface PaginationAdapterCallback {

    void retryPageLoad();
}
