/*
 * Zero-argument factories that return a new FormSaver(3, 0, false) on each call. The three shared
 * static instances carry kinds 0, 1 and 2, but every branch builds the same object, so the kind
 * never changes the result.
 */
package app.profile.handler;

import kotlin.jvm.internal.Lambda;

import app.ui.adapters.FormSaver;

import kotlin.jvm.functions.Function0;

public final class ProfileDefaultsFactory extends Lambda implements Function0 {
    public final int kind;

    public static final ProfileDefaultsFactory primary = new ProfileDefaultsFactory(0, 0);
    public static final ProfileDefaultsFactory secondary = new ProfileDefaultsFactory(0, 1);
    public static final ProfileDefaultsFactory tertiary = new ProfileDefaultsFactory(0, 2);

    /**
     * The first argument is the Lambda arity, 0 for all three statics, and the second is the kind.
     */
    public ProfileDefaultsFactory(int n, int n2) {
        this.kind = n2;
        super(n);
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return new FormSaver(3, 0, false);
            case 1:
                return new FormSaver(3, 0, false);
        }
        return new FormSaver(3, 0, false);
    }
}
