/*
 * Shows another user's profile: the user's device id comes from the fragment arguments and is used
 * to fetch their profile and a paged two-column grid of their uploaded infographics through
 * InfographService, and one audit record is posted through AuditService. onCreateView wires the
 * views and services, then starts the three requests when connected; otherwise it shows a no-data
 * panel whose retry button starts them. Paging goes through currentPage, which
 * callUploadedInfographApi reads at call time, so every caller sets currentPage before loading.
 * One WeldaDexProgress dialog is shared by the profile and upload requests, so whichever response
 * arrives first dismisses it for both.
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
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.weldadex.R;
import com.weldadex.adapter.UserUploadedInfographAdapter;
import com.weldadex.api.WeldaDexApi;
import com.weldadex.model.audit_model.SearchAuditItem;
import com.weldadex.model.get_user_uploaded_image_model.UserUploadedInfograph;
import com.weldadex.model.get_user_uploaded_image_model.UserUploadedInfographResult;
import com.weldadex.model.profile_model.Profile;
import com.weldadex.model.profile_model.ProfileResult;
import com.weldadex.retrofit_api_service.AuditService;
import com.weldadex.retrofit_api_service.InfographService;
import com.weldadex.utils.DataConstants;
import com.weldadex.utils.EndlessRecyclerViewScrollListener;
import com.weldadex.utils.Utils;
import com.weldadex.views.WeldaDexProgress;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * All state lives in fields set in onCreateView and changed by the Retrofit callbacks, which
 * Retrofit on Android delivers on the main thread, so the fields are read and written from one
 * thread.
 */
public class OtherUserProfileFragment extends DQFragment {


    /**
     * Log tag used by every Log call in this class.
     */
    private static final String TAG = "EditProfile";

    /**
     * Value stored under DataConstants.MAC_ID in shared preferences; it is sent only as the token
     * argument of the audit request.
     */
    private String token;
    private int COUNT;

    private Button noDataButton;
    private TextView topbar_title, edit_topbar_title;
    private CoordinatorLayout coordinatorLayout;
    private ImageView profile_back_image,noDataImageView,image_search,image_notification,edit_profile;
    private FloatingActionButton fab_upload;
    private TextView fullname,username_profile,occupation_profile,country_profile;
    private RecyclerView recyclerView;
    private String firstname_profile, lastname_profile,occupation1, profile_country, profile_username, profile_occupation,
            gender_profile, age_group_profile, u_id, nationality, occupation, edit_occupation,
            edit_country, username, last_name, first_name;
    private StaggeredGridLayoutManager layoutManager;
    private EndlessRecyclerViewScrollListener scrollListener;
    private UserUploadedInfographAdapter adapter;
    /**
     * Page number sent with each uploaded-infograph request: it starts at PAGE_START, the scroll
     * listener adds one per load-more, and retries and onDestroyView put it back to PAGE_START.
     */
    private int currentPage = PAGE_START;
    private Bundle bundle;
    private InfographService infographService;
    private WeldaDexProgress weldaDexProgress;
    private boolean isLoading = false, isLastPage = false;
    /**
     * Set from the first page's count through Page_Counter when the first page arrives.
     */
    private int TOTAL_PAGES;
    /**
     * device_token holds the viewed user's id from the "user_device_id" argument and selects whose
     * profile and uploads are requested.
     */
    private String nextPage, device_token;
    private static final int PAGE_START = 1;
    private TextView noDataTextView, noDataTextView1;
    private Button error_button,nextRetryButton;
    private ImageView error_imageview,noDataImageView1;
    private TextView error_textview;
    //Audit
    private AuditService auditService;
    /**
     * Audit request values, filled with constants in onCreateView; u_id is also overwritten by the
     * profile response.
     */
    private String lang, e_id, search_au_id, query, users, search_audit_type;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_other_user_profile, container, false);
        // The arguments must be present and carry "uploaded_by" and "user_device_id"; the next
        // lines dereference bundle, so a fragment created without arguments throws
        // NullPointerException here.
        bundle = getArguments();
        Log.d(TAG, "BUNDLE_UPLOADED_BY =" + bundle.getString("uploaded_by"));
        Log.d(TAG, "BUNDLE_USER_DEVICE_ID =" + bundle.getString("user_device_id"));
        device_token = bundle.getString("user_device_id");

        coordinatorLayout = view.findViewById(R.id.cordinate);
        profile_back_image = view.findViewById(R.id.topbar_back_image);
        topbar_title = view.findViewById(R.id.topbar_title);
        fullname = view.findViewById(R.id.profile_full_name);
        username_profile = view.findViewById(R.id.profile_username);
        occupation_profile = view.findViewById(R.id.profile_occupation);
        country_profile = view.findViewById(R.id.profile_country);
        recyclerView = view.findViewById(R.id.profile_recyclerView);
        noDataImageView = view.findViewById(R.id.noData_image);
        noDataButton = view.findViewById(R.id.noDataRetryButton);
        noDataTextView = view.findViewById(R.id.noDataTextView);
        noDataImageView1 = view.findViewById(R.id.noData_image1);
        noDataTextView1 = view.findViewById(R.id.noDataTextView1);
        error_button = view.findViewById(R.id.error_button);
        error_imageview = view.findViewById(R.id.error_imageview);
        error_textview = view.findViewById(R.id.error_textview);
        nextRetryButton= view.findViewById(R.id.nextRetryButton);
        // Both services come from the same Retrofit client and are built before any request below
        // is enqueued.
        infographService = WeldaDexApi.getClient().create(InfographService.class);
        // requireNonNull throws if the fragment has no context, so this must run while it is
        // attached.
        token = Utils.getValueFromSharedPreference(Objects.requireNonNull(getContext()), DataConstants.MAC_ID);
        auditService = WeldaDexApi.getClient().create(AuditService.class);
        weldaDexProgress = new WeldaDexProgress(getContext());
        search_audit_type = DataConstants.AUDIT_SEARCH_STRING;
        // u_id starts as the anonymous user value; the audit request is built synchronously right
        // after getProfile is enqueued, before any main-thread callback can run, so the audit
        // always sends this default rather than the profile's id.
        u_id = String.valueOf(DataConstants.USER_ANNOM);
        e_id = String.valueOf(DataConstants.USER_ANNOM);
        search_au_id = DataConstants.AUDIT_SEARCH_STRING;
        query = "INFG-VisitedUserProfilePage";
        users = String.valueOf(DataConstants.USER_ANNOM);
        // The toolbar title is the uploader name passed in the arguments, shown before the profile
        // request returns.
        topbar_title.setText(bundle.getString("uploaded_by"));
        profile_back_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Objects.requireNonNull(getActivity()).onBackPressed();
            }
        });

        // The list does not take part in nested scrolling with its parent, so its own scroll
        // events drive the endless scroll listener.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(false);
        adapter = new UserUploadedInfographAdapter(getContext());
        // Two columns, scrolling vertically; the listener below is built on this same manager to
        // find the end of the list.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // With no item animator, appending a page and calling notifyDataSetChanged redraws the
        // grid without change animations.
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(adapter);
        // The page argument from the listener is ignored; paging follows this fragment's
        // currentPage instead. Example: the first load asks for page 1, reaching the end of the
        // grid raises currentPage to 2, and about one second later page 2 is requested.
        scrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                isLoading = true;
                // The increment happens before the delayed call because callUploadedInfographApi
                // reads currentPage when it builds the request.
                currentPage = currentPage + 1;
                // The Handler is bound to the looper of the thread calling onLoadMore, and the
                // 1000 ms delay runs before the connectivity check and the request.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isConnected(getContext())) {
                            loadNextPageUploadedInfograph();
                        } else {
                            nextRetryButton.setVisibility(View.VISIBLE);
                            nextRetryButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (isConnected(getContext())) {
                                        loadNextPageUploadedInfograph();
                                    }else {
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
        // Connected: profile, first page and audit start together; offline: the no-data panel is
        // shown and nothing is requested until its retry succeeds.
        if (isConnected(getContext())) {
            getProfile();
            getUploadedInfograph();
            loadSearchStringAudit();
        } else {
            // Each view is only switched to VISIBLE if it is currently GONE, so repeated calls
            // leave the panel unchanged.
            if (noDataImageView.getVisibility() == View.GONE) {
                noDataImageView.setVisibility(View.VISIBLE);
            }
            if (noDataButton.getVisibility() == View.GONE) {
                noDataButton.setVisibility(View.VISIBLE);
            }
            if (noDataTextView.getVisibility() == View.GONE) {
                noDataTextView.setVisibility(View.VISIBLE);
            }

            // The retry hides the panel only when a connection is present; otherwise it re-shows
            // the panel and waits for another tap.
            noDataButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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


                        // Nothing was loaded while offline, so resetting to page 1 makes the retry
                        // fetch the first page into the still-empty adapter.
                        currentPage = PAGE_START;

                        getProfile();
                        getUploadedInfograph();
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
                    }


                }
            });

        }

        return view;
    }


    /**
     * Only delegates to super; returning to this screen triggers no reload.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        currentPage = PAGE_START;
    }

    /**
     * GET USER PROFILE API
     */
    private void getProfile() {
        // Shows the progress dialog and enqueues the profile request. A null body, which a non-2xx
        // response gives, throws NullPointerException and an empty results list throws
        // IndexOutOfBoundsException; both are caught, the dialog is dismissed and the profile
        // texts stay as laid out.
        Log.d(TAG, "loadGetProfile: ");
        weldaDexProgress.show();
        callGetProfileApi().enqueue(new Callback<Profile>() {
            @Override
            public void onResponse(Call<Profile> call, Response<Profile> response) {

                try {
                    List<ProfileResult> profileResults = response.body().getResults();
                    weldaDexProgress.dismiss();


                    // Only the first result is used; any further results are ignored.
                    firstname_profile = profileResults.get(0).getFirstName();
                    lastname_profile = profileResults.get(0).getLastName();
                    gender_profile = profileResults.get(0).getGender();
                    age_group_profile = profileResults.get(0).getAgeGroup();
                    // u_id is replaced by the viewed user's id, but the audit request built in
                    // onCreateView has already captured the earlier value.
                    u_id = String.valueOf(profileResults.get(0).getUId());
                    edit_country = profileResults.get(0).getNationality();
                    edit_occupation = profileResults.get(0).getOccupation();

                    profile_username = profileResults.get(0).getUsername();
                    profile_country = profileResults.get(0).getNationality();
                    profile_occupation = profileResults.get(0).getOccupation();

                    Log.e(TAG, "Getting Uid:-...." + u_id);
                    Log.e(TAG, "Getting AgeGroup:-...." + age_group_profile);
                    Log.e(TAG, "Getting FirstName:-...." + firstname_profile);
                    Log.e(TAG, "Getting LastName:-...." + lastname_profile);
                    Log.e(TAG, "Getting Gender:-...." + gender_profile);
                    Log.e(TAG, "Getting Username:-...." + profile_username);
                    Log.e(TAG, "Getting Country:-...." + profile_country);
                    Log.e(TAG, "Getting Occupation:-...." + profile_occupation);


                    // Java string concatenation turns a null name into the text "null", so a
                    // profile missing a first or last name shows that text.
                    String full_name = firstname_profile + " " + lastname_profile;
                    fullname.setText(full_name);
                    username_profile.setText(profile_username);
                    occupation_profile.setText(profile_occupation);
                    country_profile.setText(profile_country);

                } catch (NullPointerException | IndexOutOfBoundsException p) {
                    p.printStackTrace();
                    weldaDexProgress.dismiss();
                }
            }

            @Override
            public void onFailure(Call<Profile> call, Throwable t) {
                t.printStackTrace();
                weldaDexProgress.dismiss();
            }
        });
    }

    private Call<Profile> callGetProfileApi() {
        // The profile is looked up by the viewed user's device id, not by the logged-in user.
        return infographService.getProfile(device_token);
    }

    /**
     * <-- GET UPLOADED INFOGRAPH API -->
     */
    private void getUploadedInfograph() {
        // Loads the page in currentPage (page 1 on every path that calls this) and marks the
        // dialog non-cancelable so it cannot be dismissed by the user while the page loads.
        Log.d(TAG, "loadFirstPage: ");
        weldaDexProgress.setCancelable(false);
        weldaDexProgress.show();
        callUploadedInfographApi().enqueue(new Callback<UserUploadedInfograph>() {
            @Override
            public void onResponse(Call<UserUploadedInfograph> call, Response<UserUploadedInfograph> response) {
                try {
                    UserUploadedInfograph userUploadedInfograph = response.body();
                    // A null body makes getCount throw NullPointerException, which lands in the
                    // catch below and shows the server error panel.
                    int count = userUploadedInfograph.getCount();
                    TOTAL_PAGES = Page_Counter(count);
                    Log.e("TotalPageCount", "Page Number:" + TOTAL_PAGES);

                    // A positive count appends the results to the adapter; a count of zero shows
                    // the separate empty-uploads message (noDataImageView1 and noDataTextView1)
                    // instead of the error panel.
                    if (count > 0) {
                        List<UserUploadedInfographResult> searchPhotoResults = userUploadedInfograph.getResults();
                        adapter.addAll(searchPhotoResults);
                        adapter.notifyDataSetChanged();
                        weldaDexProgress.dismiss();
                    } else {
                        noDataImageView1.setVisibility(View.VISIBLE);
                        noDataTextView1.setVisibility(View.VISIBLE);
                        weldaDexProgress.dismiss();
                    }
                } catch (NullPointerException | IndexOutOfBoundsException p) {
                    p.printStackTrace();
                    try {
                        weldaDexProgress.dismiss();
                        if (error_imageview.getVisibility() == View.GONE) {
                            error_imageview.setVisibility(View.VISIBLE);
                            GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(error_imageview);
                            Glide.with(getContext())
                                    .load(R.raw.server_error)
                                    .into(imageViewTarget);
                        }
                        if (error_button.getVisibility() == View.GONE) {
                            error_button.setVisibility(View.VISIBLE);
                        }
                        if (error_textview.getVisibility() == View.GONE) {
                            error_textview.setVisibility(View.VISIBLE);
                        }

                        // setOnClickListener replaces any earlier listener, so repeated failures
                        // leave one retry handler on the button.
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
                                    // The retry reloads from page 1 into the existing adapter; it
                                    // only hides the panel when a connection is present, otherwise
                                    // it keeps the panel up and dismisses the dialog.
                                    currentPage = PAGE_START;
                                    getUploadedInfograph();
                                } else {
                                    if (error_imageview.getVisibility() == View.GONE) {
                                        error_imageview.setVisibility(View.VISIBLE);
                                        GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(error_imageview);
                                        Glide.with(getContext())
                                                .load(R.raw.server_error)
                                                .into(imageViewTarget);
                                    }
                                    if (error_button.getVisibility() == View.GONE) {
                                        error_button.setVisibility(View.VISIBLE);
                                    }
                                    if (error_textview.getVisibility() == View.GONE) {
                                        error_textview.setVisibility(View.VISIBLE);
                                    }
                                    weldaDexProgress.dismiss();
                                }

                            }
                        });
                    } catch (NullPointerException | IndexOutOfBoundsException | IllegalArgumentException op) {
                        op.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(Call<UserUploadedInfograph> call, Throwable t) {
                t.printStackTrace();
                try {
                    weldaDexProgress.dismiss();

                    if (error_imageview.getVisibility() == View.GONE) {
                        error_imageview.setVisibility(View.VISIBLE);
                        GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(error_imageview);
                        Glide.with(getContext())
                                .load(R.raw.server_error)
                                .into(imageViewTarget);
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

                                getUploadedInfograph();
                            } else {
                                if (error_imageview.getVisibility() == View.GONE) {
                                    error_imageview.setVisibility(View.VISIBLE);
                                    GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(error_imageview);
                                    Glide.with(getContext())
                                            .load(R.raw.server_error)
                                            .into(imageViewTarget);
                                }
                                if (error_button.getVisibility() == View.GONE) {
                                    error_button.setVisibility(View.VISIBLE);
                                }
                                if (error_textview.getVisibility() == View.GONE) {
                                    error_textview.setVisibility(View.VISIBLE);
                                }
                                weldaDexProgress.dismiss();
                            }

                        }
                    });
                } catch (NullPointerException | IndexOutOfBoundsException | IllegalArgumentException op) {
                    op.printStackTrace();
                }
            }
        });
    }

    /**
     * Loads the page in currentPage and appends it below the pages already in the adapter, showing
     * the dialog while the request runs.
     */
    private void loadNextPageUploadedInfograph() {
        Log.d(TAG, "loadNextPage: " + currentPage);
        weldaDexProgress.show();
        weldaDexProgress.setCancelable(false);
        callUploadedInfographApi().enqueue(new Callback<UserUploadedInfograph>() {
            @Override
            public void onResponse(Call<UserUploadedInfograph> call, Response<UserUploadedInfograph> response) {
                try {
                    int statusCode = response.code();
                    // A 404 ends the load quietly: the dialog is dismissed, nothing is appended
                    // and the retry button is left as it was, so asking for a page past the last
                    // one does not show an error.
                    if (statusCode == 404) {
                        weldaDexProgress.dismiss();
                    } else {
                        // For any other status, a null body (as non-2xx responses give) throws
                        // NullPointerException and falls into the retry path below.
                        List<UserUploadedInfographResult> searchPhotoResultList = response.body().getResults();
                        adapter.addAll(searchPhotoResultList);
                        adapter.notifyDataSetChanged();
                        weldaDexProgress.dismiss();
                        // A successful page hides the retry button that an earlier failed page may
                        // have shown.
                        nextRetryButton.setVisibility(View.GONE);
                    }

                } catch (NullPointerException | IndexOutOfBoundsException o) {
                    o.printStackTrace();
                    try {
                        weldaDexProgress.dismiss();
                        nextRetryButton.setVisibility(View.VISIBLE);
                        // The retry calls the loader without touching currentPage, so the page
                        // that failed is requested again instead of being skipped.
                        nextRetryButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (isConnected(getContext())) {
                                    if (nextRetryButton.getVisibility() == View.VISIBLE) {
                                        nextRetryButton.setVisibility(View.GONE);
                                    }
                                    loadNextPageUploadedInfograph();
                                } else {
                                    nextRetryButton.setVisibility(View.VISIBLE);
                                }

                            }
                        });
                    } catch (NullPointerException | IndexOutOfBoundsException p) {
                        p.printStackTrace();
                    }


                }
            }

            @Override
            public void onFailure(Call<UserUploadedInfograph> call, Throwable t) {
                // Network failure on a later page leaves the loaded pages in place and only offers
                // the retry button for the same page.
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
                                loadNextPageUploadedInfograph();

                            } else {
                                nextRetryButton.setVisibility(View.VISIBLE);
                            }

                        }
                    });
                } catch (NullPointerException | IndexOutOfBoundsException op) {
                    op.printStackTrace();
                }

            }
        });
    }

    /**
     * currentPage is read when the call is built, so it must hold the wanted page before this
     * method runs; example: after two load-mores it sends page 3.
     */
    private Call<UserUploadedInfograph> callUploadedInfographApi() {
        return infographService.getUploadedInfograph(device_token,currentPage);
    }


    /**
     * The audit request is sent without the progress dialog, and its response is ignored; only a
     * failure is logged.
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
     * <-- SEARCH STRING AUDIT API -->
     */
    private Call<SearchAuditItem> callSearchStringAuditApi() {
        // The arguments go in the order the AuditService method declares, taking the field values
        // that hold when this runs: the constants from onCreateView, the preference token and the
        // query label for visiting a user profile.
        return auditService.saveSearchStringAudit(u_id, search_au_id, e_id, token, query, users, search_audit_type);

    }

}
