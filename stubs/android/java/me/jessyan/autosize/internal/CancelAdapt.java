// Stand-in for the unserved library AndroidAutoSize (me.jessyan.autosize), written for this project.
package me.jessyan.autosize.internal;

/**
 * Marker for an activity that opts out of automatic density conversion. The stand-in converts
 * only when the app calls {@link me.jessyan.autosize.AutoSize} itself, so the marker only
 * documents intent.
 */
public interface CancelAdapt {
}
