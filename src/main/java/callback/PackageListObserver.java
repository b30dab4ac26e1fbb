package callback;

import androidx.lifecycle.Observer;

import com.albevio.addtextphoto.ui.puchased.fragment.PackageFragment;

/**
 * Applies Manage packages' edit mode (PurchasedViewModel.items) to a PackageFragment's list: in
 * edit mode each package shows its remove button. kind 0 is the only kind.
 */
public final class PackageListObserver implements Observer<Boolean> {
    public final PackageFragment fragment;
    public final int kind;

    public PackageListObserver(PackageFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(Boolean editMode) {
        if (fragment.adapter != null && editMode != null) {
            fragment.adapter.editMode = editMode;
            fragment.adapter.notifyDataSetChanged();
        }
    }
}
