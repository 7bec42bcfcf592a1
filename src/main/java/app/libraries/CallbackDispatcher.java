/*
 * Routes many kinds of callbacks through one class: the int kind picks the branch each callback
 * method takes, and target holds the object that branch acts on, cast to whatever type that kind
 * expects. Click and result events from fragments lead to navigation, QR scanner setup, tab filter
 * visibility, app download and passcode clearing. Retrofit call outcomes are passed either to a
 * CompletableFuture (kind 12) or to a coroutine continuation. Task completions become status
 * results, and other methods forward to an Image.Plane, a DrawerLayout or a session event bus. A
 * target whose type does not match the method being called fails with ClassCastException.
 */
package app.libraries;

import accessibility.ViewCommand;

import android.content.Intent;
import android.graphics.Color;
import android.media.Image;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.camera.core.impl.G_2;
import androidx.camera.core.impl.d0_2;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;

import api.ResultHolder;
import api.ResultListener;
import api.StatusResultHolder;

import apierrors.StatusException;

import app.callbacks.MultiCallback;
import app.dialog.DialogHelpersKt;
import app.di2.AppConstants;
import app.di2.UserSession;
import app.feature.receipts.FavoriteAction;
import app.navigation.RegisterAction;
import app.ui.adapters.CommonUtils;
import app.ui.binding.ViewListenerBinder;
import app.view.base.BaseFragment;

import appconfig.model.AppData;

import barcode.BarcodeType;

import androidx.viewbinding.ViewBinding;

import calls.PendingCall;

import camera.CameraFacing;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.common.api.Status;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.weldavik.app.databinding.FragmentBadgeLocationCheckInBinding;
import com.weldavik.app.databinding.FragmentRewardsBinding;
import com.weldavik.app.databinding.FragmentStaffPasscodeBinding;
import com.weldavik.app.model.enums.PortalRoute;
import com.weldavik.app.model.view.SelectionItem;
import com.weldavik.app.view.MainActivity;
import com.weldavik.app.view.badges.BadgeActivitiesFragment;
import com.weldavik.app.view.badges.BadgeDetailActivity;
import com.weldavik.app.view.badges.BadgeDetailFragment;
import com.weldavik.app.view.badges.BadgeInfoFragment;
import com.weldavik.app.view.badges.BadgeLocationCheckInFragment;
import com.weldavik.app.view.badges.BadgesFragment;
import com.weldavik.app.view.badges.base.BaseBadgesListFragment;
import com.weldavik.app.view.base.BaseActivity;
import com.weldavik.app.view.general.AnnouncementFragment;
import com.weldavik.app.view.general.WebFragment;
import com.weldavik.app.view.general.qrCode.QrCodeForceUpdateFragment;
import com.weldavik.app.view.register.referral.RefereeTermsFragment;
import com.weldavik.app.view.rewards.redemption.RedemptionDetailFragment;
import com.weldavik.app.view.rewards.reward.RewardsFragment;
import com.weldavik.app.view.rewards.reward.base.BaseRewardsFilterFragment;
import com.weldavik.app.widget.base.ShadowLayout;
import com.poovam.pinedittextfield.LinePinField;

import kotlin.ResultKt;
import common.ThreadChecks;
import com.tormera.ui_utils.extension.ViewVisibilityKt;

import kotlin.coroutines.Continuation;

import core.Failure;
import kotlin.Unit;

import coroutine.ResumableContinuation;

import deferred.DeferredValue;

import events.LiveDataSource;

import formats.DecodeFormatSets;

import functions.ValueFunction;

import futures.AsyncFunction;
import futures.FutureValues;

import retrofit2.Call;
import http.Item;
import retrofit2.Response;

import httperrors.HttpException;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Objects;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;

import lists.ListHandler;

import results.CallResult;

import rx.ClickConsumer;

import rxcore.EventObserver;

import rxfunctions.ErrorHandler;

import tasks.Checks;

import observers.ErrorHandlingConsumer;

import scanning.LaserStyle;
import scanning.ScanSettings;

import support.HandlerFactory;
import support.LiveEventBus;

import tasks.CompletionListener;
import tasks.Task;
import tasks.TaskImpl;

import kotlin.time.DurationUnit;
import time.Durations;

public class CallbackDispatcher implements ClickConsumer, d0_2, Item, ViewCommand, CompletionListener, ResultListener, AsyncFunction {
    public static volatile CallbackDispatcher instance;
    /**
     * Chooses which branch each callback method runs, and the int-only constructor also uses it to
     * decide what target to create.
     */
    public final int kind;
    /**
     * The object the chosen branch works on. It is cast at each use, so it must have the type that
     * the kind and the called method expect.
     */
    public final Object target;

    @Override // rx.ClickConsumer
    public void accept(Object obj){
        // For most kinds obj is the Unit emitted by a click stream and is only checked for null.
        // Kind 10 expects a Boolean permission result and kind 24 a Number tab index.
        int i = this.kind;
        Object obj2 = this.target;
        switch(i) {
            case 2:
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                ((RefereeTermsFragment) obj2).goBack();
                return;
            case 7:
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                ((BadgeActivitiesFragment) obj2).goBack();
                return;
            case 8:
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                // Navigation goes through the fragment's callback, which must be a
                // BadgeDetailActivity, to open the register portal route.
                BaseActivity.navigateWithDirections(((BadgeDetailActivity) ((BadgeDetailFragment) obj2).getCallback()), new RegisterAction(PortalRoute.REGISTER));
                return;
            case 9:
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                ((BadgeInfoFragment) obj2).goBack();
                return;
            case 10: {
                boolean isGranted = (Boolean) obj;
                BaseFragment checkInFragment = (BadgeLocationCheckInFragment) obj2;
                // When permission is denied the fragment leaves the screen instead of setting up a
                // scanner.
                if(isGranted) {
                    ViewBinding viewBinding = checkInFragment.viewBinding;
                    Intrinsics.checkNotNull(viewBinding);
                    FragmentBadgeLocationCheckInBinding scannerView = (FragmentBadgeLocationCheckInBinding) viewBinding;

                    ScanSettings scannerOpts = new ScanSettings();
                    scannerOpts.laserStyle = LaserStyle.COLOR_LINE;
                    scannerOpts.laserColor = Color.GREEN;
                    scannerOpts.laserLineHeight = 2;
                    scannerOpts.laserMoveSpeed = 6;
                    scannerOpts.frameStrokeColor = Color.WHITE;
                    scannerOpts.frameStrokeWidth = 1.0f;
                    scannerOpts.frameCornerColor = Color.GREEN;
                    scannerOpts.frameCornerLength = 15;
                    scannerOpts.frameCornerWidth = 2;
                    scannerOpts.tipText = "将二维码放入框内，即可自动扫描";
                    scannerOpts.tipTextColor = Color.WHITE;
                    scannerOpts.tipTextSize = 15;
                    scannerOpts.tipTextToFrameTop = 20;
                    scannerOpts.cameraFacing = CameraFacing.BACK;
                    scannerOpts.maskColor = 0x60000000;
                    // Only QR codes are decoded.
                    BarcodeType[] formats = {BarcodeType.QR_CODE};
                    EnumSet defaultFormats = DecodeFormatSets.defaultFormats;
                    // formatSet stays null if adding the format throws IllegalArgumentException,
                    // and the scanner then receives null decode formats.
                    EnumSet formatSet = null;
                    EnumSet qrFormats = EnumSet.noneOf(BarcodeType.class);
                    try {
                        qrFormats.add(formats[0]);
                        formatSet = qrFormats;
                    } catch (IllegalArgumentException e) {}
                    scannerOpts.decodeFormats = formatSet;
                    // These assignments replace the earlier values. The scanner ends up with white
                    // corners of length 30, laser line height 0 and tip text size 0, while the
                    // other settings keep their first values.
                    scannerOpts.frameCornerColor = Color.WHITE;
                    scannerOpts.frameCornerLength = 30;
                    scannerOpts.laserLineHeight = 0;
                    scannerOpts.tipTextSize = 0;
                    scannerOpts.cameraFacing = CameraFacing.BACK;
                    scannerView.scannerView.setScannerOptions(scannerOpts);
                    // Subscribe to the scan results of the scanner view.
                    MultiCallback onScanned = new MultiCallback(6, checkInFragment);
                    ErrorHandler onError = Checks.sharedCounter;
                    EventObserver observer = new ErrorHandlingConsumer(onScanned, onError);
                    Objects.requireNonNull(observer, "observer is null");
                    try {
                        // The listener is created and attached only when
                        // ThreadChecks.checkMainThread accepts the observer. Otherwise no scan
                        // listener is set on the view.
                        if(ThreadChecks.checkMainThread(observer)) {
                            final ViewListenerBinder scanListener = new ViewListenerBinder(scannerView.scannerView, observer);
                            // onSubscribe receives the listener before the listener is stored on
                            // the scanner view.
                            observer.onSubscribe(scanListener);
                            scannerView.scannerView.c = scanListener;
                        }
                    } catch (NullPointerException e) {
                        throw e;
                    } catch (Throwable th) {
                        throw CommonUtils.newNullPointer(th, th, "Actually not, but can't throw other exceptions due to RS", th);
                    }
                } else {
                    checkInFragment.goBack();
                }
                return;
            }
            case 11:
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                ((BadgesFragment) obj2).goBack();
                return;
            case 15:
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                BaseBadgesListFragment listFragment = (BaseBadgesListFragment) obj2;
                NavController navigateToSelectionPicker = DialogHelpersKt.findFragmentNavController(listFragment);
                String tag = listFragment.getKey();
                // The selection items are copied into a new SelectionItem array, so the picker
                // opened under the fragment's key receives a snapshot.
                Object[] array = listFragment.getItemsStore().getSelectionItems().toArray(new SelectionItem[0]);
                DialogHelpersKt.showSelectionPicker(navigateToSelectionPicker, tag, (SelectionItem[]) array);
                return;
            case 16:
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                ((RedemptionDetailFragment) obj2).goBack();
                return;
            case 22:
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                ((AnnouncementFragment) obj2).goBack();
                return;
            case 23:
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                ((WebFragment) obj2).goBack();
                return;
            case 24: {
                // The tab index goes to the view model first. Only indexes 0 and 1 then update the
                // filter bar, so for any other index the bar keeps its current visibility.
                int intValue = ((Number) obj).intValue();
                RewardsFragment rewardsFragment = (RewardsFragment) obj2;
                rewardsFragment.getViewModel().selectTab(intValue);
                if(intValue != 0) {
                    if(intValue == 1) {
                        ViewBinding viewBinding = rewardsFragment.viewBinding;
                        Intrinsics.checkNotNull(viewBinding);
                        FragmentRewardsBinding rewardsBinding = (FragmentRewardsBinding) viewBinding;
                        // The bar is shown only when secondTabFiltered holds Boolean.TRUE. A false
                        // or null value hides it.
                        boolean filtered = Intrinsics.areEqual(rewardsFragment.getViewModel().secondTabFiltered.getValue(), Boolean.TRUE);
                        ShadowLayout filterLayout = rewardsBinding.filterLayout;
                        if(filtered) {
                            ViewVisibilityKt.show(filterLayout);
                        } else {
                            ViewVisibilityKt.hide(filterLayout);
                        }
                    }
                } else {
                    ViewBinding viewBinding = rewardsFragment.viewBinding;
                    Intrinsics.checkNotNull(viewBinding);
                    FragmentRewardsBinding rewardsBinding = (FragmentRewardsBinding) viewBinding;
                    // Tab 0 reads firstTabFiltered the same way, so for example a null value hides
                    // filterLayout.
                    boolean filtered = Intrinsics.areEqual(rewardsFragment.getViewModel().firstTabFiltered.getValue(), Boolean.TRUE);
                    ShadowLayout filterLayout = rewardsBinding.filterLayout;
                    if(filtered) {
                        ViewVisibilityKt.show(filterLayout);
                    } else {
                        ViewVisibilityKt.hide(filterLayout);
                    }
                }
                return;
            }
            case 25:
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                QrCodeForceUpdateFragment updateFragment = (QrCodeForceUpdateFragment) obj2;
                // The link comes from the session's AppData, and the ACTION_VIEW intent lets the
                // system choose an app to open it.
                AppData appData = ((UserSession) updateFragment.getParentActivity().getUserConfig()).getAppData();
                Uri parse = Uri.parse(appData != null ? appData.getDownloadLink() : null);
                updateFragment.startActivity(new Intent("android.intent.action.VIEW", parse));
                return;
            case 26:
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                BaseRewardsFilterFragment.updateSelectionWithDefaults((BaseRewardsFilterFragment) obj2, true, true, 4);
                return;
            case 28:
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) obj2;
                // Expand the sheet unless it is already expanded, then collapse it.
                int i4 = 3;
                // setState receives 3 while J holds any other value and 4 when J equals 3.
                if(bottomSheetBehavior.J == 3) {
                    i4 = 4;
                }
                bottomSheetBehavior.setState(i4);
                return;
            default:
                // Every kind without its own case lands here, and its target must be a
                // FragmentStaffPasscodeBinding.
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                FragmentStaffPasscodeBinding passcodeBinding = (FragmentStaffPasscodeBinding) obj2;
                if(passcodeBinding.passcodeField.isFocused()) {
                    LinePinField passcodeField = passcodeBinding.passcodeField;
                    CharSequence text = passcodeField.getText();
                    // The text is cleared only when the focused field already holds exactly 6
                    // characters. For example, 5 characters or null text are left as they are.
                    if(text != null && text.length() == 6) {
                        passcodeField.setText("");
                    }
                }
                return;
        }
    }

    @Override // http.Item
    public void onFailure(Call call, Throwable t) {

        // Kind 12 settles a CompletableFuture with the error. Every other kind treats target as a
        // coroutine continuation and resumes it with a Failure that wraps t.
        switch(this.kind) {
            case 12: {
                ((CompletableFuture) target).completeExceptionally(t);
                return;
            }
            default: {
                // The null checks run only on the continuation path, and the future path completes
                // without them.
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                Failure failure = ResultKt.createFailure(t);
                ((ResumableContinuation) this.target).resumeWith(failure);
                return;
            }
        }
    }

    @Override // tasks.CompletionListener
    public void onComplete(Task task) {
        // The three outcomes are checked in order: success calls setSuccessResult, cancellation
        // reports Status.h, and any other failure reports the StatusException's own status or
        // Status.f for other exceptions.
        Status status = Status.h;
        ResultHolder holder = (ResultHolder) target;
        if(task.isSuccessful()) {
            holder.setSuccessResult();
            return;
        }
        // Cancellation is read from TaskImpl, so an unsuccessful task of another Task class fails
        // here with ClassCastException.
        if(((TaskImpl) task).canceled) {
            ((StatusResultHolder) holder).setFailedResult(status);
            return;
        }
        Exception exception = task.getException();
        if(exception instanceof StatusException) {
            Status status2 = ((StatusException) exception).status;
            ((StatusResultHolder) holder).setFailedResult(status2);
        } else {
            ((StatusResultHolder) holder).setFailedResult(Status.f);
        }
    }

    // Closes the drawer unless it is locked open.
    @Override // accessibility.ViewCommand
    public boolean perform(View view) {
        DrawerLayout drawerLayout = (DrawerLayout) target;
        drawerLayout.getClass();
        // Returning true tells the caller the command was handled. False means the drawer was left
        // untouched.
        if(DrawerLayout.l(view) && drawerLayout.getDrawerLockMode(view) != 2) {
            drawerLayout.closeDrawer(view);
            return true;
        }
        return false;
    }

    /**
     * These accessors ignore kind and forward to target as an Image.Plane, so they throw
     * ClassCastException for any other target.
     */
    public ByteBuffer getBuffer2() {
        return ((Image.Plane) target).getBuffer();
    }

    public int getPixelStride2() {
        return ((Image.Plane) target).getPixelStride();
    }

    public int getRowStride2() {
        return ((Image.Plane) target).getRowStride();
    }

    @Override
    public G_2 getConfig() {
        // Casts target directly to G_2 with no kind check.
        return (G_2) target;
    }

    @Override // futures.AsyncFunction
    public DeferredValue apply(Object obj) {
        // The function runs synchronously on the calling thread, and its result is handed to
        // FutureValues.immediateFuture.
        return FutureValues.immediateFuture(((ValueFunction) target).apply(obj));
    }

    @Override // api.ResultListener
    public void onResult(Object obj) {
        CallResult result = (CallResult) obj;
        ((PendingCall) target).delegate.getClass();
    }

    @Override // http.Item
    public void onResponse(Call call, Response response) {
        // Kind 12 completes the future with the whole Response whatever its HTTP status. Other
        // kinds resume the continuation with the body when rawResponse reports success, and with
        // an HttpException failure otherwise.
        switch(this.kind) {
            case 12: {

                ((CompletableFuture) target).complete(response);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                boolean successful = response.rawResponse.isSuccessful();
                Continuation continuation = (ResumableContinuation) target;
                if(successful) {
                    // Whatever body holds, including null, is passed to the continuation.
                    Object obj = response.body;
                    continuation.resumeWith(obj);
                    return;
                }
                // The HttpException is built from the whole response, so the resumed coroutine
                // receives a failure carrying that response.
                continuation.resumeWith(ResultKt.createFailure(new HttpException(response)));
                return;
            }
        }
    }

    /**
     * Kind 1 creates a handler on the main looper and kind 6 a ConcurrentHashMap. Every other kind
     * gets an empty HashSet, which is the set that LibraryVersionSummary.describe locks and reads.
     */
    public CallbackDispatcher(int kind) {
        this.kind = kind;
        switch(kind) {
            case 1: {
                this.target = HandlerFactory.create(Looper.getMainLooper());
                break;
            }
            case 6: {
                this.target = new ConcurrentHashMap<>();
                break;
            }

            default: {
                this.target = new HashSet<>();
                break;
            }


        }
    }

    /**
     * Sets kind 14 with the ListHandler as target.
     */
    public CallbackDispatcher(ArrayList arrayList, ListHandler listHandler) {
        this.kind = 14;
        this.target = listHandler;
    }

    public CallbackDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public CallbackDispatcher(EditText editText) {
        this.kind = 27;
        // The EditText is null-checked and then wrapped in a FavoriteAction under the fixed kind
        // 27.
        com.bumptech.glide.d_2.e(editText, "editText cannot be null");
        this.target = new FavoriteAction(editText);
    }

    /**
     * Target must be a MainActivity. The minutes are converted with Durations.toLong and posted on
     * its notifySessionEvent channel, with a floor of 1, so a conversion result of 0 posts 1.
     */
    public void setDurationMinutes(long minutes) {
        LiveDataSource liveDataSource = LiveEventBus.get(((AppConstants) ((MainActivity) this.target).getAppConfig()).notifySessionEvent);
        int init = Durations.INIT;
        liveDataSource.post(Math.max(Durations.toLong(minutes, DurationUnit.MINUTES), 1L));
    }
}
