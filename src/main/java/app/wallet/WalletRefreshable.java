/*
 * Declares a single refresh() call that takes and returns nothing.
 */
package app.wallet;

public interface WalletRefreshable {
   void refresh();
}
