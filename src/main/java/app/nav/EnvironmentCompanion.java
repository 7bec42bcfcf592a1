package app.nav;

/**
 * Has no members; one instance is held as Environment.Companion.
 */
public final class EnvironmentCompanion {
}
