/*
 * Declares onDismiss, a single callback with no arguments and no result.
 */
package app.ui.adapters;

public interface Dismissible {
    void onDismiss();
}
