/*
 * Runs one of many unrelated jobs as a Runnable, picked by a taskId fixed when the object is
 * built. Each constructor stores up to three references in argOne, argTwo and argThree, and run()
 * casts them to whatever its case expects, so the constructor, the taskId and the slot contents
 * must agree. The cases include updating WorkManager constraint-proxy receivers, launching an
 * activity, showing a warning dialog, storing and filtering measurement events, an HTTP fetch that
 * reports back through deliverResponse, app instance id lookups, an app-bar fling animation,
 * loading a JSON file and a Crashlytics report delay. Any other id runs a Callable and posts its
 * result to a Handler.
 */
package app.tasks;

import A1.n_2;

import G5.B3;

import J1.m_2;

import O5.B0_2;
import O5.B_2;
import O5.M_2;
import O5.N0_2;
import O5.Q0_2;
import O5.Q_2;
import O5.R0_2;
import O5.S_2;
import O5.X_2;
import O5.b0_2;
import O5.c0_2;
import O5.c1_2;
import O5.e1_2;
import O5.g0_2;
import O5.h1_2;
import O5.j0_2;
import O5.j1_2;
import O5.q_2;
import O5.r_2;
import O5.x0_2;
import O5.z0_2;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.job.JobParameters;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.work.impl.background.systemalarm.ConstraintProxy$BatteryChargingProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxy$BatteryNotLowProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxy$NetworkStateProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxy$StorageNotLowProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxyUpdateReceiver;

import com.google.android.gms.internal.measurement.E_2;
import com.google.android.gms.internal.measurement.F0_2;
import com.google.android.gms.internal.measurement.G0_2;
import com.google.android.gms.internal.measurement.I0_2;
import com.google.android.gms.internal.measurement.J0_2;
import com.google.android.gms.internal.measurement.J_2;
import com.google.android.gms.internal.measurement.V_2;
import com.google.android.material.appbar.AppBarLayout;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import o5.D_2;

import org.json.JSONException;
import org.json.JSONObject;

import app.work2.v_2;

/**
 * The three argument fields are public and not final, so anything assigned to them after
 * construction and before run() changes what run() acts on.
 */
public final class TaskRunner implements Runnable {
    // Selects which of the tasks in run() is performed.
    public final int taskId;
    /**
     * These slots are untyped and their meaning depends on taskId; with taskId 9, for example,
     * argOne holds the URL, argTwo the B0_2 client and argThree the S_2 callback.
     */
    public Object argOne;
    public Object argTwo;
    public Object argThree;


    /**
     * Task 1: argOne must be non-null because checkNotNullParameter throws on a null processor
     * before any field is set.
     */
    public TaskRunner(A1.h_2 processor, n_2 viewModel, i7.j listener) {
        this.taskId = 1;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(processor, "processor");
        argOne = processor;
        argTwo = viewModel;
        this.argThree = listener;
    }

    /**
     * Task 17: unlike the general constructor, this one puts the Context in argTwo and the
     * callback in argThree, which is the order case 17 reads them in.
     */
    public TaskRunner(String myString, je.d_2 callback, Context context) {
        taskId = 17;
        argOne = myString;
        argThree = callback;
        argTwo = context;
    }

    /**
     * General constructor: the caller chooses the task, so the three objects must match the casts
     * of the case that number selects, and an id with no case goes to the Callable branch.
     */
    public TaskRunner(Object callable, Object callback, Object runnable, int i) {
        taskId = i;
        argOne = callable;
        argTwo = callback;
        argThree = runnable;
    }

    /**
     * Task 9: str goes through D_2.f but is not stored, and only url, client and callback are used
     * when run() executes.
     */
    public TaskRunner(B0_2 client, String str, URL url, S_2 callback) {
        taskId = 9;
        argTwo = client;
        D_2.f(str);
        argOne = url;
        argThree = callback;
    }

    /**
     * Task 19 has no case of its own in run(), so it takes the default branch, and this
     * constructor leaves all three slots null.
     */
    public TaskRunner() {
        taskId = 19;
    }

    /**
     * The slot order differs from the general constructor: target goes to argThree, first to
     * argOne and second to argTwo, and the boolean is not stored.
     */
    public TaskRunner(int i, Object target, Object first, Object second, boolean z) {
        taskId = i;
        argThree = target;
        argOne = first;
        argTwo = second;
    }

    // Hands the result of the HTTP request made by task 9 to the measurement worker.
    public void deliverResponse(int responseCode, IOException exception, byte[] body, Map headers) {
        // Called only by case 9, on whatever thread did the download. It looks up worker j of the
        // B0_2's measurement object, checks it with c0_2.f, and hands an z0_2 carrying this runner
        // and the response to worker.x1, so the result is handled there rather than on the
        // fetching thread.
        b0_2 worker = ((c0_2) ((B0_2) argTwo).b).j;
        c0_2.f(worker);
        worker.x1(new z0_2(this, responseCode, exception, body, headers));
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Each case returns on its own path; the only fall-through target is the default, which
        // handles any id without a case, including 19.
        switch (this.taskId) {
            // Task 0 applies a constraint-proxy update broadcast: argOne is the Intent, argTwo the
            // Context and argThree the receiver's PendingResult.
            case 0: {
                BroadcastReceiver.PendingResult pendingResult = (BroadcastReceiver.PendingResult) this.argThree;
                Context context = (Context) argTwo;
                Intent intent = (Intent) argOne;
                try {
                    // A missing extra reads as false, so an intent without flags passes false for
                    // all four proxies.
                    boolean booleanExtra = intent.getBooleanExtra("KEY_BATTERY_NOT_LOW_PROXY_ENABLED", false);
                    boolean booleanExtra2 = intent.getBooleanExtra("KEY_BATTERY_CHARGING_PROXY_ENABLED", false);
                    boolean booleanExtra3 = intent.getBooleanExtra("KEY_STORAGE_NOT_LOW_PROXY_ENABLED", false);
                    boolean booleanExtra4 = intent.getBooleanExtra("KEY_NETWORK_STATE_PROXY_ENABLED", false);
                    String sb = new StringBuilder("Updating proxies: (BatteryNotLowProxy (" + booleanExtra + "), BatteryChargingProxy (" + booleanExtra2 + "), StorageNotLowProxy (" + booleanExtra3 + "), NetworkStateProxy (" + booleanExtra4 + "), ").toString();
                    v_2.d().a(ConstraintProxyUpdateReceiver.a, sb);
                    // Each flag is passed to m_2.a together with its proxy receiver class.
                    m_2.a(context, ConstraintProxy$BatteryNotLowProxy.class, booleanExtra);
                    m_2.a(context, ConstraintProxy$BatteryChargingProxy.class, booleanExtra2);
                    m_2.a(context, ConstraintProxy$StorageNotLowProxy.class, booleanExtra3);
                    m_2.a(context, ConstraintProxy$NetworkStateProxy.class, booleanExtra4);
                } finally {
                    // The finally block finishes the PendingResult even if logging or a proxy
                    // update throws; without it the broadcast would stay pending.
                    pendingResult.finish();
                }
                return;
            }
            case 1: {
                // Task 1 calls h on the processor in argOne, passing the view model and listener
                // taken from the other two slots.
                n_2 loginViewModel = (n_2) argTwo;
                ((A1.h_2) argOne).h(loginViewModel, (i7.j) argThree);
                return;
            }
            // Task 2 starts the Intent in argOne from the K2.g_2 in argThree, using its field a
            // first and falling back to e.c, and records "ErrActNull2" when a is null.
            case 2:
                try {
                    if (((K2.g_2) argThree).a != null) {
                        ((K2.g_2) argThree).a.startActivity((Intent) argOne);
                    } else {
                        t2.f_2.g(((K2.g_2) argThree).e, "biz", "ErrActNull2", "");
                        if (((K2.g_2) argThree).e.c != null) {
                            ((K2.g_2) argThree).e.c.startActivity((Intent) argOne);
                        }
                    }
                } catch (Throwable error) {
                    // On any failure the error is recorded, then the result field g is set to
                    // "scheme_failed" and a thread waiting on argTwo is woken.
                    t2.f_2.d(((K2.g_2) argThree).e, "biz", "ErrActEx2", error);
                    B3.g(((K2.g_2) argThree).e, ((K2.g_2) argThree).a, "startActivityEx");
                    // notify() needs the monitor of argTwo to be held, which is why the result is
                    // written and the waiter woken inside this synchronized block.
                    synchronized (argTwo) {
                        try {
                            ((K2.g_2) argThree).g = "scheme_failed";
                            argTwo.notify();
                        } catch (Throwable notifyError) {
                            t2.f_2.d(((K2.g_2) argThree).e, "biz", "BSAResultEx", notifyError);
                        }
                    }
                }
                return;
            // Task 3 shows a modal warning dialog on the Activity in argOne, with one negative
            // button whose listener is built from this runner.
            case 3: {
                M2.g_2 clickListener = new M2.g_2(0, this);
                Activity activity = (Activity) argOne;
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                TextUtils.isEmpty(null);
                if (!TextUtils.isEmpty("确定")) {
                    builder.setNegativeButton("确定", clickListener);
                }
                builder.setTitle("安全警告");
                builder.setMessage("安全连接证书校验无效，将无法保证访问数据的安全性，请安装支付宝后重试。");
                Dialog create = builder.create();
                // Touches outside the dialog do not close it, and key events go to an M2.d_2
                // listener.
                create.setCanceledOnTouchOutside(false);
                create.setOnKeyListener(new M2.d_2());
                // Exceptions from show() are caught and the dialog is dropped; the stack trace is
                // written to a string that is not used further.
                try {
                    create.show();
                    return;
                } catch (Throwable error) {
                    StringWriter stringWriter = new StringWriter();
                    error.printStackTrace(new PrintWriter(stringWriter));
                    stringWriter.toString();
                    return;
                }
            }
            // Task 4 saves default event parameters for the app id in argTwo, reading the Bundle
            // in argThree, through the store reached from the g0_2 in argOne.
            case 4: {
                g0_2 service = (g0_2) argOne;
                O5.l_2 store = service.c.c;
                c1_2.C(store);
                store.p1();
                store.q1();
                String str = (String) argTwo;
                D_2.f(str);
                D_2.f("dep");
                TextUtils.isEmpty("");
                Bundle extras = (Bundle) this.argThree;
                c0_2 measurement = (c0_2) store.b;
                q_2 parameters;
                // A null or empty Bundle skips the checks and saves an empty parameter set, which
                // still writes a row for the app id.
                if (extras != null && !extras.isEmpty()) {
                    // The loop works on a copy of the caller's Bundle, so entries dropped here are
                    // not removed from the caller's Bundle.
                    Bundle bundle = new Bundle(extras);
                    Iterator<String> iterator = bundle.keySet().iterator();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        // A null key, or a value that t1 turns into null, is logged and removed
                        // through the iterator so the loop can go on; any other value is passed
                        // back to F1 with its key.
                        if (key == null) {
                            O5.J_2 logger = measurement.i;
                            c0_2.f(logger);
                            logger.g.b("Param name can't be null");
                            iterator.remove();
                            continue;
                        }
                        h1_2 eventUtils = measurement.l;
                        c0_2.d(eventUtils);
                        Object value = eventUtils.t1(bundle.get(key), key);
                        if (value == null) {
                            O5.J_2 logger = measurement.i;
                            c0_2.f(logger);
                            String displayName = measurement.m.e(key);
                            logger.j.c("Param value can't be null", displayName);
                            iterator.remove();
                            continue;
                        }
                        h1_2 paramUtils = measurement.l;
                        c0_2.d(paramUtils);
                        paramUtils.F1(bundle, key, value);
                    }
                    parameters = new q_2(bundle);
                } else {
                    parameters = new q_2(new Bundle());
                }

                M_2 serializer = store.c.g;
                c1_2.C(serializer);
                // Builds one bundle message with its first field set to 0, then adds one param
                // builder per surviving key, each value written by serializer.R1.
                F0_2 bundleBuilder = G0_2.u();
                bundleBuilder.d();
                G0_2.F(0L, (G0_2) bundleBuilder.b);

                for (String key : parameters.a.keySet()) {
                    I0_2 paramBuilder = J0_2.u();
                    paramBuilder.h(key);
                    Object value = parameters.a.get(key);
                    D_2.j(value);
                    serializer.R1(paramBuilder, value);
                    bundleBuilder.j(paramBuilder);
                }
                // The serialized bytes form the stored blob, and their length is what the log line
                // reports as data size.
                byte[] data = ((G0_2) bundleBuilder.b()).c();
                O5.J_2 logger = measurement.i;
                c0_2.f(logger);
                String formattedAppId = measurement.m.d(str);
                logger.o.d("Saving default event parameters, appId, data size", formattedAppId, Integer.valueOf(data.length));
                ContentValues contentValues = new ContentValues();
                contentValues.put("app_id", str);
                contentValues.put("parameters", data);
                try {
                    // Conflict mode 5 is SQLiteDatabase.CONFLICT_REPLACE, so a conflicting row is
                    // replaced, not kept. A return of -1 and an SQLiteException are both logged
                    // and do not propagate.
                    if (store.H1().insertWithOnConflict("default_event_params", null, contentValues, 5) == -1L) {
                        c0_2.f(logger);
                        logger.g.c("Failed to insert default event parameters (got -1). appId", O5.J_2.w1(str));
                    }
                } catch (SQLiteException e) {
                    c0_2.f(logger);
                    logger.g.d("Error storing default event parameters. appId", O5.J_2.w1(str), e);
                }
                return;
            }
            // Task 5 calls engine.i when the item in argOne has a null value (conditional.c.i())
            // and engine.l otherwise, both with the app info in argTwo.
            case 5: {
                g0_2 service = (g0_2) argThree;
                service.c.a();
                O5.c_2 conditional = (O5.c_2) argOne;
                Object value = conditional.c.i();
                c1_2 engine = service.c;
                j1_2 appInfo = (j1_2) argTwo;
                if (value == null) {
                    engine.i(conditional, appInfo);
                } else {
                    engine.l(conditional, appInfo);
                }
                return;
            }
            // Task 6 forwards the event in argOne for the app in argTwo through service.x, after
            // optional renaming and EES processing.
            case 6: {
                g0_2 service = (g0_2) argThree;
                service.getClass();
                r_2 event = (r_2) argOne;
                // A "_cmp" event whose "_cis" parameter is "referrer broadcast" or "referrer API"
                // is re-created as "_cmpx" with the same parameters, origin and time, so later
                // steps only see the renamed event.
                boolean isCampaign = "_cmp".equals(event.a);
                c1_2 engine = service.c;
                if (isCampaign) {
                    q_2 params = event.b;
                    if (params != null && params.a.size() != 0) {
                        String string = params.a.getString("_cis");
                        if ("referrer broadcast".equals(string) || "referrer API".equals(string)) {
                            O5.J_2 logger = engine.g0();
                            String string2 = event.toString();
                            logger.m.c("Event has been filtered ", string2);
                            event = new r_2("_cmpx", event.b, event.c, event.d);
                        }
                    }
                }
                String name = event.a;
                X_2 configStore = engine.a;
                M_2 serializer = engine.g;
                c1_2.C(configStore);
                j1_2 appInfo = (j1_2) argTwo;
                String appId = appInfo.a;
                // EES is used only when the app id is non-empty, a config exists for it, and that
                // config's q() is non-zero; otherwise the event goes straight to service.x at the
                // end.
                if (!TextUtils.isEmpty(appId)) {
                    E_2 ees = null;
                    com.google.android.gms.internal.measurement.x0_2 config = (com.google.android.gms.internal.measurement.x0_2) configStore.i.getOrDefault(appId, null);
                    if (config != null && config.q() != 0) {
                        String configAppId = appInfo.a;
                        engine.g0().o.c("EES config found for", configAppId);
                        X_2 loadedStore = engine.a;
                        c1_2.C(loadedStore);
                        if (!TextUtils.isEmpty(configAppId)) {
                            ees = (E_2) loadedStore.k.b(configAppId);
                        }
                        if (ees != null) {
                            com.google.android.gms.internal.measurement.c_2 eventState = ees.c;
                            boolean applied = false;
                            try {
                                c1_2.C(serializer);
                                HashMap paramMap = M_2.Q1(event.b.i(), true);
                                // j0_2.f maps the event name through two tables; when it finds no
                                // mapping, the original name is sent.
                                String mappedName = j0_2.f(name, j0_2.c, j0_2.a);
                                String eventName = mappedName == null ? name : mappedName;
                                applied = ees.b(new com.google.android.gms.internal.measurement.b_2(eventName, event.d, paramMap));
                            } catch (V_2 e) {
                                O5.J_2 logger = engine.g0();
                                logger.g.d("EES error. appId, eventName", appInfo.b, name);
                            }
                            if (!applied) {
                                engine.g0().o.c("EES was not applied to event", name);
                                service.x(event, appInfo);
                                return;
                            }
                            // If the state's b no longer equals its a, the edited event built from
                            // b is forwarded in place of the original; either way the main event
                            // reaches service.x exactly once.
                            if (!eventState.b.equals(eventState.a)) {
                                engine.g0().o.c("EES edited event", name);
                                c1_2.C(serializer);
                                service.x(M_2.K1(eventState.b), appInfo);
                            } else {
                                service.x(event, appInfo);
                            }
                            // Events created during processing follow the main event, each turned
                            // into an event by M_2.K1 and forwarded separately.
                            if (!eventState.c.isEmpty()) {
                                for (com.google.android.gms.internal.measurement.b_2 created : (ArrayList<com.google.android.gms.internal.measurement.b_2>) eventState.c) {
                                    engine.g0().o.c("EES logging created event", created.a);
                                    c1_2.C(serializer);
                                    service.x(M_2.K1(created), appInfo);
                                }
                            }
                            return;
                        }
                        engine.g0().o.c("EES not loaded for", configAppId);
                        service.x(event, appInfo);
                        return;
                    }
                }
                service.x(event, appInfo);
                return;
            }
            // Task 7 calls a() on service.c, then e with the event in argOne and the string in
            // argTwo.
            case 7: {
                g0_2 service = (g0_2) argThree;
                service.c.a();
                r_2 event = (r_2) argOne;
                String str5 = (String) argTwo;
                service.c.e(event, str5);
                return;
            }
            // Task 8 matches task 5 for the user attribute in argOne: a null value goes to
            // engine.j, any other value to engine.n.
            case 8: {
                g0_2 service = (g0_2) argThree;
                service.c.a();
                e1_2 userAttribute = (e1_2) argOne;
                Object value = userAttribute.i();
                c1_2 engine = service.c;
                j1_2 appInfo = (j1_2) argTwo;
                if (value == null) {
                    engine.j(userAttribute, appInfo);
                } else {
                    engine.n(userAttribute, appInfo);
                }
                return;
            }
            // Task 9 fetches the URL in argOne on the calling thread, after worker.t1(), and
            // reports code, error, body and headers once through deliverResponse.
            case 9: {
                B0_2 client = (B0_2) argTwo;
                c0_2 measurement = (c0_2) client.b;
                c0_2 measurementConfig = (c0_2) client.b;
                b0_2 worker = measurement.j;
                c0_2.f(worker);
                worker.t1();
                Map<String, List<String>> headers = null;
                HttpURLConnection connection = null;
                int responseCode = 0;
                byte[] body;
                try {
                    URLConnection openConnection = ((URL) argOne).openConnection();
                    if (!(openConnection instanceof HttpURLConnection)) {
                        throw new IOException("Failed to obtain HTTP connection");
                    }
                    connection = (HttpURLConnection) openConnection;
                    // Connect timeout is 60 000 ms and read timeout 61 000 ms; redirects are not
                    // followed, so a 3xx response comes back as it is.
                    connection.setDefaultUseCaches(false);
                    measurementConfig.getClass();
                    connection.setConnectTimeout(60000);
                    measurementConfig.getClass();
                    connection.setReadTimeout(61000);
                    connection.setInstanceFollowRedirects(false);
                    connection.setDoInput(true);
                    // The response code and headers are read before the body, so they reach
                    // deliverResponse even when reading the body throws.
                    responseCode = connection.getResponseCode();
                    headers = connection.getHeaderFields();
                    InputStream inputStream = null;
                    try {
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        // HttpURLConnection's getInputStream throws for error statuses such as
                        // 404, which sends those responses to the IOException branch with their
                        // code and headers but a null body.
                        inputStream = connection.getInputStream();
                        byte[] buffer = new byte[1024];
                        // Copies the body 1024 bytes at a time until read returns -1 at end of
                        // stream; a 3000-byte body takes reads of 1024, 1024 and 952.
                        while (true) {
                            int read = inputStream.read(buffer);
                            if (read <= 0) {
                                break;
                            }
                            byteArrayOutputStream.write(buffer, 0, read);
                        }
                        body = byteArrayOutputStream.toByteArray();
                    } finally {
                        if (inputStream != null) {
                            inputStream.close();
                        }
                    }
                } catch (IOException e) {
                    if (connection != null) {
                        connection.disconnect();
                    }
                    deliverResponse(responseCode, e, null, headers);
                    return;
                } catch (Throwable t) {
                    if (connection != null) {
                        connection.disconnect();
                    }
                    deliverResponse(responseCode, null, null, headers);
                    throw t;
                }
                connection.disconnect();
                deliverResponse(responseCode, null, body, headers);
                return;
            }
            // Task 10 looks up the app instance id into the AtomicReference in argOne while
            // holding its monitor, and each path calls notify() so a thread waiting on it wakes
            // up.
            case 10:
                synchronized ((AtomicReference) argOne) {
                    try {
                        try {
                            Q_2 prefs = ((c0_2) ((N0_2) argThree).b).h;
                            c0_2.d(prefs);
                            // Without analytics-storage consent, the cached id and the stored id
                            // are cleared and the reference set to null.
                            if (!prefs.v1().f(O5.h_2.ANALYTICS_STORAGE)) {
                                O5.J_2 logger = ((c0_2) ((N0_2) argThree).b).i;
                                c0_2.f(logger);
                                logger.l.b("Analytics storage consent denied; will not get app instance id");
                                x0_2 idState = ((c0_2) ((N0_2) argThree).b).p;
                                c0_2.e(idState);
                                idState.h.set(null);
                                Q_2 storedPrefs = ((c0_2) ((N0_2) argThree).b).h;
                                c0_2.d(storedPrefs);
                                storedPrefs.g.B(null);
                                ((AtomicReference) argOne).set(null);
                                argOne.notify();
                                return;
                            }
                            N0_2 serviceClient = (N0_2) argThree;
                            B_2 remote = serviceClient.e;
                            // With no remote service bound, the waiter is woken but the reference
                            // keeps whatever it held before.
                            if (remote == null) {
                                O5.J_2 logger = ((c0_2) serviceClient.b).i;
                                c0_2.f(logger);
                                logger.g.b("Failed to get app instance id");
                                argOne.notify();
                                return;
                            }
                            D_2.j((j1_2) argTwo);
                            ((AtomicReference) argOne).set(remote.e((j1_2) argTwo));
                            String instanceId = (String) ((AtomicReference) argOne).get();
                            if (instanceId != null) {
                                x0_2 idState = ((c0_2) ((N0_2) argThree).b).p;
                                c0_2.e(idState);
                                idState.h.set(instanceId);
                                Q_2 storedPrefs = ((c0_2) ((N0_2) argThree).b).h;
                                c0_2.d(storedPrefs);
                                storedPrefs.g.B(instanceId);
                            }
                            ((N0_2) argThree).A1();
                        } catch (RemoteException e) {
                            O5.J_2 logger = ((c0_2) ((N0_2) argThree).b).i;
                            c0_2.f(logger);
                            logger.g.c("Failed to get app instance id", e);
                        }
                        argOne.notify();
                    } catch (Throwable t) {
                        argOne.notify();
                        throw t;
                    }
                }
                return;
            // Task 11 does the task 10 lookup but returns the result through the receiver in
            // argTwo and not through a shared reference.
            case 11: {
                j1_2 appInfo = (j1_2) argOne;
                J_2 resultReceiver = (J_2) argTwo;
                N0_2 serviceClient = (N0_2) argThree;
                String instanceId = null;
                try {
                    try {
                        Q_2 prefs = ((c0_2) serviceClient.b).h;
                        c0_2.d(prefs);
                        boolean consentGranted = prefs.v1().f(O5.h_2.ANALYTICS_STORAGE);
                        c0_2 measurement = (c0_2) serviceClient.b;
                        if (!consentGranted) {
                            O5.J_2 logger = measurement.i;
                            c0_2.f(logger);
                            logger.l.b("Analytics storage consent denied; will not get app instance id");
                            x0_2 idState = measurement.p;
                            c0_2.e(idState);
                            idState.h.set(null);
                            Q_2 storedPrefs = measurement.h;
                            c0_2.d(storedPrefs);
                            storedPrefs.g.B(null);
                            // This return still runs the finally block, so the receiver gets null
                            // when consent is denied.
                            return;
                        }
                        B_2 remote = serviceClient.e;
                        if (remote == null) {
                            O5.J_2 logger = measurement.i;
                            c0_2.f(logger);
                            logger.g.b("Failed to get app instance id");
                        } else {
                            D_2.j(appInfo);
                            instanceId = remote.e(appInfo);
                            if (instanceId != null) {
                                x0_2 idState = measurement.p;
                                c0_2.e(idState);
                                idState.h.set(instanceId);
                                Q_2 storedPrefs = measurement.h;
                                c0_2.d(storedPrefs);
                                storedPrefs.g.B(instanceId);
                            }
                            serviceClient.A1();
                        }
                    } catch (RemoteException e) {
                        O5.J_2 logger = ((c0_2) serviceClient.b).i;
                        c0_2.f(logger);
                        logger.g.c("Failed to get app instance id", e);
                    }
                } finally {
                    h1_2 eventUtils = ((c0_2) serviceClient.b).l;
                    c0_2.d(eventUtils);
                    eventUtils.M1(instanceId, resultReceiver);
                }
                return;
            }
            // Task 12 sends the Bundle in argTwo and the app info in argOne to the bound remote
            // service via k; a missing service or a RemoteException is logged and dropped.
            case 12: {
                j1_2 appInfo = (j1_2) argOne;
                N0_2 serviceClient = (N0_2) argThree;
                B_2 remote = serviceClient.e;
                c0_2 measurement = (c0_2) serviceClient.b;
                if (remote == null) {
                    O5.J_2 logger = measurement.i;
                    c0_2.f(logger);
                    logger.g.b("Failed to send default event parameters to service");
                } else {
                    try {
                        D_2.j(appInfo);
                        remote.k((Bundle) argTwo, appInfo);
                    } catch (RemoteException e) {
                        O5.J_2 logger = measurement.i;
                        c0_2.f(logger);
                        logger.g.c("Failed to send default event parameters to service", e);
                    }
                }
                return;
            }
            // Task 13 logs through the logger in argTwo, then passes the JobParameters in argThree
            // to c on jobHandler.a.
            case 13: {
                R0_2 jobHandler = (R0_2) argOne;
                jobHandler.getClass();
                ((O5.J_2) argTwo).o.b("AppMeasurementJobService processed last upload request.");
                ((Q0_2) jobHandler.a).c((JobParameters) argThree);
                return;
            }
            // Task 14 builds an "_err" event with origin "auto" from the Bundle in argTwo, stamped
            // with the current wall-clock time, and hands it to engine.e with the string in
            // argOne.
            case 14: {
                Lf.n_2 callbackDispatcher = (Lf.n_2) argThree;
                h1_2 eventUtils = ((c1_2) callbackDispatcher.b).L();
                c1_2 engine = (c1_2) callbackDispatcher.b;
                ((s5.b_2) engine.s0()).getClass();
                long currentTimeMillis = System.currentTimeMillis();
                r_2 errorEvent = eventUtils.u2("_err", (Bundle) argTwo, "auto", currentTimeMillis, false);
                D_2.j(errorEvent);
                engine.e(errorEvent, (String) argOne);
                return;
            }
            // Task 15 calls b on the Y8.c_2 in argThree with the LifecycleOwner in argOne and the
            // Observer in argTwo.
            case 15:
                ((Y8.c_2) argThree).b((LifecycleOwner) argOne, (androidx.lifecycle.Observer) argTwo);
                return;
            // Task 16 is one frame of an app-bar fling: a null view or missing scroller ends it
            // quietly.
            case 16: {
                View view = (View) argTwo;
                if (view != null) {
                    b6.d_2 scrollBehavior = (b6.d_2) argThree;
                    OverScroller overScroller = scrollBehavior.d;
                    if (overScroller != null) {
                        boolean computeScrollOffset = overScroller.computeScrollOffset();
                        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) argOne;

                        // While the scroller is still moving, the offset is set to its current Y
                        // and this runner is posted for the next animation frame, so it runs once
                        // per frame until the fling ends.
                        if (computeScrollOffset) {
                            scrollBehavior.w(coordinatorLayout, view, scrollBehavior.d.getCurrY());
                            view.postOnAnimation(this);
                        } else {
                            // Once the fling is over, B runs on the layout, and if the bar's l
                            // flag is set its g is called with the result from h.
                            AppBarLayout.BaseBehavior baseBehavior = (AppBarLayout.BaseBehavior) scrollBehavior;
                            AppBarLayout appBarLayout = (AppBarLayout) view;
                            baseBehavior.B(coordinatorLayout, appBarLayout);
                            if (appBarLayout.l) {
                                appBarLayout.g(appBarLayout.h(AppBarLayout.BaseBehavior.y(coordinatorLayout)));
                            }
                        }
                    }
                }
                return;
            }
            // Task 17 reads the file at the path in argOne, joining lines with no separator, trims
            // the text and parses it as one JSON object.
            case 17:
                try {
                    StringBuilder sb = new StringBuilder();
                    BufferedReader bufferedReader = new BufferedReader(new FileReader(new File((String) argOne)));
                    while (true) {
                        String readLine = bufferedReader.readLine();
                        if (readLine == null) {
                            break;
                        }
                        sb.append(readLine);
                    }
                    bufferedReader.close();
                    JSONObject jSONObject = new JSONObject(sb.toString().trim());
                    if (TextUtils.isEmpty(jSONObject.toString())) {
                        throw new FileNotFoundException();
                    }
                    // The parsed object goes to je.a_2.c with the callback and Context; a missing
                    // file, a read error or bad JSON ends the task without calling it.
                    je.a_2.c(jSONObject, (je.d_2) argThree, (Context) argTwo);
                } catch (IOException | JSONException unused) {
                }
                return;
            // Task 18 sends the report in argOne through the queue in argThree, resets a counter
            // to 0, then sleeps this thread for the computed delay.
            case 18: {
                n7.b_2 reportQueue = (n7.b_2) argThree;
                h7.a_2 report = (h7.a_2) argOne;
                reportQueue.b(report, (T5.i_2) argTwo);
                ((AtomicInteger) reportQueue.h.c).set(0);
                // Delay is 60 000 / a ms times b raised to the queue's a(), capped at 3 600 000
                // ms; with a = 1, b = 2 and a() = 3 that gives 480 000 ms, logged as "480.00 s".
                double baseDelay = 60000.0 / reportQueue.a;
                double exponent = reportQueue.a();
                double delay = Math.min(3.6E06, Math.pow(reportQueue.b, exponent) * baseDelay);
                String message = "Delay for: " + String.format(Locale.US, "%.2f", Double.valueOf(delay / 1000.0)) + " s for report: " + report.b;
                // Log level 3 is Log.DEBUG, so the message is written only when that level is
                // enabled for the tag.
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", message, null);
                }
                try {
                    Thread.sleep((long) delay);
                } catch (InterruptedException unused) {
                }
                return;
            }
            // Default task: calls the Callable in argOne and posts its result to the Handler in
            // argThree, wrapped with the r0.a_2 from argTwo; an exception from the call posts null
            // instead.
            default: {
                Object result = null;
                try {
                    result = ((Callable) argOne).call();
                } catch (Exception unused) {
                }
                ((Handler) argThree).post(new T5.m_2(21, (r0.a_2) argTwo, result, false));
            }
        }
    }

}
