package editor;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.albevio.addtextphoto.data.db.entity.GradientItem;
import com.albevio.addtextphoto.data.db.entity.GroupFont;
import com.albevio.addtextphoto.data.db.entity.PaletteItem;
import com.albevio.addtextphoto.utils.CommonUtils;

import java.util.List;

import app.data.source.DatabaseHolder;
import io.reactivex.schedulers.Schedulers;
import textstyle.TextItem;

/**
 * The text style state the editor's panels share (one per editor screen): the text being
 * styled, the gradients and palettes from the database, the picked colours and the font choice.
 */
public class ColorViewModel extends AndroidViewModel {

    /** The colour chosen in a picker, as a live value. */
    public static class ColorPicker extends MutableLiveData<Integer> {
        public void setColor(int color) {
            setValue(color);
        }
    }

    public final MutableLiveData<TextItem> colorData = new MutableLiveData<>();
    public final MutableLiveData<TextItem> textColorLive = new MutableLiveData<>();
    public final LiveData<List<GradientItem>> gradientLive;
    public final LiveData<List<PaletteItem>> paletteLive;
    public final MutableLiveData<Integer> solidColor = new MutableLiveData<>();
    public final ColorPicker colorPicker = new ColorPicker();
    /** The font page (0 bundled, 1 downloaded) whose font was chosen last. */
    public final MutableLiveData<Integer> fontSelection = new MutableLiveData<>();
    public final LiveData<List<GroupFont>> fontData;
    public final MutableLiveData<Boolean> moreFontsAdded = new MutableLiveData<>();

    public ColorViewModel(@NonNull Application application) {
        super(application);
        // the built-in gradients and palettes, read into their tables as the default fonts are read
        Schedulers.io().scheduleDirect(CommonUtils::loadDefaultColors);
        gradientLive = DatabaseHolder.getInstance().database.getGradientDao().observeAll();
        paletteLive = DatabaseHolder.getInstance().database.getPaletteDao().observeAll();
        fontData = DatabaseHolder.getInstance().database.getFontGroupDao().observeAll();
    }
}
