/*
 * Saved state for the suspending SessionViewModel.setLanguage; when resumed it stores the outcome
 * in result, sets the sign bit of label and calls setLanguage again with null as the language and
 * this object as continuation.
 */
package app.viewmodel;

import app.nav.AppLanguage;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveStepContinuation extends ContinuationImpl {
    /**
     * parent and request start null; nothing in this class writes them.
     */
    public SessionViewModel parent;
    public AppLanguage request;
    public Object result;
    public int label;
    public final SessionViewModel viewModel;

    public SaveStepContinuation(SessionViewModel viewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return viewModel.setLanguage(null, this);
    }
}
