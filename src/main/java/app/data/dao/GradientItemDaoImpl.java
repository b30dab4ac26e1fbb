package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.d0_2;
import androidx.room.f0_2;

import com.albevio.addtextphoto.data.db.TextOnPhotoDatabase;
import com.albevio.addtextphoto.data.db.entity.GradientItem;

import java.util.List;

public final class GradientItemDaoImpl implements GradientDao {

    public final RoomDatabase database;

    public final GradientItemInsertIgnoreAdapter insertIgnoreAdapter;

    public GradientItemDaoImpl(TextOnPhotoDatabase textOnPhotoDatabase) {
        this.database = textOnPhotoDatabase;
        // The replace adapter is built but not kept
        new GradientItemInsertReplaceAdapter(textOnPhotoDatabase);
        this.insertIgnoreAdapter = new GradientItemInsertIgnoreAdapter(textOnPhotoDatabase);
    }

    @Override // app.data.dao.GradientDao
    public final f0_2 observeAll() {
        return this.database.e.b(new String[]{"GradientItem"}, new GradientItemListCallable(this, d0_2.e(0, "SELECT * FROM GradientItem ORDER BY id DESC")));
    }

    @Override // app.data.dao.GradientDao
    public final List<Long> insertAll(List<GradientItem> gradientItems) {
        this.database.b();
        RoomDatabase roomDatabase = this.database;
        roomDatabase.c();
        try {
            List<Long> ids = this.insertIgnoreAdapter.h(gradientItems);
            this.database.o();
            return ids;
        } finally {
            this.database.k();
        }
    }
}
