/*
 * Suspends while forwarding every value from signals to collector.send.
 */
package app.flow.collect

public suspend fun <S : Any, ViewEI : Any> StoreViewModel<S>.SignalCollector(
    collector: zg.i_2<ViewEI>
) {
    signals.collect { collector.send(it) }
}
