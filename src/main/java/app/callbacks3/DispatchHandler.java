/*
 * Serves many unrelated callback interfaces from one object. The int kind picks the behaviour of
 * the shared entry points accept, onMenuItemSelected, onPanelClosed, toString and run. target
 * holds the one object that behaviour acts on, and each path casts it to the type it expects. Most
 * other methods ignore kind and assume target has one fixed type, so a handler only works for the
 * methods that match the target it was built with. Constructors set kind and either take target
 * from the caller, build it themselves, or leave it null. The CopyBuilder setters return this
 * unchanged, and build returns target as the result.
 */
package app.callbacks3;

import support.FragmentNavigationKt;
import support.Preconditions;

import kotlin.Unit;

import navigation.NavigationHelper;

import android.content.ContentProvider;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.Window;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.V_2;

import com.weldavik.app.databinding.ItemReceiptApprovelStatusBinding;
import com.weldavik.app.view.parking.mycar.MyCarDetailFragment;
import com.weldavik.app.view.payment.PaymentSelectionFragment;
import com.weldavik.app.view.profile.editProfile.EditProfileEmailFragment;
import com.weldavik.app.view.profile.editProfile.EditProfileNameFragment;
import com.weldavik.app.view.profile.editProfile.EditProfilePasswordFragment;

import actionbar.ActionBarDelegate;
import actionbar.ToolbarMenuCallback;

import io.sentry.C0_2;
import io.sentry.F_2;
import io.sentry.ILogger;
import io.sentry.M_2;
import io.sentry.V0_2;
import io.sentry.android.core.SentryAndroidOptions;
import io.sentry.p0_2;
import io.sentry.u0_2;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;

import menu.MenuBuilder;
import menu.MenuCallback;
import menu.MenuPresenterCallback;

import analytics.AnalyticsSdk;
import analytics.AnalyticsSettings;

import connection.ConnectionCallbacks;
import connection.ConnectionClient;
import connection.ConnectionListener;

import widgets.MenuItemClickHandler;
import widgets.OverflowMenuPresenter;
import widgets.ToolbarMenuItemListener;

import net.cachapa.expandablelayout.ExpandableLayout;

import org.json.JSONException;
import org.json.JSONObject;

import menuhost.MenuProvider;

import descriptors.CopyBuilder;
import descriptors.DeclarationKind;
import descriptors.DeclarationOwner;
import descriptors.FunctionDescriptor;
import descriptors.PackageFragment;
import descriptors.PackageProvider;
import descriptors.Policy;

import declarations.ParentDeclaration;

import rx.ClickConsumer;
import settings.SettingsProvider;
import app.events.ResultCallback;
import classifiers.Classifier;
import classifiers.ClassifierFinder;
import tasks.Continuation;
import tasks.Task;
import lookup.ClassLookup;
import fragments.FragmentHandle;
import fragments.FragmentRecord;
import executors.ExecutorHandle;
import locking.LockHandle;
import kotlin.jvm.internal.Intrinsics;
import names.ClassId;
import names.FqName;
import names.Name;
import modifiers.Visibility;
import types.TypeRef;
import annotations.Annotations;
import reflect.SimpleFunction;
import app.password.ProfileEditViewModel;
import validation.StringValidator;
import app.di2.LocaleManager;
import app.lifecycle.observer.SingleUseValue;
import app.ads.state.ActionItem;
import app.ads.state.IconTextItem;
import app.ads.state.ListEntry;
import kotlin.jvm.functions.Function0;
import app.ui.adapters.CarListAdapter;
import apiclient.ConnectionState;
import results.ConnectionResult;
import taskutil.TaskForwarder;
import lookuputil.PackageFragments;
import deserialization.DeserializedPackageFragment;
import crash.BreadcrumbHandler;
import crash.CrashController;
import crash.CrashCore;
import crash.IoUtils;
import crash.LogWriteTask;
import persistence.FileStore;
import toolbarutil.ToolbarMenuItemHandler;
import menuutil.MenuItemForwarder;
import eventlog.EventLogger;
import navutil.NavControllers;

/**
 * Every interface method casts target to its own expected type, so calling a method that does not
 * match the constructor's target fails with ClassCastException.
 */
public class DispatchHandler implements ClickConsumer, SettingsProvider, ResultCallback, ClassifierFinder, Continuation, MenuPresenterCallback, MenuCallback, ClassLookup, C0_2, M_2, FragmentHandle, CopyBuilder, ExecutorHandle, ConnectionListener, LockHandle {

    /**
     * Selects the branch in the switch-based methods. The Context constructors use 28, FileStore
     * uses 29 and Lock uses 12, while DispatchHandler(int) builds a target only for 14, 15 and 21.
     */
    public final int kind;
    /**
     * Not final because onResult replaces it with the registered breadcrumb handler, which onEvent
     * reads later; while it is null, onEvent does nothing.
     */
    public Object target;

    public DispatchHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Leaves target null and does not use the boolean.
     */
    public DispatchHandler(int kind, boolean z) {
        this.kind = kind;
    }

    /**
     * Copies each bundle entry into a nested parameters object through JSONObject.put, so a value
     * JSON cannot hold raises JSONException to the caller. For example, a bundle {a=1} with the
     * name "x" gives an object whose name is "x" and whose parameters are {"a":1}.
     */
    public static String buildEventJson(Bundle bundle, String str) throws JSONException {
        JSONObject event = new JSONObject();
        JSONObject parameters = new JSONObject();
        for (String key : bundle.keySet()) {
            parameters.put(key, bundle.get(key));
        }
        event.put("name", str);
        event.put("parameters", parameters);
        return event.toString();
    }

    /**
     * The CopyBuilder setters ignore their argument and return this, so a chain of calls ends at
     * build with target unchanged.
     */
    @Override // CopyBuilder
    public CopyBuilder setPolicy(Policy policy) { return this; }
    @Override
    public CopyBuilder reset() { return this; }
    @Override
    public CopyBuilder flush() { return this; }

    @Override
    public androidx.fragment.app.f_2 D(F_2 hub, SentryAndroidOptions sentryAndroidOptions) {
        // The hub must be non-null before anything else runs.
        Preconditions.checkNotNull(hub, "Hub is required");
        String outboxPath = ((io.sentry.android.core.l_2) this.target).a();
        // When target yields no path or C0_2.z rejects it, the method logs an error and returns
        // null instead of a sender.
        if (outboxPath != null && C0_2.z(outboxPath, sentryAndroidOptions.getLogger())) {
            // The sender takes its reader, serializer, logger, flush timeout and queue size from
            // the options, and it is wrapped together with the path and a File for it.
            u0_2 outboxSender = new u0_2(hub, sentryAndroidOptions.getEnvelopeReader(), sentryAndroidOptions.getSerializer(), sentryAndroidOptions.getLogger(), sentryAndroidOptions.getFlushTimeoutMillis(), sentryAndroidOptions.getMaxQueueSize());
            ILogger logger = sentryAndroidOptions.getLogger();
            File file = new File(outboxPath);
            return new androidx.fragment.app.f_2(logger, outboxPath, outboxSender, file);
        }
        sentryAndroidOptions.getLogger().f(V0_2.ERROR, "No outbox dir path is defined in options.");
        return null;
    }

    /**
     * Treats the third argument as the email. A message is posted to showLoading on every call,
     * even when other fields are empty: an empty string when the email validates, a localised
     * string otherwise.
     */
    @Override
    public Object apply(Object first, Object second, Object third) {
        String firstValue = (String) first;
        String secondValue = (String) second;
        String email = (String) third;
        ProfileEditViewModel profileEditViewModel = (ProfileEditViewModel) this.target;
        // String.valueOf turns a null email into the text "null" before validation, but the null
        // check in the return still makes the result false.
        boolean isValid = ((StringValidator) profileEditViewModel.emailValidator.getValue()).isValid(String.valueOf(email));
        profileEditViewModel.showLoading.setValue(new SingleUseValue(isValid ? "" : ((LocaleManager) profileEditViewModel.profileRepository).getString(2132017554, new Object[0])));
        // True only when all three strings are non-empty and the email passes; for example, ("a",
        // "", anything) yields false.
        return Boolean.valueOf((firstValue == null || firstValue.length() <= 0 || secondValue == null || secondValue.length() <= 0 || email == null || email.length() <= 0 || !isValid) ? false : true);
    }

    /**
     * Stores the handler as target so that onEvent can forward later events to it.
     */
    @Override
    public void onResult(BreadcrumbHandler handler) {
        this.target = handler;
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null);
        }
    }

    @Override
    public CopyBuilder setTag(Name name) {
        Intrinsics.checkNotNullParameter(name, "name");
        return this;
    }
    @Override
    public CopyBuilder clearTags() { return this; }

    /**
     * Checks the caller only on API levels 26 to 28. There, a call from any package other than the
     * provider's own, or from an unknown caller, throws SecurityException. Other levels return
     * without checking.
     */
    public void checkGrantUriPermission(ContentProvider contentProvider) {
        ((io.sentry.android.core.x_2) this.target).getClass();
        if (Build.VERSION.SDK_INT >= 26 && Build.VERSION.SDK_INT <= 28) {
            String callingPackage = contentProvider.getCallingPackage();
            String packageName = contentProvider.getContext().getPackageName();
            if (callingPackage == null || !callingPackage.equals(packageName)) {
                throw new SecurityException("Provider does not allow for granting of Uri permissions");
            }
        }
    }

    /**
     * Forwards to the EventLogger target only when auto logging is enabled; otherwise the event is
     * dropped.
     */
    public void logEvent(Bundle bundle, String str) {
        AnalyticsSdk sdk = AnalyticsSdk.INSTANCE;
        if (AnalyticsSettings.isAutoLogEnabled()) {
            ((EventLogger) this.target).logEvent(bundle, str);
        }
    }

    /**
     * Reads the settings file held in target, which the FileStore constructor sets, and parses it
     * as JSON. Returns null when the file is missing or when reading or parsing throws. The
     * finally block closes the stream, or logs a close error, whatever happened.
     */
    public JSONObject get() {
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null);
        }
        FileInputStream fileInputStream = null;
        JSONObject jsonObject = null;
        try {
            File settingsFile = (File) this.target;
            if (!settingsFile.exists()) {
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null);
                }
            } else {
                fileInputStream = new FileInputStream(settingsFile);
                jsonObject = new JSONObject(IoUtils.streamToString(fileInputStream));
            }
        } catch (Exception e) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e);
        } finally {
            IoUtils.closeOrLog(fileInputStream, "Error while closing settings cache file.");
        }
        return jsonObject;
    }

    /**
     * Readiness is the connection client's connected state.
     */
    @Override
    public boolean isReady() { return ((ConnectionClient) this.target).isConnected(); }

    /**
     * Each branch first checks that the event argument is non-null, then casts target to the type
     * that branch expects. Kinds 0, 6, 7, 8, 9 and 18 receive Unit click events, while 19 and the
     * default receive text changes as CharSequence. Any kind not listed falls to the default
     * branch and treats target as an EditProfilePasswordFragment.
     */
    @Override
    public void accept(Object obj) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                // Navigates from the payment selection fragment's controller with no arguments or
                // options.
                NavigationHelper.navigate(NavControllers.findFragmentNavController((PaymentSelectionFragment) this.target), 2131427554, null, null);
                return;
            case 6:
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                Function0 action = ((ActionItem) this.target).action;
                // A null action makes the click do nothing.
                if (action != null) {
                    action.invoke();
                }
                return;
            case 7:
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                ((IconTextItem) ((ListEntry) this.target)).onClick.invoke();
                return;
            case 8:
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                // The fragment is reached through the adapter's action listener. The getClass call
                // throws if that fragment is null, before any navigation happens.
                MyCarDetailFragment navigation = (MyCarDetailFragment) ((CarListAdapter) this.target).actionListener.fragment;
                navigation.getClass();
                NavigationHelper.navigate(FragmentNavigationKt.findNavController(navigation), 2131427505, null, null);
                return;
            case 9:
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                ItemReceiptApprovelStatusBinding binding = (ItemReceiptApprovelStatusBinding) this.target;
                ExpandableLayout expandableLayout = binding.detailsLayout;
                // Toggles the layout: when a() is true it calls b(false), otherwise b(true).
                if (expandableLayout.a()) {
                    expandableLayout.b(false);
                } else {
                    expandableLayout.b(true);
                }
                // The rotation is read after the toggle, so the icon turns to 180 degrees when a()
                // now reports true and to 0 otherwise.
                float rotation = expandableLayout.a() ? 180.0f : 0.0f;
                binding.statusIcon.setRotation(rotation);
                return;
            case 18:
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                ((EditProfileEmailFragment) this.target).getParentActivity().finish();
                return;
            case 19:
                // Copies the typed text into the view model's name input as a String.
                Intrinsics.checkNotNullParameter((CharSequence) obj, "it");
                ((EditProfileNameFragment) this.target).getViewModel().nameInput.setValue(((CharSequence) obj).toString());
                return;
            default:
                // Does the same as kind 19, but for the password input.
                Intrinsics.checkNotNullParameter((CharSequence) obj, "it");
                ((EditProfilePasswordFragment) this.target).getViewModel().passwordInput.setValue(((CharSequence) obj).toString());
                return;
        }
    }

    /**
     * Closes the delegate's panel for this menu; allMenusAreClosing is ignored.
     */
    @Override
    public void setMenuPresenter(MenuBuilder menu, boolean allMenusAreClosing) {
        ((ActionBarDelegate) this.target).closePanel(menu);
    }

    /**
     * Returns target as the built descriptor, so target must be a SimpleFunction.
     */
    @Override // CopyBuilder
    public FunctionDescriptor build() { return (SimpleFunction) this.target; }

    @Override // CopyBuilder
    public CopyBuilder setAnnotations(Annotations additionalAnnotations) {
        Intrinsics.checkNotNullParameter(additionalAnnotations, "additionalAnnotations");
        return this;
    }

    @Override // CopyBuilder
    public CopyBuilder setDefaults() { return this; }

    @Override // CopyBuilder
    public CopyBuilder setParent(ParentDeclaration parent) { return this; }

    /**
     * Under the state's lock, stores the hint bundle if none is held yet, or else merges the new
     * entries into the held one; a null bundle adds nothing. It then records SUCCESS and
     * re-evaluates the state. Because unlock sits in finally, the lock is released even if
     * evaluate throws.
     */
    @Override
    public void onConnected(Bundle bundle) {
        ConnectionState state = (ConnectionState) this.target;
        ((Lock) state.lock).lock();
        try {
            Bundle connectionHint = (Bundle) state.connectionHint;
            if (connectionHint == null) {
                state.connectionHint = bundle;
            } else if (bundle != null) {
                connectionHint.putAll(bundle);
            }
            state.connectionResult = ConnectionResult.SUCCESS;
            ConnectionState.evaluate(state);
        } finally {
            ((Lock) state.lock).unlock();
        }
    }

    /**
     * Synchronises on the executor, so the shutdown check cannot interleave with the shutdown
     * sequence in n.
     */
    @Override
    public boolean g() {
        synchronized (((ScheduledExecutorService) this.target)) {
            return ((ScheduledExecutorService) this.target).isShutdown();
        }
    }

    /**
     * Kind 11 never handles an item. Kind 26 returns true when toolbar.G0.a accepts the item or,
     * failing that, when the window callback handles it with feature id 0; it returns false when
     * there is no click handler or listener. Other kinds forward to the toolbar's O0 callback and
     * return false when it is unset.
     */
    @Override // MenuCallback
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        switch (this.kind) {
            case 11:
                return false;
            case 26:
                MenuItemClickHandler clickHandler = ((ActionMenuView) this.target).A0;
                if (clickHandler != null) {
                    ToolbarMenuItemHandler itemHandler = (ToolbarMenuItemHandler) clickHandler;
                    Toolbar toolbar = (Toolbar) itemHandler.toolbar;
                    if (!toolbar.G0.a(item)) {
                        ToolbarMenuItemListener listener = toolbar.I0;
                        if (listener == null || !((ToolbarMenuCallback) ((MenuItemForwarder) listener).callback).windowCallback.onMenuItemSelected(0, item)) {
                            return false;
                        }
                    }
                    return true;
                }
                return false;
            default:
                MenuCallback callback = ((Toolbar) this.target).O0;
                return callback != null && callback.onMenuItemSelected(menu, item);
        }
    }

    @Override
    public CopyBuilder setModifiers(Visibility visibility) {
        Intrinsics.checkNotNullParameter(visibility, "visibility");
        return this;
    }

    @Override
    public CopyBuilder setOwner(DeclarationOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        return this;
    }

    @Override
    public CopyBuilder setValueParameters(List list) {
        return this;
    }

    @Override
    public CopyBuilder setKind(DeclarationKind kind) {
        Intrinsics.checkNotNullParameter(kind, "kind");
        return this;
    }

    @Override
    public void lock() {
        ((Lock) this.target).lock();
    }
    @Override
    public CopyBuilder clearFlags() { return this; }

    /**
     * Does nothing if the executor is already shut down. Otherwise it stops new work and waits up
     * to timeoutMs; if tasks are still running after that, or the wait is interrupted, it calls
     * shutdownNow.
     */
    @Override
    public void n(long timeoutMs) {
        synchronized (((ScheduledExecutorService) this.target)) {
            if (!((ScheduledExecutorService) this.target).isShutdown()) {
                ((ScheduledExecutorService) this.target).shutdown();
                try {
                    if (!((ScheduledExecutorService) this.target).awaitTermination(timeoutMs, TimeUnit.MILLISECONDS)) {
                        ((ScheduledExecutorService) this.target).shutdownNow();
                    }
                } catch (InterruptedException unused) {
                    ((ScheduledExecutorService) this.target).shutdownNow();
                    // Restores the interrupt flag that was cleared when InterruptedException was
                    // caught, so callers can still see the interruption.
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    /**
     * Turns an analytics event into a breadcrumb for the handler that onResult registered. The
     * message is the buildEventJson output prefixed with "$A$:". The write is submitted to the
     * controller's worker, so this call returns without waiting for it. With no handler the event
     * is dropped, and a serialisation failure is logged as a warning and dropped.
     */
    @Override
    public void onEvent(Bundle bundle, String str) {
        BreadcrumbHandler breadcrumbHandler = (BreadcrumbHandler) this.target;
        if (breadcrumbHandler != null) {
            try {
                String message = "$A$:" + buildEventJson(bundle, str);
                CrashCore core = breadcrumbHandler.core;
                // The time is relative to the core's start; for example, a start time of 1000 ms
                // and a current time of 4500 ms give 3500.
                long timestamp = System.currentTimeMillis() - core.startTime;
                CrashController controller = core.controller;
                LogWriteTask writeTask = new LogWriteTask(controller, timestamp, message);
                controller.worker.submit(writeTask);
            } catch (JSONException unused) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null);
            }
        }
    }

    /**
     * For kind 11, the overflow menu's state decides the call. If it is showing, the panel is
     * reported closed with 108. Otherwise the callback is asked to prepare panel 0, and only if it
     * agrees is the menu reported opened as 108.
     */
    @Override // MenuCallback
    public void onPanelClosed(MenuBuilder menu) {
        switch (this.kind) {
            case 11:
                ToolbarMenuCallback menuCallback = (ToolbarMenuCallback) this.target;
                boolean overflowShowing = menuCallback.decorToolbar.toolbar.isOverflowMenuShowing();
                Window.Callback callback = menuCallback.windowCallback;
                if (overflowShowing) {
                    callback.onPanelClosed(108, menu);
                } else if (callback.onPreparePanel(0, null, menu)) {
                    callback.onMenuOpened(108, menu);
                }
                break;
            case 26:
                MenuCallback menuViewCallback = ((ActionMenuView) this.target).L;
                if (menuViewCallback != null) {
                    menuViewCallback.onPanelClosed(menu);
                    break;
                }
                break;
            default:
                // Notifies each menu provider only when the overflow presenter is absent or not
                // showing, then forwards the close to O0 if it is set.
                Toolbar toolbar = (Toolbar) this.target;
                OverflowMenuPresenter presenter = toolbar.a.u;
                if (presenter == null || !presenter.isShowing()) {
                    for (MenuProvider provider : (CopyOnWriteArrayList<MenuProvider>) toolbar.G0.b) {
                        ((V_2) provider).a.s(menu);
                    }
                }
                MenuCallback toolbarCallback = toolbar.O0;
                if (toolbarCallback != null) {
                    toolbarCallback.onPanelClosed(menu);
                    break;
                }
                break;
        }
    }

    @Override // CopyBuilder
    public CopyBuilder setNullable() { return this; }

    /**
     * Reports the submenu as opened to the window callback when there is one, and returns true
     * either way.
     */
    @Override
    public boolean onOpenSubMenu(MenuBuilder menu) {
        Window.Callback callback = ((ActionBarDelegate) this.target).window.getCallback();
        if (callback != null) {
            callback.onMenuOpened(108, menu);
        }
        return true;
    }

    /**
     * Uses the same locking as onConnected, but records the given result without touching the hint
     * bundle.
     */
    @Override
    public void setConnectionResult(ConnectionResult connectionResult) {
        ConnectionState state = (ConnectionState) this.target;
        ((Lock) state.lock).lock();
        try {
            state.connectionResult = connectionResult;
            ConnectionState.evaluate(state);
        } finally {
            ((Lock) state.lock).unlock();
        }
    }

    @Override
    public Future submit(Runnable runnable) {
        // Runs on the single-thread scheduled executor that the kind 14 constructor creates.
        return ((ScheduledExecutorService) this.target).submit(runnable);
    }

    @Override
    public CopyBuilder setSuspended() { return this; }

    @Override
    public String toString() {
        // Only kind 17 appends the fragment record to the default text.
        switch (this.kind) {
            case 17:
                return super.toString() + "{fragment=" + ((FragmentRecord) this.target) + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Kind 4 ignores the task, returns the Callable's result and lets its exception propagate.
     * Other kinds copy the finished task's outcome into the forwarder's completion source, its
     * result on success or its exception otherwise, and return null in both cases.
     */
    @Override // Continuation
    public Object run(Task task) throws Exception {
        switch (this.kind) {
            case 4:
                return ((Callable) this.target).call();
            default:
                if (task.isSuccessful()) {
                    TaskForwarder forwarder = (TaskForwarder) this.target;
                    forwarder.completionSource.setResult(task.getResult());
                    return null;
                }
                TaskForwarder failedForwarder = (TaskForwarder) this.target;
                failedForwarder.completionSource.setException(task.getException());
                return null;
        }
    }

    @Override
    public void unlock() {
        ((Lock) this.target).unlock();
    }

    @Override
    public CopyBuilder setVariance(TypeRef type) {
        Intrinsics.checkNotNullParameter(type, "type");
        return this;
    }

    /**
     * Runs under the same state lock as onConnected and setConnectionResult, so a suspension
     * decision cannot interleave with a result update.
     */
    @Override
    public void handleConnectionLoss(int cause, boolean z) {
        ConnectionState state = (ConnectionState) this.target;
        ((Lock) state.lock).lock();
        try {
            // The first loss with a successful pending result only marks the state suspended and
            // notifies the callbacks. A later loss, or one without success, clears the flag
            // and goes to handleSuspension.
            if (!state.suspended) {
                ConnectionResult connectionResult = (ConnectionResult) state.pendingResult;
                // A null pending result counts as not successful.
                if (ConnectionResult.SUCCESS.equals(connectionResult)) {
                    state.suspended = true;
                    ((ConnectionCallbacks) state.callbacks).onConnectionSuspended(cause);
                    return;
                }
            }
            // Once the flag is cleared, the next loss that finds a successful pending result
            // notifies the callbacks again.
            state.suspended = false;
            ConnectionState.handleSuspension(state, cause, z);
        } finally {
            ((Lock) state.lock).unlock();
        }
    }

    /**
     * Goes through the fragments collected for the class's package in order, and returns the first
     * classifier that a deserialized fragment's class finder returns. Other fragment types are
     * skipped, and null means no fragment matched.
     */
    @Override
    public Classifier findClassifier(ClassId classId) {
        Intrinsics.checkNotNullParameter(classId, "classId");
        FqName packageFqName = classId.getPackageFqName();
        Intrinsics.checkNotNullExpressionValue(packageFqName, "getPackageFqName(...)");
        for (PackageFragment packageFragment : (ArrayList<PackageFragment>) PackageFragments.collect((PackageProvider) this.target, packageFqName)) {
            if (packageFragment instanceof DeserializedPackageFragment) {
                Classifier classifier = ((DeserializedPackageFragment) packageFragment).classFinder.findClassifier(classId);
                if (classifier != null) {
                    return classifier;
                }
            }
        }
        return null;
    }

    /**
     * Schedules a single run after delayMs milliseconds on the same executor that submit uses.
     */
    @Override
    public Future y(Runnable runnable, long delayMs) {
        return ((ScheduledExecutorService) this.target).schedule(runnable, delayMs, TimeUnit.MILLISECONDS);
    }

    /**
     * Kind 28 pairs with logEvent, which forwards events to this logger.
     */
    public DispatchHandler(Context context) {
        this.kind = 28;
        EventLogger eventLogger = new EventLogger(context, null);
        this.target = eventLogger;
    }

    /**
     * Works like the Context-only constructor but passes str to the logger instead of null.
     */
    public DispatchHandler(Context context, String str) {
        this.kind = 28;
        EventLogger eventLogger = new EventLogger(context, str);
        this.target = eventLogger;
    }

    /**
     * Kind 29 pairs with get. target becomes the settings JSON file inside the store's files
     * directory, and that file need not exist yet.
     */
    public DispatchHandler(FileStore fileStore) {
        this.kind = 29;
        this.target = new File((File) fileStore.filesDir, "com.crashlytics.settings.json");
    }

    /**
     * Kind 12 pairs with lock and unlock, which delegate to this lock.
     */
    public DispatchHandler(Lock lock) {
        this.kind = 12;
        Intrinsics.checkNotNullParameter(lock, "lock");
        this.target = lock;
    }

    /**
     * Kind 14 creates the single-thread scheduled executor used by submit, y, g and n. Kind 15
     * creates the target that checkGrantUriPermission casts to. Kind 21 creates an empty
     * SparseArray. Every other kind leaves target null.
     */
    public DispatchHandler(int kind) {
        this.kind = kind;
        switch (kind) {
            case 14:
                ScheduledExecutorService service = Executors.newSingleThreadScheduledExecutor(new io.sentry.w_2(1));
                this.target = service;
                return;
            case 15:
                io.sentry.android.core.x_2 checker = new io.sentry.android.core.x_2(p0_2.a);
                this.target = checker;
                return;
            case 21:
                this.target = new SparseArray<>();
                return;
            default:
                this.target = null;
                return;
        }
    }
}
