/*
 * Stand-in for the app's backend (https://api.shop.example/), which can't be had here.
 * Open-shop applications: main businesses, each step's save/read (introduction, shop info, business
 * licence, legal person, special qualifications), submit and signing, the pending / in-audit /
 * certified lists, withdraw, resubmit, deregister, the platform's decision, and image uploads (a
 * licence or ID photo that carries its text answers with it read out, as the OCR service would).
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
            System.out.println("[REVIEW] store " + st.id + " waits for review");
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
            System.out.println("[REVIEW] store " + st.id + " waits for review");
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
            int type = uploadType(r);
            List<Http.Part> parts = r.files("file");
            if (parts.isEmpty()) throw Http.fail("请选择文件");
            String url = s.upload(parts.get(0));
            JSONObject o = new JSONObject();
            o.put("imgUrl", url);
            o.put("url", url);
            // licence (4), ID card front (5) and back (6): what can be read off the photo
            String[] labels = type == 4 ? LICENSE_WORDS : type == 5 ? CARD_FRONT_WORDS : type == 6 ? CARD_BACK_WORDS : null;
            JSONObject read = labels == null ? null : recognise(parts.get(0).body, labels);
            if (read != null) {
                o.put(type == 4 ? "businessLicense" : type == 5 ? "cardPositive" : "cardBack", read);
            }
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

    private static int uploadType(Http.Req r) {
        int type = r.intv("type", 0);
        if (type <= 0) {
            throw Http.fail("缺少参数：type");
        }
        return type;
    }

    // ---------------------------------------------------------------- reading licence and ID photos

    private static final String[] LICENSE_WORDS = {"社会信用代码", "单位名称", "地址", "法人", "有效期", "成立日期"};
    private static final String[] CARD_FRONT_WORDS = {"姓名", "性别", "民族", "出生", "住址", "公民身份号码"};
    private static final String[] CARD_BACK_WORDS = {"签发机关", "签发日期", "失效日期"};

    /**
     * The text a PNG photo carries (its iTXt / tEXt chunks, as "label：value" lines) read as the
     * OCR service answers: {"words_result": {label: {"words": value or "无"}}, "words_result_num": n};
     * null when the photo carries none of the labels (as for a photo OCR cannot read).
     */
    static JSONObject recognise(byte[] png, String[] labels) {
        Map<String, String> found = new java.util.LinkedHashMap<>();
        // Unlike a real OCR service, which reads the words shown in the picture, this stub reads
        // only the PNG's tEXt and uncompressed iTXt chunks, as "label：value" or "label:value"
        // lines. So a JPEG, a PNG whose text sits in compressed iTXt or zTXt chunks, or one
        // carrying none of the asked labels yields no field, and recognise answers null.
        for (String line : pngText(png).split("\\r?\\n")) {
            int colon = line.indexOf('：') >= 0 ? line.indexOf('：') : line.indexOf(':');
            if (colon > 0) {
                found.put(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
            }
        }
        JSONObject result = new JSONObject();
        int n = 0;
        for (String label : labels) {
            String value = found.get(label);
            JSONObject w = new JSONObject();
            w.put("words", value == null || value.isEmpty() ? "无" : value);
            result.put(label, w);
            if (value != null && !value.isEmpty()) n++;
        }
        if (n == 0) return null;
        JSONObject o = new JSONObject();
        o.put("words_result", result);
        o.put("words_result_num", n);
        return o;
    }

    /** The texts of a PNG's tEXt (Latin-1) and uncompressed iTXt (UTF-8) chunks, one per line; "" if none or not a PNG. */
    private static String pngText(byte[] b) {
        StringBuilder text = new StringBuilder();
        if (b.length < 8 || (b[0] & 0xff) != 0x89 || b[1] != 'P' || b[2] != 'N' || b[3] != 'G') return "";
        int at = 8;
        while (at + 8 <= b.length) {
            int length = ((b[at] & 0xff) << 24) | ((b[at + 1] & 0xff) << 16) | ((b[at + 2] & 0xff) << 8) | (b[at + 3] & 0xff);
            String kind = new String(b, at + 4, 4, java.nio.charset.StandardCharsets.ISO_8859_1);
            int data = at + 8;
            if (length < 0 || data + length > b.length) break;
            int keyEnd = data;
            while (keyEnd < data + length && b[keyEnd] != 0) keyEnd++;
            if (kind.equals("tEXt") && keyEnd < data + length) {
                text.append(new String(b, keyEnd + 1, data + length - keyEnd - 1, java.nio.charset.StandardCharsets.ISO_8859_1)).append('\n');
            } else if (kind.equals("iTXt") && keyEnd + 2 < data + length && b[keyEnd + 1] == 0) {
                int p = keyEnd + 3;                      // compression flag 0, method
                while (p < data + length && b[p] != 0) p++; // language tag
                p++;
                while (p < data + length && b[p] != 0) p++; // translated keyword
                p++;
                if (p <= data + length) {
                    text.append(new String(b, p, data + length - p, java.nio.charset.StandardCharsets.UTF_8)).append('\n');
                }
            }
            if (kind.equals("IEND")) break;
            at = data + length + 4;
        }
        return text.toString();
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
