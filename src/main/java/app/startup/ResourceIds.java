/*
 * Holds one styleable array for views to read their XML attributes with, and cannot be
 * instantiated.
 */
package app.startup;

/**
 * Styleable attribute arrays the views read their XML attributes with.
 */
public final class ResourceIds {
    /** BookOpenView: index 0 is its paint colour. */
    public static final int[] CLBookOpenView = com.selberen.library_business.R.styleable.CLBookOpenView;

    private ResourceIds() {
    }
}
