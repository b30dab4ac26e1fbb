package editor;

import android.graphics.Bitmap;

import com.albevio.addtextphoto.data.db.entity.GradientItem;
import com.albevio.addtextphoto.data.db.entity.PaletteItem;
import com.albevio.photoeditor.PhotoFilter;

import java.util.Collections;

import app.data.source.DatabaseHolder;
import io.reactivex.schedulers.Schedulers;
import textstyle.TextItem;

/**
 * The editor session shared by the editor screen and the screens it starts (crop, filter, date):
 * the bitmaps passed between them, the current host of the photo being edited and the screen
 * that listens to the text tools.
 */
public final class EditorController {

    /** The editor screen: receives new pictures and the live previews of the text tools. */
    public interface Listener {
        /** code 1 = a sticker or picture, 24 = a signature. */
        void addBitmap(Bitmap bitmap, int code);

        void updateText(CharSequence text);

        void updateBorder(TextItem item);

        void updateColor(int color);

        void updateGradient(GradientItem gradient);

        void updatePalette(PaletteItem palette);
    }

    /**
     * Stores the user's own palettes; a palette stored again under its id takes its new colours.
     * A palette still in progress (not custom until Add) stays out of the list.
     */
    public static final class PaletteRepository {
        public void insertColorPalette(PaletteItem palette) {
            if (!palette.isCustom()) return;
            Schedulers.io().scheduleDirect(() -> {
                DatabaseHolder.getInstance().database.getPaletteDao().delete(palette);
                DatabaseHolder.getInstance().database.getPaletteDao().insertAll(Collections.singletonList(palette));
            });
        }
    }

    private static EditorController instance;

    public Bitmap currentBitmap;
    public Bitmap sourceBitmap;
    public Bitmap originalBitmap;
    public Bitmap pickedBitmap;
    public Bitmap lastBitmap;
    public Bitmap bitmap;
    public Bitmap resultBitmap;
    public boolean eraserMode;
    public PhotoFilter currentFilter;
    public float filterValue;
    public EditorHost host;
    public Listener listener;
    public final PaletteRepository repository = new PaletteRepository();
    /** The colour picker of the screen's ColorViewModel. */
    public ColorViewModel.ColorPicker omodel;

    public static synchronized EditorController getInstance() {
        if (instance == null) instance = new EditorController();
        return instance;
    }
}
