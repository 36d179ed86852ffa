/*
 * Handles values observed by VipRechargeActivity, with one instance per observer. The int mode
 * fixed at construction decides how invoke casts its argument and what it changes. Mode 0 writes a
 * formatted price and mode 1 dismisses the loading dialog. Modes 2 and 3 pass an Integer status to
 * handlePayStatus, which switches on mode again. Mode 4 opens a contact dialog, and mode 5 or any
 * other value asks the view model to query the order state. Every branch works on the same
 * activity, through its binding, view model or dialogs.
 */
package app.vip.recharge;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;

import com.selberen.library_business.bean.configuration.SystemConfigurationResultBean;
import com.selberen.module_vip.ui.activity.vip_recharge.VipRechargeActivity;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import state.LambdaDispatcher;

import kotlin.jvm.internal.Lambda;

import app.invoke.InvokeMode;

import avatar.MessageDialog;

import app.ui.contact.ServiceContactDialog;

import format.NumberFormatter;

import kotlin.jvm.functions.Function1;

/**
 * Callback used by VipRechargeActivity; mode selects which observer this instance serves.
 */
public final class PaymentStatusCallback extends Lambda implements Function1 {
    /**
     * Never changes after construction. Any value outside 0 to 4 behaves like 5.
     */
    public final int mode;
    public final VipRechargeActivity activity;

    public PaymentStatusCallback(final VipRechargeActivity activity, final int mode) {
        super(1);
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * Both case labels share one body, so every mode queries the order state. invoke only calls
     * this for mode 5 and unknown modes.
     */
    public final void refreshOrderState() {
        switch (mode) {
            case 5:
            default:
                activity.getViewModel().queryVipRechargeOrderState();
                break;
        }
    }

    /**
     * Only modes 2 and 3 have a case. For any other mode the switch matches nothing and the method
     * returns without effect.
     */
    public final void handlePayStatus(final Integer status) {
        switch (mode) {
            case 2:
                // Null and every value except 1 take this branch, so mode 2 never throws on null.
                // For example, status 0 gives layoutTwo the #EDB407 stroke with a tinted fill
                // whose alpha is 0x26 (38 of 255, about 15%), and shows paidView while hiding
                // pendingView.
                if (status == null || status != 1) {
                    activity.getBinding().layoutOne.setStroke(app.util.ScreenUnits.dpToPx(0.5f), Color.parseColor("#E1DAE8"));
                    activity.getBinding().layoutOne.setContainerBackgroundColor(Color.WHITE);
                    activity.getBinding().layoutTwo.setStroke(app.util.ScreenUnits.dpToPx(0.5f), Color.parseColor("#EDB407"));
                    activity.getBinding().layoutTwo.setContainerBackgroundColor(Color.parseColor("#26EDB407"));
                    activity.getBinding().pendingView.setVisibility(View.GONE);
                    activity.getBinding().paidView.setVisibility(View.VISIBLE);
                } else {
                    // Only status exactly 1 lands here. It mirrors the other branch: layoutOne
                    // gets the #EDB407 highlight, and pendingView is shown instead of paidView.
                    activity.getBinding().layoutOne.setStroke(app.util.ScreenUnits.dpToPx(0.5f), Color.parseColor("#EDB407"));
                    activity.getBinding().layoutOne.setContainerBackgroundColor(Color.parseColor("#26EDB407"));
                    activity.getBinding().layoutTwo.setStroke(app.util.ScreenUnits.dpToPx(0.5f), Color.parseColor("#E1DAE8"));
                    activity.getBinding().layoutTwo.setContainerBackgroundColor(Color.WHITE);
                    activity.getBinding().pendingView.setVisibility(View.VISIBLE);
                    activity.getBinding().paidView.setVisibility(View.GONE);
                }
                break;
            case 3:
                // The loading dialog is dismissed before the null check, so it closes even when
                // status is null and the check that follows throws.
                activity.dismissLoadingDialog();
                Intrinsics.checkNotNullExpressionValue(status, "data");
                // Unboxing picks the dialog: 0 and 2 each have their own. Any other value, such as
                // 1 or -1, falls to default, which sets InvokeMode.MODE_TEST as the positive
                // listener.
                switch (status) {
                    case 0: {
                        // Each branch sets every MessageDialog field before calling show(). The
                        // only differences are the message, the positive listener, and initData in
                        // case 2.
                        final MessageDialog dialog = new MessageDialog(activity, 0);
                        dialog.title = "提示";
                        dialog.message = "中途取消支付";
                        dialog.positiveListener = InvokeMode.MODE_FLAG;
                        dialog.negativeListener = null;
                        dialog.animationStyle = 2131886854;
                        dialog.gravity = Gravity.CENTER;
                        dialog.cancelable = true;
                        dialog.cancelOnTouchOutside = true;
                        dialog.footerVisible = true;
                        dialog.positiveText = "";
                        dialog.negativeText = "";
                        dialog.cornerRadii = new float[]{};
                        dialog.titleColor = Color.BLACK;
                        dialog.titleTextSize = 18f;
                        dialog.topMargin = app.util.ScreenUnits.dpToPx(10f);
                        dialog.transparentStatusBar = false;
                        dialog.containerBackgroundColor = null;
                        dialog.dimAmount = 0.5f;
                        dialog.show();
                        break;
                    }
                    case 2: {
                        // Status 2 reloads the activity's data before the dialog appears. Its
                        // positive listener is a LambdaDispatcher built from 28 and the activity.
                        activity.initData();
                        final MessageDialog dialog = new MessageDialog(activity, 0);
                        dialog.title = "提示";
                        dialog.message = "支付成功";
                        dialog.positiveListener = new LambdaDispatcher(28, activity);
                        dialog.negativeListener = null;
                        dialog.animationStyle = 2131886854;
                        dialog.gravity = Gravity.CENTER;
                        dialog.cancelable = true;
                        dialog.cancelOnTouchOutside = true;
                        dialog.footerVisible = true;
                        dialog.positiveText = "";
                        dialog.negativeText = "";
                        dialog.cornerRadii = new float[]{};
                        dialog.titleColor = Color.BLACK;
                        dialog.titleTextSize = 18f;
                        dialog.topMargin = app.util.ScreenUnits.dpToPx(10f);
                        dialog.transparentStatusBar = false;
                        dialog.containerBackgroundColor = null;
                        dialog.dimAmount = 0.5f;
                        dialog.show();
                        break;
                    }
                    default: {
                        final MessageDialog dialog = new MessageDialog(activity, 0);
                        dialog.title = "提示";
                        dialog.message = "支付失败";
                        dialog.positiveListener = InvokeMode.MODE_TEST;
                        dialog.negativeListener = null;
                        dialog.animationStyle = 2131886854;
                        dialog.gravity = Gravity.CENTER;
                        dialog.cancelable = true;
                        dialog.cancelOnTouchOutside = true;
                        dialog.footerVisible = true;
                        dialog.positiveText = "";
                        dialog.negativeText = "";
                        dialog.cornerRadii = new float[]{};
                        dialog.titleColor = Color.BLACK;
                        dialog.titleTextSize = 18f;
                        dialog.topMargin = app.util.ScreenUnits.dpToPx(10f);
                        dialog.transparentStatusBar = false;
                        dialog.containerBackgroundColor = null;
                        dialog.dimAmount = 0.5f;
                        dialog.show();
                        break;
                    }
                }
                break;
        }
    }

    /**
     * Dispatches the observed value by mode, casting it to the type that mode expects. It always
     * returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(final Object o) {
        switch (mode) {
            case 0: {
                // A null Double passes the cast and then fails the check before NumberFormatter is
                // reached, so priceText keeps its old text.
                final Double price = (Double) o;
                Intrinsics.checkNotNullExpressionValue(price, "data");
                activity.getBinding().priceText.setText(NumberFormatter.format(price, "0.00", false));
                break;
            }
            case 1:
                activity.dismissLoadingDialog();
                break;
            case 2:
            // Both modes share the Integer cast. handlePayStatus then chooses between restyling
            // the layouts (mode 2) and showing the result dialog (mode 3).
            case 3:
                handlePayStatus((Integer) o);
                break;
            case 4: {
                ServiceContactDialog d = new ServiceContactDialog(activity);
                // The dialog object is created first. If the configured customer service value is
                // null, checkNotNullParameter throws before show(), so nothing appears.
                String customerService = ((SystemConfigurationResultBean) o).getCustomerService();
                Intrinsics.checkNotNullParameter(customerService, "customService");
                d.customService = customerService;
                d.show();
                break;
            }
            case 5:
            // These modes ignore o entirely, so any value, including null, leads to a state query.
            default:
                refreshOrderState();
                break;
        }
        return Unit.INSTANCE;
    }
}
