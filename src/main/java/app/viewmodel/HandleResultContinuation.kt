/*
 * Fetches a result through itemMapper and passes it, with this view model, to
 * ItemListViewModel.applyResult.
 */
package app.viewmodel

suspend fun ItemListViewModel.handleResult() {
        ItemListViewModel.applyResult(this, itemMapper.fetchResultSuspend())
    }
