/*
 * Re-exports two styleable attribute arrays of the common library so the loading views can read
 * their attributes through this class.
 */
package res;

/** The common views' styleable attribute arrays under the name the loading views use. */
public final class Styleable {
    public static final int[] CustomProgressBar = com.selberen.library_common.R.styleable.CustomProgressBar;
    public static final int[] FlowerLoadingView = com.selberen.library_common.R.styleable.FlowerLoadingView;

    private Styleable() {
    }
}
