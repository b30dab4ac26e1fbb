package com.albevio.addtextphoto.data.db.entity;

import java.io.Serializable;

/**
 * One quote of a GroupQuotes list (stored as JSON in its list column); passed between screens as
 * a Serializable extra.
 */
public class Quotes implements Serializable {
    private String sentence;
    private int type;
    private String font;

    public Quotes(String sentence) {
        this.sentence = sentence;
    }

    public String getSentence() {
        return sentence;
    }

    /** The quote's text, as a list row titles it. */
    public String getTitle() {
        return sentence;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getFont() {
        return font;
    }

    public void setFont(String font) {
        this.font = font;
    }
}
