package com.weldavik.app.view.inbox

import androidx.navigation.navArgs
import com.weldavik.app.databinding.ActivityInboxBinding
import com.weldavik.app.view.base.BaseActivity
import app.lifecycle.observer.SingleUseValue
import inboxcallbacks.InboxNavigationCallback
import app.viewmodel.ProfileViewModel
import app.inbox.InboxActivityArgs
import inboxsupport.InboxDetailCallback
import inboxsupport.InboxListCallback
import app.badges.ui.DispatchLambda
import org.koin.androidx.viewmodel.ext.android.viewModel
import tabstrategies.DependencyInjector

class InboxActivity : BaseActivity<ActivityInboxBinding>(), InboxNavigationCallback, InboxListCallback,
    InboxDetailCallback {

    val messageModel: InboxActivityArgs by navArgs()
    val inboxViewModel: ProfileViewModel by viewModel()
    /**
     * Created once on first access, with initialisation synchronised across threads.
     */
    val helper: Lazy<Any> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyInjector(this, 18))

    /**
     * The personal inbox opens when the intent action is "personal.message" or the nav args mark a
     * push launch.
     */
    override fun setupViews() {
        val intentAction = intent.getStringExtra("action")
        if (intentAction == "personal.message" ||
            messageModel.fromPush
        ) {
            // Wrapped in SingleUseValue so the inbox opens once, not again on re-observation.
            inboxViewModel.openPersonalInbox.postValue(SingleUseValue(Unit))
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.actionEvent.observe(this, DispatchLambda(27, this))
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
