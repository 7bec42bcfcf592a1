/*
 * Builds the settings screen as one list of InfoItem rows: language, member toggles for logged-in
 * users, a biometric toggle when available, contact actions, legal pages and the app version. Row
 * callbacks send changes to SharedSettingsViewModel or IAppManager. The observers set in
 * onAfterViewsReady write results back by finding rows by headline id, updating isChecked and
 * notifying the adapter. A promotion opt-in that first needs notifications sets toAppSettings, and
 * onResume completes or reverts it when the user returns from system settings.
 */
package com.weldavik.app.view.settings

import com.weldavik.app.adapter.InfoListAdapter
import com.weldavik.app.R
import android.content.Context
import android.content.Intent
import android.content.ActivityNotFoundException
import android.net.Uri
import androidx.core.app.NotificationManagerCompat
import androidx.navigation.fragment.findNavController
import com.weldavik.app.application.base.IAppManager
import com.weldavik.app.manager.base.IUserManager
import com.weldavik.app.model.enums.TncType
import com.weldavik.app.model.enums.general.LPLanguage
import com.weldavik.app.model.view.InfoItem
import com.weldavik.app.service.base.INotificationService
import com.weldavik.app.viewModel.SharedSettingsViewModel
import com.weldavik.app.databinding.FragmentSettingsBinding
import app.nav.Environment
import extensions.backClicks
import extensions.setup
import app.view.base.BaseFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import settings.SettingsCallback
import app.screen.TrackingName

class SettingsFragment : BaseFragment<FragmentSettingsBinding>() {

    override val screenType: TrackingName = TrackingName.VIEW_GENERAL_SETTINGS
    override val screenName: String = "SettingsFragment"

    /** The settings' own view model; the biometric prompt needs the host activity. */
    private val settingsViewModel: SharedSettingsViewModel by viewModel {
        parametersOf(requireActivity())
    }

    private val memberService: IUserManager by inject()

    private val appManager: IAppManager by inject()

    /**
     * Held by the fragment rather than its view, so rows added in onViewsReady remain in
     * adapter.list for the observers and onResume.
     */
    private val adapter: InfoListAdapter by lazy {
        InfoListAdapter()
    }

    private val notificationService: INotificationService by inject()

    /**
     * Set in onAttach; reading it before attach throws UninitializedPropertyAccessException.
     */
    lateinit var callback: SettingsCallback

    /** The dialer and the mail app are the host's; without one nothing opens. */
    private fun openLink(intent: Intent) {
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
        }
    }

    override fun onViewsReady() {
        // When appBar is null no back click is wired; otherwise the click goes through the
        // dispatcher, so registered back callbacks run as they would for a system back.
        binding.titleLayout.appBar?.apply {
            backClicks()
                .subscribe { requireActivity().onBackPressedDispatcher.onBackPressed() }
        }

        // The list is built once per onViewsReady call, so whether a section appears depends on
        // the state at that moment.
        val recyclerView = binding.recyclerView
        // Observers find rows by their headline id, not by position. Rows can be reordered, but each
        // toggle id must stay unique.
        val items = ArrayList<InfoItem>()

        // Languages
        items.add(
            InfoItem.InfoLanguageItem(
                R.string.settings_language,
                LPLanguage.fromLocale(currentLocale())
            ) { language ->
                // Only a changed language is applied; the app then starts again in it.
                if (language.locale != currentLocale()) viewModel.setUserLanguage(language)
            }
        )

        // These toggles appear only for activated members. When the user is null, each toggle
        // starts unchecked.
        if (memberService.isUserLoggedIn()) {

            // Member QR
            items.add(
                InfoItem.InfoSwitchItem(
                    headlineId = R.string.settings_member_qr,
                    isChecked = appManager.shouldMemberQrCodeShow,
                    checkable = true
                ) { appManager.shouldMemberQrCodeShow = it }
            )

            // The divider separates the member QR toggle, which writes straight to IAppManager
            // with no server call, from the opt-in toggles that go through the view model.
            items.add(InfoItem.InfoSectionDividerItem)

            // Promotions
            items.add(
                InfoItem.InfoSwitchItem(
                    headlineId = R.string.settings_promotion,
                    sectionHeadlineId = R.string.settings_promotion_subtitle,
                    isChecked = memberService.user?.optInByEmail == true,
                    checkable = true
                ) { checked ->
                    // Turning it on while notifications are off opens the system settings first;
                    // onResume finishes the change.
                    if (!checked || NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()) {
                        // Turning off, or turning on with notifications allowed, goes straight to
                        // the view model; toggleOptInPromotionSuccess then resyncs the row from
                        // the stored user.
                        settingsViewModel.optInPromotionalInfo(emailOptIn = checked)
                    } else {
                        // Marks that onResume must settle this toggle when the user comes back.
                        settingsViewModel.toAppSettings = true
                        notificationService.accessNotificationSetting()
                    }
                }
            )

            // Marketing Content
            items.add(
                InfoItem.InfoSwitchItem(
                    headlineId = R.string.settings_marketing,
                    isChecked = memberService.user?.optInBySms == true,
                    checkable = true
                ) { settingsViewModel.optInPromotionalInfo(smsOptIn = it) }
            )

            // Push Notifications
            items.add(
                InfoItem.InfoSwitchItem(
                    headlineId = R.string.settings_push_notification,
                    isChecked = memberService.user?.optInByPush == true,
                    checkable = true
                ) { settingsViewModel.optInPromotionalInfo(pushOptIn = it) }
            )
        }

        // The biometric row needs a logged-in member and isBioAuthAvailable already true. A null
        // or false value at this point leaves the row out, and it is not added later.
        if (memberService.isUserLoggedIn() && settingsViewModel.isBioAuthAvailable.value == true) {
            items.add(InfoItem.InfoSectionDividerItem)

            val encryptedMemberNumber =
                memberService.user?.encryptedMemberNumber.orEmpty()

            // Checked only when the stored member matches the member of the saved token
            val isSameMember = encryptedMemberNumber.isNotEmpty() &&
                encryptedMemberNumber == appManager.biometricData?.token

            // This row's isChecked is set through setItemChecked, both here and in the bio-auth
            // observers.
            items.add(
                InfoItem.InfoSwitchItem(
                    headlineId = R.string.settings_biometric,
                    isChecked = isSameMember,
                    checkable = false
                ) { checked ->
                    // On asks for the biometric prompt and registers with the server; the row is
                    // checked once that succeeded. Off forgets the stored biometric data.
                    if (checked) {
                        // A true value unsubscribes and unchecks the row at once, without waiting
                        // for a reply. A false value starts subscribeBioAuth, whose outcome
                        // arrives through registerBioAuthSuccess, cancelBioAuth or
                        // registerBioAuthFail.
                        settingsViewModel.unsubscribeBioAuth()
                        setItemChecked(this, false)
                    } else settingsViewModel.subscribeBioAuth()
                }
            )
        }

        items.add(InfoItem.InfoSectionDividerItem)

        // Customer Services
        val customerServicePhoneNumber = viewModel.csContact
        // ACTION_DIAL opens the dialer with the number filled in and places no call; csContact is
        // put into the tel URI as it stands.
        items.add(
            InfoItem.InfoActionItem(
                headlineId = R.string.settings_customer_service,
                body = customerServicePhoneNumber,
                iconRes = R.drawable.ic_phone
            ) { openLink(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$customerServicePhoneNumber"))) }
        )

        val customerServiceEmail =
            viewModel.csEmail
        // This row has no headlineId, only the address as its body; ACTION_SENDTO with a mailto
        // URI goes only to apps that handle mailto.
        items.add(
            InfoItem.InfoActionItem(
                body = customerServiceEmail,
                iconRes = R.drawable.ic_inbox
            ) { openLink(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$customerServiceEmail"))) }
        )

        items.add(InfoItem.InfoSectionDividerItem)

        // Terms
        items.add(
            InfoItem.InfoActionItem(
                headlineId = R.string.settings_terms
            ) { findNavController().navigate(SettingsFragmentDirections.actionToTerms(TncType.APP_TERMS_AND_CONDITIONS)) }
        )

        // Each legal row opens the same terms destination and differs only in the TncType it
        // passes.
        items.add(
            InfoItem.InfoActionItem(
                headlineId = R.string.settings_disclaimer
            ) { findNavController().navigate(SettingsFragmentDirections.actionToTerms(TncType.APP_DISCLAIMER)) }
        )

        items.add(
            InfoItem.InfoActionItem(
                headlineId = R.string.settings_privacy_policy
            ) { findNavController().navigate(SettingsFragmentDirections.actionToTerms(TncType.APP_PRIVACY_POLICY)) }
        )

        // The label with the parenthesised suffix is chosen only when Environment.PROD.value
        // differs from "prod".
        val version = if ("prod" != Environment.PROD.value) "v5.4.12 (172)" else "v5.4.12"
        items.add(InfoItem.InfoTextItem(R.string.settings_app_version, version))

        // A copy of the rows is appended and only the appended range is announced. Example: an
        // empty list plus 14 rows gives a start of 14 - 14 = 0 and a count of 14.
        adapter.list.addAll(items.toList())
        adapter.notifyItemRangeInserted(adapter.list.size - items.size, items.size)

        recyclerView.setup(
            adapter,
            dividerResource = R.drawable.divider,
            hasFixedSize = false
        )
    }

    override fun onAfterViewsReady() {
        // The three observers below listen to the same toggleOptInPromotionSuccess, so any
        // successful opt-in refreshes the promotion, marketing and push rows together from
        // memberService.user; a null user or flag shows unchecked. Unlike the event observers
        // further down, they do not use getContentIfNotHandled, so they also run whenever the last
        // value is delivered again.
        settingsViewModel.toggleOptInPromotionSuccess.observe(viewLifecycleOwner) {
            val isChecked = memberService.user?.optInByEmail
            adapter.list.firstOrNull { content ->
                content is InfoItem.InfoSwitchItem && content.headlineId == R.string.settings_promotion
            }?.let {
                it as InfoItem.InfoSwitchItem
                it.isChecked = isChecked == true
                // indexOf gives the row's position so that only that row is rebound; when no row
                // matches, as for a logged-out user, nothing happens.
                adapter.notifyItemChanged(adapter.list.indexOf(it))
            }
        }

        settingsViewModel.toggleOptInPromotionSuccess.observe(viewLifecycleOwner) {
            val isChecked = memberService.user?.optInBySms
            adapter.list.firstOrNull { content ->
                content is InfoItem.InfoSwitchItem && content.headlineId == R.string.settings_marketing
            }?.let {
                it as InfoItem.InfoSwitchItem
                it.isChecked = isChecked == true
                adapter.notifyItemChanged(adapter.list.indexOf(it))
            }
        }

        settingsViewModel.toggleOptInPromotionSuccess.observe(viewLifecycleOwner) {
            val isChecked = memberService.user?.optInByPush
            adapter.list.firstOrNull { content ->
                content is InfoItem.InfoSwitchItem && content.headlineId == R.string.settings_push_notification
            }?.let {
                it as InfoItem.InfoSwitchItem
                it.isChecked = isChecked == true
                adapter.notifyItemChanged(adapter.list.indexOf(it))
            }
        }

        // getContentIfNotHandled hands each failure out once, so a redelivered event does not call
        // checkAccess again.
        settingsViewModel.toggleOptInPromotionFailed.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { checkAccess(it, true) }
        }
        // Each loading event is forwarded once to the parent activity's loading state.
        settingsViewModel.isLoading.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { parentActivity.setLoading(it) }
        }

        // The biometric row is checked once the server has the registration; a cancelled or
        // refused one leaves it unchecked.
        settingsViewModel.registerBioAuthSuccess.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { setItemChecked(this, true) }
        }
        settingsViewModel.cancelBioAuth.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { setItemChecked(this, false) }
        }
        // A failed registration is reported through checkAccess and also unchecks the row.
        settingsViewModel.registerBioAuthFail.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                checkAccess(it, true)
                setItemChecked(this, false)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume but acts only after the promotion toggle sent the user to
        // notification settings.
        if (settingsViewModel.toAppSettings) {
            // Notifications are still off, so the promotion row goes back to unchecked and nothing
            // is sent to the server.
            if (!notificationService.notificationManager.areNotificationsEnabled()) {
                adapter.list.firstOrNull { content ->
                    content is InfoItem.InfoSwitchItem && content.headlineId == R.string.settings_promotion
                }?.let {
                    it as InfoItem.InfoSwitchItem
                    it.isChecked = false
                    adapter.notifyItemChanged(adapter.list.indexOf(it))
                }
            } else {
                // Notifications are now on, so the email opt-in the user first asked for is sent.
                settingsViewModel.optInPromotionalInfo(emailOptIn = true)
            }

            // Cleared so that later resumes do not repeat this step.
            settingsViewModel.toAppSettings = false
        }
    }

    companion object {

        @JvmStatic
        fun setItemChecked(context: SettingsFragment, isChecked: Boolean) {
            context.apply {
                adapter.list.firstOrNull { content ->
                    content is InfoItem.InfoSwitchItem && content.headlineId == R.string.settings_biometric
                }?.let {
                    it as InfoItem.InfoSwitchItem
                    it.isChecked = isChecked
                    adapter.notifyItemChanged(adapter.list.indexOf(it))
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The host activity must implement SettingsCallback, as SettingsActivity does; otherwise
        // attach fails with a new ClassCastException.
        callback = try {
            context as SettingsCallback
        } catch (e: ClassCastException) {
            throw ClassCastException("must be implement fragment callback")
        }
    }
}
