package com.ixrotro.smell.shop.start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.PopupWindow;
import android.widget.TextView;

import backend.BackendServer;

import com.tencent.qcloud.tim.uikit.IMStandIn;

import cn.brinobex.product.util.okHttp.OkHttpConfig;

import com.ixrotro.smell.shop.activity.WelcomeActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs the app as Android would, under Robolectric: the Application from the manifest, the launcher
 * activity, then each activity that the app starts in turn (and the result one hands back to its
 * caller), against the backend stand-in. It plays a user's part through {@link #step(String)}.
 */
public class AppDriver {
    /** the app's host; requests to it go to the stand-in named by the "backend" system property */
    static final String APP_HOST = "api.shop.example";

    private static BackendServer backend;

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Integer> requestCodes = new ArrayList<>();
    private final File shotDir;
    /** the last phone number typed, whose SMS code $SMS stands for */
    private String lastPhone;
    private String lastToast;

    public AppDriver() {
        shotDir = new File(System.getProperty("shots", "target/screens"));
        OkHttpConfig.getInstance().setOkHttpClient(redirectingClient(backendUrl()));
    }

    /** The stand-in's address: the "backend" system property, else a stand-in started here. */
    public static synchronized HttpUrl backendUrl() {
        String url = System.getProperty("backend");
        if (url == null || url.isEmpty()) {
            if (backend == null) {
                try {
                    backend = BackendServer.start(0);
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }
            url = "http://127.0.0.1:" + backend.getPort() + "/";
        }
        System.setProperty(EFFECTIVE_BACKEND, url);
        return HttpUrl.get(url);
    }

    /** the stand-in's address in use, which the URL handler below reads at each connection */
    private static final String EFFECTIVE_BACKEND = "backend.inUse";

    static {
        redirectUrlConnections();
    }

    /**
     * Plain URL connections to the app's host (Glide's image loads, ShopQRCodeActivity's picture) go
     * to the stand-in too. The handler is the JVM's one for good, so it reads the address at each call.
     */
    private static void redirectUrlConnections() {
        try {
            final URL https = new URL("https://localhost/");
            URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL url) throws IOException {
                    String target = System.getProperty(EFFECTIVE_BACKEND);
                    if (APP_HOST.equals(url.getHost()) && target != null) {
                        HttpUrl to = HttpUrl.get(target);
                        return new URL("http", to.host(), to.port(), url.getFile()).openConnection();
                    }
                    // the JVM's own https handler, taken from a URL made before this factory
                    return new URL(https, url.toString()).openConnection();
                }
            });
        } catch (Error | IOException alreadySet) {
            // set by an earlier sandbox of this JVM: that one reads the same property
        }
    }

    /** Stops the stand-in started here, so that the next driver starts one fresh from its seed. */
    public static synchronized void freshBackend() {
        if (backend != null) {
            backend.stop();
            backend = null;
        }
    }

    /** The stand-in started here, for tests that make the platform's decisions. */
    public static BackendServer backend() {
        backendUrl();
        return backend;
    }

    static OkHttpClient redirectingClient(final HttpUrl target) {
        return new OkHttpClient.Builder()
                .connectTimeout(1, TimeUnit.MINUTES)
                .readTimeout(1, TimeUnit.MINUTES)
                .writeTimeout(1, TimeUnit.MINUTES)
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    if (APP_HOST.equals(request.url().host())) {
                        HttpUrl url = request.url().newBuilder()
                                .scheme(target.scheme()).host(target.host()).port(target.port()).build();
                        request = request.newBuilder().url(url).build();
                    }
                    return chain.proceed(request);
                })
                .build();
    }

    /** Starts the launcher activity and follows the app until it waits for the user. */
    public AppDriver launch() {
        return launch(new Intent(RuntimeEnvironment.getApplication(), WelcomeActivity.class));
    }

    public AppDriver launch(Intent intent) {
        open(intent, -1);
        settle();
        return this;
    }

    private void open(Intent intent, int requestCode) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            if (!stack.isEmpty()) {
                ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
                if (!below.get().isFinishing()) {
                    below.pause();
                }
            }
            stack.add(controller);
            requestCodes.add(requestCode);
            controller.setup();
            System.out.println("[start] screen " + type.getSimpleName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper and waits for the requests in flight until nothing changes any more. */
    public AppDriver settle() {
        int quiet = 0;
        for (int round = 0; round < 200; round++) {
            ShadowLooper.idleMainLooper();
            OkHttpClient client = OkHttpConfig.getInstance().getOkHttpClient();
            if (client.dispatcher().runningCallsCount() > 0 || client.dispatcher().queuedCallsCount() > 0) {
                quiet = 0;
                sleep(20);
                continue;
            }
            ShadowLooper.idleMainLooper();
            if (followActivities()) {
                quiet = 0;
            } else if (quiet++ < 2) {
                // work on the app's own threads (RxJava, a request started from a thread) posts back later
                sleep(15);
                if (!Shadows.shadowOf(Looper.getMainLooper()).isIdle()) {
                    quiet = 0;
                }
            } else {
                return this;
            }
        }
        return this;
    }

    /** Opens what was started and closes what finished; false once nothing changed. */
    private boolean followActivities() {
        ShadowActivity.IntentForResult next = top() == null ? null : Shadows.shadowOf(top()).getNextStartedActivityForResult();
        if (next != null && next.intent.getComponent() != null) {
            open(next.intent, next.requestCode);
            return true;
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = stack.get(i);
            if (controller.get().isFinishing()) {
                close(i);
                return true;
            }
        }
        return false;
    }

    private void close(int index) {
        ActivityController<? extends Activity> controller = stack.remove(index);
        int requestCode = requestCodes.remove(index);
        Activity finished = controller.get();
        System.out.println("[start] closed " + finished.getClass().getSimpleName());
        boolean wasTop = index == stack.size();
        controller.pause().stop().destroy();
        if (!stack.isEmpty() && wasTop) {
            ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
            if (requestCode >= 0) {
                ShadowActivity shadow = Shadows.shadowOf(finished);
                Shadows.shadowOf(below.get()).receiveResult(finished.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
            }
            if (!below.get().isFinishing()) {
                below.resume();
            }
        }
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    @SuppressWarnings("unchecked")
    public <T extends Activity> T top(Class<T> type) {
        Activity top = top();
        if (!type.isInstance(top)) {
            throw new AssertionError("in front: " + (top == null ? "nothing" : top.getClass().getSimpleName())
                    + ", expected " + type.getSimpleName());
        }
        return (T) top;
    }

    /** The dialog or popup in front, if one shows, else the top activity's window. */
    public View front() {
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) {
            return popup.getContentView().getRootView();
        }
        Dialog dialog = shownDialog();
        if (dialog != null) {
            return dialog.getWindow().getDecorView();
        }
        return top().getWindow().getDecorView();
    }

    /** The latest dialog while it shows and its screen is not destroyed (a device drops a destroyed screen's windows). */
    private static Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        Context context = dialog.getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity && ((Activity) context).isDestroyed() ? null : dialog;
    }

    /** The N-th view (0 first) in front whose id has that name; name#N picks it. */
    public View view(String ref) {
        String name = ref;
        int nth = 0;
        int hash = ref.indexOf('#');
        if (hash > 0) {
            name = ref.substring(0, hash);
            nth = Integer.parseInt(ref.substring(hash + 1));
        }
        int id = RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(name, "id", RuntimeEnvironment.getApplication().getPackageName());
        if (id == 0) {
            throw new AssertionError("no id named " + name);
        }
        List<View> found = new ArrayList<>();
        collect(front(), id, found);
        if (found.size() <= nth) {
            throw new AssertionError("no view " + ref + " in front (" + found.size() + " with that id)");
        }
        return found.get(nth);
    }

    private static void collect(View view, int id, List<View> found) {
        if (view.getId() == id && view.isShown()) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), id, found);
            }
        }
    }

    public AppDriver tap(String ref) {
        View view = view(ref);
        // a disabled control ignores a finger, as on a device
        if (!view.isEnabled()) {
            System.out.println("[start] " + ref + " is disabled");
            return this;
        }
        if (!view.performClick() && !view.isClickable()) {
            throw new AssertionError(ref + " does not take a tap");
        }
        return settle();
    }

    public AppDriver longTap(String ref) {
        view(ref).performLongClick();
        return settle();
    }

    public AppDriver type(String ref, String text) {
        if (text.matches("1\\d{10}")) {
            lastPhone = text;
        }
        ((TextView) view(ref)).setText(text);
        return settle();
    }

    public AppDriver ime(String ref) {
        TextView view = (TextView) view(ref);
        int action = view.getImeOptions() & EditorInfo.IME_MASK_ACTION;
        view.onEditorAction(action == EditorInfo.IME_NULL ? EditorInfo.IME_ACTION_DONE : action);
        return settle();
    }

    public AppDriver back() {
        Dialog dialog = shownDialog();
        if (dialog != null) {
            dialog.onBackPressed();
        } else {
            top().onBackPressed();
        }
        return settle();
    }

    public String text(String ref) {
        return ((TextView) view(ref)).getText().toString();
    }

    /** Draws what is in front to NAME.png in the shots folder. */
    public File shot(String name) throws IOException {
        View view = front();
        int width = Math.max(view.getWidth(), 1);
        int height = Math.max(view.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        shotDir.mkdirs();
        File file = new File(shotDir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** One line of a steps file; TEXT $SMS stands for the last code the stand-in sent. */
    public void step(String line) throws IOException {
        String trimmed = line.trim();
        if (trimmed.isEmpty() || trimmed.startsWith("#")) {
            return;
        }
        String[] parts = trimmed.split("\\s+", 3);
        System.out.println("[start] " + trimmed);
        switch (parts[0]) {
            case "tap":
                tap(parts[1]);
                break;
            case "longtap":
                longTap(parts[1]);
                break;
            case "type":
                String text = parts.length > 2 ? parts[2] : "";
                type(parts[1], text.contains("$SMS") ? text.replace("$SMS", backend().lastSmsCode(lastPhone)) : text);
                break;
            case "ime":
                ime(parts[1]);
                break;
            case "back":
                back();
                break;
            case "admin":
                System.out.println("[start] stand-in: " + admin(parts[1] + (parts.length > 2 ? " " + parts[2] : "")));
                settle();
                break;
            case "customer":
                String[] said = parts[2].split("\\s+", 2);
                IMStandIn.postCustomerMessage(parts[1], said[0], said.length > 1 ? said[1] : "");
                settle();
                break;
            case "broadcast":
                broadcast(parts[1], parts.length > 2 ? parts[2] : "");
                break;
            case "shot":
                System.out.println("[start] shot " + shot(parts[1]));
                break;
            default:
                throw new IllegalArgumentException("unknown step: " + trimmed);
        }
        report();
    }

    /** Prints the activity in front, the dialog or toast shown, and the screen's visible texts. */
    public void report() {
        System.out.println("[start] in front: " + (top() == null ? "nothing" : top().getClass().getSimpleName()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("[start] dialog: " + dialog.getClass().getSimpleName());
        }
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && !toast.equals(lastToast)) {
            System.out.println("[start] toast: " + toast);
        }
        lastToast = toast;
        List<String> texts = new ArrayList<>();
        collectTexts(front(), texts);
        System.out.println("[start] texts: " + texts);
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    /** GET of a stand-in path (its /admin/... paths make the platform's and the buyers' part); answers the body. */
    public String admin(String pathAndQuery) throws IOException {
        HttpUrl url = backendUrl().resolve(pathAndQuery.trim());
        try (okhttp3.Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return response.body().string();
        }
    }

    /**
     * Sends ACTION to the app's receiver class (a name under com.ixrotro.smell.shop, or a full name) as
     * Android would, with KEY=VALUE string extras separated by spaces.
     */
    public AppDriver broadcast(String receiver, String actionAndExtras) {
        String[] words = actionAndExtras.trim().split("\\s+");
        String name = receiver.startsWith(".") ? RuntimeEnvironment.getApplication().getPackageName() + receiver : receiver;
        Intent intent = new Intent(words[0]).setClassName(RuntimeEnvironment.getApplication(), name);
        for (int i = 1; i < words.length; i++) {
            int eq = words[i].indexOf('=');
            intent.putExtra(words[i].substring(0, eq), words[i].substring(eq + 1));
        }
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        return settle();
    }

    /** Ends every activity, newest first. */
    public void finish() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = stack.get(i);
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        stack.clear();
        requestCodes.clear();
        ShadowLooper.idleMainLooper();
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    static boolean onMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
