/*
 * A view binding written by hand for the splash layout. The constructor only stores the views it
 * is given, and getRoot returns the FrameLayout root, so callers must pass views already found in
 * the inflated layout.
 */
package ContextProvider;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.selberen.library_common.ui.view.CustomContainerLayout;

/**
 * View binding of the splash content: the skip button (skipLayout) with its countdown label
 * (tvSkip), and the container an advert would go into.
 */
public final class BannerViewCreator implements ViewBinding {
    public final FrameLayout rootView;
    public final CustomContainerLayout skipLayout;
    public final FrameLayout container;
    public final TextView tvSkip;

    public BannerViewCreator(FrameLayout rootView, CustomContainerLayout skipLayout, FrameLayout container, TextView tvSkip) {
        this.rootView = rootView;
        this.skipLayout = skipLayout;
        this.container = container;
        this.tvSkip = tvSkip;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
