/*
 * Robolectric tests of the product base screens. FirstScreen, SecondScreen and PageFragment extend
 * the base classes and record the function flag of each MainThreadBean they receive. open builds
 * an activity through its full start and keeps its controller, so closeAll can pause, stop and
 * destroy it after each test. The tests post beans through EventBusManager and check several
 * outcomes. They check which screens got each bean, that a destroyed screen drops out of both
 * delivery and the ProductActivityUtil stack, that finishAllActivity finishes every open screen,
 * and that a fragment shows its onLoad view.
 */
package cn.brinobex.product.eventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.brinobex.product.base.ProductBaseActivity;
import cn.brinobex.product.base.ProductBaseFragment;
import cn.brinobex.product.base.ProductBaseFragmentActivity;
import cn.brinobex.product.util.ProductActivityUtil;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The EventBus glue: base screens register as they are created, and each MainThreadBean reaches the
 * screens its run mode names.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EventBusScreensTest {

    public static class FirstScreen extends ProductBaseActivity {
        /**
         * Flags are kept in arrival order, and the asserts compare this list's toString right
         * after posting.
         */
        final List<String> got = new ArrayList<>();

        @Override
        public void onEventBus(MainThreadBean bean) {
            got.add(bean.getFunctionFlag());
        }
    }

    public static class SecondScreen extends ProductBaseFragmentActivity {
        final List<String> got = new ArrayList<>();

        @Override
        public void onEventBus(MainThreadBean bean) {
            got.add(bean.getFunctionFlag());
        }
    }

    public static class PageFragment extends ProductBaseFragment {
        final List<String> got = new ArrayList<>();
        int shown;

        @Override
        public View onLoad(Bundle savedInstanceState) {
            TextView view = new TextView(getContext());
            view.setText("page");
            return view;
        }

        @Override
        public void onShow() {
            shown++;
        }

        @Override
        public void onEventBus(MainThreadBean bean) {
            got.add(bean.getFunctionFlag());
        }
    }

    private final List<ActivityController<?>> controllers = new ArrayList<>();

    private <T extends android.app.Activity> T open(Class<T> type) {
        // setup() drives create, start, postCreate, resume and visible, so the screen has gone
        // through its base-class creation before a test posts.
        ActivityController<T> controller = Robolectric.buildActivity(type).setup();
        controllers.add(controller);
        return controller.get();
    }

    @After
    public void closeAll() {
        for (ActivityController<?> controller : controllers) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void eachRunModeReachesItsScreens() {
        FirstScreen first = open(FirstScreen.class);
        SecondScreen second = open(SecondScreen.class);
        EventBusManager manager = EventBusManager.getInstance();

        // The asserts expect these deliveries. A bean that names a class reaches only that screen.
        // A bean with no class and the default mode reaches the top screen, which is the last one
        // opened (SecondScreen). BOTTOM reaches the first screen opened, and ALL reaches both.
        manager.post(new MainThreadBean(FirstScreen.class, "TO_FIRST"));
        manager.post(new MainThreadBean("TO_TOP"));
        manager.post(new MainThreadBean("TO_BOTTOM").setRuningMode(MainThreadBean.RunMode.BOTTOM));
        manager.post(new MainThreadBean("TO_ALL").setRuningMode(MainThreadBean.RunMode.ALL));

        assertEquals("[TO_FIRST, TO_BOTTOM, TO_ALL]", first.got.toString());
        assertEquals("[TO_TOP, TO_ALL]", second.got.toString());
    }

    @Test
    public void destroyedScreenIsNoLongerReachedNorStacked() {
        FirstScreen first = open(FirstScreen.class);
        int size = ProductActivityUtil.getInstance().getSize();
        // Removing the controller from the list keeps closeAll from destroying this activity a
        // second time.
        controllers.remove(0).pause().stop().destroy();

        EventBusManager.getInstance().post(new MainThreadBean(FirstScreen.class, "LATE"));

        assertTrue(first.got.isEmpty());
        // The stack shrinks by exactly one entry, the destroyed screen.
        assertEquals(size - 1, ProductActivityUtil.getInstance().getSize());
    }

    @Test
    public void finishAllActivityFinishesTheStack() {
        FirstScreen first = open(FirstScreen.class);
        SecondScreen second = open(SecondScreen.class);
        ProductActivityUtil.getInstance().finishAllActivity();
        assertTrue(first.isFinishing());
        assertTrue(second.isFinishing());
    }

    @Test
    public void fragmentShowsItsLoadedViewAndGetsItsEvents() {
        SecondScreen host = open(SecondScreen.class);
        PageFragment page = new PageFragment();
        // commitNow runs the transaction at once, so the fragment's view exists and onShow has run
        // before the asserts.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        assertEquals("page", ((TextView) page.getView()).getText().toString());
        assertEquals(1, page.shown);

        EventBusManager.getInstance().post(new MainThreadBean(PageFragment.class, "TO_PAGE"));
        assertEquals("[TO_PAGE]", page.got.toString());
        // A bean that names the fragment's class reaches only the fragment, not its host activity.
        assertTrue(host.got.isEmpty());
    }
}
