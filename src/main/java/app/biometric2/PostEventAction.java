/*
 * Posts the SingleUseValue given at construction to the view model's clearEvent. Each invocation
 * makes a fresh copy through create and runs it. The body never suspends and returns Unit.
 */
package app.biometric2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import app.lifecycle.observer.SingleUseValue;

public final class PostEventAction extends SuspendLambda implements Function1 {
    public final PasswordViewModel viewModel;
    public final SingleUseValue promptInfo;

    public PostEventAction(PasswordViewModel viewModel, SingleUseValue promptInfo, Continuation $completion) {
        super(1, $completion);
        this.viewModel = viewModel;
        this.promptInfo = promptInfo;
    }

    @Override
    public final Continuation create(Continuation completion) {
        return new PostEventAction(this.viewModel, this.promptInfo, completion);
    }

    @Override
    public final Object invoke(Object completion) {
        return ((PostEventAction)this.create((Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resumption before anything is posted.
        ResultKt.throwOnFailure(result);
        // setValue requires the main thread, so this lambda must run on a main dispatcher;
        // clearEvent observers receive the wrapped value.
        this.viewModel.clearEvent.setValue(this.promptInfo);
        return Unit.INSTANCE;
    }

}
