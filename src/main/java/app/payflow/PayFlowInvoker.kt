/*
 * Passes each collected value to new work started through the client. The scope's job field
 * carries the running job from one emit to the next. Each emit first hands the previous job an
 * event and waits for it, then starts and stores the replacement.
 */
package app.payflow

import app.collector.PayCollector
import app.decoration.coroutines.PayEvent
import app.pay.DefaultPayRouter
import app.pay.PayClient
import app.pay.PayRouter
import ui.compat.CompatScope

class PayFlowInvoker(scope: CompatScope, client: PayClient, source: HttpInternal, next: PayCollector) : PayCollector {
    public val scope: CompatScope = scope
    public val client: PayClient = client
    public val source: HttpInternal = source
    public val next: PayCollector = next

    // the previous job is signalled and awaited before a new one is launched for this value
    override suspend fun emit(value: Any?) {
        // Null means no job has been stored yet, so the first value launches without waiting.
        val previous = this.scope.job as PayRouter?
        if (previous != null) {
            previous.send(PayEvent(2))
            (previous as DefaultPayRouter).awaitReady()
        }
        val task = AbstractTask(this.source, this.next, value, null)
        this.scope.job = com.bumptech.glide.u641u644u627u62du648u633u62eu631u634u631u632u621u647u641_2.زهنضدسر(
            this.client, null, 4, task, 1
        )
    }
}
