/*
 * Declares one bind call pairing a Class with a d_2 handler and returning a TypeBinder, so calls
 * can be chained.
 */
package app.binding;

import s7.d_2;

public interface TypeBinder {
    TypeBinder bind(Class type, d_2 handler);
}
