package app.data.dao;

import androidx.room.f0_2;

import com.albevio.addtextphoto.data.db.entity.GroupQuotes;

import java.util.List;

public interface GroupQuotesDao {

    f0_2 observeAll();

    /**
     * The implementation skips items that conflict with a stored row.
     */
    List<Long> insertAll(List<GroupQuotes> groupQuotes);
}
