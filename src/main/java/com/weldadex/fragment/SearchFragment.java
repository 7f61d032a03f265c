/*
 * Runs a search screen that loads matching items from a remote service into a two-column grid,
 * with endless scrolling to load more. A query arrives from the "chipValue" argument, from the
 * Enter key, or from speech recognition. Each path sets query and currentPage, fires a
 * fire-and-forget audit call, then calls loadSearch, which clears the grid and fetches the first
 * page. The scroll listener raises currentPage and calls loadNextPage after a one-second delay,
 * and loadNextPage appends results. callSearchInfographApi reads query and currentPage when a
 * request is built, so both must be set first; searchGeneration lets a new search cancel page
 * loads still pending from the last one.
 */
package com.weldadex.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.weldadex.R;
import com.weldadex.activity.HomeActivity;
import com.weldadex.adapter.SearchAdapter;
import com.weldadex.api.WeldaDexApi;
import com.weldadex.model.audit_model.SearchAuditItem;
import com.weldadex.model.search_model.SearchItem;
import com.weldadex.model.search_model.SearchResult;
import com.weldadex.retrofit_api_service.AuditService;
import com.weldadex.retrofit_api_service.InfographService;
import com.weldadex.utils.DataConstants;
import com.weldadex.utils.EndlessRecyclerViewScrollListener;
import com.weldadex.utils.Utils;
import com.weldadex.views.WeldaDexProgress;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * All fields live on the fragment instance, not the view, so query, currentPage and
 * searchGeneration carry over when the view is destroyed and rebuilt; onDestroyView resets only
 * currentPage.
 */
public class SearchFragment extends DQFragment {
    private static final String TAG = "Search Fragment";
    private EditText toolbarSearchView;
    private Toolbar toolbar;
    private ImageView searchBackButton, image_search, searchClearButton, image_notification,
            menu_image;
    private TextView noDataTextView, noDataTextView1, error_textview;
    private ImageView noDataImageView, noDataImageView1, voice_search, error_imageview;
    private LinearLayout searchContainer;
    private Button noDataButton, nextRetryButton, error_button, count_button;
    private ShimmerFrameLayout shimmerFrameLayout;
    private RelativeLayout relativeLayout;
    private int COUNT;
    /**
     * users, u_id and e_id all hold USER_ANNOM as a string, and search_au_id and search_audit_type
     * both hold AUDIT_SEARCH_STRING; these fields plus token and query form the fixed argument
     * list of the audit call.
     */
    private String users, token, lang, u_id, e_id, search_au_id, search_audit_type, nextPage, query;
    private Bundle bundle;
    /**
     * First page number sent to the search service; every new search resets currentPage to this
     * value before loadSearch runs.
     */
    private static final int PAGE_START = 1;
    private boolean isLoading = false;
    private boolean isLastPage = false;
    /**
     * Incremented by every first-page load, so page loads started for an earlier query are dropped.
     */
    private int searchGeneration = 0;
    private int TOTAL_PAGES;
    /**
     * Page number that the next callSearchInfographApi call sends, so it must already hold the
     * right value when a request is built.
     */
    private int currentPage = PAGE_START;
    private SearchAdapter adapter;
    private StaggeredGridLayoutManager layoutManager;
    private RecyclerView recyclerView;
    private InfographService imageService;
    private AuditService auditService;
    private EndlessRecyclerViewScrollListener scrollListener;
    private WeldaDexProgress weldaDexProgress;
    private CoordinatorLayout coordinatorLayout;
    /**
     * Request code passed to startActivityForResult in promptSpeechInput; onActivityResult ignores
     * any result that carries another code.
     */
    private final int REQ_CODE_SPEECH_INPUT = 100;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {

        // The layout is inflated without attaching, because the fragment manager adds the returned
        // view to container itself.
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        bundle = getArguments();
        // token and lang are read once per view creation and then reused by every search and audit
        // request the view makes.
        token = Utils.getValueFromSharedPreference(getContext(), DataConstants.MAC_ID);
        lang = Utils.getValueFromSharedPreference(getContext(), DataConstants.LANG_ID);
        users = String.valueOf(DataConstants.USER_ANNOM);
        search_audit_type = DataConstants.AUDIT_SEARCH_STRING;
        u_id = String.valueOf(DataConstants.USER_ANNOM);
        e_id = String.valueOf(DataConstants.USER_ANNOM);
        search_au_id = DataConstants.AUDIT_SEARCH_STRING;
        // Both services come from the same shared client, so search and audit calls go through one
        // configuration.
        imageService = WeldaDexApi.getClient().create(InfographService.class);
        auditService = WeldaDexApi.getClient().create(AuditService.class);
        // Progress dialog shown only while a later page loads; the first page uses the shimmer
        // placeholder instead.
        weldaDexProgress = new WeldaDexProgress(getContext());


        searchContainer = view.findViewById(R.id.search_container);
        toolbarSearchView = view.findViewById(R.id.search_view);
        searchClearButton = view.findViewById(R.id.search_clear);
        searchBackButton = view.findViewById(R.id.search_back);
        image_search = view.findViewById(R.id.topbar_search);
        image_notification = view.findViewById(R.id.img_notification);
        count_button = view.findViewById(R.id.count_notification);
        relativeLayout = view.findViewById(R.id.relative_layout_item_count);
        menu_image = view.findViewById(R.id.topbar_image);
        coordinatorLayout = view.findViewById(R.id.cordinate);
        nextRetryButton = view.findViewById(R.id.nextRetryButton);
        noDataImageView = view.findViewById(R.id.noData_image);
        noDataButton = view.findViewById(R.id.noDataRetryButton);
        noDataTextView = view.findViewById(R.id.noDataTextView);
        noDataImageView1 = view.findViewById(R.id.noData_image1);
        noDataTextView1 = view.findViewById(R.id.noDataTextView1);
        error_button = view.findViewById(R.id.error_button);
        error_imageview = view.findViewById(R.id.error_imageview);
        error_textview = view.findViewById(R.id.error_textview);
        shimmerFrameLayout = view.findViewById(R.id.shimmerLayout);
        voice_search = view.findViewById(R.id.voice_search);
        // Speech input ends in onActivityResult, which starts the search; the click itself only
        // opens the recognizer.
        voice_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                promptSpeechInput();
            }
        });
        // The shimmer starts hidden and stopped, so it does not show before any query is searched;
        // loadSearch turns it on.
        shimmerFrameLayout.stopShimmerAnimation();
        shimmerFrameLayout.setVisibility(View.GONE);
        recyclerView = view.findViewById(R.id.recycler_view);
        adapter = new SearchAdapter(getContext());
        // Two columns in a vertical staggered grid, so item heights can differ.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // With no item animator, the full-list refreshes from notifyDataSetChanged redraw straight
        // away, with no change animations.
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(adapter);
        //for infinite recycler view
        scrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // isLoading is set here but not read anywhere in this class.
                isLoading = true;
                // The page number goes up before the delay and before any response, so a later
                // retry of this load asks for the same, already raised page; for example, after
                // page 1, this sets currentPage to 2 and every retry asks for page 2.
                currentPage += 1;
                // Captures the generation at the moment of scrolling; if loadSearch runs within
                // the next second, the counter moves on and the delayed load below gives up.
                final int generation = searchGeneration;

                //short delay before loading the next page
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Example: while results for query A are shown, a scroll captures
                        // generation 1; the user then searches B, and loadSearch raises the
                        // counter to 2; 1 != 2, so page 2 of A is never added to B's grid.
                        if (generation != searchGeneration) {
                            return;
                        }
                        // When offline, the list does not change and the retry button is shown;
                        // each tap checks the connection again and loads the page already chosen.
                        if (isConnected(getContext())) {
                            loadNextPage();
                        } else {
                            nextRetryButton.setVisibility(View.VISIBLE);
                            nextRetryButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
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

        recyclerView.addOnScrollListener(scrollListener);
        // Arguments are only present when the fragment is opened with a preset chip value; with no
        // arguments, the screen waits for the user to type.
        if (bundle != null) {
            // A chip value prefills the box and searches at once; unlike the Enter path, it is not
            // passed through toCamelCase first.
            toolbarSearchView.setText(bundle.getString("chipValue"));
            searchClearButton.setVisibility(View.VISIBLE);
            query = toolbarSearchView.getText().toString();
            // A blank or whitespace-only value makes no request and just empties the grid.
            if (!query.trim().isEmpty()) {
                if (isConnected(getContext())) {
                    loadSearchStringAudit();
                    loadSearch();
                } else {
                    // Offline at start, the offline views (noDataImageView, noDataButton,
                    // noDataTextView) are shown instead of the grid; they are separate from the
                    // zero-results views ending in 1 and from the error_ views.
                    if (noDataImageView.getVisibility() == View.GONE) {
                        noDataImageView.setVisibility(View.VISIBLE);
                    }
                    //no data findings handling
                    if (noDataButton.getVisibility() == View.GONE) {
                        noDataButton.setVisibility(View.VISIBLE);
                    }
                    if (noDataTextView.getVisibility() == View.GONE) {
                        noDataTextView.setVisibility(View.VISIBLE);
                    }
                    shimmerFrameLayout.stopShimmerAnimation();
                    shimmerFrameLayout.setVisibility(View.GONE);
                    // The retry tap searches again only when connected and resets currentPage
                    // first; when still offline, it leaves the offline views showing.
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
                                currentPage = PAGE_START;
                                loadSearchStringAudit();
                                loadSearch();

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
            } else {
                adapter.clear();
                adapter.notifyDataSetChanged();

            }
        }

        // The key listener sees hardware and IME key events for the search box; only Enter runs a
        // search.
        toolbarSearchView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Any key event, even one that is not Enter, shows the clear button.
                searchClearButton.setVisibility(View.VISIBLE);


                // Only ACTION_DOWN is checked, so one Enter press searches once rather than on
                // both down and up.
                if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                        (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    query = toolbarSearchView.getText().toString();
                    if (!query.trim().isEmpty()) {
                        // The typed text is reformatted with toCamelCase before being stored in
                        // query, so the search and the audit both send the reformatted text.
                        query = toCamelCase(query);
                        // The page is reset before loadSearch, because callSearchInfographApi
                        // reads currentPage when it builds the request.
                        currentPage = PAGE_START;
                        Log.d(TAG, "Searched String:-" + query + currentPage);
                        // The keyboard is hidden only when a request is actually sent; offline, it
                        // stays open behind the offline views.
                        if (isConnected(getContext())) {
                            hideKeyboard(getContext());
                            loadSearchStringAudit();
                            loadSearch();
                        } else {
                            if (noDataImageView.getVisibility() == View.GONE) {
                                noDataImageView.setVisibility(View.VISIBLE);
                            }
                            //no data findings handling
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
                                        currentPage = PAGE_START;
                                        loadSearchStringAudit();
                                        loadSearch();
                                        hideKeyboard(getContext());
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
                    } else {
                        // Pressing Enter on a blank box clears the results and resets paging
                        // without calling the service.
                        adapter.clear();
                        adapter.notifyDataSetChanged();
                        currentPage = PAGE_START;
                    }
                    // Returning true consumes the Enter down event, so the box does not also
                    // handle it; every other event returns false and goes on as usual.
                    return true;
                }
                return false;
            }
        });
        // Clearing removes the results and the text and resets paging; it hides only the
        // zero-results views and sends no request.
        searchClearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adapter.clear();
                adapter.notifyDataSetChanged();
                toolbarSearchView.setText("");
                    currentPage = PAGE_START;
                    Log.d("CurrentPage", "current page no...." + currentPage);
                    // The offline and error views are left as they are here; only loadSearch hides
                    // them.
                    if (noDataTextView1.getVisibility() == View.VISIBLE) {
                        noDataTextView1.setVisibility(View.GONE);
                    }
                    if (noDataImageView1.getVisibility() == View.VISIBLE) {
                        noDataImageView1.setVisibility(View.GONE);
                    }
            }
        });

        // The back button hands off to the host activity's back handling and throws if the
        // fragment has no context.
        searchBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((HomeActivity) Objects.requireNonNull(getContext())).onBackPressed();
            }
        });
        // Both this click handler and the notification handler cast the context to HomeActivity,
        // so the fragment must be hosted by that activity.
        menu_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((HomeActivity) getContext()).openDrawer();
            }
        });
        // The badge reads the stored "notification_count" value: an empty stored value hides it,
        // and any other value is shown as its text.
        if ("".equals(Utils.getValueFromSharedPreference(getContext(), "notification_count"))) {
            count_button.setVisibility(View.INVISIBLE);
        } else {
            count_button.setVisibility(View.VISIBLE);
            count_button.setText(Utils.getValueFromSharedPreference(getContext(), "notification_count"));
        }
        // Opening notifications swaps in NotificationFragment through the host and hides the badge
        // at once, without changing the stored count.
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((HomeActivity) getContext()).loadFragment(new NotificationFragment());
                count_button.setVisibility(View.INVISIBLE);
            }
        });
        return view;
    }

    /**
     * The shimmer animation restarts on every resume, even when the shimmer is hidden; loadSearch
     * and the error paths set its visibility on their own.
     */
    @Override
    public void onResume() {
        shimmerFrameLayout.startShimmerAnimation();
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Stopping the shimmer on pause keeps its animation from running while the screen is not in
     * the foreground.
     */
    @Override
    public void onPause() {
        shimmerFrameLayout.stopShimmerAnimation();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Because the fragment instance can outlive its view, this reset makes a rebuilt view
        // start paging from the first page.
        currentPage = PAGE_START;
    }

    /**
     * Starts a new search: it bumps the generation, empties the grid, hides every state view,
     * shows the shimmer, and asks for the page in currentPage, which callers set to PAGE_START
     * first.
     */
    private void loadSearch() {
        Log.d(TAG, "searchedItem: ");
        // Raising the counter here makes any onLoadMore runnable or loadNextPage callback from the
        // previous query drop its result.
        searchGeneration++;
        adapter.clear();
        // All three state groups (zero results, offline, server error) and the next-page retry
        // button are hidden, so a fresh search starts from a clean screen.
        noDataImageView1.setVisibility(View.GONE);
        noDataTextView1.setVisibility(View.GONE);
        noDataImageView.setVisibility(View.GONE);
        noDataButton.setVisibility(View.GONE);
        noDataTextView.setVisibility(View.GONE);
        error_imageview.setVisibility(View.GONE);
        error_button.setVisibility(View.GONE);
        error_textview.setVisibility(View.GONE);
        nextRetryButton.setVisibility(View.GONE);
        shimmerFrameLayout.startShimmerAnimation();
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        // Retrofit calls back on the main thread on Android, so the callbacks update views
        // directly.
        callSearchInfographApi().enqueue(new Callback<SearchItem>() {
            @Override
            public void onResponse(Call<SearchItem> call, Response<SearchItem> response) {
                try {
                    // A non-success response has a null body, so getCount throws
                    // NullPointerException, which the catch below turns into the server-error
                    // view.
                    int count = response.body().getCount();
                    // A count of zero or less shows the zero-results views rather than an empty
                    // grid.
                    if (count > 0) {
                        // TOTAL_PAGES is derived from the count by Page_Counter and logged, but
                        // paging in this class does not read it.
                        TOTAL_PAGES = Page_Counter(count);
                        Log.d(TAG, "Total Page!!!!:" + TOTAL_PAGES);
                        List<SearchResult> results = fetchResults(response);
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
                    // The inner try keeps a failure while building the error view (for example,
                    // Glide with a context that is gone) from escaping the callback.
                    try {
                        shimmerFrameLayout.stopShimmerAnimation();
                        shimmerFrameLayout.setVisibility(View.GONE);
                        // The image is loaded only when the view was hidden, so repeated errors do
                        // not reload the animation while it is already showing.
                        if (error_imageview.getVisibility() == View.GONE) {
                            error_imageview.setVisibility(View.VISIBLE);
                            GlideDrawableImageViewTarget glideDrawableImageViewTarget = new
                                    GlideDrawableImageViewTarget(error_imageview);
                            Glide.with(getContext()).load(R.raw.server_error).into
                                    (glideDrawableImageViewTarget);
                        }
                        if (error_button.getVisibility() == View.GONE) {
                            error_button.setVisibility(View.VISIBLE);
                        }
                        if (error_textview.getVisibility() == View.GONE) {
                            error_textview.setVisibility(View.VISIBLE);
                        }
                        // A new listener is set on each error, replacing the one before, so a
                        // single tap starts a single retry.
                        error_button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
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
                                    // The retry resets paging and calls loadSearch before the
                                    // audit; both are asynchronous, so only the order in which
                                    // they are queued differs.
                                    currentPage = PAGE_START;
                                    loadSearch();
                                    loadSearchStringAudit();

                                } else {
                                    if (error_imageview.getVisibility() == View.GONE) {
                                        error_imageview.setVisibility(View.VISIBLE);
                                        GlideDrawableImageViewTarget glideDrawableImageViewTarget = new
                                                GlideDrawableImageViewTarget(error_imageview);
                                        Glide.with(getContext()).load(R.raw.server_error).into
                                                (glideDrawableImageViewTarget);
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

            // A network or conversion failure shows the same server-error view and retry flow as a
            // bad response above.
            @Override
            public void onFailure(Call<SearchItem> call, Throwable t) {
                Log.e(TAG, "Exception" + t.getMessage());
                try {
                    shimmerFrameLayout.stopShimmerAnimation();
                    shimmerFrameLayout.setVisibility(View.GONE);
                    if (error_imageview.getVisibility() == View.GONE) {
                        error_imageview.setVisibility(View.VISIBLE);
                        GlideDrawableImageViewTarget glideDrawableImageViewTarget = new
                                GlideDrawableImageViewTarget(error_imageview);
                        Glide.with(getContext()).load(R.raw.server_error).into
                                (glideDrawableImageViewTarget);
                    }
                    if (error_button.getVisibility() == View.GONE) {
                        error_button.setVisibility(View.VISIBLE);
                    }
                    if (error_textview.getVisibility() == View.GONE) {
                        error_textview.setVisibility(View.VISIBLE);
                    }
                    // When the retry finds the device still offline, it keeps the error view
                    // showing and stops the shimmer instead of sending a request.
                    error_button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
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
                                loadSearch();
                                loadSearchStringAudit();

                            } else {
                                if (error_imageview.getVisibility() == View.GONE) {
                                    error_imageview.setVisibility(View.VISIBLE);
                                    GlideDrawableImageViewTarget glideDrawableImageViewTarget = new
                                            GlideDrawableImageViewTarget(error_imageview);
                                    Glide.with(getContext()).load(R.raw.server_error).into
                                            (glideDrawableImageViewTarget);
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
     * Returns the body's results list; a null body throws NullPointerException, which each caller
     * catches to show its error or retry view.
     */
    private List<SearchResult> fetchResults(Response<SearchItem> response) {
        SearchItem searchItem = response.body();
        return searchItem.getResults();
    }

    /**
     * Appends the page held in currentPage to the grid, behind a progress dialog that cannot be
     * cancelled; onLoadMore has already raised currentPage before this runs.
     */
    private void loadNextPage() {
        Log.d(TAG, "loadNextPage: " + currentPage);
        // Making the dialog non-cancellable means the back key cannot dismiss it while the page
        // loads; each callback path dismisses it.
        weldaDexProgress.setCancelable(false);
        weldaDexProgress.show();
        // The generation is captured again at request time, so a search started while this request
        // is in flight also drops its response.
        final int generation = searchGeneration;
        callSearchInfographApi().enqueue(new Callback<SearchItem>() {
            @Override
            public void onResponse(Call<SearchItem> call, Response<SearchItem> response) {
                // A stale response still closes the dialog before returning, otherwise the
                // non-cancellable dialog would stay on screen.
                if (generation != searchGeneration) {
                    weldaDexProgress.dismiss();
                    return;
                }
                try {
                    weldaDexProgress.dismiss();
                    // HTTP 404 is treated as the end of the results: a one-second snackbar says
                    // so, and nothing is added to the grid.
                    if (response.code() == 404) {
                        weldaDexProgress.dismiss();
                        Snackbar snackbar = Snackbar.make(coordinatorLayout, "No more Infografz!",
                                Snackbar.LENGTH_LONG).setAction("UNDO", new View
                                .OnClickListener() {
                            @Override
                            public void onClick(View view) {
                            }
                        });
                        snackbar.setDuration(1000).show();
                    } else {
                        List<SearchResult> results = fetchResults(response);
                        adapter.addAll(results);
                        adapter.notifyDataSetChanged();
                        weldaDexProgress.dismiss();
                        nextRetryButton.setVisibility(View.GONE);
                    }
                } catch (NullPointerException | IndexOutOfBoundsException e) {
                    e.printStackTrace();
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

            // A network failure from an older search only closes the dialog; for the current
            // search it shows the next-page retry button.
            @Override
            public void onFailure(Call<SearchItem> call, Throwable t) {
                Log.e(TAG, "Exception" + t.getMessage());
                if (generation != searchGeneration) {
                    weldaDexProgress.dismiss();
                    return;
                }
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

    /**
     * Builds a search request from the current field values, so the query and page sent are the
     * ones present when the request is built, not when it was scheduled.
     */
    private Call<SearchItem> callSearchInfographApi() {
        return imageService.getSearchInfoGraph(
                query,
                lang,
                token,
                currentPage
        );
    }

    /**
     * The search string is sent for auditing alongside every search; the result is ignored and a
     * failure is only printed, so auditing never changes what the screen shows.
     */
    private void loadSearchStringAudit() {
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

    /**
     * Sends the fixed audit fields set in onCreateView together with token and the current query,
     * so query must be set before this is called.
     */
    private Call<SearchAuditItem> callSearchStringAuditApi() {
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

    /**
     * Opens the system speech recognizer in free-form mode in the device's default language, with
     * a prompt from resources.
     */
    private void promptSpeechInput() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT,
                getString(R.string.speech_prompt));
        // startActivityForResult throws ActivityNotFoundException when no app can handle speech
        // recognition, and that case shows a short toast instead.
        try {
            startActivityForResult(intent, REQ_CODE_SPEECH_INPUT);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getContext(),
                    getString(R.string.speech_not_supported),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The recognizer's first result becomes the query and is searched at once.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with another request code or a cancelled recognition are ignored and leave the
        // current search unchanged.
        if (requestCode == REQ_CODE_SPEECH_INPUT && resultCode == Activity.RESULT_OK) {
            // The first entry of the recognizer's result list is used, and unlike the Enter path
            // it is searched without toCamelCase.
            ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            toolbarSearchView.setText(result.get(0));
            query = result.get(0);
            // The page is reset and the audit and search are started right away, without the
            // connection check that the other entry points make.
            currentPage = PAGE_START;
            loadSearchStringAudit();
            loadSearch();
        }
    }
}
