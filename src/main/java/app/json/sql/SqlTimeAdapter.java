/*
 * A Gson adapter that writes java.sql.Time values as 12-hour clock text with an AM/PM marker, for
 * example "01:30:00 PM", and parses that form back. FACTORY returns a new adapter only when the
 * raw type is exactly Time. Each adapter owns a SimpleDateFormat, which is not thread-safe, so
 * each use is synchronized on the instance. A JSON null maps to Java null.
 */
package app.json.sql;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Adapter for {@link java.sql.Time}. Although this class appears stateless, it is not.
 */
public final class SqlTimeAdapter extends TypeAdapter<Time> {
  /**
   * The pattern has no date fields, so parsed values carry only a time of day. The default locale
   * decides the AM/PM text.
   */
  public final SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm:ss a");

  public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
    @Override @SuppressWarnings("unchecked") // we use a runtime check to make sure the 'T's equal
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
      // The cast is unchecked but guarded by the equality test, so the adapter's type always
      // matches the requested one.
      return typeToken.getRawType() == Time.class ? (TypeAdapter<T>) new SqlTimeAdapter() : null;
    }
  };

  @Override public Time read(com.google.gson.stream.JsonReader reader) throws IOException {
    if (reader.peek() == JsonToken.NULL) {
      reader.nextNull();
      return null;
    }
    String s = reader.nextString();
    try {
      synchronized (this) {
        Date parsedDate = timeFormat.parse(s);
        // The parsed time's epoch milliseconds are wrapped as Time. They are relative to the
        // formatter's default time zone.
        return new Time(parsedDate.getTime());
      }
    } catch (ParseException e) {
      // The failure message includes the rejected string and the JSON path, and the parse error is
      // kept as the cause.
      throw new JsonSyntaxException("Failed parsing '" + s + "' as SQL Time; at path "
          + reader.getPath(), e);
    }
  }

  @Override public void write(com.google.gson.stream.JsonWriter writer, Time value) throws IOException {
    if (value == null) {
      writer.nullValue();
      return;
    }
    String timeString;
    synchronized (this) {
      timeString = timeFormat.format(value);
    }
    writer.value(timeString);
  }
}
