/*
 * Three shared ActionType constants, compared by identity because the class defines no equals of
 * its own.
 */
package app.viewmodel;

public final class ActionTypeObject implements ActionType {
    public static final ActionTypeObject Primary = new ActionTypeObject();

    public static final ActionTypeObject Secondary = new ActionTypeObject();

    public static final ActionTypeObject Tertiary = new ActionTypeObject();

}
