/*
 * Declares a LiveData view of all GradientItem rows and a bulk insert returning Long values.
 */
package app.data.dao;

import com.albevio.addtextphoto.data.db.entity.GradientItem;

import java.util.List;

public interface GradientDao {
    androidx.lifecycle.LiveData<List<GradientItem>> observeAll();

    List<Long> insertAll(List<GradientItem> gradientItems);
}
