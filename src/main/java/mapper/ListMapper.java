package mapper;

import com.albevio.addtextphoto.data.db.entity.GroupItem;
import com.albevio.addtextphoto.data.db.entity.ItemGroupPackage;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import io.reactivex.functions.Function;

/**
 * Manage packages (PackageFragment): turns the downloaded packages grouped by download date
 * (ResponseParser kind 4) into one ItemGroupPackage per date, in the map's order. kind 4 is the
 * only kind.
 */
public final class ListMapper implements Function<Map<Date, List<GroupItem>>, List<ItemGroupPackage>> {
    public final int kind;

    public ListMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public List<ItemGroupPackage> apply(Map<Date, List<GroupItem>> byDate) {
        List<ItemGroupPackage> groups = new ArrayList<>();
        for (Map.Entry<Date, List<GroupItem>> entry : byDate.entrySet()) {
            groups.add(new ItemGroupPackage(entry.getKey(), entry.getValue()));
        }
        return groups;
    }
}
