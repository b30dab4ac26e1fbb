package consumer;

import com.albevio.addtextphoto.ui.puchased.fragment.AllPackageFragment;

import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * Manage packages (AllPackageFragment): shows the number of downloaded sticker packages. kind 4 is
 * the only kind.
 */
public final class CountConsumer implements Consumer<List> {
    public final AllPackageFragment fragment;
    public final int kind;

    public CountConsumer(AllPackageFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void accept(List packages) {
        AllPackageFragment.updateStickerCount(fragment, packages);
    }
}
