/*
 * Handles the result of a system-message request for a MineViewModel. On success it first hands
 * the view model a list built from one empty string. If any messages came back with a creation
 * time, it then records the first message's time in milliseconds and the number of messages.
 * Errors change nothing.
 */
package app.mine.message;

import com.selberen.library_network.bean.BaseBean;
import com.selberen.module_mine.bean.SystemMessageDataBean;
import com.selberen.module_mine.ui.fragment.mine.MineViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import app.lifecycle.ResultCallback;

import android.text.TextUtils;

public final class SystemMessageCallback implements ResultCallback {
    public final MineViewModel viewModel;

    public SystemMessageCallback(MineViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(BaseBean baseBean) {
        SystemMessageDataBean systemMessageDataBean = (SystemMessageDataBean) baseBean;
        // This list is passed to handleDataListSuccess before the message data is checked, so it
        // is passed even when no messages arrived.
        ArrayList<String> list = app.toast.ToastGuard.mutableListOf(new String[]{""});
        MineViewModel mineViewModel = this.viewModel;
        mineViewModel.handleDataListSuccess(list);
        // Only the first entry's time is used. An empty list or a null time leaves both the
        // last-message time and the count unchanged.
        if (systemMessageDataBean.getData().size() > 0 && systemMessageDataBean.getData().get(0).getCreateTime() != null) {
            String createTime = systemMessageDataBean.getData().get(0).getCreateTime();
            // Stays 0 when the time string is empty or fails to parse.
            long currentTimeMillis = 0L;
            if (!TextUtils.isEmpty(createTime)) {
                // Parsing uses the device's default time zone and minute precision, so the
                // resulting millis depend on the zone setting.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                try {
                    currentTimeMillis = simpleDateFormat.parse(createTime).getTime();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            mineViewModel.setLastMsgTime(currentTimeMillis);
            // The count is the number of entries in this response.
            mineViewModel.getMessageCount().setValue(systemMessageDataBean.getData().size());
        }
    }

    @Override
    public void onError(Throwable e) {
        // errors are ignored
    }
}
