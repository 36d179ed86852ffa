/*
 * Shows system messages in a list, one row per SystemMessageBean, with its msg and title text. A
 * divider gets 12 dp top and bottom margins at adapter positions 0 and data.size and zero margins
 * at every other position. Unlike the comment adapter, it registers no child click views.
 */
package com.selberen.module_mine.ui.adapter

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.util.ScreenUnits
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.selberen.module_mine.R
import com.selberen.module_mine.bean.SystemMessageDataBean.SystemMessageBean
import app.databinding.MineItemMessageNotifyBinding

class MessageNotifyAdapter<DB : ViewDataBinding>(list: MutableList<SystemMessageBean>) :
    BaseQuickAdapter<SystemMessageBean, BaseDataBindingHolder<DB>>(
        R.layout.mine_item_message_notify,
        list
    ) {

    override fun convert(holder: BaseDataBindingHolder<DB>, item: SystemMessageBean) {
        // The cast only works if the layout passed to the constructor produces a
        // MineItemMessageNotifyBinding.
        val binding = holder.dataBinding as MineItemMessageNotifyBinding
        binding.apply {
            firstText.text = item.msg
            secondText.text = item.title
            // Wider divider margins at position 0 and at data.size, none elsewhere
            if (holder.absoluteAdapterPosition == 0 || holder.absoluteAdapterPosition == data.size) {
                val params = divider.layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = ScreenUnits.dpToPxInt(12)
                params.bottomMargin = ScreenUnits.dpToPxInt(12)
                divider.layoutParams = params
            } else {
                // Zeroing both margins removes any 12 dp margin left on a recycled view.
                val params = divider.layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = 0
                params.bottomMargin = 0
                divider.layoutParams = params
            }
        }
    }

}
