/*
 * Runs a four-step wizard in which the user submits a page URL, edits the crawled description,
 * picks one of the crawled images and confirms tags, then sends all of it in one confirm request.
 * Each step has its own panel (layout1 to layout4). The panel is shown or hidden, and the StepView
 * index currentStep is moved, as each button is pressed or each reply arrives. Fields such as url,
 * the chosen image URLs, the description and the tag builders are written by earlier steps and
 * read by later ones, so the steps must run in order. Every network call is an asynchronous
 * Retrofit call. On error, each step shows retry views that call the same loader again. Alongside
 * the main calls, audit requests that nothing waits for record the page visit and each step.
 */
package com.weldadex.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.weldadex.R;
import com.weldadex.activity.HomeActivity;
import com.weldadex.adapter.ConfirmChipAdapter;
import com.weldadex.adapter.UploadImageAdapter;
import com.weldadex.api.WeldaDexApi;
import com.weldadex.model.add_url_model.AddUrl;
import com.weldadex.model.audit_model.AuditItem;
import com.weldadex.model.audit_model.SearchAuditItem;
import com.weldadex.model.confirm_submit_model.ConfirmSubmit;
import com.weldadex.model.getAllTag.GetAllTag;
import com.weldadex.model.getAllTag.GetAllTagResult;
import com.weldadex.model.get_tag_model.GetTag;
import com.weldadex.model.get_tag_model.GetTagResult;
import com.weldadex.model.get_title_description_model.GetTitleDescription;
import com.weldadex.model.get_title_description_model.GetTitleDescriptionResult;
import com.weldadex.model.get_uploaded_image_model.GetUploadedImage;
import com.weldadex.model.get_uploaded_image_model.GetUploadedImageResult;
import com.weldadex.model.get_uploaded_image_model.InfographList;
import com.weldadex.model.image_details_action_model.RecyclerModel;
import com.weldadex.retrofit_api_service.AuditService;
import com.weldadex.retrofit_api_service.InfographService;
import com.weldadex.utils.DataConstants;
import com.weldadex.utils.RecyclerTouchListener;
import com.weldadex.utils.Utils;
import com.weldadex.views.WeldaDexProgress;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.textfield.TextInputEditText;
import com.shuhart.stepview.StepView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * All wizard state lives in instance fields that onCreateView sets up and that the network
 * callbacks below update as the steps complete.
 */
public class UserUploadFragment extends DQFragment {

    private TextView topbar_title;
    private ImageView topbar_back_image, image_search, image_notification;
    private LinearLayout layout1, layout2, layout3, layout4;
    private Button retry_description, nextRetryButton, title_nextButton;
    private Button noDataButton, count_button, confirm_submit, image_selection, submit_url, error_button, error_upload_button, error_category_button, error_category_button1;
    private TextView error_description, noData_description, error_upload_text, error_category_text, error_category_text1, error_textview, noDataTextView, noDataTextView1, noDataImageTextView;
    private RecyclerView recyclerView, tagsEditRecyclerView;
    private ImageView error_upload_image, error_category_image, error_category_image1, error_imageview, noDataImageView, noDataImageView1;
    /**
     * Read from shared preferences under DataConstants.MAC_ID; every infograph and audit request
     * except getUserTag passes it along.
     */
    private String token;
    /**
     * sb1 to sb4 collect the server's topics, geopolitical tags, entities and custom meta tags as
     * ", "-joined strings. sb_raw collects each tag the user picks or types, each followed by a
     * comma. callConfirmSubmitApi sends all five together.
     */
    private StringBuilder sb1, sb2, sb3, sb4, sb_raw;
    /**
     * Backing list handed to UploadImageAdapter when it is built; crawled images are added through
     * the adapter's addAll, not through this field.
     */
    private ArrayList<InfographList> infographListArrayList = new ArrayList<>();
    private UploadImageAdapter uploadImageAdapter;
    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    private static final String TAG = "Upload Image Fragment";
    private WeldaDexProgress weldaDexProgress;
    private StepView stepView;
    /**
     * Index of the active StepView step, from 0 to 3. Each step's button press raises it, and the
     * onFailure of the URL save lowers it again.
     */
    private int currentStep = 0;
    /**
     * url is the trimmed address from the first step and keys the description, image and tag
     * requests. confirm_editTextTitle comes from the crawled result, and
     * confirm_editTextDescription from the user's edited text.
     */
    private String url, confirm_editTextDescription, confirm_editTextTitle;
    /**
     * Fetched URL of the tapped image, set in the image touch listener and sent as the external
     * URL on confirm.
     */
    private String external_url;
    /**
     * Source URL of the tapped image, set alongside external_url and sent on confirm.
     */
    private String source_url;
    private InfographService infographService;
    private AuditService auditService;
    /**
     * One audit type and one audit id per step. onCreateView sets both members of each pair to the
     * same DataConstants value, and sets users, u_id and e_id all to the anonymous-user constant.
     */
    private String search_au_id, search_audit_type, paste_url_au_id, paste_url_audit_type, add_description_au_id, add_description_audit_type, choose_image_au_id, choose_image_audit_type,
            choose_categories_au_id, choose_categories_audit_type, confirm_uploaded_au_id, confirm_uploaded_audit_type, users, u_id, e_id;
    /**
     * Sent as the search string in the page-entry audit.
     */
    private String query;
    private TextInputEditText editTextDescription;
    private TextInputEditText editTextUrl;
    private TextInputEditText editTextTitle;
    private ConfirmChipAdapter confirmChipAdapter;
    /**
     * Chips shown in tagsEditRecyclerView: the server tags added by loadGetTag, plus any tag the
     * user picks or types. ConfirmChipAdapter is built over this list, so code appends here and
     * then calls notifyDataSetChanged.
     */
    private ArrayList<RecyclerModel> recyclerModels = new ArrayList<>();
    /**
     * Suggestions for the autocomplete field, filled by getUserTag with duplicates skipped; the
     * ArrayAdapter below is built over it.
     */
    private List<String> stringList = new ArrayList<>();
    private ArrayAdapter adapter;
    private AppCompatAutoCompleteTextView appCompatAutoCompleteTextView;
    /**
     * Text of the last suggestion picked from the autocomplete dropdown.
     */
    private String selected_text;
    private FlexboxLayoutManager flexboxLayoutManager;

    /**
     * Empty public constructor, which the framework needs in order to recreate the fragment.
     */
    public UserUploadFragment() {
    }

    /**
     * Binds the views, wires the autocomplete, step and button listeners, builds the Retrofit
     * services, fills the audit fields and starts the page-entry audit. Only layout1 is made
     * visible here; the later panels appear from the click handlers and callbacks.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View convertView = inflater.inflate(R.layout.fragment_user_upload, container, false);


        topbar_title = convertView.findViewById(R.id.topbar_title);
        topbar_back_image = convertView.findViewById(R.id.topbar_back_image);
        layout1 = convertView.findViewById(R.id.layout1);
        layout2 = convertView.findViewById(R.id.layout2);
        layout3 = convertView.findViewById(R.id.layout3);
        layout4 = convertView.findViewById(R.id.layout4);
        retry_description = convertView.findViewById(R.id.error_description_button);
        error_description = convertView.findViewById(R.id.error_description_textView);
        noData_description = convertView.findViewById(R.id.noData_description_textView);
        error_upload_image = convertView.findViewById(R.id.error_uploadImage);
        error_upload_button = convertView.findViewById(R.id.error_uploadButton);
        error_upload_text = convertView.findViewById(R.id.error_uploadText);
        noDataImageTextView = convertView.findViewById(R.id.noDataUploadImageText);
        error_category_button = convertView.findViewById(R.id.error_category_button);
        error_category_image = convertView.findViewById(R.id.error_category_image);
        error_category_text = convertView.findViewById(R.id.error_category_text);
        submit_url = convertView.findViewById(R.id.submit_url);
        tagsEditRecyclerView = convertView.findViewById(R.id.tagsEditTextRecycler);
        confirm_submit = convertView.findViewById(R.id.submit3);
        image_selection = convertView.findViewById(R.id.submit4);
        editTextUrl = convertView.findViewById(R.id.add_url);
        editTextTitle = convertView.findViewById(R.id.upload_title);
        editTextDescription = convertView.findViewById(R.id.upload_description);
        title_nextButton = convertView.findViewById(R.id.submit_title_description);
        appCompatAutoCompleteTextView = convertView.findViewById(R.id.auto_complete_edit_text);


        // Crawled images show in a two-column vertical staggered grid. With the item animator
        // removed, notifyDataSetChanged redraws the grid without animation.
        recyclerView = convertView.findViewById(R.id.recycler_upload_image);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(false);
        uploadImageAdapter = new UploadImageAdapter(getContext(), infographListArrayList);
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(uploadImageAdapter);

        // requireNonNull throws at once if the fragment has no context, rather than failing later
        // inside the adapter.
        adapter = new ArrayAdapter<>(Objects.requireNonNull(getContext()), android.R.layout.simple_dropdown_item_1line, stringList);
        // The dropdown opens after a single typed character.
        appCompatAutoCompleteTextView.setThreshold(1);
        appCompatAutoCompleteTextView.setAdapter(adapter);
        // Picking a suggestion turns it into a chip and records it in sb_raw. For example,
        // choosing "solar" when sb_raw holds "wind," leaves "wind,solar,".
        appCompatAutoCompleteTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, final View view, int i, long l) {
                recyclerModels.add(new RecyclerModel(adapterView.getItemAtPosition(i).toString()));
                // confirmChipAdapter stays null until loadGetTag succeeds. Until then the chip is
                // only stored, and it appears when the adapter is created over recyclerModels.
                if (confirmChipAdapter != null) {
                    confirmChipAdapter.notifyDataSetChanged();
                }
                Log.e(TAG, "modelvalue" + recyclerModels);
                hideKeyboard(Objects.requireNonNull(getContext()));
                // Clearing the field lets the next tag be entered from empty text.
                appCompatAutoCompleteTextView.setText(null);
                selected_text = adapterView.getItemAtPosition(i).toString();
                sb_raw.append(selected_text);
                sb_raw.append(",");
                Log.e(TAG, "getting Selected String builderlist" + sb_raw.toString());
            }
        });

        // Typed text, not only a picked suggestion, becomes a tag when the keyboard's Go action
        // fires.
        appCompatAutoCompleteTextView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                // Any other IME action leaves the text and the tag lists unchanged.
                if (id == EditorInfo.IME_ACTION_GO) {
                    String typedString = appCompatAutoCompleteTextView.getText().toString();
                    Log.e(TAG, "typed string" + typedString);
                    sb_raw.append(typedString);
                    sb_raw.append(",");
                    recyclerModels.add(new RecyclerModel(typedString));
                    if (confirmChipAdapter != null) {
                    confirmChipAdapter.notifyDataSetChanged();
                }
                    Log.e(TAG, "modelvalue" + recyclerModels);
                    hideKeyboard(Objects.requireNonNull(getContext()));
                    appCompatAutoCompleteTextView.setText(null);
                }

                // Returning false leaves the action unconsumed, so the framework's default
                // handling for it still runs.
                return false;
            }
        });

        stepView = convertView.findViewById(R.id.step_view);
        // Four labels for the URL, description, image and category steps. Index 3 is the last, so
        // a step press made there calls done instead of go.
        stepView.setStepsNumber(4);
        // The double-brace initialiser builds an anonymous ArrayList subclass; getResources needs
        // the fragment to be attached.
        stepView.setSteps(new ArrayList<String>() {{
            add(getResources().getString(R.string.paste_url));
            add(getResources().getString(R.string.add_description));
            add(getResources().getString(R.string.choose_image));
            add(getResources().getString(R.string.choose_categories));
        }});
        // Starts the indicator on step 0, the URL panel.
        stepView.go(0, true);

        layout1.setVisibility(View.VISIBLE);
        infographService = WeldaDexApi.getClient().create(InfographService.class);
        // requireNonNull throws at once if there is no context; the value read here is reused by
        // every later request that needs the token.
        token = Utils.getValueFromSharedPreference(Objects.requireNonNull(getContext()), DataConstants.MAC_ID);
        auditService = WeldaDexApi.getClient().create(AuditService.class);
        weldaDexProgress = new WeldaDexProgress(getContext());
        // Each audit pair gets the same constant for both type and id, which the call...AuditApi
        // methods pass as separate arguments.
        paste_url_audit_type = DataConstants.AUDIT_PASTE_URL;
        paste_url_au_id = DataConstants.AUDIT_PASTE_URL;
        add_description_audit_type = DataConstants.AUDIT_ADD_DESCRIPTION;
        add_description_au_id = DataConstants.AUDIT_ADD_DESCRIPTION;
        choose_image_audit_type = DataConstants.AUDIT_CHOOSE_IMAGE;
        choose_image_au_id = DataConstants.AUDIT_CHOOSE_IMAGE;
        choose_categories_audit_type = DataConstants.AUDIT_CHOOSE_CATEGORIES;
        choose_categories_au_id = DataConstants.AUDIT_CHOOSE_CATEGORIES;
        confirm_uploaded_audit_type = DataConstants.AUDIT_USER_CONTENT_UPLOADED;
        confirm_uploaded_au_id = DataConstants.AUDIT_USER_CONTENT_UPLOADED;
        // String.valueOf converts the anonymous-user constant to text; the same text fills users,
        // u_id and e_id.
        users = String.valueOf(DataConstants.USER_ANNOM);
        u_id = String.valueOf(DataConstants.USER_ANNOM);
        e_id = String.valueOf(DataConstants.USER_ANNOM);
        search_audit_type = DataConstants.AUDIT_SEARCH_STRING;
        search_au_id = DataConstants.AUDIT_SEARCH_STRING;
        // Fixed label sent as the query of the page-entry audit.
        query = "INFG-UploadInfographPage";
        // The builders are new each time the view is created, so tag strings from an earlier view
        // of this fragment are dropped.
        sb1 = new StringBuilder();
        sb2 = new StringBuilder();
        sb3 = new StringBuilder();
        sb4 = new StringBuilder();
        sb_raw = new StringBuilder();

        // First step: check the URL, then start saving it and move the indicator to step 1 without
        // waiting for the reply. layout2 appears only when addUrl answers.
        submit_url.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                url = Objects.requireNonNull(editTextUrl.getText()).toString().trim();
                // Empty input and invalid input get separate field errors; isValidUrl decides the
                // second case.
                if (url.isEmpty()) {
                    editTextUrl.setError("Enter a Url");
                    editTextUrl.requestFocus();
                } else if (!isValidUrl(url)) {
                    editTextUrl.setError("Please enter a valid url");
                    editTextUrl.requestFocus();
                } else {
                    // When offline, only the toast is shown; no request is sent and the step does
                    // not change.
                    if (isConnected(Objects.requireNonNull(getContext()))) {
                        addUrlSave();
                        loadPasteUrlAudit();
                        // From step 0 this moves to 1. The done branch is reached only when
                        // currentStep is already 3.
                        if (currentStep < stepView.getStepCount() - 1) {
                            currentStep++;
                            stepView.go(currentStep, true);
                        } else {
                            stepView.done(true);
                        }
                        // layout1 hides before the reply arrives; the onFailure of addUrlSave
                        // shows it again.
                        layout1.setVisibility(View.GONE);
                    } else {
                        Toast.makeText(getContext(), R.string.error_msg_no_internet, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // Last step: send the categories audit and the confirm request, then finish the indicator.
        // After the three earlier steps currentStep is 3, so the guard fails and done(true) runs
        // at once. loadConfirmSubmit may later replace it with done(false).
        confirm_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isConnected(Objects.requireNonNull(getContext()))) {
                    loadChooseCategoriesAudit();
                    loadConfirmSubmit();

                    if (currentStep < stepView.getStepCount() - 1) {
                        currentStep++;
                        stepView.go(currentStep, true);
                    } else {
                        stepView.done(true);
                    }
                } else {
                    Toast.makeText(getContext(), R.string.error_msg_no_internet, Toast.LENGTH_SHORT).show();
                }
            }
        });

        // The back arrow forwards to the host activity's back handling; the cast needs the
        // fragment to be hosted in HomeActivity.
        topbar_back_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((HomeActivity) getContext()).onBackPressed();
            }
        });

        topbar_title.setText(getContext().getResources().getString(R.string.upload_your_infographics));
        // Records the visit to the upload page. When offline, only a toast is shown, and no audit
        // is sent later.
        if (isConnected(getContext())) {
            loadSearchStringAudit();
        } else {
            Toast.makeText(getContext(), R.string.error_msg_no_internet, Toast.LENGTH_SHORT).show();
        }
        return convertView;
    }

    /**
     * Appends one chip model; the caller must call notifyDataSetChanged on confirmChipAdapter for
     * the chip to show.
     */
    private void getUpdateData(String sc) {
        RecyclerModel model = new RecyclerModel(sc);
        recyclerModels.add(model);
    }

    //ADD URL
    private void addUrlSave() {
        // Sends url and token through addUrl. The reply body is never read; only the arrival of a
        // reply matters.
        Log.d(TAG, "loadAddUrl: ");

        // Retrofit calls onResponse for any HTTP reply, error codes included. So the description
        // step opens, and the title/description fetch starts, whatever status addUrl returns.
        // onFailure shows the URL step again.
        callAddUrlApi().enqueue(new Callback<AddUrl>() {
            @Override
            public void onResponse(Call<AddUrl> call, Response<AddUrl> response) {
                try {
                    // Shown before the connection check, so the retry views inside layout2 can be
                    // seen when offline.
                    layout2.setVisibility(View.VISIBLE);
                    if (isConnected(Objects.requireNonNull(getContext()))) {
                        getTitleDescription();
                    } else {
                        // When offline, the retry button and error text appear, and the button is
                        // wired to call getTitleDescription once a connection is back.
                        if (retry_description.getVisibility() == View.GONE) {
                            retry_description.setVisibility(View.VISIBLE);
                        }
                        if (error_description.getVisibility() == View.GONE) {
                            error_description.setVisibility(View.VISIBLE);
                        }

                        // setOnClickListener replaces any earlier handler on retry_description;
                        // the onFailure of getTitleDescription sets a handler of the same kind.
                        retry_description.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (isConnected(getContext())) {
                                    if (retry_description.getVisibility() == View.VISIBLE) {
                                        retry_description.setVisibility(View.GONE);
                                    }
                                    if (error_description.getVisibility() == View.VISIBLE) {
                                        error_description.setVisibility(View.GONE);
                                    }
                                    getTitleDescription();
                                } else {
                                    if (retry_description.getVisibility() == View.GONE) {
                                        retry_description.setVisibility(View.VISIBLE);
                                    }
                                    if (error_description.getVisibility() == View.GONE) {
                                        error_description.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        });
                    }


                } catch (NullPointerException | IndexOutOfBoundsException npe) {
                    // A null context, which makes requireNonNull throw, ends here; it is only
                    // logged, and no panel changes.
                    npe.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<AddUrl> call, Throwable t) {
                t.printStackTrace();
                // Brings back the URL panel so the user can submit again.
                layout1.setVisibility(View.VISIBLE);
                // The pre-decrement undoes the advance made by the URL click handler; for example,
                // step 1 goes back to 0.
                stepView.go(--currentStep, true);
            }
        });
    }

    /**
     * url and token are read when the call is built, so both must be set before addUrlSave runs.
     */
    private Call<AddUrl> callAddUrlApi() {
        return infographService.addUrl(url, token);
    }

    //Title Description
    private void getTitleDescription() {
        // The progress dialog cannot be cancelled, which blocks the form until a callback
        // dismisses it.
        Log.d(TAG, "loadTitleDescription: ");
        weldaDexProgress.show();
        weldaDexProgress.setCancelable(false);

        getTitleDescriptionApi().enqueue(new Callback<GetTitleDescription>() {
            @Override
            public void onResponse(Call<GetTitleDescription> call, Response<GetTitleDescription> response) {
                // Dismissed before parsing, so the catch path below does not have to do it.
                weldaDexProgress.dismiss();
                try {
                    GetTitleDescription getTitleDescription = response.body();
                    // The count must be positive before get(0) is read. A null body throws NPE,
                    // which shows the retry views as a failure does, and the progress dialog is
                    // already dismissed above.
                    if (getTitleDescription.getCount() > 0) {
                        List<GetTitleDescriptionResult> getTitleDescriptionResults = getTitleDescription.getResults();

                        // Only the first result is used. Its title is stored for the confirm
                        // request and is not shown in editTextTitle.
                        confirm_editTextTitle = getTitleDescriptionResults.get(0).getTitle();

                        // Prefills the description so the user can edit it before moving on.
                        editTextDescription.setText(getTitleDescriptionResults.get(0).getDiscription());
                        editTextDescription.requestFocus(Objects.requireNonNull(editTextDescription.getText()).length());
                        // The Next button gets its handler only here; when the count is 0, the
                        // button is hidden instead.
                        title_nextButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The text is read at click time, so the user's edits are what
                                // confirm sends.
                                confirm_editTextDescription = editTextDescription.getText().toString();
                                Log.e("Add desc", "Getting Edit Description" + confirm_editTextDescription);

                                // The audit is sent before the connection check, so it is tried
                                // even when offline.
                                loadAddDescriptionAudit();
                                if (isConnected(Objects.requireNonNull(getContext()))) {
                                    layout2.setVisibility(View.GONE);
                                    layout3.setVisibility(View.VISIBLE);
                                    getUploadedImage();
                                    // From step 1 this advances to 2.
                                    if (currentStep < stepView.getStepCount() - 1) {
                                        currentStep++;
                                        stepView.go(currentStep, true);
                                    } else {
                                        stepView.done(true);
                                    }
                                } else {
                                    layout2.setVisibility(View.VISIBLE);
                                    Toast.makeText(getContext(), R.string.error_msg_no_internet, Toast.LENGTH_SHORT).show();
                                }
                            }
                        });

                    } else {
                        // When no description was crawled, the input and Next button are hidden
                        // and a message takes their place.
                        editTextDescription.setVisibility(View.GONE);
                        title_nextButton.setVisibility(View.GONE);
                        if (noData_description.getVisibility() == View.GONE) {
                            noData_description.setVisibility(View.VISIBLE);
                            noData_description.setText(R.string.no_description_crawled);
                        }
                    }
                } catch (NullPointerException | IndexOutOfBoundsException npe) {
                    npe.printStackTrace();
                    // Passing the exception to onFailure shows the same retry views as a network
                    // failure.
                    onFailure(call, npe);
                }
            }

            @Override
            public void onFailure(Call<GetTitleDescription> call, Throwable t) {
                t.printStackTrace();
                weldaDexProgress.dismiss();
                if (retry_description.getVisibility() == View.GONE) {
                    retry_description.setVisibility(View.VISIBLE);
                }
                if (error_description.getVisibility() == View.GONE) {
                    error_description.setVisibility(View.VISIBLE);
                }
                // Retry runs getTitleDescription again with the same url and token, after hiding
                // the error views.
                retry_description.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (isConnected(getContext())) {
                            if (retry_description.getVisibility() == View.VISIBLE) {
                                retry_description.setVisibility(View.GONE);
                            }
                            if (error_description.getVisibility() == View.VISIBLE) {
                                error_description.setVisibility(View.GONE);
                            }
                            getTitleDescription();
                        } else {
                            Toast.makeText(getContext(), R.string.error_msg_no_internet, Toast.LENGTH_SHORT).show();
                            if (retry_description.getVisibility() == View.GONE) {
                                retry_description.setVisibility(View.VISIBLE);
                            }
                            if (error_description.getVisibility() == View.GONE) {
                                error_description.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Arguments are the token, then the url.
     */
    private Call<GetTitleDescription> getTitleDescriptionApi() {
        return infographService.getTitleDescription(token, url);
    }

    //IMAGES
    private void getUploadedImage() {
        // The dialog blocks input as before; every exit path of the callbacks below dismisses it.
        Log.d(TAG, "loadUploadedImage: ");

        weldaDexProgress.show();
        weldaDexProgress.setCancelable(false);
        callUploadedImageApi().enqueue(new Callback<GetUploadedImage>() {
            @Override
            public void onResponse(Call<GetUploadedImage> call, Response<GetUploadedImage> response) {
                try {
                    // The count is not used further. requireNonNull makes a null body throw NPE,
                    // and the catch turns that into the not-crawled message.
                    int uploadImageCount = Objects.requireNonNull(response.body()).getCount();

                    List<GetUploadedImageResult> getUploadedImageResults = response.body().getResults();
                    // Images come only from the first result; an empty results list throws
                    // IndexOutOfBoundsException, which is handled the same way.
                    List<InfographList> infographListList = getUploadedImageResults.get(0).getInfographList();
                    Log.d(TAG, "Fetch result" + infographListList.size());
                    // When there are no candidates at all, the message shows and the next button
                    // is hidden.
                    if (infographListList.isEmpty()) {
                        Log.d(TAG, "Getting error");
                        noDataImageTextView.setVisibility(View.VISIBLE);
                        noDataImageTextView.setText(R.string.image_not_crawled);
                        image_selection.setVisibility(View.GONE);
                        weldaDexProgress.dismiss();

                    } else {
                        Log.d(TAG, "Before getting sort" + String.valueOf(infographListList));

                        // Sorts by probability, highest first, because the comparator returns the
                        // second item's value minus the first's. Comparing a 3-item with a 7-item
                        // gives 7 - 3 = 4, a positive result, so the 7-item goes first.
                        Collections.sort(infographListList, new Comparator<InfographList>() {
                            @Override
                            public int compare(InfographList infographList2, InfographList infographList1) {
                                return infographList1.getProbability() - infographList2.getProbability();
                            }
                        });
                        Log.d(TAG, "After getting sort" + String.valueOf(infographListList));

                        // Walks from the end so that removals don't shift indices still to be
                        // visited. For example, probabilities [7, 3, 0, 0] lose index 3, then
                        // index 2, leaving [7, 3].
                        for (int k = infographListList.size() - 1; k >= 0; k--) {
                            if (infographListList.get(k).getProbability() == 0) {
                                infographListList.remove(infographListList.get(k));
                            }
                        }

                        Log.d(TAG, "Fetch result" + infographListList.size());
                        // Only images with a positive probability remain. If none are left, the
                        // same not-crawled message shows as for an empty list.
                        if (infographListList.size() > 0) {
                            // The adapter receives the sorted and filtered list, and the next
                            // button appears once the items are shown.
                            uploadImageAdapter.addAll(infographListList);
                            uploadImageAdapter.notifyDataSetChanged();
                            weldaDexProgress.dismiss();
                            Log.d(TAG, "Getting:-" + infographListList.toString());
                            Log.d(TAG, "Getting Size:-" + infographListList.size());
                            image_selection.setVisibility(View.VISIBLE);

                        } else {
                            noDataImageTextView.setVisibility(View.VISIBLE);
                            noDataImageTextView.setText(R.string.image_not_crawled);
                            image_selection.setVisibility(View.GONE);
                            weldaDexProgress.dismiss();
                        }

                        // Tapping an image records its URLs and arms the next button; position
                        // indexes the adapter's list, which holds the items added above.
                        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getContext(), recyclerView, new RecyclerTouchListener.ClickListener() {
                            @Override
                            public void onClick(View view, int position) {
                                // Both URLs come from the tapped item, and callConfirmSubmitApi
                                // sends them later.
                                source_url = uploadImageAdapter.getFetchUrlResultList().get(position).getSourceUrl();
                                external_url = uploadImageAdapter.getFetchUrlResultList().get(position).getFetchedUrl();
                                Log.d("StepView", "Getting fetched url" + source_url);
                                // image_selection gets its click handler only from a tap, so Next
                                // does nothing until an image has been chosen. A later tap
                                // replaces the handler, and the URLs sent are those of the last
                                // tap.
                                image_selection.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                        // The audit is sent before the connection check, as in the
                                        // description step.
                                        loadChooseImageAudit();
                                        if (isConnected(getContext())) {
                                            // Both tag requests start together and share one
                                            // progress dialog, so whichever reply comes first
                                            // dismisses it.
                                            loadGetTag();
                                            getUserTag();
                                            layout3.setVisibility(View.GONE);
                                            layout4.setVisibility(View.VISIBLE);
                                            // From step 2 this advances to 3, the last index.
                                            if (currentStep < stepView.getStepCount() - 1) {
                                                currentStep++;
                                                stepView.go(currentStep, true);
                                            } else {
                                                stepView.done(true);
                                            }
                                        } else {
                                            layout3.setVisibility(View.VISIBLE);
                                            Toast.makeText(getContext(), R.string.error_msg_no_internet, Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });
                            }

                            // Long presses do nothing.
                            @Override
                            public void onLongClick(View view, int position) {

                            }
                        }));
                    }

                } catch (NullPointerException | IndexOutOfBoundsException npe) {
                    // A null body, a null list or an empty results list ends here and shows the
                    // not-crawled message, not the server-error views.
                    npe.printStackTrace();
                    Log.d(TAG, "Getting no crawed from  null pointer:-");
                    noDataImageTextView.setVisibility(View.VISIBLE);
                    noDataImageTextView.setText(R.string.image_not_crawled);
                    image_selection.setVisibility(View.GONE);
                    weldaDexProgress.dismiss();
                }
            }

            // A network failure shows the server-error GIF, the retry button and the text. The GIF
            // is loaded only while the image view is hidden, so repeated failures don't reload it.
            @Override
            public void onFailure(Call<GetUploadedImage> call, Throwable t) {
                t.printStackTrace();
                Log.d(TAG, "Getting no crawed from  failure:-");
                weldaDexProgress.dismiss();
                image_selection.setVisibility(View.GONE);
                if (error_upload_image.getVisibility() == View.GONE) {
                    error_upload_image.setVisibility(View.VISIBLE);
                    Glide.with(getActivity()).load(R.raw.server_error).asGif()
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE).crossFade().into(error_upload_image);
                }
                if (error_upload_button.getVisibility() == View.GONE) {
                    error_upload_button.setVisibility(View.VISIBLE);
                }
                if (error_upload_text.getVisibility() == View.GONE) {
                    error_upload_text.setVisibility(View.VISIBLE);
                }

                // Retry hides the error views and calls getUploadedImage again. When offline, it
                // leaves the views showing and adds a toast.
                error_upload_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (isConnected(getContext())) {
                            if (error_upload_image.getVisibility() == View.VISIBLE) {
                                error_upload_image.setVisibility(View.GONE);
                            }
                            if (error_upload_button.getVisibility() == View.VISIBLE) {
                                error_upload_button.setVisibility(View.GONE);
                            }
                            if (error_upload_text.getVisibility() == View.VISIBLE) {
                                error_upload_text.setVisibility(View.GONE);
                            }
                            getUploadedImage();
                        } else {
                            Toast.makeText(getContext(), R.string.error_msg_no_internet, Toast.LENGTH_SHORT).show();
                            if (error_upload_image.getVisibility() == View.GONE) {
                                error_upload_image.setVisibility(View.VISIBLE);
                                Glide.with(getActivity()).load(R.raw.server_error).asGif()
                                        .diskCacheStrategy(DiskCacheStrategy.SOURCE).crossFade().into(error_upload_image);
                            }
                            if (error_upload_button.getVisibility() == View.GONE) {
                                error_upload_button.setVisibility(View.VISIBLE);
                            }
                            if (error_upload_text.getVisibility() == View.GONE) {
                                error_upload_text.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Arguments are the token, then the url.
     */
    private Call<GetUploadedImage> callUploadedImageApi() {
        return infographService.getUploadedImageUrl(token, url);
    }

    //GET TAG
    private void loadGetTag() {
        Log.d(TAG, "loadGetTag: ");

        // Shares this dialog with getUserTag, which the same click handlers start right after.
        weldaDexProgress.show();
        weldaDexProgress.setCancelable(false);
        callImageTagApi().enqueue(new Callback<GetTag>() {
            @Override
            public void onResponse(Call<GetTag> call, Response<GetTag> response) {
                try {
                    // Dismissed first, so the dialog closes even if parsing throws.
                    weldaDexProgress.dismiss();
                    List<GetTagResult> getTagResults = response.body().getResults();
                    // All four tag lists come from the first result's user-upload tags; a null
                    // list throws NPE and leads to the error views.
                    List<String> entity = getTagResults.get(0).getUserUploadTags().getEntity();
                    List<String> topic = getTagResults.get(0).getUserUploadTags().getTopics();
                    List<String> geoPolitical = getTagResults.get(0).getUserUploadTags().getGeoPolitical();
                    List<String> customemetaTag = getTagResults.get(0).getUserUploadTags().getCustommetaTags();

                    // Tags become chips in this order: topics, geopolitical tags, entities, custom
                    // meta tags.
                    if (!topic.isEmpty()) {
                        for (int j = 0; j < topic.size(); j++) {
                            recyclerModels.add(new RecyclerModel(topic.get(j)));
                            // sb1 to sb3 get ", " between items, as the custom meta tags do. For
                            // example, topics ["x", "y"] give "x, y".
                            sb1.append(sb1.length() == 0 ? "" : ", ").append(topic.get(j));
                        }
                    }
                    if (!geoPolitical.isEmpty()) {
                        for (int j = 0; j < geoPolitical.size(); j++) {
                            recyclerModels.add(new RecyclerModel(geoPolitical.get(j)));
                            sb2.append(sb2.length() == 0 ? "" : ", ").append(geoPolitical.get(j));
                        }

                    }
                    if (!entity.isEmpty()) {
                        for (int j = 0; j < entity.size(); j++) {
                            recyclerModels.add(new RecyclerModel(entity.get(j)));
                            sb3.append(sb3.length() == 0 ? "" : ", ").append(entity.get(j));
                        }
                    }
                    // A separator is added after every index except the last, so ["p", "q", "r"]
                    // appends "p", ", ", "q", ", ", "r" to give "p, q, r".
                    if (!customemetaTag.isEmpty()) {
                        for (int j = 0; j < customemetaTag.size(); j++) {
                            recyclerModels.add(new RecyclerModel(customemetaTag.get(j)));
                            sb4.append(customemetaTag.get(j));
                            if (j != customemetaTag.size() - 1) {
                                sb4.append(", ");
                            }
                        }
                    }
                    Log.d(TAG, "Getting Recycler Model Value" + recyclerModels);
                    // A new chip adapter and Flexbox layout manager are set on
                    // tagsEditRecyclerView for each successful reply; from then on, the
                    // autocomplete listeners can notify this adapter.
                    confirmChipAdapter = new ConfirmChipAdapter(getContext(), recyclerModels);
                    flexboxLayoutManager = new FlexboxLayoutManager(getContext());
                    tagsEditRecyclerView.setLayoutManager(flexboxLayoutManager);
                    tagsEditRecyclerView.setAdapter(confirmChipAdapter);

                } catch (NullPointerException | IndexOutOfBoundsException npe) {
                    // A missing body or list shows the same server-error views as a network
                    // failure.
                    npe.printStackTrace();
                    weldaDexProgress.dismiss();
                    if (error_category_image.getVisibility() == View.GONE) {
                        error_category_image.setVisibility(View.VISIBLE);
                        Glide.with(getActivity()).load(R.raw.server_error).asGif()
                                .diskCacheStrategy(DiskCacheStrategy.SOURCE).crossFade().into(error_category_image);
                    }
                    if (error_category_button.getVisibility() == View.GONE) {
                        error_category_button.setVisibility(View.VISIBLE);
                    }
                    if (error_category_text.getVisibility() == View.GONE) {
                        error_category_text.setVisibility(View.VISIBLE);
                    }

                    // Retry sends both tag requests again, as the image-step Next button does.
                    error_category_button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (isConnected(getContext())) {
                                if (error_category_image.getVisibility() == View.VISIBLE) {
                                    error_category_image.setVisibility(View.GONE);
                                }
                                if (error_category_button.getVisibility() == View.VISIBLE) {
                                    error_category_button.setVisibility(View.GONE);
                                }
                                if (error_category_text.getVisibility() == View.VISIBLE) {
                                    error_category_text.setVisibility(View.GONE);
                                }
                                Log.e(TAG, "Retrying the tag requests");
                                loadGetTag();
                                getUserTag();
                                Log.e(TAG, "Tag requests sent");
                            } else {
                                Toast.makeText(getContext(), R.string.error_msg_no_internet, Toast.LENGTH_SHORT).show();
                                if (error_category_image.getVisibility() == View.GONE) {
                                    error_category_image.setVisibility(View.VISIBLE);
                                    Glide.with(getActivity()).load(R.raw.server_error).asGif()
                                            .diskCacheStrategy(DiskCacheStrategy.SOURCE).crossFade().into(error_category_image);
                                }
                                if (error_category_button.getVisibility() == View.GONE) {
                                    error_category_button.setVisibility(View.VISIBLE);
                                }
                                if (error_category_text.getVisibility() == View.GONE) {
                                    error_category_text.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    });
                }
            }

            // A network failure shows the same error views and retry wiring as the parse-failure
            // path above.
            @Override
            public void onFailure(Call<GetTag> call, Throwable t) {
                t.printStackTrace();
                weldaDexProgress.dismiss();
                if (error_category_image.getVisibility() == View.GONE) {
                    error_category_image.setVisibility(View.VISIBLE);
                    Glide.with(getActivity()).load(R.raw.server_error).asGif()
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE).crossFade().into(error_category_image);
                }
                if (error_category_button.getVisibility() == View.GONE) {
                    error_category_button.setVisibility(View.VISIBLE);
                }
                if (error_category_text.getVisibility() == View.GONE) {
                    error_category_text.setVisibility(View.VISIBLE);
                }

                error_category_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (isConnected(getContext())) {
                            if (error_category_image.getVisibility() == View.VISIBLE) {
                                error_category_image.setVisibility(View.GONE);
                            }
                            if (error_category_button.getVisibility() == View.VISIBLE) {
                                error_category_button.setVisibility(View.GONE);
                            }
                            if (error_category_text.getVisibility() == View.VISIBLE) {
                                error_category_text.setVisibility(View.GONE);
                            }
                            Log.e(TAG, "Retrying the tag requests");
                            loadGetTag();
                            getUserTag();
                            Log.e(TAG, "Tag requests sent");
                        } else {
                            Toast.makeText(getContext(), R.string.error_msg_no_internet, Toast.LENGTH_SHORT).show();
                            if (error_category_image.getVisibility() == View.GONE) {
                                error_category_image.setVisibility(View.VISIBLE);
                                Glide.with(getActivity()).load(R.raw.server_error).asGif()
                                        .diskCacheStrategy(DiskCacheStrategy.SOURCE).crossFade().into(error_category_image);
                            }
                            if (error_category_button.getVisibility() == View.GONE) {
                                error_category_button.setVisibility(View.VISIBLE);
                            }
                            if (error_category_text.getVisibility() == View.GONE) {
                                error_category_text.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Arguments are the token, then the url.
     */
    private Call<GetTag> callImageTagApi() {
        return infographService.getImageTag(token, url);
    }

    //GET ALL TAG
    private void getUserTag() {
        Log.d(TAG, "loadUserAllTag: ");
        // The dialog is shared with loadGetTag, and this request is started right after it.
        weldaDexProgress.show();
        weldaDexProgress.setCancelable(false);

        getUserTagApi().enqueue(new Callback<GetAllTag>() {
            @Override
            public void onResponse(Call<GetAllTag> call, Response<GetAllTag> response) {
                try {
                    weldaDexProgress.dismiss();
                    List<GetAllTagResult> getAllTagResults = response.body().getResults();
                    // Suggestions come from the first result's custom meta tags only.
                    List<String> customMetaTag = getAllTagResults.get(0).getCustomMetaTag();

                    if (!customMetaTag.isEmpty()) {
                        for (String tag : customMetaTag) {
                            // The contains check keeps stringList free of duplicates across
                            // repeated calls; for example, ["a"] merged with ["a", "b"] gives
                            // ["a", "b"].
                            if (!stringList.contains(tag)) {
                                stringList.add(tag);
                            }
                        }
                        Log.e(TAG, "Custom Meta tag value:-" + String.valueOf(stringList));
                    }
                } catch (NullPointerException | IndexOutOfBoundsException npe) {
                    // Parse errors only dismiss the dialog, and the autocomplete keeps whatever
                    // suggestions it already had.
                    npe.printStackTrace();
                    weldaDexProgress.dismiss();
                }
            }

            @Override
            public void onFailure(Call<GetAllTag> call, Throwable t) {
                t.printStackTrace();
                weldaDexProgress.dismiss();
            }
        });
    }

    /**
     * This request takes no token and no arguments.
     */
    private Call<GetAllTag> getUserTagApi() {
        return infographService.getUserTag();
    }

    // AUDIT
    private void loadPasteUrlAudit() {

        Log.d(TAG, "loadPasteUrlAudit: ");

        // Audit calls send and forget: the reply is ignored and a failure is only logged, so the
        // wizard never waits for them.
        callPasteUrlAuditApi().enqueue(new Callback<AuditItem>() {
            @Override
            public void onResponse(Call<AuditItem> call, Response<AuditItem> response) {

            }

            @Override
            public void onFailure(Call<AuditItem> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Argument order is token, type, u_id, id, e_id, users; the other step audits use the same
     * order.
     */
    private Call<AuditItem> callPasteUrlAuditApi() {
        return auditService.savePasteUrlAudit(token, paste_url_audit_type, u_id, paste_url_au_id, e_id, users);
    }

    private void loadAddDescriptionAudit() {

        Log.d(TAG, "loadAddDescriptionAudit: ");

        // Started by the description step's Next button, before its connection check.
        callAddDescriptionAuditApi().enqueue(new Callback<AuditItem>() {
            @Override
            public void onResponse(Call<AuditItem> call, Response<AuditItem> response) {

            }

            @Override
            public void onFailure(Call<AuditItem> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    private Call<AuditItem> callAddDescriptionAuditApi() {
        // Uses the description pair of type and id.
        return auditService.saveAddDescriptionAudit(token, add_description_audit_type, u_id, add_description_au_id, e_id, users);
    }

    private void loadChooseImageAudit() {

        Log.d(TAG, "loadChooseImageAudit: ");

        // Started by the image step's Next button, before its connection check.
        callChooseImageAuditApi().enqueue(new Callback<AuditItem>() {
            @Override
            public void onResponse(Call<AuditItem> call, Response<AuditItem> response) {

            }

            @Override
            public void onFailure(Call<AuditItem> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    private Call<AuditItem> callChooseImageAuditApi() {
        // Uses the image pair of type and id.
        return auditService.saveChooseImageAudit(token, choose_image_audit_type, u_id, choose_image_au_id, e_id, users);
    }

    private void loadChooseCategoriesAudit() {

        Log.d(TAG, "loadChooseCategoriesAudit: ");

        // Started by the confirm button, just before the confirm request.
        callChooseCategoriesAuditApi().enqueue(new Callback<AuditItem>() {
            @Override
            public void onResponse(Call<AuditItem> call, Response<AuditItem> response) {

            }

            @Override
            public void onFailure(Call<AuditItem> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    private Call<AuditItem> callChooseCategoriesAuditApi() {
        // Uses the categories pair of type and id.
        return auditService.saveChooseCategoriesAudit(token, choose_categories_audit_type, u_id, choose_categories_au_id, e_id, users);
    }

    private void loadConfirmSubmit() {

        Log.d(TAG, "loadConfirmSubmit: ");

        // Sends the assembled upload and decides whether the indicator ends as done or failed.
        callConfirmSubmitApi().enqueue(new Callback<ConfirmSubmit>() {
            @Override
            public void onResponse(Call<ConfirmSubmit> call, Response<ConfirmSubmit> response) {
                // Retrofit calls onResponse for any HTTP status, so an error status is reported
                // as the server being busy. The uploaded audit follows only if the device is
                // still connected.
                try {
                    // A non-2xx reply marks the last step as failed and shows the busy message; no
                    // dialog or audit follows.
                    if (!response.isSuccessful()) {
                        stepView.done(false);
                        Toast.makeText(getContext(), R.string.server_busy, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // On success the confirmation dialog opens before the uploaded audit is sent.
                    showConfirmSubmitDialog();
                    // When offline at this point, the dialog still shows but the uploaded audit is
                    // skipped.
                    if (isConnected(Objects.requireNonNull(getContext()))) {
                        loadConfirmUploadedAudit();
                    }
                } catch (NullPointerException | IndexOutOfBoundsException npe) {
                    // A null context makes requireNonNull throw and ends here with the busy toast.
                    npe.printStackTrace();
                    Toast.makeText(getContext(), R.string.server_busy, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ConfirmSubmit> call, Throwable t) {
                t.printStackTrace();
                // Returns early when the fragment has no context, since the toast needs one.
                if (getContext() == null) {
                    return;
                }
                // Replaces the done(true) that the confirm button set while the request was
                // pending.
                stepView.done(false);
                Toast.makeText(getContext(), R.string.server_busy, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private Call<ConfirmSubmit> callConfirmSubmitApi() {
        // Sends the title, description, token and both image URLs, then the tags: custom meta
        // (sb4), topics (sb1), geopolitical (sb2), entities (sb3) and the user's raw list. The
        // order must match the parameters of confirmSubmit.
        return infographService.confirmSubmit(confirm_editTextTitle, confirm_editTextDescription, token, source_url
                , external_url, sb4.toString(), sb1.toString(), sb2.toString(), sb3.toString(), sb_raw.toString());
    }

    private void loadSearchStringAudit() {
        Log.d(TAG, "loadSearchStringAudit: ");
        // The page-entry audit, started once from onCreateView when connected.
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
        // This audit takes a different argument order from the step audits, ending with users and
        // the type.
        return auditService.saveSearchStringAudit(u_id, search_au_id, e_id, token, query, users, search_audit_type);
    }

    private void loadConfirmUploadedAudit() {

        Log.d(TAG, "loadConfirmUploadedAudit: ");

        // Sent only after a successful confirm reply while the device is connected.
        callConfirmUploadedAuditApi().enqueue(new Callback<AuditItem>() {
            @Override
            public void onResponse(Call<AuditItem> call, Response<AuditItem> response) {

            }

            @Override
            public void onFailure(Call<AuditItem> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    private Call<AuditItem> callConfirmUploadedAuditApi() {
        // Uses the uploaded pair of type and id, in the same argument order as the step audits.
        return auditService.saveConfirmUploadedAudit(token, confirm_uploaded_audit_type, u_id, confirm_uploaded_au_id, e_id, users);
    }

}
