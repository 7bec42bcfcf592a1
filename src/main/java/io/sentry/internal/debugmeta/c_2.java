/*
 * Bundles many unrelated callback roles into one class: the integer tag chosen by the constructor
 * says which role an instance plays, and the two untyped slots hold that role's state. Each
 * constructor fills the slots for one role, and each interface method casts the slots to the types
 * its role expects, so it only works on an instance built for that role. The roles include loading
 * debug-meta properties through a class loader, making trace and profile sampling decisions,
 * detecting the development platform, discovering component registrars from service meta-data,
 * requesting location updates over a binder, merging window insets across children, and acting as
 * a value pair.
 */
package io.sentry.internal.debugmeta;

import A1.DeliveryTask;

import A5.BaseBinderProxy;

import A7.RegistrarEntry;

import rx.ClickConsumer;

import C.StateSnapshot;
import C.StateType;
import C.Token;

import Ch.CallResponse;
import Ch.ExecutorCall;
import Ch.PendingCall;
import Ch.ResultListener;

import E5.CallbackBinder;
import E5.LocationClient;
import E5.LocationFeatures;
import app.badge.ParcelUtils;
import E5.PendingRequest;
import E5.RequestWrapper;
import E5.ResultCallback;
import E5.UpdateEnvelope;
import E5.UpdateRequest;

import G.FutureListener;

import H.ResponseSink;

import H5.Preconditions;

import I1.CryptoSelection;

import K9.ContentBundle;

import L2.ContinuationTask;

import L7.RegistrarSource;

import Lf.CallbackDispatcher;

import S7.Hint;

import T5.PendingTask;
import T5.ResultHandler;
import T5.TaskSource;

import W.ListResultCallback;

import W7.HintKeyLookup;
import W7.HintSink;

import X1.UpdateHandler;

import Z6.EventForwarder;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.BaseBundle;
import android.os.Parcel;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.core.impl.A_2;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.internal.measurement.u_2;
import com.google.android.gms.location.LocationRequest;
import com.weldavik.app.databinding.ItemHomeMultipleBinding;
import com.weldavik.app.view.profile.editProfile.EditProfileActivity;
import com.weldavik.app.view.profile.editProfile.EditProfileNameFragment;
import com.weldavik.app.view.store.StoreDetailFragment;
import com.weldavik.app.widget.base.AppBar;

import kotlin.jvm.internal.Intrinsics;

import g6.ParkingContinueAction;

import h7.ReportController;
import h7.ResourceUtils;

import app.ui.adapters.CarViewHolder;
import app.ui.adapters.CarAdapter;
import app.ui.adapters.PaymentSlipViewItem;
import app.ui.adapters.CommonUtils;
import app.ui.adapters.PaymentSlipListener;
import app.ui.adapters.CheckboxPaymentAdapter;

import io.sentry.A1_2;
import io.sentry.ILogger;
import io.sentry.SentryLevel;
import io.sentry.SentryOptions;

import j2.ShopClickAction;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import k5.ItemRecord;

import kb.FragmentCallback;

import l5.ApiClient;
import l5.ApiSettings;
import l5.FeatureSpec;

import m5.ClientCall;

import o5.Checks;
import o5.LoggingOptions;
import o5.RemoteClient;

import org.json.JSONException;
import org.json.JSONObject;

import q5.TelemetryClient;

import r0.ValuePair;

import r1.InsetsFrameLayout;

import app.view.InsetsDispatch;
import app.view.InsetsListener;
import app.view.InsetsSnapshot;

import app.dialog.DialogHelpersKt;

import app.reflect.ReflectUtils;

import app.ui2.ViewHelper;

public final class c_2 implements IDebugMetaLoader, ResultListener, ClientCall, ClickConsumer, FutureListener, HintSink, u_2, ResultHandler, InsetsListener {
    // Selects which of the combined behaviours this instance provides.
    public final int tag;
    /**
     * Role-specific slots whose types depend on the tag; with tag 8 they are the two halves of a
     * pair used by equals, hashCode and toString.
     */
    public Object first;
    public Object second;

    /**
     * Leaves both slots null, so only code paths that read neither slot are usable on such an
     * instance.
     */
    public c_2(final int tag) {
        this.tag = tag;
    }

    /**
     * The boolean argument is ignored; it only gives this overload a distinct signature from the
     * (Object, int, Object) one.
     */
    public c_2(final int tag, final Object first, final Object second, final boolean unused) {
        this.tag = tag;
        this.first = first;
        this.second = second;
    }

    /**
     * Argument order differs from the previous overload: the value for second comes before the
     * tag.
     */
    public c_2(final Object second, final int tag, final Object first) {
        this.tag = tag;
        this.second = second;
        this.first = first;
    }

    /**
     * Registers a forwarder wrapping this instance with the dispatcher, keeps the update handler
     * in second and starts first as an empty set.
     */
    public c_2(final CallbackDispatcher callbackDispatcher, final UpdateHandler second) {
        this.tag = 10;
        this.second = second;
        callbackDispatcher.addListener(new EventForwarder(0, this));
        this.first = new HashSet();
    }

    /**
     * Tag 21 keeps the context's resources and a resource package name for getStringResource; any
     * other tag builds a telemetry client for the "mlkit:vision" log source and a counter.
     */
    public c_2(final Context context, final int tag) {
        this.tag = tag;
        switch (tag) {
            case 21: {
                Checks.checkNotNull(context);
                final Resources first = context.getResources();
                this.first = first;
                this.second = first.getResourcePackageName(2132017499);
                break;
            }
            default: {
                // The counter starts at -1 rather than 0.
                this.second = new AtomicLong(-1L);
                final LoggingOptions loggingOptions = new LoggingOptions("mlkit:vision");
                this.first = new TelemetryClient(context, TelemetryClient.API, loggingOptions, ApiSettings.DEFAULT);
            }
        }
    }

    /**
     * Prepares the tag 0 role used by loadDebugMetaProperties; getClassLoader returns null for
     * classes loaded by the bootstrap loader, so the system loader is used as a fallback.
     */
    public c_2(final ILogger logger) {
        this.tag = 0;
        ClassLoader system;
        if ((system = c_2.class.getClassLoader()) == null) {
            system = ClassLoader.getSystemClassLoader();
        }
        this.first = logger;
        this.second = system;
    }

    /**
     * Tag 23; postValue hands the CLOSED snapshot to the main thread asynchronously, so observers
     * see it only after that thread runs, not during construction.
     */
    public c_2(final A_2 first) {
        this.tag = 23;
        this.first = first;
        final MutableLiveData second = new MutableLiveData();
        this.second = second;
        final StateType closed = StateType.CLOSED;
        second.postValue(new StateSnapshot(closed, null));
    }

    /**
     * Tag 19 role used by makeSamplingDecision; the SecureRandom supplies the draws compared
     * against sample rates.
     */
    public c_2(final SentryOptions options) {
        this.tag = 19;
        Preconditions.requireNonNull(options, "options are required");
        final SecureRandom second = new SecureRandom();
        this.first = options;
        this.second = second;
    }

    /**
     * Tag 9 role used by store: hints are indexed in a concurrent map by the key the lookup
     * derives from each hint.
     */
    public c_2(final HintKeyLookup hintKeyLookup) {
        this.tag = 9;
        this.first = new ConcurrentHashMap();
        this.second = hintKeyLookup;
    }

    /**
     * Tag 18; second records whichever thread ran the constructor.
     */
    public c_2(final Object second) {
        this.tag = 18;
        this.first = second;
        this.second = Thread.currentThread();
    }

    /**
     * Tag 13 detects the development platform: first gets "Unity" with the editor version in
     * second, "Flutter" with null, or null and null when neither marker is found.
     */
    public c_2(final ShopClickAction shopClickAction) {
        this.tag = 13;
        final int e = ResourceUtils.getResourcesIdentifier((Context)shopClickAction.value, "com.google.firebase.crashlytics.unity_version", "string");
        final Context context = (Context)shopClickAction.value;
        // A resource id of 0 means the Unity version string resource is absent, so the Flutter
        // asset check runs instead.
        if (e != 0) {
            this.first = "Unity";
            final String string = context.getResources().getString(e);
            this.second = string;
            final String message = CommonUtils.concat("Unity Editor version is: ", string);
            // Priority 2 is Log.VERBOSE, so the message is written only when verbose logging is
            // enabled for that tag.
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", message, (Throwable)null);
            }
        }
        else {
            // Flutter apps ship this asset; its absence means another platform.
            flutterCheck: {
                if (context.getAssets() != null) {
                    try {
                        final InputStream open = context.getAssets().open("flutter_assets/NOTICES.Z");
                        if (open != null) {
                            open.close();
                        }
                    }
                    catch (IOException ex) {
                        // Failing to open the asset is treated as "not Flutter" and falls through
                        // to clearing both slots.
                        break flutterCheck;
                    }
                    this.first = "Flutter";
                    this.second = null;
                    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                        Log.v("FirebaseCrashlytics", "Development platform is: Flutter", (Throwable)null);
                    }
                    // Returning here skips the assignments below that would clear the platform
                    // just found.
                    return;
                }
            }
            this.first = null;
            this.second = null;
        }
    }

    /**
     * Tag 22; the Rect in first is reused on every insets pass as scratch space for the per-side
     * minima.
     */
    public c_2(final InsetsFrameLayout layout) {
        this.tag = 22;
        this.second = layout;
        this.first = new Rect();
    }

    @Override
    public void accept(final Object o) {
        // Tags 6, 15, 16 and 17 have their own cases; every other tag takes the default branch,
        // which expects a name fragment in first and an app bar in second.
        switch (this.tag) {
            default: {
                Intrinsics.checkNotNullParameter(o, "it");
                final EditProfileNameFragment editProfileNameFragment = (EditProfileNameFragment)this.first;
                final FragmentCallback callback = editProfileNameFragment.callback;
                if (callback != null) {
                    ((EditProfileActivity)callback).onNameConfirmed();
                    final AppBar appBar = (AppBar)this.second;
                    Intrinsics.checkNotNullExpressionValue(appBar, "$this_apply");
                    ViewHelper.hideKeyboard(appBar);
                    return;
                }
                // A null callback throws an UninitializedPropertyAccessException naming
                // fragmentCallback; the throw null after it is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("fragmentCallback");
                throw null;
            }
            case 17: {
                Intrinsics.checkNotNullParameter(o, "it");
                final PaymentSlipListener listener = ((CheckboxPaymentAdapter)this.first).listener;
                if (listener != null) {
                    listener.onItemClicked((PaymentSlipViewItem)this.second);
                    return;
                }
                // With no listener attached the click is silently dropped.
                return;
            }
            case 16: {
                Intrinsics.checkNotNullParameter(o, "it");
                ((CarAdapter)this.first).items.accept(((CarViewHolder)this.second).getItem());
                return;
            }
            case 15: {
                final ItemHomeMultipleBinding itemHomeMultipleBinding = (ItemHomeMultipleBinding)this.first;
                final TextView labelText = itemHomeMultipleBinding.labelText;
                final ContentBundle content = (ContentBundle)this.second;
                labelText.setText(ReflectUtils.toText(content.getLabel()));
                final ImageView imageView = itemHomeMultipleBinding.imageView;
                Intrinsics.checkNotNullExpressionValue(imageView, "imageView");
                final String localizedImage = ReflectUtils.toText(content.getLocalizedImage());
                // When the localized image text is empty the plain image is loaded instead; for
                // example, a localized value of "" falls back to getImage(), while any non-empty
                // value wins.
                ViewHelper.loadImage(imageView, localizedImage.length() == 0 ? content.getImage() : localizedImage, null, null, null, 30);
                return;
            }
            case 6: {
                Intrinsics.checkNotNullParameter(o, "it");
                DialogHelpersKt.showMessageDialog(DialogHelpersKt.contextOf((StoreDetailFragment)this.first), (String)this.second);
                return;
            }
        }
    }

    @Override
    public PendingTask setEnabled(final Object o) {
        final Boolean b = (Boolean)o;
        return ((ReportController)this.second).worker.submit(new ContinuationTask(6, this, b, false));
    }

    @Override
    public com.google.firebase.messaging.n_2 g(final com.google.android.gms.internal.measurement.o_2 source) {
        final String s = (String)this.second;
        final com.google.firebase.messaging.n_2 messaging = (com.google.firebase.messaging.n_2)this.first;
        messaging.L(s, source);
        return messaging;
    }

    /**
     * Reads the meta-data of the registrar source's service (flag 128 is
     * PackageManager.GET_META_DATA) and turns each registrar key into an entry; a missing package
     * manager, missing service info or unknown package all end in an empty list.
     */
    public ArrayList discoverComponents() {
        final ArrayList list = new ArrayList();
        final RegistrarSource registrarSource = (RegistrarSource)this.second;
        final Context context = (Context)this.first;
        final Class serviceClass = registrarSource.serviceClass;
        BaseBundle bundle = null;
        try {
            final PackageManager packageManager = context.getPackageManager();
            if (packageManager == null) {
                Log.w("ComponentDiscovery", "Context has no PackageManager.");
            }
            else {
                final ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context, serviceClass), 128);
                if (serviceInfo == null) {
                    Log.w("ComponentDiscovery", serviceClass + " has no service info.");
                }
                else {
                    bundle = serviceInfo.metaData;
                }
            }
        }
        catch (PackageManager.NameNotFoundException ex) {
            Log.w("ComponentDiscovery", "Application info not found.");
        }
        List names;
        if (bundle == null) {
            Log.w("ComponentDiscovery", "Could not retrieve metadata, returning empty list of registrars.");
            names = Collections.emptyList();
        }
        else {
            final ArrayList registrarNames = new ArrayList();
            names = registrarNames;
            for (final String key : bundle.keySet()) {
                // A key counts only when its value is the registrar marker and it carries the
                // components prefix; substring(31) strips that 31-character prefix, so
                // "com.google.firebase.components:com.example.FooRegistrar" yields
                // "com.example.FooRegistrar".
                if ("com.google.firebase.components.ComponentRegistrar".equals(bundle.get(key))
                        && key.startsWith("com.google.firebase.components:")) {
                    registrarNames.add(key.substring(31));
                }
            }
        }
        for (final String name : (List<String>)names) {
            list.add(new RegistrarEntry(1, name));
        }
        return list;
    }

    /**
     * Returns a decision already stored on the sampling context, else the parent decision, else
     * draws one: sampled when the draw is not above the traces rate after downsampling.
     */
    public CryptoSelection makeSamplingDecision(final ParkingContinueAction parkingContinueAction) {
        final A1_2 samplingContext = (A1_2)parkingContinueAction.value;
        final CryptoSelection samplingDecision = samplingContext.d;
        if (samplingDecision != null) {
            return samplingDecision;
        }
        final SentryOptions options = (SentryOptions)this.first;
        // The sampler returned here is not used; only the fixed rates affect the decision.
        options.getProfilesSampler();
        final Double profilesSampleRate = options.getProfilesSampleRate();
        final Random random = (SecureRandom)this.second;
        // Profiling is sampled when a rate is set and the draw does not exceed it: rate 0.25 with
        // draw 0.1 gives true, draw 0.3 gives false. This draw happens even when the parent
        // decision below is returned.
        final Boolean profileSampled = profilesSampleRate != null && !(profilesSampleRate < random.nextDouble());
        options.getTracesSampler();
        final CryptoSelection parentDecision = samplingContext.m;
        if (parentDecision != null) {
            return parentDecision;
        }
        Double tracesSampleRate = options.getTracesSampleRate();
        final Boolean enableTracing = options.getEnableTracing();
        Double fallbackRate;
        // When enableTracing is TRUE and no traces rate is set, every trace is kept at rate 1.0
        // before downsampling.
        if (Boolean.TRUE.equals(enableTracing)) {
            fallbackRate = 1.0;
        }
        else {
            fallbackRate = null;
        }
        if (tracesSampleRate == null) {
            tracesSampleRate = fallbackRate;
        }
        // Each backpressure step halves the rate: a monitor value of 2 divides by 4, so a traces
        // rate of 0.5 becomes 0.125.
        final double downsample = Math.pow(2.0, options.getBackpressureMonitor().a());
        Double sampleRate;
        if (tracesSampleRate == null) {
            sampleRate = null;
        }
        else {
            sampleRate = tracesSampleRate / downsample;
        }
        if (sampleRate != null) {
            return new CryptoSelection(!(sampleRate < random.nextDouble()), sampleRate, profileSampled, profilesSampleRate);
        }
        final Boolean notSampled = Boolean.FALSE;
        // Without any traces rate both trace and profile are marked not sampled and neither rate
        // is recorded.
        return new CryptoSelection(notSampled, null, notSampled, null);
    }

    @Override
    public void notifyFailure(final PendingCall call, final Throwable t) {
        ((ExecutorCall)this.second).callbackExecutor.execute(new DeliveryTask(this, (ResultListener)this.first, t, 3));
    }

    @Override
    public void notifySuccess(final PendingCall call, final CallResponse response) {
        ((ExecutorCall)this.second).callbackExecutor.execute(new DeliveryTask(this, (ResultListener)this.first, response, 2));
    }

    @Override
    public void onFailure(final Throwable t) {
        ((ListResultCallback)this.first).setFailure(t);
    }

    @Override
    public void onSuccess(final Object o) {
        ((ListResultCallback)this.first).setResult((Token)this.second);
    }

    @Override
    public void requestLocationUpdates(final ApiClient client, final TaskSource taskSource) {
        final RemoteClient remoteClient = (LocationClient)client;
        final FeatureSpec callbackFeature = LocationFeatures.CALLBACK_UPDATES;
        final ItemRecord[] features = remoteClient.getAvailableFeatures();
        final PendingIntent pendingIntent = (PendingIntent)this.first;
        final LocationRequest locationRequest = (LocationRequest)this.second;
        if (features != null) {
            int index = 0;
            ItemRecord match;
            while (true) {
                if (index >= features.length) {
                    match = null;
                    break;
                }
                match = features[index];
                if ("location_updates_with_callback".equals(match.name)) {
                    break;
                }
                index++;
            }
            if (match != null && match.getVersion() >= 1L) {
                final BaseBinderProxy proxy = (PendingRequest)remoteClient.getService();
                final UpdateRequest updateRequest = new UpdateRequest(3, null, null, pendingIntent, null);
                final CallbackBinder callbackBinder = new CallbackBinder(null, taskSource);
                final Parcel parcel = proxy.obtainParcel();
                ParcelUtils.writeParcelable(parcel, updateRequest);
                ParcelUtils.writeParcelable(parcel, locationRequest);
                parcel.writeStrongBinder(callbackBinder);
                proxy.transact(88, parcel);
                return;
            }
        }
        // Older service without callback support: register through the pending-intent request.
        final BaseBinderProxy proxy = (PendingRequest)remoteClient.getService();
        final RequestWrapper requestWrapper = new RequestWrapper(locationRequest, null, false, false, false, false, Long.MAX_VALUE);
        final ResultCallback resultCallback = new ResultCallback(null, taskSource);
        final int hashCode = pendingIntent.hashCode();
        // Capacity is the hash's digit count plus 14, the length of "PendingIntent@"; a hash of
        // 12345 gives capacity 19 and tag "PendingIntent@12345", and a minus sign in a negative
        // hash is counted by valueOf too.
        final int capacity = String.valueOf(hashCode).length() + 14;
        final String intentTag = new StringBuilder(capacity).append("PendingIntent@").append(hashCode).toString();
        final UpdateEnvelope envelope = new UpdateEnvelope(1, requestWrapper, null, null, pendingIntent, resultCallback, intentTag);
        final Parcel parcel = proxy.obtainParcel();
        ParcelUtils.writeParcelable(parcel, envelope);
        proxy.transact(59, parcel);
    }

    public void sendResponse(final boolean b, final JSONObject jsonObject, final String s) {
        // Wraps the result with the random token held in second; a JSONException is swallowed, so
        // nothing is delivered in that case. Putting a null value removes that key, so a null
        // status leaves "status" out.
        try {
            ((ResponseSink)this.first).deliver(new JSONObject().put("success", b).put("random", (String)this.second).put("code", jsonObject).put("status", s));
        }
        catch (JSONException ex) {}
    }

    /**
     * getIdentifier returns 0 when no string of that name exists in the stored package, which is
     * reported as null rather than thrown.
     */
    public String getStringResource(final String s) {
        final String s2 = (String)this.second;
        final Resources resources = (Resources)this.first;
        final int identifier = resources.getIdentifier(s, "string", s2);
        if (identifier == 0) {
            return null;
        }
        return resources.getString(identifier);
    }

    @Override
    public InsetsSnapshot applyWindowInsets(final View view, final InsetsSnapshot insets) {
        final InsetsSnapshot applied = InsetsDispatch.onApplyWindowInsets(view, insets);
        if (applied.impl.isConsumed()) {
            return applied;
        }
        final int left = applied.getLeft();
        final Rect rect = (Rect)this.first;
        rect.left = left;
        rect.top = applied.getTop();
        rect.right = applied.getRight();
        rect.bottom = applied.getBottom();
        final ViewGroup container = (InsetsFrameLayout)this.second;
        for (int childCount = container.getChildCount(), i = 0; i < childCount; ++i) {
            final InsetsSnapshot childInsets = InsetsDispatch.dispatchApplyWindowInsets(container.getChildAt(i), applied);
            // Taking the minimum means one child consuming a side lowers it: a top inset of 48
            // with children reporting 0 and 48 returns top 0. With no children the values pass
            // through unchanged.
            rect.left = Math.min(childInsets.getLeft(), rect.left);
            rect.top = Math.min(childInsets.getTop(), rect.top);
            rect.right = Math.min(childInsets.getRight(), rect.right);
            rect.bottom = Math.min(childInsets.getBottom(), rect.bottom);
        }
        return applied.replaceInsets(rect.left, rect.top, rect.right, rect.bottom);
    }

    @Override
    public boolean equals(final Object o) {
        // Only tag 8 compares by content, and only against a ValuePair whose two fields equal the
        // slots, with null matching null; every other tag uses identity.
        switch (this.tag) {
            default: {
                return super.equals(o);
            }
            case 8: {
                if (o instanceof ValuePair) {
                    final ValuePair other = (ValuePair)o;
                    final Object otherFirst = other.first;
                    if (otherFirst == this.first || otherFirst != null && otherFirst.equals(this.first)) {
                        final Object otherSecond = other.second;
                        if (otherSecond == this.second || otherSecond != null && otherSecond.equals(this.second)) {
                            return true;
                        }
                    }
                }
                return false;
            }
        }
    }

    @Override
    public int hashCode() {
        int hashCode = 0;
        switch (this.tag) {
            default: {
                return super.hashCode();
            }
            case 8: {
                final Object first = this.first;
                int hashCode2;
                if (first == null) {
                    hashCode2 = 0;
                }
                else {
                    hashCode2 = first.hashCode();
                }
                final Object second = this.second;
                if (second != null) {
                    hashCode = second.hashCode();
                }
                return hashCode2 ^ hashCode;
            }
        }
    }

    @Override
    public void store(final Hint hint) {
        ((ConcurrentHashMap)this.first).put(((HintKeyLookup)this.second).lookup(hint), hint);
    }

    @Override
    public List loadDebugMetaProperties() {
        final ILogger logger = (ILogger)this.first;
        final ArrayList list = new ArrayList();
        try {
            final String property = "sentry-debug-meta.properties";
            final ClassLoader classLoader = (ClassLoader)this.second;
            final Enumeration<URL> resources = classLoader.getResources(property);
            while (resources.hasMoreElements()) {
                final URL url = resources.nextElement();
                // A file that fails to parse with a RuntimeException is logged and skipped; an
                // IOException from openStream or load escapes this inner catch to the outer one,
                // ending the scan while keeping files already loaded.
                try (final InputStream openStream = url.openStream()) {
                    final Properties properties = new Properties();
                    properties.load(openStream);
                    list.add((Object)properties);
                    logger.log(SentryLevel.INFO, "Debug Meta Data Properties loaded from %s", new Object[] { url });
                }
                catch (RuntimeException ex) {
                    logger.log(SentryLevel.ERROR, (Throwable)ex, "%s file is malformed.", new Object[] { url });
                }
            }
        }
        catch (IOException ex2) {
            logger.log(SentryLevel.ERROR, (Throwable)ex2, "Failed to load %s", new Object[] { "sentry-debug-meta.properties" });
        }
        if (list.isEmpty()) {
            logger.log(SentryLevel.INFO, "No %s file was found.", new Object[] { "sentry-debug-meta.properties" });
            return null;
        }
        return list;
    }

    @Override
    public String toString() {
        if (8 == this.tag) {
            return "Pair{" + this.first + " " + this.second + "}";
        }
        return super.toString();
    }
}
