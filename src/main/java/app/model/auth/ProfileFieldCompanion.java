package app.model.auth;

/**
 * Has no members; one instance is held as ProfileField.Companion.
 */
public final class ProfileFieldCompanion {
}
