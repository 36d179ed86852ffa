/*
 * Shows an account-unregistration screen from a fixed layout resource. It fills the ${app_name}
 * placeholder in one text view with the app's label and binds the cancel button to a navigation
 * listener created with index 4. The setup runs after the base initLoadingDialog and is skipped
 * when no content view exists.
 */
package com.selberen.module_mine.ui.fragment.setting.unregister;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.selberen.library_base.base.BaseFragment;
import com.selberen.library_common.ui.view.CustomButton;
import com.selberen.module_mine.R;

import app.home.adapter.NavClickListener;

import kotlin.text.StringsKt;

public final class UnregisterAccountFragment extends BaseFragment {
    public static final int ZERO = 0;

    public UnregisterAccountFragment() {
        pageTag = "UnregisterAccountFragment";
    }

    @Override
    public final int getLayoutRes() {
        return 2131493119;
    }

    @Override
    public final void initLoadingDialog(Bundle savedInstanceState) {
        super.initLoadingDialog(savedInstanceState);
        // contentView is inherited; if it is null, the method returns before any lookup, leaving
        // the text unfilled and the button without a listener.
        View view = contentView;
        if (view == null) {
            return;
        }

        String appName = "";
        TextView tv3 = view.findViewById(R.id.tv3);
        Context context = getAppContext();

        try {
            // Lets the NameNotFoundException catch below compile
            if (false) {
                throw (PackageManager.NameNotFoundException) null;
            }
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            // If this throws the caught exception, appName stays empty and the placeholder is
            // simply removed.
            appName = context.getPackageManager().getApplicationLabel(applicationInfo).toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The substitution runs on the text the layout supplies, so the rest of that string is
        // kept as is.
        tv3.setText(StringsKt.replace(tv3.getText().toString(), "${app_name}", appName, false));
        view = contentView;
        CustomButton cancelButton = view.findViewById(R.id.cancelButton);

        cancelButton.setOnClickListener(new NavClickListener(4));
    }
}
