/*
 * Binds one BadgeLocation to the badge location screen: it fills the image, headline,
 * floor-and-location line, opening hours and body text, and it shows or hides the map button and
 * the footer. invoke is called with the location as its only argument. It reads the fragment's
 * view binding again before each view it touches. The headline and location line built here are
 * also handed to LocationNavigationCallback, so a map-button click navigates with the same text
 * that is on screen.
 */
package app.badges.ui;

import android.view.View;
import android.widget.ImageView;

import app.badge.ParcelUtils;
import app.lambda.CollectionUtils;
import app.reflect.ReflectUtils;
import app.ui2.ViewHelper;
import androidx.viewbinding.ViewBinding;
import app.callbacks.MultiCallback;
import kotlin.jvm.internal.Lambda;
import collections.RuntimeChecks;
import com.tormera.ui_utils.widget.DSTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.weldavik.app.databinding.FragmentBadgeLocationBinding;
import com.weldavik.app.model.badges.BadgeLocation;
import com.weldavik.app.model.store.Store;
import com.weldavik.app.view.badges.BadgeLocationFragment;
import com.weldavik.app.widget.base.observable.RxViews;
import consumers.ErrorConsumer;
import core.NoResult;
import extensions.ValueChecks;
import com.tormera.ui_utils.extension.ViewVisibilityKt;
import kotlin.jvm.functions.Function1;
import handlers.DefaultConsumers;
import observers.ErrorHandlingConsumer;

import java.util.List;

/**
 * Function1 whose argument must be a BadgeLocation; any other type fails the cast in invoke.
 */
public final class BadgeLocationBinder extends Lambda implements Function1 {
    public final BadgeLocationFragment fragment;

    public BadgeLocationBinder(BadgeLocationFragment badgeLocationFragment) {
        super(1);
        this.fragment = badgeLocationFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Two cases: a non-blank floor gives floor, a space, then the location (location null
        // becomes ""); otherwise only the location or "".
        String locationString;
        BadgeLocation badgeLocation = (BadgeLocation) obj;
        String headline = ReflectUtils.orEmpty(badgeLocation.getHeadline());
        Store.StoreAddress address = badgeLocation.getAddress();
        // The address is read again in each branch instead of held once, so each read has its own
        // null guard.
        if (ValueChecks.hasText(address != null ? address.getFloor() : null)) {
            Store.StoreAddress address2 = badgeLocation.getAddress();
            String floor = address2 != null ? address2.getFloor() : null;
            Store.StoreAddress address3 = badgeLocation.getAddress();
            locationString = ParcelUtils.concat(floor, " ", ReflectUtils.orEmpty(address3 != null ? address3.getLocation() : null));
        } else {
            Store.StoreAddress address4 = badgeLocation.getAddress();
            locationString = ReflectUtils.orEmpty(address4 != null ? address4.getLocation() : null);
        }
        // Every binding read below goes through RuntimeChecks.checkValue, so the fragment's view
        // must exist when this runs.
        BadgeLocationFragment badgeLocationFragment = this.fragment;
        ViewBinding viewBinding2 = badgeLocationFragment.binding;
        RuntimeChecks.checkValue(viewBinding2);
        ImageView imageView = ((FragmentBadgeLocationBinding) viewBinding2).imageView;
        RuntimeChecks.checkExpression(imageView, "imageView");
        // Loads the location image into imageView; the three nulls and 30 are the remaining
        // arguments to ViewHelper.loadImage.
        ViewHelper.loadImage(imageView, badgeLocation.getImage(), null, null, null, 30);
        ViewBinding viewBinding22 = badgeLocationFragment.binding;
        RuntimeChecks.checkValue(viewBinding22);
        ((FragmentBadgeLocationBinding) viewBinding22).descriptionText.setText(headline);
        ViewBinding viewBinding23 = badgeLocationFragment.binding;
        RuntimeChecks.checkValue(viewBinding23);
        ((FragmentBadgeLocationBinding) viewBinding23).subtitleText.setText(locationString);
        ViewBinding viewBinding24 = badgeLocationFragment.binding;
        RuntimeChecks.checkValue(viewBinding24);
        FragmentBadgeLocationBinding fragmentBadgeLocationBinding = (FragmentBadgeLocationBinding) viewBinding24;
        // The hours text shows only when the list has items; an empty or null list hides it
        // instead of leaving old text in place.
        if (ValueChecks.hasItems(badgeLocation.getOpeningHours())) {
            ViewVisibilityKt.show(fragmentBadgeLocationBinding.infoText);
            List<Store.StoreOpeningHour> openingHours = badgeLocation.getOpeningHours();
            if (openingHours != null) {
                ViewBinding viewBinding25 = badgeLocationFragment.binding;
                // Each opening hour becomes one line through OpeningHoursFormatter, and the lines
                // are joined with the platform line separator.
                RuntimeChecks.checkValue(viewBinding25);
                ((FragmentBadgeLocationBinding) viewBinding25).infoText.setText(CollectionUtils.join((Iterable) openingHours, System.lineSeparator(), null, null, new OpeningHoursFormatter(badgeLocationFragment), 30));
            }
        } else {
            ViewVisibilityKt.hide(fragmentBadgeLocationBinding.infoText);
        }
        ViewBinding viewBinding26 = badgeLocationFragment.binding;
        RuntimeChecks.checkValue(viewBinding26);
        DSTextView dSTextView = ((FragmentBadgeLocationBinding) viewBinding26).bodyTextView;
        RuntimeChecks.checkExpression(dSTextView, "bodyTextView");
        // A null body is bound as the empty string.
        ViewHelper.bindText(dSTextView, ReflectUtils.orEmpty(badgeLocation.getBody()), null, 6);
        ViewBinding viewBinding27 = badgeLocationFragment.binding;
        RuntimeChecks.checkValue(viewBinding27);
        FragmentBadgeLocationBinding fragmentBadgeLocationBinding2 = (FragmentBadgeLocationBinding) viewBinding27;
        Store.StoreAddress address5 = badgeLocation.getAddress();
        // The map button depends only on the address having map URL text; without an address or
        // URL it is hidden and no click subscriber is added.
        boolean hasMapUrl = ValueChecks.hasText(address5 != null ? address5.getMapUrl() : null);
        ErrorConsumer errorHandler = DefaultConsumers.onError;
        FloatingActionButton floatingActionButton = fragmentBadgeLocationBinding2.fab;
        if (hasMapUrl) {
            ViewVisibilityKt.show(floatingActionButton);
            // Clicks go to LocationNavigationCallback with the headline and location string built
            // above; errors from the consumer go to DefaultConsumers.onError.
            RxViews.clicks(floatingActionButton).subscribe(new ErrorHandlingConsumer(new LocationNavigationCallback(badgeLocationFragment, headline, locationString, badgeLocation), errorHandler));
        } else {
            ViewVisibilityKt.hide(floatingActionButton);
        }
        ViewBinding viewBinding28 = badgeLocationFragment.binding;
        RuntimeChecks.checkValue(viewBinding28);
        FragmentBadgeLocationBinding fragmentBadgeLocationBinding3 = (FragmentBadgeLocationBinding) viewBinding28;
        // The footer and continue button show only for an enabled location; otherwise the footer
        // layout is hidden.
        if (badgeLocation.getEnabled()) {
            View view = fragmentBadgeLocationBinding3.footerLayout;
            ViewVisibilityKt.show(view);
            // Pad the scroll view by the footer height so the footer does not cover the content.
            if (view.isLaidOut() && !view.isLayoutRequested()) {
                ViewBinding viewBinding29 = badgeLocationFragment.binding;
                RuntimeChecks.checkValue(viewBinding29);
                View scrollView = ((FragmentBadgeLocationBinding) viewBinding29).scrollView;
                RuntimeChecks.checkExpression(scrollView, "scrollView");
                // Example: a laid-out footer 180 px tall sets the scroll view's bottom padding to
                // 180 and keeps the other three sides.
                int height = view.getHeight();
                scrollView.setPadding(scrollView.getPaddingLeft(), scrollView.getPaddingTop(), scrollView.getPaddingRight(), height);
            } else {
                // Before the first layout the height is not known, so LayoutChangeHandler kind 0
                // applies the same padding once the footer has been measured.
                view.addOnLayoutChangeListener(new LayoutChangeHandler(0, badgeLocationFragment));
            }
            ViewBinding viewBinding210 = badgeLocationFragment.binding;
            RuntimeChecks.checkValue(viewBinding210);
            MaterialButton materialButton = ((FragmentBadgeLocationBinding) viewBinding210).continueButton;
            RuntimeChecks.checkExpression(materialButton, "continueButton");
            // Continue-button clicks go to MultiCallback with selector 7 and the fragment, using
            // the same error consumer as the map button.
            RxViews.clicks(materialButton).subscribe(new ErrorHandlingConsumer(new MultiCallback(7, badgeLocationFragment), errorHandler));
        } else {
            ViewVisibilityKt.hide(fragmentBadgeLocationBinding3.footerLayout);
        }
        // The lambda produces no value, so it returns the shared NoResult instance.
        return NoResult.INSTANCE;
    }
}
