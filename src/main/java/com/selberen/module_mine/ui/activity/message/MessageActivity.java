/*
 * Shows the message screen as tabs: a ViewPager fed by a MessageAdapter built from messageTitles,
 * with the binding's tab layout linked to that pager. initLoadingDialog removes the final title
 * before building the adapter, so the adapter receives only the first of the two titles, and an
 * empty list throws NoSuchElementException instead.
 */
package com.selberen.module_mine.ui.activity.message;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.toast.ToastGuard;
import com.selberen.library_base.mvvm.base.BaseMvvmActivity;
import com.selberen.module_mine.ui.adapter.MessageAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import app.databinding.TabPagerBinding;

public final class MessageActivity extends BaseMvvmActivity<MessageViewModel, TabPagerBinding> {
    /**
     * Mutable, per-instance list: each run of initLoadingDialog removes one entry in place, so a
     * second run would shorten it again.
     */
    public final ArrayList messageTitles = ToastGuard.mutableListOf(new String[]{"消息通知", "我的书评"});

    @Override
    public final void initLoadingDialog(Bundle bundle) {
        super.initLoadingDialog(bundle);
        List list = this.messageTitles;
        if (!list.isEmpty()) {
            // the last tab is dropped
            list.remove(ToastGuard.lastIndex(list));
            ViewPager viewPager = ((TabPagerBinding) getBinding()).viewPager;
            FragmentManager fragmentManager = getSupportFragmentManager();
            // The adapter takes the already-shortened list, one title here.
            viewPager.setAdapter(new MessageAdapter(fragmentManager, list));
            ((TabPagerBinding) getBinding()).tabLayout.setViewPager(viewPager);
            return;
        }
        throw new NoSuchElementException("List is empty.");
    }

    @Override
    public final int getContentLayoutId() {
        return 2131493105;
    }
}
