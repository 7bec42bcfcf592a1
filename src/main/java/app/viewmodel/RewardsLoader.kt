/*
 * Sets the profile's rewards to the fetched list, or empty when data is null.
 */
package app.viewmodel

class RewardsLoader(
    private val viewModel: ProfileViewModel
) {

    suspend fun load() {
        val response = viewModel.rewardsRepository.fetchAll()
        viewModel.rewards.setValue(response.data ?: emptyList())
    }
}
