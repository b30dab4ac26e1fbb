package keyboard;

/** The collage screen's name for the provider's layout listener. */
public class KeyboardLayoutListener extends KeyboardGlobalLayoutListener {
    public KeyboardLayoutListener(KeyboardHeightProvider provider) {
        super(provider);
    }
}
