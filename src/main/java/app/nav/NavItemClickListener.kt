/*
 * Handles a tap on the bottom-navigation item at a fixed position. If that position is not already
 * navView.selectedIndex, the pager moves there, this item takes the selected style and every other
 * child takes the normal one. selectedIndex itself is not changed here.
 */
package app.nav

import android.view.View
import com.selberen.library_common.ui.view.BottomNavigationView

class NavItemClickListener(
    private val navView: BottomNavigationView, private val position: Int,
    private val itemView: BottomNavItemView
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (position != navView.selectedIndex) {
            navView.viewPager?.setCurrentItem(position)
            itemView.applySelectedStyle()
            // Every other item goes back to its normal look
            for (childPosition in 0 until navView.childCount) {
                if (childPosition != position) {
                    val item: View = navView.getChildAt(childPosition)
                    (item as BottomNavItemView).applyNormalStyle()
                }
            }
        }
    }
}
