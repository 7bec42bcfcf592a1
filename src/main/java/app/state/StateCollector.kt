/*
 * Registers a StateObserver on the holder's machine under the machine's lock and keeps it until
 * the producer scope closes. The first observer added computes and logs the initial state and
 * starts the machine. Each newly added observer gets the current state at once.
 */
package app.state

import app.tracker.TAG
import app.work2.Logger
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class StateCollector<T>(private val owner: StateHolder<T>) {

    suspend fun run(scope: ProducerScope<T>) {
        val observer = StateObserver(owner, scope)
        synchronized(owner.machine.lock) {
            if (owner.machine.observers.add(observer)) {
                if (owner.machine.observers.size == 1) {
                    owner.machine.state = owner.machine.computeState()
                    Logger.get().log(TAG, "${owner.machine::class.java.simpleName}: initial state = ${owner.machine.state}")
                    owner.machine.start()
                }
                observer.emit(owner.machine.state)
            }
        }
        scope.awaitClose { owner.machine.removeObserver(observer) }
    }
}
