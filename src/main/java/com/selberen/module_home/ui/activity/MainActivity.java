/*
 * Hosts the home screen: it inflates a layout that must hold a container frame and, once the base
 * setup runs in initLoadingDialog, places a new HomeFragment inside that frame.
 */
package com.selberen.module_home.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.selberen.library_base.base.BaseActivity;
import com.selberen.module_home.R;
import com.selberen.module_home.ui.fragment.home.HomeFragment;

import app.ui.binding.MainContentBinding;

import androidx.viewbinding.ViewBindings;

public final class MainActivity extends BaseActivity {

    // 重写基类方法，创建自定义内容视图
    @Override
    public final View createCustomContentView() {
        View inflate = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        int i = R.id.container;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, i);
        // Fails at once with the full resource name of the container id when the inflated layout
        // lacks it, rather than returning a view the fragment transaction could not use.
        if (frameLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        }
        return (FrameLayout) new MainContentBinding(19, (FrameLayout) inflate, frameLayout).root;
    }

    // 将首页 Fragment 放入容器
    @Override
    public final void initLoadingDialog(Bundle savedInstanceState) {
        super.initLoadingDialog(savedInstanceState);
        // replace removes any fragment already in the container before adding, so a repeated call
        // still leaves one HomeFragment there.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, new HomeFragment())
                .commit();
    }

    @Override
    public final boolean isWebPage() {
        return true;
    }

}
