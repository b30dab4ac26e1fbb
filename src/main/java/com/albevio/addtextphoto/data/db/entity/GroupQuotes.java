/*
 * Groups a list of Quotes under an event name and id, with a style type and a font. It is
 * Serializable with public fields, so callers can read or set the fields directly as well as
 * through the few accessors. Both constructors leave type and font at 0 and null.
 */
package com.albevio.addtextphoto.data.db.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class GroupQuotes implements Serializable {
    public String eventName;
    public int eventId;
    public ArrayList<Quotes> list;
    // Style of the group's quotes; not a column of the GroupQuotes table.
    public int type;
    /**
     * Null unless assigned directly; no setter or constructor fills it.
     */
    public String font;

    /**
     * Sets only id, name and list; type stays 0 and font stays null.
     */
    public GroupQuotes(int eventId, String eventName, ArrayList<Quotes> list) {
        this.eventName = eventName;
        this.eventId = eventId;
        this.list = list;
    }

    /**
     * Leaves every field at its default, for code that fills the public fields directly.
     */
    public GroupQuotes() {
    }

    public String getEventName() {
        return eventName;
    }

    public ArrayList<Quotes> getList() {
        return list;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setList(ArrayList<Quotes> list) {
        this.list = list;
    }

    public int getType() {
        return type;
    }

    public String getFont() {
        return font;
    }
}
