package com.weldadex;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.weldadex.activity.HomeActivity;
import com.weldadex.fragment.HomeFragment;
import com.weldadex.fragment.Image_Detail_Fragment;
import com.weldadex.utils.DataConstants;
import com.weldadex.utils.Utils;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What the feed tests share: tabs, taps, the server's lists and this device's rows. */
public abstract class FeedTestBase extends AppTestBase {

    /** Taps the tab at index and returns the view of its OneFragment (mt_code code). */
    static View openTab(HomeActivity home, int index, String code) {
        ((TabLayout) home.findViewById(R.id.tabs)).getTabAt(index).select();
        Fragment[] found = new Fragment[1];
        waitFor(() -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (f instanceof HomeFragment) {
                    for (Fragment c : f.getChildFragmentManager().getFragments()) {
                        if (code.equals(c.getArguments().getString("mt_code")) && c.getView() != null) {
                            found[0] = c;
                        }
                    }
                }
            }
            return found[0] != null;
        });
        return found[0].getView();
    }

    /** Lets time pass as a user would (delayed loads run), then the main looper idle. */
    static void pause(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A tap on a row, as RecyclerTouchListener sees it. */
    static void tap(RecyclerView list, View row) {
        pause(400);
        float x = row.getX() + row.getWidth() / 2f;
        float y = row.getY() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y, 0));
    }

    static List<String> texts(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return out;
    }

    /** Taps a card's bookmark icon twice: the first tap bookmarks the card, the second removes it. */
    static void bookmarkTwice(RecyclerView grid, int position, Object id) {
        ImageView icon = grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.save_bookmark);
        icon.performClick();
        waitFor(() -> mine("bookmarks", id) == 1 && icon(icon) == R.drawable.ic_bookmark_24dp);
        icon.performClick();
        waitFor(() -> audits(id).size() == 2);
        assertEquals(List.of(DataConstants.AUDIT_BOOKMARK_INFOGRAPH, DataConstants.AUDIT_UNBOOKMARK_INFOGRAPH), audits(id));
        assertEquals(0, mine("bookmarks", id));
        assertEquals(R.drawable.ic_bookmark_border_black_tint_24dp, icon(icon));
    }

    /** Taps a card's picture and returns the entity tags the opened screen was handed. */
    static Object openedEntities(HomeActivity home, RecyclerView grid, int position) {
        grid.scrollToPosition(position);
        waitFor(() -> grid.findViewHolderForAdapterPosition(position) != null);
        grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.thumbnail_card).performClick();
        waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof Image_Detail_Fragment);
        return home.getSupportFragmentManager().findFragmentById(R.id.content_frame).getArguments().getSerializable("entity");
    }

    static String token() {
        return Utils.getValueFromSharedPreference(RuntimeEnvironment.getApplication(), DataConstants.MAC_ID);
    }

    /** This device's rows of a table for an infograph. */
    static long mine(String table, Object infograph) {
        return records(table).stream().filter(r -> String.valueOf(infograph).equals(String.valueOf(r.get("infograph")))
                && token().equals(r.get("device_id"))).count();
    }

    /** The audit types this device sent for an infograph, in order. */
    static List<Object> audits(Object infograph) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> r : records("audits")) {
            if (String.valueOf(infograph).equals(String.valueOf(r.get("infograph"))) && token().equals(r.get("device_id"))) {
                out.add(r.get("audittype"));
            }
        }
        return out;
    }

    static int icon(ImageView view) {
        return view.getDrawable() == null ? 0 : shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** The results the server answers for a path. */
    static JsonArray serverResults(String path) {
        try (InputStream in = new URL(server.url() + path).openStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonArray("results");
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** One key of every result the server answers for a path (the whole list, unpaged). */
    static List<Object> serverList(String path, String key) {
        List<Object> out = new ArrayList<>();
        for (JsonElement e : serverResults(path)) {
            JsonElement v = e.getAsJsonObject().get(key);
            out.add(v.getAsJsonPrimitive().isNumber() ? (Object) v.getAsInt() : v.getAsString());
        }
        return out;
    }
}
