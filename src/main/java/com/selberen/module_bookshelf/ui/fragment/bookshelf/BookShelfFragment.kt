/*
 * Shows the user's bookshelf as a three-column grid, with a today's-recommendation card, the day's
 * reading time, and a manage mode for multi-select removal. Loading starts in initData, which asks
 * the view model for the shelf list, reading time and, when BookShelfFeature is enabled, the
 * recommendation. The view model's LiveData observers then update the views, and each new shelf
 * list goes to BookShelfConsumer. The adapter is built over the view model's own list, so status
 * and selection changes made there appear after a notifyDataSetChanged call. Download progress
 * arrives as EventBus events on the main thread and marks the matching row. Item clicks either
 * toggle selection or open the book.
 */
package com.selberen.module_bookshelf.ui.fragment.bookshelf

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import avatar.MessageDialog
import app.book.BookFailure
import app.book.BookSelection
import app.book.BookWrapper
import app.book.model.BookBean
import com.alibaba.android.arouter.facade.annotation.Route
import app.toast.ToastGuard
import app.util.ScreenUnits
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.selberen.library_base.mvvm.base.BaseRefreshMvvmFragment
import com.selberen.module_bookshelf.R
import com.selberen.module_bookshelf.ui.adapter.BookShelfAdapter
import app.decor.triple.TripleColumnSpacingDecoration
import download.DownloadStatus
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import features.BookShelfFeature
import app.login.LoginCache
import marker.RecommendClickEvent
import app.nav.ResultCallback
import opener.BookDetailOpener
import org.greenrobot.eventbus.ThreadMode
import com.alibaba.android.arouter.launcher.ARouter
import shelfbean.BookShelfItem
import app.ui.binding2.BookshelfBinding
import app.bookshelf.state.DeleteBooksTask
import android.text.TextUtils

@Route(path = "/bookshelf/BookShelfFragment")
class BookShelfFragment : BaseRefreshMvvmFragment<BookShelfViewModel, BookshelfBinding>(), View.OnClickListener, BookShelfAdapter.IOnBookShelfItemCheckListener, ResultCallback,
    OnItemClickListener {

    /**
     * Stays null until initData2 runs, so every use goes through a null check or a safe call.
     */
    @JvmField
    var bookShelfAdapter: BookShelfAdapter<*>? = null


    init {
        // onResult compares incoming tags against this value to decide whether a result belongs to
        // this page.
        pageTag = "BookShelfFragment"
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBookDownloadCompleteEvent(event: BookWrapper) {
        // -1 means the book is not on the shelf, so the event is ignored.
        val index = viewModel.getIndexById(event.book.bookId)
        if (index == -1) {
            return
        }
        viewModel.updateItemDownloadStatus(index, DownloadStatus.DOWNLOADED)
        // The whole grid is redrawn because only the view model's list was changed.
        bookShelfAdapter?.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBookDownloadErrorEvent(event: BookFailure) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBookDownloadingEvent(event: BookSelection) {
        // Looks up the row the same way as the completion handler.
        val index = viewModel.getIndexById(event.book.bookId)
        if (index == -1) {
            return
        }
        // Skips the update when the row already shows DOWNLOADING, so repeated progress events do
        // not redraw the grid each time. The index is used to read rlst, so it must refer to the
        // same list that getIndexById searched.
        if (viewModel.rlst.value!![index].status == DownloadStatus.DOWNLOADING) {
            return
        }
        viewModel.updateItemDownloadStatus(index, DownloadStatus.DOWNLOADING)
        bookShelfAdapter?.notifyDataSetChanged()
    }


    override fun getLayoutRes(): Int = R.layout.bookshelf_fragment_bookshelf

    override fun getRefreshLayout(): SmartRefreshLayout {
        return databinding.bookshelfSrl
    }

    override fun getAdapter2(): RecyclerView.Adapter<BaseViewHolder>? {
        if (bookShelfAdapter == null) return null
        // Casts the star-projected adapter to the base adapter type that the refresh base class
        // expects.
        return bookShelfAdapter as RecyclerView.Adapter<BaseViewHolder>
    }

    override fun initView() {
        // Each observer reads the LiveData back from the view model rather than using the emitted
        // value, and passes it to a helper that applies it to the views.
        viewModel.todayRecommendBookState.observe(this) {
            val isShow =
                com.selberen.module_bookshelf.ui.check.viewmodel.TodayRecommendStateConsumer.apply(
                    viewModel.todayRecommendBookState
                )
            databinding.todayRecommendLayout.visibility = if (isShow) View.VISIBLE else View.GONE
        }
        viewModel.todayRecommendBook.observe(this) {
            com.selberen.module_bookshelf.ui.check.viewmodel.TodayRecommendBookBinder.apply(
                databinding.recommend,
                viewModel.todayRecommendBook
            )

        }
        viewModel.todayReadTime.observe(this) {
            databinding.todayRecommendTime.text =
                com.selberen.module_bookshelf.ui.check.viewmodel.TodayReadTimeConsumer.apply(
                    viewModel.todayReadTime
                )
        }
        viewModel.isManage.observe(this) {
            com.selberen.module_bookshelf.ui.check.viewmodel.ManageStateObserver.apply(
                viewModel.isManage,
                databinding.cancelButton,
                databinding.cancelButton,
                databinding.manageButton,
                databinding.cancelButton,
                databinding.selectAllButton,
                databinding.selectAllButton
            )
        }
        viewModel.isSelectAll.observe(this) {
            com.selberen.module_bookshelf.ui.check.viewmodel.SelectAllStateObserver.apply(
                viewModel.isSelectAll,
                databinding.selectAllButton
            )
        }
    }

    override fun initData2() {
        // The adapter is given this exact list rather than a copy. This requires that rlst and
        // isManage already hold values, or the non-null assertions throw.
        val list: MutableList<BookShelfItem> = viewModel.rlst.value!!
        val recyclerView = databinding.recyclerView
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 3)
        bookShelfAdapter = BookShelfAdapter<com.selberen.module_bookshelf.databinding.BookshelfItemBookshelfBinding>(list, viewModel.isManage.value!!, this)
        bookShelfAdapter!!.setOnItemClickListener(this)
        recyclerView.adapter = bookShelfAdapter
        // Without this check, each call to initData2 would add another spacing decoration and the
        // gaps would grow.
        if (recyclerView.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(TripleColumnSpacingDecoration())
        }
    }

    override fun onResult(resultCode: Int, tag: String) {
        // Results carrying any other tag are ignored. A matching tag reloads all shelf data.
        if (tag == pageTag) {
            initData()
            BookDetailOpener.trackEvent(requireContext(), "bottom_tab_shelf")
        }
    }

    override fun initData() {
        // Returns early when called before the view model has been set.
        if (viewModel == null) return
        if (BookShelfFeature.enabled) {
            viewModel.loadTodayRecommendBook()
        }
        viewModel.getBookShelfList()
        viewModel.loadTodayReadTime()
    }

    /**
     * These four overrides keep the manage button and the empty view opposite to each other.
     * Content states show the manage button, and the stop-refresh and no-data states show the
     * empty view.
     */
    override fun hideStateViews() {
        super.hideStateViews()
        databinding.manageButton.visibility = View.VISIBLE
        databinding.emptyView.visibility = View.GONE
    }

    override fun stopRefreshing() {
        super.stopRefreshing()
        databinding.manageButton.visibility = View.GONE
        databinding.emptyView.visibility = View.VISIBLE
    }

    override fun finishRefreshAndNotify() {
        super.finishRefreshAndNotify()
        databinding.manageButton.visibility = View.VISIBLE
        databinding.emptyView.visibility = View.GONE
    }

    override fun showNoData() {
        super.showNoData()
        databinding.manageButton.visibility = View.GONE
        databinding.emptyView.visibility = View.VISIBLE
    }

    override fun observeRlst() {
        viewModel.rlst.observe(this) {
            // Every new shelf list is handed to BookShelfConsumer together with this fragment.
            bookshelf.state.BookShelfConsumer(this, 0).accept(it)
        }
    }

    override fun registerEventBus() {
        // isReady is set before the fragment starts receiving events.
        isReady = true
        EventBus.getDefault().register(this)
    }

    override fun initLoadingDialog(savedInstanceState: Bundle?) {
        super.initLoadingDialog(savedInstanceState)
        databinding.historyButton.setOnClickListener(this)
        databinding.manageButton.setOnClickListener(this)
        databinding.selectAllButton.setOnClickListener(this)
        databinding.recommendButton.setOnClickListener(this)
        databinding.deleteButton.setOnClickListener(this)
        databinding.todayRecommendLayout.setOnClickListener(this)
        EventBus.getDefault().unregister(this)
    }

    override fun onClick(v: View?) {
        if (v == null) {
            return
        }
        if (v.id == R.id.history_button) {
            ARouter.getInstance()
            ARouter.getInstance().build("/mine/BrowseHistoryActivity").navigation()
        } else if (v.id == R.id.manage_button) {
            // Flips manage mode. The isManage observer then swaps the buttons that are shown.
            if (viewModel.isManage.value!!) {
                viewModel.setIsManage(false)
            } else {
                viewModel.setIsManage(true)
            }
        } else if (v.id == R.id.select_all_button) {
            // The view model changes the items' checked flags in place, so the adapter must be
            // told to redraw.
            if (viewModel.isSelectAll.value!!) {
                viewModel.unSelectAll()
                bookShelfAdapter?.notifyDataSetChanged()
            } else {
                viewModel.selectAll()
                bookShelfAdapter?.notifyDataSetChanged()
            }
        } else if (v.id == R.id.delete_button) {
            val list = viewModel.checkIds
            // When nothing is selected, a toast is shown instead of the dialog. For example, if
            // the same prompt appeared at t=0, a press at 2000 ms shows nothing because 2000 <
            // 3000, while a press at 3500 ms shows it again.
            if (list.size == 0) {
                // 相同提示3秒内不重复弹出
                if (ToastGuard.lastText != "请选择需要删除的书籍"
                    || System.currentTimeMillis() - ToastGuard.lastTime >= 3000L
                ) {
                    ToastGuard.lastText = "请选择需要删除的书籍"
                    ToastGuard.lastTime = System.currentTimeMillis()
                    app.toast.Toasts.show(
                        4,
                        "请选择需要删除的书籍",
                        null,
                        Handler(Looper.getMainLooper())
                    )
                }
            } else {
                val context = v.context
                val cornerRadii = FloatArray(0)
                // Converted from dp to pixels so the margin scales with screen density. It is used
                // as the dialog's top margin.
                val cornerRadius = ScreenUnits.dpToPx(10.0f)
                // The task holds the selected ids and this fragment. Because it is set as the
                // positive listener, removal happens only when the user confirms.
                val task = DeleteBooksTask(6, this, list)
                val dialog = MessageDialog(context, 0)
                dialog.title = "提示"
                dialog.message = "您确定移出书架吗？"
                dialog.positiveListener = task
                dialog.negativeListener = null
                dialog.animationStyle = 2131886854
                dialog.gravity = 17
                dialog.cancelOnTouchOutside = true
                dialog.footerVisible = true
                dialog.cancelable = true
                dialog.negativeText = "取消"
                dialog.positiveText = ""
                dialog.cornerRadii = cornerRadii
                dialog.titleColor = -16777216
                dialog.titleTextSize = 18.0f
                dialog.topMargin = cornerRadius
                dialog.transparentStatusBar = false
                dialog.containerBackgroundColor = null
                dialog.dimAmount = 0.5f
                dialog.show()
            }
        } else if (v.id == R.id.recommend_button) {
            EventBus.getDefault()
                .post(RecommendClickEvent())
        } else if (v.id == R.id.today_recommend_layout) {
            // Does nothing when no recommendation has loaded. Otherwise the recommendation is
            // copied into a BookBean, converting its id to a String.
            val item = viewModel.todayRecommendBook.value ?: return
            val bookItem = BookBean()
            bookItem.bookId = item.bookId.toString()
            bookItem.bookName = item.bookName
            bookItem.thumb = item.cover
            bookItem.author = item.author
            bookItem.textCount = item.words
            BookDetailOpener.open(bookItem, 0, 6)
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The position is used directly as an index, so it has to match the view model's list that
        // the adapter shows.
        if (viewModel.rlst.value == null) return
        val item = viewModel.rlst.value!![position]
        // In manage mode a tap toggles the item's check state instead of opening the book.
        if (viewModel.isManage.value!!) {
            bookShelfAdapter?.setSelectItem(item, !item.isChecked)
            bookShelfAdapter?.notifyDataSetChanged()
            return
        }
        val isDownloaded = item.status == DownloadStatus.DOWNLOADED
        // 仅登录且会员未过期时使用已下载的内容
        val useLocalStorage = LoginCache.loggedIn
                && !TextUtils.isEmpty(LoginCache.token)
                && LoginCache.userInfo != null
                && LoginCache.vipExpireTime > System.currentTimeMillis()
        var wrapper = BookBean()
        wrapper.bookId = item.bookId
        wrapper.bookName = item.bookName
        wrapper.author = item.author
        wrapper.textCount = item.words
        wrapper.thumb = item.cover
        // Downloaded content is used only when both conditions hold. For example, a downloaded
        // book with vipExpireTime in the past gives false, and so does a logged-in VIP user whose
        // book is not downloaded.
        val openFlag = if (useLocalStorage) isDownloaded else false
        BookDetailOpener.openBook(wrapper, 0, openFlag)
    }

    override fun updateTodayRecommendVisibility() {
        isReady = true
        // Shows the recommendation card only when the feature is enabled, then reloads data, which
        // fetches the recommendation under the same condition.
        if (BookShelfFeature.enabled) {
            databinding.todayRecommendLayout.visibility = View.VISIBLE
        } else {
            databinding.todayRecommendLayout.visibility = View.GONE
        }
        initData()
    }

    override fun onBookShelfItemCheck(isChecked: Boolean) {
        // Every checkbox change recomputes whether all items are selected, which keeps the
        // select-all button in step.
        viewModel.updateSelectAll()
    }

}
