/*
 * Updates a TermsAndConditionsFragment's bound views from SingleUseValue events, as a one-argument
 * Kotlin function whose branch is fixed by the variant at construction. Variant 0 passes the
 * Boolean content to shimmerText.a. Any other variant renders the TncResult body, translated for
 * the fragment's locale, into bodyTextView through ViewHelper.setHtml$default. Both branches read
 * the wrapper's content field directly rather than calling take, and both require the fragment's
 * binding to be non-null.
 */
package app.view.content;

import kotlin.Unit;

import auth.model.TncResult;
import app.lifecycle.observer.SingleUseValue;
import app.ui2.ViewHelper;
import app.view.base.BaseFragment;

import kotlin.jvm.functions.Function1;

import com.google.android.material.textview.MaterialTextView;
import com.weldavik.app.databinding.FragmentTncBinding;
import com.weldavik.app.view.general.TermsAndConditionsFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.viewbinding.ViewBinding;

public final class TermsAndConditionsFragmentObserver extends Lambda implements Function1 {
    public final int variant;
    public final TermsAndConditionsFragment fragment;

    public TermsAndConditionsFragmentObserver(TermsAndConditionsFragment fragment, int i) {
        super(1);
        this.variant = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (variant) {
            case 0:
                // A null content makes this unboxing throw NullPointerException.
                boolean isLoading = ((Boolean) ((SingleUseValue) p0).content).booleanValue();
                ViewBinding loadingBinding = this.fragment.binding;
                // Throws if the fragment's binding is null at the time the event arrives.
                Intrinsics.checkNotNull(loadingBinding);
                ((FragmentTncBinding) loadingBinding).shimmerText.a(isLoading);
                return Unit.INSTANCE;
            default:
                // The fragment is read through its BaseFragment type, where both binding and
                // getLocale are reached.
                TncResult tncContent = (TncResult) ((SingleUseValue) p0).content;
                BaseFragment baseFragment = this.fragment;
                ViewBinding contentBinding = baseFragment.binding;
                Intrinsics.checkNotNull(contentBinding);
                MaterialTextView bodyTextView = ((FragmentTncBinding) contentBinding).bodyTextView;
                Intrinsics.checkNotNullExpressionValue(bodyTextView, "bodyTextView");
                // getBodyTranslation is called on the content without a null check, so null
                // content throws here.
                ViewHelper.setHtml$default(bodyTextView, tncContent.getBodyTranslation(baseFragment.getLocale()), null, 6);
                return Unit.INSTANCE;
        }
    }
}
