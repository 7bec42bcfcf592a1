// Part of the backend stand-in: accounts, one-time codes, log-in, tokens, profile and profile questions.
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

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class AuthApi {
    static final int OTP_LIMIT = 5;
    static final int PASSWORD_TRIES = 5;
    static final long OTP_LIFETIME = 10 * 60 * 1000L;
    static final long REFRESH_WINDOW = 14 * DAY;
    private static final SecureRandom RANDOM = new SecureRandom();

    static final class Member {
        int id;
        String memberNumber;
        String areaCode;
        String mobile;
        String password;
        String status = "ACTIVATED";
        String firstName = "";
        String lastName = "";
        String email;
        String gender;
        String facebookId;
        String wechatId;
        String language = "en";
        String playerId;
        boolean jailbreak;
        boolean optInPromotion;
        boolean optInPush = true;
        boolean optInMerchant;
        int failedLogins;
        int referrals;
        final Map<String, String> bioAuth = new LinkedHashMap<>(); // udid -> bio_auth_id
        final Map<Integer, List<Integer>> answers = new TreeMap<>(); // question id -> option ids
        final List<Lot> lots = new ArrayList<>();
        final List<Entry> history = new ArrayList<>();

        int points() {
            long now = System.currentTimeMillis();
            return lots.stream().filter(l -> l.expireAt > now).mapToInt(l -> l.remaining).sum();
        }

        /** Adds points that expire after a year, with a line in the history. */
        void earn(int points, String type, String name) {
            earn(points, type, name, System.currentTimeMillis());
        }

        void earn(int points, String type, String name, long at) {
            lots.add(new Lot(points, at + 365 * DAY));
            history.add(new Entry(points, "add", type, name, at));
        }

        /** Spends points, the soonest to expire first; false when there are not enough. */
        boolean spend(int points, String type, String name) {
            if (points > points()) {
                return false;
            }
            long now = System.currentTimeMillis();
            lots.sort(Comparator.comparingLong(l -> l.expireAt));
            int left = points;
            for (Lot lot : lots) {
                if (lot.expireAt <= now || left == 0) {
                    continue;
                }
                int used = Math.min(lot.remaining, left);
                lot.remaining -= used;
                left -= used;
            }
            history.add(new Entry(points, "minus", type, name, now));
            return true;
        }
    }

    static final class Lot {
        int remaining;
        final long expireAt;

        Lot(int points, long expireAt) {
            this.remaining = points;
            this.expireAt = expireAt;
        }
    }

    static final class Entry {
        final int points;
        final String sign;
        final String type;
        final String name;
        final long at;

        Entry(int points, String sign, String type, String name, long at) {
            this.points = points;
            this.sign = sign;
            this.type = type;
            this.name = name;
            this.at = at;
        }
    }

    private static final class Session {
        final String token;
        final Member member;
        final long expiresAt;
        boolean revoked;
        boolean superseded;

        Session(String token, Member member, long expiresAt) {
            this.token = token;
            this.member = member;
            this.expiresAt = expiresAt;
        }
    }

    private static final class Otp {
        String code;
        long sentAt;
        int attempts;
        String ticket;
        long verifiedAt;
    }

    static final List<Member> MEMBERS = new ArrayList<>();
    private static final Map<String, Session> SESSIONS = new LinkedHashMap<>();
    private static final Map<String, Otp> OTPS = new LinkedHashMap<>();
    private static int nextId;

    private AuthApi() {
    }

    static synchronized void seed() {
        MEMBERS.clear();
        SESSIONS.clear();
        OTPS.clear();
        WECHAT_TOKENS.clear();
        nextId = 1;
        Member demo = newMember("852", "91234567");
        demo.password = "Passw0rd";
        demo.firstName = "Demo";
        demo.lastName = "Member";
        demo.email = "demo@example.com";
        demo.gender = "F";
        long now = System.currentTimeMillis();
        demo.earn(1200, "Welcome bonus", "Member registration", now - 340 * DAY);
        demo.earn(800, "Receipt", "Spending at the mall", now - 10 * DAY);
    }

    static Member newMember(String areaCode, String mobile) {
        Member m = new Member();
        m.id = nextId++;
        m.memberNumber = String.format("LP%08d", 10000000 + m.id);
        m.areaCode = areaCode;
        m.mobile = mobile;
        MEMBERS.add(m);
        return m;
    }

    static Member byMobile(String areaCode, String mobile) {
        for (Member m : MEMBERS) {
            if (m.mobile.equals(mobile) && m.areaCode.equals(areaCode)) {
                return m;
            }
        }
        return null;
    }

    static Member byNumber(String number) {
        return MEMBERS.stream().filter(m -> m.memberNumber.equalsIgnoreCase(String.valueOf(number))).findFirst().orElse(null);
    }

    static void register() {
        route("GET", "users/exist", AuthApi::exist);
        route("POST", "users/otp/request", AuthApi::requestOtp);
        route("POST", "users/otp/verify", AuthApi::verifyOtp);
        route("POST", "users/register", AuthApi::registerMember);
        route("POST", "auth/login", AuthApi::login);
        route("POST", "forget-password", AuthApi::resetPassword);
        route("POST", "me/logout", AuthApi::logout);
        route("POST", "me/refreshToken", AuthApi::refresh);
        route("POST", "auth/refresh", AuthApi::refresh);
        route("POST", "me/verify", c -> {
            Member m = c.member();
            if (!passwordMatches(m, c.value("password"))) {
                throw badRequest("password_incorrect", "The password is incorrect.").field("password", "The password is incorrect.");
            }
            return ok();
        });
        route("GET", "me/profile", c -> user(c.member()));
        route("POST", "me/profile", AuthApi::updateProfile);
        route("POST", "me/profile/update-password", AuthApi::updatePassword);
        route("POST", "me/profile/bio-auth", c -> {
            Member m = c.member();
            String id = c.value("bio_auth_id");
            String udid = c.value("udid");
            if (id == null || id.isEmpty() || udid == null || udid.isEmpty()) {
                throw badRequest("invalid_input", "bio_auth_id and udid are required.");
            }
            synchronized (AuthApi.class) {
                m.bioAuth.put(udid, id);
            }
            return ok();
        });
        route("POST", "me/languages", c -> {
            Member m = c.member();
            String code = c.value("code");
            if (code == null || !code.toLowerCase().matches("en|zh-hk|zh-cn")) {
                throw badRequest("invalid_language", "Unknown language " + code).field("code", "Unknown language");
            }
            m.language = code.toLowerCase();
            return ok();
        });
        route("PATCH", "me/player_id", c -> {
            c.member().playerId = c.value("player_id");
            return ok();
        });
        route("PATCH", "me/jailbreak", c -> {
            c.member().jailbreak = c.flag("jailbreak");
            return ok();
        });
        route("GET", "sns/oauth2/access_token", AuthApi::weChatToken);
        route("GET", "sns/userinfo", AuthApi::weChatUser);
        route("GET", "me/profile-questions", AuthApi::questions);
        route("POST", "me/profile-questions/{question_id}", AuthApi::answer);
    }

    // ---------------------------------------------------------------- registration and OTP

    private static synchronized Object exist(BackendServer.Call c) {
        String type = c.value("type");
        String area = c.value("area_code");
        String mobile = c.value("mobile");
        if (area == null || area.isEmpty()) {
            throw badRequest("invalid_input", "The area code is required.").field("area_code", "The area code is required.");
        }
        if (mobile == null || !mobile.matches("\\d{6,12}")) {
            throw badRequest("invalid_input", "The mobile number is invalid.").field("mobile", "The mobile number is invalid.");
        }
        Member m = byMobile(area, mobile);
        if (m == null) {
            if ("forget_password".equals(type)) {
                throw badRequest("member_not_found", "No member has this mobile number.").field("mobile", "No member has this mobile number.");
            }
            // A number that is not a member yet gets a pending record, so the code can be sent to it.
            m = newMember(area, mobile);
            m.status = "NON_REGISTERED";
        }
        return map("member_number", m.memberNumber, "status", m.status);
    }

    private static synchronized Object requestOtp(BackendServer.Call c) {
        String type = c.value("type");
        Member m = byMobile(c.value("area_code"), c.value("mobile"));
        if (m == null) {
            throw badRequest("member_not_found", "Check the mobile number first.");
        }
        String key = type + ":" + m.areaCode + m.mobile;
        Otp otp = OTPS.computeIfAbsent(key, k -> new Otp());
        if (System.currentTimeMillis() - otp.sentAt >= DAY) {
            otp.attempts = 0;
        }
        if (otp.attempts >= OTP_LIMIT) {
            throw badRequest("otp_attempt_limit", "Too many codes were requested. Try again tomorrow.");
        }
        otp.attempts++;
        otp.code = String.format("%06d", RANDOM.nextInt(1_000_000));
        otp.sentAt = System.currentTimeMillis();
        otp.ticket = null;
        return map("success", true, "maximum_attempt_limit", OTP_LIMIT, "attempt", otp.attempts);
    }

    static synchronized String lastOtp(String areaCode, String mobile) {
        Otp latest = null;
        for (Map.Entry<String, Otp> e : OTPS.entrySet()) {
            if (e.getKey().endsWith(":" + areaCode + mobile) && (latest == null || e.getValue().sentAt >= latest.sentAt)) {
                latest = e.getValue();
            }
        }
        return latest == null ? null : latest.code;
    }

    private static synchronized Object verifyOtp(BackendServer.Call c) {
        String type = c.value("type");
        Member m = byMobile(c.value("area_code"), c.value("mobile"));
        Otp otp = m == null ? null : OTPS.get(type + ":" + m.areaCode + m.mobile);
        if (otp == null || otp.code == null) {
            throw badRequest("otp_not_requested", "Request a code first.");
        }
        if (System.currentTimeMillis() - otp.sentAt > OTP_LIFETIME) {
            throw badRequest("otp_expired", "The code has expired.").field("smscode", "The code has expired.");
        }
        if (!otp.code.equals(c.value("smscode"))) {
            throw badRequest("otp_incorrect", "The code is incorrect.").field("smscode", "The code is incorrect.");
        }
        otp.code = null;
        String facebook = c.value("facebook_id");
        String wechat = c.value("wechat_id");
        if ("ACTIVATED".equals(m.status) && (facebook != null || wechat != null)) {
            // An existing member proved its number: link the social identity and log in.
            linkSocial(m, facebook, wechat);
            return map("token", issue(m), "user", user(m));
        }
        otp.ticket = newToken();
        otp.verifiedAt = System.currentTimeMillis();
        return map("token", otp.ticket, "user", null);
    }

    private static Otp verified(String type, Member m, String ticket) {
        Otp otp = OTPS.get(type + ":" + m.areaCode + m.mobile);
        if (otp == null || otp.ticket == null || (ticket != null && !ticket.equals(otp.ticket))
                || System.currentTimeMillis() - otp.verifiedAt > 30 * 60 * 1000L) {
            return null;
        }
        return otp;
    }

    private static synchronized Object registerMember(BackendServer.Call c) {
        String area = c.value("area_code");
        String mobile = c.value("mobile");
        Member m = byMobile(area, mobile);
        if (m == null || verified("register", m, null) == null) {
            throw badRequest("mobile_not_verified", "Verify the mobile number first.").field("mobile", "Verify the mobile number first.");
        }
        if (!"NON_REGISTERED".equals(m.status)) {
            throw badRequest("member_already_exist", "This mobile number is already registered.").field("mobile", "This mobile number is already registered.");
        }
        BackendServer.ApiFail errors = badRequest("invalid_input", "Some fields are invalid.");
        String first = c.value("firstname");
        String last = c.value("lastname");
        String email = c.value("email");
        String password = c.value("password");
        if (first == null || first.isBlank()) {
            errors.field("first_name", "The first name is required.");
        }
        if (last == null || last.isBlank()) {
            errors.field("last_name", "The last name is required.");
        }
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            errors.field("email", "The e-mail address is invalid.");
        } else if (c.value("c_email") != null && !email.equalsIgnoreCase(c.value("c_email"))) {
            errors.field("email", "The e-mail addresses do not match.");
        }
        if (password == null || password.length() < 8 || !password.matches(".*[A-Za-z].*") || !password.matches(".*\\d.*")) {
            errors.field("password", "The password needs at least 8 characters with letters and digits.");
        } else if (!password.equals(c.value("c_password"))) {
            errors.field("confirm_password", "The passwords do not match.");
        }
        Member referrer = null;
        String code = c.value("referral_code");
        if (code != null && !code.isEmpty()) {
            referrer = byNumber(code);
            if (referrer == null || referrer == m) {
                errors.field("referral_code", "The referral code is invalid.");
            }
        }
        String refMobile = c.value("referral_mobile");
        if (refMobile != null && !refMobile.isEmpty()) {
            referrer = byMobile(String.valueOf(c.value("referral_area_code")), refMobile);
            if (referrer == null || referrer == m || !"ACTIVATED".equals(referrer.status)) {
                errors.field("referral_mobile", "No member has this mobile number.");
            }
        }
        if (!errors.fields.isEmpty()) {
            throw errors;
        }
        if (email != null && MEMBERS.stream().anyMatch(o -> o != m && email.equalsIgnoreCase(o.email))) {
            throw badRequest("email_already_exist", "This e-mail address is already used.");
        }
        m.firstName = first.trim();
        m.lastName = last.trim();
        m.email = email;
        m.password = password;
        m.optInPromotion = c.flag("optin_promotion");
        linkSocial(m, c.value("facebook_id"), c.value("wechat_id"));
        m.status = "ACTIVATED";
        if (referrer != null) {
            referrer.referrals++;
        }
        OTPS.remove("register:" + m.areaCode + m.mobile);
        return map("member_number", m.memberNumber);
    }

    private static synchronized Object resetPassword(BackendServer.Call c) {
        Member m = byMobile(c.value("area_code"), c.value("mobile"));
        if (m == null || !m.memberNumber.equals(c.value("member_number"))) {
            throw badRequest("member_not_found", "No member has this mobile number.");
        }
        Otp otp = verified("forget_password", m, c.value("token"));
        if (otp == null) {
            throw badRequest("token_error", "Verify the mobile number again.");
        }
        String password = plain(c.value("new_pwd"));
        checkNewPassword(m, password, plain(c.value("c_new_pwd")));
        m.password = password;
        m.failedLogins = 0;
        OTPS.remove("forget_password:" + m.areaCode + m.mobile);
        return loginResult(m);
    }

    private static void checkNewPassword(Member m, String password, String confirm) {
        if (password == null || password.length() < 8 || !password.matches(".*[A-Za-z].*") || !password.matches(".*\\d.*")) {
            throw badRequest("invalid_input", "The password needs at least 8 characters with letters and digits.")
                    .field("password", "The password needs at least 8 characters with letters and digits.");
        }
        if (!password.equals(confirm)) {
            throw badRequest("invalid_input", "The passwords do not match.").field("confirm_password", "The passwords do not match.");
        }
        if (password.equals(m.password)) {
            throw badRequest("new_password_same_as_old_password", "The new password is the same as the old one.");
        }
    }

    // ---------------------------------------------------------------- log-in and tokens

    private static synchronized Object login(BackendServer.Call c) {
        String facebook = c.value("facebook_id");
        String wechat = c.value("wechat_id");
        String password = c.value("password");
        String bio = c.value("bio_auth_id");
        Member m;
        if (bio != null && !bio.isEmpty()) {
            String udid = c.value("udid");
            m = MEMBERS.stream().filter(x -> udid == null ? x.bioAuth.containsValue(bio) : bio.equals(x.bioAuth.get(udid)))
                    .findFirst().orElse(null);
            if (m == null) {
                throw badRequest("bio_auth_not_found", "Biometric log-in is not set up on this device.");
            }
        } else if (password == null || password.isEmpty()) {
            if (facebook != null && !facebook.isEmpty()) {
                m = MEMBERS.stream().filter(x -> facebook.equals(x.facebookId)).findFirst().orElse(null);
                if (m == null) {
                    throw badRequest("facebook_account_not_found", "No member is linked to this Facebook account.");
                }
            } else if (wechat != null && !wechat.isEmpty()) {
                m = MEMBERS.stream().filter(x -> wechat.equals(x.wechatId)).findFirst().orElse(null);
                if (m == null) {
                    throw badRequest("wechat_account_not_found", "No member is linked to this WeChat account.");
                }
            } else {
                throw badRequest("invalid_input", "The password is required.").field("password", "The password is required.");
            }
        } else {
            m = byMobile(String.valueOf(c.value("area_code")), String.valueOf(c.value("mobile")));
            if (m == null || "NON_REGISTERED".equals(m.status)) {
                throw badRequest("member_not_found", "No member has this mobile number.").field("mobile", "No member has this mobile number.");
            }
            if (m.failedLogins >= PASSWORD_TRIES) {
                throw badRequest("account_is_locked", "The account is locked after too many wrong passwords.");
            }
            if (!passwordMatches(m, password)) {
                m.failedLogins++;
                throw badRequest("password_incorrect", "The password is incorrect.");
            }
            m.failedLogins = 0;
            linkSocial(m, facebook, wechat);
        }
        return loginResult(m);
    }

    private static Map<String, Object> loginResult(Member m) {
        boolean active = "ACTIVATED".equals(m.status);
        return map("token", active ? issue(m) : null, "user", active ? user(m) : null,
                "member_number", m.memberNumber, "status", m.status, "area_code", m.areaCode,
                "mobile", m.mobile, "facebook_id", m.facebookId);
    }

    private static void linkSocial(Member m, String facebook, String wechat) {
        if (facebook != null && !facebook.isEmpty()) {
            if (MEMBERS.stream().anyMatch(o -> o != m && facebook.equals(o.facebookId))) {
                throw badRequest("facebook_id_already_used", "This Facebook account is linked to another member.");
            }
            m.facebookId = facebook;
        }
        if (wechat != null && !wechat.isEmpty()) {
            if (MEMBERS.stream().anyMatch(o -> o != m && wechat.equals(o.wechatId))) {
                throw badRequest("wechat_id_already_used", "This WeChat account is linked to another member.");
            }
            m.wechatId = wechat;
        }
    }

    /** A new access token; the member's earlier tokens now answer "logged in on another device". */
    static synchronized String issue(Member m) {
        for (Session s : SESSIONS.values()) {
            if (s.member == m && !s.revoked) {
                s.superseded = true;
            }
        }
        String token = newToken();
        SESSIONS.put(token, new Session(token, m, System.currentTimeMillis() + BackendServer.tokenLifetimeSeconds * 1000));
        return token;
    }

    /** The member whose live access token this is, else null. */
    static synchronized Member memberOf(String token) {
        Session s = SESSIONS.get(token);
        return s == null || s.revoked || s.superseded ? null : s.member;
    }

    private static String newToken() {
        byte[] bytes = new byte[24];
        RANDOM.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    static synchronized Member requireMember(BackendServer.Call c) {
        String token = c.token();
        Session s = token == null ? null : SESSIONS.get(token);
        if (s == null || s.revoked) {
            throw fail(401, "please_login_again", "Log in first.");
        }
        if (s.superseded) {
            throw fail(498, "multiple_device_login", "The account was logged in on another device.");
        }
        if (System.currentTimeMillis() >= s.expiresAt) {
            throw fail(401, "token_expired", "The token has expired.");
        }
        return s.member;
    }

    private static synchronized Object refresh(BackendServer.Call c) {
        String token = c.token();
        if (token == null) {
            throw fail(499, "token_missing", "No token was sent.");
        }
        Session s = SESSIONS.get(token);
        if (s == null || s.revoked || System.currentTimeMillis() > s.expiresAt + REFRESH_WINDOW) {
            throw fail(497, "token_error", "The token is not valid.");
        }
        if (s.superseded) {
            throw fail(498, "multiple_device_login", "The account was logged in on another device.");
        }
        s.revoked = true;
        String fresh = newToken();
        SESSIONS.put(fresh, new Session(fresh, s.member, System.currentTimeMillis() + BackendServer.tokenLifetimeSeconds * 1000));
        return map("token", fresh);
    }

    private static synchronized Object logout(BackendServer.Call c) {
        c.member();
        SESSIONS.get(c.token()).revoked = true;
        return ok();
    }

    // ---------------------------------------------------------------- passwords

    /** The password the app sent: AES/CBC + Base64 when the cipher is set and it decrypts, else as sent. */
    static String plain(String sent) {
        if (sent == null || BackendServer.cipherKey == null || BackendServer.cipherIv == null) {
            return sent;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE,
                    new SecretKeySpec(BackendServer.cipherKey.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(BackendServer.cipherIv.getBytes(StandardCharsets.UTF_8)));
            return new String(cipher.doFinal(Base64.getDecoder().decode(sent)), StandardCharsets.UTF_8);
        } catch (Exception notEncrypted) {
            return sent;
        }
    }

    static boolean passwordMatches(Member m, String sent) {
        return m.password != null && sent != null && (m.password.equals(sent) || m.password.equals(plain(sent)));
    }

    // ---------------------------------------------------------------- profile

    static Map<String, Object> user(Member m) {
        List<Object> expiry = new ArrayList<>();
        long now = System.currentTimeMillis();
        Map<String, Integer> byDay = new TreeMap<>();
        for (Lot lot : m.lots) {
            if (lot.remaining > 0 && lot.expireAt > now) {
                byDay.merge(BackendServer.day(lot.expireAt), lot.remaining, Integer::sum);
            }
        }
        byDay.forEach((date, points) -> expiry.add(map("point", points, "expire_at", date)));
        List<Object> answers = new ArrayList<>();
        m.answers.forEach((id, options) -> {
            Map<String, Object> q = question(id);
            if (q != null) {
                StringBuilder en = new StringBuilder();
                for (Object o : (List<?>) q.get("options")) {
                    Map<?, ?> option = (Map<?, ?>) o;
                    if (options.contains(option.get("id"))) {
                        en.append(en.length() == 0 ? "" : ", ").append(QUESTION_OPTIONS.get(option.get("id")));
                    }
                }
                answers.add(map("id", id, "answers", tr(en.toString())));
            }
        });
        boolean mandatoryDone = QUESTIONS.stream().filter(q -> Boolean.TRUE.equals(q.get("mandatory")))
                .allMatch(q -> m.answers.containsKey(q.get("id")));
        return map("id", m.id, "member_number", m.memberNumber,
                "member_number_encryption", Base64.getEncoder().encodeToString(m.memberNumber.getBytes(StandardCharsets.UTF_8)),
                "firstname", m.firstName, "lastname", m.lastName, "mobile", m.mobile, "area_code", m.areaCode,
                "facebook_id", m.facebookId, "wechat_id", m.wechatId, "gender", m.gender, "email", m.email,
                "optin_promotion", m.optInPromotion ? "1" : "0", "push_optin", m.optInPush ? "1" : "0",
                "merchant_optin_promotion", m.optInMerchant ? "1" : "0",
                "profile_question_answer_total", m.answers.size(), "profile_question_total", QUESTIONS.size(),
                "profile_question_mandatory_complete", mandatoryDone,
                "profile_mapping", map("gender", 1, "age_group", 2, "interest", 3, "birth_month", 4, "country", 5,
                        "kid", 6, "pet", 7, "car", 8, "work_lp", 9),
                "profile_answer", answers, "point_total", m.points(), "point_expiry_list", expiry,
                "referral", map("total", m.referrals));
    }

    private static synchronized Object updateProfile(BackendServer.Call c) {
        Member m = c.member();
        String email = c.value("email");
        if (email != null) {
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                throw badRequest("invalid_input", "The e-mail address is invalid.").field("email", "The e-mail address is invalid.");
            }
            if (MEMBERS.stream().anyMatch(o -> o != m && email.equalsIgnoreCase(o.email))) {
                throw badRequest("email_already_exist", "This e-mail address is already used.");
            }
            m.email = email;
        }
        linkSocial(m, c.value("facebook_id"), c.value("wechat_id"));
        if (c.value("push_optin") != null) {
            m.optInPush = c.flag("push_optin");
        }
        if (c.value("merchant_optin_promotion") != null) {
            m.optInMerchant = c.flag("merchant_optin_promotion");
        }
        if (c.value("optin_promotion") != null) {
            m.optInPromotion = c.flag("optin_promotion");
        }
        String first = c.value("firstname");
        String last = c.value("lastname");
        if (first != null && first.isBlank() || last != null && last.isBlank()) {
            throw badRequest("invalid_input", "The name is required.").field(first != null && first.isBlank() ? "first_name" : "last_name", "The name is required.");
        }
        String area = c.value("area_code");
        String mobile = c.value("mobile");
        if (area != null && mobile != null && !(area.equals(m.areaCode) && mobile.equals(m.mobile))) {
            if (!mobile.matches("\\d{6,12}")) {
                throw badRequest("invalid_input", "The mobile number is invalid.").field("mobile", "The mobile number is invalid.");
            }
            Member other = byMobile(area, mobile);
            if (other != null && !"NON_REGISTERED".equals(other.status)) {
                throw badRequest("mobile_already_exist", "This mobile number is already used.").field("mobile", "This mobile number is already used.");
            }
            MEMBERS.remove(other);
            m.areaCode = area;
            m.mobile = mobile;
        }
        if (first != null) {
            m.firstName = first.trim();
        }
        if (last != null) {
            m.lastName = last.trim();
        }
        return ok();
    }

    private static synchronized Object updatePassword(BackendServer.Call c) {
        Member m = c.member();
        if (!passwordMatches(m, c.value("password"))) {
            throw badRequest("current_password_incorrect", "The current password is incorrect.");
        }
        String password = plain(c.value("new_pwd"));
        checkNewPassword(m, password, plain(c.value("c_new_pwd")));
        m.password = password;
        return ok();
    }

    // ---------------------------------------------------------------- WeChat sign-in service (unwrapped answers)

    private static final Map<String, String> WECHAT_TOKENS = new LinkedHashMap<>(); // access token -> openid

    private static BackendServer.Raw plainJson(Object body) {
        return new BackendServer.Raw("application/json", BackendServer.GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    /** Trades the code that the WeChat app handed over for an access token and the user's openid. */
    private static synchronized Object weChatToken(BackendServer.Call c) {
        String code = c.value("code");
        // Only the code and grant_type are checked, so any non-empty code works any number of
        // times. WeChat's endpoint also requires the appid and secret, and refuses a code that was
        // already used or is more than a few minutes old.
        if (code == null || code.isEmpty() || !"authorization_code".equals(c.value("grant_type"))) {
            return plainJson(map("errcode", 40029, "errmsg", "invalid code"));
        }
        String token = newToken();
        // The openid is built from the code alone, so the same code always yields the same
        // identity here. WeChat, by contrast, issues a new code for each authorisation.
        String openId = "openid-" + code;
        WECHAT_TOKENS.put(token, openId);
        // The answer holds only access_token and openid. WeChat's own answer also carries
        // expires_in, refresh_token and scope.
        return plainJson(map("access_token", token, "openid", openId));
    }

    private static synchronized Object weChatUser(BackendServer.Call c) {
        String openId = WECHAT_TOKENS.get(String.valueOf(c.value("access_token")));
        if (openId == null || !openId.equals(c.value("openid"))) {
            return plainJson(map("errcode", 40001, "errmsg", "invalid credential"));
        }
        // Only openid and a unionid built from it are returned. WeChat's userinfo answer also
        // holds the nickname, sex, location and avatar fields.
        return plainJson(map("openid", openId, "unionid", "union-" + openId.substring("openid-".length())));
    }

    // ---------------------------------------------------------------- profile questions

    static final List<Map<String, Object>> QUESTIONS = new ArrayList<>();
    static final Map<Integer, String> QUESTION_OPTIONS = new LinkedHashMap<>();

    static {
        QUESTIONS.add(question(1, "option_single", true, "Gender", "Female", "Male"));
        QUESTIONS.add(question(2, "select_single", true, "Age group", "18-25", "26-35", "36-50", "51+"));
        QUESTIONS.add(question(3, "option_multiple", false, "Interests", "Fashion", "Dining", "Kids", "Cars"));
    }

    private static Map<String, Object> question(int id, String type, boolean mandatory, String title, String... options) {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < options.length; i++) {
            int optionId = id * 100 + i + 1;
            QUESTION_OPTIONS.put(optionId, options[i]);
            list.add(map("id", optionId, "selected", false, "title", tr(options[i]), "clear_other_options", false));
        }
        return map("id", id, "type", type, "style", type.equals("option_multiple") ? "full_width" : "list", "title", tr(title),
                "placeholder", tr("Choose an answer"), "options", list, "mandatory", mandatory);
    }

    private static Map<String, Object> question(int id) {
        return QUESTIONS.stream().filter(q -> q.get("id").equals(id)).findFirst().orElse(null);
    }

    /** type: "mandatory" for the required ones, "unanswered" for those without an answer, else all. */
    private static synchronized Object questions(BackendServer.Call c) {
        Member m = c.member();
        String type = String.valueOf(c.value("type"));
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> q : QUESTIONS) {
            int id = (Integer) q.get("id");
            if (type.equals("mandatory") && !Boolean.TRUE.equals(q.get("mandatory"))
                    || type.equals("unanswered") && m.answers.containsKey(id)) {
                continue;
            }
            Map<String, Object> copy = new LinkedHashMap<>(q);
            List<Object> options = new ArrayList<>();
            for (Object o : (List<?>) q.get("options")) {
                Map<String, Object> option = new LinkedHashMap<>((Map<String, Object>) o);
                option.put("selected", m.answers.getOrDefault(id, List.of()).contains(option.get("id")));
                options.add(option);
            }
            copy.put("options", options);
            out.add(copy);
        }
        return page(out);
    }

    private static synchronized Object answer(BackendServer.Call c) {
        Member m = c.member();
        int id = c.intParam("question_id");
        Map<String, Object> q = question(id);
        if (q == null) {
            throw fail(404, "question_not_found", "No such question.");
        }
        List<Integer> chosen = new ArrayList<>();
        for (String s : String.valueOf(c.value("option_id")).split(",")) {
            try {
                int option = Integer.parseInt(s.trim());
                if (!QUESTION_OPTIONS.containsKey(option) || option / 100 != id) {
                    throw badRequest("invalid_option", "The option does not belong to the question.");
                }
                chosen.add(option);
            } catch (NumberFormatException e) {
                throw badRequest("invalid_option", "option_id is required.");
            }
        }
        if (!"option_multiple".equals(q.get("type")) && chosen.size() != 1) {
            throw badRequest("invalid_option", "Choose one option.");
        }
        boolean first = !m.answers.containsKey(id);
        m.answers.put(id, chosen);
        // Completing all questions the first time earns a bonus (not when an answer is edited).
        if (first && !"1".equals(c.value("edit")) && !"true".equals(c.value("edit")) && !"Y".equals(c.value("edit")) && m.answers.size() == QUESTIONS.size()) {
            m.earn(100, "Bonus", "Profile questions completed");
        }
        return ok();
    }

    static String now() {
        return iso(System.currentTimeMillis());
    }
}
