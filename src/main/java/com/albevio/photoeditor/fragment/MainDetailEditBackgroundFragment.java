/*
 * Handles the image edit toolbar: crop, filter and replace open activities for result through the
 * host activity, flips and rotate change the editor's view transforms in place, and back pops the
 * fragment navigator. Every case but back first logs an event name. Request codes 22, 21 and 20 go
 * to the activity's startActivityForResult, so results arrive at that activity rather than this
 * fragment. The fragment keeps no state of its own; all work goes through EditorController's
 * shared host.
 */
package com.albevio.photoeditor.fragment;

import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.View;

import androidx.activity.ComponentActivity;

import butterknife.OnClick;

import app.base.BaseFragment;
import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.ui.edit.CropActivity;
import com.albevio.addtextphoto.ui.filter.FilterActivity;
import com.albevio.addtextphoto.ui.imagechoose.MainImageChooseActivity;
import com.albevio.photoeditor.PhotoEditorView;

import editor.EditorHost;
import navigation.FragmentNavigator;
import editor.EditorController;
import sticker.StickerItem;
import sticker.StickerView2;

public class MainDetailEditBackgroundFragment extends BaseFragment {

    @Override
    public final void initViews(View view) {

    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_detail_edit_image;
    }

    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_crop:
                logEvent("PHOTO_EDIT_SCREEN_CROP");
                Intent cropIntent = new Intent(getActivity(), CropActivity.class);
                getActivity().startActivityForResult(cropIntent, 22);
                break;
            case R.id.layout_filter:
                logEvent("PHOTO_EDIT_SCREEN_FILTER");
                Intent filterIntent = new Intent(getActivity(), FilterActivity.class);
                getActivity().startActivityForResult(filterIntent, 21);

                break;
            case R.id.flip_h: {
                logEvent("PHOTO_EDIT_SCREEN_FLIP_H");
                EditorHost host = EditorController.getInstance().host;
                // Toggles between 0 and -180 degrees, read from host.flipTarget and written to the
                // editor source view; any value other than -180 becomes -180.
                float rotationY = (host.flipTarget.getRotationY() == -180.0f) ? 0.0f : -180.0f;
                host.editorView.getSource().setRotationY(rotationY);

                break;
            }
            case R.id.flip_v: {
                logEvent("PHOTO_EDIT_SCREEN_FLIP_V");
                EditorHost host = EditorController.getInstance().host;
                // Same toggle on the X axis for a vertical flip.
                float rotationX = (host.flipTarget.getRotationX() == -180.0f) ? 0.0f : -180.0f;
                host.editorView.getSource().setRotationX(rotationX);
                break;
            }
            case R.id.rotate:
                logEvent("PHOTO_EDIT_SCREEN_ROTATE");
                EditorHost editorHost = EditorController.getInstance().host;
                // Unlike the flips, rotate does nothing when no editor host is set.
                if (editorHost == null)
                    break;
                PhotoEditorView editorView = editorHost.editorView;
                float rotation = editorView.getSource().getRotation() + 90.0f;
                // Keeps the angle in (-180, 180]: repeated clicks from 0 give 90, then 180, then
                // 270 wrapped to -90, then 0.
                if (rotation > 180.0f) {
                    rotation -= 360.0f;
                } else if (rotation < -180.0f) {
                    rotation += 360.0f;
                }
                // The source, brush layer and sticker layer get the same angle so drawings and
                // stickers turn with the image.
                editorView.getSource().setRotation(rotation);
                editorView.getBrushDrawingView().setRotation(rotation);
                editorView.getStickerView().setRotation(rotation);
                editorView.getBrushDrawingView().refresh();
                StickerView2 stickerView2 = editorView.getStickerView();
                // Stored before the loop because each sticker's counter-rotation reads
                // stickerView2.rotation.
                stickerView2.rotation = rotation;
                // Re-fit every sticker to the view and counter-rotate it so it stays upright.
                for (int l = 0; l < stickerView2.stickers.size(); l++) {
                    StickerItem sticker = (StickerItem) stickerView2.stickers.get(l);
                    if (sticker != null) {
                        float width;
                        Matrix baseMatrix = stickerView2.matrix;
                        // The shared view matrix is reset for each sticker so no earlier sticker's
                        // placement carries over.
                        baseMatrix.reset();
                        float snv = stickerView2.getWidth();
                        float snh = stickerView2.getHeight();
                        float bmw = sticker.getWidth();
                        float bmh = sticker.getHeight();
                        float moveX = (snv - bmw) / 2;
                        float moveY = (snh - bmh) / 2;
                        baseMatrix.postTranslate(moveX, moveY);
                        // Example: a 1000x1600 view and a 500x500 sticker translate by (250, 550),
                        // take 1000/500 = 2 from the narrower side, and scale by 1 about (500,
                        // 800), so the sticker spans half the view width.
                        if (snv < snh) {
                            width = snv / bmw;
                        } else {
                            width = snh / bmh;
                        }
                        baseMatrix.postScale(width / 2, width / 2, snv / 2, snh / 2);
                        Matrix itemMatrix = sticker.itemMatrix;
                        itemMatrix.reset();
                        sticker.applyMatrix(baseMatrix);
                        sticker.updateCenter(stickerView2.center);
                        // Negates the sticker's own angle plus the view angle; e.g. a sticker at 0
                        // in a view at 90 gets -90 about the view center.
                        float rotation1 = -sticker.getRotation() - stickerView2.rotation;
                        PointF center = stickerView2.center;
                        itemMatrix.preRotate(rotation1, center.x, center.y);
                        sticker.applyMatrix(itemMatrix);
                        stickerView2.invalidate();
                    }
                }
                // One invalidate of the editor view after all stickers; the sticker view is also
                // invalidated for each sticker inside the loop.
                editorView.postInvalidate();
                break;
            case R.id.layout_exchange:
                logEvent("PHOTO_EDIT_SCREEN_REPLACE");
                ComponentActivity activity = getActivity();
                Intent chooseIntent = new Intent(activity, MainImageChooseActivity.class);
                chooseIntent.putExtra("com.albevio.addtextphotoEXTRA_UPDATE_IMAGE_BACKGROUND", true);
                activity.startActivityForResult(chooseIntent, 20);
                break;
            case R.id.btn_back:
                FragmentNavigator.getInstance().goBack();
                break;
        }
    }
}
