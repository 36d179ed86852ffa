/*
 * Spaces cells of a three-column grid, choosing left and right offsets from each cell's column
 * index so the outer edges get 10dp and the inner gutters get more.
 */
package app.decor.triple

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.util.ScreenUnits

class TripleColumnSpacingDecoration : RecyclerView.ItemDecoration() {
	override fun getItemOffsets(
		outRect: Rect,
		view: View,
		parent: RecyclerView,
		state: RecyclerView.State
	) {
		val position: Int = (view.layoutParams as GridLayoutManager.LayoutParams).spanIndex // column within the row
		// Column 0 gets 10dp left and 14dp right, column 1 gets 14dp on both sides, and column 2
		// gets 14dp left and 10dp right, so neighbouring cells leave 28dp between them. The 10dp
		// top and bottom leave 20dp between rows.
		if (position % 3 == 0) {
			outRect.top = ScreenUnits.dpToPxInt(10)
			outRect.left = ScreenUnits.dpToPxInt(10)
			outRect.right = ScreenUnits.dpToPxInt(14)
			outRect.bottom = ScreenUnits.dpToPxInt(10)
		} else if (position % 3 == 1) {
			outRect.top = ScreenUnits.dpToPxInt(10)
			outRect.left = ScreenUnits.dpToPxInt(14)
			outRect.right = ScreenUnits.dpToPxInt(14)
			outRect.bottom = ScreenUnits.dpToPxInt(10)
		} else if (position % 3 == 2) {
			outRect.top = ScreenUnits.dpToPxInt(10)
			outRect.left = ScreenUnits.dpToPxInt(14)
			outRect.right = ScreenUnits.dpToPxInt(10)
			outRect.bottom = ScreenUnits.dpToPxInt(10)
		}
	}
}
