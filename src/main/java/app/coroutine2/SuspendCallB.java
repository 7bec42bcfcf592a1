/*
 * Continuation state for the suspending ShopRemoteRepository.fetchDetails: L$0 keeps the ApiClient
 * across a suspension, result holds the resumed value, and label records where fetchDetails
 * continues.
 */
package app.coroutine2;

import kotlin.coroutines.Continuation;
import app.api.ApiClient;

public final class SuspendCallB extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public ApiClient L$0;
  public Object result;
  /**
   * Its top bit, set by invokeSuspend, marks a resumed run.
   */
  public int label;
  public final ShopRemoteRepository this$0;

  public SuspendCallB(ShopRemoteRepository shopRemoteRepository, Continuation continuation) {
    super(continuation);
    this.this$0 = shopRemoteRepository;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    // Stores the result, flags the resume and re-enters the suspending call.
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    return this.this$0.fetchDetails(0, this);
  }
}
