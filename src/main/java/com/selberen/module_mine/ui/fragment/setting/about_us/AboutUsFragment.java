/*
 * Fills an about page with the installed app's version name and label, and wires its two policy
 * text views to click handlers. All the work happens in initLoadingDialog after the base setup,
 * and only when contentView exists. Each view is looked up from contentView by id. The version
 * comes from the PackageInfo for the app's own package, and the label comes from its
 * ApplicationInfo through the package manager.
 */
package com.selberen.module_mine.ui.fragment.setting.about_us;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.selberen.library_base.base.BaseFragment;
import com.selberen.module_mine.R;

import aboutus.AboutUsClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class AboutUsFragment extends BaseFragment {
    public static final int $stable = 0;

    public AboutUsFragment() {
        pageTag = "AboutUsFragment";
    }

    @Override
    public final void initLoadingDialog(Bundle savedInstanceState) {
        super.initLoadingDialog(savedInstanceState);
        // If the layout was never inflated, the whole setup is skipped and the method does
        // nothing.
        if (this.contentView != null) {
            View view = this.contentView;
            Intrinsics.checkNotNull(view);
            TextView textView = (TextView) view.findViewById(R.id.tv_version);
            Context context = textView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            PackageInfo packageInfo;
            try {
                packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                // A NameNotFoundException for the app's own package is rethrown unchecked through
                // sneakyThrow, so it leaves this method undeclared instead of being swallowed.
                throw sneakyThrow(e);
            }
            String str2 = packageInfo.versionName;
            Intrinsics.checkNotNullExpressionValue(str2, "packageInfo.versionName");
            // The text is a fixed prefix followed by the raw version name.
            textView.setText("当前版本：" + str2);
            View view2 = this.contentView;
            Intrinsics.checkNotNull(view2);
            TextView textView2 = (TextView) view2.findViewById(R.id.tv_name);
            Context context2 = textView2.getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "context");
            String appLabel;
            try {
                // Keeps the catch clause below legal
                if (false) {
                    throw (PackageManager.NameNotFoundException) null;
                }
                ApplicationInfo applicationInfo = context2.getApplicationInfo();
                PackageManager packageManager = context2.getPackageManager();
                appLabel = packageManager.getApplicationLabel(applicationInfo).toString();
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                // When the label lookup fails, the name view is set to an empty string instead.
                appLabel = "";
            }
            textView2.setText(appLabel);
            View view3 = this.contentView;
            Intrinsics.checkNotNull(view3);
            ((TextView) view3.findViewById(R.id.tv_user_policy)).setOnClickListener(new AboutUsClickListener(this, 0));
            View view4 = this.contentView;
            Intrinsics.checkNotNull(view4);
            ((TextView) view4.findViewById(R.id.tv_private_policy)).setOnClickListener(new AboutUsClickListener(this, 1));
        }
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.fragment_setting_about_us;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
