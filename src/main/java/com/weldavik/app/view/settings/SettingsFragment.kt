package com.weldavik.app.view.settings

import adapters.SettingsAdapter
import android.content.Context
import com.weldavik.app.databinding.FragmentSettingsBinding
import app.nav.Environment
import config.LocaleService
import extensions.backButtonClicks
import extensions.setup
import app.view.base.BaseFragment
import membership.MemberService
import notifications.PermissionsController
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import settings.SettingsCallback
import app.nav.terms.SettingsLinkOpener
import app.nav.terms.SettingsPreferenceHandler
import app.nav.terms.SettingsTermsAction
import app.ads.state.AdPlacement
import app.ads.state.ButtonItem
import app.ads.state.ClickableRow
import app.ads.state.ContentItem
import app.ads.state.EmptyItem
import app.ads.state.LanguageItem
import app.screen.TrackingName
import app.viewmodel.BioAuthViewModel

class SettingsFragment : BaseFragment<FragmentSettingsBinding>() {

    override val screenType: TrackingName = TrackingName.VIEW_GENERAL_SETTINGS
    override val screenName: String = "SettingsFragment"

    private val session: SettingsSession by inject {
        parametersOf(this)
    }

    private val viewModel: BioAuthViewModel by viewModel {
        parametersOf(this)
    }

    private val memberService: MemberService by inject()

    private val adapter: SettingsAdapter by lazy {
        SettingsAdapter()
    }

    private val permissions: PermissionsController by inject()

    lateinit var callback: SettingsCallback

    override fun onViewsReady() {
        binding.contentLayout.appBar?.apply {
            backButtonClicks()
                .subscribe { requireActivity().onBackPressedDispatcher.onBackPressed() }
        }

        val recyclerView = binding.appPrefRecyclerView
        // Observers find rows by ClickableRow id, not by position. Rows can be reordered, but each
        // toggle id must stay unique.
        val items = ArrayList<ContentItem>()

        // Languages
        items.add(
            LanguageItem(
                LocaleService.findByLocale(currentLocale()),
                SettingsPreferenceHandler(this, 0)
            )
        )

        // These toggles appear only for activated members. When appData is null, each toggle
        // starts unchecked.
        if (memberService.isActivated()) {

            // Member QR
            items.add(
                ClickableRow(
                    id = 2132017895,
                    subId = -1,
                    checked = parentActivity.localStore.isMemberQrVisible(),
                    pref = SettingsPreferenceHandler(this, 1)
                )
            )

            items.add(EmptyItem)

            // Promotions
            items.add(
                ClickableRow(
                    id = 2132017891,
                    subId = 2132017898,
                    checked = memberService.appData?.optInPromotion == true,
                    pref = SettingsPreferenceHandler(this, 2)
                )
            )

            // Marketing Content
            items.add(
                ClickableRow(
                    id = 2132017892,
                    subId = -1,
                    checked = memberService.appData?.merchantOptInPromotion == true,
                    pref = SettingsPreferenceHandler(this, 3)
                )
            )

            // Push Notifications
            items.add(
                ClickableRow(
                    id = 2132017890,
                    subId = -1,
                    checked = memberService.appData?.pushOptIn == true,
                    pref = SettingsPreferenceHandler(this, 4)
                )
            )
        }

        // Hidden unless the member is activated and showMemberTokenSetting is exactly true. A null
        // value hides it.
        if (memberService.isActivated() && viewModel.showMemberTokenSetting.value == true) {
            items.add(EmptyItem)

            // A missing member or number becomes an empty string. The isNotEmpty check keeps it
            // from matching an empty saved token.
            val encryptedMemberNumber =
                parentActivity.localStore.member?.encryptedMemberNo.orEmpty()

            // Checked only when the stored member matches the member of the saved token
            val isSameMember = encryptedMemberNumber.isNotEmpty() &&
                encryptedMemberNumber == parentActivity.localStore.encryptedMemberNoToken

            items.add(
                ClickableRow(
                    id = 2132017896,
                    subId = -1,
                    checked = isSameMember,
                    pref = SettingsPreferenceHandler(this, 5)
                )
            )
        }

        items.add(EmptyItem)

        // Customer Services
        val customerServicePhoneNumber = parentActivity.supportRepository.csCenterNumber
        items.add(
            AdPlacement(
                titleId = 2132017893,
                description = customerServicePhoneNumber,
                iconId = 2131231018,
                pref = SettingsLinkOpener(this, customerServicePhoneNumber, 0)
            )
        )

        // Missing contact info still adds the row, with an empty description.
        val customerServiceEmail =
            parentActivity.supportRepository.localStore.contactInfo?.email.orEmpty()
        items.add(
            AdPlacement(
                description = customerServiceEmail,
                iconId = 2131230992,
                pref = SettingsLinkOpener(this, customerServiceEmail, 1)
            )
        )

        items.add(EmptyItem)

        // Terms
        items.add(
            AdPlacement(
                labelId = 2132017902,
                pref = SettingsTermsAction(this, 0)
            )
        )

        items.add(
            AdPlacement(
                labelId = 2132017894,
                pref = SettingsTermsAction(this, 1)
            )
        )

        items.add(
            AdPlacement(
                labelId = 2132017901,
                pref = SettingsTermsAction(this, 2)
            )
        )

        // Any build whose PROD key is not "prod" also shows the build number in parentheses.
        val version = if ("prod" != Environment.PROD.key) "v5.4.12 (172)" else "v5.4.12"
        items.add(ButtonItem(2132017889, 26, null, version))

        // Appends a copy and notifies only the new range. Starting at size minus count, with 0
        // existing items and 15 rows, that is positions 0 to 14.
        adapter.items.addAll(items.toList())
        adapter.notifyItemRangeInserted(adapter.items.size - items.size, items.size)

        recyclerView.setup(
            adapter,
            dividerResource = 2131230929,
            hasFixedSize = false
        )
    }

    override fun onAfterViewsReady() {
        // Each observer edits its row in place and refreshes that one position. If the row was
        // never added, as for a non-activated member, the update is dropped. A null value counts
        // as unchecked.
        viewModel.optInPromotionState.observe(viewLifecycleOwner) { isChecked ->
            adapter.items.firstOrNull { content ->
                content is ClickableRow && content.id == 2132017891
            }?.let {
                it as ClickableRow
                it.checked = isChecked == true
                adapter.notifyItemChanged(adapter.items.indexOf(it))
            }
        }

        viewModel.merchantOptInState.observe(viewLifecycleOwner) { isChecked ->
            adapter.items.firstOrNull { content ->
                content is ClickableRow && content.id == 2132017892
            }?.let {
                it as ClickableRow
                it.checked = isChecked == true
                adapter.notifyItemChanged(adapter.items.indexOf(it))
            }
        }

        viewModel.pushOptInState.observe(viewLifecycleOwner) { isChecked ->
            adapter.items.firstOrNull { content ->
                content is ClickableRow && content.id == 2132017890
            }?.let {
                it as ClickableRow
                it.checked = isChecked == true
                adapter.notifyItemChanged(adapter.items.indexOf(it))
            }
        }

        // A null token state counts as unchecked.
        viewModel.memberTokenState.observe(viewLifecycleOwner) { isChecked ->
            setItemChecked(this, isChecked == true)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs once after the notification permission prompt returns. If notifications are still
        // off, the promotions toggle is unchecked on screen only, and the view model is not
        // called. Otherwise the view model sets promotion opt-in to true. The flag is cleared in
        // both cases.
        if (viewModel.isAwaitingNotificationPermission) {
            if (!permissions.notificationManager.areNotificationsEnabled()) {
                adapter.items.firstOrNull { content ->
                    content is ClickableRow && content.id == 2132017891
                }?.let {
                    it as ClickableRow
                    it.checked = false
                    adapter.notifyItemChanged(adapter.items.indexOf(it))
                }
            } else {
                viewModel.updateOptInPromotion(true)
            }

            viewModel.isAwaitingNotificationPermission = false
        }
    }

    companion object {

        /**
         * Does nothing when the member token row was not added.
         */
        @JvmStatic
        fun setItemChecked(context: SettingsFragment, isChecked: Boolean) {
            context.apply {
                adapter.items.firstOrNull { content ->
                    content is ClickableRow && content.id == 2132017896
                }?.let {
                    it as ClickableRow
                    it.checked = isChecked
                    adapter.notifyItemChanged(adapter.items.indexOf(it))
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A host without SettingsCallback fails at attach time.
        callback = try {
            context as SettingsCallback
        } catch (e: ClassCastException) {
            throw ClassCastException("must be implement fragment callback")
        }
    }
}
