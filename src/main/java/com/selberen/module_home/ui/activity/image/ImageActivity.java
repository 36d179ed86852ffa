/*
 * Shows a single image whose address arrives as the "url" Intent extra, routed at
 * /home/ImageActivity. After the base setup, Glide decodes it as a bitmap into the home_image view
 * through an ImageLoadTarget.
 */
package com.selberen.module_home.ui.activity.image;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.selberen.library_base.base.BaseActivity;
import com.selberen.module_home.R;

import imageload.ImageLoadTarget;

import android.text.TextUtils;

@Route(path = "/home/ImageActivity")
public final class ImageActivity extends BaseActivity {

    @Override
    public final int getContentLayoutId() {
        return R.layout.app_activity_image;
    }

    @Override
    public final void initLoadingDialog(Bundle savedInstanceState) {
        super.initLoadingDialog(savedInstanceState);

        // 获取 Intent
        Intent intent = getIntent();
        String url;
        // A missing Intent and a missing extra both become the empty string, so the next check
        // handles null and empty alike and leaves the image view untouched.
        if (intent == null || (url = intent.getStringExtra("url")) == null) {
            url = "";
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }

        ImageView imageView = (ImageView) findViewById(R.id.home_image);
        ImageLoadTarget target = new ImageLoadTarget(0, imageView);
        // asBitmap makes Glide deliver a decoded Bitmap to the target given to into, and
        // Glide.with(this) ties the request to this activity's lifecycle.
        RequestBuilder requestBuilder = Glide.with(this)
                .asBitmap()
                .load(url);
        requestBuilder.into(target);


    }

    @Override
    public final boolean isWebPage() {
        return true;
    }

}
