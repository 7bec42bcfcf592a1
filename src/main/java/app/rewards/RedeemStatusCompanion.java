package app.rewards;

/**
 * Has no members; one instance is held as RedeemStatus.Companion.
 */
public final class RedeemStatusCompanion {
}
