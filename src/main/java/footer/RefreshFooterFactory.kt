/*
 * Supplies SmartRefreshLayout's default footer. The library calls createRefreshFooter for each
 * layout that has no footer of its own, and this returns a new ClassicsFooter on that context,
 * ignoring the layout.
 */
package footer

import android.content.Context
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator

/** The default load-more footer of every SmartRefreshLayout (set in PreferenceUtils kind 21). */
class RefreshFooterFactory : DefaultRefreshFooterCreator {
    override fun createRefreshFooter(context: Context, layout: RefreshLayout): RefreshFooter = ClassicsFooter(context)
}
