/*
 * Hosts the inbox screens and serves as the callback for the list, detail and navigation
 * interfaces. When started with the action extra "personal.message" or from a push, it posts
 * personalMessageTrigger, which InboxFragment observes to switch to the personal page.
 */
package com.weldavik.app.view.inbox

import androidx.navigation.navArgs
import com.weldavik.app.databinding.ActivityInboxBinding
import com.weldavik.app.view.base.BaseActivity
import com.weldavik.app.extension.Event
import inboxcallbacks.InboxNavigationCallback
import com.weldavik.app.viewModel.SharedInboxViewModel
import inboxsupport.InboxDetailCallback
import inboxsupport.InboxListCallback
import org.koin.androidx.viewmodel.ext.android.viewModel
import tabstrategies.DependencyInjector

class InboxActivity : BaseActivity<ActivityInboxBinding>(), InboxNavigationCallback, InboxListCallback,
    InboxDetailCallback {

    val messageModel: InboxActivityArgs by navArgs()
    val inboxViewModel: SharedInboxViewModel by viewModel()
    val helper: Lazy<Any> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyInjector(this, 18))

    override fun setupViews() {
        // getStringExtra gives null when the extra is absent, which fails the comparison.
        val intentAction = intent.getStringExtra("action")
        if (intentAction == "personal.message" ||
            messageModel.fromPush
        ) {
            // Wrapped in Event so the inbox opens once, not again on re-observation.
            inboxViewModel.personalMessageTrigger.postValue(Event(Unit))
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // pendingAction is cleared before the action runs, so the same action is not delivered
        // again.
        viewModel.pendingAction.observe(this) { event -> event?.getContentIfNotHandled()?.let { viewModel.pendingAction.value = null; it() } }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
