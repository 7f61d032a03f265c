package com.weldadex;

import android.app.Activity;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.weldadex.activity.HomeActivity;
import com.weldadex.activity.IntroActivity;
import com.weldadex.utils.PrefManager;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class LaunchTest extends AppTestBase {

    @Test
    public void firstInstallRegistersTheDeviceThenIntroThenHome() {
        launch();
        waitFor(() -> records("devices").stream().anyMatch(d -> "test-android-id".equals(d.get("vendor_id"))));

        Activity intro = followNextActivity().get();
        assertTrue(intro instanceof IntroActivity);
        ViewPager pager = intro.findViewById(R.id.viewPager);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(intro.getString(R.string.slide_1_title),
                ((TextView) pager.getChildAt(0).findViewById(R.id.card_title)).getText().toString());

        intro.findViewById(R.id.btn_get_started).performClick();
        Activity home = followNextActivity().get();
        assertTrue(home instanceof HomeActivity);
        assertFalse(new PrefManager(app).isFirstTimeLaunch());
        assertEquals(1, records("devices").stream().filter(d -> "test-android-id".equals(d.get("vendor_id"))).count());
    }
}
