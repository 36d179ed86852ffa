/*
 * Binds channel sub-category items to grid cells for BaseQuickAdapter. The adapter inflates
 * category_item_channel_sub for each cell and calls convert for each position, using the list it
 * was given.
 */
package grid

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selberen.module_category.R
import com.selberen.module_category.bean.CategoryChannelSubListBean

/**
 * A channel's sub-categories as a grid: cover and name of each.
 */
class BookGridAdapter(list: MutableList<CategoryChannelSubListBean.ChannelSubBean>) :
    BaseQuickAdapter<CategoryChannelSubListBean.ChannelSubBean, BaseViewHolder>(R.layout.category_item_channel_sub, list) {

    override fun convert(holder: BaseViewHolder, item: CategoryChannelSubListBean.ChannelSubBean) {
        holder.getView<TextView>(R.id.tv_cat_name).text = item.catName
        val cover = holder.getView<ImageView>(R.id.iv_cat_cover)
        if (!TextUtils.isEmpty(item.catCover)) {
            // Loading with the view's context ties the request to the lifecycle of the screen that
            // holds it.
            Glide.with(cover.context).load(item.catCover).centerCrop().into(cover)
        } else {
            // Cells are recycled, so an item without a cover must cancel any pending load and
            // clear the old bitmap; otherwise the previous item's cover could show in this cell.
            Glide.with(cover.context).clear(cover)
            cover.setImageDrawable(null)
        }
    }
}
