/*
 * Builds a raw HashMap of crypto objects, either empty or filled from a set of CryptoHolder
 * instances.
 */
package app.biometric;

import events.AuthResult;

import java.util.HashMap;
import java.util.Set;

public final class CryptoObjectMap {
    public final HashMap cryptoObjects;

    /**
     * Both branches create an empty map, so kind does not change the result.
     */
    public CryptoObjectMap(int kind) {
        switch (kind) {
            case 2:
                cryptoObjects = new HashMap<>();
                return;
            default:
                cryptoObjects = new HashMap<>();
                return;
        }
    }

    public CryptoObjectMap(Set iterable) {
        HashMap map = new HashMap<>();
        for (CryptoHolder holder : (Set<CryptoHolder>) iterable) {
            AuthResult result = holder.wrapped;
            // Every holder is stored under the same CryptoObjectMapper.class key, so each put
            // replaces the last and the map ends with at most one entry.
            map.put(CryptoObjectMapper.class, result);
        }
        this.cryptoObjects = map;
    }
}
