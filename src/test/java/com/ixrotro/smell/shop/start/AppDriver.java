package com.ixrotro.smell.shop.start;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.service.notification.StatusBarNotification;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.TextView;

import backend.BackendServer;

import com.tencent.qcloud.tim.uikit.IMStandIn;

import cn.brinobex.product.util.okHttp.OkHttpConfig;

import com.ixrotro.smell.shop.activity.WelcomeActivity;
import com.ixrotro.smell.shop.ui.picker.WheelPicker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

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
    /** permissions the user refuses (the deny step); every other request is allowed */
    private final Set<String> denied = new HashSet<>();
    /** the permission requests already answered, by the activity that made them */
    private final Map<Activity, ShadowActivity.PermissionsRequest> answered = new IdentityHashMap<>();
    /** what the printout last listed, so that each report tells only what changed */
    private String lastNotifications = "";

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
        return frames();
    }

    /**
     * The app's process ends (its screens and their windows go) and the launcher starts it again; what
     * the app stored (preferences, files) stays.
     */
    public AppDriver relaunch() {
        // the closed screens' windows go with them (windows())
        finish();
        return launch();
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

    /**
     * Runs the main looper and waits for the requests in flight and the work on the app's own threads,
     * opening the screens the app starts, answering its permission requests and running the services it
     * starts, until nothing changes any more.
     */
    public AppDriver settle() {
        int quiet = 0;
        long deadline = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            OkHttpClient client = OkHttpConfig.getInstance().getOkHttpClient();
            if (client.dispatcher().runningCallsCount() > 0 || client.dispatcher().queuedCallsCount() > 0 || workersBusy()) {
                quiet = 0;
                sleep(20);
                continue;
            }
            ShadowLooper.idleMainLooper();
            if (followActivities() || answerPermissions() || runServices()) {
                quiet = 0;
            } else if (quiet++ < 2) {
                // work on the app's own threads posts back later
                sleep(5);
                if (!Shadows.shadowOf(Looper.getMainLooper()).isIdle()) {
                    quiet = 0;
                }
            } else {
                return this;
            }
        }
        return this;
    }

    /** Threads of the app's thread pools (RxJava, Glide, AsyncTask, its own threads) that are at work. */
    private static boolean workersBusy() {
        ThreadGroup root = Thread.currentThread().getThreadGroup();
        while (root.getParent() != null) {
            root = root.getParent();
        }
        Thread[] threads = new Thread[root.activeCount() + 16];
        for (int i = root.enumerate(threads) - 1; i >= 0; i--) {
            Thread thread = threads[i];
            Thread.State state = thread.getState();
            if ((state == Thread.State.RUNNABLE || state == Thread.State.BLOCKED) && thread != Thread.currentThread()
                    && WORKER.matcher(thread.getName()).matches()) {
                return true;
            }
        }
        return false;
    }

    private static final Pattern WORKER = Pattern.compile("Rx\\w+-\\d+|glide-.*|AsyncTask #\\d+|Thread-\\d+");

    /**
     * Lets the phone's clock run in frames while the screen in front lays out, scrolls or animates
     * (a page sliding in, a list's rows moving), at most a second, so that each step ends on a still screen.
     */
    public AppDriver frames() {
        for (int i = 0; i < 60 && top() != null; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            draw(front());
            if (!computeScroll(front()) && !moving(front())) {
                break;
            }
        }
        return settle();
    }

    /**
     * Draws WINDOW as a frame does at the clock's time, which runs the animations set on its views
     * (a list sliding in, a shade fading) whatever their start time was.
     */
    private static void draw(View window) {
        if (window != null && window.getWidth() > 0 && window.getHeight() > 0) {
            ReflectionHelpers.setField(ReflectionHelpers.getField(window, "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis());
            window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
        }
    }

    /** What a frame's drawing does for views that scroll smoothly (a pager turning, a swipe menu opening); true if one moved. */
    private static boolean computeScroll(View view) {
        int x = view.getScrollX(), y = view.getScrollY();
        view.computeScroll();
        boolean moved = x != view.getScrollX() || y != view.getScrollY();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                moved |= computeScroll(((ViewGroup) view).getChildAt(i));
            }
        }
        return moved;
    }

    private static boolean moving(View view) {
        if (view.isLayoutRequested() || view.getAnimation() != null && !view.getAnimation().hasEnded()) {
            return true;
        }
        if (view instanceof ViewPager) {
            ViewPager pager = (ViewPager) view;
            if (pager.getWidth() > 0 && pager.getScrollX() != pager.getCurrentItem() * (pager.getWidth() + pager.getPageMargin())) {
                return true;
            }
        }
        if (view instanceof RecyclerView && (((RecyclerView) view).isAnimating()
                || ((RecyclerView) view).getScrollState() != RecyclerView.SCROLL_STATE_IDLE)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (group.getChildAt(i).getVisibility() == View.VISIBLE && moving(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Opens what was started, in the order it was started, and closes what finished; false once nothing changed. */
    private boolean followActivities() {
        // Robolectric hands the starts back newest first
        List<ShadowActivity.IntentForResult> started = new ArrayList<>();
        ShadowInstrumentation instrumentation = Shadow.extract(ShadowInstrumentation.getInstrumentation());
        for (ShadowActivity.IntentForResult next; (next = ReflectionHelpers.callInstanceMethod(instrumentation, "getNextStartedActivityForResult")) != null; ) {
            started.add(0, next);
        }
        for (ShadowActivity.IntentForResult next : started) {
            Intent intent = next.intent;
            if (intent.getComponent() != null && RuntimeEnvironment.getApplication().getPackageName().equals(intent.getComponent().getPackageName())) {
                open(intent, next.requestCode);
            } else if (!"android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
                // another app's screen (settings, WeChat, the installer, a share): Android takes it from here
                System.out.println("[start] handed to Android: " + intent.toUri(0));
            }
        }
        if (!started.isEmpty()) {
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

    /** Answers the permission request of the screen in front as its user does: allowed, unless denied by the deny step. */
    private boolean answerPermissions() {
        Activity activity = top();
        ShadowActivity.PermissionsRequest request = activity == null ? null : Shadows.shadowOf(activity).getLastRequestedPermission();
        if (request == null || answered.get(activity) == request) {
            return false;
        }
        answered.put(activity, request);
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            String permission = request.requestedPermissions[i];
            boolean allow = !denied.contains(permission);
            if (allow) {
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
            }
            results[i] = allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
            System.out.println("[start] permission " + permission + (allow ? " allowed" : " refused"));
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        return true;
    }

    /** From now on the user refuses PERMISSION (a full name, or its last part: CAMERA) and "doesn't ask again". */
    public AppDriver deny(String permission) {
        String name = permission.contains(".") ? permission : "android.permission." + permission;
        denied.add(name);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(name);
        return this;
    }

    /** The device's location: GPS on, with a fix at that point. */
    public AppDriver location(double latitude, double longitude) {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Shadows.shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setAccuracy(10);
        fix.setTime(System.currentTimeMillis());
        Shadows.shadowOf(manager).simulateLocation(fix);
        return settle();
    }

    /**
     * Runs the services the app started, as Android does: one instance per service, created on its
     * first start, each start's work done on the service's own thread; then stopped.
     */
    private boolean runServices() {
        Map<String, ServiceController<? extends Service>> running = new LinkedHashMap<>();
        Intent intent;
        int ran = 0;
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
            System.out.println("[start] service " + controller.get().getClass().getSimpleName() + " ran");
        }
        for (ServiceController<? extends Service> controller : running.values()) {
            controller.destroy();
        }
        return ran > 0;
    }

    /** The notifications the app shows, oldest first. */
    public List<StatusBarNotification> notifications() {
        List<StatusBarNotification> shown = new ArrayList<>(Arrays.asList(notificationManager().getActiveNotifications()));
        shown.sort((a, b) -> Long.compare(a.getPostTime(), b.getPostTime()));
        return shown;
    }

    private static NotificationManager notificationManager() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Taps notification N (1 first, as printed): its content intent; an auto-cancelling one goes. */
    public AppDriver notification(int n) {
        StatusBarNotification shown = notifications().get(n - 1);
        Notification notification = shown.getNotification();
        if ((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0) {
            notificationManager().cancel(shown.getTag(), shown.getId());
        }
        send(notification.contentIntent);
        return frames();
    }

    /** Swipes notification N away: it goes, and its delete intent is sent. */
    public AppDriver dismiss(int n) {
        StatusBarNotification shown = notifications().get(n - 1);
        notificationManager().cancel(shown.getTag(), shown.getId());
        send(shown.getNotification().deleteIntent);
        return frames();
    }

    private void send(PendingIntent intent) {
        if (intent == null) {
            return;
        }
        try {
            intent.send();
        } catch (PendingIntent.CanceledException e) {
            throw new AssertionError(e);
        }
        settle();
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

    /** The window shown last that still shows (a dialog, a popup, the top screen), or null once the app closed. */
    public View front() {
        List<View> windows = windows();
        return windows.isEmpty() ? null : windows.get(windows.size() - 1);
    }

    /** The app's windows that show, in the order they were shown: a closed screen's windows go with it, as on a device. */
    private List<View> windows() {
        List<View> shown = new ArrayList<>();
        Object global = android.view.WindowManagerGlobal.getInstance();
        for (View root : new ArrayList<View>(ReflectionHelpers.<List<View>>getField(global, "mViews"))) {
            Activity owner = owner(root.getContext());
            if (root.getVisibility() == View.VISIBLE && root.isAttachedToWindow()
                    && (owner == null || !owner.isDestroyed() && stackHolds(owner))) {
                shown.add(root);
            }
        }
        return shown;
    }

    private boolean stackHolds(Activity activity) {
        for (ActivityController<? extends Activity> controller : stack) {
            if (controller.get() == activity) {
                return true;
            }
        }
        return false;
    }

    private static Activity owner(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /** The dialog in front, if the window in front is one. */
    private Dialog shownDialog() {
        View front = front();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow() != null && dialog.getWindow().peekDecorView() == front) {
                return dialog;
            }
        }
        return null;
    }

    /**
     * The N-th shown view (0 first) in front whose id has that name (name#N picks it); or, for a
     * reference in quotes ("删除"#N), the N-th text view on the screen showing that text (or, empty, that hint).
     */
    public View view(String ref) {
        String name = ref;
        int nth = 0;
        int hash = ref.lastIndexOf('#');
        if (hash > 0 && hash > ref.lastIndexOf('"')) {
            name = ref.substring(0, hash);
            nth = Integer.parseInt(ref.substring(hash + 1));
        }
        List<View> found = new ArrayList<>();
        View front = front();
        if (front == null) {
            throw new AssertionError("no screen shows: the app is closed");
        }
        if (name.length() > 1 && name.startsWith("\"") && name.endsWith("\"")) {
            collectText(front, name.substring(1, name.length() - 1), found);
        } else {
            int id = RuntimeEnvironment.getApplication().getResources()
                    .getIdentifier(name, "id", RuntimeEnvironment.getApplication().getPackageName());
            if (id == 0) {
                throw new AssertionError("no id named " + name);
            }
            collect(front, id, found);
        }
        if (found.size() <= nth) {
            throw new AssertionError("no view " + ref + " in front (" + found.size() + " found)");
        }
        return found.get(nth);
    }

    private static void collect(View view, int id, List<View> found) {
        if (view.getId() == id && view.isShown()) {
            found.add(view);
        }
        for (View child : children(view)) {
            collect(child, id, found);
        }
    }

    private static void collectText(View view, String text, List<View> found) {
        if (view instanceof TextView && view.isShown() && view.getGlobalVisibleRect(new Rect()) && (text.equals(((TextView) view).getText().toString())
                || ((TextView) view).length() == 0 && ((TextView) view).getHint() != null && text.equals(((TextView) view).getHint().toString()))) {
            found.add(view);
        }
        for (View child : children(view)) {
            collectText(child, text, found);
        }
    }

    /** The children of VIEW that a user can see or scroll to: of a pager, only the page it shows. */
    private static List<View> children(View view) {
        List<View> children = new ArrayList<>();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (!(view instanceof ViewPager) || child.getRight() > view.getScrollX() && child.getLeft() < view.getScrollX() + view.getWidth()) {
                    children.add(child);
                }
            }
        }
        return children;
    }

    public AppDriver tap(String ref) {
        return tap(view(ref), ref);
    }

    /**
     * A finger's tap on the middle of VIEW: it goes to what takes a tap there, the deepest view under
     * the finger, else the nearest view holding VIEW (a list's row takes it as an item click).
     */
    public AppDriver tap(View view, String ref) {
        View target = finger(view, false);
        if (target == null) {
            throw new AssertionError(ref + " does not take a tap");
        }
        // a disabled control ignores a finger, as on a device
        if (!target.isEnabled()) {
            System.out.println("[start] " + ref + " is disabled");
            return this;
        }
        reach(target, ref);
        // an edit gets the finger's touch itself: its touch listeners see it, and the first tap gives it focus
        if (target.isFocusableInTouchMode()) {
            long down = SystemClock.uptimeMillis();
            touch(target, down, MotionEvent.ACTION_DOWN, target.getWidth() / 2f, target.getHeight() / 2f);
            touch(target, down, MotionEvent.ACTION_UP, target.getWidth() / 2f, target.getHeight() / 2f);
            settle();
            return frames();
        }
        if (target.getParent() instanceof AdapterView && !target.isClickable()) {
            AdapterView<?> list = (AdapterView<?>) target.getParent();
            int position = list.getPositionForView(target);
            list.performItemClick(target, position, list.getItemIdAtPosition(position));
        } else {
            target.performClick();
        }
        settle();
        return frames();
    }

    public AppDriver longTap(String ref) {
        return longTap(view(ref), ref);
    }

    public AppDriver longTap(View view, String ref) {
        View target = finger(view, true);
        if (target == null) {
            throw new AssertionError(ref + " does not take a long tap");
        }
        reach(target, ref);
        target.performLongClick();
        settle();
        return frames();
    }

    /** The view that a finger on the middle of VIEW presses (for a long press, LONG), or null. */
    private static View finger(View view, boolean longPress) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View under = under(view, at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2, longPress);
        if (under != null) {
            return under;
        }
        for (View v = view; ; v = (View) v.getParent()) {
            if ((longPress ? v.isLongClickable() : v.isClickable()) || !longPress && v.getParent() instanceof AdapterView) {
                return v;
            }
            if (!(v.getParent() instanceof View)) {
                return null;
            }
        }
    }

    /** The deepest shown view inside GROUP (not itself) at window point (x, y) that takes the press. */
    private static View under(View group, int x, int y, boolean longPress) {
        if (!(group instanceof ViewGroup)) {
            return null;
        }
        ViewGroup parent = (ViewGroup) group;
        for (int i = parent.getChildCount() - 1; i >= 0; i--) {
            View child = parent.getChildAt(i);
            int[] at = new int[2];
            child.getLocationInWindow(at);
            if (child.isShown() && x >= at[0] && x < at[0] + child.getWidth() && y >= at[1] && y < at[1] + child.getHeight()) {
                View deeper = under(child, x, y, longPress);
                if (deeper != null) {
                    return deeper;
                }
                if (longPress ? child.isLongClickable() : child.isClickable()) {
                    return child;
                }
            }
        }
        return null;
    }

    /** Scrolls VIEW into the screen as a user would before touching it; fails if no part of it can be seen. */
    private void reach(View view, String ref) {
        Rect rect = new Rect(0, 0, view.getWidth(), view.getHeight());
        view.requestRectangleOnScreen(rect, true);
        frames();
        if (view.getWidth() == 0 || view.getHeight() == 0 || !view.getGlobalVisibleRect(rect)) {
            throw new AssertionError(ref + " is not on the screen (" + rect.toShortString() + ")");
        }
    }

    public AppDriver type(String ref, String text) {
        if (text.matches("1\\d{10}")) {
            lastPhone = text;
        }
        TextView field = (TextView) view(ref);
        reach(field, ref);
        field.setText(text);
        return settle();
    }

    public AppDriver ime(String ref) {
        TextView view = (TextView) view(ref);
        int action = view.getImeOptions() & EditorInfo.IME_MASK_ACTION;
        view.onEditorAction(action == EditorInfo.IME_NULL ? EditorInfo.IME_ACTION_DONE : action);
        settle();
        return frames();
    }

    public AppDriver back() {
        if (top() == null) {
            System.out.println("[start] the app is closed");
            return this;
        }
        // the key goes to the window shown last that takes keys (a focusable popup, a dialog, the screen)
        List<View> windows = windows();
        View window = windows.get(windows.size() - 1);
        for (int i = windows.size() - 1; i > 0 && (((WindowManager.LayoutParams) window.getLayoutParams()).flags
                & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) != 0; i--) {
            window = windows.get(i - 1);
        }
        long now = SystemClock.uptimeMillis();
        window.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
        window.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
        settle();
        return frames();
    }

    /**
     * A finger put on the middle of VIEW, moved DX, DY (dp; down and right positive) and held still,
     * then lifted: pulls a list to refresh or load more, scrolls, opens a swipe menu, moves a map.
     */
    public AppDriver drag(String ref, float dx, float dy) {
        return drag(view(ref), dx, dy);
    }

    public AppDriver drag(View view, float dx, float dy) {
        float density = view.getResources().getDisplayMetrics().density;
        int[] at = new int[2];
        view.getLocationInWindow(at);
        stroke(view.getRootView(), at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, dx * density, dy * density);
        settle();
        return frames();
    }

    /**
     * DOWN at (x, y) of ROOT's window; MOVEs a frame apart, the first just past the touch slop, the
     * other nine on to (x + dx, y + dy); held still; UP.
     */
    private static void stroke(View root, float x, float y, float dx, float dy) {
        float length = (float) Math.hypot(dx, dy);
        float first = Math.min(1, (android.view.ViewConfiguration.get(root.getContext()).getScaledTouchSlop() + 1) / Math.max(length, 1));
        // a touch screen reports whole pixels
        int x0 = Math.round(x), y0 = Math.round(y), x1 = Math.round(x + dx), y1 = Math.round(y + dy);
        long down = SystemClock.uptimeMillis();
        touch(root, down, MotionEvent.ACTION_DOWN, x0, y0);
        for (int step = 0; step < 10; step++) {
            frame();
            float part = first + (1 - first) * step / 9f;
            touch(root, down, MotionEvent.ACTION_MOVE, Math.round(x0 + (x1 - x0) * part), Math.round(y0 + (y1 - y0) * part));
        }
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        touch(root, down, MotionEvent.ACTION_MOVE, x1, y1);
        touch(root, down, MotionEvent.ACTION_UP, x1, y1);
    }

    private static void frame() {
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
    }

    private static void touch(View root, long down, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        root.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * Turns a wheel with a finger until TEXT is selected. REF names the wheel, or a picker holding
     * wheels (the one that offers TEXT turns), or, in quotes, the text a wheel without an id shows now.
     */
    public AppDriver pick(String ref, String text) {
        WheelPicker<?> wheel = wheel(ref, text);
        int target = itemTexts(wheel).indexOf(text);
        for (int strokes = 0; wheel.getCurrentPosition() != target; strokes++) {
            int current = wheel.getCurrentPosition();
            if (strokes > 200) {
                throw new AssertionError("the wheel does not turn to " + text);
            }
            // at most four rows a stroke, the finger kept on the wheel of five
            int rows = Math.max(-4, Math.min(4, target - current));
            float row = (wheel.getHeight() - wheel.getPaddingTop() - wheel.getPaddingBottom()) / 5f;
            int[] at = new int[2];
            wheel.getLocationInWindow(at);
            // the wheel turns once the finger has moved past the touch slop
            float slop = android.view.ViewConfiguration.get(wheel.getContext()).getScaledTouchSlop() + 1;
            stroke(wheel.getRootView(), at[0] + wheel.getWidth() / 2f, at[1] + wheel.getHeight() / 2f + rows * row / 2, 0,
                    -rows * row - Math.signum(rows) * slop);
            settle();
        }
        return frames();
    }

    private WheelPicker<?> wheel(String ref, String text) {
        List<WheelPicker<?>> wheels = new ArrayList<>();
        if (ref.startsWith("\"")) {
            collectWheels(front(), wheels);
            String shows = ref.substring(1, ref.length() - 1);
            wheels.removeIf(w -> w.getCurrentPosition() < 0 || !shows.equals(itemTexts(w).get(w.getCurrentPosition())));
        } else {
            collectWheels(view(ref), wheels);
            wheels.removeIf(w -> !itemTexts(w).contains(text));
        }
        if (wheels.isEmpty()) {
            throw new AssertionError("no wheel " + ref + " offers " + text);
        }
        return wheels.get(0);
    }

    private static void collectWheels(View view, List<WheelPicker<?>> wheels) {
        if (view instanceof WheelPicker && view.isShown()) {
            wheels.add((WheelPicker<?>) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectWheels(((ViewGroup) view).getChildAt(i), wheels);
            }
        }
    }

    /** The texts a wheel shows for its items, as a finger sees them when it turns the wheel through. */
    private static List<String> itemTexts(WheelPicker<?> wheel) {
        List<String> texts = new ArrayList<>();
        for (Object item : ReflectionHelpers.<List<?>>getField(wheel, "dataList")) {
            texts.add(ReflectionHelpers.callInstanceMethod(WheelPicker.class, wheel, "getItemText",
                    ReflectionHelpers.ClassParameter.from(Object.class, item)));
        }
        return texts;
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

    /** The words of a step: a text in quotes, with the #N that may follow it, is one word. */
    private static List<String> words(String line) {
        List<String> words = new ArrayList<>();
        Matcher m = Pattern.compile("\"[^\"]*\"(#\\d+)?|\\S+").matcher(line);
        while (m.find()) {
            words.add(m.group());
        }
        return words;
    }

    /** One line of a steps file (README, "Run the app"); TEXT $SMS stands for the last code the stand-in sent. */
    public void step(String line) throws IOException {
        String trimmed = line.trim();
        if (trimmed.isEmpty() || trimmed.startsWith("#")) {
            return;
        }
        String[] parts = trimmed.split("\\s+", 3);
        List<String> words = words(trimmed);
        System.out.println("[start] " + trimmed);
        switch (parts[0]) {
            case "tap":
                tap(words.get(1));
                break;
            case "longtap":
                longTap(words.get(1));
                break;
            case "type":
                String text = trimmed.substring(trimmed.indexOf(words.get(1)) + words.get(1).length()).trim();
                type(words.get(1), text.contains("$SMS") ? text.replace("$SMS", smsCode()) : text);
                break;
            case "ime":
                ime(words.get(1));
                break;
            case "back":
                back();
                break;
            case "drag":
                drag(words.get(1), Float.parseFloat(words.get(2)), Float.parseFloat(words.get(3)));
                break;
            case "pick":
                String item = words.get(2);
                pick(words.get(1), item.startsWith("\"") ? item.substring(1, item.length() - 1) : item);
                break;
            case "deny":
                deny(parts[1]);
                break;
            case "location":
                location(Double.parseDouble(words.get(1)), Double.parseDouble(words.get(2)));
                break;
            case "notification":
                notification(Integer.parseInt(parts[1]));
                break;
            case "dismiss":
                dismiss(Integer.parseInt(parts[1]));
                break;
            case "relaunch":
                relaunch();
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

    /** The last code the stand-in in use sent to the last phone typed. */
    private String smsCode() throws IOException {
        return com.alibaba.fastjson.JSON.parseObject(admin("/admin/sms?phone=" + lastPhone)).getString("data");
    }

    /** Prints the activity in front, the dialog or toast shown, the notifications, and the screen's visible texts. */
    public void report() {
        if (top() == null) {
            System.out.println("[start] in front: nothing, the app is closed");
        } else {
            System.out.println("[start] in front: " + top().getClass().getSimpleName());
        }
        Dialog dialog = shownDialog();
        if (dialog != null) {
            System.out.println("[start] dialog: " + dialog.getClass().getSimpleName());
        } else if (front() != null && top() != null && front() != top().getWindow().getDecorView()) {
            System.out.println("[start] popup in front");
        }
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && !toast.equals(lastToast)) {
            System.out.println("[start] toast: " + toast);
        }
        lastToast = toast;
        StringBuilder shown = new StringBuilder();
        List<StatusBarNotification> notifications = notifications();
        for (int i = 0; i < notifications.size(); i++) {
            Notification n = notifications.get(i).getNotification();
            shown.append("\n[start] notification ").append(i + 1).append(": ")
                    .append(n.extras.getCharSequence(Notification.EXTRA_TITLE)).append(" | ")
                    .append(n.extras.getCharSequence(Notification.EXTRA_TEXT));
        }
        if (!shown.toString().equals(lastNotifications)) {
            System.out.println(notifications.isEmpty() ? "[start] notifications: none" : shown.substring(1));
        }
        lastNotifications = shown.toString();
        if (front() != null) {
            List<String> texts = new ArrayList<>();
            collectTexts(front(), texts);
            System.out.println("[start] texts: " + texts);
        }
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
        if (view instanceof WheelPicker && ((WheelPicker<?>) view).getCurrentPosition() >= 0) {
            // the item in the wheel's middle
            texts.add(itemTexts((WheelPicker<?>) view).get(((WheelPicker<?>) view).getCurrentPosition()));
        }
        for (View child : children(view)) {
            collectTexts(child, texts);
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
        settle();
        return frames();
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
