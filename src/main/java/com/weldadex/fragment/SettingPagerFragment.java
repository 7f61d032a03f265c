/*
 * Builds the settings screen: a two-tab strip (General, Notification) bound to a ViewPager whose
 * pages come from PagerAdapter, plus a top bar whose buttons hand off to the hosting HomeActivity.
 * onCreateView adds the custom tabs first, then sizes the adapter from the tab count, then links
 * pager and tabs both ways: swipes move the selected tab, and tab taps move the page through
 * onTabSelected. A "from_notification" argument opens the second page and hides the badge area.
 * The badge shows the shared preference "notification_count".
 */
package com.weldadex.fragment;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.weldadex.R;
import com.weldadex.activity.HomeActivity;
import com.weldadex.adapter.PagerAdapter;
import com.weldadex.utils.Utils;
import com.google.android.material.tabs.TabLayout;

import java.util.Objects;

public class SettingPagerFragment extends DQFragment implements TabLayout.OnTabSelectedListener {
    private TabLayout tabLayout;
    private ImageView topbar_back_image, image_notification, image_search, menu_image;
    private TextView topbar_title,about_us;
    private Button count_button;
    private RelativeLayout relativeLayout;
    private ViewPager viewPager;
    /**
     * Read from the arguments; when true, the pager starts on index 1 and the badge container is
     * hidden.
     */
    boolean from_notification=false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting_pager, container, false);
        topbar_back_image = view.findViewById(R.id.topbar_back_image);
        topbar_title = view.findViewById(R.id.topbar_title);
        topbar_title.setText(getResources().getString(R.string.settings));
        image_search =  view.findViewById(R.id.topbar_search);
        image_notification = view.findViewById(R.id.img_notification);
        count_button=view.findViewById(R.id.count_notification);
        relativeLayout=view.findViewById(R.id.relative_layout_item_count);
        menu_image = view.findViewById(R.id.topbar_image);
        tabLayout = view.findViewById(R.id.tabLayout);

        // Draw a divider between the tabs
        LinearLayout linearLayout = (LinearLayout)tabLayout.getChildAt(0);
        // Child 0 of the TabLayout is its LinearLayout of tabs. SHOW_DIVIDER_MIDDLE draws the
        // divider only between tabs, not at the ends.
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(getResources().getColor(R.color.card_title_color));
        // A 2-pixel-wide, 1-pixel-high drawable serves as the divider.
        drawable.setSize(2, 1);
        linearLayout.setDividerPadding(10);
        linearLayout.setDividerDrawable(drawable);
        // Must run before the adapter is created, because the adapter's page count is taken from
        // tabLayout.getTabCount().
        setTabIcons();
        // With no arguments the flag stays false, so the pager opens on the first page.
        if (getArguments() != null) {
            from_notification = getArguments().getBoolean("from_notification");
        }else {
            from_notification =false;
        }

        viewPager =  view.findViewById(R.id.pager);
        PagerAdapter adapter = new PagerAdapter(getChildFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        // A limit of 1 keeps the page next to the current one alive, so with two pages both stay
        // created.
        viewPager.setOffscreenPageLimit(1);
        // Pager-to-tab direction: a swipe updates the selected tab. The listener added next
        // handles the tab-to-pager direction.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(this);
        try {
            if (from_notification) {
                // Index 1 is the Notification tab, the second tab added in setTabIcons.
                viewPager.setCurrentItem(1);
            } else {
                viewPager.setCurrentItem(0);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        count_button.setVisibility(View.VISIBLE);
        // requireNonNull throws if the fragment has no context. The badge text set here is checked
        // again below.
        count_button.setText(Utils.getValueFromSharedPreference(Objects.requireNonNull(getContext()),"notification_count"));
        menu_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((HomeActivity) Objects.requireNonNull(getContext())).openDrawer();
            }
        });
        topbar_back_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HomeActivity) Objects.requireNonNull(getContext())).onBackPressed();
            }
        });
        image_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HomeActivity) Objects.requireNonNull(getContext())).loadFragment(new SearchFragment());
            }
        });
        if (from_notification){
            relativeLayout.setVisibility(View.INVISIBLE);
        }
        // An empty stored count hides the badge. Any other value is shown as the badge text.
        if("".equals(Utils.getValueFromSharedPreference(getContext(),"notification_count"))){
            count_button.setVisibility(View.INVISIBLE);
        }else {
            count_button.setVisibility(View.VISIBLE);
            count_button.setText(Utils.getValueFromSharedPreference(getContext(), "notification_count"));
        }
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HomeActivity) Objects.requireNonNull(getContext())).loadFragment(new NotificationFragment());
                // The badge is hidden as soon as the notification screen is opened.
                count_button.setVisibility(View.INVISIBLE);
            }
        });
        return  view;
    }

    /**
     * Inflates view_pager_tabs once per tab and sets its textView2 title. The tabs are added at
     * positions 0 and 1, matching the pager indices used elsewhere. GRAVITY_FILL spreads the tabs
     * across the full width.
     */
    private void setTabIcons() {
        View tabGeneral = getLayoutInflater().inflate(R.layout.view_pager_tabs, null);
        TextView tabGeneralTitle = tabGeneral.findViewById(R.id.textView2);
        tabGeneralTitle.setText("General");
        View tabNotification = getLayoutInflater().inflate(R.layout.view_pager_tabs, null);
        TextView tabNotificationTitle = tabNotification.findViewById(R.id.textView2);
        tabNotificationTitle.setText("Notification");

        TabLayout.Tab tabGeneralTab = tabLayout.newTab();
        TabLayout.Tab tabNotificationTab = tabLayout.newTab();
        tabGeneralTab.setCustomView(tabGeneral);
        tabNotificationTab.setCustomView(tabNotification);

        tabLayout.addTab(tabGeneralTab, 0);
        tabLayout.addTab(tabNotificationTab, 1);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tab-to-pager direction: a tap on tab n shows page n.
        viewPager.setCurrentItem(tab.getPosition());
        Log.d("pagerAdapter","tabPosition: "+tab.getPosition());
    }
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

}
