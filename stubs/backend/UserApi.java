/*
 * Stand-in for the app's backend (https://api.shop.example/), which can't be had here.
 * Accounts and the running store: SMS codes, login (password / code), password reset, the merchant's
 * stores and switching, store info and its edits, QR code, dashboard figures, fans, IM signature,
 * help, feedback, app version.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class UserApi {

    private UserApi() {
    }

    static void register(final State s, Map<String, BackendServer.Route> routes) {
        // ---------------------------------------------------------------- login
        routes.put("/merchants/user/smsSend", r -> {
            String phone = r.need("phoneNumber");
            if (!phone.matches("1\\d{10}")) {
                throw Http.fail("请输入有效手机号码");
            }
            String code = s.issueCode(phone);
            System.out.println("[SMS] to " + phone + ": 您的验证码是 " + code + "，5分钟内有效，请勿泄露。");
            return null;
        });
        routes.put("/merchants/user/register", r -> {
            String phone = r.need("phoneNumber");
            s.useCode(phone, r.need("code"));
            State.User u = s.userByPhone(phone);
            if (u == null) {
                u = s.addUser(phone, null);
            }
            return login(s, r, u);
        });
        routes.put("/merchants/user/login", r -> {
            State.User u = s.userByPhone(r.need("loginName"));
            if (u == null || u.password == null || !u.password.equals(r.str("password"))) {
                throw Http.fail("账号或密码错误");
            }
            return login(s, r, u);
        });
        routes.put("/merchants/user/changePassword", r -> {
            String phone = r.need("phoneNumber");
            String password = r.need("password");
            if (!password.matches("[0-9a-zA-Z,]{8,16}")) {
                throw Http.fail("请输入8-16位有效密码");
            }
            State.User u = s.userByPhone(phone);
            if (u == null) {
                throw Http.fail("该手机号尚未注册");
            }
            s.useCode(phone, r.need("code"));
            u.password = password;
            return null;
        });
        routes.put("/merchants/user/getMerchants", r -> {
            State.User u = s.auth(r);
            State.Store st = s.current(r);
            return storeAndTarget(st, u);
        });
        routes.put("/merchants/userInfo/getUserPhone", r -> s.auth(r).phone);
        routes.put("/merchants/user/getStoreSig", r -> {
            State.User u = s.auth(r);
            State.Store st = s.current(r);
            String identifier = "store_" + st.id;
            long expire = 7L * 24 * 60 * 60;
            long time = State.now() / 1000;
            JSONObject data = new JSONObject();
            data.put("identifier", identifier);
            data.put("userId", identifier);
            data.put("sdkAppId", s.imSdkAppId);
            data.put("expire", expire);
            data.put("userSig", sign(s.imSecret, s.imSdkAppId + ":" + identifier + ":" + time + ":" + expire)
                    + "." + time);
            data.put("targetId", State.targetId(u));
            return data;
        });

        // ---------------------------------------------------------------- stores of the merchant
        routes.put("/merchants/userInfo/getStoreInfo", r -> s.storeInfo(s.ownedApproved(r, "storeId")));
        routes.put("/merchants/userInfo/listStore", r -> {
            JSONArray list = new JSONArray();
            for (State.Store st : s.storesOf(s.auth(r).id, State.APPROVED)) {
                JSONObject o = new JSONObject();
                o.put("storeId", st.id);
                o.put("headImg", st.headImg);
                o.put("storeName", st.storeName);
                list.add(o);
            }
            return list;
        });
        routes.put("/merchants/userInfo/switchStore", r -> {
            State.Store st = s.ownedApproved(r, "storeId");
            s.sessions.get(r.token).storeId = st.id;
            return s.storeInfo(st);
        });
        routes.put("/merchants/userInfo/qrCode", r -> {
            State.Store st = s.ownedApproved(r, "storeId");
            String content = State.PUBLIC_BASE + "/share/store?storeId=" + st.id;
            String name = "qr/store" + st.id + ".png";
            if (!s.files.containsKey(name)) {
                s.storeFile(name, "image/png", Images.qr(content, 400));
            }
            JSONObject data = new JSONObject();
            data.put("qrContent", content);
            data.put("shareImgUrl", State.PUBLIC_BASE + "/files/" + name);
            data.put("businessList", s.businessList(st));
            return data;
        });
        routes.put("/merchants/userInfo/updateHeadImg", r -> {
            State.Store st = s.ownedApproved(r, "storeId");
            List<Http.Part> parts = r.files("file");
            if (parts.isEmpty()) {
                throw Http.fail("请选择图片");
            }
            st.pendingHeadImg = s.upload(parts.get(0));
            return null;
        });
        routes.put("/merchants/userInfo/updateStoreName", r -> {
            State.Store st = s.ownedApproved(r, "storeId");
            st.pendingName = r.need("storeName");
            return null;
        });
        routes.put("/merchants/userInfo/updateStoreAnnouncement", r -> {
            State.Store st = s.ownedApproved(r, "storeId");
            st.announcement = r.str("announcement", "");
            return null;
        });
        routes.put("/merchants/userInfo/updateStoreAddress", r -> {
            State.Store st = s.ownedApproved(r, "storeId");
            st.lng = r.dbl("lng");
            st.lat = r.dbl("lat");
            st.address = r.need("address");
            st.province = r.str("province", "");
            st.area = r.str("area", "");
            return null;
        });
        routes.put("/merchants/userInfo/updateStorePhoneNumber", r -> {
            State.Store st = s.ownedApproved(r, "storeId");
            String phone = r.need("phoneNumber");
            s.useCode(phone, r.need("code"));
            st.phoneNumber = phone;
            return null;
        });
        routes.put("/merchants/userInfo/updateStoreInfo", r -> {
            State.Store st = s.ownedApproved(r, "storeId");
            if (!r.str("storeName", "").isEmpty()) st.pendingName = r.str("storeName");
            if (!r.str("address", "").isEmpty()) st.address = r.str("address");
            if (!r.str("announcement", "").isEmpty()) st.announcement = r.str("announcement");
            if (!r.str("phoneNumber", "").isEmpty()) st.phoneNumber = r.str("phoneNumber");
            return null;
        });

        // ---------------------------------------------------------------- dashboard, fans
        routes.put("/operater/analysis", r -> {
            State.Store st = s.ownedApproved(r, "storeId");
            long today = State.startOfDay(State.now());
            JSONObject o = new JSONObject();
            o.put("todayTurnover", s.sum("ORDER", st.id, 0, today, true));
            o.put("todayOrder", s.ordersSince(st.id, 0, today, Long.MAX_VALUE));
            o.put("todayShopVisitors", (int) s.sum("VISIT_STORE", st.id, 0, today, false));
            o.put("todayCommodityVisitors", (int) s.sum("VIEW_GOOD", st.id, 0, today, false));
            o.put("todayNewFans", (int) s.sum("FOLLOW", st.id, 0, today, false));
            o.put("todayMerchandiseCollection", (int) s.sum("FAVOURITE", st.id, 0, today, false));
            o.put("totalNumberVisitors", s.count("VISIT_STORE", st.id, 0));
            o.put("numberFans", s.count("FOLLOW", st.id, 0));
            o.put("totalCollection", s.count("FAVOURITE", st.id, 0));
            return o;
        });
        routes.put("/merchants/userInfo/listCollect", r -> {
            State.Store st = s.current(r);
            List<JSONObject> rows = new ArrayList<>();
            for (State.Event e : s.events) {
                State.Good g = s.goods.get(e.productId);
                if (!e.type.equals("FAVOURITE") || e.storeId != st.id || g == null) continue;
                JSONObject o = new JSONObject();
                o.put("userId", s.customerId(e.nick));
                o.put("time", e.time);
                o.put("createTime", e.time);
                o.put("userNickName", e.nick);
                o.put("nickName", e.nick);
                o.put("goodImage", g.image());
                o.put("goodName", g.name);
                o.put("goodPrice", g.minPrice());
                o.put("productId", g.id);
                rows.add(o);
            }
            Collections.reverse(rows);
            return Http.page(rows, r.intv("current", 1), 20);
        });
        routes.put("/merchants/userInfo/listAttention", r -> {
            State.Store st = s.current(r);
            int fans = s.count("FOLLOW", st.id, 0);
            int onSale = 0;
            for (State.Good g : s.goods.values()) {
                if (g.storeId == st.id && g.review == State.PASSED && g.shelf == State.ON_SALE) onSale++;
            }
            List<JSONObject> rows = new ArrayList<>();
            for (State.Event e : s.events) {
                if (!e.type.equals("FOLLOW") || e.storeId != st.id) continue;
                JSONObject o = new JSONObject();
                o.put("userId", s.customerId(e.nick));
                o.put("time", e.time);
                o.put("createTime", e.time);
                o.put("userNickName", e.nick);
                o.put("nickName", e.nick);
                o.put("shopImage", st.headImg);
                o.put("shopName", st.storeName);
                o.put("shopFansSum", fans);
                o.put("goodSum", onSale);
                rows.add(o);
            }
            Collections.reverse(rows);
            return Http.page(rows, r.intv("current", 1), 20);
        });

        // ---------------------------------------------------------------- help, feedback, version
        routes.put("/merchants/help/getSysHelp", r -> {
            s.auth(r);
            List<Object> rows = new ArrayList<>(s.helpArticles);
            return Http.page(rows, 1, Math.max(1, rows.size()));
        });
        routes.put("/merchants/feedback", r -> {
            State.User u = s.auth(r);
            State.Store st = s.current(r);
            String content = r.need("content");
            JSONObject f = new JSONObject();
            f.put("id", s.nextId());
            f.put("userId", u.id);
            f.put("storeId", st.id);
            f.put("content", content);
            f.put("img", r.array("img"));
            f.put("username", r.str("username", ""));
            f.put("phoneNumber", r.str("phoneNumber", ""));
            Object appInfo;
            try {
                appInfo = JSON.parse(r.str("appInfo", "{}"));
            } catch (RuntimeException e) {
                appInfo = r.str("appInfo");
            }
            f.put("appInfo", appInfo);
            f.put("createTime", State.now());
            s.feedback.add(f);
            System.out.println("[FEEDBACK] " + f.toJSONString());
            return null;
        });
        routes.put("/merchants/appVersion", r -> {
            s.auth(r);
            if (s.appVersion == null || r.intv("systemType", 1) != 1) {
                return null;
            }
            JSONObject v = s.appVersion.clone();
            v.put("isNeedUpdate", v.getIntValue("needUpdate"));
            return v;
        });
    }

    /** New token for the user, in the Authorization response header; 20001 if no approved store. */
    private static Object login(State s, Http.Req r, State.User u) {
        String token = s.newToken();
        State.Session session = new State.Session();
        session.userId = u.id;
        s.sessions.put(token, session);
        r.responseToken = token;
        r.token = token;
        State.Store st = s.current(r);
        return storeAndTarget(st, u);
    }

    private static JSONObject storeAndTarget(State.Store st, State.User u) {
        JSONObject data = new JSONObject();
        data.put("storeId", String.valueOf(st.id));
        data.put("targetId", State.targetId(u));
        return data;
    }

    private static String sign(String secret, String text) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        return Base64.getUrlEncoder().withoutPadding().encodeToString(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }
}
