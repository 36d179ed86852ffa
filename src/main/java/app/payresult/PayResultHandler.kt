/*
 * A Handler whose behavior is chosen by kind. Kind 0 routes dialog button clicks and dismissals,
 * kind 2 replaces dispatch with a DialogTask run on the callback's activity, and kind 3 turns
 * payment result maps into a delayed status check, or into a toast plus clearing the paying flag.
 * Any other kind falls through to the base Handler.
 */
package app.payresult

import android.app.Activity
import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import android.os.Message
import app.tasks.ResultConsumer
import app.vip.recharge.PaymentStatusCallback
import app.webview2.DialogTask
import app.webview2.CacheControlHeader as PayCallback
import com.selberen.module_vip.ui.activity.vip_recharge.VipRechargeActivity
import com.selberen.module_vip.ui.activity.vip_recharge.VipRechargeViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

class PayResultHandler : Handler {
    /**
     * Fixed at construction: 0 from the dialog constructor, otherwise whatever the caller passes;
     * dispatchMessage and handleMessage both branch on it.
     */
    public val kind: Int
    /**
     * Its type follows kind: a WeakReference to the dialog for 0, a PayCallback for 2, a
     * VipRechargeActivity for 3.
     */
    public val target: Any?

    constructor(target: Any?, looper: Looper, kind: Int) : super(looper) {
        this.kind = kind
        this.target = target
    }

    /**
     * The no-argument super() binds to the calling thread's looper, so this must be built on a
     * thread that has one.
     */
    constructor(dialog: DialogInterface) : super() {
        this.kind = 0
        this.target = WeakReference(dialog)
    }

    public override fun dispatchMessage(message: Message) {
        // For kind 2 the message content is ignored and handleMessage is never reached; if the
        // callback has no activity, nothing happens.
        if (this.kind != 2) {
            super.dispatchMessage(message)
        } else {
            val callback = this.target as PayCallback
            val activity: Activity? = callback.activity
            activity?.runOnUiThread(DialogTask(callback, 1))
        }
    }

    public override fun handleMessage(message: Message) {
        val what: Int
        if (this.kind != 0) {
            if (this.kind == 1) {
                what = message.what
                if (what == 1) {
                    app.toast.Toasts.checkNotNull(this.target)
                    throw NullPointerException()
                } else if (what == 2) {
                    app.toast.Toasts.checkNotNull(this.target)
                    throw NullPointerException()
                } else if (what == 3) {
                    app.toast.Toasts.checkNotNull(this.target)
                    throw NullPointerException()
                } else {
                    // Any what other than 1 to 3 fails with the message text included.
                    val builder = StringBuilder()
                    builder.append("Unknown message ")
                    builder.append(message)
                    throw RuntimeException(builder.toString())
                }
            }

            // Kind 3 returns after every message; only what 1 with a result map is acted on, and
            // other codes are dropped.
            if (this.kind == 3) {
                if (message.what == 1) {
                    val map = message.obj as HashMap<String, String>
                    val activity = this.target as VipRechargeActivity
                    // A missing key gives null, so a map without resultStatus takes the final
                    // failure branch.
                    val status = map["resultStatus"]
                    val result = map["result"]
                    val memo = map["memo"]
                    // resultStatus 9000 is a successful payment, 6001 a cancelled one
                    if (status == "9000") {
                        // Both LiveData values must be set or !! throws; the delayed check only
                        // runs while paying is true and payType is 2.
                        if ((activity.viewModel as VipRechargeViewModel).isPaying.value!!) {
                            if ((activity.viewModel as VipRechargeViewModel).payType.value!! == 2) {
                                activity.showDialog(true)
                                // One empty item is emitted after 2 seconds on the computation
                                // scheduler and delivered on the main thread to a ResultConsumer
                                // built with code 15 and the status callback.
                                val observable = Observable.just("").delay(2L, TimeUnit.SECONDS)
                                    .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                                val callback = PaymentStatusCallback(activity, 5)
                                observable.subscribe(ResultConsumer(15, callback))
                            }
                        }
                    } else if (status == "6001") {
                        // the same toast is not repeated within 3 seconds
                        if (app.toast.ToastGuard.lastText != "\u4e2d\u9014\u53d6\u6d88\u652f\u4ed8".toString()
                            || System.currentTimeMillis() - app.toast.ToastGuard.lastTime >= 3000L
                        ) {
                            // Recording text and time restarts the 3-second window: a second
                            // cancel 1.2 s later skips the toast but still clears the paying flag.
                            app.toast.ToastGuard.lastText = "\u4e2d\u9014\u53d6\u6d88\u652f\u4ed8".toString()
                            app.toast.ToastGuard.lastTime = System.currentTimeMillis()
                            app.toast.Toasts.show(
                                4, "\u4e2d\u9014\u53d6\u6d88\u652f\u4ed8", null, Handler(Looper.getMainLooper())
                            )
                        }
                        (activity.viewModel as VipRechargeViewModel).setIsPaing(false)
                    } else {
                        // the same toast is not repeated within 3 seconds
                        if (app.toast.ToastGuard.lastText != "\u652f\u4ed8\u5f02\u5e38".toString()
                            || System.currentTimeMillis() - app.toast.ToastGuard.lastTime >= 3000L
                        ) {
                            // A differing lastText passes the guard at once, so a failure toast
                            // right after a cancel toast is still shown.
                            app.toast.ToastGuard.lastText = "\u652f\u4ed8\u5f02\u5e38".toString()
                            app.toast.ToastGuard.lastTime = System.currentTimeMillis()
                            app.toast.Toasts.show(
                                4, "\u652f\u4ed8\u5f02\u5e38", null, Handler(Looper.getMainLooper())
                            )
                        }
                        (activity.viewModel as VipRechargeViewModel).setIsPaing(false)
                    }
                }
                return
            }

            // Reached only by kinds other than 0, 1 and 3; the base handleMessage does nothing.
            super.handleMessage(message)
        } else {
            what = message.what

            // -1, -2 and -3 are DialogInterface button codes, passed to the listener in obj with
            // the weakly held dialog, which may be null once collected; what 1 dismisses the
            // dialog in obj, and other codes are ignored.
            if (what != -3 && what != -2 && what != -1) {
                if (what == 1) {
                    val dialog = message.obj
                    dialog as DialogInterface
                    dialog.dismiss()
                }
            } else {
                val reference = this.target
                reference as WeakReference<*>
                val listener = message.obj
                listener as DialogInterface.OnClickListener
                listener.onClick(reference.get() as DialogInterface?, message.what)
            }
        }
    }
}
