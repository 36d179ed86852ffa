/*
 * Hosts the main screen: a pager of five routed fragments with a matching bottom navigation bar, a
 * chained queue of startup presenters, and a book-opening overlay animation. initLoadingDialog
 * builds the fragments, nav items and pager in the same index order. It then links each sorted
 * presenter to the next, starts the first one, and registers for EventBus events. Those events
 * switch tabs, toggle the bottom container, or grow a tapped cover into the overlay, and onResume
 * plays that animation in reverse while the overlay is still flipping. Back must be pressed twice
 * to exit, using a flag and timer kept on ScreenUnits.
 */
package com.selberen.module_main.ui.activity.main

import android.animation.ValueAnimator
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import app.view.AnimationStateListener
import bookanim.BookAnimationListener
import app.view.BookOpenAnimationListener
import app.bookcover.BookCoverItem
import app.nav.BottomNavItemView
import app.nav.ResultCallback
import checks.Preconditions
import com.alibaba.android.arouter.facade.annotation.Route
import app.toast.ToastGuard
import app.util.ScreenUnits
import com.selberen.library_base.base.BaseFragment
import com.selberen.library_base.mvvm.base.BaseMvvmActivity
import com.selberen.module_main.R
import app.main.binding.MainTabsBinding
import app.tasks.AppUpdateChecker
import app.tasks.BasePresenter
import app.tasks.ConstantFalseAltTask
import app.tasks.ConstantFalseTask
import app.tasks.NoNetworkPresenter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.ArrayList
import java.util.Timer
import kotlin.system.exitProcess
import app.main.MainPagerAdapter
import app.state.BoolHolder
import app.state.EmptyMarkerA
import app.state.EmptyMarkerB
import com.alibaba.android.arouter.launcher.ARouter
import sorting.OrderComparator
import android.text.TextUtils
import tasks.ExitTask

@Route(path = "/main/MainActivity")
class MainActivity : BaseMvvmActivity<MainViewModel, MainTabsBinding>(), ResultCallback,
    BookAnimationListener {

    /**
     * Order matters: a fragment's position here is its tab index, so selectItem(0) in onToHome
     * picks the first entry.
     */
    @JvmField val fragments = ArrayList<BaseFragment>()

    /**
     * Builds the whole screen once. Fragments must exist before the nav loop below, which indexes
     * navItemViewList by fragment position, and EventBus registration comes last.
     */
    override fun initLoadingDialog(savedInstanceState: Bundle?) {
        super.initLoadingDialog(savedInstanceState)

        // 初始化 Fragment
        fragments.apply {
            // Insertion order fixes tab indices: home is 0, task 1, category 2, bookshelf 3 and
            // mine 4, which onToHome and onToMyBookShelf rely on.
            add(ARouter.getInstance().build("/home/HomeFragment").navigation() as BaseFragment)
            add(ARouter.getInstance().build("/task/TaskFragment").navigation() as BaseFragment)
            add(ARouter.getInstance().build("/category/CategoryFragment").navigation() as BaseFragment)
            add(ARouter.getInstance().build("/bookshelf/BookShelfFragment").navigation() as BaseFragment)
            add(ARouter.getInstance().build("/mine/MineFragment").navigation() as BaseFragment)
        }

        // 是否是退出应用
        if (intent?.getBooleanExtra("is_exit", false) == true) finish()

        // 适配
        binding.pagerMain.adapter = MainPagerAdapter(this, supportFragmentManager)

        // 添加副标签
        val navItemViewList = ArrayList<BottomNavItemView>().apply {
            // 设置颜色
            val textColor = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                // Below API 23 the deprecated Resources.getColor is used, because Context.getColor
                // only exists from that level on.
                @Suppress("DEPRECATION")
                resources.getColor(R.color.color_6e6e6e)
            } else {
                getColor(R.color.color_6e6e6e)
            }
            // 添加显示
            add(BottomNavItemView(this@MainActivity).apply {
                // Both -2 values are LayoutParams.WRAP_CONTENT, so each item sizes to its icon and
                // label.
                this.layoutParams = LinearLayout.LayoutParams(-2, -2)
                this.iconSize = ScreenUnits.dpToPx(17f)
                this.normalIconRes = R.mipmap.ic_home
                this.selectedIconRes = R.mipmap.ic_home_selected
                this.setupViews()
                this.setContent("首页", ScreenUnits.spToPx(13f), ScreenUnits.spToPx(13f), textColor)
            })
            add(BottomNavItemView(this@MainActivity).apply {
                this.layoutParams = LinearLayout.LayoutParams(-2, -2)
                this.iconSize = ScreenUnits.dpToPx(17f)
                this.normalIconRes = R.mipmap.ic_task
                this.selectedIconRes = R.mipmap.ic_task_selected
                this.setupViews()
                this.setContent("任务", ScreenUnits.spToPx(13f), ScreenUnits.spToPx(13f), textColor)
            })
            add(BottomNavItemView(this@MainActivity).apply {
                this.layoutParams = LinearLayout.LayoutParams(-2, -2)
                this.iconSize = ScreenUnits.dpToPx(17f)
                this.normalIconRes = R.mipmap.ic_category
                this.selectedIconRes = R.mipmap.ic_category_selected
                this.setupViews()
                this.setContent("分类", ScreenUnits.spToPx(13f), ScreenUnits.spToPx(13f), textColor)
            })
            add(BottomNavItemView(this@MainActivity).apply {
                this.layoutParams = LinearLayout.LayoutParams(-2, -2)
                this.iconSize = ScreenUnits.dpToPx(17f)
                this.normalIconRes = R.mipmap.ic_bookshelf
                this.selectedIconRes = R.mipmap.ic_bookshelf_selected
                this.setupViews()
                this.setContent("书架", ScreenUnits.spToPx(13f), ScreenUnits.spToPx(13f), textColor)
            })
            add(BottomNavItemView(this@MainActivity).apply {
                this.layoutParams = LinearLayout.LayoutParams(-2, -2)
                this.iconSize = ScreenUnits.dpToPx(17f)
                this.normalIconRes = R.mipmap.ic_mine
                this.selectedIconRes = R.mipmap.ic_mine_selected
                this.setupViews()
                this.setContent("我的", ScreenUnits.spToPx(13f), ScreenUnits.spToPx(13f), textColor)
            })
        }

        // 添加标签
        for (index in fragments.indices) {
            // Pairs item i with fragment i. There are five of each, so adding a fragment without a
            // nav item throws IndexOutOfBoundsException here. Each item's TAG is set to its
            // fragment's pageTag before it joins the bar.
            navItemViewList[index].apply {
                TAG = fragments[index].pageTag
                binding.navBottom.addView(this)
            }
        }

        // 添加选择监听
        binding.navBottom.setOnBottomNavigationItemChangeListener(this)
        // Binds the bar to the pager so that bar selection and pager position refer to the same
        // indices.
        binding.navBottom.setViewPager(binding.pagerMain)
        binding.bookOpenView.setOnBookAnimationListener(this)

        // 排序后依次串联弹窗，并显示第一个
        val dialogList = ArrayList<BasePresenter>()
        dialogList.add(AppUpdateChecker(this))
        dialogList.add(ConstantFalseTask(this))
        dialogList.add(NoNetworkPresenter(this))
        dialogList.add(ConstantFalseAltTask(this))
        // Sorting happens before chaining, so the comparator alone decides which presenter is
        // loaded first and which follows each one.
        dialogList.sortWith(OrderComparator(8))
        // Each presenter's parent becomes the next one in sorted order. With four presenters this
        // sets 0→1, 1→2 and 2→3, and the last gets no parent.
        for (index in 0 until dialogList.size - 1) {
            dialogList[index].parent = dialogList[index + 1]
        }
        // Only the head is loaded here. The list must not be empty, or this index fails.
        dialogList[0].load()

        // Paired with unregister in onDestroy. No @Subscribe method here runs before this point.
        EventBus.getDefault().register(this)
    }

    @Subscribe
    fun onToHome(unused: EmptyMarkerB) {
        // Index 0 is the home fragment, per the insertion order above.
        binding.navBottom.selectItem(0)
    }

    @Subscribe
    fun onToMyBookShelf(unused: EmptyMarkerA) {
        // Index 3 is the bookshelf fragment.
        binding.navBottom.selectItem(3)
    }

    @Subscribe
    fun onHideBottomNavigation(boolHolder: BoolHolder) {

        // A true value hides frameContainer (GONE) and false shows it again.
        if (boolHolder.enabled) binding.frameContainer.visibility = View.GONE
        else binding.frameContainer.visibility = View.VISIBLE
    }

    @Subscribe
    fun onBookClickEvent(bookCoverItem: BookCoverItem) {

        val location = IntArray(2)
        val view: ImageView = bookCoverItem.coverView
        // Fills location with the cover's window coordinates, x in [0] and y in [1], which become
        // the pivot the overlay grows from.
        view.getLocationInWindow(location)

        val startX = location[0]
        val startY = location[1]

        val bookView = binding.bookOpenView
        bookView.apply {
            text = bookCoverItem.bookId
            pageBitmap = Preconditions.drawableToBitmap(view.drawable)
            isFlipping = true

            // The cover's width goes into pageHeight and its height into minScale, and the scale
            // factors below are computed from these two values.
            pageHeight = view.width.toFloat()
            minScale = view.height.toFloat()
            pivotX = startX
            pivotY = startY

            // 初始缩放
            baseScaleX = pageHeight.toFloat() / pageBitmap!!.width
            // Starting scales shrink the bitmap to the cover's size. For a 120x160 px cover whose
            // bitmap is 360x480, baseScaleX is 120/360 ≈ 0.33 and baseScaleY is 160/480 ≈ 0.33.
            baseScaleY = minScale.toFloat() / pageBitmap!!.height
            // 目标缩放
            targetScaleX = width.toFloat() / (pageBitmap!!.width * 1f)
            // Target scales stretch the same bitmap to the overlay's own size. A 1080x1920 overlay
            // gives 1080/360 = 3.0 and 1920/480 = 4.0.
            targetScaleY = height.toFloat() / (pageBitmap!!.height * 1f)
            // 裁剪范围
            clipRect = Rect(0, 0, pageBitmap!!.width, pageBitmap!!.height)

        }

        // 动画
        ValueAnimator.ofFloat(0.0F, 1.0F).apply {
            // Runs 0→1 over 500 ms. onResume runs the same length of animation from 1→0 with the
            // two listener arguments swapped.
            duration = 500L
            addUpdateListener(BookOpenAnimationListener(bookView, 0))
            addListener(AnimationStateListener(bookView, 1))
        }.start()
    }

    override fun onResume() {
        super.onResume()

        val bookView = binding.bookOpenView
        // The reverse animation runs only while the overlay is still marked flipping and still
        // holds a bitmap and a non-empty book id. Otherwise returning to this screen does nothing.
        if (bookView.isFlipping) {
            if (bookView.pageBitmap != null && !TextUtils.isEmpty(bookView.text)) {
                // 开始
                ValueAnimator.ofFloat(1.0F, 0.0F).apply {
                    duration = 500L
                    addUpdateListener(BookOpenAnimationListener(bookView, 1))
                    addListener(AnimationStateListener(bookView, 0))
                }.start()
            }
        }
    }

    override fun onDestroy() {
        // Without this the EventBus default instance would keep a reference to the destroyed
        // activity.
        super.onDestroy()

        // 注销监听
        EventBus.getDefault().unregister(this)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        var result = false

        // 4 is KeyEvent.KEYCODE_BACK; every other key goes to the default handling.
        if (keyCode == 4) {
            // exitPending set by an earlier press means this is the second press, so the activity
            // finishes and exitProcess ends the whole process.
            if (ScreenUnits.exitPending) {
                finish()
                exitProcess(0)
            } else {
                // The first press sets the flag and replaces any earlier timer, so only one
                // ExitTask is ever scheduled, 2000 ms later.
                ScreenUnits.exitPending = true
                // 取消之前的退出计划
                ScreenUnits.exitTimer?.cancel()
                ScreenUnits.exitTimer = Timer()
                // 创建退出任务
                val exitTask = ExitTask()
                // 提示信息
                if (
                    ToastGuard.lastText != "再按一次退出程序" ||
                    System.currentTimeMillis() - ToastGuard.lastTime >= 3000L
                ) {
                    // The hint is shown unless the same text was recorded within the last 3000 ms.
                    // For example, if it was shown 1000 ms ago, no duplicate toast appears.
                    ToastGuard.lastText = "再按一次退出程序"
                    ToastGuard.lastTime = System.currentTimeMillis()
                    app.toast.Toasts.show(4, "再按一次退出程序", null, Handler(Looper.getMainLooper()))
                }
                // 开始计划
                ScreenUnits.exitTimer?.schedule(exitTask, 2000L)
                // Returning true consumes the first Back press, so the default Back handling does
                // not close the activity.
                result = true
            }
        } else {
            result = super.onKeyUp(keyCode, event)
        }
        return result
    }

    override fun getContentLayoutId() = R.layout.main_activity_main

    /**
     * Forwards the callback to every fragment that implements ResultCallback and skips the rest.
     */
    override fun onResult(position: Int, tag: String) {
        for (fragment in fragments) {
            if (fragment is ResultCallback) fragment.onResult(position, tag)
        }
    }

    override fun isWebPage() = true

    companion object {
        /**
         * The main screen's key handling (double Back to exit) for a deferred key event.
         */
        @JvmStatic
        fun handleKeyEvent(activity: MainActivity, keyCode: Int, event: KeyEvent?): Boolean =
            activity.onKeyUp(keyCode, event)
    }
}
