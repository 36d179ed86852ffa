/*
 * Gives each cell in a two-column grid offsets from RecyclerView, using the cell's column index to
 * put a wider margin on the outer edge and a narrower one on the inner edge.
 */
package app.decor.dual

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.util.ScreenUnits

class DualColumnSpacingDecoration : RecyclerView.ItemDecoration() {
	override fun getItemOffsets(
		outRect: Rect,
		view: View,
		parent: RecyclerView,
		state: RecyclerView.State
	) {
		super.getItemOffsets(outRect, view, parent, state)
		// The cast assumes a GridLayoutManager; any other layout params type throws
		// ClassCastException.
		val position: Int = (view.layoutParams as GridLayoutManager.LayoutParams).spanIndex // column within the row
		// With no adapter attached, the offsets stay as the super call set them.
		if (parent.adapter == null) return
		// An even index (the left column) gets 22dp outside and 16dp inside, and an odd index
		// mirrors it, so two neighbouring cells leave 16+16 = 32dp between them.
		if (position % 2 == 0) {
			outRect.left = ScreenUnits.dpToPxInt(22)
			outRect.top = ScreenUnits.dpToPxInt(8)
			outRect.right = ScreenUnits.dpToPxInt(16)
			outRect.bottom = ScreenUnits.dpToPxInt(0)
		} else {
			outRect.left = ScreenUnits.dpToPxInt(16)
			outRect.top = ScreenUnits.dpToPxInt(8)
			outRect.right = ScreenUnits.dpToPxInt(22)
			outRect.bottom = ScreenUnits.dpToPxInt(0)
		}
	}
}
