/*
 * Keeps the upstream Disposable in its own AtomicReference and uses the DISPOSED marker there as
 * its only terminated flag. Dispose, an error and completion each set it, and once it is set,
 * items are dropped and later errors go to RxJavaPlugins.
 */
package observers;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Subscribes a stream to two consumers: each item goes to onNext, and an error, also one that
 * onNext throws, goes to onError and ends the subscription.
 */
public final class ErrorHandlingConsumer<T> extends AtomicReference<Disposable> implements Observer<T>, Disposable {

    private final Consumer<? super T> onNext;
    private final Consumer<? super Throwable> onError;

    public ErrorHandlingConsumer(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        this.onNext = onNext;
        this.onError = onError;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // setOnce keeps the first upstream, and a second one is disposed instead of replacing it.
        DisposableHelper.setOnce(this, d);
    }

    @Override
    public void onNext(T t) {
        if (isDisposed()) {
            return;
        }
        try {
            onNext.accept(t);
        } catch (Throwable e) {
            // Fatal errors are rethrown. Any other throw first cancels the upstream so no more
            // items arrive, then goes through onError, which still sees a live reference and so
            // calls the error consumer.
            Exceptions.throwIfFatal(e);
            get().dispose();
            onError(e);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (isDisposed()) {
            RxJavaPlugins.onError(e);
            return;
        }
        // The subscription is marked terminated before the consumer runs. If that consumer throws,
        // both errors reach RxJavaPlugins together.
        lazySet(DisposableHelper.DISPOSED);
        try {
            onError.accept(e);
        } catch (Throwable inner) {
            Exceptions.throwIfFatal(inner);
            RxJavaPlugins.onError(new CompositeException(e, inner));
        }
    }

    @Override
    public void onComplete() {
        // Completion has no consumer and only marks the subscription terminated.
        if (!isDisposed()) {
            lazySet(DisposableHelper.DISPOSED);
        }
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }
}
