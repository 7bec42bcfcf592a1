package com.weldavik.app.view.badges

import app.ui.adapters.BadgeAdapter
import com.weldavik.app.R
import com.weldavik.app.databinding.FragmentBadgeActivitiesBinding
import extensions.backClicks
import extensions.setup
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.screen.TrackingName
import app.view.base.BaseFragment
import viewmodel.DetailMvvm

class BadgeActivitiesFragment : BaseFragment<FragmentBadgeActivitiesBinding>() {
    override val screenName = BadgeActivitiesFragment::class.java.simpleName
    override val screenType: TrackingName = TrackingName.VIEW_BADGES_ACTIVITIES

    private val viewModel: DetailMvvm by viewModel()

    /**
     * This only starts the fetch. Results arrive through the loadData observer registered in
     * onAfterViewsReady.
     */
    override fun loadData() {
        viewModel.loadBadgesActivity()
    }

    private val adapter: BadgeAdapter by lazy {
        // This adapter's callback passes only the badge, so detail always opens with a null
        // action.
        BadgeAdapter(openBadgeDetail = { badge ->
            openBadgeDetail(badge, null)
        })
    }

    override fun onViewsReady() {
        binding.appBar.apply {
            setFullScreen(true)
            backClicks().subscribe { navigateUp() }
        }
        binding.recyclerView.setup(adapter)
    }

    override fun onAfterViewsReady() {
        with(viewModel) {
            // Bound to viewLifecycleOwner, so updates stop when the view is destroyed even if the
            // fragment stays alive.
            showPageNumber.observe(viewLifecycleOwner) { page ->
                binding.appBar.setTitle(getString(R.string.badges_activities_title, page))
            }
            loadData.observe(viewLifecycleOwner) {
                adapter.set(it)
            }
        }
    }
}
