/*
 * Runs one of two jobs, chosen by kind when the object is built. The three fields are final, so an
 * instance does the same job every time run is called. Whichever thread calls run does the work.
 */
package app.payresult;

import android.app.Activity;
import android.os.Message;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.selberen.module_vip.ui.activity.vip_recharge.VipRechargeActivity;

import java.util.HashMap;
import java.util.Map;

import AppContext.GridConfig;

/**
 * One Runnable for several jobs, picked by kind: 4 shows first as a short toast; 5 hands the
 * Alipay order body (second) to the Alipay SDK for the recharge screen (first) and sends the SDK's
 * result map to the screen's handler as message 1. Kind 5 blocks until Alipay answers, so it runs
 * on its own thread.
 */
public final class ToastMessage implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public ToastMessage(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        // Only 5 is matched, so every other kind, not just 4, shows the toast.
        switch (kind) {
            case 5: {
                VipRechargeActivity activity = (VipRechargeActivity) first;
                Map<String, String> result = new PayTask((Activity) activity).payV2((String) second, true);
                Message message = new Message();
                message.what = 1;
                // The SDK's map is copied into a HashMap before it is handed to the screen's
                // handler.
                message.obj = new HashMap<>(result);
                activity.handler.sendMessage(message);
                return;
            }
            default:
                // String.valueOf gives the text "null" for a null first instead of throwing, and
                // the application context means no Activity is needed.
                Toast.makeText(GridConfig.application, String.valueOf(first), Toast.LENGTH_SHORT).show();
        }
    }
}
