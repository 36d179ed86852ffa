/*
 * Feeds a two-kind message pager. The title list passed in fixes both the page count and each tab
 * title. Pages are chosen by position: position 0 builds the notification fragment, and every
 * other position builds the my-comment fragment.
 */
package com.selberen.module_mine.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.selberen.module_mine.ui.fragment.message.message_notify.MessageNotifyFragment;
import com.selberen.module_mine.ui.fragment.message.my_comment.MessageMyCommentFragment;

import java.util.List;

/**
 * 消息列表适配器
 */
public final class MessageAdapter extends FragmentPagerAdapter {
    private final List<String> mList;
    public static final int $stable = 8;

    public MessageAdapter(FragmentManager fm, List<String> mList) {
        super(fm);
        this.mList = mList;
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is built on each call. If the title list has more than two entries, every
        // position from 1 upward gets a my-comment page.
        if (position == 0) {
            return new MessageNotifyFragment();
        }
        return new MessageMyCommentFragment();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mList.get(position);
    }

    public final List<String> getMList() {
        return mList;
    }
}
