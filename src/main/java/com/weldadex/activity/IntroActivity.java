/*
 * Builds the intro pager from four string-resource cards, gives it a shadow page transformer, and
 * waits for the get-started button. The button's only job is to call launchHomeScreen, which
 * records the first launch as done, starts HomeActivity and closes this screen.
 */
package com.weldadex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.weldadex.R;
import com.weldadex.adapter.CardPagerAdapter;
import com.weldadex.model.image_details_action_model.CardItem;
import com.weldadex.utils.PrefManager;
import com.weldadex.utils.ShadowTransformer;

/**
 * First-launch intro: the four intro cards. Leaving it clears the first-launch flag, so later
 * launches go straight from the splash screen to the home screen.
 */
public class IntroActivity extends AppCompatActivity {

    /**
     * Created in onCreate from the application context, so it is ready before the button can call
     * launchHomeScreen.
     */
    private PrefManager prefManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);
        prefManager = new PrefManager(getApplicationContext());

        ViewPager mViewPager = findViewById(R.id.viewPager);
        CardPagerAdapter mCardAdapter = new CardPagerAdapter();
        mCardAdapter.addCardItem(new CardItem(R.string.slide_1_title, R.string.slide_1_desc));
        mCardAdapter.addCardItem(new CardItem(R.string.slide_2_title, R.string.slide_2_desc));
        mCardAdapter.addCardItem(new CardItem(R.string.slide_3_title, R.string.slide_3_desc));
        mCardAdapter.addCardItem(new CardItem(R.string.slide_4_title, R.string.slide_4_desc));
        mViewPager.setAdapter(mCardAdapter);
        // The transformer takes the adapter as well as the pager, so it is built only after the
        // adapter is filled and set; false keeps the normal page drawing order.
        mViewPager.setPageTransformer(false, new ShadowTransformer(mViewPager, mCardAdapter));
        // With four cards, a limit of 3 keeps every other card attached beside the current one, so
        // no card is rebuilt while swiping.
        mViewPager.setOffscreenPageLimit(3);

        findViewById(R.id.btn_get_started).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchHomeScreen();
            }
        });
    }

    private void launchHomeScreen() {
        prefManager.setFirstTimeLaunch(false);
        startActivity(new Intent(IntroActivity.this, HomeActivity.class));
        // finish takes the intro off the back stack, so Back on the home screen does not return
        // here.
        finish();
    }
}
