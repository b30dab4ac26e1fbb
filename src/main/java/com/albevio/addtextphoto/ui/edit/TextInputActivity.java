/*
 * Edits one piece of text, with colour and alignment, and hands it back to the caller. onCreate
 * shows the keyboard and fills the field from the "text" and "KEY_INTEGER_COLOR" extras. It also
 * sets up a colour strip and, one second later, a guide on the quotes button. Taps cycle the
 * alignment, open QuotesActivity under request code 1800, or finish the screen; onActivityResult
 * copies a returned quote into the field. colorHex and alignment collect the choices that the done
 * button packs into the result.
 */
package com.albevio.addtextphoto.ui.edit;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity2;
import decoration.SpaceItemDecoration;
import guide.GuideOverlayView;

import butterknife.BindDrawable;
import butterknife.BindInt;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.data.db.entity.Quotes;
import com.albevio.addtextphoto.data.sharepreference.SharedPreference;
import com.albevio.addtextphoto.ui.edit.adapter.ColorAdapter;
import com.albevio.photoeditor.model.AlignText;

import smartdevelop.ir.eram.showcaseviewlib.config.DismissType;
import smartdevelop.ir.eram.showcaseviewlib.config.Gravity;
import smartdevelop.ir.eram.showcaseviewlib.config.PointerType;

public class TextInputActivity extends BaseActivity2 {
    public static final int DEFAULT_INDEX = 0;
    @BindView(R.id.btn_cancel)
    ImageView ivCancel;
    @BindView(R.id.btn_done)
    ImageView ivDone;
    @BindView(R.id.txt_text_insert)
    AppCompatEditText txtInsert;
    @BindView(R.id.btn_align)
    ImageView btnAlign;
    @BindView(R.id.btn_quotes)
    ImageView btnQuotes;

    @BindView(R.id.rc_color)
    RecyclerView rcColor;
    @BindDrawable(R.drawable.ic_icmenualignleftdefault)
    Drawable left;
    @BindDrawable(R.drawable.ic_icmenualignrightdefault)
    Drawable right;
    @BindDrawable(R.drawable.ic_icalignmentcenterpress)
    Drawable center;
    @BindInt(R.integer.padding_default_textStatus)
    int padding;
    /**
     * Stays null until the align button is first tapped; done then sends -1 instead of an ordinal.
     */
    public AlignText alignment;
    /**
     * A tap counter of which only the value modulo 3 matters.
     */
    public int alignIndex = 0;
    /**
     * Empty until a colour comes from the extras or a swatch tag; done sends it as it is, so an
     * empty string means no colour was picked.
     */
    public String colorHex = "";

    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_align:
                // Each tap cycles through left, center and right alignment
                alignIndex++;
                // Trace from 0: the taps give 1 (left), 2 (center), 3 (right, since 3 % 3 == 0),
                // then 4 (left again).
                if (alignIndex % 3 == 1) {
                    txtInsert.setGravity(android.view.Gravity.START | android.view.Gravity.CENTER_VERTICAL);
                    btnAlign.setImageDrawable(left);
                    alignment = AlignText.LEFT;
                    return;
                }
                if (alignIndex % 3 == 2) {
                    txtInsert.setGravity(android.view.Gravity.CENTER);
                    btnAlign.setImageDrawable(center);
                    alignment = AlignText.CENTER;
                    return;
                }
                // Reached when alignIndex % 3 is 0.
                txtInsert.setGravity(android.view.Gravity.END | android.view.Gravity.CENTER_VERTICAL);
                btnAlign.setImageDrawable(right);
                alignment = AlignText.RIGHT;
                break;
            case R.id.btn_cancel:
                hideKeyboard();
                setResult(Activity.RESULT_CANCELED);
                finish();
                break;
            case R.id.btn_done:
                // Done with an empty field acts like cancel, so callers see RESULT_OK only with
                // non-empty text.
                if (txtInsert == null || txtInsert.getText() == null || txtInsert.getText().length() <= 0) {
                    hideKeyboard();
                    setResult(Activity.RESULT_CANCELED);
                    finish();
                } else {
                    hideKeyboard();
                    String text = txtInsert.getText().toString();
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("text", text);
                    // getLineCount counts lines as the field currently wraps them, not only
                    // explicit line breaks.
                    returnIntent.putExtra("line", txtInsert.getLineCount());
                    returnIntent.putExtra("KEY_TEXT_COLOR", colorHex);
                    // The ordinal follows AlignText's declaration order; -1 marks that no
                    // alignment was chosen.
                    returnIntent.putExtra("KEY_TEXT_ALIGN", alignment == null ? -1 : alignment.ordinal());
                    setResult(Activity.RESULT_OK, returnIntent);
                    finish();
                }
                break;
            case R.id.btn_quotes:
                // 1800 is the request code that onActivityResult checks to recognise
                // QuotesActivity's reply.
                startActivityForResult(new Intent(TextInputActivity.this, QuotesActivity.class), 1800);
                break;
            default:
                break;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or data-less replies leave the field untouched.
        if (requestCode == 1800 && resultCode == Activity.RESULT_OK && data != null) {
            Quotes temp = (Quotes) data.getSerializableExtra("text");
            // A missing quote or an empty sentence keeps the current text.
            if (temp != null && !TextUtils.isEmpty(temp.getSentence())) {
                txtInsert.setText(temp.getSentence());
                // Moving the cursor to the end lets typing continue after the inserted quote.
                txtInsert.setSelection(temp.getSentence().length());
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_text);
        binder = ButterKnife.bind(this);

        InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        // SHOW_FORCED opens the keyboard at once, without waiting for the field to be tapped.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

        Bundle bd = getIntent().getExtras();
        if (bd != null) {
            String text = bd.getString("text", "");
            if (!TextUtils.isEmpty(text)) {
                txtInsert.setText(text);
                txtInsert.setSelection(text.length());
                // The padding is applied only when the screen opens with text.
                txtInsert.setPadding(padding, padding, padding, padding);
            }

            // -1 stands for an absent extra; opaque white is also the int -1 and so takes the same
            // path.
            int color = bd.getInt("KEY_INTEGER_COLOR", -1);
            if (color != -1) {
                // The mask drops alpha and the format pads to six hex digits, so 0xFF336699
                // becomes "#336699" and 0xFF0000FF becomes "#0000FF".
                colorHex = String.format("#%06X", 0xFFFFFF & color);
            }
        }

        if (!TextUtils.isEmpty(colorHex)) {
            // When no colour came in, the field keeps its default text colour.
            txtInsert.setTextColor(Color.parseColor(colorHex));
        }

        rcColor.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rcColor.addItemDecoration(new SpaceItemDecoration(0, 3));
        ColorAdapter adapter = new ColorAdapter();
        rcColor.setAdapter(adapter);

        // Each swatch carries its colour string as its view tag; Color.parseColor throws
        // IllegalArgumentException if the tag is not a colour it can read.
        adapter.clickListener = view -> {
            colorHex = (String) view.getTag();
            txtInsert.setTextColor(Color.parseColor(colorHex));
        };

        // Handler() binds to this thread's looper, so the guide check runs on the main thread one
        // second after onCreate has returned.
        new Handler().postDelayed(this::showQuotesGuide, 1000);
    }

    // Shows the guide overlay on the quotes button while the preference allows it
    private void showQuotesGuide() {
        SharedPreferences preferences = SharedPreference.preferences;
        // The value defaults to true, so the guide keeps appearing on each open until the listener
        // below stores false on dismissal.
        if (preferences.getBoolean("KEY_IS_SHOW_GUIDE_QUOTES", true)) {
            String title = getString(R.string.str_guide);
            String contentText = getString(R.string.lbl_guide_quotes);
            Gravity gravity = Gravity.center;
            DismissType dismissType = DismissType.anywhere;
            GuideOverlayView.GuideListener listener = view -> preferences.edit().putBoolean("KEY_IS_SHOW_GUIDE_QUOTES", false).apply();
            GuideOverlayView guideView = new GuideOverlayView(this, btnQuotes);
            guideView.gravity = gravity == null ? Gravity.auto : gravity;
            guideView.dismissType = dismissType == null ? DismissType.targetView : dismissType;
            guideView.pointerType = PointerType.circle;
            float density = getResources().getDisplayMetrics().density;
            guideView.setTitle(title);
            if (contentText != null) {
                guideView.setContentText(contentText);
            }
            guideView.guideListener = listener;
            // -1 is MATCH_PARENT for both sizes, so the overlay covers the whole window once it is
            // added to the decor view.
            guideView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            guideView.setClickable(false);
            ((ViewGroup) ((Activity) guideView.getContext()).getWindow().getDecorView()).addView(guideView);
            Animation animation = new AlphaAnimation(0.0F, 1.0F);
            animation.setDuration(400L);
            // fillAfter keeps the overlay fully opaque after the 400 ms fade-in ends.
            animation.setFillAfter(true);
            guideView.startAnimation(animation);
        }
    }

    /** A colour swatch was tapped (TextInputClickListener): its tag is the colour of the text. */
    public static void onColorSelected(TextInputActivity activity, View view) {
        // Does the same as the swatch lambda in onCreate, for a caller that holds only the
        // activity and the tapped view.
        activity.colorHex = (String) view.getTag();
        activity.txtInsert.setTextColor(Color.parseColor(activity.colorHex));
    }
}
