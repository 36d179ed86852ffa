/*
 * Gathers the common library's styleable attribute arrays under one class, so other code can read
 * the attributes of the custom views from a single place. DEFAULT_INDEX is the array of the bottom
 * navigation view.
 */
package AppContext;

/**
 * Styleable attribute array of the main screen's BottomNavigationView: index 0 is its background
 * colour.
 */
public final class BookCollectionAdapter {
    public static final int[] DEFAULT_INDEX = com.selberen.library_common.R.styleable.CLBottomNavigationView;

    /** The other common views' attribute arrays. */
    public static final int[] MsgTipsView = com.selberen.library_common.R.styleable.MsgTipsView;
    public static final int[] SmallDecimalView = com.selberen.library_common.R.styleable.SmallDecimalView;
    public static final int[] CUSTOM_CONTAINER_LAYOUT = com.selberen.library_common.R.styleable.CustomContainerLayout;
    public static final int[] CUSTOM_CHECK_BOX = com.selberen.library_common.R.styleable.CustomCheckBox;
    public static final int[] SwitchButtonAttrs = com.selberen.library_common.R.styleable.CustomSwitchButton;

    /**
     * The private constructor keeps the class a holder of constants only.
     */
    private BookCollectionAdapter() {
    }
}
