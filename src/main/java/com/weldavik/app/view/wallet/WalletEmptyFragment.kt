package com.weldavik.app.view.wallet

import app.screen.TrackingName
import android.content.Context
import callbacks.WalletCallback
import com.weldavik.app.R
import com.weldavik.app.databinding.FragmentWalletEmptyBinding
import extensions.highlightSpans
import extensions.navigationClicks
import extensions.setFlashSpans
import app.view.base.BaseFragment
import com.weldavik.app.widget.base.observable.clicks

open class WalletEmptyFragment : BaseFragment<FragmentWalletEmptyBinding>() {
    var listener: WalletCallback? = null

    private val viewModel by lazy(LazyThreadSafetyMode.NONE) { walletRelation() }

    private val analyticsScreen: TrackingName = TrackingName.VIEW_WALLET

    private val screenTitle: String = "WalletFragment"

    override fun onViewsReady() {
        // Back navigation and the add button both call refresh(). In WalletActivity this opens the
        // payment record screen.
        binding.appBar.navigationClicks().subscribe {
            listener?.refresh()
        }
        binding.addPaymentButton.clicks().subscribe {
            listener?.refresh()
        }
        binding.paymentRecordButton.clicks().subscribe {
            activityArgs<WalletDialogArgs> {
                navigate(R.id.walletBecomeMemberActivity, WalletDialog().buildArgs())
            }
        }
        // Until selectedItem emits, the plain wallet_terms text is shown.
        updateDescription(false)
        binding.paymentFooterLayout.hide(true, null)
    }

    override fun onAfterViewsReady() {
        viewModel.selectedItem.observe(viewLifecycleOwner) { text ->
            updateDescription(text.enable)
        }
    }

    /**
     * enable chooses wallet_terms_parent over wallet_terms. The same two strings fill the format
     * and key the click and colour spans, so each span label appears in the text it marks.
     */
    private fun updateDescription(enable: Boolean) {
        val highlight = requireContext().getString(R.string.wallet_button_get_card)
        val highlight2 = requireContext().getString(R.string.wallet_build_membership)
        val description = if (enable) requireContext().getString(
            R.string.wallet_terms_parent,
            highlight,
            highlight2,
        ) else requireContext().getString(
            R.string.wallet_terms,
            highlight,
            highlight2,
        )
        with(binding.secondTextView) {
            // The text is set before the spans, because both span calls work on the text currently
            // in the view.
            text = description
            setFlashSpans(
                highlight to {
                    listener?.refresh()
                },
                highlight2 to {
                    listener?.becomeMember()
                },
            )
            highlightSpans(
                highlight to requireContext().getColor(R.color.textSecondary),
                highlight2 to requireContext().getColor(R.color.textSecondary),
            )
        }
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host that does not implement the callback is left without a listener
            listener = (context as? WalletCallback) ?: return
        } catch (e: ClassCastException) {
            throw ClassCastException("must be implement fragment callback")
        }
    }

    override fun getScreenType(): TrackingName = analyticsScreen

    override fun getScreenName(): String = screenTitle

}
