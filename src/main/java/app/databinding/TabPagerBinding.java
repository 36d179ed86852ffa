package app.databinding;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.selberen.library_common.ui.view.CustomTabLayout;

public abstract class TabPagerBinding extends androidx.databinding.u646u643u631u648u632u641u630u638u632u62c_2 {
	
	/**
	 * Both views are final, so a subclass must supply them at construction.
	 */
	public TabPagerBinding(View _root, CustomTabLayout tabLayout, ViewPager viewPager) {
		super(_root, 0, null);
		this.tabLayout = tabLayout;
		this.viewPager = viewPager;
	}
	
	public final CustomTabLayout tabLayout;
	
	public final ViewPager viewPager;
	
}
