/*
 * Merges the constraint states of every collector in the item whose constraint matches the given
 * spec into one state, and reports each distinct change to the listener.
 */
package app.spec.flow

import app.feature.receipts.Spec
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.distinctUntilChanged

internal class FilterAndMergeSuspendLambda (
    private val `$this_filterAndMerge`: Item,
    private val `$spec`: Spec,
    private val `$target`: StateListener
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val flows = `$this_filterAndMerge`.collectors.filter { it.hasConstraint(`$spec`) }
            .map {
                it.track()
            }
        // reduce the states of all matching collectors to one and report each change
        combineTransform(flows, ConcurrentSelectSuspendLambda_1())
            .distinctUntilChanged()
            .collect { `$target`.onStateChanged(`$spec`, it) }
    }
}
