package com.core.support.baselib;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * Turns response bodies into objects and back (GsonParserFactory is the one in use).
 */
public interface Parser {
    abstract class Factory {
        public abstract Object getObject(String bodyToString, Type type);

        public abstract String getString(Object object);

        public abstract HashMap<String, String> getStringMap(Object object);
    }
}
