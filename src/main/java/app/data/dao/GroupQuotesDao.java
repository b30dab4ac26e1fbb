/*
 * Declares GroupQuotes access: a LiveData of all rows and a batch insert that returns row ids.
 */
package app.data.dao;

import androidx.lifecycle.LiveData;

import com.albevio.addtextphoto.data.db.entity.GroupQuotes;

import java.util.List;

public interface GroupQuotesDao {

    LiveData<List<GroupQuotes>> observeAll();

    List<Long> insertAll(List<GroupQuotes> groupQuotes);
}
