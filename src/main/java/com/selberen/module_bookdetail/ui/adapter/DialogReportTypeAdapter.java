/*
 * Lists report reasons as buttons and keeps one selected position. Tapping a button stores that
 * row's position in mSelectIndex and binds every row again, so that convert paints the selected
 * button and resets the others. The index starts at -1, meaning nothing is selected, and it can
 * also be read or set directly. getSelectIndex and getMSelectIndex return the same value.
 */
package com.selberen.module_bookdetail.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selberen.library_common.ui.view.CustomButton;
import com.selberen.module_bookdetail.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.device.AppUpdateUtils;

public final class DialogReportTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public static final int $stable = 8;
    private final Context mContext;
    private int mSelectIndex;

    public DialogReportTypeAdapter(Context context, List<String> list) {
        super(R.layout.bookdetail_item_report_type, list);
        Intrinsics.checkNotNullParameter(context, "mContext");
        Intrinsics.checkNotNullParameter(list, "list");
        this.mContext = context;
        // -1 matches no row position, so no button starts selected.
        this.mSelectIndex = -1;
    }

    private static final void convert$lambda$0(DialogReportTypeAdapter dialogReportTypeAdapter, BaseViewHolder baseViewHolder, View view) {
        Intrinsics.checkNotNullParameter(dialogReportTypeAdapter, "this$0");
        Intrinsics.checkNotNullParameter(baseViewHolder, "$holder");
        // The position is taken when the tap happens rather than when the row was bound. For a row
        // that has been removed, RecyclerView reports NO_POSITION (-1), which clears the
        // selection.
        dialogReportTypeAdapter.mSelectIndex = baseViewHolder.getBindingAdapterPosition();
        // Every row must be bound again, because the previously selected row also has to lose its
        // highlight.
        dialogReportTypeAdapter.notifyDataSetChanged();
    }

    public final Context getMContext() {
        return this.mContext;
    }

    public final int getMSelectIndex() {
        return this.mSelectIndex;
    }

    public final int getSelectIndex() {
        return this.mSelectIndex;
    }

    public final void setMSelectIndex(int i) {
        this.mSelectIndex = i;
    }

    @Override
    public void convert(BaseViewHolder holder, String item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        CustomButton view = (CustomButton) holder.getView(R.id.button);
        view.setText(item);
        // The selected button gets a gradient only for the app names "douyue" and "prirevio". For
        // other names its colors are left as they were.
        if (this.mSelectIndex == holder.getBindingAdapterPosition()) {
            String appName = AppUpdateUtils.getAppName();
            if (Intrinsics.areEqual(appName, "douyue")) {
                view.setStartColor(Color.parseColor("#C987FF"));
                view.setEndColor(Color.parseColor("#7B7EFF"));
            } else if (Intrinsics.areEqual(appName, "prirevio")) {
                view.setStartColor(Color.parseColor("#FFA9D1"));
                view.setEndColor(Color.parseColor("#FF7BA3"));
            }
        } else {
            // Unselected buttons get a flat grey background.
            view.setBtnBackgroundColor(Color.parseColor("#CDD1D3"));
        }
        // The listener is set again on each bind, so it holds the holder currently showing this
        // row.
        view.setOnClickListener(v -> convert$lambda$0(this, holder, v));
    }
}
