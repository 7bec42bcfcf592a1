/*
 * Reacts to two kinds of events from a car registration payment settings fragment, picked by the
 * case index. Case 0 takes a Boolean and navigates to the completion screen when it is true. Every
 * other index takes a selected token id and looks it up in the view model's current payment method
 * list. It then enables or disables the screen's button and, when the button is enabled, records
 * the id in the selection store. The fragment's view binding must exist when this second path
 * runs.
 */
package app.callbacks2;

import app.enums.CardType;

import androidx.viewbinding.ViewBinding;
import com.weldavik.app.R;
import com.weldavik.app.databinding.FragmentPaymentSelectionBinding;
import com.weldavik.app.view.parking.register.CarRegisterPaymentSettingsFragment;

import app.dialog.DialogHelpersKt;

import app.lifecycle.observer.SingleUseValue;

import app.payment.PaymentMethod;

import app.selection.PaymentSelectionStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class PaymentSelectionHandler extends Lambda implements Function1
{
	public final CarRegisterPaymentSettingsFragment fragment;
	public final int caseIndex;

	public PaymentSelectionHandler(CarRegisterPaymentSettingsFragment fragment, int caseIndex)
	{
		super(1);
		this.caseIndex = caseIndex;
		this.fragment = fragment;
	}

	@Override
	public Object invoke(Object p)
	{
		switch (caseIndex)
		{
			case 0:
			{
				// A null value fails checkNotNull with NullPointerException rather than being
				// treated as false.
				Boolean shouldNavigate = (Boolean) p;
				Intrinsics.checkNotNull(shouldNavigate);
				if (shouldNavigate.booleanValue())
					DialogHelpersKt.findFragmentNavController(fragment)
							.navigate(R.id.carRegisterPaymentSettingsCompleteFragment, null, null, null);
				return Unit.INSTANCE;
			}
			default:
			{
				Integer selectedId = (Integer) p;

				CarRegisterPaymentSettingsFragment self = fragment;
				SingleUseValue cs = (SingleUseValue) self.getViewModel13().paymentMethodsState.getValue();
				// When no state has been emitted yet, or its value is null, list stays null and no
				// search runs, which leaves match null and the button enabled below.
				List list = (cs != null) ? (List) cs.value : null;

				PaymentMethod match = null;
				if (list != null)
				{
					match = null;
					for (Object o : list)
					{
						if (Intrinsics.areEqual(((PaymentMethod) o).getTokenId(), selectedId))
						{
							match = (PaymentMethod) o;
							break;
						}
					}
				}

				// Google Pay and Apple Pay keep the button disabled
				boolean enableButton = true;
				if (match != null)
				{
					CardType type = match.getPaymentMethodType();
					if (type != null &&
							(type == CardType.GOOGLE_PAY || type == CardType.APPLE_PAY))
					{
						enableButton = false;
					}
				}

				ViewBinding vb = self.binding;
				Intrinsics.checkNotNull(vb);
				((FragmentPaymentSelectionBinding) vb).button.setEnabled(enableButton);

				// Example: an id of 7 that matches a method of one of the two excluded types
				// disables the button and skips select, so the store keeps its earlier choice; an
				// id with no match enables the button and is still stored.
				if (enableButton)
				{
					PaymentSelectionStore store = (PaymentSelectionStore) self.selectionStore.getValue();
					store.select(selectedId);
				}

				return Unit.INSTANCE;
			}
		}
	}

}
