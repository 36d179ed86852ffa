/*
 * Binds banner entries to the item_banner_secondary layout, loading each entry's image URL through
 * Glide, center-cropped, into the view with id iv.
 */
package app.home.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.selberen.library_business.bean.banner.BannerBean;

import kotlin.text.StringsKt;

import banner.BannerAdapter;
import banner.BannerViewHolder;

public final class BannerSecondaryProvider extends BannerAdapter {
    
    @Override
    public final int getLayoutId() {
        return com.selberen.module_home.R.layout.item_banner_secondary;
    }
    
    
    @Override
    public final void convert(BannerViewHolder holder, Object obj) {
        // Each item passed in must be a BannerBean.DataBean, or the cast throws.
        BannerBean.DataBean dataBean = (BannerBean.DataBean) obj;
        
        ImageView view = (ImageView) holder.findView(com.selberen.module_home.R.id.iv);
        
        String url = dataBean.getUrl();
        
        // Only a URL that is non-null and has a non-whitespace character triggers a request. For
        // null, "" or "  " nothing is loaded and the view is not changed.
        boolean isValid = url != null && !StringsKt.isBlank(url);
        if (isValid) {
            RequestBuilder requestBuilder = (RequestBuilder) Glide.with(view.getContext()).load(url).centerCrop();
            requestBuilder.into(view);
        }
    }
}
