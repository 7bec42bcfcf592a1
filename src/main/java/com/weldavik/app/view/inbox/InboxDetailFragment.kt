package com.weldavik.app.view.inbox

import android.content.Context
import androidx.navigation.navArgs
import app.view.base.BaseFragment
import app.dispatch2.CallbackDispatcher
import clickactions.ShopClickAction
import com.weldavik.app.databinding.FragmentInboxDetailBinding
import formatting.DateFormatter
import extensions.backClicks
import com.tormera.ui_utils.extension.gone
import helpers.setTintColor
import com.tormera.ui_utils.extension.show
import inboxactions.InboxActionType
import inboxsupport.InboxDetailCallback
import app.inbox.InboxDetailFragmentArgs
import rxdefaults.RxDefaults
import observers.ErrorHandlingConsumer
import com.weldavik.app.widget.base.observable.clicks
import app.reflect.ReflectUtils
import app.screen.TrackingName
import viewhelpers.loadImage

/**
 * Shows one inbox message passed in nav args. The host must implement InboxDetailCallback.
 */
class InboxDetailFragment : BaseFragment<FragmentInboxDetailBinding>() {

    var callback: InboxDetailCallback? = null

    override val screenType: TrackingName = TrackingName.VIEW_INBOX_DETAIL

    override val screenName: String = "InboxDetailFragment"

    val args: InboxDetailFragmentArgs by navArgs()

    override fun onViewsReady() {
        val errorHandler = RxDefaults.ON_ERROR_MISSING
        binding.appBar.backClicks()
            .subscribe(ErrorHandlingConsumer(CallbackDispatcher(11, this), errorHandler))
        // The image view is shown only for a non-null, non-empty image.
        args.message.let { inboxMessage ->
            if (!inboxMessage.image.isNullOrEmpty()) {
                binding.image.show()
                binding.image.loadImage(inboxMessage.image)
            } else {
                binding.image.gone()
            }
            binding.headline.text = ReflectUtils.toDisplayText(inboxMessage.headline)
            binding.content.text = ReflectUtils.toDisplayText(inboxMessage.body)
            binding.timeStamp.text = DateFormatter.format(inboxMessage.createdAt, requireContext(), false)
            val action = inboxMessage.action
            // The action button appears only when an action exists and its type is not NONE.
            if (action != null && action.type != InboxActionType.NONE) {
                binding.action.show()
                binding.action.setTintColor(2131099708)
                binding.action.text = action.title
                binding.action.clicks()
                    .subscribe(
                        ErrorHandlingConsumer(
                            ShopClickAction(action, 7, this),
                            errorHandler
                        )
                    )
            } else {
                binding.action.gone()
            }
        }
    }

    /**
     * Attaching to a host that lacks InboxDetailCallback fails at once with ClassCastException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            callback = context as InboxDetailCallback
        } catch (_: ClassCastException) {
            throw ClassCastException("must be implement fragment callback")
        }
    }
}
