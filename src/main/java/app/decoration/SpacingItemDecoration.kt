/*
 * Gives every item of a grid the same padding: 14dp left and right, 12dp top and 8dp bottom. All
 * three column branches set equal values, so the column chosen by spanIndex modulo 3 does not
 * change the result. Because each item adds its own sides, neighbouring columns end up 28dp apart
 * (14 + 14).
 */
package app.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.ScreenUnits

class SpacingItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The cast needs a GridLayoutManager on the RecyclerView; any other layout manager makes
        // it throw ClassCastException.
        val params = view.layoutParams as GridLayoutManager.LayoutParams
        val position = params.spanIndex // 当前item在第几列（0、1、2）

        // The remainder folds wider span indexes into three columns, e.g. spanIndex 4 gives the
        // middle branch.
        when (position % 3) {
            0 -> { // 左侧列
                outRect.left = ScreenUnits.dpToPxInt(14)
                // Rows stack to 20dp apart (8dp bottom plus the next row's 12dp top).
                outRect.top = ScreenUnits.dpToPx(12.0f).toInt()
                outRect.right = ScreenUnits.dpToPx(14.0f).toInt()
                outRect.bottom = ScreenUnits.dpToPx(8.0f).toInt()
            }
            1 -> { // 中间列
                outRect.left = ScreenUnits.dpToPxInt(14)
                outRect.top = ScreenUnits.dpToPx(12.0f).toInt()
                outRect.right = ScreenUnits.dpToPx(14.0f).toInt()
                outRect.bottom = ScreenUnits.dpToPx(8.0f).toInt()
            }
            2 -> { // 右侧列
                outRect.left = ScreenUnits.dpToPxInt(14)
                outRect.top = ScreenUnits.dpToPx(12.0f).toInt()
                outRect.right = ScreenUnits.dpToPx(14.0f).toInt()
                outRect.bottom = ScreenUnits.dpToPx(8.0f).toInt()
            }
        }
    }
}
