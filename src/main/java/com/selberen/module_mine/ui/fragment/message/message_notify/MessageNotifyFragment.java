/*
 * Shows system notifications. During setup it asks its view model to load system messages, then
 * observes the view model's message list with a NotifyMessageObserver. That observer is wrapped in
 * AppUtils and bound to this fragment's lifecycle. getLayoutRes returns the layout resource id the
 * base class uses.
 */
package com.selberen.module_mine.ui.fragment.message.message_notify;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import com.selberen.library_base.mvvm.base.BaseMvvmFragment;

import observer.NotifyMessageObserver;

import util.AppUtils;

import app.databinding.ListFrameBinding;

/**
 * 消息通知界面，fragment
 */
public final class MessageNotifyFragment
        extends BaseMvvmFragment<MessageNotifyViewModel, ListFrameBinding> {
    public static final int $stable;

    static {
        $stable = 0;
    }

    @Override
    public final void initLoadingDialog(Bundle bundle) {
        // The base setup runs before the view model is queried, since every following step depends
        // on getViewModel.
        super.initLoadingDialog(bundle);
        ((MessageNotifyViewModel) getViewModel()).getSystemMessage();
        MutableLiveData messageList = ((MessageNotifyViewModel) getViewModel()).getMessageList();
        NotifyMessageObserver messageObserver = new NotifyMessageObserver(this);
        messageList.observe(this, new AppUtils(28, messageObserver));
    }

    @Override
    public final int getLayoutRes() {
        return 2131493115;
    }
}
