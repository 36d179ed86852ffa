package com.selberen.module_mine.ui.activity.userinfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.prirevio.read.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.selberen.library_base.mvvm.base.BaseMvvmActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.ref.SoftReference;

import app.login.LoginCache;

import app.config.ClickGuard;
import app.config.MineSection;

import app.mine.userinfo.UserInfoActionHandler;
import app.mine.userinfo.ContextHolder;

import app.payresult.StringUtils;

import app.picker.PickerLauncher;

import app.picker.gallery.GalleryRequest;

import app.picker.config.PickerConfig;

import app.picker.engine.DefaultFileEngine;

import app.picker.fragment.PickerFragment;

import app.image.PickerImageLoader;

import app.login.BookAdapter;

import app.databinding.ProfileBinding;

import app.mine.userinfo.UserInfoClickListener;

import app.bookshelf.state.UiActionLambda;

import app.observe.ObserverAdapter;

import kotlin.text.StringsKt;

/**
 * <pre>
 *     desc  : 用户信息
 * </pre>
 */
public final class UserInfoActivity extends BaseMvvmActivity<UserInfoViewModel, ProfileBinding> {

    public static final int INITIAL_INDEX = 0;

    public BookAdapter loader;

    @Override
    public final void initLoadingDialog(Bundle savedInstanceState) {
        super.initLoadingDialog(savedInstanceState);
        // Fill the views before the listeners are attached. onResume runs this again, so it must
        // only set visibility, text and images.
        updateUserInfo();
        loader = new BookAdapter(this);
        // Each view gets its own listener, and the second argument is what tells the four apart.
        getBinding().container.setOnClickListener(new UserInfoClickListener(this, 0));
        getBinding().leftPanel.setOnClickListener(new UserInfoClickListener(this, 1));
        getBinding().rightPanel.setOnClickListener(new UserInfoClickListener(this, 2));
        getBinding().actionButton.setOnClickListener(new UserInfoClickListener(this, 3));
        getViewModel().getApiState().observe(this, new ObserverAdapter(27, new UiActionLambda(27, this)));
    }


    @Override
    public final int getContentLayoutId() {
        return 2131493109;
    }

    public final void updateUserInfo() {
        // If any of the three checks fails, the user counts as logged out: the action button hides
        // and the default avatar shows. Title and subtitle keep whatever they held before.
        if (!LoginCache.loggedIn || StringsKt.isBlank(LoginCache.lastMessage) || LoginCache.userInfo == null) {
            getBinding().actionButton.setVisibility(View.GONE);
            getBinding().mineIvAvatar.setImageResource(2131623965);
            return;
        }
        getBinding().actionButton.setVisibility(View.VISIBLE);
        getBinding().titleText.setText(LoginCache.userInfo.getUserNick());
        String phonenumber;
        if (LoginCache.userInfo.getPhonenumber().length() > 0) {
            phonenumber = LoginCache.userInfo.getPhonenumber();
        } else {
            phonenumber = "未绑定";
        }
        // Hide the middle digits of the phone number
        if (phonenumber.length() >= 11) {
            // Keeps the first three characters and everything from the eighth on, so "13812345678"
            // becomes "138****5678". The "未绑定" placeholder is too short to be masked.
            phonenumber = phonenumber.substring(0, 3) + "****" + phonenumber.substring(7, phonenumber.length());
        }
        getBinding().subtitleText.setText(phonenumber);
        String avatar = LoginCache.userInfo.getAvatar();
        CircleImageView view = getBinding().mineIvAvatar;
        // Without an avatar URL the image view keeps whatever it showed before.
        if (avatar != null && !StringsKt.isBlank(avatar)) {
            ((RequestBuilder) Glide.with(view.getContext()).load(avatar).centerCrop()).into(view);
        }
        if (MineSection.DEBUG) {
            // The icon shows only for a logged-in user whose VIP expiry, in epoch milliseconds, is
            // still later than now.
            if (!LoginCache.loggedIn || StringsKt.isBlank(LoginCache.lastMessage) || LoginCache.userInfo == null || LoginCache.vipExpireTime <= System.currentTimeMillis()) {
                getBinding().icon.setVisibility(View.GONE);
            } else {
                getBinding().icon.setVisibility(View.VISIBLE);
            }
        }
    }

    public static void startPictureSelector(UserInfoActivity userInfoActivity) {
        PickerLauncher launcher = new PickerLauncher(userInfoActivity);
        GalleryRequest request = new GalleryRequest(launcher);
        PickerConfig config = (PickerConfig) request.config;
        config.imageEngine = PickerImageLoader.INSTANCE;
        config.maxSelectCount = 1;
        ContextHolder contextHolder = new ContextHolder(userInfoActivity);
        config.cropEngine = contextHolder;
        config.fileEngine = new DefaultFileEngine();
        config.cropEnabled = true;
        UserInfoActionHandler resultListener = new UserInfoActionHandler(userInfoActivity, 0);
        // A tap inside the fast-click window does nothing, so a double tap cannot open the picker
        // twice.
        if (!ClickGuard.isFastClick()) {
            // The launcher holds the activity through a soft reference. If that reference has been
            // cleared, this fails rather than launching without an activity.
            Activity activity = (Activity) ((SoftReference<?>) ((PickerLauncher) request.launcher).activityRef).get();
            if (activity == null) {
                throw new NullPointerException("Activity cannot be null");
            }
            // The config is marked launched and given its result listener before the selector
            // activity starts.
            config.launched = true;
            config.resultListener = resultListener;
            // An image engine is required for every choose mode except 3.
            if (config.imageEngine == null && config.chooseMode != 3) {
                throw new NullPointerException("imageEngine is null,Please implement ImageEngine");
            }
            activity.startActivity(new Intent(activity, PictureSelectorSupporterActivity.class));
            activity.overridePendingTransition(config.selectorStyle.getWindowAnimationStyle().activityEnterAnimation, R.anim.ps_anim_fade_in);
        }
    }

    public static void showUserInfoFragment(UserInfoActivity userInfoActivity) {
        PickerLauncher launcher = new PickerLauncher(userInfoActivity);
        StringUtils viewModel = new StringUtils(launcher);
        ContextHolder contextHolder = new ContextHolder(userInfoActivity);
        PickerConfig config = (PickerConfig) viewModel.config;
        config.cropEngine = contextHolder;
        config.fileEngine = new DefaultFileEngine();
        config.cropEnabled = true;
        UserInfoActionHandler userInfoActionHandler = new UserInfoActionHandler(userInfoActivity, 1);
        // The same fast-click rule applies as for the picker above.
        if (!ClickGuard.isFastClick()) {
            Activity activity = (Activity) ((SoftReference<?>) ((PickerLauncher) viewModel.launcher).activityRef).get();
            if (activity == null) {
                throw new NullPointerException("Activity cannot be null");
            }
            config.launched = true;
            config.resultListener = userInfoActionHandler;
            FragmentManager fragmentManager = activity instanceof FragmentActivity ? ((FragmentActivity) activity).getSupportFragmentManager() : null;
            if (fragmentManager == null) {
                throw new NullPointerException("FragmentManager cannot be null");
            }
            // The same tag finds an earlier fragment and names the back-stack entry.
            String userInfoKey = "\u062c\u0637\u0644\u0645\u0627\u0638\u062a\u0633";
            Fragment findFragmentByTag = fragmentManager.findFragmentByTag(userInfoKey);
            // Any earlier instance is dropped first, so only one fragment with this tag sits on
            // top of the content.
            if (findFragmentByTag != null) {
                FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
                beginTransaction.remove(findFragmentByTag);
                beginTransaction.commitAllowingStateLoss();
            }
            PickerFragment fragment = new PickerFragment();
            FragmentTransaction beginTransaction2 = fragmentManager.beginTransaction();
            // The fragment is added over the whole content view and pushed on the back stack, so
            // Back closes it. commitAllowingStateLoss avoids an exception after state is saved,
            // but the transaction may then be lost.
            beginTransaction2.add(android.R.id.content, fragment, userInfoKey);
            beginTransaction2.addToBackStack(userInfoKey);
            beginTransaction2.commitAllowingStateLoss();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Refreshes on every return, for example after logging in or changing the avatar
        // elsewhere.
        updateUserInfo();
    }
}
