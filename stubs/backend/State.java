/*
 * Stand-in for the app's backend (https://api.shop.example/), which can't be had here.
 * The in-memory state: accounts, tokens, SMS codes, stores and their open-shop applications, store
 * categories, goods, specifications, promotions, customer activity, stored files, feedback, and the
 * seed data (platform categories, main businesses, help articles, app version).
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class State {

    /** Host the app talks to; file URLs are given under it so the app's client reaches them. */
    static final String PUBLIC_BASE = "https://api.shop.example";

    static final long DAY = 24L * 60 * 60 * 1000;

    // store status
    static final int DRAFT = 0, IN_AUDIT = 1, APPROVED = 2, REJECTED = 3, CANCELLED = 4;
    // good review state (= getShopGoodList types 4..6) and shelf state (= types 1..3)
    static final int ON_SALE = 1, OFF_SHELF = 2, NOT_SHELVES = 3, REVIEWING = 4, PASSED = 5, NOT_PASSED = 6;

    final SecureRandom random = new SecureRandom();
    private long seq = 1000;

    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    /** phone → code waiting to be used */
    final Map<String, String> pendingCodes = new HashMap<>();
    /** phone → last code issued (kept after use) */
    final Map<String, String> lastCodes = new HashMap<>();
    final Map<Long, Store> stores = new LinkedHashMap<>();
    final Map<Long, Cat> cats = new LinkedHashMap<>();
    final Map<Long, Good> goods = new LinkedHashMap<>();
    final Map<Long, SpecKey> specKeys = new LinkedHashMap<>();
    final Map<Long, Promo> discounts = new LinkedHashMap<>();
    final Map<Long, Promo> packages = new LinkedHashMap<>();
    final Map<Long, Coupon> coupons = new LinkedHashMap<>();
    final Map<String, Long> customers = new LinkedHashMap<>();
    final List<Event> events = new ArrayList<>();
    final Map<String, StoredFile> files = new HashMap<>();
    final List<JSONObject> feedback = new ArrayList<>();

    // seed
    JSONArray mainBusinesses = new JSONArray();
    JSONArray platformCategories = new JSONArray();
    JSONArray helpArticles = new JSONArray();
    JSONObject appVersion;
    long imSdkAppId;
    String imSecret;

    static final class User {
        long id;
        String phone;
        String password;
        long createTime;
    }

    static final class Session {
        long userId;
        long storeId;
    }

    static final class Store {
        long id;
        long ownerId;
        int flag;
        int status = DRAFT;
        long updateTime;
        long joinTime;
        Long openTime;
        Long closeTime;
        // introduction
        String storeName = "";
        String headImg = "";
        List<Long> businessIds = new ArrayList<>();
        JSONArray businessGiven = new JSONArray();
        int storeContent, storeInfo, aptitudeInfo, checkStatus;
        // shop info (contact) and the store profile shown once approved
        String name = "";
        String phoneNumber = "";
        Double lng, lat;
        String address = "", area = "", province = "";
        String distributionWay = "", storeFace = "", storePrice = "";
        String announcement = "";
        // qualifications
        JSONObject license;
        JSONObject legal;
        JSONArray specialInfo;
        int subjectState, legalState, specialState;
        final List<JSONObject> logs = new ArrayList<>();
        // profile edits waiting for the platform
        String pendingName, pendingHeadImg;
    }

    /** Store category: level 1 has parentId 0. */
    static final class Cat {
        long id;
        long storeId;
        long parentId;
        String name;
    }

    static final class Good {
        long id;
        long storeId;
        String name;
        JSONArray imgs = new JSONArray();
        long classOneId, classTowId;
        String distributionFee = "0";
        long storeClassOneId, storeClassTowId;
        JSONArray graphicDescription = new JSONArray();
        JSONArray productSpecs = new JSONArray();
        String attributeList = "";
        int review = REVIEWING;
        String reason = "";
        int shelf = NOT_SHELVES;
        long createTime;
        long submitTime;

        double minPrice() {
            double min = Double.MAX_VALUE;
            for (int i = 0; i < productSpecs.size(); i++) {
                min = Math.min(min, productSpecs.getJSONObject(i).getDoubleValue("retailPrice"));
            }
            return productSpecs.isEmpty() ? 0 : min;
        }

        double maxPrice() {
            double max = 0;
            for (int i = 0; i < productSpecs.size(); i++) {
                max = Math.max(max, productSpecs.getJSONObject(i).getDoubleValue("retailPrice"));
            }
            return max;
        }

        int stock() {
            int sum = 0;
            for (int i = 0; i < productSpecs.size(); i++) {
                sum += productSpecs.getJSONObject(i).getIntValue("productStock");
            }
            return sum;
        }

        String image() {
            return imgs.isEmpty() ? "" : imgs.getString(0);
        }
    }

    static final class SpecKey {
        long id;
        long storeId;
        String name;
        long createTime, updateTime;
        final List<SpecValue> values = new ArrayList<>();
    }

    static final class SpecValue {
        long id;
        long keyId;
        String value;
        long createTime, updateTime;
    }

    /** A limited-time discount or a discount package. */
    static final class Promo {
        long id;
        long storeId;
        String name;
        long start, end;
        /** "折" as typed, e.g. 8.5 */
        double discount;
        int limit;
        List<Long> productIds = new ArrayList<>();
    }

    static final class Coupon {
        long id;
        long storeId;
        String name;
        double full, reductionOf;
        long start, end;
        int number;
    }

    /** What customers did (buyer side): the source of every figure the app shows. */
    static final class Event {
        String type; // VISIT_STORE, VIEW_GOOD, FAVOURITE, FOLLOW, ORDER, CLAIM
        long storeId;
        long productId;
        long couponId;
        String nick;
        int quantity;
        double amount;
        long time;
    }

    static final class StoredFile {
        String contentType;
        byte[] bytes;
    }

    // ------------------------------------------------------------------ ids, tokens, time

    long nextId() {
        return ++seq;
    }

    String newToken() {
        return new BigInteger(130, random).toString(32);
    }

    static long now() {
        return System.currentTimeMillis();
    }

    static String fmt(String pattern, long time) {
        return new SimpleDateFormat(pattern).format(new Date(time));
    }

    /** Goods time strings: "yyyy-MM-dd HH:mm:ss.SSS". */
    static String goodTime(long time) {
        return fmt("yyyy-MM-dd HH:mm:ss.SSS", time);
    }

    static long startOfDay(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** 0 not started, 1 running, 2 ended. */
    static int status(long start, long end) {
        long now = now();
        return now < start ? 0 : (now <= end ? 1 : 2);
    }

    /** Days until start (not started) or until end (running). */
    static long daysLeft(long start, long end) {
        long now = now();
        long target = now < start ? start : end;
        return Math.max(0, (target - now + DAY - 1) / DAY);
    }

    // ------------------------------------------------------------------ SMS codes

    String issueCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        pendingCodes.put(phone, code);
        lastCodes.put(phone, code);
        return code;
    }

    void useCode(String phone, String code) {
        String expected = pendingCodes.get(phone);
        if (expected == null || !expected.equals(code)) {
            throw Http.fail("验证码错误或已失效");
        }
        pendingCodes.remove(phone);
    }

    // ------------------------------------------------------------------ accounts and stores

    User userByPhone(String phone) {
        for (User u : users.values()) {
            if (u.phone.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    User addUser(String phone, String password) {
        User u = new User();
        u.id = nextId();
        u.phone = phone;
        u.password = password;
        u.createTime = now();
        users.put(u.id, u);
        return u;
    }

    static String targetId(User u) {
        return "merchant_" + u.id;
    }

    List<Store> storesOf(long userId, int... statuses) {
        List<Store> list = new ArrayList<>();
        for (Store s : stores.values()) {
            if (s.ownerId != userId) {
                continue;
            }
            for (int st : statuses) {
                if (s.status == st) {
                    list.add(s);
                    break;
                }
            }
        }
        return list;
    }

    /** The user behind the request's token, or 10001. */
    User auth(Http.Req r) {
        Session s = r.token == null ? null : sessions.get(r.token);
        User u = s == null ? null : users.get(s.userId);
        if (u == null) {
            throw new Http.ApiException(Http.NOT_LOGIN, "登录已失效，请重新登录", null);
        }
        return u;
    }

    /** The token's current store; falls back to the user's first approved store; else 20001. */
    Store current(Http.Req r) {
        User u = auth(r);
        Session s = sessions.get(r.token);
        Store st = stores.get(s.storeId);
        if (st == null || st.ownerId != u.id || st.status != APPROVED) {
            List<Store> approved = storesOf(u.id, APPROVED);
            if (approved.isEmpty()) {
                s.storeId = 0;
                JSONObject data = new JSONObject();
                data.put("targetId", targetId(u));
                throw new Http.ApiException(Http.NO_STORE, "您还没有已认证的店铺，请先申请入驻", data);
            }
            st = approved.get(0);
            s.storeId = st.id;
        }
        return st;
    }

    /** A store of the requesting user named by a parameter (any status). */
    Store owned(Http.Req r, String param) {
        User u = auth(r);
        Store st = stores.get(r.lng(param));
        if (st == null || st.ownerId != u.id || st.status == CANCELLED) {
            throw Http.fail("店铺不存在");
        }
        return st;
    }

    /** An approved store of the requesting user named by a parameter. */
    Store ownedApproved(Http.Req r, String param) {
        Store st = owned(r, param);
        if (st.status != APPROVED) {
            throw Http.fail("店铺尚未通过审核");
        }
        return st;
    }

    Good ownedGood(Http.Req r, long id) {
        User u = auth(r);
        Good g = goods.get(id);
        Store st = g == null ? null : stores.get(g.storeId);
        if (st == null || st.ownerId != u.id) {
            throw Http.fail("商品不存在");
        }
        return g;
    }

    boolean isSpecial(Store s) {
        for (Long id : s.businessIds) {
            JSONObject b = business(id);
            if (b != null && b.getBooleanValue("special")) {
                return true;
            }
        }
        return false;
    }

    /** Second-level main business by id, with "parentName"/"parentId" added. */
    JSONObject business(long id) {
        for (int i = 0; i < mainBusinesses.size(); i++) {
            JSONObject parent = mainBusinesses.getJSONObject(i);
            JSONArray children = parent.getJSONArray("listBusiness");
            for (int j = 0; children != null && j < children.size(); j++) {
                JSONObject child = children.getJSONObject(j);
                if (child.getLongValue("businessId") == id) {
                    JSONObject o = new JSONObject();
                    o.put("parentName", parent.getString("businessName"));
                    o.put("parentId", parent.getLongValue("businessId"));
                    o.put("businessName", child.getString("businessName"));
                    o.put("businessId", id);
                    o.put("special", child.getBooleanValue("special"));
                    o.put("isSpecial", child.getBooleanValue("special"));
                    return o;
                }
            }
        }
        return null;
    }

    /** The store's main businesses as SelectClassifyBean rows. */
    JSONArray businessList(Store s) {
        JSONArray list = new JSONArray();
        for (Long id : s.businessIds) {
            JSONObject b = business(id);
            if (b == null) {
                for (int i = 0; i < s.businessGiven.size(); i++) {
                    JSONObject given = s.businessGiven.getJSONObject(i);
                    if (given.getLongValue("businessId") == id) {
                        b = new JSONObject();
                        b.put("parentName", "");
                        b.put("parentId", 0);
                        b.put("businessName", given.getString("businessName"));
                        b.put("businessId", id);
                        b.put("special", given.getBooleanValue("isSpecial"));
                        b.put("isSpecial", given.getBooleanValue("isSpecial"));
                    }
                }
            }
            if (b != null) {
                list.add(b);
            }
        }
        return list;
    }

    /** Store info object (SI) the app caches. */
    JSONObject storeInfo(Store s) {
        JSONObject o = new JSONObject();
        o.put("storeId", s.id);
        o.put("storeName", s.storeName);
        o.put("headImg", s.headImg);
        if (s.openTime != null) {
            o.put("openTime", s.openTime);
        }
        if (s.closeTime != null) {
            o.put("closeTime", s.closeTime);
        }
        o.put("joinTime", s.joinTime);
        o.put("province", s.province);
        o.put("area", s.area);
        o.put("address", s.address);
        o.put("phoneNumber", s.phoneNumber);
        o.put("announcement", s.announcement);
        o.put("lng", s.lng == null ? 0 : s.lng);
        o.put("lat", s.lat == null ? 0 : s.lat);
        return o;
    }

    void log(Store s, int status, String content, String remarks) {
        JSONObject log = new JSONObject();
        log.put("createTime", now());
        log.put("status", status);
        log.put("content", content);
        log.put("remarks", remarks == null ? "" : remarks);
        s.logs.add(log);
        s.updateTime = now();
    }

    // ------------------------------------------------------------------ platform categories

    /** Level-1 / level-2 name by id in the platform tree, or null. */
    String platformName(long oneId, long towId) {
        for (int i = 0; i < platformCategories.size(); i++) {
            JSONObject one = platformCategories.getJSONObject(i);
            if (one.getLongValue("classificationOneId") != oneId) {
                continue;
            }
            if (towId <= 0) {
                return one.getString("name");
            }
            JSONArray tows = one.getJSONArray("zyClassificationTows");
            for (int j = 0; tows != null && j < tows.size(); j++) {
                if (tows.getJSONObject(j).getLongValue("classificationTowId") == towId) {
                    return tows.getJSONObject(j).getString("name");
                }
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ customer figures

    long customerId(String nick) {
        Long id = customers.get(nick);
        if (id == null) {
            id = nextId();
            customers.put(nick, id);
        }
        return id;
    }

    Event event(String type, long storeId, String nick) {
        Event e = new Event();
        e.type = type;
        e.storeId = storeId;
        e.nick = nick == null || nick.isEmpty() ? "顾客" : nick;
        e.time = now();
        customerId(e.nick);
        events.add(e);
        return e;
    }

    /** Sum over events of a type for a store (storeId>0) or good (productId>0) since a time. */
    double sum(String type, long storeId, long productId, long since, boolean amount) {
        return sum(type, storeId, productId, since, Long.MAX_VALUE, amount);
    }

    /** The same over [from, to). */
    double sum(String type, long storeId, long productId, long from, long to, boolean amount) {
        double total = 0;
        for (Event e : events) {
            if (!e.type.equals(type) || e.time < from || e.time >= to) continue;
            if (storeId > 0 && e.storeId != storeId) continue;
            if (productId > 0 && e.productId != productId) continue;
            total += amount ? e.amount : (type.equals("ORDER") ? e.quantity : 1);
        }
        return total;
    }

    int count(String type, long storeId, long productId) {
        return (int) sum(type, storeId, productId, 0, false);
    }

    /** Coupons claimed, and by how many different customers. */
    int claims(long couponId) {
        int n = 0;
        for (Event e : events) {
            if (e.type.equals("CLAIM") && e.couponId == couponId) n++;
        }
        return n;
    }

    int claimers(long couponId) {
        java.util.Set<String> nicks = new java.util.HashSet<>();
        for (Event e : events) {
            if (e.type.equals("CLAIM") && e.couponId == couponId) nicks.add(e.nick);
        }
        return nicks.size();
    }

    int ordersSince(long storeId, long productId, long since, long until) {
        int n = 0;
        for (Event e : events) {
            if (e.type.equals("ORDER") && e.time >= since && e.time < until
                    && (storeId <= 0 || e.storeId == storeId) && (productId <= 0 || e.productId == productId)) {
                n++;
            }
        }
        return n;
    }

    // ------------------------------------------------------------------ files

    String storeFile(String name, String contentType, byte[] bytes) {
        StoredFile f = new StoredFile();
        f.contentType = contentType;
        f.bytes = bytes;
        files.put(name, f);
        return PUBLIC_BASE + "/files/" + name;
    }

    /** Keeps an uploaded file and answers its URL. */
    String upload(Http.Part part) {
        if (part.body == null || part.body.length == 0) {
            throw Http.fail("上传文件为空");
        }
        String ext = extension(part.filename, part.body);
        return storeFile("u" + nextId() + "." + ext, contentType(ext), part.body);
    }

    static String extension(String filename, byte[] bytes) {
        String sniffed = sniff(bytes);
        if (sniffed != null) {
            return sniffed;
        }
        if (filename != null) {
            int dot = filename.lastIndexOf('.');
            if (dot >= 0) {
                String ext = filename.substring(dot + 1).toLowerCase();
                if (ext.matches("[a-z0-9]{1,5}")) {
                    return ext;
                }
            }
        }
        return "bin";
    }

    /** Image type from the first bytes, or null. */
    private static String sniff(byte[] bytes) {
        if (bytes.length > 3 && (bytes[0] & 0xff) == 0x89 && bytes[1] == 'P') return "png";
        if (bytes.length > 2 && (bytes[0] & 0xff) == 0xff && (bytes[1] & 0xff) == 0xd8) return "jpg";
        if (bytes.length > 3 && bytes[0] == 'G' && bytes[1] == 'I' && bytes[2] == 'F') return "gif";
        if (bytes.length > 11 && bytes[0] == 'R' && bytes[1] == 'I' && bytes[8] == 'W' && bytes[9] == 'E') return "webp";
        return null;
    }

    static String contentType(String ext) {
        switch (ext) {
            case "png": return "image/png";
            case "jpg":
            case "jpeg": return "image/jpeg";
            case "gif": return "image/gif";
            case "webp": return "image/webp";
            case "apk": return "application/vnd.android.package-archive";
            default: return "application/octet-stream";
        }
    }

    static String md5(byte[] bytes) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(bytes);
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ------------------------------------------------------------------ seed

    void loadSeed(String json) {
        JSONObject seed = JSON.parseObject(json);
        mainBusinesses = seed.getJSONArray("mainBusinesses");
        platformCategories = seed.getJSONArray("platformCategories");
        helpArticles = seed.getJSONArray("helpArticles");
        imSdkAppId = seed.getLongValue("imSdkAppId");
        imSecret = new BigInteger(128, random).toString(16);
        JSONArray merchants = seed.getJSONArray("merchants");
        for (int i = 0; merchants != null && i < merchants.size(); i++) {
            JSONObject m = merchants.getJSONObject(i);
            User u = addUser(m.getString("phone"), m.getString("password"));
            JSONArray list = m.getJSONArray("stores");
            for (int j = 0; list != null && j < list.size(); j++) {
                seedStore(u, list.getJSONObject(j));
            }
        }
        JSONObject version = seed.getJSONObject("appVersion");
        if (version != null) {
            publishVersion(version);
        }
    }

    /** Makes {appVersion, needUpdate, content} the latest version, with its package served for download. */
    void publishVersion(JSONObject version) {
        appVersion = version.clone();
        byte[] apk = buildApk(version.getString("appVersion"));
        String url = storeFile("app/shop-" + version.getString("appVersion") + ".apk", contentType("apk"), apk);
        appVersion.put("url", url);
        appVersion.put("md5", md5(apk));
    }

    /** "HH:mm" as today's time in ms, or null. */
    private Long timeOfDay(String hhmm) {
        if (hhmm == null || !hhmm.matches("\\d{1,2}:\\d{2}")) {
            return null;
        }
        String[] hm = hhmm.split(":");
        return startOfDay(now()) + (Integer.parseInt(hm[0]) * 60L + Integer.parseInt(hm[1])) * 60 * 1000;
    }

    Store seedStore(User u, JSONObject o) {
        Store s = new Store();
        s.id = nextId();
        s.ownerId = u.id;
        s.flag = o.getIntValue("storeFlag");
        s.status = APPROVED;
        s.storeName = o.getString("storeName");
        s.name = o.getString("name");
        s.phoneNumber = o.getString("phoneNumber");
        s.province = o.getString("province");
        s.area = o.getString("area");
        s.address = o.getString("address");
        s.lng = o.getDouble("lng");
        s.lat = o.getDouble("lat");
        s.announcement = o.getString("announcement");
        s.openTime = timeOfDay(o.getString("openTime"));
        s.closeTime = timeOfDay(o.getString("closeTime"));
        JSONArray ids = o.getJSONArray("mainBusinessIds");
        for (int i = 0; ids != null && i < ids.size(); i++) {
            s.businessIds.add(ids.getLong(i));
        }
        s.headImg = storeFile("store" + s.id + ".png", "image/png", Images.solid(120, Integer.parseInt(o.getString("color").substring(1), 16)));
        s.storeContent = s.storeInfo = s.aptitudeInfo = s.checkStatus = 1;
        s.legalState = s.subjectState = 2;
        s.specialState = isSpecial(s) ? 2 : 0;
        s.joinTime = now() - o.getLongValue("joinedDaysAgo") * DAY;
        s.updateTime = s.joinTime;
        log(s, APPROVED, "审核通过，店铺已开通", null);
        stores.put(s.id, s);
        return s;
    }

    /** The downloadable package of the latest version: a zip (APK container) naming the version. */
    private static byte[] buildApk(String version) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ZipOutputStream zip = new ZipOutputStream(out);
            zip.putNextEntry(new ZipEntry("META-INF/MANIFEST.MF"));
            zip.write(("Manifest-Version: 1.0\r\nCreated-By: backend stand-in\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
            zip.putNextEntry(new ZipEntry("assets/version.txt"));
            zip.write(("com.ixrotro.smell.shop " + version + "\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
            zip.close();
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
