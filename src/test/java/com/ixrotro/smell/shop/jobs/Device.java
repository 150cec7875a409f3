package com.ixrotro.smell.shop.jobs;

import static org.junit.Assert.assertEquals;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixrotro.smell.shop.start.AppDriver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowPackageManager;

/** What the phone and the other side do around the app in the job tests: the system, the server's API. */
final class Device {

    private Device() {
    }

    /** The last activity start the app handed to the system (any app's), or null. */
    static Intent lastStartedActivity() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** A broadcast from a push channel to one of the app's manifest receivers, addressed by component. */
    static void deliver(AppDriver app, Class<? extends BroadcastReceiver> receiver, Intent intent) {
        intent.setComponent(new ComponentName(RuntimeEnvironment.getApplication(), receiver));
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        app.settle();
    }

    /**
     * The phone's home screen: a launcher that takes badge counts by the common broadcast
     * (ShortcutBadger's default). Answers the badge broadcasts the app has sent so far, newest last.
     */
    static void launcherWithBadges() {
        ShadowPackageManager pm = Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName home = new ComponentName("com.example.launcher", "com.example.launcher.Home");
        pm.addActivityIfNotPresent(home);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_HOME);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        pm.addIntentFilterForActivity(home, filter);
        ResolveInfo badges = new ResolveInfo();
        badges.activityInfo = new ActivityInfo();
        badges.activityInfo.packageName = home.getPackageName();
        badges.activityInfo.name = "com.example.launcher.BadgeReceiver";
        pm.addResolveInfoForIntent(new Intent(BADGE_COUNT_UPDATE), badges);
    }

    static final String BADGE_COUNT_UPDATE = "android.intent.action.BADGE_COUNT_UPDATE";

    /** The badge count the app last gave the launcher, or -1. */
    static int launcherBadge() {
        int count = -1;
        for (Intent sent : Shadows.shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (BADGE_COUNT_UPDATE.equals(sent.getAction())) {
                count = sent.getIntExtra("badge_count", -1);
            }
        }
        return count;
    }

    /**
     * FileProvider keeps its roots in a static cache made from the first test's data folder; on a
     * phone one process has one folder, so each test starts the provider afresh.
     */
    static void freshFileProvider() throws ReflectiveOperationException {
        java.lang.reflect.Field cache = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    /** What a reader of a content URI gets, through the provider that serves it. */
    static byte[] read(Uri uri) throws IOException {
        InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(uri);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        try {
            in.close();
        } catch (RuntimeException closeNeedsJavaIoOpened) {
            // Robolectric's FileDescriptor interceptor needs --add-opens java.base/java.io on the JVM
        }
        return out.toByteArray();
    }

    /** GET of a URL the server gave out (its public host is the stand-in). */
    static byte[] download(String url) throws IOException {
        String local = AppDriver.backendUrl().toString().replaceAll("/$", "") + Uri.parse(url).getPath();
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(local).build()).execute()) {
            assertEquals(200, response.code());
            return response.body().bytes();
        }
    }

    /** A call to the server's API as another device of the merchant makes it; the token may be null. */
    static JSONObject call(String path, String token, String... params) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < params.length; i += 2) {
            form.add(params[i], params[i + 1]);
        }
        return call(path, token, form.build());
    }

    /** The same with any body (a multipart upload); answers the envelope (code, message, data) and the token sent back. */
    static JSONObject call(String path, String token, RequestBody body) {
        Request.Builder request = new Request.Builder().url(AppDriver.backendUrl().resolve(path)).post(body);
        if (token != null) {
            request.header("Authorization", token);
        }
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            JSONObject answer = JSONObject.parseObject(response.body().string());
            String newToken = response.header("Authorization");
            if (newToken != null) {
                answer.put("token", newToken);
            }
            return answer;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The answer, once it is sure to be a success (code 200). */
    static JSONObject ok(JSONObject answer) {
        assertEquals(answer.toJSONString(), 200, answer.getIntValue("code"));
        return answer;
    }

    /** Registers the phone with a code sent to it (if new) and sets the account's password; the token. */
    static String account(String phone, String password) {
        ok(call("merchants/user/smsSend", null, "phoneNumber", phone));
        String token = call("merchants/user/register", null, "phoneNumber", phone,
                "code", AppDriver.backend().lastSmsCode(phone)).getString("token");
        setPassword(phone, password);
        return token;
    }

    /** Sets an account's password with a code sent to its phone, as the forgotten-password screens do. */
    static void setPassword(String phone, String password) {
        ok(call("merchants/user/smsSend", null, "phoneNumber", phone));
        ok(call("merchants/user/changePassword", null, "phoneNumber", phone,
                "code", AppDriver.backend().lastSmsCode(phone), "password", password));
    }

    /** An individual's shop application, filled in and signed, so it waits for the platform's review. */
    static long applyForShop(String token, String name, String phone) {
        String id = ok(call("merchants/certification/addStore", token, "storeName", name, "storeFlag", "1",
                "storeMainBusinesses", "[{\"businessId\":201}]")).getString("data");
        ok(call("merchants/certification/addStoreInfo", token, "storeId", id, "name", "李四",
                "phoneNumber", phone, "lng", "120.1", "lat", "30.2", "address", "文三路1号",
                "area", "西溪", "province", "浙江省"));
        ok(call("merchants/certification/addLegalInfo", token, "storeId", id, "cardType", "0", "name", "李四",
                "card", "330102199001011234"));
        ok(call("merchants/certification/aptitudeInfo", token, "storeId", id));
        ok(call("merchants/certification/checkSigning", token, "storeId", id));
        return Long.parseLong(id);
    }

    /** A shop applied for and approved by the platform: a certified store of the account. */
    static long certifiedShop(String token, String name, String phone) {
        long id = applyForShop(token, name, phone);
        AppDriver.backend().approveStore(id);
        return id;
    }

    /** one white pixel */
    private static final byte[] PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4//8/AAX+Av4N70a4AAAAAElFTkSuQmCC");

    /**
     * A new good of the store with one spec row, sent as the release screen sends it (picture upload,
     * then addGoods), waiting for the platform's review; its id.
     */
    static long addGood(String token, String storeId, String name, String price, int stock) {
        RequestBody image = RequestBody.create(MediaType.get("image/png"), PNG);
        JSONArray urls = ok(call("goods/upladFile", token, new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("uploadFile", "good.png", image).build())).getJSONArray("data");
        JSONObject spec = new JSONObject();
        spec.put("productStock", String.valueOf(stock));
        spec.put("retailPrice", price);
        JSONArray specs = new JSONArray();
        specs.add(spec);
        return ok(call("goods/addGoods", token, "storeId", storeId, "imgs", urls.toJSONString(),
                "productName", name, "classificationOneId", "3", "classificationTowId", "31", "distributionFee", "0",
                "graphicDescription", "[]", "productSpecsJson", specs.toJSONString())).getLongValue("data");
    }

    /** A new good the platform approves and the merchant puts on the shelf; its id. */
    static long goodOnSale(String token, String storeId, String name, String price, int stock) {
        long id = addGood(token, storeId, name, price, stock);
        AppDriver.backend().approveGood(id);
        ok(call("goods/updateGoodsShelf", token, "goodsIds", "[" + id + "]", "status", "1"));
        return id;
    }
}
