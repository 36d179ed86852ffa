package app.function

/** The Rx consumer that hands each value to a Kotlin function, under the name this caller uses. */
typealias ConsumerAdapter = app.tasks.ResultConsumer
