package callback;

/** The screen a FilterAdapter reports its filter taps to (FilterItemClickListener calls it as FilterActivity). */
public interface FilterCallback {
}
