/*
 * Supplies the pages behind the home screen's category tabs, one per entry in the category list.
 * Position 0 becomes a HomeHomeFragment, and each later position a HomeCateFragment given that
 * entry's id under "cate_id". Tab titles come from each entry's custom name.
 */
package app.home.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.selberen.module_home.bean.HomeCateBean;
import com.selberen.module_home.ui.fragment.cate.HomeCateFragment;
import com.selberen.module_home.ui.fragment.homehome.HomeHomeFragment;

import java.util.ArrayList;
import java.util.List;

public final class HomeCatePagerAdapter extends FragmentPagerAdapter {
    
    public final List cateList;
    
    
    
    public HomeCatePagerAdapter(FragmentManager fragmentManager, ArrayList arrayList) {
        super(fragmentManager);
        // Only the reference is stored, so getCount and the titles always reflect the list's
        // current contents.
        this.cateList = arrayList;
    }
    
    
    @Override
    public final int getCount() {
        return this.cateList.size();
    }
    
    
    @Override
    public final Fragment getItem(int i) {
        Fragment fragment;
        
        // Position 0 is the home page, the others are category pages
        if (i == 0) {
            fragment = new HomeHomeFragment();
        } else {
            Bundle bundle = new Bundle();
            // Each entry is cast to HomeCateBean.DataBean; getPageTitle also casts entry 0, so
            // every element, the home entry included, must be one.
            bundle.putInt("cate_id", ((HomeCateBean.DataBean) this.cateList.get(i)).getId());
            fragment = new HomeCateFragment();
            fragment.setArguments(bundle);
        }
        
        return fragment;
    }
    
    
    @Override
    public final CharSequence getPageTitle(int i) {
        // For the list built by HomeCateListCallback, position 0 returns the "首页" title of the
        // inserted home entry.
        return ((HomeCateBean.DataBean) this.cateList.get(i)).getCustomName();
    }
}
