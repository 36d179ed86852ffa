/*
 * Gathers several unrelated callbacks in one class: a lock-free removal from a shared
 * insertion-ordered map, a cached reflective read of a system property, an identity transform, a
 * response converter that buffers the whole body in memory, an action forwarder and a host lookup
 * over InetAddress. The members share no state with each other. Only updateState touches the
 * global GlobalState.state cell, and only isDebugLayoutEnabled uses the two cached fields on
 * AndroidComposeView.
 */
package app.net.dns

import action.ActionHandler
import androidx.compose.ui.platform.AndroidComposeView
import androidx.recyclerview.widget.u639u636u635u62fu647_2
import app.bookshelf.state.StateHook
import app.decoration.coroutines.GlobalState
import app.layout.LayoutAction
import cache.filter.Entry
import callback.Callback
import chain.ChainEnd
import collections.ArrayView
import collections.NoItems
import app.toast.ToastGuard
import convert.BodyConverter
import defaults.Defaults
import hook.Hook
import http.BufferedContent
import http.HostLookup
import http.ResponseContent
import io.MemoryBuffer
import java.net.InetAddress
import java.net.UnknownHostException
import marker.Marker
import observe.StateKey
import ordered.Links
import ordered.OrderedMapState
import persistent.HashTrieMap
import runtime.Checks
import transform.TransformContext

class HostResolverLibraryPart : BodyConverter, u639u636u635u62fu647_2, HostLookup, ActionHandler, Callback, Hook, Marker,
    StateHook {
        // Removes the key from the shared ordered state, relinking its neighbours, and retries until the swap succeeds.
        fun updateState(key: StateKey?) {
            // Retries until the compare-and-set succeeds, so a concurrent writer's change is
            // reread rather than overwritten.
            do {
                val cell = GlobalState.state
                var value: Any? = cell.value
                // The cell's value must be an OrderedMapState, since this cast throws for anything
                // else.
                var state = value as OrderedMapState
                var entries: HashTrieMap = state.entries
                // Links holds the key's previous and next keys in insertion order; a null result
                // means the key is not in the map.
                val links = entries.get(key) as Links?
                if (links != null) {
                    // A null key uses hash 0.
                    val hash = key?.hashCode() ?: 0
                    val root = entries.root
                    // The removal starts at trie depth 0 with the key's hash.
                    val newRoot = root.remove(hash, 0, key)
                    // An unchanged root means the key was absent; a null root means the map is now
                    // empty.
                    if (root !== newRoot) {
                        entries = if (newRoot == null) {
                            HashTrieMap.empty
                        } else {
                            // The count drops by exactly one, since only this key was removed.
                            HashTrieMap(newRoot, entries.entryCount - 1)
                        }
                    }
                    // ChainEnd.marker stands for "no neighbour" at either end of the chain.
                    val end = ChainEnd.marker
                    var previous: Any? = links.previous
                    val next: Any? = links.next
                    if (previous !== end) {
                        // Neighbours of a linked key must themselves be entries, so a missing one
                        // fails here.
                        val previousLinks = entries.get(previous)!! as Links
                        // The previous key now links forward to the removed key's successor. For
                        // A, B, C, removing B gives A the forward link to C.
                        entries = entries.put(previous, Links(previousLinks.previous, next))
                    }
                    if (next !== end) {
                        val nextLinks = entries.get(next)!! as Links
                        // In the same way, C's backward link becomes A.
                        entries = entries.put(next, Links(previous, nextLinks.next))
                    }
                    // The first key moves only when the removed key was first. For the chain A, B,
                    // C, removing A makes B first.
                    val firstKey = if (previous === end) next else state.firstKey
                    // The last key moves to the previous key only when the removed key was last.
                    // Removing C from A, B, C makes B last.
                    if (next !== end) {
                        previous = state.lastKey
                    }
                    // A new state object is built instead of changing the old one, so the
                    // compare-and-set below can detect a concurrent change by identity.
                    state = OrderedMapState(firstKey, previous, entries)
                }
                // When the key is absent, the state is unchanged and nothing is written.
                if (value === state) {
                    return
                }
                if (value == null) {
                    value = Defaults.emptyState
                }
            } while (!cell.compareAndSet(value, state))
        }

        // Reads the "debug.layout" system property through reflection, caching the lookup on AndroidComposeView.
        fun isDebugLayoutEnabled(): Boolean {
            var enabled = false
            try {
                // The class and its method are looked up once and then reused on later calls.
                if (AndroidComposeView.هيواردلءالبءعف == null) {
                    // The class is hidden from the public SDK, so it is reached by name.
                    val systemProperties = Class.forName("android.os.SystemProperties")
                    AndroidComposeView.هيواردلءالبءعف = systemProperties
                    AndroidComposeView.شتشثطثذشفغر = systemProperties.getDeclaredMethod(
                        "getBoolean",
                        String::class.java,
                        Boolean::class.javaPrimitiveType
                    )
                }
                val method = AndroidComposeView.شتشثطثذشفغر
                // The method is static, so the receiver is null; false is the default returned
                // when the property is unset.
                val result: Any? = method?.invoke(null, "debug.layout", false)
                // Any non-Boolean result, and any exception, leaves the result false.
                val flag = result as? Boolean
                if (flag != null) {
                    enabled = flag
                }
            } catch (e: Exception) {
            }
            return enabled
        }
    /**
     * Returns the entry unchanged, whatever the context.
     */
    override fun transform(entry: Entry, context: TransformContext): Entry = entry

    override fun convert(o: Any?): Any? {
        // The argument must be a ResponseContent; anything else throws before the try, so no close
        // happens then.
        val body = o as ResponseContent
        try {
            val buffer = MemoryBuffer()
            // The whole body is read into memory so it stays usable after the source is closed.
            body.source().readAll(buffer)
            val contentType = body.contentType()
            val contentLength = body.contentLength()
            return BufferedContent(contentType, contentLength, buffer)
        } finally {
            // Runs even when reading throws, so the source body is released on both paths.
            body.close()
        }
    }

    override fun accept(action: LayoutAction) {
        // Runs the action at once on the calling thread.
        action.perform()
    }

    fun lookup(hostname: String): List<*> {
        try {
            // getAllByName throws UnknownHostException itself when the name does not resolve, and
            // that passes straight through.
            val allByName = InetAddress.getAllByName(hostname)
            val length = allByName.size
            // Returns an empty result for no addresses and a single-element result for one
            // address.
            return if (length != 0) {
                // Two or more addresses are copied into a new ArrayList over an ArrayView of the
                // array.
                if (length != 1) ArrayList(ArrayView(allByName, false)) else ToastGuard.listOf(allByName[0])
            } else {
                NoItems.value
            }
        } catch (e: NullPointerException) {
            // A NullPointerException from the platform lookup is rethrown as UnknownHostException
            // with the original as its cause, so callers handle a single exception type.
            val error = UnknownHostException(Checks.concat(hostname, "Broken system behaviour for dns lookup of "))
            error.initCause(e)
            throw error
        }
    }
}
