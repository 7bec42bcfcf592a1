/*
 * Empty class held by ImageSource.Companion; it declares no members.
 */
package app.enums;

public final class ImageSourceCompanion {
}
