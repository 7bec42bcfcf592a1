/*
 * Resolves a dependency for a component when invoked. Variants 0 to 3 request PhoneRepository and
 * any other variant requests CameraPreview, each through n0.a(callbacks).a with the stored
 * parameters function and a null third argument.
 */
package app.nav.terms;

import H5.n0;

import android.content.ComponentCallbacks;

import app.core.CameraPreview;
import app.data.PhoneRepository;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class SettingsServiceLookup extends Lambda implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final kotlin.jvm.functions.Function0 parameters;
    public final ComponentCallbacks callbacks;

    public SettingsServiceLookup(ComponentCallbacks componentCallbacks, Lambda lambda, int i) {
        super(0);
        this.variant = i;
        this.callbacks = componentCallbacks;
        // The lambda is cast to Function0 here, so passing a Lambda of another arity fails at
        // construction with ClassCastException.
        this.parameters = (kotlin.jvm.functions.Function0) lambda;
    }

    @Override
    public final Object invoke() {
        // For example, variant 2 gives the PhoneRepository lookup and variant 4 the CameraPreview
        // one. This class caches nothing, so each invoke repeats the lookup.
        switch (this.variant) {
            case 0:
                return n0.a(this.callbacks).a(this.parameters, Reflection.getOrCreateKotlinClass(PhoneRepository.class), null);
            case 1:
                return n0.a(this.callbacks).a(this.parameters, Reflection.getOrCreateKotlinClass(PhoneRepository.class), null);
            case 2:
                return n0.a(this.callbacks).a(this.parameters, Reflection.getOrCreateKotlinClass(PhoneRepository.class), null);
            case 3:
                return n0.a(this.callbacks).a(this.parameters, Reflection.getOrCreateKotlinClass(PhoneRepository.class), null);
            default:
                return n0.a(this.callbacks).a(this.parameters, Reflection.getOrCreateKotlinClass(CameraPreview.class), null);
        }
    }
}
