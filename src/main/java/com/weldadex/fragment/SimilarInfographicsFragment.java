/*
 * Shows a two-column grid of infographics similar to one given infographic, fetched from a
 * Retrofit service, and posts an audit entry each time that fetch is started. onCreateView reads
 * the infographic id and mtcode from the fragment arguments and wires the shared top bar. If a
 * connection exists, it calls getSimilarInfograph and loadSearchStringAudit together; otherwise it
 * shows an offline panel whose retry button repeats that pair. getSimilarInfograph fills
 * MoreLikeAdapter on success and swaps the shimmer placeholder for the grid, an empty-result panel
 * or a server-error panel. Requests read the shared fields token, lang and currentPage;
 * currentPage starts at PAGE_START and lifecycle callbacks and every retry set it back there.
 */
package com.weldadex.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.weldadex.R;
import com.weldadex.activity.HomeActivity;
import com.weldadex.adapter.MoreLikeAdapter;
import com.weldadex.api.WeldaDexApi;
import com.weldadex.model.audit_model.SearchAuditItem;
import com.weldadex.model.more_like_this_model.MoreLike;
import com.weldadex.model.more_like_this_model.MoreLikeResult;
import com.weldadex.model.more_like_this_model.SimilarInfograph;
import com.weldadex.retrofit_api_service.AuditService;
import com.weldadex.retrofit_api_service.InfographService;
import com.weldadex.utils.DataConstants;
import com.weldadex.utils.Utils;
import com.weldadex.views.WeldaDexProgress;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * isConnected and Page_Counter are not defined here and are inherited from DQFragment. The host
 * must be HomeActivity, because the top-bar listeners cast the context to that class.
 */
public class SimilarInfographicsFragment extends DQFragment {

    private static final String TAG = "SimilarInfograph Frag";
    /**
     * First page number sent to the similar-infographics endpoint.
     */
    private static final int PAGE_START = 1;
    private Bundle bundle;
    private ShimmerFrameLayout shimmerFrameLayout;
    private CoordinatorLayout coordinatorLayout;
    private Button noDataButton, error_button;
    private ImageView noDataImageView, noDataImageView1, image_search, error_imageview, menu_image, topbar_back_image;
    private TextView noDataTextView, noDataTextView1, error_textview, topbar_title;
    /**
     * mtcode and info_graph come from the fragment arguments, token and lang from shared
     * preferences.
     */
    private String mtcode, info_graph, token, lang, nextPage;
    private InfographService infographService;
    private RecyclerView recyclerView;
    private Button nextRetryButton;
    private StaggeredGridLayoutManager layoutManager;
    private MoreLikeAdapter adapter;
    private ImageView image_notification;
    private Button count_button;
    private RelativeLayout relativeLayout;
    private WeldaDexProgress weldaDexProgress;
    private boolean isLoading = false;
    private boolean isLastPage = false;
    /**
     * TOTAL_PAGES is recomputed from the reported count on each readable reply.
     */
    private int TOTAL_PAGES, COUNT;
    /**
     * Page number passed with every similar-infographics request.
     */
    private int currentPage = PAGE_START;
    private AuditService auditService;
    /**
     * Audit parameters, all fixed in onCreateView: u_id, e_id and users from USER_ANNOM,
     * search_au_id and search_audit_type from AUDIT_SEARCH_STRING, and a constant query label.
     */
    private String u_id, e_id, search_audit_type, search_au_id, query, users;

    public SimilarInfographicsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_similar_infographics, container, false);
        // Arguments must hold an int under i_id and a String under mtcode. A missing i_id makes
        // getInt return 0, so info_graph becomes "0".
        bundle = getArguments();
        Log.d(TAG, "BUNDLE_I_id ="+bundle.getInt("i_id"));
        Log.d(TAG, "BUNDLE_MTCODE ="+bundle.getString("mtcode"));

        mtcode = bundle.getString("mtcode");
        // The id is sent as text, so an i_id of 42 goes out as "42".
        info_graph = String.valueOf(bundle.getInt("i_id"));

        shimmerFrameLayout = view.findViewById(R.id.shimmerLayout);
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
        topbar_title = view.findViewById(R.id.topbar_title);
        topbar_back_image = view.findViewById(R.id.topbar_back_image);
        recyclerView = view.findViewById(R.id.recycler_view);
        image_search = view.findViewById(R.id.topbar_search);
        image_notification = view.findViewById(R.id.img_notification);
        count_button = view.findViewById(R.id.count_notification);
        relativeLayout = view.findViewById(R.id.relative_layout_item_count);
        menu_image = view.findViewById(R.id.topbar_image);

        // Both values are read once per view creation and reused by every request made while this
        // view exists.
        token = Utils.getValueFromSharedPreference(getContext(), DataConstants.MAC_ID);
        lang = Utils.getValueFromSharedPreference(getContext(), DataConstants.LANG_ID);

        // Each service is a Retrofit proxy created from the client returned by
        // WeldaDexApi.getClient().
        infographService = WeldaDexApi.getClient().create(InfographService.class);

        auditService = WeldaDexApi.getClient().create(AuditService.class);
        users = String.valueOf(DataConstants.USER_ANNOM);

        weldaDexProgress = new WeldaDexProgress(getContext());

        search_audit_type = DataConstants.AUDIT_SEARCH_STRING;
        u_id = String.valueOf(DataConstants.USER_ANNOM);
        e_id = String.valueOf(DataConstants.USER_ANNOM);
        search_au_id = DataConstants.AUDIT_SEARCH_STRING;
        // Fixed label sent as the audit query, so every audit from this screen carries the same
        // text rather than anything the user typed.
        query = "INFG-SimilarInfografzPage";

        topbar_title.setText(getResources().getString(R.string.more_like));
        // The top-bar listeners call requireNonNull on getContext(), so a tap after the fragment
        // is detached throws there instead of in the cast.
        topbar_back_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HomeActivity) Objects.requireNonNull(getContext())).onBackPressed();
            }
        });

        // The badge is first shown with the stored count; the check below then hides it when that
        // stored value equals the empty string.
        count_button.setVisibility(View.VISIBLE);
        count_button.setText(Utils.getValueFromSharedPreference(getContext(), "notification_count"));

        menu_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HomeActivity) Objects.requireNonNull(getContext())).openDrawer();
            }
        });

        image_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HomeActivity) Objects.requireNonNull(getContext())).loadFragment(new SearchFragment());
            }
        });

        if (Utils.getValueFromSharedPreference(getContext(), "notification_count").equals("")) {

            count_button.setVisibility(View.INVISIBLE);

        } else {

            count_button.setVisibility(View.VISIBLE);
            count_button.setText(Utils.getValueFromSharedPreference(getContext(), "notification_count"));
        }

        // Tapping the badge area opens notifications and hides the badge at once; the stored count
        // is not changed here.
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ((HomeActivity) Objects.requireNonNull(getContext())).loadFragment(new NotificationFragment());
                count_button.setVisibility(View.INVISIBLE);
            }
        });

        recyclerView.setHasFixedSize(false);
        // Two vertical columns. A staggered layout lets cards of different heights pack without
        // row gaps.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new MoreLikeAdapter(getContext());

        // With no item animator, notifyDataSetChanged after a page arrives redraws the grid
        // without change animations.
        recyclerView.setItemAnimator(null);

        recyclerView.setAdapter(adapter);

        // The list fetch and the audit run independently; a failed audit does not affect the list.
        if (isConnected(getContext())){

            getSimilarInfograph();
            loadSearchStringAudit();

        } else {

            // Offline: show the first no-data panel and remove the shimmer placeholder.
            // noDataImageView1 and noDataTextView1 are a separate panel used only for an empty
            // result.
            if (noDataImageView.getVisibility() == View.GONE){
                noDataImageView.setVisibility(View.VISIBLE);
            }

            if (noDataButton.getVisibility() == View.GONE){
                noDataButton.setVisibility(View.VISIBLE);
            }

            if (noDataTextView.getVisibility() == View.GONE){
                noDataTextView.setVisibility(View.VISIBLE);
            }

            shimmerFrameLayout.stopShimmerAnimation();
            shimmerFrameLayout.setVisibility(View.GONE);

            // This retry listener is attached only on the offline path. Each tap rechecks the
            // connection; when online it hides the panel, restarts the shimmer and repeats both
            // requests from PAGE_START.
            noDataButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (isConnected(getContext())) {

                        shimmerFrameLayout.startShimmerAnimation();
                        shimmerFrameLayout.setVisibility(View.VISIBLE);

                        if(noDataImageView.getVisibility() == View.VISIBLE){
                            noDataImageView.setVisibility(View.GONE);
                        }

                        if(noDataButton.getVisibility() == View.VISIBLE){
                            noDataButton.setVisibility(View.GONE);
                        }

                        if(noDataTextView.getVisibility() == View.VISIBLE){
                            noDataTextView.setVisibility(View.GONE);
                        }

                        currentPage = PAGE_START;
                        getSimilarInfograph();
                        loadSearchStringAudit();

                    } else {

                        // Still offline: the panel stays visible so the user can tap again.
                        if (noDataImageView.getVisibility() == View.GONE){
                            noDataImageView.setVisibility(View.VISIBLE);
                        }

                        if (noDataButton.getVisibility() == View.GONE){
                            noDataButton.setVisibility(View.VISIBLE);
                        }

                        if (noDataTextView.getVisibility() == View.GONE){
                            noDataTextView.setVisibility(View.VISIBLE);
                        }

                        shimmerFrameLayout.stopShimmerAnimation();
                        shimmerFrameLayout.setVisibility(View.GONE);
                    }
                } });
        }

        return view;
    }

    @Override
    public void onResume() {

        // Shimmer starts here and stops in onPause, so it animates only while the fragment is
        // resumed. Once a fetch has finished the layout is GONE, so restarting the animation shows
        // nothing.
        shimmerFrameLayout.startShimmerAnimation();
        super.onResume();
        // onStart, onResume and onDestroyView all put currentPage back to PAGE_START. When the
        // view is rebuilt, such as on return from the back stack, its fetch asks for page 1 again.
        currentPage = PAGE_START;
    }

    @Override
    public void onStart() {
        super.onStart();
        currentPage = PAGE_START;
    }

    @Override
    public void onPause() {
        shimmerFrameLayout.stopShimmerAnimation();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        currentPage = PAGE_START;
    }

    /**
     * Fetches the current page asynchronously. Retrofit on Android delivers enqueue callbacks on
     * the main thread, which lets them touch the views directly.
     */
    private void getSimilarInfograph() {

        Log.d(TAG, "loadFirstPage: ");

        callSubscribedApi().enqueue(new Callback<MoreLike>() {
            @Override
            public void onResponse(Call<MoreLike> call, Response<MoreLike> response) {

                try {

                    // Retrofit leaves body() null for a non-2xx reply, so this line throws
                    // NullPointerException and the catch below shows the server-error panel.
                    int COUNT = response.body().getCount();
                    // TOTAL_PAGES is whatever Page_Counter returns for the reported count. The
                    // local COUNT hides the field of the same name, which this method leaves
                    // unchanged.
                    TOTAL_PAGES = Page_Counter(COUNT);
                    Log.e("TotalPageCount", "Page Number:" + TOTAL_PAGES);
                    // A count of zero or less shows the empty-result panel instead of adding
                    // items.
                    if (COUNT > 0) {

                        // Only the first result is read, cast to MoreLikeResult; an empty results
                        // list throws IndexOutOfBoundsException and lands in the catch. addAll
                        // appends, so items already in the adapter stay.
                        List<SimilarInfograph> infographList = ((MoreLikeResult) response.body().getResults().get(0)).getSimilarInfographs();
                        adapter.addAll(infographList);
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

                    // Any null value or missing first result in a reply is handled as a server
                    // error.
                    e.printStackTrace();

                    try {

                        shimmerFrameLayout.stopShimmerAnimation();
                        shimmerFrameLayout.setVisibility(View.GONE);

                        // The image from R.raw.server_error is loaded into a
                        // GlideDrawableImageViewTarget only when the view was hidden, so a
                        // repeated failure does not start another load.
                        if(error_imageview.getVisibility() == View.GONE){
                            error_imageview.setVisibility(View.VISIBLE);
                            GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(error_imageview);
                            Glide.with(getContext()).load(R.raw.server_error).into(imageViewTarget);
                        }

                        if(error_button.getVisibility() == View.GONE){
                            error_button.setVisibility(View.VISIBLE);
                        }

                        if(error_textview.getVisibility() == View.GONE){
                            error_textview.setVisibility(View.VISIBLE);
                        }

                        // setOnClickListener replaces any earlier listener, so repeated failures
                        // leave a single retry handler on the button.
                        error_button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                // Retry rechecks the connection; offline, the error panel stays
                                // and the shimmer stays hidden.
                                if (isConnected(getContext())) {

                                    shimmerFrameLayout.startShimmerAnimation();
                                    shimmerFrameLayout.setVisibility(View.VISIBLE);

                                    if(error_imageview.getVisibility() == View.VISIBLE){
                                        error_imageview.setVisibility(View.GONE);
                                    }

                                    if(error_button.getVisibility() == View.VISIBLE){
                                        error_button.setVisibility(View.GONE);
                                    }

                                    if(error_textview.getVisibility() == View.VISIBLE){
                                        error_textview.setVisibility(View.GONE);
                                    }

                                    // Retry restarts from PAGE_START. The adapter is not cleared
                                    // here, so items added earlier remain.
                                    currentPage = PAGE_START;
                                    getSimilarInfograph();
                                    loadSearchStringAudit();

                                } else {

                                    if (error_imageview.getVisibility() == View.GONE){
                                        error_imageview.setVisibility(View.VISIBLE);
                                        GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(error_imageview);
                                        Glide.with(getContext()).load(R.raw.server_error).into(imageViewTarget);
                                    }

                                    if (error_button.getVisibility() == View.GONE){
                                        error_button.setVisibility(View.VISIBLE);
                                    }

                                    if (error_textview.getVisibility() == View.GONE){
                                        error_textview.setVisibility(View.VISIBLE);
                                    }

                                    shimmerFrameLayout.stopShimmerAnimation();
                                    shimmerFrameLayout.setVisibility(View.GONE);

                                }} });

                    } catch (NullPointerException | IndexOutOfBoundsException | IllegalArgumentException ne) {

                        // Glide.with throws IllegalArgumentException for a null context, as after
                        // the fragment is detached; such errors are only logged and the panel is
                        // left as it is.
                        ne.printStackTrace();

                    }
                }
            }

            @Override
            public void onFailure(Call<MoreLike> call, Throwable t) {

                // onFailure covers calls that produced no usable response, such as a network error
                // or a body that could not be converted. It shows the same server-error panel as
                // an unreadable reply.
                t.printStackTrace();

                try {

                    shimmerFrameLayout.stopShimmerAnimation();
                    shimmerFrameLayout.setVisibility(View.GONE);

                    if(error_imageview.getVisibility() == View.GONE){
                        error_imageview.setVisibility(View.VISIBLE);
                        GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(error_imageview);
                        Glide.with(getContext()).load(R.raw.server_error).into(imageViewTarget);
                    }

                    if(error_button.getVisibility() == View.GONE){
                        error_button.setVisibility(View.VISIBLE);
                    }

                    if(error_textview.getVisibility() == View.GONE){
                        error_textview.setVisibility(View.VISIBLE);
                    }

                    // Same replacement rule as the response path: each failure sets the single
                    // retry handler again.
                    error_button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            if (isConnected(getContext())) {

                                shimmerFrameLayout.startShimmerAnimation();
                                shimmerFrameLayout.setVisibility(View.VISIBLE);

                                if(error_imageview.getVisibility() == View.VISIBLE){
                                    error_imageview.setVisibility(View.GONE);
                                }

                                if(error_button.getVisibility() == View.VISIBLE){
                                    error_button.setVisibility(View.GONE);
                                }

                                if(error_textview.getVisibility() == View.VISIBLE){
                                    error_textview.setVisibility(View.GONE);
                                }

                                // Both requests are repeated from the first page on each
                                // successful retry.
                                currentPage = PAGE_START;
                                getSimilarInfograph();
                                loadSearchStringAudit();

                            } else {

                                if (error_imageview.getVisibility() == View.GONE){
                                    error_imageview.setVisibility(View.VISIBLE);
                                    GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(error_imageview);
                                    Glide.with(getContext()).load(R.raw.server_error).into(imageViewTarget);
                                }

                                if (error_button.getVisibility() == View.GONE){
                                    error_button.setVisibility(View.VISIBLE);
                                }

                                if (error_textview.getVisibility() == View.GONE){
                                    error_textview.setVisibility(View.VISIBLE);
                                }

                                shimmerFrameLayout.stopShimmerAnimation();
                                shimmerFrameLayout.setVisibility(View.GONE);
                            }} });

                } catch (NullPointerException | IndexOutOfBoundsException | IllegalArgumentException ne) {

                    // As on the response path, a Glide or view error while building the panel is
                    // only logged.
                    ne.printStackTrace();
                }
            }
        });
    }

    /**
     * A new Call is built on every fetch because a Retrofit Call can be executed only once. The
     * argument order (id, mtcode, lang, token, page) must match
     * InfographService.getSimilarInfograph.
     */
    private Call<MoreLike> callSubscribedApi() {

        return infographService.getSimilarInfograph(info_graph, mtcode, lang, token, currentPage);

    }

    /**
     * Fire-and-forget: the reply is ignored and a failure is only logged, so the audit never
     * changes what the screen shows.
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

    private Call<SearchAuditItem> callSearchStringAuditApi() {

        // Sends the fixed audit fields plus the stored token; the argument order must match
        // AuditService.saveSearchStringAudit.
        return auditService.saveSearchStringAudit(u_id,search_au_id, e_id, token, query, users, search_audit_type);

    }
}
