/*
 * Holds one shared ActionHandler, built with 28, inherited by implementers.
 */
package app.formatters;

import app.util.ActionHandler;

public interface FormatterHolder {
    public static final ActionHandler formatter = new ActionHandler(28);
}
