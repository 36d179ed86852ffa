/*
 * Static functions, reachable from Java through @JvmStatic, that each read a LiveData's current
 * value once. Each one returns a flag or a text, or hands the value to the shelf fragment through
 * BookShelfConsumer. A null value counts as false or zero, or makes the binder do nothing, and the
 * views passed must sit inside BookShelfFragment's view tree.
 */
package com.selberen.module_bookshelf.ui.check.viewmodel

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import bookshelf.state.BookShelfConsumer
import com.selberen.module_bookshelf.ui.fragment.bookshelf.BookShelfFragment
import com.selberen.module_bookshelf.ui.fragment.bookshelf.TodayRecommendBookBean

/** Whether today's recommendation header is shown: only after a book came back. */
object TodayRecommendStateConsumer {
    @JvmStatic
    fun apply(state: LiveData<Boolean>): Boolean = state.value == true
}

/** Draws today's recommended book (cover, 《name》, description) through BookShelfConsumer mode 2. */
object TodayRecommendBookBinder {
    @JvmStatic
    fun apply(view: View, book: LiveData<TodayRecommendBookBean>) {
        val value = book.value ?: return
        // findFragment throws IllegalStateException when the view belongs to no fragment.
        BookShelfConsumer(FragmentManager.findFragment<BookShelfFragment>(view), 2).accept(value)
    }
}

/** Today's read time (seconds) as the header's text. */
object TodayReadTimeConsumer {
    @JvmStatic
    fun apply(seconds: LiveData<Int>): String {
        val data = seconds.value ?: 0
        // Whole minutes come from integer division: 150 seconds shows 2 minutes, 59 shows 0
        // minutes, and 0 or a negative count shows the not-started text.
        return if (data <= 0) "今天还没开始阅读" else "今天已阅读" + (data / 60) + "分钟"
    }
}

/**
 * Manage mode on or off: BookShelfConsumer mode 4 switches the adapter's check boxes, posts
 * BookShelfManageEvent and swaps the buttons; the views passed are the shelf fragment's.
 */
object ManageStateObserver {
    @JvmStatic
    fun apply(state: LiveData<Boolean>, vararg views: View) {
        // Only views[0] is used, to find the fragment, so at least one view must be passed.
        BookShelfConsumer(FragmentManager.findFragment<BookShelfFragment>(views[0]), 4).accept(state.value == true)
    }
}

/** The select-all button's label follows the select-all state. */
object SelectAllStateObserver {
    @JvmStatic
    fun apply(state: LiveData<Boolean>, button: TextView) {
        button.text = if (state.value == true) "取消全选" else "全选"
    }
}
