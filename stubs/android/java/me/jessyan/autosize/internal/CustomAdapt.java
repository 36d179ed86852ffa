// Stand-in for the unserved library AndroidAutoSize (me.jessyan.autosize), written for this project.
package me.jessyan.autosize.internal;

/**
 * A screen with its own design size: converted by width when {@link #isBaseOnWidth()}, else by
 * height, to {@link #getSizeInDp()} dp.
 */
public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
