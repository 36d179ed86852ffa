/*
 * Stores CompositionLocal-to-State entries in Compose's persistent hash trie and also exposes them
 * through the u627u644u639u627u64au62cu62f_2 type. Lookups forward unchanged to the
 * PersistentHashMap base, and edits go through a builder created from this map.
 */
package app.state.map

import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.State
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMap
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.TrieNode
import app.decoration.coroutines.u627u644u639u627u64au62cu62f_2

class CompositionLocalHashMap(
    node: TrieNode<CompositionLocal<Any?>, State<Any?>>,
    size: Int
) : PersistentHashMap<CompositionLocal<Any?>, State<Any?>>(node, size), u627u644u639u627u64au62cu62f_2 {

    override operator fun containsKey(key: CompositionLocal<Any?>): Boolean = super.containsKey(key)
    override fun containsValue(value: State<Any?>): Boolean = super.containsValue(value)

    override operator fun get(key: CompositionLocal<Any?>): State<Any?>? = super.get(key)

    override fun getOrDefault(key: CompositionLocal<Any?>, defaultValue: State<Any?>): State<Any?> = super.getOrDefault(key, defaultValue)

    /**
     * Each call wraps the current map in a new CompositionLocalHashMapBuilder.
     */
    override fun builder(): CompositionLocalHashMapBuilder = CompositionLocalHashMapBuilder(this)

    companion object {
        // Uses the library's shared empty trie node, cast to these key and value types, with a
        // size of 0.
        val EMPTY = CompositionLocalHashMap(
            TrieNode.EMPTY as TrieNode<CompositionLocal<Any?>, State<Any?>>, 0
        )
    }

}
