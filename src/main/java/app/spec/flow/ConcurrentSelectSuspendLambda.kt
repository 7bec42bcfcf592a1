package app.spec.flow

import holder.ScopeHolder
import kotlinx.coroutines.flow.FlowCollector

/** Emits the first state that is not [ConstraintsMet], or [ConstraintsMet] when every state is met. */
internal class ConcurrentSelectSuspendLambda_1 :
    suspend (FlowCollector<ConstraintState>, Array<ConstraintState>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<ConstraintState>, states: Array<ConstraintState>) {
        // The first unmet state in array order wins, so earlier flows take priority. An empty
        // array also yields ConstraintsMet.
        val selected: ConstraintState = states.firstOrNull { it != ConstraintsMet } ?: ConstraintsMet
        collector.emit(selected)
    }
}

/** Cancels the job of the previous holder and keeps the next one. */
internal class CancelPreviousSuspendLambda : suspend (ScopeHolder, ScopeHolder) -> ScopeHolder {

    override suspend fun invoke(previous: ScopeHolder, next: ScopeHolder): ScopeHolder {
        // The previous job is cancelled with no cause before the next holder is returned.
        previous.scope.job.cancel(null)
        return next
    }
}
