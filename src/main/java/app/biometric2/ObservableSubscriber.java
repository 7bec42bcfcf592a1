/*
 * Runs, inside a coroutine that PasswordViewModel.submit launches, a one-time subscription that
 * starts biometric authentication through the view model's bioAuthService. invokeSuspend uses a
 * BiometricAuthTask as the source. It wraps a SwitchConsumer bound to the same view model in an
 * ErrorHandlingConsumer, then connects the two through a TaskEmitter. The body never suspends and
 * returns Unit once the subscription is set up.
 */
package app.biometric2;

import kotlin.ResultKt;
import errors.FatalErrors;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.callbacks2.SwitchConsumer;
import observers.ErrorHandlingConsumer;
import tasks.Checks;
import scheduling.Scheduler;
import app.ui.adapters.CommonUtils;
import app.core.BiometricAuthTask;
import app.core.BiometricAuthenticator;
import reactive.TaskSource;
import reactive.TaskObserver;
import emitters.TaskEmitter;
import java.util.Objects;

public final class ObservableSubscriber extends SuspendLambda implements Function2 {
    public final PasswordViewModel viewModel;
    public ObservableSubscriber(PasswordViewModel viewModel, Continuation $completion) {
        super(2, $completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ObservableSubscriber(this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each invocation builds a fresh copy bound to the same view model and runs it with Unit
        // as the resumed value.
        return ((ObservableSubscriber)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any task or consumer is
        // created.
        ResultKt.throwOnFailure(result);
        TaskSource source$iv = new BiometricAuthTask((BiometricAuthenticator)this.viewModel.bioAuthService, 1);
        SwitchConsumer onNext$iv = new SwitchConsumer(13, this.viewModel);
        Scheduler errorHandler = Checks.sharedCounter;
        TaskObserver onSuccess$iv = new ErrorHandlingConsumer(onNext$iv, errorHandler);
        Objects.requireNonNull(onSuccess$iv, "observer is null");

        try {
            TaskEmitter parent$iv = new TaskEmitter(onSuccess$iv);
            // The observer receives its emitter before the source is subscribed, so it already
            // holds that handle when the first event arrives.
            onSuccess$iv.onSubscribe(parent$iv);

            try {
                source$iv.subscribe(parent$iv);
            } catch (Throwable error) {
                Throwable t$iv = error;
                // Fatal errors propagate unchanged; any other failure thrown while subscribing
                // goes to the observer through the emitter instead of escaping the coroutine.
                FatalErrors.throwIfFatal(t$iv);
                parent$iv.onError(t$iv);
            }

            return Unit.INSTANCE;
        } catch (NullPointerException npe) {
            throw npe;
        } catch (Throwable error) {
            Throwable t$iv = error;
            NullPointerException npe$iv = CommonUtils.newNullPointer(t$iv, t$iv,
                    "Actually not, but can't throw other exceptions due to RS", t$iv);
            throw npe$iv;
        }
    }
}
