/*
 * Shows the user's saved infographs in a two-column staggered grid, loaded one page at a time from
 * a Retrofit endpoint, and fires a one-off search-string audit request whose reply has no effect
 * on the screen. onCreateView assigns every view and service field, wires the top-bar buttons,
 * installs a scroll listener for later pages, and then either starts the first-page load or shows
 * an offline view with a retry button. The first page is loaded under a shimmer placeholder; later
 * pages are loaded under a non-cancelable progress dialog. Both loaders build their request
 * through callSubscribedApi, which reads the shared currentPage field at the moment it is called.
 * Scrolling advances currentPage, while retries from the offline or error views and onDestroyView
 * reset it to PAGE_START.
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.weldadex.R;
import com.weldadex.activity.HomeActivity;
import com.weldadex.adapter.SubscriptionAdapter;
import com.weldadex.api.WeldaDexApi;
import com.weldadex.model.audit_model.SearchAuditItem;
import com.weldadex.model.subscription_model.Subscription;
import com.weldadex.model.subscription_model.SubscriptionResult;
import com.weldadex.retrofit_api_service.AuditService;
import com.weldadex.retrofit_api_service.InfographService;
import com.weldadex.utils.DataConstants;
import com.weldadex.utils.EndlessRecyclerViewScrollListener;
import com.weldadex.utils.Utils;
import com.weldadex.views.WeldaDexProgress;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.snackbar.Snackbar;

import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * All views, services and request parameters live in fields assigned in onCreateView, and every
 * listener and Retrofit callback below reads them, so nothing else in the fragment can work before
 * onCreateView has run.
 */
public class SubscriptionFragment extends DQFragment {

    /**
     * Log tag used by the loaders' debug messages.
     */
    private static final String TAG = "Subscription Fragment";
    /**
     * Retrofit service behind callSubscribedApi, the only place where the saved-infograph list is
     * requested.
     */
    private InfographService infographService;
    private RecyclerView recyclerView;
    private SubscriptionAdapter adapter;
    private StaggeredGridLayoutManager layoutManager;
    private CoordinatorLayout coordinatorLayout;
    /**
     * Its onLoadMore override, defined in onCreateView, is the only path that requests page 2 and
     * later pages.
     */
    private EndlessRecyclerViewScrollListener scrollListener;
    private int TOTAL_PAGES;
    /**
     * Progress dialog for next-page loads only; it is made non-cancelable and shown before each
     * such request, then dismissed in the success, 404, error and failure branches alike.
     */
    private WeldaDexProgress weldaDexProgress;
    /**
     * Placeholder shown while the first page loads; it is hidden once that load succeeds, returns
     * an empty list, or fails.
     */
    private ShimmerFrameLayout shimmerFrameLayout;
    private int COUNT;
    /**
     * Shown when a next-page load cannot start or fails; each time it is shown, its click listener
     * is replaced with one that retries loadNextPageSubscribedInfograph.
     */
    private Button nextRetryButton;
    private TextView topbar_title;
    private ImageView topbar_back_image, image_search, noDataImageView, error_imageview ,noDataImageView1,image_notification;
    private Button noDataButton ,count_button;
    private TextView noDataTextView, error_textview, noDataTextView1;
    private Button error_button;

    private boolean isLoading = false;
    private boolean isLastPage = false;
    /**
     * Page numbering is 1-based; this is the value sent for the first page.
     */
    private static final int PAGE_START = 1;
    /**
     * Sent as the page number by callSubscribedApi. Example: the first load asks for page 1, and
     * the first scroll trigger raises it to 2 before that request is made.
     */
    private int currentPage = PAGE_START;
    private RelativeLayout relativeLayout;
    /**
     * lang and token come from shared preferences, and users is the text form of
     * DataConstants.USER_ANNOM; all three go with every list request, and token and users also go
     * with the audit request.
     */
    private String lang, token, users;
    private AuditService auditService;
    /**
     * Audit parameters are fixed once in onCreateView and never change, so every audit call from
     * this fragment sends the same values.
     */
    private String search_audit_type, search_au_id, u_id, e_id, nextPage, query;
    private ProgressBar progressBar;
    private ImageView menu_image;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        /** Inflate the layout for this fragment */
        View view = inflater.inflate(R.layout.fragment_subscription, container, false);
        /** Initialization of global variables in subscription Fragment */
        coordinatorLayout = view.findViewById(R.id.cordinate);
        // These lookups have to come before the listener and visibility code below, which uses the
        // fields without any null checks.
        topbar_title = view.findViewById(R.id.topbar_title);
        topbar_back_image = view.findViewById(R.id.topbar_back_image);
        recyclerView = view.findViewById(R.id.recycler_view);
        shimmerFrameLayout = view.findViewById(R.id.shimmerLayout);
        nextRetryButton  = view.findViewById(R.id.nextRetryButton);
        noDataImageView = view.findViewById(R.id.noData_image);
        noDataButton = view.findViewById(R.id.noDataRetryButton);
        noDataTextView = view.findViewById(R.id.noDataTextView);
        noDataImageView1 = view.findViewById(R.id.noData_image1);
        noDataTextView1 = view.findViewById(R.id.noDataTextView1);
        error_button = view.findViewById(R.id.error_button);
        error_imageview = view.findViewById(R.id.error_imageview);
        error_textview = view.findViewById(R.id.error_textview);
        image_search =  view.findViewById(R.id.topbar_search);
        image_notification = view.findViewById(R.id.img_notification);
        count_button = view.findViewById(R.id.count_notification);
        relativeLayout = view.findViewById(R.id.relative_layout_item_count);
        menu_image = view.findViewById(R.id.topbar_image);
        /** Get Application Token */
        token = Utils.getValueFromSharedPreference(getContext(), DataConstants.MAC_ID);
        /** Get Application Language */
        lang = Utils.getValueFromSharedPreference(getContext(), DataConstants.LANG_ID);
        /** App Anonymous user value */
        users = String.valueOf(DataConstants.USER_ANNOM);

        /** Retrofit services used for getting saved infographs and saving audits */
        infographService = WeldaDexApi.getClient().create(InfographService.class);
        // Both services are created from the same WeldaDexApi client.
        auditService = WeldaDexApi.getClient().create(AuditService.class);
           /*Search String Audit*/
        weldaDexProgress = new WeldaDexProgress(getContext());
        // search_audit_type and search_au_id both get AUDIT_SEARCH_STRING, while u_id and e_id
        // both get the anonymous-user value.
        search_audit_type = DataConstants.AUDIT_SEARCH_STRING;
        u_id = String.valueOf(DataConstants.USER_ANNOM);
        e_id = String.valueOf(DataConstants.USER_ANNOM);
        search_au_id = DataConstants.AUDIT_SEARCH_STRING;
        // Fixed page label sent as the query field of the audit request.
        query = "INFG-SavedSourcesPage";

        /** Initialization of My Saved Sources in top bar */
        topbar_title.setText(getContext().getResources().getString(R.string.my_saved_sources));
        // The back, menu, search and count handlers cast the context to HomeActivity, so the
        // fragment must be hosted by HomeActivity; any other host throws ClassCastException on
        // tap.
        topbar_back_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HomeActivity) getContext()).onBackPressed();
            }
        });

        // The check further down reads the same preference again and overrides this state, so the
        // badge stays visible only when the stored count is non-empty.
        count_button.setVisibility(View.VISIBLE);
        count_button.setText(Utils.getValueFromSharedPreference(getContext(),"notification_count"));
        menu_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HomeActivity) getContext()).openDrawer();
            }
        });

        image_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchFragment searchFragment = new SearchFragment();
                ((HomeActivity) getContext()).loadFragment(searchFragment);
            }
        });

        /** Managing the visibility of notification count*/
        if ("".equals(Utils.getValueFromSharedPreference(getContext(), "notification_count"))) {
            count_button.setVisibility(View.INVISIBLE);
        } else {
            count_button.setVisibility(View.VISIBLE);
            count_button.setText(Utils.getValueFromSharedPreference(getContext(), "notification_count"));
        }
        // Tapping the count area opens the notification screen and hides the badge locally; the
        // stored count is not changed here, so the badge shows again the next time this view is
        // built with a non-empty value.
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NotificationFragment notification = new NotificationFragment();
                ((HomeActivity) getContext()).loadFragment(notification);
                count_button.setVisibility(View.INVISIBLE);

            }
        });
        /** Initializing SubscriptionAdapter in Subscription Fragment*/
        recyclerView.setHasFixedSize(false);
        adapter = new SubscriptionAdapter(getContext());
        // Two spans, and orientation 1 is StaggeredGridLayoutManager.VERTICAL, giving two columns
        // that scroll vertically.
        layoutManager = new StaggeredGridLayoutManager(2, 1);
        recyclerView.setLayoutManager(layoutManager);
        // With no item animator, the full notifyDataSetChanged after each appended page redraws
        // without change animations.
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(adapter);

        /**pagination of saved Infograph in subscription fragment*/
        scrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                isLoading = true;
                // The page is advanced before the request is made, so a later retry through
                // nextRetryButton asks for the same advanced page. Example: after page 1, going
                // offline and tapping retry still requests page 2.
                currentPage += 1;
                // The Handler is tied to the current thread's looper; scroll callbacks run on the
                // main thread, so the delayed load also runs there, 1000 ms later.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(isConnected(getContext()))
                        {
                            loadNextPageSubscribedInfograph();
                        }
                        else {
                            nextRetryButton.setVisibility(View.VISIBLE);
                            // The offline retry leaves currentPage unchanged and only tries the
                            // same page again.
                            nextRetryButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if(isConnected(getContext()))
                                    {
                                        loadNextPageSubscribedInfograph();
                                    }
                                    else {
                                        nextRetryButton.setVisibility(View.VISIBLE);
                                    }
                                }
                            });

                        }
                    }
                }, 1000);
            }
        };
        recyclerView.addOnScrollListener(scrollListener);

        /**
         *  checking the internet connectivity and if connection is available then getSubcribedInfograph() is called,
         *  otherwise the no data view with a retry button is shown */

        if (isConnected(getContext())){
            getSubcribedInfograph();
            loadSearchStringAudit();
        } else {
            // These checks only switch GONE to VISIBLE, so a view left INVISIBLE by the layout
            // would stay hidden.
            if (noDataImageView.getVisibility() == View.GONE) {
                noDataImageView.setVisibility(View.VISIBLE);
            }
            if (noDataButton.getVisibility() == View.GONE) {
                noDataButton.setVisibility(View.VISIBLE);
            }
            if(noDataTextView.getVisibility()==View.GONE){
                noDataTextView.setVisibility(View.VISIBLE);
            }
            // Nothing is loading, so the placeholder is stopped and removed.
            shimmerFrameLayout.stopShimmerAnimation();
            shimmerFrameLayout.setVisibility(View.GONE);
            noDataButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // requireNonNull throws if the fragment is detached when the button is tapped.
                    if (isConnected(Objects.requireNonNull(getContext()))) {
                        shimmerFrameLayout.startShimmerAnimation();
                        shimmerFrameLayout.setVisibility(View.VISIBLE);
                        if (noDataImageView.getVisibility() == View.VISIBLE) {
                            noDataImageView.setVisibility(View.GONE);
                        }
                        if (noDataButton.getVisibility() == View.VISIBLE) {
                            noDataButton.setVisibility(View.GONE);
                        }
                        if (noDataTextView.getVisibility() == View.VISIBLE) {
                            noDataTextView.setVisibility(View.GONE);
                        }

                        // Page numbering restarts so the reload requests page 1 again.
                        currentPage = PAGE_START;
                        getSubcribedInfograph();
                        loadSearchStringAudit();
                    } else {
                        if (noDataImageView.getVisibility() == View.GONE) {
                            noDataImageView.setVisibility(View.VISIBLE);
                        }
                        if (noDataButton.getVisibility() == View.GONE) {
                            noDataButton.setVisibility(View.VISIBLE);
                        }
                        if(noDataTextView.getVisibility()==View.GONE){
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

    /** Start Shimmer view on Resume*/
    @Override
    public void onResume() {
        // The animation restarts on every resume, even after a load has hidden the layout; it only
        // shows while the layout is VISIBLE.
        shimmerFrameLayout.startShimmerAnimation();
        super.onResume();
    }
    /** Stop Shimmer view on pause*/
    @Override
    public void onPause() {
        shimmerFrameLayout.stopShimmerAnimation();
        super.onPause();
    }
    @Override
    public void onStart() {
        super.onStart();
    }

    /** Set Pagination count to initial Page */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment instance can outlive its view, for example on the back stack, so a rebuilt
        // view starts paging again from page 1.
        currentPage = PAGE_START;
    }

    /** Function to get Saved Infograph From server
     *  Passed Parameter -
     * users=Anonym Value
     * lang=User app language
     * token=Application Token
     * ad_flag=Ad Flag Value
     * pageNo=currentPage Number
     *  * */
    private void getSubcribedInfograph() {
        // Loads the page held in currentPage, which is PAGE_START on every shown path, and chooses
        // between the list, the empty view and the error view.
        Log.d(TAG, "loadFirstPage: ");
        shimmerFrameLayout.startShimmerAnimation();
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        // Retrofit runs the request in the background and delivers both callbacks on the main
        // thread, so they can update views directly.
        callSubscribedApi().enqueue(new Callback<Subscription>() {
            @Override
            public void onResponse(Call<Subscription> call, Response<Subscription> response) {
                try {
                    // For a non-2xx reply, Retrofit's body() is null, so this line throws
                    // NullPointerException and the catch below shows the server-error view.
                    int count = response.body().getCount();
                    TOTAL_PAGES = Page_Counter(count);
                    Log.e("TotalPageCount", "Page Number:" + TOTAL_PAGES);
                    // A count of zero uses the second no-data pair (noDataImageView1 and
                    // noDataTextView1), which is separate from the offline trio.
                    if (count > 0) {
                        List<SubscriptionResult> results = fetchResults(response);
                        adapter.addAll(results);
                        adapter.notifyDataSetChanged();
                        shimmerFrameLayout.stopShimmerAnimation();
                        shimmerFrameLayout.setVisibility(View.GONE);
                    } else {
                        noDataImageView1.setVisibility(View.VISIBLE);
                        noDataTextView1.setVisibility(View.VISIBLE);
                        shimmerFrameLayout.stopShimmerAnimation();
                        shimmerFrameLayout.setVisibility(View.GONE);
                    }
                } catch (NullPointerException | IndexOutOfBoundsException e) {
                    e.printStackTrace();
                    try {
                        shimmerFrameLayout.stopShimmerAnimation();
                        shimmerFrameLayout.setVisibility(View.GONE);
                        // The animated server-error image is loaded only when the view goes from
                        // GONE to VISIBLE, so repeated errors do not start the load again.
                        if (error_imageview.getVisibility() == View.GONE) {
                            error_imageview.setVisibility(View.VISIBLE);
                            GlideDrawableImageViewTarget imagiPreview = new GlideDrawableImageViewTarget(error_imageview);
                            Glide.with(getContext()).load(R.raw.server_error).into(imagiPreview);
                        }
                        if (error_button.getVisibility() == View.GONE) {
                            error_button.setVisibility(View.VISIBLE);
                        }
                        if(error_textview.getVisibility()==View.GONE){
                            error_textview.setVisibility(View.VISIBLE);
                        }

                        // The listener is replaced on every error; its retry resets the page,
                        // reloads, and sends the audit again.
                        error_button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (isConnected(getContext())) {
                                    shimmerFrameLayout.startShimmerAnimation();
                                    shimmerFrameLayout.setVisibility(View.VISIBLE);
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
                                    getSubcribedInfograph();
                    /*Search String Audit*/
                                    loadSearchStringAudit();

                                } else {
                                    if (error_imageview.getVisibility() == View.GONE) {
                                        error_imageview.setVisibility(View.VISIBLE);
                                        GlideDrawableImageViewTarget imagiPreview = new GlideDrawableImageViewTarget(error_imageview);
                                        Glide.with(getContext()).load(R.raw.server_error).into(imagiPreview);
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
                    } catch (NullPointerException | IndexOutOfBoundsException | IllegalArgumentException er) {
                        er.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<Subscription> call, Throwable t) {
                // Network or conversion failures get the same error view and retry as a bad reply.
                t.printStackTrace();
                try {
                    shimmerFrameLayout.stopShimmerAnimation();
                    shimmerFrameLayout.setVisibility(View.GONE);
                    if (error_imageview.getVisibility() == View.GONE) {
                        error_imageview.setVisibility(View.VISIBLE);
                        GlideDrawableImageViewTarget imagiPreview = new GlideDrawableImageViewTarget(error_imageview);
                        Glide.with(getContext()).load(R.raw.server_error).into(imagiPreview);
                    }
                    if (error_button.getVisibility() == View.GONE) {
                        error_button.setVisibility(View.VISIBLE);
                    }
                    if(error_textview.getVisibility()==View.GONE){
                        error_textview.setVisibility(View.VISIBLE);
                    }
                    error_button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (isConnected(getContext())) {
                                shimmerFrameLayout.startShimmerAnimation();
                                shimmerFrameLayout.setVisibility(View.VISIBLE);
                                if (error_imageview.getVisibility() == View.VISIBLE) {
                                    error_imageview.setVisibility(View.GONE);
                                }
                                if (error_button.getVisibility() == View.VISIBLE) {
                                    error_button.setVisibility(View.GONE);
                                }
                                if (error_textview.getVisibility()==View.VISIBLE){
                                    error_textview.setVisibility(View.GONE);
                                }
                                currentPage = PAGE_START;
                                getSubcribedInfograph();
                                /*Search String Audit*/
                                loadSearchStringAudit();

                            } else {
                                if (error_imageview.getVisibility() == View.GONE) {
                                    error_imageview.setVisibility(View.VISIBLE);
                                    GlideDrawableImageViewTarget imagiPreview = new GlideDrawableImageViewTarget(error_imageview);
                                    Glide.with(getContext()).load(R.raw.server_error).into(imagiPreview);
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
     * Returns the results list of the body; a null body throws NullPointerException here, which
     * each caller catches.
     */
    private List<SubscriptionResult> fetchResults(Response<Subscription> response) {
        Subscription subscription = response.body();
        return subscription.getResults();
    }

    /** Function to get next Page result from server*/
    private void loadNextPageSubscribedInfograph() {
        // Loads the page held in currentPage and appends it to the grid, which already holds the
        // earlier pages.
        Log.d(TAG, "loadNextPage: " + currentPage);
        // Non-cancelable, so the user cannot dismiss the dialog while the request is in flight.
        weldaDexProgress.setCancelable(false);
        weldaDexProgress.show();
        callSubscribedApi().enqueue(new Callback<Subscription>() {
            @Override
            public void onResponse(Call<Subscription> call, Response<Subscription> response) {
                try {
                    weldaDexProgress.dismiss();
                    // A 404 is treated as the end of the list: the dialog is dismissed, the
                    // adapter is left as it is, and currentPage keeps its advanced value.
                    if (response.code() == 404) {
                        weldaDexProgress.dismiss();
                        // setDuration(1000) overrides LENGTH_LONG, so the message shows for one
                        // second; the UNDO action has an empty handler.
                        Snackbar snackbar1 = Snackbar.make(coordinatorLayout, "No more Saved Sources Infografz!", Snackbar.LENGTH_LONG).setAction("UNDO", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                            }
                        }).setDuration(1000);
                        snackbar1.show();
                    } else {
                        // Any other non-2xx code leaves the body null, so fetchResults throws and
                        // the catch shows the retry button.
                        List<SubscriptionResult> results = fetchResults(response);
                        adapter.addAll(results);
                        adapter.notifyDataSetChanged();
                        weldaDexProgress.dismiss();
                        // Hides any retry button left over from an earlier failed attempt.
                        nextRetryButton.setVisibility(View.GONE);
                    }
                } catch (NullPointerException | IndexOutOfBoundsException e) {
                    e.printStackTrace();
                    try {
                        weldaDexProgress.dismiss();
                        nextRetryButton.setVisibility(View.VISIBLE);
                        nextRetryButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Retries use the current currentPage, which was already advanced
                                // when scrolling triggered the load.
                                if (isConnected(getContext())) {
                                    if (nextRetryButton.getVisibility() == View.VISIBLE) {
                                        nextRetryButton.setVisibility(View.GONE);
                                    }
                                    loadNextPageSubscribedInfograph();
                                } else {
                                    nextRetryButton.setVisibility(View.VISIBLE);
                                }
                            }
                        });

                    } catch (NullPointerException | IndexOutOfBoundsException e2) {
                        e2.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<Subscription> call, Throwable t) {
                // Network failure: the dialog is dismissed and the retry button is shown, with the
                // same retry rule as the bad-reply path.
                t.printStackTrace();
                try {
                    weldaDexProgress.dismiss();
                    nextRetryButton.setVisibility(View.VISIBLE);
                    nextRetryButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (isConnected(getContext())) {
                                if (nextRetryButton.getVisibility() == View.VISIBLE) {
                                    nextRetryButton.setVisibility(View.GONE);
                                }
                                loadNextPageSubscribedInfograph();
                            } else {
                                nextRetryButton.setVisibility(View.VISIBLE);
                            }
                        }
                    });

                } catch (NullPointerException | IndexOutOfBoundsException er) {
                    er.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds a fresh Call each time, because a Retrofit Call can be executed only once;
     * currentPage is read now, so its value at call time is the page requested.
     */
    private Call<Subscription> callSubscribedApi() {
        return infographService.getSubscribedInfograph(users, lang, token, DataConstants.AD_FLAG_VALUE, currentPage);
    }

    /*Search String Audit*/

    private void loadSearchStringAudit() {
        // Sends the audit and ignores the reply; a failure is only logged and does not change the
        // screen.
        Log.d(TAG, "loadSearchStringAudit: ");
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
        // Every argument comes from a field fixed in onCreateView, so repeated calls send
        // identical requests.
        return auditService.saveSearchStringAudit(u_id, search_au_id, e_id, token, query, users, search_audit_type);
    }
}
