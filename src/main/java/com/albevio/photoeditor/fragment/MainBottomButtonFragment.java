/*
 * Handles the editor's bottom toolbar. The binding class routes every toolbar view to onClick,
 * which logs an event for most actions and then dispatches on the view id. Several actions first
 * empty the FragmentNavigator back stack, so no earlier detail panel stays open, and call
 * ColorPalettes.reset. Brush and eraser also change the DrawingView that EditorController holds
 * for the current host. Text, date and photo picking start activities from the hosting activity,
 * so results arrive there under their request codes. Stickers and signatures open dialogs instead.
 */
package com.albevio.photoeditor.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.provider.MediaStore;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseDialogFragment;
import app.base.BaseFragment;
import app.ui.callback.EraserOptionsFragment;

import butterknife.OnClick;

import colors.ColorPalettes;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fenrofen.photosdk.activity.DialogClickListener;
import com.fenrofen.photosdk.activity.FolderClickListener;
import com.google.android.material.button.MaterialButton;
import com.kyanogen.signatureview.SignatureView;
import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.ui.edit.DateTimeLocationFormatActivity;
import com.albevio.addtextphoto.ui.edit.MultiActionDialogClickListener;
import com.albevio.addtextphoto.ui.edit.TextInputActivity;
import com.albevio.addtextphoto.ui.edit.adapter.ColorAdapter;
import com.albevio.addtextphoto.utils.DismissDialogClickListener;
import com.albevio.addtextphoto.utils.PenSizeSeekBarListener;
import com.albevio.photoeditor.widget.SeekbarView;

import decoration.SpaceItemDecoration;

import editor.DrawingView;
import editor.EditorHost;

import editor.EditorController;

import navigation.FragmentNavigator;

public class MainBottomButtonFragment extends BaseFragment {
    @Override
    public final int getLayoutId() {
        return R.layout.fragment_bottom_button;
    }

    /**
     * Left empty because every view this fragment reacts to gets its listener from
     * MainBottomButtonFragment_ViewBinding.
     */
    @Override
    public final void initViews(View view) {

    }

    @OnClick
    public void onClick(View view) {
        // This may be null. Every use below checks it first, and when it is null the back stack is
        // simply left as it is.
        FragmentManager fragmentManager = FragmentNavigator.getInstance().fragmentManager;

        switch (view.getId()) {
            case R.id.layout_insert_text:
                logEvent("MAIN_EDIT_SCREEN_ADD_TEXT");
                if (fragmentManager != null) {
                    // Pops synchronously, one entry at a time, until the stack is empty, so any
                    // open panel is closed before the text screen starts.
                    while (fragmentManager.getBackStackEntryCount() > 0) {
                        fragmentManager.popBackStackImmediate();
                    }
                }
                ColorPalettes.reset();
                // When the fragment is detached it returns without starting anything, even though
                // the stack was already cleared and the palettes reset.
                if (getActivity() == null) return;
                // It is started from the activity rather than the fragment, so the result with
                // request code 30 arrives in the activity's onActivityResult.
                getActivity().
                        startActivityForResult(new Intent(getActivity(), TextInputActivity.class), 30);
                break;
            case R.id.layout_eraser_mode:
                logEvent("MAIN_EDIT_SCREEN_ERASER");
                // Eraser mode is entered only when it is not already on. A repeat tap just resets
                // ColorPalettes and leaves eraser mode and the back stack as they are.
                if (!EditorController.getInstance().eraserMode) {
                    if (fragmentManager != null) {
                        while (fragmentManager.getBackStackEntryCount() > 0) {
                            fragmentManager.popBackStackImmediate();
                        }
                    }
                    EditorHost host = EditorController.getInstance().host;
                    if (host != null) {
                        DrawingView drawingView = host.drawingView;
                        if (drawingView != null) {
                            // Erasing builds on brush drawing mode. Brush mode is switched on
                            // first, and then the paint is changed to erase.
                            drawingView.setBrushDrawingMode(true);
                        }
                    }

                    DrawingView drawingView = host != null ? host.drawingView : null;
                    if (drawingView != null) {
                        drawingView.erasing = true;
                        // Strokes use the eraser width instead of the brush width. The CLEAR
                        // transfer mode makes them clear pixels to transparent rather than paint
                        // colour onto them.
                        drawingView.paint.setStrokeWidth(drawingView.eraserSize);
                        drawingView.paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                    }
                    // This is set even when no host or drawing view exists, so the next tap always
                    // takes the else branch.
                    EditorController.getInstance().eraserMode = true;
                    // The eraser options are added without a container and put on the back stack
                    FragmentNavigator navigator = FragmentNavigator.getInstance();
                    EraserOptionsFragment eraserFragment = new EraserOptionsFragment();
                    if (navigator.fragmentManager != null) {
                        // The new transaction is stored on the navigator and replaces whatever
                        // transaction it held before.
                        navigator.transaction = navigator.fragmentManager.beginTransaction();
                        navigator.transaction.add(eraserFragment, "MAIN_DETAIL_ERASE_MODE_FRAGMENT");
                        navigator.transaction.addToBackStack("MAIN_DETAIL_ERASE_MODE_FRAGMENT");
                        // commit only schedules the transaction, unlike the immediate pops above,
                        // so the options fragment is added after this method returns.
                        navigator.transaction.commit();
                    }
                } else {
                    ColorPalettes.reset();
                }
                break;
            case R.id.layout_edit_image:
                logEvent("MAIN_EDIT_SCREEN_PHOTO_EDIT");
                ColorPalettes.reset();
                if (fragmentManager != null) {
                    // Works as a toggle. If the edit-image panel already exists, a tap closes it
                    // through goBack. Otherwise the stack is cleared and the panel is added.
                    if (fragmentManager.findFragmentByTag("MAIN_DETAIL_EDIT_IMAGE_FRAGMENT") == null) {
                        while (fragmentManager.getBackStackEntryCount() > 0) {
                            fragmentManager.popBackStackImmediate();
                        }
                        FragmentNavigator.getInstance().addFragment(new MainDetailEditBackgroundFragment(), "MAIN_DETAIL_EDIT_IMAGE_FRAGMENT");
                    } else {
                        FragmentNavigator.getInstance().goBack();
                    }
                }
                break;
            case R.id.layout_insert_sticker:
                logEvent("MAIN_EDIT_SCREEN_STICKER");
                ColorPalettes.reset();
                BaseDialogFragment dialog = new MainGroupStickerDialogFragment();
                // The dialog is skipped while the activity is finishing. It is shown through the
                // child fragment manager, so it follows this fragment's lifecycle.
                if (!requireActivity().isFinishing()) {
                    dialog.show(getChildFragmentManager(), "MainGroupStickerDialogFragment");
                }
                break;
            case R.id.layout_insert_date:
                logEvent("MAIN_EDIT_LOCATION");
                // Leaves the back stack and palettes untouched, and the result comes back to the
                // activity with request code 1999.
                getActivity().startActivityForResult(new Intent(getActivity(), DateTimeLocationFormatActivity.class), 1999);
                break;
            case R.id.layout_insert_signature:
                logEvent("MAIN_EDIT_SCREEN_SIGNATURE");
                Context context = getActivity();
                if (context == null) return;
                MaterialDialog.Builder markerBuilder = new MaterialDialog.Builder(context);
                // The second argument wraps dialog_signature in the dialog's scroll container.
                markerBuilder.customView(R.layout.dialog_signature, true);
                MaterialDialog markerDialog = markerBuilder.build();
                View markerDialogView = markerDialog.getCustomView();
                // Without the custom view none of the dialog's controls exist, so nothing is
                // shown.
                if (markerDialogView == null) return;
                SignatureView signatureView = markerDialogView.findViewById(R.id.signature_view);
                RecyclerView colors = markerDialogView.findViewById(R.id.rv_colors);
                MaterialButton save_btn = markerDialogView.findViewById(R.id.save_button);
                MaterialButton clear_btn = markerDialogView.findViewById(R.id.clear_button);
                SeekbarView sb_param = markerDialogView.findViewById(R.id.seekbar_param);
                // The size slider gets a maximum of 50 and a starting value of 3 before its change
                // listener is attached.
                sb_param.setMax(50);
                sb_param.setProgress(3);
                sb_param.setTitle(context.getString(R.string.lbl_size));
                sb_param.setOnSeekBarChangeListener(new PenSizeSeekBarListener(signatureView));

                markerDialogView.findViewById(R.id.iv_close).setOnClickListener(new DismissDialogClickListener(markerDialog));

                // The colours are laid out in a single horizontal row that scrolls sideways.
                colors.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                colors.addItemDecoration(new SpaceItemDecoration(0, 3));
                ColorAdapter colorAdapter = new ColorAdapter();
                colorAdapter.selectedIndex = 1;
                colors.setAdapter(colorAdapter);
                colorAdapter.clickListener = new FolderClickListener(signatureView, 3);
                clear_btn.setOnClickListener(new DialogClickListener(signatureView, 5));
                save_btn.setOnClickListener(new MultiActionDialogClickListener(2, signatureView, markerDialog));
                // The dialog is shown only after every control is wired, so no input can arrive
                // before its listener exists.
                markerDialog.show();
                break;
            case R.id.layout_brush_mode:
                logEvent("MAIN_EDIT_SCREEN_BRUSH");
                ColorPalettes.reset();
                if (fragmentManager != null) {
                    // Works as a toggle. The first tap clears the stack, turns brush drawing on
                    // and adds the brush panel. A tap while that panel exists turns brush drawing
                    // off and goes back.
                    if (fragmentManager.findFragmentByTag("MAIN_DETAIL_BRUSH_MODE_FRAGMENT") == null) {
                        while (fragmentManager.getBackStackEntryCount() > 0) {
                            fragmentManager.popBackStackImmediate();
                        }
                        EditorHost host = EditorController.getInstance().host;
                        if (host != null) {
                            DrawingView drawingView = host.drawingView;
                            if (drawingView != null) {
                                drawingView.setBrushDrawingMode(true);
                            }
                        }
                        FragmentNavigator.getInstance().addFragment(new MainDetailBrushModeFragment(), "MAIN_DETAIL_BRUSH_MODE_FRAGMENT");
                    } else {
                        EditorHost host = EditorController.getInstance().host;
                        if (host != null) {
                            DrawingView drawingView = host.drawingView;
                            if (drawingView != null) {
                                drawingView.setBrushDrawingMode(false);
                            }
                        }
                        FragmentNavigator.getInstance().goBack();
                    }
                }
                break;
                case R.id.layout_add_more_photo:
                    // The gallery picker (ACTION_PICK) is tried first. If launching it throws, for
                    // example because no app handles it, the system document picker is tried
                    // instead.
                    try {
                        Intent intent = new Intent(Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        getActivity().startActivityForResult(intent, 1600);
                    } catch (Exception ex) {
                        try {
                            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                            intent.setType("image/*");
                            intent.addCategory(Intent.CATEGORY_OPENABLE);
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            getActivity().startActivityForResult(intent, 1600);
                        } catch (Exception ex2) {
                            // If both launches fail, an error snackbar is shown when a listener is
                            // attached; otherwise the click has no visible effect.
                            if (listener != null) listener.showSnackbar(listener.getString(R.string.some_error));
                        }
                    }
                break;
        }
    }
}
