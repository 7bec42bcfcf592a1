package com.weldavik.app.view.general

import androidx.navigation.fragment.navArgs
import app.view.base.BaseFragment
import app.view.content.HtmlTextFragmentArgs
import com.weldavik.app.databinding.FragmentHtmlTextBinding
import extensions.navigationClicks
import html.setHtml

class HtmlTextFragment : BaseFragment<FragmentHtmlTextBinding>() {

    /**
     * Holds the navigation arguments; title and body both come from them.
     */
    private val viewModel: HtmlTextFragmentArgs by navArgs()

    override fun onViewsReady() {
        binding.appBar.apply {
            setTitle(viewModel.title)
            navigationClicks().subscribe {
                backOrHome()
            }
        }

        // Body is rendered as HTML, and tapped links go to openUrl.
        binding.textView.setHtml(viewModel.body) { url ->
            openUrl(url)
        }
    }
}
