package com.weldadex;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.startup.InitializationProvider;

import com.google.android.material.tabs.TabLayout;
import com.weldadex.activity.HomeActivity;

import com.weldadex.api.WeldaDexApi;
import com.weldadex.utils.PrefManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import okhttp3.OkHttpClient;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app the way a device does, against the backend stand-in started once on loopback:
 * the host's part (androidx.startup's provider, an Android ID, the launcher intent, the main
 * looper) and nothing more.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static BackendServer server;
    protected Application app;

    @Before
    public void startBackend() {
        if (server == null) {
            server = BackendServer.start(0);
            System.setProperty(WeldaDexApi.BASE_URL_SETTING, server.url());
        }
        server.reset();
        server.setFailing(false);
        app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "test-android-id");
        Robolectric.setupContentProvider(InitializationProvider.class, "com.weldadex.androidx-startup");
    }

    @After
    public void stopFailing() throws ReflectiveOperationException {
        settle();
        server.setFailing(false);
        if (appClient != null) {
            clientField().set(null, appClient);
            appClient = null;
        }
    }

    /**
     * Lets the app's pending page loads (posted with a delay) and its requests finish inside the
     * test that started them, so that no answer reaches a later test's screens.
     */
    protected void settle() {
        OkHttpClient client = (OkHttpClient) WeldaDexApi.getClient().callFactory();
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            waitFor(() -> client.dispatcher().runningCallsCount() == 0);
        }
    }

    private Object appClient;

    /** Until the test ends, the app's requests go to an address that refuses connections. */
    protected void serverUnreachable() throws ReflectiveOperationException {
        appClient = clientField().get(null);
        clientField().set(null, null);
        String url = System.getProperty(WeldaDexApi.BASE_URL_SETTING);
        System.setProperty(WeldaDexApi.BASE_URL_SETTING, "http://127.0.0.1:1/");
        WeldaDexApi.getClient();
        System.setProperty(WeldaDexApi.BASE_URL_SETTING, url);
    }

    private static Field clientField() throws NoSuchFieldException {
        Field field = WeldaDexApi.class.getDeclaredField("retrofit");
        field.setAccessible(true);
        return field;
    }

    /** Starts the launcher activity (SplashActivity) as the launcher does. */
    protected ActivityController<Activity> launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return startActivity(launcher);
    }

    /**
     * A returning user (the intro already seen) starts the app from the launcher: SplashActivity
     * registers the device and opens HomeActivity, which is returned once its home screen has
     * asked the server for its tabs.
     */
    protected HomeActivity startHome() {
        new PrefManager(app).setFirstTimeLaunch(false);
        launch();
        HomeActivity home = (HomeActivity) followNextActivity().get();
        waitFor(() -> ((TabLayout) home.findViewById(R.id.tabs)).getTabCount() > 0
                || home.findViewById(R.id.noData_image).getVisibility() == View.VISIBLE
                || home.findViewById(R.id.error_imageview).getVisibility() == View.VISIBLE);
        return home;
    }

    /** The screen on top of HomeActivity's content frame. */
    protected static Fragment top(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /** Taps a row of the navigation drawer. */
    protected static void clickDrawerRow(HomeActivity home, int row) {
        ListView drawer = home.findViewById(R.id.list_view_inside_nav);
        drawer.performItemClick(drawer.getAdapter().getView(row, null, drawer), row, row);
    }

    /** Starts the activity an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    protected ActivityController<Activity> startActivity(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return (ActivityController<Activity>) Robolectric.buildActivity(type, intent).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits (running the main looper) for the next activity the app starts, and starts it. */
    protected ActivityController<Activity> followNextActivity() {
        final Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return startActivity(next[0]);
    }

    /** Runs the main looper until the condition holds, for up to 10 seconds. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        long last = System.currentTimeMillis();
        while (true) {
            // The looper's clock follows the real time that passes, as on a device.
            long now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last));
            last = now;
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static List<Map<String, Object>> records(String table) {
        return server.records(table);
    }
}
