/*
 * Holds a copied list of items with an index and a dismissed flag that the constructor sets to
 * false.
 */
package app.model.filter;

import java.util.ArrayList;

public final class ItemSet {
    public final ArrayList items;
    public final int index;
    public final boolean dismissed;

    public ItemSet(int index, ArrayList itemsList) {
        // Copies the given list, so later changes to the caller's list do not show here.
        this.items = new ArrayList(itemsList);
        this.index = index;
        this.dismissed = false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ItemSet)) {
            return false;
        }
        ItemSet itemSet = (ItemSet) obj;
        // Only items and dismissed count, so two sets with the same items but different index
        // values are equal and hash alike.
        return this.items.equals(itemSet.items) && this.dismissed == itemSet.dismissed;
    }

    @Override
    public final int hashCode() {
        return this.items.hashCode() ^ Boolean.valueOf(this.dismissed).hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("{ ");
        builder.append(this.items);
        builder.append(" }");
        return builder.toString();
    }
}
