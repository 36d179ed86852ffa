/*
 * Opens a banner's target link on click: it looks up the clicked entry by position in the list
 * given at construction and passes that entry's target URL to PreferenceUtils.openTargetUrl.
 */
package app.home.adapter;

import com.selberen.library_business.bean.banner.BannerBean;

import java.util.List;

import app.device.PreferenceUtils;

import banner.OnBannerItemClickListener;

public final class BannerClickListener implements OnBannerItemClickListener {
    
    /**
     * Picks the switch branch in onItemClick; case 0 and the default case run the same steps, so
     * any value gives the same result.
     */
    public final int type;
    public final List bannerList;
    
    
    
    public BannerClickListener(int i, List list) {
        this.type = i;
        this.bannerList = list;
    }
    
    
    @Override
    public final void onItemClick(int i) {
        int i2 = this.type;
        List bannerList = this.bannerList;
        
        switch (i2) {
            case 0:
                // Position i must be a valid index into bannerList and the element must be a
                // BannerBean.DataBean, or get or the cast throws.
                BannerBean.DataBean dataBean = (BannerBean.DataBean) bannerList.get(i);
                PreferenceUtils.openTargetUrl(dataBean.getTarUrl());
                break;
                
            default:
                BannerBean.DataBean dataBean2 = (BannerBean.DataBean) bannerList.get(i);
                PreferenceUtils.openTargetUrl(dataBean2.getTarUrl());
                break;
        }
    }
}
