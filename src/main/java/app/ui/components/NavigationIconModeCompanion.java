package app.ui.components;

/**
 * Has no members; one instance is held as NavigationIconMode.Companion.
 */
public final class NavigationIconModeCompanion {
}
