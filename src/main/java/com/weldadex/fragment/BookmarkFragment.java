/*
 * Shows the user's bookmarked infographs in a two-column staggered grid and loads them from a
 * Retrofit service one page at a time. onCreateView binds the views, reads the token and language
 * from shared preferences and wires the top-bar buttons. It also installs an endless-scroll
 * listener, then either requests the first page together with a search-string audit call, or shows
 * an offline panel whose button retries both. Every bookmark request is built by callBookmarkedApi
 * from the mutable currentPage field, so whatever changes currentPage before a call decides which
 * page is fetched. A failed first page swaps the shimmer placeholder for an error panel, while a
 * failed later page swaps the progress dialog for a retry button, and both retries call the same
 * load methods again.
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
import com.weldadex.adapter.BookmarkAdapter;
import com.weldadex.api.WeldaDexApi;
import com.weldadex.model.audit_model.SearchAuditItem;
import com.weldadex.model.bookmark_model.Bookmarked_Infograph;
import com.weldadex.model.bookmark_model.Bookmarked_Infograph_Result;
import com.weldadex.retrofit_api_service.AuditService;
import com.weldadex.retrofit_api_service.InfographService;
import com.weldadex.utils.DataConstants;
import com.weldadex.utils.EndlessRecyclerViewScrollListener;
import com.weldadex.utils.Utils;
import com.weldadex.views.WeldaDexProgress;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.snackbar.Snackbar;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragment that lists bookmarks. It relies on helpers inherited from DQFragment, isConnected and
 * Page_Counter, and it expects to be hosted by HomeActivity.
 */
public class BookmarkFragment extends DQFragment
{
    private TextView topbar_title;

    private ProgressBar progressBar;
    private BookmarkAdapter adapter;
    private RecyclerView recyclerView;
    private StaggeredGridLayoutManager layoutManager;

    private ImageView topbar_back_image, noDataImageView, noDataImageView1, menu_image, error_imageview;

    private InfographService infographService;
    private AuditService auditService;

    private boolean isLoading = false;
    private boolean isLastPage = false;
    /**
     * Page number sent with the first request. Paging starts at 1, and the retry paths and
     * onDestroyView reset currentPage to this value.
     */
    private static final int PAGE_START = 1;
    /**
     * TOTAL_PAGES holds Page_Counter applied to the server's total count. It is set each time a
     * first page arrives.
     */
    private int TOTAL_PAGES, COUNT;
    /**
     * Page that the next bookmark call will request. callBookmarkedApi reads it when the call is
     * built, and onLoadMore increments it before the delayed load runs.
     */
    private int currentPage = PAGE_START;

    /**
     * token and lang are sent with every bookmark request. users, u_id and e_id all hold the
     * string form of DataConstants.USER_ANNOM, and query is a fixed label sent to the audit
     * service.
     */
    private String nextPage, users, lang, token, search_audit_type, u_id, e_id, search_au_id, query;
    private static final String TAG = "Bookmark Fragment";

    private List<Bookmarked_Infograph_Result> bookmarked_infograph_resultList;

    /**
     * Kept as a field so the same listener instance stays attached to recyclerView for the life of
     * the view.
     */
    private EndlessRecyclerViewScrollListener scrollListener;
    /**
     * Progress dialog shared by all next-page loads. It is shown before each request and dismissed
     * in every callback path.
     */
    private WeldaDexProgress weldaDexProgress;
    private ShimmerFrameLayout shimmerFrameLayout;
    private CoordinatorLayout coordinatorLayout;

    private Button error_button, noDataButton, count_button, nextRetryButton;
    private TextView error_textview, noDataTextView, noDataTextView1;
    private ImageView image_search, image_notification;
    private RelativeLayout relativeLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_bookmark, container, false);

        topbar_title = rootView.findViewById(R.id.topbar_title);
        topbar_back_image = rootView.findViewById(R.id.topbar_back_image);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        image_search = rootView.findViewById(R.id.topbar_search);
        image_notification = rootView.findViewById(R.id.img_notification);
        count_button = rootView.findViewById(R.id.count_notification);
        relativeLayout = rootView.findViewById(R.id.relative_layout_item_count);
        menu_image = rootView.findViewById(R.id.topbar_image);

        shimmerFrameLayout = rootView.findViewById(R.id.shimmerLayout);
        coordinatorLayout = rootView.findViewById(R.id.cordinate);

        error_button = rootView.findViewById(R.id.error_button);
        error_imageview = rootView.findViewById(R.id.error_imageview);
        error_textview = rootView.findViewById(R.id.error_textview);

        noDataImageView = rootView.findViewById(R.id.noData_image);
        noDataButton = rootView.findViewById(R.id.noDataRetryButton);
        noDataTextView = rootView.findViewById(R.id.noDataTextView);

        noDataImageView1 = rootView.findViewById(R.id.noData_image1);
        noDataTextView1 = rootView.findViewById(R.id.noDataTextView1);

        nextRetryButton = rootView.findViewById(R.id.nextRetryButton);

        // The token comes from the preference stored under DataConstants.MAC_ID and is passed to
        // both the bookmark service and the audit service.
        token = Utils.getValueFromSharedPreference(getContext(), DataConstants.MAC_ID);
        lang = Utils.getValueFromSharedPreference(getContext(), DataConstants.LANG_ID);
        users = String.valueOf(DataConstants.USER_ANNOM);

        topbar_title.setText(getContext().getResources().getString(R.string.my_bookmark));

        // These audit fields are fixed for this screen and are read later by
        // callSearchStringAuditApi.
        search_audit_type = DataConstants.AUDIT_SEARCH_STRING;
        u_id = String.valueOf(DataConstants.USER_ANNOM);
        e_id = String.valueOf(DataConstants.USER_ANNOM);
        search_au_id = DataConstants.AUDIT_SEARCH_STRING;
        query = "INFG-BookmarkPage";

        // Both services are created from the same client returned by WeldaDexApi.getClient().
        infographService = WeldaDexApi.getClient().create(InfographService.class);
        auditService = WeldaDexApi.getClient().create(AuditService.class);

        // Created once per view so that the next-page loads reuse one dialog rather than stacking
        // new ones.
        weldaDexProgress = new WeldaDexProgress(getContext());

        // Each top-bar action casts getContext() to HomeActivity, so hosting this fragment in any
        // other activity makes these clicks throw ClassCastException.
        topbar_back_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((HomeActivity) getContext()).onBackPressed();
            }
        });

        menu_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((HomeActivity) getContext()).openDrawer();
            }
        });

        image_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((HomeActivity) getContext()).loadFragment(new SearchFragment());
            }
        });

        // The badge is hidden when the stored notification count is an empty string. Otherwise the
        // stored text is shown exactly as saved, with no parsing.
        if ("".equals(Utils.getValueFromSharedPreference(getContext(), "notification_count"))){
            count_button.setVisibility(View.INVISIBLE);
        }
        else{
            count_button.setVisibility(View.VISIBLE);
            count_button.setText(Utils.getValueFromSharedPreference(getContext(), "notification_count"));
        }

        // Tapping the badge area opens notifications and hides the badge on this screen only. The
        // stored count preference is not changed here.
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((HomeActivity) getContext()).loadFragment(new NotificationFragment());
                count_button.setVisibility(View.INVISIBLE);
            }
        });

        // Two columns that scroll vertically. Items of different heights are packed into whichever
        // column is shorter.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(false);
        // With no item animator, the adds and removes done through notifyDataSetChanged and
        // removeItem appear without change animations.
        recyclerView.setItemAnimator(null);

        adapter = new BookmarkAdapter(getContext());
        recyclerView.setAdapter(adapter);

        /**On scroll Listener*/
        scrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
            // Called when the list nears its end. currentPage is incremented at once, so after
            // page 1 has loaded the first trigger makes it 2 and the delayed load requests page 2.
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                isLoading = true;
                currentPage += 1;

                // The no-argument Handler posts to the looper of the calling thread, which here is
                // the main thread of the scroll callback. The load therefore runs on the UI thread
                // one second later.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isConnected(getContext())) {
                            loadNextPageBookmarkedInfograph();
                        } else {
                            // When offline, the retry button is shown and its click calls the load
                            // with the page that was already incremented. A retry repeats the same
                            // page rather than skipping ahead.
                            nextRetryButton.setVisibility(View.VISIBLE);
                            nextRetryButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (isConnected(getContext())) {
                                        loadNextPageBookmarkedInfograph();
                                    } else {
                                        // Still offline, so the button is left visible for another
                                        // attempt.
                                        nextRetryButton.setVisibility(View.VISIBLE);
                                    }
                                }
                            });
                        }
                    }
                }, 1000);
            }
        };

        // The listener is added only after the adapter is set, so its first callbacks already see
        // the adapter.
        recyclerView.addOnScrollListener(scrollListener);

        /**Load bookmarked infografs when online, otherwise show the no-data view*/


        if (isConnected(getContext())) {
            // The first page and the audit call are both enqueued and run independently. The audit
            // result has no effect on what the screen shows.
            getBookmarkedInfograph();
            loadSearchStringAudit();
        } else {
            // Offline on entry. Each view is changed only if it is GONE, so a view that is
            // INVISIBLE stays invisible.
            if (noDataImageView.getVisibility() == View.GONE) {
                noDataImageView.setVisibility(View.VISIBLE);
            }

            if (noDataButton.getVisibility() == View.GONE) {
                noDataButton.setVisibility(View.VISIBLE);
            }

            if (noDataTextView.getVisibility() == View.GONE) {
                noDataTextView.setVisibility(View.VISIBLE);
            }

            // The placeholder is stopped and removed so that it does not cover the offline panel.
            shimmerFrameLayout.stopShimmerAnimation();
            shimmerFrameLayout.setVisibility(View.GONE);

            // This retry listener is attached only on the offline path. Online entries never set a
            // click handler for noDataButton.
            noDataButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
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
                        // Resets paging so that the reload starts from the first page even if
                        // earlier scrolls had advanced currentPage.
                        currentPage = PAGE_START;
                        shimmerFrameLayout.startShimmerAnimation();
                        shimmerFrameLayout.setVisibility(View.VISIBLE);
                        getBookmarkedInfograph();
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


        return rootView;
    }


    @Override
    public void onResume() {
        // The placeholder animation restarts on every resume, and onPause stops it while the
        // fragment is not in the foreground.
        shimmerFrameLayout.startShimmerAnimation();
        super.onResume();
    }

    @Override
    public void onPause() {
        shimmerFrameLayout.stopShimmerAnimation();
        super.onPause();
    }


    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment instance can outlive its view, for example on the back stack. Resetting
        // here means the next onCreateView loads from page 1 instead of the last scrolled page.
        currentPage = PAGE_START;
    }

    /**Load First Page of Bookmark*/
    private void getBookmarkedInfograph() {
        Log.d(TAG, "loadFirstPage: ");
        // The request runs asynchronously, and Retrofit on Android delivers both callbacks on the
        // main thread, so the views can be touched directly.
        callBookmarkedApi().enqueue(new Callback<Bookmarked_Infograph>() {
            @Override
            public void onResponse(Call<Bookmarked_Infograph> call, Response<Bookmarked_Infograph> response) {
                try {
                    // response.body() is null for non-2xx responses. The NullPointerException that
                    // follows is caught below and shows the error panel, so HTTP errors and
                    // network failures end in the same UI.
                    int count = response.body().getCount();
                    TOTAL_PAGES = Page_Counter(count);
                    Log.e("TotalPageCount", "Page Number:" + TOTAL_PAGES);
                    // A positive count appends the page and hides the placeholder. A count of zero
                    // shows the separate empty-state views noDataImageView1 and noDataTextView1
                    // instead of the offline panel.
                    if (count > 0) {
                        List<Bookmarked_Infograph_Result> results = fetchResults(response);
                        // addAll appends rather than replaces, so a retry that reruns this method
                        // adds page 1 again to whatever the adapter already holds.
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
                        if (error_imageview.getVisibility() == View.GONE) {
                            error_imageview.setVisibility(View.VISIBLE);
                            // The drawable target wraps the ImageView so that the raw server_error
                            // resource can play as an animation. The load happens only when the
                            // image was hidden, so repeated failures do not restart it.
                            GlideDrawableImageViewTarget imageView = new GlideDrawableImageViewTarget(error_imageview);
                            Glide.with(getContext())
                                    .load(R.raw.server_error)
                                    .into(imageView);
                        }
                        if (error_button.getVisibility() == View.GONE) {
                            error_button.setVisibility(View.VISIBLE);
                        }
                        if (error_textview.getVisibility() == View.GONE) {
                            error_textview.setVisibility(View.VISIBLE);
                        }
                        // Setting a new listener replaces any earlier one on error_button, so only
                        // the latest retry handler runs.
                        error_button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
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
                                    // The retry starts again from page 1 and also resends the
                                    // audit call.
                                    currentPage = PAGE_START;
                                    getBookmarkedInfograph();
                                    loadSearchStringAudit();
                                } else {
                                    if (error_imageview.getVisibility() == View.GONE) {
                                        error_imageview.setVisibility(View.VISIBLE);
                                        GlideDrawableImageViewTarget imageView = new GlideDrawableImageViewTarget(error_imageview);
                                        Glide.with(getContext())
                                                .load(R.raw.server_error)
                                                .into(imageView);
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
                        e1.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<Bookmarked_Infograph> call, Throwable t) {
                t.printStackTrace();
                try {
                    shimmerFrameLayout.stopShimmerAnimation();
                    shimmerFrameLayout.setVisibility(View.GONE);
                    if (error_imageview.getVisibility() == View.GONE) {
                        error_imageview.setVisibility(View.VISIBLE);
                        GlideDrawableImageViewTarget imageView = new GlideDrawableImageViewTarget(error_imageview);
                        Glide.with(getContext())
                                .load(R.raw.server_error)
                                .into(imageView);
                    }
                    if (error_button.getVisibility() == View.GONE) {
                        error_button.setVisibility(View.VISIBLE);
                    }
                    if (error_textview.getVisibility() == View.GONE) {
                        error_textview.setVisibility(View.VISIBLE);
                    }
                    error_button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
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
                                getBookmarkedInfograph();
                                loadSearchStringAudit();
                            } else {
                                if (error_imageview.getVisibility() == View.GONE) {
                                    error_imageview.setVisibility(View.VISIBLE);
                                    GlideDrawableImageViewTarget imageView = new GlideDrawableImageViewTarget(error_imageview);
                                    Glide.with(getContext())
                                            .load(R.raw.server_error)
                                            .into(imageView);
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
                    e1.printStackTrace();
                }
            }
        });
    }


    /**
     * Returns the results list of the body. It throws NullPointerException when the body is null,
     * which both callers catch.
     */
    private List<Bookmarked_Infograph_Result> fetchResults(Response<Bookmarked_Infograph> response) {
        Bookmarked_Infograph bookmarked_infograph = response.body();
        return bookmarked_infograph.getResults();
    }

    /**Load Next Page of Bookmark*/
    private void loadNextPageBookmarkedInfograph() {
        // currentPage has already been advanced by onLoadMore, or kept unchanged for a retry, by
        // the time this runs.
        Log.d(TAG, "loadNextPage: " + currentPage);

        // The dialog cannot be dismissed by the user, so it stays up until one of the callbacks
        // dismisses it.
        weldaDexProgress.show();
        weldaDexProgress.setCancelable(false);
        callBookmarkedApi().enqueue(new Callback<Bookmarked_Infograph>() {
            @Override
            public void onResponse(Call<Bookmarked_Infograph> call, Response<Bookmarked_Infograph> response) {
                try {
                    weldaDexProgress.dismiss();
                    // A 404 is treated as the end of the list and shown as a one-second snackbar,
                    // because setDuration overrides LENGTH_LONG. currentPage stays at the
                    // requested page, so a later scroll to the end increments it again.
                    if (response.code() == 404) {
                        weldaDexProgress.dismiss();
                        Snackbar
                                .make(coordinatorLayout, "No more Bookmarked Infografz!", Snackbar.LENGTH_LONG)
                                .setAction("UNDO", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                    }
                                })
                                .setDuration(1000)
                                .show();
                    } else {
                        // Any non-404 response reaches this branch. A non-2xx response has a null
                        // body, so fetchResults throws and the catch below shows the retry button.
                        List<Bookmarked_Infograph_Result> results = fetchResults(response);
                        adapter.addAll(results);
                        adapter.notifyDataSetChanged();
                        weldaDexProgress.dismiss();
                        // A successful page hides any retry button left over from an earlier
                        // failure.
                        nextRetryButton.setVisibility(View.GONE);
                    }


                } catch (NullPointerException | IndexOutOfBoundsException e) {
                    e.printStackTrace();
                    try {
                        weldaDexProgress.dismiss();
                        nextRetryButton.setVisibility(View.VISIBLE);
                        // The retry requests the same currentPage again, because nothing in this
                        // path changes it.
                        nextRetryButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (isConnected(getContext())) {
                                    if (nextRetryButton.getVisibility() == View.VISIBLE) {
                                        nextRetryButton.setVisibility(View.GONE);
                                    }
                                    loadNextPageBookmarkedInfograph();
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
            public void onFailure(Call<Bookmarked_Infograph> call, Throwable t) {
                // A network or conversion failure gives the same retry button as a bad body, and
                // the retry also reuses the unchanged currentPage.
                t.printStackTrace();
                try {
                    weldaDexProgress.dismiss();
                    nextRetryButton.setVisibility(View.VISIBLE);
                    nextRetryButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (isConnected(getContext())) {
                                if (nextRetryButton.getVisibility() == View.VISIBLE) {
                                    nextRetryButton.setVisibility(View.GONE);
                                }
                                loadNextPageBookmarkedInfograph();
                            } else {
                                nextRetryButton.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                } catch (NullPointerException | IndexOutOfBoundsException e1) {
                    e1.printStackTrace();
                }
            }
        });
    }


    /********** CREATE CALLS *********/

    /**bookmark*/
    private Call<Bookmarked_Infograph> callBookmarkedApi() {
        // A new Call is built on each use because a Retrofit Call can be executed only once.
        // Arguments go in the order users, lang, token, ad flag, page, so the page is read from
        // currentPage at this moment.
        return infographService.getBookmarkedInfograph(
                users,
                lang,
                token,
                DataConstants.AD_FLAG_VALUE,
                currentPage
        );

    }


    /*** Remove an unbookmarked item from the list */
    public void onClick(RecyclerView.ViewHolder view, int position) {
        Bookmarked_Infograph_Result bookmarked_infograph_result = adapter.getItem(view.getAdapterPosition());
        view.getAdapterPosition();
        adapter.removeItem(view.getAdapterPosition());
    }


    /**Load Search String Audit*/
    private void loadSearchStringAudit() {
        // Sends an audit record for this screen and ignores the outcome. A response of any status
        // is dropped, and a failure is only printed.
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


    /********** CREATE CALLS *********/

    /**Search String Audit Call*/
    private Call<SearchAuditItem> callSearchStringAuditApi() {
        // The arguments go in the order u_id, search_au_id, e_id, token, query, users,
        // search_audit_type. All of them are fixed in onCreateView, so every audit call from this
        // fragment sends the same values.
        return auditService.saveSearchStringAudit(
                u_id,
                search_au_id,
                e_id,
                token,
                query,
                users,
                search_audit_type
        );
    }


}
