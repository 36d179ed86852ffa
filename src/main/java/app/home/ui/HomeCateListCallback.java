/*
 * Kotlin one-argument callback that turns a loaded category list into the home screen tabs. The
 * list is copied into a mutable list, a home entry with id 0 and title "首页" is put at the front,
 * and a HomeCatePagerAdapter over the result is set on the fragment's ViewPager, which is then
 * bound to the tab layout. It always returns Unit.INSTANCE.
 */
package app.home.ui;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import kotlin.Unit;
import app.home.adapter.HomeCatePagerAdapter;

import com.selberen.module_home.bean.HomeCateBean;
import com.selberen.module_home.ui.fragment.home.HomeFragment;

import java.util.ArrayList;
import java.util.List;

import databinding.TabLayoutBinding;

import mapper.BannerDataMapper;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

public final class HomeCateListCallback extends Lambda implements Function1
                                                                            {
    
    public final HomeFragment fragment;
    
    
    
    public HomeCateListCallback(HomeFragment fragment) {
        // The 1 passed to Lambda is the arity, matching Function1's single argument.
        super(1);
        this.fragment = fragment;
    }
    
    
    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        
        int i = HomeFragment.defaultIndex;
        
        HomeFragment fragment = this.fragment;
        
        // With an empty list the pager and tabs are left as they were. With three categories the
        // pager gets four pages: a HomeHomeFragment at 0 and HomeCateFragment at 1 to 3.
        if (list.size() != 0) {
            // The home tab comes first, followed by the loaded categories
            ArrayList arrayList = BannerDataMapper.toMutableList(list);
            arrayList.add(0, new HomeCateBean.DataBean(0, "首页"));
            
            ViewPager viewPager = ((TabLayoutBinding) fragment.getBinding()).viewPager;
            
            FragmentManager fragmentManager = fragment.getChildFragmentManager();
            
            // The child fragment manager is used because the pages live inside this fragment. The
            // adapter is attached before the tab layout is bound, so the pager already has its
            // pages at that point.
            viewPager.setAdapter(new HomeCatePagerAdapter(fragmentManager, arrayList));
            ((TabLayoutBinding) fragment.getBinding()).tabLayout.setViewPager(viewPager);
        }
        
        return Unit.INSTANCE;
    }
}
