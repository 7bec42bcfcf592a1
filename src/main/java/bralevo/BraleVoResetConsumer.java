/*
 * Handles unit events from the capture fragment, with the mode fixed at construction. Mode 0
 * navigates through the fragment's callback activity with a new NavigationAction. Any other mode
 * resets the shared view model by clearing the error flag, emptying the status list and posting an
 * empty result event.
 */
package bralevo;

import checks.NullChecks;

import kotlin.collections.EmptyList;

import com.weldavik.app.view.base.BaseActivity;
import com.weldavik.app.view.receipt.scan.BraleVoActivity;
import com.weldavik.app.view.receipt.scan.BraleVoFragment;

import events.Event;

import functions.EventConsumer;

import kotlin.Unit;

import navigation.NavigationAction;

import app.ui3.ImageStitchViewModel;

public final class BraleVoResetConsumer implements EventConsumer {
	public final int mode;
	public final BraleVoFragment fragment;

	public BraleVoResetConsumer(BraleVoFragment braleVoFragment, int i) {
		this.mode = i;
		this.fragment = braleVoFragment;
	}

	@Override // functions.EventConsumer
	public final void accept(Object it) {
		switch (this.mode) {
			case 0:
				Unit it2 = (Unit) it;
				NullChecks.checkParameterNotNull(it2, "it");
				BraleVoCallback callback = this.fragment.fragmentCallback;
				// fragmentCallback must be set before this event arrives, and it must be a
				// BraleVoActivity, or the cast fails.
				if (callback == null) {
					NullChecks.throwUninitialized("fragmentCallback");
					throw null;
				}
				BaseActivity.navigateWithDirections((BraleVoActivity) callback, new NavigationAction());
				return;
			default:
				Unit it3 = (Unit) it;
				NullChecks.checkParameterNotNull(it3, "it");
				ImageStitchViewModel sharedViewModel = this.fragment.getSharedViewModel();
				// All three use postValue, so observers see the reset on a later main-thread pass
				// and not inside this call.
				sharedViewModel.errorState.postValue(Boolean.FALSE);
				sharedViewModel.statusState.postValue(EmptyList.INSTANCE);
				// An Event wrapping null replaces any earlier result.
				sharedViewModel.resultBitmap.postValue(new Event(null));
				return;
		}
	}
}
