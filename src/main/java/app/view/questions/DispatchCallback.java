/*
 * Bundles several unrelated callbacks in one class: kind picks the branch that accept, onError and
 * onSuccess run, and target holds the object that branch casts and acts on. Camera configuration
 * and capture-session results arrive through onError and onSuccess, button clicks and values
 * through accept, a one-way Binder request through call, and ContentInfo building through the
 * setters and build. subscribe and subscribeActual connect a ResultSource held in target to an
 * observer. The constructors and buildHeader set kind and target together and both stay final, so
 * pairing a kind with the wrong target type fails with ClassCastException when that target is
 * first used.
 */
package app.view.questions;

import F5.Logger2;

import G5.ErrorReporter;
import G5.MainExecutors;

import H5.CrashHandler;
import H5.LiveEventBus;

import app.flow.collect.TextBuilderUtils;

import android.content.ClipData;
import android.content.ClipDescription;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.camera.core.impl.I_2;
import androidx.camera.core.impl.J_2;
import androidx.camera.core.impl.k0_2;
import androidx.camera.core.impl.m0_2;

import com.google.firebase.messaging.x_2;
import com.weldavik.app.databinding.DialogWebViewBinding;
import com.weldavik.app.dialog.FloorPlanDialog;
import com.weldavik.app.dialog.PromptDialog;
import com.weldavik.app.dialog.QRCodeDialog;
import com.weldavik.app.model.view.SelectionItem;
import com.weldavik.app.view.base.BaseActivity;
import com.weldavik.app.view.home.HomeFragment;
import com.weldavik.app.view.profile.ProfileFragment;
import com.weldavik.app.view.questions.base.BaseProfileQuestionActivity;
import com.weldavik.app.view.questions.base.BaseQuestionCompletedFragment;
import com.weldavik.app.view.questions.base.BaseQuestionSelectionFragment;
import com.weldavik.app.view.questions.editSingleQuestion.EditSingleQuestionSelectionFragment;
import com.weldavik.app.view.questions.editUnansweredQuestions.EditUnansweredQuestionActivity;
import com.weldavik.app.view.questions.editUnansweredQuestions.EditUnansweredQuestionCompletedFragment;
import com.weldavik.app.view.receipt.PointsRegistrationActivity;
import com.weldavik.app.view.receipt.PointsRegistrationFragment;
import com.weldavik.app.view.receipt.form.ReceiptShopListFragment;
import com.weldavik.app.view.receipt.tutorial.ReceiptTutorialActivity;
import com.weldavik.app.view.receipt.tutorial.ReceiptTutorialFragment;
import com.weldavik.app.view.receipt.tutorial.ReceiptTutorialUsageFragment;
import com.weldavik.app.view.register.PortalFragment;
import com.weldavik.app.view.register.RegisterActivity;

import collections.ClassRefFactory;
import collections.ClassRefs;
import kotlin.jvm.internal.Intrinsics;

import app.navigation.TutorialSecondAction;

import java.io.UnsupportedEncodingException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeoutException;

import m5.RemoteCall;

import o5.ParcelablePayload;

import settings.MultiCallback;

import kotlin.Unit;

import v.CameraController;
import v.CameraInternalState;
import v.CaptureSessionController;
import v.SessionOpener;

import w.CameraDeviceCompatBaseImpl;

import app.ui3.ImageStitchViewModel;

public final class DispatchCallback
implements Ae.ClickConsumer, RemoteCall, m.MenuCallback, app.view.ContentInfoBuilder, G.FutureCallback
{
    /**
     * Selects the branch taken by accept, onError and onSuccess; the convenience constructors fix
     * it at 3, 7, 13, 21 or 25, and buildHeader fixes it at 2.
     */
    public final int kind;
    /**
     * The object each branch acts on, cast to the type its kind expects: a fragment, dialog, view
     * model, camera controller, content builder, payload or byte array.
     */
    public final Object target;
    
    public DispatchCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
    
    /**
     * Builds a byte record of 24 bytes plus the header payload length: marker, two code bytes,
     * eight timestamp bytes, two random bytes, type, version, the payload copy, two sequence
     * bytes, two random bytes, a zero byte and four random bytes. code needs at least two
     * characters, or charAt throws.
     */
    public static DispatchCallback buildHeader(final String code, final long timestamp, final p2.PacketHeader header, final short sequence, final x7.SpanCleaner cleaner) throws UnsupportedEncodingException {
        final SecureRandom random = n2.Randoms.secureRandom;
        final byte[] marker = { 1 };
        final byte[] codeBytes = new byte[2];
        long remaining = timestamp;
        // Only the low eight bits of each of the first two characters are kept, and any later
        // characters are ignored.
        for (int i = 0; i < 2; ++i) {
            codeBytes[i] = (byte)(char)(byte)code.charAt(i);
        }
        final byte[] timestampBytes = new byte[8];
        // Writes the timestamp least significant byte first, with byte j holding the timestamp
        // shifted right by 8*j; for example, 0x0102 gives 02 01 followed by six zero bytes.
        for (int j = 0; j < 8; ++j) {
            timestampBytes[j] = (byte)remaining;
            remaining = timestamp >> j * 8 + 8;
        }
        final byte[] randomPrefix = new byte[2];
        n2.Randoms.get().nextBytes(randomPrefix);
        // prepare runs before type, version and payload are read, so the record holds the header's
        // values as they are after that call.
        header.prepare();
        final byte[] typeBytes = { header.type };
        final byte[] versionBytes = { header.version };
        // Cloning the array means later changes to the header's payload do not reach the record.
        final byte[] payloadBytes = (byte[])header.payload.clone();
        // The sequence is also stored low byte first, so 0x0304 becomes 04 03.
        final byte[] sequenceBytes = { (byte)sequence, (byte)(sequence >> 8) };
        final byte[] randomMiddle = new byte[2];
        n2.Randoms.get().nextBytes(randomMiddle);
        final byte[] emptyBytes = {};
        final byte[] zeroByte = { 0 };
        final byte[] emptyCopy = emptyBytes.clone();
        final byte[] randomSuffix = new byte[4];
        n2.Randoms.get().nextBytes(randomSuffix);
        final byte[][] parts = { marker, codeBytes, timestampBytes, randomPrefix, typeBytes, versionBytes, payloadBytes, sequenceBytes, randomMiddle, zeroByte, emptyCopy, randomSuffix };
        int length = 0;
        // The fixed parts add up to 24 bytes, so a 10-byte payload gives a 34-byte result.
        for (int k = 0; k < 12; ++k) {
            length += parts[k].length;
        }
        byte[] result = null;
        int nextOffset;
        for (int offset = 0, index = 0; index < 12; ++index, offset = nextOffset) {
            final byte[] part = parts[index];
            if (result == null) {
                // The first part seeds the result through copyOf, which pads it with zeros to the
                // full length. Every later part is then copied in at the running offset.
                result = Arrays.copyOf(part, length);
                nextOffset = part.length;
            }
            else {
                System.arraycopy(part, 0, result, offset, part.length);
                nextOffset = offset + part.length;
            }
        }
        return new DispatchCallback(2, result);
    }
    
    /**
     * Kind 18 handles a failed camera configuration on a CameraController. Every other kind treats
     * target as a CaptureSessionController whose session open failed.
     */
    @Override
    public void onError(Throwable error) {
        switch (this.kind) {
            case 18: {
                // An I_2 error is handled apart: the code looks for the first active session
                // config whose b() list holds the error's field a, then posts that config's first
                // k0_2 entry to the main thread.
                boolean surfaceClosed = error instanceof I_2;
                m0_2 sessionConfig = null;
                if (surfaceClosed) {
                    final CameraController camera = (CameraController)this.target;
                    final J_2 surface = ((I_2)error).a;
                    for (m0_2 config : (Collection<m0_2>)camera.attachState.activeSessionConfigs()) {
                        if (config.b().contains(surface)) {
                            sessionConfig = config;
                            break;
                        }
                    }
                    // If no config matches, or the match has an empty e list, the error is dropped
                    // with no log and no state change.
                    if (sessionConfig != null) {
                        final CameraController controller = (CameraController)this.target;
                        final F.MainThreadExecutor executor = MainExecutors.mainThreadExecutor();
                        final List listeners = sessionConfig.e;
                        if (!listeners.isEmpty()) {
                            final k0_2 listener = (k0_2)listeners.get(0);
                            controller.debugLog("Posting surface closed", new Throwable());
                            executor.execute(new x_2(listener, sessionConfig));
                            return;
                        }
                    }
                    return;
                }
                // A cancellation only logs and leaves the camera state untouched.
                if (error instanceof CancellationException) {
                    ((CameraController)this.target).debugLog("Unable to configure camera cancelled", null);
                }
                else {
                    final CameraInternalState state = ((CameraController)this.target).state;
                    final CameraInternalState opened = CameraInternalState.OPENED;
                    // Only an OPENED camera moves to an error state, with code 4 and the flag
                    // true; in any other state, the state is left as it is.
                    if (state == opened) {
                        ((CameraController)this.target).updateStateWithError(opened, new C.CameraStateError(4, error), true);
                    }
                    // Only access and timeout errors get a log line here; any other exception type
                    // produces just the state change above.
                    if (error instanceof CameraAccessException) {
                        ((CameraController)this.target).debugLog("Unable to configure camera due to " + error.getMessage(), null);
                    }
                    else if (error instanceof TimeoutException) {
                        Logger2.error("Camera2CameraImpl", "Unable to configure camera " + ((CameraController)this.target).cameraInfo.cameraId + ", timeout!");
                    }
                }
                return;
            }
            default: {
                // Holding the session lock makes stopping the opener, reading the state and
                // closing the session happen as one step.
                synchronized (((CaptureSessionController)this.target).lock) {
                    ((SessionOpener)((CaptureSessionController)this.target).openerHolder.opener).stop();
                    switch (((CaptureSessionController)this.target).state) {
                        case OPENING:
                        case CLOSED:
                        case RELEASING: {
                            // A cancellation leaves the session as it is. Any other error in these
                            // three states logs a warning and closes the session, while other
                            // states only see the opener stopped.
                            if (!(error instanceof CancellationException)) {
                                Logger2.warn("CaptureSession", "Opening session with fail " + ((CaptureSessionController)this.target).state, error);
                                ((CaptureSessionController)this.target).closeSession();
                            }
                            break;
                        }
                        default: {
                            break;
                        }
                    }
                }
                return;
            }
        }
    }
    
    @Override
    public void onSuccess(final Object o) {
        // Only kind 18 reacts: a capture session at stage 2 on an OPENED camera moves the camera
        // to CONFIGURED. Any other combination, and every other kind, is ignored.
        switch (this.kind) {
            case 18: {
                final CameraController camera = (CameraController)this.target;
                if (camera.captureSession.stage == 2 && camera.state == CameraInternalState.OPENED) {
                    ((CameraController)this.target).updateState(CameraInternalState.CONFIGURED);
                }
                return;
            }
            default: {
                return;
            }
        }
    }
    
    /**
     * Each listed kind casts target to its own screen type. Most kinds expect o to be Unit, while
     * kinds 24 and 26 take a page number and a progress map.
     */
    @Override
    public void accept(final Object o) {
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter((Unit)o, "it");
                final QuestionCompletedCallback callback = ((BaseQuestionCompletedFragment)this.target).fragmentCallback;
                // If fragmentCallback is unset, throwUninitializedPropertyAccessException throws,
                // so the throw null after it is never reached; the same holds in each branch
                // below.
                if (callback == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fragmentCallback");
                    throw null;
                }
                callback.onCompleted();
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter((Unit)o, "it");
                final BaseQuestionSelectionFragment fragment = (BaseQuestionSelectionFragment)this.target;
                final QuestionCallback callback = fragment.fragmentCallback;
                if (callback == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fragmentCallback");
                    throw null;
                }
                final SelectionItem selectedOption = fragment.selectedOption;
                // Nothing is confirmed until an option is picked, and the sub option is passed on
                // even when it is null.
                if (selectedOption != null) {
                    final SelectionItem selectedSubOption = fragment.selectedSubOption;
                    ((BaseProfileQuestionActivity)callback).onSelectionConfirmed(selectedOption, selectedSubOption);
                }
                return;
            }
            case 4: {
                Intrinsics.checkNotNullParameter((Unit)o, "it");
                ((EditSingleQuestionSelectionFragment)this.target).saveAnswer();
                return;
            }
            case 6: {
                Intrinsics.checkNotNullParameter((Unit)o, "it");
                final EditUnansweredQuestionCompletedFragment fragment = (EditUnansweredQuestionCompletedFragment)this.target;
                // Navigation happens before the activity finishes. Then two refresh events go out
                // on keys made of the fixed prefix and each fragment's simple name: the
                // HomeFragment key receives TRUE and the ProfileFragment key receives Unit.
                TextBuilderUtils.navigate(app.dialog.NavigationExt.findNavController(fragment), 2131427548, null, null);
                final qb.EditUnansweredQuestionCallback callback = fragment.fragmentCallback;
                if (callback == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fragmentCallback");
                    throw null;
                }
                ((EditUnansweredQuestionActivity)callback).finish();
                final ClassRefFactory factory = ClassRefs.factory;
                final kf.KotlinClassRef homeClass = factory.classRef(HomeFragment.class);
                final Boolean refresh = Boolean.TRUE;
                LiveEventBus.get("com.weldavik.app.refresh." + homeClass.getSimpleName()).post(refresh);
                final kf.KotlinClassRef profileClass = factory.classRef(ProfileFragment.class);
                final Unit unit = Unit.INSTANCE;
                LiveEventBus.get("com.weldavik.app.refresh." + profileClass.getSimpleName()).post(unit);
                return;
            }
            case 9: {
                Intrinsics.checkNotNullParameter((Unit)o, "it");
                app.dialog.NavigationExt.findNavController((FloorPlanDialog)this.target).popBackStack();
                return;
            }
            case 10: {
                Intrinsics.checkNotNullParameter((Unit)o, "it");
                final PromptDialog dialog = (PromptDialog)this.target;
                // TRUE is stored under the dialog's result key on its nav controller before the
                // dialog is dismissed. dismissAllowingStateLoss lets dismissal go ahead even after
                // state has been saved.
                app.dialog.NavigationExt.setResult(app.dialog.NavigationExt.findNavController(dialog), (String)dialog.resultKey.getValue(), Boolean.TRUE);
                dialog.dismissAllowingStateLoss();
                return;
            }
            case 11: {
                Intrinsics.checkNotNullParameter((Unit)o, "it");
                final QRCodeDialog dialog = (QRCodeDialog)this.target;
                dialog.dismissAllowingStateLoss();
                dialog.onDismiss.invoke();
                return;
            }
            case 12: {
                Intrinsics.checkNotNullParameter((Unit)o, "it");
                final DialogWebViewBinding binding = (DialogWebViewBinding)this.target;
                // With no back history in the web view, the click is ignored.
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack();
                }
                return;
            }
            case 14: {
                Intrinsics.checkNotNullParameter((Unit)o, "it");
                final app.receipt.points.PointsRegistrationCallback callback = ((PointsRegistrationFragment)this.target).fragmentCallback;
                if (callback == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fragmentCallback");
                    throw null;
                }
                BaseActivity.navigate((PointsRegistrationActivity)callback, new TutorialSecondAction());
                return;
            }
            case 17: {
                Intrinsics.checkNotNullParameter((Unit)o, "it");
                ((ReceiptShopListFragment)this.target).confirmSelection();
                return;
            }
            case 23: {
                Intrinsics.checkNotNullParameter((Unit)o, "it");
                final app.receipt.tutorial.ReceiptTutorialCallback callback = ((ReceiptTutorialFragment)this.target).fragmentCallback;
                if (callback == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fragmentCallback");
                    throw null;
                }
                ((ReceiptTutorialActivity)callback).finishTutorial();
                return;
            }
            case 24: {
                // Here o is the selected page index as a Number, and there is no Unit check.
                final int position = ((Number)o).intValue();
                ReceiptTutorialUsageFragment.onPageSelected((ReceiptTutorialUsageFragment)this.target, position);
                return;
            }
            case 26: {
                final HashMap map = (HashMap)o;
                Intrinsics.checkNotNullParameter(map, "it");
                // A missing Receipt entry counts as progress 0.
                final Number progress = (Float)map.get("Receipt");
                final Number zero = 0.0F;
                final float floatValue = (progress == null ? zero : progress).floatValue();
                final ImageStitchViewModel viewModel = (ImageStitchViewModel)this.target;
                viewModel.receiptProgress.setValue(floatValue);
                Number threshold;
                // Emits a one-shot event that tells whether progress reached the threshold,
                // treating a null threshold as 0. For example, progress 0.8 against 0.75 gives
                // true, and a missing entry against 0.5 gives false.
                viewModel.thresholdReached.setValue(new app.lifecycle.observer.SingleEvent(floatValue
                        >= ((threshold = (Float)viewModel.threshold.getValue()) != null ? threshold : zero).floatValue()));
                return;
            }
            // Every kind not listed above lands here and treats target as a PortalFragment, so
            // accept is only valid for the listed kinds and this portal one.
            default: {
                Intrinsics.checkNotNullParameter((Unit)o, "it");
                final app.navigation2.PortalCallback callback = ((PortalFragment)this.target).fragmentCallback;
                if (callback == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fragmentCallback");
                    throw null;
                }
                BaseActivity.navigate((RegisterActivity)callback, new U0.NavAction(2131427529));
                return;
            }
        }
    }
    
    /**
     * The ContentInfo methods belong to kind 13, whose target is the builder made from ClipData;
     * each one forwards to D1.ContentInfoApi.
     */
    @Override
    public void setExtras(final Bundle extras) {
        D1.ContentInfoApi.setExtras((ContentInfo.Builder)this.target, extras);
    }
    
    @Override
    public app.view.ContentInfoHolder build() {
        // Building wraps the platform ContentInfo in MultiCallback, then in ContentInfoHolder.
        return new app.view.ContentInfoHolder(new MultiCallback(((ContentInfo.Builder)this.target).build()));
    }
    
    @Override
    public void setLinkUri(final Uri linkUri) {
        D1.ContentInfoApi.setLinkUri((ContentInfo.Builder)this.target, linkUri);
    }
    
    /**
     * Sends target over a one-way Binder call: the interface token, a 1 or 0 presence flag, then
     * the parcelable's fields. It uses transaction code 1 with flag 1, which is FLAG_ONEWAY, and
     * no reply parcel.
     */
    @Override
    public void call(final l5.ApiClient client, final T5.TaskResultSink resultSink) throws RemoteException {
        final A5.BaseProxy proxy = (q5.ServiceProxy)((q5.ServiceClient)client).getService();
        final Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(proxy.descriptor);
        int version = A5.ParcelCodec.version;
        final Parcelable payload = (ParcelablePayload)this.target;
        // A null payload is written as just the 0 flag, so the receiver can tell an absent payload
        // from a present one.
        if (payload == null) {
            parcel.writeInt(0);
        }
        else {
            parcel.writeInt(1);
            payload.writeToParcel(parcel, 0);
        }
        // The parcel is recycled even if transact throws; in that case the RemoteException
        // propagates and the sink never gets a result.
        try {
            proxy.remote.transact(1, parcel, null, 1);
        }
        finally {
            parcel.recycle();
        }
        // The sink is completed with null as soon as the call is sent, since a one-way call
        // returns no reply.
        resultSink.setResult(null);
    }
    
    /**
     * Wraps observer in SafeObserver and subscribes. Only a NullPointerException may escape, so
     * any other non-fatal error is reported and rethrown inside one, with the original error as
     * its cause.
     */
    public void subscribe(final pe.CompletionObserver observer) {
        final se.SafeObserver safeObserver = new se.SafeObserver(observer);
        try {
            this.subscribeActual(safeObserver);
            return;
        }
        catch (NullPointerException e) {
            throw e;
        }
        catch (Throwable e) {
            // throwIfFatal rethrows fatal throwables before any reporting takes place.
            CrashHandler.throwIfFatal(e);
            ErrorReporter.report(e);
            final NullPointerException wrapped = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            wrapped.initCause(e);
            throw wrapped;
        }
    }
    
    /**
     * Installs a fresh subscription on the observer and runs its onSubscribeAction. It then asks
     * the ResultSource in target to observe through that subscription.
     */
    public void subscribeActual(final se.SafeObserver observer) {
        final te.SourceSubscription subscription = new te.SourceSubscription(observer);
        while (true) {
            // compareAndSet from null gives each observer a single subscription. If
            // onSubscribeAction throws, the subscription is disposed and the error is delivered as
            // onError.
            if (observer.compareAndSet(null, subscription)) {
                try {
                    observer.onSubscribeAction.accept(observer);
                }
                catch (Throwable e) {
                    CrashHandler.throwIfFatal(e);
                    qe.DisposableState.dispose(subscription);
                    observer.onError(e);
                }
                break;
            }
            // another thread may have cleared the slot, so try again
            if (observer.get() == null) {
                continue;
            }
            // The slot is already taken, so the new subscription is dropped. A slot holding
            // anything other than DISPOSED means a second subscribe, which is reported as a
            // protocol violation.
            qe.DisposableState.dispose(subscription);
            if (observer.get() != qe.DisposableState.DISPOSED) {
                ErrorReporter.report(new S7.ProtocolViolation("Disposable already set!"));
            }
            break;
        }
        // A failure in observe goes downstream as onError unless the subscription is already
        // disposed, in which case it can only be reported globally. Disposal follows onError even
        // if onError throws.
        try {
            ((app.lifecycle.observer.ResultSource)this.target).observe(subscription);
        }
        catch (Throwable e) {
            CrashHandler.throwIfFatal(e);
            if ((ne.Disposable)subscription.get() == qe.DisposableState.DISPOSED) {
                ErrorReporter.report(e);
            }
            else {
                try {
                    ((se.SafeObserver)subscription.downstream).onError(e);
                }
                finally {
                    qe.DisposableState.dispose(subscription);
                }
            }
        }
    }
    
    @Override
    public boolean onMenuItemSelected(final m.MenuModel menu, final MenuItem item) {
        final r6.NavigationBar navigationBar = (r6.NavigationBar)this.target;
        final r6.MenuItemWrapper listener = navigationBar.itemSelectedListener;
        boolean handled;
        if (listener != null) {
            final P8.ViewListenerBinder binder = (P8.ViewListenerBinder)listener;
            Intrinsics.checkNotNullParameter(item, "item");
            if (!binder.disposed.get()) {
                // The item id is passed to findByIdentifier, and the result is emitted to the
                // binder's observer.
                final int itemId = item.getItemId();
                final F9.MenuItem2 selected = F9.MenuItemCompanion.findByIdentifier(itemId);
                binder.observer.onNext(selected);
            }
            handled = true;
        }
        else {
            handled = false;
        }
        return handled;
    }
    
    @Override
    public void setFlags(final int flags) {
        D1.ContentInfoApi.setFlags((ContentInfo.Builder)this.target, flags);
    }
    
    @Override
    public void onPrepareMenu(final m.MenuModel menu) {
    }
    
    /**
     * Kind 3 keeps the group's overlay as its target.
     */
    public DispatchCallback(final ViewGroup group) {
        this.kind = 3;
        this.target = group.getOverlay();
    }
    
    /**
     * For kind 21, API 28 and later use a compat wrapper that takes no handler and throws
     * NullPointerException on a null device. Older versions keep the handler inside a
     * CameraDeviceHandlerConfig.
     */
    public DispatchCallback(final CameraDevice device, final Handler handler) {
        this.kind = 21;
        if (Build.VERSION.SDK_INT >= 28) {
            this.target = new w.CameraDeviceCompatApi28Impl(Objects.requireNonNull(device), null);
        }
        else {
            this.target = new CameraDeviceCompatBaseImpl(device, new w.CameraDeviceHandlerConfig(handler));
        }
    }
    
    /**
     * Kind 25 uses the API 25 implementation where it is available and the base one otherwise;
     * both receive the same three values.
     */
    public DispatchCallback(final Uri contentUri, final ClipDescription description, final Uri linkUri) {
        this.kind = 25;
        if (Build.VERSION.SDK_INT >= 25) {
            this.target = new x0.InputContentInfoApi25(contentUri, description, linkUri);
        }
        else {
            this.target = new i7.InputContentInfoBase(contentUri, description, linkUri);
        }
    }
    
    /**
     * Kind 7 holds a Handler bound to the main looper, so any work posted through it runs on the
     * main thread.
     */
    public DispatchCallback() {
        this.kind = 7;
        this.target = new Handler(Looper.getMainLooper());
    }
    
    /**
     * Kind 13 holds a ContentInfo builder for data and source, which setExtras, setLinkUri,
     * setFlags and build then drive.
     */
    public DispatchCallback(final ClipData data, final int source) {
        this.kind = 13;
        this.target = D1.ContentInfoApi.newBuilder(data, source);
    }
}
