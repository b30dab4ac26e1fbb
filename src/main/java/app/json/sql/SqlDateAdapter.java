/*
 * A Gson adapter that writes java.sql.Date values as text in the form "MMM d, yyyy" and parses
 * that same form back. FACTORY creates a fresh adapter only for the exact java.sql.Date type. Each
 * adapter owns one SimpleDateFormat, which is not thread-safe, so read and write lock the instance
 * around every use. A JSON null maps to a Java null in both directions.
 */
package app.json.sql;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * Adapter for {@link java.sql.Date}. Although this class appears stateless, it is not.
 */
public final class SqlDateAdapter extends TypeAdapter < Date > {
    /**
     * Built with only a pattern, so it uses the JVM's default locale and time zone. The month name
     * therefore depends on the locale.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("MMM d, yyyy");

    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        public <T> TypeAdapter < T > create(Gson gson, TypeToken < T > typeToken) {
            Class < ? super T > rawType = typeToken.getRawType();
            // Only an exact match is handled. Any other type gets null, which lets Gson ask its
            // other factories.
            if (rawType == Date.class) {
                return (TypeAdapter < T >) new SqlDateAdapter();
            }

            return null;
        }
    };

    @Override public Date read(com.google.gson.stream.JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        String s = reader.nextString();
        try {
            synchronized (this) {
                // parse returns a java.util.Date, whose epoch milliseconds are wrapped in a
                // java.sql.Date.
                return new Date(dateFormat.parse(s).getTime());
            }
        } catch (ParseException e) {
            // The message includes the rejected text and the reader's JSON path, and the parse
            // error is kept as the cause.
            throw new JsonSyntaxException("Failed parsing '" + s + "' as SQL Date; at path " + reader.getPath(), e);
        }
    }

    @Override public void write(com.google.gson.stream.JsonWriter writer, Date value) throws IOException {
        if (value == null) {
            writer.nullValue();
            return;
        }

        String dateString;

        synchronized (this) {
            // Formatting happens under the same lock as parsing. The JSON write happens outside
            // the lock.
            dateString = dateFormat.format(value);
        }
        writer.value(dateString);
    }
}
