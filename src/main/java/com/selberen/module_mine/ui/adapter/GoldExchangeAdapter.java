/*
 * Renders each gold-exchange VIP option as a row. One text is built from the option's norm value
 * and another from its gold cost. The constructor registers one child view id, so taps on it reach
 * the host through the item-child click listener.
 */
package com.selberen.module_mine.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selberen.module_mine.bean.GoldExchangeVipBean;

import java.util.List;

public final class GoldExchangeAdapter extends BaseQuickAdapter<GoldExchangeVipBean, BaseViewHolder> {
    public static final int $stable = 0;

    public GoldExchangeAdapter(List<GoldExchangeVipBean> list) {
        super(2131493121, list);
        addChildClickViewIds(2131296920);
    }

    @Override
    public void convert(BaseViewHolder holder, GoldExchangeVipBean item) {
        ((TextView) holder.getView(2131297028)).setText("VIP\u4f1a\u5458" + item.getNorm() + "\u5929");
        ((TextView) holder.getView(2131297013)).setText(" \u6d88\u8017-" + item.getGoldNumber() + "\u91d1\u5e01");
    }
}
