package com.ixrotro.smell.shop.jobs;

import android.view.MotionEvent;
import android.view.View;

import cn.brinobex.product.util.okHttp.OkHttpConfig;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixrotro.smell.shop.start.AppDriver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * What the start-area job tests set up beside the app: merchants with certified stores and goods on
 * sale, made through the stand-in's own protocol and its platform decisions; a record of what the
 * app sends; a finger pulling a list down.
 */
final class StartJobsSupport {

    private StartJobsSupport() {
    }

    private static final OkHttpClient CLIENT = new OkHttpClient();

    /** One call to the stand-in as the app would make it; answers the envelope (code, message, data). */
    static JSONObject call(String path, String token, String... keyValues) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < keyValues.length; i += 2) {
            form.add(keyValues[i], keyValues[i + 1]);
        }
        Request.Builder request = new Request.Builder()
                .url(AppDriver.backendUrl().resolve(path))
                .post(form.build());
        if (token != null) {
            request.header("Authorization", token);
        }
        try (Response response = CLIENT.newCall(request.build()).execute()) {
            JSONObject envelope = JSON.parseObject(response.body().string());
            envelope.put("token", response.header("Authorization"));
            return envelope;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JSONObject ok(JSONObject envelope) {
        if (envelope.getIntValue("code") != 200) {
            throw new IllegalStateException(envelope.toJSONString());
        }
        return envelope;
    }

    /**
     * A merchant (phone, password) whose open-shop applications for these store names were made
     * and approved by the platform; answers the token and the store ids in order.
     */
    static Merchant merchant(String phone, String password, String... storeNames) {
        ok(call("/merchants/user/smsSend", null, "phoneNumber", phone));
        JSONObject login = call("/merchants/user/register", null,
                "phoneNumber", phone, "code", AppDriver.backend().lastSmsCode(phone));
        Merchant m = new Merchant();
        m.token = login.getString("token");
        ok(call("/merchants/user/smsSend", null, "phoneNumber", phone));
        ok(call("/merchants/user/changePassword", null, "phoneNumber", phone,
                "code", AppDriver.backend().lastSmsCode(phone), "password", password));
        for (String name : storeNames) {
            String id = ok(call("/merchants/certification/addStore", m.token, "storeName", name, "storeFlag", "1",
                    "storeMainBusinesses", "[{\"businessId\":102,\"businessName\":\"滋补养生\",\"isSpecial\":false,\"select\":false}]"))
                    .getString("data");
            ok(call("/merchants/certification/addStoreInfo", m.token, "storeId", id, "storeFlag", "1",
                    "name", "李四", "phoneNumber", phone, "lng", "120.1", "lat", "30.2",
                    "address", "文三路1号", "area", "西溪", "province", "浙江省"));
            ok(call("/merchants/certification/addLegalInfo", m.token, "storeId", id, "cardType", "0",
                    "name", "李四", "card", "330106199001011234"));
            ok(call("/merchants/certification/aptitudeInfo", m.token, "storeId", id));
            ok(call("/merchants/certification/checkSigning", m.token, "storeId", id));
            AppDriver.backend().approveStore(Long.parseLong(id));
            m.storeIds.add(Long.parseLong(id));
        }
        return m;
    }

    /** A good of the store passed by the platform and put on sale at one price. */
    static long goodOnSale(Merchant m, long storeId, String name, String price, int stock) {
        String id = ok(call("/goods/addGoods", m.token, "storeId", String.valueOf(storeId), "productName", name,
                "imgs", "[\"https://api.shop.example/files/none.png\"]",
                "classificationOneId", "1", "classificationTowId", "12",
                "productSpecsJson", "[{\"retailPrice\":\"" + price + "\",\"productStock\":\"" + stock + "\"}]"))
                .getString("data");
        AppDriver.backend().approveGood(Long.parseLong(id));
        ok(call("/goods/updateGoodsShelf", m.token, "goodsIds", "[" + id + "]", "status", "1"));
        return Long.parseLong(id);
    }

    static final class Merchant {
        String token;
        final List<Long> storeIds = new ArrayList<>();
    }

    /** One request the app sent: its path, the Authorization it carried and the one answered. */
    static final class Sent {
        String path;
        String authorization;
        String answeredToken;
    }

    /** From now on, every request the app sends (after the driver's redirect) is kept here. */
    static List<Sent> recordRequests() {
        final List<Sent> sent = Collections.synchronizedList(new ArrayList<Sent>());
        OkHttpClient client = OkHttpConfig.getInstance().getOkHttpClient();
        OkHttpConfig.getInstance().setOkHttpClient(client.newBuilder().addInterceptor(chain -> {
            Sent s = new Sent();
            s.path = chain.request().url().encodedPath().replaceAll("/+", "/");
            s.authorization = chain.request().header("Authorization");
            Response response = chain.proceed(chain.request());
            s.answeredToken = response.header("Authorization");
            sent.add(s);
            return response;
        }).build());
        return sent;
    }

    /** A finger pulls the view's content down far enough to refresh, then lets go. */
    static void pullDown(AppDriver app, String ref) {
        View view = app.view(ref);
        float x = view.getWidth() / 2f;
        float y = 5;
        long t = 0;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y + 60, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, y + 460, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x, y + 460, 0));
        app.settle();
    }
}
