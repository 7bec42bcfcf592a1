package com.weldavik.app.view.profile

import app.adapter.BaseBindingAdapter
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
import com.weldavik.app.R
import com.weldavik.app.databinding.FragmentProfileBinding
import com.tormera.ui_utils.extension.gone
import extensions.navigationClicks
import extensions.setup
import com.tormera.ui_utils.extension.visible
import app.view.base.BaseFragment
import app.ads.state.AdPlacement
import app.ads.state.ContentItem
import items.Item
import appconfig.model.User
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import crypto.AuthRepository
import results.navigationResult
import app.screen.TrackingName
import util.nullIfBlank
import app.viewmodel.AccountViewModel

class ProfileFragment : BaseFragment<FragmentProfileBinding>() {

    private val viewModel by viewModel<AccountViewModel> {
        parametersOf(this)
    }
    private val baseInfoAdapter by lazy { BaseBindingAdapter() }
    private val questionAdapter by lazy { BaseBindingAdapter() }
    private val mediaAdapter by lazy { BaseBindingAdapter() }
    /**
     * Counts down one week in one-day ticks. Both callbacks do nothing, and onDestroy cancels the
     * timer.
     */
    private val countDownTimer by lazy {
        object : CountDownTimer(DateUtils.WEEK_IN_MILLIS, DateUtils.DAY_IN_MILLIS) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {}
        }
    }
    private val sessionManager by inject<AuthRepository>()

    var listener: ProfileCallback? = null

    override val screenType: TrackingName = TrackingName.VIEW_MY_PROFILE
    override val logTag: String = "ProfileFragment"

    private fun bindProfile(user: User) {
        // Without profile questions nothing is bound, not even the referral card or the progress
        // timer.
        val profileQuestion = user.profileQuestion ?: return

        binding.friendReferral.apply {
            tvFullName.text = user.referralCode
            // A missing referral count shows as 0.
            val referralCount = user.referral?.count ?: 0
            val referralMessage = getLocalizedString(R.string.verify_success_referral, referralCount)
            tvReferral.text = referralMessage
            // copy button
            copyCodeButton.clicks().subscribe {
                val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText(null, user.referralCode))
            }
            // invite button
            referralButton.clicks().subscribe {
                val shareIntent = Intent(Intent.ACTION_SEND)
                    .setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, user.referralCode)
                startActivity(Intent.createChooser(shareIntent, null))
            }
        }

        // Despite the names, totalTimer holds progress and remainingTime holds the target.
        val totalTimer = user.progress?.toFloat() ?: 0f
        val remainingTime = user.progressTarget?.toFloat() ?: 0f
        with (binding.timerView) {
            // Equal values hide the view, and that includes both missing, since both default to 0.
            // For progress 3 of target 10 the view shows "3/10" and the bar takes 30% of the
            // width.
            if (totalTimer != remainingTime) {
                root.visible()
                tvTimer.text = "${totalTimer.toInt()}/${remainingTime.toInt()}"
                (infoTimer.layoutParams as ConstraintLayout.LayoutParams).matchConstraintPercentWidth =
                    totalTimer / remainingTime
                // The layout params were changed in place, so a new layout pass is needed before
                // the new width shows.
                infoTimer.requestLayout()
            } else {
                root.gone()
            }
        }

        // Rows are shown in this fixed order. AdPlacement rows are editable through onClick, and
        // ContentItem rows are read-only.
        baseInfoAdapter.setItems(
            listOf(
                AdPlacement(
                    askResId = R.string.account_nicknames,
                    subtitle = "${user.firstName} ${user.lastName}",
                    onClick = { viewModel.editName() }
                ),
                ContentItem(
                    askResId = R.string.account_initial_date,
                    subtitle = "+${user.countryCode} ${user.phoneNumber}"
                ),
                AdPlacement(
                    askResId = R.string.account_email,
                    subtitle = user.email.toString(),
                    onClick = { viewModel.editEmail() }
                ),
                AdPlacement(
                    askResId = R.string.account_username_password,
                    subtitle = "********",
                    onClick = { viewModel.editPassword() }
                ),
                ContentItem(
                    askResId = R.string.account_gender,
                    subtitle = user.displayValue(profileQuestion.gender, currentLocale())
                ),
                ContentItem(
                    askResId = R.string.account_age_group,
                    subtitle = user.displayValue(profileQuestion.ageGroup, currentLocale())
                ),
                AdPlacement(
                    askResId = R.string.account_district,
                    subtitle = user.displayValue(profileQuestion.district, currentLocale()),
                    onClick = { viewModel.editAnswer(profileQuestion.district) }
                )
            )
        )
        // only answered questions are listed
        val questions = ArrayList<Item>()
        nullIfBlank(user.displayValue(profileQuestion.bub, currentLocale()))?.let {
            questions.add(AdPlacement(
                askResId = R.string.activity_bub,
                subtitle = it,
                onClick = { viewModel.editAnswer(profileQuestion.bub) }
            ))
        }
        nullIfBlank(user.displayValue(profileQuestion.favoriteFood, currentLocale()))?.let {
            questions.add(AdPlacement(
                askResId = R.string.favorite_food,
                subtitle = it,
                onClick = { viewModel.editAnswer(profileQuestion.favoriteFood) }
            ))
        }
        nullIfBlank(user.displayValue(profileQuestion.lunch, currentLocale()))?.let {
            questions.add(AdPlacement(
                askResId = R.string.profile_lunches,
                subtitle = it,
                onClick = { viewModel.editAnswer(profileQuestion.lunch) }
            ))
        }
        nullIfBlank(user.displayValue(profileQuestion.singSong, currentLocale()))?.let {
            questions.add(AdPlacement(
                askResId = R.string.profile_sing_song,
                subtitle = it,
                onClick = { viewModel.editAnswer(profileQuestion.singSong) }
            ))
        }
        nullIfBlank(user.displayValue(profileQuestion.emergency, currentLocale()))?.let {
            questions.add(AdPlacement(
                askResId = R.string.profile_emergency,
                subtitle = it,
                onClick = { viewModel.editAnswer(profileQuestion.emergency) }
            ))
        }
        // This is the only question shown read-only, with no edit action.
        nullIfBlank(user.displayValue(profileQuestion.schoolSpouse, currentLocale()))?.let {
            questions.add(ContentItem(
                askResId = R.string.profile_school_spouse,
                subtitle = it
            ))
        }
        questionAdapter.setItems(questions)
        binding.apply {
            // The whole questions section is hidden when no question has an answer.
            if (questionAdapter.items.size > 0) {
                questionLayout.visible()
            } else {
                questionLayout.gone()
            }
        }

        val familyProfile = user.familyProfile
        // A non-empty family profile offers the edit label, and a missing or empty one offers the
        // create label.
        val mediaTitle = if (familyProfile != null && familyProfile.length > 0) {
            getLocalizedString(R.string.family_profile_edit)
        } else {
            getLocalizedString(R.string.friend_referral_create)
        }
        mediaAdapter.setItems(
            listOf(
                AdPlacement(
                    askResId = R.string.activity_family,
                    subtitle = mediaTitle,
                    onClick = { viewModel.editFamilyProfile() }
                )
            )
        )
    }

    override fun onViewsReady() {
        val appBar = binding.pageLayout.appBar
        // The app bar may be null. Its navigation button finishes the whole activity instead of
        // going back in the nav graph.
        if (appBar != null) {
            appBar.navigationClicks().subscribe {
                requireActivity().finish()
            }
        }

        binding.baseInfoRecyclerView.setup(baseInfoAdapter, R.drawable.divider, true)
        binding.questionRecyclerView.setup(questionAdapter, R.drawable.divider, true)
        binding.mediaRecyclerView.setup(mediaAdapter, R.drawable.divider, true)

        binding.logoutButton.clicks().subscribe {
            viewModel.logout()
        }

        binding.friendReferral.referralInfoButton.clicks().subscribe {
            AlertDialog.Builder(requireContext())
                .setMessage(getLocalizedString(R.string.verify_success_suggest))
                .show()
        }

        binding.timerView.root.clicks().subscribe {
            viewModel.loadDetails()
        }

        // The cached session user is bound at once, so the screen is filled before the view
        // model's profile arrives.
        sessionManager.user?.let { bindProfile(it) }
        // Focus and scroll are reset so the screen always opens at the top.
        binding.pageLayout.binding.scrollView.requestFocus()
        binding.pageLayout.binding.scrollView.scrollTo(0, 0)
    }

    override fun onAfterViewsReady() {
        // results posted back under keys prefixed with the application id
        navigationResult(findNavController(), "${appModule().appConfig().applicationId}.wechat.install", this, false)
            .observe { viewModel.loadDetails() }
        navigationResult(findNavController(), "${appModule().appConfig().applicationId}.wechat", this, false)
            .observe { }
        navigationResult(findNavController(), "${appModule().appConfig().applicationId}.wechat.existed", this, false)
            .observe { }
        navigationResult(findNavController(), "${appModule().appConfig().applicationId}.facebook", this, false)
            .observe { }
        navigationResult(findNavController(), "${appModule().appConfig().applicationId}.facebook.existed", this, false)
            .observe { }
        navigationResult(findNavController(), "${appModule().appConfig().applicationId}.logout", this, false)
            .observe { viewModel.logout() }

        // A post to "com.weldavik.app.refresh.ProfileFragment" from anywhere in the app
        // reloads this profile.
        LiveEventBus.get<Any>("com.weldavik.app.refresh." + ProfileFragment::class.simpleName)
            .observe(viewLifecycleOwner) {
                viewModel.loadDetails()
            }

        // all event handlers
        viewModel.profile.observe(viewLifecycleOwner) { bindProfile(it) }
        // Logout is disabled while loading, so it can't be fired again during a request.
        viewModel.loading.observe(viewLifecycleOwner) { binding.logoutButton.isEnabled = !it }
        // Binding, password, name and family profile changes all reload details, so the rows
        // reflect the server's values.
        viewModel.wechatBound.observe(viewLifecycleOwner) { viewModel.loadDetails() }
        viewModel.facebookBound.observe(viewLifecycleOwner) { viewModel.loadDetails() }
        viewModel.passwordChanged.observe(viewLifecycleOwner) { viewModel.loadDetails() }
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
        }
        viewModel.familyProfileSelected.observe(viewLifecycleOwner) { viewModel.loadDetails() }
        viewModel.nameChanged.observe(viewLifecycleOwner) { viewModel.loadDetails() }
        viewModel.loggedOut.observe(viewLifecycleOwner) { viewModel.loadDetails() }
    }

    /**
     * The host must implement ProfileCallback, otherwise attaching throws. ProfileActivity meets
     * this.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            listener = context as ProfileCallback
        } catch (e: ClassCastException) {
            throw ClassCastException("must be implement fragment callback")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the timer together with the fragment, so no countdown outlives it.
        countDownTimer.cancel()
    }
}
