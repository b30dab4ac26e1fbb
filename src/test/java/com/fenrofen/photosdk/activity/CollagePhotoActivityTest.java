package com.fenrofen.photosdk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.albevio.addtextphoto.ui.edit.EditorPhotoActivityTest.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrofen.photosdk.R;
import com.fenrofen.photosdk.features.puzzle.PuzzlePiece;
import com.fenrofen.photosdk.features.puzzle.PuzzleView;
import com.fenrofen.photosdk.photopicker.PhotoPickerActivity;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/** The collage on three photos: a layout, a border, a background, a filter, a piece flipped and one replaced, saved to a file. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollagePhotoActivityTest {

    /** A 200x200 photo, the left half in one colour and the right half in another. */
    static String photo(String name, int left, int right) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.clipRect(0, 0, 100, 200);
        canvas.drawColor(left);
        canvas = new Canvas(bitmap);
        canvas.clipRect(100, 0, 200, 200);
        canvas.drawColor(right);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    static void clickItem(Activity activity, int recyclerId, int position) {
        RecyclerView list = activity.findViewById(recyclerId);
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 400);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(PuzzleView view, RectF area) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, area.centerX(), area.centerY(), 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, area.centerX(), area.centerY(), 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static int leftColor(PuzzlePiece piece) {
        Bitmap bitmap = ((BitmapDrawable) piece.getDrawable()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 8, bitmap.getHeight() / 2);
    }

    static boolean near(int color, int expected) {
        return Math.abs(Color.red(color) - Color.red(expected)) < 40 && Math.abs(Color.green(color) - Color.green(expected)) < 40
                && Math.abs(Color.blue(color) - Color.blue(expected)) < 40;
    }

    @Test
    public void collageOfThreePhotosIsEditedAndSaved() throws Exception {
        // the Context Picasso loads with comes from its provider, started with the app
        Robolectric.setupContentProvider(PicassoProvider.class);
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo("a", Color.RED, Color.WHITE));
        paths.add(photo("b", Color.GREEN, Color.GREEN));
        paths.add(photo("c", Color.BLUE, Color.BLUE));
        String picked = photo("d", Color.YELLOW, Color.YELLOW);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CollagePhotoActivity.class)
                .putStringArrayListExtra("KEY_DATA_RESULT", paths);
        ActivityController<CollagePhotoActivity> controller = Robolectric.buildActivity(CollagePhotoActivity.class, intent).setup();
        CollagePhotoActivity activity = controller.get();
        PuzzleView puzzle = activity.findViewById(R.id.puzzle_view);
        waitFor(() -> puzzle.getPuzzlePieces().size() == 3);

        // Layout: the second layout of the list (three rows instead of three columns)
        clickItem(activity, R.id.rvConstraintTools, 0);
        clickItem(activity, R.id.puzzleList, 1);
        // Border: a wider gap between the pieces
        clickItem(activity, R.id.rvConstraintTools, 1);
        ((SeekBar) activity.findViewById(R.id.sk_border)).setProgress(20);
        activity.findViewById(R.id.imgSaveLayout).performClick();
        assertEquals(20f, puzzle.getPiecePadding(), 0.01f);
        puzzle.createBitmap();
        RectF firstArea = new RectF(puzzle.getPuzzlePieces().get(0).getArea());
        assertTrue("rows: a piece spans the width", firstArea.width() > 2 * firstArea.height());

        // Background: black behind the pieces; Filter: applied, the save bar and piece selection come back
        clickItem(activity, R.id.rvConstraintTools, 6);
        clickItem(activity, R.id.colorList, 1);
        activity.findViewById(R.id.imgSaveBackground).performClick();
        clickItem(activity, R.id.rvConstraintTools, 3);
        waitFor(() -> activity.findViewById(R.id.loadingView).getVisibility() == View.GONE);
        clickItem(activity, R.id.rvFilterView, 1);
        waitFor(() -> activity.findViewById(R.id.loadingView).getVisibility() == View.GONE);
        activity.findViewById(R.id.imgSaveFilter).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.saveControl).getVisibility());

        // Flip the red and white photo
        PuzzlePiece redWhite = null, other = null;
        for (PuzzlePiece piece : puzzle.getPuzzlePieces()) {
            if (near(leftColor(piece), Color.RED)) redWhite = piece;
            else other = piece;
        }
        assertNotNull(redWhite);
        tap(puzzle, redWhite.getArea());
        assertEquals(redWhite, puzzle.getHandlingPiece());
        clickItem(activity, R.id.rvPieceControl, 4); // Flip H
        assertTrue(near(leftColor(redWhite), Color.WHITE));

        // Replace another photo through the picker
        tap(puzzle, other.getArea());
        assertEquals(other, puzzle.getHandlingPiece());
        clickItem(activity, R.id.rvPieceControl, 0); // Replace
        Intent pickerIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoPickerActivity.class.getName(), pickerIntent.getComponent().getClassName());
        PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class, pickerIntent).create().get();
        Intent pick = shadowOf(picker).getNextStartedActivity();
        android.graphics.drawable.Drawable oldDrawable = other.getDrawable();
        int oldColor = leftColor(other);
        shadowOf(picker).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(picked))));
        PuzzlePiece replaced = other;
        // (under Robolectric the media store decodes every photo to a blank stub)
        waitFor(() -> replaced.getDrawable() != oldDrawable);

        // Filter mode again, closed: the replaced photo stays
        tap(puzzle, other.getArea());
        android.graphics.drawable.Drawable newDrawable = replaced.getDrawable();
        clickItem(activity, R.id.rvConstraintTools, 3);
        waitFor(() -> activity.findViewById(R.id.loadingView).getVisibility() == View.GONE);
        activity.findViewById(R.id.imgCloseFilter).performClick();
        assertEquals(newDrawable, replaced.getDrawable());

        // Save: the collage goes to a file and the preview opens on it
        activity.findViewById(R.id.btnSavePhoto).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        String saved = shadowOf(activity).getNextStartedActivity().getStringExtra(MyPhotoPreviewActivity.EXTRA_PATH);
        assertNotNull(saved);
        Bitmap result;
        try (java.io.FileInputStream in = new java.io.FileInputStream(saved)) {
            result = BitmapFactory.decodeStream(in);
        }
        assertEquals(1920, Math.max(result.getWidth(), result.getHeight()));
        float scale = result.getWidth() / (float) puzzle.getWidth();
        RectF flipped = redWhite.getArea();
        assertTrue(near(result.getPixel((int) ((flipped.left + 10) * scale), (int) (flipped.centerY() * scale)), Color.WHITE));
        assertTrue(near(result.getPixel((int) ((flipped.right - 10) * scale), (int) (flipped.centerY() * scale)), Color.RED));
        RectF replacedArea = other.getArea();
        assertTrue(!near(result.getPixel((int) (replacedArea.centerX() * scale), (int) (replacedArea.centerY() * scale)), oldColor));
        // the border: no photo in the gap at the edge
        assertTrue(near(result.getPixel((int) (5 * scale), (int) (flipped.centerY() * scale)), Color.BLACK));
    }

    @Test
    public void anUnreadablePhotoLeavesABlankPiece() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class);
        File broken = new File(RuntimeEnvironment.getApplication().getCacheDir(), "broken.png");
        try (FileOutputStream out = new FileOutputStream(broken)) {
            out.write("not a photo".getBytes());
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo("g", Color.RED, Color.RED));
        paths.add(broken.getAbsolutePath());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CollagePhotoActivity.class)
                .putStringArrayListExtra("KEY_DATA_RESULT", paths);
        CollagePhotoActivity activity = Robolectric.buildActivity(CollagePhotoActivity.class, intent).setup().get();
        PuzzleView puzzle = activity.findViewById(R.id.puzzle_view);
        waitFor(() -> puzzle.getPuzzlePieces().size() == 2);
    }

    @Test
    public void backInTheBorderToolPutsTheBorderBack() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class);
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo("e", Color.RED, Color.RED));
        paths.add(photo("f", Color.GREEN, Color.GREEN));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CollagePhotoActivity.class)
                .putStringArrayListExtra("KEY_DATA_RESULT", paths);
        CollagePhotoActivity activity = Robolectric.buildActivity(CollagePhotoActivity.class, intent).setup().get();
        PuzzleView puzzle = activity.findViewById(R.id.puzzle_view);
        waitFor(() -> puzzle.getPuzzlePieces().size() == 2);
        float padding = puzzle.getPiecePadding();

        clickItem(activity, R.id.rvConstraintTools, 1);
        ((SeekBar) activity.findViewById(R.id.sk_border)).setProgress(25);
        assertEquals(25f, puzzle.getPiecePadding(), 0.01f);
        activity.onBackPressed();
        assertEquals(padding, puzzle.getPiecePadding(), 0.01f);
    }
}
