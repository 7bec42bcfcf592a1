/*
 * Routes each emitted flow value to one of several destinations chosen by the integer kind fixed
 * at construction. The owner is cast to whatever type that kind expects, so a mismatched kind and
 * owner fails with a ClassCastException on the first emit.
 */
package app.viewmodel

import app.lifecycle.observer.SingleUseValue
import app.ui3.PrintViewModel
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector

class FlowCollectorAdapter(
    private val kind: Int,
    private val owner: Any
) : FlowCollector<Any?> {

    /**
     * The secondary constructor fixes kind 3, so this owner always takes the branch that ignores
     * closed-send errors.
     */
    constructor(channel: X0.t1_2<*>) : this(3, channel)

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val owner = owner as ImportViewModel
                owner.items.postValue(value)
                // Pending is cleared only after the items are posted.
                owner.pending.postValue(SingleUseValue(false))
            }
            1 -> {
                val owner = owner as D.j
                (owner.c as Ag.Z_2<Any?>).emit(value)
                (owner.b as H5.z7_2).v(value)
            }
            2 -> {
                (owner as SendChannel<Any?>).send(value)
            }
            3 -> {
                // A send racing with the channel being closed is ignored.
                try {
                    (owner as X0.t1_2<Any?>).a.send(value)
                } catch (e: ClosedSendChannelException) {
                }
            }
            4 -> {
                (owner as zg.i_2<Unit>).n(value as Unit)
            }
            else -> {
                // Any kind other than 0 to 4, including negatives, lands here; loading is reset
                // before the paging data is handed over.
                val owner = owner as PrintViewModel
                owner.loading.postValue(SingleUseValue(false))
                owner.pagingData.m(value)
            }
        }
    }
}
