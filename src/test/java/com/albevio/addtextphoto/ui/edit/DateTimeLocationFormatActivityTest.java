package com.albevio.addtextphoto.ui.edit;

import static com.albevio.addtextphoto.ui.edit.EditorTestSupport.idle;
import static com.albevio.addtextphoto.ui.edit.EditorTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.afollestad.materialdialogs.MaterialDialog;
import com.albevio.addtextphoto.R;
import com.skydoves.colorpickerview.ColorPickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.Locale;

import butterknife.internal.ClickDebounce;
import editor.EditorController;
import editor.EditorSessionHolder;
import sticker.AlphaSticker;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DateTimeLocationFormatActivityTest {

    private static void click(DateTimeLocationFormatActivity screen, int id) {
        ClickDebounce.reset();
        screen.findViewById(id).performClick();
        idle();
    }

    private static View dialogView(int id) {
        return ((MaterialDialog) ShadowDialog.getLatestDialog()).getCustomView().findViewById(id);
    }

    private static ColorPickerView picker(View view) {
        if (view instanceof ColorPickerView) return (ColorPickerView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ColorPickerView found = picker(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void aStyledDateGoesOnThePictureTheEditorSaves() throws Exception {
        EditTextOnPhotoActivity editor = EditorTestSupport.openEditor();
        ClickDebounce.reset();
        editor.findViewById(R.id.layout_insert_date).performClick();
        ShadowActivity.IntentForResult open = shadowOf(editor).getNextStartedActivityForResult();
        DateTimeLocationFormatActivity screen = Robolectric.buildActivity(DateTimeLocationFormatActivity.class, open.intent).setup().get();

        // the sixth format, the second font, bold and a green picked in the colour picker
        click(screen, R.id.btn_style_date_time);
        dialogView(R.id.rl_form_6).performClick();
        click(screen, R.id.tv_pick_font);
        MaterialDialog fonts = (MaterialDialog) ShadowDialog.getLatestDialog();
        fonts.getRecyclerView().measure(0, 0);
        fonts.getRecyclerView().layout(0, 0, 1000, 2000);
        fonts.getRecyclerView().findViewHolderForAdapterPosition(1).itemView.performClick();
        click(screen, R.id.tv_pick_style);
        dialogView(R.id.rb_style2).performClick();
        click(screen, R.id.tv_pick_style);
        dialogView(R.id.rb_style1).performClick();
        assertFalse(screen.tvPickStyle.getTypeface().isBold());
        click(screen, R.id.tv_pick_style);
        dialogView(R.id.rb_style2).performClick();
        click(screen, R.id.ll_pick_color);
        AlertDialog colours = (AlertDialog) ShadowDialog.getLatestDialog();
        ColorPickerView wheel = picker(colours.getWindow().getDecorView());
        wheel.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        wheel.layout(0, 0, 300, 300);
        wheel.selectByHsvColor(Color.GREEN);
        colours.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        TextView shown = screen.getPreviewView().findViewById(R.id.tv_time);
        assertEquals(new java.text.SimpleDateFormat("MMM dd, yyyy ", Locale.getDefault()).format(new java.util.Date()), shown.getText().toString());
        assertEquals(screen.getFontItems().get(1).getTitle(), screen.tvPickFont.getText().toString());
        assertEquals(Color.GREEN, shown.getCurrentTextColor());
        assertTrue(shown.getTypeface().isBold());

        shadowOf(screen).clickMenuItem(R.id.action_select);
        idle();
        shadowOf(editor).receiveResult(open.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle();
        assertTrue(EditorSessionHolder.getInstance().currentSticker instanceof AlphaSticker);
        assertNotNull(editor.getSupportFragmentManager().findFragmentByTag(EditTextOnPhotoActivity.TAG_STICKER_OPACITY));
        Bitmap saved = EditorController.getInstance().host.renderPicture();
        boolean green = false;
        for (int x = 0; x < saved.getWidth() && !green; x++) {
            for (int y = 0; y < saved.getHeight() && !green; y++) {
                int c = saved.getPixel(x, y);
                green = Color.green(c) > 180 && Color.red(c) < 100 && Color.blue(c) < 100;
            }
        }
        assertTrue(green);
    }

    @Test
    public void theLocationStyleAsksPermissionThenShowsTheCityOfTheDevice() {
        DateTimeLocationFormatActivity screen = Robolectric.buildActivity(DateTimeLocationFormatActivity.class).setup().get();
        click(screen, R.id.btn_style_location);
        String[] asked = shadowOf(screen).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked[1]);

        // granted: the screen asks the device for its last fix and the geocoder for its city
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(48.85);
        fix.setLongitude(2.35);
        fix.setTime(System.currentTimeMillis());
        LocationManager device = (LocationManager) screen.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(device).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(device).simulateLocation(fix);
        shadowOf(screen.getApplication()).grantPermissions(asked);
        int[] granted = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED};
        screen.onRequestPermissionsResult(shadowOf(screen).getLastRequestedPermission().requestCode, asked, granted);
        Address address = new Address(Locale.FRANCE);
        address.setAdminArea("Paris");
        address.setCountryName("France");
        shadowOf(screen.getGeocoder()).setFromLocation(Collections.singletonList(address));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());

        dialogView(R.id.view_location_format_5).performClick();
        idle();
        assertEquals("Paris", ((TextView) screen.getPreviewView().findViewById(R.id.tv_city_5)).getText().toString());
        assertEquals("France", ((TextView) screen.getPreviewView().findViewById(R.id.tv_country)).getText().toString());

        // a date style picked after it brings back the date preview
        click(screen, R.id.btn_style_date_time);
        dialogView(R.id.rl_form_8).performClick();
        idle();
        assertNotNull(screen.getPreviewView().findViewById(R.id.tv_time));
    }
}
