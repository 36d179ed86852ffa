/*
 * Shows the signed-in user's profile from the shared login cache and wires up its controls. Setup
 * in initLoadingDialog fills the views, creates the permission requester and attaches one click
 * listener per control, each told apart by an index, then observes the view model's API state.
 * updateUserInfo reads LoginCache every time and runs again on each resume, so changes made while
 * the screen was away show up when it returns. Two static helpers launch the image picker, one
 * from the gallery and one from the camera, each with a crop engine and a result handler bound to
 * this activity.
 */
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
import com.selberen.library_base.mvvm.base.BaseMvvmActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.ref.SoftReference;

import app.login.LoginCache;



import app.mine.userinfo.UserInfoActionHandler;
import app.mine.userinfo.ContextHolder;

import com.luck.picture.lib.basic.PictureSelectionCameraModel;

import com.luck.picture.lib.basic.PictureSelector;

import com.luck.picture.lib.basic.PictureSelectionModel;

import com.luck.picture.lib.config.SelectMimeType;

import app.picker.engine.DefaultFileEngine;


import app.image.PickerImageLoader;

import permissions.PermissionRequester;

import app.databinding.ProfileBinding;

import app.mine.userinfo.UserInfoClickListener;

import app.bookshelf.state.UiActionLambda;

import observer.ObserverAdapter;

import kotlin.text.StringsKt;

/**
 * <pre>
 *     desc  : 用户信息
 * </pre>
 */
public final class UserInfoActivity extends BaseMvvmActivity<UserInfoViewModel, ProfileBinding> {

    public static final int INITIAL_INDEX = 0;

    /**
     * Public and null until initLoadingDialog has run.
     */
    public PermissionRequester loader;

    @Override
    public final void initLoadingDialog(Bundle savedInstanceState) {
        super.initLoadingDialog(savedInstanceState);
        updateUserInfo();
        loader = new PermissionRequester(this);
        // The second constructor argument tells the shared listener class which control was
        // tapped: 0 container, 1 left panel, 2 right panel, 3 action button.
        getBinding().container.setOnClickListener(new UserInfoClickListener(this, 0));
        getBinding().leftPanel.setOnClickListener(new UserInfoClickListener(this, 1));
        getBinding().rightPanel.setOnClickListener(new UserInfoClickListener(this, 2));
        getBinding().actionButton.setOnClickListener(new UserInfoClickListener(this, 3));
        // Each API state change goes through the adapter to an action lambda bound to this
        // activity, and both wrappers take the same selector value.
        getViewModel().getApiState().observe(this, new ObserverAdapter(27, new UiActionLambda(27, this)));
    }


    @Override
    public final int getContentLayoutId() {
        return 2131493109;
    }

    public final void updateUserInfo() {
        // Counts as logged out if the flag is false, the token is blank or there is no user
        // record; the action button is then hidden and the avatar reset to a bundled image, while
        // the name and phone views are left as they were.
        if (!LoginCache.loggedIn || StringsKt.isBlank(LoginCache.token) || LoginCache.userInfo == null) {
            getBinding().actionButton.setVisibility(View.GONE);
            getBinding().mineIvAvatar.setImageResource(2131623965);
            return;
        }
        getBinding().actionButton.setVisibility(View.VISIBLE);
        getBinding().titleText.setText(LoginCache.userInfo.getUserNick());
        String phonenumber;
        // An empty number is replaced by a not-bound label, which is three characters long and so
        // skips the masking below.
        if (LoginCache.userInfo.getPhonenumber().length() > 0) {
            phonenumber = LoginCache.userInfo.getPhonenumber();
        } else {
            phonenumber = "未绑定";
        }
        // Hide the middle digits of the phone number
        if (phonenumber.length() >= 11) {
            // For example "13812345678" keeps its first three and last four characters and becomes
            // "138****5678"; a longer string keeps everything from index 7 on.
            phonenumber = phonenumber.substring(0, 3) + "****" + phonenumber.substring(7, phonenumber.length());
        }
        getBinding().subtitleText.setText(phonenumber);
        String avatar = LoginCache.userInfo.getAvatar();
        CircleImageView view = getBinding().mineIvAvatar;
        // A null or blank avatar URL loads nothing, so the view keeps whatever image it already
        // shows.
        if (avatar != null && !StringsKt.isBlank(avatar)) {
            ((RequestBuilder) Glide.with(view.getContext()).load(avatar).centerCrop()).into(view);
        }
        // The badge is only updated under this flag, and it is shown only while vipExpireTime, in
        // epoch milliseconds, is still in the future.
        if (config.BookAdapter.isNotBookShelf) {
            if (!LoginCache.loggedIn || StringsKt.isBlank(LoginCache.token) || LoginCache.userInfo == null || LoginCache.vipExpireTime <= System.currentTimeMillis()) {
                getBinding().icon.setVisibility(View.GONE);
            } else {
                getBinding().icon.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Picks at most one image from the gallery, with cropping and a sandbox file engine, and hands
     * the result to the action handler in mode 0.
     */
    public static void startPictureSelector(UserInfoActivity userInfoActivity) {
        PictureSelector launcher = PictureSelector.create(userInfoActivity);
        PictureSelectionModel request = launcher.openGallery(SelectMimeType.ofImage());
        request.setImageEngine(PickerImageLoader.INSTANCE);
        request.setMaxSelectNum(1);
        ContextHolder contextHolder = new ContextHolder(userInfoActivity);
        request.setCropEngine(contextHolder);
        request.setSandboxFileEngine(new DefaultFileEngine());
        UserInfoActionHandler resultListener = new UserInfoActionHandler(userInfoActivity, 0);
        request.forResult(resultListener);
    }

    /**
     * Takes a photo with the camera using the same crop and sandbox engines as the gallery path,
     * and passes the result to the action handler in mode 1.
     */
    public static void showUserInfoFragment(UserInfoActivity userInfoActivity) {
        PictureSelector launcher = PictureSelector.create(userInfoActivity);
        PictureSelectionCameraModel viewModel = launcher.openCamera(SelectMimeType.ofImage());
        ContextHolder contextHolder = new ContextHolder(userInfoActivity);
        viewModel.setCropEngine(contextHolder);
        viewModel.setSandboxFileEngine(new DefaultFileEngine());
        UserInfoActionHandler userInfoActionHandler = new UserInfoActionHandler(userInfoActivity, 1);
        viewModel.forResult(userInfoActionHandler);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reading the cache again here picks up profile or login changes made while the activity
        // was in the background.
        updateUserInfo();
    }
}
