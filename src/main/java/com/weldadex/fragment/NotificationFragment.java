/*
 * Shows the server's notifications for this device as a paged RecyclerView list and lets the user
 * swipe single entries away. onCreateView wires the views, then, if online, loads page 1 through
 * loadNotification; the scroll listener's onLoadMore increments currentPage and loadNextPage
 * appends each later page. Both loaders rebuild the shared list_ad_Data buffer with null slots
 * mixed into the results before handing it to NotificationAdapter. callNotificationApi and
 * callNotificationDeleteApi read the fields currentPage and noti_id when they build the request,
 * so those fields must be set before each call. Alongside the list, a device-record update runs
 * until a preference flag is set, and a search audit record is posted with each first-page load.
 */
package com.weldadex.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.weldadex.R;
import com.weldadex.activity.HomeActivity;
import com.weldadex.adapter.NotificationAdapter;
import com.weldadex.api.WeldaDexApi;
import com.weldadex.model.audit_model.SearchAuditItem;
import com.weldadex.model.device_id_model.DeviceIdItem;
import com.weldadex.model.device_id_model.DeviceIdItemResult;
import com.weldadex.model.notification_model.AppNotification;
import com.weldadex.model.notification_model.AppNotificationResult;
import com.weldadex.retrofit_api_service.AuditService;
import com.weldadex.retrofit_api_service.InfographService;
import com.weldadex.utils.DataConstants;
import com.weldadex.utils.NotificationScrollListener;
import com.weldadex.utils.PrefManager;
import com.weldadex.utils.Utils;
import com.weldadex.views.WeldaDexProgress;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.snackbar.Snackbar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * NotificationFragment is fragment to handle all action on Notification Page
 */
public class NotificationFragment extends DQFragment {

    /**
     * Three groups of state views: noDataImageView/noDataButton/noDataTextView appear when there
     * is no connection at start, noDataImageView1/noDataTextView1 when the server reports a count
     * of zero, and the error_* views when the first-page response cannot be read or the request
     * fails.
     */
    private TextView topbar_title, noDataTextView, noDataTextView1, error_textview;
    private ImageView topbar_back_image, image_search, image_setting, menu_image, noDataImageView, noDataImageView1, error_imageview;
    private RecyclerView recyclerView;
    Bundle bundle;
    private LinearLayoutManager layoutManager;
    private CoordinatorLayout coordinatorLayout;
    /**
     * nextRetryButton is shown when a later page cannot be loaded; its click listener is replaced
     * every time it is shown.
     */
    private Button nextRetryButton, noDataButton, count_button, error_button;
    private NotificationScrollListener notificationScrollListener;
    /**
     * Non-cancelable progress dialog shown only while loadNextPage waits for its response.
     */
    private WeldaDexProgress weldaDexProgress;
    private InfographService infographService;
    private NotificationAdapter notificationAdapter;
    private static final String TAG = "Notification Fragment";
    private List<AppNotificationResult> appNotificationResultList;
    /**
     * Reused buffer that each loader clears and refills with one page of results plus null slots
     * before passing it to the adapter.
     */
    private List<AppNotificationResult> list_ad_Data;
    /**
     * Id of the notification whose swipe-removal was not undone; set in the Snackbar's onDismissed
     * immediately before loadDeleteNotification reads it.
     */
    int noti_id;
    private PrefManager prefManager;
    private static final int PAGE_START = 1;
    /**
     * Page number sent with every list request. It starts at 1, is reset to PAGE_START before each
     * first-page load and is raised by one in onLoadMore.
     */
    private int currentPage = PAGE_START;
    private ShimmerFrameLayout shimmerFrameLayout;
    /**
     * Filled from shared preferences (or constants) in onCreateView and sent with the device
     * update and the audit request.
     */
    private String token, lang, release_version, deviceManufacturer, deviceName, os_name, simOperatorName, country, platform, e_id, u_id, mt_code;
    /**
     * Server record id for this device, set by getDeviceId's response and read by
     * callSaveDeviceLangApi, so it is only meaningful after that response.
     */
    int id;
    private String vendor_id, country_code, nextPage, users, topics_text, search_audit_type, search_au_id, query;
    private boolean isLoading = false;
    private boolean isLastPage = false;
    private int TOTAL_PAGES, COUNT;
    private AuditService auditService;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RelativeLayout relativeLayout;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // With the instance retained across configuration changes, fields such as list_ad_Data and
        // currentPage keep their values while onCreateView runs again and rebinds every view and
        // the adapter.
        setRetainInstance(true);
        // list_ad_Data is created once per fragment instance and is cleared by each page load.
        list_ad_Data = new ArrayList<>();
        list_ad_Data.clear();
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_notification, container, false);

        topbar_title = view.findViewById(R.id.topbar_title);
        topbar_back_image = view.findViewById(R.id.topbar_back_image);
        image_search = view.findViewById(R.id.topbar_search);
        image_setting = view.findViewById(R.id.img_setting);
        menu_image = view.findViewById(R.id.topbar_image);
        recyclerView = view.findViewById(R.id.list_notofication);
        coordinatorLayout = view.findViewById(R.id.coordinator_layout);
        nextRetryButton = view.findViewById(R.id.nextRetryButton);
        noDataImageView = view.findViewById(R.id.noData_image);
        noDataButton = view.findViewById(R.id.noDataRetryButton);
        noDataTextView = view.findViewById(R.id.noDataTextView);
        noDataImageView1 = view.findViewById(R.id.noData_image1);
        noDataTextView1 = view.findViewById(R.id.noDataTextView1);
        error_button = view.findViewById(R.id.error_button);
        error_imageview = view.findViewById(R.id.error_imageview);
        error_textview = view.findViewById(R.id.error_textview);
        shimmerFrameLayout = view.findViewById(R.id.shimmer_view_container);

        topbar_title.setText(getResources().getString(R.string.notifications));

        // The preference values below are read once per view creation; later changes to them are
        // only picked up when the view is created again.
        prefManager = new PrefManager(getContext());
        weldaDexProgress = new WeldaDexProgress(getContext());
        lang = Utils.getValueFromSharedPreference(getContext(), DataConstants.LANG_ID);
        token = Utils.getValueFromSharedPreference(getContext(), DataConstants.MAC_ID);
        release_version = Utils.getValueFromSharedPreference(getContext(), DataConstants.RELEASE_VERSION);
        deviceName = Utils.getValueFromSharedPreference(getContext(), DataConstants.DEVICE_MODEL);
        deviceManufacturer = Utils.getValueFromSharedPreference(getContext(), DataConstants.DEVICE_MANUFACTURER);
        os_name = Utils.getValueFromSharedPreference(getContext(), DataConstants.DEVICE_OS);
        simOperatorName = Utils.getValueFromSharedPreference(getContext(), DataConstants.DEVICE_CARRIER_NAME);
        country = Utils.getValueFromSharedPreference(getContext(), DataConstants.DEVICE_COUNTRY_NAME);
        platform = DataConstants.DEVICE_PLATFORM;
        vendor_id = Utils.getValueFromSharedPreference(getContext(), DataConstants.DEVICE_VENDOR_ID);
        // u_id, e_id and users all carry the same USER_ANNOM value, and search_au_id and
        // search_audit_type the same AUDIT_SEARCH_STRING, as sent to saveSearchStringAudit.
        users = String.valueOf(DataConstants.USER_ANNOM);
        search_audit_type = DataConstants.AUDIT_SEARCH_STRING;
        u_id = String.valueOf(DataConstants.USER_ANNOM);
        e_id = String.valueOf(DataConstants.USER_ANNOM);
        search_au_id = DataConstants.AUDIT_SEARCH_STRING;
        query = "INFG-NotificationPage";

        // Both services are created from the same shared Retrofit client.
        infographService = WeldaDexApi.getClient().create(InfographService.class);
        auditService = WeldaDexApi.getClient().create(AuditService.class);
        appNotificationResultList = new ArrayList<>();
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The item count changes with every page, so the size is not declared fixed.
        recyclerView.setHasFixedSize(false);
        // With no item animator, removals, restores and full refreshes are applied without
        // animation.
        recyclerView.setItemAnimator(null);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        // The adapter holds notifications and null slots alike, so getItem can return null, which
        // the swipe callback relies on.
        notificationAdapter = new NotificationAdapter(getContext());
        recyclerView.setAdapter(notificationAdapter);

        // onLoadMore raises currentPage before the delayed load, so loadNextPage asks for the page
        // after the last one requested: after page 1 the first call requests page 2.
        notificationScrollListener = new NotificationScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                isLoading = true;
                currentPage = currentPage + 1;
                // load the next page after a short delay
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Connectivity is checked when the delay ends, not at the moment of
                        // scrolling.
                        if (isConnected(getContext())) {

                            loadNextPage();

                        } else {

                            // Offline: the retry button reloads without raising currentPage again,
                            // so it requests the same page, e.g. page 2 again.
                            nextRetryButton.setVisibility(View.VISIBLE);
                            nextRetryButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (isConnected(getContext())) {

                                        loadNextPage();

                                    } else {

                                        nextRetryButton.setVisibility(View.VISIBLE);
                                    }
                                }
                            });
                        }
                    }
                }, 1000);
            }
        };
        recyclerView.addOnScrollListener(notificationScrollListener);

        // Swiping a notification away removes it; the server copy is deleted unless UNDO restores it.
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
            // Dragging is disabled (no drag flags were given to the callback), so moves are always
            // refused.
            @Override
            public boolean onMove(RecyclerView rv, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public int getSwipeDirs(RecyclerView rv, RecyclerView.ViewHolder viewHolder) {
                // Ad slots (null entries) stay.
                return notificationAdapter.getItem(viewHolder.getAdapterPosition()) == null ? 0 : super.getSwipeDirs(rv, viewHolder);
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                // The position is captured before removal so that UNDO can put the item back at
                // the same index.
                final int position = viewHolder.getAdapterPosition();
                // The item is kept in a final local because it has left the adapter by the time
                // the Snackbar callbacks run.
                final AppNotificationResult item = notificationAdapter.getItem(position);
                notificationAdapter.removeItem(position);
                Snackbar.make(coordinatorLayout, "Notification removed", Snackbar.LENGTH_LONG)
                        .setAction("UNDO", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                notificationAdapter.restoreItem(item, position);
                            }
                        })
                        .addCallback(new Snackbar.Callback() {
                            @Override
                            public void onDismissed(Snackbar snackbar, int event) {
                                // DISMISS_EVENT_ACTION is the UNDO tap; any other dismissal, such
                                // as a timeout or a second swipe's Snackbar replacing this one,
                                // starts the server delete.
                                if (event != DISMISS_EVENT_ACTION) {
                                    // noti_id must be assigned first because
                                    // callNotificationDeleteApi takes the id from this field, not
                                    // from a parameter.
                                    noti_id = item.getId();
                                    loadDeleteNotification();
                                }
                            }
                        }).show();
            }
        }).attachToRecyclerView(recyclerView);

        // These handlers cast getContext() to HomeActivity, so the fragment must be hosted by that
        // activity or a ClassCastException is thrown.
        topbar_back_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HomeActivity) getContext()).onBackPressed();
            }
        });

        menu_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HomeActivity) getContext()).openDrawer();
            }
        });

        image_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HomeActivity) getContext()).loadFragment(new SearchFragment());
            }
        });

        image_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The settings fragment receives the boolean argument "from_notification" set to
                // true.
                SettingPagerFragment settingPagerFragment = new SettingPagerFragment();
                Bundle args = new Bundle();
                args.putBoolean("from_notification", true);
                settingPagerFragment.setArguments(args);
                ((HomeActivity) getContext()).loadFragment(settingPagerFragment);
            }
        });


        // The device update is attempted on every view creation until updateDeviceData's response
        // sets the flag to true; it does not depend on the connectivity check below.
        if (!prefManager.isFirstTimeNotification()) {
            getDeviceId();
        }

        if (isConnected(getContext())) {

            // Reset because the retained instance may still hold a page number advanced by an
            // earlier view.
            currentPage = PAGE_START;
            loadNotification();
            loadSearchStringAudit();

        } else {
            // Offline at start: the three noData views are shown and the shimmer placeholder
            // hidden; the checks only change views whose visibility differs.
            if (noDataImageView.getVisibility() == View.GONE) {
                noDataImageView.setVisibility(View.VISIBLE);
            }
            if (noDataButton.getVisibility() == View.GONE) {
                noDataButton.setVisibility(View.VISIBLE);
            }
            if (noDataTextView.getVisibility() == View.GONE) {
                noDataTextView.setVisibility(View.VISIBLE);
            }
            shimmerFrameLayout.stopShimmerAnimation();
            shimmerFrameLayout.setVisibility(View.GONE);

            noDataButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The retry repeats the connectivity check; on success it hides the noData
                    // views and runs the same first-page load and audit, otherwise it leaves them
                    // shown.
                    if (isConnected(getContext())) {
                        if (noDataImageView.getVisibility() == View.VISIBLE) {
                            noDataImageView.setVisibility(View.GONE);
                        }
                        if (noDataButton.getVisibility() == View.VISIBLE) {
                            noDataButton.setVisibility(View.GONE);
                        }
                        if (noDataTextView.getVisibility() == View.VISIBLE) {
                            noDataTextView.setVisibility(View.GONE);
                        }
                        currentPage = PAGE_START;
                        loadNotification();
                        loadSearchStringAudit();

                    } else {
                        if (noDataImageView.getVisibility() == View.GONE) {
                            noDataImageView.setVisibility(View.VISIBLE);
                        }
                        if (noDataButton.getVisibility() == View.GONE) {
                            noDataButton.setVisibility(View.VISIBLE);
                        }
                        if (noDataTextView.getVisibility() == View.GONE) {
                            noDataTextView.setVisibility(View.VISIBLE);
                        }
                        shimmerFrameLayout.stopShimmerAnimation();
                        shimmerFrameLayout.setVisibility(View.GONE);
                    }
                }
            });
        }
        return view;
    }

    @Override
    public void onResume() {
        // Restarts the placeholder animation that onPause stopped.
        shimmerFrameLayout.startShimmerAnimation();
        super.onResume();
    }

    @Override
    public void onPause() {
        shimmerFrameLayout.stopShimmerAnimation();
        super.onPause();
    }

    //load Notification data
    private void loadNotification() {

        Log.d("Call Notification Api:-", "loadNotificationList: ");

        // The shimmer stands in for the list until the response is handled; every branch below
        // stops and hides it.
        shimmerFrameLayout.startShimmerAnimation();
        shimmerFrameLayout.setVisibility(View.VISIBLE);

        callNotificationApi().enqueue(new Callback<AppNotification>() {
            @Override
            public void onResponse(Call<AppNotification> call, Response<AppNotification> response) {
                try {


                    // For non-success HTTP codes Retrofit returns a null body, so the
                    // NullPointerException thrown here lands in the catch and shows the
                    // server-error views.
                    if (response.body().getCount() > 0) {

                        List<AppNotificationResult> results = response.body().getResults();
                        list_ad_Data.clear();
                        for (int i = 0; i < results.size(); i++) {

                            // Trace for seven results A..G: i=0 gives [null,A]; A..F are added and
                            // then i=5 inserts at index 5, giving [null,A,B,C,D,null,E,F]; G
                            // follows, so nulls sit at positions 0 and 5.
                            list_ad_Data.add(results.get(i));
                            // insert an empty slot after every fifth item
                            if (i % 5 == 0) {
                                // The slot index i counts from the start of list_ad_Data, which
                                // was cleared above, so the slots fall among this load's entries:
                                // at position 0, then at every fifth position after it.
                                list_ad_Data.add(i, null);
                            }
                        }
                        Log.d("Notification Fragment", "getting list ad data" + list_ad_Data.size());

                        // The adapter receives the whole rebuilt buffer and then redraws all rows.
                        notificationAdapter.addAllItems(list_ad_Data);
                        notificationAdapter.notifyDataSetChanged();

                        shimmerFrameLayout.stopShimmerAnimation();
                        shimmerFrameLayout.setVisibility(View.GONE);

                    } else {
                        // A count of zero shows the second, separate empty-state pair rather than
                        // the offline views.
                        noDataImageView1.setVisibility(View.VISIBLE);
                        noDataTextView1.setVisibility(View.VISIBLE);

                        shimmerFrameLayout.stopShimmerAnimation();
                        shimmerFrameLayout.setVisibility(View.GONE);

                    }

                } catch (NullPointerException | IndexOutOfBoundsException e) {
                    // A missing body or a bad index switches to the server-error views with their
                    // own retry button.
                    e.printStackTrace();
                    try {
                        shimmerFrameLayout.stopShimmerAnimation();
                        shimmerFrameLayout.setVisibility(View.GONE);

                        if (error_imageview.getVisibility() == View.GONE) {
                            error_imageview.setVisibility(View.VISIBLE);
                            // The server-error image is loaded only when the view turns from gone
                            // to visible, so repeated errors do not reload it.
                            final GlideDrawableImageViewTarget ivImage = new GlideDrawableImageViewTarget(error_imageview);
                            Glide.with(getContext())
                                    .load(R.raw.server_error)
                                    .into(ivImage);
                        }
                        if (error_button.getVisibility() == View.GONE) {
                            error_button.setVisibility(View.VISIBLE);
                        }
                        if (error_textview.getVisibility() == View.GONE) {
                            error_textview.setVisibility(View.VISIBLE);
                        }

                        // Setting a new listener replaces the previous one, so only the latest
                        // error's retry is active.
                        error_button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (isConnected(getContext())) {
                                    if (error_imageview.getVisibility() == View.VISIBLE) {
                                        error_imageview.setVisibility(View.GONE);
                                    }
                                    if (error_button.getVisibility() == View.VISIBLE) {
                                        error_button.setVisibility(View.GONE);
                                    }
                                    if (error_textview.getVisibility() == View.VISIBLE) {
                                        error_textview.setVisibility(View.GONE);
                                    }

                                    // A retry starts over from page 1 and posts another audit
                                    // record.
                                    currentPage = PAGE_START;
                                    loadNotification();
                                    loadSearchStringAudit();

                                } else {
                                    if (error_imageview.getVisibility() == View.GONE) {
                                        error_imageview.setVisibility(View.VISIBLE);
                                        final GlideDrawableImageViewTarget ivImage = new GlideDrawableImageViewTarget(error_imageview);
                                        Glide.with(getContext())
                                                .load(R.raw.server_error)
                                                .into(ivImage);
                                    }
                                    if (error_button.getVisibility() == View.GONE) {
                                        error_button.setVisibility(View.VISIBLE);
                                    }
                                    if (error_textview.getVisibility() == View.GONE) {
                                        error_textview.setVisibility(View.VISIBLE);
                                    }
                                    shimmerFrameLayout.stopShimmerAnimation();
                                    shimmerFrameLayout.setVisibility(View.GONE);
                                }

                            }
                        });
                    } catch (NullPointerException | IndexOutOfBoundsException | IllegalArgumentException e1) {
                        // IllegalArgumentException is included for Glide.with, which throws it for
                        // a null context, e.g. once the fragment is detached.
                        e1.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<AppNotification> call, Throwable t) {
                t.printStackTrace();

                // A failed request (no connection, timeout or unreadable reply) leads to the same
                // server-error views and retry as a bad response.
                try {
                    shimmerFrameLayout.stopShimmerAnimation();
                    shimmerFrameLayout.setVisibility(View.GONE);

                    if (error_imageview.getVisibility() == View.GONE) {
                        error_imageview.setVisibility(View.VISIBLE);
                        final GlideDrawableImageViewTarget ivImage = new GlideDrawableImageViewTarget(error_imageview);
                        Glide.with(getContext())
                                .load(R.raw.server_error)
                                .into(ivImage);
                    }
                    if (error_button.getVisibility() == View.GONE) {
                        error_button.setVisibility(View.VISIBLE);
                    }
                    if (error_textview.getVisibility() == View.GONE) {
                        error_textview.setVisibility(View.VISIBLE);
                    }

                    error_button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (isConnected(getContext())) {
                                if (error_imageview.getVisibility() == View.VISIBLE) {
                                    error_imageview.setVisibility(View.GONE);
                                }
                                if (error_button.getVisibility() == View.VISIBLE) {
                                    error_button.setVisibility(View.GONE);
                                }
                                if (error_textview.getVisibility() == View.VISIBLE) {
                                    error_textview.setVisibility(View.GONE);
                                }
                                currentPage = PAGE_START;
                                loadNotification();
                                loadSearchStringAudit();
                            } else {
                                if (error_imageview.getVisibility() == View.GONE) {
                                    error_imageview.setVisibility(View.VISIBLE);
                                    final GlideDrawableImageViewTarget ivImage = new GlideDrawableImageViewTarget(error_imageview);
                                    Glide.with(getContext())
                                            .load(R.raw.server_error)
                                            .into(ivImage);
                                }
                                if (error_button.getVisibility() == View.GONE) {
                                    error_button.setVisibility(View.VISIBLE);
                                }
                                if (error_textview.getVisibility() == View.GONE) {
                                    error_textview.setVisibility(View.VISIBLE);
                                }
                                shimmerFrameLayout.stopShimmerAnimation();
                                shimmerFrameLayout.setVisibility(View.GONE);
                            }
                        }
                    });
                } catch (NullPointerException | IndexOutOfBoundsException | IllegalArgumentException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Fetches currentPage as a follow-on page: a 404 is read as the end of the list, any other
     * reply with results is appended, and an exception or a failure shows nextRetryButton.
     */
    private void loadNextPage() {

        Log.d("Notification Fragment", "loadNextPage: " + currentPage);
        // Non-cancelable so the user cannot dismiss it while the request is pending.
        weldaDexProgress.setCancelable(false);
        weldaDexProgress.show();

        callNotificationApi().enqueue(new Callback<AppNotification>() {
            @Override
            public void onResponse(Call<AppNotification> call, Response<AppNotification> response) {

                try {
                    weldaDexProgress.dismiss();
                    if (response.code() == 404) {
                        weldaDexProgress.dismiss();
                        // The 404 branch does not lower currentPage; the Snackbar's UNDO action is
                        // empty and setDuration(1000) replaces LENGTH_LONG with one second.
                        Snackbar snackbar = Snackbar
                                .make(coordinatorLayout, "No more Notifications!!!", Snackbar.LENGTH_LONG)
                                .setAction("UNDO", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                    }
                                })
                                .setDuration(1000);


                        snackbar.show();

                    } else {

                        // Error codes other than 404 have a null body, so the exception here leads
                        // to the retry button in the catch.
                        List<AppNotificationResult> results = response.body().getResults();

                        list_ad_Data.clear();
                        for (int i = 0; i < results.size(); i++) {

                            list_ad_Data.add(results.get(i));
                            // Here the null is appended after the item rather than inserted at
                            // index i: for A..G the buffer becomes [A,null,B,C,D,E,F,null,G], a
                            // null following the items at indices 0, 5, 10 and so on.
                            if (i % 5 == 0) {
                                list_ad_Data.add(null);
                            }
                        }
                        notificationAdapter.addAllItems(list_ad_Data);
                        notificationAdapter.notifyDataSetChanged();
                        weldaDexProgress.dismiss();
                        // A successful page hides any retry button left by an earlier failure.
                        nextRetryButton.setVisibility(View.GONE);
                    }
                } catch (NullPointerException | IndexOutOfBoundsException e) {
                    e.printStackTrace();
                    try {
                        weldaDexProgress.dismiss();
                        // The retry requests the same currentPage again, since only onLoadMore
                        // raises it.
                        nextRetryButton.setVisibility(View.VISIBLE);
                        nextRetryButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (isConnected(getContext())) {
                                    if (nextRetryButton.getVisibility() == View.VISIBLE) {
                                        nextRetryButton.setVisibility(View.GONE);
                                    }
                                    loadNextPage();

                                } else {
                                    nextRetryButton.setVisibility(View.VISIBLE);
                                }
                            }
                        });
                    } catch (NullPointerException | IndexOutOfBoundsException e1) {
                        e1.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(Call<AppNotification> call, Throwable t) {
                Log.e("Notification Fragment", "Exception" + t.getMessage());
                try {
                    weldaDexProgress.dismiss();
                    // Network failure gets the same retry path as an unreadable response.
                    nextRetryButton.setVisibility(View.VISIBLE);
                    nextRetryButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (isConnected(getContext())) {
                                if (nextRetryButton.getVisibility() == View.VISIBLE) {
                                    nextRetryButton.setVisibility(View.GONE);
                                }
                                loadNextPage();

                            } else {
                                nextRetryButton.setVisibility(View.VISIBLE);
                            }

                        }
                    });
                } catch (NullPointerException | IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    //call Notification api to load data
    private Call<AppNotification> callNotificationApi() {
        // A new Call is built for every request because a Retrofit Call can be enqueued only once;
        // token and currentPage are read at this moment, along with the fixed sort argument
        // "-date_created".
        return infographService.getNotification(
                token,
                "-date_created",
                currentPage
        );
    }


    /**
     * Sends the delete for noti_id; the item is already gone from the list, and a failed delete is
     * only printed, not put back.
     */
    private void loadDeleteNotification() {

        Log.d("Call Delete Api:-", "loadDeleteNotification: ");

        callNotificationDeleteApi().enqueue(new Callback<AppNotification>() {
            @Override
            public void onResponse(Call<AppNotification> call, Response<AppNotification> response) {

                // The success message appears only for a successful HTTP reply.
                if (response.isSuccessful() && isAdded()) {
                    // The isAdded() check is needed because getResources() throws
                    // IllegalStateException when the fragment is not attached.
                    Snackbar snackbar = Snackbar
                            .make(coordinatorLayout, "Successfully Deleted Notification", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(getResources().getColor(R.color.color_toolbar));
                    snackbar.show();
                }

            }

            @Override
            public void onFailure(Call<AppNotification> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    //call Notification delete api to delete a particular notification by id
    private Call<AppNotification> callNotificationDeleteApi() {
        // Uses whatever noti_id holds when called, i.e. the id set just before in onDismissed.
        return infographService.deleteNotification(noti_id);
    }

    private void loadSearchStringAudit() {

        Log.d("Notification Fragment", "loadSearchStringAudit: ");

        // The audit reply is ignored and failures are only printed, so the list loads regardless
        // of this call.
        callSearchStringAuditApi().enqueue(new Callback<SearchAuditItem>() {
            @Override
            public void onResponse(Call<SearchAuditItem> call, Response<SearchAuditItem> response) {
            }

            @Override
            public void onFailure(Call<SearchAuditItem> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    private Call<SearchAuditItem> callSearchStringAuditApi() {
        // Sends the fixed audit values together with the device token and the fixed query string
        // "INFG-NotificationPage".
        return auditService.saveSearchStringAudit(u_id,
                search_au_id,
                e_id,
                token,
                query,
                users,
                search_audit_type);
    }

    private void getDeviceId() {

        Log.d("DeviceID:-", "getDeviceId: ");

        // Looks up this device's record by token; only the first result's id is used, and
        // updateDeviceData is started only when the count is above zero.
        callGetDeviceIdApi().enqueue(new Callback<DeviceIdItem>() {
            @Override
            public void onResponse(Call<DeviceIdItem> call, Response<DeviceIdItem> response) {

                try {
                    // If the count is zero or the body is null, no update runs and the flag stays
                    // false, so the lookup repeats on the next view creation.
                    if (response.body().getCount() > 0) {

                        DeviceIdItemResult results = response.body().getResults().get(0);
                        id = results.getId();
                        Log.e("Device_id", "getting device id" + id);
                        // updateDeviceData must run after id is assigned, since
                        // callSaveDeviceLangApi converts id to a string.
                        updateDeviceData();
                    }
                } catch (NullPointerException | IndexOutOfBoundsException ex) {
                    ex.printStackTrace();
                }


            }

            @Override
            public void onFailure(Call<DeviceIdItem> call, Throwable t) {
                t.printStackTrace();
                // getContext() is null once the fragment is detached, so the Toast is shown only
                // while a context exists.
                if (getContext() != null) {
                    // The device lookup reports failure with a short "server busy" Toast.
                    Toast.makeText(getContext(), R.string.server_busy, Toast.LENGTH_SHORT).show();
                }

            }
        });

    }


    private Call<DeviceIdItem> callGetDeviceIdApi() {
        return infographService.getDeviceId(token);
    }


    private void updateDeviceData() {

        Log.d("DeviceLanguage:-", "loadUpdateLanguage: ");

        // onResponse also runs for HTTP error codes, so any reply from the server sets the flag
        // and stops further device updates.
        callSaveDeviceLangApi().enqueue(new Callback<DeviceIdItem>() {
            @Override
            public void onResponse(Call<DeviceIdItem> call, Response<DeviceIdItem> response) {

                try {
                    prefManager.setIsFirstTimeNotification(true);

                } catch (NullPointerException | IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<DeviceIdItem> call, Throwable t) {
                // On a transport failure the flag stays unset, so the update is tried again on the
                // next view creation.
                t.printStackTrace();
                if (getContext() != null) {
                    Toast.makeText(getContext(), R.string.server_busy, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private Call<DeviceIdItem> callSaveDeviceLangApi() {
        // The OS name is sent with an "Android-" prefix and the integer id as a string.
        return infographService.updateDeviceDataID(String.valueOf(id), lang, deviceManufacturer, deviceName, "Android-" + os_name, release_version, token, simOperatorName, country, vendor_id);
    }

    //sorting Array List according to date_time
    private ArrayList<AppNotificationResult> sortArray(ArrayList<AppNotificationResult> array) {
        // Pattern with a 12-hour clock (hh) plus an AM/PM marker (a) after a comma; a date string
        // in any other shape fails to parse.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd,hh:mm:ss a");

        // Sorts the given list in place by active-till date, earliest first, and returns the same
        // list object.
        Collections.sort(array, new Comparator<AppNotificationResult>() {
            @Override
            public int compare(AppNotificationResult o1, AppNotificationResult o2) {
                try {
                    return sdf.parse(o1.getActiveTillDate()).compareTo(sdf.parse(o2.getActiveTillDate()));
                } catch (Exception e) {
                    // Any exception, including a parse failure or a null entry, counts the pair as
                    // equal, so unparseable dates keep no defined order against the rest.
                    return 0;
                }
            }
        });
        // Logs each date in the sorted order.
        for (int i = 0; i < array.size(); i++) {
            Log.d("Time Stamp", " " + array.get(i).getActiveTillDate());

        }
        return array;
    }

}
