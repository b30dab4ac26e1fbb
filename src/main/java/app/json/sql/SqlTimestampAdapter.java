/*
 * Handles java.sql.Timestamp by delegating to whatever adapter the same Gson instance uses for
 * java.util.Date. Timestamps are therefore written and parsed in the same form as plain dates.
 * Reading wraps the parsed millisecond value in a Timestamp. Writing passes the Timestamp, a Date
 * subclass, straight through.
 */
package app.json.sql;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

/** Adapter for {@link java.sql.Timestamp}. */
public final class SqlTimestampAdapter extends TypeAdapter < Timestamp > {
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override public <T> TypeAdapter < T > create(Gson gson, TypeToken < T > typeToken) {
            Class < ? super T > rawType = typeToken.getRawType();
            if (rawType == Timestamp.class) {
                // The Date adapter is looked up once, when the factory runs. Later changes to the
                // Gson configuration do not affect this adapter.
                TypeAdapter<Date> dateTypeAdapter = gson.getAdapter(TypeToken.get (Date.class));
                return (TypeAdapter < T >) new SqlTimestampAdapter(dateTypeAdapter);
            }

            return null;
        }
    };

    public final TypeAdapter < Date > dateAdapter;

    public SqlTimestampAdapter(TypeAdapter < Date > dateAdapter) {
        this.dateAdapter = dateAdapter;
    }

    @Override public Timestamp read(com.google.gson.stream.JsonReader in) throws IOException {
        Date date = dateAdapter.read(in);
        // A null result from the delegate stays null. Precision is limited to what the Date
        // adapter parses.
        return date != null ? new Timestamp(date.getTime()) : null;
    }

    @Override public void write(com.google.gson.stream.JsonWriter out, Timestamp value) throws IOException {
        // No conversion is needed because Timestamp extends Date. Only what the Date adapter
        // formats is written, and the nanos field is not written separately.
        dateAdapter.write(out, value);
    }
}
