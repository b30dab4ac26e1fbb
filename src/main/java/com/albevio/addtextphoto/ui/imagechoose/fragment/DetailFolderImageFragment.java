/*
 * Shows the photos of the album selected in the activity-scoped FolderViewModel as a four-column
 * grid. initViews sets up the grid with an empty list and starts observing selectedAlbum.
 * submitPhotos replaces the adapter's list with the album's photos, sorted with
 * PhotoDateComparator, updates the grid through a DiffUtil result and scrolls back to the top.
 */
package com.albevio.addtextphoto.ui.imagechoose.fragment;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.data.db.entity.AlbumPhoto;
import com.albevio.addtextphoto.data.db.entity.Photo;
import com.albevio.addtextphoto.ui.edit.EditorClickListener;
import com.albevio.addtextphoto.ui.imagechoose.adapter.ImageAdapter;

import backgrounds.PhotoDateComparator;

import decoration.SpaceItemDecoration;

import viewmodel.FolderObserver;
import viewmodel.FolderViewModel;

import diff.DiffCallback;

import app.base.BaseFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DetailFolderImageFragment extends BaseFragment {

    @BindView(R.id.recycler)
    RecyclerView rcFolderImage;
    public ImageAdapter adapter;
    public static final int INITIAL_POSITION = 0;
    public FolderViewModel viewModel;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_picture_image_detail;
    }

    @Override
    public void initViews(View view) {
        GridLayoutManager layoutManage = new GridLayoutManager(requireActivity(), 4);

        rcFolderImage.setLayoutManager(layoutManage);
        rcFolderImage.addItemDecoration(new SpaceItemDecoration(5, 5));
        rcFolderImage.hasFixedSize();

        ArrayList<Photo> photos = new ArrayList<>();

        // The adapter keeps this list, which submitPhotos later fills.
        adapter = new ImageAdapter(requireActivity(), photos);
        adapter.itemClickListener = new EditorClickListener(this, 3);

        rcFolderImage.setAdapter(adapter);

        viewModel = new ViewModelProvider(requireActivity()).get(FolderViewModel.class);

        // Observing with this fragment as the owner ties delivery of selectedAlbum to the
        // fragment's lifecycle.
        viewModel.selectedAlbum.observe(this, new FolderObserver(this, 1));
    }

    public static void submitPhotos(DetailFolderImageFragment fragment, AlbumPhoto albumPhoto) {
        List<Photo> photos = albumPhoto.getPhotos();
        // The sort is done in place, so the album's own photo list is reordered too.
        Collections.sort(photos, new PhotoDateComparator());

        ImageAdapter adapter = fragment.adapter;
        // The diff must be computed before the clear below, while adapter.photos still holds the
        // old contents. The adapter's list must then hold the new photos before the updates are
        // dispatched.
        DiffUtil.DiffResult diffUtil = DiffUtil.calculateDiff(new DiffCallback(photos, adapter.photos));

        adapter.photos.clear();
        adapter.photos.addAll(photos);

        diffUtil.dispatchUpdatesTo(adapter);

        // Scrolls to the first photo, so a newly shown album starts at the top.
        fragment.rcFolderImage.scrollToPosition(INITIAL_POSITION);
    }
}
