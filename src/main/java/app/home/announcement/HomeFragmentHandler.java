/*
 * Applies LiveData and event emissions from the home screen's view models to a HomeFragment's
 * views, with one handler class covering thirteen behaviours plus a default. The int passed to the
 * constructor picks which branch of invoke runs, so one instance is made per observed stream and
 * each is passed an emitted value. Branches read and write fragment state such as its binding,
 * list adapters, the announcement flag and the popup ad list in the ads view model. The default
 * branch and markDisplayingAnnouncementShown together run a popup queue: at most one ad is marked
 * DISPLAYING at a time, and it becomes DISPLAYED when its popup closes.
 */
package app.home.announcement;

import app.adapter.BaseBindingAdapter;
import adapter.SectionListAdapter;

import app.ads.state.AdDisplayStatus;
import app.ads.state.AdStatusItem;
import app.ads.state.MemberQrCode;
import app.ads.state.StatusSource;

import api.ApiError;

import androidx.viewbinding.ViewBinding;

import app.bridge.MainActivityCallback;

import app.callbacks.DispatchingCallback;

import tasks.Checks;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.Unit;

import app.di2.AppConstants;
import app.di2.UserSession;

import content.AdSet;
import content.ContentGroup;

import crypto.AuthRepository;
import crypto.CryptoState;

import app.dispatch2.CallbackDispatcher;

import app.lifecycle.observer.SingleUseValue;

import extensions.ActivityHolderFactory;
import com.weldavik.app.widget.base.observable.RxViews;

import app.dialog.LogUtil;

import kotlin.jvm.functions.Function1;

import app.ui.adapters.AnnouncementPagerAdapter;
import app.ui.adapters.CarAdapter2;

import app.lambda.CollectionSizes;
import app.lambda.CollectionUtils;
import kotlin.collections.EmptyList;

import navigation.NavigationRequest;

import observers.ErrorHandlingConsumer;

import io.reactivex.rxjava3.core.Observable;

import app.feature.receipts.MultiTypeHolder;

import resources.ResourceProvider;

import runnables.RefreshRunnable;

import scheduling.Scheduler;

import app.nav.ServiceStatus;

import app.support.ActivationManager;
import app.support.DialogManager;

import tabs.PreferenceDelegate;

import app.dispatch.TaggedAdapter;

import app.ui2.ViewHelper;

import utils.DimenUtils;
import com.tormera.ui_utils.extension.ViewVisibilityKt;

import com.weldavik.app.R;
import com.weldavik.app.databinding.FragmentHomeBinding;
import com.weldavik.app.databinding.ViewAnnouncementBinding;
import com.weldavik.app.databinding.ViewHomePostLoginBinding;
import com.weldavik.app.databinding.ViewHomePreLoginBinding;
import com.weldavik.app.dialog.PopupAdsDialog;
import com.weldavik.app.view.MainActivity;
import com.weldavik.app.view.home.HomeFragment;
import com.weldavik.app.view.home.HomeSectionFragment;
import com.weldavik.app.widget.AutoSlideViewPager;
import com.weldavik.app.widget.base.TabBarLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Kotlin one-argument function whose behaviour is chosen by switchId; every branch returns
 * Unit.INSTANCE, so callers get no result back.
 */
public final class HomeFragmentHandler extends Lambda implements Function1 {

    // 0 - Forward event to the activity view model
    // 1 - API error
    // 2 - Home sections and tabs
    // 3 - Announcements
    // 4 - Adapter items and header offset
    // 5 - Navigate to favorites
    // 6 - In car parking items
    // 7 - Expand app bar
    // 8 - Pre/post login sections
    // 9 - Post login number text
    // 10 - Expiry dates
    // 11 - Loading indicator
    // 12 - Busy status
    // default - Show the next popup ad

    public final int switchId;
    /**
     * Fragment whose binding, adapters and view models every branch reads or changes; it must
     * still have a view when binding-based branches run, because those branches fail on a null
     * binding.
     */
    public final HomeFragment fragment;

    public HomeFragmentHandler(HomeFragment homeFragment, int i) {
        // Arity 1 matches the single argument that invoke takes.
        super(1);
        this.switchId = i;
        this.fragment = homeFragment;
    }

    /**
     * Slides the announcement banner left by its own width over one second, so it ends fully off
     * screen, and then runs RefreshRunnable mode 16 on the binding.
     */
    public static final void slideOutAnnouncement(ViewAnnouncementBinding viewAnnouncementBinding) {
        ConstraintLayout announcementRoot = viewAnnouncementBinding.rootView;
        announcementRoot.animate().translationX(-(float) announcementRoot.getWidth()).withEndAction(new RefreshRunnable(16, viewAnnouncementBinding)).setDuration(1000L).start();
    }

    /**
     * Finds the first popup entry marked DISPLAYING in the ads view model and marks it DISPLAYED,
     * which lets the default branch pick the next pending popup.
     */
    public static final void markDisplayingAnnouncementShown(HomeFragment homeFragment) {
        MutableLiveData mutableAds = homeFragment.getAdsViewModel().popupAds;
        List currentList = (List) homeFragment.getAdsViewModel().popupAds.d();
        Object obj = null;
        if (currentList != null) {
            Iterator it = currentList.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Object next = it.next();
                // Only the first DISPLAYING entry is changed; since the default branch marks one
                // at a time, normally there is just one.
                if (((StatusSource) next).getStatus() == AdDisplayStatus.DISPLAYING) {
                    obj = next;
                    break;
                }
            }
            StatusSource sent = (StatusSource) obj;
            if (sent != null) {
                sent.setStatus(AdDisplayStatus.DISPLAYED);
            }
        } else {
            currentList = null;
        }
        // postValue republishes the same list so observers see the status change; unlike setValue
        // it can be called off the main thread and is applied later.
        mutableAds.postValue(currentList);
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        // The value of switchId picks the branch; the list of branches sits at the top of the
        // class.
        switch (this.switchId) {
            case 0:
                SingleUseValue itemFromObservable = (SingleUseValue) obj;
                this.fragment.getParentActivity().getViewModel().mutableEvent.m(itemFromObservable);
                return Unit.INSTANCE;
            case 1:
                SingleUseValue itemFromObservable2 = (SingleUseValue) obj;
                // take() consumes the one-shot value; a null result means it was already handled,
                // so the error is not processed twice.
                if (itemFromObservable2 != null) {
                    ApiError apiError = (ApiError) itemFromObservable2.take();
                    if (apiError != null) {
                        this.fragment.checkAccess(apiError, true);
                    }
                }
                return Unit.INSTANCE;
            case 2:
                List<ContentGroup> groups = (List) obj;
                // An empty group list leaves the tabs, divider and pager as they are.
                if (!groups.isEmpty()) {
                    HomeFragment homeFragment = this.fragment;
                    TabBarLayout tabLayout = HomeFragment.requireBinding(homeFragment).tabLayout;
                    Intrinsics.checkNotNullExpressionValue(tabLayout, "tabLayout");
                    ViewVisibilityKt.makeVisible(tabLayout);
                    ViewBinding dividerBinding = homeFragment.binding;
                    Intrinsics.checkNotNull(dividerBinding);
                    View view = ((FragmentHomeBinding) dividerBinding).tabLayoutDivider;
                    Intrinsics.checkNotNullExpressionValue(view, "tabLayoutDivider");
                    ViewVisibilityKt.makeVisible(view);
                    ViewBinding pagerBinding = homeFragment.binding;
                    Intrinsics.checkNotNull(pagerBinding);
                    FragmentHomeBinding fragmentHomeBinding = (FragmentHomeBinding) pagerBinding;
                    int size = groups.size();
                    ViewPager2 pager = fragmentHomeBinding.pager;
                    // Page limit equals the group count, so with 3 groups all 3 section pages are
                    // kept alive rather than recreated while swiping.
                    pager.setOffscreenPageLimit(size);
                    ViewBinding tabBinding = homeFragment.binding;
                    Intrinsics.checkNotNull(tabBinding);
                    FragmentHomeBinding fragmentHomeBinding2 = (FragmentHomeBinding) tabBinding;
                    ViewBinding tabPagerBinding = homeFragment.binding;
                    Intrinsics.checkNotNull(tabPagerBinding);
                    FragmentHomeBinding fragmentHomeBinding3 = (FragmentHomeBinding) tabPagerBinding;
                    DispatchingCallback dispatchingCallback = new DispatchingCallback(groups, 9, homeFragment);
                    TabBarLayout tabLayout2 = fragmentHomeBinding2.tabLayout;
                    ViewPager2 pager2 = fragmentHomeBinding3.pager;
                    // Links the tab bar to the pager; DispatchingCallback mode 9 receives the
                    // groups, so tab content comes from the same list as the pages.
                    new PreferenceDelegate(tabLayout2, pager2, dispatchingCallback).attach();
                    SectionListAdapter sectionListAdapter = homeFragment.listAdapter;
                    // Section fragments are built only once, when the adapter exists and is still
                    // empty; later emissions of groups do not rebuild or replace the pages.
                    if (sectionListAdapter != null && sectionListAdapter.sections.size() == 0) {
                        SectionListAdapter sectionListAdapter2 = homeFragment.listAdapter;
                        if (sectionListAdapter2 != null) {
                            List<HomeSectionFragment> sectionFragments = new ArrayList<>(CollectionSizes.sizeOrDefault(groups));
                            for (ContentGroup contentGroup : groups) {
                                String type = contentGroup.getType();
                                List groupItems = contentGroup.getItems();
                                // A group with null items still gets a page, with an empty "list"
                                // argument.
                                if (groupItems == null) {
                                    groupItems = EmptyList.INSTANCE;
                                }
                                Intrinsics.checkNotNullParameter(type, "type");
                                HomeSectionFragment homeSectionFragment = new HomeSectionFragment();
                                Bundle bundle = new Bundle();
                                bundle.putString("type", type);
                                ArrayList arrayList = new ArrayList();
                                arrayList.addAll(groupItems);
                                bundle.putParcelableArrayList("list", arrayList);
                                homeSectionFragment.setArguments(bundle);
                                // Each section's adapter is a MultiTypeHolder mode 6 bound to its
                                // group and the home fragment.
                                homeSectionFragment.sectionAdapter = new MultiTypeHolder(contentGroup, 6, homeFragment);
                                sectionFragments.add(homeSectionFragment);
                            }
                            sectionListAdapter2.sections = CollectionUtils.toList(sectionFragments);
                            // The new list of fragments must be assigned before refresh so the
                            // pager reads the new pages.
                            sectionListAdapter2.refresh();
                        }
                        // Margins are applied in both branches, including when listAdapter is null
                        // or already filled.
                        homeFragment.applyChildMargins();
                    } else {
                        homeFragment.applyChildMargins();
                    }
                }
                return Unit.INSTANCE;
            case 3:
                List list = (List) obj;
                // isResumed works here as a shown-once flag for the announcement: while it is
                // true, every later emission is ignored, even an empty list.
                if (!this.fragment.isResumed) {
                    ViewBinding announcementHostBinding = this.fragment.binding;
                    Intrinsics.checkNotNull(announcementHostBinding);
                    ViewAnnouncementBinding viewAnnouncementBinding = ((FragmentHomeBinding) announcementHostBinding).announcement;
                    ConstraintLayout constraintLayout = viewAnnouncementBinding.rootView;
                    Intrinsics.checkNotNull(list);
                    // A non-empty list shows the banner and sets the flag; an empty one hides the
                    // banner, and a later non-empty list can still show it.
                    if (!list.isEmpty() && !this.fragment.isResumed) {
                        ViewVisibilityKt.makeVisible(constraintLayout);
                        this.fragment.isResumed = true;
                        Context context = this.fragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                        // The adapter gets its ResourceProvider from the fragment's holder lookup
                        // by class.
                        AnnouncementPagerAdapter announcementPagerAdapter = new AnnouncementPagerAdapter(context, (ResourceProvider) ActivityHolderFactory.from(this.fragment).get(null, Reflection.getOrCreateKotlinClass(ResourceProvider.class), null));
                        announcementPagerAdapter.announcements = CollectionUtils.toList(list);
                        // The registered DataSetObserver is notified under the adapter's lock, and
                        // then the inflater is notified, so the pager sees the new list either
                        // way.
                        synchronized (announcementPagerAdapter) {
                            DataSetObserver dataSetObserver = announcementPagerAdapter.host;
                            if (dataSetObserver != null) {
                                dataSetObserver.onChanged();
                            }
                        }
                        announcementPagerAdapter.inflater.notifyChanged();
                        AutoSlideViewPager autoSlideViewPager = viewAnnouncementBinding.pager;
                        autoSlideViewPager.setAdapter(announcementPagerAdapter);
                        // Pages advance every 5000 ms.
                        autoSlideViewPager.setInterval(5000L);
                        autoSlideViewPager.paused = false;
                        Handler handler = autoSlideViewPager.handler;
                        handler.removeMessages(0);
                        autoSlideViewPager.paused = true;
                        long interval = autoSlideViewPager.interval;
                        handler.removeMessages(0);
                        // Any queued slide message 0 is cleared and one is posted after the
                        // interval, so the first automatic slide comes 5 seconds after the adapter
                        // is set.
                        handler.sendEmptyMessageDelayed(0, interval);
                        FrameLayout closeAnnouncementButtonLayout = viewAnnouncementBinding.closeAnnouncementButtonLayout;
                        Intrinsics.checkNotNullExpressionValue(closeAnnouncementButtonLayout, "closeAnnouncementButtonLayout");
                        // Taps on the close area and on the close button each get their own
                        // subscription through ErrorHandlingConsumer on the shared scheduler.
                        Observable layoutClicks = RxViews.clicks(closeAnnouncementButtonLayout);
                        CallbackDispatcher callbackDispatcher = new CallbackDispatcher(1, viewAnnouncementBinding);
                        Scheduler scheduler = Checks.sharedCounter;
                        layoutClicks.subscribe(new ErrorHandlingConsumer(callbackDispatcher, scheduler));
                        ImageButton closeAnnouncementButton = viewAnnouncementBinding.closeAnnouncementButton;
                        Intrinsics.checkNotNullExpressionValue(closeAnnouncementButton, "closeAnnouncementButton");
                        Observable buttonClicks = RxViews.clicks(closeAnnouncementButton);
                        TaggedAdapter taggedAdapter = new TaggedAdapter(11, viewAnnouncementBinding);
                        buttonClicks.subscribe(new ErrorHandlingConsumer(taggedAdapter, scheduler));
                        ConstraintLayout constraintLayout2 = viewAnnouncementBinding.rootView;
                        ViewTreeObserver viewTreeObserver = constraintLayout2.getViewTreeObserver();
                        // The slide-in needs the banner's width, which is only known after layout,
                        // so it is deferred to a one-shot global layout listener.
                        viewTreeObserver.addOnGlobalLayoutListener(new LayoutReadyListener(constraintLayout2, 0));
                    } else {
                        ViewVisibilityKt.makeGone(constraintLayout);
                    }
                }
                return Unit.INSTANCE;
            case 4:
                List items = (List) obj;
                BaseBindingAdapter adapter = this.fragment.getAdapter();
                Intrinsics.checkNotNull(items);
                adapter.setItems(items);
                float translation;
                // With items present, both container and pager are moved up by 12 dp, converted to
                // pixels; with none, any earlier shift is reset to 0.
                if (!items.isEmpty()) {
                    translation = ViewVisibilityKt.dpToPx(-12).floatValue();
                } else {
                    translation = 0.0F;
                }
                ViewBinding containerBinding = this.fragment.binding;
                Intrinsics.checkNotNull(containerBinding);
                ((FragmentHomeBinding) containerBinding).container.setTranslationY(translation);
                ViewBinding translatedPagerBinding = this.fragment.binding;
                Intrinsics.checkNotNull(translatedPagerBinding);
                ((FragmentHomeBinding) translatedPagerBinding).pager.setTranslationY(translation);
                return Unit.INSTANCE;
            case 5:
                SingleUseValue itemFromObservable3 = (SingleUseValue) obj;
                // The favorites navigation runs once per event, since take() returns null after
                // the first read.
                if (((Unit) itemFromObservable3.take()) != null) {
                    NavigationRequest payload = new NavigationRequest(R.id.my_favorites_dest);
                    this.fragment.navigate(payload);
                }
                return Unit.INSTANCE;
            case 6:
                List items2 = (List) obj;
                CarAdapter2 carAdapter2 = this.fragment.inCarParkingAdapter;
                // inCarParkingAdapter is set later; reading it before that throws.
                if (carAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("inCarParkingAdapter");
                    throw null;
                }
                Intrinsics.checkNotNull(items2);
                // The whole list is replaced and the adapter notified, with no diffing.
                carAdapter2.items = items2;
                carAdapter2.notifyChanged();
                return Unit.INSTANCE;
            case 7:
                SingleUseValue itemFromObservable4 = (SingleUseValue) obj;
                // The app bar is expanded only for an event not yet consumed.
                if (itemFromObservable4 != null && ((Unit) itemFromObservable4.take()) != null) {
                    HomeFragment.requireBinding(this.fragment).appBar.setExpanded(true, true, true);
                }
                return Unit.INSTANCE;
            case 8:
                Boolean isLoggedIn = (Boolean) obj;
                HomeFragment homeFragment4 = this.fragment;
                FragmentHomeBinding homeBinding = HomeFragment.requireBinding(homeFragment4);
                // Visibility depends on whether the auth repository has a session, not on the
                // emitted Boolean.
                boolean hasSession = ((ActivationManager) (AuthRepository) ActivityHolderFactory.from(homeFragment4).get(null, Reflection.getOrCreateKotlinClass(AuthRepository.class), null)).session != null;
                ServiceStatus serviceStatus = ((UserSession) homeFragment4.getParentActivity().getUserConfig()).dataStore;
                ViewHomePostLoginBinding postLoginSection = homeBinding.postLoginSection;
                ViewHomePreLoginBinding preLoginSection = homeBinding.preLoginSection;
                // When the service is down, both sections are hidden whatever the session;
                // otherwise exactly one shows, pre-login without a session and post-login with
                // one.
                if (serviceStatus != ServiceStatus.CLIX_SERVICE_DOWN) {
                    ConstraintLayout preLoginRoot = preLoginSection.rootLayout;
                    if (!hasSession) {
                        ViewVisibilityKt.makeVisible(preLoginRoot);
                    } else {
                        ViewVisibilityKt.makeGone(preLoginRoot);
                    }
                    ConstraintLayout postLoginRoot = postLoginSection.rootView;
                    if (hasSession) {
                        ViewVisibilityKt.makeVisible(postLoginRoot);
                    } else {
                        ViewVisibilityKt.makeGone(postLoginRoot);
                    }
                } else {
                    ConstraintLayout preLoginRoot2 = preLoginSection.rootLayout;
                    Intrinsics.checkNotNullExpressionValue(preLoginRoot2, "getRoot(...)");
                    ViewVisibilityKt.makeGone(preLoginRoot2);
                    ConstraintLayout postLoginRoot2 = postLoginSection.rootView;
                    Intrinsics.checkNotNullExpressionValue(postLoginRoot2, "getRoot(...)");
                    ViewVisibilityKt.makeGone(postLoginRoot2);
                }
                TabBarLayout tabBarLayout = homeBinding.tabLayout;
                Intrinsics.checkNotNullExpressionValue(tabBarLayout, "tabLayout");
                Context marginContext = this.fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(marginContext, "requireContext(...)");
                // The tab bar gets the margin_tiny top margin in every case, after the section
                // visibility above has been set.
                ViewHelper.setTopMargin((int) DimenUtils.getDimension(marginContext, R.dimen.margin_tiny), tabBarLayout);
                return Unit.INSTANCE;
            case 9:
                Integer value = (Integer) obj;
                // Null values leave the current text unchanged.
                if (value != null) {
                    HomeFragment.requireBinding(this.fragment).postLoginSection.nameText.setText(LogUtil.formatNumber(value.intValue()));
                }
                return Unit.INSTANCE;
            case 10:
                List<? extends Object> items4 = (List) obj;
                Intrinsics.checkNotNull(items4);
                // A null list fails the check above before it reaches the fragment.
                this.fragment.showExpiryDates(items4);
                return Unit.INSTANCE;
            case 11:
                SingleUseValue itemFromObservable5 = (SingleUseValue) obj;
                if (itemFromObservable5 != null) {
                    Boolean bool = (Boolean) itemFromObservable5.take();
                    if (bool != null) {
                        boolean loading = bool.booleanValue();
                        ViewHomePostLoginBinding viewHomePostLoginBinding = HomeFragment.requireBinding(this.fragment).postLoginSection;
                        ImageView arrowImage = viewHomePostLoginBinding.arrowImage;
                        // Arrow and spinner are always opposite: loading shows the progress bar
                        // and hides the arrow. Invisible keeps their space, so the layout does not
                        // shift.
                        if (!loading) {
                            ViewVisibilityKt.makeVisible(arrowImage);
                        } else {
                            ViewVisibilityKt.makeInvisible(arrowImage);
                        }
                        ProgressBar progressBar = viewHomePostLoginBinding.progressBar;
                        if (loading) {
                            ViewVisibilityKt.makeVisible(progressBar);
                        } else {
                            ViewVisibilityKt.makeInvisible(progressBar);
                        }
                    }
                }
                return Unit.INSTANCE;
            case 12:
                SingleUseValue singleUseValue = (SingleUseValue) obj;
                if (singleUseValue != null) {
                    Boolean bool2 = (Boolean) singleUseValue.take();
                    if (bool2 != null) {
                        boolean busy = bool2.booleanValue();
                        // While busy, the coordinator is disabled and the fragment's busy view is
                        // shown with setVisible(true); when not busy, both are reversed.
                        HomeFragment.requireBinding(this.fragment).coordinator.setEnabled(!busy);
                        this.fragment.setVisible(busy);
                    }
                }
                return Unit.INSTANCE;
            default:
                List itemList = (List) obj;
                Intrinsics.checkNotNull(itemList);
                // If any popup is already DISPLAYING, nothing new is started, so only one popup is
                // open at a time.
                if (!(itemList instanceof Collection) || !itemList.isEmpty()) {
                    Iterator it = itemList.iterator();
                    while (it.hasNext()) {
                        if (((StatusSource) it.next()).getStatus() == AdDisplayStatus.DISPLAYING) {
                            return Unit.INSTANCE;
                        }
                    }
                }
                // First ad that has not been displayed yet
                Iterator it2 = itemList.iterator();
                Object nextItem;
                // For statuses [DISPLAYED, PENDING, PENDING] this stops at the second entry; if
                // all are DISPLAYED, nextItem stays null and no popup opens.
                while (true) {
                    if (!it2.hasNext()) {
                        nextItem = null;
                        break;
                    }
                    nextItem = it2.next();
                    if (((StatusSource) nextItem).getStatus() != AdDisplayStatus.DISPLAYED) {
                        break;
                    }
                }
                StatusSource sent = (StatusSource) nextItem;
                if (sent != null) {
                    HomeFragment homeFragment5 = this.fragment;
                    // The status change is made in the list stored in the view model, not in the
                    // emitted list.
                    MutableLiveData mutableAds = homeFragment5.getAdsViewModel().popupAds;
                    List currentList = (List) homeFragment5.getAdsViewModel().popupAds.d();
                    if (currentList != null) {
                        Iterator it3 = currentList.iterator();
                        Object pending;
                        while (true) {
                            if (!it3.hasNext()) {
                                pending = null;
                                break;
                            }
                            pending = it3.next();
                            // The first PENDING entry there becomes DISPLAYING; in the example
                            // above that is the second entry, and the next emission then returns
                            // early.
                            if (((StatusSource) pending).getStatus() == AdDisplayStatus.PENDING) {
                                break;
                            }
                        }
                        StatusSource sent2 = (StatusSource) pending;
                        if (sent2 != null) {
                            sent2.setStatus(AdDisplayStatus.DISPLAYING);
                        }
                    } else {
                        currentList = null;
                    }
                    // setValue publishes at once, so any observer of popupAds sees the DISPLAYING
                    // entry before the popup opens.
                    mutableAds.setValue(currentList);
                    // The entry chosen from the emitted list decides the popup type; other
                    // StatusSource types are marked but show nothing.
                    if (sent instanceof MemberQrCode) {
                        FragmentCallback fragmentCallback = homeFragment5.fragmentCallback;
                        if (fragmentCallback == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("fragmentCallback");
                            throw null;
                        }
                        // PopupDismissAction mode 1 runs when the QR popup closes, letting the
                        // queue move on.
                        PopupDismissAction onClosed = new PopupDismissAction(homeFragment5, 1);
                        ((MainActivity) fragmentCallback).showMemberQrCode(true, onClosed);
                    } else if (sent instanceof AdStatusItem) {
                        // fragmentCallback is set later; reading it before that throws.
                        FragmentCallback fragmentCallback2 = homeFragment5.fragmentCallback;
                        if (fragmentCallback2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("fragmentCallback");
                            throw null;
                        }
                        AdStatusItem adStatusItem = (AdStatusItem) sent;
                        PopupDismissAction onClosed2 = new PopupDismissAction(homeFragment5, 2);
                        MainActivity activity2 = (MainActivity) fragmentCallback2;
                        // The dialog manager is fetched lazily from the activity.
                        CryptoState dialogManager2 = (CryptoState) activity2.dialogManager.getValue();
                        FragmentManager supportFragmentManager = activity2.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                        MainActivityCallback callback2 = new MainActivityCallback(activity2, 0);
                        AdSet adSet = adStatusItem.ads;
                        PopupAdsDialog popupAdsDialog = new PopupAdsDialog(adSet, callback2, onClosed2);
                        // The dialog tag is the configured popup action, a dot, and the ad id, so
                        // an ad with id 7 gets the tag "<action>.7".
                        String displayedTag = ((AppConstants) activity2.getAppConfig()).popUpAdsAction + "." + adStatusItem.id;
                        ((DialogManager) dialogManager2).showDialog(supportFragmentManager, popupAdsDialog, displayedTag);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
