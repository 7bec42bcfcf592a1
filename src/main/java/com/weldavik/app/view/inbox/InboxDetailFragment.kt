/*
 * Displays one inbox message received as a navigation argument: an optional image, the localized
 * headline and body, the creation date and, when the message has an action, a button that opens
 * its URL. The back button navigates up. onAttach requires the host to implement
 * InboxDetailCallback, which InboxActivity does.
 */
package com.weldavik.app.view.inbox

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.navigation.fragment.navArgs
import androidx.navigation.fragment.findNavController
import app.view.base.BaseFragment
import com.weldavik.app.databinding.FragmentInboxDetailBinding
import com.weldavik.app.extension.formatToDate
import extensions.backClicks
import com.tormera.ui_utils.extension.gone
import com.tormera.ui_utils.extension.show
import com.weldavik.app.model.inbox.InboxActionType
import inboxsupport.InboxDetailCallback
import com.weldavik.app.widget.base.observable.clicks
import com.weldavik.app.extension.localize
import app.screen.TrackingName
import com.weldavik.app.extension.imageByUrl

class InboxDetailFragment : BaseFragment<FragmentInboxDetailBinding>() {

    var callback: InboxDetailCallback? = null

    override val screenType: TrackingName = TrackingName.VIEW_INBOX_DETAIL

    override val screenName: String = "InboxDetailFragment"

    val args: InboxDetailFragmentArgs by navArgs()

    override fun onViewsReady() {
        binding.appBar.backClicks()
            .subscribe { navigateBack() }
        args.item.let { inboxMessage ->
            if (!inboxMessage.image.isNullOrEmpty()) {
                binding.image.show()
                binding.image.imageByUrl(inboxMessage.image)
            } else {
                // A null or empty image URL lands here, and gone removes the view from layout so
                // it takes no space.
                binding.image.gone()
            }
            binding.titleText.text = inboxMessage.headline.localize()
            binding.bodyText.text = inboxMessage.body.localize()
            binding.dateText.text = inboxMessage.createdAt.formatToDate(requireContext(), false)
            val action = inboxMessage.action
            // The button appears only for a non-null action whose type is not NONE.
            if (action != null && action.type != InboxActionType.NONE) {
                binding.actionButton.show()
                binding.actionButton.text = action.name
                binding.actionButton.clicks()
                    .subscribe { openAction(action) }
            } else {
                binding.actionButton.gone()
            }
        }
    }

    fun navigateBack() {
        findNavController().navigateUp()
    }

    /**
     * A deep link opens its screen in this app (MainActivity routes the app's links); an external
     * link opens in the browser.
     */
    fun openAction(action: com.weldavik.app.model.inbox.InboxAction) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(action.url))
        // Limiting the intent to this app's package keeps a deep link from resolving to other
        // apps; if no activity here matches, startActivity throws ActivityNotFoundException.
        if (action.type == InboxActionType.DEEPLINK) intent.setPackage(requireContext().packageName)
        startActivity(intent)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the interface fails at attach time with a
        // ClassCastException carrying this message.
        try {
            callback = context as InboxDetailCallback
        } catch (_: ClassCastException) {
            throw ClassCastException("must be implement fragment callback")
        }
    }
}
