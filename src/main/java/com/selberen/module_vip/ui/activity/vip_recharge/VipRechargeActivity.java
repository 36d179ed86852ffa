/*
 * Runs a VIP purchase screen: it shows the user's profile and VIP status, lists prices from the
 * view model, lets the user pick WeChat or Alipay, and submits a recharge order. initView
 * subscribes to the view model's LiveData, and initData requests the price list and fills the
 * profile area from LoginCache. initLoadingDialog wires the click listeners, adds a header-bar
 * entry and registers with EventBus, which onDestroy undoes. Submitting needs the agreement box
 * checked, no payment in progress and a login. The view model's isPaying flag blocks pay-type
 * changes and resubmission until a WxPayEvent, onResume or the pay result handler ends the
 * payment.
 */
package com.selberen.module_vip.ui.activity.vip_recharge;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import app.toast.ToastGuard;
import app.util.ScreenUnits;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.selberen.library_base.mvvm.base.BaseMvvmActivity;
import com.selberen.library_business.bean.configuration.SystemConfigurationResultBean;
import com.selberen.library_common.ui.view.HeaderBarView;
import com.selberen.module_vip.R;
import com.selberen.module_vip.bean.vip.VipRechargePriceDataBean;
import com.selberen.module_vip.ui.adapter.VipRechargePriceAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.adapter3.ClickDispatcher;
import cache.SystemConfigCache;
import binding.ActivityVipRechargeBinding;
import event.WxPayEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.feedback.FeedbackAction;
import app.login.LoginCache;
import observer.ObserverWrapper;
import app.payresult.PayResultHandler;
import app.vip.recharge.AlipayOrderCallback;
import app.vip.recharge.CreateWxOrderLambda;
import app.vip.recharge.PaymentStatusCallback;
import app.vip.recharge.VipPriceListLambda;
import source.SystemConfigSource;
import app.bookshelf.state.UiActionLambda;
import app.tasks.ResultConsumer;
import android.text.TextUtils;

@Route(path = "/vip/VipRechargeActivity")
public final class VipRechargeActivity extends BaseMvvmActivity<VipRechargeViewModel, ActivityVipRechargeBinding>
    implements View.OnClickListener, OnItemClickListener {

  public static final int INITIAL_VALUE = 0;

  public VipRechargePriceAdapter priceAdapter;

  /**
   * Bound to the main looper, so whatever this handler processes runs on the UI thread, alongside
   * the view updates in this activity.
   */
  public final PayResultHandler handler = new PayResultHandler(this, Looper.getMainLooper(), 3);

  @Override
  public final int getContentLayoutId() {
    return R.layout.vip_activity_vip_recharge;
  }

  @Override
  public final void initView() {

    // Every observer is tied to this activity's lifecycle, so it gets values only while the screen
    // is active and is dropped on destroy. Each one is an ObserverWrapper that forwards to a
    // callback holding this activity.
    final LiveData vipRechargeOrderBeanLiveData =
        getViewModel().getCreateWxVipRechargeOrderBean();
      vipRechargeOrderBeanLiveData.observe(this, new ObserverWrapper(3, new CreateWxOrderLambda(this)));

    final LiveData alipayOrder =
        getViewModel().getCreateAlipayVipRechargeOrderInfo();
      alipayOrder.observe(this, new ObserverWrapper(3, new AlipayOrderCallback(this)));

    final LiveData vipRechargePrice = getViewModel().getCurrentVipPrice();
    final LiveData vipOrderState =
        getViewModel().getCreateVipRechargeOrderState();

    // The four PaymentStatusCallback observers differ only by the integer passed with this
    // activity, so each integer must stay with the LiveData it observes here.
    vipRechargePrice.observe(this, new ObserverWrapper(3, new PaymentStatusCallback(this, 0)));
    vipOrderState.observe(this, new ObserverWrapper(3, new PaymentStatusCallback(this, 1)));

    final LiveData vipRechargePriceBean =
        getViewModel().getVipRechargePriceBean();
      vipRechargePriceBean.observe(this, new ObserverWrapper(3, new VipPriceListLambda(this)));

    final LiveData payType = getViewModel().getPayType();
    payType.observe(this, new ObserverWrapper(3, new PaymentStatusCallback(this, 2)));

    final LiveData payStatus = getViewModel().getOrderPayStatus();
      payStatus.observe(this, new ObserverWrapper(3, new PaymentStatusCallback(this, 3)));
  }

  @Override
  public final void initData() {

    // The price list arrives later, through the observer on getVipRechargePriceBean, while the
    // profile below is drawn straight away from LoginCache.
    getViewModel().getVipRechargePriceList();

    // A guest view is shown unless the user is logged in, token is non-empty and userInfo is
    // present.
    if (LoginCache.loggedIn && !TextUtils.isEmpty(LoginCache.token) && LoginCache.userInfo != null) {
      getBinding().tvNickname.setText(LoginCache.userInfo.getUserNick());

      final String avatar = LoginCache.userInfo.getAvatar();
      final CircleImageView ivAvatar = getBinding().ivAvatar;
      // Glide is asked to load only a non-empty avatar URL; otherwise the view keeps the image the
      // layout gives it.
      if (!(avatar == null || TextUtils.isEmpty(avatar))) {
          ((RequestBuilder) Glide.with(ivAvatar.getContext()).load(avatar).centerCrop()).into(ivAvatar);
      }

      // VIP counts as active only while vipExpireTime, in epoch milliseconds, is later than now;
      // an expiry equal to the current time already shows the non-VIP layout.
      if (LoginCache.loggedIn && !TextUtils.isEmpty(LoginCache.token) && LoginCache.userInfo != null && LoginCache.vipExpireTime > System.currentTimeMillis()) {
        getBinding().layoutVip.setVisibility(View.VISIBLE);
        getBinding().layoutNotVip.setVisibility(View.GONE);
        getBinding().tvVipExpire.setVisibility(View.VISIBLE);

        // SimpleDateFormat uses the device's default time zone, so the printed day follows the
        // phone's calendar.
        getBinding().tvVipExpire.setText("有效期至" + new SimpleDateFormat("yyyy-MM-dd").format(new Date(LoginCache.vipExpireTime)));

      } else {
        getBinding().layoutVip.setVisibility(View.GONE);
        getBinding().layoutNotVip.setVisibility(View.VISIBLE);
        getBinding().tvVipExpire.setVisibility(View.GONE);
      }

    } else {
      getBinding().tvNickname.setText("游客");
      // The default avatar is set explicitly, so a guest never sees a remote profile picture.
      getBinding().ivAvatar.setImageResource(R.mipmap.ic_default_avatar);

      getBinding().layoutVip.setVisibility(View.GONE);
      getBinding().layoutNotVip.setVisibility(View.VISIBLE);

      getBinding().tvVipExpire.setVisibility(View.GONE);
    }
  }

  @Override
  public final boolean usesStateViews() {
    return true;
  }

  @Override
  public final boolean needsLoadingDialog() {
    return true;
  }

  @Override
  public final boolean hasHeaderBar() {
    return true;
  }

  @Override
  public final void initLoadingDialog(@Nullable Bundle savedInstanceState) {
    super.initLoadingDialog(savedInstanceState);

    // All four views route to onClick, which tells them apart by view id.
    getBinding().layoutPayAlipay.setOnClickListener(this);
    getBinding().layoutPayWechat.setOnClickListener(this);
    getBinding().btnSubmit.setOnClickListener(this);
    getBinding().layoutAgreement.setOnClickListener(this);

    // 14 dp is converted to pixels for the current screen density.
    final int rightMargin = ScreenUnits.dpToPxInt(14);
    final ClickDispatcher serviceClickListener = new ClickDispatcher(10, this);
    final HeaderBarView headerBar = getBinding().headerBar;
    // Adds a white "客服" text entry to the right area of the header bar
    if (headerBar.rightContainer != null) {
      final TextView serviceView = new TextView(headerBar.getContext());
      serviceView.setText("客服");
      serviceView.setTextSize(14.0F);
      serviceView.setTextColor(-1);
      final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
          LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
      params.rightMargin = rightMargin;
      serviceView.setLayoutParams(params);
      headerBar.rightContainer.setVisibility(View.VISIBLE);
      headerBar.rightContainer.addView(serviceView);
      serviceView.setOnClickListener(serviceClickListener);
      headerBar.rightViews.add(serviceView);
    }

    // Must stay paired with the unregister in onDestroy: EventBus rejects registering the same
    // subscriber twice and holds a reference to it until it is unregistered.
    EventBus.getDefault().register(this);
  }

  @Override
  public void onClick(final View v) {
    if (v == null) return;

    final int viewId = v.getId();

    if (viewId == R.id.layout_pay_wechat) {
      // While a payment runs, the pay type is frozen. Type 1 means WeChat and 2 means Alipay, as
      // the submit branch reads them.
      if (getViewModel().isPaying().getValue()) return;
      getViewModel().setPayType(1);

    } else if (viewId == R.id.layout_pay_alipay) {
      if (getViewModel().isPaying().getValue()) return;
      getViewModel().setPayType(2);

    } else if (viewId == R.id.btn_submit) {
      if (!getBinding().agreeBox.checked) {
        final String tip = "请勾选同意《vip服务协议》";
        // The same reminder is shown at most once every 3 seconds
        if (!Objects.equals(ToastGuard.lastText, tip) || System.currentTimeMillis() - ToastGuard.lastTime >= 3000L) {
          ToastGuard.lastText = tip;
          ToastGuard.lastTime = System.currentTimeMillis();
          app.toast.Toasts.show(4, tip, null, new Handler(Looper.getMainLooper()));
        }
        return;
      }

      // The agreement check comes first, so an unchecked box still shows its reminder during a
      // payment.
      if (getViewModel().isPaying().getValue()) return;

      // When requireLogin returns false, nothing is submitted.
      if (app.login.ActivityVipRechargeBinding.requireLogin()) {
        if (this.priceAdapter == null) return;

        if (getViewModel().getVipRechargePriceBean().getValue() == null) return;

        final List<VipRechargePriceDataBean.VipRechargePriceBean.OpenVipBean> openVipList =
            getViewModel().getVipRechargePriceBean().getValue().getOpenVipList();
        final int selectedIndex = priceAdapter.getSelectIndex();

        // The adapter's selected index is used on the view model's list, so both must describe the
        // same items; onItemClick keeps them in step.
        final VipRechargePriceDataBean.VipRechargePriceBean.OpenVipBean vipBean = openVipList.get(selectedIndex);

        // The ordinary id is the default. The first-purchase id is used only when the price data
        // flags a first purchase and the item's first-purchase amount is above zero. For example,
        // getFirst() true with getFirstMoney() 0 keeps ordinaryId, while getFirst() true with 9
        // uses firstId.
        int targetOrderId = vipBean.getOrdinaryId();

        if (getViewModel().getVipRechargePriceBean().getValue().getFirst()) {
          if (vipBean.getFirstMoney() > 0) {
            targetOrderId = vipBean.getFirstId();
          }
        }

        final Integer payValue = getViewModel().getPayType().getValue();

        // Any pay type other than 1, including none set, falls through to the Alipay order below.
        if (payValue != null && payValue == 1) {
          // WeChat: the order's pay fields go to WeChat (CreateWxOrderLambda); its answer comes back
          // through WXPayEntryActivity as a WxPayEvent and onResume.
          showDialog(true);
          getViewModel().createVipRechargeOrderWx(targetOrderId);
          return;
        }
        showDialog(true);
        getViewModel().createVipRechargeOrderAlipay(targetOrderId);
      }

    } else if (viewId == R.id.agreement_vip) {

      Observable observable = null;

      // Request the configuration when none is cached yet
      if (SystemConfigCache.systemConfiguration == null) {
        // The cache is checked again inside the class lock. If another thread filled it meanwhile,
        // the cached value is used instead of a new request.
        synchronized (SystemConfigCache.class) {
          if (SystemConfigCache.systemConfiguration == null) {
            observable = Observable.create(new SystemConfigSource(4));
          }
        }
      }
      if (observable == null) {
        final SystemConfigurationResultBean configurationResultBean = SystemConfigCache.systemConfiguration;
        observable = Observable.just(configurationResultBean);
      }

      // The configuration is loaded on the io scheduler. The result or error is delivered on the
      // main thread, and the success consumer wraps an action that holds the clicked view.
      observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
          .subscribe(new ResultConsumer(13, new UiActionLambda(29, v)), new ResultConsumer(14, FeedbackAction.ACTION_14));
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // Matches the registration in initLoadingDialog, so no WxPayEvent reaches a destroyed
    // activity.
    EventBus.getDefault().unregister(this);
  }

  @Override
  public final void onItemClick(@NonNull final BaseQuickAdapter<?, ?> adapter, @NonNull final View view, final int position) {
    if (this.priceAdapter == null) return;

    // The tap is applied to the adapter and the whole list is redrawn. Then it goes to the view
    // model, so the current price follows the tapped position.
    this.priceAdapter.setSelectIndex(position);
    this.priceAdapter.notifyDataSetChanged();

    getViewModel().setCurrentPrice(position);
  }

  @Override
  public final void onResume() {
    super.onResume();

    // Only a WeChat payment still in progress is handled on return. It shows the loading dialog
    // and, after a two-second delay on the computation scheduler, hands control on the main thread
    // to a PaymentStatusCallback.
    if (getViewModel().isPaying().getValue()) {
      final Integer payValue = getViewModel().getPayType().getValue();
      if (payValue == 1) {
        showDialog(true);

        Observable.just("").delay(2, TimeUnit.SECONDS).subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultConsumer(12, new PaymentStatusCallback(this, 6)));
      }
    }
  }

  @Subscribe
  public final void onWxPayEvent(@NonNull final WxPayEvent event) {
    // Paid (0): onResume, reached when WeChat hands back, queries the order. Otherwise the payment
    // ends here, as PayResultHandler ends a cancelled or failed Alipay payment.
    if (event.errCode == 0) {
      return;
    }
    // An errCode of -2 gets the cancelled-midway message; every other non-zero code gets the
    // payment-error message, throttled like the agreement reminder.
    final String tip = event.errCode == -2 ? "中途取消支付" : "支付异常";
    if (!Objects.equals(ToastGuard.lastText, tip) || System.currentTimeMillis() - ToastGuard.lastTime >= 3000L) {
      ToastGuard.lastText = tip;
      ToastGuard.lastTime = System.currentTimeMillis();
      app.toast.Toasts.show(4, tip, null, new Handler(Looper.getMainLooper()));
    }
    dismissLoadingDialog();
    // Clearing isPaying re-enables the pay-type taps and the submit button, which all return early
    // while it is true.
    getViewModel().setIsPaing(false);
  }
}
