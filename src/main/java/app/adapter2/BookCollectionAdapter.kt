/*
 * Binds BookNetBean items into a list row layout, and forwards a row click to the listener with
 * the book id and the cover view. Two flags shape the row. With showRank, the first three rows are
 * numbered and the title is anchored after the number. With compact and no showRank, the number
 * loses its top margin and a status and word-count line is shown instead.
 */
package app.adapter2

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.bumptech.glide.Glide
import app.util.ScreenUnits
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selberen.library_business.bean.book.BookNetBean
import com.selberen.library_common.ui.view.SmallDecimalView
import app.R
import app.book.statusString
import listener.BookClickListener
import format.NumberFormatter
import android.text.TextUtils

class BookListAdapter(

    list: MutableList<BookNetBean>,
    val listener: BookClickListener,
    val showRank: Boolean = true,
    val compact: Boolean = false,

    ) :
    BaseQuickAdapter<BookNetBean, BaseViewHolder>(R.layout.book_collection_recommend_item, list) {

    /**
     * The call written with a default-argument mask: compact keeps its default, and showRank too when
     * its bit (4) is set; a showRank given explicitly is false, the value that differs from the default.
     */
    constructor(list: List<BookNetBean>, listener: BookClickListener, defaults: Int) :
            this(list as MutableList<BookNetBean>, listener, (defaults and 4) != 0)

    init {

        // Looks the book up by the clicked position in the list passed to the constructor, and
        // passes the id as a string together with the cover view.
        this.setOnItemClickListener { adapter, view, position ->
            listener.onBookClick(list[position].bookId.toString(), view.findViewById(R.id.book_cover))
        }
    }

    /**
     * Every branch below sets each margin and constraint it touches, so a recycled holder keeps no
     * values from a row bound earlier under another case.
     */
    override fun convert(holder: BaseViewHolder, item: BookNetBean) {

        val bookName = holder.getView<TextView>(R.id.book_name)
        bookName.text = item.bookName

        val rank = holder.getView<TextView>(R.id.rank)

        // Only the compact, unranked mode sets the rank's top margin to 0; every other combination
        // sets it back to 5dp.
        if (!showRank && compact) {

            val marginLayoutParams = rank.layoutParams as ConstraintLayout.LayoutParams
            marginLayoutParams.topMargin = 0
            rank.layoutParams = marginLayoutParams

        } else {

            val marginLayoutParams = rank.layoutParams as ConstraintLayout.LayoutParams
            marginLayoutParams.topMargin = ScreenUnits.dpToPxInt(5)
            rank.layoutParams = marginLayoutParams

        }

        // Only positions 0, 1 and 2 pass this test, so with showRank on, just the first three rows
        // show a number from 1 to 3. Later rows blank the number and make it INVISIBLE, which
        // keeps its space in the layout.
        if (showRank && holder.absoluteAdapterPosition + 1 <= 3) {

            rank.text = (holder.adapterPosition + 1).toString()
            rank.visibility = View.VISIBLE

            val layoutParams1 = bookName.layoutParams as ConstraintLayout.LayoutParams
            // The title sits 8dp after the rank number and is no longer pinned to the parent's
            // end.
            layoutParams1.leftMargin = ScreenUnits.dpToPxInt(8)
            layoutParams1.startToEnd = R.id.rank
            layoutParams1.endToEnd = ConstraintSet.UNSET
            bookName.layoutParams = layoutParams1

        } else {

            rank.text = ""
            rank.visibility = View.INVISIBLE

            val layoutParams2 = bookName.layoutParams as ConstraintLayout.LayoutParams
            layoutParams2.leftMargin = 0
            // Clearing startToEnd and pinning the end to the parent detaches the title from the
            // hidden rank.
            layoutParams2.startToEnd = ConstraintSet.UNSET
            layoutParams2.endToEnd = ConstraintSet.PARENT_ID
            bookName.layoutParams = layoutParams2

        }

        val bottomStatus = holder.getView<TextView>(R.id.bottom_status)

        if (!showRank && compact) {

            bottomStatus.visibility = View.VISIBLE
            // The word count is shown in units of 10,000. For example, 123456 words becomes
            // 12.3456, which is formatted with the pattern 0.00 and followed by the unit suffix,
            // after the status text.
            bottomStatus.text = "${item.status.statusString()}・${
                NumberFormatter.format(item.words / 10000f, "0.00", false) + "万字"
            }"

        } else {

            bottomStatus.visibility = View.GONE

        }

        holder.getView<TextView>(R.id.book_author).setText(item.author)

        holder.getView<TextView>(R.id.book_brief).text = item.description

        holder.getView<SmallDecimalView>(R.id.book_score).setNumber(item.averageRating)

        val cover = item.cover
        val bookCover = holder.getView<ImageView>(R.id.book_cover)

        // The image load is skipped when cover is null or empty.
        if (!(cover == null || TextUtils.isEmpty(cover))) {

            Glide.with(bookCover.context).load(cover).centerCrop().into(bookCover)

        }

        val root = holder.getView<ConstraintLayout>(R.id.root)

        // The first row gets 10dp above it and 5dp below. A row whose absolute position equals
        // data.size gets 10dp below and 5dp above. Every other row gets 5dp on both sides.
        if (holder.absoluteAdapterPosition == 0) {

            val marginLayoutParams = root.layoutParams as ViewGroup.MarginLayoutParams
            marginLayoutParams.topMargin = ScreenUnits.dpToPxInt(10)
            marginLayoutParams.bottomMargin = ScreenUnits.dpToPxInt(5)
            root.layoutParams = marginLayoutParams

        } else if (holder.absoluteAdapterPosition == data.size) {

            val marginLayoutParams = root.layoutParams as ViewGroup.MarginLayoutParams
            marginLayoutParams.bottomMargin = ScreenUnits.dpToPxInt(10)
            marginLayoutParams.topMargin = ScreenUnits.dpToPxInt(5)
            root.layoutParams = marginLayoutParams

        } else {

            val marginLayoutParams = root.layoutParams as ViewGroup.MarginLayoutParams
            marginLayoutParams.topMargin = ScreenUnits.dpToPxInt(5)
            marginLayoutParams.bottomMargin = ScreenUnits.dpToPxInt(5)
            root.layoutParams = marginLayoutParams

        }

    }

}
