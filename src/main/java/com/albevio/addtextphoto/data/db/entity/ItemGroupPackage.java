/*
 * Pairs a date with a list of GroupItem objects, grouping the items under that date. The list is
 * stored and returned as given, without copying.
 */
package com.albevio.addtextphoto.data.db.entity;

import java.util.Date;
import java.util.List;

public class ItemGroupPackage {
    private Date date;
    private List<GroupItem> listItem;

    public ItemGroupPackage(Date date, List<GroupItem> listItem) {
        this.date = date;
        this.listItem = listItem;
    }

    public Date getDate() {
        return date;
    }

    public List<GroupItem> getListItem() {
        return listItem;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setListItem(List<GroupItem> listItem) {
        this.listItem = listItem;
    }
}
