/*
 * Declares three Kotlin suspend operations that each complete through their Continuation: one with
 * no result, one yielding a List of InAppMessage, and one taking an InAppMessage.
 */
package app.taldezo.data;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import com.onesignal.inAppMessages.internal.InAppMessage;

import java.util.List;

public interface InAppMessageRepository {
    Object cleanCachedTaldeZo(Continuation<? super Unit> continuation);

    Object listTaldeZo(Continuation<? super List<InAppMessage>> continuation);

    Object saveInAppMessage(InAppMessage message, Continuation<? super Unit> continuation);
}
