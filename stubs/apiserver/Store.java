// Stand-in for the VPN app's HTTP API server (not part of the app): the in-memory state behind it
// (accounts, sessions, groups, voucher codes and recorded requests) and the rules that change it.
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

final class Store {
    private static final long DAY_MS = 86_400_000L;
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    private static final String CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"; // no 0/O, 1/I
    private static final SecureRandom RANDOM = new SecureRandom();

    /** A password kept only as a salted SHA-256 hash. */
    private record Secret(String salt, String hash) {
        static Secret of(String password) {
            String salt = HexFormat.of().formatHex(randomBytes(16));
            return new Secret(salt, digest(salt, password));
        }

        boolean matches(String password) {
            return password != null && MessageDigest.isEqual(hash.getBytes(StandardCharsets.UTF_8),
                    digest(salt, password).getBytes(StandardCharsets.UTF_8));
        }
    }

    static final class Account {
        String id, email, username, osVersion, timeZone, countryCode, groupEmail, referId;
        Secret password;
        int type;
        Integer status;
        long expiredAt;
        int referredCount;
        double earnedDays;
    }

    private record Group(String email, Secret password, String ownerId, String countryCode) {}

    private record Token(String id, String userId, long expiredAt) {}

    private static final class Voucher {
        String code, channelId, channelType, redeemedBy;
    }

    private final String baseUrl;
    private final int trialDays, voucherDays, maxDevices, sessionDays;
    private final double daysPerRefer;

    private final Map<String, Account> accounts = new LinkedHashMap<>(); // by id, oldest first
    private final Map<String, Account> byEmail = new LinkedHashMap<>();
    private final Map<String, String> referIds = new LinkedHashMap<>();  // referId -> account id
    private final Map<String, Group> groups = new LinkedHashMap<>();
    private final Map<String, Token> tokens = new LinkedHashMap<>();
    private final Map<String, Voucher> vouchers = new LinkedHashMap<>();
    private final Map<String, JsonObject> purchases = new LinkedHashMap<>(); // by purchaseToken
    private final List<JsonObject> resetRequests = new ArrayList<>();
    private final List<JsonObject> supportRequests = new ArrayList<>();

    Store(String baseUrl, JsonObject config) {
        this.baseUrl = baseUrl;
        this.trialDays = config.get("trialDays").getAsInt();
        this.voucherDays = config.get("voucherDays").getAsInt();
        this.daysPerRefer = config.get("daysPerRefer").getAsDouble();
        this.maxDevices = config.get("maxDevices").getAsInt();
        this.sessionDays = config.get("sessionDays").getAsInt();
    }

    // ---- accounts and sessions ----

    synchronized JsonObject register(JsonObject body) {
        String email = normalizeEmail(str(body, "email"));
        if (email.isEmpty()) throw ApiError.badRequest("10002", "email or phone number is required");
        String password = str(body, "password");
        if (password == null || password.isEmpty()) throw ApiError.badRequest("10001", "password is required");
        if (byEmail.containsKey(email)) throw ApiError.badRequest("10003", "email already exists");
        Account a = new Account();
        a.id = HexFormat.of().formatHex(randomBytes(12));
        a.email = email;
        a.password = Secret.of(password);
        a.expiredAt = System.currentTimeMillis() + trialDays * DAY_MS;
        do a.referId = randomCode(6); while (referIds.containsKey(a.referId));
        applyDeviceFields(a, body);
        accounts.put(a.id, a);
        byEmail.put(email, a);
        referIds.put(a.referId, a.id);
        return newSession(a);
    }

    synchronized JsonObject login(JsonObject body) {
        Account a = byEmail.get(normalizeEmail(str(body, "email")));
        if (a == null) throw ApiError.badRequest("10004", "email not found");
        if (!a.password.matches(str(body, "password"))) throw ApiError.badRequest("10001", "invalid password");
        return newSession(a);
    }

    /** The account behind an "Authorization: Bearer <token>" header, or 401. */
    synchronized Account authenticate(String authorization) {
        if (authorization == null || !authorization.regionMatches(true, 0, "Bearer ", 0, 7)) {
            throw new ApiError(401, "90002", "missing session token");
        }
        Token t = tokens.get(authorization.substring(7).trim());
        if (t == null || !accounts.containsKey(t.userId())) throw new ApiError(401, "90002", "unknown session token");
        if (t.expiredAt() <= System.currentTimeMillis()) {
            tokens.remove(t.id());
            throw new ApiError(401, "90002", "session token expired");
        }
        return accounts.get(t.userId());
    }

    synchronized JsonObject updateUser(Account me, String userId, JsonObject body) {
        requireSelf(me, userId);
        applyDeviceFields(me, body);
        JsonElement status = body.get("status");
        if (status != null && !status.isJsonNull()) me.status = intValue(status, "status");
        return userJson(me);
    }

    // ---- groups (an email + password shared by several accounts, each one device) ----

    synchronized JsonObject registerGroup(Account me, JsonObject body) {
        String email = normalizeEmail(str(body, "email"));
        if (!EMAIL.matcher(email).matches()) throw ApiError.badRequest("10002", "invalid email address");
        if (groups.containsKey(email)) throw ApiError.badRequest("10003", "group email already exists");
        String password = str(body, "password");
        Secret secret = password == null || password.isBlank() ? null : Secret.of(password);
        groups.put(email, new Group(email, secret, me.id, str(body, "countryCode")));
        me.groupEmail = email;
        return new JsonObject();
    }

    synchronized JsonObject loginGroup(Account me, JsonObject body) {
        String email = normalizeEmail(str(body, "email"));
        if (email.isEmpty()) throw ApiError.badRequest("10002", "invalid email address");
        Group g = groups.get(email);
        if (g == null) throw ApiError.badRequest("10004", "group email not found");
        // a group registered without a password cannot be joined by password
        if (g.password() == null || !g.password().matches(str(body, "password"))) {
            throw ApiError.badRequest("10001", "invalid password");
        }
        if (!email.equals(me.groupEmail) && members(email).size() >= maxDevices) {
            throw ApiError.badRequest("10006", "this account is bound to too many devices (limit " + maxDevices + ")");
        }
        me.groupEmail = email;
        return new JsonObject();
    }

    synchronized JsonObject logoutGroup(Account me) {
        me.groupEmail = null;
        return new JsonObject();
    }

    synchronized JsonObject requestPasswordReset(Account me, JsonObject body) {
        String email = normalizeEmail(str(body, "email"));
        if (!groups.containsKey(email)) throw ApiError.badRequest("10004", "email not found");
        JsonObject request = new JsonObject();
        request.addProperty("email", email);
        request.addProperty("requestedBy", me.id);
        request.addProperty("requestedAt", System.currentTimeMillis());
        resetRequests.add(request);
        return new JsonObject();
    }

    synchronized JsonArray devices(Account me, String userId) {
        requireSelf(me, userId);
        return devicesOf(me);
    }

    synchronized JsonArray removeDevice(Account me, String deviceId) {
        Account target = accounts.get(deviceId);
        if (target == null) throw ApiError.notFound("no such device");
        if (target == me || me.groupEmail == null || !me.groupEmail.equals(target.groupEmail)) {
            throw ApiError.forbidden("that device is not another device of your group");
        }
        target.groupEmail = null;
        tokens.values().removeIf(t -> t.userId().equals(target.id));
        return devicesOf(me);
    }

    // ---- voucher codes (referral codes: the creator is credited when someone redeems one) ----

    synchronized JsonObject createVoucher(Account me, JsonObject body) {
        String channelId = str(body, "channelId");
        if (!me.id.equals(channelId)) throw ApiError.forbidden("channelId must be your own user id");
        Voucher v = new Voucher();
        do v.code = randomCode(8); while (vouchers.containsKey(v.code));
        v.channelId = channelId;
        v.channelType = str(body, "channelType");
        vouchers.put(v.code, v);
        JsonObject code = new JsonObject();
        code.addProperty("code", v.code);
        JsonArray codes = new JsonArray();
        codes.add(code);
        JsonObject result = new JsonObject();
        result.add("codes", codes);
        return result;
    }

    synchronized JsonObject redeemVoucher(Account me, String code) {
        Voucher v = vouchers.get(code.trim().toUpperCase(Locale.ROOT));
        if (v == null) throw ApiError.notFound("voucher code not found");
        if (v.redeemedBy != null) throw ApiError.badRequest("10007", "voucher code already redeemed");
        if (v.channelId.equals(me.id)) throw ApiError.badRequest("10008", "you cannot redeem your own voucher code");
        v.redeemedBy = me.id;
        extend(me, voucherDays);
        Account creator = accounts.get(v.channelId);
        if (creator != null) {
            creator.referredCount++;
            creator.earnedDays += daysPerRefer;
            extend(creator, daysPerRefer);
        }
        JsonObject result = new JsonObject();
        result.addProperty("code", v.code);
        result.addProperty("expiredAt", me.expiredAt);
        return result;
    }

    // ---- recorded requests ----

    synchronized JsonObject support(Account me, JsonObject body) {
        String content = str(body, "content");
        if (content == null || content.isBlank()) throw ApiError.badRequest("90006", "content is required");
        JsonObject request = body.deepCopy();
        String id = HexFormat.of().formatHex(randomBytes(12));
        request.addProperty("id", id);
        request.addProperty("userId", me.id);
        request.addProperty("createdAt", System.currentTimeMillis());
        supportRequests.add(request);
        JsonObject result = new JsonObject();
        result.addProperty("id", id);
        return result;
    }

    /** The support requests recorded so far, oldest first. */
    synchronized List<JsonObject> supportRequests() {
        return supportRequests.stream().map(JsonObject::deepCopy).toList();
    }

    synchronized JsonObject recordPurchases(Account me, JsonElement body) {
        if (!body.isJsonArray()) throw ApiError.badRequest("90006", "expected a JSON array of purchases");
        for (JsonElement e : body.getAsJsonArray()) {
            if (!e.isJsonObject()) throw ApiError.badRequest("90006", "each purchase must be a JSON object");
        }
        for (JsonElement e : body.getAsJsonArray()) {
            JsonObject purchase = e.getAsJsonObject().deepCopy();
            String token = str(purchase, "purchaseToken");
            purchase.addProperty("userId", me.id);
            purchase.addProperty("receivedAt", System.currentTimeMillis());
            // the same purchase sent again replaces its earlier record
            purchases.put(token != null ? token : "#" + purchases.size(), purchase);
        }
        return new JsonObject();
    }

    // ---- helpers ----

    /** Reads a string field; absent or null gives null, a non-scalar value is a bad request. */
    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) return null;
        if (!e.isJsonPrimitive()) throw ApiError.badRequest("90006", key + " must be a string");
        return e.getAsString();
    }

    private static int intValue(JsonElement e, String key) {
        try {
            return e.getAsInt();
        } catch (RuntimeException ex) {
            throw ApiError.badRequest("90006", key + " must be an integer");
        }
    }

    private static void requireSelf(Account me, String userId) {
        if (!me.id.equals(userId)) throw ApiError.forbidden("you may only act on your own account");
    }

    private static String normalizeEmail(String email) {
        return email == null ? "" : email.trim().toLowerCase(Locale.ROOT);
    }

    private static void applyDeviceFields(Account a, JsonObject body) {
        String v;
        if ((v = str(body, "username")) != null) a.username = v;
        if ((v = str(body, "osVersion")) != null) a.osVersion = v;
        if ((v = str(body, "timeZone")) != null) a.timeZone = v;
        if ((v = str(body, "countryCode")) != null) a.countryCode = v;
    }

    /** Adds days to an expiry, counting from now when it has already passed. */
    private static void extend(Account a, double days) {
        a.expiredAt = Math.max(System.currentTimeMillis(), a.expiredAt) + Math.round(days * DAY_MS);
    }

    private JsonObject newSession(Account a) {
        Token t = new Token(Base64.getUrlEncoder().withoutPadding().encodeToString(randomBytes(32)), a.id,
                System.currentTimeMillis() + sessionDays * DAY_MS);
        tokens.put(t.id(), t);
        JsonObject token = new JsonObject();
        token.addProperty("id", t.id());
        token.addProperty("expiredAt", t.expiredAt());
        JsonObject result = new JsonObject();
        result.add("user", userJson(a));
        result.add("sessionToken", token);
        return result;
    }

    private List<Account> members(String groupEmail) {
        return accounts.values().stream().filter(a -> groupEmail.equals(a.groupEmail)).toList();
    }

    private JsonArray devicesOf(Account me) {
        List<Account> list = me.groupEmail == null || me.groupEmail.isEmpty() ? List.of(me) : members(me.groupEmail);
        JsonArray result = new JsonArray();
        for (Account a : list) {
            JsonObject d = new JsonObject();
            d.addProperty("id", a.id);
            d.addProperty("email", a.email);
            d.addProperty("username", a.username);
            d.addProperty("osVersion", a.osVersion);
            result.add(d);
        }
        return result;
    }

    private JsonObject userJson(Account a) {
        JsonObject refer = new JsonObject();
        refer.addProperty("referPath", baseUrl + "refer/" + a.referId);
        refer.addProperty("referredCount", a.referredCount);
        refer.addProperty("earnedDays", a.earnedDays);
        refer.addProperty("daysPerRefer", daysPerRefer);
        JsonObject u = new JsonObject();
        u.addProperty("id", a.id);
        u.addProperty("email", a.email);
        u.addProperty("username", a.username);
        u.addProperty("type", a.type);
        u.add("status", a.status == null ? JsonNull.INSTANCE : new JsonPrimitive(a.status));
        u.add("groupEmail", a.groupEmail == null ? JsonNull.INSTANCE : new JsonPrimitive(a.groupEmail));
        u.addProperty("expiredAt", a.expiredAt);
        u.addProperty("referId", a.referId);
        u.add("refer", refer);
        return u;
    }

    private static byte[] randomBytes(int n) {
        byte[] b = new byte[n];
        RANDOM.nextBytes(b);
        return b;
    }

    private static String randomCode(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) sb.append(CODE_CHARS.charAt(RANDOM.nextInt(CODE_CHARS.length())));
        return sb.toString();
    }

    private static String digest(String salt, String password) {
        try {
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            return HexFormat.of().formatHex(sha.digest((salt + ":" + password).getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
