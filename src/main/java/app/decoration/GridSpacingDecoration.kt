/*
 * Delegates each offset query to one GridSpacingItemDecoration it owns, so RecyclerView gets that
 * decoration's offsets while this class draws nothing itself.
 */
package app.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The report dialog's two-column spacing: the offsets of GridSpacingItemDecoration. */
class GridSpacingDecoration : RecyclerView.ItemDecoration() {
    private val spacing = GridSpacingItemDecoration()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        spacing.getItemOffsets(outRect, view, parent, state)
    }
}
