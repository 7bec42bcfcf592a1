/*
 * Shows a page in a WebView with a close button and shares a CheckoutViewModel owned by the parent
 * fragment. Once the views are ready, it listens for two dialog results keyed by
 * promptDialogAction: one leaves the activity and the other calls checkoutWebView. It also
 * observes view model state to set the title and toggle parts of the announcement container.
 * Lifecycle callbacks tell the page through JavaScript whether the app is in the foreground. A
 * header bar press is resolved from the latest HeaderBarAction in navigationEvent.
 */
package com.weldavik.app.view.home

import android.os.Parcel
import android.os.Parcelable
import androidx.navigation.fragment.findNavController
import app.ui.components.NavigationIconMode
import checkout.CheckoutViewModel
import com.google.gson.annotations.SerializedName
import com.weldavik.app.application.MainApplication
import com.weldavik.app.view.general.WebFragment
import app.di2.AppConstants
import data.AppSettingsImpl
import dialog.setResultListener
import app.enums.CloseAction
import app.enums.ExitAction
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import settings.AppSettings
import storage.PreferencesStore

class HomeEventFragment : WebFragment() {
    private val lifecycleSettings: AppSettings by inject()
    /**
     * Scoping to the parent fragment lets this screen see state set by anything else under that
     * parent; requireParentFragment throws if the fragment has no parent.
     */
    val viewModel: CheckoutViewModel by viewModel(ownerProducer = { requireParentFragment() })
    private val userSession: PreferencesStore by inject()

    override fun onViewsReady() {
        super.onViewsReady()
        appBar.setLeftButtonType(NavigationIconMode.CLOSE)
    }

    override fun onAfterViewsReady() {
        // The key is the configured promptDialogAction plus a suffix, and the cast throws if
        // appConfig is not an AppConstants. Only a true result acts; anything else is ignored.
        findNavController().setResultListener(
            "${(configProvider.appConfig as AppConstants).promptDialogAction}.no.internet.connection",
            viewLifecycleOwner,
            false,
        ).observeEvent {
            when (it) {
                true -> navigateUpActivity()
                else -> {
                }
            }
        }
        findNavController().setResultListener(
            "${(configProvider.appConfig as AppConstants).promptDialogAction}.generic.error",
            viewLifecycleOwner,
            false,
        ).observeEvent {
            when (it) {
                true -> checkoutWebView(getAnnouncementContainer())
                else -> {
                }
            }
        }
        viewModel.navigationEvent.observe(viewLifecycleOwner) {
            // A null event or payload returns early, so the title keeps its previous value.
            val action = it?.value ?: return@observe
            appBar.setTitle(action.getTitle())
        }
        // In each of the three state streams, NONE leaves visibility unchanged. Here DISPATCH
        // shows the container root and BACK hides it.
        viewModel.loadingState.observe(viewLifecycleOwner) {
            when (it) {
                EventState.NONE -> {
                }
                EventState.DISPATCH -> {
                    getAnnouncementContainer().root.show()
                }
                EventState.BACK -> {
                    getAnnouncementContainer().root.hide()
                }
            }
        }
        // The mapping is inverted for the button: DISPATCH hides it and BACK shows it.
        viewModel.detailsState.observe(viewLifecycleOwner) {
            when (it) {
                EventState.NONE -> {
                }
                EventState.DISPATCH -> {
                    getAnnouncementContainer().button.hide()
                }
                EventState.BACK -> {
                    getAnnouncementContainer().button.show()
                }
            }
        }
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            when (it) {
                EventState.NONE -> {
                }
                EventState.DISPATCH -> {
                    getAnnouncementContainer().imageViewPlaceholder.show()
                }
                EventState.BACK -> {
                    getAnnouncementContainer().imageViewPlaceholder.hide()
                }
            }
        }
    }

    override fun createJsInterface(): Any {
        // The JS bridge wraps the page-facing interface together with the web view and the
        // preferences store.
        return HomeEventJsBridge(
            HomeEventJsInterface(
                this,
            ),
            binding.webView,
            userSession,
        )
    }

    override fun onPause() {
        super.onPause()
        // Nothing is sent unless the settings are activated. onPause and onStop send 'false' only
        // while sdkReady is false, and onResume sends 'true' only once it is true.
        if ((lifecycleSettings as AppSettingsImpl).activated && !MainApplication.sdkReady) {
            binding.webView.loadUrl("javascript:isAppInForeground('false')")
        }
    }

    override fun onResume() {
        super.onResume()
        if ((lifecycleSettings as AppSettingsImpl).activated && MainApplication.sdkReady) {
            binding.webView.loadUrl("javascript:isAppInForeground('true')")
        }
    }

    override fun onStop() {
        super.onStop()
        if ((lifecycleSettings as AppSettingsImpl).activated && !MainApplication.sdkReady) {
            binding.webView.loadUrl("javascript:isAppInForeground('false')")
        }
    }

    // Handles the header bar button requested by the page; true when the press is consumed.
    override fun isQueueScreen(): Boolean {
        // With no event or no payload, the press is reported as not consumed.
        val map = viewModel.navigationEvent.value?.value ?: return false

        return when {
            // A button value that is missing or unknown resolves to NONE, and that press counts as
            // consumed without any action.
            map.getButtonType() != CloseAction.NONE -> {
                when (map.getAction()) {
                    ExitAction.DISMISS -> {
                        finishActivity()
                        true
                    }
                    ExitAction.RESET -> {
                        // Pass the action back to the page as JSON
                        val gsonBuilder = J7.o_2()
                        // The action is serialized with the configured builder and passed to the
                        // page as a single-quoted string argument.
                        gsonBuilder.l = J7.i_2.e
                        val gson = gsonBuilder.a()
                        binding.webView.loadUrl("javascript:clickHeaderBarButton('${gson.f(map)}')")
                        true
                    }
                    else -> false
                }
            }
            else -> true
        }
    }

    /**
     * Parcelable header bar payload whose raw strings are mapped by Gson names and resolved to
     * enums only when read.
     */
    class HeaderBarAction(
        @SerializedName("title")
        private val title: String? = null,
        @SerializedName("button")
        private val button: String? = null,
        @SerializedName("action")
        private val action: String? = null,
    ) : Parcelable {
        fun getAction(): ExitAction {
            // The match is on the enum's value string; a null or unmatched action, such as "foo",
            // falls back to NONE.
            return ExitAction.values().find { it.value == action }
                ?: ExitAction.NONE
        }

        fun getButtonType(): CloseAction {
            return CloseAction.values().find { it.value == button }
                ?: CloseAction.NONE
        }

        fun getTitle(): String? {
            return title
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(
            out: Parcel,
            flags: Int,
        ) {
            // The three strings are written in this fixed order, so the creator must read them
            // back in the same order.
            out.writeString(title)
            out.writeString(button)
            out.writeString(action)
        }

        companion object {
            /**
             * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup
             * requires.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<HeaderBarAction> =
                HeaderBarActionCreator()
        }
    }
}
