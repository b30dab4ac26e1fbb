package app.data.dao;

import androidx.lifecycle.LiveData;

import com.albevio.addtextphoto.data.db.entity.PaletteItem;

import java.util.List;

public interface PaletteDao {

    /**
     * Rows are matched by id only, and other fields are ignored.
     */
    void delete(PaletteItem paletteItem);

    LiveData<List<PaletteItem>> observeAll();

    List<Long> insertAll(List<PaletteItem> paletteItems);
}
