package com.ixrotro.smell.shop.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.ixrotro.smell.shop.start.AppDriver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.util.ReflectionHelpers;

/** What the phone and the other side do around the app in the job tests: the system, the server's API. */
final class Device {

    private Device() {
    }

    /** The system's answer to the app's last permission request (a denial is "don't ask again"). */
    static void answerPermission(AppDriver app, boolean grant) {
        Activity activity = app.top();
        ShadowActivity.PermissionsRequest request = Shadows.shadowOf(activity).getLastRequestedPermission();
        assertNotNull("no permission asked", request);
        if (grant) {
            Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        }
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        app.settle();
    }

    /** Settles until the condition holds (work on the app's own threads), at most 10 s. */
    static void waitFor(AppDriver app, BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            app.settle();
            try {
                if (condition.getAsBoolean()) {
                    return;
                }
            } catch (AssertionError notYet) {
                // not shown yet
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        throw new AssertionError("condition not met");
    }

    /** The last activity start the app handed to the system (any app's), or null. */
    static Intent lastStartedActivity() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Runs the services the app started, as the system would: one instance per service, created on
     * its first start, each start's work done on the service's own thread; then stopped.
     */
    static int runStartedServices(AppDriver app) {
        java.util.Map<String, ServiceController<? extends Service>> running = new java.util.LinkedHashMap<>();
        int ran = 0;
        Intent intent;
        while ((intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            String name = intent.getComponent().getClassName();
            ServiceController<? extends Service> controller = running.get(name);
            try {
                if (controller == null) {
                    @SuppressWarnings("unchecked")
                    Class<? extends Service> type = (Class<? extends Service>) Class.forName(name);
                    controller = Robolectric.buildService(type, intent).create();
                    running.put(name, controller);
                } else {
                    controller.withIntent(intent);
                }
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            controller.startCommand(0, ++ran);
            Looper looper = ReflectionHelpers.getField(controller.get(), "mServiceLooper");
            if (looper != null) {
                Shadows.shadowOf(looper).idle();
            }
        }
        for (ServiceController<? extends Service> controller : running.values()) {
            controller.destroy();
        }
        app.settle();
        return ran;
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
    static JSONObject call(String path, String token, String... params) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < params.length; i += 2) {
            form.add(params[i], params[i + 1]);
        }
        Request.Builder request = new Request.Builder().url(AppDriver.backendUrl().resolve(path)).post(form.build());
        if (token != null) {
            request.header("Authorization", token);
        }
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            JSONObject body = JSONObject.parseObject(response.body().string());
            String newToken = response.header("Authorization");
            if (newToken != null) {
                body.put("token", newToken);
            }
            return body;
        }
    }

    /** Sets an account's password with a code sent to its phone (registers the phone if new). */
    static String account(String phone, String password) throws IOException {
        call("merchants/user/smsSend", null, "phoneNumber", phone);
        String token = call("merchants/user/register", null, "phoneNumber", phone,
                "code", AppDriver.backend().lastSmsCode(phone)).getString("token");
        call("merchants/user/smsSend", null, "phoneNumber", phone);
        call("merchants/user/changePassword", null, "phoneNumber", phone,
                "code", AppDriver.backend().lastSmsCode(phone), "password", password);
        return token;
    }

    /** An individual's shop application, filled in and signed, so it waits for the platform's review. */
    static long applyForShop(String token, String name, String phone) throws IOException {
        JSONObject added = call("merchants/certification/addStore", token, "storeName", name, "storeFlag", "1",
                "storeMainBusinesses", "[{\"businessId\":201}]");
        assertEquals(added.toJSONString(), 200, added.getIntValue("code"));
        String id = added.getString("data");
        expectOk(call("merchants/certification/addStoreInfo", token, "storeId", id, "name", "李四",
                "phoneNumber", phone, "lng", "120.1", "lat", "30.2", "address", "文三路1号"));
        expectOk(call("merchants/certification/addLegalInfo", token, "storeId", id, "name", "李四",
                "card", "330102199001011234"));
        expectOk(call("merchants/certification/aptitudeInfo", token, "storeId", id));
        expectOk(call("merchants/certification/checkSigning", token, "storeId", id));
        return Long.parseLong(id);
    }

    private static void expectOk(JSONObject answer) {
        assertEquals(answer.toJSONString(), 200, answer.getIntValue("code"));
    }
}
