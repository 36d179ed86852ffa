/*
 * Fills each daily-task row with its title, a reward line whose coin amount is colored, and a
 * button whose label and enabled state follow the task's progress. Finished tasks get a disabled
 * "已完成" (done) button. Open tasks compare today's progress, read from a per-type counter, against
 * the task's norm. Once the norm is reached, the label switches from "去完成" to "领金币" (claim coins).
 * The button's id is registered for child clicks, so taps on it reach the adapter's child-click
 * listener.
 */
package app.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selberen.library_common.ui.view.CustomButton;
import com.selberen.module_task.bean.DailyTaskBean;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.cache.daily.CommentWriteCountCache;
import app.cache.daily.WatchRewardAdvertCountCache;
import app.cache.daily.ReadTimeCache;
import app.cache.daily.ReadCountQuery;

public final class DailyTaskAdapter extends BaseQuickAdapter {
    public DailyTaskAdapter(List list) {
        // checkedList runs the null check before the base constructor gets the list, which a
        // statement placed ahead of super() could not do.
        super(2131493203, checkedList(list));

        addChildClickViewIds(2131297266);
    }

    // Checks the list before it is handed to the super constructor.
    private static List checkedList(List list) {
        Intrinsics.checkNotNullParameter(list, "list");
        return list;
    }

    @Override
    public final void convert(BaseViewHolder holder, Object o) {
        DailyTaskBean.DataBean item = (DailyTaskBean.DataBean) o;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");

        ((TextView) holder.getView(2131297281)).setText(item.getEverydayTaskTitle());
        final TextView tvDailyTaskBenefit = holder.getView(2131297279);
        final SpannableStringBuilder builder = new SpannableStringBuilder();
        final String str = "您可获得+" + item.getAwardGoldNumber() + "金币奖励";
        builder.append(str);
        // The span starts at the '+' at index 4 and ends three chars past the digits. For 100
        // coins, end = 3 + 4 + 3 = 10, which colors "+100金币" and leaves "奖励" plain.
        builder.setSpan(
                new ForegroundColorSpan(Color.parseColor("#FD4362")),
                4,
                3 + 4 + String.valueOf(item.getAwardGoldNumber()).length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        tvDailyTaskBenefit.setText(builder);

        final CustomButton btnDailyTaskBenefit = holder.getView(2131297266);

        if (item.isAccomplish()) {
            btnDailyTaskBenefit.setEnabled(false);
            btnDailyTaskBenefit.setText("已完成");
        } else {
            btnDailyTaskBenefit.setEnabled(true);
            btnDailyTaskBenefit.setText("去完成");

            final int taskType = item.getTaskType();
            switch (taskType) {
                case 1: {
                    if (ReadCountQuery.getTodayReadCount() >= item.getNorm()) {
                        btnDailyTaskBenefit.setText("领金币");
                    }
                }
                break;
                case 2: {
                    // Read time must reach the norm times 60, so a norm of 5 needs a value of at
                    // least 300.
                    if (ReadTimeCache.getTodayReadTime() >= item.getNorm() * 60) {
                        btnDailyTaskBenefit.setText("领金币");
                    }
                }
                break;
                case 3: {
                    if (CommentWriteCountCache.getTodayCommentWriteCount() >= item.getNorm()) {
                        btnDailyTaskBenefit.setText("领金币");
                    }
                }
                break;
                case 4: {
                    if (WatchRewardAdvertCountCache.getTodayWatchRewardAdvertCount() >= item.getNorm()) {
                        btnDailyTaskBenefit.setText("领金币");
                    }
                }
                break;
                // Unknown task types keep the enabled "去完成" label.
                default:
                    break;
            }
        }
    }

    public static final int DEFAULT_TYPE = 0;
}
