/*
 * Opens the badges screens the way links do. follow() builds MainActivity with an ACTION_VIEW
 * intent and returns the intent of the activity it starts; badgesFrom and detailFrom build that
 * activity and return its navigation host's screen. Badge progress is set through the API client
 * before any screen opens, so lists and banners load it on their first fetch. page() finds a pager
 * tab's fragment by the "f" plus item id tag that ViewPager2's FragmentStateAdapter gives it. That
 * tag exists only after the tab is created, so callers wrap page() in runCatching while they wait.
 */
package com.weldavik.app.view.badges

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import com.tormera.api_utils.IApiClient
import com.weldavik.app.R
import com.weldavik.app.api.ApiInterface
import com.weldavik.app.view.MainActivity
import com.weldavik.app.view.SignedInMember
import com.weldavik.app.view.rewards.redemption.RedemptionDetailActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.junit.Rule
import com.weldavik.app.application.StandInBackend
import com.weldavik.app.application.MainLooper.waitFor
import com.weldavik.app.application.MainLooper.nextStarted

/** Badges: the list by MainActivity's missions links, sorted, its completed tab, a guest's login prompt, a badge's detail, activity log, reward and gift. */
@RunWith(RobolectricTestRunner::class)
class BadgesJobsTest {
    private val app = RuntimeEnvironment.getApplication()

    @get:Rule
    val backend = StandInBackend(firstLoad = false)

    /** The intent of the screen that MainActivity opens for the link. */
    private fun follow(link: String): Intent {
        // The link is limited to this package so MainActivity handles it; the built activity
        // itself is not kept.
        Robolectric.buildActivity(MainActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.packageName)).setup()
        // MainActivity routes the link by starting another activity, and only that activity's
        // queued intent is returned.
        return nextStarted()
    }

    private fun badgesFrom(link: String): BadgesFragment {
        val next = follow(link)
        // Checks the route before building, so a wrong route fails here with a class-name mismatch
        // rather than later with a cast error.
        assertEquals(BadgesActivity::class.java.name, next.component!!.className)
        val activity = Robolectric.buildActivity(BadgesActivity::class.java, next).setup().get()
        return (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as BadgesFragment
    }

    /**
     * first() throws until the pager has created that page, which is why callers wait inside
     * runCatching.
     */
    private fun BadgesFragment.page(index: Int) = childFragmentManager.fragments
        .first { it.tag == "f" + binding.viewPager.adapter!!.getItemId(index) }

    @Test
    fun aMembersBadgesSortByProgressAndTheCompletedTabListsTheDoneOnes() {
        SignedInMember.signIn()
        val api = GlobalContext.get().get<IApiClient<ApiInterface>>().service
        runBlocking {
            // Progress is added for badges 3 and 2 before the list loads; the default order stays
            // by id, and the sort below orders by this progress.
            api.addBadgeProgress(3, 1)
            api.addBadgeProgress(2, 1)
        }
        val badges = badgesFrom("http://127.0.0.1/missions-list")
        waitFor { runCatching { (badges.page(0) as AllBadgesListFragment).adapter.list.size == 3 }.getOrDefault(false) }
        val all = badges.page(0) as AllBadgesListFragment
        assertEquals(listOf(1, 2, 3), all.adapter.list.map { it.id })

        // The sort button offers the member's sorts; progress high to low puts the completed badge first.
        all.binding.retryButton.performClick()
        // The sort button opens an AlertDialog, which Robolectric's ShadowDialog records as the
        // latest dialog.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Progress: high to low", dialog.listView.adapter.getItem(1).toString())
        // Selects the item at position 1, the "high to low" sort, as a tap on that row would.
        dialog.listView.performItemClick(null, 1, 1)
        waitFor { all.adapter.list.map { it.id } == listOf(3, 2, 1) }

        // Switching to the second tab is what creates page 1, so page(1) is only looked up after
        // this.
        badges.binding.viewPager.currentItem = 1
        waitFor { runCatching { (badges.page(1) as MyBadgesListFragment).adapter.list.isNotEmpty() }.getOrDefault(false) }
        // Of the badges with progress, only badge 3 is listed as completed.
        assertEquals(listOf(3), (badges.page(1) as MyBadgesListFragment).adapter.list.map { it.id })
    }

    @Test
    fun aGuestSeesAllBadgesAndIsAskedToSignInForTheCompletedOnes() {
        val badges = badgesFrom("http://127.0.0.1/missions-list")
        waitFor { runCatching { (badges.page(0) as AllBadgesListFragment).adapter.list.size == 3 }.getOrDefault(false) }
        // A guest's all-badges page hides the sort button.
        assertEquals(false, (badges.page(0) as AllBadgesListFragment).binding.retryButton.isShown)
        badges.binding.tabBar.getTabAt(1)!!.view.performClick()
        waitFor { runCatching { badges.page(1) is BadgesRequestLoginFragment }.getOrDefault(false) }
        (badges.page(1) as BadgesRequestLoginFragment).binding.loginButton.performClick()
        // The login button queues RegisterActivity; its intent is checked by class name and then
        // used to build that activity.
        val login = nextStarted()
        assertEquals("com.weldavik.app.view.register.RegisterActivity", login.component!!.className)
        // Logged in there: the completed tab lists the member's completed badges instead of the prompt.
        SignedInMember.logInOn(Robolectric.buildActivity(com.weldavik.app.view.register.RegisterActivity::class.java, login).setup().get())
        // Logging in on the other activity swaps the prompt for the completed list without
        // rebuilding BadgesActivity.
        waitFor { runCatching { badges.page(1) is MyBadgesListFragment }.getOrDefault(false) }
        // Back on All, the member's Sort button shows.
        badges.binding.tabBar.getTabAt(0)!!.view.performClick()
        // The sort button appears once the member is signed in.
        waitFor { (badges.page(0) as AllBadgesListFragment).binding.retryButton.isShown }
    }

    private fun detailFrom(link: String): Pair<BadgeDetailActivity, NavHostFragment> {
        val next = follow(link)
        assertEquals(BadgeDetailActivity::class.java.name, next.component!!.className)
        val activity = Robolectric.buildActivity(BadgeDetailActivity::class.java, next).setup().get()
        return activity to activity.supportFragmentManager.findFragmentById(R.id.nav_host_badges) as NavHostFragment
    }

    @Test
    fun aBadgesLinkShowsItsProgressItsActivityLogAndTheRewardItGives() {
        SignedInMember.signIn()
        // One step of progress is added before the detail loads, so the banner opens in its
        // in-progress state.
        runBlocking { GlobalContext.get().get<IApiClient<ApiInterface>>().service.addBadgeProgress(2, 1, "R-1") }
        val (activity, host) = detailFrom("http://127.0.0.1/missions/2")
        val detail = host.childFragmentManager.primaryNavigationFragment as BadgeDetailFragment
        // The badge arrives asynchronously in the activity's view model; the binding is read only
        // after it is set.
        waitFor { activity.badgeViewModel.badge.value != null }
        assertEquals("Explorer", detail.binding.titleText.text.toString())
        val progress = detail.binding.bannerBinding.progressBinding
        assertEquals(android.view.View.VISIBLE, progress.root.visibility)

        // The badge's reward (a gift badge in progress): the reward's own page.
        progress.actionButton.performClick()
        val reward = nextStarted()
        assertEquals("com.weldavik.app.view.rewards.reward.RewardDetailActivity", reward.component!!.className)
        // The reward travels as a Parcelable extra named "item"; IntentCompat reads it in the same
        // way on every API level.
        assertEquals(1, androidx.core.content.IntentCompat.getParcelableExtra(reward, "item", com.weldavik.app.model.rewards.Reward::class.java)!!.id)

        // The app bar's activities action: the badge's log, one entry per progress.
        detail.binding.appBar.binding.rightButton.performClick()
        waitFor { host.childFragmentManager.primaryNavigationFragment is BadgeActivitiesFragment }
        val log = host.childFragmentManager.primaryNavigationFragment as BadgeActivitiesFragment
        // The single progress added above gives one log entry, and the title counts it.
        waitFor { log.binding.recyclerView.adapter!!.itemCount == 1 }
        assertEquals("Activity (1)", log.binding.appBar.title)

        // Back on the detail, its terms row: the badge's info page.
        host.navController.popBackStack()
        // popBackStack navigates asynchronously, so the detail screen is waited for before its
        // list is read.
        waitFor { host.childFragmentManager.primaryNavigationFragment is BadgeDetailFragment }
        val rows = (host.childFragmentManager.primaryNavigationFragment as BadgeDetailFragment).binding.recyclerView
        waitFor {
            // The tap repeats on every pass until the terms row is bound and navigation has
            // reached the info screen.
            rows.findViewHolderForAdapterPosition(0)?.itemView?.performClick()
            host.childFragmentManager.primaryNavigationFragment is BadgeInfoFragment
        }
        val info = host.childFragmentManager.primaryNavigationFragment as BadgeInfoFragment
        // The fragment is current before its view exists; the binding is read only after the view
        // is created.
        waitFor { info.view != null }
        assertEquals("Terms and conditions", info.binding.appBar.title)
        assertEquals("One completion per member.", (info.binding.contentLayout.getChildAt(0) as android.widget.TextView).text.toString())
    }

    @Test
    fun aCompletedGiftBadgeOpensItsGift() {
        SignedInMember.signIn()
        // This progress is enough for the detail to show the rewarded banner in place of the
        // progress one, as the assertions below require.
        runBlocking { GlobalContext.get().get<IApiClient<ApiInterface>>().service.addBadgeProgress(2, 3, "R-2") }
        val (activity, host) = detailFrom("http://127.0.0.1/missions/2")
        val detail = host.childFragmentManager.primaryNavigationFragment as BadgeDetailFragment
        waitFor { activity.badgeViewModel.badge.value != null }
        val rewarded = detail.binding.bannerBinding.rewardedBinding
        assertEquals(android.view.View.VISIBLE, rewarded.root.visibility)
        assertEquals(android.view.View.GONE, detail.binding.bannerBinding.progressBinding.root.visibility)
        // No redeem dates: no redeem period.
        assertEquals(android.view.View.GONE, detail.binding.footerText.visibility)

        // Its claim button: the gift that completing it gave, among the member's redemptions.
        rewarded.claimButton.performClick()
        // The claim button queues RedemptionDetailActivity, which is built from that intent.
        val next = nextStarted()
        assertEquals(RedemptionDetailActivity::class.java.name, next.component!!.className)
        val gift = Robolectric.buildActivity(RedemptionDetailActivity::class.java, next).setup().get()
        // Waits until the gift screen's loaded redemption text includes the voucher, since its
        // details arrive asynchronously.
        waitFor { "\$30 coffee voucher" in com.weldavik.app.rewards.shownTexts(gift) }
    }
}
