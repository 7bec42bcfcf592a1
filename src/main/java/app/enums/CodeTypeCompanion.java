package app.enums;

/**
 * Has no members; one instance is held as CodeType.Companion.
 */
public final class CodeTypeCompanion {
}
