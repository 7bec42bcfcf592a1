// Part of the backend stand-in: parking endpoints.
package stubs.backend;

final class ParkingApi {
    private ParkingApi() {
    }

    static synchronized void seed() {
    }

    static synchronized boolean markPaid(int ref) {
        return false;
    }

    static void register() {
    }
}
