/*
 * Sets spacing for the items of a two-column grid: 8dp on each column's outer edge (left for
 * column 0, right for column 1) and 14dp above every item after the first row, with nothing
 * between the columns or below the items. RecyclerView calls getItemOffsets for each child during
 * layout and reads the four sides of outRect.
 */
package app.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.ScreenUnits

class GridSpacingItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {

        // The cast needs a GridLayoutManager on the RecyclerView; any other layout manager makes
        // it throw ClassCastException.
        val params = view.layoutParams as GridLayoutManager.LayoutParams
        // The remainder folds any span index into a column, e.g. spanIndex 3 gives 1.
        val position = params.spanIndex % 2 // 当前item在第几列（0、1）

        when (position) {
            0 -> { // 左列
                outRect.left = ScreenUnits.dpToPxInt(8)
                // If every item takes one span, positions 0 and 1 make up the first row, so
                // position 2 is the first item to get the 14dp top gap.
                if (params.absoluteAdapterPosition > 1) // item为第二行及以后
                    outRect.top = ScreenUnits.dpToPx(14.0f).toInt() // 设置top值
                else // 否则
                    outRect.top = ScreenUnits.dpToPx(0.0f).toInt() // 否则第一行不设置top
                outRect.right = ScreenUnits.dpToPx(0.0f).toInt()
                outRect.bottom = ScreenUnits.dpToPx(0.0f).toInt()
            }

            1 -> { // 右列
                outRect.left = ScreenUnits.dpToPxInt(0)
                outRect.top = ScreenUnits.dpToPx(0.0f).toInt()
                if (params.absoluteAdapterPosition > 1) // item为第二行及以后
                    outRect.top = ScreenUnits.dpToPx(14.0f).toInt() // 设置top值
                else // 否则
                    outRect.top = ScreenUnits.dpToPx(0.0f).toInt() // 否则第一行不设置top
                // This mirrors the left column's 8dp left offset, so both outer edges of the grid
                // get the same inset.
                outRect.right = ScreenUnits.dpToPx(8.0f).toInt()
                outRect.bottom = ScreenUnits.dpToPx(0.0f).toInt()
            }
        }
    }
}
