/*
 * Drives the home screen from HomeViewModel's LiveData and the activity's shared view model:
 * onViewsReady wires the pager, tabs and tap handlers, onAfterViewsReady subscribes the observers
 * that rebuild views as data arrives, and loadData asks for the home data. Each section becomes
 * one HomeSectionFragment page in the TabPagerAdapter. Events become a chain of text rows in a
 * ConstraintLayout, and point expiries become line, date and amount rows in the folding block.
 * Pop-ups show one at a time, tracked through each PopUpItem's status, and the pop-up list is
 * reposted to pick the next one. Taps on sections, events and ads are routed through MainActivity
 * or navigation directions.
 */
package com.weldavik.app.view.home

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.children
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import android.os.Bundle
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tormera.ui_utils.widget.DSTextView
import com.weldavik.app.NavigationGraphMainDirections
import com.weldavik.app.R
import com.weldavik.app.databinding.FragmentHomeBinding
import com.weldavik.app.databinding.ViewHomePostLoginBinding
import com.weldavik.app.dialog.PopupAdsDialog
import app.dialog.findActivityNavController
import app.dialog.navigateToInitialLink
import com.weldavik.app.extension.formatToDate
import com.weldavik.app.extension.localize
import com.weldavik.app.extension.numberFormat
import com.weldavik.app.model.enums.HomeEventType
import com.weldavik.app.model.enums.HappeningType
import com.weldavik.app.model.enums.general.LPDeepLink
import com.weldavik.app.model.happenings.Happenings
import com.weldavik.app.adapter.HomeSectionAdapter
import com.weldavik.app.model.enums.PortalRoute
import com.weldavik.app.model.general.UserPoint
import com.weldavik.app.model.home.HomeEvent
import com.weldavik.app.model.view.PopUpItem
import com.weldavik.app.model.view.PopUpStatus
import com.weldavik.app.view.MainActivity
import com.weldavik.app.view.home.viewModel.HomeViewModel
import app.screen.TrackingName
import app.view.base.BaseFragment
import com.tormera.ui_utils.extension.dimen
import com.tormera.ui_utils.extension.dp
import com.tormera.ui_utils.extension.hide
import com.tormera.ui_utils.extension.show
import com.weldavik.app.widget.base.observable.RxViews
import org.koin.androidx.viewmodel.ext.android.viewModel
import pager.TabPagerAdapter

/**
 * Home screen: points and their expiry dates for a member, register and log-in buttons for a
 * guest, the announcements, sections and events of GET me/home (HomeViewModel).
 */
internal open class HomeFragment : BaseFragment<FragmentHomeBinding>() {
  final override val screen: TrackingName = TrackingName.VIEW_HOME
  final override val fragmentTag: String = "HomeFragment"

  /**
   * Must be set in onViewsReady before the homeSections observer calls replaceAll on it, or the
   * lateinit access throws.
   */
  private lateinit var listAdapter: TabPagerAdapter

  private val homeViewModel: HomeViewModel by viewModel()

  /** The expiry block (its header, arrow and folding rows) that the binding does not keep. */
  private val ViewHomePostLoginBinding.expiryDatesView: View get() = root.findViewById(R.id.expiryDatesView)

  override fun onViewsReady() {
    listAdapter = TabPagerAdapter(this)
    binding.pager.adapter = listAdapter
    // Each tab names its page's section.
    TabLayoutMediator(binding.tabBar, binding.pager) { tab, position ->
      tab.text = homeViewModel.homeSections.value?.getOrNull(position)?.name.localize()
    }.attach()

    // A tap on the member's expiry block folds its rows out or back, and turns the arrow.
    RxViews.clicks(binding.postLoginSection.expiryDatesView).subscribe(
      {
        // Toggle comes first, so the isExpanded read on the next line already gives the new state.
        binding.postLoginSection.expandableLayout.toggle()
        // Open rows turn the arrow to 180 degrees, and closed rows turn it to 360, a full turn
        // that looks like the starting position.
        binding.postLoginSection.root.findViewById<View>(R.id.expandArrow).animate().rotation(if (binding.postLoginSection.expandableLayout.isExpanded) 180f else 360f)
      }
    )

    // The member's buttons: refresh the points, the points history, the member QR code.
    RxViews.clicks(binding.postLoginSection.arrowImage).subscribe { viewModel.getUser() }

    RxViews.clicks(binding.postLoginSection.firstButton).subscribe { navigate(HomeFragmentDirections.actionHomeToPoints()) }

    RxViews.clicks(binding.postLoginSection.secondButton).subscribe { (requireActivity() as MainActivity).showQrCodeDialog(false) {} }

    // Only the first announcement can be opened here; with an empty or unset list the tap does
    // nothing.
    RxViews.clicks(binding.announcement.actionButton).subscribe {
      // This is the same first announcement whose headline the announcements observer puts on this
      // button.
      homeViewModel.announcements.value?.firstOrNull()?.let { navigate(HomeFragmentDirections.actionToAnnouncementDetail(it)) }
    }

    RxViews.clicks(binding.preLoginSection.registerButton).subscribe {
      // Register and log-in share one destination and differ only in the PortalRoute they pass.
      navigate(NavigationGraphMainDirections.ActionToRegister(PortalRoute.REGISTER))
    }

    RxViews.clicks(binding.preLoginSection.loginButton).subscribe {
      navigate(NavigationGraphMainDirections.ActionToRegister(PortalRoute.LOGIN))
    }
  }

  final override fun onVisible() {}


  public override fun onAfterViewsReady() {
    // The key is built from the runtime class name, so a subclass listens on its own key. A true
    // value refreshes the user, a false value reloads the home info, and any other value is
    // ignored by this observer.
    LiveEventBus.get<Any>(
      "com.weldavik.app.refresh." +
        this::class.simpleName
    ).observe(viewLifecycleOwner) { if (it == true) viewModel.getUser() else if (it == false) homeViewModel.getHomeInfo() }

    // A second observer on the same key reacts only to the string "parking" and reloads the car
    // status.
    LiveEventBus.get<Any>(
      "com.weldavik.app.refresh." +
        this@HomeFragment::class.simpleName
    ).observe(viewLifecycleOwner) { if (it == "parking") homeViewModel.getCarStatus() }

    // For each login state exactly one of the guest and member blocks is visible.
    parentActivity.viewModel.isUserLoggedIn.observe(viewLifecycleOwner) { loggedIn ->
      if (loggedIn) binding.preLoginSection.root.hide() else binding.preLoginSection.root.show()
      if (loggedIn) binding.postLoginSection.root.show() else binding.postLoginSection.root.hide()
    }
    // A null number (the member logged out) leaves the text unchanged.
    homeViewModel.userPoint.observe(viewLifecycleOwner) { point: Int? ->
      point?.let { binding.postLoginSection.nameText.text = formatString(R.string.redeem_dialog_points_tag, it.numberFormat()) }
    }
    // While the member's points are refreshed, the progress shows in the refresh button's place.
    viewModel.isUserRefreshing.observe(viewLifecycleOwner) { event ->
      event.getContentIfNotHandled()?.let { loading ->
        binding.postLoginSection.arrowImage.visibility = if (loading) View.INVISIBLE else View.VISIBLE
        binding.postLoginSection.progressBar.visibility = if (loading) View.VISIBLE else View.INVISIBLE
      }
    }
    // An empty list hides the expiry block, and a non-empty one rebuilds its rows.
    homeViewModel.userPointExpiry.observe(viewLifecycleOwner) { it.showExpiryDates() }
    homeViewModel.announcements.observe(viewLifecycleOwner) { list ->
      if (list.isNotEmpty()) binding.announcement.root.show() else binding.announcement.root.hide()
      // The button text uses the same first announcement that its tap opens.
      binding.announcement.actionButton.text = list.firstOrNull()?.headline.localize()
    }
    // One page per section, listing its items; a tap on an item opens it.
    homeViewModel.homeSections.observe(viewLifecycleOwner) { sections ->
      listAdapter.replaceAll(sections.map { section ->
        HomeSectionFragment().apply {
          // HomeSectionFragment.loadData reads these two arguments back: the key becomes its
          // HappeningType and the list becomes its items.
          arguments = Bundle().apply {
            putString("type", section.key)
            // putParcelableArrayList needs an ArrayList, and a null happenings list gives an empty
            // page.
            putParcelableArrayList("list", ArrayList(section.happenings.orEmpty()))
          }
          // The callback is set on the page instance itself rather than in its arguments.
          sectionAdapter = object : HomeSectionAdapter.AdapterCallback {
            // The section's key is passed as the section type, so every item of a MEMBER_EXCLUSIVE
            // page opens as a reward, whatever its promotionType.
            override fun onItemClick(item: Happenings) = item.open(HappeningType.fromValue(section.key))
          }
        }
      })
      // This runs after every replacement, so the tab views for new pages also get the margin.
      applyChildMargins()
    }
    // One row per event, each below the one before.
    homeViewModel.homeEvents.observe(viewLifecycleOwner) { events ->
      binding.container.removeAllViews()
      // The fold carries the id of the row above, starting from PARENT_ID. The first row is pinned
      // to the container's top and each later row to the bottom of the one before. For example,
      // events A, B and C give A at the top, B under A and C under B.
      events.fold(ConstraintLayout.LayoutParams.PARENT_ID) { above, event ->
        DSTextView(requireContext()).apply {
          // The next row's topToBottom refers to this fresh id.
          id = View.generateViewId()
          text = event.headline.localize()
          setPadding(0, 8.dp, 0, 8.dp)
          layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
            if (above == ConstraintLayout.LayoutParams.PARENT_ID) topToTop = above else topToBottom = above
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
          }
          // Each row's tap opens its own event through HomeEvent.open.
          RxViews.clicks(this).subscribe { event.open() }
          binding.container.addView(this)
        }.id
      }
    }
    // Each failure is handled once, because getContentIfNotHandled yields it only on the first
    // read.
    homeViewModel.getHomeInfoFail.observe(viewLifecycleOwner) { it.getContentIfNotHandled()?.let { error -> canAccess(this, error) } }
    homeViewModel.popUps.observe(viewLifecycleOwner) { it.showNextPopUp() }
    // The tutorial opens at most once per trigger event.
    homeViewModel.appTutorialTrigger.observe(viewLifecycleOwner) { it.getContentIfNotHandled()?.let { navigate(NavigationGraphMainDirections.actionToAppTutorial()) } }
  }


  /**
   * An event's tap: a deep link goes through MainActivity, an in-app web page opens in the web view
   * dialog, a full web page opens the home event screen, the profile event the unanswered
   * questions; other types do nothing here.
   */
  private fun HomeEvent.open() {
    when (type) {
      // The link is localized before it is handed to the deep-link handler.
      HomeEventType.DEEPLINK -> (requireActivity() as MainActivity).handleDeepLink(link.localize())
      HomeEventType.WEB_IN_APP -> (requireActivity() as MainActivity).findActivityNavController(R.id.nav_host_fragment).navigateToInitialLink(link.localize())
      HomeEventType.WEB_FULL_PAGE -> navigate(NavigationGraphMainDirections.ActionToHomeEvent(id))
      HomeEventType.PROFILE -> navigate(NavigationGraphMainDirections.ActionToUnansweredQuestions(true))
      else -> Unit
    }
  }

  /**
   * A section item's tap, through MainActivity's routes: a member-exclusive item opens its reward, a
   * tenant or dining promotion its store, any other item its happening.
   */
  private fun Happenings.open(section: HappeningType) = (requireActivity() as MainActivity).appBarRightConsumer(when {
    // The section check runs first, so it wins over the item's own promotionType.
    section == HappeningType.MEMBER_EXCLUSIVE -> LPDeepLink.REWARD
    promotionType == HappeningType.TENANT_NEWS -> LPDeepLink.PROMOTION_TENANT_STORE
    promotionType == HappeningType.DINING_PROMOTIONS -> LPDeepLink.PROMOTION_DINING_STORE
    else -> LPDeepLink.HAPPENINGS
  }, id.toString())

  /**
   * One pop-up at a time: none while one is DISPLAYING; else the first not yet DISPLAYED is marked
   * DISPLAYING and shown (the member QR code, or an ad whose image opens its link), and is marked
   * DISPLAYED when closed, which lets the next one show.
   */
  private fun List<PopUpItem>.showNextPopUp() {
    if (any { it.status == PopUpStatus.DISPLAYING }) return
    // Items keep their list order, so the earliest item not yet DISPLAYED is shown next.
    val next = firstOrNull { it.status != PopUpStatus.DISPLAYED } ?: return
    next.status = PopUpStatus.DISPLAYING
    val host = requireActivity() as MainActivity
    // Reassigning popUps to its own value fires this observer again, which then picks the
    // following item.
    val onClosed = {
      next.status = PopUpStatus.DISPLAYED
      homeViewModel.popUps.value = homeViewModel.popUps.value
    }
    when (next) {
      is PopUpItem.MemberQrCode -> host.showQrCodeDialog(true, onClosed)
      is PopUpItem.Advertisement -> with(host.dialogManager()) {
        // The ad's id makes each ad dialog's tag distinct, and the close handler dismisses the
        // dialog by the same tag.
        val tag = "${PopupAdsDialog::class.java.simpleName}.${next.id}"
        host.supportFragmentManager.displayDialog(PopupAdsDialog(next.ads, { ad ->
          // A link the app does not handle itself opens in the in-app web view.
          if (!host.handleDeepLink(ad.link.localize())) host.findActivityNavController(R.id.nav_host_fragment).navigateToInitialLink(ad.link.localize())
        }) {
          // The dialog is dismissed before onClosed, so the next pop-up is shown only after this
          // one has gone.
          host.supportFragmentManager.dismissDialog(tag)
          onClosed()
        }, tag)
      }
    }
  }

  /**
   * Asks GET me/home (and the parked cars) through the home view model.
   */
  override fun loadData() {
    homeViewModel.getHomeInfo()
  }

  /**
   * Rebuilds the folding rows. Each expiry gets a 30dp by 1dp white line centred in the layout,
   * with its date to the line's left and its amount to the line's right, both centred on the line
   * vertically. The first line sits a margin below the layout's top, and each later line sits
   * below the one before. A NullPointerException anywhere stops the loop and leaves the rows built
   * so far.
   */
  fun List<UserPoint>.showExpiryDates() {
    try {
      val contentLayout = binding.postLoginSection.expiryDatesView
      if (isNotEmpty()) {
        contentLayout.show()
        val constraintLayout = contentLayout.findViewById<ConstraintLayout>(R.id.collapseHeaderContentLayout)
        // Clearing first keeps repeated emissions from stacking new rows on the old ones.
        constraintLayout.removeAllViews()
        for ((index, expiry) in withIndex()) {
          val line = View(context).apply {
            id = View.generateViewId()
            layoutParams =
              RelativeLayout.LayoutParams(30.dp, 1.dp)
            setBackgroundColor(Color.WHITE)
          }
          constraintLayout.addView(line)


          val date = DSTextView(requireContext()).apply {
            id = View.generateViewId()
            text = expiry.expiryDate.formatToDate(requireContext(), false)
            setTextAppearance(android.R.style.TextAppearance_Material_Body2)
            setTextColor(Color.WHITE)
          }
          constraintLayout.addView(date)

          val point = DSTextView(requireContext()).apply {
            id = View.generateViewId()
            text = formatString(R.string.redeem_dialog_price_tag, expiry.point.numberFormat())
            setTextAppearance(android.R.style.TextAppearance_Material_Body2)
            setTextColor(Color.WHITE)
          }
          constraintLayout.addView(point)
          // The set is cloned after all three of the row's views are added, so it covers every
          // child added so far.
          val constraints = ConstraintSet()
          constraints.clone(constraintLayout)

          if (index == 0) {
            constraints.connect(
              line.id,
              ConstraintSet.TOP,
              constraintLayout.id,
              ConstraintSet.TOP,
              requireContext().dimen(R.dimen.home_expiry_first_line_margin).toInt()
            )
          } else {
            // the separator lines are the only children that are not text views
            val previousLine = constraintLayout.children
              .filter { it !is TextView }.toList()[index - 1]
            // Children are added as line, date, point for each row, so element index-1 of the
            // non-text children is the previous row's line. For index 2 the filtered list is
            // [line0, line1, line2], and line1 is picked.
            constraints.connect(
              line.id,
              ConstraintSet.TOP,
              previousLine.id,
              ConstraintSet.BOTTOM,
              requireContext().dimen(R.dimen.home_expiry_line_spacing).toInt()
            )
          }
          // Tying both the start and the end to the parent centres the fixed-width line
          // horizontally.
          constraints.connect(
            line.id,
            ConstraintSet.START,
            constraintLayout.id,
            ConstraintSet.START
          )
          constraints.connect(
            line.id,
            ConstraintSet.END,
            constraintLayout.id,
            ConstraintSet.END
          )
          // Tying the top and bottom to the line's top and bottom centres the date vertically on
          // the line.
          constraints.connect(
            date.id,
            ConstraintSet.TOP,
            line.id,
            ConstraintSet.TOP
          )
          constraints.connect(
            date.id,
            ConstraintSet.BOTTOM,
            line.id,
            ConstraintSet.BOTTOM
          )
          // The date ends a gap before the line starts, so it sits to the line's left.
          constraints.connect(
            date.id,
            ConstraintSet.END,
            line.id,
            ConstraintSet.START,
            requireContext().dimen(R.dimen.home_expiry_text_gap).toInt()
          )

          constraints.connect(
            point.id,
            ConstraintSet.TOP,
            line.id,
            ConstraintSet.TOP
          )
          constraints.connect(
            point.id,
            ConstraintSet.BOTTOM,
            line.id,
            ConstraintSet.BOTTOM
          )
          // The amount starts a gap after the line ends, so it sits to the line's right.
          constraints.connect(
            point.id,
            ConstraintSet.START,
            line.id,
            ConstraintSet.END,
            requireContext().dimen(R.dimen.home_expiry_text_gap).toInt()
          )
          // The set is applied inside the loop so that the next row's clone sees this row's
          // constraints.
          constraints.applyTo(constraintLayout)
          constraintLayout.setConstraintSet(null)
          constraintLayout.requestLayout()
        }
      } else contentLayout.hide()
    } catch (e: NullPointerException) {
    }
  }

  /**
   * Gives each tab view in the TabLayout's first child a right margin of home_tab_margin. If that
   * child is not a ViewGroup nothing changes, and views without margin params are skipped.
   */
  fun applyChildMargins() {
    val viewGroup = binding.tabBar.getChildAt(0) as? ViewGroup
    viewGroup?.children?.forEach { view ->
      val params = view.layoutParams as? ViewGroup.MarginLayoutParams
      params?.apply {
        setMargins(0, 0, requireContext().dimen(R.dimen.home_tab_margin).toInt(), 0)
        view.requestLayout()
      }
    }

  }


}
