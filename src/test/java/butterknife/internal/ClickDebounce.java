package butterknife.internal;

/**
 * Butter Knife's click listeners let one click through, then wait for a post to the main looper to take clicks
 * again; Robolectric drops that post when a test ends, so a test that ends right after a click leaves the bound
 * buttons of the next test deaf. A test that clicks bound buttons calls reset() first.
 */
public final class ClickDebounce {
    public static void reset() {
        DebouncingOnClickListener.enabled = true;
    }

    private ClickDebounce() {
    }
}
