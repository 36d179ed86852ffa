/*
 * Narrows ViewPager's page listener to three methods, with defaults that adapt the two remaining
 * framework callbacks.
 */
package pager;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager page listener in the shape the tab bars use: the page selected, the scroll offset
 * within a page, and the end of a scroll state.
 */
public interface PageChangeCallback extends ViewPager.OnPageChangeListener {
    void onPageSelected(int position);

    void onPageScrolled(float positionOffset, int position);

    void onPageReset();

    @Override
    default void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The pixel offset is dropped and the arguments swap order: offset first, then position.
        onPageScrolled(positionOffset, position);
    }

    @Override
    default void onPageScrollStateChanged(int state) {
        // Runs on every scroll state change, whatever the new state.
        onPageReset();
    }
}
