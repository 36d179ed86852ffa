/*
 * Reacts to pager movement for one of two containers, picked by kind. For the bottom navigation, a
 * selected page is stored as selectedIndex and reported with the child's TAG, and scrolling is
 * ignored. For the tab layout, a newly selected page selects its tab, scrolls that tab to the
 * centre and notifies pageChangeListener. Each scroll step stores the offset and recomputes
 * indicatorRect beneath the tab title, slid across by that offset, then invalidates so the layout
 * redraws it.
 */
package app.nav

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.selberen.library_common.R
import com.selberen.library_common.ui.view.BottomNavigationView
import com.selberen.library_common.ui.view.CustomTabLayout
import pager.PageChangeCallback
import text.NumberFormatter
import views.TabViewHelper

// kind 0 serves a BottomNavigationView, any other kind a CustomTabLayout
class TabPageListener(private val group: ViewGroup, private val kind: Int) :
    PageChangeCallback {
    override fun onPageSelected(position: Int) {
        when (kind) {
            0 -> {
                (group as BottomNavigationView).apply {
                    selectedIndex = position

                    val child = getChildAt(position) as BottomNavItemView
                    onItemChangeListener?.onResult(selectedIndex, child.TAG)
                }
            }

            else -> {
                (group as CustomTabLayout).apply {
                    // Repeated reports of the current tab are dropped, so no scroll or
                    // notification fires twice.
                    if (lastTabIndex != position) {
                        lastTabIndex = position
                        selectTab(lastTabIndex)
                        val childCount = tabsContainer.childCount
                        if ((childCount - 1 >= lastTabIndex) && viewPager != null) {
                            val selectedView: View =
                                TabViewHelper.getTabView(this.tabsContainer, lastTabIndex)
                            // Scroll so the selected tab ends up centred
                            val scrollX =
                                selectedView.width / 2 + (selectedView.left - width / 2)

                            // For a 100px tab at left 300 in a 400px-wide layout, 50 + (300 - 200)
                            // = 150, which puts the tab's middle, 350, at the centre of the
                            // viewport.
                            smoothScrollTo(scrollX, 0)
                        }
                        pageChangeListener?.invoke(lastTabIndex)
                    }
                }
            }
        }
    }

    override fun onPageScrolled(positionOffset: Float, position: Int) {
        when (kind) {
            0 -> {
            }

            else -> {
                (group as CustomTabLayout).apply {
                    pageOffset = positionOffset

                    // At rest on the first page, the first tab is selected again.
                    if ((position == 0) && (positionOffset == 0.0f)) {
                        selectTab(0)
                    }

                    if (!indicatorEnabled || tabCount == 0) {
                        invalidate()
                        return@apply
                    }


                    val tabView: View = TabViewHelper.getTabView(tabsContainer, position)
                    val tabTitleTextView = tabView.findViewById<TextView>(
                        R.id.tab_android_tvTitle
                    )
                    // Throws if the tab view has no title view with this id.
                    val tabTitleTextString: String = tabTitleTextView!!.getText().toString()
                    val tabTitleTextSize =
                        if (selectedTextSize > 0) selectedTextSize else defaultTextSize
                    val bounds: Rect? =
                        NumberFormatter.textBounds(tabTitleTextString, tabTitleTextSize, true)

                    // Without text bounds, the indicator keeps its previous rect.
                    if (bounds == null) {
                        invalidate()
                        return@apply
                    }


                    val tabTitleTextWidth = bounds.right - bounds.left
                    val tabTitleTextHeight = bounds.bottom - bounds.top

                    val indicatorHeight =
                        tabView.height

                    // The bottom edge of the title when it is centred vertically in the tab, then
                    // shifted by indicatorMarginTop: a 48px tab with 20px text gives 48 - 14 = 34.
                    val indicatorMarginTop = (indicatorHeight - (indicatorHeight - tabTitleTextHeight) / 2 + indicatorMarginTop).toInt()
                    val indicatorMarginBottom = (indicatorMarginTop + indicatorPadding - indicatorMarginBottom).toInt()
                    val indicatorStart: Int
                    var indicatorEnd = 0

                    // Sets the indicator width: the text width under roundedCorners,
                    // tabCornerRadius pixels when that is positive, and the whole tab otherwise.
                    // The first two are centred, so 60px text in a 120px tab spans 30 to 90.
                    if (roundedCorners) {
                        indicatorStart = (tabView.width - tabTitleTextWidth) / 2
                        indicatorEnd = indicatorStart + tabTitleTextWidth
                    } else if (tabCornerRadius > 0) {
                        indicatorStart =
                            ((tabView.width.toFloat() - tabCornerRadius) / 2).toInt()
                        indicatorEnd = tabCornerRadius.toInt() + indicatorStart
                    } else {
                        indicatorStart = 0
                        indicatorEnd = tabView.width
                    }

                    // An offset of 0.5 on a 120px tab shifts the indicator 60px toward the next
                    // tab.
                    val tabScrollPixel =
                        (tabView.width * pageOffset).toInt()

                    indicatorRect.left = tabView.left + tabScrollPixel + indicatorStart
                    indicatorRect.top = indicatorMarginTop
                    indicatorRect.right = tabView.left + tabScrollPixel + indicatorEnd
                    indicatorRect.bottom = indicatorMarginBottom

                    invalidate()
                }
            }
        }
    }

    override fun onPageReset() {
    }
}
