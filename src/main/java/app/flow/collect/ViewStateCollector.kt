/*
 * Collects state through Ag.a0_2.g, passing each value to collector.accept.
 */
package app.flow.collect

public suspend fun <S : Any> StoreViewModel<S>.ViewStateCollector(collector: EventSink<S>) {
    Ag.a0_2.g(state).collect { collector.accept(it) }
}
