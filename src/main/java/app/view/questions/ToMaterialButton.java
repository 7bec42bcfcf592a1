/*
 * One-argument Kotlin function, shared through INSTANCE, that checks its View argument is non-null
 * and casts it to MaterialButton; a view of any other type throws ClassCastException.
 */
package app.view.questions;

import android.view.View;

import kotlin.jvm.functions.Function1;

import com.google.android.material.button.MaterialButton;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ToMaterialButton extends Lambda implements Function1
{
    public static final ToMaterialButton INSTANCE;
    
    static {
        // Arity 1 matches Function1's single parameter.
        INSTANCE = new ToMaterialButton(1);
    }
    
    @Override
    public final Object invoke(final Object o) {
        final View view = (View)o;
        Intrinsics.checkNotNullParameter(view, "it");
        return (MaterialButton)view;
    }
    
    public ToMaterialButton(final int arity) {
        super(arity);
    }
}
