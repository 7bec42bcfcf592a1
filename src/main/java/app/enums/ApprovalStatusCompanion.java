package app.enums;

/**
 * Has no members; one instance is held as ApprovalStatus.Companion.
 */
public final class ApprovalStatusCompanion {
}
