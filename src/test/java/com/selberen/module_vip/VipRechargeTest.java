/*
 * Robolectric tests that drive VipRechargeActivity against the backend returned by
 * TestApp.start(), which every test calls before anything else. open() builds the screen, keeps
 * its controller in the static screen field and waits until the prices have loaded. The tests then
 * click views of the binding and poll with TestApp.idleUntil for toasts, dialogs, started
 * activities or view-model state. Buying needs TaskTabTest.login first, while the customer-service
 * dialog and the agreement link are checked logged out. The WeChat test installs a fake WeChat,
 * sends its pay reply back through the SDK, and uses the saved controller to leave the screen and
 * come back to it.
 */
package com.selberen.module_vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selberen.module_splash.ui.activity.splash.SplashActivity;
import com.selberen.module_task.TaskTabTest;
import com.selberen.module_vip.ui.activity.vip_recharge.VipRechargeActivity;
import com.prirevio.read.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.device.PreferenceUtils;
import app.launch.TestApp;
import app.login.LoginCache;
import stubs.server.BackendServer;

/** The VIP recharge screen: prices, the agreement, customer service, and paying by Alipay or WeChat. */
@RunWith(RobolectricTestRunner.class)
public class VipRechargeTest {

    /**
     * Set by every open() call and read only by the WeChat test, which pauses, stops and later
     * restarts the same activity through it; it always holds the screen opened last.
     */
    private static ActivityController<VipRechargeActivity> screen;

    private static VipRechargeActivity open() throws Exception {
        screen = Robolectric.buildActivity(VipRechargeActivity.class).setup();
        VipRechargeActivity vip = screen.get();
        // Both the adapter and a non-empty price text must be present, so a test starts only after
        // the price list has arrived and been shown.
        TestApp.idleUntil(() -> vip.priceAdapter != null && vip.getBinding().priceText.getText().length() > 0);
        return vip;
    }

    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A missing or dismissed dialog gives an empty string, so a contains() check keeps polling
        // until the expected dialog shows.
        return dialog == null || !dialog.isShowing() ? "" : texts(dialog.getWindow().getDecorView());
    }

    private static String texts(View v) {
        // Depth first and with no separator: a group holding TextViews "a" and "b" yields "ab", so
        // a searched phrase may span two views; views that are not groups skip the loop through
        // the instanceof test in its condition.
        StringBuilder all = new StringBuilder(v instanceof TextView ? ((TextView) v).getText() : "");
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            all.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return all.toString();
    }

    @Test
    public void firstPurchasePriceShowsAndSubmitWantsTheAgreement() throws Exception {
        TaskTabTest.login(TestApp.start());
        VipRechargeActivity vip = open();
        assertEquals("6.00", vip.getBinding().priceText.getText().toString());

        // agreeBox is left unticked, so submit must stop at the agreement toast without starting a
        // payment.
        vip.getBinding().btnSubmit.performClick();
        TestApp.idleUntil(() -> "请勾选同意《vip服务协议》".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Boolean.FALSE, vip.getViewModel().isPaying().getValue());
    }

    @Test
    public void customerServiceAndTheVipAgreementComeFromTheServersSettings() throws Exception {
        TestApp.start();
        VipRechargeActivity vip = open();
        ((View) vip.getBinding().headerBar.rightViews.get(0)).performClick();
        TestApp.idleUntil(() -> dialogText().contains("service@books.example"));

        vip.getBinding().layoutAgreement.performClick();
        TestApp.idleUntil(() -> {
            // getNextStartedActivity removes the intent it returns, so each poll sees only
            // activities started since the poll before.
            Intent next = shadowOf(vip).getNextStartedActivity();
            return next != null && next.getStringExtra("url").endsWith("/static/pages/vip_protocol.html");
        });
    }

    @Test
    public void alipayIsHandedTheServersOrder() throws Exception {
        TaskTabTest.login(TestApp.start());
        VipRechargeActivity vip = open();
        vip.getBinding().layoutPayAlipay.performClick();
        // Alipay is picked and the agreement ticked before submit, so the only thing that can stop
        // the payment is the Alipay SDK.
        vip.getBinding().agreeBox.performClick();
        vip.getBinding().btnSubmit.performClick();

        // A non-empty order id means the server has created the order and the SDK has been handed
        // it.
        TestApp.idleUntil(() -> !vip.getViewModel().getOrderId().isEmpty());
        // No Alipay app here: the SDK answers without "9000", the payment ends unpaid.
        TestApp.idleUntil(() -> "支付异常".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Boolean.FALSE, vip.getViewModel().isPaying().getValue());
    }

    @Test
    public void weChatsReplyReachesTheScreenWhichFindsTheOrderPaid() throws Exception {
        BackendServer server = TestApp.start();
        PreferenceUtils.putInt(1, "splash", "isAgreen");
        Robolectric.buildActivity(SplashActivity.class).setup();
        // A fake WeChat package with a signature and the name of its pay-entry class in its
        // metadata; once installed through the shadow package manager, the pay request is expected
        // to start an activity in it, as asserted after submit.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[] {new Signature(WECHAT_CERT)};
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = weChat.packageName;
        weChat.applicationInfo.metaData = new Bundle();
        weChat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.plugin.wallet_index.ui.OrderHandlerUI");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        TaskTabTest.login(server);
        VipRechargeActivity vip = open();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Drops the activities started so far, so the next started activity after submit is the
        // one the payment launches.
        app.clearNextStartedActivities();
        // Only the agreement is ticked and no pay method clicked, yet WeChat is expected to open,
        // so WeChat is what the screen uses by default.
        vip.getBinding().agreeBox.performClick();
        vip.getBinding().btnSubmit.performClick();
        TestApp.idleUntil(() -> !vip.getViewModel().getOrderId().isEmpty());
        assertEquals("com.tencent.mm", app.getNextStartedActivity().getComponent().getPackageName());
        // Leaves the screen as if WeChat had come to the front; it is restarted and resumed only
        // after the reply has been handled.
        screen.pause().stop();

        // The server records the order as paid before any reply arrives; the order id must parse
        // as an int.
        server.markOrderPaid(Integer.parseInt(vip.getViewModel().getOrderId()));
        PayResp reply = new PayResp();
        // 0 is the SDK's success code.
        reply.errCode = 0;
        // Addresses the reply to the app's own WXPayEntryActivity with the response written into
        // the bundle, and puts the same token under wx_token_key.
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.token = "com.tencent.mm.openapi.token";
        args.bundle = new Bundle();
        reply.toBundle(args.bundle);
        args.bundle.putString("wx_token_key", args.token);
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        // send only starts an activity; its intent is taken from the shadow application and used
        // to build WXPayEntryActivity, which receives the reply.
        Robolectric.buildActivity(WXPayEntryActivity.class, app.getNextStartedActivity()).setup();
        screen.restart().resume();
        // On its return the screen is expected to find the order paid: a success dialog, a VIP
        // expiry in LoginCache later than now, and layoutVip shown.
        TestApp.idleUntil(() -> dialogText().contains("支付成功"));
        assertTrue(LoginCache.vipExpireTime > System.currentTimeMillis());
        assertEquals(View.VISIBLE, vip.getBinding().layoutVip.getVisibility());
    }

    /**
     * Hex form of the certificate given to the fake WeChat package; Signature(String) reads it as
     * hex-encoded bytes.
     */
    static final String WECHAT_CERT = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a170d3431303131313134333933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e7430819f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfbe7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886f70d0101050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd8bfd94e987b75a3077eb04ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a053e33ba93ece5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b891499";
}
