/*
 * Invoking wraps the argument in a fresh copy that shares the same source. That copy then sends
 * the value, as a PayRequest inside a PayMessage, to the source's handle method, viewed as a
 * PayChannelFlow.
 */
package app.payflow

import app.producer.PayRequest

class PayInvokeContinuation(source: BookBannerViewCreator) {
    var scope: Any? = null
    val source: BookBannerViewCreator = source

    public suspend fun invokeSuspend(): Any? {
        val request = this.scope as PayRequest
        (this.source as PayChannelFlow).handle(
            PayMessage(request)
        )
        return Unit
    }

    public fun create(value: Any?): PayInvokeContinuation {
        val copy = PayInvokeContinuation(this.source)
        copy.scope = value
        return copy
    }

    public suspend operator fun invoke(value: Any?): Any? {
        return this.create(value).invokeSuspend()
    }
}
