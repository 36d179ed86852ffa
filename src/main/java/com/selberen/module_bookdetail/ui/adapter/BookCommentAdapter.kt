/*
 * Binds each book comment to bookdetail_item_comment, filling in the nick, star rating, text and
 * avatar. The showReport flag shows or hides the report button and the creation time together, and
 * the one-argument constructor turns it off. A VIP badge appears only when vipLastTime parses to a
 * time later than now. The report button opens a CommentReportDialog for that comment's book id
 * and comment id.
 */
package com.selberen.module_bookdetail.ui.adapter

import android.view.View
import androidx.databinding.ViewDataBinding
import app.bookdetail.binding.HeaderBindingBase
import app.comment.CommentReportDialog
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.selberen.module_bookdetail.R
import com.selberen.module_bookdetail.bean.BookCommentListBean
import java.text.DateFormat
import java.text.SimpleDateFormat
import android.text.TextUtils

class BookCommentAdapter<DB : ViewDataBinding>(
    list: MutableList<BookCommentListBean.DataBean.CommentBean>,
    val showReport: Boolean = false,
) : BaseQuickAdapter<BookCommentListBean.DataBean.CommentBean, BaseDataBindingHolder<DB>>(
    R.layout.bookdetail_item_comment, list
) {

    /** The detail screen's comment preview: no report button. */
    constructor(list: MutableList<BookCommentListBean.DataBean.CommentBean>) : this(list, false)

    init {
        addChildClickViewIds(R.id.button_first)
    }

    /**
     * The holder's binding is cast to HeaderBindingBase, so DB must be that binding type or
     * binding throws a ClassCastException.
     */
    override fun convert(holder: BaseDataBindingHolder<DB>, item: BookCommentListBean.DataBean.CommentBean) {
        val binding: HeaderBindingBase = holder.dataBinding as HeaderBindingBase
        binding.textView.text = item.userNick
        binding.ratingView.setScore(item.starNumber)
        binding.textFirst.text = item.content
        binding.buttonFirst.apply {
            if (showReport) {
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
            // The listener captures this item's book id and comment id, and each rebind replaces
            // it with one for the current row.
            setOnClickListener {
                CommentReportDialog(
                    context,
                    item.bookId.toString(),
                    item.id
                ).show()
            }
        }
        binding.textSecond.apply {
            text = item.createTime
            if (showReport) {
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
        // 会员未过期时显示会员标识
        binding.imageView.apply {
            if (item.vipLastTime != null && !TextUtils.isEmpty(item.vipLastTime)) {
                val dateStr = item.vipLastTime
                val timeMills = if (!TextUtils.isEmpty(dateStr)) {
                    // The pattern has minute precision. For example, a string in yyyy-MM-dd HH:mm
                    // form one hour ahead parses to a time above currentTimeMillis, so the badge
                    // shows.
                    val format: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")
                    try {
                        format.parse(dateStr).time
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // An unparseable string becomes 0, which is never later than now, so the
                        // badge is hidden instead of the bind failing.
                        0L
                    }
                } else {
                    0L
                }
                if (timeMills > System.currentTimeMillis()) {
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
            } else {
                visibility = View.GONE
            }
        }
        val avatarImage = binding.avatarImage
        val avatar = item.avatar
        // A null or empty avatar skips Glide entirely, and the image view is left as it was.
        if (avatar != null && !TextUtils.isEmpty(avatar)) {
            Glide.with(avatarImage.context)
                .load(avatar)
                .centerCrop()
                .into(avatarImage)
        }
    }

}
