// Part of the backend stand-in: app/load, the virtual queue, home, home events, points history and static pages.
package stubs.backend;

import static stubs.backend.BackendServer.badRequest;
import static stubs.backend.BackendServer.fail;
import static stubs.backend.BackendServer.iso;
import static stubs.backend.BackendServer.map;
import static stubs.backend.BackendServer.page;
import static stubs.backend.BackendServer.route;
import static stubs.backend.BackendServer.tr;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

final class HomeApi {
    private static boolean queueEnabled;
    private static int peopleAhead;
    private static boolean sessionEnabled;
    private static long sessionTimeoutSeconds;
    private static long sessionAlertMinutes;
    static String staffPasscode;
    private static final Map<String, int[]> TICKETS = new LinkedHashMap<>(); // queue token -> {people ahead, admitted}
    private static final List<Map<String, Object>> ANNOUNCEMENTS = new ArrayList<>();
    private static final List<Object[]> EVENTS = new ArrayList<>(); // id, type, title, path of its page

    private HomeApi() {
    }

    static synchronized void seed() {
        queueEnabled = false;
        peopleAhead = 0;
        sessionEnabled = false;
        sessionTimeoutSeconds = 15 * 60;
        sessionAlertMinutes = 5;
        staffPasscode = "246810";
        TICKETS.clear();
        ANNOUNCEMENTS.clear();
        ANNOUNCEMENTS.add(map("id", 1, "key", "opening-hours",
                "intro", tr("Extended opening hours this weekend", "本週末延長營業時間", "本周末延长营业时间"),
                "content", tr("<p>The mall stays open until 23:00 on Saturday and Sunday.</p>",
                        "<p>商場於星期六及星期日營業至晚上十一時。</p>", "<p>商场于星期六及星期日营业至晚上十一时。</p>")));
        EVENTS.clear();
        EVENTS.add(new Object[]{1, "web_fullpage", "Winter lucky draw", "events/lucky-draw"});
        EVENTS.add(new Object[]{2, "profile", "Complete your profile", "profile"});
        EVENTS.add(new Object[]{3, "web_inapp", "Spring fashion week", "events/fashion-week"});
    }

    private static Map<String, Object> event(Object[] e) {
        return map("id", e[0], "type", e[1], "single_background_image", media("event-" + e[0] + ".png"),
                "list_background_image", media("event-" + e[0] + "-list.png"),
                "title", tr((String) e[2]), "link", tr(BackendServer.baseUrl() + e[3]));
    }

    static String media(String name) {
        return BackendServer.baseUrl() + "media/" + name;
    }

    static synchronized void setQueue(boolean enabled, int ahead) {
        queueEnabled = enabled;
        peopleAhead = ahead;
        TICKETS.clear();
    }

    static synchronized void setSession(boolean enabled, long timeoutSeconds, long alertMinutes) {
        sessionEnabled = enabled;
        sessionTimeoutSeconds = timeoutSeconds;
        sessionAlertMinutes = alertMinutes;
    }

    static void register() {
        route("GET", "app/load", HomeApi::appLoad);
        route("GET", "media/{name}", HomeApi::image);
        route("GET", "api/check", HomeApi::checkQueue);
        route("POST", "api/enter", HomeApi::enterQueue);
        route("GET", "me/home", HomeApi::home);
        route("POST", "me/home-event/{id}/go", HomeApi::goEvent);
        // An event's page: opened in the app, its script asks the app for the token (webViewHandler.getToken) and reloads with it.
        route("GET", "events/{name}", c -> {
            AuthApi.Member m = c.value("token") == null ? null : AuthApi.memberOf(c.value("token"));
            return BackendServer.html("<!DOCTYPE html><html><body><h3>" + c.param("name") + "</h3><p>"
                    + (c.value("token") == null ? "Open this event from the app." : m == null ? "Welcome, guest."
                    : "Welcome, " + m.firstName + " (" + m.memberNumber + ").")
                    + "</p><script>if (!location.search && window.webViewHandler) location.search = '?token='"
                    + " + encodeURIComponent(webViewHandler.getToken());</script></body></html>");
        });
        route("GET", "me/points", HomeApi::points);
        route("GET", "static-page/generic/{page}", HomeApi::staticPage);
        route("GET", "referrals/contents/referrer_tnc", c -> map(
                "referrer_tnc_header", tr("Invite friends", "邀請朋友", "邀请朋友"),
                "referrer_tnc_intro", tr("Share your referral code. You both earn points when your friend registers."),
                "referrer_tnc_title", tr("Terms of the referral programme"),
                "referrer_tnc_content", tr("<p>Each referral earns points once, after the friend's registration is complete.</p>")));
        route("GET", "referrals/contents/referee_tnc", c -> map(
                "referee_tnc_header", tr("Were you referred?"),
                "referee_tnc_content", tr("<p>Enter your friend's referral code or mobile number to join the programme.</p>")));
    }

    /** An uploaded receipt image, else a plain placeholder image: one solid colour, taken from the name, so images tell apart. */
    private static Object image(BackendServer.Call c) throws java.io.IOException {
        BackendServer.Part upload = ReceiptApi.UPLOADS.get(c.param("name"));
        if (upload != null) {
            return new BackendServer.Raw(upload.contentType == null ? "image/jpeg" : upload.contentType, upload.data);
        }
        return new BackendServer.Raw("image/png", placeholder(c.param("name")));
    }

    /** A plain placeholder image for a named picture: one solid colour of its own (the art is not here). */
    static byte[] placeholder(String name) throws java.io.IOException {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(160, 90, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(java.awt.Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.45f, 0.85f));
        g.fillRect(0, 0, 160, 90);
        g.dispose();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- app/load and queue

    private static synchronized Object appLoad(BackendServer.Call c) {
        Map<String, Object> queue = null;
        if (queueEnabled || sessionEnabled) {
            String token = c.header("queue-token");
            if (queueEnabled && (token == null || !TICKETS.containsKey(token))) {
                token = UUID.randomUUID().toString();
                TICKETS.put(token, new int[]{peopleAhead, 0});
            }
            queue = map("queue_domain", BackendServer.baseUrl() + "queue/", "queue_enable", queueEnabled,
                    "queue_session_enable", sessionEnabled, "queue_session_timeout", sessionTimeoutSeconds,
                    "queue_alert_interval", sessionAlertMinutes, "queue_token", queueEnabled ? token : null,
                    "queue_passcode", Integer.parseInt(staffPasscode),
                    "queue_message", tr("Thank you for waiting. You will enter the app when it is your turn."));
        }
        List<Object> sections = new ArrayList<>(List.of(map("key", "all", "name", tr("All", "全部", "全部"), "list", List.of())));
        for (String[] s : StoresApi.HAPPENING_TYPES) {
            sections.add(map("key", s[0], "name", tr(s[1], s[2], s[3]), "list", List.of()));
        }
        return map("android_latest_version", BackendServer.latestBuild,
                "android_minimum_version", BackendServer.minimumBuild,
                "android_store_link", "market://details?id=com.weldavik.app",
                "primary_color", "#8C1D40", "gradient_colors", List.of("#8C1D40", "#D04A6E"),
                "cs_content", "+852 2123 4567", "cs_email", "cs@mall.example",
                "social_media", List.of(
                        map("key", "facebook", "image_url", media("facebook.png"), "link", tr("https://www.facebook.com/mall.example")),
                        map("key", "instagram", "image_url", media("instagram.png"), "link", tr("https://www.instagram.com/mall.example")),
                        map("key", "wechat", "image_url", media("wechat.png"), "link", tr("https://weixin.qq.com/r/mall-example"))),
                "social_media_first_linebreak", 2,
                "happening_title_list", sections,
                "clix_enable", !BackendServer.serviceDown,
                "queue", queue);
    }

    private static int[] ticket(BackendServer.Call c) {
        int[] ticket = TICKETS.get(String.valueOf(c.header("queue-token")));
        if (ticket == null) {
            throw badRequest("queue_token_invalid", "Join the queue through app/load first.");
        }
        return ticket;
    }

    /** Each check lets one more person in, until the caller is first. */
    private static synchronized Object checkQueue(BackendServer.Call c) {
        int[] ticket = ticket(c);
        int position = ticket[0];
        if (ticket[0] > 0) {
            ticket[0]--;
        }
        return map("position", position, "interval", 1);
    }

    /** Enters when it is the caller's turn, or at once with the staff passcode. */
    private static synchronized Object enterQueue(BackendServer.Call c) {
        int[] ticket = ticket(c);
        String passcode = c.value("passcode");
        if (passcode != null) {
            if (!passcode.equals(staffPasscode)) {
                throw badRequest("passcode_incorrect", "The passcode is incorrect.").field("passcode", "The passcode is incorrect.");
            }
            ticket[0] = 0;
        }
        if (ticket[0] > 0) {
            return map("success", false);
        }
        ticket[1] = 1;
        return map("success", true);
    }

    // ---------------------------------------------------------------- home

    private static synchronized Object home(BackendServer.Call c) {
        AuthApi.Member m = c.memberOrGuest();
        List<Object> sections = new ArrayList<>();
        for (String[] s : StoresApi.HAPPENING_TYPES) {
            if (m == null && s[0].equals("member-exclusive")) {
                continue;
            }
            // A member's exclusive section lists the rewards on special offer (the app shows them as rewards).
            List<Object> list = s[0].equals("member-exclusive") ? RewardsApi.specialOffers(m) : StoresApi.happenings(s[0]);
            if (!list.isEmpty()) {
                sections.add(map("key", s[0], "name", tr(s[1], s[2], s[3]), "list", list));
            }
        }
        List<Object> events = new ArrayList<>();
        for (Object[] e : EVENTS) {
            // The profile event asks a member to answer the questions still open; guests do not get it.
            if ("profile".equals(e[1]) && (m == null || m.answers.size() >= AuthApi.QUESTIONS.size())) {
                continue;
            }
            events.add(event(e));
        }
        return map("id", m == null ? 0 : m.id, "sections", sections, "pop_up_ad", List.of(map("id", 1, "image_path", tr(media("ad-winter-sale.png")),
                        "link", tr("http://127.0.0.1/gift-list"))),
                "announcement", ANNOUNCEMENTS, "home_event_list", events);
    }

    private static synchronized Object goEvent(BackendServer.Call c) {
        AuthApi.Member m = c.memberOrGuest();
        int id = c.intParam("id");
        Map<String, Object> event = EVENTS.stream().filter(e -> e[0].equals(id)).findFirst().map(HomeApi::event).orElse(null);
        if (event == null) {
            throw fail(404, "event_not_found", "No such event.");
        }
        // The app keeps the returned token as its access token; a guest gets the link alone.
        return map("link", event.get("link"), "token", m == null ? null : AuthApi.issue(m));
    }

    // ---------------------------------------------------------------- points history

    private static synchronized Object points(BackendServer.Call c) {
        AuthApi.Member m = c.member();
        Map<String, List<Object>> byDay = new TreeMap<>((a, b) -> b.compareTo(a));
        List<AuthApi.Entry> history = new ArrayList<>(m.history);
        history.sort((a, b) -> Long.compare(b.at, a.at));
        for (AuthApi.Entry e : history) {
            byDay.computeIfAbsent(BackendServer.day(e.at), d -> new ArrayList<>()).add(map(
                    "point", e.points, "datetime", iso(e.at), "type", tr(e.type), "name", tr(e.name), "sign", e.sign));
        }
        List<Object> sessions = new ArrayList<>();
        byDay.forEach((date, list) -> sessions.add(map("date", date, "data", list)));
        return page(sessions);
    }

    private static Object staticPage(BackendServer.Call c) {
        String name = c.param("page");
        String title;
        switch (name) {
            case "terms-and-conditions":
                title = "Terms and Conditions";
                break;
            case "privacy-policy":
                title = "Privacy Policy";
                break;
            case "disclaimer":
                title = "Disclaimer";
                break;
            default:
                throw fail(404, "not_found", name);
        }
        String body = "<h3>" + title + "</h3><p>These terms govern the use of the mall's membership app.</p>";
        return map("translations", tr(body), "title", tr(title), "body", tr(body));
    }
}
