package com.selberen.module_mine.ui.adapter;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selberen.module_mine.bean.GoldExchangeVipBean;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The row layout and its views come by the literal ids the adapter writes (resource pipeline, pinned ids). */
@RunWith(RobolectricTestRunner.class)
public class GoldExchangeAdapterTest {

    @Test
    public void rowShowsDaysAndGoldCost() {
        GoldExchangeAdapter adapter = new GoldExchangeAdapter(new ArrayList<>(Arrays.asList(new GoldExchangeVipBean(1, 300, 1, 7))));
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        BaseViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, 0);
        assertEquals("VIP\u4f1a\u54587\u5929", ((TextView) holder.itemView.findViewById(2131297028)).getText().toString());
        assertEquals(" \u6d88\u8017-300\u91d1\u5e01", ((TextView) holder.itemView.findViewById(2131297013)).getText().toString());
        assertEquals("\u5151\u6362", ((TextView) holder.itemView.findViewById(2131296920)).getText().toString());
    }
}
