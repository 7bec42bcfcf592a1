/*
 * Maps a string to an InfluenceSource constant, falling back to UNATTRIBUTED whenever no constant
 * matches.
 */
package app.analytics.influence;

import collections.e_2;

import vg.p_2;

public final class InfluenceSourceParser {
    /**
     * The marker argument is ignored, and construction always delegates to the private no-argument
     * constructor.
     */
    public InfluenceSourceParser(e_2 marker) {
        this();
    }

    private InfluenceSourceParser() {
    }

    /**
     * Scans the constants from last to first and returns the first whose name() satisfies p_2.k
     * against str with true as the third argument. A null str or no match gives UNATTRIBUTED,
     * never null.
     */
    public final InfluenceSource fromString(String str) {
        InfluenceSource influenceSource;
        if (str != null) {
            InfluenceSource[] values = InfluenceSource.values();
            Object obj = null;
            int i = values.length - 1;
            while (true) {
                if (i < 0) {
                    break;
                }
                int i2 = i - 1;
                influenceSource = values[i];
                if (p_2.k(influenceSource.name(), str, true)) {
                    obj = influenceSource;
                    break;
                }
                i = i2;
            }
            influenceSource = (InfluenceSource) obj;
            if (influenceSource != null) {
                return influenceSource;
            }
        }
        return InfluenceSource.UNATTRIBUTED;
    }
}
