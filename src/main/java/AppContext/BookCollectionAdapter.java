package AppContext;

/**
 * Styleable attribute array of the main screen's BottomNavigationView: index 0 is its background
 * colour.
 */
public final class BookCollectionAdapter {
    public static final int[] DEFAULT_INDEX = com.selberen.library_common.R.styleable.CLBottomNavigationView;

    private BookCollectionAdapter() {
    }
}
