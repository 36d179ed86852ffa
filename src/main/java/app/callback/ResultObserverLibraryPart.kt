/*
 * A suspending collect body whose kind picks what it does with the collector. Kind 0 hands the
 * stored target to load. Kind 1 runs a collect block against a wrapper that carries the current
 * coroutine context.
 */
package app.callback

import app.coroutine.CollectBlock
import app.flow.ContextCollector
import app.util.exception.BookAdapter
import app.util.exception.BookBannerViewCreator
import app.util.exception.LoadState
import kotlin.coroutines.coroutineContext

/**
 * The library half of ResultObserver (a kotlinx.coroutines Flow collect body), moved out verbatim; out of the build.
 */
class ResultObserverLibraryPart(@JvmField val kind: Int, @JvmField val target: Any?) : BookAdapter {

    /**
     * Kind 0 with LoadState.START as the value loaded.
     */
    constructor() : this(0, LoadState.START)
    constructor(block: CollectBlock) : this(1, block)

    override suspend fun invoke(collector: BookBannerViewCreator) {
        when (kind) {
            0 -> {
                collector.load(target)
            }

            else -> {
                // The wrapper is released in finally, so it is freed even when the block throws or
                // the coroutine is cancelled.
                val contextCollector = ContextCollector(collector, coroutineContext)
                try {
                    (target as CollectBlock).await(contextCollector)
                } finally {
                    contextCollector.release()
                }
            }
        }
    }

}
