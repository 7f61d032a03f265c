/*
 * Shows one scrolling feed, chosen by the mt_code argument. An empty value gives trending
 * infographs in a two-column staggered grid. "headlines", in any letter case, gives a vertical
 * headline list with null ad slots. Any other value loads a horizontal topic strip first and then
 * topic-filtered infographs in the grid. onCreate copies the arguments, and onCreateView builds
 * the views, adapters and two paging listeners and starts the first load for the mode. Grid
 * requests read currentPage and headline requests read currentPage1 when each Call is built, so
 * counters change before a loader runs, and Retrofit callbacks fill adapters or show empty, error
 * or retry views.
 */
package com.weldadex.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.weldadex.R;
import com.weldadex.adapter.HeadlinesAdapter;
import com.weldadex.adapter.PaginationAdapter;
import com.weldadex.adapter.TopicsAdapter;
import com.weldadex.api.WeldaDexApi;
import com.weldadex.model.headline_model.Headline;
import com.weldadex.model.headline_model.HeadlineResult;
import com.weldadex.model.infograph_model.Infograph;
import com.weldadex.model.infograph_model.InfographResult;
import com.weldadex.model.topics_model.Topics;
import com.weldadex.model.topics_model.TopicsResult;
import com.weldadex.retrofit_api_service.InfographService;
import com.weldadex.utils.DataConstants;
import com.weldadex.utils.EndlessRecyclerViewScrollListener;
import com.weldadex.utils.NotificationScrollListener;
import com.weldadex.utils.RecyclerTouchListener;
import com.weldadex.utils.Utils;
import com.weldadex.views.WeldaDexProgress;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

/**
 * Calls to isConnected and Page_Counter resolve through DQFragment, because this class declares
 * neither and its only static imports are GONE and VISIBLE. All view, adapter and paging state
 * lives in instance fields. The Retrofit callbacks read and write those fields after each request
 * returns, so their values at that moment decide what a callback does.
 */
public class OneFragment extends DQFragment {

    private static final String TAG = "One Fragment";
    private static final String SELECTED_KEY = "selected_position";
    /**
     * Page numbers start at 1. Every first-page load and every first-page retry puts currentPage
     * or currentPage1 back to this value before it builds the request.
     */
    private static final int PAGE_START = 1;

    /**
     * Grid adapter shared by the trending, topic and notification loaders. Every loader only
     * appends through addAll. The topic tap handler therefore clears it before it loads a newly
     * chosen topic; without that clear, the new topic's items would follow the old ones.
     */
    private PaginationAdapter adapter;
    /**
     * Two columns, vertical. The same instance goes to EndlessRecyclerViewScrollListener, so the
     * grid's paging follows this manager's scroll position.
     */
    private StaggeredGridLayoutManager layoutManager;
    private RecyclerView recyclerView;
    /**
     * Holds the items of the topic strip. After a tap, getTopicsList().get(position).getSelected()
     * decides whether topics_text takes that topic's filter or becomes empty.
     */
    private TopicsAdapter topicsAdapter;
    /**
     * Created in onCreateView over the field list, which onDestroyView clears. Each headline page
     * reaches it through addAll, after earlier pages.
     */
    private HeadlinesAdapter headlinesAdapter;
    private RecyclerView topics_recyclerView;
    /**
     * Vertical list that gets rows only in headlines mode. It has its own adapter, layout manager,
     * scroll listener, page counter and progress dialog, so its paging never touches the grid's
     * state.
     */
    private RecyclerView headlines_recyclerview;
    private List<TopicsResult> topicsResults;
    private EndlessRecyclerViewScrollListener scrollListener;
    /**
     * Paging listener attached to the headline list. Its onLoadMore moves currentPage1 and then
     * schedules loadHeadlinesNextPage.
     */
    private NotificationScrollListener notificationScrollListener;
    private LinearLayout linearLayoutTopics;
    private LinearLayout topicStrip;
    /**
     * nextRetryButton is one button shared by every next-page loader. Each failure installs a new
     * click listener with setOnClickListener, which replaces the earlier one, so a tap retries
     * only the loader that failed last.
     */
    private Button error_button, nextRetryButton;
    private ImageView error_imageview;
    private TextView error_textview;
    /**
     * weldaDexProgress covers grid and topic loads, and weldaDexProgress1 covers headline loads.
     * Because they are separate, a headline callback's dismiss never closes a grid dialog that is
     * still waiting, and the reverse holds too.
     */
    private WeldaDexProgress weldaDexProgress, weldaDexProgress1;
    private TextView tv_other;
    /**
     * Set by each first-page loader to Page_Counter applied to the response count, and then
     * logged. The next-page loaders leave it unchanged.
     */
    private int TOTAL_PAGES;
    /**
     * token and lang come from shared preferences on each onCreateView and go into every request.
     * mt_code picks the mode. mt_topic_code is only logged.
     */
    private String lang, token, mt_code, mt_topic_code;
    /**
     * noDataImageView, noDataTextView and noDataButton form the offline state and come with a
     * retry. noDataImageView1 and noDataTextView1 mark a response whose count is zero or less, and
     * they have no retry.
     */
    private ImageView noDataImageView, noDataImageView1;
    private Button noDataButton;
    private CoordinatorLayout coordinatorLayout;
    private TextView noDataTextView, topics_text_view, noDataTextView1;

    private Bundle bundle;
    private Context context;
    private InfographService infographService;

    /**
     * Set to true by both onLoadMore overrides just before paging starts.
     */
    private boolean isLoading = false;
    private boolean isLastPage = false;
    boolean dataLoaded = false;
    boolean isLastPageLoaded = false;
    private int COUNT;
    /**
     * Page requested by callImageApi, callTrendingApi and callImageFromNotificationApi. The grid
     * scroll listener adds one before it calls a next-page loader, and next-page retries reuse the
     * value unchanged. Example: the first page loads with 1, the first onLoadMore makes it 2, and
     * a failed request and its retry both ask for 2.
     */
    private int currentPage = PAGE_START;
    /**
     * Same role as currentPage for the headline list, read by callheadlineApi. With two counters,
     * grid paging and headline paging advance independently.
     */
    private int currentPage1 = PAGE_START;
    private Parcelable recyclerViewState;
    /**
     * Filter sent with each topic-mode infograph request. It starts as the "topics_text" argument.
     * A tap sets it to the topic's getFilter() value when that topic ends up selected, and to ""
     * when it does not.
     */
    private String topics_text;
    /**
     * Only topic mode and grid paging use it. When true, first pages go through
     * loadFirstFromNotificationPage and next pages through loadNextFromNotificationPage, instead
     * of loadFirstPage and loadNextPage. Bundle.getBoolean yields false when the key is absent.
     */
    boolean from_notification = false;
    private int sort_position;
    private ShimmerFrameLayout shimmerFrameLayout;
    /**
     * Backing list passed to HeadlinesAdapter. onDestroyView calls clear on this same object when
     * the view goes away.
     */
    private List<HeadlineResult> list = new ArrayList<>();
    /**
     * Scratch list rebuilt for every headline page. It is cleared, filled with that page's rows
     * plus null ad slots, and then passed to headlinesAdapter.addAll.
     */
    private List<HeadlineResult> list_ad_Data = new ArrayList<>();
    private LinearLayoutManager linearLayoutManager;

    /**
     * Android recreates fragments through a public no-argument constructor. All inputs therefore
     * arrive as arguments read in onCreate, not as constructor parameters.
     */
    public OneFragment() {


    }

    /**
     * Copies the fragment arguments into fields before super.onCreate. A missing string key gives
     * null, and a missing boolean or int key gives false or 0. onCreateView calls mt_code.equals,
     * so every caller must put a non-null "mt_code" in the arguments.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The instance is not retained, so a configuration change creates a new object whose
        // fields (currentPage, currentPage1, topics_text, from_notification) start afresh, and
        // onCreate reads the arguments again. onCreateView runs on every recreation, and it
        // builds new views, adapters and scroll listeners each time.
        setRetainInstance(false);
        // With no arguments at all, every field keeps its default value and mt_code stays null.
        if (getArguments() != null) {
            mt_code = getArguments().getString("mt_code");
            mt_topic_code = getArguments().getString("mt_topic_code");
            topics_text = getArguments().getString("topics_text");
            from_notification = getArguments().getBoolean("from_notification");
            sort_position = getArguments().getInt("sort_position");
            Log.d(TAG, "mt_code in OneFragment:-" + mt_code);
            Log.d(TAG, "mt_topic_code in OneFragment:-" + mt_topic_code);
            Log.d(TAG, "topics_text in OneFragment:-" + topics_text);
            Log.d(TAG, "sort_position in OneFragment:-" + sort_position);
        }
        // super.onCreate runs after the fields are filled. Nothing in this method reads them
        // before it.
        super.onCreate(savedInstanceState);
    }


    /**
     * Binds the views, sets up the three RecyclerViews and both paging listeners, and then
     * branches on mt_code. Each branch sets the topic strip's visibility and the grid's top
     * margin. It then starts its first load when isConnected returns true, or else shows the
     * offline views with a retry that resets the page counter and starts the same load. The
     * returned view holds no data yet; data arrives later in the Retrofit callbacks.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the container attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_one, container, false);
        topicStrip = view.findViewById(R.id.linearLayoutTop);
        recyclerView = view.findViewById(R.id.recycler_view);
        topics_recyclerView = view.findViewById(R.id.topics_list);
        headlines_recyclerview = view.findViewById(R.id.headline_recyclerview);
        error_button = view.findViewById(R.id.error_button);
        error_imageview = view.findViewById(R.id.error_imageview);
        error_textview = view.findViewById(R.id.error_textview);
        noDataImageView = view.findViewById(R.id.noData_image);
        noDataButton = view.findViewById(R.id.noDataRetryButton);
        noDataTextView = view.findViewById(R.id.noDataTextView);
        noDataImageView1 = view.findViewById(R.id.noData_image1);
        noDataTextView1 = view.findViewById(R.id.noDataTextView1);
        nextRetryButton = view.findViewById(R.id.nextRetryButton);


        // Both values are read on every view creation, so a preference saved between two
        // recreations applies to the next view.
        token = Utils.getValueFromSharedPreference(getContext(), DataConstants.MAC_ID);
        lang = Utils.getValueFromSharedPreference(getContext(), DataConstants.LANG_ID);
        weldaDexProgress = new WeldaDexProgress(getContext());
        weldaDexProgress1 = new WeldaDexProgress(getContext());
        // Every request in this class goes through this one service object. A Retrofit Call can
        // run only once, so each load builds a new Call from it.
        infographService = WeldaDexApi.getClient().create(InfographService.class);
        bundle = this.getArguments();
        topicsResults = new ArrayList<>();
        topicsAdapter = new TopicsAdapter(getContext());
        // Topics scroll sideways in a single row.
        topics_recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        topics_recyclerView.setAdapter(topicsAdapter);
        topics_recyclerView.smoothScrollToPosition(0);
        // The RecyclerView's own size may change with the adapter's content.
        recyclerView.setHasFixedSize(false);


        adapter = new PaginationAdapter(getContext());
        // Two-column vertical grid. The staggered layout lets cells of different heights pack
        // without gaps between rows.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The grid has no item animator, so appended pages and clears show up without animation.
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(adapter);
        // The headline list is made visible in every mode. Only loadHeadlines and
        // loadHeadlinesNextPage add rows to it.
        headlines_recyclerview.setVisibility(View.VISIBLE);


        // Given the fragment's list field, which is the same object onDestroyView clears.
        headlinesAdapter = new HeadlinesAdapter(getContext(),list);
        linearLayoutManager = new LinearLayoutManager(getContext(),
                RecyclerView.VERTICAL, false);
        headlines_recyclerview.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(null);
        headlines_recyclerview.setAdapter(headlinesAdapter);
        // Increments currentPage1 before anything else, so the delayed loader and any retry both
        // request the next page. Example: after the first page, currentPage1 is 1, and the first
        // call here makes it 2.
        notificationScrollListener = new NotificationScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                isLoading = true;
                currentPage1 += 1;

                // A Handler built with no looper argument uses the calling thread's looper. The
                // runnable therefore runs about 1000 ms later on that same thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Connectivity is checked when the delay ends, not when onLoadMore fired.
                        if (isConnected(getContext())) {
                            loadHeadlinesNextPage();
                        } else {
                            // When offline, shows nextRetryButton with a listener that calls
                            // loadHeadlinesNextPage without touching currentPage1. The page
                            // already counted by the increment is the one retried.
                            nextRetryButton.setVisibility(View.VISIBLE);
                            nextRetryButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (isConnected(getContext())) {
                                        loadHeadlinesNextPage();
                                    } else {
                                        // While still offline, the button stays visible with this
                                        // listener, so each later tap tries again.
                                        nextRetryButton.setVisibility(View.VISIBLE);
                                    }

                                }
                            });
                        }
                    }
                }, 1000);
            }
        };
        headlines_recyclerview.addOnScrollListener(notificationScrollListener);
        // Uses the same counter rule as the headline listener, with currentPage, and then picks
        // the next-page loader by mode. An empty mt_code means trending. Any other value, the
        // headlines value included, goes to notification or regular topic paging according to
        // from_notification. There is no delay here.
        scrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                isLoading = true;
                currentPage += 1;
                // Same test as the trending branch below, so the trending first-page loader and
                // the trending next-page loader are always chosen together.
                if (mt_code.equals("")) {
                    Log.d(TAG, "LoadingTrendingNext" + currentPage);
                    // Connected: the loader runs at once with the advanced currentPage.
                    if (isConnected(getContext())) {
                        loadTrendingNextPage();
                    } else {
                        // Offline: the button's listener retries the same page later, because
                        // currentPage has already moved.
                        nextRetryButton.setVisibility(View.VISIBLE);
                        nextRetryButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (isConnected(getContext())) {
                                    loadTrendingNextPage();
                                } else {
                                    nextRetryButton.setVisibility(View.VISIBLE);
                                }

                            }
                        });
                    }
                } else {
                    Log.d(TAG, "LoadingNext" + currentPage);
                    // from_notification is written only in onCreate, so every page of one view
                    // takes the same branch.
                    if (from_notification) {
                        Log.e(TAG, "topics text" + mt_topic_code);
                        if (isConnected(getContext())) {
                            loadNextFromNotificationPage();
                        } else {
                            nextRetryButton.setVisibility(View.VISIBLE);
                            nextRetryButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (isConnected(getContext())) {
                                        loadNextFromNotificationPage();
                                    } else {
                                        nextRetryButton.setVisibility(View.VISIBLE);
                                    }

                                }
                            });
                        }
                    } else {
                        // Regular topic paging, used for views opened without the notification
                        // flag.
                        if (isConnected(getContext())) {
                            loadNextPage();
                        } else {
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
                }
            }
        };
        // The grid listener is attached before any first load starts.
        recyclerView.addOnScrollListener(scrollListener);

        // In trending mode the topic strip is hidden, and the grid gets only a 10 px top
        // margin. setMargins takes raw pixels, so the visible offset varies with screen density.
        if (mt_code.equals("")) {
            // Trending has no topic filter, so the strip is removed.
            topicStrip.setVisibility(GONE);
            ((ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams()).setMargins(0, 10, 0, 0);
            // Requests a layout pass so the new margin takes effect.
            recyclerView.requestLayout();
            // First trending page, requested with currentPage at PAGE_START on a new view.
            if (isConnected(getContext())) {
                loadTrendingFirstPage();
            } else {
                // Each change is guarded by a visibility check, so views already showing are left
                // alone.
                if (noDataImageView.getVisibility() == GONE) {
                    noDataImageView.setVisibility(VISIBLE);
                }
                if (noDataButton.getVisibility() == GONE) {
                    noDataButton.setVisibility(VISIBLE);
                }
                if (noDataTextView.getVisibility() == GONE) {
                    noDataTextView.setVisibility(VISIBLE);
                }
                // The retry shows nothing new while still offline. Once connected, it hides the
                // three offline views, resets currentPage and starts the trending first page.
                noDataButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isConnected(getContext())) {
                            if (noDataImageView.getVisibility() == VISIBLE) {
                                noDataImageView.setVisibility(GONE);
                            }
                            if (noDataButton.getVisibility() == VISIBLE) {
                                noDataButton.setVisibility(GONE);
                            }
                            if (noDataTextView.getVisibility() == VISIBLE) {
                                noDataTextView.setVisibility(GONE);
                            }

                            // The reset keeps the retry on page 1 even if onLoadMore moved
                            // currentPage in the meantime.
                            currentPage = PAGE_START;
                            loadTrendingFirstPage();
                        } else {
                            if (noDataImageView.getVisibility() == GONE) {
                                noDataImageView.setVisibility(VISIBLE);
                            }
                            if (noDataButton.getVisibility() == GONE) {
                                noDataButton.setVisibility(VISIBLE);
                            }
                            if (noDataTextView.getVisibility() == GONE) {
                                noDataTextView.setVisibility(VISIBLE);
                            }
                        }
                    }
                });
            }
        } else if(mt_code.equalsIgnoreCase("headlines")){
            // Headlines mode hides the topic strip and gives the grid the same 10 px top margin as
            // trending. The layout pass is requested on the headline list.
            topicStrip.setVisibility(GONE);
            ((ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams()).setMargins(0, 10, 0, 0);
            headlines_recyclerview.requestLayout();
            if (isConnected(getContext())) {
                // loadHeadlines reads currentPage1, which is PAGE_START on a new view.
                loadHeadlines();
            } else {
                if (noDataImageView.getVisibility() == GONE) {
                    noDataImageView.setVisibility(VISIBLE);
                }
                if (noDataButton.getVisibility() == GONE) {
                    noDataButton.setVisibility(VISIBLE);
                }
                if (noDataTextView.getVisibility() == GONE) {
                    noDataTextView.setVisibility(VISIBLE);
                }
                noDataButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isConnected(getContext())) {
                            if (noDataImageView.getVisibility() == VISIBLE) {
                                noDataImageView.setVisibility(GONE);
                            }
                            if (noDataButton.getVisibility() == VISIBLE) {
                                noDataButton.setVisibility(GONE);
                            }
                            if (noDataTextView.getVisibility() == VISIBLE) {
                                noDataTextView.setVisibility(GONE);
                            }

                            // This retry resets the headline counter, not currentPage.
                            currentPage1 = PAGE_START;
                            loadHeadlines();
                        } else {
                            if (noDataImageView.getVisibility() == GONE) {
                                noDataImageView.setVisibility(VISIBLE);
                            }
                            if (noDataButton.getVisibility() == GONE) {
                                noDataButton.setVisibility(VISIBLE);
                            }
                            if (noDataTextView.getVisibility() == GONE) {
                                noDataTextView.setVisibility(VISIBLE);
                            }
                        }
                    }
                });
            }

        } else {
            // Topic mode shows the strip and moves the grid down by 116 raw px so it starts below
            // the strip. As with the 10 px value, the visible offset depends on screen density.
            topicStrip.setVisibility(VISIBLE);
            ((ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams()).setMargins(0, 116, 0, 0);
            recyclerView.requestLayout();
            if (isConnected(getContext())) {
                // Only the topic list is requested here. The first infograph page starts inside
                // loadTopics' callback once the topics arrive.
                loadTopics();
            } else {
                if (noDataImageView.getVisibility() == GONE) {
                    noDataImageView.setVisibility(VISIBLE);
                }
                if (noDataButton.getVisibility() == GONE) {
                    noDataButton.setVisibility(VISIBLE);
                }
                if (noDataTextView.getVisibility() == GONE) {
                    noDataTextView.setVisibility(VISIBLE);
                }
                noDataButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isConnected(getContext())) {
                            if (noDataImageView.getVisibility() == VISIBLE) {
                                noDataImageView.setVisibility(GONE);
                            }
                            if (noDataButton.getVisibility() == VISIBLE) {
                                noDataButton.setVisibility(GONE);
                            }
                            if (noDataTextView.getVisibility() == VISIBLE) {
                                noDataTextView.setVisibility(GONE);
                            }

                            // Resets currentPage and reloads the topics, and that load then starts
                            // the first infograph page.
                            currentPage = PAGE_START;
                            loadTopics();
                        } else {
                            if (noDataImageView.getVisibility() == GONE) {
                                noDataImageView.setVisibility(VISIBLE);
                            }
                            if (noDataButton.getVisibility() == GONE) {
                                noDataButton.setVisibility(VISIBLE);
                            }
                            if (noDataTextView.getVisibility() == GONE) {
                                noDataTextView.setVisibility(VISIBLE);
                            }
                        }
                    }
                });
            }
        }

        return view;
    }

    /**
     * onResume, onStop and onPause only delegate to the superclass.
     */
    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * A recreated view starts paging the grid and the headlines from PAGE_START instead of from
     * the pages the old view had reached, its headline adapter starts without the old view's
     * rows, and open progress dialogs close with the old view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        currentPage = PAGE_START;
        currentPage1 = PAGE_START;
        list.clear();
        // Both dialogs are dismissed whichever mode ran.
        weldaDexProgress.dismiss();
        weldaDexProgress1.dismiss();
    }

    /**
     * First infograph page for topic mode. It shows weldaDexProgress and requests currentPage with
     * mt_code and topics_text through callImageApi. A positive count appends the results to
     * adapter, and a count of zero or less shows the noData*1 views. A null body or a bad index
     * lands in the catch, which shows the error views with a retry that resets currentPage and
     * calls this method again.
     */
    private void loadFirstPage() {
        Log.d(TAG, "loadFirstPage: ");
        // The dialog is made non-cancelable before show, and every callback path below calls
        // dismiss itself.
        weldaDexProgress.setCancelable(false);
        weldaDexProgress.show();

        // enqueue runs the request in the background. On Android, Retrofit delivers onResponse and
        // onFailure on the main thread, so the callbacks change views directly.
        callImageApi().enqueue(new Callback<Infograph>() {
            @Override
            public void onResponse(Call<Infograph> call, Response<Infograph> response) {
                // A callback that arrives after this fragment was detached shows nothing.
                if (getContext() == null) {
                    return;
                }

                // Retrofit's Response.body() is null for non-2xx responses. A 404 or 500 therefore
                // throws NullPointerException at getCount and ends in the error views, not the
                // empty state.
                try {
                    // The raw count from the body drives both Page_Counter and the empty check
                    // below.
                    int totalPages = response.body().getCount();
                    TOTAL_PAGES = Page_Counter(totalPages);
                    Log.e("TotalPageCount", "Page Number:" + TOTAL_PAGES);
                    // Example: a count of 0 shows noDataImageView1 and noDataTextView1 and leaves
                    // the grid as it was. A count of 25 appends whatever getResults holds.
                    if (totalPages > 0) {
                        List<InfographResult> results = fetchResults(response);
                        // addAll appends. Only the topic tap handler empties the grid.
                        adapter.addAll(results);
                        adapter.notifyDataSetChanged();
                        weldaDexProgress.dismiss();
                    } else {
                        noDataImageView1.setVisibility(VISIBLE);
                        noDataTextView1.setVisibility(VISIBLE);
                        weldaDexProgress.dismiss();
                    }
                } catch (NullPointerException | IndexOutOfBoundsException e) {
                    e.printStackTrace();
                    weldaDexProgress.dismiss();
                    // The animation is loaded only when the image was hidden, so repeated failures
                    // do not restart it. GlideDrawableImageViewTarget plays the server_error raw
                    // resource in error_imageview.
                    if (error_imageview.getVisibility() == GONE) {
                        error_imageview.setVisibility(VISIBLE);
                        GlideDrawableImageViewTarget gifImage = new GlideDrawableImageViewTarget(error_imageview);
                        Glide.with(getContext()).load(R.raw.server_error).into(gifImage);
                    }

                    if (error_button.getVisibility() == GONE) {
                        error_button.setVisibility(VISIBLE);
                    }

                    if (error_textview.getVisibility() == GONE) {
                        error_textview.setVisibility(VISIBLE);
                    }

                    // Replaces any click listener set earlier on error_button, so a tap retries
                    // the loader whose failure came last.
                    error_button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (isConnected(getContext())) {
                                if (error_imageview.getVisibility() == VISIBLE) {
                                    error_imageview.setVisibility(GONE);
                                }
                                if (error_button.getVisibility() == VISIBLE) {
                                    error_button.setVisibility(GONE);
                                }

                                if (error_textview.getVisibility() == VISIBLE) {
                                    error_textview.setVisibility(GONE);
                                }

                                // The page is reset before the retry so that callImageApi asks for
                                // PAGE_START.
                                currentPage = PAGE_START;
                                loadFirstPage();
                            } else {
                                if (error_imageview.getVisibility() == GONE) {
                                    error_imageview.setVisibility(VISIBLE);
                                    GlideDrawableImageViewTarget gifImage = new GlideDrawableImageViewTarget(error_imageview);
                                    Glide.with(getContext()).load(R.raw.server_error).into(gifImage);
                                }
                                if (error_button.getVisibility() == GONE) {
                                    error_button.setVisibility(VISIBLE);
                                }

                                if (error_textview.getVisibility() == GONE) {
                                    error_textview.setVisibility(VISIBLE);
                                }
                            }
                        }
                    });
                }

            }

            // Called for transport problems such as no network or a timeout, and when the body
            // cannot be converted. The user sees the same error views and gets the same retry as
            // for a bad response.
            @Override
            public void onFailure(Call<Infograph> call, Throwable t) {
                // A failure that arrives after detach changes nothing.
                if (getContext() == null) {
                    return;
                }
                // NullPointerException and IndexOutOfBoundsException in this block are only
                // logged, so neither escapes the callback.
                try {
                    t.printStackTrace();
                    weldaDexProgress.dismiss();
                    if (error_imageview.getVisibility() == GONE) {
                        error_imageview.setVisibility(VISIBLE);
                        GlideDrawableImageViewTarget gifImage = new GlideDrawableImageViewTarget(error_imageview);
                        Glide.with(getContext()).load(R.raw.server_error).into(gifImage);
                    }
                    if (error_button.getVisibility() == GONE) {
                        error_button.setVisibility(VISIBLE);
                    }
                    if (error_textview.getVisibility() == GONE) {
                        error_textview.setVisibility(VISIBLE);
                    }

                    error_button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (isConnected(getContext())) {
                                if (error_imageview.getVisibility() == VISIBLE) {
                                    error_imageview.setVisibility(GONE);
                                }
                                if (error_button.getVisibility() == VISIBLE) {
                                    error_button.setVisibility(GONE);
                                }

                                if (error_textview.getVisibility() == VISIBLE) {
                                    error_textview.setVisibility(GONE);
                                }

                                currentPage = PAGE_START;
                                loadFirstPage();
                            } else {
                                if (error_imageview.getVisibility() == GONE) {
                                    error_imageview.setVisibility(VISIBLE);
                                    GlideDrawableImageViewTarget gifImage = new GlideDrawableImageViewTarget(error_imageview);
                                    Glide.with(getContext()).load(R.raw.server_error).into(gifImage);
                                }
                                if (error_button.getVisibility() == GONE) {
                                    error_button.setVisibility(VISIBLE);
                                }

                                if (error_textview.getVisibility() == GONE) {
                                    error_textview.setVisibility(VISIBLE);
                                }
                            }
                        }
                    });

                } catch (NullPointerException e) {
                    e.printStackTrace();
                    Log.d("offline Data", "float btn crash null");
                } catch (IndexOutOfBoundsException e) {
                    Log.d("offline Data", "float btn crash index");
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Returns the body's result list. It throws NullPointerException when the body is null, and
     * every caller catches that and shows an error or retry state.
     */
    private List<InfographResult> fetchResults(Response<Infograph> response) {
        return response.body().getResults();
    }

    /**
     * Next grid page in regular topic mode, using currentPage as the scroll listener already
     * advanced it. Unlike the first-page loaders, it has no getContext() check. On trouble it
     * shows only nextRetryButton and keeps what the grid already holds.
     */
    private void loadNextPage() {
        Log.d(TAG, "loadNextPage: " + currentPage);
        weldaDexProgress.setCancelable(false);
        weldaDexProgress.show();

        callImageApi().enqueue(new Callback<Infograph>() {
            @Override
            public void onResponse(Call<Infograph> call, Response<Infograph> response) {

                try {
                    // Dismissed before branching, so no path leaves the dialog up. The later
                    // dismiss calls repeat this one.
                    weldaDexProgress.dismiss();
                    // A 404 gets no message, no retry and no counter change.
                    if (response.code() == 404) {
                        weldaDexProgress.dismiss();
                    } else {
                        // Any other code continues here. For non-2xx codes body() is null, so this
                        // line throws and the catch shows the retry. Example: a 500 shows the
                        // retry button.
                        List<InfographResult> results = fetchResults(response);
                        adapter.addAll(results);
                        adapter.notifyDataSetChanged();
                        weldaDexProgress.dismiss();
                        // Hidden on success in case an earlier failure left it showing.
                        nextRetryButton.setVisibility(GONE);
                    }
                } catch (NullPointerException | IndexOutOfBoundsException e) {
                    weldaDexProgress.dismiss();

                    // The retry is for the same page, because currentPage is not changed here.
                    nextRetryButton.setVisibility(VISIBLE);
                        nextRetryButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (isConnected(getContext())) {
                                    // Hidden while the retried request runs. It shows again only
                                    // if that request fails too.
                                    if (nextRetryButton.getVisibility() == VISIBLE) {
                                        nextRetryButton.setVisibility(GONE);

                                    }
                                    loadNextPage();
                                } else {
                                    nextRetryButton.setVisibility(VISIBLE);
                                }

                            }
                        });

                }
            }

            // Transport failures get the same retry as a bad response.
            @Override
            public void onFailure(Call<Infograph> call, Throwable t) {
                t.printStackTrace();
                weldaDexProgress.dismiss();

                    nextRetryButton.setVisibility(VISIBLE);
                    nextRetryButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (isConnected(getContext())) {
                                if (nextRetryButton.getVisibility() == VISIBLE) {
                                    nextRetryButton.setVisibility(GONE);

                                }
                                loadNextPage();
                            } else {
                                nextRetryButton.setVisibility(VISIBLE);
                            }

                        }
                    });

            }
        });
    }


    /**
     * Builds a new Call from the current field values each time, so any change to currentPage or
     * topics_text must happen before the load method runs. The arguments go in this order:
     * mt_code, topics_text, lang, token, currentPage.
     */
    private Call<Infograph> callImageApi() {
        return infographService.getInfograph(mt_code, topics_text, lang, token, currentPage);
    }

    /**
     * Fetches the topic list for mt_code. If the count is positive and the first topic has a
     * non-null TgCode, it fills the strip and starts the first infograph page, through the
     * notification or regular loader according to from_notification. It then installs the tap
     * handler that reloads the grid for a chosen topic. No dialog is shown for this request,
     * though its error paths call weldaDexProgress.dismiss.
     */
    private void loadTopics() {
        callTopicsApi().enqueue(new Callback<Topics>() {
            @Override
            public void onResponse(Call<Topics> call, Response<Topics> response) {
                if (getContext() == null) {
                    return;
                }
                try {
                    // Null results means the body arrived without a list. That path shows the
                    // offline views with a loadTopics retry and returns. A null body instead
                    // throws here and goes to the catch.
                    if (response.body().getResults() != null) {
                        Topics results = response.body();

                        // A positive count with an empty result list throws
                        // IndexOutOfBoundsException at get(0) below and ends in the error views.
                        if (response.body().getCount()> 0) {
                            // Only the first topic is checked. A null TgCode there hides the strip
                            // and starts no infograph load, though the tap handler below is still
                            // installed.
                            if (results.getResults().get(0).getTgCode() != null) {
                                topicStrip.setVisibility(VISIBLE);
                                // Topics go into the strip before the first infograph request, so
                                // the strip stays filled even if that request fails.
                                topicsAdapter.addAllItems(results.getResults());
                                if (from_notification) {
                                    Log.e(TAG, "topics text" + topics_text);
                                    if (isConnected(getContext())) {
                                        // Requests currentPage, which is PAGE_START on a new view,
                                        // with topics_text still holding the argument value.
                                        loadFirstFromNotificationPage();
                                    } else {
                                        if (noDataImageView.getVisibility() == GONE) {
                                            noDataImageView.setVisibility(VISIBLE);
                                        }
                                        if (noDataButton.getVisibility() == GONE) {
                                            noDataButton.setVisibility(VISIBLE);
                                        }
                                        if (noDataTextView.getVisibility() == GONE) {
                                            noDataTextView.setVisibility(VISIBLE);
                                        }
                                        noDataButton.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (isConnected(getContext())) {
                                                    if (noDataImageView.getVisibility() == VISIBLE) {
                                                        noDataImageView.setVisibility(GONE);
                                                    }
                                                    if (noDataButton.getVisibility() == VISIBLE) {
                                                        noDataButton.setVisibility(GONE);
                                                    }
                                                    if (noDataTextView.getVisibility() == VISIBLE) {
                                                        noDataTextView.setVisibility(GONE);
                                                    }

                                                    // Reset so that the retried first page is page 1.
                                                    currentPage = PAGE_START;
                                                    loadFirstFromNotificationPage();
                                                } else {
                                                    if (noDataImageView.getVisibility() == GONE) {
                                                        noDataImageView.setVisibility(VISIBLE);
                                                    }
                                                    if (noDataButton.getVisibility() == GONE) {
                                                        noDataButton.setVisibility(VISIBLE);
                                                    }
                                                    if (noDataTextView.getVisibility() == GONE) {
                                                        noDataTextView.setVisibility(VISIBLE);
                                                    }
                                                }
                                            }
                                        });
                                    }
                                } else {
                                    if (isConnected(getContext())) {
                                        // Regular first page with the topics_text taken from the
                                        // arguments.
                                        loadFirstPage();
                                    } else {
                                        if (noDataImageView.getVisibility() == GONE) {
                                            noDataImageView.setVisibility(VISIBLE);
                                        }
                                        if (noDataButton.getVisibility() == GONE) {
                                            noDataButton.setVisibility(VISIBLE);
                                        }
                                        if (noDataTextView.getVisibility() == GONE) {
                                            noDataTextView.setVisibility(VISIBLE);
                                        }
                                        noDataButton.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (isConnected(getContext())) {
                                                    if (noDataImageView.getVisibility() == VISIBLE) {
                                                        noDataImageView.setVisibility(GONE);
                                                    }
                                                    if (noDataButton.getVisibility() == VISIBLE) {
                                                        noDataButton.setVisibility(GONE);
                                                    }
                                                    if (noDataTextView.getVisibility() == VISIBLE) {
                                                        noDataTextView.setVisibility(GONE);
                                                    }

                                                    currentPage = PAGE_START;
                                                    // Same reset-and-reload as above, for the regular
                                                    // loader.
                                                    loadFirstPage();
                                                } else {
                                                    if (noDataImageView.getVisibility() == GONE) {
                                                        noDataImageView.setVisibility(VISIBLE);
                                                    }
                                                    if (noDataButton.getVisibility() == GONE) {
                                                        noDataButton.setVisibility(VISIBLE);
                                                    }
                                                    if (noDataTextView.getVisibility() == GONE) {
                                                        noDataTextView.setVisibility(VISIBLE);
                                                    }
                                                }
                                            }
                                        });
                                    }
                                }


                            } else {
                                // Nothing is loaded into the grid in this case.
                                topicStrip.setVisibility(GONE);
                            }
                        } else {
                            // A count of zero or less shows the empty-state views, which have no
                            // retry, and the grid stays empty. The tap handler below is still
                            // installed.
                            Log.e(TAG, "Unsuccessful Getting Data" + response.code());
                            Log.e(TAG, "No data" + String.valueOf(response.code()));
                            noDataImageView1.setVisibility(VISIBLE);
                            noDataTextView1.setVisibility(VISIBLE);
                        }
                    } else {
                        Log.e(TAG, "Unsuccessful Getting Data" + response.code());
                        Log.e(TAG, "Error to fetch" + String.valueOf(response.code()));
                        if (noDataImageView.getVisibility() == GONE) {
                            noDataImageView.setVisibility(VISIBLE);
                        }
                        if (noDataButton.getVisibility() == GONE) {
                            noDataButton.setVisibility(VISIBLE);
                        }
                        if (noDataTextView.getVisibility() == GONE) {
                            noDataTextView.setVisibility(VISIBLE);
                        }
                        // This retry does nothing while isConnected returns false, and unlike the
                        // other retries it leaves the views as they are.
                        noDataButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (isConnected(getContext())) {
                                    noDataImageView.setVisibility(GONE);
                                    noDataButton.setVisibility(GONE);
                                    noDataTextView.setVisibility(GONE);
                                    currentPage = PAGE_START;
                                    loadTopics();
                                }
                            }
                        });
                        // Returning here skips the tap handler. The retry's loadTopics installs it
                        // when its own response gets that far.
                        return;
                    }


                    // Tap handling for the topic strip. It is registered here, after the topics
                    // response has been processed, unless the retry above will load the topics again.
                    topics_recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getContext(),
                            topics_recyclerView, new RecyclerTouchListener.ClickListener() {
                        // Example: if the tapped topic reports selected after deselectList,
                        // topics_text becomes that topic's filter. If it reports not selected,
                        // topics_text becomes "". Either way currentPage returns to PAGE_START and
                        // the first page of the matching loader runs.
                        @Override
                        public void onClick(View view, int position) {

                            // The grid is cleared and redrawn before the new load, so a tap while
                            // offline leaves it empty with the offline views showing.
                            adapter.clear();
                            Log.e(TAG, "clearing adapter:-" + position);
                            adapter.notifyDataSetChanged();
                            // deselectList runs before the selected check, so the check sees the
                            // state after the tap.
                            topicsAdapter.deselectList(position);
                            if (topicsAdapter.getTopicsList().get(position).getSelected()) {
                                topics_text = topicsAdapter.getTopicsList().get(position).getFilter();
                                Log.d(TAG, "Topic_text_value:-" + topics_text);
                                // Paging restarts from page 1 for the new filter.
                                currentPage = PAGE_START;
                                if (from_notification) {
                                    if (isConnected(getContext())) {
                                        loadFirstFromNotificationPage();
                                    } else {
                                        if (noDataImageView.getVisibility() == GONE) {
                                            noDataImageView.setVisibility(VISIBLE);
                                        }
                                        if (noDataButton.getVisibility() == GONE) {
                                            noDataButton.setVisibility(VISIBLE);
                                        }
                                        if (noDataTextView.getVisibility() == GONE) {
                                            noDataTextView.setVisibility(VISIBLE);
                                        }
                                        noDataButton.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (isConnected(getContext())) {
                                                    if (noDataImageView.getVisibility() == VISIBLE) {
                                                        noDataImageView.setVisibility(GONE);
                                                    }
                                                    if (noDataButton.getVisibility() == VISIBLE) {
                                                        noDataButton.setVisibility(GONE);
                                                    }
                                                    if (noDataTextView.getVisibility() == VISIBLE) {
                                                        noDataTextView.setVisibility(GONE);
                                                    }

                                                    // Retry after an offline tap, with the filter chosen
                                                    // by that tap.
                                                    currentPage = PAGE_START;
                                                    loadFirstFromNotificationPage();
                                                } else {
                                                    if (noDataImageView.getVisibility() == GONE) {
                                                        noDataImageView.setVisibility(VISIBLE);
                                                    }
                                                    if (noDataButton.getVisibility() == GONE) {
                                                        noDataButton.setVisibility(VISIBLE);
                                                    }
                                                    if (noDataTextView.getVisibility() == GONE) {
                                                        noDataTextView.setVisibility(VISIBLE);
                                                    }
                                                }
                                            }
                                        });
                                    }
                                } else {
                                    if (isConnected(getContext())) {
                                        loadFirstPage();
                                    } else {
                                        if (noDataImageView.getVisibility() == GONE) {
                                            noDataImageView.setVisibility(VISIBLE);
                                        }
                                        if (noDataButton.getVisibility() == GONE) {
                                            noDataButton.setVisibility(VISIBLE);
                                        }
                                        if (noDataTextView.getVisibility() == GONE) {
                                            noDataTextView.setVisibility(VISIBLE);
                                        }
                                        noDataButton.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (isConnected(getContext())) {
                                                    if (noDataImageView.getVisibility() == VISIBLE) {
                                                        noDataImageView.setVisibility(GONE);
                                                    }
                                                    if (noDataButton.getVisibility() == VISIBLE) {
                                                        noDataButton.setVisibility(GONE);
                                                    }
                                                    if (noDataTextView.getVisibility() == VISIBLE) {
                                                        noDataTextView.setVisibility(GONE);
                                                    }

                                                    currentPage = PAGE_START;
                                                    loadFirstPage();
                                                } else {
                                                    if (noDataImageView.getVisibility() == GONE) {
                                                        noDataImageView.setVisibility(VISIBLE);
                                                    }
                                                    if (noDataButton.getVisibility() == GONE) {
                                                        noDataButton.setVisibility(VISIBLE);
                                                    }
                                                    if (noDataTextView.getVisibility() == GONE) {
                                                        noDataTextView.setVisibility(VISIBLE);
                                                    }
                                                }
                                            }
                                        });
                                    }
                                }
                            } else {
                                // topics_text is set to an empty string, not null, so requests
                                // still carry a filter argument.
                                topics_text = "";
                                Log.d(TAG, "Topic_text_value:-" + topics_text);
                                // Paging restarts from page 1 for the unfiltered list.
                                currentPage = PAGE_START;
                                if (from_notification) {
                                    if (isConnected(getContext())) {
                                        loadFirstFromNotificationPage();
                                    } else {
                                        if (noDataImageView.getVisibility() == GONE) {
                                            noDataImageView.setVisibility(VISIBLE);
                                        }
                                        if (noDataButton.getVisibility() == GONE) {
                                            noDataButton.setVisibility(VISIBLE);
                                        }
                                        if (noDataTextView.getVisibility() == GONE) {
                                            noDataTextView.setVisibility(VISIBLE);
                                        }
                                        noDataButton.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (isConnected(getContext())) {
                                                    if (noDataImageView.getVisibility() == VISIBLE) {
                                                        noDataImageView.setVisibility(GONE);
                                                    }
                                                    if (noDataButton.getVisibility() == VISIBLE) {
                                                        noDataButton.setVisibility(GONE);
                                                    }
                                                    if (noDataTextView.getVisibility() == VISIBLE) {
                                                        noDataTextView.setVisibility(GONE);
                                                    }

                                                    currentPage = PAGE_START;
                                                    loadFirstFromNotificationPage();
                                                } else {
                                                    if (noDataImageView.getVisibility() == GONE) {
                                                        noDataImageView.setVisibility(VISIBLE);
                                                    }
                                                    if (noDataButton.getVisibility() == GONE) {
                                                        noDataButton.setVisibility(VISIBLE);
                                                    }
                                                    if (noDataTextView.getVisibility() == GONE) {
                                                        noDataTextView.setVisibility(VISIBLE);
                                                    }
                                                }
                                            }
                                        });
                                    }
                                } else {
                                    if (isConnected(getContext())) {
                                        loadFirstPage();
                                    } else {
                                        if (noDataImageView.getVisibility() == GONE) {
                                            noDataImageView.setVisibility(VISIBLE);
                                        }
                                        if (noDataButton.getVisibility() == GONE) {
                                            noDataButton.setVisibility(VISIBLE);
                                        }
                                        if (noDataTextView.getVisibility() == GONE) {
                                            noDataTextView.setVisibility(VISIBLE);
                                        }
                                        noDataButton.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (isConnected(getContext())) {
                                                    if (noDataImageView.getVisibility() == VISIBLE) {
                                                        noDataImageView.setVisibility(GONE);
                                                    }
                                                    if (noDataButton.getVisibility() == VISIBLE) {
                                                        noDataButton.setVisibility(GONE);
                                                    }
                                                    if (noDataTextView.getVisibility() == VISIBLE) {
                                                        noDataTextView.setVisibility(GONE);
                                                    }

                                                    currentPage = PAGE_START;
                                                    loadFirstPage();
                                                } else {
                                                    if (noDataImageView.getVisibility() == GONE) {
                                                        noDataImageView.setVisibility(VISIBLE);
                                                    }
                                                    if (noDataButton.getVisibility() == GONE) {
                                                        noDataButton.setVisibility(VISIBLE);
                                                    }
                                                    if (noDataTextView.getVisibility() == GONE) {
                                                        noDataTextView.setVisibility(VISIBLE);
                                                    }
                                                }
                                            }
                                        });
                                    }
                                }
                            }
                        }

                        // A long press on a topic does nothing.
                        @Override
                        public void onLongClick(View view, int position) {

                        }
                    }));


                } catch (NullPointerException | IndexOutOfBoundsException e) {

                    // Reached for a null body or a bad first-item index. It shows the error views
                    // with a retry that reloads the topics from scratch. A second exception here
                    // is only logged.
                    try {
                        weldaDexProgress.dismiss();
                        if (error_imageview.getVisibility() == GONE) {
                            error_imageview.setVisibility(VISIBLE);
                            GlideDrawableImageViewTarget gifImage = new GlideDrawableImageViewTarget(error_imageview);
                            Glide.with(getContext()).load(R.raw.server_error).into(gifImage);
                        }
                        if (error_button.getVisibility() == GONE) {
                            error_button.setVisibility(VISIBLE);
                        }
                        if (error_textview.getVisibility() == GONE) {
                            error_textview.setVisibility(VISIBLE);
                        }
                        error_button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (isConnected(getContext())) {
                                    if (error_imageview.getVisibility() == VISIBLE) {
                                        error_imageview.setVisibility(GONE);
                                    }
                                    if (error_button.getVisibility() == VISIBLE) {
                                        error_button.setVisibility(GONE);
                                    }

                                    if (error_textview.getVisibility() == VISIBLE) {
                                        error_textview.setVisibility(GONE);
                                    }

                                    // The retry resets currentPage and calls loadTopics, which
                                    // starts the first infograph page again if topics arrive.
                                    currentPage = PAGE_START;
                                    loadTopics();
                                } else {
                                    if (error_imageview.getVisibility() == GONE) {
                                        error_imageview.setVisibility(VISIBLE);
                                        GlideDrawableImageViewTarget gifImage = new GlideDrawableImageViewTarget(error_imageview);
                                        Glide.with(getContext()).load(R.raw.server_error).into(gifImage);
                                    }
                                    if (error_button.getVisibility() == GONE) {
                                        error_button.setVisibility(VISIBLE);
                                    }

                                    if (error_textview.getVisibility() == GONE) {
                                        error_textview.setVisibility(VISIBLE);
                                    }
                                }
                            }
                        });
                    } catch (NullPointerException | IndexOutOfBoundsException exception) {
                        exception.printStackTrace();
                    }

                }
            }

            // A transport failure on the topics request gives the same error views and the same
            // loadTopics retry as a bad response.
            @Override
            public void onFailure(Call<Topics> call, Throwable t) {
                // A failure that arrives after detach changes nothing.
                if (getContext() == null) {
                    return;
                }
                t.printStackTrace();
                try {
                    weldaDexProgress.dismiss();
                    if (error_imageview.getVisibility() == GONE) {
                        error_imageview.setVisibility(VISIBLE);
                        GlideDrawableImageViewTarget gifImage = new GlideDrawableImageViewTarget(error_imageview);
                        Glide.with(getContext()).load(R.raw.server_error).into(gifImage);
                    }
                    if (error_button.getVisibility() == GONE) {
                        error_button.setVisibility(VISIBLE);
                    }
                    if (error_textview.getVisibility() == GONE) {
                        error_textview.setVisibility(VISIBLE);
                    }
                    error_button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (isConnected(getContext())) {
                                if (error_imageview.getVisibility() == VISIBLE) {
                                    error_imageview.setVisibility(GONE);
                                }
                                if (error_button.getVisibility() == VISIBLE) {
                                    error_button.setVisibility(GONE);
                                }

                                if (error_textview.getVisibility() == VISIBLE) {
                                    error_textview.setVisibility(GONE);
                                }

                                currentPage = PAGE_START;
                                loadTopics();
                            } else {
                                if (error_imageview.getVisibility() == GONE) {
                                    error_imageview.setVisibility(VISIBLE);
                                    GlideDrawableImageViewTarget gifImage = new GlideDrawableImageViewTarget(error_imageview);
                                    Glide.with(getContext()).load(R.raw.server_error).into(gifImage);
                                }
                                if (error_button.getVisibility() == GONE) {
                                    error_button.setVisibility(VISIBLE);
                                }

                                if (error_textview.getVisibility() == GONE) {
                                    error_textview.setVisibility(VISIBLE);
                                }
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
     * One request with mt_code, token and lang. The topic list has no page parameter.
     */
    private Call<Topics> callTopicsApi() {

        return infographService.getTopics(mt_code, token, lang);
    }

    /**
     * Trending version of loadFirstPage, with the same dialog, empty state and error handling. The
     * request comes from callTrendingApi, which sends neither mt_code nor topics_text. Retries
     * reset currentPage and call this method again.
     */
    private void loadTrendingFirstPage() {
        Log.d(TAG, "loadFirstPage: ");
        weldaDexProgress.setCancelable(false);
        weldaDexProgress.show();
        callTrendingApi().enqueue(new Callback<Infograph>() {
            @Override
            public void onResponse(Call<Infograph> call, Response<Infograph> response) {
                if (getContext() == null) {
                    return;
                }

                try {
                    // A null body for a non-2xx response throws here and ends in the error views.
                    int totalPages = response.body().getCount();
                    TOTAL_PAGES = Page_Counter(totalPages);
                    Log.e("TotalPageCount", "Page Number:" + TOTAL_PAGES);
                    // Example: a count of 0 shows the noData*1 views and leaves the grid
                    // untouched.
                    if (totalPages > 0) {
                        List<InfographResult> results = fetchResults(response);
                        adapter.addAll(results);
                        adapter.notifyDataSetChanged();
                        weldaDexProgress.dismiss();
                    } else {

                        noDataImageView1.setVisibility(VISIBLE);
                        noDataTextView1.setVisibility(VISIBLE);
                        weldaDexProgress.dismiss();
                    }
                } catch (NullPointerException | IndexOutOfBoundsException e) {
                    e.printStackTrace();
                    // A second exception while showing the error views is logged and dropped.
                    try {
                        weldaDexProgress.dismiss();
                        if (error_imageview.getVisibility() == GONE) {
                            error_imageview.setVisibility(VISIBLE);
                            GlideDrawableImageViewTarget gifImage = new GlideDrawableImageViewTarget(error_imageview);
                            Glide.with(getContext()).load(R.raw.server_error).into(gifImage);
                        }
                        if (error_button.getVisibility() == GONE) {
                            error_button.setVisibility(VISIBLE);
                        }

                        if (error_textview.getVisibility() == GONE) {
                            error_textview.setVisibility(VISIBLE);
                        }
                        error_button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (isConnected(getContext())) {
                                    if (error_imageview.getVisibility() == VISIBLE) {
                                        error_imageview.setVisibility(GONE);
                                    }
                                    if (error_button.getVisibility() == VISIBLE) {
                                        error_button.setVisibility(GONE);
                                    }

                                    if (error_textview.getVisibility() == VISIBLE) {
                                        error_textview.setVisibility(GONE);
                                    }

                                    // The retry always starts again from page 1.
                                    currentPage = PAGE_START;
                                    loadTrendingFirstPage();
                                } else {
                                    if (error_imageview.getVisibility() == GONE) {
                                        error_imageview.setVisibility(VISIBLE);
                                        GlideDrawableImageViewTarget gifImage = new GlideDrawableImageViewTarget(error_imageview);
                                        Glide.with(getContext()).load(R.raw.server_error).into(gifImage);
                                    }
                                    if (error_button.getVisibility() == GONE) {
                                        error_button.setVisibility(VISIBLE);
                                    }

                                    if (error_textview.getVisibility() == GONE) {
                                        error_textview.setVisibility(VISIBLE);
                                    }
                                    // In the offline case the retry also dismisses the dialog.
                                    weldaDexProgress.dismiss();
                                }
                            }
                        });
                    } catch (NullPointerException | IndexOutOfBoundsException exception) {
                        exception.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(Call<Infograph> call, Throwable t) {
                // A failure that arrives after detach changes nothing.
                if (getContext() == null) {
                    return;
                }
                t.printStackTrace();
                try {
                    weldaDexProgress.dismiss();
                    if (error_imageview.getVisibility() == GONE) {
                        error_imageview.setVisibility(VISIBLE);
                        GlideDrawableImageViewTarget gifImage = new GlideDrawableImageViewTarget(error_imageview);
                        Glide.with(getContext()).load(R.raw.server_error).into(gifImage);
                    }
                    if (error_button.getVisibility() == GONE) {
                        error_button.setVisibility(VISIBLE);
                    }
                    if (error_textview.getVisibility() == GONE) {
                        error_textview.setVisibility(VISIBLE);
                    }
                    error_button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (isConnected(getContext())) {
                                if (error_imageview.getVisibility() == VISIBLE) {
                                    error_imageview.setVisibility(GONE);
                                }
                                if (error_button.getVisibility() == VISIBLE) {
                                    error_button.setVisibility(GONE);
                                }

                                if (error_textview.getVisibility() == VISIBLE) {
                                    error_textview.setVisibility(GONE);
                                }

                                currentPage = PAGE_START;
                                loadTrendingFirstPage();
                            } else {
                                if (error_imageview.getVisibility() == GONE) {
                                    error_imageview.setVisibility(VISIBLE);
                                    GlideDrawableImageViewTarget gifImage = new GlideDrawableImageViewTarget(error_imageview);
                                    Glide.with(getContext()).load(R.raw.server_error).into(gifImage);
                                }
                                if (error_button.getVisibility() == GONE) {
                                    error_button.setVisibility(VISIBLE);
                                }

                                if (error_textview.getVisibility() == GONE) {
                                    error_textview.setVisibility(VISIBLE);
                                }
                                // When the retry finds the device still offline, it dismisses the
                                // dialog as well.
                                weldaDexProgress.dismiss();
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
     * Trending version of loadNextPage. A 404 ends paging quietly. Other failures offer
     * nextRetryButton, which retries the same currentPage.
     */
    private void loadTrendingNextPage() {
        Log.d(TAG, "loadNextPage: " + currentPage);
        weldaDexProgress.setCancelable(false);
        weldaDexProgress.show();

        callTrendingApi().enqueue(new Callback<Infograph>() {
            @Override
            public void onResponse(Call<Infograph> call, Response<Infograph> response) {

                try {
                    // The dialog is closed first, whatever the response holds.
                    weldaDexProgress.dismiss();
                    // After a 404, currentPage keeps the value that produced it.
                    if (response.code() == 404) {
                        weldaDexProgress.dismiss();
                    } else {
                        // For non-2xx codes other than 404, body() is null, so fetchResults throws
                        // and the catch shows the retry.
                        List<InfographResult> results = fetchResults(response);
                        adapter.addAll(results);
                        adapter.notifyDataSetChanged();
                        weldaDexProgress.dismiss();
                        // Hidden after a successful page in case an earlier failure showed it.
                        nextRetryButton.setVisibility(GONE);
                    }
                } catch (NullPointerException | IndexOutOfBoundsException e) {
                    e.printStackTrace();
                    try {
                        weldaDexProgress.dismiss();

                            nextRetryButton.setVisibility(VISIBLE);
                            nextRetryButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (isConnected(getContext())) {
                                        if (nextRetryButton.getVisibility() == VISIBLE) {
                                            nextRetryButton.setVisibility(GONE);

                                        }
                                        // The retry asks for the same currentPage; nothing here
                                        // changes the counter.
                                        loadTrendingNextPage();
                                    } else {
                                        nextRetryButton.setVisibility(VISIBLE);
                                    }

                                }
                            });

                    } catch (NullPointerException | IndexOutOfBoundsException i) {

                        i.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<Infograph> call, Throwable t) {
                t.printStackTrace();
                // Exceptions while restoring the button are logged and dropped, so a late failure
                // cannot crash the fragment.
                try {
                    weldaDexProgress.dismiss();

                        nextRetryButton.setVisibility(VISIBLE);
                        nextRetryButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (isConnected(getContext())) {
                                    if (nextRetryButton.getVisibility() == VISIBLE) {
                                        nextRetryButton.setVisibility(GONE);

                                    }
                                    loadTrendingNextPage();
                                } else {
                                    nextRetryButton.setVisibility(VISIBLE);
                                }

                            }
                        });

                } catch (NullPointerException | IndexOutOfBoundsException i) {

                    i.printStackTrace();
                }
            }
        });
    }

    /**
     * Sends token, lang and currentPage only. Trending takes no topic or filter.
     */
    private Call<Infograph> callTrendingApi() {
        return infographService.getTrending(token, lang, currentPage);
    }

    /**
     * First page when the fragment was opened with from_notification true. Its flow matches
     * loadFirstPage step by step, and callImageFromNotificationApi builds the request from the
     * same arguments as callImageApi.
     */
    private void loadFirstFromNotificationPage() {
        Log.d(TAG, "loadFirstFromNotificationPage: ");
        weldaDexProgress.setCancelable(false);
        weldaDexProgress.show();

        callImageFromNotificationApi().enqueue(new Callback<Infograph>() {
            @Override
            public void onResponse(Call<Infograph> call, Response<Infograph> response) {
                if (getContext() == null) {
                    return;
                }

                try {
                    // A null body for a non-2xx response throws here and goes to the catch.
                    int totalPages = response.body().getCount();
                    TOTAL_PAGES = Page_Counter(totalPages);
                    Log.e("TotalPageCount", "Page Number:" + TOTAL_PAGES);
                    // Example: a positive count appends the page to the grid, and 0 shows the
                    // noData*1 views.
                    if (totalPages > 0) {
                        List<InfographResult> results = fetchResults(response);
                        adapter.addAll(results);
                        adapter.notifyDataSetChanged();
                        weldaDexProgress.dismiss();
                    } else {
                        noDataImageView1.setVisibility(VISIBLE);
                        noDataTextView1.setVisibility(VISIBLE);
                        weldaDexProgress.dismiss();
                    }
                } catch (NullPointerException | IndexOutOfBoundsException e) {
                    e.printStackTrace();
                    try {
                        weldaDexProgress.dismiss();
                        if (error_imageview.getVisibility() == GONE) {
                            error_imageview.setVisibility(VISIBLE);
                            GlideDrawableImageViewTarget gifImage = new GlideDrawableImageViewTarget(error_imageview);
                            Glide.with(getContext()).load(R.raw.server_error).into(gifImage);
                        }
                        if (error_button.getVisibility() == GONE) {
                            error_button.setVisibility(VISIBLE);
                        }
                        if (error_textview.getVisibility() == GONE) {
                            error_textview.setVisibility(VISIBLE);
                        }

                        error_button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (isConnected(getContext())) {
                                    if (error_imageview.getVisibility() == VISIBLE) {
                                        error_imageview.setVisibility(GONE);
                                    }
                                    if (error_button.getVisibility() == VISIBLE) {
                                        error_button.setVisibility(GONE);
                                    }

                                    if (error_textview.getVisibility() == VISIBLE) {
                                        error_textview.setVisibility(GONE);
                                    }

                                    // Reset so that the retried request asks for page 1.
                                    currentPage = PAGE_START;
                                    loadFirstFromNotificationPage();
                                } else {
                                    if (error_imageview.getVisibility() == GONE) {
                                        error_imageview.setVisibility(VISIBLE);
                                        GlideDrawableImageViewTarget gifImage = new GlideDrawableImageViewTarget(error_imageview);
                                        Glide.with(getContext()).load(R.raw.server_error).into(gifImage);
                                    }
                                    if (error_button.getVisibility() == GONE) {
                                        error_button.setVisibility(VISIBLE);
                                    }

                                    if (error_textview.getVisibility() == GONE) {
                                        error_textview.setVisibility(VISIBLE);
                                    }
                                    // When still offline, the retry dismisses the dialog.
                                    weldaDexProgress.dismiss();
                                }
                            }
                        });
                    } catch (NullPointerException | IndexOutOfBoundsException exception) {
                        exception.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(Call<Infograph> call, Throwable t) {
                // A failure that arrives after detach changes nothing.
                if (getContext() == null) {
                    return;
                }
                t.printStackTrace();
                try {
                    weldaDexProgress.dismiss();
                    if (error_imageview.getVisibility() == GONE) {
                        error_imageview.setVisibility(VISIBLE);
                        GlideDrawableImageViewTarget gifImage = new GlideDrawableImageViewTarget(error_imageview);
                        Glide.with(getContext()).load(R.raw.server_error).into(gifImage);
                    }
                    if (error_button.getVisibility() == GONE) {
                        error_button.setVisibility(VISIBLE);
                    }
                    if (error_textview.getVisibility() == GONE) {
                        error_textview.setVisibility(VISIBLE);
                    }
                    error_button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (isConnected(getContext())) {
                                if (error_imageview.getVisibility() == VISIBLE) {
                                    error_imageview.setVisibility(GONE);
                                }
                                if (error_button.getVisibility() == VISIBLE) {
                                    error_button.setVisibility(GONE);
                                }

                                if (error_textview.getVisibility() == VISIBLE) {
                                    error_textview.setVisibility(GONE);
                                }

                                // Same reset-and-reload as the catch path above.
                                currentPage = PAGE_START;
                                loadFirstFromNotificationPage();
                            } else {
                                if (error_imageview.getVisibility() == GONE) {
                                    error_imageview.setVisibility(VISIBLE);
                                    GlideDrawableImageViewTarget gifImage = new GlideDrawableImageViewTarget(error_imageview);
                                    Glide.with(getContext()).load(R.raw.server_error).into(gifImage);
                                }
                                if (error_button.getVisibility() == GONE) {
                                    error_button.setVisibility(VISIBLE);
                                }

                                if (error_textview.getVisibility() == GONE) {
                                    error_textview.setVisibility(VISIBLE);
                                }
                                weldaDexProgress.dismiss();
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
     * Same body as fetchResults: it returns getResults() and throws NullPointerException on a null
     * body.
     */
    private List<InfographResult> fetchResults1(Response<Infograph> response) {
        return response.body().getResults();
    }

    /**
     * Notification version of loadNextPage. A 404 ends paging quietly. Other failures offer
     * nextRetryButton for the same currentPage.
     */
    private void loadNextFromNotificationPage() {
        Log.d(TAG, "loadNextFromNotificationPage: " + currentPage);
        weldaDexProgress.setCancelable(false);
        weldaDexProgress.show();

        callImageFromNotificationApi().enqueue(new Callback<Infograph>() {
            @Override
            public void onResponse(Call<Infograph> call, Response<Infograph> response) {

                try {
                    // The dialog is closed first, whatever the response holds.
                    weldaDexProgress.dismiss();
                    // After a 404, currentPage keeps the value that produced it, and no retry is
                    // offered.
                    if (response.code() == 404) {
                        weldaDexProgress.dismiss();
                    } else {
                        // For non-2xx codes other than 404, body() is null, so this throws and the
                        // catch below shows the retry.
                        List<InfographResult> results = fetchResults(response);
                        adapter.addAll(results);
                        adapter.notifyDataSetChanged();
                        weldaDexProgress.dismiss();
                        // Hidden after a successful page in case an earlier failure showed it.
                        nextRetryButton.setVisibility(GONE);
                    }
                } catch (NullPointerException | IndexOutOfBoundsException e) {
                    // A second exception while setting up the retry is logged and dropped.
                    try {
                        weldaDexProgress.dismiss();
                        nextRetryButton.setVisibility(VISIBLE);
                            nextRetryButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (isConnected(getContext())) {
                                        if (nextRetryButton.getVisibility() == VISIBLE) {
                                            nextRetryButton.setVisibility(GONE);

                                        }
                                        // The retry uses the same currentPage.
                                        loadNextFromNotificationPage();
                                    } else {
                                        nextRetryButton.setVisibility(VISIBLE);
                                    }

                                }
                            });

                    } catch (NullPointerException | IndexOutOfBoundsException i) {

                        i.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<Infograph> call, Throwable t) {
                t.printStackTrace();
                try {
                    weldaDexProgress.dismiss();
                        // A transport failure gets the same retry as a bad response.
                        nextRetryButton.setVisibility(VISIBLE);
                        nextRetryButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (isConnected(getContext())) {
                                    if (nextRetryButton.getVisibility() == VISIBLE) {
                                        nextRetryButton.setVisibility(GONE);

                                    }
                                    loadNextFromNotificationPage();
                                } else {
                                    nextRetryButton.setVisibility(VISIBLE);
                                }

                            }
                        });

                } catch (NullPointerException | IndexOutOfBoundsException i) {

                    i.printStackTrace();
                }
            }
        });
    }

    /**
     * Passes mt_code, topics_text, lang, token and currentPage in the same order as callImageApi,
     * so both build the same request from the same field values.
     */
    private Call<Infograph> callImageFromNotificationApi() {
        return infographService.getInfograph(mt_code, topics_text, lang, token, currentPage);
    }


    /**
     * Loads the first headline page into headlines_recyclerview. It uses its own dialog,
     * weldaDexProgress1, and reads the page from currentPage1 through callheadlineApi. A count
     * of zero or less shows the noData*1 views.
     */
    private void loadHeadlines() {
        Log.d("Call Headlines Api:-" , "loadHeadlinesList: ");
        weldaDexProgress1.setCancelable(false);
        weldaDexProgress1.show();
        callheadlineApi().enqueue(new Callback<Headline>() {
            @Override
            public void onResponse(Call<Headline> call, Response<Headline> response) {
                // A response that arrives after detach changes nothing.
                if (getContext() == null) {
                    return;
                }
                try {
                    // A null body for a non-2xx response throws here and ends in the error views.
                    int totalCount = response.body().getCount();
                    if (totalCount > 0) {
                        List<HeadlineResult> results = response.body().getResults();
                        // list_ad_Data is reused for every page, so it is emptied before the
                        // rebuild.
                        list_ad_Data.clear();
                        // Example with 7 results: r0, null, r1, r2, r3, r4, r5, null, r6, which is
                        // 9 entries. A null follows the rows at indices 0, 5, 10 and so on, so
                        // every page opens with one row and then a slot.
                        for (int i = 0; i < results.size(); i++) {
                            list_ad_Data.add(results.get(i));
                            // null entries mark ad slots in the headline list
                            if (i % 5 == 0)
                            {
                                list_ad_Data.add(null);
                            }
                        }
                        Log.d(TAG, "getting list ad data" + list_ad_Data.size());
                         // This page's rows and slots are appended after earlier pages.
                         headlinesAdapter.addAll(list_ad_Data);
                        headlinesAdapter.notifyDataSetChanged();

                        weldaDexProgress1.dismiss();

                    } else {
                        // A count of zero or less shows the empty-state views and adds nothing to
                        // the list.
                        noDataImageView1.setVisibility(VISIBLE);
                        noDataTextView1.setVisibility(VISIBLE);
                        weldaDexProgress1.dismiss();
                    }
                } catch (NullPointerException | IndexOutOfBoundsException e) {
                    e.printStackTrace();
                    // A second exception while showing the error views is logged and dropped.
                    try {
                        weldaDexProgress1.dismiss();
                        if (error_imageview.getVisibility() == GONE) {
                            error_imageview.setVisibility(VISIBLE);
                            GlideDrawableImageViewTarget gifImage = new GlideDrawableImageViewTarget(error_imageview);
                            Glide.with(getContext()).load(R.raw.server_error).into(gifImage);
                        }
                        if (error_button.getVisibility() == GONE) {
                            error_button.setVisibility(VISIBLE);
                        }
                        if (error_textview.getVisibility() == GONE) {
                            error_textview.setVisibility(VISIBLE);
                        }

                        error_button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Objects.requireNonNull throws NullPointerException if the
                                // fragment has no context when the button is tapped, instead of
                                // passing null to isConnected.
                                if (isConnected(Objects.requireNonNull(getContext()))) {
                                    if (error_imageview.getVisibility() == VISIBLE) {
                                        error_imageview.setVisibility(GONE);
                                    }
                                    if (error_button.getVisibility() == VISIBLE) {
                                        error_button.setVisibility(GONE);
                                    }

                                    if (error_textview.getVisibility() == VISIBLE) {
                                        error_textview.setVisibility(GONE);
                                    }

                                    // Resets currentPage1 so that the retry asks for page 1.
                                    currentPage1 = PAGE_START;
                                    loadHeadlines();
                                } else {
                                    if (error_imageview.getVisibility() == GONE) {
                                        error_imageview.setVisibility(VISIBLE);
                                        GlideDrawableImageViewTarget gifImage = new GlideDrawableImageViewTarget(error_imageview);
                                        Glide.with(getContext()).load(R.raw.server_error).into(gifImage);
                                    }
                                    if (error_button.getVisibility() == GONE) {
                                        error_button.setVisibility(VISIBLE);
                                    }

                                    if (error_textview.getVisibility() == GONE) {
                                        error_textview.setVisibility(VISIBLE);
                                    }
                                    // Closes the headline dialog when the retry finds the device
                                    // offline.
                                    weldaDexProgress1.dismiss();
                                }
                            }
                        });
                    } catch (NullPointerException | IndexOutOfBoundsException exception) {
                        exception.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(Call<Headline> call, Throwable t) {
                // A failure that arrives after detach changes nothing.
                if (getContext() == null) {
                    return;
                }
                t.printStackTrace();
                try {
                    weldaDexProgress1.dismiss();
                    if (error_imageview.getVisibility() == GONE) {
                        error_imageview.setVisibility(VISIBLE);
                        GlideDrawableImageViewTarget gifImage = new GlideDrawableImageViewTarget(error_imageview);
                        Glide.with(getContext()).load(R.raw.server_error).into(gifImage);
                    }
                    if (error_button.getVisibility() == GONE) {
                        error_button.setVisibility(VISIBLE);
                    }
                    if (error_textview.getVisibility() == GONE) {
                        error_textview.setVisibility(VISIBLE);
                    }
                    error_button.setOnClickListener(new View.OnClickListener() {
                        // The retry checks connectivity again. If the device is still offline, the
                        // error views remain and the dialog is dismissed.
                        @Override
                        public void onClick(View view) {
                            if (isConnected(Objects.requireNonNull(getContext()))) {
                                if (error_imageview.getVisibility() == VISIBLE) {
                                    error_imageview.setVisibility(GONE);
                                }
                                if (error_button.getVisibility() == VISIBLE) {
                                    error_button.setVisibility(GONE);
                                }

                                if (error_textview.getVisibility() == VISIBLE) {
                                    error_textview.setVisibility(GONE);
                                }

                                // The headline counter goes back to PAGE_START before the reload.
                                currentPage1 = PAGE_START;
                                loadHeadlines();
                            } else {
                                if (error_imageview.getVisibility() == GONE) {
                                    error_imageview.setVisibility(VISIBLE);
                                    GlideDrawableImageViewTarget gifImage = new GlideDrawableImageViewTarget(error_imageview);
                                    Glide.with(getContext()).load(R.raw.server_error).into(gifImage);
                                }
                                if (error_button.getVisibility() == GONE) {
                                    error_button.setVisibility(VISIBLE);
                                }

                                if (error_textview.getVisibility() == GONE) {
                                    error_textview.setVisibility(VISIBLE);
                                }
                                weldaDexProgress1.dismiss();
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
     * Sends only token and currentPage1. The headline request carries neither lang nor mt_code.
     */
    private Call<Headline> callheadlineApi() {
        return infographService.getHeadline(token, currentPage1);
    }
    /**
     * Next headline page, with currentPage1 already advanced by the listener. Rows are padded with
     * null slots as in loadHeadlines and appended. A 404 ends quietly, and other failures show
     * nextRetryButton, which retries the same currentPage1. It uses weldaDexProgress1 and has no
     * getContext() check.
     */
    private void loadHeadlinesNextPage() {
        Log.d(TAG, "loadHeadlinesNextPage: " + currentPage1);
        weldaDexProgress1.setCancelable(false);
        weldaDexProgress1.show();

        callheadlineApi().enqueue(new Callback<Headline>() {
            @Override
            public void onResponse(Call<Headline> call, Response<Headline> response) {
                try {
                    // The dialog is closed first, whatever the response holds.
                    weldaDexProgress1.dismiss();
                    // After a 404 there is no retry and no counter change.
                    if (response.code() == 404) {
                        weldaDexProgress1.dismiss();
                    } else {
                        // A null body for other error codes throws here and leads to the retry
                        // button. An empty result list adds nothing.
                        List<HeadlineResult> results = response.body().getResults();
                        // Cleared so that the previous page's rows and slots are not appended
                        // again.
                        list_ad_Data.clear();
                        for (int i = 0; i < results.size(); i++) {
                            list_ad_Data.add(results.get(i));
                            // null entries mark ad slots in the headline list
                            if (i % 5 == 0)
                            {
                                list_ad_Data.add(null);
                            }
                        }
                        // Appended after the rows already in the headline list.
                        headlinesAdapter.addAll(list_ad_Data);
                        headlinesAdapter.notifyDataSetChanged();

                        weldaDexProgress1.dismiss();
                        // Hidden after a successful page in case an earlier failure showed it.
                        nextRetryButton.setVisibility(GONE);
                    }
                } catch (NullPointerException | IndexOutOfBoundsException e) {
                    e.printStackTrace();
                    try {
                        // A second exception while setting up the retry is logged and dropped.
                        weldaDexProgress1.dismiss();

                            nextRetryButton.setVisibility(VISIBLE);
                            nextRetryButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // As in loadHeadlines, requireNonNull throws if the fragment
                                    // has no context at tap time.
                                    if (isConnected(Objects.requireNonNull(getContext()))) {
                                        if (nextRetryButton.getVisibility() == VISIBLE) {
                                            nextRetryButton.setVisibility(GONE);

                                        }
                                        // The retry uses the same currentPage1.
                                        loadHeadlinesNextPage();
                                    } else {
                                        nextRetryButton.setVisibility(VISIBLE);
                                    }

                                }
                            });

                    } catch (NullPointerException | IndexOutOfBoundsException i) {

                        i.printStackTrace();
                    }
                }
            }

            // A transport failure gets the same retry button as a bad response.
            @Override
            public void onFailure(Call<Headline> call, Throwable t) {
                t.printStackTrace();
                try {
                    weldaDexProgress1.dismiss();

                        nextRetryButton.setVisibility(VISIBLE);
                        nextRetryButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (isConnected(Objects.requireNonNull(getContext()))) {
                                    if (nextRetryButton.getVisibility() == VISIBLE) {
                                        nextRetryButton.setVisibility(GONE);

                                    }
                                    // The retry asks again for the page that failed.
                                    loadHeadlinesNextPage();
                                } else {
                                    nextRetryButton.setVisibility(VISIBLE);
                                }

                            }
                        });

                } catch (NullPointerException | IndexOutOfBoundsException i) {

                    i.printStackTrace();
                }
            }
        });
    }



}
