/*
 * Immutable value holding a start item, an end item and a tier, compared field by field with
 * null-tolerant equality.
 */
package app.model.filter;

import filteritem.FilterItem;
import filteritem.FilterTier;

import java.util.Objects;

public final class FilterRange {
    public final FilterItem start;
    public final FilterItem end;
    public final FilterTier tier;

    public FilterRange(FilterItem start, FilterItem end, FilterTier tier) {
        this.start = start;
        this.end = end;
        this.tier = tier;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof FilterRange)) {
            return false;
        }
        FilterRange filterRange = (FilterRange) obj;
        return Objects.equals(this.start, filterRange.start) && Objects.equals(this.end, filterRange.end) && Objects.equals(this.tier, filterRange.tier);
    }

    @Override
    public final int hashCode() {
        // XORs the three hashes: equal ranges hash alike, and swapping start and end gives the
        // same hash.
        return Objects.hashCode(this.start) ^ Objects.hashCode(this.end) ^ Objects.hashCode(this.tier);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("[ ");
        builder.append(this.start);
        builder.append(" , ");
        builder.append(this.end);
        builder.append(" : ");
        FilterTier filterTier = this.tier;
        // The tier prints as its numeric value, or the text null when absent; start a, end b and
        // tier value 2 print as [ a , b : 2 ], with each item shown by its own toString.
        builder.append(filterTier != null ? Integer.valueOf(filterTier.value) : "null");
        builder.append(" ]");
        return builder.toString();
    }
}
