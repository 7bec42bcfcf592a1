package app.ui.components;

/**
 * Has no members; one instance is held as ToolbarTitleMode.Companion.
 */
public final class ToolbarTitleModeCompanion {
}
