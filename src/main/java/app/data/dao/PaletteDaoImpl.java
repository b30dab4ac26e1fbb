package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.d0_2;
import androidx.room.f0_2;

import com.albevio.addtextphoto.data.db.TextOnPhotoDatabase;
import com.albevio.addtextphoto.data.db.entity.PaletteItem;

import java.util.List;

public final class PaletteDaoImpl implements PaletteDao {

    public final RoomDatabase database;

    public final PaletteInsertIgnoreAdapter insertIgnoreAdapter;

    public final PaletteDeleteAdapter deleteAdapter;

    public PaletteDaoImpl(TextOnPhotoDatabase textOnPhotoDatabase) {
        this.database = textOnPhotoDatabase;
        // The replace adapter is built but not kept
        new PaletteInsertReplaceAdapter(textOnPhotoDatabase);
        this.insertIgnoreAdapter = new PaletteInsertIgnoreAdapter(textOnPhotoDatabase);
        this.deleteAdapter = new PaletteDeleteAdapter(textOnPhotoDatabase);
    }

    @Override // app.data.dao.PaletteDao
    public final void delete(PaletteItem paletteItem) {
        this.database.b();
        RoomDatabase roomDatabase = this.database;
        roomDatabase.c();
        try {
            this.deleteAdapter.f(paletteItem);
            this.database.o();
        } finally {
            this.database.k();
        }
    }

    @Override // app.data.dao.PaletteDao
    public final f0_2 observeAll() {
        return this.database.e.b(new String[]{"PaletteItem"}, new PaletteListCallable(this, d0_2.e(0, "SELECT * FROM PaletteItem ORDER BY id ASC")));
    }

    @Override // app.data.dao.PaletteDao
    public final List<Long> insertAll(List<PaletteItem> paletteItems) {
        this.database.b();
        RoomDatabase roomDatabase = this.database;
        roomDatabase.c();
        try {
            List<Long> ids = this.insertIgnoreAdapter.h(paletteItems);
            this.database.o();
            return ids;
        } finally {
            this.database.k();
        }
    }
}
