/*
 * Stand-in for the app's backend (https://api.shop.example/), which can't be had here.
 * An in-memory HTTP server on loopback that speaks the app's protocol ({code, message, data}, token in
 * the Authorization header) and does the work from its state. What the platform's staff decide and
 * what customers do (buyer app) are public methods here, and plain /admin/... paths the app never
 * calls. Start: BackendServer.start(port); alone: java backend.BackendServer [port].
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackendServer {

    /** One endpoint: answers the {@code data} of a success, or throws {@link Http.ApiException}. */
    interface Route {
        Object handle(Http.Req r) throws Exception;
    }

    private final State state = new State();
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Route> admin = new HashMap<>();
    private HttpServer server;
    private ExecutorService executor;

    private BackendServer() {
        UserApi.register(state, routes);
        CertificationApi.register(state, routes);
        GoodsApi.register(state, routes);
        MarketingApi.register(state, routes);
        registerAdmin();
    }

    /** Loads /backend/seed.json from the class path and listens on 127.0.0.1:port (0 = any free port). */
    public static BackendServer start(int port) throws IOException {
        BackendServer b = new BackendServer();
        InputStream in = BackendServer.class.getResourceAsStream("/backend/seed.json");
        if (in == null) {
            throw new IllegalStateException("/backend/seed.json is not on the class path");
        }
        try {
            b.state.loadSeed(new String(Http.readAll(in), StandardCharsets.UTF_8));
        } finally {
            in.close();
        }
        b.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        b.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        b.server.setExecutor(b.executor);
        b.server.createContext("/", b::handle);
        b.server.start();
        return b;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        BackendServer b = start(port);
        System.out.println("Backend stand-in for https://api.shop.example/ on http://127.0.0.1:" + b.getPort() + "/");
    }

    // ------------------------------------------------------------------ public API for the start and tests

    /** The last SMS code issued to a phone (kept after it was used), or null. */
    public String lastSmsCode(String phone) {
        synchronized (state) {
            return state.lastCodes.get(phone);
        }
    }

    /** The merchant's sessions end on the server (e.g. the platform signs them out): their tokens answer 10001. */
    public void expireSessions(String phone) {
        synchronized (state) {
            State.User u = state.userByPhone(phone);
            if (u == null) throw new IllegalArgumentException("no user " + phone);
            state.sessions.values().removeIf(session -> session.userId == u.id);
            System.out.println("[ADMIN] sessions of " + phone + " ended");
        }
    }

    /** Platform staff pass a good in review: it goes to "passed" and to the warehouse, never listed. */
    public void approveGood(long productId) {
        synchronized (state) {
            GoodsApi.review(state, productId, true, null);
            System.out.println("[ADMIN] good " + productId + " approved");
        }
    }

    /** Platform staff reject a good in review, with the reason the app shows. */
    public void rejectGood(long productId, String reason) {
        synchronized (state) {
            GoodsApi.review(state, productId, false, reason);
            System.out.println("[ADMIN] good " + productId + " rejected: " + reason);
        }
    }

    /** Platform staff approve a store application in audit: it becomes a certified, usable store. */
    public void approveStore(long storeId) {
        synchronized (state) {
            CertificationApi.approve(state, storeId);
            System.out.println("[ADMIN] store " + storeId + " approved");
        }
    }

    /** Platform staff reject a store application in audit, with remarks shown in its log. */
    public void rejectStore(long storeId, String remarks) {
        synchronized (state) {
            CertificationApi.reject(state, storeId, remarks);
            System.out.println("[ADMIN] store " + storeId + " rejected: " + remarks);
        }
    }

    /** Platform staff accept a store's pending name / picture change ("等待审核" in the app). */
    public void approveStoreProfile(long storeId) {
        synchronized (state) {
            State.Store st = approvedStore(storeId);
            if (st.pendingName == null && st.pendingHeadImg == null) {
                throw new IllegalStateException("store " + storeId + " has no pending change");
            }
            if (st.pendingName != null) st.storeName = st.pendingName;
            if (st.pendingHeadImg != null) st.headImg = st.pendingHeadImg;
            st.pendingName = null;
            st.pendingHeadImg = null;
        }
    }

    /** Platform staff turn down a store's pending name / picture change. */
    public void rejectStoreProfile(long storeId) {
        synchronized (state) {
            State.Store st = approvedStore(storeId);
            st.pendingName = null;
            st.pendingHeadImg = null;
        }
    }

    /** A customer opens the store's page. */
    public void customerVisitStore(long storeId, String nickName) {
        synchronized (state) {
            state.event("VISIT_STORE", approvedStore(storeId).id, nickName);
        }
    }

    /** A customer opens a good's page. */
    public void customerViewGood(long productId, String nickName) {
        synchronized (state) {
            State.Good g = listedGood(productId);
            state.event("VIEW_GOOD", g.storeId, nickName).productId = g.id;
        }
    }

    /** A customer favourites a good (once per customer). */
    public void customerFavouriteGood(long productId, String nickName) {
        synchronized (state) {
            State.Good g = listedGood(productId);
            for (State.Event e : state.events) {
                if (e.type.equals("FAVOURITE") && e.productId == g.id && e.nick.equals(nickName)) return;
            }
            state.event("FAVOURITE", g.storeId, nickName).productId = g.id;
        }
    }

    /** A customer follows a store (once per customer). */
    public void customerFollowStore(long storeId, String nickName) {
        synchronized (state) {
            State.Store st = approvedStore(storeId);
            for (State.Event e : state.events) {
                if (e.type.equals("FOLLOW") && e.storeId == st.id && e.nick.equals(nickName)) return;
            }
            state.event("FOLLOW", st.id, nickName);
        }
    }

    /** A customer buys a good on sale: stock goes down (spec rows in order), sales and turnover up. */
    public void customerOrder(long productId, int quantity, String nickName) {
        synchronized (state) {
            State.Good g = listedGood(productId);
            if (g.shelf != State.ON_SALE) throw new IllegalStateException("good " + productId + " is not on sale");
            if (quantity <= 0 || g.stock() < quantity) throw new IllegalStateException("not enough stock");
            int left = quantity;
            double amount = 0;
            for (int i = 0; i < g.productSpecs.size() && left > 0; i++) {
                JSONObject row = g.productSpecs.getJSONObject(i);
                int stock = row.getIntValue("productStock");
                int take = Math.min(stock, left);
                if (take <= 0) continue;
                row.put("productStock", String.valueOf(stock - take));
                amount += take * row.getDoubleValue("retailPrice");
                left -= take;
            }
            State.Event e = state.event("ORDER", g.storeId, nickName);
            e.productId = g.id;
            e.quantity = quantity;
            e.amount = Math.round(amount * 100) / 100.0;
        }
    }

    /** A customer claims a running coupon while some are left. */
    public void customerClaimCoupon(long couponsId, String nickName) {
        synchronized (state) {
            State.Coupon c = state.coupons.get(couponsId);
            if (c == null) throw new IllegalArgumentException("no coupon " + couponsId);
            if (State.status(c.start, c.end) != 1) throw new IllegalStateException("coupon " + couponsId + " is not running");
            if (state.claims(c.id) >= c.number) throw new IllegalStateException("coupon " + couponsId + " is used up");
            state.event("CLAIM", c.storeId, nickName).couponId = c.id;
        }
    }

    /** The platform publishes a new app version (needUpdate 0 optional, else forced); its APK is served. */
    public void publishAppVersion(String version, int needUpdate, String content) {
        JSONObject v = new JSONObject();
        v.put("appVersion", version);
        v.put("needUpdate", needUpdate);
        v.put("content", content);
        synchronized (state) {
            state.publishVersion(v);
        }
    }

    /** The latest app version as published: {appVersion, needUpdate, content, url, md5}. */
    public JSONObject appVersion() {
        synchronized (state) {
            return state.appVersion == null ? null : state.appVersion.clone();
        }
    }

    /** Feedback the app sent, oldest first. */
    public List<JSONObject> feedback() {
        synchronized (state) {
            return new ArrayList<>(state.feedback);
        }
    }

    /**
     * A merchant account (as the seed's "merchants" entries) with one certified store given as a
     * seed "stores" entry; answers the store's id.
     */
    public long addMerchant(String phone, String password, String storeJson) {
        synchronized (state) {
            if (state.userByPhone(phone) != null) throw new IllegalArgumentException("phone taken: " + phone);
            return state.seedStore(state.addUser(phone, password), JSON.parseObject(storeJson)).id;
        }
    }

    /** The stores of the merchant with that phone, oldest first: {storeId, storeName, headImg, status 0 draft/1 audit/2 certified/3 rejected/4 cancelled}. */
    public List<JSONObject> stores(String phone) {
        synchronized (state) {
            State.User u = state.userByPhone(phone);
            List<JSONObject> list = new ArrayList<>();
            for (State.Store st : state.stores.values()) {
                if (u == null || st.ownerId != u.id) continue;
                JSONObject o = new JSONObject();
                o.put("storeId", st.id);
                o.put("storeName", st.storeName);
                o.put("status", st.status);
                o.put("headImg", st.headImg);
                list.add(o);
            }
            return list;
        }
    }

    /** Every good as stored (a copy): its release info (goodsVO keys) plus storeId, review, reason, shelf. */
    public List<JSONObject> goods() {
        synchronized (state) {
            return GoodsApi.describeAll(state);
        }
    }

    private State.Store approvedStore(long storeId) {
        State.Store st = state.stores.get(storeId);
        if (st == null || st.status != State.APPROVED) throw new IllegalArgumentException("no certified store " + storeId);
        return st;
    }

    private State.Good listedGood(long productId) {
        State.Good g = state.goods.get(productId);
        if (g == null || g.review != State.PASSED) throw new IllegalArgumentException("no approved good " + productId);
        return g;
    }

    private void registerAdmin() {
        admin.put("/admin/goods/approve", r -> {
            approveGood(r.lng("productId"));
            return null;
        });
        admin.put("/admin/goods/reject", r -> {
            rejectGood(r.lng("productId"), r.str("reason", ""));
            return null;
        });
        admin.put("/admin/store/approve", r -> {
            approveStore(r.lng("storeId"));
            return null;
        });
        admin.put("/admin/store/reject", r -> {
            rejectStore(r.lng("storeId"), r.str("remarks", ""));
            return null;
        });
        admin.put("/admin/store/approveProfile", r -> {
            approveStoreProfile(r.lng("storeId"));
            return null;
        });
        admin.put("/admin/store/rejectProfile", r -> {
            rejectStoreProfile(r.lng("storeId"));
            return null;
        });
        admin.put("/admin/user/expireSessions", r -> {
            expireSessions(r.need("phone"));
            return null;
        });
        admin.put("/admin/sms", r -> lastSmsCode(r.need("phone")));
        admin.put("/admin/feedback", r -> new JSONArray(new ArrayList<Object>(feedback())));
        admin.put("/admin/appVersion/publish", r -> {
            publishAppVersion(r.need("appVersion"), r.intv("needUpdate", 0), r.str("content", ""));
            return appVersion();
        });
        admin.put("/admin/customer/visitStore", r -> {
            customerVisitStore(r.lng("storeId"), r.str("nickName", ""));
            return null;
        });
        admin.put("/admin/customer/viewGood", r -> {
            customerViewGood(r.lng("productId"), r.str("nickName", ""));
            return null;
        });
        admin.put("/admin/customer/favourite", r -> {
            customerFavouriteGood(r.lng("productId"), r.str("nickName", ""));
            return null;
        });
        admin.put("/admin/customer/follow", r -> {
            customerFollowStore(r.lng("storeId"), r.str("nickName", ""));
            return null;
        });
        admin.put("/admin/customer/order", r -> {
            customerOrder(r.lng("productId"), r.intv("quantity", 1), r.str("nickName", ""));
            return null;
        });
        admin.put("/admin/customer/claimCoupon", r -> {
            customerClaimCoupon(r.lng("couponsId"), r.str("nickName", ""));
            return null;
        });
    }

    // ------------------------------------------------------------------ dispatch

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = Http.collapse(Http.target(ex)[0]);
            if (path.startsWith("/files/")) {
                State.StoredFile f;
                synchronized (state) {
                    f = state.files.get(path.substring("/files/".length()));
                }
                if (f == null) {
                    Http.send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    Http.send(ex, 200, f.contentType, f.bytes);
                }
                return;
            }
            Route route = routes.get(path);
            if (route == null) {
                route = admin.get(path);
            }
            if (route == null) {
                Http.send(ex, 404, "text/plain", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Http.Req r = Http.parse(ex, path);
            JSONObject envelope = new JSONObject();
            synchronized (state) {
                try {
                    Object data = route.handle(r);
                    envelope.put("code", 200);
                    envelope.put("message", "success");
                    if (data != null) {
                        envelope.put("data", data);
                    }
                } catch (Http.ApiException e) {
                    envelope.put("code", e.code);
                    envelope.put("message", e.getMessage());
                    if (e.data != null) {
                        envelope.put("data", e.data);
                    }
                } catch (IllegalArgumentException | IllegalStateException e) {
                    envelope.put("code", Http.FAIL);
                    envelope.put("message", e.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                    envelope.put("code", Http.FAIL);
                    envelope.put("message", "服务器错误：" + e);
                }
            }
            if (r.responseToken != null) {
                ex.getResponseHeaders().set("Authorization", r.responseToken);
            }
            byte[] body = JSON.toJSONString(envelope, SerializerFeature.DisableCircularReferenceDetect)
                    .getBytes(StandardCharsets.UTF_8);
            Http.send(ex, 200, "application/json;charset=utf-8", body);
        } catch (Throwable t) {
            t.printStackTrace();
            try {
                Http.send(ex, 500, "text/plain", String.valueOf(t).getBytes(StandardCharsets.UTF_8));
            } catch (IOException ignored) {
            }
        }
    }
}
