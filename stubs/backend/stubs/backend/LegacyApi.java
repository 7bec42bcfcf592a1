// Part of the backend stand-in: the older app's XML-over-POST API under /mallapp/ (the content
// database's version and download, its images, device registration, e-newsletter, iCoupon status, activation
// and redemption, lucky draw, notifications), kept in memory.
package stubs.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.gt.snssharinglibrary.service.impl.FacebookService30Impl;
import com.weldavik.app.ApiConstant;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Every call is a form POST and every answer a {@code <langham>} document with a {@code <status>}
 * (0 or 3 for success) and, on an error, {@code <error_msg_en/zh/sc>}. The iCoupon and lucky-draw
 * catalogue is that of the bundled content database (src/main/res/raw/default_database.db), which
 * is also the database first offered for download.
 */
public final class LegacyApi {

    static final String PREFIX = "/mallapp/";
    private static final String DEFAULT_DATABASE = "src/main/res/raw/default_database.db";
    private static final String KIOSK_ACTIVATE_ID = "K900";
    private static final String MALL_FACEBOOK_PAGE = "73466702968";
    private static final int NOTIFICATION_PAGE_SIZE = 10;
    private static final int REDEEMS_PER_CHANCE = 2;

    static final class Coupon {
        final String id;
        final String activateId;
        final String redeemId;
        int stock;
        /** For a coupon that a Facebook share activates (requirement "fb"): its image's name, which the share shows. */
        final String shareImage;

        Coupon(String id, String activateId, String redeemId, int stock, String shareImage) {
            this.id = id;
            this.activateId = activateId;
            this.redeemId = redeemId;
            this.stock = stock;
            this.shareImage = shareImage;
        }
    }

    static final class Award {
        final String id;
        int quantity;

        Award(String id, int quantity) {
            this.id = id;
            this.quantity = quantity;
        }
    }

    static final class Draw {
        final String id;
        final String uuid;
        final String awardId;
        String status = "1"; // 1 drawn, 3 locked (form not sent), 0 form sent
        String username;
        String idNumber;
        String phone;

        Draw(String id, String uuid, String awardId) {
            this.id = id;
            this.uuid = uuid;
            this.awardId = awardId;
        }
    }

    static final class Device {
        String userToken;
        String language;
        String version;
        final Map<String, String> couponStatus = new LinkedHashMap<>();
        final Map<String, List<String[]>> transactions = new LinkedHashMap<>();
        int redeems;
        int chances;
    }

    static final class Notification {
        final String messageEn;
        final String messageZh;
        final String messageSc;
        final Date published;

        Notification(String messageEn, String messageZh, String messageSc, Date published) {
            this.messageEn = messageEn;
            this.messageZh = messageZh;
            this.messageSc = messageSc;
            this.published = published;
        }
    }

    private static final List<Coupon> COUPONS = new ArrayList<>();
    private static final Map<String, Award> AWARDS = new LinkedHashMap<>();
    private static final List<Draw> DRAWS = new ArrayList<>();
    private static final Map<String, Device> DEVICES = new LinkedHashMap<>();
    private static final Map<String, String[]> SUBSCRIBERS = new LinkedHashMap<>();
    private static final List<Notification> NOTIFICATIONS = new ArrayList<>();
    private static final Map<String, byte[]> IMAGES = new LinkedHashMap<>();
    private static Random random;
    private static boolean luckyDrawRunning;
    private static String latestVersion;
    private static String updateLink;
    private static byte[] database;
    private static String databaseIssue;
    private static String databaseVersion;
    private static int lastTransactionId;

    private LegacyApi() {
    }

    /** Serves the legacy API on the server (a context of its own, so no api-key is asked) from a fresh seed. */
    public static void register(HttpServer server) {
        reset();
        server.createContext(PREFIX, LegacyApi::dispatch);
    }

    /** Drops every change and loads the seed again. */
    public static synchronized void reset() {
        COUPONS.clear();
        COUPONS.add(new Coupon("1", "A100", "R100", 100, null));
        COUPONS.add(new Coupon("2", "A100", "R100", 1, "parking_"));
        AWARDS.clear();
        AWARDS.put("1", new Award("1", 100));
        AWARDS.put("2", new Award("2", 20));
        DRAWS.clear();
        DEVICES.clear();
        SUBSCRIBERS.clear();
        NOTIFICATIONS.clear();
        IMAGES.clear();
        long now = System.currentTimeMillis();
        addNotification("Spring fair opens on Saturday.", "春日市集星期六開幕。", "春日市集星期六开幕。", new Date(now - 3600_000L));
        addNotification("Free parking on Sunday.", "星期日免費泊車。", "星期日免费泊车。", new Date(now - 7200_000L));
        random = new Random(42);
        luckyDrawRunning = true;
        latestVersion = "0";
        updateLink = "http://127.0.0.1/app";
        lastTransactionId = 0;
        try {
            database = Files.readAllBytes(Paths.get(DEFAULT_DATABASE));
        } catch (IOException e) {
            database = new byte[0];
        }
        databaseIssue = "1";
        databaseVersion = "1.0.0";
    }

    // ---------------------------------------------------------------- test-control API

    /** Puts a new content database on the server under a new issue and version. */
    public static synchronized void publishDatabase(byte[] bytes, String issue, String version) {
        database = bytes;
        databaseIssue = issue;
        databaseVersion = version;
    }

    /** Puts an image on the server, at a path such as images/ad/ad_android.png. */
    public static synchronized void putImage(String path, byte[] bytes) {
        IMAGES.put(path, bytes);
    }

    /** Sends a notification to every device. */
    public static synchronized void addNotification(String en, String zh, String sc, Date published) {
        NOTIFICATIONS.add(new Notification(en, zh, sc, published));
    }

    /** Devices whose app version is below this one are told to update. */
    public static synchronized void setLatestVersion(String version, String link) {
        latestVersion = version;
        updateLink = link;
    }

    public static synchronized void setLuckyDrawRunning(boolean running) {
        luckyDrawRunning = running;
    }

    /** The push token a device registered with, or null. */
    public static synchronized String registeredToken(String uuid) {
        Device device = DEVICES.get(uuid);
        return device == null ? null : device.userToken;
    }

    /** A device's status of an iCoupon (activate, used, outOfStock), or null. */
    public static synchronized String couponStatus(String uuid, String couponId) {
        Device device = DEVICES.get(uuid);
        return device == null ? null : device.couponStatus.get(couponId);
    }

    /** How many lucky-draw chances a device has left. */
    public static synchronized int chances(String uuid) {
        Device device = DEVICES.get(uuid);
        return device == null ? 0 : device.chances;
    }

    /** Gives a device lucky-draw chances, as redeemed iCoupons would. */
    public static synchronized void grantChances(String uuid, int chances) {
        device(uuid).chances += chances;
    }

    public static synchronized boolean isSubscribed(String email) {
        return SUBSCRIBERS.containsKey(email.toLowerCase());
    }

    // ---------------------------------------------------------------- dispatch

    private static void dispatch(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(PREFIX.length());
        Map<String, String> form = parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
        Map<String, String> query = parseForm(exchange.getRequestURI().getRawQuery());
        query.putAll(form);
        byte[] body;
        String type = "text/xml; charset=utf-8";
        int code = 200;
        synchronized (LegacyApi.class) {
            switch (path) {
                case "version/version.xml":
                    body = xml(ok() + el("issue", databaseIssue) + el("version", databaseVersion)
                            + "<db>" + el("link", base(exchange) + "db/langham_db.sqlite") + "</db>");
                    break;
                case "db/langham_db.sqlite":
                    body = database;
                    type = "application/octet-stream";
                    break;
                case "api/addNUpdateUser.do":
                    body = addNUpdateUser(query);
                    break;
                case "api/subscribeENews.do":
                    body = subscribeENews(query);
                    break;
                case "api/listIcoupon.do":
                    body = couponList(device(query.get("uuid")));
                    break;
                case "api/activateIcoupon.do":
                    body = activateIcoupon(query);
                    break;
                case "api/redeemIcoupon.do":
                    body = redeemIcoupon(query);
                    break;
                case "api/checkLuckyDrawStatus.do":
                    body = checkLuckyDrawStatus(query);
                    break;
                case "api/luckyDraw.do":
                    body = luckyDraw(query);
                    break;
                case "api/lockAward.do":
                    body = lockAward(query);
                    break;
                case "api/submitLuckyDrawForm.do":
                    body = submitLuckyDrawForm(query);
                    break;
                case "api/newNotification.do":
                    body = newNotification(query);
                    break;
                case "api/listNotification.do":
                    body = listNotification(query);
                    break;
                default:
                    if (IMAGES.containsKey(path)) {
                        body = IMAGES.get(path);
                        type = "image/png";
                        break;
                    }
                    if (path.startsWith("images/") && path.matches(".*\\.(png|jpg)")) {
                        // The other pictures that the content database names (banners, the start-up ad ...): placeholders.
                        body = HomeApi.placeholder(path);
                        type = "image/png";
                        break;
                    }
                    code = 404;
                    body = xml(fail("Not found.", "找不到。", "找不到。"));
            }
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    // ---------------------------------------------------------------- device and e-newsletter

    private static byte[] addNUpdateUser(Map<String, String> form) {
        String uuid = form.get("uuid");
        if (isEmpty(uuid) || isEmpty(form.get("userToken"))) {
            return xml(fail("Missing device.", "缺少裝置。", "缺少装置。"));
        }
        Device device = device(uuid);
        device.userToken = form.get("userToken");
        device.language = form.get("language");
        device.version = form.get("version");
        boolean update = compareVersions(device.version, latestVersion) < 0;
        return xml(ok() + el("isUpdate", String.valueOf(update))
                + el("message_en", update ? "A new version is available. Please update." : "")
                + el("message_zh", update ? "有新版本，請更新。" : "")
                + el("message_sc", update ? "有新版本，请更新。" : "")
                + el("link", update ? updateLink : ""));
    }

    private static byte[] subscribeENews(Map<String, String> form) {
        String name = form.get("name");
        String email = form.get("email");
        String gender = form.get("gender");
        if (isEmpty(name) || isEmpty(email) || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return xml(fail("Please give your name and a valid e-mail address.", "請提供姓名及有效電郵地址。", "请提供姓名及有效电邮地址。"));
        }
        if (SUBSCRIBERS.containsKey(email.toLowerCase())) {
            return xml(fail("This e-mail address has already subscribed.", "此電郵地址已訂閱。", "此电邮地址已订阅。"));
        }
        SUBSCRIBERS.put(email.toLowerCase(), new String[] {name, gender});
        return xml(ok());
    }

    // ---------------------------------------------------------------- iCoupon

    private static byte[] activateIcoupon(Map<String, String> form) {
        String uuid = form.get("uuid");
        String activateId = form.get("sentationId");
        if (isEmpty(uuid) || isEmpty(activateId)) {
            return xml(fail("Missing device or signal.", "缺少裝置或訊號。", "缺少装置或讯号。"));
        }
        Device device = device(uuid);
        boolean known = false;
        for (Coupon coupon : COUPONS) {
            if (KIOSK_ACTIVATE_ID.equals(activateId) || coupon.activateId.equals(activateId)) {
                known = true;
                // A coupon that asks for a share is activated once the asking phone's Facebook user (fbId)
                // has shared it on the mall's Facebook page.
                boolean shared = coupon.shareImage == null || FacebookService30Impl.pageShows(MALL_FACEBOOK_PAGE,
                        form.get("fbId"), ApiConstant.IMAGE_PREFIX_ICOUPON_IMAGE + coupon.shareImage);
                if (shared && !device.couponStatus.containsKey(coupon.id) && coupon.stock > 0) {
                    device.couponStatus.put(coupon.id, "activate");
                }
            }
        }
        if (!known) {
            return xml(fail("Unknown signal.", "未知訊號。", "未知讯号。"));
        }
        return couponList(device);
    }

    private static byte[] redeemIcoupon(Map<String, String> form) {
        String uuid = form.get("uuid");
        String redeemId = form.get("sentationId");
        Device device = DEVICES.get(uuid);
        List<Coupon> redeemable = new ArrayList<>();
        for (Coupon coupon : COUPONS) {
            if (coupon.redeemId.equals(redeemId) && device != null && "activate".equals(device.couponStatus.get(coupon.id))) {
                redeemable.add(coupon);
            }
        }
        if (redeemable.isEmpty()) {
            return xml(fail("You have no activated iCoupon for this counter.", "你沒有可於此櫃檯使用的iCoupon。", "你没有可于此柜台使用的iCoupon。"));
        }
        Coupon coupon = redeemable.get(0);
        if (coupon.stock <= 0) {
            device.couponStatus.put(coupon.id, "outOfStock");
            return xml(fail("This iCoupon is out of stock.", "此iCoupon已換完。", "此iCoupon已换完。"));
        }
        coupon.stock--;
        device.couponStatus.put(coupon.id, "used");
        device.transactions.computeIfAbsent(coupon.id, k -> new ArrayList<>())
                .add(new String[] {String.valueOf(++lastTransactionId), now()});
        if (!luckyDrawRunning) {
            return xml(el("status", "0"));
        }
        device.redeems++;
        if (device.redeems % REDEEMS_PER_CHANCE == 0) {
            device.chances++;
            return xml(el("status", "8"));
        }
        return xml(el("status", "9"));
    }

    private static byte[] couponList(Device device) {
        StringBuilder list = new StringBuilder("<icouponList>");
        for (Coupon coupon : COUPONS) {
            String status = device.couponStatus.get(coupon.id);
            if (status == null && coupon.stock <= 0) {
                status = "outOfStock";
            }
            if (status == null) {
                continue;
            }
            list.append("<icoupon>").append(el("icouponId", coupon.id)).append(el("status", status)).append("<transactionList>");
            for (String[] t : device.transactions.getOrDefault(coupon.id, new ArrayList<>())) {
                list.append("<transaction>").append(el("transactionId", t[0])).append(el("transactionDatetime", t[1])).append("</transaction>");
            }
            list.append("</transactionList></icoupon>");
        }
        return xml(ok() + list + "</icouponList>");
    }

    // ---------------------------------------------------------------- lucky draw

    private static byte[] checkLuckyDrawStatus(Map<String, String> form) {
        Device device = device(form.get("uuid"));
        Draw pending = null;
        StringBuilder awards = new StringBuilder("<awardList>");
        for (Draw draw : DRAWS) {
            if (draw.uuid.equals(form.get("uuid")) && draw.awardId != null && !"1".equals(draw.status)) {
                if ("3".equals(draw.status)) {
                    pending = draw;
                }
                awards.append("<award>").append(el("awardId", draw.awardId)).append(el("status", draw.status))
                        .append(el("username", draw.username)).append(el("idNumber", draw.idNumber))
                        .append(el("phone", draw.phone)).append("</award>");
            }
        }
        awards.append("</awardList>");
        String head = pending == null ? el("status", "0")
                : el("status", "3") + el("id", pending.id) + el("awardId", pending.awardId);
        return xml(head + el("chance", String.valueOf(device.chances)) + awards);
    }

    private static byte[] luckyDraw(Map<String, String> form) {
        Device device = device(form.get("uuid"));
        if (!luckyDrawRunning) {
            return xml(fail("The lucky draw has ended.", "幸運抽獎已完結。", "幸运抽奖已完结。"));
        }
        if (device.chances <= 0) {
            return xml(fail("You have no chance to draw.", "你沒有抽獎機會。", "你没有抽奖机会。"));
        }
        device.chances--;
        List<Award> left = new ArrayList<>();
        int total = 0;
        for (Award award : AWARDS.values()) {
            if (award.quantity > 0) {
                left.add(award);
                total += award.quantity;
            }
        }
        // Half of the draws win while prizes are left, each prize in proportion to its quantity.
        if (total == 0 || !random.nextBoolean()) {
            DRAWS.add(new Draw(String.valueOf(DRAWS.size() + 1), form.get("uuid"), null));
            return xml(el("status", "0"));
        }
        int pick = random.nextInt(total);
        Award won = left.get(0);
        for (Award award : left) {
            if (pick < award.quantity) {
                won = award;
                break;
            }
            pick -= award.quantity;
        }
        Draw draw = new Draw(String.valueOf(DRAWS.size() + 1), form.get("uuid"), won.id);
        DRAWS.add(draw);
        return xml(el("status", "0") + el("awardId", won.id) + el("id", draw.id));
    }

    private static byte[] lockAward(Map<String, String> form) {
        String id = form.get("id");
        if (id == null) {
            return xml(ok());
        }
        Draw draw = draw(id, form.get("uuid"));
        if (draw == null || draw.awardId == null || !"1".equals(draw.status)) {
            return xml(fail("This prize cannot be locked.", "此獎品不能鎖定。", "此奖品不能锁定。"));
        }
        AWARDS.get(draw.awardId).quantity--;
        draw.status = "3";
        return xml(ok());
    }

    private static byte[] submitLuckyDrawForm(Map<String, String> form) {
        Draw draw = draw(form.get("id"), null);
        if (draw == null || !"3".equals(draw.status)) {
            return xml(fail("There is no prize waiting for this form.", "沒有等待登記的獎品。", "没有等待登记的奖品。"));
        }
        if (isEmpty(form.get("username")) || isEmpty(form.get("phone")) || form.get("idNumber") == null
                || form.get("idNumber").length() != 4) {
            return xml(fail("Please fill in your name, the 4 characters of your ID card and your phone.",
                    "請填寫姓名、身份證首4個字元及電話。", "请填写姓名、身份证首4个字元及电话。"));
        }
        draw.username = form.get("username");
        draw.idNumber = form.get("idNumber");
        draw.phone = form.get("phone");
        draw.status = "0";
        return xml(ok());
    }

    private static Draw draw(String id, String uuid) {
        for (Draw draw : DRAWS) {
            if (draw.id.equals(id) && (uuid == null || draw.uuid.equals(uuid))) {
                return draw;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- notifications

    private static byte[] newNotification(Map<String, String> form) {
        Date lastView = parseTime(form.get("lastViewTime"));
        int count = 0;
        for (Notification n : NOTIFICATIONS) {
            if (n.published.after(lastView)) {
                count++;
            }
        }
        return xml(ok() + el("count", String.valueOf(count)));
    }

    private static byte[] listNotification(Map<String, String> form) {
        Date lastView = parseTime(form.get("lastViewTime"));
        int offset;
        try {
            offset = Integer.parseInt(form.get("offset"));
        } catch (NumberFormatException e) {
            offset = 0;
        }
        List<Notification> newestFirst = new ArrayList<>(NOTIFICATIONS);
        newestFirst.sort((a, b) -> b.published.compareTo(a.published));
        StringBuilder list = new StringBuilder("<notificationList>");
        for (int i = offset * NOTIFICATION_PAGE_SIZE; i < newestFirst.size() && i < (offset + 1) * NOTIFICATION_PAGE_SIZE; i++) {
            Notification n = newestFirst.get(i);
            list.append("<notification>").append(el("isNew", n.published.after(lastView) ? "Y" : "N"))
                    .append(el("messageEn", n.messageEn)).append(el("messageZh", n.messageZh)).append(el("messageSc", n.messageSc))
                    .append(el("publishDatetime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(n.published)))
                    .append("</notification>");
        }
        return xml(ok() + list + "</notificationList>");
    }

    // ---------------------------------------------------------------- helpers

    private static Device device(String uuid) {
        return DEVICES.computeIfAbsent(uuid == null ? "" : uuid, k -> new Device());
    }

    private static Date parseTime(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(text);
        } catch (ParseException | NullPointerException e) {
            return new Date(0);
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Compares dotted versions part by part as numbers ("1.10" is after "1.9"). */
    static int compareVersions(String a, String b) {
        String[] x = (a == null ? "0" : a).split("\\.");
        String[] y = (b == null ? "0" : b).split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? number(x[i]) : 0;
            int q = i < y.length ? number(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private static int number(String part) {
        try {
            return Integer.parseInt(part.replaceAll("\\D.*", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String base(HttpExchange exchange) {
        return "http://" + exchange.getRequestHeaders().getFirst("Host") + PREFIX;
    }

    private static String ok() {
        return el("status", "0");
    }

    private static String fail(String en, String zh, String sc) {
        return el("status", "1") + el("error_msg_en", en) + el("error_msg_zh", zh) + el("error_msg_sc", sc);
    }

    private static String el(String name, String text) {
        if (text == null) {
            return "<" + name + "/>";
        }
        String escaped = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        return "<" + name + ">" + escaped + "</" + name + ">";
    }

    private static byte[] xml(String content) {
        return ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><langham>" + content + "</langham>").getBytes(StandardCharsets.UTF_8);
    }

    private static Map<String, String> parseForm(String text) {
        Map<String, String> map = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) {
            return map;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            map.put(key, value);
        }
        return map;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
