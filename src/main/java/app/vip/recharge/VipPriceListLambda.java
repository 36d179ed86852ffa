/*
 * Builds the price list on the recharge screen from a price bean. It puts a horizontal
 * LinearLayoutManager on the binding's rvPrice list and creates a new price adapter from the
 * first-purchase flag and the plan list. It stores that adapter on the activity, registers the
 * activity as its item click listener and attaches it. Each call replaces the activity's adapter
 * and layout manager.
 */
package app.vip.recharge;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selberen.module_vip.bean.vip.VipRechargePriceDataBean;
import com.selberen.module_vip.ui.activity.vip_recharge.VipRechargeActivity;
import com.selberen.module_vip.ui.adapter.VipRechargePriceAdapter;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import binding.ActivityVipRechargeBinding;

/**
 * lambda结果的包装类
 */
public final class VipPriceListLambda extends Lambda implements Function1 {
    private final VipRechargeActivity activity;

    public VipPriceListLambda(final VipRechargeActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object obj) {
        final VipRechargePriceDataBean.VipRechargePriceBean bean = (VipRechargePriceDataBean.VipRechargePriceBean) obj;
        final boolean first = bean.getFirst();
        final List openVipList = bean.getOpenVipList();
        final ActivityVipRechargeBinding binding = (ActivityVipRechargeBinding) activity.getBinding();
        // 0 is the horizontal orientation, and false keeps items in normal order rather than
        // reversed.
        final LinearLayoutManager manager = new LinearLayoutManager(activity, 0, false);
        final RecyclerView rvPrice = binding.rvPrice;
        rvPrice.setLayoutManager(manager);
        activity.priceAdapter = new VipRechargePriceAdapter<>(first, openVipList);
        // The adapter goes into the activity's field before the listener is set, so after this
        // call the field holds the adapter being shown.
        activity.priceAdapter.setOnItemClickListener(activity);
        rvPrice.setAdapter(activity.priceAdapter);
        return Unit.INSTANCE;
    }
}
