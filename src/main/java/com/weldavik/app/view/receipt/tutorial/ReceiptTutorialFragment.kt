/*
 * Hosts the tutorial pages in a pager with no swiping and wires its app bar to the host activity.
 * On first access the pager holds only the usage page and the tab bar is hidden. Otherwise it adds
 * the note and terms pages under three titled tabs and restyles the bar with a back icon. The
 * usage page reaches back through updateSkipButton, and the activity is reached through callback,
 * which onAttach sets.
 */
package com.weldavik.app.view.receipt.tutorial

import android.content.Context
import android.graphics.Color
import androidx.navigation.fragment.navArgs
import app.ui.components.MenuAction
import app.ui.components.NavigationIconMode
import app.view.base.BaseFragment
import com.google.android.material.tabs.TabLayoutMediator
import com.weldavik.app.R
import com.weldavik.app.databinding.FragmentReceiptTutorialBinding
import pager.TabPagerAdapter
import tutorial.ReceiptTutorialFragmentCallback
import com.tormera.ui_utils.extension.gone
import extensions.leftClicks
import extensions.rightClicks

class ReceiptTutorialFragment : BaseFragment<FragmentReceiptTutorialBinding>() {

    private val args by navArgs<ReceiptTutorialFragmentArgs>()

    override fun onViewsReady() {
        if (!args.isFirstAccess) {
            binding.appBar.rightButtonType = MenuAction.NONE
            binding.appBar.leftButtonType = NavigationIconMode.BACK
            binding.appBar.titleId = null
            binding.appBar.setBackgroundColor(Color.WHITE)
        }

        // This routes through the activity's onBackPressed override, so the back icon either
        // closes the activity or pops the stack, depending on the first-access flag.
        binding.appBar.leftClicks().subscribe { requireActivity().onBackPressed() }
        binding.appBar.rightClicks().subscribe { callback?.finishTutorial() }

        // Usage Tutorial fragment
        val tutorialUsageFrag = ReceiptTutorialUsageFragment().apply {
            // The usage page needs this reference for the skip toggle and for finishing. It must
            // be set before that page's views are ready, because the property is lateinit.
            fragmentCallback = this@ReceiptTutorialFragment
        }

        val adapter = TabPagerAdapter(this)
        adapter.add(tutorialUsageFrag)

        // only the usage tutorial is shown on first access, so the tabs are hidden
        if (!args.isFirstAccess) {
            adapter.add(ReceiptTutorialNoteFragment())
            adapter.add(ReceiptTutorialTNCFragment())
        } else {
            binding.tabBar.gone()
        }

        // With swiping off, pages change only through a tab selection or through code such as the
        // usage page's button.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.adapter = adapter
        // The titles are indexed by page position, so the list order must match the add order
        // above: guidelines, notes, terms.
        TabLayoutMediator(binding.tabBar, binding.viewPager) { tab, position ->
            tab.text = getString(listOf(R.string.receipt_tutorial_tab_guidelines, R.string.receipt_tutorial_tab_notes, R.string.receipt_tutorial_tab_terms)[position])
        }.attach()
    }

    fun updateSkipButton(isVisible: Boolean) {
        // SKIP shows only on first access. Otherwise the right button stays NONE whatever
        // isVisible is.
        if (isVisible && args.isFirstAccess) {
            binding.appBar.rightButtonType = MenuAction.SKIP
        } else {
            binding.appBar.rightButtonType = MenuAction.NONE
        }
    }

    //region ========== Callback =========

    var callback: ReceiptTutorialFragmentCallback? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The host must implement ReceiptTutorialFragmentCallback. If it doesn't, attaching
            // fails with a ClassCastException.
            callback = context as ReceiptTutorialFragmentCallback
        } catch (e: ClassCastException) {
            throw ClassCastException("must be implement fragment callback")
        }
    }

    //endregion
}
