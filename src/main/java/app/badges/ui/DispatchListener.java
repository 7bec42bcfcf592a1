/*
 * Adapts one wrapped Function1 to three callback interfaces, so the same function can be
 * registered where each kind of listener is expected. onValue casts its argument to Outcome and
 * forwards it. onResult hands the function and the Try result to MessageInbox.a. accept switches
 * on kind, but every branch forwards the argument to the function unchanged.
 */
package app.badges.ui;

import com.emarsys.core.api.result.ResultListener;
import com.emarsys.core.api.result.Try;
import com.emarsys.inbox.MessageInbox;
import com.weldavik.app.view.base.BaseActivity;
import com.weldavik.app.view.rewards.redemption.RedemptionDetailActivity;
import com.weldavik.app.view.rewards.reward.RewardDetailActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import f.Outcome;
import f.ResultCallback;
import pe.ValueCallback;

public final class DispatchListener implements ValueCallback, ResultCallback, ResultListener {
    /**
     * Read only by accept; onValue and onResult ignore it.
     */
    public final int kind;
    /**
     * Every forward checks this for null and throws a null-parameter exception naming "$tmp0" if
     * it is missing.
     */
    public final Function1 function;

    public DispatchListener(int i, Function1 function2) {
        this.kind = i;
        this.function = function2;
    }

    @Override
    public final void onValue(Object obj) {
        // An argument that is not an Outcome throws ClassCastException before the function runs.
        Outcome outcome = (Outcome) obj;
        Function1 function = this.function;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(outcome);
    }

    @Override // com.emarsys.core.api.result.ResultListener
    public final void onResult(Object obj) {
        // The Try is cast before the call, so another type throws ClassCastException.
        MessageInbox.a(this.function, (Try) obj);
    }

    @Override
    public final void accept(Object obj) {
        // Every case, including the default, passes obj to the function unchanged, so kind does
        // not change the result.
        switch (this.kind) {
            case 27: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                break;
            }
            case 28: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                break;
            }
            case 2: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                break;
            }
            case 3: {
                // The local read of this constant does not affect what is forwarded.
                int i = RedemptionDetailActivity.INITIAL_VALUE;
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                break;
            }
            case 4: {
                // The same forwarding applies in each of kinds 4 to 7.
                int i = BaseActivity.DEFAULT_CODE;
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                break;
            }
            case 5: {
                int i = BaseActivity.DEFAULT_CODE;
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                break;
            }
            case 6: {
                int i = BaseActivity.DEFAULT_CODE;
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                break;
            }
            case 7: {
                int i = BaseActivity.DEFAULT_CODE;
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                break;
            }
            case 8: {
                // The same forwarding applies in each of kinds 8 to 13.
                int i = RewardDetailActivity.DEFAULT_INDEX;
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                break;
            }
            case 9: {
                int i = RewardDetailActivity.DEFAULT_INDEX;
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                break;
            }
            case 10: {
                int i = RewardDetailActivity.DEFAULT_INDEX;
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                break;
            }
            case 11: {
                int i = RewardDetailActivity.DEFAULT_INDEX;
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                break;
            }
            case 12: {
                int i = RewardDetailActivity.DEFAULT_INDEX;
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                break;
            }
            case 13: {
                int i = RewardDetailActivity.DEFAULT_INDEX;
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                break;
            }
            // Kinds 14 and 23 share the default branch with every value not listed, such as 0, 1
            // or any negative kind.
            case 14:
            case 23:
            default: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                break;
            }
            // Java switch matching does not depend on case order, so cases after the default are
            // still reached by their exact values.
            case 15: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                break;
            }
            case 16: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                break;
            }
            case 17: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                break;
            }
            case 18: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                break;
            }
            case 19: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                break;
            }
            case 20: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                break;
            }
            case 21: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                break;
            }
            case 22: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                break;
            }
            // Kinds 24 to 28 behave exactly like the default branch.
            case 24: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                break;
            }
            case 25: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                break;
            }
            case 26: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                break;
            }
        }
    }
}
