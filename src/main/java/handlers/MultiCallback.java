/*
 * Bundles several unrelated callbacks into one class, where the int kind fixed at construction
 * picks the branch that runs and target holds the object that branch acts on. The one-argument
 * constructor fills target from ServiceLocator: a ConfigHandle for kind 14, nothing for kind 15,
 * and a ServiceHandle for every other kind. The two-argument constructor stores whatever the
 * caller passes. accept drives receipt, tutorial and registration screens from UI events,
 * getFeatures and getWebkitToCompatConverter read target as a WebView provider factory, onFailure
 * reads it as a SessionHandle, and fromCharacteristics wraps camera dynamic range profiles. Every
 * entry point casts target to its own expected type, so kind and target must match the method that
 * will be called.
 */
package handlers;

import futures.ResultCallback;

import kotlin.Unit;

import rx.ClickConsumer;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.DynamicRangeProfiles;
import android.os.Build;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import registration.RegisterFlowListener;
import tutorial.TutorialCallback;
import navigation.NavigationAction;

import kotlin.jvm.internal.Intrinsics;

import com.tormera.ui_utils.widget.DSMaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.weldavik.app.databinding.FragmentReceiptShopListBinding;
import com.weldavik.app.databinding.FragmentRegisterMobileBinding;
import com.weldavik.app.view.base.BaseActivity;
import com.weldavik.app.view.receipt.form.ReceiptSampleFragment;
import com.weldavik.app.view.receipt.form.ReceiptShopListFragment;
import com.weldavik.app.view.receipt.scan.BraleVoActivity;
import com.weldavik.app.view.receipt.scan.BraleVoPreviewFragment;
import com.weldavik.app.view.receipt.tutorial.ReceiptTutorialActivity;
import com.weldavik.app.view.receipt.tutorial.ReceiptTutorialFragment;
import com.weldavik.app.view.receipt.tutorial.ReceiptTutorialReminderFragment;
import com.weldavik.app.view.register.PortalFragment;
import com.weldavik.app.view.register.RegisterActivity;
import com.weldavik.app.view.register.RegisterSuccessFragment;
import com.weldavik.app.view.register.base.BaseRegisterMobileFragment;

import com.tormera.ui_utils.extension.ViewVisibilityKt;

import app.ui2.ViewHelper;

import bralevo.ScanCallback;

import session.SessionHandle;

import registry.HandleRegistry;

import camera.CharacteristicsMap;

import webview.FeatureProvider;

import dynamicrange.DynamicRangeProfilesCompat;
import dynamicrange.DynamicRangesCompat;

import reflection.ReflectionUtils;

import services.ServiceHandle;
import services.ConfigHandle;
import services.ServiceLocator;

import viewbinding.FragmentBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public class MultiCallback implements ClickConsumer, ResultCallback, FeatureProvider {
    /**
     * Selects the branch in accept and in the one-argument constructor; it is final, so an
     * instance keeps one role for its whole life.
     */
    public final int kind;
    /**
     * Object the selected branch works on; its runtime type must match the cast in whichever
     * method is called, or that cast throws ClassCastException.
     */
    public Object target;

    public MultiCallback(int i) {
        this.kind = i;
        // Only kinds 14 and 15 skip the ServiceHandle lookup, and kind 15 leaves target null.
        switch (i) {
            case 14:
                this.target = (ConfigHandle) ServiceLocator.instance.get(ConfigHandle.class);
                return;
            case 15:
                return;
            default:
                this.target = (ServiceHandle) ServiceLocator.instance.get(ServiceHandle.class);
                return;
        }
    }

    /**
     * Used when the branch acts on an object the caller already holds, such as a fragment for
     * accept or the profiles wrapper that fromCharacteristics builds with kind 9.
     */
    public MultiCallback(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Returns a kind-9 instance wrapping the camera's dynamic range profiles when the device runs
     * API 33 or higher and the characteristics report them; otherwise it returns
     * DynamicRangesCompat.defaultRanges. For example, on API 31 the outer check fails,
     * dynamicRanges stays null and the defaults come back.
     */
    public static MultiCallback fromCharacteristics(CharacteristicsMap characteristicsMap) {
        MultiCallback dynamicRanges;
        if (Build.VERSION.SDK_INT >= 33) {
            // The REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES key exists only from API 33, which is
            // why the read sits inside the version check.
            DynamicRangeProfiles dynamicRangeProfiles = (DynamicRangeProfiles) characteristicsMap.get(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES);
            if (dynamicRangeProfiles != null) {
                com.bumptech.glide.d_2.f("DynamicRangeProfiles can only be converted to DynamicRangesCompat on API 33 or higher.", Build.VERSION.SDK_INT >= 33);
                dynamicRanges = new MultiCallback(9, new DynamicRangeProfilesCompat(dynamicRangeProfiles));
            } else {
                dynamicRanges = null;
            }
        } else {
            dynamicRanges = null;
        }
        // Both the pre-33 path and a device that reports no profiles arrive here with null.
        if (dynamicRanges == null) {
            return DynamicRangesCompat.defaultRanges;
        }
        return dynamicRanges;
    }

    @Override
    public String[] getFeatures() {
        // Returns the feature names reported by the WebView provider factory held in target; this
        // needs target to be a WebViewProviderFactoryBoundaryInterface.
        return ((WebViewProviderFactoryBoundaryInterface) this.target).getSupportedFeatures();
    }

    @Override
    public WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        // The factory returns its converter untyped, and ReflectionUtils.castToSuppLibClass hands
        // it back as a WebkitToCompatConverterBoundaryInterface.
        return (WebkitToCompatConverterBoundaryInterface) ReflectionUtils.castToSuppLibClass(WebkitToCompatConverterBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.target).getWebkitToCompatConverter());
    }

    @Override
    public void onFailure(Throwable th) {
        // The failed session is released first, then the sessions ahead of it in the registry, and
        // it is removed from the registry last.
        SessionHandle sessionHandle = (SessionHandle) this.target;
        sessionHandle.release();
        HandleRegistry handleRegistry = sessionHandle.registry;
        // Releases every session registered before this one
        Iterator it = ((ArrayList) handleRegistry.getSessions()).iterator();
        while (it.hasNext()) {
            SessionHandle sessionHandle2 = (SessionHandle) it.next();
            // The loop stops at the failed session, so sessions listed after it are not released;
            // if the session is absent from the list, every listed session is released.
            if (sessionHandle2 == sessionHandle) {
                break;
            } else {
                sessionHandle2.release();
            }
        }
        // Removal from the registry's set runs under the registry's lock and only after all
        // releases are done.
        synchronized (handleRegistry.lock) {
            ((LinkedHashSet) handleRegistry.sessions).remove(sessionHandle);
        }
    }

    @Override
    public void onSuccess(Object obj) {
        // Success needs no action; the result is cast to Void and discarded.
        Void r1 = (Void) obj;
    }

    @Override
    public void accept(Object obj) {
        // Each listed kind expects a Unit event and checks that it is non-null. Any kind not
        // listed falls through to the default branch, which expects a CharSequence.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                ((ReceiptSampleFragment) this.target).navigateBack();
                return;
            case 1:
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                ReceiptShopListFragment receiptShopListFragment = (ReceiptShopListFragment) this.target;
                // binding is read again and checked non-null before each of the three uses, so a
                // null binding makes checkNotNull throw before any view is touched.
                FragmentBinding fragmentBinding = receiptShopListFragment.binding;
                Intrinsics.checkNotNull(fragmentBinding);
                ((FragmentReceiptShopListBinding) fragmentBinding).searchBar.searchView.setText("");
                FragmentBinding fragmentBinding2 = receiptShopListFragment.binding;
                Intrinsics.checkNotNull(fragmentBinding2);
                ImageView imageView = ((FragmentReceiptShopListBinding) fragmentBinding2).searchBar.cancelButton;
                Intrinsics.checkNotNullExpressionValue(imageView, "cancelButton");
                ViewVisibilityKt.hide(imageView);
                FragmentBinding fragmentBinding3 = receiptShopListFragment.binding;
                Intrinsics.checkNotNull(fragmentBinding3);
                TextInputEditText textInputEditText = ((FragmentReceiptShopListBinding) fragmentBinding3).searchBar.searchView;
                Intrinsics.checkNotNullExpressionValue(textInputEditText, "searchView");
                ViewHelper.hideKeyboard(textInputEditText);
                return;
            case 4:
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                ScanCallback scanCallback = ((BraleVoPreviewFragment) this.target).fragmentCallback;
                // An unset fragmentCallback raises Kotlin's uninitialized-property error; the
                // throw null after it is never reached, because that call always throws.
                if (scanCallback == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fragmentCallback");
                    throw null;
                }
                // The callback must be the hosting BraleVoActivity, because navigation runs
                // through that activity with a fixed destination id.
                BaseActivity.navigateWithDirections((BraleVoActivity) scanCallback, new NavigationAction(2131427436));
                return;
            case 7:
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                ((ReceiptTutorialFragment) this.target).navigateBack();
                return;
            case 8:
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                // Same uninitialized-property guard as kind 4, here before the reminder is closed
                // on the tutorial activity.
                TutorialCallback tutorialCallback = ((ReceiptTutorialReminderFragment) this.target).fragmentCallback;
                if (tutorialCallback == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fragmentCallback");
                    throw null;
                }
                ((ReceiptTutorialActivity) tutorialCallback).closeReminder();
                return;
            case 11:
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                ((PortalFragment) this.target).navigateBack();
                return;
            case 12:
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                RegisterFlowListener registerFlowListener = ((RegisterSuccessFragment) this.target).fragmentCallback;
                if (registerFlowListener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fragmentCallback");
                    throw null;
                }
                // finish is called before navigateWithDirections, so the registration activity is
                // already finishing when it opens the next destination.
                RegisterActivity registerActivity = (RegisterActivity) registerFlowListener;
                registerActivity.finish();
                BaseActivity.navigateWithDirections(registerActivity, new NavigationAction(2131427518));
                return;
            default:
                // Runs on every text change, including one that empties the field: it stores the
                // text as the mobile number, shows the next button and hides migrationLayout.
                CharSequence charSequence = (CharSequence) obj;
                Intrinsics.checkNotNullParameter(charSequence, "it");
                BaseRegisterMobileFragment baseRegisterMobileFragment = (BaseRegisterMobileFragment) this.target;
                baseRegisterMobileFragment.getViewModel().mobileNumber.setValue(charSequence.toString());
                FragmentBinding fragmentBinding4 = baseRegisterMobileFragment.binding;
                Intrinsics.checkNotNull(fragmentBinding4);
                DSMaterialButton dSMaterialButton = ((FragmentRegisterMobileBinding) fragmentBinding4).nextButton;
                Intrinsics.checkNotNullExpressionValue(dSMaterialButton, "nextButton");
                ViewVisibilityKt.show(dSMaterialButton);
                FragmentBinding fragmentBinding5 = baseRegisterMobileFragment.binding;
                Intrinsics.checkNotNull(fragmentBinding5);
                ConstraintLayout constraintLayout = ((FragmentRegisterMobileBinding) fragmentBinding5).migrationLayout;
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "migrationLayout");
                ViewVisibilityKt.hide(constraintLayout);
                return;
        }
    }
}
