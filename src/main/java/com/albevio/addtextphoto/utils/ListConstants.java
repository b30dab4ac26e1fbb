/*
 * Fixed lists of names. Arrays.asList returns fixed-size lists, so add or remove throws
 * UnsupportedOperationException.
 */
package com.albevio.addtextphoto.utils;

import java.util.Arrays;
import java.util.List;

public interface ListConstants {

    List<String> themeNames = Arrays.asList("Summer", "Time");
    List<String> eventNames = Arrays.asList("eventDefault", "eventSweet", "eventUnique");
}
