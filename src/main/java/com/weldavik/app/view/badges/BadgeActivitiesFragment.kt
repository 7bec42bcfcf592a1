/*
 * Lists the activity entries held by the badge detail view model, which is shared with the other
 * screens of the host activity. loadData asks that view model to fetch the activities,
 * onViewsReady sets up a full-screen app bar and a vertical list, and onAfterViewsReady observes
 * the activities LiveData. Each emission updates both the title count and the adapter.
 */
package com.weldavik.app.view.badges

import com.weldavik.app.adapter.BadgeActivitiesAdapter
import com.tormera.ui_utils.manager.ILocaleManager
import org.koin.android.ext.android.get
import androidx.recyclerview.widget.LinearLayoutManager
import com.weldavik.app.R
import com.weldavik.app.databinding.FragmentBadgeActivitiesBinding
import extensions.backClicks
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.screen.TrackingName
import app.view.base.BaseFragment
import com.weldavik.app.view.badges.viewModel.BadgeDetailViewModel

class BadgeActivitiesFragment : BaseFragment<FragmentBadgeActivitiesBinding>() {
    override val screenName = BadgeActivitiesFragment::class.java.simpleName
    override val screenType: TrackingName = TrackingName.VIEW_BADGES_ACTIVITIES

    /**
     * Scoped to the host activity by Koin's activityViewModel, so this screen reads the same
     * instance the activity and its other fragments use.
     */
    private val badgeViewModel: BadgeDetailViewModel by activityViewModel()

    override fun loadData() {
        badgeViewModel.getMyActivities()
    }

    private val adapter: BadgeActivitiesAdapter by lazy {
        // Each row is one entry of the badge's activity log.
        BadgeActivitiesAdapter(get<ILocaleManager>())
    }

    override fun onViewsReady() {
        binding.appBar.apply {
            setFullScreen(true)
            // Goes through the back-pressed dispatcher, so registered callbacks and navigation
            // handle the press the same way as the system back.
            backClicks().subscribe { requireActivity().onBackPressedDispatcher.onBackPressed() }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
    }

    override fun onAfterViewsReady() {
        with(badgeViewModel) {
            // The entry count fills the title's format argument, so five entries put "5" into the
            // title string.
            activities.observe(viewLifecycleOwner) { page ->
                binding.appBar.title = getString(R.string.badges_activities_title, page.peekContent().size.toString())
            }
            // A second observer on the same LiveData; both read the payload with peekContent, so
            // each emission reaches both.
            activities.observe(viewLifecycleOwner) {
                adapter.replaceAll(it.peekContent())
            }
        }
    }
}
