/*
 * Names the three sign-in channels that account status events carry.
 */
package app.auth.ui;

import entries.EntryList;

import support.EnumEntryLists;

public enum AuthChannel {
    WECHAT,
    FACEBOOK,
    MOBILE;

    private static final EntryList $ENTRIES = EnumEntryLists.of(values());
}
