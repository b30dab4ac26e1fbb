package purchase;

import com.albevio.addtextphoto.data.db.entity.GroupItem;

/**
 * Clicks on a downloaded package in Manage packages (AdapterPackage, AdapterGroupPackage): open it,
 * or remove it. Also the name purchased.GroupItemListener stands for.
 */
public interface OnPackageClickListener {
    void onPackageClick(GroupItem item);

    void onRemoveClick(GroupItem item, int position);
}
