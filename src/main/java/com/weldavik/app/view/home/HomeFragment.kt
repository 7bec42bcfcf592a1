package com.weldavik.app.view.home

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import com.tormera.ui_utils.widget.DSTextView
import com.weldavik.app.R
import com.weldavik.app.databinding.FragmentHomeBinding
import com.weldavik.app.view.MainActivity
import app.feature.receipts.FavoriteAction
import actions.ViewAnnouncementAction
import app.ui.adapters.CarAdapter2
import app.ui.adapters.HomeItemAdapter
import app.screen.TrackingName
import app.view.base.BaseFragment
import checkout.CheckoutViewModel
import content.ContentBundle
import extensions.dimen
import com.tormera.ui_utils.extension.dp
import com.tormera.ui_utils.extension.hide
import extensions.isNotEmpty
import extensions.setColorResource
import extensions.setupRecyclerView
import com.tormera.ui_utils.extension.show
import app.badges.ui.ViewModelLazyFactory
import tasks.Checks
import app.home.announcement.CarSelectionReference
import app.home.announcement.FragmentContextProvider
import app.home.announcement.HomeAppBarOffsetListener
import app.home.announcement.HomeAuthConsumer
import homeui.HomeFragmentCallback
import app.home.announcement.HomeFragmentHandler
import app.home.announcement.HomeFragmentObserver
import app.home.announcement.HomeNavigationConsumer
import app.home.announcement.HomePresenterProvider
import app.home.announcement.HomeSectionConsumer
import app.home.announcement.IgnoreErrorConsumer
import app.enums.LinkType
import app.di2.LocaleManager
import localization.localize
import observers.ObserverAdapter
import pager.HomePagerAdapter
import appconfig.model.UserPoint
import reactive.LiveEventBus
import com.weldavik.app.widget.base.observable.RxViews
import observers.ErrorHandlingConsumer
import util.findActivityNavController
import util.formatDateByPreference
import util.formatInteger
import util.navigateToInitialLink

/**
 * Home screen. onViewsReady binds adapters and click streams, onAfterViewsReady registers
 * observers, and loadData starts the checkout load.
 */
internal open class HomeFragment : BaseFragment<FragmentHomeBinding>() {
  final override val analyticsScreen: TrackingName = TrackingName.VIEW_HOME
  final override val logTag: String = "HomeFragment"

  private lateinit var fragmentCallback: HomeFragmentCallback
  private lateinit var listAdapter: HomePagerAdapter
  private var isResumed: Boolean = false
  private lateinit var inCarParkingAdapter: CarAdapter2

  private val viewModel: CheckoutViewModel by lazy(
    LazyThreadSafetyMode.NONE,
    ViewModelLazyFactory(this, FragmentContextProvider(this, 0), 22)
  )

  private val adapter: HomeItemAdapter by lazy(HomePresenterProvider(this, 0))

  override fun onViewsReady() {
    // The adapter is created only on the first call, so a recreated view reuses the same instance.
    // onPause and onResume guard on isInitialized because they can run before it exists.
    if (!this::inCarParkingAdapter.isInitialized) inCarParkingAdapter = CarAdapter2(
      CarSelectionReference(0, this)
    )
    (parentActivity.localeManager as LocaleManager).localeChanges?.subscribe(
      ErrorHandlingConsumer(
        FavoriteAction(
          this,
          6,
          binding
        ), IgnoreErrorConsumer
      )
    )
    binding.appBar.addOnOffsetChangedListener(HomeAppBarOffsetListener(this))

    setupRecyclerView(binding.recyclerView, adapter)

    binding.recyclerSecondary.adapter = inCarParkingAdapter
    listAdapter = HomePagerAdapter(this)
    binding.pager.adapter = listAdapter

    // Every click stream below routes its errors to the same Checks.sharedCounter handler.
    RxViews.clicks(binding.postLoginSection.expiryDatesView).subscribe(
      ErrorHandlingConsumer(
        HomeSectionConsumer(this, 0),
        Checks.sharedCounter
      )
    )

    RxViews.clicks(binding.postLoginSection.refreshButton).subscribe(
      ErrorHandlingConsumer(
        HomeNavigationConsumer(this, 0),
        Checks.sharedCounter
      )
    )

    RxViews.clicks(binding.postLoginSection.pointsTransactionButton).subscribe(
      ErrorHandlingConsumer(
        HomeAuthConsumer(this, 0),
        Checks.sharedCounter
      )
    )

    RxViews.clicks(binding.postLoginSection.qrCodeButton).subscribe(
      ErrorHandlingConsumer(
        HomeSectionConsumer(this, 1),
        Checks.sharedCounter
      )
    )


    setColorResource(binding.announcement.viewAnnouncementButton, 2131100404)
    RxViews.clicks(binding.announcement.viewAnnouncementButton).subscribe(
      ErrorHandlingConsumer(
        ViewAnnouncementAction(this, 6, binding.announcement),
        Checks.sharedCounter
      )
    )

    RxViews.clicks(binding.preLoginSection.registerButton).subscribe(
      ErrorHandlingConsumer(
        HomeNavigationConsumer(this, 1),
        Checks.sharedCounter
      )
    )

    RxViews.clicks(binding.preLoginSection.loginButton).subscribe(
      ErrorHandlingConsumer(
        HomeAuthConsumer(this, 1),
        Checks.sharedCounter
      )
    )
  }

  final override fun onVisible() {}


  public override fun onAfterViewsReady() {
    // The key uses the runtime class name, so a subclass of this open class listens on its own key
    // rather than on "HomeFragment". Both observers below share this key, so one posted event
    // reaches both.
    LiveEventBus.get(
      "com.weldavik.app.refresh." +
        this::class.simpleName
    ).observe(viewLifecycleOwner, HomeFragmentObserver(this, 0))

    LiveEventBus.get(
      "com.weldavik.app.refresh." +
        this@HomeFragment::class.simpleName
    ).observe(viewLifecycleOwner, HomeFragmentObserver(this, 1))


    // All observers are tied to viewLifecycleOwner, so they are removed when the view is destroyed
    // and registered again for the next view.
    parentActivity.viewModel.shoppingCartObservable.observe(
      viewLifecycleOwner,
      ObserverAdapter(6, HomeFragmentHandler(this, 7))
    )
    parentActivity.viewModel.shoppingCart.observe(
      viewLifecycleOwner,
      ObserverAdapter(6, HomeFragmentHandler(this, 8))
    )

    viewModel.badgeCount.observe(viewLifecycleOwner, ObserverAdapter(6, HomeFragmentHandler(this, 9)))
    viewModel.tagList.observe(viewLifecycleOwner, ObserverAdapter(6, HomeFragmentHandler(this, 10)))
    activityViewModel.checkoutState.observe(viewLifecycleOwner, ObserverAdapter(6, HomeFragmentHandler(this, 11)))
    viewModel.loadingState.observe(viewLifecycleOwner, ObserverAdapter(6, HomeFragmentHandler(this, 12)))
    viewModel.itemsState.observe(viewLifecycleOwner, ObserverAdapter(6, HomeFragmentHandler(this, 13)))
    viewModel.busyState.observe(viewLifecycleOwner, ObserverAdapter(6, HomeFragmentHandler(this, 0)))
    viewModel.errorState.observe(viewLifecycleOwner, ObserverAdapter(6, HomeFragmentHandler(this, 1)))
    viewModel.hasItemsState.observe(viewLifecycleOwner, ObserverAdapter(6, HomeFragmentHandler(this, 2)))
    viewModel.totalState.observe(viewLifecycleOwner, ObserverAdapter(6, HomeFragmentHandler(this, 3)))
    viewModel.filteredItems.observe(viewLifecycleOwner, ObserverAdapter(6, HomeFragmentHandler(this, 4)))
    viewModel.toastEvent.observe(viewLifecycleOwner, ObserverAdapter(6, HomeFragmentHandler(this, 5)))
    viewModel.visibleItems.observe(viewLifecycleOwner, ObserverAdapter(6, HomeFragmentHandler(this, 6)))

  }


  /**
   * Starts the checkout load, then disables the coordinator and sets isHomeLoading on the activity
   * view model to true.
   */
  override fun loadData() {
    viewModel.loadCheckoutData()
    binding.coordinator.isEnabled = false
    parentActivity.viewModel.isHomeLoading.value = true
  }

  /**
   * Rebuilds the expiry rows from scratch. An empty list hides the section. Each entry adds a
   * separator line, with its date to the left and its points to the right, and rows stack
   * downward.
   */
  fun List<UserPoint>.showExpiryDates() {
    try {
      val contentLayout = binding.postLoginSection.expiryDatesView
      if (isNotEmpty(this)) {
        contentLayout.show()
        val constraintLayout = contentLayout.findViewById<ConstraintLayout>(R.id.containerLayout)
        // Clearing first keeps repeated calls from appending duplicate rows. It is also needed
        // because the previous-line lookup below indexes children by position.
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
            text = expiry.expireAt.formatDateByPreference(requireContext(), false)
            setTextAppearance(android.R.style.TextAppearance_Material_Body2)
            val font = ResourcesCompat.getFont(requireContext(), 2131296258)
            setTypeface(font)
            setTextColor(Color.WHITE)
          }
          constraintLayout.addView(date)

          val point = DSTextView(requireContext()).apply {
            id = View.generateViewId()
            text = formatString(2132018164, expiry.point.formatInteger())
            setTextAppearance(android.R.style.TextAppearance_Material_Body2)
            val font = ResourcesCompat.getFont(requireContext(), 2131296258)
            setTypeface(font)
            setTextColor(Color.WHITE)
          }
          constraintLayout.addView(point)
          // The clone is taken after this row's views are added, so it holds the constraints of
          // rows already placed and applyTo keeps them.
          val constraints = ConstraintSet()
          constraints.clone(constraintLayout)

          // The first line is pinned to the container top, and every later line hangs below the
          // line before it.
          if (index == 0) {
            constraints.connect(
              line.id,
              ConstraintSet.TOP,
              constraintLayout.id,
              ConstraintSet.TOP,
              requireContext().dimen(2131165769).toInt()
            )
          } else {
            // the separator lines are the only children that are not text views
            val previousLine = constraintLayout.children
              .filter { it !is TextView }.toList()[index - 1]
            // Example: for index 2, the non-text children are lines 0, 1 and 2, because the
            // current line is already added. So [index - 1] picks line 1.
            constraints.connect(
              line.id,
              ConstraintSet.TOP,
              previousLine.id,
              ConstraintSet.BOTTOM,
              requireContext().dimen(2131165766).toInt()
            )
          }
          // Linking both start and end to the parent centres the line horizontally.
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
          // Linking top and bottom to the 1dp line centres the date vertically on it. The point
          // text does the same below.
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
          // The date ends left of the line and the point starts right of it, with the same gap on
          // each side.
          constraints.connect(
            date.id,
            ConstraintSet.END,
            line.id,
            ConstraintSet.START,
            requireContext().dimen(2131165770).toInt()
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
          constraints.connect(
            point.id,
            ConstraintSet.START,
            line.id,
            ConstraintSet.END,
            requireContext().dimen(2131165770).toInt()
          )
          // Applied on every pass so that the next pass's clone already contains this row.
          constraints.applyTo(constraintLayout)
          constraintLayout.setConstraintSet(null)
          constraintLayout.requestLayout()
        }
      } else contentLayout.hide()
    } catch (e: NullPointerException) {
    }
  }

  /**
   * If the host is not a HomeFragmentCallback, fragmentCallback stays uninitialised. Reading it in
   * handleItemClick then throws.
   */
  final override fun onAttach(context: Context) {
    super.onAttach(context)
    try {
      // a host without the callback leaves it unset
      (context as? HomeFragmentCallback)?.let {
        fragmentCallback = it
      }
    } catch (e: ClassCastException) {
      throw ClassCastException("must be implement fragment callback")
    }
  }

  final override fun onPause() {
    super.onPause()
    if (this::inCarParkingAdapter.isInitialized)
      inCarParkingAdapter.isEnabled = false
  }

  final override fun onResume() {
    super.onResume()
    if (this::inCarParkingAdapter.isInitialized)
      inCarParkingAdapter.isEnabled = true
  }

  /**
   * Requires the host to be a MainActivity, because every handled branch casts to it. Link types
   * not listed here do nothing.
   */
  open fun handleItemClick(item: ContentBundle) {
    when (item.linkType) {
      LinkType.DEEPLINK -> {
        val url = localize(item.parts)
        (fragmentCallback as MainActivity).handleDeepLink(url)
      }

      LinkType.WEB_IN_APP -> {
        val url = localize(item.parts)
        findActivityNavController(
          fragmentCallback as MainActivity,
          R.id.nav_host_main
        ).navigateToInitialLink(url)
      }

      // Only the item id is passed, under the key "id", not a URL.
      LinkType.WEB_FULL_PAGE -> {
        val id = item.id
        val navController = findActivityNavController(fragmentCallback as MainActivity, R.id.nav_host_main)
        val bundle = Bundle().apply {
          putInt("id", id)
        }
        navController.navigate(R.id.urlContentFragment, bundle, null, null)
      }

      // The "fromHome" flag tells the account screen it was opened from here.
      LinkType.PROFILE -> {
        val navController = findActivityNavController(fragmentCallback as MainActivity, R.id.nav_host_main)
        val bundle = Bundle().apply {
          putBoolean("fromHome", true)
        }
        navController.navigate(R.id.accountFragment, bundle, null, null)
      }

      else -> Unit
    }
  }

  final override fun onBack() = binding.viewPagerProgressBar.hide()

  /**
   * Only the first child of tabBar is examined. Each of its children that has margin params gets a
   * right margin, and its left, top and bottom margins are reset to 0.
   */
  fun applyChildMargins() {
    val viewGroup = binding.tabBar.getChildAt(0) as? ViewGroup
    viewGroup?.children?.forEach { view ->
      val params = view.layoutParams as? ViewGroup.MarginLayoutParams
      params?.apply {
        setMargins(0, 0, requireContext().dimen(2131165768).toInt(), 0)
        view.requestLayout()
      }
    }

  }


}
