/*
 * Bundles many unrelated single-method callbacks into one class, where the int kind fixed at
 * construction picks which branch accept, apply, createExecutor, label, j and resolveStatusCode
 * run. The other methods behave the same for every instance, whatever its kind. The branches read
 * transport contexts that still have events from SQLite, test a cursor for rows, encode an
 * EventExtension to bytes, choose executors, label the device form factor or installer, and reset
 * a scope. The only state is the immutable kind, so one instance can be registered under several
 * interfaces at once.
 */
package app.telemetry;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.SystemClock;
import android.util.Base64;

import app.libraries.ContextLabeler;
import app.parking.Car;

import builders.TransportInfoBuilder;

import callbacks.ValueHandler;
import callbacks.ValueProcessor;

import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.google.firebase.messaging.l_2;

import components.InstanceFactory;
import components.LazyValue;
import components.RegistrarProcessor;

import container.DependencyContainer;

import db.VerificationTypeMappings;

import kotlin.jvm.internal.Intrinsics;

import encoding.ObjectEncoder;

import errors.UnexpectedCaseException;

import events.AuthResult;
import events.Listener;

import executors.SharedExecutor;

import functions.QuadFunction;
import functions.TriFunction;
import functions.ValueConsumer;

import io.sentry.A0_2;
import io.sentry.E0_2;
import io.sentry.L_2;
import io.sentry.Z_2;
import io.sentry.android.core.O_2;
import io.sentry.android.core.SentryAndroidOptions;
import io.sentry.j1_2;
import io.sentry.x1_2;
import io.sentry.z0_2;

import items.ItemHolder;
import items.ItemHolderCallback;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

import prefs.PreferenceProperty;

import priority.Priorities;

import reporting.EventExtension;

import storage.DatabaseFunction;

import tasks.PendingTask;
import tasks.TaskContinuation;

import transport.TransportInfo;

public final class ComponentHub implements ContextLabeler, DatabaseFunction, TriFunction, RegistrarProcessor, Listener, ItemHolderCallback, InstanceFactory, TaskContinuation, QuadFunction, ValueConsumer, ValueHandler, ValueProcessor, A0_2, Z_2, io.sentry.util.b_2, io.sentry.transport.f_2, E0_2 {
    /**
     * Selects the branch in the switching methods; a kind that no case names takes each method's
     * default branch, so kind 2, for example, gets the default executor in createExecutor.
     */
    public final int kind;

    public ComponentHub(int i) {
        this.kind = i;
    }

    @Override
    public final List getComponents(ComponentRegistrar componentRegistrar) {
        // Delegates straight to the registrar, so the list is exactly what it returns.
        return componentRegistrar.getComponents();
    }

    /**
     * A null value passes every cast without error, while a non-Boolean value throws
     * ClassCastException, which is the only observable effect.
     */
    @Override
    public final void accept(Object obj) {
        // Every variant only checks that the value is a Boolean.
        switch (this.kind) {
            case 4:
                Boolean hasErrorMessage = (Boolean) obj;
                return;
            case 5:
                Boolean valueAsDecimalString = (Boolean) obj;
                return;
            case 20:
                Boolean json = (Boolean) obj;
                return;
            case 21:
                Boolean exchange = (Boolean) obj;
                return;
            case 22:
                Boolean valueAsHexString = (Boolean) obj;
                return;
            default:
                Boolean isUse = (Boolean) obj;
                return;
        }
    }

    @Override
    public final Object apply(Object obj) {
        // Kind 2 expects an SQLiteDatabase, kind 3 a Cursor and any other kind an EventExtension;
        // a wrong argument type throws ClassCastException.
        switch (this.kind) {
            case 2:
                // The join keeps only contexts referenced by at least one event row, and distinct
                // collapses a context that has many events into a single result row.
                Cursor rawQuery = ((SQLiteDatabase) obj).rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
                ArrayList arrayList;
                try {
                    Cursor cursor = rawQuery;
                    arrayList = new ArrayList();
                    while (cursor.moveToNext()) {
                        TransportInfoBuilder toByteArray = TransportInfo.builder();
                        toByteArray.setBackendName(cursor.getString(1));
                        toByteArray.setPriority(Priorities.fromCode(cursor.getInt(2)));
                        String field = cursor.getString(3);
                        // Extras are stored as Base64 text decoded with flag 0 (Base64.DEFAULT); a
                        // null column gives null extras rather than an empty array.
                        toByteArray.extras = field == null ? null : Base64.decode(field, 0);
                        arrayList.add(toByteArray.build());
                    }
                } finally {
                    // Closing in finally releases the cursor even when decoding or building a row
                    // throws; an empty result set returns an empty list, not null.
                    rawQuery.close();
                }
                return arrayList;
            case 3:
                // True for one or more rows, so a getCount() of 0 yields false and a count of 3
                // yields true.
                return Boolean.valueOf(((Cursor) obj).getCount() > 0);
            default:
                EventExtension visualScale2 = (EventExtension) obj;
                ObjectEncoder iVisualScale = l_2.a;
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                try {
                    // An IOException from the encoder is swallowed, and the method then returns
                    // whatever bytes were written before the failure, possibly none.
                    iVisualScale.encode(visualScale2, byteArrayOutputStream);
                }
 catch (IOException ignored) {
}
                return byteArrayOutputStream.toByteArray();
        }
    }

    @Override
    public final Object createExecutor(DependencyContainer container) {
        // Kinds 9 to 11 each read a different lazy holder on ExecutorsRegistrar and cast its value
        // to ScheduledExecutorService, and kind 12 returns the SharedExecutor singleton; only the
        // default branch uses the container, passing it to FirebaseMessagingRegistrar and
        // returning the result.
        switch (this.kind) {
            case 9:
                ScheduledExecutorService get = (ScheduledExecutorService) ExecutorsRegistrar.a.get();
                return get;
            case 10:
                ScheduledExecutorService get2 = (ScheduledExecutorService) ExecutorsRegistrar.c.get();
                return get2;
            case 11:
                ScheduledExecutorService get3 = (ScheduledExecutorService) ExecutorsRegistrar.b.get();
                return get3;
            case 12:
                LazyValue lazyExecutor = ExecutorsRegistrar.a;
                return SharedExecutor.INSTANCE;
            default:
                return FirebaseMessagingRegistrar.a(container);
        }
    }

    @Override
    public void handle(AuthResult authResult) {

    }

    @Override
    public final String label(Context context) {
        switch (this.kind) {
            case 0:
                int intValue = Build.VERSION.SDK_INT;
                // The feature checks run in order and the first match wins, so a device reporting
                // both television and watch is labelled tv; the embedded check is skipped below
                // API 26, and a device matching none gets an empty string.
                return context.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv" : context.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch" : context.getPackageManager().hasSystemFeature("android.hardware.type.automotive") ? "auto" : Build.VERSION.SDK_INT >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded") ? "embedded" : "";
            default:
                // Any other kind reports the installer of this app's own package; a null installer
                // yields an empty string, and any other name is passed through
                // FirebaseCommonRegistrar before being returned.
                String longitude = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                return longitude != null ? FirebaseCommonRegistrar.a(longitude) : "";
        }
    }

    @Override
    public final void e(j1_2 options) {
        // Throws ClassCastException unless the options are SentryAndroidOptions.
        SentryAndroidOptions sentryAndroidOptions = (SentryAndroidOptions) options;
        int mode = O_2.b;
    }

    @Override
    public void disableClick(ItemHolder holder, int i) {
        // Only the clickable flag of the holder's view changes.
        holder.view.setClickable(false);
    }

    @Override
    public final long getCurrentTimeMillis() {
        // Uptime counts milliseconds since boot, excluding deep sleep, so it is monotonic and
        // suits measuring intervals, but it is not wall-clock time despite the method name.
        return SystemClock.uptimeMillis();
    }

    @Override
    public final Object k() {
        return null;
    }

    @Override
    public final Object h() {
        // Each call builds a fresh instance rather than returning a shared one.
        return new io.sentry.metrics.b_2();
    }

    @Override
    public final Boolean isEnabled(Object obj, Object obj2, Object obj3, Object obj4) {
        String str = (String) obj;
        String str2 = (String) obj2;
        String str3 = (String) obj3;
        Boolean bool = (Boolean) obj4;
        if (str != null && str.length() > 0 && str2 != null) {
            str2.length();
        }
        // The result depends only on the fourth argument: true only for Boolean.TRUE, and false
        // for FALSE or null, since areEqual accepts null; a non-String in the first three
        // arguments throws ClassCastException.
        return Intrinsics.areEqual(bool, Boolean.TRUE);
    }

    @Override
    public final Object resolveValue(Object obj, Object obj2, Object obj3) {
        Car.VerificationType2 verificationType2 = (Car.VerificationType2) obj;
        String idle = (String) obj2;
        String str = (String) obj3;
        int p;
        if (verificationType2 == null) {
            p = -1;
        } else {
            // The switch map turns the enum ordinal into a case number; a null type skips the
            // lookup and gets -1, which sends it to the empty-string branch.
            p = VerificationTypeMappings.$SwitchMap$app$parking$Car$VerificationType2[verificationType2.ordinal()];
        }
        if (p != -1) {
            if (p != 1) {
                if (p != 2) {
                    // Any mapped case other than 1 or 2 is rejected with UnexpectedCaseException.
                    throw new UnexpectedCaseException(6);
                }
                // Case 2 returns the third argument and case 1 the second; each is null-checked
                // first, so a missing value throws NullPointerException instead of being returned
                // as null.
                Intrinsics.checkNotNull(str);
                idle = str;
            } else {
                Intrinsics.checkNotNull(idle);
            }
        } else {
            idle = "";
        }
        return idle;
    }

    @Override
    public void j(z0_2 scope) {
        switch (this.kind) {
            case 24:
                // Kind 24 resets the scope by nulling three references and clearing its
                // collections.
                scope.a = null;
                scope.d = null;
                scope.e = null;
                scope.f.clear();
                x1_2 user = scope.g;
                // The user object is cleared before the loop, so each observer from scope.k is
                // handed the emptied object rather than the old contents.
                user.clear();
                for (L_2 scopeObserver : scope.k.getScopeObservers()) {
                    scopeObserver.d(user);
                }
                scope.h.clear();
                scope.i.clear();
                scope.j.clear();
                scope.a();
                scope.q.clear();
                return;
            default:
                // Any other kind swaps in a new PreferenceProperty while holding the lock on
                // scope.o, so the replacement is serialized with other code that synchronizes on
                // that object.
                synchronized (scope.o) {
                    scope.r = new PreferenceProperty(16);
                }
                return;
        }
    }

    @Override
    public final Object resolveStatusCode(PendingTask task) {
        switch (this.kind) {
            case 13:
                // Kind 13 yields 403 and every other kind -1, returned boxed as an Integer.
                return 403;
            default:
                return -1;
        }
    }
}
