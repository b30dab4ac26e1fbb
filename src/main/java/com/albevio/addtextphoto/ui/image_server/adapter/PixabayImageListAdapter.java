/*
 * Lists Pixabay results held by reference in images, one row per image. Binding a row gives it a
 * random translucent backdrop and sizes the thumbnail to the image's height-to-width ratio. It
 * then loads the preview with Glide and shows getUser as the caption. Finally it tags the row with
 * its image, and a PixabayImageClickListener is attached last.
 */
package com.albevio.addtextphoto.ui.image_server.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.data.network.model.PixabayImage;
import com.albevio.addtextphoto.ui.customview.AspectRatioImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.base.BaseViewHolder2;

public final class PixabayImageListAdapter extends RecyclerView.Adapter {

  public final List<PixabayImage> images;
  public View.OnClickListener clickListener;

  public PixabayImageListAdapter(ArrayList<PixabayImage> imageSet) {
    images = imageSet;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    PixabayImageViewHolder holder = (PixabayImageViewHolder) viewHolder;
    holder.onBindView(position);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view =
        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_unsplash_photo, parent, false);
    return new PixabayImageViewHolder(view);
  }

  @Override
  public int getItemCount() {
    return images.size();
  }

  public class PixabayImageViewHolder extends BaseViewHolder2 {
    public final PixabayImageListAdapter adapter = PixabayImageListAdapter.this;
    @BindView(R.id.item_unsplash_photo_text_view)
    TextView tvAuthor;

    @BindView(R.id.item_unsplash_photo_image_view)
    AspectRatioImageView ivThumb;

    public PixabayImageViewHolder(View itemView) {
      super(itemView);
    }

    @Override
    public void onBindView(int position) {
      // All 24 shades share the same 66 alpha byte, so every backdrop is equally translucent. The
      // array is rebuilt on each bind.
      String[] arrColor =
          new String[] {
            "#66FFFFFF",
            "#66000000",
            "#661CCEF5",
            "#660FCF14",
            "#66FFC300",
            "#66F03D24",
            "#66FE4C97",
            "#66FA88DF",
            "#66773AFF",
            "#66A173FF",
            "#66182DFF",
            "#66658FFF",
            "#664A1D23",
            "#66A1612E",
            "#66DC8A37",
            "#66FFBF78",
            "#66FDD8AF",
            "#66FDD1D3",
            "#66C7C7C7",
            "#66B2B2B2",
            "#66999999",
            "#66737373",
            "#66555555",
            "#66262626"
          };

      // A new shade is picked on every bind, so a row can change color when it scrolls back into
      // view. nextInt(24) gives 0 to 23, which is always a valid index.
      int val = new Random().nextInt(arrColor.length);
      String color = arrColor[val];
      itemView.setBackgroundColor(Color.parseColor(color));

      PixabayImage image = images.get(position);
      // The cast avoids integer division: an image 640 wide and 960 high gives 1.5, which is
      // passed to the thumbnail view.
      double aspectRatio = (double) image.getImageHeight() / image.getImageWidth();
      ivThumb.setAspectRatio(aspectRatio);
      // The square placeholder shows until the preview loads. Unlike ItemBackgroundAdapter, no
      // error image is set.
      Glide.with(itemView.getContext())
          .load(image.getPreviewURL())
          .placeholder(R.drawable.ic_place_holder_square)
          .into(ivThumb);

      tvAuthor.setText(image.getUser());
      // The row view carries its image as its tag by the time the listener below is attached.
      itemView.setTag(image);

      itemView.setOnClickListener(new PixabayImageClickListener(PixabayImageViewHolder.this));
    }
  }
}
