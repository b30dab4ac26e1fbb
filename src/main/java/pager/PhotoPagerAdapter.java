package pager;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.albevio.addtextphoto.data.db.entity.Photo;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/** The full view's pages: one page per saved picture, the picture fitted to the screen. */
public class PhotoPagerAdapter extends FragmentStateAdapter {
    public final ArrayList<Photo> photos = new ArrayList<>();

    public PhotoPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        PhotoPageFragment fragment = new PhotoPageFragment();
        Bundle args = new Bundle();
        args.putParcelable(PhotoPageFragment.ARG_URI, photos.get(position).getContentUri());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    /** One page: the picture at ARG_URI. */
    public static class PhotoPageFragment extends Fragment {
        static final String ARG_URI = "uri";

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            ImageView imageView = new ImageView(inflater.getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Uri uri = requireArguments().getParcelable(ARG_URI);
            Glide.with(this).load(uri).into(imageView);
            return imageView;
        }
    }
}
