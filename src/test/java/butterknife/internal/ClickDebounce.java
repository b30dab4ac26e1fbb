package butterknife.internal;

/**
 * Tests: ButterKnife's click debounce is one static flag that a message on the main looper sets again after each
 * click. A test that ends before that message runs (Robolectric drops it) leaves the flag off, and every later
 * ButterKnife click in the JVM is ignored; a test that clicks ButterKnife-bound views calls reset() first.
 */
public final class ClickDebounce {
    private ClickDebounce() {
    }

    public static void reset() {
        DebouncingOnClickListener.enabled = true;
    }
}
