/*
 * Exercises InboxActivity under Robolectric with the StandInBackend rule, and most tests first
 * sign in a member through SignedInMember. The inbox is opened either from MainActivity's app bar
 * (inboxFromMainActivity) or directly with an intent whose extras mimic a push. Its InboxFragment,
 * pager and list fragments are reached through the NavHostFragment's child fragment manager.
 * Checks read both the screen (adapters, views, buttons) and the IInboxRepository instances bound
 * in Koin under "inbox.personal" and "inbox.promotional", which report what the backend holds.
 * waitFor is the shared polling helper, and the Thread.sleep calls space clicks past the app's
 * button throttle.
 */
package com.weldavik.app.view.inbox

import android.content.Intent
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.weldavik.app.R
import com.weldavik.app.repository.inbox.IInboxRepository
import org.koin.core.qualifier.named
import com.weldavik.app.view.inbox.base.BaseInboxListFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.weldavik.app.view.SignedInMember.signIn
import com.weldavik.app.view.SignedInMember.waitFor
import org.robolectric.Shadows.shadowOf
import org.junit.Rule
import com.weldavik.app.application.StandInBackend
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.weldavik.app.api.ApiInterface
import com.weldavik.app.model.rewards.RedeemParams
import com.weldavik.app.model.rewards.Reward
import com.weldavik.app.repository.app.IAppRepository
import com.weldavik.app.view.MainActivity
import com.weldavik.app.view.rewards.redemption.RedemptionDetailActivity
import com.weldavik.app.widget.base.AppBar
import com.tormera.api_utils.IApiClient
import stubs.backend.BackendServer
import com.emarsys.Emarsys
import com.emarsys.mobileengage.api.inbox.Message

/**
 * The inbox as a push opens it: InboxActivity started the way the notification service
 * starts it, with the member's personal messages on the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class InboxJobsTest {

    /**
     * A getter, so each access yields the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @get:Rule
    val backend = StandInBackend(inEnglish = false)

    /**
     * Takes the NavHostFragment's first child, which is the inbox screen as started. The cast
     * throws if that first child is anything else.
     */
    private fun InboxActivity.inbox(): InboxFragment =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.fragments.first() as InboxFragment

    /**
     * first() throws while the pager has not yet created the personal page, which is why several
     * tests wrap this call in runCatching inside waitFor.
     */
    private fun InboxFragment.personalList(): PersonalInboxListFragment =
        childFragmentManager.fragments.filterIsInstance<PersonalInboxListFragment>().first()

    /**
     * Reads the message of each item's first headline entry. A null message becomes an empty
     * string, and a null item fails the !!.
     */
    private fun BaseInboxListFragment.headlines(): List<String> =
        (0 until getAdapter().itemCount).map { getAdapter().getItem(it)!!.headline.first().message.orEmpty() }

    /**
     * Asks the personal repository rather than the list on screen. It returns true if any message
     * the repository returns is unread.
     */
    private fun unreadOnServer(): Boolean = runBlocking {
        GlobalContext.get().get<IInboxRepository>(named("inbox.personal")).getInboxMessages().data!!.any { !it.isRead }
    }

    /** MainActivity as the member starts it; its app bar's inbox button opens the inbox, on the personal tab. */
    private fun inboxFromMainActivity(): InboxActivity {
        // Clears the first-load preference before MainActivity starts, so this launch is not
        // treated as a first one.
        com.weldavik.app.application.AppPreferences.isAppFirstLoad = false
        val main = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        // Waits until the app bar's imageOne is visible, which also means the bar has been set up;
        // the first test reads this as the unread dot.
        waitFor { main.findViewById<AppBar>(R.id.app_bar)?.binding?.imageOne?.visibility == View.VISIBLE }
        val appBar = main.findViewById<AppBar>(R.id.app_bar)
        assertEquals(View.VISIBLE, appBar.binding.imageOne.visibility)
        appBar.binding.rightButton.performClick()
        var started: Intent? = null
        // generateSequence keeps taking started intents until one targets InboxActivity, dropping
        // any other MainActivity started. The assignment inside the condition carries the match
        // out.
        waitFor { started = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == InboxActivity::class.java.name }; started != null }
        val inbox = Robolectric.buildActivity(InboxActivity::class.java, started).setup().get()
        // Tab 1 is the personal tab; clicking its view moves the pager there.
        inbox.findViewById<TabLayout>(R.id.tab_bar).getTabAt(1)!!.view.performClick()
        return inbox
    }

    /**
     * Returns the first attached row that holds, at any depth, a TextView whose whole text equals
     * text. Rows not yet bound are not children, so it returns null until they appear.
     */
    private fun RecyclerView.row(text: String): View? = (0 until childCount).map { getChildAt(it) }.firstOrNull { row ->
        fun has(v: View): Boolean = (v is TextView && v.text.toString() == text) || (v is android.view.ViewGroup && (0 until v.childCount).any { has(v.getChildAt(it)) })
        has(row)
    }

    @Test
    fun theAppBarsDotTellsOfUnreadMessagesAndTheInboxListsThemUnderItsAppBar() {
        signIn()
        val inbox = inboxFromMainActivity()
        val list = inbox.inbox().personalList().binding.recycler
        waitFor { list.row("Welcome to the mall") != null }
        assertTrue(list.row("Double points this weekend")!!.isShown)
        // The app bar layout's bottom edge on screen: its top y plus its height.
        val appBar = IntArray(2).also { inbox.findViewById<View>(R.id.app_bar_layout).getLocationOnScreen(it) }[1] + inbox.findViewById<View>(R.id.app_bar_layout).height
        // The list's top must be at or below that edge, so no message row sits under the app bar.
        assertTrue(IntArray(2).also { list.getLocationOnScreen(it) }[1] >= appBar)
    }

    @Test
    fun aRewardExpiryMessagesRewardOpensItsRedemption() {
        signIn()
        // The member redeems a coupon; time passes until it expires within days, and the server sends its reminder.
        runBlocking {
            // Called straight on the API client's service, so no screen takes part in the
            // redemption.
            GlobalContext.get().get<IApiClient<ApiInterface>>().service.redeem(RedeemParams(1, 1))
            BackendServer.couponsExpireIn(3)
            // The reminder is triggered before the inbox opens, so the inbox's first load already
            // contains it.
            GlobalContext.get().get<IAppRepository>().triggerRewardsNotification()
        }
        val inbox = inboxFromMainActivity()
        val list = inbox.inbox().personalList().binding.recycler
        waitFor { list.row("Rewards expiring soon") != null }
        list.row("Rewards expiring soon")!!.performClick()
        val host = inbox.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        var rewards: RecyclerView? = null
        // Waits until the reward screen is on top and its list has exactly one row. The assignment
        // inside the condition hands that list out.
        waitFor { rewards = (host.childFragmentManager.fragments.lastOrNull() as? InboxRewardFragment)?.binding?.recycler?.takeIf { it.childCount == 1 }; rewards != null }
        rewards!!.getChildAt(0).performClick()
        // Read once without waiting, so the row click must start the activity synchronously.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(RedemptionDetailActivity::class.java.name, started.component!!.className)
        @Suppress("DEPRECATION")
        assertTrue(started.getParcelableExtra<Reward>("item")!!.giftId!!.startsWith("R"))
        val detail = Robolectric.buildActivity(RedemptionDetailActivity::class.java, started).setup().get()
        // The voucher's title appears once the detail screen has loaded, so it is awaited before
        // the assertion.
        waitFor { texts(detail.window.decorView).contains("\$30 coffee voucher") }
        assertTrue(texts(detail.window.decorView).contains("\$30 coffee voucher"))
    }

    /**
     * Keeps blank texts, so callers that need them gone filter them out, as the empty-inbox test
     * does.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aPushOpensThePersonalInboxWhereMessagesAreMarkedReadAndDeleted() {
        signIn()
        // The "action" extra set to "personal.message" is the only input telling the screen to
        // open on the personal tab.
        val intent = Intent(app, InboxActivity::class.java).putExtra("action", "personal.message")
        val activity = Robolectric.buildActivity(InboxActivity::class.java, intent).setup().get()
        val inbox = activity.inbox()
        // Pager item 1 is the personal tab. runCatching turns the not-yet-created fragment's
        // exception into false, and two items are the member's messages.
        waitFor { inbox.binding.pager.currentItem == 1 && runCatching { inbox.personalList().getAdapter().itemCount == 2 }.getOrDefault(false) }

        // The push opened the personal tab, which lists the member's messages from the backend.
        assertEquals(1, inbox.binding.pager.currentItem)
        val personal = inbox.personalList()
        // The adapter's order is asserted exactly, not just its contents.
        assertEquals(listOf("Double points this weekend", "Welcome to the mall"), personal.headlines())
        assertTrue(unreadOnServer())

        // Edit, select all, mark as read: the server now holds them read.
        inbox.binding.appBar.binding.rightButton.performClick()
        inbox.binding.sixthButton.performClick()
        // Select all must enable the mark-as-read button, or the next click would do nothing.
        assertTrue(inbox.binding.secondButton.isEnabled)
        // The list object from before marking is kept, so a reload is detected by identity (!==)
        // rather than by content.
        val shown = personal.getAdapter().getList()
        inbox.binding.secondButton.performClick()
        // The list reloads from the server once it is marked.
        waitFor { personal.getAdapter().getList() !== shown }
        assertFalse(unreadOnServer())
        assertTrue(personal.getAdapter().getList().all { it.isRead })

        // Select all again and delete: the list reloads without them.
        // The app's buttons take one tap per half second.
        Thread.sleep(600)
        // No rightButton click comes first: the test relies on edit mode still being on after
        // marking read.
        inbox.binding.sixthButton.performClick()
        inbox.binding.fifthButton.performClick()
        waitFor { personal.getAdapter().itemCount == 0 }
        assertEquals(0, personal.getAdapter().itemCount)
        assertEquals(View.VISIBLE, personal.binding.placeholder.visibility)
    }

    @Test
    fun withThePersonalTabEmptiedThePromotionsTabStillOffersSelectAll() {
        signIn()
        // Delivered straight into the push SDK's message inbox, so the promotions tab has an entry
        // to select.
        Emarsys.messageInbox.deliver(Message("p38", "Spring sale", "Up to 50% off", null, 1_700_000_000, null, null))
        val inbox = inboxFromMainActivity().inbox()
        waitFor { runCatching { inbox.personalList().getAdapter().itemCount == 2 }.getOrDefault(false) }
        // Edit, select all and delete empty the personal tab; Cancel leaves edit mode.
        inbox.binding.appBar.binding.rightButton.performClick()
        inbox.binding.sixthButton.performClick()
        inbox.binding.fifthButton.performClick()
        waitFor { inbox.personalList().getAdapter().itemCount == 0 }
        inbox.binding.firstButton.performClick()

        inbox.binding.tabBar.getTabAt(0)!!.view.performClick()
        // The pager's pages are children of InboxFragment's own fragment manager, which is where
        // the promotions list is looked up.
        val promotions = inbox.childFragmentManager.fragments.filterIsInstance<PromotionalInboxListFragment>().first()
        waitFor { inbox.binding.pager.currentItem == 0 && promotions.headlines().contains("Spring sale") }
        // The app's buttons take one tap per half second.
        Thread.sleep(600)
        // Re-enters edit mode, now on the promotions tab.
        inbox.binding.appBar.binding.rightButton.performClick()
        waitFor { inbox.binding.contentLayout.isShown }
        assertTrue(inbox.binding.sixthButton.isShown)
        // In edit mode with nothing selected, select all is shown and thirdButton is hidden. After
        // select all, thirdButton appears and fifthButton is enabled.
        assertFalse(inbox.binding.thirdButton.isShown)
        inbox.binding.sixthButton.performClick()
        assertTrue(promotions.getAdapter().getList().all { it.isSelected })
        assertTrue(inbox.binding.thirdButton.isShown && inbox.binding.fifthButton.isEnabled)
    }

    @Test
    fun aPromotionOpensItsDetailWhoseActionFollowsItsDeepLinkInTheApp() {
        signIn()
        val intent = Intent(app, InboxActivity::class.java).putExtra("action", "personal.message")
        val activity = Robolectric.buildActivity(InboxActivity::class.java, intent).setup().get()
        val inbox = activity.inbox()
        waitFor { runCatching { inbox.personalList().getAdapter().itemCount == 2 }.getOrDefault(false) }
        val personal = inbox.personalList()
        // Calls onItemClick directly with the first item, which by the order asserted elsewhere is
        // "Double points this weekend".
        personal.onItemClick(personal.getAdapter().getItem(0)!!)
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        waitFor { host.childFragmentManager.fragments.lastOrNull() is InboxDetailFragment }

        val detail = host.childFragmentManager.fragments.last() as InboxDetailFragment
        assertEquals("Double points this weekend", detail.binding.titleText.text.toString())
        // Opening it marked it read on the server.
        waitFor { runBlocking { GlobalContext.get().get<IInboxRepository>(named("inbox.personal")).getInboxMessages().data!!.first().isRead } }
        detail.binding.actionButton.performClick()
        // The action fires an ACTION_VIEW intent for the message's link, limited to the app's own
        // package so the app itself handles it.
        val next = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, next.action)
        assertEquals("app://gifts", next.dataString)
        assertEquals(app.packageName, next.`package`)

        // The app bar's arrow goes back to the inbox.
        assertEquals(View.VISIBLE, detail.binding.appBar.binding.leftButton.visibility)
        detail.binding.appBar.binding.leftButton.performClick()
        waitFor { host.childFragmentManager.fragments.lastOrNull() is InboxFragment }
    }

    @Test
    fun aRewardExpiryMessageShowsItsTitleAndAnotherMembersIsRefused() {
        signIn()
        val activity = Robolectric.buildActivity(InboxActivity::class.java,
            Intent(app, InboxActivity::class.java).putExtra("fromPush", false)).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The id of the member's own last message. Navigating with it opens the reward expiry
        // screen, titled with that message's headline.
        val id = runBlocking { GlobalContext.get().get<IInboxRepository>(named("inbox.personal")).getInboxMessages().data!!.last().id }
        host.navController.navigate(InboxFragmentDirections.actionToRewardExpiry(id.toInt()))
        waitFor { (host.childFragmentManager.fragments.lastOrNull() as? InboxRewardFragment)?.binding?.appBar?.title == "Welcome to the mall" }
        assertEquals("Welcome to the mall", (host.childFragmentManager.fragments.last() as InboxRewardFragment).binding.appBar.title)

        // Pops the reward screen first, so the second navigation starts from the inbox again.
        host.navController.popBackStack()
        host.navController.navigate(InboxFragmentDirections.actionToRewardExpiry(999))
        // An id outside the member's messages gives the activity view model's genericErrorTrigger
        // a value instead of showing a screen.
        waitFor { activity.viewModel.genericErrorTrigger.value != null }
        assertTrue(activity.viewModel.genericErrorTrigger.value != null)
    }

    @Test
    fun aGuestSeesOnlyThePromotionalInbox() {
        val activity = Robolectric.buildActivity(InboxActivity::class.java,
            Intent(app, InboxActivity::class.java).putExtra("fromPush", false)).setup().get()
        val inbox = activity.inbox()
        // waitFor { false } always uses up the full ten seconds of looper time, letting pending
        // loads finish before the pages are counted.
        waitFor { false }
        // No signIn is made, and a guest's pager holds a single page with the tab bar gone.
        assertEquals(1, inbox.binding.pager.adapter!!.itemCount)
        assertEquals(View.GONE, inbox.binding.tabBar.visibility)
    }

    @Test
    fun anEmptyInboxSaysSoWithNoEmptyButton() {
        // The push SDK's inbox keeps what earlier tests delivered: the guest's promotions are cleared first.
        val promotions = GlobalContext.get().get<IInboxRepository>(named("inbox.promotional"))
        // Deletes every promotional message by id through the repository before the activity
        // starts.
        runBlocking { promotions.deleteMessages(promotions.getInboxMessages().data!!.map { it.id }) }
        val activity = Robolectric.buildActivity(InboxActivity::class.java,
            Intent(app, InboxActivity::class.java).putExtra("fromPush", false)).setup().get()
        val list = activity.inbox().childFragmentManager.fragments.filterIsInstance<BaseInboxListFragment>().first()
        waitFor { list.binding.placeholder.isShown }
        // Only the placeholder's non-blank texts are compared, and exactly one line must remain.
        assertEquals(listOf("No messages"), texts(list.binding.placeholder).filter { it.isNotBlank() })
        // Neither of the placeholder's buttons may be visible.
        assertFalse(list.binding.placeholder.binding.actionButton.isShown || list.binding.placeholder.binding.secondaryButton.isShown)
    }
}
