package app.decoration.coroutines

import app.core.LambdaScope

// Runs the captured block with the receiving scope and the captured item
class SuspendLambdaImpl(
    private val block: suspend (LambdaScope, Item) -> Unit,
    private val item: Item
) : suspend (LambdaScope) -> Unit {
    /**
     * Every call passes the same captured item; only the scope differs between calls.
     */
    override suspend fun invoke(scope: LambdaScope) {
        block(scope, item)
    }
}
