/*
 * Implements View.OnLayoutChangeListener with an empty body, so every layout change of the view it
 * is added to is received and ignored.
 */
package app.nav;

import android.view.View;

/**
 * The layout listener CustomTabLayout puts on its ViewPager. It holds nothing of the tab bar, and
 * the first commit gives it no work to do on a layout change.
 */
public final class TabLayoutChangeListener implements View.OnLayoutChangeListener {
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
                               int oldRight, int oldBottom) {
    }
}
