package app.ui.components;

/**
 * Has no members; one instance is held as ThemeMode.Companion.
 */
public final class ThemeModeCompanion {
}
