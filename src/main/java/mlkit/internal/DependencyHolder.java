/*
 * An immutable holder for a single AuthResult given at construction.
 */
package mlkit.internal;

import events.AuthResult;

public final class DependencyHolder {
    public final AuthResult component;

    public DependencyHolder(AuthResult authResult) {
        this.component = authResult;
    }
}
