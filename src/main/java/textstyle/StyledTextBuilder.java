/*
 * Collects color spans over character ranges and applies them to a text. addSpan records a range,
 * and buildText wraps the text in a SpannableStringBuilder and sets every stored span in insertion
 * order.
 */
package textstyle;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;

import java.util.ArrayList;

public final class StyledTextBuilder {
    public final ArrayList<StyledSpan> spans = new ArrayList<>();

    public final SpannableStringBuilder buildText(String text) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        for (StyledSpan s : spans) {
            try {
                int maxLen = ssb.length();
                int start = s.start;
                // Only end is clamped to the text length: a span from 2 to 10 over "hello" becomes
                // 2 to 5. A start past the length or after end makes setSpan throw, and the empty
                // catch skips that span silently.
                int end = Math.min(s.end, maxLen);
                // With INCLUSIVE_EXCLUSIVE, text inserted at the span's start joins the span, but
                // text inserted at its end does not.
                ssb.setSpan(s.style, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            } catch (Exception ignored) { }
        }
        return ssb;
    }

    public final void addSpan(int start, int end, ForegroundColorSpan style) {
        spans.add(new StyledSpan(start, end, style));
    }

    /**
     * Declared as an inner, non-static class, so each StyledSpan keeps a reference to its builder.
     */
    public final class StyledSpan {
        public final CharacterStyle style;
        public final int start;
        public final int end;

        public StyledSpan(int start, int end, ForegroundColorSpan style) {
            this.style = style;
            this.start = start;
            this.end = end;
        }
    }
}
