/*
 * Holds the membership purchase screen's state as LiveData and starts the repository calls for the
 * price list, WeChat and Alipay order creation, and order status polling. Each request goes
 * through handleApiDataObserver with a callback object built from this view model, so results come
 * back through those callbacks rather than as return values. setCurrentPrice reads
 * vipRechargePriceBean, so it does nothing until the price list has been stored there.
 * queryVipRechargeOrderState relies on orderId having been filled in after an order was created.
 */
package com.selberen.module_vip.ui.activity.vip_recharge

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.rx.ServerChain
import com.selberen.library_business.viewmodel.BaseErrorViewModel
import com.selberen.module_vip.bean.vip.VipRechargePriceDataBean
import android.text.TextUtils
import app.bookshelf.state.SuspendContinuation
import ui.compat.BookProgress
import app.vip.recharge.CreateAlipayOrderCallback
import app.vip.recharge.UserInfoCallback
import app.vip.recharge.VipPriceCallback
import app.vip.recharge.WxOrderCallback

class VipRechargeViewModel(app: Application) :
    BaseErrorViewModel<VipRechargeRepository>(
        app
    ) {

    var createWxVipRechargeOrderBean = MutableLiveData<Any>()
    var createAlipayVipRechargeOrderInfo =MutableLiveData<Any>()
    var createVipRechargeOrderState = MutableLiveData<Any>()


    //vip价格表
    var vipRechargePriceBean = MutableLiveData<VipRechargePriceDataBean.VipRechargePriceBean>()

    /**
     * Starts at 1 before any call to setPayType.
     */
    var payType = MutableLiveData<Int>(1)

    fun setPayType(value: Int) {
        payType.value = value
    }

    var isPaying = MutableLiveData<Boolean>(false)
    var currentVipPrice = MutableLiveData<Double>()
    //订单id
    var orderId: String = ""
    var orderPayStatus = MutableLiveData<Any>()


    /**
     * vip价格表
     */
    fun getVipRechargePriceList() {
        handleApiDataObserver(
            repository!!.getVipRechargePriceList(), VipPriceCallback(this), true
        )

    }

    /**
     * 创建会员订单(微信)
     */
    fun createVipRechargeOrderWx(index: Int) {
        // isPaying is raised before the request starts; in this class only setIsPaing lowers it
        // again.
        isPaying.value = true
        handleApiDataObserver(
            repository!!.createVipRechargeOrderWx(index), WxOrderCallback(this)
        )

    }

    /**
     * 创建会员订单(支付宝）
     */
    fun createVipRechargeOrderAlipay(index: Int) {
            isPaying.value = true
        handleApiDataObserver(
            repository!!.createVipRechargeOrderAlipay(index), CreateAlipayOrderCallback(this)
        )

    }

    fun queryVipRechargeOrderState(){
        // With an empty orderId there is no order to ask about, so no request is sent.
        if (TextUtils.isEmpty(orderId)){
            return
        }
        // the same object is shared by the flow operator and the result callback
        val bookProgress = BookProgress()
        // The status request is chained through ServerChain.flatMap with SuspendContinuation
        // before its result reaches UserInfoCallback.
        handleApiDataObserver(
            ServerChain.flatMap(
                repository!!.queryVipRechargeOrderState(orderId),
                SuspendContinuation(15, bookProgress, this)
            ),
            UserInfoCallback(this, bookProgress)
        )
    }

    fun setCurrentPrice(index:Int){
        if (vipRechargePriceBean.value == null){
            return
        }
        // This bounds check keeps the list lookups below in range; with 3 plans, any index above 2
        // leaves currentVipPrice unchanged.
        if (index> vipRechargePriceBean.value!!.openVipList.size-1){
            return
        }
        // The first-purchase price applies only when both the flag is set and firstMoney is
        // positive; for example, first=true with firstMoney=0 falls back to ordinaryMoney, which
        // matches the adapter's rule.
        if (vipRechargePriceBean.value!!.first && vipRechargePriceBean.value!!.openVipList[index].firstMoney>0){
            currentVipPrice.value = vipRechargePriceBean.value!!.openVipList[index].firstMoney

        }else{
            currentVipPrice.value = vipRechargePriceBean.value!!.openVipList[index].ordinaryMoney

        }
    }

    fun setIsPaing(paying: Boolean) {
        isPaying.value = paying
    }
}
