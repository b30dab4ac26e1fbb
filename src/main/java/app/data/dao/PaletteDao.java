package app.data.dao;

import androidx.room.f0_2;

import com.albevio.addtextphoto.data.db.entity.PaletteItem;

import java.util.List;

public interface PaletteDao {

    /**
     * Rows are matched by id only, and other fields are ignored.
     */
    void delete(PaletteItem paletteItem);

    f0_2 observeAll();

    List<Long> insertAll(List<PaletteItem> paletteItems);
}
