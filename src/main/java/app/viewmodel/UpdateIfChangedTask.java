/*
 * A coroutine body with no suspension point that posts targetValue to the selection event of a
 * RewardsViewModel only when the current value differs. For example, a current value of 4 with
 * target 4 posts nothing, while a current value of null or 3 with target 4 posts 4.
 */
package app.viewmodel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class UpdateIfChangedTask extends SuspendLambda implements Function2 {
    public final RewardsViewModel viewModel;
    public final int targetValue;

    public UpdateIfChangedTask(RewardsViewModel viewModel, int targetValue, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.targetValue = targetValue;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        RewardsViewModel rewardsViewModel = viewModel;
        int i = targetValue;
        return new UpdateIfChangedTask(rewardsViewModel, i, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        // The scope argument is cast but not kept; only viewModel and targetValue carry into the
        // copy.
        return ((UpdateIfChangedTask) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        RewardsViewModel rewardsViewModel = viewModel;
        // selection must hold an Integer or nothing, or this cast throws ClassCastException.
        Integer num = (Integer) rewardsViewModel.selection.getValue();

        Unit unit = Unit.INSTANCE;

        int targetValue2 = targetValue;
        // An empty selection counts as different and receives the target.
        if (num == null || num.intValue() != targetValue2) {
            Integer num2 = new Integer(targetValue);
            LiveEvent liveEvent = rewardsViewModel.selection;
            liveEvent.postValue(num2);
            return unit;
        }


        return unit;
    }


}
