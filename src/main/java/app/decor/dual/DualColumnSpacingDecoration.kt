package app.decor.dual

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.u63au62eu632u632u628_2

class DualColumnSpacingDecoration : RecyclerView.ItemDecoration() {
	override fun getItemOffsets(
		outRect: Rect,
		view: View,
		parent: RecyclerView,
		state: RecyclerView.State
	) {
		// The base call clears outRect to zero, which is what stays in place when the adapter is
		// null.
		super.getItemOffsets(outRect, view, parent, state)
		val position: Int = (view.layoutParams as GridLayoutManager.LayoutParams).spanIndex // column within the row
		if (parent.adapter == null) return
		// Even spans get 22 on the left and 16 on the right; odd spans mirror this, so both outer
		// margins match and no bottom offset is added.
		if (position % 2 == 0) {
			outRect.left = u63au62eu632u632u628_2.كظذضسزصسهشخ(22)
			outRect.top = u63au62eu632u632u628_2.كظذضسزصسهشخ(8)
			outRect.right = u63au62eu632u632u628_2.كظذضسزصسهشخ(16)
			outRect.bottom = u63au62eu632u632u628_2.كظذضسزصسهشخ(0)
		} else {
			outRect.left = u63au62eu632u632u628_2.كظذضسزصسهشخ(16)
			outRect.top = u63au62eu632u632u628_2.كظذضسزصسهشخ(8)
			outRect.right = u63au62eu632u632u628_2.كظذضسزصسهشخ(22)
			outRect.bottom = u63au62eu632u632u628_2.كظذضسزصسهشخ(0)
		}
	}
}
