/*
 * Shows a non-cancelable dialog with an optional title, a location text and a WebView that loads
 * the floor-plan link from navigation arguments. A progress view stays up until
 * PageCommitVisibleClient runs its callback, which swaps the progress view for the WebView. The
 * action button is the only way to close. Each resume logs a floor-plan view through the Firebase
 * service.
 */
package com.weldavik.app.dialog

import com.weldavik.app.service.base.IFirebaseService
import android.view.View
import androidx.navigation.fragment.navArgs
import app.dialog.base.BaseDialog
import com.jakewharton.rxbinding4.view.clicks
import com.weldavik.app.databinding.DialogFloorPlanBinding
import app.dialogs.FloorPlanDialogArgs
import app.dialogs.PageCommitVisibleClient
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import com.weldavik.app.model.enums.firebase.LogType

class FloorPlanDialog : BaseDialog<DialogFloorPlanBinding>(), KoinComponent {

    override val isDialogCancelable: Boolean = false

    private val analytics by inject<IFirebaseService>()
    private val viewModel by navArgs<FloorPlanDialogArgs>()

    override fun onViewReady() {

        // The title view is removed from the layout when the name is empty, so no blank space is
        // left.
        if (viewModel.name.isNotEmpty()) {
            binding.titleView
                .also { it.visibility = View.VISIBLE }
                .apply { text = viewModel.name }
        } else {
            binding.titleView
                .also { it.visibility = View.GONE }
        }

        binding.descriptionView
            .apply { text = viewModel.location }

        binding.webView.apply {
            (settings).apply {
                // JavaScript runs in the page, but it cannot open new windows, and zoom is off
                // with its controls hidden.
                setSupportMultipleWindows(false)
                setJavaScriptCanOpenWindowsAutomatically(false)
                javaScriptEnabled = true
                setSupportZoom(false)
                displayZoomControls = false
                builtInZoomControls = false
            }

            overScrollMode = View.OVER_SCROLL_NEVER

            webViewClient = PageCommitVisibleClient {
                binding.progress.visibility = View.GONE
                binding.webView.visibility = View.VISIBLE
            }

            loadUrl(viewModel.mapLink)
        }

        binding.actionButton
            .clicks()
            .subscribe { this.dismissAllowingStateLoss() }
    }

    override fun onResume() {
        super.onResume()

        analytics.logView(LogType.VIEW_GENERAL_FLOOR_PLAN, this::class.java.simpleName)
    }


}
