package com.core.support.baselib;

/**
 * Result of the ads-config fetch (ex.getV / ex.getE).
 */
public interface ls {
    void onSuccessMessage();

    void onErrorMessage();
}
