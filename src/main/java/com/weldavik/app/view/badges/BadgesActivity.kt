package com.weldavik.app.view.badges

import androidx.navigation.navArgs
import app.badges.ui.IntentExtrasGetter
import badgeui.BadgeLookup
import badgeui.BadgeNavigationCallback
import app.badges.ui.BadgesActivityArgs
import com.weldavik.app.databinding.ActivityBadgesBinding
import com.weldavik.app.view.base.BaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.viewmodel.PreferencesViewModel

class BadgesActivity
	  : BaseActivity<ActivityBadgesBinding>(),
		  BadgeLookup,
		  IntentExtrasGetter,
		  BadgeNavigationCallback
{
	private val args by navArgs<BadgesActivityArgs>()
	private val viewModel by viewModel<PreferencesViewModel>()

	// Seeds the view model from the launch arguments: the fromMenu flag, then load with the start
	// tab's index, then the summary.
	override fun setupViews() {
		with(viewModel) {
			fromMenu.value = args.fromMenu
			load(args.startTab.index)
			loadSummary()
		}
	}

	// Left empty, so this activity never shows a loading dialog.
	override fun showLoadingDialog() {}
}
