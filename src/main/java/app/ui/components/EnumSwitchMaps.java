/*
 * Builds lookup tables that turn an enum constant's ordinal into a small case number, for switches
 * over NavigationIconMode, MenuAction and ThemeMode. Each table has one slot per constant.
 * Numbered constants get 1 upward in the order written here, which differs from declaration order,
 * and any constant left out keeps 0. Each store is guarded, so a constant missing at run time is
 * skipped without failing class initialisation.
 */
package app.ui.components;

public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$app$ui$components$NavigationIconMode;
    public static final int[] $SwitchMap$app$ui$components$MenuAction;
    public static final int[] $SwitchMap$app$ui$components$ThemeMode;

    static {
        // Example: BACK has ordinal 0 and gets case 2, CLOSE gets 3, MENU gets 1 and NONE gets 4,
        // so the table reads [2, 3, 1, 4].
        int[] iconModes = new int[NavigationIconMode.values().length];
        try {
            iconModes[NavigationIconMode.MENU.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iconModes[NavigationIconMode.BACK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iconModes[NavigationIconMode.CLOSE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iconModes[NavigationIconMode.NONE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$components$NavigationIconMode = iconModes;
        // MenuAction has fifteen constants, but only fourteen are numbered below; NONE keeps 0.
        int[] menuActions = new int[MenuAction.values().length];
        try {
            menuActions[MenuAction.SAVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            menuActions[MenuAction.RESET.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            menuActions[MenuAction.SKIP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            menuActions[MenuAction.EDIT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            menuActions[MenuAction.SIGNUP.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            menuActions[MenuAction.LOGIN.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            menuActions[MenuAction.ADD.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            menuActions[MenuAction.ACTIVITIES.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            menuActions[MenuAction.FILTER.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            menuActions[MenuAction.POINTS.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            menuActions[MenuAction.INBOX.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            menuActions[MenuAction.SHARE.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            menuActions[MenuAction.REWARD.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            menuActions[MenuAction.INFO.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$components$MenuAction = menuActions;
        // LIGHT has ordinal 0 and DARK ordinal 1, giving the table [1, 2].
        int[] themeModes = new int[ThemeMode.values().length];
        try {
            themeModes[ThemeMode.LIGHT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            themeModes[ThemeMode.DARK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$components$ThemeMode = themeModes;
    }
}
