/*
 * Fills one price card for each membership plan. It picks the first-purchase price or the ordinary
 * price, shows the total and the price per month, and highlights the card whose position equals
 * selectIndex. mIsFirst is fixed when the adapter is built. selectIndex is a plain var, so
 * changing it redraws nothing on its own; a card shows the new selection only when it is bound
 * again.
 */
package com.selberen.module_vip.ui.adapter

import android.graphics.Color
import android.graphics.Paint
import android.view.View
import androidx.databinding.ViewDataBinding
import app.util.ScreenUnits
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.selberen.module_vip.R
import com.selberen.module_vip.bean.vip.VipRechargePriceDataBean
import com.selberen.module_vip.databinding.VipItemVipRechargePriceBinding
import format.NumberFormatter

class VipRechargePriceAdapter<DB : ViewDataBinding>(
    val mIsFirst: Boolean, list: MutableList<VipRechargePriceDataBean.VipRechargePriceBean.OpenVipBean>
) : BaseQuickAdapter<VipRechargePriceDataBean.VipRechargePriceBean.OpenVipBean, BaseDataBindingHolder<DB>>(
    R.layout.vip_item_vip_recharge_price, list
) {
    var selectIndex = 0
    public override fun convert(holder: BaseDataBindingHolder<DB>, item: VipRechargePriceDataBean.VipRechargePriceBean.OpenVipBean) {
        val  mRclItemVipPriceRvBinding:VipItemVipRechargePriceBinding = holder.dataBinding as VipItemVipRechargePriceBinding

        var orderPrice = item.ordinaryMoney
        // This uses the same price choice as setCurrentPrice: firstMoney only when mIsFirst is set
        // and firstMoney is above zero, and the first-purchase tag shows only in that case.
        if (mIsFirst && item.firstMoney > 0.00){
            orderPrice = item.firstMoney
            mRclItemVipPriceRvBinding.firstTag.visibility =View.VISIBLE
        }else{
            mRclItemVipPriceRvBinding.firstTag.visibility =View.GONE

        }

        val monthText = "${item.monthNumber}个月"
        mRclItemVipPriceRvBinding.monthText.text = monthText
        // The flags are ORed into the existing ones, so binding the same view again leaves them
        // unchanged.
        mRclItemVipPriceRvBinding.originalPriceText.paintFlags = mRclItemVipPriceRvBinding.originalPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        // The monthly figure divides the chosen price by the number of months, for example 30.00
        // over 3 months gives 10.00.
        mRclItemVipPriceRvBinding.originalPriceText.text = "折合" + NumberFormatter.format(orderPrice / item.monthNumber.toDouble(),"0.00",true) + "元/月"
        val displayPrice =NumberFormatter.format(orderPrice,"0.00",false)
        mRclItemVipPriceRvBinding.priceText.text =displayPrice
        // The holder's absolute position is what gets compared with selectIndex, not the item's
        // index in its source list.
        val position = holder.absoluteAdapterPosition
        // Both branches set the stroke, background and check icon, so a recycled view never keeps
        // the previous row's highlight.
        if (position == selectIndex){
            mRclItemVipPriceRvBinding.container.setStroke( ScreenUnits.dpToPx(1f),Color.parseColor("#EDB407"))
            mRclItemVipPriceRvBinding.container.setContainerBackgroundColor(Color.parseColor("#19EDB407"))
            mRclItemVipPriceRvBinding.checkIcon.visibility =View.VISIBLE
        }else{
            mRclItemVipPriceRvBinding.container.setStroke( ScreenUnits.dpToPx(1f),Color.parseColor("#C5C0CA"))
            mRclItemVipPriceRvBinding.container.setContainerBackgroundColor(Color.WHITE)
            mRclItemVipPriceRvBinding.checkIcon.visibility =View.GONE
        }
    }
}
