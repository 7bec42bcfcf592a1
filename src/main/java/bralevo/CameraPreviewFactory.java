/*
 * Builds a CameraPreview from a dependency scope and a parameter list: it reads a PreviewView at
 * position 0 and a LifecycleOwner at position 1, then takes the Context from the scope. One shared
 * INSTANCE is created, with arity 2 for its two arguments.
 */
package bralevo;

import android.content.Context;

import androidx.camera.view.PreviewView;
import androidx.lifecycle.LifecycleOwner;

import app.core.CameraPreview;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.ReflectionFactory;

import errors.ResolutionException;

import functions.Function3;

import parameters.ParameterList;

import scope.DependencyScope;

public final class CameraPreviewFactory extends Lambda implements Function3 {
    public static final CameraPreviewFactory INSTANCE;

    static {
        INSTANCE = new CameraPreviewFactory(2);
    }

    public CameraPreviewFactory(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object single, Object it) {
        DependencyScope single2 = (DependencyScope) single;
        ParameterList it2 = (ParameterList) it;
        Intrinsics.checkNotNullParameter(single2, "$this$single");
        Intrinsics.checkNotNullParameter(it2, "<name for destructuring parameter 0>");
        ReflectionFactory factory = Reflection.factory;
        PreviewView view = (PreviewView) it2.get(0, factory.getOrCreateKotlinClass(PreviewView.class));
        LifecycleOwner owner = (LifecycleOwner) it2.get(1, factory.getOrCreateKotlinClass(LifecycleOwner.class));
        Context context;
        // Any exception while resolving the Context is replaced by a ResolutionException carrying
        // a setup hint, and the original exception is not attached as its cause.
        try {
            context = (Context) single2.resolve(null, factory.getOrCreateKotlinClass(Context.class), null);
        } catch (Exception e) {
            throw new ResolutionException("Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration.",
                    1);
        }
        return new CameraPreview(context, view, owner);
    }
}
