package app.enums;

/**
 * Has no members; one instance is held as QuantityAction.Companion.
 */
public final class QuantityActionCompanion {
}
