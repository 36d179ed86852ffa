/*
 * Shows a book's chapter catalog and lets the reader open a chapter, flip the list order, add the
 * book to the shelf or start a download. The book detail arrives as a parcelable intent extra and
 * is stored in BookCatalogViewModel, and initData fetches the catalog only when that detail is
 * present. The ViewModel's LiveData drive the screen: each chapter-list emission rebuilds the
 * adapter, the download flag marks finished downloads in it, and the shelf flag swaps the shelf
 * icon. Click handling reads the same detail and chapter list back to build a BookBean for the
 * reader or for the download provider.
 */
package com.selberen.module_bookdetail.ui.activity.catalog

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import app.book.model.BookBean
import app.bookdetail.binding.ItemBindingBase
import app.callback.AppUtils
import app.config.AppHelper
import app.format.NumberFormatter
import app.login.LoginCache
import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import app.toast.ToastGuard
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.selberen.library_base.mvvm.base.BaseMvvmActivity
import com.selberen.library_business.bean.book.BookDetailNetBean
import com.selberen.library_business.provider.IBookDownloadProvider
import com.selberen.module_bookdetail.R
import com.selberen.module_bookdetail.ui.adapter.BookCatalogAdapter

class BookCatalogActivity : BaseMvvmActivity<BookCatalogViewModel, ItemBindingBase>(),
    View.OnClickListener, OnItemClickListener {

    /**
     * Replaced by each chapter-list emission in initLoadingDialog; the reverse button and the
     * download-state observer use it, so it must be set before they run.
     */
    lateinit var adapter: BookCatalogAdapter

    override fun isWebPage(): Boolean = true

    override fun getContentLayoutId() = R.layout.bookdetail_activity_catalog

    override fun onClick(view: View) {
        when (view.id) {
            R.id.image_first -> finish()
            R.id.image_second -> {
                // The toast below is shown whether or not the local add succeeded, while
                // addBookToShelf changes the shelf icon only when BookShelfCache reports a new
                // entry.
                mViewModel.addBookToShelf()
                // 同一提示3秒内不重复弹出
                if (ToastGuard.lastText != "已加入书架" || System.currentTimeMillis() - ToastGuard.lastTime >= 3000L) {
                    ToastGuard.lastText = "已加入书架"
                    ToastGuard.lastTime = System.currentTimeMillis()
                    app.toast.Toasts.show(4, "已加入书架", null, Handler(Looper.getMainLooper()))
                }
            }

            R.id.image_third -> {
                mViewModel.addBookToShelf()
                val firstRouter = ARouter.getInstance()
                val downProvider =
                    firstRouter.build("/bookreader/BookDownProviderImpl").navigation()
                // If the route resolves to nothing, the tap still adds the book to the shelf but
                // starts no download.
                downProvider?.let {
                    val bookBean = BookBean()
                    // Without a book detail, the BookBean keeps its defaults and is still passed
                    // to startDownload.
                    mViewModel.getBookDetail()?.apply {
                        bookBean.bookId = bookId.toString()
                        bookBean.bookName = bookName
                        bookBean.author = author
                        bookBean.thumb = cover
                        bookBean.textCount = words
                    }
                    (downProvider as IBookDownloadProvider).startDownload(
                        bookBean,
                        mViewModel.getChapterList().value!!
                    )
                }
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        mViewModel.getChapterList().value ?: return

        // Positions are zero-based and chapters are one-based. With a reversed list of 10
        // chapters, row 0 maps to chapter 10 and row 9 maps to chapter 1.
        var realChapterNumber = position + 1

        if (mViewModel.isReverse()) {
            realChapterNumber = mViewModel.getChapterList().value!!.size - position
        }

        val book = BookBean().apply {
            bookId = mViewModel.getBookDetail()!!.bookId.toString()
            bookName = mViewModel.getBookDetail()!!.bookName
            thumb = mViewModel.getBookDetail()!!.cover
            textCount = mViewModel.getBookDetail()!!.words
            author = mViewModel.getBookDetail()!!.author
        }
        // The conditional repeats the reverse check, so the number passed equals realChapterNumber
        // in both orders.
        AppUtils.startReader(
            book,
            if (mViewModel.isReverse()) realChapterNumber else position + 1,
            4
        )
    }

    override fun initLoadingDialog(savedInstanceState: Bundle?) {
        super.initLoadingDialog(savedInstanceState)
        // Moves the content down by the margin that NumberFormatter computes. Assigning
        // layoutParams back makes the view apply the changed margin.
        val layoutParams = rawContentViewBinding.linearLayout.layoutParams
        (layoutParams as ViewGroup.MarginLayoutParams).topMargin =
            NumberFormatter.getContentTopMargin(this)
        rawContentViewBinding.linearLayout.layoutParams = layoutParams

        // 获取bean
        intent?.let {
            // Because let is inline, this return leaves initLoadingDialog itself, so a missing
            // extra skips the toast and all view setup below.
            val bookDetailInfo = it.getParcelableExtra<BookDetailNetBean.DataBean>("book_detail") ?: return
            mViewModel.setBookDetail(bookDetailInfo)
        }
        // Reached with no detail only when there is no intent and the ViewModel holds none. The
        // toast is throttled through the same ToastGuard state as the shelf toast, and the screen
        // then gets no listeners or observers.
        if (mViewModel.getBookDetail() == null) {
            if (ToastGuard.lastText != "无法获取书籍目录" || System.currentTimeMillis() - ToastGuard.lastTime >= 3000L) {
                ToastGuard.lastText = "无法获取书籍目录"
                ToastGuard.lastTime = System.currentTimeMillis()
                app.toast.Toasts.show(4, "无法获取书籍目录", null, Handler(Looper.getMainLooper()))
            }
            return
        }

        // 下载按钮及下载状态
        if (AppHelper.isPermissionRequestSafe) {
            // The download button shows only for a logged-in user with a token, user info and a
            // VIP expiry later than now. Otherwise, or when isPermissionRequestSafe is false, it
            // is hidden.
            rawContentViewBinding.imageThird.visibility =
                if (LoginCache.loggedIn
                    && !TextUtils.isEmpty(LoginCache.token)
                    && LoginCache.userInfo != null
                    && LoginCache.vipExpireTime > System.currentTimeMillis()
                ) View.VISIBLE else View.GONE
            // The catalog callback sets the chapter list before it computes this flag, so when
            // both observers are active the adapter is built before this callback uses it.
            mViewModel.isBookAllDownload().observe(this) { downloadComplete ->
                adapter.setDownloadComplete(downloadComplete)
            }
        } else {
            rawContentViewBinding.imageThird.visibility = View.GONE
        }

        // Queries the local shelf once, so that the isInBookShelf observer below shows the right
        // icon as soon as it attaches.
        mViewModel.getIsBookInShelf()

        // 设置点击事件
        rawContentViewBinding.run {
            imageFourth.setOnClickListener {
                // Flips the flag and reverses the adapter's rows in place instead of refetching.
                // onItemClick relies on the flag to turn a row back into a chapter number.
                mViewModel.setReverse(!mViewModel.isReverse())
                adapter.data.reverse()
                adapter.notifyDataSetChanged()
            }
            imageSecond.setOnClickListener(this@BookCatalogActivity)
            imageFirst.setOnClickListener(this@BookCatalogActivity)
            imageThird.setOnClickListener(this@BookCatalogActivity)
        }

        // 观察列表
        mViewModel.getChapterList().observe(this) { chapterData ->
            adapter = BookCatalogAdapter(ArrayList(chapterData), mViewModel.getBookDetail())
            // chapterList starts as an empty list, so the first emission builds an empty adapter
            // before the catalog request returns. Later emissions replace it and attach a new
            // click listener.
            rawContentViewBinding.recyclerView.adapter = adapter
            adapter.let {
                it.setNewInstance(chapterData)
                it.setOnItemClickListener(this@BookCatalogActivity)
            }
        }

        // 观察加入书架
        mViewModel.isInBookShelf().observe(this){
            // Chooses the filled or the empty shelf icon from the current flag.
            rawContentViewBinding.imageSecond.setImageResource(if (it) {
                R.mipmap.ic_book_shelf_add_y
            } else {
                R.mipmap.ic_book_shelf_add_n
            })
        }
    }

    override fun initData() {
        // getBookChapterCatalog dereferences the detail with !!, so this guard keeps a missing
        // detail from reaching the fetch.
        mViewModel.getBookDetail() ?: return
        mViewModel.getBookChapterCatalog()
    }

    companion object {
        /** Compose's stability marker of the class, read and unused by its click lambda. */
        @JvmField
        val STABLE_FLAG = 0
    }
}
