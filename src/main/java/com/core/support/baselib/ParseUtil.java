package com.core.support.baselib;

/**
 * The parser factory the config code uses.
 */
public final class ParseUtil {
    private static Parser.Factory parserFactory;

    private ParseUtil() {
    }

    public static Parser.Factory getParserFactory() {
        if (parserFactory == null) {
            parserFactory = new GsonParserFactory();
        }
        return parserFactory;
    }
}
