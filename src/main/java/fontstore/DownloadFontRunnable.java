package fontstore;

import com.albevio.addtextphoto.data.db.entity.FontItem;
import com.albevio.addtextphoto.data.db.entity.ItemDownload;
import com.albevio.addtextphoto.utils.DialogHelper;
import com.albevio.photoeditor.fragment.font.DetailGroupFontFragment;
import com.albevio.photoeditor.fragment.font.FontDownloadCallback;

/** Opens the download dialog for one font of a group page. */
public final class DownloadFontRunnable implements Runnable {
    public final DetailGroupFontFragment fragment;
    public final ItemDownload download;
    public final int position;
    public final FontItem font;

    public DownloadFontRunnable(DetailGroupFontFragment fragment, ItemDownload download, int position, FontItem font) {
        this.fragment = fragment;
        this.download = download;
        this.position = position;
        this.font = font;
    }

    @Override
    public void run() {
        if (fragment.getActivity() == null) return;
        DialogHelper.showDownloadDialog(fragment.requireActivity(), download, new FontDownloadCallback(position, font, fragment));
    }
}
