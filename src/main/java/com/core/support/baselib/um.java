package com.core.support.baselib;

/**
 * The ads config the app keeps (sh.getUapps / storeU): its version and the fields the ad code reads.
 */
public class um extends UappInfo {
}
