/*
 * View model holding the application and a mutable loading flag; the flag starts unset, so
 * getValue() returns null until something sets it.
 */
package app.shop.listener;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public final class ShopViewModel extends AndroidViewModel {
    public final MutableLiveData<Boolean> loading;

    public ShopViewModel(@NonNull Application application) {
        super(application);
        this.loading = new MutableLiveData<>();
    }
}
