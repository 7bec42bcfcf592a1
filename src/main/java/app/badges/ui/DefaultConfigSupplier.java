/*
 * Function0 that returns a new AdapterConfig on each call, with constructor arguments chosen by
 * id.
 */
package app.badges.ui;

import app.ui.adapters.AdapterConfig;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultConfigSupplier extends Lambda implements Function0 {
    /**
     * Id 0 builds AdapterConfig(2, 0, true) on every invoke. Both constants pass arity 0.
     */
    public static final DefaultConfigSupplier PAIRED_CONFIG = new DefaultConfigSupplier(0, 0);
    /**
     * Id 1, like any non-zero id, takes the default branch and builds AdapterConfig(-1, true).
     */
    public static final DefaultConfigSupplier DEFAULT_CONFIG = new DefaultConfigSupplier(0, 1);
    public final int id;

    public DefaultConfigSupplier(int arity, int i) {
        super(arity);
        this.id = i;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return new AdapterConfig(2, 0, true);
            default:
                return new AdapterConfig(-1, true);
        }
    }
}
