package app.enums;

/**
 * Has no members; one instance is held as ShopAvailability.Companion.
 */
public final class ShopAvailabilityCompanion {
}
