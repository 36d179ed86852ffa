/*
 * Handles clicks on the account-removal screen, and the selector chooses the action. 0 closes the
 * activity, 1 submits the removal, and any other value requests a verification code and starts a
 * 60-second countdown. The countdown subscription is kept in activity.disposable. Each branch
 * reads its input from the activity's binding and view model, so both must be ready before a
 * click.
 */
package unregister;

import android.view.View;

import app.databinding.EditFormBinding;
import app.tasks.ResultConsumer;
import com.selberen.module_mine.ui.activity.unregister.UnRegisterAccountActivity;
import com.selberen.module_mine.ui.activity.unregister.UnRegisterAccountViewModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import android.text.TextUtils;
import kotlin.text.StringsKt;

public final class UnregisterClickListener implements View.OnClickListener {
    public final int selector;
    public final UnRegisterAccountActivity activity;

    @Override
    public final void onClick(View view) {
        int selector = this.selector;
        UnRegisterAccountActivity activity = this.activity;
        switch (selector) {
            case 0: {
                int requestCode = UnRegisterAccountActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            }
            case 1: {
                int requestCode = UnRegisterAccountActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Register type 1 submits phone and code here; a WeChat user asks WeChat for a code.
                if (((UnRegisterAccountViewModel) activity.getViewModel()).getRegisterType() == 1) {
                    // The phone number is read from the emailInput field and trimmed; if
                    // checkPhone rejects it, nothing is sent.
                    String s = ((EditFormBinding) activity.getBinding()).emailInput.getText().toString();
                    String phone = StringsKt.trim(s).toString();
                    if (activity.checkPhone(phone)) {
                        String password = StringsKt.trim(((EditFormBinding) activity.getBinding()).passwordInput.getText().toString()).toString();
                        // An empty trimmed password ends the click without any request.
                        if (TextUtils.isEmpty(password))
                            return;
                        ((UnRegisterAccountViewModel) activity.getViewModel()).unregister(phone, password);
                    }
                } else if (wechat.WxApiHolder.wxApi != null) {
                    // A WeChat user confirms through WeChat: its answer (WxLoginEvent) writes the account off
                    com.tencent.mm.opensdk.modelmsg.SendAuth.Req req = new com.tencent.mm.opensdk.modelmsg.SendAuth.Req();
                    // The state value comes back with WeChat's answer, so the receiver can match
                    // the answer to this request.
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_sdk_login";
                    wechat.WxApiHolder.wxApi.sendReq(req);
                }
                // When the register type is not 1 and WxApiHolder.wxApi is null, the click ends
                // here with nothing sent.
                return;
            }
            default: {
                int requestCode = UnRegisterAccountActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Object value = ((UnRegisterAccountViewModel) activity.getViewModel()).getVerifyCountDown().getValue();
                // Throws if the countdown holder has no value yet, so the view model must set one
                // before this click.
                Intrinsics.checkNotNull(value);
                // Only send a new code once the previous countdown has finished
                if (((Number) value).intValue() <= 0) {
                    String s = ((EditFormBinding) activity.getBinding()).emailInput.getText().toString();
                    String phone = StringsKt.trim(s).toString();
                    if (activity.checkPhone(phone)) {
                        Disposable d = activity.disposable;
                        if (d != null) {
                            // Disposing the old subscription stops an earlier countdown, so two
                            // timers never feed the same display.
                            d.dispose();
                        }
                        // 60 one-second ticks delivered on the main thread
                        Observable observable = Observable.intervalRange(0L, 60L, 0L, 1L, TimeUnit.SECONDS)
                                .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread());
                        // intervalRange(0, 60, 0, 1s) above emits 0 through 59, the first value at
                        // once and then one per second on the computation scheduler; each tick
                        // goes to the consumer built here.
                        BookCollectionAdapter countDown = new BookCollectionAdapter(activity, 3);
                        // The subscription is stored so a later click can dispose it, and the code
                        // request that follows is reached only after the phone passed checkPhone.
                        activity.disposable = observable.subscribe(new ResultConsumer(9, countDown));
                        ((UnRegisterAccountViewModel) activity.getViewModel()).sendVerify(phone);
                    }
                }
                return;
            }
        }
    }

    public UnregisterClickListener(UnRegisterAccountActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }
}
