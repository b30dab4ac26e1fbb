package parsing;

import com.androidnetworking.error.ANError;

/**
 * Stands in for Fast Android Networking's ANResponse (library served by no registry): a parsed
 * value or the error that stopped parsing.
 */
public final class ParseResult {
    public final Object value;
    public final ANError error;

    public ParseResult(Object value, ANError error) {
        this.value = value;
        this.error = error;
    }
}
