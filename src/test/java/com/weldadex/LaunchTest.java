/*
 * Drives the app's launch flow against the test server: a first install registers the device,
 * shows the intro and then home, and a reinstall on a device the server already knows reuses its
 * record. Each step calls launch, then followNextActivity to get the activity that launch started,
 * and checks the server's stored rows through records. The device row is matched by vendor_id,
 * which is the ANDROID_ID the test environment reports.
 */
package com.weldadex;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.weldadex.activity.HomeActivity;
import com.weldadex.activity.IntroActivity;
import com.weldadex.utils.DataConstants;
import com.weldadex.utils.PrefManager;
import com.weldadex.utils.Utils;

import org.junit.Test;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class LaunchTest extends AppTestBase {

    @Test
    public void firstInstallRegistersTheDeviceThenIntroThenHome() {
        // A first launch whose registration the server refuses leaves it to the next launch.
        server.setFailing(true);
        // The server is failing, so this first launch's registration gets an error answer;
        // followNextActivity still takes the activity it started before the next launch.
        launch();
        followNextActivity();
        server.setFailing(false);

        launch();
        // The second launch, with the server answering again, is the one that stores this device's
        // row.
        waitFor(() -> records("devices").stream().anyMatch(d -> "test-android-id".equals(d.get("vendor_id"))));

        Activity intro = followNextActivity().get();
        assertTrue(intro instanceof IntroActivity);
        ViewPager pager = intro.findViewById(R.id.viewPager);
        // The intro pager holds four slides, and its first page shows slide 1's title in its card.
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(intro.getString(R.string.slide_1_title),
                ((TextView) pager.getChildAt(0).findViewById(R.id.card_title)).getText().toString());

        intro.findViewById(R.id.btn_get_started).performClick();
        Activity home = followNextActivity().get();
        assertTrue(home instanceof HomeActivity);
        // Get started clears the first-launch flag, which is why the third launch below goes
        // straight to HomeActivity.
        assertFalse(new PrefManager(app).isFirstTimeLaunch());
        // Exactly one row for the vendor id: the refused registration added none and the retried
        // one added a single row.
        assertEquals(1, records("devices").stream().filter(d -> "test-android-id".equals(d.get("vendor_id"))).count());

        launch();
        assertTrue(followNextActivity().get() instanceof HomeActivity);
    }

    @Test
    public void reinstallOnAKnownDeviceUpdatesItsRecordInsteadOfAddingOne() {
        // seed-vendor-1 is an ANDROID_ID that the server's seeded data already has a device row
        // for.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "seed-vendor-1");
        launch();
        // The launch stores the ANDROID_ID in shared preferences as MAC_ID; the record check waits
        // for that value first.
        waitFor(() -> "seed-vendor-1".equals(Utils.getValueFromSharedPreference(app, DataConstants.MAC_ID)));
        followNextActivity();
        List<Map<String, Object>> devices = records("devices").stream()
                .filter(d -> "seed-vendor-1".equals(d.get("vendor_id"))).collect(Collectors.toList());
        // Still one row for that vendor id, now carrying this device's Build.MODEL, so the known
        // record was updated, not duplicated.
        assertEquals(1, devices.size());
        assertEquals(Build.MODEL, devices.get(0).get("device_model"));
    }
}
