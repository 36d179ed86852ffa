/*
 * Shows one book's detail page, chosen by the "book_id" intent extra, and lets the user add the
 * book to the shelf or remove it, or open it in the reader. initLoadingDialog reads the id and
 * closes the page at once when it is empty. Otherwise it wires LiveData observers that push the
 * view model's detail, comments and shelf state into the binding. Requests start from
 * onStateViewsReady through initData, and onResume refetches shelf state and clears the
 * reader-open flag. Taps go through one onClick dispatcher, and every toast passes a guard that
 * drops the same text repeated within three seconds.
 */
package com.selberen.module_bookdetail.ui.activity.detail

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup

import com.alibaba.android.arouter.facade.annotation.Route
import app.util.ScreenUnits
import com.selberen.library_base.mvvm.base.BaseMvvmActivity
import com.selberen.module_bookdetail.R
import com.selberen.module_bookdetail.ui.activity.catalog.BookCatalogActivity
import com.selberen.module_bookdetail.ui.activity.more_comment.MoreBookCommentActivity

import helper.BookDetailScrollListener
import app.bookdetail.binding.BookDetailBinding
import listener.ActivityVipRechargeBinding
import app.book.model.BookBean
import utils.AppUtils

/**
 * ARouter registers the page under this path so other modules can open it by route string; the
 * caller must put a non-empty "book_id" extra, or the page closes.
 */
@Route(path = """/bookdetail/BookDetailActivity""")
class BookDetailActivity : BaseMvvmActivity<BookDetailViewModel, BookDetailBinding>(), android.view.View.OnClickListener,
    ActivityVipRechargeBinding {
    /**
     * Runs on first show and on each return, for example after leaving the reader, so the shelf
     * button shows changes made elsewhere and openBookReader can run again.
     */
    final override fun onResume() {
        super.onResume()
        getViewModel().setToBookReader(false)
        getViewModel().getIsBookInShelf()
    }
    override fun getStateBackgroundColor(): Int {
        return android.graphics.Color.parseColor("#E7E1D1")
    }

    override fun initData() {
        // With no id, initLoadingDialog has already called finish(), so no detail, comment or
        // shelf request is sent.
        if (getViewModel().getBookId().isEmpty()) return
        getViewModel().getBookdetail()
        getViewModel().getBookComment()
        getViewModel().getIsBookInShelf()
    }

    fun toggleBookShelf() {
        // Picks remove or add from the current shelf state, which must already hold a value
        // because it is unwrapped with !!.
        if (getViewModel().isInBookShelf().value!!) {
            getViewModel().removeBookFromShelf()
            // Skip repeating the same toast within 3 seconds
            if (app.toast.ToastGuard.lastText != """已移出书架"""
                || System.currentTimeMillis() - app.toast.ToastGuard.lastTime >= 3000L) {
                app.toast.ToastGuard.lastText = """已移出书架"""
                app.toast.ToastGuard.lastTime = System.currentTimeMillis()
                app.toast.Toasts.show(4, """已移出书架""", null, Handler(Looper.getMainLooper()))
            }
        } else {
            getViewModel().addBookToShelf()
            // ToastGuard keeps only the last text and time, so a different text always shows; if
            // the same text was shown at t=0, a call at t=2500 ms is dropped and one at t=3000 ms
            // shows.
            if (app.toast.ToastGuard.lastText != """已添加到书架"""
                || System.currentTimeMillis() - app.toast.ToastGuard.lastTime >= 3000L) {
                app.toast.ToastGuard.lastText = """已添加到书架"""
                app.toast.ToastGuard.lastTime = System.currentTimeMillis()
                app.toast.Toasts.show(4, """已添加到书架""", null, Handler(Looper.getMainLooper()))
            }
        }
    }

    override fun initLoadingDialog(savedInstanceState: Bundle?) {
        super.initLoadingDialog(savedInstanceState)
        // A missing extra becomes an empty string, so a null id and an empty one both take the
        // error branch below.
        getIntent()?.let { getViewModel().setBookId(it.getStringExtra("""book_id""") ?: "") }
        if (getViewModel().getBookId().isEmpty()) {
            if (app.toast.ToastGuard.lastText != """错误的书籍id"""
                || System.currentTimeMillis() - app.toast.ToastGuard.lastTime >= 3000L) {
                app.toast.ToastGuard.lastText = """错误的书籍id"""
                app.toast.ToastGuard.lastTime = System.currentTimeMillis()
                app.toast.Toasts.show(4, """错误的书籍id""", null, Handler(Looper.getMainLooper()))
            }
            finish()
            // Returning after finish() keeps observers and click listeners from being attached to
            // a page that is closing.
            return
        }
        AppUtils.trackEvent(this, "page_bookdetail_load")
        // The toolbar and the recommendation list start hidden, and layoutBottom gets a 55 dp
        // bottom margin converted to pixels.
        AppUtils.setViewsVisible(false, getBinding().layoutToolbar, getBinding().recyclerRecommend)
        getBinding().layoutRoot.setVisibility(View.VISIBLE)
        getBinding().layoutBottom.setLayoutParams((getBinding().layoutBottom.getLayoutParams() as ViewGroup.MarginLayoutParams).apply { bottomMargin = ScreenUnits.dpToPxInt(55) })
        // Observers are tied to this activity's lifecycle, so they only update the binding while
        // it is started and are removed when it is destroyed.
        getViewModel().getBookDetail().observe(this) { data ->
            BookDetailBinding.bindBookDetail(data, getBinding())
        }
        getViewModel().getBookCommentList().observe(this) { list ->
            BookDetailBinding.bindCommentList(list, getBinding())
        }
        // All these views share one onClick, which acts only on the ids listed in its when; a
        // click on any other id does nothing.
        getBinding().textTips.setOnClickListener(this)
        getBinding().textStatus.setOnClickListener(this)
        getBinding().buttonRight.setOnClickListener(this)
        getBinding().buttonMiddle.setOnClickListener(this)
        getBinding().layoutInfo.setOnClickListener(this)
        getBinding().recyclerRecommend.setOnClickListener(this)
        getBinding().scrollContent.setOnClickListener(this)
        getBinding().dividerView.setOnClickListener(this)
        getBinding().gestureLayout.setOnBookDetailFlipPageListener(this)
        getBinding().layoutActions.setOnClickListener(this)
        getBinding().buttonLeft.setOnClickListener(this)
        // Ignores the emitted value and reads the LiveData again; the icon and the label switch on
        // the same state, with the focus icon and "加架" shown while the book is on the shelf.
        getViewModel().isInBookShelf().observe(this) { _ ->
            getBinding().buttonLeft.setImageResource(if (getViewModel().isInBookShelf().value!!) R.drawable.book_bookshelf_focus_icon else R.drawable.book_bookshelf_icon)
            getBinding().buttonLeft.setText(if (getViewModel().isInBookShelf().value!!) "加架" else "收藏")
        }
        // View.setOnScrollChangeListener exists only from API 23, so older devices get no scroll
        // listener.
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            getBinding().scrollContent.setOnScrollChangeListener(BookDetailScrollListener(this))
        }
    }
    override fun hasHeaderBar(): Boolean {
        return false
    }
    /**
     * A null view is ignored; three ids toggle the shelf and three open the reader, so those
     * buttons behave the same.
     */
    override fun onClick(view: android.view.View?) {
        view ?: return
        when (view.id) {
            R.id.button_more -> {
                val intent = android.content.Intent(this, BookCatalogActivity::class.java)
                intent.putExtra("""book_detail""", getViewModel().getBookDetail().value)
                startActivity(intent)
            }

            R.id.button_more_2 -> {
                // Leaves without navigating until the detail has loaded, which the !! below
                // depends on; button_more passes the value even while it is null.
                getViewModel().getBookDetail().value ?: return
                val intent = android.content.Intent(view.getContext(), MoreBookCommentActivity::class.java)
                intent.putExtra("""book_detail""", getViewModel().getBookDetail().value!!)
                view.getContext().startActivity(intent)
            }

            R.id.layout_bottom -> {
                toggleBookShelf()
            }

            R.id.button_middle -> {
                openBookReader()
            }

            R.id.button_right -> {
                openBookReader()
            }

            R.id.button_left -> {
                toggleBookShelf()
            }

            R.id.text_status -> {
                toggleBookShelf()
            }

            R.id.text_tips -> {
                openBookReader()
            }
        }
    }
    override fun getContentLayoutId(): Int {
        return R.layout.bookdetail_activity_detail
    }
    override fun usesStateViews(): Boolean {
        return true
    }
    /**
     * initData is called only from here, so the first requests wait until the state views exist.
     */
    override fun onStateViewsReady() { initData() }
    override fun isWebPage(): Boolean { return true }
    /**
     * The flag is set before the detail check and is cleared only by onResume, so later calls
     * return at once until the page resumes.
     */
    fun openBookReader() {
        // Guard against opening the reader twice
        if (getViewModel().isToBookReader()) return
        getViewModel().setToBookReader(true)
        val bean = getViewModel().getBookDetail().value ?: return
        // Copies the detail's id (as a String), name, cover, author and word count into a new
        // BookBean marked as not from SD card, then passes it to startBookReader.
        val book = BookBean()
        book.setBookId(bean.bookId.toString())
        book.setBookName(bean.bookName)
        book.setCover(bean.cover)
        book.fromSDCard = false
        book.textCount = bean.words
        book.setAuthor(bean.author)
        AppUtils.startBookReader(book, 0, 6)
    }
    companion object {
        const val DEFAULT_POSITION = 0
    }
}
