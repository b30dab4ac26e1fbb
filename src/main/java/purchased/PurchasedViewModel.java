package purchased;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.albevio.addtextphoto.data.db.entity.GroupItem;

/**
 * State of the Manage packages screen, one activity-scoped instance shared by PackagePuchasedActivity
 * and its fragments (also the name purchase.PackageViewModel stands for): the title; hasItems, the
 * Edit button's visibility (a package list with items); items, the edit mode the Edit/Done button
 * toggles and the package list shows (remove buttons); the package opened in detail; whether the
 * screen was opened from the home screen rather than the shop.
 */
public final class PurchasedViewModel extends ViewModel {
    public final MutableLiveData<String> title = new MutableLiveData<>();
    public final MutableLiveData<Boolean> hasItems = new MutableLiveData<>();
    public final MutableLiveData<Boolean> items = new MutableLiveData<>();
    public final MutableLiveData<GroupItem> selectedItem = new MutableLiveData<>();
    public boolean fromMain = true;
}
