/*
 * Builds the screen for turning a restricted mode on or off. It picks which layout section to show
 * from an argument flag and a global config switch, puts the app's label into the title, and wires
 * four buttons to one listener class that receives this fragment and an index. A static check
 * compares a password with its confirmation and reports the first broken rule through a toast that
 * drops repeats of the same text.
 */
package com.selberen.module_mine.ui.fragment.setting.teenager;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.toast.ToastGuard;
import com.selberen.library_base.base.BaseFragment;

import kotlin.text.StringsKt;

import app.databinding.ExtendedFormBinding;

import app.config.AppConfig;

import app.teenager.ui.TeenagerModeClickListener;

public final class TeenagerFragment extends BaseFragment {
    /**
     * Assigned only in getCustomView; initLoadingDialog dereferences it, so it relies on the view
     * having been inflated first.
     */
    public ExtendedFormBinding binding;
    public boolean isExitTeenager = false;
    public static final int ZERO = 0;

    public TeenagerFragment() {
        pageTag = "TeenagerFragment";
    }

    @Override
    public final View getCustomView() {
        binding = (ExtendedFormBinding) DataBindingUtil.inflate(getLayoutInflater(), 2131493118, null, false);
        return binding.getRoot();
    }

    @Override
    public final void initLoadingDialog(Bundle savedInstanceState) {
        super.initLoadingDialog(savedInstanceState);


        // Restores the exit flag from the fragment arguments. With none it keeps its field value,
        // false by default.
        if (getArguments() != null) {
            isExitTeenager = getArguments().getBoolean("is_exit_teenager");
        }
        // The exit flow shows only the password section. Otherwise the close section replaces the
        // open one only when AppConfig.sEnabled is set. With neither, the inflated visibilities
        // stay.
        if (isExitTeenager) {
            binding.openModeLayout.setVisibility(View.GONE);
            binding.exitPasswordLayout.setVisibility(View.VISIBLE);
        } else {
            if (AppConfig.sEnabled) {
                binding.openModeLayout.setVisibility(View.GONE);
                binding.closeModeLayout.setVisibility(View.VISIBLE);
            }
        }

        String appName = "";
        Context context = getAppContext();
        try {
            // Lets the NameNotFoundException catch below compile
            if (false) {
                throw (PackageManager.NameNotFoundException) null;
            }
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            appName = context.getPackageManager().getApplicationLabel(applicationInfo).toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // A NameNotFoundException above leaves appName empty, so the literal ${app_name} is then
        // removed rather than filled; false makes matching case-sensitive.
        binding.tvTitle.setText(StringsKt.replace(binding.tvTitle.getText().toString(), "${app_name}", appName, false));

        // The listeners differ only by index: 0 for the close button and 1 to 3 for btn1 to btn3.
        binding.closeButton.setOnClickListener(new TeenagerModeClickListener(this, 0));
        binding.btn1.setOnClickListener(new TeenagerModeClickListener(this, 1));
        binding.btn2.setOnClickListener(new TeenagerModeClickListener(this, 2));
        binding.btn3.setOnClickListener(new TeenagerModeClickListener(this, 3));
    }
        /**
         * Checks stop at the first failure, so each invalid call shows one toast. Only matching
         * 4-character pairs pass: "123"/"123" fails the minimum, "12345"/"1234" fails the maximum,
         * and "1234"/"1235" fails the equality check. Null arguments throw on length().
         */
        public static boolean validatePassword(String password, String confirmPassword) {
        if (password.length() == 0) {
            showToast("请输入密码");
            return false;
        }
        if (confirmPassword.length() == 0) {
            showToast("请再次确认密码");
            return false;
        }
        if (password.length() < 4 || confirmPassword.length() < 4) {
            showToast("密码不能少于四位数");
            return false;
        }
        if (password.length() > 4 || confirmPassword.length() > 4) {
            showToast("密码不能超过四位数");
            return false;
        }
        if (!password.equals(confirmPassword)) {
            showToast("密码要保持一致");
            return false;
        }
        return true;
    }

    /**
     * The debounce state lives in ToastGuard's static fields, so it spans every caller sharing
     * them. A different text shows at once, and identical text shows again from exactly 3000 ms
     * on.
     */
    private static void showToast(String message) {
        // The same message is not shown again within 3 seconds
        if (!message.equals(ToastGuard.lastText)
                || System.currentTimeMillis() - ToastGuard.lastTime >= 3000L) {
            ToastGuard.lastText = message;
            ToastGuard.lastTime = System.currentTimeMillis();
            app.toast.Toasts.show(4, message, null, new Handler(Looper.getMainLooper()));
        }
    }}
