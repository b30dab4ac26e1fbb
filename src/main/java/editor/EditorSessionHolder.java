package editor;

import java.util.ArrayList;
import java.util.List;

import sticker.StickerItem;
import textstyle.TextItem;

/** The texts of the photo being edited, which one is selected, and the selected sticker. */
public final class EditorSessionHolder {

    private static EditorSessionHolder instance;

    public final List<TextItem> textItems = new ArrayList<>();
    public int currentIndex = -1;
    public StickerItem currentSticker;

    public static synchronized EditorSessionHolder getInstance() {
        if (instance == null) instance = new EditorSessionHolder();
        return instance;
    }

    /** The selected text, or null when none is. */
    public TextItem getCurrentItem() {
        return currentIndex >= 0 && currentIndex < textItems.size() ? textItems.get(currentIndex) : null;
    }

    /** Starts a new editing session. */
    public void clear() {
        textItems.clear();
        currentIndex = -1;
        currentSticker = null;
    }
}
