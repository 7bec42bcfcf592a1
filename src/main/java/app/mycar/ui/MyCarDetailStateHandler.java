/*
 * Reacts to the car detail fragment's observed values as a one-argument function whose type field
 * picks one of twelve behaviors. Six cases act only when SingleUseValue.take() returns non-null: a
 * fixed navigation, the coupon-limit, checkout-success, price and remove-car dialogs, and
 * finishing the activity when filtered records are empty. The other cases start view model loads,
 * set visibility, push a new car list into both pager adapters, adjust button alpha and dividers
 * for the current page, and rebuild the payment footer for the current checkout state. Dialog keys
 * join the app's dialogKeyPrefix with a fixed suffix.
 */
package app.mycar.ui;

import app.badges.ui.LayoutChangeHandler;

import utils.DimenUtils;
import views.TextViewUtils;
import com.tormera.ui_utils.extension.ViewVisibilityKt;

import nav.FragmentNavigationKt;

import app.home.announcement.LayoutReadyListener;

import parking.CheckoutState;
import app.viewmodel.CheckoutStateStub;
import app.viewmodel.ItemSelectionLoader;
import app.viewmodel.ParkingViewModel;
import app.viewmodel.ReadyToCheckout;
import app.viewmodel.ReadyToLeave;

import androidx.navigation.NavController;

import app.flow.collect.TextBuilderUtils;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.ViewModelKt;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.tormera.ui_utils.widget.DSTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;
import com.weldavik.app.databinding.FragmentMyCarDetailsBinding;
import com.weldavik.app.view.parking.mycar.MyCarDetailFragment;
import com.weldavik.app.widget.base.FooterLayout;

import app.ui.adapters.CarListAdapter;
import app.ui.adapters.LicencePlateAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.di2.AppConstants;
import app.dialog.DialogHelpersKt;
import app.dialog.LogUtil;
import app.lifecycle.observer.SingleUseValue;
import app.parking.Car;
import app.ui2.ViewHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.Job;
import xg.A_2;
import kotlinx.coroutines.Dispatchers;

public final class MyCarDetailStateHandler extends Lambda implements Function1 {
    /**
     * The type is set at construction and never changes; values 0 to 10 select their own case, and
     * any other value selects the remove-car dialog.
     */
    public final int type;
    public final MyCarDetailFragment fragment;

    public MyCarDetailStateHandler(MyCarDetailFragment myCarDetailFragment, int i) {
        super(1);
        this.type = i;
        this.fragment = myCarDetailFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every case returns this same Unit; the function never yields another value.
        Unit unit = Unit.INSTANCE;
        MyCarDetailFragment myCarDetailFragment = this.fragment;
        switch (this.type) {
            case 0:
                // Acts only on a non-null take() result, then calls n() on the fragment's nav
                // controller with a fixed id.
                if ((Unit) ((SingleUseValue) obj).take() != null) {
                    DialogHelpersKt.findFragmentNavController(myCarDetailFragment).n(new U0.a_2(2131427463));
                }
                return unit;
            case 1:
                if ((Unit) ((SingleUseValue) obj).take() != null) {
                    NavController navController = DialogHelpersKt.findFragmentNavController(myCarDetailFragment);
                    // The message is filled with "3", the same limit MyCarDetailActionConsumer
                    // compares the summed coupon quantity against, so the two numbers go together.
                    String key = TextBuilderUtils.buildKey(((AppConstants) myCarDetailFragment.getAppConstants()).dialogKeyPrefix, ".coupon.limit.exceeded");
                    String title = myCarDetailFragment.formatString(2132017253);
                    myCarDetailFragment.getConfigRepository().getParkingConfig().getClass();
                    DialogHelpersKt.showAlertDialogWithDefaults(navController, key, title, myCarDetailFragment.formatString(2132017252, String.valueOf(3)), myCarDetailFragment.formatString(2132017397), null, 2131230846, false,
                            80);
                }
                return unit;
            case 2:
                if ((Unit) ((SingleUseValue) obj).take() != null) {
                    // The early exit needs filteredRecords to hold a SingleUseValue whose value is
                    // a non-null, empty list; a null event or null list falls through to the id
                    // scan below.
                    SingleUseValue recordsEvent = (SingleUseValue) myCarDetailFragment.getParkingViewModel().filteredRecords.d();
                    if (recordsEvent != null) {
                        List records = (List) recordsEvent.value;
                        if (records != null && records.isEmpty()) {
                            // finishActivity runs before navigate, the bundle carries fromMenu set
                            // to true, and the early return skips the id scan below.
                            myCarDetailFragment.finishActivity();
                            NavController navController = FragmentNavigationKt.findNavController(myCarDetailFragment);
                            navController.getClass();
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("fromMenu", true);
                            navController.navigate(2131427406, bundle, null, null);
                            return unit;
                        }
                    }
                    // Scans what the nav controller's i.a holds. An empty Collection skips the
                    // loop, while a non-Collection Iterable is always iterated. The first element
                    // whose b.h equals the fixed id sends l() one destination and returns; if none
                    // match, l() gets the other destination at the end.
                    Iterable value = (Iterable) FragmentNavigationKt.findNavController(myCarDetailFragment).i.a.getValue();
                    if (!(value instanceof Collection) || !((Collection) value).isEmpty()) {
                        Iterator it = value.iterator();
                        while (it.hasNext()) {
                            if (((U0.n_2) it.next()).b.h == 2131428398) {
                                FragmentNavigationKt.findNavController(myCarDetailFragment).l(2131427405, null, null, null);
                                return unit;
                            }
                        }
                    }
                    FragmentNavigationKt.findNavController(myCarDetailFragment).l(2131427498, null, null, null);
                }
                return unit;
            case 3:
                {
                    String s = (String) ((SingleUseValue) obj).take();
                    // The taken string becomes an argument of the message format, and a null
                    // take() shows no dialog at all.
                    if (s != null) {
                        DialogHelpersKt.showAlertDialogWithDefaults(DialogHelpersKt.findFragmentNavController(myCarDetailFragment), TextBuilderUtils.buildKey(((AppConstants) myCarDetailFragment.getAppConstants()).dialogKeyPrefix, ".checkout.success"), myCarDetailFragment.formatString(2132017251),
                                myCarDetailFragment.formatString(2132017250, s), myCarDetailFragment.formatString(2132017397), null, 2131230865, false, 80);
                    }
                    return unit;
                }
            case 4:
                {
                    Boolean bool = (Boolean) ((SingleUseValue) obj).take();
                    // If take() returns true and the state is ReadyToCheckout, the code branches
                    // on its price. True with any other state only logs an error. False opens the
                    // refresh-price dialog, and null does nothing.
                    if (bool != null) {
                        if (bool) {
                            CheckoutState checkoutState = (CheckoutState) myCarDetailFragment.getParkingViewModel().parkingStatusState.d();
                            if (checkoutState instanceof ReadyToCheckout) {
                                // The comparison is exact, so only a price of 0.0 calls
                                // loadParkingPage$default. Any other price, e.g. 4.5, calls
                                // navController.navigate with an empty Bundle and then
                                // TextBuilderUtils.navigate with a second id.
                                if (((ReadyToCheckout) checkoutState).price == 0.0) {
                                    ParkingViewModel.loadParkingPage$default(myCarDetailFragment.getParkingViewModel(), null, null, 3);
                                } else {
                                    NavController navController = FragmentNavigationKt.findNavController(myCarDetailFragment);
                                    Bundle bundle = new Bundle();
                                    navController.getClass();
                                    navController.navigate(2131427510, bundle, null, null);
                                    TextBuilderUtils.navigate(FragmentNavigationKt.findNavController(myCarDetailFragment), 2131427497, null, null);
                                }
                            } else {
                                // Logging the error is the only effect here; nothing is navigated
                                // or shown.
                                Log.e("MyCarDetailFragment", "Should not reach here");
                            }
                        } else {
                            // The refresh-price dialog is the only one here passing true before
                            // the final argument, and it reuses the coupon-limit dialog's icon
                            // resource.
                            DialogHelpersKt.showAlertDialogWithDefaults(DialogHelpersKt.findFragmentNavController(myCarDetailFragment), TextBuilderUtils.buildKey(((AppConstants) myCarDetailFragment.getAppConstants()).dialogKeyPrefix, ".refresh.price"), myCarDetailFragment.formatString(2132017261),
                                    myCarDetailFragment.formatString(2132017260), myCarDetailFragment.formatString(2132017397), null, 2131230846, true, 16);
                        }
                    }
                    return unit;
                }
            case 5:
                // Unboxing the raw Boolean throws on null. A false value hands an
                // ItemSelectionLoader to A_2.p with the view model scope, and true does nothing.
                if (!(Boolean) obj) {
                    ParkingViewModel parkingViewModel = myCarDetailFragment.getParkingViewModel();
                    parkingViewModel.getClass();
                    A_2.p(ViewModelKt.getViewModelScope(parkingViewModel), null, null, new ItemSelectionLoader(parkingViewModel, null), 3);
                }
                return unit;
            case 6:
                {
                    Boolean bool = (Boolean) obj;
                    // The Boolean is ignored, so every emission reloads the selected detail
                    // whatever its value.
                    ParkingViewModel.loadSelectedDetail(myCarDetailFragment.getParkingViewModel());
                    return unit;
                }
            case 7:
                // Reads the value field directly rather than calling take() as cases 0 to 4 do.
                myCarDetailFragment.setVisible((Boolean) ((SingleUseValue) obj).value);
                return unit;
            case 8:
                {
                    List list = (List) ((SingleUseValue) obj).value;
                    // A null list skips every step, leaving both adapters and all buttons as they
                    // were.
                    if (list != null) {
                        FragmentMyCarDetailsBinding binding = MyCarDetailFragment.getBinding(myCarDetailFragment);
                        Collection collection = (Collection) list;
                        boolean z = !collection.isEmpty();
                        ViewPager2 detailsPager = binding.detailsPager;
                        // The limit is set only for a non-empty list because ViewPager2 rejects a
                        // limit of 0. With 3 cars, both pagers get an offscreen limit of 3.
                        if (z) {
                            detailsPager.setOffscreenPageLimit(collection.size());
                            binding.viewpagerContent.setOffscreenPageLimit(collection.size());
                        }
                        LicencePlateAdapter licencePlateAdapter = myCarDetailFragment.licencePlateAdapter;
                        if (licencePlateAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("licencePlateAdapter");
                            throw null;
                        }
                        // Both adapters get the same list object. Each must already be assigned,
                        // or UninitializedPropertyAccessException naming it is thrown.
                        licencePlateAdapter.licencePlates = list;
                        licencePlateAdapter.f();
                        CarListAdapter myCarAdapter = myCarDetailFragment.myCarAdapter;
                        if (myCarAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("myCarAdapter");
                            throw null;
                        }
                        myCarAdapter.items = list;
                        myCarAdapter.f();
                        LifecycleCoroutineScope lifecycleScope = androidx.lifecycle.LifecycleKt.getCoroutineScope(myCarDetailFragment.getLifecycle());
                        kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                        // The MyCarDetailPageSyncCoroutine given to A_2.p here sets detailsPager
                        // to selectedPage; it is created only after both adapters hold the new
                        // list.
                        A_2.p(lifecycleScope, Cg.o_2.a, null, new MyCarDetailPageSyncCoroutine(myCarDetailFragment, null), 2);
                        // The indicator, edit button and delete button share one rule: they are
                        // shown for two or more cars and hidden for one or zero.
                        boolean z4 = collection.size() > 1;
                        TabLayout viewpagerIndicator = binding.viewpagerIndicator;
                        if (z4) {
                            ViewVisibilityKt.show(viewpagerIndicator);
                        } else {
                            ViewVisibilityKt.hide(viewpagerIndicator);
                        }
                        boolean z5 = collection.size() > 1;
                        MaterialButton editButton = binding.editButton;
                        if (z5) {
                            ViewVisibilityKt.show(editButton);
                        } else {
                            ViewVisibilityKt.hide(editButton);
                        }
                        boolean z6 = collection.size() > 1;
                        MaterialButton deleteButton = binding.deleteButton;
                        if (z6) {
                            ViewVisibilityKt.show(deleteButton);
                        } else {
                            ViewVisibilityKt.hide(deleteButton);
                        }
                        // re-register the page callback so it is attached only once
                        ArrayList callbacks = (ArrayList) detailsPager.c.b;
                        MyCarPageChangeCallback pageChangeCallback = myCarDetailFragment.pageChangeCallback;
                        // ArrayList.remove returns false without any change when the callback is
                        // not yet in the list, so on the first pass it is only added.
                        callbacks.remove(pageChangeCallback);
                        ((ArrayList) detailsPager.c.b).add(pageChangeCallback);
                        Intrinsics.checkNotNullExpressionValue(viewpagerIndicator, "viewpagerIndicator");
                        // The margin comes from a dimension resource read in pixels through
                        // getDimensionPixelSize.
                        ViewHelper.setTabMargins(viewpagerIndicator, myCarDetailFragment.getResources().getDimensionPixelSize(2131165772));
                    }
                    return unit;
                }
            case 9:
                {
                    // A null index skips the update; otherwise viewpagerContent moves to the same
                    // page as the one reported.
                    Number number = (Integer) obj;
                    if (number != null) {
                        int intValue = number.intValue();
                        FragmentMyCarDetailsBinding binding = MyCarDetailFragment.getBinding(myCarDetailFragment);
                        // The fragment's binding field must be non-null here, or checkNotNull
                        // throws before any view changes.
                        ViewBinding viewBinding = myCarDetailFragment.binding;
                        Intrinsics.checkNotNull(viewBinding);
                        ((FragmentMyCarDetailsBinding) viewBinding).viewpagerContent.setCurrentItem(intValue);
                        // With 3 plates, index 0 dims edit to 0.5 and disables topDivider while
                        // delete stays at 1.0. Index 2 gives edit 1.0 and dims delete, with
                        // bottomDivider disabled. With one plate, both buttons sit at 0.5.
                        float f = intValue > 0 ? 1.0f : 0.5f;
                        binding.editButton.setAlpha(f);
                        boolean z = intValue > 0;
                        binding.topDivider.setEnabled(z);
                        LicencePlateAdapter licencePlateAdapter = myCarDetailFragment.licencePlateAdapter;
                        if (licencePlateAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("licencePlateAdapter");
                            throw null;
                        }
                        // The delete checks compare against the plate count in
                        // licencePlateAdapter, which case 8 sets from each new car list.
                        float f2 = intValue < licencePlateAdapter.licencePlates.size() - 1 ? 1.0f : 0.5f;
                        binding.deleteButton.setAlpha(f2);
                        LicencePlateAdapter licencePlateAdapter2 = myCarDetailFragment.licencePlateAdapter;
                        if (licencePlateAdapter2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("licencePlateAdapter");
                            throw null;
                        }
                        boolean z2 = intValue < licencePlateAdapter2.licencePlates.size() - 1;
                        binding.bottomDivider.setEnabled(z2);
                    }
                    return unit;
                }
            case 10:
                {
                    CheckoutState checkoutState = (CheckoutState) obj;
                    FragmentMyCarDetailsBinding binding = MyCarDetailFragment.getBinding(myCarDetailFragment);
                    // The footer is shown for every state except HIDDEN, including a null state.
                    // The rest needs a Car in totals, so when there is none the footer contents
                    // keep their previous look.
                    boolean z = !Intrinsics.areEqual(checkoutState, CheckoutStateStub.HIDDEN);
                    FooterLayout footerLayout = binding.footerLayout;
                    if (z) {
                        ViewVisibilityKt.show(footerLayout);
                    } else {
                        ViewVisibilityKt.hide(footerLayout);
                    }
                    Car car = (Car) myCarDetailFragment.getParkingViewModel().totals.d();
                    if (car != null) {
                        // isLoading is tested first, so LOADING never reaches the other state
                        // branches.
                        boolean isLoading = Intrinsics.areEqual(checkoutState, CheckoutStateStub.LOADING);
                        DSTextView textviewAmountExit = binding.textviewAmountExit;
                        TextView textviewAmountValue = binding.textviewAmountValue;
                        CircularProgressIndicator progressIndicator = binding.progressIndicator;
                        DSTextView descriptionText = binding.descriptionText;
                        ConstraintLayout paymentFooterContent = binding.paymentFooterContent;
                        TextView textviewAmountLabel = binding.textviewAmountLabel;
                        MaterialButton shareButton = binding.shareButton;
                        // LOADING shows the amount label and progress indicator, hides the value
                        // and exit texts, and disables the share button.
                        if (isLoading) {
                            Intrinsics.checkNotNullExpressionValue(paymentFooterContent, "paymentFooterContent");
                            ViewVisibilityKt.show(paymentFooterContent);
                            Intrinsics.checkNotNullExpressionValue(textviewAmountLabel, "textviewAmountLabel");
                            ViewVisibilityKt.show(textviewAmountLabel);
                            textviewAmountLabel.setText(myCarDetailFragment.formatString(2132017756));
                            Intrinsics.checkNotNullExpressionValue(textviewAmountValue, "textviewAmountValue");
                            ViewVisibilityKt.hide(textviewAmountValue);
                            Intrinsics.checkNotNullExpressionValue(textviewAmountExit, "textviewAmountExit");
                            ViewVisibilityKt.hide(textviewAmountExit);
                            // The same suspended-car description block appears in the LOADING,
                            // REMOVE_CAR, ReadyToCheckout and REFRESH_REQUIRED branches;
                            // ReadyToLeave leaves descriptionText as it was.
                            if (car.isSuspended()) {
                                ViewVisibilityKt.show(descriptionText);
                                descriptionText.setText(myCarDetailFragment.formatString(2132017810));
                                Context context = descriptionText.getContext();
                                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                                TextViewUtils.setDrawable(descriptionText, DimenUtils.getDrawable(context, 2131231009));
                            } else {
                                ViewVisibilityKt.hide(descriptionText);
                            }
                            Intrinsics.checkNotNullExpressionValue(progressIndicator, "progressIndicator");
                            ViewVisibilityKt.show(progressIndicator);
                            shareButton.setEnabled(false);
                            shareButton.setText(myCarDetailFragment.getResources().getString(2132017354));
                        } else if (Intrinsics.areEqual(checkoutState, CheckoutStateStub.REMOVE_CAR)) {
                            Intrinsics.checkNotNullExpressionValue(paymentFooterContent, "paymentFooterContent");
                            ViewVisibilityKt.hide(paymentFooterContent);
                            if (car.isSuspended()) {
                                ViewVisibilityKt.show(descriptionText);
                                descriptionText.setText(myCarDetailFragment.formatString(2132017810));
                                Context context2 = descriptionText.getContext();
                                Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
                                TextViewUtils.setDrawable(descriptionText, DimenUtils.getDrawable(context2, 2131231009));
                            } else {
                                ViewVisibilityKt.hide(descriptionText);
                            }
                            shareButton.setEnabled(!car.isSuspended());
                            shareButton.setText(myCarDetailFragment.getResources().getString(2132017420));
                        } else if (checkoutState instanceof ReadyToCheckout) {
                            Intrinsics.checkNotNullExpressionValue(paymentFooterContent, "paymentFooterContent");
                            ViewVisibilityKt.show(paymentFooterContent);
                            Intrinsics.checkNotNullExpressionValue(textviewAmountExit, "textviewAmountExit");
                            ViewVisibilityKt.hide(textviewAmountExit);
                            Intrinsics.checkNotNullExpressionValue(progressIndicator, "progressIndicator");
                            ViewVisibilityKt.hide(progressIndicator);
                            if (car.isSuspended()) {
                                ViewVisibilityKt.show(descriptionText);
                                descriptionText.setText(myCarDetailFragment.formatString(2132017810));
                                Context context3 = descriptionText.getContext();
                                Intrinsics.checkNotNullExpressionValue(context3, "getContext(...)");
                                TextViewUtils.setDrawable(descriptionText, DimenUtils.getDrawable(context3, 2131231009));
                            } else {
                                ViewVisibilityKt.hide(descriptionText);
                            }
                            ViewVisibilityKt.show(textviewAmountLabel);
                            textviewAmountLabel.setText(myCarDetailFragment.formatString(2132017756));
                            ViewVisibilityKt.show(textviewAmountValue);
                            // The state's price goes through LogUtil.formatDecimal and then into a
                            // format string.
                            textviewAmountValue.setText(myCarDetailFragment.formatString(2132018162, LogUtil.formatDecimal(((ReadyToCheckout) checkoutState).price)));
                            shareButton.setEnabled(!car.isSuspended());
                            shareButton.setText(2132017354);
                            // Any earlier pageSyncJob is cancelled before a new
                            // ReadyToCheckoutCoroutine replaces it. For a suspended car neither
                            // happens, so a running job is left alone.
                            if (!car.isSuspended()) {
                                Job job = myCarDetailFragment.pageSyncJob;
                                if (job != null) {
                                    job.cancel(null);
                                }
                                myCarDetailFragment.pageSyncJob = A_2.p(androidx.lifecycle.LifecycleKt.getCoroutineScope(myCarDetailFragment.getLifecycle()), null, null, new ReadyToCheckoutCoroutine(myCarDetailFragment, null), 3);
                            }
                        } else if (Intrinsics.areEqual(checkoutState, CheckoutStateStub.REFRESH_REQUIRED)) {
                            Intrinsics.checkNotNullExpressionValue(paymentFooterContent, "paymentFooterContent");
                            ViewVisibilityKt.show(paymentFooterContent);
                            Intrinsics.checkNotNullExpressionValue(textviewAmountLabel, "textviewAmountLabel");
                            ViewVisibilityKt.show(textviewAmountLabel);
                            textviewAmountLabel.setText(myCarDetailFragment.formatString(2132017756));
                            Intrinsics.checkNotNullExpressionValue(textviewAmountValue, "textviewAmountValue");
                            ViewVisibilityKt.hide(textviewAmountValue);
                            Intrinsics.checkNotNullExpressionValue(textviewAmountExit, "textviewAmountExit");
                            ViewVisibilityKt.hide(textviewAmountExit);
                            if (car.isSuspended()) {
                                ViewVisibilityKt.show(descriptionText);
                                descriptionText.setText(myCarDetailFragment.formatString(2132017810));
                                Context context4 = descriptionText.getContext();
                                Intrinsics.checkNotNullExpressionValue(context4, "getContext(...)");
                                TextViewUtils.setDrawable(descriptionText, DimenUtils.getDrawable(context4, 2131231009));
                            } else {
                                ViewVisibilityKt.hide(descriptionText);
                            }
                            Intrinsics.checkNotNullExpressionValue(progressIndicator, "progressIndicator");
                            ViewVisibilityKt.hide(progressIndicator);
                            // For a suspended car, the share button is disabled and gets the same
                            // label that LOADING, ReadyToCheckout and ReadyToLeave use.
                            if (car.isSuspended()) {
                                shareButton.setEnabled(false);
                                shareButton.setText(2132017354);
                            } else {
                                shareButton.setEnabled(true);
                                shareButton.setText(2132017414);
                            }
                        } else if (checkoutState instanceof ReadyToLeave) {
                            Intrinsics.checkNotNullExpressionValue(textviewAmountLabel, "textviewAmountLabel");
                            ViewVisibilityKt.show(textviewAmountLabel);
                            textviewAmountLabel.setText(myCarDetailFragment.formatString(2132017763));
                            Intrinsics.checkNotNullExpressionValue(paymentFooterContent, "paymentFooterContent");
                            ViewVisibilityKt.show(paymentFooterContent);
                            Intrinsics.checkNotNullExpressionValue(progressIndicator, "progressIndicator");
                            ViewVisibilityKt.hide(progressIndicator);
                            // ReadyToLeave disables the share button whether or not the car is
                            // suspended.
                            shareButton.setEnabled(false);
                            shareButton.setText(2132017354);
                            ViewBinding viewBinding = myCarDetailFragment.binding;
                            Intrinsics.checkNotNull(viewBinding);
                            TextView exitText = ((FragmentMyCarDetailsBinding) viewBinding).textviewAmountExit;
                            ViewVisibilityKt.show(exitText);
                            // The exit text is formatted with the state's time. Unlike
                            // ReadyToCheckout, this branch replaces the job with a
                            // ReadyToLeaveCoroutine whatever the car's suspension.
                            exitText.setText(myCarDetailFragment.formatString(2132017764, ((ReadyToLeave) checkoutState).time));
                            Job job2 = myCarDetailFragment.pageSyncJob;
                            if (job2 != null) {
                                job2.cancel(null);
                            }
                            myCarDetailFragment.pageSyncJob = A_2.p(androidx.lifecycle.LifecycleKt.getCoroutineScope(myCarDetailFragment.getLifecycle()), null, null, new ReadyToLeaveCoroutine(myCarDetailFragment, null), 3);
                        }
                        // Any other state with a car, such as HIDDEN, changes nothing in the
                        // footer body but still reaches the padding step.
                        Intrinsics.checkNotNullExpressionValue(footerLayout, "footerLayout");
                        // keep the pager content clear of the footer's height
                        if (footerLayout.isLaidOut() && !footerLayout.isLayoutRequested()) {
                            View viewpagerContent = binding.viewpagerContent;
                            Intrinsics.checkNotNullExpressionValue(viewpagerContent, "viewpagerContent");
                            int height = footerLayout.getHeight();
                            // Only the bottom padding changes; left, top and right keep the view's
                            // current values.
                            viewpagerContent.setPadding(viewpagerContent.getPaddingLeft(), viewpagerContent.getPaddingTop(), viewpagerContent.getPaddingRight(), height);
                        } else {
                            footerLayout.addOnLayoutChangeListener(new LayoutChangeHandler(3, binding));
                        }
                        footerLayout.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutReadyListener(footerLayout, 2));
                    }
                    return unit;
                }
            default:
                // Reached for type 11 and above or any negative type. This remove-car dialog is
                // the only one here given a second button label, the same string resource the
                // REMOVE_CAR share button shows.
                if ((Unit) ((SingleUseValue) obj).take() != null) {
                    DialogHelpersKt.showAlertDialogWithDefaults(DialogHelpersKt.findFragmentNavController(myCarDetailFragment), TextBuilderUtils.buildKey(((AppConstants) myCarDetailFragment.getAppConstants()).dialogKeyPrefix, ".remove.car"), myCarDetailFragment.formatString(2132017799), myCarDetailFragment.formatString(2132017798),
                            myCarDetailFragment.formatString(2132017394), myCarDetailFragment.formatString(2132017420), 2131230867, false, 64);
                }
                return unit;
        }
    }
}
