package cn.garrarix.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;

import cn.garrarix.app.common.config.network.RetrofitHelper;
import cn.garrarix.app.work.ui.user.activities.LoginActivity;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.plugins.RxJavaPlugins;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * Shared by the tests: one stub server per JVM (the app's statics live across tests), waiting on
 * the paused main looper, and logging in through the app's own login screen.
 */
public final class AppTestSupport {

    public static final String USER = "13800000000";
    public static final String PASSWORD = "123456";

    private static StubServer sServer;
    /** The requests the presenters subscribed to (addTask), watched until each is answered or disposed. */
    private static final List<Disposable> sRequests = new ArrayList<>();
    /**
     * This records the application that sRequests belongs to, so a new test starts with an empty
     * list.
     */
    private static Application sApplication;

    private AppTestSupport() {
    }

    /**
     * Starts the server once and is called at the start of each test. A ButterKnife click turns
     * all clicks off until a main-looper message turns them on again; Robolectric drops that
     * message between tests, so it is turned on here.
     */
    public static synchronized StubServer server() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            // The test fails here rather than running with clicks silently ignored.
            throw new AssertionError(e);
        }
        // The subscribe hook adds to sRequests on whatever thread subscribes, so every access is
        // synchronized.
        synchronized (sRequests) {
            // a new test (each has its own application): the last one's replies left the main looper with it
            if (sApplication != RuntimeEnvironment.getApplication()) {
                sApplication = RuntimeEnvironment.getApplication();
                sRequests.clear();
            }
        }
        // The hook and the server are installed once per JVM, while the click flag above is reset
        // on every call.
        if (sServer == null) {
            RxJavaPlugins.setOnObservableSubscribe((observable, observer) -> {
                // RxJava wraps subscribe(lambda…) calls in a LambdaObserver, so only those
                // requests are tracked; settle does not wait for other observers.
                if (observer instanceof LambdaObserver) {
                    synchronized (sRequests) {
                        sRequests.add((LambdaObserver<?>) observer);
                    }
                }
                // The observer is returned unchanged, so requests behave as they would without the
                // hook.
                return observer;
            });
            sServer = StubServer.start();
            System.setProperty(RetrofitHelper.BASE_URL_PROPERTY, sServer.baseUrl());
        }
        return sServer;
    }

    /** Runs the main looper (fake clock) and real time until the condition holds, or fails. */
    public static void waitFor(String what, BooleanSupplier condition) {
        // Each step takes 20 ms of fake time plus at least 20 ms of real time. The 15 s real-time
        // limit therefore allows at most about 750 steps.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            // A condition that already holds returns without touching the looper.
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            step();
        }
    }

    /** Lets in-flight requests finish and their replies reach the screens. */
    public static void settle() {
        // The 600 ms minimum gives requests started by a reply time to subscribe, so an empty list
        // is not read too early.
        long end = System.currentTimeMillis() + 600;
        waitFor("requests in flight", () -> {
            synchronized (sRequests) {
                // A LambdaObserver counts as disposed once it has received onComplete or onError,
                // so what remains is still waiting for a reply.
                sRequests.removeIf(Disposable::isDisposed);
                return sRequests.isEmpty() && System.currentTimeMillis() >= end;
            }
        });
    }

    /** 20 ms on the main looper's fake clock, then 20 ms of real time for the background threads. */
    private static void step() {
        // The fake clock runs posted and delayed main-looper work; the real sleep lets the HTTP
        // and server threads progress.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** What a finished pull-down gesture does: the spinner shows and the layout calls its refresh listener. */
    public static void pull(SwipeRefreshLayout layout) throws Exception {
        // setRefreshing(true) alone does not call the listener, so the private listener is fetched
        // and called here.
        layout.setRefreshing(true);
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(layout)).onRefresh();
    }

    public static String lastToast() {
        // This returns null if no toast has been shown.
        return ShadowToast.getTextOfLatestToast();
    }

    /** Logs in through LoginActivity and waits until it closes, its session saved. */
    public static void login(String user, String password) {
        server();
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity activity = controller.get();
        ((EditText) activity.findViewById(R.id.et_user_name)).setText(user);
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        activity.findViewById(R.id.btn_login).performClick();
        // Only a successful login closes the screen; a refused one ends in the 15 s timeout.
        waitFor("login", activity::isFinishing);
        // Destroying the controller keeps the finished login screen from lingering into the rest
        // of the test.
        controller.pause().stop().destroy();
    }

    /** The next activity the given one started, built and set up. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T startNext(Activity from, Class<T> type) {
        // getNextStartedActivity removes the Intent from the queue, so a second call returns the
        // next one or null.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue("expected " + type.getSimpleName() + " to be started, got " + next,
                next != null && next.getComponent() != null && next.getComponent().getClassName().equals(type.getName()));
        // Building from the Intent delivers its extras to the new activity.
        return Robolectric.buildActivity(type, next).setup().get();
    }
}
