/*
 * Shows a headline and an HTML body that both come from navigation arguments. The app bar's
 * navigation icon goes back or home.
 */
package com.weldavik.app.view.general

import androidx.navigation.fragment.navArgs
import app.view.base.BaseFragment
import app.ui2.ViewHelper
import com.weldavik.app.databinding.FragmentHtmlTextBinding
import extensions.navigationClicks

class HtmlTextFragment : BaseFragment<FragmentHtmlTextBinding>() {

    private val args: HtmlTextFragmentArgs by navArgs()

    override fun onViewsReady() {
        binding.appBar.apply {
            // The app bar title is the headline argument exactly as passed.
            title = args.headline
            navigationClicks().subscribe {
                backOrHome()
            }
        }

        // Body is rendered as HTML, with its links made clickable.
        ViewHelper.setHtml(binding.htmlText, args.body)
    }
}
