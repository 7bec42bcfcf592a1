/*
 * Class with no members, held by SelectionType.Companion; it declares nothing.
 */
package app.enums;

public final class SelectionTypeCompanion {
}
