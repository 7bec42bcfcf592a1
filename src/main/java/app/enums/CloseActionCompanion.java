package app.enums;

/**
 * Has no members; one instance is held as CloseAction.Companion.
 */
public final class CloseActionCompanion {
}
