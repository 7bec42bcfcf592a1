/*
 * Returns the first MenuItem2 in declaration order whose identifier equals the argument, or NONE
 * when none does. For example, 98 gives INBOX.
 */
package app.nav;

import java.util.Iterator;

public final class MenuItemCompanion {
    public static MenuItem2 findByIdentifier(int identifier) {
        Iterator<MenuItem2> it = MenuItem2.getEntries().iterator();
        Object value = null;
        // The loop ends either by the match break or by the outer break once the iterator runs
        // dry, leaving value null.
        while (true) {
            if (it.hasNext()) {
                Object element = it.next();
                if (((MenuItem2) element).getIdentifier() != identifier) {
                    continue;
                }

                value = element;
                break;
            }
            break;
        }
        MenuItem2 menuItem = (MenuItem2) value;

        return menuItem == null ? MenuItem2.NONE: menuItem;
    }
}
