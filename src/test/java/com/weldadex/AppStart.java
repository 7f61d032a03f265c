package com.weldadex;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.weldadex.activity.HomeActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertTrue;

/**
 * Starts the app as a user does (not part of the ordinary test run; see the README): the backend
 * stand-in on loopback, the launcher intent for SplashActivity, the intro on a first launch, then
 * the home screen. Prints what the home screen shows and writes a screenshot of it to
 * target/app-start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestBase {

    @Test
    public void start() throws IOException {
        System.out.println("Backend stand-in at " + server.url());
        launch();
        Activity next = followNextActivity().get();
        System.out.println("Splash opened " + next.getClass().getSimpleName());
        if (!(next instanceof HomeActivity)) {
            next.findViewById(R.id.btn_get_started).performClick();
            next = followNextActivity().get();
            System.out.println("Intro opened " + next.getClass().getSimpleName());
        }
        Activity home = next;
        TabLayout tabs = home.findViewById(R.id.tabs);
        waitFor(() -> tabs.getTabCount() > 0);
        StringBuilder shown = new StringBuilder("Tabs:");
        for (int i = 0; i < tabs.getTabCount(); i++) {
            shown.append(' ').append('[').append(tabs.getTabAt(i).getText()).append(']');
        }
        System.out.println(shown);
        RecyclerView cards = home.findViewById(R.id.recycler_view);
        waitFor(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() > 0);
        waitFor(() -> cards.getChildCount() > 0);
        for (int i = 0; i < cards.getChildCount(); i++) {
            TextView title = cards.getChildAt(i).findViewById(R.id.title);
            if (title != null) {
                System.out.println("Card: " + title.getText());
            }
        }
        View root = home.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/app-start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }
}
