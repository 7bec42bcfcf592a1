/*
 * A singleton component factory that fetches the Context from the container and builds an
 * InstanceIdStore around it.
 */
package mlkit.internal;

import android.content.Context;

import components.ComponentFactory;

import container.ComponentContainer;

public final class InstanceIdFactory implements ComponentFactory {
    public static final InstanceIdFactory INSTANCE = new InstanceIdFactory();

    @Override
    public final Object create(ComponentContainer container) {
        Context context = (Context) container.get(Context.class);
        return new InstanceIdStore(context);
    }
}
