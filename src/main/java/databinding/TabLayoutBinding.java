/*
 * Abstract binding for a tabbed page. It exposes a back image, a content container, a tab layout
 * and a ViewPager, all supplied by a subclass.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.selberen.library_common.ui.view.CustomTabLayout;

public abstract class TabLayoutBinding extends ViewDataBinding {
    public final ImageView backImage;
    public final LinearLayout contentLayout;
    public final CustomTabLayout tabLayout;
    public final ViewPager viewPager;

    /**
     * The parameter order differs from the field declaration order: the tab layout comes first,
     * then the image, the container and the pager.
     */
    public TabLayoutBinding(View view, CustomTabLayout customTabLayout, ImageView imageView, LinearLayout linearLayout, ViewPager viewPager) {
        super(null, view, 0);
        this.tabLayout = customTabLayout;
        this.backImage = imageView;
        this.contentLayout = linearLayout;
        this.viewPager = viewPager;
    }
}
