/*
 * Supplies SmartRefreshLayout's default header. The library calls createRefreshHeader for each
 * layout that has no header of its own, and this returns a new ClassicsHeader on that context,
 * ignoring the layout.
 */
package header

import android.content.Context
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator

/** The default pull-to-refresh header of every SmartRefreshLayout (set in PreferenceUtils kind 21). */
class RefreshHeaderFactory : DefaultRefreshHeaderCreator {
    override fun createRefreshHeader(context: Context, layout: RefreshLayout): RefreshHeader = ClassicsHeader(context)
}
