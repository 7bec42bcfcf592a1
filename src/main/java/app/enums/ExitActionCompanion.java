package app.enums;

/**
 * Has no members; one instance is held as ExitAction.Companion.
 */
public final class ExitActionCompanion {
}
