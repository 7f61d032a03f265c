/*
 * Sets up the app's main screen: a side drawer with nine entries, each mapped to a fragment shown
 * in one content_frame container, plus SDK setup and a daily background notification job. onCreate
 * initialises the image and ad SDKs, schedules the worker, builds the drawer, puts a HomeFragment
 * in content_frame unless one was restored, and can open notifications from the launch intent.
 * Every navigation goes through loadFragment, which stacks the new fragment on top and records a
 * back-stack entry. onBackPressed pops those entries first and, once none remain, either sends the
 * remaining screen back to home or finishes from home. StartWorker and calculateFlex compute a
 * flex window around 20:00 and enqueue a unique daily periodic work request.
 */
package com.weldadex.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.weldadex.R;
import com.weldadex.adapter.DrawerAdapter;
import com.weldadex.api.WeldaDexApi;
import com.weldadex.fragment.AboutFragment;
import com.weldadex.fragment.BookmarkFragment;
import com.weldadex.fragment.ContactUsFragment;
import com.weldadex.fragment.FeedbackFragment;
import com.weldadex.fragment.HeadlinesDetailFragment;
import com.weldadex.fragment.HelpFragment;
import com.weldadex.fragment.HomeFragment;
import com.weldadex.fragment.Image_Detail_Fragment;
import com.weldadex.fragment.NotificationFragment;
import com.weldadex.fragment.OneFragment;
import com.weldadex.fragment.ProfileFragment;
import com.weldadex.fragment.RateAppFragment;
import com.weldadex.fragment.SearchFragment;
import com.weldadex.fragment.SimilarInfographicsFragment;
import com.weldadex.fragment.SubscriptionFragment;
import com.weldadex.fragment.WebFragment;
import com.weldadex.model.drawer_model.DrawerItem;
import com.weldadex.retrofit_api_service.InfographService;
import com.weldadex.service.NotifWorker;
import com.weldadex.utils.DataConstants;
import com.weldadex.utils.Utils;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Drawer taps and notification launches share one content_frame container. Fragments are added on
 * top of each other rather than replaced, so onBackPressed decides what to do by looking at the
 * topmost one.
 */
public class HomeActivity extends AppCompatActivity {


    String TAG = "HomeActivity";

    private Button count_button;
    private List<DrawerItem> dataList;
    private DrawerLayout mDrawerLayout;
    private ListView mDrawerList;
    private ActionBarDrawerToggle mDrawerToggle;
    private CharSequence mDrawerTitle;
    private CharSequence mTitle;
    private DrawerAdapter adapter;

    private String token;
    private InfographService infographService;

    Fragment fragment;

    Context context;
    private RelativeLayout relativeLayout;
    BroadcastReceiver mReceiver = null;
    IntentFilter intentFilter = null;
    ImageView image_search;
    ImageView image_notification;
    private Dialog exitDialog;

    TextView topbar_title;

    ImageView menu_image;

    int notificationCountNo;
    int id;
    public static final String ADMOB_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    /**
     * The app id is passed to MobileAds.initialize in onCreate.
     */
    private static final String ADMOB_APP_ID = "ca-app-pub-0000000000000000~0000000000";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, because the platform rejects window
        // features once content is set. The screen uses its own top bar views, such as
        // topbar_title and menu_image, instead of a window title.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_home);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        Fresco.initialize(getApplicationContext());
        MobileAds.initialize(getApplicationContext(), ADMOB_APP_ID);
        AudienceNetworkAds.initialize(getApplicationContext());

        /***************** Start auto Notifier service worker *****************/
        StartWorker();
        /*******************************************************************/


        dataList = new ArrayList<>();

        mTitle = mDrawerTitle = getTitle();
        mDrawerLayout = findViewById(R.id.drawer_layout);
        mDrawerList = findViewById(R.id.list_view_inside_nav);
        menu_image = findViewById(R.id.topbar_image);
        topbar_title = findViewById(R.id.toolbar_text);
        image_search = findViewById(R.id.topbar_search);
        image_notification = findViewById(R.id.img_notification);
        count_button = findViewById(R.id.count_notification);
        relativeLayout = findViewById(R.id.relative_layout_item_count);

        // token holds the device id stored in shared preferences under MAC_ID. It is read once
        // here, so a value written later is not seen until the activity is created again.
        token = Utils.getValueFromSharedPreference(getApplicationContext(), DataConstants.MAC_ID);
        infographService = WeldaDexApi.getClient().create(InfographService.class);

        Log.d("DeviceId", "DeviceId Value:-"+Utils.getValueFromSharedPreference(getApplicationContext(), DataConstants.MAC_ID));
        // The order of these items is the contract with DrawerItemClickListener: list index 0 to 8
        // selects the matching switch case, so adding or reordering items here needs the same
        // change there. For example, index 3 (profile) opens ProfileFragment.
        dataList.add(new DrawerItem(getApplicationContext().getResources().getString(R.string.home), R.drawable.ic_home_white_24dp));
        dataList.add(new DrawerItem(getApplicationContext().getResources().getString(R.string.my_bookmark), R.drawable.ic_bookmark_bottomsheet_white));
        dataList.add(new DrawerItem(getApplicationContext().getResources().getString(R.string.my_saved_sources), R.drawable.ic_save_bottom_sheet_white));
        dataList.add(new DrawerItem(getApplicationContext().getResources().getString(R.string.profile), R.drawable.ic_save_bottom_sheet_white));
        dataList.add(new DrawerItem(getApplicationContext().getResources().getString(R.string.menu_feedback), R.drawable.ic_feedback_white_24dp));
        dataList.add(new DrawerItem(getApplicationContext().getResources().getString(R.string.menu_contact_us), R.mipmap.ic_infografz));
        dataList.add(new DrawerItem(getApplicationContext().getResources().getString(R.string.menu_about_infografz), R.mipmap.ic_infografz));
        dataList.add(new DrawerItem(getApplicationContext().getResources().getString(R.string.menu_intro_slider), R.mipmap.ic_infografz));
        dataList.add(new DrawerItem(getResources().getString(R.string.rate_app_title), R.mipmap.ic_infografz));
        context = this;
        adapter = new DrawerAdapter(this, R.layout.custom_drawer_item, dataList);
        mDrawerList.setAdapter(adapter);
        adapter.selectItem(-1);
        mDrawerList.setOnItemClickListener(new DrawerItemClickListener());
        // The toggle only refreshes the options menu on open and close. It is registered as a
        // drawer listener below, and onConfigurationChanged forwards changes to it.
        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, R.string.drawer_open, R.string.drawer_close) {

            @Override
            public void onDrawerClosed(View view) {
                invalidateOptionsMenu(); // calls onPrepareOptionsMenu()
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                invalidateOptionsMenu(); // calls onPrepareOptionsMenu()
            }
        };
        mDrawerLayout.addDrawerListener(mDrawerToggle);
        // Runs only on a fresh start. selectItem keeps the fragment it builds in a local variable,
        // so what appears on screen is decided by the content_frame check that follows.
        if (savedInstanceState == null) {
            selectItem(0);
        }
        // After recreation, FragmentManager has already restored the fragment in content_frame, so
        // a second HomeFragment is only added when nothing is there. This field keeps the fragment
        // found here; loadFragment does not change it, and onBackPressed refreshes and tests it.
        fragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);

        if (fragment == null) {
            HomeFragment homeFragment = new HomeFragment();
            // This first HomeFragment is added without a back-stack entry, which makes it the base
            // screen. Back presses pop everything above it and then reach the HomeFragment branch
            // in onBackPressed, which finishes the activity.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content_frame, homeFragment)
                    .commit();

        }
        // The notification screen opens only on a fresh launch whose extras carry notifier=true.
        // After recreation, FragmentManager restores whatever was showing, so the screen is not
        // added twice. Both commits are queued in order, so NotificationFragment lands above the
        // HomeFragment and one back press returns home.
        if (savedInstanceState == null && getIntent().getExtras()!=null){
            if (getIntent().getExtras().getBoolean("notifier")){
                NotificationFragment notificationFragment=new NotificationFragment();
                loadFragment(notificationFragment);
            }
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * LOCK_MODE_LOCKED_CLOSED closes the drawer and stops the user from swiping it open, and
     * enableDrawer undoes this. openDrawer opens it from code, which the lock does not block.
     */
    public void disableDrawer() {
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    public void enableDrawer() {
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }


    public void openDrawer() {
        mDrawerLayout.openDrawer(mDrawerList);

    }

    public DrawerLayout getmDrawerLayout() {
        return mDrawerLayout;
    }

    /**
     * Maps a tapped drawer row to a new fragment instance. Every case builds a fresh fragment, so
     * choosing the same entry twice stacks two copies, each with its own back-stack entry.
     */
    private class DrawerItemClickListener implements ListView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // Passes the tapped position to the adapter, marks it checked in the ListView and
            // redraws the rows, so the highlight follows the tap.
            adapter.selectItem(position);
            mDrawerList.setItemChecked(position, true);
            adapter.notifyDataSetChanged();

            switch (position) {
                case 0:
                    HomeFragment homeFragment = new HomeFragment();
                    loadFragment(homeFragment);
                    mDrawerLayout.closeDrawer(mDrawerList);
                    break;
                case 1:
                    BookmarkFragment bookmarkFragment = new BookmarkFragment();
                    loadFragment(bookmarkFragment);
                    mDrawerLayout.closeDrawer(mDrawerList);
                    break;
                case 2:
                    SubscriptionFragment subscriptionFragment = new SubscriptionFragment();
                    loadFragment(subscriptionFragment);
                    mDrawerLayout.closeDrawer(mDrawerList);
                    break;
                case 3:
                    ProfileFragment profileFragment=new ProfileFragment();
                    loadFragment(profileFragment);
                    mDrawerLayout.closeDrawer(mDrawerList);
                    break;
                case 4:
                    FeedbackFragment feedbackFragment = new FeedbackFragment();
                    loadFragment(feedbackFragment);
                    mDrawerLayout.closeDrawer(mDrawerList);
                    break;
                case 5:
                    ContactUsFragment contactUsFragment = new ContactUsFragment();
                    loadFragment(contactUsFragment);
                    mDrawerLayout.closeDrawer(mDrawerList);
                    break;
                case 6:
                    AboutFragment aboutFragment = new AboutFragment();
                    loadFragment(aboutFragment);
                    mDrawerLayout.closeDrawer(mDrawerList);
                    break;
                case 7:
                    HelpFragment helpFragment=new HelpFragment();
                    loadFragment(helpFragment);
                    mDrawerLayout.closeDrawer(mDrawerList);
                    break;
                case 8:
                    RateAppFragment rateAppFragment=new RateAppFragment();
                    loadFragment(rateAppFragment);
                    // The flag is stored right after loadFragment queues the transaction. Because
                    // commit runs asynchronously, the value is already written when
                    // RateAppFragment starts.
                    Utils.setBooleanValueInSharedPreference(getApplicationContext(), DataConstants.IS_FROM_DRAWER_RATE, true);
                    mDrawerLayout.closeDrawer(mDrawerList);
                    break;
                default:
                    break;

            }
            // Runs for every position, including positions with no case, so any tap closes the
            // left drawer with an animation even when no screen changes.
            mDrawerLayout.closeDrawer(Gravity.LEFT, true);
        }
    }

    /**
     * Uses add, not replace, so the previous fragment stays in content_frame underneath and the
     * new one is what findFragmentById returns. The four animations are enter, exit, pop-enter and
     * pop-exit. The unnamed back-stack entry is what onBackPressed pops to return to the screen
     * below.
     */
    public void loadFragment(Fragment fragment) {
        Log.d("Fragment Loading", "working");
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_right, R.anim.enter_from_right, R.anim.exit_to_left);
        ft.add(R.id.content_frame, fragment);
        ft.addToBackStack(null);
        ft.commit();
    }

    @Override
    public void onBackPressed() {
        FragmentManager fm = getSupportFragmentManager();
        // Refreshes the field to the topmost fragment in content_frame before any branch tests it.
        fragment = fm.findFragmentById(R.id.content_frame);
        // Back-stack entries are popped first, so the drawer and instanceof checks below run only
        // when no loadFragment transaction remains, meaning content_frame shows the base fragment
        // from onCreate or a restored one. Example: opening Bookmark from Home gives one entry;
        // the first back press pops to Home, and the second reaches the HomeFragment branch and
        // finishes.
        if (fm.getBackStackEntryCount() > 0) {
            Log.i("MainActivity", "popping backstack");
            fm.popBackStack();
        } else if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mDrawerLayout.closeDrawers();
        } else if (fragment != null && fragment instanceof BookmarkFragment) {
            loadFragment(new HomeFragment());
        } else if (fragment != null && fragment instanceof SearchFragment) {
            loadFragment(new HomeFragment());
        } else if (fragment != null && fragment instanceof AboutFragment) {
            loadFragment(new HomeFragment());
        } else if (fragment != null && (fragment instanceof OneFragment ||
                fragment instanceof Image_Detail_Fragment ||
                fragment instanceof WebFragment)) {
            loadFragment(new HomeFragment());
        } else if (fragment != null && fragment instanceof ContactUsFragment) {
            loadFragment(new HomeFragment());
        } else if (fragment != null && fragment instanceof SimilarInfographicsFragment) {
            loadFragment(new HomeFragment());
        } else if (fragment != null && fragment instanceof SubscriptionFragment) {
            loadFragment(new HomeFragment());
        } else if (fragment instanceof HeadlinesDetailFragment) {
            loadFragment(new HomeFragment());
        } else if (fragment instanceof RateAppFragment) {
            loadFragment(new HomeFragment());
        } else if (fragment != null && fragment instanceof HomeFragment) {
            finish();
        } else if (mDrawerLayout.isDrawerOpen(mDrawerList)) {
            mDrawerLayout.closeDrawer(mDrawerList);
        } else {
            super.onBackPressed();
        }

    }


    /**
     * Only position 0 is handled. It creates a plain Fragment in a local variable that shadows the
     * field of the same name, so the field keeps its value and the method returns without changing
     * the screen.
     */
    public void selectItem(int position) {
        Fragment fragment = null;
        Bundle args = new Bundle();
        switch (position) {
            case 0:
                fragment = new Fragment();
                break;
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        // Stores the title in mTitle and pushes it to the framework action bar from getActionBar.
        // setTitle(int) routes here after resolving the string resource.
        mTitle = title;
        getActionBar().setTitle(mTitle);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The platform calls this only for configuration changes the activity handles itself.
        // Forwarding the change lets the drawer toggle reload its indicator for the new
        // configuration.
        super.onConfigurationChanged(newConfig);
        // Pass any configuration change to the drawer toggle
        mDrawerToggle.onConfigurationChanged(newConfig);
    }

    /* Called whenever we call invalidateOptionsMenu() */

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setTitle(int titleId) {
        setTitle(getString(titleId));
    }

    /**
     * Returns false both when there is no active network and when reading it throws
     * SecurityException, so a caller cannot tell a missing permission from being offline. A
     * network that is still connecting counts as available.
     */
    public static boolean isNetworkAvailable(Context ctx) {
        NetworkInfo activeNetworkInfo = null;
        try {
            ConnectivityManager connectivityManager
                    = (ConnectivityManager) ctx.getSystemService(CONNECTIVITY_SERVICE);
            activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Needs no activity state. onCreate calls it on every creation, and the REPLACE policy below
     * cancels the previous request under the same unique name and enqueues the new one, which
     * restarts its schedule.
     */
    public static void StartWorker() {
        //Reference time of day for the notification worker: 20:00
        int hour = 20;
        // minute goes to calculateFlex, where it is used as the number of days to shift the
        // current time, not as the trigger minute, which is fixed at 0.
        int minute = 1;

        long timeDifferenceInMS = calculateFlex(hour, minute);

        // Work waits until the battery is not low and a network is connected; WorkManager defers a
        // run while either condition fails.
        Constraints constraints = new Constraints.Builder()
                .setRequiresBatteryNotLow(true)
                .setRequiredNetworkType(NetworkType.CONNECTED).build();

        // Period of one day with the computed flex. WorkManager runs each period's work inside the
        // last flex milliseconds of that period and clamps flex to between five minutes and the
        // period length.
        PeriodicWorkRequest stepCounterUpdateRequest = new PeriodicWorkRequest.Builder(NotifWorker.class, 1, TimeUnit.DAYS, timeDifferenceInMS, TimeUnit.MILLISECONDS)
                .setConstraints(constraints)
                .build();


        WorkManager.getInstance().enqueueUniquePeriodicWork("com.weldadex", ExistingPeriodicWorkPolicy.REPLACE, stepCounterUpdateRequest);
    }



    /**
     * Returns the gap between now and today's trigger at hour:00:00, first pushing now forward by
     * min days if the trigger is still ahead. With hour 20 and min 1: at 15:30, now moves to
     * tomorrow 15:30, giving 19.5 hours or 70,200,000 ms; at 21:00 there is no shift, giving
     * 3,600,000 ms; at 20:03 the gap of about 180,000 ms is raised to 300,000.
     */
    private static long calculateFlex(int hour, int min) {
        //Desired time at which notif should initially trigger
        Calendar FIRST_TRIGGER = Calendar.getInstance();
        FIRST_TRIGGER.set(Calendar.HOUR_OF_DAY, hour);
        FIRST_TRIGGER.set(Calendar.MINUTE, 0);
        FIRST_TRIGGER.set(Calendar.SECOND, 0);

        //Current system time
        Calendar CURRENT_TIME = Calendar.getInstance();

        // Before the trigger time, the raw difference would be negative. The day shift turns it
        // into the positive time from today's trigger to this moment tomorrow.
        if (CURRENT_TIME.getTimeInMillis() < FIRST_TRIGGER.getTimeInMillis()) {
            //Shift forward by the given number of days
            CURRENT_TIME.setTimeInMillis(CURRENT_TIME.getTimeInMillis() + TimeUnit.DAYS.toMillis(min));
        }

        long timeDiff = CURRENT_TIME.getTimeInMillis() - FIRST_TRIGGER.getTimeInMillis();

        // Flex interval is never shorter than five minutes
        return (timeDiff <= 300000) ? 300000 : timeDiff;
    }

}
