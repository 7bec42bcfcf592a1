/*
 * Supplies a BitmapResizer that declares no members and keeps no state.
 */
package app.di2;

import core.BitmapResizer;

public final class NoOpImplementation implements BitmapResizer {
    public NoOpImplementation() {
    }
}
