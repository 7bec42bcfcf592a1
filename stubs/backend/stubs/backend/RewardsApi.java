// Part of the backend stand-in: rewards endpoints.
package stubs.backend;

final class RewardsApi {
    private RewardsApi() {
    }

    static synchronized void seed() {
    }

    static synchronized boolean markPaid(int ref) {
        return false;
    }

    static synchronized java.util.List<java.util.Map<String, Object>> expiringSoon(AuthApi.Member m, long before) {
        return new java.util.ArrayList<>();
    }

    static void register() {
    }
}
