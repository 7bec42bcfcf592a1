/*
 * Supplies values on demand for the scan fragment, picked by the type set at construction: 0
 * builds the parameters for creating a camera preview from the fragment's previewView and the
 * fragment itself, and any other value resolves the ImageStitchViewModel through the activity.
 */
package bralevo;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import com.weldavik.app.view.receipt.scan.BraleVoFragment;

import app.telemetry.ParkingDetailFactory;

import kotlin.jvm.functions.Function0;

import injection.ActivityHolderFactory;
import injection.ViewModelResolver;

import kotlin.reflect.KClass;

import scope.DependencyScope;

import app.ui3.ImageStitchViewModel;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class BraleVoProvider extends Lambda implements Function0 {
    public final BraleVoFragment fragment;
    public final int type;

    public BraleVoProvider(BraleVoFragment braleVoFragment, int i) {
        super(0);
        this.type = i;
        this.fragment = braleVoFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                // The previewView goes first and the fragment second, matching the positions
                // CameraPreviewFactory reads back as PreviewView at index 0 and LifecycleOwner at
                // index 1; the binding must exist when this runs.
                return ParkingDetailFactory.of(new Object[]{BraleVoFragment.requireBinding(this.fragment).previewView, this.fragment});
            default:
                ComponentActivity requireActivity = this.fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                // Resolving against the activity's ViewModelStore rather than the fragment's ties
                // the view model to the activity, so fragments resolving from that store share one
                // instance.
                ViewModelStore viewModelStore = requireActivity.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras = requireActivity.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "<get-defaultViewModelCreationExtras>(...)");
                DependencyScope parameters = ActivityHolderFactory.scopeFor(requireActivity);
                KClass kClass = Reflection.getOrCreateKotlinClass(ImageStitchViewModel.class);
                Intrinsics.checkNotNull(viewModelStore);
                return (ImageStitchViewModel) ViewModelResolver.resolve(kClass, viewModelStore, defaultViewModelCreationExtras, null, parameters, null);
        }
    }
}
