/*
 * Builds the category pager from a channel list: invoke finds the pager and tab strip in the
 * fragment's content view, installs a ChannelPagerAdapter, then links the tabs to it. For each
 * position the adapter makes a fresh child fragment and takes the title from the same list entry.
 * A fragment with no content view yet is left untouched.
 */
package channel

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.selberen.library_common.ui.view.CustomTabLayout
import com.selberen.module_category.R
import com.selberen.module_category.bean.CategoryChannelListBean
import com.selberen.module_category.ui.fragment.category.CategoryFragment
import com.selberen.module_category.ui.fragment.category_child.CategoryChildFragment

/**
 * Turns the loaded channel list into the category pager, one CategoryChildFragment per channel
 * (argument channel_id), with the channel names as tabs. An empty list changes nothing.
 */
class CategoryChannelObserver(val fragment: CategoryFragment) : (List<CategoryChannelListBean.ChannelBean>?) -> Unit {
    override fun invoke(list: List<CategoryChannelListBean.ChannelBean>?) {
        if (list == null || list.isEmpty()) return
        val root = fragment.contentView ?: return
        val viewPager = root.findViewById<ViewPager>(R.id.view_pager)
        val tabLayout = root.findViewById<CustomTabLayout>(R.id.tab_layout)
        // The adapter is set before the tab strip is linked, so the pager already holds its pages
        // at that point.
        viewPager.adapter = ChannelPagerAdapter(fragment.childFragmentManager, list)
        tabLayout.setViewPager(viewPager)
    }

    class ChannelPagerAdapter(fm: FragmentManager, val channels: List<CategoryChannelListBean.ChannelBean>) :
        FragmentPagerAdapter(fm) {
        override fun getCount(): Int = channels.size

        override fun getItem(position: Int): Fragment {
            val fragment = CategoryChildFragment()
            val bundle = Bundle()
            // The channel reaches the page only through this bundle, under the key channel_id.
            bundle.putInt("channel_id", channels[position].channelId)
            fragment.arguments = bundle
            return fragment
        }

        override fun getPageTitle(position: Int): CharSequence = channels[position].titleName
    }
}
