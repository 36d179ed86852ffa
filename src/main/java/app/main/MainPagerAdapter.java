/*
 * Supplies a ViewPager with fragments from the activity's fragments list. The page count and each
 * page are read from that list at call time, so the list must be filled before the pager asks for
 * pages.
 */
package app.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.selberen.module_main.ui.activity.main.MainActivity;

public final class MainPagerAdapter extends FragmentPagerAdapter {
    public final MainActivity activity;

    public MainPagerAdapter(MainActivity activity, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.activity = activity;
    }

    @Override
    public final int getCount() {
        return this.activity.fragments.size();
    }

    @Override
    public final Fragment getItem(int i) {
        // FragmentPagerAdapter asks for an item only when no fragment exists for that position
        // yet; i lies in the range 0 to getCount() minus 1.
        Fragment fragment = this.activity.fragments.get(i);
        return fragment;
    }
}
