/*
 * Binds browsing-history records to list rows. Each row gets name, author and description text, an
 * optional cover loaded through Glide, and a status, progress and action text chosen from the
 * record's progress value. The constructor registers the row layout and one clickable child view,
 * so taps on that child reach the host's item-child click listener.
 */
package com.selberen.module_mine.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import app.model.BrowseHistoryItem;

import kotlin.text.StringsKt;

import format.NumberFormatter;

/**
 * 浏览记录
 */
public final class BrowseHistoryAdapter extends BaseQuickAdapter<BrowseHistoryItem, BaseViewHolder> {
    public static final int $stable = 0;

    public BrowseHistoryAdapter(List<BrowseHistoryItem> list) {
        super(2131493120, list);
        // Registering this id lets the host receive taps on the action view through the adapter's
        // item-child click callback.
        addChildClickViewIds(2131296928);
    }

    @Override
    public void convert(BaseViewHolder holder, BrowseHistoryItem item) {
        TextView titleView = (TextView) holder.getView(2131297010);
        TextView subtitleView = (TextView) holder.getView(2131297007);
        TextView descriptionView = (TextView) holder.getView(2131297013);
        ImageView img = (ImageView) holder.getView(2131296961);
        TextView statusView = (TextView) holder.getView(2131297024);
        TextView actionView = (TextView) holder.getView(2131296928);
        TextView progressView = (TextView) holder.getView(2131297025);
        titleView.setText(item.bookName);
        subtitleView.setText(item.author);
        descriptionView.setText(item.desc);
        String cover = item.thumb;
        // only load the cover when a non-blank url is present
        if (cover != null && !StringsKt.isBlank(cover)) {
            ((RequestBuilder) Glide.with(img.getContext()).load(cover).centerCrop())
                    .into(img);
        }
        // Progress falls into three bands: zero or below, above zero but under 100, and 100 or
        // more. For example, 37.5 lands in the middle band, where it is formatted with the "0.00"
        // pattern and suffixed with "%".
        float progress = item.progress;
        if (progress > 0.0F) {
            if (progress >= 100.0F) {
                statusView.setText("\u5df2\u8bfb\u5b8c");
                // Rows are reused while scrolling, so the progress text is cleared explicitly here
                // and in the zero-or-below branch; otherwise a recycled row would keep the
                // percentage from an earlier item.
                progressView.setText("");
                actionView.setText("\u7ee7\u7eed\u9605\u8bfb");
            } else {
                statusView.setText("\u8bfb\u5230");
                progressView.setText(NumberFormatter.format(item.progress,
                        "0.00", false).concat("%"));
                actionView.setText("\u7ee7\u7eed\u9605\u8bfb");
            }
        } else {
            statusView.setText("\u672a\u8bfb");
            progressView.setText("");
            actionView.setText("\u5f00\u59cb\u9605\u8bfb");
        }
    }
}
