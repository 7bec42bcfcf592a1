/*
 * Bundles many unrelated small roles into one class: every method reads the untyped primary and
 * secondary slots with its own casts, and the tag fixed at construction picks the branch in accept
 * and toString and, through T0_2(int), what the slots start with. Roles shown include click
 * handlers that pass a row, bundle or link to a fragment or listener, install-referrer and Glide
 * load callbacks, a location latch, type-keyed registries that reject conflicting duplicates, a
 * name=value string builder and a quoted-string encoder. Most of the code is
 * resolveSurfaceConfigs, which takes a camera id mapped to its combination object by the camera
 * constructor. From it, the method works out dynamic ranges, one size per use case, a frame-rate
 * range and stream use cases for the new use cases. An instance serves only the methods that match
 * how it was built; calling any other fails at a cast or on an object that is not there.
 */
package io.sentry;

import G5.I4_2;
import G5.O3;

import H5.Y5_2;

import rx.ClickConsumer;
import F5.Logger2;
import G4.CrashReporter;
import kotlin.Unit;
import K9.ContentBundle;
import settings.SettingsData;
import kotlin.jvm.internal.Intrinsics;
import o5.Preconditions;
import app.dialog.DialogHelpersKt;
import app.telemetry2.ReportHub;
import Y9.ClickableRow;
import Y9.ContentItem;
import app.ui.adapters.CheckboxPaymentAdapter;
import app.ui.adapters.HomeItemAdapter;
import app.ui.adapters.PaymentSlipListener;
import app.ui.adapters.PaymentSlipViewItem;
import app.ui2.ViewHelper;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.location.Location;
import android.os.Build;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.util.Range;
import android.util.Size;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.weldavik.app.databinding.ItemSettingsSwitchBinding;
import com.weldavik.app.view.home.HomeFragment;
import com.weldavik.app.view.profile.editProfile.EditProfileActivity;
import com.weldavik.app.view.profile.editProfile.EditProfileEmailFragment;
import com.weldavik.app.view.store.StoreDetailFragment;
import com.weldavik.app.widget.base.AppBar;

import java.io.IOException;
import java.lang.reflect.Type;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicReference;

// Shared holder whose behaviour depends on the tag it was created with.
public final class T0_2 implements InstallReferrerStateListener, Ch.g_2, T5.c_2, fg.g_2,
        ClickConsumer, com.bumptech.glide.load.data.d_2, com.google.android.gms.internal.measurement.u_2,
        T5.g_2, jc.a_2 {
    /**
     * Single shared instance for getInstance; volatile so a thread that reads it as non-null also
     * sees the fully constructed object under double-checked locking.
     */
    public static volatile T0_2 instance;
    /**
     * Fixed per instance at construction. accept and toString branch on it, and T0_2(int) uses it
     * to choose what the two slots start with; the other constructors set it themselves: 21 for
     * the entry list, 7 for the registry copy, 19 for the deque, 23 for the camera map.
     */
    public final int tag;
    /**
     * Untyped slot whose meaning depends on how the instance was built. Each method casts it to
     * what it expects, such as the camera-id map for resolveSurfaceConfigs or the entry list for
     * appendPair.
     */
    public Object primary;
    /**
     * Second untyped slot, for example the executor in adapt, the generator in the load callbacks,
     * the described object for tag 21 and the logger for tag 19.
     */
    public Object secondary;



    /**
     * Stores both slots as given, with no setup based on the tag, so the caller must pass objects
     * that match the methods this instance will serve; the (tag, obj, obj2, boolean) constructor
     * instead puts its first object in secondary.
     */
    public T0_2(Object obj, int tag, Object obj2) {
        this.tag = tag;
        this.primary = obj;
        this.secondary = obj2;
    }

    /**
     * Lazily creates the shared tag 0 instance. The unlocked check avoids taking the lock once it
     * exists, and the second check inside the lock stops two racing threads from each creating
     * one. Tag 0 falls into the default branch of T0_2(int), so both slots start as empty
     * CopyOnWriteArraySets.
     */
    public static T0_2 getInstance() {
        if (instance == null) {
            synchronized (T0_2.class) {
                if (instance == null) {
                    instance = new T0_2(0);
                }
            }
        }
        return instance;
    }

    // Encodes each string as a quoted JSON string.
    public static T0_2 ofStrings(String... strings) {
        try {
            // Lets the IOException handler below compile; never runs.
            if (false) {
                throw (IOException) null;
            }
            // Output is positional: encoded[i] belongs to strings[i]. One buffer is shared by all
            // strings, and each entry is taken from it as soon as that string's closing quote has
            // been appended.
            Vg.i_2[] encoded = new Vg.i_2[strings.length];
            Vg.f_2 buffer = new Vg.f_2();
            for (int i = 0; i < strings.length; i++) {
                String value = strings[i];
                // The table is indexed by character code for codes below 0x80; a null entry means
                // that character needs no escaping and stays in the pending run.
                String[] replacements = Z1.b_2.e;
                // 34 is the character code of the double quote that opens the value; the matching
                // 34 after the loop closes it.
                buffer.H(34);
                int length = value.length();
                // last is the start of the run of characters not yet handed to the buffer. For
                // a\"b, if the table has an entry for the quote, then at j = 1 the slice [0,1) "a"
                // goes out, then the replacement, and last becomes 2; the slice [2,3) "b" goes out
                // after the loop.
                int last = 0;
                for (int j = 0; j < length; j++) {
                    char ch = value.charAt(j);
                    String replacement;
                    // ASCII characters are looked up in the table. Of the characters at 0x80 and
                    // above, only U+2028 and U+2029 get a replacement; every other one stays in
                    // the run unchanged.
                    if (ch < '\u0080') {
                        replacement = replacements[ch];
                        if (replacement == null) {
                            continue;
                        }
                    } else if (ch == '\u2028') {
                        replacement = "\\u2028";
                    } else {
                        if (ch != '\u2029') {
                            continue;
                        }
                        replacement = "\\u2029";
                    }
                    // Flushes the pending run only when it is non-empty, so two replacements in a
                    // row emit no empty slice between them.
                    if (last < j) {
                        buffer.Y(value, last, j);
                    }
                    buffer.T(replacement);
                    // Moves past the replaced character so it is never copied raw as part of the
                    // next run.
                    last = j + 1;
                }
                // Emits the tail after the last replacement. A string with no escapes is copied
                // here as the single slice [0, length), and an empty string yields just the two
                // quotes.
                if (last < length) {
                    buffer.Y(value, last, length);
                }
                buffer.H(34);
                buffer.readByte();
                encoded[i] = buffer.z(buffer.b);
            }
            // Builds a tag 10 instance. primary holds a clone of the input array, so later writes
            // to the caller's array do not change it, and secondary holds the result built from
            // the encoded entries in input order.
            return new T0_2((String[]) strings.clone(), 10, H5.a0_2.b(encoded));
        } catch (IOException e) {
            // Any IOException from the buffer calls ends as an AssertionError, so callers need no
            // checked exception handling.
            throw new AssertionError(e);
        }
    }


    /**
     * Wraps the call together with the executor held in secondary in a Ch.n_2. When secondary is
     * null, the same call object comes back unchanged.
     */
    @Override
    public Object adapt(Ch.y_2 call) {
        Executor executor = (Executor) this.secondary;
        return executor != null ? new Ch.n_2(executor, call) : call;
    }

    @Override
    public void accept(Object obj) {
        // The tag picks the click action. Every branch first requires obj to be a non-null Unit,
        // and Intrinsics.checkNotNullParameter throws otherwise; the slots then supply the target
        // and payload for that branch.
        switch (this.tag) {
            case 6:
                Unit unit = (Unit) obj;
                Intrinsics.checkNotNullParameter(unit, "it");
                // Tag 6: primary is the store detail fragment and secondary the link string. The
                // fragment's navigation controller is found and given the link.
                DialogHelpersKt.navigateToInitialLink(
                        DialogHelpersKt.findFragmentNavController((StoreDetailFragment) this.primary),
                        (String) this.secondary);
                break;
            case 15:
                Unit unit2 = (Unit) obj;
                Intrinsics.checkNotNullParameter(unit2, "it");
                // Tag 15: when the adapter has no home fragment the click is dropped; otherwise
                // the fragment handles the content bundle held in secondary.
                HomeFragment homeFragment = ((HomeItemAdapter) this.primary).homeFragment;
                if (homeFragment != null) {
                    homeFragment.handleItemClick((ContentBundle) this.secondary);
                }
                break;
            case 16:
                Unit unit3 = (Unit) obj;
                Intrinsics.checkNotNullParameter(unit3, "it");
                ClickableRow clickableRow = (ClickableRow) ((ContentItem) this.primary);
                // Tag 16: the selected flag is flipped first, so the switch and the onClick
                // callback both receive the new value. For example false becomes true, the switch
                // is checked, and onClick gets true.
                clickableRow.selected = !clickableRow.selected;
                ClickableRow clickableRow2 = (ClickableRow) ((ContentItem) this.primary);
                ((ItemSettingsSwitchBinding) this.secondary).toggleSwitch.setChecked(clickableRow2.selected);
                clickableRow2.onClick.invoke(clickableRow2.selected);
                break;
            case 17:
                Unit unit4 = (Unit) obj;
                Intrinsics.checkNotNullParameter(unit4, "it");
                // Tag 17: the slip in secondary is reported as rejected to the adapter's listener,
                // or dropped when no listener is set.
                PaymentSlipListener paymentSlipListener = ((CheckboxPaymentAdapter) this.primary).listener;
                if (paymentSlipListener != null) {
                    paymentSlipListener.onSlipRejected((PaymentSlipViewItem) this.secondary);
                }
                break;
            // Every tag other than 6, 15, 16 and 17 ends here. primary must be the email edit
            // fragment and secondary the app bar.
            default:
                Unit unit5 = (Unit) obj;
                Intrinsics.checkNotNullParameter(unit5, "it");
                kb.a_2 callback = ((EditProfileEmailFragment) this.primary).fragmentCallback;
                if (callback != null) {
                    ((EditProfileActivity) callback).saveProfile();
                    ViewHelper.hideKeyboard((AppBar) this.secondary);
                } else {
                    // An unset callback is treated like an unset late-initialized property. The
                    // Kotlin helper always throws, so the throw after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("fragmentCallback");
                    throw null;
                }
        }
    }

    /**
     * Handles the install-referrer connection result, with primary as the client and secondary as
     * an F5.t_2. Any throwable from the body goes to CrashReporter.a with this instance and is not
     * rethrown; whether the method returns at once depends on CrashReporter.b for this instance.
     */
    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        if (CrashReporter.b(this)) {
            return;
        }
        InstallReferrerClient installReferrerClient = (InstallReferrerClient) this.primary;
        try {
            // 0 means the connection is ready, 2 that the feature is not supported.
            if (responseCode != 0) {
                // Only response 2 sets is_referrer_updated. Other non-zero codes store nothing and
                // go straight on to closing the connection.
                if (responseCode == 2) {
                    m4.v_2.a().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit().putBoolean("is_referrer_updated", true).apply();
                }
            } else {
                ReferrerDetails referrerDetails;
                try {
                    // Reads the referrer details from the client; failure is handled by the catch
                    // below instead of the outer handler.
                    referrerDetails = installReferrerClient.b();
                } catch (RemoteException e) {
                    // A RemoteException ends the connection and returns without setting the flag.
                    try {
                        installReferrerClient.a();
                    } catch (Exception ignored) {
                    }
                    return;
                }
                // The referrer string is stored only when it is non-null and vg.h_2.s accepts it
                // against either of the two fixed strings. Any other referrer is dropped, but the
                // updated flag below is still set.
                String string = referrerDetails.a.getString("install_referrer");
                if (string != null && (vg.h_2.s(string, "fb", false) || vg.h_2.s(string, "facebook", false))) {
                    ((F5.t_2) this.secondary).getClass();
                    ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = n4.l_2.c;
                    m4.v_2.a().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit().putString("install_referrer", string).apply();
                }
                m4.v_2.a().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit().putBoolean("is_referrer_updated", true).apply();
            }
            // The client is closed on every path that reaches here. An exception from closing is
            // swallowed, so it never reaches the outer handler.
            try {
                installReferrerClient.a();
            } catch (Exception e) {
            }
        } catch (Throwable th) {
            CrashReporter.a(this, th);
        }
    }

    /**
     * Glide fetcher failure callback: primary is the load data this callback was made for and
     * secondary the generator. The failure is reported only when the generator's current load is
     * that very object, compared by identity, so a callback from a load the generator has moved
     * past is ignored.
     */
    @Override
    public void onLoadFailed(Exception exc) {
        W2.H_2 generator = (W2.H_2) this.secondary;
        a3.o_2 loadData = (a3.o_2) this.primary;
        a3.o_2 currentLoad = generator.f;
        if (currentLoad != null && currentLoad == loadData) {
            W2.H_2 generator2 = (W2.H_2) this.secondary;
            a3.o_2 loadData2 = (a3.o_2) this.primary;
            W2.f_2 callback = generator2.b;
            W2.e_2 sourceKey = generator2.g;
            com.bumptech.glide.load.data.e_2 fetcher = loadData2.c;
            // Reports the failure with the generator's source key, the exception, the fetcher and
            // the fetcher's data source, in that order.
            callback.c(sourceKey, exc, fetcher, fetcher.d());
        }
    }

    /**
     * Forwards the item and its position to secondary only when the set in primary contains it.
     * The method returns false whether or not the item was forwarded.
     */
    @Override
    public boolean onItemClick(ec.c_2 adapter, mc.b_2 item, int position) {
        Intrinsics.checkNotNullParameter(item, "item");
        if (((Set) this.primary).contains(item)) {
            ((ic.b_2) this.secondary).i(item, position, null);
        }
        return false;
    }

    /**
     * Success counterpart of onLoadFailed, with the same identity guard on the generator's current
     * load.
     */
    @Override
    public void onDataReady(Object obj) {
        W2.H_2 generator = (W2.H_2) this.secondary;
        a3.o_2 loadData = (a3.o_2) this.primary;
        a3.o_2 currentLoad = generator.f;
        if (currentLoad != null && currentLoad == loadData) {
            W2.H_2 generator2 = (W2.H_2) this.secondary;
            a3.o_2 loadData2 = (a3.o_2) this.primary;
            W2.o_2 cacheStrategy = generator2.a.p;
            // Non-null data whose data source the cache strategy accepts is parked on the
            // generator, and the callback's b is invoked. Null data, or a rejected source, goes
            // straight to callback.a with the load's own key, the fetcher, its data source and the
            // generator's g key.
            if (obj != null && cacheStrategy.c(loadData2.c.d())) {
                generator2.e = obj;
                generator2.b.b();
            } else {
                W2.f_2 callback = generator2.b;
                U2.g_2 sourceKey = loadData2.a;
                com.bumptech.glide.load.data.e_2 fetcher = loadData2.c;
                callback.a(sourceKey, obj, fetcher, fetcher.d(), generator2.g);
            }
        }
    }

    /**
     * The data type is whatever Type was stored in primary; no check is made on it.
     */
    @Override
    public Type getDataType() {
        return (Type) this.primary;
    }

    /**
     * Starts from the builder that primary's H returns, sets value under the key string held in
     * secondary, and returns that builder.
     */
    @Override
    public com.google.firebase.messaging.n_2 g(com.google.android.gms.internal.measurement.o_2 value) {
        com.google.firebase.messaging.n_2 builder = ((com.google.firebase.messaging.n_2) this.primary).H();
        builder.L((String) this.secondary, value);
        return builder;
    }



    /**
     * True when secondary is non-null; primary is not consulted.
     */
    public boolean isPresent() {
        return this.secondary != null;
    }

    /**
     * Adds one name=value entry to a tag 21 instance's list. String.valueOf turns a null value
     * into the text "null" rather than failing. Entries keep insertion order, and duplicates are
     * kept, which is the order toString prints them in.
     */
    public void appendPair(Object obj, String str) {
        String entry = A9.a_2.j(str, "=", String.valueOf(obj));
        ArrayList arrayList = (ArrayList) this.primary;
        arrayList.add(entry);
    }

    /**
     * Chooses specs for the new use cases on one camera. It resolves a dynamic range per use case
     * and checks that a surface combination is supported. It then enumerates one size per use
     * case, keeps the candidate with the best frame rate, picks a frame-rate range and builds the
     * specs. Returns (specs for new use cases, specs for attached surfaces) and throws
     * IllegalArgumentException for an unknown id or any unsupported request.
     */
    public Pair resolveSurfaceConfigs(int cameraMode, String cameraId, ArrayList attachedSurfaces, HashMap newUseCaseSizes) {
        // Precondition stated by the message: newUseCaseSizes must not be empty.
        com.bumptech.glide.d_2.a("No new use cases to be bound.", !newUseCaseSizes.isEmpty());
        // primary maps each camera id to the combination object built for it by the camera
        // constructor.
        v.n0 combination = (v.n0) ((HashMap) this.primary).get(cameraId);
        if (combination == null) {
            String message = h9.p0_2.f("No such camera id in supported combination list: ", cameraId);
            throw new IllegalArgumentException(message);
        }
        v.c0_2 sizeDefinition = combination.s;
        sizeDefinition.b = sizeDefinition.a();
        // Refreshes size data before use. When combination.q is null, combination.b() is called;
        // otherwise q is rebuilt with the preview size from s.e() in its third field and every
        // other field copied.
        if (combination.q == null) {
            combination.b();
        } else {
            Size previewSize = combination.s.e();
            androidx.camera.core.impl.i_2 definition = combination.q;
            combination.q = new androidx.camera.core.impl.i_2(definition.a, definition.b, previewSize, definition.d,
                    definition.e, definition.f, definition.g);
        }
        // newConfigs fixes one index per new use case. priorityOrder stores indices into it, and
        // that index pairing ties sizes back to use cases for the rest of the method.
        Set useCaseKeys = newUseCaseSizes.keySet();
        ArrayList newConfigs = new ArrayList<>(useCaseKeys);
        ArrayList priorityOrder = new ArrayList<>();
        ArrayList priorities = new ArrayList<>();
        Iterator newConfigIterator = newConfigs.iterator();
        while (newConfigIterator.hasNext()) {
            androidx.camera.core.impl.d0_2 config = (androidx.camera.core.impl.u0_2) newConfigIterator.next();
            // A use case without a priority counts as priority 0.
            Integer defaultPriority = 0;
            Integer priority = (Integer) config.h(androidx.camera.core.impl.u0_2.c0, defaultPriority);
            priority.getClass();
            if (!priorities.contains(priority)) {
                priorities.add(priority);
            }
        }
        // Distinct priorities end in descending order. For priorities A=0, B=2, C=0, D=1 listed in
        // that order, the list is [2,1,0] and priorityOrder becomes [1,3,0,2]: B, then D, then A
        // and C in newConfigs order.
        Collections.sort(priorities);
        Collections.reverse(priorities);
        // Orders the new use cases by descending surface priority.
        for (Integer priority : (ArrayList<Integer>) priorities) {
            int priorityValue = priority;
            Iterator configIterator = newConfigs.iterator();
            while (configIterator.hasNext()) {
                androidx.camera.core.impl.d0_2 config = (androidx.camera.core.impl.u0_2) configIterator.next();
                Integer defaultPriority = 0;
                if (priorityValue == ((Integer) config.h(androidx.camera.core.impl.u0_2.c0, defaultPriority)).intValue()) {
                    priorityOrder.add(Integer.valueOf(newConfigs.indexOf(config)));
                }
            }
        }
        j3.o_2 rangeResolver = combination.v_3;
        rangeResolver.getClass();
        // Dynamic ranges already used by attached surfaces, without duplicates and in attachment
        // order.
        LinkedHashSet attachedRanges = new LinkedHashSet<>();
        for (androidx.camera.core.impl.a_2 surface : (ArrayList<androidx.camera.core.impl.a_2>) attachedSurfaces) {
            attachedRanges.add(surface.d);
        }
        ub.l_2 rangesCompat = (ub.l_2) rangeResolver.d;
        Set supportedRanges = ((x.b_2) rangesCompat.b).c();
        // constrainedRanges starts as a copy, so supportedRanges stays whole for the error text;
        // each attached range is then applied to the copy through j3.o_2.v.
        HashSet constrainedRanges = new HashSet<>(supportedRanges);
        Iterator attachedRangeIterator = attachedRanges.iterator();
        while (attachedRangeIterator.hasNext()) {
            j3.o_2.v(constrainedRanges, (C.z_2) attachedRangeIterator.next(), rangesCompat);
        }
        ArrayList fullySpecifiedConfigs = new ArrayList<>();
        ArrayList partiallySpecifiedConfigs = new ArrayList<>();
        ArrayList unspecifiedConfigs = new ArrayList<>();
        Iterator orderIterator = priorityOrder.iterator();
        C.z_2 unspecified;
        // Buckets the new use cases by requested dynamic range, walking them in priority order. A
        // use case with no request reads as the unspecified value C.z_2.c.
        while (true) {
            boolean hasNext = orderIterator.hasNext();
            unspecified = C.z_2.c;
            if (!hasNext) {
                break;
            }
            androidx.camera.core.impl.d0_2 config = (androidx.camera.core.impl.u0_2) newConfigs.get((Integer) orderIterator.next());
            C.z_2 requested = (C.z_2) config.h(androidx.camera.core.impl.N_2.G, unspecified);
            requested.getClass();
            if (requested.equals(unspecified)) {
                unspecifiedConfigs.add(config);
            } else {
                int encoding = requested.a;
                if (encoding != 2) {
                    int bitDepth = requested.b;
                    // With an encoding other than 2, the request is fully specified when encoding
                    // and bit depth are both zero or both non-zero. Encoding 2, or exactly one of
                    // the two being zero (for example encoding 1 with bit depth 0), makes it
                    // partial.
                    if ((encoding == 0 || bitDepth != 0) && (encoding != 0 || bitDepth == 0)) {
                        fullySpecifiedConfigs.add(config);
                        continue;
                    }
                }
                partiallySpecifiedConfigs.add(config);
            }
        }
        HashMap resolvedRanges = new HashMap<>();
        LinkedHashSet newlyResolvedRanges = new LinkedHashSet<>();
        // Fully specified requests resolve first, then partial ones, then unspecified ones, each
        // bucket in priority order. Every resolution narrows constrainedRanges, so earlier use
        // cases limit what later ones can get.
        ArrayList orderedConfigs = new ArrayList<>();
        orderedConfigs.addAll(fullySpecifiedConfigs);
        orderedConfigs.addAll(partiallySpecifiedConfigs);
        orderedConfigs.addAll(unspecifiedConfigs);
        Iterator orderedIterator = orderedConfigs.iterator();
        while (orderedIterator.hasNext()) {
            androidx.camera.core.impl.d0_2 config = (androidx.camera.core.impl.u0_2) orderedIterator.next();
            C.z_2 requested = (C.z_2) config.h(androidx.camera.core.impl.N_2.G, unspecified);
            requested.getClass();
            String useCaseName = (String) config.d(H.j.w);
            C.z_2 resolved;
            // A request for which requested.b() holds is taken only if it is still in
            // constrainedRanges, and encoding 1 with depth 0 maps straight to sdr. Anything else
            // tries these in order: a match among attached ranges, a match among ranges resolved
            // for earlier new use cases, sdr when j3.o_2.m allows it, the 10-bit list for encoding
            // 2 with depth 10 or 0, and lastly the first constrained candidate other than sdr that
            // j3.o_2.l accepts.
            resolve: {
                if (requested.b()) {
                    if (!constrainedRanges.contains(requested)) {
                        resolved = null;
                    } else {
                        resolved = requested;
                    }
                } else {
                    C.z_2 sdr = C.z_2.d;
                    int encoding = requested.a;
                    int bitDepth = requested.b;
                    if (encoding != 1 || bitDepth != 0) {
                        resolved = j3.o_2.p(requested, attachedRanges, constrainedRanges);
                        if (resolved != null) {
                            Logger2.a("DynamicRangeResolver",
                                    "Resolved dynamic range for use case " + useCaseName + " from existing attached surface.\n"
                                    + requested + "\n->\n" + resolved);
                        } else {
                            resolved = j3.o_2.p(requested, newlyResolvedRanges, constrainedRanges);
                            if (resolved == null) {
                                if (j3.o_2.m(requested, sdr, constrainedRanges)) {
                                    Logger2.a("DynamicRangeResolver",
                                            "Resolved dynamic range for use case " + useCaseName
                                            + " to no compatible HDR dynamic ranges.\n" + requested + "\n->\n" + sdr);
                                    resolved = sdr;
                                } else {
                                    // On API 33 and above, the recommended range is inserted
                                    // before C.z_2.e, so the LinkedHashSet offers it first; the
                                    // log then says recommended or required depending on which one
                                    // matched.
                                    if (encoding == 2 && (bitDepth == 10 || bitDepth == 0)) {
                                        LinkedHashSet tenBitRanges = new LinkedHashSet<>();
                                        C.z_2 recommended;
                                        if (Build.VERSION.SDK_INT >= 33) {
                                            recommended = v.d0_2.a((w.n_2) rangeResolver.c);
                                            if (recommended != null) {
                                                tenBitRanges.add(recommended);
                                            }
                                        } else {
                                            recommended = null;
                                        }
                                        tenBitRanges.add(C.z_2.e);
                                        resolved = j3.o_2.p(requested, tenBitRanges, constrainedRanges);
                                        if (resolved != null) {
                                            Logger2.a("DynamicRangeResolver",
                                                    h9.p0_2.l("Resolved dynamic range for use case ", useCaseName, " from ",
                                                    resolved.equals(recommended) ? "recommended" : "required",
                                                    " 10-bit supported dynamic range.\n").append(requested).append("\n->\n")
                                                    .append(resolved).toString());
                                            break resolve;
                                        }
                                    }
                                    // The HashSet's iteration order decides which candidate wins
                                    // when several qualify.
                                    Iterator candidateIterator = constrainedRanges.iterator();
                                    while (candidateIterator.hasNext()) {
                                        resolved = (C.z_2) candidateIterator.next();
                                        // Each candidate must pass the same b() test used for the
                                        // first branch; the message is the failure text.
                                        com.bumptech.glide.d_2.f("Candidate dynamic range must be fully specified.",
                                                resolved.b());
                                        if (!resolved.equals(sdr) && j3.o_2.l(requested, resolved)) {
                                            Logger2.a("DynamicRangeResolver",
                                                    "Resolved dynamic range for use case " + useCaseName
                                                    + " from validated dynamic range constraints or supported HDR dynamic ranges.\n"
                                                    + requested + "\n->\n" + resolved);
                                            break resolve;
                                        }
                                    }
                                    resolved = null;
                                }
                            } else {
                                Logger2.a("DynamicRangeResolver",
                                        "Resolved dynamic range for use case " + useCaseName
                                        + " from concurrently bound use case.\n" + requested + "\n->\n" + resolved);
                            }
                        }
                    } else if (!constrainedRanges.contains(sdr)) {
                        resolved = null;
                    } else {
                        resolved = sdr;
                    }
                }
            }
            // A resolved range narrows constrainedRanges for the use cases still to come. Ranges
            // not already attached go into newlyResolvedRanges, so a later request can reuse one
            // chosen for a use case bound in the same call.
            if (resolved != null) {
                j3.o_2.v(constrainedRanges, resolved, rangesCompat);
                resolvedRanges.put(config, resolved);
                if (!attachedRanges.contains(resolved)) {
                    newlyResolvedRanges.add(resolved);
                }
                continue;
            }
            // A use case that cannot be resolved is fatal. The exception lists the use case, its
            // request, all supported ranges and the narrowed set.
            String failedName = (String) config.d(H.j.w);
            String supportedText = TextUtils.join("\n  ", supportedRanges);
            String constrainedText = TextUtils.join("\n  ", constrainedRanges);
            String message = h9.p0_2.j(new StringBuilder("Unable to resolve supported dynamic range. The dynamic range may not be supported on the device or may not be allowed concurrently with other attached use cases.\nUse case:\n  ")
                    .append(failedName).append("\nRequested dynamic range:\n  ").append(requested)
                    .append("\nSupported dynamic ranges:\n  "), supportedText,
                    "\nConstrained set of concurrent dynamic ranges:\n  ", constrainedText);
            throw new IllegalArgumentException(message);
        }
        Iterator resolvedIterator = resolvedRanges.values().iterator();
        // requiredBitDepth becomes 10 as soon as any resolved range has bit depth 10, otherwise 8.
        // For example resolved depths {8, 10} give 10, and only 8s give 8.
        int requiredBitDepth;
        while (true) {
            if (!resolvedIterator.hasNext()) {
                requiredBitDepth = 8;
                break;
            }
            if (((C.z_2) resolvedIterator.next()).b == 10) {
                requiredBitDepth = 10;
                break;
            }
        }
        // Only camera mode 0 may use 10-bit ranges. Modes 1 and 2 are named in the message, and
        // any other value is reported as DEFAULT.
        if (cameraMode != 0 && requiredBitDepth == 10) {
            String modeName = cameraMode != 1 ? cameraMode != 2 ? "DEFAULT" : "ULTRA_HIGH_RESOLUTION_CAMERA" : "CONCURRENT_CAMERA";
            String message = "Camera device id is " + combination.g + ". 10 bit dynamic range is not currently supported in " + modeName
                    + " camera mode.";
            throw new IllegalArgumentException(message);
        }
        // Mode and bit depth together form the feature settings that every later support check
        // receives.
        v.d_2 featureSettings = new v.d_2(cameraMode, requiredBitDepth);
        // List for the support pre-check: the attached surface configs first, then one config per
        // new use case at its smallest size under E.d_2(false), in the map's key order rather than
        // priority order.
        ArrayList surfaceConfigs = new ArrayList<>();
        for (androidx.camera.core.impl.a_2 surface : (ArrayList<androidx.camera.core.impl.a_2>) attachedSurfaces) {
            surfaceConfigs.add(surface.a);
        }
        E.d_2 sizeComparator = new E.d_2(false);
        Iterator useCaseIterator = newUseCaseSizes.keySet().iterator();
        while (useCaseIterator.hasNext()) {
            androidx.camera.core.impl.N_2 config = (androidx.camera.core.impl.u0_2) useCaseIterator.next();
            List sizes = (List) newUseCaseSizes.get(config);
            boolean hasSizes = sizes != null && !sizes.isEmpty();
            // Each use case needs at least one size. The check runs before Collections.min, which
            // would fail on an empty list.
            com.bumptech.glide.d_2.a("No available output size is found for " + config + ".", hasSizes);
            Size minSize = (Size) Collections.min(sizes, sizeComparator);
            int format = config.q();
            surfaceConfigs.add(androidx.camera.core.impl.h_2.b(featureSettings.a, format, minSize, combination.h(format)));
        }
        // If even this list is rejected, binding fails before any size combination is enumerated.
        boolean isSupported = combination.a(featureSettings, surfaceConfigs);
        if (!isSupported) {
            String message = "No supported surface combination is found for camera device - Id : " + combination.g
                    + ".  May be attempting to bind too many use cases. Existing surfaces: " + attachedSurfaces + " New configs: "
                    + newConfigs;
            throw new IllegalArgumentException(message);
        }
        // The target range is the running intersection of the attached surfaces' ranges. A null
        // range is skipped, and a disjoint one is ignored because intersect throws for ranges that
        // do not overlap. For example [15,30] then [24,60] give [24,30], and adding [60,60] leaves
        // [24,30].
        Range targetRange = null;
        for (androidx.camera.core.impl.a_2 surface : (ArrayList<androidx.camera.core.impl.a_2>) attachedSurfaces) {
            Range surfaceRange = surface.g;
            if (targetRange == null) {
                targetRange = surfaceRange;
                continue;
            }
            if (surfaceRange != null) {
                try {
                    targetRange = targetRange.intersect(surfaceRange);
                } catch (IllegalArgumentException e) {
                    // Ranges that do not overlap are ignored.
                }
            }
        }
        // New use cases then narrow the target in priority order, skipping any with no range or a
        // disjoint one. While the target is still null, a use case's own range, possibly null,
        // becomes the target.
        for (Integer index : (ArrayList<Integer>) priorityOrder) {
            Range configRange = (Range) ((androidx.camera.core.impl.u0_2) newConfigs.get(index))
                    .h(androidx.camera.core.impl.u0_2.e0, null);
            if (targetRange != null) {
                if (configRange == null) {
                    continue;
                }
                try {
                    configRange = targetRange.intersect(configRange);
                } catch (IllegalArgumentException e) {
                    continue;
                }
            }
            targetRange = configRange;
        }
        // Keeps one size per surface size class and maximum frame rate.
        HashMap filteredSizes = new HashMap<>();
        Iterator filterIterator = newUseCaseSizes.keySet().iterator();
        while (filterIterator.hasNext()) {
            androidx.camera.core.impl.N_2 config = (androidx.camera.core.impl.u0_2) filterIterator.next();
            ArrayList keptSizes = new ArrayList<>();
            HashMap ratesBySize = new HashMap<>();
            for (Size size : (List<Size>) newUseCaseSizes.get(config)) {
                int format = config.q();
                androidx.camera.core.impl.h_2 surfaceConfig = androidx.camera.core.impl.h_2.b(featureSettings.a, format, size, combination.h(format));
                int maxFps;
                // The max fps for a size comes from the minimum frame duration in nanoseconds:
                // 33,333,333 ns gives 1e9 / 33,333,333 = 30. A failed lookup leaves 0. With no
                // target range every size gets Integer.MAX_VALUE, so only one size per size class
                // survives.
                if (targetRange != null) {
                    w.n_2 characteristics = combination.i;
                    maxFps = 0;
                    try {
                        maxFps = (int) (1E09
                                / ((StreamConfigurationMap) characteristics.a(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP))
                                .getOutputMinFrameDuration(format, size));
                    } catch (Exception e) {
                    }
                } else {
                    maxFps = Integer.MAX_VALUE;
                }
                androidx.camera.core.impl.p0_2 configSize = surfaceConfig.b;
                Set seenRates = (Set) ratesBySize.get(configSize);
                if (seenRates == null) {
                    seenRates = new HashSet<>();
                    ratesBySize.put(configSize, seenRates);
                }
                // Only the first size in list order is kept for each (size class, fps) pair. For
                // example, two sizes of one class both at 30 fps keep just the earlier one.
                if (!seenRates.contains(maxFps)) {
                    keptSizes.add(size);
                    seenRates.add(maxFps);
                }
            }
            filteredSizes.put(config, keptSizes);
        }
        ArrayList sizeLists = new ArrayList<>();
        // Filtered size lists are arranged in priority order, so list k belongs to
        // newConfigs[priorityOrder[k]].
        for (Integer index : (ArrayList<Integer>) priorityOrder) {
            androidx.camera.core.impl.N_2 config = (androidx.camera.core.impl.u0_2) newConfigs.get(index);
            List sizes = (List) filteredSizes.get(config);
            int format = config.q();
            combination.t.getClass();
            y.z_2 deviceQuirk = (y.z_2) y.k_2.a.g(y.z_2.class);
            y.c_2 cameraQuirk = (y.c_2) G5.I_2.a(combination.i).g(y.c_2.class);
            // Android image formats 35, 256 and 32 are YUV_420_888, JPEG and RAW_SENSOR; every
            // other format is treated as PRIV.
            androidx.camera.core.impl.q0_2 configType = format == 35 ? androidx.camera.core.impl.q0_2.YUV
                    : format == 256 ? androidx.camera.core.impl.q0_2.JPEG
                    : format == 32 ? androidx.camera.core.impl.q0_2.RAW : androidx.camera.core.impl.q0_2.PRIV;
            // When combination.u.a is set and y.n_2.a gives a size for this type, that size is
            // placed first, even if the filtered list did not contain it. Its other copies are
            // removed, and the rest keep their order.
            if ((y.n_2) combination.u.a != null) {
                Size preferredSize = y.n_2.a(configType);
                if (preferredSize != null) {
                    ArrayList reordered = new ArrayList<>();
                    reordered.add(preferredSize);
                    for (Size size : (List<Size>) sizes) {
                        if (!size.equals(preferredSize)) {
                            reordered.add(size);
                        }
                    }
                    sizes = reordered;
                }
            }
            sizeLists.add(sizes);
        }
        // The number of candidates is the product of the list sizes, for example 6 for sizes 2, 3
        // and 1. Any empty list makes it 0, and the call fails here.
        int combinationCount = 1;
        for (List sizes : (ArrayList<List>) sizeLists) {
            combinationCount *= sizes.size();
        }
        if (combinationCount == 0) {
            throw new IllegalArgumentException("Failed to find supported resolutions.");
        }
        // Builds every combination of one size per use case.
        ArrayList allCombinations = new ArrayList<>();
        for (int i = 0; i < combinationCount; i++) {
            allCombinations.add(new ArrayList());
        }
        // Mixed-radix enumeration in which the first list varies slowest. For list sizes 2 and 3:
        // count 6, step 3 and period 6 pick list 0 indices 0,0,0,1,1,1; then period 3 and step 1
        // pick list 1 indices 0,1,2,0,1,2. Each candidate holds one size per use case in priority
        // order.
        int step = combinationCount / ((List) sizeLists.get(0)).size();
        int period = combinationCount;
        for (int listIndex = 0; listIndex < sizeLists.size(); listIndex++) {
            List sizes = (List) sizeLists.get(listIndex);
            for (int i = 0; i < combinationCount; i++) {
                ((List) allCombinations.get(i)).add((Size) sizes.get(i % period / step));
            }
            if (listIndex < sizeLists.size() - 1) {
                int nextStep = step / ((List) sizeLists.get(listIndex + 1)).size();
                period = step;
                step = nextStep;
            }
        }
        // surfaceToAttached and surfaceToUseCase are passed to combination.g and then read by
        // surface index. They tell whether an entry of the surface list came from an attached
        // surface or from a new use case.
        HashMap attachedSpecs = new HashMap<>();
        HashMap newSpecs = new HashMap<>();
        HashMap surfaceToAttached = new HashMap<>();
        HashMap surfaceToUseCase = new HashMap<>();
        // The stream use case search below is skipped when v.l0_2.c flags any attached surface or
        // new use case together with its capture type.
        boolean hasSpecialCaptureType = false;
        for (androidx.camera.core.impl.a_2 surface : (ArrayList<androidx.camera.core.impl.a_2>) attachedSurfaces) {
            androidx.camera.core.impl.w0_2 captureType = (androidx.camera.core.impl.w0_2) surface.e.get(0);
            if (v.l0_2.c(surface.f, captureType)) {
                hasSpecialCaptureType = true;
                break;
            }
        }
        if (!hasSpecialCaptureType) {
            for (androidx.camera.core.impl.u0_2 config : (ArrayList<androidx.camera.core.impl.u0_2>) newConfigs) {
                if (v.l0_2.c(config, config.i())) {
                    hasSpecialCaptureType = true;
                    break;
                }
            }
        }
        // Lowest max fps among the attached surfaces: Integer.MAX_VALUE when none are attached, 0
        // if any lookup fails. For example attached limits 60 and 30 give 30.
        int minAttachedFps = Integer.MAX_VALUE;
        for (androidx.camera.core.impl.a_2 surface : (ArrayList<androidx.camera.core.impl.a_2>) attachedSurfaces) {
            int format = surface.b;
            Size resolution = surface.c;
            w.n_2 characteristics = combination.i;
            int maxFps = 0;
            try {
                maxFps = (int) (1E09
                        / ((StreamConfigurationMap) characteristics.a(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP))
                        .getOutputMinFrameDuration(format, resolution));
            } catch (Exception e) {
            }
            minAttachedFps = Math.min(minAttachedFps, maxFps);
        }
        List streamUseCaseConfigs;
        // Looks for the first candidate for which combination.d yields a list that passes two
        // tests: v.l0_2.b accepts every entry for its surface, and the device advertises every
        // value (API 33+). Rejected candidates clear both index maps. The accepted one leaves
        // through break search before the clearing, so the maps keep its mapping for the code
        // below.
        if (combination.o && !hasSpecialCaptureType) {
            streamUseCaseConfigs = null;
            search: for (List candidate : (ArrayList<List>) allCombinations) {
                streamUseCaseConfigs = combination.d(featureSettings, (List) combination.g(cameraMode, attachedSurfaces, candidate,
                        newConfigs, priorityOrder, minAttachedFps, surfaceToAttached, surfaceToUseCase).first);
                if (streamUseCaseConfigs != null) {
                    for (int i = 0; i < streamUseCaseConfigs.size(); i++) {
                        long streamUseCase = ((androidx.camera.core.impl.h_2) streamUseCaseConfigs.get(i)).c;
                        Integer key = i;
                        if (surfaceToAttached.containsKey(key)) {
                            androidx.camera.core.impl.a_2 surface = (androidx.camera.core.impl.a_2) surfaceToAttached.get(i);
                            int captureTypeCount = surface.e.size();
                            List captureTypes = surface.e;
                            // An attached surface with one capture type is checked with that type;
                            // one with several is checked as STREAM_SHARING.
                            if (v.l0_2.b(captureTypeCount == 1 ? (androidx.camera.core.impl.w0_2) captureTypes.get(0)
                                    : androidx.camera.core.impl.w0_2.STREAM_SHARING, streamUseCase, captureTypes)) {
                                continue;
                            }
                        } else {
                            if (!surfaceToUseCase.containsKey(i)) {
                                // Each index must come from an attached surface or a new use case;
                                // anything else means the maps and the list disagree.
                                throw new AssertionError("SurfaceConfig does not map to any use case");
                            }
                            androidx.camera.core.impl.u0_2 config = (androidx.camera.core.impl.u0_2) surfaceToUseCase.get(i);
                            if (v.l0_2.b(config.i(), streamUseCase,
                                    config.i() == androidx.camera.core.impl.w0_2.STREAM_SHARING
                                    ? (List) ((N.b_2) config).d(N.b_2.b) : Collections.emptyList())) {
                                continue;
                            }
                        }
                        streamUseCaseConfigs = null;
                        break;
                    }
                }
                if (streamUseCaseConfigs != null) {
                    w.n_2 characteristics = combination.i;
                    if (Build.VERSION.SDK_INT >= 33) {
                        long[] availableUseCases = (long[]) characteristics.a(CameraCharacteristics.SCALER_AVAILABLE_STREAM_USE_CASES);
                        if (availableUseCases != null && availableUseCases.length != 0) {
                            HashSet available = new HashSet<>();
                            for (long useCase : availableUseCases) {
                                available.add(useCase);
                            }
                            Iterator configIterator = streamUseCaseConfigs.iterator();
                            do {
                                if (!configIterator.hasNext()) {
                                    break search;
                                }
                            } while (available.contains(((androidx.camera.core.impl.h_2) configIterator.next()).c));
                        }
                    }
                    // Below API 33, or when the device lists no stream use cases, a candidate
                    // cannot be confirmed and is dropped, so the search ends with null.
                    streamUseCaseConfigs = null;
                }
                surfaceToAttached.clear();
                surfaceToUseCase.clear();
            }
            if (streamUseCaseConfigs == null && !isSupported) {
                String message = "No supported surface combination is found for camera device - Id : " + combination.g
                        + ".  May be attempting to bind too many use cases. Existing surfaces: " + attachedSurfaces
                        + " New configs: " + newConfigs;
                throw new IllegalArgumentException(message);
            }
        } else {
            streamUseCaseConfigs = null;
        }
        // Walks all candidates once for two goals: the best supported candidate and, when a stream
        // use case list exists, the best one that combination.d accepts. For each goal, the
        // highest-fps supported candidate is kept until one meets the frame-rate rule, which then
        // fixes that goal. The loop stops once both goals are fixed.
        List bestSizes = null;
        List bestStreamUseCaseSizes = null;
        int bestStreamUseCaseFps = Integer.MAX_VALUE;
        int bestFps = Integer.MAX_VALUE;
        boolean supportedFound = false;
        boolean streamUseCaseFound = false;
        for (List candidate : (ArrayList<List>) allCombinations) {
            int bestSoFar = bestFps;
            Pair result = combination.g(cameraMode, attachedSurfaces, candidate, newConfigs, priorityOrder, minAttachedFps, null, null);
            List candidateConfigs = (List) result.first;
            int currentFps = (Integer) result.second;
            // A candidate misses the rule only when a target exists and its fps is below both
            // minAttachedFps and the target's lower bound. For example, with target [24,30] and no
            // attached surfaces, fps 15 misses and fps 24 passes.
            boolean fpsInRange = !(targetRange != null && minAttachedFps > currentFps
                    && currentFps < ((Integer) targetRange.getLower()).intValue());
            // Example: a supported candidate at fps 10 that misses the rule is kept provisionally.
            // A later supported one at 30 beats it and, because it meets the rule, becomes final.
            if (!supportedFound && combination.a(featureSettings, candidateConfigs)) {
                if (bestSoFar == Integer.MAX_VALUE || bestSoFar < currentFps) {
                    bestSoFar = currentFps;
                    bestSizes = candidate;
                }
                if (fpsInRange) {
                    if (streamUseCaseFound) {
                        bestSizes = candidate;
                        bestFps = currentFps;
                        break;
                    }
                    bestSoFar = currentFps;
                    bestSizes = candidate;
                    supportedFound = true;
                }
            }
            if (streamUseCaseConfigs != null && !streamUseCaseFound && combination.d(featureSettings, candidateConfigs) != null) {
                if (bestStreamUseCaseFps == Integer.MAX_VALUE || bestStreamUseCaseFps < currentFps) {
                    bestStreamUseCaseFps = currentFps;
                    bestStreamUseCaseSizes = candidate;
                }
                if (fpsInRange) {
                    if (supportedFound) {
                        bestStreamUseCaseSizes = candidate;
                        bestStreamUseCaseFps = currentFps;
                        // bestFps is copied here because the break skips the copy at the bottom of
                        // the loop.
                        bestFps = bestSoFar;
                        break;
                    }
                    bestStreamUseCaseFps = currentFps;
                    bestStreamUseCaseSizes = candidate;
                    streamUseCaseFound = true;
                }
            }
            bestFps = bestSoFar;
        }
        // Finding no supported candidate at all is fatal, and the message adds the hardware level.
        if (bestSizes == null) {
            String message = "No supported surface combination is found for camera device - Id : " + combination.g
                    + " and Hardware level: " + combination.k
                    + ". May be the specified resolution is too large and not supported. Existing surfaces: " + attachedSurfaces
                    + " New configs: " + newConfigs;
            throw new IllegalArgumentException(message);
        }
        // Picks the device frame rate range closest to the target range.
        Range selectedRange;
        if (targetRange != null) {
            // g_2.e is the default range. A target equal to it keeps the default, and so does a
            // device that lists no target fps ranges.
            selectedRange = androidx.camera.core.impl.g_2.e;
            if (!targetRange.equals(selectedRange)) {
                Range[] availableRanges = (Range[]) combination.i.a(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES);
                if (availableRanges != null) {
                    // Both bounds are capped at bestFps; for example target [30,60] with bestFps
                    // 30 gives [30,30]. Device ranges whose lower bound is above bestFps are
                    // skipped.
                    Integer lower = Math.min(((Integer) targetRange.getLower()).intValue(), bestFps);
                    Integer upper = Math.min(((Integer) targetRange.getUpper()).intValue(), bestFps);
                    Range clampedTarget = new Range<>(lower, upper);
                    int bestIntersect = 0;
                    for (Range candidate : availableRanges) {
                        Integer candidateLower = (Integer) candidate.getLower();
                        if (bestFps >= candidateLower.intValue()) {
                            // The first eligible device range becomes the selection, and an exact
                            // match with the capped target wins at once.
                            if (selectedRange.equals(androidx.camera.core.impl.g_2.e)) {
                                selectedRange = candidate;
                            }
                            if (candidate.equals(clampedTarget)) {
                                selectedRange = candidate;
                                break;
                            }
                            useCandidate: {
                                keepSelected: {
                                    compareFailed: {
                                        double selectedOverlap;
                                        double candidateOverlap;
                                        double candidateRatio;
                                        int selectedLength;
                                        try {
                                            // v.n0.f is applied to each overlap with the capped
                                            // target. The first overlapping candidate is taken
                                            // while bestIntersect is still 0. A candidate whose
                                            // value is below bestIntersect keeps the selection;
                                            // otherwise the overlaps and their ratios to f of each
                                            // whole range decide.
                                            int candidateIntersect = v.n0.f(candidate.intersect(clampedTarget));
                                            if (bestIntersect == 0) {
                                                bestIntersect = candidateIntersect;
                                                break useCandidate;
                                            }
                                            if (candidateIntersect < bestIntersect) {
                                                break keepSelected;
                                            }
                                            selectedOverlap = v.n0.f(selectedRange.intersect(clampedTarget));
                                            candidateOverlap = v.n0.f(candidate.intersect(clampedTarget));
                                            candidateRatio = candidateOverlap / v.n0.f(candidate);
                                            selectedLength = v.n0.f(selectedRange);
                                        } catch (IllegalArgumentException e) {
                                            break compareFailed;
                                        }
                                        double selectedRatio = selectedOverlap / selectedLength;
                                        // A larger overlap switches when the candidate ratio is at
                                        // least 0.5 or at least the selected one. An equal overlap
                                        // switches on a higher ratio, or on an equal ratio with a
                                        // higher lower bound. A smaller overlap switches only when
                                        // the selected ratio is below 0.5 and the candidate's is
                                        // higher.
                                        if (candidateOverlap > selectedOverlap) {
                                            if (candidateRatio >= 0.5 || candidateRatio >= selectedRatio) {
                                                selectedRange = candidate;
                                            }
                                        } else if (candidateOverlap == selectedOverlap
                                                ? candidateRatio > selectedRatio || candidateRatio == selectedRatio
                                                && ((Integer) candidate.getLower()).intValue() > ((Integer) selectedRange.getLower()).intValue()
                                                : selectedRatio < 0.5 && candidateRatio > selectedRatio) {
                                            selectedRange = candidate;
                                        }
                                        try {
                                            // bestIntersect follows the selection after each
                                            // comparison; if this intersect throws, control falls
                                            // through to the nearness test instead.
                                            bestIntersect = v.n0.f(clampedTarget.intersect(selectedRange));
                                            break keepSelected;
                                        } catch (IllegalArgumentException e) {
                                        }
                                    }
                                    // Without any overlap, prefers the range nearest to the target.
                                    if (bestIntersect == 0 && (v.n0.e(candidate, clampedTarget) < v.n0.e(selectedRange, clampedTarget)
                                            || v.n0.e(candidate, clampedTarget) == v.n0.e(selectedRange, clampedTarget)
                                            && (((Integer) candidate.getLower()).intValue() > ((Integer) selectedRange.getUpper()).intValue()
                                            || v.n0.f(candidate) < v.n0.f(selectedRange)))) {
                                        break useCandidate;
                                    }
                                    // Any other candidate leaves the selection unchanged.
                                    continue;
                                }
                                candidate = selectedRange;
                            }
                            selectedRange = candidate;
                        }
                    }
                }
            }
        } else {
            selectedRange = null;
        }
        Iterator specIterator = newConfigs.iterator();
        while (specIterator.hasNext()) {
            androidx.camera.core.impl.d0_2 config = (androidx.camera.core.impl.u0_2) specIterator.next();
            // Example: with newConfigs [A,B] and priorityOrder [1,0], bestSizes[0] is B's size, so
            // A looks up priorityOrder.indexOf(0) = 1 and takes bestSizes[1].
            Size size = (Size) bestSizes.get(priorityOrder.indexOf(newConfigs.indexOf(config)));
            if (size == null) {
                throw new NullPointerException("Null resolution");
            }
            Range expectedRange = androidx.camera.core.impl.g_2.e;
            if (expectedRange == null) {
                throw new NullPointerException("Null expectedFrameRateRange");
            }
            C.z_2 dynamicRange = (C.z_2) resolvedRanges.get(config);
            // Every config has an entry here, because a use case that could not be resolved threw
            // earlier.
            dynamicRange.getClass();
            androidx.camera.core.impl.X_2 options = androidx.camera.core.impl.X_2.k();
            androidx.camera.core.impl.c_2 streamUseCaseKey = u.a_2.e;
            // Only these four options are copied from the use case config, each only when it is
            // present.
            if (config.a(streamUseCaseKey)) {
                options.o(streamUseCaseKey, (Long) config.d(streamUseCaseKey));
            }
            androidx.camera.core.impl.c_2 zslDisabledKey = androidx.camera.core.impl.u0_2.f0;
            if (config.a(zslDisabledKey)) {
                options.o(zslDisabledKey, (Boolean) config.d(zslDisabledKey));
            }
            androidx.camera.core.impl.c_2 captureModeKey = androidx.camera.core.impl.M_2.b;
            if (config.a(captureModeKey)) {
                options.o(captureModeKey, (Integer) config.d(captureModeKey));
            }
            androidx.camera.core.impl.c_2 rotationKey = androidx.camera.core.impl.N_2.F;
            if (config.a(rotationKey)) {
                options.o(rotationKey, (Integer) config.d(rotationKey));
            }
            u.a_2 implementationOptions = new u.a_2(3, options);
            if (selectedRange != null) {
                // The chosen range replaces the default g_2.e only when there was a target.
                expectedRange = selectedRange;
            }
            newSpecs.put(config, new androidx.camera.core.impl.g_2(size, dynamicRange, expectedRange, implementationOptions));
        }
        // Stream use cases are applied only when the search found a list and the best stream
        // candidate matches the chosen one: same fps, same length and the same size at every
        // position. The first mismatch leaves the specs as built.
        if (streamUseCaseConfigs != null && bestFps == bestStreamUseCaseFps && bestSizes.size() == bestStreamUseCaseSizes.size()) {
            int index = 0;
            compareSizes: while (true) {
                if (index >= bestSizes.size()) {
                    w.n_2 characteristics = combination.i;
                    // On API 33+, when the device lists stream use cases, the configs' own values
                    // are checked first: either every surface carries a non-zero value or none
                    // does, and mixing throws. The first attached surface seeds that state. With
                    // no default present and every requested value available, those values are
                    // applied as given and the computed ones go unused.
                    if (Build.VERSION.SDK_INT >= 33) {
                        Set specKeys = newSpecs.keySet();
                        ArrayList newSpecConfigs = new ArrayList<>(specKeys);
                        for (androidx.camera.core.impl.a_2 surface : (ArrayList<androidx.camera.core.impl.a_2>) attachedSurfaces) {
                            surface.f.getClass();
                        }
                        for (androidx.camera.core.impl.u0_2 config : (ArrayList<androidx.camera.core.impl.u0_2>) newSpecConfigs) {
                            androidx.camera.core.impl.g_2 spec = (androidx.camera.core.impl.g_2) newSpecs.get(config);
                            spec.getClass();
                            spec.d.getClass();
                        }
                        long[] availableUseCases = (long[]) characteristics.a(CameraCharacteristics.SCALER_AVAILABLE_STREAM_USE_CASES);
                        if (availableUseCases != null && availableUseCases.length != 0) {
                            HashSet available = new HashSet<>();
                            for (long useCase : availableUseCases) {
                                available.add(useCase);
                            }
                            HashSet requestedUseCases = new HashSet<>();
                            Iterator surfaceIterator = attachedSurfaces.iterator();
                            boolean hasNonDefault;
                            boolean hasDefault;
                            if (surfaceIterator.hasNext()) {
                                androidx.camera.core.impl.a_2 surface = (androidx.camera.core.impl.a_2) surfaceIterator.next();
                                androidx.camera.core.impl.G_2 surfaceOptions = surface.f;
                                androidx.camera.core.impl.c_2 key = u.a_2.e;
                                if (!surfaceOptions.a(key) || ((Long) surface.f.d(key)).longValue() == 0L) {
                                    hasNonDefault = false;
                                    hasDefault = true;
                                } else {
                                    hasNonDefault = true;
                                    hasDefault = false;
                                }
                            } else {
                                hasNonDefault = false;
                                hasDefault = false;
                            }
                            Iterator configIterator = newSpecConfigs.iterator();
                            while (configIterator.hasNext()) {
                                androidx.camera.core.impl.d0_2 config = (androidx.camera.core.impl.u0_2) configIterator.next();
                                androidx.camera.core.impl.c_2 key = u.a_2.e;
                                if (!config.a(key)) {
                                    if (hasNonDefault) {
                                        throw new IllegalArgumentException("Either all use cases must have non-default stream use case assigned or none should have it");
                                    }
                                    hasDefault = true;
                                    continue;
                                }
                                Long useCase = (Long) config.d(key);
                                if (useCase.longValue() == 0L) {
                                    if (hasNonDefault) {
                                        throw new IllegalArgumentException("Either all use cases must have non-default stream use case assigned or none should have it");
                                    }
                                    hasDefault = true;
                                    continue;
                                }
                                if (hasDefault) {
                                    throw new IllegalArgumentException("Either all use cases must have non-default stream use case assigned or none should have it");
                                }
                                requestedUseCases.add(useCase);
                                hasNonDefault = true;
                            }
                            if (!hasDefault) {
                                Iterator useCaseIterator2 = requestedUseCases.iterator();
                                do {
                                    if (!useCaseIterator2.hasNext()) {
                                        // Every requested stream use case is available: apply them as given.
                                        for (androidx.camera.core.impl.a_2 surface : (ArrayList<androidx.camera.core.impl.a_2>) attachedSurfaces) {
                                            androidx.camera.core.impl.G_2 surfaceOptions = surface.f;
                                            u.a_2 streamOptions = v.l0_2.a(surfaceOptions, (Long) surfaceOptions.d(u.a_2.e));
                                            if (streamOptions != null) {
                                                Size resolution = surface.c;
                                                if (resolution == null) {
                                                    throw new NullPointerException("Null resolution");
                                                }
                                                Range expectedRange = androidx.camera.core.impl.g_2.e;
                                                if (expectedRange == null) {
                                                    throw new NullPointerException("Null expectedFrameRateRange");
                                                }
                                                C.z_2 dynamicRange = surface.d;
                                                if (dynamicRange == null) {
                                                    throw new NullPointerException("Null dynamicRange");
                                                }
                                                Range surfaceRange = surface.g;
                                                if (surfaceRange != null) {
                                                    expectedRange = surfaceRange;
                                                }
                                                attachedSpecs.put(surface, new androidx.camera.core.impl.g_2(resolution, dynamicRange, expectedRange, streamOptions));
                                            }
                                        }
                                        for (androidx.camera.core.impl.u0_2 config : (ArrayList<androidx.camera.core.impl.u0_2>) newSpecConfigs) {
                                            androidx.camera.core.impl.g_2 spec = (androidx.camera.core.impl.g_2) newSpecs.get(config);
                                            androidx.camera.core.impl.G_2 specOptions = spec.d;
                                            u.a_2 streamOptions = v.l0_2.a(specOptions, (Long) specOptions.d(u.a_2.e));
                                            if (streamOptions != null) {
                                                com.google.firebase.messaging.n_2 builder = spec.a();
                                                builder.d = streamOptions;
                                                newSpecs.put(config, builder.m());
                                            }
                                        }
                                        break compareSizes;
                                    }
                                } while (available.contains((Long) useCaseIterator2.next()));
                            }
                        }
                    }
                    // Otherwise the computed stream use cases are applied by surface index.
                    // Attached surfaces gain a spec with their own resolution, dynamic range and
                    // range (or g_2.e), and new use cases get their spec rebuilt with the options.
                    // A null result from v.l0_2.a leaves that surface as it was.
                    for (int i = 0; i < streamUseCaseConfigs.size(); i++) {
                        long streamUseCase = ((androidx.camera.core.impl.h_2) streamUseCaseConfigs.get(i)).c;
                        if (surfaceToAttached.containsKey(i)) {
                            androidx.camera.core.impl.a_2 surface = (androidx.camera.core.impl.a_2) surfaceToAttached.get(i);
                            u.a_2 streamOptions = v.l0_2.a(surface.f, streamUseCase);
                            if (streamOptions != null) {
                                Size resolution = surface.c;
                                if (resolution == null) {
                                    throw new NullPointerException("Null resolution");
                                }
                                Range expectedRange = androidx.camera.core.impl.g_2.e;
                                if (expectedRange == null) {
                                    throw new NullPointerException("Null expectedFrameRateRange");
                                }
                                C.z_2 dynamicRange = surface.d;
                                if (dynamicRange == null) {
                                    throw new NullPointerException("Null dynamicRange");
                                }
                                Range surfaceRange = surface.g;
                                if (surfaceRange != null) {
                                    expectedRange = surfaceRange;
                                }
                                attachedSpecs.put(surface, new androidx.camera.core.impl.g_2(resolution, dynamicRange, expectedRange, streamOptions));
                            }
                        } else {
                            if (!surfaceToUseCase.containsKey(i)) {
                                throw new AssertionError("SurfaceConfig does not map to any use case");
                            }
                            androidx.camera.core.impl.u0_2 config = (androidx.camera.core.impl.u0_2) surfaceToUseCase.get(i);
                            androidx.camera.core.impl.g_2 spec = (androidx.camera.core.impl.g_2) newSpecs.get(config);
                            u.a_2 streamOptions = v.l0_2.a(spec.d, streamUseCase);
                            if (streamOptions != null) {
                                com.google.firebase.messaging.n_2 builder = spec.a();
                                builder.d = streamOptions;
                                newSpecs.put(config, builder.m());
                            }
                        }
                    }
                    break;
                }
                if (!((Size) bestSizes.get(index)).equals(bestStreamUseCaseSizes.get(index))) {
                    break;
                }
                index++;
            }
        }
        // attachedSpecs stays empty unless stream use case options were applied to attached
        // surfaces.
        return new Pair<>(newSpecs, attachedSpecs);
    }

    /**
     * Stores the location only when task.h() is true, then counts the latch down either way. A
     * thread waiting on the latch is released even when no location was stored.
     */
    @Override
    public void onComplete(T5.h_2 task) {
        if (task.h()) {
            Location location = (Location) task.f();
            ((AtomicReference) this.primary).set(location);
        }
        ((CountDownLatch) this.secondary).countDown();
    }

    /**
     * A null settings object only logs a warning; both paths return I4_2.e(null).
     */
    @Override
    public T5.p_2 sendCachedReports(Object obj) {
        SettingsData settingsData = (SettingsData) obj;
        if (settingsData != null) {
            L2.d_2 d_2Var = (L2.d_2) this.secondary;
            h7.j.b((h7.j) ((io.sentry.internal.debugmeta.c_2) d_2Var.c).c);
            io.sentry.internal.debugmeta.c_2 controller = (io.sentry.internal.debugmeta.c_2) d_2Var.c;
            ((h7.j) controller.c).k.b0(null, (Executor) this.primary);
            ((h7.j) controller.c).o.d(null);
            return I4_2.e(null);
        }
        Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null);
        return I4_2.e(null);
    }

    /**
     * Reads the top of the deque without removing it; on a tag 19 instance this starts as the item
     * given to the constructor. LinkedBlockingDeque.peek returns null when the deque is empty.
     */
    public w1_2 peekHead() {
        return (w1_2) ((LinkedBlockingDeque) this.primary).peek();
    }

    /**
     * The key is built from constructor.a and constructor.b. Registering again under an existing
     * key is accepted only when the two objects are equal both ways, so registering the same
     * constructor twice does nothing. Otherwise a GeneralSecurityException is thrown, unchecked,
     * through sneakyThrow.
     */
    public void registerConstructor(O6.m_2 constructor) {
        O6.n_2 key = new O6.n_2(constructor.a, constructor.b);
        HashMap map = (HashMap) this.primary;
        if (!map.containsKey(key)) {
            map.put(key, constructor);
            return;
        }
        O6.m_2 existing = (O6.m_2) map.get(key);
        if (existing.equals(constructor) && constructor.equals(existing)) {
            return;
        }
        throw sneakyThrow(new GeneralSecurityException("Attempt to register non-equal PrimitiveConstructor object for already existing object of type: " + key));
    }

    /**
     * Same rule as registerConstructor, but keyed by wrapper.c() and stored in secondary. A null
     * wrapper fails first with its own message.
     */
    public void registerWrapper(H6.q_2 wrapper) {
        if (wrapper == null) {
            throw new NullPointerException("wrapper must be non-null");
        }
        Class inputClass = wrapper.c();
        HashMap map = (HashMap) this.secondary;
        if (!map.containsKey(inputClass)) {
            map.put(inputClass, wrapper);
            return;
        }
        H6.q_2 existing = (H6.q_2) map.get(inputClass);
        if (existing.equals(wrapper) && wrapper.equals(existing)) {
            return;
        }
        throw sneakyThrow(new GeneralSecurityException("Attempt to register non-equal PrimitiveWrapper object or input class object for already existing object of type" + inputClass));
    }

    /**
     * Tag 21 prints the described object's simple class name with the entries in insertion order.
     * A Foo with entries "a=1" and "b=2" gives Foo{a=1, b=2}, and with no entries it gives Foo{}.
     * Other tags use Object.toString.
     */
    @Override
    public String toString() {
        switch (this.tag) {
            case 21:
                StringBuilder sb2 = new StringBuilder(100);
                sb2.append(this.secondary.getClass().getSimpleName());
                sb2.append('{');
                ArrayList arrayList = (ArrayList) this.primary;
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    sb2.append((String) arrayList.get(i));
                    if (i < size - 1) {
                        sb2.append(", ");
                    }
                }
                sb2.append('}');
                return sb2.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Looks up class data in primary via O3.a with a fixed metadata version. A miss returns null,
     * and a hit is passed to the deserializer held in secondary.
     */
    @Override
    public fg.f_2 findClassData(Sf.b_2 classId) {
        Intrinsics.checkNotNullParameter(classId, "classId");
        Lf.f_2 deserializer = (Lf.f_2) this.secondary;
        Intrinsics.checkNotNullParameter(deserializer.c().c, "<this>");
        Rf.f_2 metadataVersion = Rf.f_2.g;
        yf.b_2 classData = O3.a((X1.d_2) this.primary, classId, metadataVersion);
        if (classData == null) {
            return null;
        }
        Intrinsics.areEqual(zf.c_2.a(classData.a), classId);
        return deserializer.f(classData);
    }

    /**
     * The first object goes to secondary and the second to primary, the reverse of the
     * three-argument constructor; the boolean only tells the two apart.
     */
    public T0_2(int tag, Object obj, Object obj2, boolean unused) {
        this.tag = tag;
        this.secondary = obj;
        this.primary = obj2;
    }

    /**
     * Tag 21 builder: secondary is the object named in toString, and primary is a fresh empty
     * entry list for appendPair.
     */
    public T0_2(Object obj) {
        this.tag = 21;
        Preconditions.j(obj);
        this.secondary = obj;
        this.primary = new ArrayList();
    }

    /**
     * Leaves both slots null; the boolean only separates this from T0_2(int), which fills them.
     */
    public T0_2(int tag, boolean unused) {
        this.tag = tag;
    }

    /**
     * Tag 7 gets two HashMaps for the registries, tag 11 two Rects, and every other tag two empty
     * CopyOnWriteArraySets.
     */
    public T0_2(int tag) {
        this.tag = tag;
        switch (tag) {
            case 7:
                this.primary = new HashMap();
                this.secondary = new HashMap();
                break;
            case 11:
                this.primary = new Rect();
                this.secondary = new Rect();
                break;
            default:
                this.primary = new CopyOnWriteArraySet();
                this.secondary = new CopyOnWriteArraySet();
                break;
        }
    }

    /**
     * Tag 7 copy: both maps are copied into new HashMaps. Later registrations here add nothing to
     * the registry's own maps, though the registered objects themselves are shared.
     */
    public T0_2(O6.o_2 registry) {
        this.tag = 7;
        this.primary = new HashMap(registry.a);
        this.secondary = new HashMap(registry.b);
    }

    /**
     * Tag 19: the deque starts with stackItem on top, and the logger goes to secondary.
     */
    public T0_2(ILogger iLogger, w1_2 stackItem) {
        this.tag = 19;
        LinkedBlockingDeque linkedBlockingDeque = new LinkedBlockingDeque();
        this.primary = linkedBlockingDeque;
        Y5_2.b(iLogger, "logger is required");
        this.secondary = iLogger;
        linkedBlockingDeque.push(stackItem);
    }

    /**
     * Tag 23: builds one combination per camera id, all sharing the ReportHub held in secondary.
     * primary maps each id to its combination for resolveSurfaceConfigs.
     */
    public T0_2(Context context, w.v_2 cameraManager, LinkedHashSet cameraIds) throws C.r_2 {
        this.tag = 23;
        ReportHub reportHub = new ReportHub();
        this.primary = new HashMap();
        this.secondary = reportHub;
        // The parameter is already typed w.v_2, so this test fails only for null, and a null
        // manager is replaced by one from w.v_2.a.
        if (!(cameraManager instanceof w.v_2)) {
            cameraManager = w.v_2.a(context, E.r_2.c());
        }
        context.getClass();
        Iterator it = cameraIds.iterator();
        while (it.hasNext()) {
            String id = (String) it.next();
            v.n0 combination = new v.n0(context, id, cameraManager, (ReportHub) this.secondary);
            ((HashMap) this.primary).put(id, combination);
        }
    }

    // Throws a checked exception from a method that does not declare it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The call site infers T as RuntimeException, so the compiler asks for no throws clause
        // while the checked exception is thrown unchanged. Callers write throw sneakyThrow(...)
        // only so the compiler knows the method ends there.
        throw (T) thrown;
    }
}
