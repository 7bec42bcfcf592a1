/*
 * Hosts the badge screens and is the callback target for their fragments. It navigates to the
 * detail, login and register destinations, passes API errors to handleError, and shows a sort
 * choice for a badge list. setupViews seeds SharedBadgesViewModel from the activity arguments (the
 * menu origin and the start tab) and then starts loading badge info.
 */
package com.weldavik.app.view.badges

import androidx.navigation.navArgs
import android.view.View
import app.badges.BadgesListListener
import com.tormera.api_utils.model.ApiError
import com.weldavik.app.model.badges.Badge
import com.weldavik.app.model.enums.PortalRoute
import com.weldavik.app.view.base.navigateWithTransition
import com.weldavik.app.view.badges.base.BaseBadgesListFragment
import common.BadgesFragmentCallback
import common.LoginCallback
import com.weldavik.app.databinding.ActivityBadgesBinding
import com.weldavik.app.view.base.BaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.weldavik.app.viewModel.SharedBadgesViewModel

class BadgesActivity
	  : BaseActivity<ActivityBadgesBinding>(),
		  BadgesFragmentCallback,
		  BadgesListListener,
		  LoginCallback
{
	private val args by navArgs<BadgesActivityArgs>()
	val badgesViewModel by viewModel<SharedBadgesViewModel>()

	override fun setupViews() {
		with(badgesViewModel) {
			fromMenu.value = args.fromMenu
			setStartTab(args.startTab.index)
			getBadgeInfo()
		}
	}

	// A no-op, so no loading dialog is shown for this activity.
	override fun showLoadingDialog() {}

	/** The list's sort options as a choice; the one picked sorts that list. */
	override fun onFilterClick(key: String) {
		// Searches two levels below each top-level fragment: each host's children and their own
		// children. It takes the first BaseBadgesListFragment with a matching key and returns
		// without a dialog if there is none.
		val list = supportFragmentManager.fragments.flatMap { host -> host.childFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments } }
			.filterIsInstance<BaseBadgesListFragment>().firstOrNull { it.key == key } ?: return
		val items = list.itemsStore.getFilterItems()
		// The entry whose isSelected is true starts checked. If none is selected, indexOfFirst
		// gives -1 and nothing is checked. Picking an entry closes the dialog and sorts the list
		// by that entry's value.
		com.google.android.material.dialog.MaterialAlertDialogBuilder(this)
			.setSingleChoiceItems(items.map { it.name }.toTypedArray(), items.indexOfFirst { it.isSelected }) { dialog, which ->
				dialog.dismiss()
				list.sortBy(items[which].value)
			}.show()
	}

	override fun onBadgeError(error: ApiError) {
		handleError(error, true)
	}

	// The clicked view is passed along with the badge to navigateWithTransition.
	override fun onBadgeClickListener(item: Badge, view: View) =
		navigateWithTransition(BadgesFragmentDirections.actionToDetail(item), view)

	// Login and register use the same destination, and only the PortalRoute differs.
	override fun showLogin() = navigateWithTransition(BadgesFragmentDirections.actionToRegister(PortalRoute.LOGIN))

	override fun showRegister() = navigateWithTransition(BadgesFragmentDirections.actionToRegister(PortalRoute.REGISTER))
}
