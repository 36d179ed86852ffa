/*
 * Handles the VIP price list response. It publishes the whole price bean to the view model and,
 * when the plan list has entries, sets the current price from the first entry. An error is
 * accepted and ignored, so earlier values stay in place.
 */
package app.vip.recharge;

import com.selberen.library_network.bean.BaseBean;
import com.selberen.module_vip.bean.vip.VipRechargePriceDataBean;
import com.selberen.module_vip.ui.activity.vip_recharge.VipRechargeViewModel;

import kotlin.jvm.internal.Intrinsics;

import app.lifecycle.ResultCallback;

/**
 * 拿vip信息的结果
 */
public final class VipPriceCallback implements ResultCallback {
    private final VipRechargeViewModel viewModel;

    public VipPriceCallback(final VipRechargeViewModel viewModel) {
        this.viewModel = viewModel;

    }

    @Override
    public void onSuccess(final BaseBean bean) {
        Intrinsics.checkNotNullParameter(bean, "bean");
        final VipRechargePriceDataBean data = (VipRechargePriceDataBean) bean;
        // This is published before the empty check, so an empty list still updates the bean while
        // the current price keeps its earlier value.
        viewModel.getVipRechargePriceBean().setValue(data.getData());
        /**
         *      获取价格
         */
        if (!data.getData().getOpenVipList().isEmpty()){
            /*
            默认选中第一条数据
             */
            viewModel.getCurrentVipPrice().setValue(data.getData().getOpenVipList().get(0).getOrdinaryMoney());
            // The first-purchase price is used only when the user is flagged first and that price
            // is above zero. For example, first=true with firstMoney 0 falls back to the ordinary
            // price.
            if (data.getData().getFirst() && data.getData().getOpenVipList().get(0).getFirstMoney() > 0){
                viewModel.getCurrentVipPrice().setValue(data.getData().getOpenVipList().get(0).getFirstMoney());
            }else {
                viewModel.getCurrentVipPrice().setValue(data.getData().getOpenVipList().get(0).getOrdinaryMoney());
            }
        }
    }

    @Override
    public void onError(final Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
    }
}
