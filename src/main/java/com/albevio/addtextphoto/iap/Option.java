/*
 * Three options, each carrying a fixed integer that getOption returns.
 */
package com.albevio.addtextphoto.iap;

public enum Option {
    YEAR(0), MONTH(2), WEEK(1);

    private int option;

    Option(int i) {
        option = i;
    }

    public int getOption() {
        return option;
    }
}
