/*
 * Class with no members, held by OfferScope.Companion; it adds no behaviour.
 */
package app.enums;

public final class OfferScopeCompanion {
}
