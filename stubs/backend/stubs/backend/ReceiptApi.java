// Part of the backend stand-in: receipt endpoints.
package stubs.backend;

final class ReceiptApi {
    private ReceiptApi() {
    }

    static synchronized void seed() {
    }

    static void register() {
    }
}
