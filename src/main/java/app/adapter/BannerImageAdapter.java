/*
 * Binds one banner entry to its item view. The entry's URL is loaded by Glide into an image view
 * with center cropping. Entries without a usable URL are skipped.
 */
package app.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.selberen.library_business.bean.banner.BannerBean;

import banner.BannerViewHolder;
import banner.BannerAdapter;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class BannerImageAdapter extends BannerAdapter {

    @Override
    public final void convert(BannerViewHolder holder, Object o) {
        BannerBean.DataBean data = (BannerBean.DataBean) o;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(data, "data");

        final ImageView iv = (ImageView) holder.findView(2131297272);
        final String url = data.getUrl();

        Intrinsics.checkNotNullExpressionValue(iv, "iv");

        // A null or whitespace-only URL returns early, so the image view keeps whatever it showed
        // before. Nothing here clears it.
        if (url == null || StringsKt.isBlank(url)) {
            return;
        }

        Glide.with(iv.getContext())
                .load(url)
                .centerCrop()
                .into(iv);
    }

    @Override
    public final int getLayoutId() {
        return 2131493205;
    }
}
