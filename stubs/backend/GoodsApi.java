/*
 * Stand-in for the app's backend (https://api.shop.example/), which can't be had here.
 * Goods: two-level store categories, the platform's three-level categories, goods with their review
 * and shelf states (lists, sorting, paging, search, detail, shelf on/off, delete, move), goods
 * image uploads, specification names and values, and the platform's review decision.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class GoodsApi {

    private GoodsApi() {
    }

    static void register(final State s, Map<String, BackendServer.Route> routes) {
        // ---------------------------------------------------------------- store categories
        routes.put("/goods/getStoreClassificationOneNum", r -> {
            State.Store st = s.ownedApproved(r, "storeId");
            JSONArray list = new JSONArray();
            for (State.Cat one : s.cats.values()) {
                if (one.storeId != st.id || one.parentId != 0) continue;
                JSONArray tows = new JSONArray();
                for (State.Cat tow : s.cats.values()) {
                    if (tow.parentId != one.id) continue;
                    JSONObject t = new JSONObject();
                    t.put("name", tow.name);
                    t.put("storeClassificationTowId", tow.id);
                    t.put("classificationTowId", tow.id);
                    t.put("num", goodsIn(s, tow));
                    t.put("imgUrl", "");
                    t.put("needSpecialQualification", false);
                    tows.add(t);
                }
                JSONObject o = new JSONObject();
                o.put("name", one.name);
                o.put("storeClassificationOneId", one.id);
                o.put("classificationOneId", one.id);
                o.put("goodsNum", goodsIn(s, one));
                o.put("zyStoreClassificationTowVOS", tows);
                o.put("zyClassificationTows", tows);
                list.add(o);
            }
            return list;
        });
        routes.put("/goods/addZyStoreClassificationOne", r -> {
            State.Store st = s.ownedApproved(r, "storeId");
            addCat(s, st.id, 0, r.need("name"));
            return null;
        });
        routes.put("/goods/addZyStoreClassificationTow", r -> {
            State.Cat one = ownedCat(s, r, "storeClassificationOneId", true);
            addCat(s, one.storeId, one.id, r.need("name"));
            return null;
        });
        routes.put("/goods/updateZyStoreClassificationOne", r -> {
            ownedCat(s, r, "storeClassificationOneId", true).name = r.need("name");
            return null;
        });
        routes.put("/goods/updateStoreClassificationTow", r -> {
            ownedCat(s, r, "storeClassificationTowId", false).name = r.need("name");
            return null;
        });
        routes.put("/goods/deleteStoreClassificationOne", r -> {
            State.Cat one = ownedCat(s, r, "storeClassificationOneId", true);
            List<Long> gone = new ArrayList<>();
            gone.add(one.id);
            for (State.Cat c : s.cats.values()) {
                if (c.parentId == one.id) gone.add(c.id);
            }
            for (Long id : gone) s.cats.remove(id);
            for (State.Good g : s.goods.values()) {
                if (g.storeClassOneId == one.id) {
                    g.storeClassOneId = 0;
                    g.storeClassTowId = 0;
                }
            }
            return null;
        });
        routes.put("/goods/deleteStoreClassificationTow", r -> {
            State.Cat tow = ownedCat(s, r, "storeClassificationTowId", false);
            s.cats.remove(tow.id);
            for (State.Good g : s.goods.values()) {
                if (g.storeClassTowId == tow.id) g.storeClassTowId = 0;
            }
            return null;
        });

        // ---------------------------------------------------------------- platform categories
        routes.put("/goods/getZyClassification", r -> {
            s.auth(r);
            if (r.lng("storeId", 0) <= 0) {
                return s.platformCategories;
            }
            // the store's own categories in the platform tree's shape
            State.Store st = s.ownedApproved(r, "storeId");
            JSONArray list = new JSONArray();
            for (State.Cat one : s.cats.values()) {
                if (one.storeId != st.id || one.parentId != 0) continue;
                JSONArray tows = new JSONArray();
                for (State.Cat tow : s.cats.values()) {
                    if (tow.parentId != one.id) continue;
                    JSONObject t = new JSONObject();
                    t.put("name", tow.name);
                    t.put("classificationTowId", tow.id);
                    t.put("zyClassificationThrees", new JSONArray());
                    tows.add(t);
                }
                JSONObject o = new JSONObject();
                o.put("name", one.name);
                o.put("classificationOneId", one.id);
                o.put("zyClassificationTows", tows);
                list.add(o);
            }
            return list;
        });

        // ---------------------------------------------------------------- goods
        routes.put("/goods/upladFile", r -> {
            s.auth(r);
            List<Http.Part> parts = r.files("uploadFile");
            if (parts.isEmpty()) throw Http.fail("请选择图片");
            JSONArray urls = new JSONArray();
            for (Http.Part p : parts) urls.add(s.upload(p));
            return urls;
        });
        routes.put("/goods/addGoods", r -> saveGood(s, r, false));
        routes.put("/goods/updateGoods", r -> saveGood(s, r, true));
        routes.put("/goods/goodsVO", r -> releaseInfo(s, s.ownedGood(r, r.lng("goodsId"))));
        routes.put("/goods/getStoreGoodsDetailsVO", r -> {
            State.Good g = s.ownedGood(r, r.lng("goodsId"));
            JSONObject o = new JSONObject();
            o.put("productId", g.id);
            o.put("productName", g.name);
            o.put("min", g.minPrice());
            o.put("max", g.maxPrice());
            o.put("stock", g.stock());
            o.put("salesVolume", s.count("ORDER", 0, g.id));
            o.put("focusonCount", String.valueOf(s.count("FAVOURITE", 0, g.id)));
            o.put("storeName", s.stores.get(g.storeId).storeName);
            o.put("imgs", g.imgs);
            if (!g.attributeList.isEmpty()) {
                JSONArray details = new JSONArray();
                for (int i = 0; i < g.productSpecs.size(); i++) {
                    JSONObject row = g.productSpecs.getJSONObject(i);
                    StringBuilder name = new StringBuilder();
                    try {
                        JSONObject values = JSON.parseObject(row.getString("productSpecs"));
                        for (Object attribute : JSON.parseArray(g.attributeList)) {
                            for (String spec : ((JSONObject) attribute).keySet()) {
                                if (name.length() > 0) name.append(' ');
                                name.append(values.get(spec));
                            }
                        }
                    } catch (RuntimeException ignored) {
                    }
                    JSONObject d = new JSONObject();
                    d.put("name", name.toString());
                    d.put("price", row.getDoubleValue("retailPrice"));
                    d.put("stock", row.getIntValue("productStock"));
                    d.put("image", row.getString("imgUrl") == null ? g.image() : row.getString("imgUrl"));
                    details.add(d);
                }
                o.put("detailsVOS", details);
            }
            o.put("graphicDescription", g.graphicDescription);
            o.put("attributeList", g.attributeList);
            o.put("productSpecs", g.productSpecs);
            return o;
        });
        routes.put("/goods/getWarehouseGoodsDetailsVOList", r -> {
            State.Store st = s.ownedApproved(r, "storeId");
            int types = r.intv("types", 1);
            List<State.Good> list = new ArrayList<>();
            for (State.Good g : s.goods.values()) {
                if (g.storeId == st.id && inList(g, types)) list.add(g);
            }
            sort(s, list, r.intv("one", 5), r.intv("tow", 2) == 1, types >= 4);
            return Http.page(rows(s, list, types >= 4), r.intv("pn", 1), 20);
        });
        routes.put("/goods/selectWarehouseGoodsDetailsVOList", r -> {
            State.Store st = s.ownedApproved(r, "storeId");
            int types = r.intv("types", 1);
            String keyword = r.str("name", "").trim().toLowerCase();
            List<State.Good> list = new ArrayList<>();
            for (State.Good g : s.goods.values()) {
                if (g.storeId == st.id && inList(g, types) && g.name.toLowerCase().contains(keyword)) list.add(g);
            }
            sort(s, list, 5, false, types >= 4);
            return Http.page(rows(s, list, types >= 4), r.intv("pn", 1), 20);
        });
        routes.put("/goods/getGoodsDetailsVOList", r -> {
            int mark = r.intv("mark", 1);
            State.Cat cat = ownedCat(s, r, "storeClassificationId", mark == 1);
            int type = r.intv("type", 1);
            List<State.Good> list = new ArrayList<>();
            for (State.Good g : s.goods.values()) {
                boolean inCat = mark == 1 ? g.storeClassOneId == cat.id : g.storeClassTowId == cat.id;
                boolean state = type == 1 ? inList(g, State.ON_SALE)
                        : inList(g, State.OFF_SHELF) || inList(g, State.NOT_SHELVES);
                if (g.storeId == cat.storeId && inCat && state) list.add(g);
            }
            sort(s, list, 5, false, false);
            return Http.page(rows(s, list, false), r.intv("pn", 1), 20);
        });
        routes.put("/goods/updateGoodsShelf", r -> {
            int status = r.intv("status", 0);
            if (status != 1 && status != 2) throw Http.fail("参数格式错误：status");
            List<State.Good> list = goodsOf(s, r, r.array("goodsIds"));
            for (State.Good g : list) {
                if (g.review != State.PASSED) throw Http.fail("商品“" + g.name + "”未通过审核");
            }
            for (State.Good g : list) g.shelf = status == 1 ? State.ON_SALE : State.OFF_SHELF;
            return null;
        });
        routes.put("/goods/deleteGoods", r -> {
            for (State.Good g : goodsOf(s, r, r.array("goodsIds"))) {
                s.goods.remove(g.id);
                for (State.Promo p : s.discounts.values()) p.productIds.remove(g.id);
                for (State.Promo p : s.packages.values()) p.productIds.remove(g.id);
            }
            return null;
        });
        routes.put("/goods/updateStoreGoodsClassification", r -> {
            JSONArray rows = r.array("goodsJSON");
            for (int i = 0; i < rows.size(); i++) {
                JSONObject row = rows.getJSONObject(i);
                State.Good g = s.ownedGood(r, row.getLongValue("productId"));
                long one = row.getLongValue("storeClassificationOneId");
                long tow = row.getLongValue("storeClassificationTowId");
                checkCats(s, g.storeId, one, tow);
                g.storeClassOneId = one;
                g.storeClassTowId = tow;
            }
            return null;
        });

        // ---------------------------------------------------------------- specifications
        routes.put("/goods/queryAttributeByCategoryId", r -> {
            State.Store st = s.current(r);
            JSONArray list = new JSONArray();
            for (State.SpecKey k : s.specKeys.values()) {
                if (k.storeId != st.id) continue;
                JSONObject o = new JSONObject();
                o.put("attributeKeyId", String.valueOf(k.id));
                o.put("storeId", String.valueOf(k.storeId));
                o.put("attributeName", k.name);
                o.put("createTime", State.fmt("yyyy-MM-dd HH:mm:ss", k.createTime));
                o.put("updateTime", State.fmt("yyyy-MM-dd HH:mm:ss", k.updateTime));
                o.put("zyAttributeValues", values(k));
                list.add(o);
            }
            return list;
        });
        routes.put("/goods/addAttributeKey", r -> {
            State.Store st = s.current(r);
            State.SpecKey k = new State.SpecKey();
            k.id = s.nextId();
            k.storeId = st.id;
            k.name = r.need("attributeName");
            k.createTime = k.updateTime = State.now();
            s.specKeys.put(k.id, k);
            return String.valueOf(k.id);
        });
        routes.put("/goods/deleteAttributeKey", r -> {
            s.specKeys.remove(ownedKey(s, r, r.lng("attributeKeyId")).id);
            return null;
        });
        routes.put("/goods/queryAttributeValueByKey", r -> values(ownedKey(s, r, r.lng("attributeKeyId"))));
        routes.put("/goods/addAttributeValue", r -> {
            State.SpecKey k = ownedKey(s, r, r.lng("attributeKeyId"));
            State.SpecValue v = new State.SpecValue();
            v.id = s.nextId();
            v.keyId = k.id;
            v.value = r.need("attributeValue");
            v.createTime = v.updateTime = State.now();
            k.values.add(v);
            k.updateTime = v.createTime;
            return String.valueOf(v.id);
        });
        routes.put("/goods/deleteAttributeValue", r -> {
            long id = r.lng("attributeValueId");
            State.User u = s.auth(r);
            for (State.SpecKey k : s.specKeys.values()) {
                State.Store st = s.stores.get(k.storeId);
                if (st == null || st.ownerId != u.id) continue;
                if (k.values.removeIf(v -> v.id == id)) return null;
            }
            throw Http.fail("规格值不存在");
        });
    }

    // ---------------------------------------------------------------- helpers

    private static String nz(String v) {
        return v == null ? "" : v;
    }

    /** A good's release info (goodsVO): what the edit screen is prefilled with. */
    static JSONObject releaseInfo(State s, State.Good g) {
        JSONObject o = new JSONObject();
        o.put("productId", g.id);
        o.put("productName", g.name);
        o.put("classificationOneId", g.classOneId);
        o.put("oneName", nz(s.platformName(g.classOneId, 0)));
        o.put("classificationTowId", g.classTowId);
        o.put("towName", nz(s.platformName(g.classOneId, g.classTowId)));
        o.put("classificationThreeId", 0);
        o.put("threeName", "");
        o.put("distributionFee", g.distributionFee);
        State.Cat one = s.cats.get(g.storeClassOneId);
        State.Cat tow = s.cats.get(g.storeClassTowId);
        o.put("storeClassificationOneId", one == null ? 0 : one.id);
        o.put("storeOneName", one == null ? "" : one.name);
        o.put("storeClassificationTowId", tow == null ? 0 : tow.id);
        o.put("storeTowName", tow == null ? "" : tow.name);
        o.put("imgs", g.imgs);
        o.put("graphicDescription", g.graphicDescription);
        o.put("attributeList", g.attributeList);
        o.put("productSpecs", g.productSpecs);
        return o;
    }

    /** Every good as stored: its release info with its store, review state, reason and shelf state. */
    static List<JSONObject> describeAll(State s) {
        List<JSONObject> list = new ArrayList<>();
        for (State.Good g : s.goods.values()) {
            JSONObject o = releaseInfo(s, g);
            o.put("storeId", g.storeId);
            o.put("review", g.review);
            o.put("reason", g.reason);
            o.put("shelf", g.shelf);
            list.add(JSON.parseObject(o.toJSONString()));
        }
        return list;
    }

    private static void addCat(State s, long storeId, long parentId, String name) {
        State.Cat c = new State.Cat();
        c.id = s.nextId();
        c.storeId = storeId;
        c.parentId = parentId;
        c.name = name;
        s.cats.put(c.id, c);
    }

    private static State.Cat ownedCat(State s, Http.Req r, String param, boolean levelOne) {
        State.User u = s.auth(r);
        State.Cat c = s.cats.get(r.lng(param));
        State.Store st = c == null ? null : s.stores.get(c.storeId);
        if (st == null || st.ownerId != u.id || (c.parentId == 0) != levelOne) {
            throw Http.fail("分类不存在");
        }
        return c;
    }

    private static void checkCats(State s, long storeId, long one, long tow) {
        State.Cat c1 = s.cats.get(one);
        if (one > 0 && (c1 == null || c1.storeId != storeId || c1.parentId != 0)) throw Http.fail("店铺分类不存在");
        State.Cat c2 = s.cats.get(tow);
        if (tow > 0 && (c2 == null || c2.parentId != one)) throw Http.fail("店铺分类不存在");
    }

    private static int goodsIn(State s, State.Cat c) {
        int n = 0;
        for (State.Good g : s.goods.values()) {
            if (c.parentId == 0 ? g.storeClassOneId == c.id : g.storeClassTowId == c.id) n++;
        }
        return n;
    }

    /** Whether a good belongs to the list getShopGoodList's {@code types} names. */
    static boolean inList(State.Good g, int types) {
        if (types >= 4) return g.review == types;
        return g.review == State.PASSED && g.shelf == types;
    }

    private static List<State.Good> goodsOf(State s, Http.Req r, JSONArray ids) {
        if (ids.isEmpty()) throw Http.fail("请选择商品");
        List<State.Good> list = new ArrayList<>();
        for (int i = 0; i < ids.size(); i++) list.add(s.ownedGood(r, ids.getLongValue(i)));
        return list;
    }

    /** one: 2 price, 3 stock, 4 browse, 5 time (review lists: time sent to review). */
    static void sort(State s, List<State.Good> list, int one, boolean ascending, boolean review) {
        Map<Long, Integer> browse = new LinkedHashMap<>();
        for (State.Good g : list) browse.put(g.id, s.count("VIEW_GOOD", 0, g.id));
        Comparator<State.Good> c;
        switch (one) {
            case 2: c = Comparator.comparingDouble(State.Good::minPrice); break;
            case 3: c = Comparator.comparingInt(State.Good::stock); break;
            case 4: c = Comparator.comparingInt(g -> browse.get(g.id)); break;
            default: c = Comparator.comparingLong(g -> review ? g.submitTime : g.createTime); break;
        }
        c = c.thenComparingLong(g -> g.id);
        list.sort(ascending ? c : c.reversed());
    }

    /** List rows carrying the keys (and aliases) of ShopGoodBean, WarehouseGoodBean and ExamineGoodBean. */
    static List<JSONObject> rows(State s, List<State.Good> list, boolean review) {
        List<JSONObject> rows = new ArrayList<>();
        for (State.Good g : list) rows.add(row(s, g, review));
        return rows;
    }

    static JSONObject row(State s, State.Good g, boolean review) {
        JSONObject o = new JSONObject();
        o.put("id", g.id);
        o.put("productId", g.id);
        o.put("goodsDetailsId", g.id);
        o.put("image", g.image());
        o.put("url", g.image());
        o.put("imgUrl", g.image());
        o.put("goodName", g.name);
        o.put("productName", g.name);
        o.put("price", g.minPrice());
        o.put("stock", g.stock());
        o.put("salesVolume", s.count("ORDER", 0, g.id));
        o.put("browse", s.count("VIEW_GOOD", 0, g.id));
        o.put("time", State.goodTime(g.createTime));
        o.put("differenceTime", State.goodTime(review ? g.submitTime : g.createTime));
        o.put("reason", g.reason);
        if (g.review == State.PASSED && g.shelf != State.ON_SALE) {
            o.put("goodType", g.shelf == State.OFF_SHELF ? "OFF_SHELF" : "NOT_SHELVES");
        }
        return o;
    }

    private static Object saveGood(State s, Http.Req r, boolean update) {
        State.Store st = s.ownedApproved(r, "storeId");
        State.Good g;
        if (update) {
            g = s.ownedGood(r, r.lng("productId"));
        } else {
            g = new State.Good();
            g.id = s.nextId();
            g.storeId = st.id;
            g.createTime = State.now();
        }
        JSONArray imgs = r.array("imgs");
        if (imgs.isEmpty()) throw Http.fail("请选择图片");
        String name = r.need("productName");
        long one = r.lng("classificationOneId", 0), tow = r.lng("classificationTowId", 0);
        if (s.platformName(one, tow) == null) throw Http.fail("请选择类目");
        long storeOne = r.lng("storeClassificationOneId", 0), storeTow = r.lng("storeClassificationTowId", 0);
        checkCats(s, g.storeId, storeOne, storeTow);
        JSONArray specs = r.array("productSpecsJson");
        if (specs.isEmpty()) throw Http.fail("请设置规格");
        for (int i = 0; i < specs.size(); i++) {
            JSONObject row = specs.getJSONObject(i);
            try {
                if (Double.parseDouble(row.getString("retailPrice")) < 0 || Integer.parseInt(row.getString("productStock")) < 0) {
                    throw Http.fail("价格或库存格式错误");
                }
            } catch (RuntimeException e) {
                throw e instanceof Http.ApiException ? e : Http.fail("价格或库存格式错误");
            }
        }
        g.name = name;
        g.imgs = imgs;
        g.classOneId = one;
        g.classTowId = tow;
        g.distributionFee = r.str("distributionFee", "0");
        g.storeClassOneId = storeOne;
        g.storeClassTowId = storeTow;
        g.graphicDescription = r.array("graphicDescription");
        g.productSpecs = specs;
        g.attributeList = r.str("attributeList", "");
        g.review = State.REVIEWING;
        g.reason = "";
        g.shelf = State.NOT_SHELVES;
        g.submitTime = State.now();
        s.goods.put(g.id, g);
        System.out.println("[REVIEW] good " + g.id + " " + g.name + " waits for review");
        return String.valueOf(g.id);
    }

    private static State.SpecKey ownedKey(State s, Http.Req r, long id) {
        State.User u = s.auth(r);
        State.SpecKey k = s.specKeys.get(id);
        State.Store st = k == null ? null : s.stores.get(k.storeId);
        if (st == null || st.ownerId != u.id) throw Http.fail("规格不存在");
        return k;
    }

    private static JSONArray values(State.SpecKey k) {
        JSONArray list = new JSONArray();
        for (State.SpecValue v : k.values) {
            JSONObject o = new JSONObject();
            o.put("attributeValueId", String.valueOf(v.id));
            o.put("attributeKeyId", String.valueOf(v.keyId));
            o.put("attributeValue", v.value);
            o.put("createTime", State.fmt("yyyy-MM-dd HH:mm:ss", v.createTime));
            o.put("updateTime", State.fmt("yyyy-MM-dd HH:mm:ss", v.updateTime));
            list.add(o);
        }
        return list;
    }

    // ---------------------------------------------------------------- the platform's decision

    static void review(State s, long productId, boolean pass, String reason) {
        State.Good g = s.goods.get(productId);
        if (g == null) throw new IllegalArgumentException("no good " + productId);
        if (g.review != State.REVIEWING) throw new IllegalStateException("good " + productId + " is not in review");
        g.review = pass ? State.PASSED : State.NOT_PASSED;
        g.reason = pass ? "" : (reason == null || reason.isEmpty() ? "商品信息不符合要求" : reason);
        g.shelf = State.NOT_SHELVES;
    }
}
