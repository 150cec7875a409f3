/*
 * Stand-in for the app's backend (https://api.shop.example/), which can't be had here.
 * Open-shop applications: main businesses, each step's save/read (introduction, shop info, business
 * licence, legal person, special qualifications), submit and signing, the pending / in-audit /
 * certified lists, withdraw, resubmit, deregister, the platform's decision, and image uploads.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class CertificationApi {

    private CertificationApi() {
    }

    private static final String[] LICENSE_TEXT = {"idenPhoto", "registrationNumber", "companyName",
            "registerAddress", "legalUser", "certifyingAuthority"};
    private static final String[] LICENSE_TIME = {"establishTime", "approvalTime"};
    private static final String[] LEGAL_TEXT = {"cardType", "cardPositive", "cardBack", "name", "card",
            "national", "address", "issuingAuthority"};
    private static final String[] LEGAL_TIME = {"birthDate", "validityStartTime", "validityEndTime"};

    static void register(final State s, Map<String, BackendServer.Route> routes) {
        routes.put("/merchants/certification/getMainBusiness", r -> {
            s.auth(r);
            JSONArray list = new JSONArray();
            for (int i = 0; i < s.mainBusinesses.size(); i++) {
                JSONObject parent = s.mainBusinesses.getJSONObject(i);
                JSONObject o = new JSONObject();
                o.put("businessId", parent.getLongValue("businessId"));
                o.put("businessName", parent.getString("businessName"));
                JSONArray children = new JSONArray();
                JSONArray given = parent.getJSONArray("listBusiness");
                for (int j = 0; given != null && j < given.size(); j++) {
                    children.add(s.business(given.getJSONObject(j).getLongValue("businessId")));
                }
                o.put("listBusiness", children);
                list.add(o);
            }
            return list;
        });

        // ---------------------------------------------------------------- step 1: introduction
        routes.put("/merchants/certification/addStore", r -> {
            State.User u = s.auth(r);
            State.Store st;
            if (r.lng("storeId", 0) > 0) {
                st = editable(s, r);
            } else {
                st = new State.Store();
                st.id = s.nextId();
                st.ownerId = u.id;
                st.flag = r.intv("storeFlag", 2);
                s.stores.put(st.id, st);
            }
            st.storeName = r.need("storeName");
            st.headImg = r.str("headImg", st.headImg);
            JSONArray businesses = r.array("storeMainBusinesses");
            if (businesses.isEmpty()) {
                throw Http.fail("请选择主营类目");
            }
            st.businessIds.clear();
            for (int i = 0; i < businesses.size(); i++) {
                st.businessIds.add(businesses.getJSONObject(i).getLongValue("businessId"));
            }
            st.businessGiven = businesses;
            st.storeContent = 1;
            st.updateTime = State.now();
            return String.valueOf(st.id);
        });
        routes.put("/merchants/certification/getStoreContent", r -> {
            State.Store st = s.owned(r, "storeId");
            JSONObject store = new JSONObject();
            store.put("storeId", st.id);
            store.put("storeName", st.storeName);
            store.put("headImg", st.headImg);
            store.put("storeFlag", st.flag);
            JSONObject data = new JSONObject();
            data.put("zyStore", store);
            data.put("zyStoreMainBusinesses", s.businessList(st));
            return data;
        });

        // ---------------------------------------------------------------- step 2: shop info
        routes.put("/merchants/certification/addStoreInfo", r -> {
            State.Store st = editable(s, r);
            st.name = r.need("name");
            st.phoneNumber = r.need("phoneNumber");
            st.lng = r.dbl("lng");
            st.lat = r.dbl("lat");
            st.address = r.need("address");
            st.area = r.str("area", "");
            st.province = r.str("province", "");
            st.distributionWay = r.str("distributionWay", "");
            st.storeFace = r.str("storeFace", "");
            st.storePrice = r.str("storePrice", "");
            st.storeInfo = 1;
            st.updateTime = State.now();
            return String.valueOf(st.id);
        });
        routes.put("/merchants/certification/getStoreInfo", r -> {
            State.Store st = s.owned(r, "storeId");
            JSONObject o = new JSONObject();
            o.put("name", st.name);
            o.put("phoneNumber", st.phoneNumber);
            o.put("address", st.address);
            o.put("storeFace", st.storeFace);
            o.put("storePrice", st.storePrice);
            o.put("distributionWay", st.distributionWay);
            o.put("province", st.province);
            o.put("area", st.area);
            o.put("lat", st.lat);
            o.put("lng", st.lng);
            return o;
        });

        // ---------------------------------------------------------------- step 3: qualifications
        routes.put("/merchants/certification/addBusinessLicense", r -> {
            State.Store st = editable(s, r);
            JSONObject o = new JSONObject();
            for (String k : LICENSE_TEXT) o.put(k, r.str(k, ""));
            for (String k : LICENSE_TIME) o.put(k, r.lng(k, 0));
            int type = r.intv("validityType", 0);
            o.put("validityType", type);
            o.put("validityStartTime", type == 1 ? r.lng("validityStartTime", 0) : 0);
            o.put("validityEndTime", type == 1 ? r.lng("validityEndTime", 0) : 0);
            if (o.getString("idenPhoto").isEmpty()) {
                throw Http.fail("请上传营业执照");
            }
            st.license = o;
            st.subjectState = 1;
            st.updateTime = State.now();
            return String.valueOf(st.id);
        });
        routes.put("/merchants/certification/getBusinessLicense", r -> {
            State.Store st = s.owned(r, "storeId");
            return st.license == null ? new JSONObject() : st.license;
        });
        routes.put("/merchants/certification/addLegalInfo", r -> {
            State.Store st = editable(s, r);
            JSONObject o = new JSONObject();
            for (String k : LEGAL_TEXT) o.put(k, r.str(k, ""));
            for (String k : LEGAL_TIME) o.put(k, r.lng(k, 0));
            o.put("sex", r.intv("sex", 0));
            if (o.getString("name").isEmpty() || o.getString("card").isEmpty()) {
                throw Http.fail("请填写法人姓名和证件号码");
            }
            st.legal = o;
            st.legalState = 1;
            st.updateTime = State.now();
            return String.valueOf(st.id);
        });
        routes.put("/merchants/certification/getUserCertification", r -> {
            State.Store st = s.owned(r, "storeId");
            return st.legal == null ? new JSONObject() : st.legal;
        });
        routes.put("/merchants/certification/getSpecialInfo", r -> {
            State.Store st = s.owned(r, "storeId");
            JSONObject o = new JSONObject();
            o.put("specialInfo", st.specialInfo == null ? new JSONArray() : st.specialInfo);
            return o;
        });
        routes.put("/merchants/certification/addSpecialInfo", r -> {
            State.Store st = editable(s, r);
            JSONArray images = r.array("specialInfo");
            if (images.isEmpty()) {
                throw Http.fail("请先上传图片");
            }
            JSONArray kept = new JSONArray();
            for (int i = 0; i < images.size() && i < 6; i++) kept.add(images.getString(i));
            st.specialInfo = kept;
            st.specialState = 1;
            st.updateTime = State.now();
            return String.valueOf(st.id);
        });
        routes.put("/merchants/certification/getApitudeInfo", r -> {
            State.Store st = s.owned(r, "storeId");
            JSONObject o = new JSONObject();
            o.put("subjectInfo", st.subjectState);
            o.put("legalInfo", st.legalState);
            o.put("specialInfo", s.isSpecial(st) ? st.specialState : 0);
            return o;
        });
        routes.put("/merchants/certification/aptitudeInfo", r -> {
            State.Store st = editable(s, r);
            if (st.flag != 1 && st.subjectState == 0) throw Http.fail("请填写主体资质");
            if (st.legalState == 0) throw Http.fail("请填写法人信息");
            if (s.isSpecial(st) && st.specialState == 0) throw Http.fail("请上传特殊资质");
            st.aptitudeInfo = 1;
            st.updateTime = State.now();
            return String.valueOf(st.id);
        });

        // ---------------------------------------------------------------- step 4: contract, signing
        routes.put("/merchants/certification/getCheckInfo", r -> {
            State.Store st = s.owned(r, "storeId");
            JSONObject o = new JSONObject();
            o.put("storeName", st.storeName);
            o.put("province", st.province);
            o.put("area", st.area);
            o.put("address", st.address);
            o.put("name", st.legal == null ? "" : st.legal.getString("name"));
            o.put("card", st.legal == null ? "" : st.legal.getString("card"));
            o.put("businessList", s.businessList(st));
            return o;
        });
        routes.put("/merchants/certification/checkSigning", r -> {
            State.Store st = editable(s, r);
            if (st.storeContent == 0 || st.storeInfo == 0 || st.aptitudeInfo == 0) {
                throw Http.fail("请先完善入驻资料");
            }
            st.checkStatus = 1;
            st.status = State.IN_AUDIT;
            s.log(st, State.IN_AUDIT, "已签约，入驻申请已提交，等待平台审核", null);
            return String.valueOf(st.id);
        });

        // ---------------------------------------------------------------- lists and actions
        routes.put("/merchants/certification/suspend", r -> {
            List<State.Store> list = s.storesOf(s.auth(r).id, State.DRAFT);
            list.sort(Comparator.comparingLong((State.Store x) -> x.updateTime).reversed());
            List<JSONObject> rows = new ArrayList<>();
            for (State.Store st : list) {
                JSONObject o = applicationRow(s, st);
                o.put("updateTime", st.updateTime);
                rows.add(o);
            }
            return Http.page(rows, r.intv("current", 1), r.intv("size", 20));
        });
        routes.put("/merchants/certification/toAudit", r -> {
            List<State.Store> list = s.storesOf(s.auth(r).id, State.IN_AUDIT, State.REJECTED);
            list.sort(Comparator.comparingLong((State.Store x) -> x.updateTime).reversed());
            List<JSONObject> rows = new ArrayList<>();
            for (State.Store st : list) {
                JSONObject o = applicationRow(s, st);
                o.put("status", st.status);
                JSONArray logs = new JSONArray();
                for (int i = st.logs.size() - 1; i >= 0; i--) logs.add(st.logs.get(i));
                o.put("openingProcessLogs", logs);
                rows.add(o);
            }
            return Http.page(rows, r.intv("current", 1), r.intv("size", 20));
        });
        routes.put("/merchants/certification/authenticated", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (State.Store st : s.storesOf(s.auth(r).id, State.APPROVED)) {
                JSONObject o = new JSONObject();
                o.put("storeId", String.valueOf(st.id));
                o.put("headImg", st.headImg);
                o.put("storeName", st.storeName);
                rows.add(o);
            }
            return Http.page(rows, r.intv("current", 1), r.intv("size", 20));
        });
        routes.put("/merchants/certification/withdraw", r -> {
            State.Store st = s.owned(r, "storeId");
            if (st.status != State.IN_AUDIT) throw Http.fail("该申请不在审核中");
            st.status = State.DRAFT;
            st.checkStatus = 0;
            s.log(st, State.DRAFT, "已撤销审核", null);
            return String.valueOf(st.id);
        });
        routes.put("/merchants/certification/reSubmit", r -> {
            State.Store st = s.owned(r, "storeId");
            if (st.status != State.REJECTED) throw Http.fail("该申请无需重新审核");
            st.status = State.IN_AUDIT;
            s.log(st, State.IN_AUDIT, "已重新提交审核，等待平台审核", null);
            return String.valueOf(st.id);
        });
        routes.put("/merchants/certification/cancellation", r -> {
            State.Store st = s.owned(r, "storeId");
            if (st.status != State.APPROVED) throw Http.fail("该店铺未认证");
            st.status = State.CANCELLED;
            s.log(st, State.CANCELLED, "店铺已注销", null);
            for (State.Session session : s.sessions.values()) {
                if (session.storeId == st.id) session.storeId = 0;
            }
            return String.valueOf(st.id);
        });

        // ---------------------------------------------------------------- uploads
        routes.put("/merchants/certification/uploadFile", r -> {
            s.auth(r);
            uploadType(r);
            List<Http.Part> parts = r.files("file");
            if (parts.isEmpty()) throw Http.fail("请选择文件");
            String url = s.upload(parts.get(0));
            JSONObject o = new JSONObject();
            o.put("imgUrl", url);
            o.put("url", url);
            return o;
        });
        routes.put("/merchants/certification/uploadFiles", r -> {
            s.auth(r);
            uploadType(r);
            List<Http.Part> parts = r.files("file");
            if (parts.isEmpty()) throw Http.fail("请选择文件");
            JSONArray urls = new JSONArray();
            for (Http.Part p : parts) urls.add(s.upload(p));
            return urls;
        });
    }

    private static void uploadType(Http.Req r) {
        if (r.intv("type", 0) <= 0) {
            throw Http.fail("缺少参数：type");
        }
    }

    /** A store of the user whose application can still be edited (draft or rejected). */
    private static State.Store editable(State s, Http.Req r) {
        State.Store st = s.owned(r, "storeId");
        if (st.status != State.DRAFT && st.status != State.REJECTED) {
            throw Http.fail(st.status == State.IN_AUDIT ? "入驻申请审核中，不能修改" : "店铺已认证，不能修改");
        }
        return st;
    }

    private static JSONObject applicationRow(State s, State.Store st) {
        JSONObject o = new JSONObject();
        boolean special = s.isSpecial(st);
        o.put("storeId", String.valueOf(st.id));
        o.put("storeFlag", st.flag);
        o.put("headImg", st.headImg);
        o.put("storeName", st.storeName);
        o.put("businessList", s.businessList(st));
        o.put("storeContent", st.storeContent);
        o.put("storeInfo", st.storeInfo);
        o.put("aptitudeInfo", st.aptitudeInfo);
        o.put("checkStatus", st.checkStatus);
        o.put("special", special);
        o.put("isSpecial", special);
        return o;
    }

    // ---------------------------------------------------------------- the platform's decision

    static void approve(State s, long storeId) {
        State.Store st = inAudit(s, storeId);
        st.status = State.APPROVED;
        st.joinTime = State.now();
        if (st.subjectState > 0) st.subjectState = 2;
        if (st.legalState > 0) st.legalState = 2;
        if (st.specialState > 0) st.specialState = 2;
        s.log(st, State.APPROVED, "审核通过，店铺已开通", null);
    }

    static void reject(State s, long storeId, String remarks) {
        State.Store st = inAudit(s, storeId);
        st.status = State.REJECTED;
        s.log(st, State.REJECTED, "审核未通过", remarks == null || remarks.isEmpty() ? "资料不符合要求" : remarks);
    }

    private static State.Store inAudit(State s, long storeId) {
        State.Store st = s.stores.get(storeId);
        if (st == null) throw new IllegalArgumentException("no store " + storeId);
        if (st.status != State.IN_AUDIT) throw new IllegalStateException("store " + storeId + " is not in audit");
        return st;
    }
}
