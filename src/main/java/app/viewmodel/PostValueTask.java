/*
 * A coroutine body with no suspension point that posts count, boxed as an Integer, to the result
 * holder of the PreferencesViewModel it was built with, then returns Unit.
 */
package app.viewmodel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PostValueTask extends SuspendLambda implements Function2 {
    public final PreferencesViewModel viewModel;
    public final int count;

    public PostValueTask(PreferencesViewModel preferencesViewModel, int i, Continuation continuation) {
        super(2, continuation);
        this.viewModel = preferencesViewModel;
        this.count = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PostValueTask(viewModel, count, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds a fresh copy for the given continuation and runs it at once; the scope
        // argument is not kept.
        return ((PostValueTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        PreferencesViewModel preferencesViewModel = viewModel;
        Integer num = new Integer(count);
        // postValue may be called off the main thread and hands the value over later; if two runs
        // post 3 and then 5 before that, observers of result and resultView see only 5.
        preferencesViewModel.result.postValue(num);
        return Unit.INSTANCE;
    }
}
