// Part of the backend stand-in: rewards, redemptions and coupons, saved cards (e-wallet), the card gateway's page, payments and their records.
package stubs.backend;

import static stubs.backend.BackendServer.DAY;
import static stubs.backend.BackendServer.badRequest;
import static stubs.backend.BackendServer.fail;
import static stubs.backend.BackendServer.iso;
import static stubs.backend.BackendServer.map;
import static stubs.backend.BackendServer.ok;
import static stubs.backend.BackendServer.page;
import static stubs.backend.BackendServer.route;
import static stubs.backend.BackendServer.tr;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

/**
 * Serves rewards, redemptions, saved cards and payments from static in-memory lists, all guarded
 * by the class lock and reset by seed(), which must run after AuthApi's members exist because the
 * seeded card goes to the first of them. A single counter, next, numbers cards, redemptions,
 * coupon units, payment refs and fulfil ids alike. register() binds the routes: a redemption
 * passes check(), then redeem() either takes a paid, unused payment of the exact amount or a saved
 * card, spends the points, lowers stock and adds units that expire after 90 days. Cards are added
 * in two steps: POST me/ewallet opens a gateway session whose page posts back to gatewayAdd(),
 * which only checks the number's form and Luhn digit before saving it. Payments stay unpaid until
 * markPaid() is called.
 */
final class RewardsApi {
    private static final SecureRandom RANDOM = new SecureRandom();

    static final class Reward {
        int id;
        String name;
        int category;
        boolean special;
        int points;
        int dollars;
        int stock;
        int memberLimit;
        boolean parking;
        int freeMinutes;
        boolean uniqueCode;
    }

    static final class Unit {
        int id;
        long expireAt;
        long usedAt;
        String code;
    }

    static final class Redemption {
        String id;
        AuthApi.Member member;
        Reward reward;
        final List<Unit> units = new ArrayList<>();
    }

    static final class Card {
        int tokenId;
        AuthApi.Member member;
        String brand;
        String masked;
        String expiry;
        boolean isDefault;
    }

    static final class Payment {
        int ref;
        AuthApi.Member member;
        String type;
        double amount;
        String title;
        String prepayId; // WeChat Pay's prepay id, which the app hands to WeChat
        boolean paid;
        boolean used;
        Map<String, Object> purpose;
    }

    static final List<Reward> REWARDS = new ArrayList<>();
    static final List<Redemption> REDEMPTIONS = new ArrayList<>();
    static final List<Card> CARDS = new ArrayList<>();
    static final Map<Integer, Payment> PAYMENTS = new LinkedHashMap<>();
    static final List<Map<String, Object>> RECORDS = new ArrayList<>(); // each with a "member" entry, dropped on output
    private static final Map<String, AuthApi.Member> GATEWAY_SESSIONS = new LinkedHashMap<>();
    private static final String[][] CATEGORIES = {{"1", "Dining"}, {"2", "Entertainment"}, {"3", "Parking"}, {"4", "Shopping"}};
    private static int next;

    private RewardsApi() {
    }

    static synchronized void seed() {
        REWARDS.clear();
        REDEMPTIONS.clear();
        CARDS.clear();
        PAYMENTS.clear();
        RECORDS.clear();
        GATEWAY_SESSIONS.clear();
        next = 1;
        reward(1, "$30 coffee voucher", 1, false, 300, 0, 50, 5);
        reward(2, "Cinema ticket", 2, false, 800, 0, 20, 2);
        reward(3, "Spa afternoon", 4, true, 500, 100, 5, 1);
        Reward parking = reward(4, "2 hours of free parking", 3, false, 200, 0, 100, 10);
        parking.parking = true;
        parking.freeMinutes = 120;
        reward(5, "$50 online shop code", 4, false, 400, 0, 30, 3).uniqueCode = true;
        Card card = new Card();
        card.tokenId = next++;
        card.member = AuthApi.MEMBERS.get(0);
        card.brand = "VISA";
        card.masked = "**** **** **** 4242";
        card.expiry = "12/30";
        card.isDefault = true;
        CARDS.add(card);
    }

    private static Reward reward(int id, String name, int category, boolean special, int points, int dollars, int stock, int limit) {
        Reward r = new Reward();
        r.id = id;
        r.name = name;
        r.category = category;
        r.special = special;
        r.points = points;
        r.dollars = dollars;
        r.stock = stock;
        r.memberLimit = limit;
        REWARDS.add(r);
        return r;
    }

    static void register() {
        route("GET", "me/gifts", c -> list(c.memberOrGuest(), false));
        route("GET", "parking-system/gifts", c -> list(c.member(), true));
        route("GET", "me/gifts/{id}", c -> json(reward(c.intParam("id")), c.memberOrGuest()));
        route("POST", "me/gifts/add", c -> page(List.of(redeem(c))));
        route("POST", "me/gifts/direct-pay", RewardsApi::directPay);
        route("POST", "me/gifts/hosted-checkout", RewardsApi::directPay);
        route("GET", "me/redemptions", c -> redemptions(c.member(), String.valueOf(c.value("status")), false));
        route("GET", "parking-system/redemptions", c -> redemptions(c.member(), "AVAILABLE", true));
        route("GET", "me/redemptions/{gift_id}", c -> {
            Redemption r = redemption(c.member(), c.param("gift_id"));
            return json(r, String.valueOf(c.value("status")));
        });
        route("POST", "me/redemptions/{gift_id}/code", RewardsApi::couponCode);
        route("POST", "me/redemptions/{gift_id}/unique-code/{code_id}/used", c -> markCode(c, true));
        route("POST", "me/redemptions/{gift_id}/unique-code/{code_id}/unused", c -> markCode(c, false));
        route("GET", "me/ewallet", RewardsApi::wallet);
        route("POST", "me/ewallet", c -> {
            AuthApi.Member m = c.member();
            String session = Long.toHexString(RANDOM.nextLong());
            synchronized (RewardsApi.class) {
                GATEWAY_SESSIONS.put(session, m);
            }
            return map("url", BackendServer.baseUrl() + "gateway/cards/" + session, "success", true);
        });
        route("PUT", "me/ewallet/{token_id}/default", c -> {
            AuthApi.Member m = c.member();
            Card card = card(m, c.intParam("token_id"));
            synchronized (RewardsApi.class) {
                CARDS.stream().filter(x -> x.member == m).forEach(x -> x.isDefault = x == card);
            }
            return ok();
        });
        route("DELETE", "me/ewallet/{token_id}", c -> {
            AuthApi.Member m = c.member();
            Card card = card(m, c.intParam("token_id"));
            synchronized (RewardsApi.class) {
                CARDS.remove(card);
                if (card.isDefault) {
                    CARDS.stream().filter(x -> x.member == m).findFirst().ifPresent(x -> x.isDefault = true);
                }
            }
            return ok();
        });
        route("GET", "me/ewallet/logs", c -> records(c.member(), false));
        route("GET", "gateway/cards/{session}", RewardsApi::gatewayPage);
        route("GET", "gateway/pay/{ref}", c -> {
            Payment p = PAYMENTS.get(c.intParam("ref"));
            if (p == null) {
                throw fail(404, "payment_not_found", "No such payment.");
            }
            // The payment services are stand-ins: a payment is paid only when a test calls BackendServer.markPaid.
            return BackendServer.html("<!DOCTYPE html><html><body><h3>" + p.title + "</h3><p>$" + p.amount + " ("
                    + p.type + "): " + (p.paid ? "paid" : "not paid") + "</p></body></html>");
        });
        route("POST", "gateway/cards/{session}", RewardsApi::gatewayAdd);
    }

    // ---------------------------------------------------------------- rewards

    private static synchronized Reward reward(int id) {
        return REWARDS.stream().filter(r -> r.id == id).findFirst()
                .orElseThrow(() -> fail(404, "gift_not_found", "No such reward."));
    }

    private static synchronized int redeemed(AuthApi.Member m, Reward r) {
        return REDEMPTIONS.stream().filter(x -> x.member == m && x.reward == r).mapToInt(x -> x.units.size()).sum();
    }

    /** The rewards on special offer, as the member sees them (home's member-exclusive section). */
    static synchronized List<Object> specialOffers(AuthApi.Member m) {
        return REWARDS.stream().filter(r -> r.special).map(r -> json(r, m)).collect(Collectors.toList());
    }

    private static synchronized Object list(AuthApi.Member m, boolean parkingOnly) {
        List<Object> gifts = REWARDS.stream().filter(r -> !parkingOnly || r.parking).map(r -> json(r, m)).collect(Collectors.toList());
        List<Object> categories = new ArrayList<>();
        for (String[] cat : CATEGORIES) {
            categories.add(map("id", Integer.parseInt(cat[0]), "name", tr(cat[1])));
        }
        return map("gifts", gifts, "categories", categories, "user_points", m == null ? 0 : m.points(),
                "reward_filter", true, "special_offer_filter", true,
                "max_points_filter", REWARDS.stream().mapToInt(r -> r.points).max().orElse(0),
                "max_price_filter", REWARDS.stream().mapToInt(r -> r.dollars).max().orElse(0));
    }

    private static Map<String, Object> json(Reward r, AuthApi.Member m) {
        int mine = m == null ? 0 : redeemed(m, r);
        String stockStatus = r.stock <= 0 ? "OUT_OF_STOCK" : mine >= r.memberLimit ? "REACHED_ALLOWED_QUANTITY" : "ABUNDANCE";
        return map("id", r.id, "name", tr(r.name), "sub_title", tr(r.points + " points" + (r.dollars > 0 ? " + $" + r.dollars : "")),
                "offer_type_name", r.special ? "SPECIAL" : "REGULAR", "category", r.category, "required_points", r.points,
                "options", List.of(map("id", r.id * 10 + 1, "points", r.points, "dollars", r.dollars)),
                "image_url", HomeApi.media("reward-" + r.id + ".png"), "gift_status", stockStatus,
                "share_link", tr(BackendServer.baseUrl() + "share/gifts/" + r.id), "stock_balance", r.stock,
                "member_quantity", r.memberLimit, "user_quantity", r.memberLimit - mine,
                "store", map("name", tr("Customer service counter"), "address", tr("G/F"), "tel", "21234567", "opening_hour", tr("10:00-22:00")),
                "description", tr("Redeem " + r.name + " with your points."), "read_only", false,
                "is_pickup", !r.uniqueCode, "is_shipping", false, "free_minutes", r.parking ? r.freeMinutes : null,
                "is_parking", r.parking, "available_total", r.stock);
    }

    /** Checks a redemption request and gives the option it uses; nothing changes yet. */
    private static Map<String, Object> check(AuthApi.Member m, BackendServer.Call c) {
        Reward r;
        int quantity;
        try {
            r = reward(Integer.parseInt(String.valueOf(c.value("gift_id"))));
            quantity = Integer.parseInt(String.valueOf(c.value("gift_quantity")));
        } catch (NumberFormatException e) {
            throw badRequest("add_gift_general_error", "gift_id and gift_quantity are required.");
        }
        if (quantity < 1) {
            throw badRequest("add_gift_general_error", "The quantity must be at least 1.");
        }
        if (r.stock <= 0) {
            throw badRequest("gift_out_of_stock", "The reward is out of stock.");
        }
        if (quantity > r.stock) {
            throw badRequest("gift_quantity_not_enough", "Only " + r.stock + " left.");
        }
        if (redeemed(m, r) + quantity > r.memberLimit) {
            throw badRequest("quantity_larger_than_limit", "At most " + r.memberLimit + " per member.");
        }
        String option = c.value("option_id");
        if (option != null && !option.equals(String.valueOf(r.id * 10 + 1))) {
            throw badRequest("add_gift_general_error", "No such option.");
        }
        if (m.points() < r.points * quantity) {
            throw badRequest("add_gift_general_error", "Not enough points.");
        }
        return map("reward", r, "quantity", quantity);
    }

    private static synchronized Object redeem(BackendServer.Call c) {
        AuthApi.Member m = c.member();
        Map<String, Object> checked = check(m, c);
        Reward r = (Reward) checked.get("reward");
        int quantity = (Integer) checked.get("quantity");
        double amount = (double) r.dollars * quantity;
        if (amount > 0) {
            String ref = c.value("direct_pay_ref_id") != null ? c.value("direct_pay_ref_id") : c.value("hosted_checkout_ref_id");
            String token = c.value("token_id");
            if (ref != null) {
                Payment p = PAYMENTS.get(Integer.valueOf(ref));
                if (p == null || p.member != m || !p.paid || p.used || p.amount != amount) {
                    throw badRequest("add_gift_general_error", "The payment is not complete.");
                }
                p.used = true;
                record(m, r.name, "Quantity " + quantity, amount, p.type, false);
            } else if (token != null) {
                Card card = card(m, Integer.parseInt(token));
                record(m, r.name, "Quantity " + quantity, amount, card.brand + " " + card.masked, false);
            } else {
                throw badRequest("add_gift_general_error", "This reward needs a payment.");
            }
        }
        m.spend(r.points * quantity, "Redemption", r.name);
        r.stock -= quantity;
        Redemption red = new Redemption();
        red.id = String.format("R%05d", next++);
        red.member = m;
        red.reward = r;
        long now = System.currentTimeMillis();
        for (int i = 0; i < quantity; i++) {
            Unit u = new Unit();
            u.id = next++;
            u.expireAt = now + 90 * DAY;
            u.code = r.uniqueCode ? Long.toString(Math.abs(RANDOM.nextLong()), 36).toUpperCase() : null;
            red.units.add(u);
        }
        REDEMPTIONS.add(red);
        return map("success", true, "url", null);
    }

    /** A reward given, not redeemed (a completed badge's gift): one coupon under the given redemption number. */
    static synchronized void give(AuthApi.Member m, int rewardId, String id) {
        Redemption red = new Redemption();
        red.id = id;
        red.member = m;
        red.reward = reward(rewardId);
        Unit u = new Unit();
        u.id = next++;
        u.expireAt = System.currentTimeMillis() + 90 * DAY;
        red.units.add(u);
        REDEMPTIONS.add(red);
    }

    /** A WeChat Pay / Alipay / hosted card payment that stays unpaid until BackendServer.markPaid. */
    private static synchronized Object directPay(BackendServer.Call c) {
        AuthApi.Member m = c.member();
        Map<String, Object> checked = check(m, c);
        Reward r = (Reward) checked.get("reward");
        int quantity = (Integer) checked.get("quantity");
        if (r.dollars == 0) {
            throw badRequest("add_gift_general_error", "This reward needs no payment.");
        }
        return newPayment(m, String.valueOf(c.value("payment_type")), (double) r.dollars * quantity, r.name).get("result");
    }

    static synchronized Map<String, Object> newPayment(AuthApi.Member m, String type, double amount, String title) {
        Payment p = new Payment();
        p.ref = 9000 + next++;
        p.member = m;
        p.type = type;
        p.amount = amount;
        p.title = title;
        PAYMENTS.put(p.ref, p);
        String nonce = Long.toHexString(RANDOM.nextLong());
        p.prepayId = nonce;
        // Here "sign" is just the random nonce and "partnerId" a fixed string, whereas WeChat
        // Pay's app payment expects a sign computed from the order fields with the merchant's key,
        // so this order would not pass WeChat's own checks.
        Map<String, Object> result = map("direct_pay_ref_id", p.ref,
                "wechatOrder", type.equals("WECHAT") ? map("partnerId", "stand-in", "packageValue", "Sign=WXPay", "nonceStr", nonce,
                        "timeStamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", nonce) : null,
                "alipayData", type.startsWith("ALIPAY") ? "out_trade_no=" + p.ref + "&total_fee=" + amount + "&subject=" + title : null,
                "hosted_checkout_ref_id", p.ref, "checkoutUrl", BackendServer.baseUrl() + "gateway/pay/" + p.ref);
        return map("payment", p, "result", result);
    }

    static synchronized boolean markPaid(String prepayId) {
        return PAYMENTS.values().stream().filter(p -> prepayId.equals(p.prepayId)).findFirst().map(p -> markPaid(p.ref)).orElse(false);
    }

    static synchronized boolean markPaid(int ref) {
        Payment p = PAYMENTS.get(ref);
        if (p == null || p.paid) {
            return false;
        }
        p.paid = true;
        return true;
    }

    static synchronized void record(AuthApi.Member m, String title, String content, double amount, String info, boolean parking) {
        RECORDS.add(map("member", m, "parking", parking, "info", tr(info), "title", tr(title), "content", tr(content),
                "amount", amount, "created_at", iso(System.currentTimeMillis()), "extra", null));
    }

    static synchronized Object records(AuthApi.Member m, boolean parking) {
        List<Object> out = new ArrayList<>();
        for (int i = RECORDS.size() - 1; i >= 0; i--) {
            Map<String, Object> rec = RECORDS.get(i);
            if (rec.get("member") == m && (!parking || Boolean.TRUE.equals(rec.get("parking")))) {
                Map<String, Object> copy = new LinkedHashMap<>(rec);
                copy.remove("member");
                copy.remove("parking");
                out.add(copy);
            }
        }
        return page(out);
    }

    // ---------------------------------------------------------------- redemptions

    private static String status(Unit u, long now) {
        return u.usedAt > 0 ? "USED" : u.expireAt <= now ? "EXPIRED" : "AVAILABLE";
    }

    private static synchronized Redemption redemption(AuthApi.Member m, String id) {
        return REDEMPTIONS.stream().filter(r -> r.member == m && r.id.equals(id)).findFirst()
                .orElseThrow(() -> fail(404, "redemption_not_found", "No such redemption."));
    }

    private static synchronized Object redemptions(AuthApi.Member m, String status, boolean parkingOnly) {
        long now = System.currentTimeMillis();
        List<Object> out = new ArrayList<>();
        for (int i = REDEMPTIONS.size() - 1; i >= 0; i--) {
            Redemption r = REDEMPTIONS.get(i);
            if (r.member == m && (!parkingOnly || r.reward.parking)
                    && r.units.stream().anyMatch(u -> status.equals("ALL") || status(u, now).equals(status))) {
                out.add(json(r, status));
            }
        }
        return page(out);
    }

    private static Map<String, Object> json(Redemption r, String status) {
        long now = System.currentTimeMillis();
        List<Unit> units = r.units.stream().filter(u -> status.equals("ALL") || status(u, now).equals(status)).collect(Collectors.toList());
        Map<Long, Integer> byExpiry = new TreeMap<>();
        units.forEach(u -> byExpiry.merge(u.expireAt, 1, Integer::sum));
        List<Object> details = new ArrayList<>();
        byExpiry.forEach((at, n) -> details.add(map("quantity", n, "datetime", iso(at))));
        Map<String, Object> json = json(r.reward, r.member);
        json.put("gift_id", r.id);
        json.put("redemption_status", units.isEmpty() ? status : status(units.get(0), now));
        json.put("quantity", units.size());
        json.put("quantity_details", details);
        if (r.reward.parking) {
            json.put("available_total", units.size()); // a parking coupon's count, which the app reads for it
        }
        if (r.reward.uniqueCode) {
            json.put("unique_code_details", map("guide", tr("Enter the code at checkout on the online shop."),
                    "url", tr("https://shop.mall.example"),
                    "code_list", units.stream().map(u -> map("id", u.id, "type", "PROMOTE_CODE", "format", "text", "code", u.code,
                            "used", u.usedAt > 0, "expire_at", iso(u.expireAt))).collect(Collectors.toList())));
        }
        return json;
    }

    /** Uses the given quantity of available coupons and gives the code the counter scans. */
    private static synchronized Object couponCode(BackendServer.Call c) {
        AuthApi.Member m = c.member();
        Redemption r = redemption(m, c.param("gift_id"));
        int quantity;
        try {
            quantity = Integer.parseInt(String.valueOf(c.value("quantity")));
        } catch (NumberFormatException e) {
            quantity = 1;
        }
        long now = System.currentTimeMillis();
        List<Unit> available = r.units.stream().filter(u -> status(u, now).equals("AVAILABLE")).collect(Collectors.toList());
        if (available.isEmpty()) {
            throw badRequest("redemption_fulfilled_already", "No coupon of this redemption is left.");
        }
        if (quantity < 1 || quantity > available.size()) {
            throw badRequest("gift_quantity_not_enough", "Only " + available.size() + " left.");
        }
        for (int i = 0; i < quantity; i++) {
            available.get(i).usedAt = now;
        }
        return map("timer", 300, "code", r.id + "-" + quantity + "-" + Long.toString(now, 36).toUpperCase(),
                "status", "completed", "fulfill_id", next++);
    }

    private static synchronized Object markCode(BackendServer.Call c, boolean used) {
        AuthApi.Member m = c.member();
        Redemption r = redemption(m, c.param("gift_id"));
        int codeId = c.intParam("code_id");
        Unit u = r.units.stream().filter(x -> x.id == codeId && x.code != null).findFirst()
                .orElseThrow(() -> fail(404, "redemption_not_found", "No such code."));
        if (u.expireAt <= System.currentTimeMillis()) {
            throw badRequest("redemption_expired", "The code has expired.");
        }
        u.usedAt = used ? System.currentTimeMillis() : 0;
        return ok();
    }

    /** Available coupons of the member that expire before the given time, as a reward-expiry message lists them. */
    static synchronized void expireIn(int days) {
        long at = System.currentTimeMillis() + days * DAY;
        REDEMPTIONS.forEach(r -> r.units.forEach(u -> u.expireAt = Math.min(u.expireAt, at)));
    }

    static synchronized List<Map<String, Object>> expiringSoon(AuthApi.Member m, long before) {
        long now = System.currentTimeMillis();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Redemption r : REDEMPTIONS) {
            if (r.member != m) {
                continue;
            }
            r.units.stream().filter(u -> status(u, now).equals("AVAILABLE") && u.expireAt < before).findFirst()
                    .ifPresent(u -> out.add(map("name", r.reward.name, "redemption", r.id, "expiry_date", iso(u.expireAt))));
        }
        return out;
    }

    // ---------------------------------------------------------------- saved cards

    static synchronized Card card(AuthApi.Member m, int tokenId) {
        return CARDS.stream().filter(x -> x.member == m && x.tokenId == tokenId).findFirst()
                .orElseThrow(() -> fail(404, "card_not_found", "No such card."));
    }

    private static synchronized Object wallet(BackendServer.Call c) {
        AuthApi.Member m = c.member();
        List<Object> payments = CARDS.stream().filter(x -> x.member == m).map(x -> map("token_id", x.tokenId,
                "card_brand", x.brand, "payment_type", x.brand, "masked_number", x.masked,
                "expiry_date", "20" + x.expiry.substring(3) + x.expiry.substring(0, 2), // yyyyMM, as the app parses it
                "image", HomeApi.media("card-" + x.brand.toLowerCase() + ".png"), "default", x.isDefault)).collect(Collectors.toList());
        return map("text", map("tnc", map("title", tr("Terms"), "body", tr("Cards are kept by the payment gateway.")),
                "privacy", map("title", tr("Privacy"), "body", tr("The app stores no card numbers."))), "payments", payments);
    }

    private static Object gatewayPage(BackendServer.Call c) {
        String session = c.param("session");
        return BackendServer.html("<!DOCTYPE html><html><head><meta name='viewport' content='width=device-width'><title>Add a card</title></head>"
                + "<body><h3>Add a card</h3><form id='f'><input name='card_number' placeholder='Card number'>"
                + "<input name='expiry_date' placeholder='MM/YY'><button>Save</button></form><script>"
                + "document.getElementById('f').onsubmit=function(e){e.preventDefault();"
                + "fetch('" + session + "',{method:'POST',headers:{'Content-Type':'application/x-www-form-urlencoded'},"
                + "body:new URLSearchParams(new FormData(this)).toString()}).then(function(r){return r.text();})"
                + ".then(function(t){if(window.webViewHandler)webViewHandler.returnAddPaymentStatus(t);});};</script></body></html>");
    }

    /** The gateway saves the card: answers {"status": "success", "token-id": n}, or "fail" / "repeated". */
    private static synchronized Object gatewayAdd(BackendServer.Call c) {
        AuthApi.Member m = GATEWAY_SESSIONS.get(c.param("session"));
        String number = String.valueOf(c.value("card_number")).replaceAll("\\s", "");
        String expiry = String.valueOf(c.value("expiry_date"));
        Map<String, Object> status;
        if (m == null || !number.matches("\\d{13,19}") || !luhn(number) || !expiry.matches("(0[1-9]|1[0-2])/\\d{2}")) {
            status = map("status", "fail");
        } else if (CARDS.stream().anyMatch(x -> x.member == m && x.masked.endsWith(number.substring(number.length() - 4))
                && x.brand.equals(brand(number)))) {
            status = map("status", "repeated");
        } else {
            Card card = new Card();
            card.tokenId = next++;
            card.member = m;
            card.brand = brand(number);
            card.masked = "**** **** **** " + number.substring(number.length() - 4);
            card.expiry = expiry;
            card.isDefault = CARDS.stream().noneMatch(x -> x.member == m);
            CARDS.add(card);
            GATEWAY_SESSIONS.remove(c.param("session"));
            status = map("status", "success", "token-id", card.tokenId);
        }
        return new BackendServer.Raw("application/json", BackendServer.GSON.toJson(status).getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    private static String brand(String number) {
        return number.startsWith("4") ? "VISA" : number.matches("5[1-5].*|2[2-7].*") ? "ECMC" : "CARD";
    }

    private static boolean luhn(String number) {
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int d = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            }
            sum += d;
        }
        return sum % 10 == 0;
    }
}
