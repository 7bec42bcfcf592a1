/*
 * Empty class whose single instance is ReportLevel's Companion.
 */
package signatures;

public final class ModeCompanion {
}
