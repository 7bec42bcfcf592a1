/*
 * Applies values emitted for a referee terms screen to its fragment and view binding, with a
 * selector fixed at construction choosing the target. Selector 0 sets visibility from a Boolean,
 * selector 1 sets the app bar title, and any other selector renders a string as HTML into the
 * terms text view. Each call takes the payload out of a SingleUseValue; when that payload is null,
 * the call changes nothing and just returns Unit.
 */
package app.referee;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import com.google.android.material.textview.MaterialTextView;
import com.weldavik.app.databinding.FragmentRefereeBinding;
import com.weldavik.app.view.register.referral.RefereeTermsFragment;

import kotlin.jvm.internal.Intrinsics;

import app.lifecycle.observer.SingleUseValue;

import androidx.viewbinding.ViewBinding;

import app.ui2.ViewHelper;

import kotlin.jvm.functions.Function1;

public final class RefereeTermsObserver extends Lambda implements Function1 {
    // Selects which observed value this instance handles.
    public final int $arity;
    public final RefereeTermsFragment this$0;

    public RefereeTermsObserver(RefereeTermsFragment refereeTermsFragment, int i) {
        // The 1 given to super is the parameter count for Function1; the incoming object must be a
        // SingleUseValue, or the cast in every branch throws ClassCastException.
        super(1);
        this.$arity = i;
        this.this$0 = refereeTermsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        String str;
        ViewBinding fragmentRefereeBinding;
        switch (this.$arity) {
            case 0:
                SingleUseValue singleUseValue = (SingleUseValue) obj;
                Boolean bool = (Boolean) singleUseValue.take();
                if (bool != null) {
                    this.this$0.setVisible(bool);
                }
                return Unit.INSTANCE;
            case 1:
                SingleUseValue singleUseValue2 = (SingleUseValue) obj;
                str = (String) singleUseValue2.take();
                if (str != null) {
                    // binding is read on each call, and checkNotNull throws if it is null, so a
                    // title that arrives while the binding is unset throws instead of being
                    // dropped.
                    fragmentRefereeBinding = this.this$0.binding;
                    Intrinsics.checkNotNull(fragmentRefereeBinding);
                    ((FragmentRefereeBinding) fragmentRefereeBinding).appBar.setTitle(str);
                }
                return Unit.INSTANCE;
            default:
                SingleUseValue singleUseValue3 = (SingleUseValue) obj;
                str = (String) singleUseValue3.take();
                if (str != null) {
                    // The HTML branch applies the same rule: a non-null string with a null binding
                    // fails here.
                    fragmentRefereeBinding = this.this$0.binding;
                    Intrinsics.checkNotNull(fragmentRefereeBinding);
                    MaterialTextView materialTextView = ((FragmentRefereeBinding) fragmentRefereeBinding).tncTextView;
                    Intrinsics.checkNotNullExpressionValue(materialTextView, "tncTextView");
                    ViewHelper.setHtml$default(materialTextView, str, null, 6);
                }
                return Unit.INSTANCE;
        }
    }
}
