/*
 * Fills the store detail screen from one Store each time it is invoked, reading every view through
 * the fragment's binding. It wires the app bar, then picks a banner carousel or a single image,
 * then shows or hides the page indicator. After that it sets the map button, logo, name and
 * contact area, then the reservation button, location, opening hours, category, voucher footer and
 * description. Most optional fields go through nullIfEmpty; when that returns null the view is
 * simply skipped and keeps its layout visibility. Only the indicator, contact frame, info layout
 * and voucher footer are explicitly hidden. Click handlers are subscribed anew on every
 * invocation.
 */
package Mb;

import com.google.android.material.tabs.TabLayoutMediator;

import com.tormera.ui_utils.extension.ViewVisibilityKt;
import G5.EmptyChecks;
import G5.ViewEvents;

import com.weldavik.app.widget.base.observable.RxViews;

import kotlin.Lazy;
import kotlin.Unit;

import Pe.CollectionUtils;

import Lf.CallbackDispatcher;

import A7.TabConfigurator;

import app.badge.ParcelUtils;

import Ce.Checks;

import observers.ErrorHandlingConsumer;

import X1.StoreClickAction;

import app.ui.adapters.ImageCarouselAdapter;

import io.sentry.TaggedHolder;

import app.reflect.ReflectUtils;

import app.ui2.ViewHelper;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.tormera.ui_utils.widget.DSMaterialButton;
import com.tormera.ui_utils.widget.DSTextView;
import com.google.android.gms.internal.measurement.CallPhoneHandler;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.weldavik.app.R;
import com.weldavik.app.databinding.FragmentStoreDetailBinding;
import com.weldavik.app.model.store.Store;
import com.weldavik.app.view.store.StoreDetailFragment;
import com.weldavik.app.widget.base.AppBar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class StoreDetailBinder extends Lambda implements Function1 {

    public final StoreDetailFragment fragment;

    public StoreDetailBinder(StoreDetailFragment storeDetailFragment) {
        super(1);
        this.fragment = storeDetailFragment;
    }

    @Override // cf.Function1
    public final Object invoke(Object obj) {
        ArrayList arrayListCopyToArrayList;
        Store store = (Store) obj;
        int i = AppBar.DEFAULT_FLAGS;
        StoreDetailFragment storeDetailFragment = this.fragment;
        // checkNotNull throws if the fragment's binding has been cleared, so this must run only
        // while the fragment's view exists. Every later binding read repeats the same check.
        ViewBinding viewBinding2 = storeDetailFragment.binding;
        Intrinsics.checkNotNull(viewBinding2);
        AppBar appBar = ((FragmentStoreDetailBinding) viewBinding2).appBar;
        Intrinsics.checkNotNullExpressionValue(appBar, "appBar");
        // App bar clicks go to a StoreClickAction built from this store and the fragment, wrapped
        // in an ErrorHandlingConsumer together with Checks.sharedCounter.
        ViewEvents.clicks(appBar).subscribe(new ErrorHandlingConsumer(new StoreClickAction(store, 6, storeDetailFragment), Checks.sharedCounter));
        // A null banner list becomes an empty ArrayList, so the emptiness and size checks below
        // never see null. For example, null banners give size 0: no carousel, the indicator is
        // hidden, and the single image path runs.
        List<String> banners = store.getBanners();
        if (banners != null) {
            arrayListCopyToArrayList = CollectionUtils.copyToArrayList(banners);
        } else {
            arrayListCopyToArrayList = new ArrayList();
        }
        boolean hasBanners = EmptyChecks.isNotEmpty(arrayListCopyToArrayList);
        Lazy lazy = storeDetailFragment.adapter;
        // With banners, the lazily created carousel adapter receives the list and is refreshed.
        // Without banners, the store image loads into imageView, with a mode-2
        // StoreDetailStateObserver passed as the callback; that observer's handler starts the
        // activity's postponed enter transition.
        if (hasBanners) {
            ImageCarouselAdapter imageCarouselAdapter = (ImageCarouselAdapter) lazy.getValue();
            imageCarouselAdapter.images = arrayListCopyToArrayList;
            imageCarouselAdapter.refresh();
        } else {
            ViewBinding viewBinding22 = storeDetailFragment.binding;
            Intrinsics.checkNotNull(viewBinding22);
            ImageView imageView = ((FragmentStoreDetailBinding) viewBinding22).imageView;
            Intrinsics.checkNotNullExpressionValue(imageView, "imageView");
            ViewHelper.loadImage(imageView, store.getImage(), null, null, new StoreDetailStateObserver(storeDetailFragment, 2), 6);
        }
        ViewBinding viewBinding23 = storeDetailFragment.binding;
        Intrinsics.checkNotNull(viewBinding23);
        FragmentStoreDetailBinding fragmentStoreDetailBinding = (FragmentStoreDetailBinding) viewBinding23;
        TabLayout tabLayout = fragmentStoreDetailBinding.pageIndicatorView;
        // The page indicator is only shown when there is more than one banner
        if (arrayListCopyToArrayList.size() > 1) {
            // Example: with one banner the carousel adapter is filled, but imageSlider never gets
            // it and the indicator is hidden. With three banners the slider gets the adapter and
            // the indicator shows a tab for each page.
            ViewVisibilityKt.show(tabLayout);
            ViewBinding viewBinding24 = storeDetailFragment.binding;
            Intrinsics.checkNotNull(viewBinding24);
            ((FragmentStoreDetailBinding) viewBinding24).imageSlider.setAdapter((ImageCarouselAdapter) lazy.getValue());
            ViewBinding viewBinding25 = storeDetailFragment.binding;
            Intrinsics.checkNotNull(viewBinding25);
            // TabLayoutMediator.attach requires imageSlider to already have an adapter, which is
            // why setAdapter comes first. It then keeps the indicator tabs and the slider pages in
            // sync.
            new TabLayoutMediator(((FragmentStoreDetailBinding) viewBinding25).pageIndicatorView, ((FragmentStoreDetailBinding) viewBinding25).imageSlider, new TabConfigurator(19)).attach();
            ViewBinding viewBinding26 = storeDetailFragment.binding;
            Intrinsics.checkNotNull(viewBinding26);
            TabLayout tabLayout2 = ((FragmentStoreDetailBinding) viewBinding26).pageIndicatorView;
            Intrinsics.checkNotNullExpressionValue(tabLayout2, "pageIndicatorView");
            // Spacing between indicator tabs comes from the default_margin_additional dimension,
            // converted to pixels for the current display.
            ViewHelper.setTabMargins(tabLayout2, storeDetailFragment.getResources().getDimensionPixelSize(R.dimen.default_margin_additional));
            ViewBinding viewBinding27 = storeDetailFragment.binding;
            Intrinsics.checkNotNull(viewBinding27);
            ((FragmentStoreDetailBinding) viewBinding27).pageIndicatorView.setAlpha(0.0f);
            ViewBinding viewBinding28 = storeDetailFragment.binding;
            Intrinsics.checkNotNull(viewBinding28);
            ((FragmentStoreDetailBinding) viewBinding28).pageIndicatorView.animate().alpha(1.0f).setDuration(500L).start();
        } else {
            ViewVisibilityKt.hide(tabLayout);
        }
        ViewBinding viewBinding29 = storeDetailFragment.binding;
        Intrinsics.checkNotNull(viewBinding29);
        FloatingActionButton floatingActionButton = ((FragmentStoreDetailBinding) viewBinding29).mapButton;
        Intrinsics.checkNotNullExpressionValue(floatingActionButton, "mapButton");
        // Map button clicks go to a CallbackDispatcher built with the fragment, under the same
        // error-handling wrapper as the app bar.
        RxViews.clicks(floatingActionButton).subscribe(new ErrorHandlingConsumer(new CallbackDispatcher(2, storeDetailFragment), Checks.sharedCounter));
        ViewBinding logoBinding = storeDetailFragment.binding;
        Intrinsics.checkNotNull(logoBinding);
        AppCompatImageView storeLogoImageView = ((FragmentStoreDetailBinding) logoBinding).storeLogoImageView;
        Intrinsics.checkNotNullExpressionValue(storeLogoImageView, "storeLogoImageView");
        ViewHelper.loadImage(storeLogoImageView, store.getLogoImage(), 2131230823, null, null, 28);
        ViewBinding viewBinding210 = storeDetailFragment.binding;
        Intrinsics.checkNotNull(viewBinding210);
        FragmentStoreDetailBinding fragmentStoreDetailBinding2 = (FragmentStoreDetailBinding) viewBinding210;
        // The store name is resolved with the fragment's locale and shown in priceText.
        String storeName = store.name(storeDetailFragment.getLocale());
        DSTextView dSTextView = fragmentStoreDetailBinding2.priceText;
        dSTextView.setText(storeName);
        ViewBinding viewBinding211 = storeDetailFragment.binding;
        Intrinsics.checkNotNull(viewBinding211);
        FragmentStoreDetailBinding fragmentStoreDetailBinding3 = (FragmentStoreDetailBinding) viewBinding211;
        // The phone number is read once here for contentFrame, and read again below for infoLayout
        // and the phone row.
        boolean hasMobile = EmptyChecks.isNotNullOrBlank(store.getMobile());
        FrameLayout frameLayout = fragmentStoreDetailBinding3.contentFrame;
        // Shown only when both a phone number and a web link exist
        if (hasMobile && EmptyChecks.isNotNullOrBlank(store.webLink(storeDetailFragment.getLocale()))) {
            ViewVisibilityKt.show(frameLayout);
        } else {
            ViewVisibilityKt.hide(frameLayout);
        }
        ViewBinding viewBinding212 = storeDetailFragment.binding;
        Intrinsics.checkNotNull(viewBinding212);
        FragmentStoreDetailBinding fragmentStoreDetailBinding4 = (FragmentStoreDetailBinding) viewBinding212;
        // Unlike contentFrame, infoLayout needs only one of the two values. With a phone number
        // but no web link, infoLayout is shown, contentFrame is hidden and only mobileTextView is
        // filled and wired.
        if (EmptyChecks.isNotNullOrBlank(store.getMobile()) || EmptyChecks.isNotNullOrBlank(store.webLink(storeDetailFragment.getLocale()))) {
            ViewVisibilityKt.show(fragmentStoreDetailBinding4.infoLayout);
            // Each row inside infoLayout is filled on its own, only when its value survives
            // nullIfEmpty. The phone row and the link row never depend on each other.
            String strNullIfEmpty = ReflectUtils.nullIfEmpty(store.getMobile());
            if (strNullIfEmpty != null) {
                ViewBinding viewBinding213 = storeDetailFragment.binding;
                Intrinsics.checkNotNull(viewBinding213);
                DSTextView dSTextView3 = ((FragmentStoreDetailBinding) viewBinding213).mobileTextView;
                Intrinsics.checkNotNullExpressionValue(dSTextView3, "mobileTextView");
                ViewVisibilityKt.show(dSTextView3);
                ViewBinding viewBinding214 = storeDetailFragment.binding;
                Intrinsics.checkNotNull(viewBinding214);
                ((FragmentStoreDetailBinding) viewBinding214).mobileTextView.setText(strNullIfEmpty);
                ViewBinding viewBinding215 = storeDetailFragment.binding;
                Intrinsics.checkNotNull(viewBinding215);
                DSTextView dSTextView4 = ((FragmentStoreDetailBinding) viewBinding215).mobileTextView;
                Intrinsics.checkNotNullExpressionValue(dSTextView4, "mobileTextView");
                // The click handler captures the same number that was displayed, so tapping the
                // text passes exactly that string to CallPhoneHandler.
                RxViews.clicks(dSTextView4).subscribe(new ErrorHandlingConsumer(new CallPhoneHandler(storeDetailFragment, 5, strNullIfEmpty), Checks.sharedCounter));
            }
            String strNullIfEmpty2 = ReflectUtils.nullIfEmpty(store.webLink(storeDetailFragment.getLocale()));
            if (strNullIfEmpty2 != null) {
                ViewBinding viewBinding216 = storeDetailFragment.binding;
                Intrinsics.checkNotNull(viewBinding216);
                DSTextView dSTextView5 = ((FragmentStoreDetailBinding) viewBinding216).linkTextView;
                Intrinsics.checkNotNullExpressionValue(dSTextView5, "linkTextView");
                ViewVisibilityKt.show(dSTextView5);
                ViewBinding viewBinding217 = storeDetailFragment.binding;
                Intrinsics.checkNotNull(viewBinding217);
                DSTextView dSTextView6 = ((FragmentStoreDetailBinding) viewBinding217).linkTextView;
                Intrinsics.checkNotNullExpressionValue(dSTextView6, "linkTextView");
                // The localized web link is captured in a TaggedHolder with the fragment, so the
                // handler receives the same value the visibility checks used.
                RxViews.clicks(dSTextView6).subscribe(new ErrorHandlingConsumer(new TaggedHolder(storeDetailFragment, 6, strNullIfEmpty2), Checks.sharedCounter));
            }
        } else {
            ViewVisibilityKt.hide(fragmentStoreDetailBinding4.infoLayout);
        }
        // The reservation button is shown and wired only when the localized reservation link
        // survives nullIfEmpty. Otherwise this method leaves it as it was.
        String strNullIfEmpty3 = ReflectUtils.nullIfEmpty(store.reservationLink(storeDetailFragment.getLocale()));
        if (strNullIfEmpty3 != null) {
            ViewBinding viewBinding218 = storeDetailFragment.binding;
            Intrinsics.checkNotNull(viewBinding218);
            DSMaterialButton dSMaterialButton = ((FragmentStoreDetailBinding) viewBinding218).reservationButton;
            Intrinsics.checkNotNullExpressionValue(dSMaterialButton, "reservationButton");
            ViewVisibilityKt.show(dSMaterialButton);
            ViewBinding viewBinding219 = storeDetailFragment.binding;
            Intrinsics.checkNotNull(viewBinding219);
            DSMaterialButton dSMaterialButton2 = ((FragmentStoreDetailBinding) viewBinding219).reservationButton;
            Intrinsics.checkNotNullExpressionValue(dSMaterialButton2, "reservationButton");
            RxViews.clicks(dSMaterialButton2).subscribe(new ErrorHandlingConsumer(new io.sentry.internal.debugmeta.TaggedHolder(6, storeDetailFragment, strNullIfEmpty3, false), Checks.sharedCounter));
        }
        Store.StoreAddress address = store.getAddress();
        // getAddress is null-checked on each read, here and for the floor below, so a store
        // without an address reaches currentLocaleName with a null location.
        String strNullIfEmpty4 = ReflectUtils.nullIfEmpty(ReflectUtils.currentLocaleName(address != null ? address.getLocation() : null));
        if (strNullIfEmpty4 != null) {
            ViewBinding viewBinding220 = storeDetailFragment.binding;
            Intrinsics.checkNotNull(viewBinding220);
            DSTextView dSTextView7 = ((FragmentStoreDetailBinding) viewBinding220).locationTextView;
            Intrinsics.checkNotNullExpressionValue(dSTextView7, "locationTextView");
            ViewVisibilityKt.show(dSTextView7);
            ViewBinding viewBinding221 = storeDetailFragment.binding;
            Intrinsics.checkNotNull(viewBinding221);
            FragmentStoreDetailBinding fragmentStoreDetailBinding5 = (FragmentStoreDetailBinding) viewBinding221;
            Store.StoreAddress address2 = store.getAddress();
            // Prefix the location with the floor when one is given
            if (EmptyChecks.isNotNullOrBlank(address2 != null ? address2.getFloor() : null)) {
                Store.StoreAddress address3 = store.getAddress();
                strNullIfEmpty4 = ParcelUtils.concat(address3 != null ? address3.getFloor() : null, " ", strNullIfEmpty4);
            }
            // locationTextView receives either the location alone or the floor-prefixed text built
            // just above.
            fragmentStoreDetailBinding5.locationTextView.setText(strNullIfEmpty4);
        }
        // A null or empty opening-hours list skips the section. Otherwise each entry is formatted
        // by OpeningHourFormatter and joined with the platform line separator. Two entries, one
        // open and one closed, give "<day>: <start> - <end>", then a line break, then "<day>:
        // <closed text>".
        Collection collectionNullIfEmpty = ReflectUtils.nullIfEmptyCollection((Collection) store.getOpeningHours());
        if (collectionNullIfEmpty != null) {
            ViewBinding viewBinding222 = storeDetailFragment.binding;
            Intrinsics.checkNotNull(viewBinding222);
            DSTextView dSTextView8 = ((FragmentStoreDetailBinding) viewBinding222).openingHourTextView;
            Intrinsics.checkNotNullExpressionValue(dSTextView8, "openingHourTextView");
            ViewVisibilityKt.show(dSTextView8);
            ViewBinding viewBinding223 = storeDetailFragment.binding;
            Intrinsics.checkNotNull(viewBinding223);
            FragmentStoreDetailBinding fragmentStoreDetailBinding6 = (FragmentStoreDetailBinding) viewBinding223;
            String string = System.lineSeparator();
            Intrinsics.checkNotNullExpressionValue(string, "lineSeparator(...)");
            String strJoinToString = CollectionUtils.joinToString((Iterable) collectionNullIfEmpty, string, null, null, new OpeningHourFormatter(storeDetailFragment), 30);
            DSTextView dSTextView9 = fragmentStoreDetailBinding6.openingHourTextView;
            dSTextView9.setText(strJoinToString);
        }
        String strNullIfEmpty5 = ReflectUtils.nullIfEmpty(store.category(storeDetailFragment.getLocale()));
        if (strNullIfEmpty5 != null) {
            ViewBinding viewBinding224 = storeDetailFragment.binding;
            Intrinsics.checkNotNull(viewBinding224);
            DSTextView dSTextView10 = ((FragmentStoreDetailBinding) viewBinding224).categoryTextView;
            Intrinsics.checkNotNullExpressionValue(dSTextView10, "categoryTextView");
            ViewVisibilityKt.show(dSTextView10);
            ViewBinding viewBinding225 = storeDetailFragment.binding;
            Intrinsics.checkNotNull(viewBinding225);
            DSTextView dSTextView11 = ((FragmentStoreDetailBinding) viewBinding225).categoryTextView;
            dSTextView11.setText(strNullIfEmpty5);
        }
        ViewBinding viewBinding226 = storeDetailFragment.binding;
        Intrinsics.checkNotNull(viewBinding226);
        FragmentStoreDetailBinding fragmentStoreDetailBinding7 = (FragmentStoreDetailBinding) viewBinding226;
        // Comparing with Boolean.TRUE treats a null hasVoucher the same as false, so footerText is
        // hidden in both cases.
        boolean zAreEqual = Intrinsics.areEqual(store.getHasVoucher(), Boolean.TRUE);
        DSTextView dSTextView12 = fragmentStoreDetailBinding7.footerText;
        if (zAreEqual) {
            ViewVisibilityKt.show(dSTextView12);
        } else {
            ViewVisibilityKt.hide(dSTextView12);
        }
        String strNullIfEmpty6 = ReflectUtils.nullIfEmpty(store.description(storeDetailFragment.getLocale()));
        if (strNullIfEmpty6 != null) {
            ViewBinding viewBinding227 = storeDetailFragment.binding;
            Intrinsics.checkNotNull(viewBinding227);
            DSTextView dSTextView13 = ((FragmentStoreDetailBinding) viewBinding227).bodyTextView;
            Intrinsics.checkNotNullExpressionValue(dSTextView13, "bodyTextView");
            ViewVisibilityKt.show(dSTextView13);
            ViewBinding viewBinding228 = storeDetailFragment.binding;
            Intrinsics.checkNotNull(viewBinding228);
            DSTextView dSTextView14 = ((FragmentStoreDetailBinding) viewBinding228).bodyTextView;
            Intrinsics.checkNotNullExpressionValue(dSTextView14, "bodyTextView");
            // The description goes through setHtmlText, not setText, so HTML markup in it is
            // rendered rather than shown as raw text.
            ViewHelper.setHtmlText(dSTextView14, strNullIfEmpty6, null, 6);
        }
        // Unit is the Function1 result; callers use this only for its effects on the views.
        return Unit.INSTANCE;
    }
}
