/*
 * Shows the signed-in user's profile as three lists (account rows, answered questions, a
 * linked-account row), along with a referral card and a question-progress bar. The screen is first
 * bound from the session's cached user in onViewsReady. onAfterViewsReady then watches the shared
 * view model's user, link-result and failure events, and each new user goes through bindProfile,
 * which replaces the contents of all three adapters. Prompts are shown as navigation dialogs under
 * package-prefixed keys, and their results come back through navCallback under the same keys.
 * Question rows call the host activity through the listener set in onAttach, so the host must
 * implement ProfileCallback.
 */
package com.weldavik.app.view.profile

import com.weldavik.app.adapter.InfoListAdapter
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.text.format.DateUtils
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import callback.ProfileCallback
import com.jakewharton.rxbinding4.view.clicks
import com.jeremyliao.liveeventbus.LiveEventBus
import com.weldavik.app.extension.navCallback
import com.weldavik.app.extension.promptDialog
import com.weldavik.app.extension.Event
import com.weldavik.app.model.view.InfoItem
import com.weldavik.app.view.profile.viewModel.EditType
import com.weldavik.app.viewModel.SharedProfileViewModel
import com.weldavik.app.manager.base.IUserManager
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import com.weldavik.app.R
import com.weldavik.app.databinding.FragmentProfileBinding
import com.tormera.ui_utils.extension.gone
import extensions.navigationClicks
import extensions.setup
import com.tormera.ui_utils.extension.visible
import app.view.base.BaseFragment
import com.weldavik.app.model.general.User
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import app.screen.TrackingName
import com.weldavik.app.extension.hasContent

class ProfileFragment : BaseFragment<FragmentProfileBinding>() {

    /** ProfileActivity's instance, so the activity and the screen see the same user. */
    private val profileViewModel by activityViewModel<SharedProfileViewModel> {
        parametersOf(requireActivity())
    }
    /**
     * Each list has its own adapter, attached to its RecyclerView in onViewsReady and refilled by
     * bindProfile on every bind.
     */
    private val baseInfoAdapter by lazy { InfoListAdapter() }
    private val questionAdapter by lazy { InfoListAdapter() }
    private val mediaAdapter by lazy { InfoListAdapter() }
    private val countDownTimer by lazy {
        object : CountDownTimer(DateUtils.WEEK_IN_MILLIS, DateUtils.DAY_IN_MILLIS) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {}
        }
    }
    /**
     * Holds the cached user that feeds the first bind and the rebind after a successful link.
     */
    private val sessionManager by inject<IUserManager>()

    /**
     * Set in onAttach; editAnswer calls it with a safe call, so a null listener makes the row do
     * nothing.
     */
    var listener: ProfileCallback? = null

    override val screenType: TrackingName = TrackingName.VIEW_MY_PROFILE
    override val screenName: String = "ProfileFragment"

    private fun bindProfile(user: User) {
        // Without a question mapping the method returns before touching anything, so the referral
        // card, progress bar and lists keep whatever they last showed.
        val profileQuestion = user.mapping ?: return

        binding.layFriendReferral.apply {
            referralCodeText.text = user.referralCode
            // A missing referral record counts as zero referrals in the message.
            val referralCount = user.referralInfo?.total ?: 0
            val referralMessage = getLocalizedString(R.string.verify_success_referral, referralCount)
            referralRewardText.text = referralMessage
            // copy button
            referralCodeText.clicks().subscribe {
                // Copies the code as plain text with no clip label.
                val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText(null, user.referralCode))
            }
            // invite button
            shareButton.clicks().subscribe {
                // Shares the bare referral code through the system chooser, which has no title.
                val shareIntent = Intent(Intent.ACTION_SEND)
                    .setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, user.referralCode)
                startActivity(Intent.createChooser(shareIntent, null))
            }
        }

        // Despite their names, totalTimer holds the answered count and remainingTime the total
        // count; a missing value counts as 0.
        val totalTimer = user.totalAnsweredProfileQuestion?.toFloat() ?: 0f
        val remainingTime = user.totalProfileQuestion?.toFloat() ?: 0f
        with (binding.questionProgressLayout) {
            // The bar is hidden when the counts match, which covers both "all answered" and both
            // values missing; for example, 3 answered of 10 shows "3/10" and a width fraction of
            // 0.3.
            if (totalTimer != remainingTime) {
                root.visible()
                questionCountText.text = "${totalTimer.toInt()}/${remainingTime.toInt()}"
                (questionProgressIndicator.layoutParams as ConstraintLayout.LayoutParams).matchConstraintPercentWidth =
                    totalTimer / remainingTime
                // The layout params are changed in place rather than set again, so a new layout
                // pass must be requested before the new width shows.
                questionProgressIndicator.requestLayout()
            } else {
                root.gone()
            }
        }

        // Rows are shown in this fixed order. Rows with an action are editable, and the others are
        // read-only.
        baseInfoAdapter.replaceAll(
            listOf(
                InfoItem.InfoTextItem(
                    headlineId = R.string.account_nicknames,
                    subTitle = "${user.firstName} ${user.lastName}",
                    action = { findNavController().navigate(ProfileFragmentDirections.actionToEditProfile(EditType.NAME)) }
                ),
                InfoItem.InfoTextItem(
                    headlineId = R.string.account_initial_date,
                    subTitle = "+${user.countryCode} ${user.mobile}"
                ),
                InfoItem.InfoTextItem(
                    headlineId = R.string.account_email,
                    subTitle = user.email.orEmpty(),
                    action = { findNavController().navigate(ProfileFragmentDirections.actionToEditProfile(EditType.EMAIL)) }
                ),
                InfoItem.InfoTextItem(
                    headlineId = R.string.account_username_password,
                    subTitle = "********",
                    action = { findNavController().navigate(ProfileFragmentDirections.actionToEditProfile(EditType.PASSWORD)) }
                ),
                InfoItem.InfoTextItem(
                    headlineId = R.string.account_gender,
                    subTitle = user.getProfileQuestionAnswerById(profileQuestion.gender, currentLocale())
                ),
                InfoItem.InfoTextItem(
                    headlineId = R.string.account_age_group,
                    subTitle = user.getProfileQuestionAnswerById(profileQuestion.ageGroup, currentLocale())
                ),
                InfoItem.InfoTextItem(
                    headlineId = R.string.account_district,
                    subTitle = user.getProfileQuestionAnswerById(profileQuestion.country, currentLocale()),
                    action = { editAnswer(profileQuestion.country, R.string.account_district) }
                )
            )
        )
        // only answered questions are listed
        val questions = ArrayList<InfoItem>()
        // hasContent gives null for an answer it rejects, and then no row is added, so unanswered
        // questions drop out and the order of these blocks is the order on screen.
        user.getProfileQuestionAnswerById(profileQuestion.kid, currentLocale()).hasContent()?.let {
            questions.add(InfoItem.InfoTextItem(
                headlineId = R.string.activity_bub,
                subTitle = it,
                action = { editAnswer(profileQuestion.kid, R.string.activity_bub) }
            ))
        }
        user.getProfileQuestionAnswerById(profileQuestion.pet, currentLocale()).hasContent()?.let {
            questions.add(InfoItem.InfoTextItem(
                headlineId = R.string.favorite_food,
                subTitle = it,
                action = { editAnswer(profileQuestion.pet, R.string.favorite_food) }
            ))
        }
        user.getProfileQuestionAnswerById(profileQuestion.car, currentLocale()).hasContent()?.let {
            questions.add(InfoItem.InfoTextItem(
                headlineId = R.string.profile_lunches,
                subTitle = it,
                action = { editAnswer(profileQuestion.car, R.string.profile_lunches) }
            ))
        }
        user.getProfileQuestionAnswerById(profileQuestion.interest, currentLocale()).hasContent()?.let {
            questions.add(InfoItem.InfoTextItem(
                headlineId = R.string.profile_sing_song,
                subTitle = it,
                action = { editAnswer(profileQuestion.interest, R.string.profile_sing_song) }
            ))
        }
        user.getProfileQuestionAnswerById(profileQuestion.workLp, currentLocale()).hasContent()?.let {
            questions.add(InfoItem.InfoTextItem(
                headlineId = R.string.profile_emergency,
                subTitle = it,
                action = { editAnswer(profileQuestion.workLp, R.string.profile_emergency) }
            ))
        }
        // This row has no action, so it is listed but not editable.
        user.getProfileQuestionAnswerById(profileQuestion.birthMonth, currentLocale()).hasContent()?.let {
            questions.add(InfoItem.InfoTextItem(
                headlineId = R.string.profile_school_spouse,
                subTitle = it
            ))
        }
        questionAdapter.replaceAll(questions)
        binding.apply {
            // An empty question list hides its RecyclerView rather than showing an empty area.
            if (questionAdapter.list.size > 0) {
                middleRecyclerView.visible()
            } else {
                middleRecyclerView.gone()
            }
        }

        val familyProfile = user.facebookId
        // A non-empty Facebook id picks the edit label; null or empty picks the other one, but the
        // row's action starts the same account update either way.
        val mediaTitle = if (familyProfile != null && familyProfile.length > 0) {
            getLocalizedString(R.string.family_profile_edit)
        } else {
            getLocalizedString(R.string.friend_referral_create)
        }
        mediaAdapter.replaceAll(
            listOf(
                InfoItem.InfoTextItem(
                    headlineId = R.string.activity_family,
                    subTitle = mediaTitle,
                    action = { profileViewModel.updateFacebookAccount() }
                )
            )
        )
    }

    override fun onViewsReady() {
        val appBar = binding.profileLayout.appBar
        // The app bar binding can be null; when it is, no back handler is set and the toolbar does
        // nothing.
        if (appBar != null) {
            appBar.navigationClicks().subscribe {
                requireActivity().finish()
            }
        }

        // All three lists use the same divider drawable and setup flag.
        binding.headerRecyclerView.setup(baseInfoAdapter, R.drawable.divider, true)
        binding.middleRecyclerView.setup(questionAdapter, R.drawable.divider, true)
        binding.scrollContentRecyclerView.setup(mediaAdapter, R.drawable.divider, true)

        // Logout goes through the base view model, whose loading state also disables this button
        // below.
        binding.logoutButton.clicks().subscribe {
            viewModel.logout()
        }

        // Despite its name, the close button on the referral card opens the referral terms screen.
        binding.layFriendReferral.closeButton.clicks().subscribe {
            findNavController().navigate(ProfileFragmentDirections.actionToReferralTnc())
        }

        // Tapping the progress bar opens the unanswered-question editor with a false argument.
        binding.questionProgressLayout.root.clicks().subscribe {
            findNavController().navigate(ProfileFragmentDirections.actionToEditUnansweredQuestions(false))
        }

        // Binds the cached user at once, so the screen is filled before any fresh load arrives;
        // then focus is moved and the scroll reset so the page opens at the top.
        sessionManager.user?.let { bindProfile(it) }
        binding.profileLayout.requestFocus()
        binding.profileLayout.scrollTo(0, 0)
    }

    /**
     * These keys match those built by prompt, so each dialog's result comes back here; the install
     * prompt's result reloads the profile, the logout key logs out, and the other four keys are
     * received with empty handlers.
     */
    override fun onAfterViewsReady() {
        // results posted back under keys prefixed with the application id
        findNavController().navCallback<Any>("${requireContext().packageName}.wechat.install", viewLifecycleOwner, false)
            .subscribe { profileViewModel.getUserProfile() }
        findNavController().navCallback<Any>("${requireContext().packageName}.wechat", viewLifecycleOwner, false)
            .subscribe { }
        findNavController().navCallback<Any>("${requireContext().packageName}.wechat.existed", viewLifecycleOwner, false)
            .subscribe { }
        findNavController().navCallback<Any>("${requireContext().packageName}.facebook", viewLifecycleOwner, false)
            .subscribe { }
        findNavController().navCallback<Any>("${requireContext().packageName}.facebook.existed", viewLifecycleOwner, false)
            .subscribe { }
        findNavController().navCallback<Any>("${requireContext().packageName}.logout", viewLifecycleOwner, false)
            .subscribe { viewModel.logout() }

        // A post to "com.weldavik.app.refresh.ProfileFragment" from anywhere in the app
        // reloads this profile.
        LiveEventBus.get<Any>("com.weldavik.app.refresh." + ProfileFragment::class.simpleName)
            .observe(viewLifecycleOwner) {
                profileViewModel.getUserProfile()
            }

        // all event handlers
        profileViewModel.user.observe(viewLifecycleOwner) { event -> event.getContentIfNotHandled()?.let { bindProfile(it) } }
        // peekContent reads the value even when the event was handled, so the button follows every
        // loading change.
        viewModel.isLoading.observe(viewLifecycleOwner) { binding.logoutButton.isEnabled = !it.peekContent() }
        // A WeChat or Facebook link shows its prompt and binds the rows again; a refused link or
        // load shows the server's message.
        profileViewModel.updateWeChatAccountSuccess.observe(viewLifecycleOwner) { linked(it, ".wechat", R.string.profile_wechat_linked) }
        profileViewModel.updateFacebookAccountSuccess.observe(viewLifecycleOwner) { linked(it, ".facebook", R.string.profile_facebook_linked) }
        // A missing WeChat app shows a prompt whose result, under ".wechat.install", reloads the
        // profile.
        profileViewModel.isWeChatAppInstalled.observe(viewLifecycleOwner) { installed ->
            if (!installed) prompt(".wechat.install", getLocalizedString(R.string.profile_wechat_not_installed))
        }
        // The three failure streams share one handler: it shows the error's localized message, or
        // else the raw message, or else an empty toast.
        for (failed in listOf(profileViewModel.updateWeChatAccountFail, profileViewModel.updateFacebookAccountFail, profileViewModel.getUserFailed)) {
            failed.observe(viewLifecycleOwner) { event ->
                event.getContentIfNotHandled()?.let {
                    Toast.makeText(requireContext(), it.error?.message(currentLocale()) ?: it.message.orEmpty(), Toast.LENGTH_SHORT).show()
                }
            }
        }
        // An account already linked elsewhere gets a prompt with the server's localized text, or
        // an empty message when no error body came back.
        profileViewModel.weChatAccountAlreadyExisted.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { prompt(".wechat.existed", it.error?.message(currentLocale()).orEmpty()) }
        }
        profileViewModel.facebookAccountAlreadyExisted.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { prompt(".facebook.existed", it.error?.message(currentLocale()).orEmpty()) }
        }
    }

    /** After a link the profile is bound again from the session user, as the server now has it. */
    private fun linked(event: Event<Unit>, key: String, message: Int) {
        // Returns when the event was already handled, so observing it again after the view is
        // recreated does not repeat the prompt.
        event.getContentIfNotHandled() ?: return
        prompt(key, getLocalizedString(message))
        // Rebinds from the session user, not from the view model's user stream, so it relies on
        // the session user having been updated by the link.
        sessionManager.user?.let { bindProfile(it) }
    }

    /**
     * The key is appended to the package name, giving the same string that onAfterViewsReady
     * listens on; for example ".wechat" becomes "<package>.wechat".
     */
    private fun prompt(key: String, message: String) =
        findNavController().promptDialog("${requireContext().packageName}$key", getLocalizedString(R.string.profile_title), message, getLocalizedString(R.string.prompt_ok))

    /** An answered question's row opens the one-question editor through the host. */
    private fun editAnswer(id: Int, headlineId: Int) {
        // Passes the question id and the localized headline, which the activity puts into the
        // editor's arguments.
        listener?.showBottomSheet(id, getLocalizedString(headlineId))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host that does not implement ProfileCallback fails here at attach time with a
            // ClassCastException, not later on a row tap.
            listener = context as ProfileCallback
        } catch (e: ClassCastException) {
            throw ClassCastException("must be implement fragment callback")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer.cancel()
    }
}
