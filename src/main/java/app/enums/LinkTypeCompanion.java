package app.enums;

/**
 * Has no members; one instance is held as LinkType.Companion.
 */
public final class LinkTypeCompanion {
}
