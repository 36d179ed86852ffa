package app.databinding;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.selberen.library_common.ui.view.CustomTabLayout;

/**
 * Abstract binding base holding the tab layout and ViewPager a subclass passes in, with no
 * observed fields.
 */
public abstract class TabPagerBinding extends androidx.databinding.ViewDataBinding {
	
	public TabPagerBinding(View _root, CustomTabLayout tabLayout, ViewPager viewPager) {
		super(null, _root, 0);
		this.tabLayout = tabLayout;
		this.viewPager = viewPager;
	}
	
	public final CustomTabLayout tabLayout;
	
	public final ViewPager viewPager;
	
}
