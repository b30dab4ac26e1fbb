/*
 * Declares GroupFontItem access: read all rows or one by eventId, batch insert returning row ids,
 * and update returning the number of rows changed.
 */
package app.data.dao;

import com.albevio.addtextphoto.data.db.entity.GroupFontItem;

import java.util.ArrayList;
import java.util.List;

public interface GroupFontDao {

    ArrayList getAll();

    GroupFontItem getByEventId(int eventId);

    List<Long> insertAll(List<GroupFontItem> groupFontItems);

    int update(GroupFontItem groupFontItem);
}
