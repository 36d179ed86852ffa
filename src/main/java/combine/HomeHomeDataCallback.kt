/*
 * A function-typed observer of the home fragment's feed flags, where kind picks the reaction. Kind
 * 0 redraws the editor row, but only when the value is exactly true. Any other kind ends the pull
 * to refresh, with success only when the value is exactly true, so null counts as failure.
 */
package combine

import app.home.adapter.MultiItemData
import com.selberen.module_home.ui.fragment.homehome.HomeHomeFragment

/**
 * Observes the home feed's states. Kind 0, editor picks changed: the editor section is redrawn.
 * Kind 1, the feed loaded (true) or failed (false): the pull to refresh ends with that result.
 */
class HomeHomeDataCallback(val fragment: HomeHomeFragment, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                if (value != true) return
                val adapter = fragment.adapter ?: return
                // Finds the same first type-2 row that EditorRecommendHandler replaced. Every item
                // must be a MultiItemData for this cast to work, and if no such row exists nothing
                // is redrawn.
                val index = adapter.data.indexOfFirst { (it as MultiItemData).itemType == 2 }
                if (index >= 0) adapter.notifyItemChanged(index)
            }

            else -> {
                fragment.refreshLayout?.finishRefresh(value == true)
            }
        }
    }
}
