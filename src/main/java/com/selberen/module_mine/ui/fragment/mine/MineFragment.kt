/*
 * Shows the user's "mine" tab: login state, VIP expiry, gold balance, today's gold and reading
 * time, and a menu of shortcuts. refreshUi reads the static LoginCache state directly and asks
 * MineViewModel to load today's figures, whose LiveData observers in initView write them into the
 * binding. initLoadingDialog wires the click listeners, shows either the XML menu or the Compose
 * list depending on the app name, and registers with EventBus; onDestroyFragment unregisters. Gold
 * exchange runs as a loop: the first click requests the offer list, and the list observer calls
 * back into onGoldExchangeClick to open the dialog. A successful exchange then closes that dialog
 * and refreshes the view.
 */
package com.selberen.module_mine.ui.fragment.mine

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.selberen.library_base.mvvm.base.BaseRefreshMvvmFragment
import com.selberen.module_mine.R
import com.selberen.module_mine.ui.activity.browse_history.BrowseHistoryActivity
import com.selberen.module_mine.ui.activity.feedback.FeedbackActivity
import com.selberen.module_mine.ui.activity.message.MessageActivity
import com.selberen.module_mine.ui.activity.setting.SettingActivity
import com.selberen.module_mine.ui.activity.userinfo.UserInfoActivity

import de.hdodenhof.circleimageview.CircleImageView

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import bindings.FragmentMineBinding
import app.nav.ResultCallback
import common.ChannelUtil
import common.PrefsUtil
import config.BookAdapter
import app.dialog.GoldExchangeDialog
import event.LoginSuccessEvent
import app.login.LoginCache
import app.login.ActivityVipRechargeBinding
import shelf.ToBookShelfEvent
import util.AppUtils

/**
 * 我的模块
 */
@Route(path = "/mine/MineFragment")
class MineFragment : BaseRefreshMvvmFragment<MineViewModel, FragmentMineBinding>(), View.OnClickListener,
    ResultCallback {

    /**
     * Reassigned each time onGoldExchangeClick builds an exchange dialog; the goldExchangeState
     * observer dismisses the most recent one after a successful exchange.
     */
    lateinit var goldExchangeDialog: GoldExchangeDialog

    init {
        // onResult compares incoming tags with this value, so only results addressed to this page
        // show the reward dialog.
        pageTag = "MineFragment"
    }

    /**
     * 刷新数据
     */
    private fun refreshUi() {
        // All three must hold (logged-in flag, non-blank token, user info present) for the
        // logged-in branch; the userInfo!! reads below rely on this check having passed.
        if (LoginCache.loggedIn && !LoginCache.token.isBlank() && LoginCache.userInfo != null) {
            AppUtils.setViewsVisible(false, databinding.loginBtn)
            // When isNotBookShelf is false, all three VIP views are hidden and only name, avatar
            // and gold are shown.
            if (BookAdapter.isNotBookShelf) {
                // VIP 标识
                if (LoginCache.loggedIn && !LoginCache.token.isBlank() && LoginCache.userInfo != null
                    && LoginCache.vipExpireTime > System.currentTimeMillis()
                ) {
                    // 显示有效期
                    AppUtils.setViewsVisible(true, databinding.vipLayout, databinding.vipExpireText)
                    // The expiry text and the "open VIP" badge are mutually exclusive: an expiry
                    // later than the current time in milliseconds shows the date, otherwise the
                    // badge.
                    AppUtils.setViewsVisible(false, databinding.vipBadge)
                    // 格式化时间戳为"yyyy-MM-dd"格式
                    val timeStamp = LoginCache.vipExpireTime
                    // No locale or time zone is passed, so the date is rendered in the device's
                    // default zone from the epoch-millisecond expiry.
                    val sdf = SimpleDateFormat("yyyy-MM-dd")
                    val formattedTime = sdf.format(Date(timeStamp))
                    // 设置日期
                    databinding.vipExpireText.text = "有效期至" + formattedTime
                } else {
                    // 显示 "开通VIP"
                    AppUtils.setViewsVisible(false, databinding.vipLayout, databinding.vipExpireText)
                    AppUtils.setViewsVisible(true, databinding.vipBadge)
                }
            } else {
                AppUtils.setViewsVisible(false, databinding.vipExpireText, databinding.vipBadge, databinding.vipLayout)
            }
            // 用户名
            databinding.userName.text = LoginCache.userInfo!!.userNick

            // 头像
            val userAvatar = LoginCache.userInfo!!.avatar
            val avatarView: CircleImageView = databinding.mineIvAvatar
            // A null or blank avatar URL loads nothing, so the view keeps whatever image it
            // already had.
            if (userAvatar != null && !userAvatar.isBlank()) {
                // 加载头像图片
                Glide.with(avatarView.context).load(userAvatar).centerCrop().into(avatarView)
            }

            // 金币
            databinding.goldText.text = LoginCache.userInfo!!.gold.toString()
        } else {
            // Guest state: gold reset to "0", the login button shown, all VIP views hidden and a
            // bundled default avatar loaded.
            databinding.goldText.text = "0"
            AppUtils.setViewsVisible(true, databinding.loginBtn)
            AppUtils.setViewsVisible(false, databinding.vipExpireText, databinding.vipBadge, databinding.vipLayout)
            databinding.userName.text = "游客"
            // 加载默认头像
            val context = requireContext()
            Glide.with(context).load(2131623965).into(databinding.mineIvAvatar)
        }
        // Runs for guests and logged-in users alike; the loaded values arrive through the
        // todayGold and todayRead observers set up in initView.
        viewModel.loadTodayGold()
        viewModel.loadTodayRead()
    }

    /**
     * 是否有未读消息
     */
    private fun hasUnreadSystemMessage(msgCount: Int): Boolean {
        // Logged in, it compares the server-side "last looked" time with viewModel.lastMsgTime; as
        // a guest, it compares a locally stored value instead. Both paths also require msgCount >
        // 0.
        var bool: Boolean
        val userInfoBean = LoginCache.userInfo
        if (LoginCache.loggedIn && userInfoBean != null) {
            // 日期字符串判断
            val dateStr: String = userInfoBean.lookSystemMsgTime
            var timeStamp = 0L

            // A blank or unparseable time leaves timeStamp at 0, so any message newer than the
            // epoch counts as unread.
            if (!dateStr.isBlank()) {
                // Parsed at minute precision, so a message later within the same minute as the
                // last look still counts as unread.
                val sdf: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")
                try {
                    timeStamp = sdf.parse(dateStr)!!.time
                } catch (e: Exception) {
                    e.printStackTrace()
                    timeStamp = 0L
                }
            }
            bool = timeStamp < viewModel.lastMsgTime && msgCount > 0
        } else {
            // With no stored value the default -1 is returned, so a guest sees unread messages
            // whenever msgCount > 0.
            val lastLookSystemMsgTime =
                PrefsUtil.getLong(-1, "stytem_msg", "last_read_time")
            // The stored value is compared in seconds: a lastMsgTime of 1_700_000_000_000 ms
            // becomes 1_700_000_000 before the comparison.
            bool = (lastLookSystemMsgTime < viewModel.lastMsgTime / 1000) && msgCount > 0
        }
        return bool
    }

    /**
     * On the bookshelf variant this slot acts as "my bookshelf" and only posts ToBookShelfEvent.
     * Otherwise it needs a login, then either requests the offer list or opens the exchange
     * dialog.
     */
    private fun onGoldExchangeClick() {
        if (!BookAdapter.isNotBookShelf) {
            EventBus.getDefault().post(ToBookShelfEvent())
            return
        }
        if (!ActivityVipRechargeBinding.requireLogin()) {
            return
        }
        val goldExchangeVipList = viewModel.goldExchangeVipList.value
        // Not loaded yet: a loading dialog is shown and the goldExchangeVipList observer later
        // hides it and re-enters this method, which then reaches the dialog branch.
        if (goldExchangeVipList == null) {
            // 加载
            setLoadingDialog(true)
            viewModel.loadGoldExchangeVipList()
            return
        }
        val dialog = GoldExchangeDialog(requireContext(), goldExchangeVipList)
        goldExchangeDialog = dialog
        // The item picked in the dialog is cast to Int and forwarded to goldExchangeVip; the
        // result comes back through goldExchangeState.
        dialog.exchangeListener = { bean -> viewModel.goldExchangeVip(bean as Int) }
        dialog.show()
    }

    /**
     * The code is ignored; only the tag decides whether the "bottom_tab_mine" reward dialog opens.
     */
    override fun onResult(code: Int, tag: String) {
        if (tag == pageTag) {
            AppUtils.showRewardDialog(requireContext(), "bottom_tab_mine")
        }
    }

    @Composable
    private fun MineContent() {
        // Starts at 0, so the first composition shows no red dot until the view model posts a
        // count.
        val msgCount by viewModel.messageCount.observeAsState(0)
        val hasUnRead = hasUnreadSystemMessage(msgCount)
        // Each entry maps title, icon resource and click lambda. Positions matter: index 1 is
        // swapped for gold exchange below, and index 3 (消息通知) carries the unread dot.
        val list = mutableListOf(
            mapOf("title" to "继续阅读", "resId" to 2131624009, "onClick" to {
                viewModel.continueRead()
            }),
            mapOf("title" to "我的书架", "resId" to 2131624016, "onClick" to {
                EventBus.getDefault().post(ToBookShelfEvent())
            }),
            mapOf("title" to "浏览历史", "resId" to 2131624008, "onClick" to {
                val context = requireContext()
                context.startActivity(Intent(context, BrowseHistoryActivity::class.java))
            }),
            mapOf("title" to "消息通知", "resId" to 2131624014, "onClick" to {
                val context = requireContext()
                context.startActivity(Intent(context, MessageActivity::class.java))
            }),
            mapOf("title" to "系统设置", "resId" to 2131624020, "onClick" to {
                val context = requireContext()
                context.startActivity(Intent(context, SettingActivity::class.java))
            }),
            mapOf("title" to "意见反馈", "resId" to 2131624010, "onClick" to {
                val context = requireContext()
                context.startActivity(Intent(context, FeedbackActivity::class.java))
            }),
        )
        if (BookAdapter.isNotBookShelf) {
            // 用金币兑换替换我的书架
            list[1] = mapOf(
                "title" to "金币兑换",
                "resId" to 2131624011,
                "onClick" to { onGoldExchangeClick() }
            )
        }
        Column(modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState())) {
            for (index in 0 until list.size) {
                val item = list[index]
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(52.dp)
                        .clickable {
                            // The lambda is stored in a Map<String, Any>, so it has to be cast
                            // back to a function type before calling it.
                            @Suppress("UNCHECKED_CAST")
                            (item["onClick"] as () -> Unit)()
                        },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Spacer(modifier = Modifier.width(21.dp))
                    Box {
                        Image(
                            painter = painterResource(id = item["resId"] as Int),
                            contentDescription = null,
                            modifier = Modifier.size(38.dp),
                            contentScale = ContentScale.Crop
                        )
                        // 消息通知有未读消息时显示红点
                        if (index == 3 && hasUnRead) {
                            // A 5 dp box with 2.5 dp corners (half its size) draws as a circle,
                            // inset 6 dp from the icon's top and end.
                            Box(
                                modifier = Modifier
                                    .padding(PaddingValues(0.dp, 6.dp, 6.dp, 0.dp))
                                    .size(5.dp)
                                    .clip(RoundedCornerShape(2.5.dp))
                                    .background(Color(0xFFFA4A5E))
                            )
                        }
                    }
                    Spacer(modifier = Modifier.width(10.dp))
                    Text(
                        text = item["title"].toString(),
                        color = colorResource(id = 2131099983),
                        fontSize = 12.sp
                    )
                }
                // Dividers go only between rows, so the six entries get five dividers.
                if (index < list.size - 1) {
                    Divider(thickness = 0.5.dp, color = Color(0xFFF1F5F7))
                }
            }
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.mine_fragment_mine
    }

    /**
     * refreshUi runs here and again inside initData, so the view is filled twice on the first lazy
     * load.
     */
    override fun onLazyLoad() {
        hasHeaderBar = true
        refreshUi()
        initData()
    }

    override fun initView() {
        // 未读消息数
        viewModel.messageCount.observe(
            this
        ) {
            // Each new message count replaces the Compose content; MineContent also observes
            // messageCount itself to decide on the red dot.
            databinding.composeView.setContent {
                MineContent()
            }
        }

        // 金币兑换列表
        viewModel.goldExchangeVipList.observe(
            this
        ) {
            // Closes the loading dialog opened in onGoldExchangeClick before re-entering it with
            // the now-loaded list.
            setLoadingDialog(false)
            onGoldExchangeClick()
        }

        // 金币兑换状态
        viewModel.goldExchangeState.observe(
            this
        ) { activationVipState: Boolean ->
            if (activationVipState) {
                // The exchange went through: the offers close and the gold spent and VIP days gained show.
                viewModel.currentExchange?.let {
                    goldExchangeDialog.dismiss()
                    val amountDialog = app.dialog.AmountPickerDialog(requireContext())
                    amountDialog.minusAmount = it.goldNumber
                    amountDialog.plusAmount = it.norm
                    amountDialog.show()
                }
                // refreshUi re-reads LoginCache, so the gold and VIP views show whatever state it
                // holds after the exchange.
                refreshUi()
            }
        }

        // 今日获得的金币
        viewModel.todayGold.observe(
            this
        ) { value: Int ->
            databinding.todayGold.text = "+$value"
        }

        // 今日读书时间
        viewModel.todayRead.observe(
            this
        ) { todayRead: Int ->
            if (todayRead < 60) {
                // Under a minute, seconds are zero-padded: 7 becomes "07 秒".
                databinding.todayRead.text = String.format(
                    Locale.getDefault(), "%02d ", todayRead
                ) + "秒"
            } else {
                // Integer division drops leftover seconds: 125 gives minute 2 and the text "02:
                // 分钟".
                val minute = todayRead / 60
                databinding.todayRead.text = String.format(
                    Locale.getDefault(), "%02d: ", minute
                ) + "分钟"
            }
        }
    }

    /**
     * Pairs with the EventBus registration made at the end of initLoadingDialog.
     */
    override fun onDestroyFragment() {
        hasHeaderBar = true
        EventBus.getDefault().unregister(this)
    }

    /**
     * Handles every view that initLoadingDialog gives this listener, dispatching on its id.
     */
    override fun onClick(v: View?) {
        if (v == null) {
            return
        }
        when (v.id) {
            R.id.loginBtn -> {
                // 登录按钮
                ARouter.getInstance().build("/login/LoginActivity").navigation()
            }

            // Opens user info only when requireLogin returns true; otherwise the tap does nothing
            // here.
            R.id.avatar -> {
                // 头像
                if (ActivityVipRechargeBinding.requireLogin()) {
                    // 跳转到用户信息界面
                    val context = v.context
                    context.startActivity(
                        Intent(
                            context, UserInfoActivity::class.java
                        )
                    )
                }
            }

            // Same entry point as the Compose menu's index-1 item, so both behave alike on either
            // variant.
            R.id.btnGold -> onGoldExchangeClick()

            R.id.btnMessage -> {
                val context = requireContext()
                context.startActivity(Intent(context, MessageActivity::class.java))
            }

            R.id.btnHistory -> {
                val context = requireContext()
                context.startActivity(Intent(context, BrowseHistoryActivity::class.java))
            }

            R.id.btnSetting -> {
                val context = requireContext()
                context.startActivity(Intent(context, SettingActivity::class.java))
            }

            R.id.btnFeedback -> {
                val context = requireContext()
                context.startActivity(Intent(context, FeedbackActivity::class.java))
            }

            // Same action as the first item of the Compose menu.
            R.id.btnDouyin -> {
                // 继续阅读
                viewModel.continueRead()
            }

            // On the non-bookshelf variant this opens VIP recharge behind the login gate.
            // Otherwise it shows a "敬请期待" toast, at most once per 3000 ms for the same text: a
            // second tap after 1.2 s is dropped, one after 3.5 s shows again.
            R.id.vipText -> {
                if (BookAdapter.isNotBookShelf) {
                    if (ActivityVipRechargeBinding.requireLogin()) {
                        ARouter.getInstance().build("/vip/VipRechargeActivity").navigation()
                    }
                } else if (app.toast.ToastGuard.lastText != "敬请期待"
                    || System.currentTimeMillis() - app.toast.ToastGuard.lastTime >= 3000L
                ) {
                    // 相同提示 3 秒内不重复弹出
                    app.toast.ToastGuard.lastText = "敬请期待"
                    app.toast.ToastGuard.lastTime = System.currentTimeMillis()
                    app.toast.Toasts.show(
                        4, "敬请期待", null,
                        Handler(Looper.getMainLooper())
                    )
                }
            }
        }
    }

    /**
     * Requests system messages, then refreshes the user area from LoginCache.
     */
    override fun initData() {
        viewModel.getSystemMessage()
        refreshUi()
    }

    /**
     * Used as the view-setup hook: it runs after the base setup and before any click can reach
     * onClick.
     */
    override fun initLoadingDialog(savedInstanceState: Bundle?) {
        super.initLoadingDialog(savedInstanceState)
        // vipText is only visible on the non-bookshelf variant, matching the two branches in
        // onClick.
        AppUtils.setViewsVisible(BookAdapter.isNotBookShelf, databinding.vipText)
        databinding.loginBtn.setOnClickListener(this)
        databinding.avatar.setOnClickListener(this)
        databinding.btnGold.setOnClickListener(this)
        databinding.btnMessage.setOnClickListener(this)
        databinding.btnHistory.setOnClickListener(this)
        databinding.btnSetting.setOnClickListener(this)
        databinding.btnFeedback.setOnClickListener(this)
        databinding.btnDouyin.setOnClickListener(this)
        databinding.vipText.setOnClickListener(this)

        // The gold slot's icon and title follow the same variant switch as onGoldExchangeClick, so
        // the label matches what a tap does.
        if (BookAdapter.isNotBookShelf) {
            databinding.imgGold.setImageResource(2131624011)
            databinding.titleGold.text = "金币兑换"
        } else {
            databinding.imgGold.setImageResource(2131624016)
            databinding.titleGold.text = "我的书架"
        }

        val packageName = ChannelUtil.getAppName()
        // Which menu is shown depends on the app name: menuLayout only for "douyue", the Compose
        // list only for "prirevio". Content is set regardless of visibility.
        AppUtils.setViewsVisible(packageName == "douyue", databinding.menuLayout)

        AppUtils.setViewsVisible(packageName == "prirevio", databinding.composeView)
        databinding.composeView.setContent {
            MineContent()
        }
        // Registered after the views are wired; onDestroyFragment removes this registration.
        EventBus.getDefault().register(this)
    }

    @Subscribe
    fun onLoginSuccessEvent(event: LoginSuccessEvent) {

    }

    /**
     * No list adapter is supplied to the refresh base class for this page.
     */
    override fun getAdapter2(): RecyclerView.Adapter<*>? {
        return null
    }

    /**
     * Base-class hook, answered with a fixed false here; it is separate from the
     * BookAdapter.isNotBookShelf flag used elsewhere in this fragment.
     */
    override fun isNotBookShelf(): Boolean {
        return false
    }

    /**
     * Pull-to-refresh is bound to the mineSrl layout from the binding.
     */
    override fun getRefreshLayout(): SmartRefreshLayout {
        return databinding.mineSrl
    }

    /**
     * Left empty; loading happens in initData and onLazyLoad instead.
     */
    override fun initData2() {
    }

}
