/*
 * Loads checkout content from the repository and spreads the result across the view model's
 * LiveData fields. When the flag is activated and the store reports installed, it first seeds an
 * empty itemsState with a pending status entry. It then signals loading and awaits loadContent. On
 * success it merges new ad entries, replaces totals, contents and links, and fires submitState. On
 * error it publishes errorState.
 */
package checkout

import app.ads.state.AdDisplayStatus
import app.ads.state.AdStatusItem
import app.ads.state.StatusSource
import app.enums.LinkType
import app.lifecycle.observer.SingleUseValue
import api.result.ResultStatus

class ContentLoadAction(private val vm: CheckoutViewModel) {
    suspend fun run() {
        if (vm.featureFlags.isActivated() && vm.userManager.isInstalled()) {
            val t = vm.itemsState
            t.value?.let { current ->
                // Seed an empty list with a single pending status entry
                if (current.isEmpty()) {
                    val status = StatusSource().apply { this.status = AdDisplayStatus.PENDING }
                    t.value = listOf(status)
                }
            }
        }
        // The loading flag is true only when no contents are loaded yet, so a null or empty
        // hasItemsState gives true and later reloads run without it.
        vm.loadingState.value = SingleUseValue(vm.hasItemsState.value == null || vm.hasItemsState.value!!.isEmpty())
        val r = vm.repository.loadContent()
        vm.loadingState.value = SingleUseValue(false)
        when (r.status) {
            ResultStatus.SUCCESS -> {
                val s = r.data
                s?.let { comp ->
                    vm.cartState.postValue(comp)
                    // If itemsState holds null, the merge is skipped and null is written back.
                    val existingItems = vm.itemsState.value?.let { list ->
                        val mutableItems = list.toMutableList()
                        val incoming = comp.ads.orEmpty()
                        // Add an entry for each incoming item whose index is not present yet
                        incoming.mapIndexed { index, item ->
                            if (!mutableItems.any { it is AdStatusItem && it.index == index }) {
                                // Entries are matched by index only, so an incoming item at an
                                // index already present is not replaced even if its content
                                // changed.
                                mutableItems.add(AdStatusItem(index, item))
                            }
                        }
                        mutableItems
                    }
                    vm.itemsState.value = existingItems
                    vm.totalState.value = comp.summaries.orEmpty()
                    vm.hasItemsState.value = comp.contents.orEmpty()
                    vm.filteredItems.value = comp.links?.let { source ->
                        var filtered = source.filter { it.linkType != LinkType.UNKNOWN }
                        // UNKNOWN links are always dropped, and PROFILE links are kept only while
                        // the flag is activated.
                        if (!vm.featureFlags.isActivated()) {
                            filtered = filtered.filter { it.linkType != LinkType.PROFILE }
                        }
                        filtered
                    }.orEmpty()
                }
                // submitState fires on every success, even when the result data is null.
                vm.submitState.value = SingleUseValue(Unit)
            }
            ResultStatus.ERROR -> vm.errorState.value = SingleUseValue(r.error)
            else -> Unit
        }
    }
}
