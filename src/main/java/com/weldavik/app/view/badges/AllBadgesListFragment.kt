/*
 * Shows a grid of badges backed by AllBadgesViewModel, which is exposed to BaseBadgesListFragment
 * as its itemsStore. Each badge tap in BadgesAdapter goes back to the base class's onBadgeClick.
 * Once the views are ready, the adapter is attached along with a GridLayoutManager whose column
 * count depends on the host activity's window size, and a BadgeGridSpanSizeLookup is set on that
 * manager.
 */
package com.weldavik.app.view.badges

import com.weldavik.app.adapter.BadgesAdapter
import android.view.View
import com.weldavik.app.model.badges.Badge
import org.koin.android.ext.android.get
import androidx.recyclerview.widget.GridLayoutManager
import app.badges.ui.BadgeGridSpanSizeLookup
import com.weldavik.app.view.badges.base.BaseBadgesListFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.screen.TrackingName
import app.view.base.WindowSize
import com.weldavik.app.view.badges.viewModel.AllBadgesViewModel

class AllBadgesListFragment : BaseBadgesListFragment() {
    override val screenName = AllBadgesListFragment::class.java.simpleName
    override val screenType: TrackingName = TrackingName.VIEW_BADGES_IN_PROGRESS
    /**
     * Read lazily on first access, once the arguments are attached; if there are no arguments or
     * no "key" entry, the key is an empty string.
     */
    override val key: String by lazy { arguments?.getString("key") ?: "" }

    private val allBadgesViewModel: AllBadgesViewModel by viewModel()

    override val itemsStore: AllBadgesViewModel
        get() = allBadgesViewModel

    override val adapter: BadgesAdapter by lazy {
        BadgesAdapter(get(), object : BadgesAdapter.AdapterCallback {
            // Spreads the vararg again, so onBadgeClick receives the same tapped views the adapter
            // passed in.
            override fun onItemClick(item: Badge, position: Int, vararg view: View) = onBadgeClick(item, position, *view)
        })
    }

    override fun onViewsReady() {
        super.onViewsReady()
        binding.recyclerView.let { recyclerView ->
            val layoutManager: GridLayoutManager
            recyclerView.adapter = adapter
            // span count follows the activity's window size class
            layoutManager = GridLayoutManager(
                requireContext(),
                when (parentActivity.windowSizeClass) {
                    WindowSize.COMPACT -> 2
                    // Compact windows get 2 columns; medium and expanded get 3. The when has no
                    // else branch, so a WindowSize value not listed here will not compile.
                    WindowSize.MEDIUM, WindowSize.EXPANDED -> 3
                }
            ).apply {
                // The lookup is given the recycler view and this same layout manager, so it works
                // against the grid just configured.
                spanSizeLookup =
                    BadgeGridSpanSizeLookup(
                        recyclerView,
                        this,
                        0
                    )
            }
            recyclerView.layoutManager = layoutManager
        }
    }
}
