/*
 * Binds each MyBookCommentBean to one row of the comment layout, filling text fields and two
 * images. It also sets a divider whose margins depend on the row's adapter position.
 * BaseQuickAdapter calls convert for every row it binds. Taps on the R.id.oder child view go to
 * the adapter's child click listener, not the row click listener.
 */
package com.selberen.module_mine.ui.adapter

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.util.ScreenUnits
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.selberen.module_mine.R
import com.selberen.module_mine.bean.MyBookCommentDataBean.MyBookCommentBean
import app.databinding.ContactItemBinding as MineItemMessageMycommentBinding
import utils.NumberFormatter

/**
 * DB is only the holder's type parameter; convert ignores it and casts the binding to one fixed
 * binding class.
 */
class MessageMyCommentAdapter<DB : ViewDataBinding>(list: MutableList<MyBookCommentBean>) :
    BaseQuickAdapter<MyBookCommentBean, BaseDataBindingHolder<DB>>(R.layout.mine_item_message_mycomment, list) {
    init {
        addChildClickViewIds(R.id.oder)
    }

    override fun convert(holder: BaseDataBindingHolder<DB>, item: MyBookCommentBean) {
        val binding = holder.dataBinding as MineItemMessageMycommentBinding
        binding.apply {
            countText.text = item.author
            contentText.text = item.content
            NumberFormatter.loadImage(item.avatar, mineIvMessage)
            NumberFormatter.loadImage(item.cover, mineIvThumb)
            timeText.text = item.bookName
            nameText.text = item.author
            // Wider divider margins at position 0 and at data.size, none elsewhere
            if (holder.absoluteAdapterPosition == 0 || holder.absoluteAdapterPosition == data.size) {
                val params = divider.layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = ScreenUnits.dpToPxInt(12)
                params.bottomMargin = ScreenUnits.dpToPxInt(12)
                divider.layoutParams = params
            } else {
                // The margins are set back to zero because a recycled view may still carry the 12
                // dp margins from a row bound at position 0 or data.size.
                val params = divider.layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = 0
                params.bottomMargin = 0
                divider.layoutParams = params
            }
        }
    }
}
