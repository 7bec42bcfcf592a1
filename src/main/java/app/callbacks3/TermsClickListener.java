/*
 * Click listener for a PaymentSelectionFragment that opens a message dialog. The dialog shows a
 * text fixed at construction and a URL read from the fragment's view model at click time. Kind 0
 * pairs the text with termsUrl, and every other kind pairs it with privacyUrl; apart from that,
 * both paths run the same steps.
 */
package app.callbacks3;

import androidx.navigation.fragment.NavHostFragment;

import androidx.navigation.NavController;

import android.view.View;

import app.dialog.DialogHelpersKt;

import kotlin.jvm.internal.Intrinsics;

import com.weldavik.app.view.payment.PaymentSelectionFragment;

public final class TermsClickListener implements View.OnClickListener {
	public final int kind;
	public final PaymentSelectionFragment fragment;
	public final String text;

	public TermsClickListener(PaymentSelectionFragment fragmentIn, String textIn, int kindIn) {
		this.kind = kindIn;
		this.fragment = fragmentIn;
		this.text = textIn;
	}

	@Override
	public final void onClick(View view) {
		switch (this.kind) {
			case 0:
				PaymentSelectionFragment termsFragment = this.fragment;
				String tnc = this.text;
				// Throws if the fragment or the stored text is null.
				Intrinsics.checkNotNullParameter(termsFragment, "this$0");
				Intrinsics.checkNotNullParameter(tnc, "$tnc");
				NavController termsNavController = NavHostFragment.findNavController(termsFragment);
				// The URL is read on each click rather than at construction, so it is the view
				// model's value at the moment of the tap.
				String termsUrl = (String)termsFragment.getViewModel().termsUrl.getValue();
				String termsUrlOrEmpty = termsUrl;
				// A null URL becomes an empty string before it reaches showMessageDialog.
				if (termsUrl == null) {
					termsUrlOrEmpty = "";
				}

				DialogHelpersKt.showMessageDialog(termsNavController, tnc, termsUrlOrEmpty);
				break;
			default:
				PaymentSelectionFragment privacyFragment = this.fragment;
				String pp = this.text;
				// Same null checks as the terms path, applied to the privacy-policy text.
				Intrinsics.checkNotNullParameter(privacyFragment, "this$0");
				Intrinsics.checkNotNullParameter(pp, "$pp");
				NavController privacyNavController = NavHostFragment.findNavController(privacyFragment);
				String privacyUrl = (String)privacyFragment.getViewModel().privacyUrl.getValue();
				String privacyUrlOrEmpty = privacyUrl;
				// Same rule for privacyUrl: a null value is passed on as an empty string.
				if (privacyUrl == null) {
					privacyUrlOrEmpty = "";
				}

				DialogHelpersKt.showMessageDialog(privacyNavController, pp, privacyUrlOrEmpty);
		}

	}
}
