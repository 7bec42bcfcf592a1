/*
 * Reacts to wallet screen values for WalletFragment, with the index fixed at construction picking
 * the branch. The branches cover refreshing the view model, fragment visibility, filling the
 * payment method adapter, and switching the footers between the normal and delete states. They
 * also set the main button's enabled flag and the third button's visibility, and send ApiError
 * values to checkAccess. The delete-state branch builds two WalletScrollPaddingLambda callbacks
 * that bring the scroll padding in line with whichever footer is expanded. The delete-state branch
 * also reads the adapter items that the payment method branch sets, so its text visibility depends
 * on the most recent list.
 */
package app.wallet;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelKt;
import androidx.viewbinding.ViewBinding;

import api.ApiError;

import com.tormera.ui_utils.widget.DSTextView;
import com.google.android.material.button.MaterialButton;
import com.weldavik.app.databinding.FragmentWalletBinding;
import com.weldavik.app.view.wallet.WalletFragment;

import app.enums.CardType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.lifecycle.observer.SingleUseValue;

import app.payment.PaymentMethod;

import app.ads.state.TicketInfo;

import com.tormera.ui_utils.extension.ViewVisibilityKt;

import util.StateHelper;

import viewmodel.WalletRefreshCoroutine;
import viewmodel.WalletViewModel;

import kotlin.collections.CollectionsKt;

import xg.A_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class WalletFragmentLambda extends Lambda implements Function1 {
    /**
     * 0 through 7 each have their own branch, and any other value controls the third button's
     * visibility.
     */
    public final int index;
    public final WalletFragment fragment;

    public WalletFragmentLambda(WalletFragment fragment, int index) {
        super(1);
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object object) {
        switch (index) {
            case 0:
                Boolean isEmpty = (Boolean) object;
                // Only false leads to WalletRefreshCoroutine being built for the view model and
                // passed on with its viewModelScope; true does nothing.
                if (!isEmpty) {
                    WalletViewModel viewModel = fragment.getViewModel();
                    A_2.p(ViewModelKt.getViewModelScope(viewModel), null, null, new WalletRefreshCoroutine(viewModel, null), 3);
                }
                return Unit.INSTANCE;
            case 1:
                SingleUseValue singleUse = (SingleUseValue) object;
                Boolean toVisible = (Boolean) singleUse.take();
                // A null taken value leaves visibility unchanged.
                if (toVisible == null) {
                    return Unit.INSTANCE;
                }
                fragment.setVisible(toVisible);
                return Unit.INSTANCE;
            case 2:
                List paymentMethods = (List) ((SingleUseValue) object).value;
                WalletFragment fragment = this.fragment;
                ViewBinding viewBinding = fragment.binding;
                Intrinsics.checkNotNull(viewBinding);
                FragmentWalletBinding binding = (FragmentWalletBinding) viewBinding;
                Collection noPaymentMethods = (Collection) paymentMethods;
                // Despite its name, this flag is true when the list is non-null and has at least
                // one method, because of the XOR with true; in that case the second button is
                // shown.
                boolean noFormPayment = (noPaymentMethods == null || noPaymentMethods.isEmpty()) ^ true;
                MaterialButton secondButton = binding.secondButton;
                if (noFormPayment) {
                    ViewVisibilityKt.show(secondButton);
                } else {
                    ViewVisibilityKt.hide(secondButton);
                }
                ViewBinding viewBinding2 = fragment.binding;
                Intrinsics.checkNotNull(viewBinding2);
                FragmentWalletBinding binding2 = (FragmentWalletBinding) viewBinding2;
                // The footer is shown only for a non-null empty list. A null list hides both the
                // second button and the footer and does not touch the adapter.
                boolean z = paymentMethods != null && paymentMethods.isEmpty();
                ConstraintLayout footerLayout = binding2.constraintLayout;
                if (z) {
                    ViewVisibilityKt.show(footerLayout);
                } else {
                    ViewVisibilityKt.hide(footerLayout);
                }
                if (paymentMethods != null) {
                    Iterator<PaymentMethod> iterator = paymentMethods.iterator();
                    ArrayList result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(paymentMethods, 10));
                    while (iterator.hasNext()) {
                        PaymentMethod nextRecord = iterator.next();
                        Integer tokenId = nextRecord.getTokenId();
                        // A method without a token id gets -1 as its id.
                        int id = tokenId != null ? tokenId.intValue() : -1;
                        CardType paymentMethodType = nextRecord.getPaymentMethodType();
                        String maskedNumber = nextRecord.getMaskedNumber();
                        String formattedExpiryDate = nextRecord.getFormattedExpiryDate();
                        String image = nextRecord.getImage();
                        Boolean isDefault = nextRecord.getIsDefault();
                        // Comparing with Boolean.TRUE makes a null default flag count as not
                        // selected.
                        boolean selected = Intrinsics.areEqual(isDefault, Boolean.TRUE);
                        result.add(new TicketInfo(id, paymentMethodType, formattedExpiryDate, maskedNumber, image, selected, false, false, 392));
                    }
                    fragment.getAdapter().setItems(result);
                }
                return Unit.INSTANCE;
            case 3:
                Boolean isEmpty2 = (Boolean) object;
                WalletFragment walletFragment = this.fragment;
                ViewBinding viewBinding3 = walletFragment.binding;
                Intrinsics.checkNotNull(viewBinding3);
                FragmentWalletBinding binding3 = (FragmentWalletBinding) viewBinding3;
                // The text stays visible only when the flag is false and the adapter already holds
                // items from the payment method branch.
                boolean showText = !isEmpty2 && !walletFragment.getAdapter().items.isEmpty();
                DSTextView textViewThird = binding3.textViewThird;
                if (showText) {
                    ViewVisibilityKt.show(textViewThird);
                } else {
                    ViewVisibilityKt.hide(textViewThird);
                }
                Boolean isDeleteState = isEmpty2;
                ViewBinding viewBinding4 = walletFragment.binding;
                Intrinsics.checkNotNull(viewBinding4);
                FragmentWalletBinding binding4 = (FragmentWalletBinding) viewBinding4;
                Boolean refreshing = isDeleteState;
                // The same flag is copied into the adapter's disableOpenCardById, and the view
                // model state is reset before the button label changes.
                walletFragment.getAdapter().disableOpenCardById = refreshing;
                StateHelper.reset(walletFragment.getViewModel().state);
                // true selects string 2132017353 and false selects 2132017371 for the second
                // button.
                String string = refreshing ? walletFragment.formatString(2132017353) : walletFragment.formatString(2132017371);
                MaterialButton materialButton = binding4.secondButton;
                materialButton.setText(string);
                Function1 layoutComponentParent = new WalletScrollPaddingLambda(refreshing, binding4, 0);
                // The two footers expand in opposite states. Each gets a padding callback with the
                // same flag and the matching index, so only the callback tied to the expanding
                // footer writes the scroll padding.
                binding4.footerLayout.setExpanded(!refreshing, layoutComponentParent);
                Function1 notifyDataSetChanged = new WalletScrollPaddingLambda(refreshing, binding4, 1);
                binding4.secondFooterLayout.setExpanded(refreshing, notifyDataSetChanged);
                return Unit.INSTANCE;
            case 4:
                Boolean it = (Boolean) object;
                ViewBinding viewBinding5 = this.fragment.binding;
                Intrinsics.checkNotNull(viewBinding5);
                FragmentWalletBinding binding5 = (FragmentWalletBinding) viewBinding5;
                // A null value throws a NullPointerException here rather than leaving the button
                // in its old state.
                Intrinsics.checkNotNull(it);
                MaterialButton materialButton2 = binding5.button;
                materialButton2.setEnabled(it);
                return Unit.INSTANCE;
            case 5:
                // Cases 5, 6 and 7 behave the same: a null taken error is ignored, and anything
                // else goes to checkAccess with true.
                ApiError error = (ApiError) ((SingleUseValue) object).take();
                if (error == null) {
                    return Unit.INSTANCE;
                }
                this.fragment.checkAccess(error, true);
                return Unit.INSTANCE;
            case 6:
                ApiError error2 = (ApiError) ((SingleUseValue) object).take();
                if (error2 == null) {
                    return Unit.INSTANCE;
                }
                this.fragment.checkAccess(error2, true);
                return Unit.INSTANCE;
            case 7:
                ApiError error3 = (ApiError) ((SingleUseValue) object).take();
                if (error3 == null) {
                    return Unit.INSTANCE;
                }
                this.fragment.checkAccess(error3, true);
                return Unit.INSTANCE;
            default:
                Boolean visible = (Boolean) object;
                ViewBinding viewBinding6 = this.fragment.binding;
                Intrinsics.checkNotNull(viewBinding6);
                FragmentWalletBinding binding6 = (FragmentWalletBinding) viewBinding6;
                Intrinsics.checkNotNull(visible);
                // true shows the third button and false hides it; a null value fails at the check
                // just above.
                boolean shouldShow = visible.booleanValue();
                MaterialButton thirdButton2 = binding6.thirdButton;
                if (shouldShow) {
                    ViewVisibilityKt.show(thirdButton2);
                } else {
                    ViewVisibilityKt.hide(thirdButton2);
                }
                return Unit.INSTANCE;
        }
    }
}
