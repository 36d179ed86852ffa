/*
 * Click listener that opens a policy page through AppUtils.loadSystemConfiguration, using the
 * context of the tapped view. Type 0 passes 2, and type 1 or any other value passes 1.
 */
package aboutus;

import android.view.View;

import com.selberen.module_mine.ui.fragment.setting.about_us.AboutUsFragment;

import app.callback.AppUtils;

/**
 * The about-us page's policy links: 0 the user agreement, 1 the privacy policy, opened like the
 * settings screen's links (AppUtils.loadSystemConfiguration 2 and 1).
 */
public final class AboutUsClickListener implements View.OnClickListener {
    public final AboutUsFragment fragment;
    public final int type;

    public AboutUsClickListener(AboutUsFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        AppUtils.loadSystemConfiguration(view.getContext(), type == 0 ? 2 : 1);
    }
}
