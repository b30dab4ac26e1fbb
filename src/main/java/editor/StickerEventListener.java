package editor;

import com.albevio.photoeditor.PhotoEditorView;

import sticker.StickerItem;
import sticker.StickerView2;
import sticker.TextSticker;

/**
 * Keeps the session in step with the sticker layer: a selected text becomes the current text,
 * the corner icons follow the kind of sticker, and the editor screen (when it listens) switches
 * its tool bar.
 */
public final class StickerEventListener implements StickerView2.Listener {

    /** The editor screen's part: which tool bar to show, and editing a text. */
    public interface Host {
        void onStickerSelected(StickerItem sticker);

        void onStickerEdit(StickerItem sticker);

        void onNothingSelected();
    }

    public final PhotoEditorView editorView;

    public StickerEventListener(PhotoEditorView editorView) {
        this.editorView = editorView;
    }

    private Host host() {
        Object listener = EditorController.getInstance().listener;
        return listener instanceof Host ? (Host) listener : null;
    }

    @Override
    public void onStickerSelected(StickerItem sticker) {
        EditorSessionHolder session = EditorSessionHolder.getInstance();
        session.currentSticker = sticker;
        if (sticker instanceof TextSticker) {
            session.currentIndex = session.textItems.indexOf(((TextSticker) sticker).item);
            editorView.setIconForText(editorView.getContext());
        } else {
            editorView.setIconForSticker(editorView.getContext());
        }
        if (host() != null) host().onStickerSelected(sticker);
    }

    @Override
    public void onStickerEdit(StickerItem sticker) {
        onStickerSelected(sticker);
        if (host() != null) host().onStickerEdit(sticker);
    }

    @Override
    public void onStickerDeleted(StickerItem sticker) {
        EditorSessionHolder session = EditorSessionHolder.getInstance();
        if (sticker instanceof TextSticker) {
            session.textItems.remove(((TextSticker) sticker).item);
        }
        session.currentSticker = null;
        session.currentIndex = -1;
        if (host() != null) host().onNothingSelected();
    }

    @Override
    public void onStickerCleared() {
        EditorSessionHolder.getInstance().currentSticker = null;
        if (host() != null) host().onNothingSelected();
    }
}
