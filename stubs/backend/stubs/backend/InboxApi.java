// Part of the backend stand-in: the personal inbox, unread status, point and reward reminders, and badges.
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

final class InboxApi {
    static final class Message {
        int id;
        AuthApi.Member member;
        String type;
        String title;
        String body;
        long createdAt;
        boolean read;
        String actionType = "none";
        String actionUrl = "";
        final List<Map<String, Object>> rewards = new ArrayList<>();
    }

    static final class Badge {
        int id;
        String title;
        String tierType; // amount, count, referral or location_checkin
        int target;
        String giftType; // point or gift
        int rewardPoints;
        final List<String> locations = new ArrayList<>(); // location badges: check-in points
    }

    static final class Progress {
        int current;
        final Set<Integer> checked = new LinkedHashSet<>();
        long completedAt;
        boolean seen;
        final List<Map<String, Object>> logs = new ArrayList<>();
    }

    static final List<Message> MESSAGES = new ArrayList<>();
    static final List<Badge> BADGES = new ArrayList<>();
    private static final int GIFT_REWARD_ID = 1; // the reward a gift badge gives (RewardsApi's coffee voucher)
    private static final Map<String, Progress> PROGRESS = new LinkedHashMap<>(); // member id + ":" + badge id
    private static int nextId;

    private InboxApi() {
    }

    static synchronized void seed() {
        MESSAGES.clear();
        PROGRESS.clear();
        nextId = 1;
        AuthApi.Member demo = AuthApi.MEMBERS.get(0);
        send(demo, "profile_updated", "Welcome to the mall", "Thank you for joining. Collect points with every receipt.");
        Message deal = send(demo, "promotion", "Double points this weekend", "Spend at any shop and earn double points.");
        deal.actionType = "DeepLink";
        deal.actionUrl = "app://gifts";
        BADGES.clear();
        badge(1, "Big spender", "amount", 1000, "point", 200);
        badge(2, "Explorer", "location_checkin", 3, "gift", 0).locations.addAll(List.of("Atrium", "Food court", "Roof garden"));
        badge(3, "Bring a friend", "referral", 1, "point", 100);
    }

    private static Badge badge(int id, String title, String type, int target, String giftType, int points) {
        Badge b = new Badge();
        b.id = id;
        b.title = title;
        b.tierType = type;
        b.target = target;
        b.giftType = giftType;
        b.rewardPoints = points;
        BADGES.add(b);
        return b;
    }

    static synchronized Message send(AuthApi.Member m, String type, String title, String body) {
        Message msg = new Message();
        msg.id = nextId++;
        msg.member = m;
        msg.type = type;
        msg.title = title;
        msg.body = body;
        msg.createdAt = System.currentTimeMillis();
        MESSAGES.add(msg);
        return msg;
    }

    static void register() {
        route("GET", "me/personal-messages", c -> {
            AuthApi.Member m = c.member();
            return page(mine(m).stream().sorted(Comparator.comparingLong((Message x) -> x.createdAt).reversed().thenComparing(x -> -x.id))
                    .map(InboxApi::json).collect(Collectors.toList()));
        });
        route("GET", "me/personal-messages/unread-status", c -> {
            AuthApi.Member m = c.member();
            return map("notification_unread", hasUnread(m), "badges_update", badgesUpdated(m));
        });
        route("POST", "me/personal-messages/update-read", InboxApi::updateRead);
        route("POST", "me/personal-messages/delete", InboxApi::delete);
        route("GET", "me/personal-messages/update-point-notifications", InboxApi::pointReminder);
        route("GET", "me/personal-messages/update-reward-notifications", InboxApi::rewardReminder);
        route("GET", "me/personal-messages/{id}", InboxApi::detail);
        route("GET", "me/badges/info", c -> {
            AuthApi.Member m = c.member();
            long unseen = BADGES.stream().map(b -> progress(m, b)).filter(p -> p.completedAt > 0 && !p.seen).count();
            return map("show_sort", true, "unread_completed_count", (int) unseen);
        });
        route("GET", "me/badges", c -> badges(c, false));
        route("GET", "me/badges/completed", c -> badges(c, true));
        route("GET", "me/badges/{badge_id}", c -> {
            AuthApi.Member m = c.memberOrGuest(); // a guest sees the badge without progress
            Badge b = badge(c.intParam("badge_id"));
            Progress p = progress(m, b);
            p.seen = p.seen || p.completedAt > 0;
            return json(m, b);
        });
        route("GET", "me/badges/{badge_id}/logs", c -> page(progress(c.member(), badge(c.intParam("badge_id"))).logs));
        route("PUT", "me/badges/{badge_id}/points/{location_id}/checkin", InboxApi::checkIn);
        route("POST", "me/badges/debug/progress/{badge_id}", c -> {
            AuthApi.Member m = c.member();
            int amount;
            try {
                amount = Integer.parseInt(String.valueOf(c.value("amount")));
            } catch (NumberFormatException e) {
                throw badRequest("invalid_input", "amount is required.").field("amount", "amount is required.");
            }
            advance(m, badge(c.intParam("badge_id")), amount, "Progress " + c.value("invoice"));
            return ok();
        });
        route("DELETE", "me/badges/debug/progress/{badge_id}", c -> {
            AuthApi.Member m = c.member();
            synchronized (InboxApi.class) {
                PROGRESS.remove(m.id + ":" + badge(c.intParam("badge_id")).id);
            }
            return ok();
        });
    }

    // ---------------------------------------------------------------- personal messages

    private static synchronized List<Message> mine(AuthApi.Member m) {
        return MESSAGES.stream().filter(x -> x.member == m).collect(Collectors.toList());
    }

    static synchronized boolean hasUnread(AuthApi.Member m) {
        return MESSAGES.stream().anyMatch(x -> x.member == m && !x.read);
    }

    private static Map<String, Object> json(Message x) {
        return map("id", String.valueOf(x.id), "type", x.type, "title", tr(x.title), "intro", tr(x.body),
                "created_at", iso(x.createdAt), "read", x.read, "image_url", null,
                "action", "none".equals(x.actionType) ? null : map("type", x.actionType, "url", x.actionUrl, "name", x.title));
    }

    /** The ids in message_id_list, however the app joined them (commas, a JSON array ...). */
    private static List<Message> selected(BackendServer.Call c, AuthApi.Member m) {
        Set<String> ids = new LinkedHashSet<>(Arrays.asList(String.valueOf(c.value("message_id_list")).split("[^0-9]+")));
        ids.remove("");
        if (ids.isEmpty()) {
            throw badRequest("invalid_input", "message_id_list is required.").field("message_id_list", "message_id_list is required.");
        }
        return mine(m).stream().filter(x -> ids.contains(String.valueOf(x.id))).collect(Collectors.toList());
    }

    private static synchronized Object updateRead(BackendServer.Call c) {
        AuthApi.Member m = c.member();
        String action = String.valueOf(c.value("action"));
        if (!action.equals("read") && !action.equals("unread")) {
            throw badRequest("invalid_input", "action must be read or unread.");
        }
        selected(c, m).forEach(x -> x.read = action.equals("read"));
        return map("notification_unread", hasUnread(m));
    }

    private static synchronized Object delete(BackendServer.Call c) {
        AuthApi.Member m = c.member();
        MESSAGES.removeAll(selected(c, m));
        return map("notification_unread", hasUnread(m));
    }

    private static synchronized Object detail(BackendServer.Call c) {
        AuthApi.Member m = c.member();
        Message x = mine(m).stream().filter(y -> String.valueOf(y.id).equals(c.param("id"))).findFirst()
                .orElseThrow(() -> fail(404, "message_not_found", "No such message."));
        x.read = true;
        List<Object> content = new ArrayList<>();
        for (String locale : new String[]{"en", "zh-hk", "zh-cn"}) {
            content.add(map("locale", locale, "message", x.rewards));
        }
        return map("id", x.id, "type", x.type, "title", tr(x.title), "content", content, "images", List.of(),
                "created_at", iso(x.createdAt));
    }

    /** Sends a "points expiring" message when points expire within 30 days and none was sent today. */
    private static synchronized Object pointReminder(BackendServer.Call c) {
        AuthApi.Member m = c.member();
        long now = System.currentTimeMillis();
        int expiring = m.lots.stream().filter(l -> l.expireAt > now && l.expireAt < now + 30 * DAY).mapToInt(l -> l.remaining).sum();
        if (expiring > 0 && mine(m).stream().noneMatch(x -> x.type.equals("points_expiry") && now - x.createdAt < DAY)) {
            send(m, "points_expiry", "Points expiring soon", expiring + " points expire within 30 days.");
        }
        return ok();
    }

    /** Sends a "rewards expiring" message listing the member's coupons that expire within 7 days. */
    private static synchronized Object rewardReminder(BackendServer.Call c) {
        AuthApi.Member m = c.member();
        long now = System.currentTimeMillis();
        List<Map<String, Object>> soon = RewardsApi.expiringSoon(m, now + 7 * DAY);
        if (!soon.isEmpty() && mine(m).stream().noneMatch(x -> x.type.equals("rewards_expiry") && now - x.createdAt < DAY)) {
            send(m, "rewards_expiry", "Rewards expiring soon", soon.size() + " rewards expire within 7 days.").rewards.addAll(soon);
        }
        return ok();
    }

    // ---------------------------------------------------------------- badges

    private static Badge badge(int id) {
        return BADGES.stream().filter(b -> b.id == id).findFirst().orElseThrow(() -> fail(404, "badge_not_found", "No such badge."));
    }

    private static synchronized Progress progress(AuthApi.Member m, Badge b) {
        if (m == null) {
            return new Progress();
        }
        Progress p = PROGRESS.computeIfAbsent(m.id + ":" + b.id, k -> new Progress());
        if (b.tierType.equals("referral") && m.referrals > p.current) {
            advanceLocked(m, b, p, m.referrals - p.current, "Friend referred");
        }
        return p;
    }

    static synchronized boolean badgesUpdated(AuthApi.Member m) {
        return BADGES.stream().map(b -> progress(m, b)).anyMatch(p -> p.completedAt > 0 && !p.seen);
    }

    /** Adds progress (spending amount, a count, a referral); completing the badge earns its reward once. */
    static synchronized void advance(AuthApi.Member m, Badge b, int amount, String what) {
        advanceLocked(m, b, progress(m, b), amount, what);
    }

    private static void advanceLocked(AuthApi.Member m, Badge b, Progress p, int amount, String what) {
        if (p.completedAt > 0) {
            return;
        }
        p.current = Math.min(b.target, p.current + amount);
        p.logs.add(map("type", "progress", "title", tr(what), "content", tr("+" + amount), "info", tr(iso(System.currentTimeMillis())), "extra_label", null));
        if (p.current >= b.target) {
            p.completedAt = System.currentTimeMillis();
            if (b.giftType.equals("point")) {
                m.earn(b.rewardPoints, "Badge", b.title + " completed");
            } else {
                RewardsApi.give(m, GIFT_REWARD_ID, "BADGE-" + m.id + "-" + b.id); // the gift, among the member's redemptions
            }
            p.logs.add(map("type", "redeem", "title", tr(b.title + " completed"), "content", tr(b.giftType.equals("point") ? b.rewardPoints + " points" : "Gift"),
                    "info", tr(iso(p.completedAt)), "extra_label", null));
            send(m, b.giftType.equals("point") ? "badges_point" : "badges_gift", "Badge completed", "You completed the badge " + b.title + ".");
        }
    }

    /** sorting: "latest" (default order) or "progress" (closest to completion first). */
    private static synchronized Object badges(BackendServer.Call c, boolean completedOnly) {
        // A guest sees all badges without progress; the completed ones are a member's.
        AuthApi.Member m = completedOnly ? c.member() : c.memberOrGuest();
        String sorting = String.valueOf(c.value("sorting"));
        List<Badge> list = new ArrayList<>(BADGES);
        if (sorting.startsWith("progress")) {
            Comparator<Badge> byProgress = Comparator.comparingDouble((Badge b) -> (double) progress(m, b).current / b.target);
            list.sort(sorting.endsWith("|desc") ? byProgress.reversed() : byProgress);
        }
        return page(list.stream().filter(b -> !completedOnly || progress(m, b).completedAt > 0)
                .map(b -> json(m, b)).collect(Collectors.toList()));
    }

    private static Map<String, Object> json(AuthApi.Member m, Badge b) {
        Progress p = progress(m, b);
        List<Object> locations = new ArrayList<>();
        for (int i = 0; i < b.locations.size(); i++) {
            locations.add(map("id", i + 1, "checked", p.checked.contains(i + 1), "image_url", HomeApi.media("location-" + (i + 1) + ".png"),
                    "title", tr(b.locations.get(i)), "content", tr("Scan the QR code at the " + b.locations.get(i) + "."),
                    "code", "BADGE-" + b.id + "-" + (i + 1),
                    "address", map("floor", "G/F", "map_url", HomeApi.media("map-location-" + (i + 1) + ".png"), "location", tr(b.locations.get(i)))));
        }
        long now = System.currentTimeMillis();
        return map("badge_id", b.id, "badge_tier_id", b.id, "user_badge_id", m == null || p.completedAt == 0 ? null : m.id * 100 + b.id,
                "image", HomeApi.media("badge-" + b.id + ".png"), "badge_tier_type", b.tierType, "status", "normal",
                "earn_start_date", iso(now - 30 * DAY), "earn_end_date", iso(now + 60 * DAY),
                "completed_at", p.completedAt > 0 ? iso(p.completedAt) : null,
                "details_api", "me/badges/" + b.id, "logs_api", "me/badges/" + b.id + "/logs",
                "progress", b.target == 0 ? 100 : p.current * 100 / b.target, "target", b.target, "current", p.current,
                "remain", b.target - p.current, "completed_count", p.completedAt > 0 ? 1 : 0, "complete_max_time", 1,
                "gift_type", b.giftType, "gift_id", b.giftType.equals("gift") ? GIFT_REWARD_ID : null,
                "redemption_number", b.giftType.equals("gift") && p.completedAt > 0 ? "BADGE-" + m.id + "-" + b.id : null, "title", tr(b.title), "content", tr("Reach " + b.target + " to complete " + b.title + "."),
                "tnc", tr("One completion per member."), "completed_content", tr("Completed!"), "extras", List.of(),
                "action_type", "text", "action_info", tr(""), "action_label", tr(""), "locations", locations);
    }

    private static synchronized Object checkIn(BackendServer.Call c) {
        AuthApi.Member m = c.member();
        Badge b = badge(c.intParam("badge_id"));
        int location = c.intParam("location_id");
        if (location < 1 || location > b.locations.size()) {
            throw fail(404, "location_not_found", "No such location for this badge.");
        }
        Progress p = progress(m, b);
        if (!p.checked.add(location)) {
            throw badRequest("already_checked_in", "You have already checked in here.");
        }
        advanceLocked(m, b, p, 1, "Checked in at " + b.locations.get(location - 1));
        return ok();
    }
}
