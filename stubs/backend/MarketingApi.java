/*
 * Stand-in for the app's backend (https://api.shop.example/), which can't be had here.
 * Promotions and figures: limited-time discounts, discount packages, coupons (states computed from
 * their dates and now), and the goods analysis computed from what customers did.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class MarketingApi {

    private MarketingApi() {
    }

    static void register(final State s, Map<String, BackendServer.Route> routes) {
        // ---------------------------------------------------------------- limited-time discounts
        routes.put("/limitedTimeDiscount/queryList", r -> {
            State.Store st = s.ownedApproved(r, "storeId");
            List<JSONObject> rows = new ArrayList<>();
            for (State.Promo p : newestFirst(s.discounts, st.id)) {
                JSONObject o = new JSONObject();
                o.put("discountId", p.id);
                o.put("name", p.name);
                o.put("title", p.name);
                o.put("discount", p.discount / 10);
                o.put("startTimes", p.start);
                o.put("endTimes", p.end);
                o.put("purchasing", p.limit);
                o.put("status", State.status(p.start, p.end));
                o.put("mark", State.daysLeft(p.start, p.end));
                o.put("countProduct", p.productIds.size());
                rows.add(o);
            }
            return Http.page(rows, r.intv("current", 1), r.intv("pageSize", 20));
        });
        routes.put("/limitedTimeDiscount/addDisCount", r -> {
            State.Store st = s.ownedApproved(r, "storeId");
            State.Promo p = new State.Promo();
            p.id = s.nextId();
            p.storeId = st.id;
            fillDiscount(s, r, p);
            s.discounts.put(p.id, p);
            return String.valueOf(p.id);
        });
        routes.put("/limitedTimeDiscount/updateDisCount", r -> {
            State.Promo p = ownedPromo(s, r, s.discounts, r.lng("discountId"));
            if (State.status(p.start, p.end) != 0) throw Http.fail("活动已开始，不能修改");
            fillDiscount(s, r, p);
            return String.valueOf(p.id);
        });
        routes.put("/limitedTimeDiscount/discountDetails", r -> {
            State.Promo p = ownedPromo(s, r, s.discounts, r.lng("discountId"));
            JSONArray goods = new JSONArray();
            for (State.Good g : goodsOf(s, p)) {
                JSONObject o = new JSONObject();
                o.put("productId", g.id);
                o.put("imgUrl", g.image());
                o.put("productName", g.name);
                o.put("originalPrice", g.minPrice());
                o.put("discountPrice", Math.round(g.minPrice() * p.discount * 10) / 100.0);
                o.put("discount", p.discount);
                goods.add(o);
            }
            JSONObject data = new JSONObject();
            data.put("discountId", p.id);
            data.put("title", p.name);
            data.put("discountProductVOS", goods);
            return data;
        });
        routes.put("/limitedTimeDiscount/finddiscountDetails", r -> {
            State.Promo p = ownedPromo(s, r, s.discounts, r.lng("discountId"));
            JSONArray goods = new JSONArray();
            for (State.Good g : goodsOf(s, p)) {
                JSONObject o = GoodsApi.row(s, g, false);
                o.put("purchasing", p.limit);
                goods.add(o);
            }
            JSONObject data = new JSONObject();
            data.put("discountId", p.id);
            data.put("title", p.name);
            data.put("startTime", p.start);
            data.put("endTime", p.end);
            data.put("purchasing", p.limit);
            data.put("discount", p.discount);
            data.put("discountProductVOS", goods);
            return data;
        });
        routes.put("/limitedTimeDiscount/deleteDiscount", r -> {
            State.Promo p = ownedPromo(s, r, s.discounts, r.lng("discountId"));
            if (State.status(p.start, p.end) == 1) throw Http.fail("活动进行中，不能删除");
            s.discounts.remove(p.id);
            return null;
        });

        // ---------------------------------------------------------------- discount packages
        routes.put("/discountPackage/queryList", r -> {
            State.Store st = s.ownedApproved(r, "storeId");
            List<JSONObject> rows = new ArrayList<>();
            for (State.Promo p : newestFirst(s.packages, st.id)) {
                double total = 0;
                JSONArray images = new JSONArray();
                List<State.Good> goods = goodsOf(s, p);
                for (State.Good g : goods) {
                    total += g.minPrice();
                    images.add(g.image());
                }
                JSONObject o = new JSONObject();
                o.put("id", p.id);
                o.put("name", p.name);
                o.put("countProduct", goods.size());
                o.put("mealIsDiscounted", total);
                o.put("discount", p.discount / 10);
                o.put("startTime", p.start);
                o.put("endTime", p.end);
                o.put("setLimitGet", p.limit);
                o.put("imgUrls", images);
                o.put("status", State.status(p.start, p.end));
                o.put("mark", State.daysLeft(p.start, p.end));
                rows.add(o);
            }
            return Http.page(rows, r.intv("current", 1), r.intv("pageSize", 20));
        });
        routes.put("/discountPackage/addDiscountPage", r -> {
            State.Store st = s.ownedApproved(r, "storeId");
            State.Promo p = new State.Promo();
            p.id = s.nextId();
            p.storeId = st.id;
            p.name = r.need("discountPackageName");
            p.discount = rate(r.dbl("discountPackage"));
            p.start = r.lng("startTimes");
            p.end = r.lng("endTimes");
            checkTimes(p.start, p.end);
            p.limit = r.intv("setLimitGet", 0);
            p.productIds = productIds(s, r, st.id, r.array("packageProducts"));
            s.packages.put(p.id, p);
            return String.valueOf(p.id);
        });
        routes.put("/discountPackage/deleteCouponsPackAge", r -> {
            State.Promo p = ownedPromo(s, r, s.packages, r.lng("couponsPackpageId"));
            if (State.status(p.start, p.end) == 1) throw Http.fail("活动进行中，不能删除");
            s.packages.remove(p.id);
            return null;
        });

        // ---------------------------------------------------------------- coupons
        routes.put("/coupons/queryListCoupons", r -> {
            State.Store st = s.ownedApproved(r, "storeId");
            int type = r.intv("type", 4);
            List<State.Coupon> list = new ArrayList<>();
            for (State.Coupon c : s.coupons.values()) {
                if (c.storeId == st.id && (type == 4 || State.status(c.start, c.end) == type)) list.add(c);
            }
            list.sort(Comparator.comparingLong((State.Coupon c) -> c.id).reversed());
            List<JSONObject> rows = new ArrayList<>();
            for (State.Coupon c : list) {
                int claimed = s.claims(c.id);
                JSONObject o = new JSONObject();
                o.put("couponsId", c.id);
                o.put("name", c.name);
                o.put("startTime", c.start);
                o.put("endTime", c.end);
                o.put("full", c.full);
                o.put("reductionOf", c.reductionOf);
                o.put("number", c.number);
                o.put("receiveNumber", claimed);
                o.put("recipientsNumber", s.claimers(c.id));
                o.put("status", State.status(c.start, c.end));
                rows.add(o);
            }
            return Http.page(rows, r.intv("current", 1), r.intv("pageSize", 20));
        });
        routes.put("/coupons/addCoupons", r -> {
            State.Store st = s.ownedApproved(r, "storeId");
            State.Coupon c = new State.Coupon();
            c.id = s.nextId();
            c.storeId = st.id;
            c.name = r.need("applyBye");
            c.full = r.dbl("full");
            c.reductionOf = r.dbl("reductionOf");
            if (c.full <= 0 || c.reductionOf <= 0 || c.reductionOf > c.full) throw Http.fail("减去金额不能大于消费金额");
            c.start = r.lng("startTimes");
            c.end = r.lng("endTimes");
            checkTimes(c.start, c.end);
            c.number = r.intv("number", 0);
            if (c.number <= 0) throw Http.fail("请填写发行数量");
            s.coupons.put(c.id, c);
            return String.valueOf(c.id);
        });
        routes.put("/coupons/deleteCoupons", r -> {
            State.User u = s.auth(r);
            State.Coupon c = s.coupons.get(r.lng("coupongsId"));
            State.Store st = c == null ? null : s.stores.get(c.storeId);
            if (st == null || st.ownerId != u.id) throw Http.fail("优惠券不存在");
            s.coupons.remove(c.id);
            return null;
        });

        // ---------------------------------------------------------------- goods analysis
        routes.put("/productAnalysis/queryList", r -> {
            State.Store st = s.ownedApproved(r, "storeId");
            String keyword = r.str("keyword", "").trim().toLowerCase();
            int type = r.intv("type", -1);
            boolean ascending = r.intv("typeValue", 2) == 1;
            List<State.Good> list = new ArrayList<>();
            for (State.Good g : s.goods.values()) {
                if (g.storeId == st.id && g.review == State.PASSED && g.name.toLowerCase().contains(keyword)) list.add(g);
            }
            Comparator<State.Good> c;
            if (type == 2) c = Comparator.comparingInt(g -> s.count("VIEW_GOOD", 0, g.id));
            else if (type == 3) c = Comparator.comparingInt(g -> s.count("FAVOURITE", 0, g.id));
            else c = Comparator.comparingLong(g -> g.createTime);
            c = c.thenComparingLong(g -> g.id);
            list.sort(type == 2 || type == 3 ? (ascending ? c : c.reversed()) : c.reversed());
            List<JSONObject> rows = new ArrayList<>();
            for (State.Good g : list) {
                JSONObject o = GoodsApi.row(s, g, false);
                int visitors = s.count("VIEW_GOOD", 0, g.id);
                o.put("visitors", visitors);
                o.put("collectionNum", s.count("FAVOURITE", 0, g.id));
                o.put("turnover", s.sum("ORDER", 0, g.id, 0, true));
                o.put("conversionRate", percent(s.count("ORDER", 0, g.id), visitors));
                rows.add(o);
            }
            return Http.page(rows, r.intv("current", 1), r.intv("pageSize", 20));
        });
        routes.put("/productAnalysis/findProductHead", r -> {
            State.Good g = s.ownedGood(r, r.lng("productId"));
            JSONObject o = new JSONObject();
            o.put("productId", g.id);
            o.put("productImg", g.image());
            o.put("productName", g.name);
            o.put("price", g.minPrice());
            o.put("stock", g.stock());
            o.put("sales", s.count("ORDER", 0, g.id));
            o.put("visitors", s.count("VIEW_GOOD", 0, g.id));
            o.put("createTime", State.fmt("yyyy-MM-dd HH:mm", g.createTime));
            return o;
        });
        routes.put("/productAnalysis/viewProductDetail", r -> {
            State.Good g = s.ownedGood(r, r.lng("productId"));
            int type = r.intv("type", 1);
            int days = type == 3 ? 30 : (type == 2 ? 7 : 1);
            JSONArray visitors = new JSONArray(), sales = new JSONArray(), turnover = new JSONArray(),
                    collection = new JSONArray(), conversion = new JSONArray();
            long today = State.startOfDay(State.now());
            for (int i = days - 1; i >= 0; i--) {
                long from = today - i * State.DAY, to = from + State.DAY;
                int v = (int) s.sum("VIEW_GOOD", 0, g.id, from, to, false);
                int q = (int) s.sum("ORDER", 0, g.id, from, to, false);
                double t = s.sum("ORDER", 0, g.id, from, to, true);
                int f = (int) s.sum("FAVOURITE", 0, g.id, from, to, false);
                String date = State.fmt("yyyy-MM-dd", from);
                visitors.add(point(date, v));
                sales.add(point(date, q));
                turnover.add(point(date, t));
                collection.add(point(date, f));
                conversion.add(point(date, percent(s.ordersSince(0, g.id, from, to), v)));
            }
            JSONObject o = new JSONObject();
            o.put("visitors", visitors);
            o.put("sales", sales);
            o.put("turnover", turnover);
            o.put("collection", collection);
            o.put("conversion", conversion);
            return o;
        });
    }

    // ---------------------------------------------------------------- helpers

    private static JSONObject point(String date, Object number) {
        JSONObject o = new JSONObject();
        o.put("date", date);
        o.put("number", number);
        return o;
    }

    /** Percentage with two decimals (the app appends "%"). */
    private static double percent(int part, int whole) {
        return whole <= 0 ? 0 : Math.round(part * 10000.0 / whole) / 100.0;
    }

    private static void fillDiscount(State s, Http.Req r, State.Promo p) {
        p.name = r.need("title");
        p.start = r.lng("startTimes");
        p.end = r.lng("endTimes");
        checkTimes(p.start, p.end);
        p.discount = rate(r.dbl("discount"));
        p.limit = r.intv("purchasing", 0);
        p.productIds = productIds(s, r, p.storeId, r.array("disCountProductsData"));
    }

    private static double rate(double discount) {
        if (discount <= 0 || discount >= 10) throw Http.fail("折扣需大于0且小于10");
        return discount;
    }

    private static void checkTimes(long start, long end) {
        if (start < 0 || end < start) throw Http.fail("结束时间需要大于开始时间");
    }

    private static List<Long> productIds(State s, Http.Req r, long storeId, JSONArray rows) {
        List<Long> ids = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) {
            State.Good g = s.ownedGood(r, rows.getJSONObject(i).getLongValue("productId"));
            if (g.storeId != storeId) throw Http.fail("商品不存在");
            if (!ids.contains(g.id)) ids.add(g.id);
        }
        if (ids.isEmpty()) throw Http.fail("请选择商品");
        return ids;
    }

    private static List<State.Good> goodsOf(State s, State.Promo p) {
        List<State.Good> list = new ArrayList<>();
        for (Long id : p.productIds) {
            State.Good g = s.goods.get(id);
            if (g != null) list.add(g);
        }
        return list;
    }

    private static List<State.Promo> newestFirst(Map<Long, State.Promo> all, long storeId) {
        List<State.Promo> list = new ArrayList<>();
        for (State.Promo p : all.values()) {
            if (p.storeId == storeId) list.add(p);
        }
        list.sort(Comparator.comparingLong((State.Promo p) -> p.id).reversed());
        return list;
    }

    private static State.Promo ownedPromo(State s, Http.Req r, Map<Long, State.Promo> all, long id) {
        State.User u = s.auth(r);
        State.Promo p = all.get(id);
        State.Store st = p == null ? null : s.stores.get(p.storeId);
        if (st == null || st.ownerId != u.id) throw Http.fail("活动不存在");
        return p;
    }
}
