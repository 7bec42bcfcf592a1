package app.ui.components;

/**
 * Has no members; one instance is held as MenuAction.Companion.
 */
public final class MenuActionCompanion {
}
