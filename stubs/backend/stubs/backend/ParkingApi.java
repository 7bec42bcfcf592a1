// Part of the backend stand-in: car park info and vacancy, members' cars, parking sessions and fees, coupons on a car, parking payments and history.
package stubs.backend;

import static stubs.backend.BackendServer.badRequest;
import static stubs.backend.BackendServer.fail;
import static stubs.backend.BackendServer.iso;
import static stubs.backend.BackendServer.map;
import static stubs.backend.BackendServer.ok;
import static stubs.backend.BackendServer.page;
import static stubs.backend.BackendServer.route;
import static stubs.backend.BackendServer.tr;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Keeps members' cars and their parking sessions in static in-memory lists guarded by the class
 * lock, and registers routes that read and change them. The test controls enter and exit start and
 * end a session, and exit is refused while fee is above zero. The fee is HOURLY_FEE per started
 * hour after the reserved coupons' free minutes, and is zero for CUT_OFF after a payment. A
 * payment either charges a chosen card at once or settles a direct or hosted payment that
 * directPay created and PENDING tied to the car. seed reads the first entries of AuthApi.MEMBERS
 * and RewardsApi.CARDS, so those lists must not be empty.
 */
final class ParkingApi {
    static final int HOURLY_FEE = 20;
    static final long CUT_OFF = 15 * 60 * 1000L;
    static final int CAPACITY = 420;

    static final class Car {
        int id;
        AuthApi.Member member;
        String plate;
        String verificationType;
        String verificationNumber;
        Integer tokenId;
        boolean touchless;
        boolean autoPay;
        boolean autoCoupon;
        Session session;
    }

    static final class Session {
        int id;
        long entryAt;
        long paidAt;
        long exitAt;
        Integer paidWith;
        double paid;
        final Map<String, Integer> coupons = new LinkedHashMap<>(); // redemption id -> quantity reserved
    }

    static final List<Car> CARS = new ArrayList<>();
    private static final Map<Integer, Integer> PENDING = new LinkedHashMap<>(); // payment ref -> car id
    private static int next;

    private ParkingApi() {
    }

    static synchronized void seed() {
        CARS.clear();
        PENDING.clear();
        next = 1;
        Car car = new Car();
        car.id = next++;
        car.member = AuthApi.MEMBERS.get(0);
        car.plate = "AB1234";
        car.verificationType = "octopus";
        car.verificationNumber = "12345678";
        car.tokenId = RewardsApi.CARDS.get(0).tokenId;
        car.touchless = true;
        CARS.add(car);
    }

    /** Test control: the car with this plate drives in the given minutes ago (a new parking session). */
    static synchronized boolean enter(String plate, int minutesAgo) {
        Car car = CARS.stream().filter(c -> c.plate.equalsIgnoreCase(plate)).findFirst().orElse(null);
        if (car == null) {
            return false;
        }
        car.session = new Session();
        car.session.id = next++;
        car.session.entryAt = System.currentTimeMillis() - minutesAgo * 60_000L;
        return true;
    }

    /** Test control: the car leaves; refused (false) while its fee is unpaid or the cut-off has passed. */
    static synchronized boolean exit(String plate) {
        Car car = CARS.stream().filter(c -> c.plate.equalsIgnoreCase(plate) && c.session != null).findFirst().orElse(null);
        if (car == null || fee(car) > 0) {
            return false;
        }
        car.session = null;
        return true;
    }

    static void register() {
        route("GET", "parking/list", c -> info());
        route("GET", "parking-system/vacancy/{carpark_slug}", c -> location(c.param("carpark_slug")));
        route("POST", "parking-system/check-status", c -> {
            c.member();
            String plate = normal(c.value("plate_number"));
            return map("available", plate.matches("[A-Z0-9]{1,8}") && car(plate) == null);
        });
        route("GET", "parking-system/list", c -> cars(c.member()));
        route("POST", "parking-system/add", ParkingApi::add);
        route("DELETE", "parking-system/remove/{car_id}", c -> {
            AuthApi.Member m = c.member();
            Car car = mine(m, c.intParam("car_id"));
            synchronized (ParkingApi.class) {
                CARS.remove(car);
            }
            return cars(m);
        });
        route("POST", "parking-system/update/{id}/setting", c -> {
            AuthApi.Member m = c.member();
            Car car = mine(m, c.intParam("id"));
            car.touchless = c.flag("touchless");
            car.autoPay = c.flag("auto_pay");
            car.autoCoupon = c.flag("auto_coupon");
            if (car.autoPay && car.tokenId == null) {
                throw badRequest("card_required", "Choose a card for automatic payment first.");
            }
            return cars(m);
        });
        route("POST", "parking-system/update-payment", c -> {
            AuthApi.Member m = c.member();
            Car car = mine(m, parse(c.value("car_id")));
            car.tokenId = RewardsApi.card(m, parse(c.value("user_ewallet_token_id"))).tokenId;
            return cars(m);
        });
        route("GET", "parking-system/checkout/{car_id}/entry-info", c -> detail(parked(c)));
        route("POST", "parking-system/checkout/{car_id}/pay", ParkingApi::pay);
        route("POST", "parking-system/checkout/{car_id}/direct-pay/{in_app_payment_slug}", c -> directPay(c, c.param("in_app_payment_slug")));
        route("POST", "parking-system/checkout/{car_id}/hosted", c -> directPay(c, "CARD"));
        route("POST", "parking-system/redemptions/{car_id}/reserve", ParkingApi::reserve);
        route("DELETE", "parking-system/redemptions/{car_id}/reserve", c -> {
            Car car = parked(c);
            if (car.session.coupons.remove(String.valueOf(c.value("gift_id"))) == null) {
                throw badRequest("COUPON_NOT_AVAILABLE_EXCEPTION", "The coupon is not applied to this car.");
            }
            return ok();
        });
        route("GET", "parking-system/parking-history", c -> RewardsApi.records(c.member(), true));
    }

    private static int parse(String value) {
        try {
            return Integer.parseInt(String.valueOf(value));
        } catch (NumberFormatException e) {
            throw badRequest("invalid_input", "A number is required.");
        }
    }

    private static String normal(String plate) {
        return String.valueOf(plate).replaceAll("\\s", "").toUpperCase();
    }

    private static synchronized Car car(String plate) {
        return CARS.stream().filter(c -> c.plate.equals(plate)).findFirst().orElse(null);
    }

    private static synchronized Car mine(AuthApi.Member m, int id) {
        return CARS.stream().filter(c -> c.member == m && c.id == id).findFirst()
                .orElseThrow(() -> fail(404, "car_not_found", "No such car."));
    }

    private static Car parked(BackendServer.Call c) {
        Car car = mine(c.member(), c.intParam("car_id"));
        if (car.session == null) {
            throw fail(404, "car_not_parked", "The car is not in the car park.");
        }
        return car;
    }

    // ---------------------------------------------------------------- car park

    private static Object info() {
        List<Object> tabs = List.of(
                map("id", 1, "key", "parkingfee", "title", tr("Parking fee"), "left_column_title", tr("Day"), "right_column_title", tr("Fee"),
                        "left_parking_prices", List.of(map("id", 1, "day_of_week", tr("Mon - Sun"), "hour", tr("Per hour"), "price", tr("$" + HOURLY_FEE)))),
                map("id", 2, "key", "freeparking", "title", tr("Free parking"),
                        "left_column_content", tr("Spend $500 for 1 free hour, $1,000 for 2 free hours.")),
                map("id", 3, "key", "evchargingstation", "title", tr("Charging stations"),
                        "left_column_content", tr("12 charging stations on B2.")));
        return map("id", 1, "tabs", tabs, "locations", List.of(location("LP")),
                "tnc", map("body", tr("Coupons cannot be exchanged for cash.")),
                "info", tr("Register your car to pay the parking fee in the app and use your parking coupons on it."));
    }

    private static synchronized Object location(String slug) {
        if (!slug.equals("LP")) {
            throw fail(404, "carpark_not_found", "No such car park.");
        }
        long parked = CARS.stream().filter(c -> c.session != null).count();
        return map("name", tr("Main car park"), "address", tr("B1-B3, 1 Mall Road"), "latitude", 22.2819, "longitude", 114.1580,
                "vacancy", (int) (CAPACITY - 300 - parked), "slug", slug);
    }

    // ---------------------------------------------------------------- cars

    private static synchronized Object cars(AuthApi.Member m) {
        return page(CARS.stream().filter(c -> c.member == m).map(ParkingApi::json).collect(Collectors.toList()));
    }

    private static Map<String, Object> json(Car car) {
        return map("id", car.id, "plate_number", car.plate, "verification_type", car.verificationType,
                "verification_number", car.verificationNumber, "parking_info", car.session == null ? null : detail(car),
                "default_payment", card(car.member, car.tokenId), "touchless", car.touchless, "auto_pay", car.autoPay,
                "auto_coupon", car.autoCoupon, "verified", true, "suspend_type", "NONE");
    }

    private static Map<String, Object> card(AuthApi.Member m, Integer tokenId) {
        if (tokenId == null) {
            return null;
        }
        RewardsApi.Card card = RewardsApi.CARDS.stream().filter(x -> x.member == m && x.tokenId == tokenId).findFirst().orElse(null);
        return card == null ? null : map("token_id", card.tokenId, "card_brand", card.brand, "payment_type", card.brand,
                "masked_number", card.masked, "expiry_date", card.expiry, "default", card.isDefault);
    }

    private static synchronized Object add(BackendServer.Call c) {
        AuthApi.Member m = c.member();
        String plate = normal(c.value("plate_number"));
        String type = String.valueOf(c.value("verification_type"));
        String number = String.valueOf(c.value("verification_number")).trim();
        if (!plate.matches("[A-Z0-9]{1,8}")) {
            throw badRequest("invalid_input", "The plate number is invalid.").field("plate_number", "The plate number is invalid.");
        }
        if (car(plate) != null) {
            throw badRequest("plate_already_registered", "This car is already registered.").field("plate_number", "This car is already registered.");
        }
        if (!type.equals("octopus") && !type.equals("card")) {
            throw badRequest("invalid_input", "Unknown verification type.");
        }
        if (number.isEmpty() || CARS.stream().anyMatch(x -> x.verificationNumber.equals(number))) {
            throw badRequest("CARD_ALREADY_REGISTERED", "This card is already registered with another car.");
        }
        Car car = new Car();
        car.id = next++;
        car.member = m;
        car.plate = plate;
        car.verificationType = type;
        car.verificationNumber = number;
        String token = c.value("user_ewallet_token_id");
        car.tokenId = token == null ? null : RewardsApi.card(m, parse(token)).tokenId;
        car.touchless = c.flag("touchless");
        car.autoPay = c.flag("auto_pay") && car.tokenId != null;
        car.autoCoupon = c.flag("auto_coupon");
        CARS.add(car);
        return cars(m);
    }

    // ---------------------------------------------------------------- fees and payment

    private static int freeMinutes(Car car) {
        int free = 0;
        for (Map.Entry<String, Integer> e : car.session.coupons.entrySet()) {
            RewardsApi.Reward r = RewardsApi.REDEMPTIONS.stream().filter(x -> x.id.equals(e.getKey())).map(x -> x.reward).findFirst().orElse(null);
            free += r == null ? 0 : r.freeMinutes * e.getValue();
        }
        return free;
    }

    /** What is still to pay: $20 per started hour after the coupons' free minutes, less what was paid. */
    static synchronized double fee(Car car) {
        Session s = car.session;
        long now = System.currentTimeMillis();
        if (s.paidAt > 0 && now <= s.paidAt + CUT_OFF) {
            return 0;
        }
        long minutes = (now - s.entryAt) / 60_000L - freeMinutes(car);
        double total = minutes <= 0 ? 0 : Math.ceil(minutes / 60.0) * HOURLY_FEE;
        return Math.max(0, total - s.paid);
    }

    private static synchronized Map<String, Object> detail(Car car) {
        Session s = car.session;
        List<Object> coupons = new ArrayList<>();
        s.coupons.forEach((id, quantity) -> RewardsApi.REDEMPTIONS.stream().filter(x -> x.id.equals(id)).findFirst().ifPresent(r -> {
            Map<String, Object> reward = map("id", r.reward.id, "gift_id", r.id, "name", tr(r.reward.name), "quantity", quantity,
                    "free_minutes", r.reward.freeMinutes, "is_parking", true, "is_pickup", false, "is_shipping", false);
            coupons.add(reward);
        }));
        return map("id", s.id, "plate_number", car.plate, "entry_at", iso(s.entryAt), "exit_at", s.exitAt > 0 ? iso(s.exitAt) : null,
                "cut_off_at", s.paidAt > 0 ? iso(s.paidAt + CUT_OFF) : null, "paid_at", s.paidAt > 0 ? iso(s.paidAt) : null,
                "payment_token_id", s.paidWith, "redemption_info", coupons, "amount", fee(car),
                "payment_info", card(car.member, car.tokenId));
    }

    private static synchronized Object pay(BackendServer.Call c) {
        Car car = parked(c);
        double amount = fee(car);
        if (amount <= 0) {
            throw badRequest("nothing_to_pay", "There is no fee to pay.");
        }
        String ref = c.value("direct_pay_ref_id") != null ? c.value("direct_pay_ref_id") : c.value("hosted_checkout_ref_id");
        String info;
        if (ref != null) {
            RewardsApi.Payment p = RewardsApi.PAYMENTS.get(parse(ref));
            if (p == null || p.member != car.member || !p.paid || p.used || !Integer.valueOf(car.id).equals(PENDING.get(p.ref)) || p.amount != amount) {
                throw badRequest("payment_not_complete", "The payment is not complete.");
            }
            p.used = true;
            info = p.type;
        } else {
            RewardsApi.Card card = RewardsApi.card(car.member, parse(c.value("token_id")));
            car.session.paidWith = card.tokenId;
            info = card.brand + " " + card.masked;
        }
        settle(car, amount, info);
        return detail(car);
    }

    private static void settle(Car car, double amount, String info) {
        Session s = car.session;
        s.paid += amount;
        s.paidAt = System.currentTimeMillis();
        // The coupons applied to the car are used now; the record names them.
        Map<String, Object> used = new LinkedHashMap<>();
        s.coupons.forEach((id, quantity) -> RewardsApi.REDEMPTIONS.stream().filter(x -> x.id.equals(id)).findFirst().ifPresent(r -> {
            r.units.stream().filter(u -> u.usedAt == 0 && u.expireAt > s.paidAt).limit(quantity).forEach(u -> u.usedAt = s.paidAt);
            used.put(r.reward.name, quantity);
        }));
        s.coupons.clear();
        RewardsApi.record(car.member, "Parking fee " + car.plate, "Entered " + iso(s.entryAt), amount, info, true);
        // A parking payment's record carries the session's entry and payment times and the coupons used.
        RewardsApi.RECORDS.get(RewardsApi.RECORDS.size() - 1).put("extra", map("car_parking_fee", List.of(map("locale", "en",
                "message", map("entry_at", iso(s.entryAt), "paid_at", iso(s.paidAt), "redemption_info", used)))));
    }

    private static synchronized Object directPay(BackendServer.Call c, String type) {
        Car car = parked(c);
        double amount = fee(car);
        if (amount <= 0) {
            throw badRequest("nothing_to_pay", "There is no fee to pay.");
        }
        Map<String, Object> made = RewardsApi.newPayment(car.member, type, amount, "Parking fee " + car.plate);
        PENDING.put(((RewardsApi.Payment) made.get("payment")).ref, car.id);
        return made.get("result");
    }

    private static synchronized Object reserve(BackendServer.Call c) {
        Car car = parked(c);
        String giftId = String.valueOf(c.value("gift_id"));
        int quantity = parse(c.value("quantity"));
        RewardsApi.Redemption r = RewardsApi.REDEMPTIONS.stream()
                .filter(x -> x.member == car.member && x.id.equals(giftId) && x.reward.parking).findFirst().orElse(null);
        long now = System.currentTimeMillis();
        int reservedElsewhere = CARS.stream().filter(x -> x != car && x.session != null)
                .mapToInt(x -> x.session.coupons.getOrDefault(giftId, 0)).sum();
        long available = r == null ? 0 : r.units.stream().filter(u -> u.usedAt == 0 && u.expireAt > now).count() - reservedElsewhere;
        if (quantity < 0 || quantity > available) {
            throw badRequest("COUPON_NOT_AVAILABLE_EXCEPTION", "Not enough parking coupons.");
        }
        // The total is set: none (the app's "-" on a single coupon) reserves nothing.
        if (quantity == 0) car.session.coupons.remove(giftId); else car.session.coupons.put(giftId, quantity);
        return ok();
    }
}
