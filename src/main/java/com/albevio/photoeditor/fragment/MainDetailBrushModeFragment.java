/*
 * Runs the brush settings panel: it edits a working RgbStyle for size, opacity and colour, and
 * shows one control at a time in a shared container. initViews takes the editor host's brush
 * style, first creating a default one if the host has none, and opens the thickness control.
 * Thickness changes also reach the host's DrawingView right away. Apply hands the working style to
 * the host. Cancel clears the host's style and cancels the brush. When the fragment is being
 * removed, brush drawing mode is switched off either way.
 */
package com.albevio.photoeditor.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import app.ui.callback.BrushColorListener2;
import app.ui.callback.BrushOpacitySeekListener;

import com.albevio.addtextphoto.R;
import com.albevio.photoeditor.widget.ColorView;
import com.albevio.photoeditor.widget.SeekbarView;

import java.util.List;

import editor.DrawingView;

import textstyle.RgbStyle;

import editor.EditorController;

public class MainDetailBrushModeFragment extends FragmentWithBottomApply implements View.OnClickListener {

    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    /**
     * The order here gives the indexes 0, 1 and 2 that onClick passes to applyColorToTextViews to
     * mark the active tab.
     */
    @BindViews({R.id.btn_thickness, R.id.btn_opacity, R.id.btn_brush_color})
    List<TextView> listTV;

    /**
     * The three controls are created on first use and then reused, so switching tabs keeps the
     * same view objects.
     */
    public SeekbarView thicknessSeekbar;
    public SeekbarView opacitySeekbar;
    public ColorView colorView;

    @BindString(R.string.lbl_brush)
    String lblBrush;

    /**
     * The panel's pending brush style. Only onClickApply stores it on the host, though thickness
     * changes already reach the drawing view.
     */
    public RgbStyle brushSettings;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_detail_brush_mode;
    }

    @Override
    public final void initViews(View view) {
        super.initViews(view);

        EditorController editorController = EditorController.getInstance();

        // With no brush style on the host yet (the first open, or after cancel nulled it), a
        // default with size 50 and opacity 255 is created and stored on the host.
        if (editorController.host.brushStyle == null) {
            RgbStyle brushStyle = new RgbStyle();
            brushStyle.size = 50;
            brushStyle.opacity = 255;
            brushStyle.color = -1;
            editorController.host.brushStyle = brushStyle;
        }
        // Edits go to the object clone() returns. The host's brushStyle field is reassigned to it
        // only in onClickApply.
        brushSettings = editorController.host.brushStyle.clone();
        // Thickness is the control shown on open.
        showThicknessSeekbar();
    }

    @Override
    public final String getTitle() {
        return lblBrush;
    }

    public final void showThicknessSeekbar() {
        if (thicknessSeekbar == null) {
            thicknessSeekbar = new SeekbarView(getContext());
        }
        thicknessSeekbar.setMax(100);
        // The slider starts at the current size, for example 50 for the default style. The
        // listener is attached afterwards, so this initial value does not trigger it.
        thicknessSeekbar.setProgress(brushSettings.size);
        thicknessSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Every progress change is sent to the drawing view when one exists, whether or
                // not it came from the user, so strokes use the new size at once.
                DrawingView drawingView = EditorController.getInstance().host.drawingView;
                if (drawingView != null) {
                    drawingView.setBrushSize(progress);
                }
                brushSettings.size = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // The container holds only the active control, so it is emptied before the new one is
        // added.
        llContainer.removeAllViews();
        llContainer.addView(thicknessSeekbar);
    }

    @OnClick({R.id.btn_thickness, R.id.btn_opacity, R.id.btn_brush_color})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_thickness: {
                applyColorToTextViews(0, listTV);
                showThicknessSeekbar();
            }
            break;
            case R.id.btn_opacity: {
                applyColorToTextViews(1, listTV);
                if (opacitySeekbar == null) {
                    opacitySeekbar = new SeekbarView(getContext());
                }
                opacitySeekbar.setMax(100);
                opacitySeekbar.setProgress(brushSettings.opacity);
                // Opacity changes go through a listener object that receives this fragment.
                opacitySeekbar.setOnSeekBarChangeListener(new BrushOpacitySeekListener(this));

                llContainer.removeAllViews();
                llContainer.addView(opacitySeekbar);
            }
            break;
            case R.id.btn_brush_color: {
                applyColorToTextViews(2, listTV);
                if (colorView == null) {
                    colorView = new ColorView(getContext());
                }
                // The colour view opens at the brush's current colour.
                colorView.setColorPosition(brushSettings.color);
                colorView.setOnColorChange(new BrushColorListener2(this));

                llContainer.removeAllViews();
                llContainer.addView(colorView);
            }
            break;
        }
    }

    @Override
    public final void onClickApply() {
        EditorController editorController = EditorController.getInstance();
        // The working style becomes the host's brush style. The panel keeps no other copy.
        editorController.host.brushStyle = brushSettings;
    }

    /** However the panel goes (apply, back), the brush stops drawing with it; its strokes stay. */
    @Override
    public void onDestroy() {
        EditorController editorController = EditorController.getInstance();
        // isRemoving() is true only while the fragment is actually being taken off. A destroy for
        // any other reason leaves drawing mode untouched. Both host and drawingView may be null
        // here, hence the checks.
        if (isRemoving() && editorController.host != null && editorController.host.drawingView != null) {
            editorController.host.drawingView.setBrushDrawingMode(false);
        }
        super.onDestroy();
    }

    @Override
    public final void onClickCancel() {
        EditorController editorController = EditorController.getInstance();
        // Nulling the style means the next initViews builds the default again.
        editorController.host.brushStyle = null;
        if (editorController.host.drawingView != null) {
            editorController.host.drawingView.cancelBrush();
        }
    }
}
