/*
 * Pages happenings of the import view model's selected type and streams each emission into its
 * items through FlowCollectorAdapter kind 0.
 */
package app.viewmodel

import app.happening.HappeningPagingSource
import app.lifecycle.observer.SingleUseValue
import app.paging.PagingSource
import app.repository.HappeningRepository
import com.weldavik.app.model.enums.HappeningType
import kotlinx.coroutines.CoroutineScope

class HappeningLoader(
    private val owner: ImportViewModel
) {

    suspend fun load(scope: CoroutineScope) {
        owner.pending.postValue(SingleUseValue(true))
        // With no selection this returns after pending was already posted true, so pending stays
        // true.
        val type = owner.selected.value as HappeningType? ?: return
        val source: PagingSource = HappeningPagingSource((owner.dataSource as HappeningRepository).service, type)
        source.createFlow(scope).collect(FlowCollectorAdapter(0, owner))
    }
}
