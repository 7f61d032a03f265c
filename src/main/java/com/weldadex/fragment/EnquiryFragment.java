/*
 * Shows an enquiry form whose labels, country suggestions and two dropdown lists come from the
 * server, and sends the filled form back. When the view is created it binds the widgets and builds
 * two Retrofit services. It reads the language and token from shared preferences. If the device is
 * online, it queues three form loaders and an audit call that records the form being opened; if
 * not, it shows a no-data panel with a retry button. Dropdown listeners and the submit handler
 * write the shared enquiry_* fields, and callUpcomingFeatureApi reads them when the request is
 * built. Every loader that fails shows one shared error panel, and its retry button reruns only
 * the loader that failed.
 */
package com.weldadex.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.weldadex.R;
import com.weldadex.activity.HomeActivity;
import com.weldadex.api.WeldaDexApi;
import com.weldadex.model.CountryList;
import com.weldadex.model.audit_model.AuditItem;
import com.weldadex.model.enquiry_model.Enquiry;
import com.weldadex.model.enquiry_model.EnquiryResult;
import com.weldadex.model.upcoming_feature_feedback.UpcomingFeatureFeedback;
import com.weldadex.retrofit_api_service.AuditService;
import com.weldadex.retrofit_api_service.InfographService;
import com.weldadex.utils.DataConstants;
import com.weldadex.utils.Utils;
import com.weldadex.views.WeldaDexProgress;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * isConnected, isValidUrl, isValidEmail and hideKeyboard are called unqualified and are not
 * defined here, so they come from DQFragment or its supertypes.
 */
public class EnquiryFragment extends DQFragment {

    /**
     * Language id from shared preferences; sent with page_name so the server returns labels for
     * this language.
     */
    private String lang;
    private AutoCompleteTextView country;
    private AppCompatSpinner no_of_employee, job_position;
    private TextInputEditText name, phone, website_url, email, message;
    /**
     * Backing list for the country suggestions; it is kept between loads, so an empty server list
     * leaves the previous entries in place.
     */
    private List<String> stringList = new ArrayList<>();
    /**
     * Employee-count choices; after a load, index 0 is a local placeholder and the server values
     * follow it.
     */
    private List<String> stringList1 = new ArrayList<>();
    /**
     * Job-position choices, laid out like stringList1 with a placeholder at index 0.
     */
    private List<String> stringList2 = new ArrayList<>();
    private AppCompatButton submit;
    private ImageView topbar_back_image, error_imageview1, noDataImageView1;
    private TextView edit_topbar_title, enquiry_title, noDataTextView1, error_textview1;
    private Button error_button1, noDataButton1;
    /**
     * Rebuilt on every successful load over stringList, stringList1 and stringList2 in that order.
     */
    private ArrayAdapter adapter1, adapter2, adapter3;
    private static final String TAG = "EnquiryFragment";
    private InfographService infographService;
    private AuditService auditService;
    /**
     * The enquiry_* values are filled by the submit handler and the dropdown listeners, then read
     * by callUpcomingFeatureApi; the audit ids and types are set once in onCreateView and read by
     * the two audit calls.
     */
    private String u_id, e_id, page_name, job_position_value, no_of_employee_value, token, enquiry_name, enquiry_email, enquiry_message,
            enquiry_country, enquiry_job_position, enquiry_phone, enquiry_website_url, enquiry_no_of_employee, open_enquiry_audit_type,
            open_enquiry_au_id, submit_enquiry_audit_type, submit_enquiry_au_id, users;
    /**
     * Blocking progress indicator that saveEnquiry shows and each of its two callbacks dismisses.
     */
    private WeldaDexProgress weldaDexProgress;

    /**
     * The framework re-creates fragments through a public no-argument constructor, so this one
     * must keep that form.
     */
    public EnquiryFragment() {
        // Required empty public constructor
    }

    /**
     * Runs the whole setup in order: bind views, create services, read preferences, set the audit
     * ids, set the title, attach the submit and back listeners, then load data or show the offline
     * panel. The services and page_name must exist before any loader runs, because the loaders
     * read them when they build their calls.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_enquiry, container, false);
        topbar_back_image = view.findViewById(R.id.back_toolbar);
        edit_topbar_title = view.findViewById(R.id.title_toolbar);
        error_imageview1 = view.findViewById(R.id.error_imageview);
        error_textview1 = view.findViewById(R.id.error_textview);
        error_button1 = view.findViewById(R.id.error_button);
        noDataImageView1 = view.findViewById(R.id.noData_image);
        noDataButton1 = view.findViewById(R.id.noDataRetryButton);
        noDataTextView1 = view.findViewById(R.id.noDataTextView);
        enquiry_title = view.findViewById(R.id.enquiry_title);
        name = view.findViewById(R.id.enquiry_name);
        email = view.findViewById(R.id.enquiry_email);
        country = view.findViewById(R.id.enquiry_country);
        message = view.findViewById(R.id.enquiry_feedback_content);
        phone = view.findViewById(R.id.enquiry_phone_number);
        no_of_employee = view.findViewById(R.id.enquiry_no_of_employee);
        job_position = view.findViewById(R.id.enquiry_job_position);
        website_url = view.findViewById(R.id.enquiry_website_url);
        submit = view.findViewById(R.id.enquiry_submit);

        // Each service is created once per view and reused by every call this fragment makes; each
        // call gets its own fresh Call object.
        infographService = WeldaDexApi.getClient().create(InfographService.class);
        auditService = WeldaDexApi.getClient().create(AuditService.class);

        //instance the language
        lang = Utils.getValueFromSharedPreference(getContext(), DataConstants.LANG_ID);
        //instance the token
        token = Utils.getValueFromSharedPreference(getContext(), DataConstants.MAC_ID);
        // The user id, users value and e_id are all the same anonymous-user constant, turned into
        // a string, and both audit requests send them.
        u_id = String.valueOf(DataConstants.USER_ANNOM);
        users = String.valueOf(DataConstants.USER_ANNOM);
        e_id = String.valueOf(DataConstants.USER_ANNOM);
        // The audit type and the audit id both take the same constant; the open and submit audits
        // each use their own constant.
        open_enquiry_audit_type = DataConstants.OPEN_ENQUIRY_FORM;
        open_enquiry_au_id = DataConstants.OPEN_ENQUIRY_FORM;
        submit_enquiry_audit_type = DataConstants.SUBMIT_ENQUIRY_FORM;
        submit_enquiry_au_id = DataConstants.SUBMIT_ENQUIRY_FORM;
        // Created with the current context, so it belongs to the host screen of this view.
        weldaDexProgress = new WeldaDexProgress(getContext());

        //instance the page name
        page_name = Objects.requireNonNull(getContext()).getResources().getString(R.string.enquiry_form);
        //Set Title
        edit_topbar_title.setText(Objects.requireNonNull(getContext()).getResources().getString(R.string.enquiry_form));

        // The handler validates the fields, stores the trimmed values in the enquiry_* fields, and
        // only then starts the two network calls.
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every value is trimmed first, so a field holding only spaces counts as empty in
                // the checks below.
                enquiry_name = name.getText().toString().trim();
                // Each value is logged at error level as it is read.
                Log.e(TAG, "Getting Name:-" + enquiry_name);
                enquiry_email = email.getText().toString().trim();
                Log.e(TAG, "Getting Email:-" + enquiry_email);
                enquiry_message = message.getText().toString().trim();
                Log.e(TAG, "Getting Usernamename:-" + enquiry_message);
                enquiry_country = country.getText().toString().trim();
                Log.e(TAG, "Getting Nationality:-" + enquiry_country);
                enquiry_phone = phone.getText().toString().trim();
                Log.e(TAG, "Getting Phone:-" + enquiry_phone);
                enquiry_website_url = website_url.getText().toString().trim();
                Log.e(TAG, "Getting Wesite Url:-" + enquiry_website_url);

                // The checks run in a fixed order: name, phone, website, email, country, message.
                // Only the first field that fails gets focus and nothing else is shown. For
                // example, with an empty phone and a bad email, only the phone field is focused.
                // The two spinners are not checked here.
                if (enquiry_name.isEmpty()) {
                    name.requestFocus();
                } else if (enquiry_phone.isEmpty()) {
                    phone.requestFocus();
                } else if (enquiry_website_url.isEmpty() || !isValidUrl(enquiry_website_url)) {
                    website_url.requestFocus();
                } else if (enquiry_email.isEmpty() || !isValidEmail(enquiry_email)) {
                    email.requestFocus();
                } else if (enquiry_country.isEmpty()) {
                    country.requestFocus();
                } else if (enquiry_message.isEmpty()) {
                    message.requestFocus();
                } else {
                    // An address typed without a scheme is sent with "http://".
                    if (!enquiry_website_url.matches("(?i)https?://.*")) {
                        enquiry_website_url = "http://" + enquiry_website_url;
                    }
                    // requireNonNull fails fast if the fragment has lost its context. The two
                    // calls below are queued one after the other and run on their own, so the
                    // submit audit is sent whether or not the enquiry succeeds.
                    if (isConnected(Objects.requireNonNull(getContext()))) {
                        saveEnquiry();
                        loadSaveEnquiryFormAudit();
                    } else {
                        // When offline, the form keeps its contents and only a short toast is
                        // shown.
                        Toast.makeText(getContext(), R.string.error_msg_no_internet, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        //Back toolbar Image event
        topbar_back_image.setOnClickListener(new View.OnClickListener() {
            // The cast requires the fragment to be hosted in HomeActivity; in any other host it
            // throws ClassCastException.
            @Override
            public void onClick(View view) {
                ((HomeActivity) getContext()).onBackPressed();
            }
        });
        //Load the form data when connected
        if (isConnected(getContext())) {
            // The four requests are queued in this order but finish independently; each one
            // updates only its own widgets or sends its own audit.
            loadEnquiryList();
            loadCountryList();
            loadJobAndEmployeeNumberList();

            // The open-form audit is sent only when the view is created online or after a
            // successful retry from the offline panel, not after the error-panel retries.
            loadOpenEnquiryFormAudit();
        } else {
            //No internet connection
            if (noDataImageView1.getVisibility() == View.GONE) {
                noDataImageView1.setVisibility(View.VISIBLE);
            }
            if (noDataButton1.getVisibility() == View.GONE) {
                noDataButton1.setVisibility(View.VISIBLE);
            }
            if (noDataTextView1.getVisibility() == View.GONE) {
                noDataTextView1.setVisibility(View.VISIBLE);
            }
            // The listener is attached only in the offline branch. It checks the connection again
            // on every tap, so a tap while still offline leaves the panel in place.
            noDataButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isConnected(getContext())) {
                        if (noDataImageView1.getVisibility() == View.VISIBLE) {
                            noDataImageView1.setVisibility(View.GONE);
                        }
                        if (noDataButton1.getVisibility() == View.VISIBLE) {
                            noDataButton1.setVisibility(View.GONE);
                        }
                        if (noDataTextView1.getVisibility() == View.VISIBLE) {
                            noDataTextView1.setVisibility(View.GONE);
                        }
                        // A successful retry repeats the same four calls as an online start,
                        // including a second open-form audit if earlier taps failed.
                        loadEnquiryList();
                        loadCountryList();
                        loadJobAndEmployeeNumberList();
                        loadOpenEnquiryFormAudit();
                    } else {
                        if (noDataImageView1.getVisibility() == View.GONE) {
                            noDataImageView1.setVisibility(View.VISIBLE);
                        }
                        if (noDataButton1.getVisibility() == View.GONE) {
                            noDataButton1.setVisibility(View.VISIBLE);
                        }
                        if (noDataTextView1.getVisibility() == View.GONE) {
                            noDataTextView1.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        }
        return view;
    }

    /**
     * Fetches the country names and attaches them as suggestions to the country field. If the body
     * is missing, the outer catch turns the NullPointerException into the error panel, so an HTTP
     * error status is handled like a failed request.
     */
    private void loadCountryList() {
        Log.d(TAG, "loadCountryList: ");
        getCountryListApi().enqueue(new Callback<CountryList>() {
            @Override
            public void onResponse(Call<CountryList> call, Response<CountryList> response) {
                try {
                    // response.body() is null for an error status, and the NullPointerException it
                    // causes here is caught by the outer handler. A null list inside a valid body
                    // instead fails at isEmpty in the inner try, where it is only printed and no
                    // error panel appears.
                    List<String> countryLists = response.body().getCountryList();

                    try {
                        if (!countryLists.isEmpty()) {
                            // The list is cleared and refilled in place, so an adapter built over
                            // it earlier sees the same list object.
                            stringList.clear();
                            stringList.addAll(countryLists);
                        }
                        // requireNonNull throws if the fragment is detached when the response
                        // arrives; the inner catch prints that exception.
                        adapter1 = new ArrayAdapter<>(Objects.requireNonNull(getContext()), android.R.layout.simple_dropdown_item_1line, stringList);
                        country.setThreshold(1);//will start working from first character
                        country.setAdapter(adapter1);//setting the adapter data into the AutoCompleteTextView
                        // A picked suggestion is stored and written back into the field. The
                        // submit handler later reads the field text again, so typed text and
                        // picked text are treated the same way.
                        country.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                enquiry_country = parent.getItemAtPosition(position).toString();
                                Log.e(TAG, "getting Selected Nationality" + enquiry_country);
                                country.setText(enquiry_country);
                            }
                        });

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } catch (NullPointerException | IndexOutOfBoundsException e) {
                    e.printStackTrace();
                    // Server Error
                    try {
                        // The image is loaded only when the panel changes from hidden to shown, so
                        // repeated failures do not start a new load into a visible image.
                        if (error_imageview1.getVisibility() == View.GONE) {
                            error_imageview1.setVisibility(View.VISIBLE);
                            GlideDrawableImageViewTarget glideError = new GlideDrawableImageViewTarget(error_imageview1);
                            Glide.with(getContext()).load(R.raw.server_error).into(glideError);
                        }
                        if (error_button1.getVisibility() == View.GONE) {
                            error_button1.setVisibility(View.VISIBLE);
                        }
                        if (error_textview1.getVisibility() == View.GONE) {
                            error_textview1.setVisibility(View.VISIBLE);
                        }
                        // This listener replaces any retry listener set earlier by the other
                        // loaders, because all three loaders share this one button.
                        error_button1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The retry hides the panel and reruns only loadCountryList when
                                // online. When offline, the checks below find the panel already
                                // visible and leave it as it is.
                                if (isConnected(getContext())) {
                                    if (error_imageview1.getVisibility() == View.VISIBLE) {
                                        error_imageview1.setVisibility(View.GONE);
                                    }
                                    if (error_button1.getVisibility() == View.VISIBLE) {
                                        error_button1.setVisibility(View.GONE);
                                    }
                                    if (error_textview1.getVisibility() == View.VISIBLE) {
                                        error_textview1.setVisibility(View.GONE);
                                    }
                                    loadCountryList();
                                } else {
                                    if (error_imageview1.getVisibility() == View.GONE) {
                                        error_imageview1.setVisibility(View.VISIBLE);
                                        GlideDrawableImageViewTarget glideError = new GlideDrawableImageViewTarget(error_imageview1);
                                        Glide.with(getContext()).load(R.raw.server_error).into(glideError);
                                    }
                                    if (error_button1.getVisibility() == View.GONE) {
                                        error_button1.setVisibility(View.VISIBLE);
                                    }
                                    if (error_textview1.getVisibility() == View.GONE) {
                                        error_textview1.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        });
                    } catch (NullPointerException | IndexOutOfBoundsException | IllegalArgumentException ex) {
                        ex.printStackTrace();
                    }

                }
            }

            // Runs for network errors and for responses that cannot be converted. It builds the
            // same error panel and retry wiring as the null-body path above.
            @Override
            public void onFailure(Call<CountryList> call, Throwable t) {
                t.printStackTrace();
                // Server Error
                try {
                    if (error_imageview1.getVisibility() == View.GONE) {
                        error_imageview1.setVisibility(View.VISIBLE);
                        GlideDrawableImageViewTarget glideError = new GlideDrawableImageViewTarget(error_imageview1);
                        Glide.with(getContext()).load(R.raw.server_error).into(glideError);
                    }
                    if (error_button1.getVisibility() == View.GONE) {
                        error_button1.setVisibility(View.VISIBLE);
                    }
                    if (error_textview1.getVisibility() == View.GONE) {
                        error_textview1.setVisibility(View.VISIBLE);
                    }
                    error_button1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (isConnected(getContext())) {
                                if (error_imageview1.getVisibility() == View.VISIBLE) {
                                    error_imageview1.setVisibility(View.GONE);
                                }
                                if (error_button1.getVisibility() == View.VISIBLE) {
                                    error_button1.setVisibility(View.GONE);
                                }
                                if (error_textview1.getVisibility() == View.VISIBLE) {
                                    error_textview1.setVisibility(View.GONE);
                                }
                                loadCountryList();
                            } else {
                                if (error_imageview1.getVisibility() == View.GONE) {
                                    error_imageview1.setVisibility(View.VISIBLE);
                                    GlideDrawableImageViewTarget glideError = new GlideDrawableImageViewTarget(error_imageview1);
                                    Glide.with(getContext()).load(R.raw.server_error).into(glideError);
                                }
                                if (error_button1.getVisibility() == View.GONE) {
                                    error_button1.setVisibility(View.VISIBLE);
                                }
                                if (error_textview1.getVisibility() == View.GONE) {
                                    error_textview1.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    });
                } catch (NullPointerException | IndexOutOfBoundsException | IllegalArgumentException ex) {
                    ex.printStackTrace();
                }
            }
        });
    }


    /**
     * Each call builds a new Call, because a Retrofit Call can be queued only once; every retry
     * goes through here again.
     */
    private Call<CountryList> getCountryListApi() {
        return infographService.getCountryList();
    }

    /**
     * Fills both spinners from one response. Both lists come from the first element of results, so
     * an empty results list throws IndexOutOfBoundsException and the outer catch shows the error
     * panel.
     */
    private void loadJobAndEmployeeNumberList() {
        Log.d(TAG, "loadJobAndEmployeeNumberList: ");
        getJobAndEmployeeNumberApi().enqueue(new Callback<UpcomingFeatureFeedback>() {
            @Override
            public void onResponse(Call<UpcomingFeatureFeedback> call, Response<UpcomingFeatureFeedback> response) {
                try {
                    List<String> employees_list = response.body().getResults().get(0).getEmployeesDropdown();
                    List<String> jobPosition_list = response.body().getResults().get(0).getJobPositionDropdown();

                    try {
                        // The placeholder goes in at index 0, ahead of the server values. For
                        // example, the server values ["1-10", "11-50"] give [placeholder, "1-10",
                        // "11-50"]; choosing position 2 stores "11-50".
                        if (!employees_list.isEmpty()) {
                            stringList1.clear();
                            stringList1.add(getResources().getString(R.string.spinner_no_of_employee));
                            stringList1.addAll(employees_list);
                        }
                        adapter2 = new ArrayAdapter<>(Objects.requireNonNull(getContext()), android.R.layout.simple_dropdown_item_1line, stringList1);
                        no_of_employee.setAdapter(adapter2);
                        // Selecting index 0 makes the spinner show the placeholder prompt at
                        // first.
                        no_of_employee.setSelection(0);
                        no_of_employee.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                try {
                                    // Position 0 is the placeholder, so it stores an empty string
                                    // instead of the prompt text.
                                    if (position > 0) {
                                        enquiry_no_of_employee = parent.getItemAtPosition(position).toString();
                                        Log.d(TAG, "getting Selected No of Employee" + enquiry_no_of_employee);
                                    } else {
                                        enquiry_no_of_employee = "";
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });
                    } catch (NullPointerException | IndexOutOfBoundsException ex) {
                        ex.printStackTrace();
                    }
                    try {
                        if (!jobPosition_list.isEmpty()) {
                            stringList2.clear();
                            // Same placeholder layout as the employee list: the prompt at index 0
                            // and the server values after it.
                            stringList2.add(getResources().getString(R.string.spinner_job_position));
                            stringList2.addAll(jobPosition_list);
                        }
                        adapter3 = new ArrayAdapter<>(Objects.requireNonNull(getContext()), android.R.layout.simple_dropdown_item_1line, stringList2);
                        job_position.setAdapter(adapter3);
                        job_position.setSelection(0);
                        job_position.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                // As with the employee spinner, position 0 stores "" and any
                                // higher position stores the chosen text.
                                if (position > 0) {
                                    enquiry_job_position = parent.getItemAtPosition(position).toString();
                                    Log.d(TAG, "getting Selected Job Position" + enquiry_job_position);
                                } else {
                                    enquiry_job_position = "";
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                                job_position.setAdapter(null);
                            }
                        });
                    } catch (NullPointerException | IndexOutOfBoundsException ex) {
                        ex.printStackTrace();
                    }
                } catch (NullPointerException | IndexOutOfBoundsException e) {
                    // Reached when the body, its results or a list is null, or when results is
                    // empty. The error panel built here retries loadJobAndEmployeeNumberList.
                    e.printStackTrace();
                    // Server Error
                    try {
                        if (error_imageview1.getVisibility() == View.GONE) {
                            error_imageview1.setVisibility(View.VISIBLE);
                            GlideDrawableImageViewTarget glideError = new GlideDrawableImageViewTarget(error_imageview1);
                            Glide.with(getContext()).load(R.raw.server_error).into(glideError);
                        }
                        if (error_button1.getVisibility() == View.GONE) {
                            error_button1.setVisibility(View.VISIBLE);
                        }
                        if (error_textview1.getVisibility() == View.GONE) {
                            error_textview1.setVisibility(View.VISIBLE);
                        }
                        error_button1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // When the device is online again, the retry hides the panel and
                                // reloads only the dropdown data.
                                if (isConnected(getContext())) {
                                    if (error_imageview1.getVisibility() == View.VISIBLE) {
                                        error_imageview1.setVisibility(View.GONE);
                                    }
                                    if (error_button1.getVisibility() == View.VISIBLE) {
                                        error_button1.setVisibility(View.GONE);
                                    }
                                    if (error_textview1.getVisibility() == View.VISIBLE) {
                                        error_textview1.setVisibility(View.GONE);
                                    }
                                    loadJobAndEmployeeNumberList();
                                } else {
                                    if (error_imageview1.getVisibility() == View.GONE) {
                                        error_imageview1.setVisibility(View.VISIBLE);
                                        GlideDrawableImageViewTarget glideError = new GlideDrawableImageViewTarget(error_imageview1);
                                        Glide.with(getContext()).load(R.raw.server_error).into(glideError);
                                    }
                                    if (error_button1.getVisibility() == View.GONE) {
                                        error_button1.setVisibility(View.VISIBLE);
                                    }
                                    if (error_textview1.getVisibility() == View.GONE) {
                                        error_textview1.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        });
                    } catch (NullPointerException | IndexOutOfBoundsException | IllegalArgumentException ex) {
                        ex.printStackTrace();
                    }
                }
            }

            // Network or conversion failure; it shows the same panel, and the retry is tied to
            // this loader.
            @Override
            public void onFailure(Call<UpcomingFeatureFeedback> call, Throwable t) {
                t.printStackTrace();
                // Server Error
                try {
                    if (error_imageview1.getVisibility() == View.GONE) {
                        error_imageview1.setVisibility(View.VISIBLE);
                        GlideDrawableImageViewTarget glideError = new GlideDrawableImageViewTarget(error_imageview1);
                        Glide.with(getContext()).load(R.raw.server_error).into(glideError);
                    }
                    if (error_button1.getVisibility() == View.GONE) {
                        error_button1.setVisibility(View.VISIBLE);
                    }
                    if (error_textview1.getVisibility() == View.GONE) {
                        error_textview1.setVisibility(View.VISIBLE);
                    }
                    error_button1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (isConnected(getContext())) {
                                if (error_imageview1.getVisibility() == View.VISIBLE) {
                                    error_imageview1.setVisibility(View.GONE);
                                }
                                if (error_button1.getVisibility() == View.VISIBLE) {
                                    error_button1.setVisibility(View.GONE);
                                }
                                if (error_textview1.getVisibility() == View.VISIBLE) {
                                    error_textview1.setVisibility(View.GONE);
                                }
                                loadJobAndEmployeeNumberList();
                            } else {
                                if (error_imageview1.getVisibility() == View.GONE) {
                                    error_imageview1.setVisibility(View.VISIBLE);
                                    GlideDrawableImageViewTarget glideError = new GlideDrawableImageViewTarget(error_imageview1);
                                    Glide.with(getContext()).load(R.raw.server_error).into(glideError);
                                }
                                if (error_button1.getVisibility() == View.GONE) {
                                    error_button1.setVisibility(View.VISIBLE);
                                }
                                if (error_textview1.getVisibility() == View.GONE) {
                                    error_textview1.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    });
                } catch (NullPointerException | IndexOutOfBoundsException | IllegalArgumentException ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * Returns a new Call each time, so the retry paths can queue it again.
     */
    private Call<UpcomingFeatureFeedback> getJobAndEmployeeNumberApi() {
        return infographService.getJobAndEmployeeNumber();
    }

    /**
     * Sends the enquiry, showing progress until the call completes. A successful response clears
     * the form; an error status or a failure leaves it as typed.
     */
    private void saveEnquiry() {
        Log.d(TAG, "loadSaveEnquiry: ");
        // The progress indicator is shown before the request is queued, so it stays up until one
        // of the callbacks below runs.
        weldaDexProgress.show();
        callUpcomingFeatureApi().enqueue(new Callback<UpcomingFeatureFeedback>() {
            @Override
            public void onResponse(Call<UpcomingFeatureFeedback> call, Response<UpcomingFeatureFeedback> response) {
                // An error status is handled like a failure: the fields keep their contents.
                if (!response.isSuccessful()) {
                    weldaDexProgress.dismiss();
                    return;
                }
                try {
                    // Every text field is cleared only after a successful status, so a rejected
                    // submission keeps what the user typed.
                    name.setText("");
                    phone.setText("");
                    website_url.setText("");
                    email.setText("");
                    country.setText("");
                    message.setText("");
                    // Position 0 is the placeholder, so both spinners show their prompts again.
                    no_of_employee.setSelection(0);
                    job_position.setSelection(0);
                    // requireNonNull throws if the fragment has been detached. The catch below
                    // prints that, and the toast is then skipped.
                    hideKeyboard(Objects.requireNonNull(getContext()));
                    weldaDexProgress.dismiss();
                    Toast.makeText(getContext(), getResources().getString(R.string.enquiry_success), Toast.LENGTH_SHORT).show();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<UpcomingFeatureFeedback> call, Throwable t) {
                // The enquiry values stay in their fields and the form stays filled, so the user
                // can submit again.
                t.printStackTrace();
                weldaDexProgress.dismiss();
            }
        });
    }


    /**
     * Reads the enquiry_* fields when the call is built. It must run after the submit handler has
     * filled them, or it sends the values from the previous submission. The website value already
     * carries its scheme by this point.
     */
    private Call<UpcomingFeatureFeedback> callUpcomingFeatureApi() {
        return infographService.confirmUpcomingFeatureSubmit(enquiry_name, enquiry_country, enquiry_email, enquiry_job_position, enquiry_no_of_employee,
                enquiry_phone, enquiry_website_url, enquiry_message, token);
    }


    /**
     * Fetches the form labels. When count is positive it fills the title, hints and button text by
     * fixed positions in results.
     */
    private void loadEnquiryList() {
        Log.d(TAG, "loadEnquiryList: ");
        getEnquiryListApi().enqueue(new Callback<Enquiry>() {
            @Override
            public void onResponse(Call<Enquiry> call, Response<Enquiry> response) {
                try {
                    Enquiry enquiryList = response.body();
                    // The branch below is chosen by the server's count field, not by the size of
                    // the list.
                    int count = enquiryList.getCount();
                    List<EnquiryResult> enquiryResults = enquiryList.getResults();

                    try {
                        // The positions map as follows: 0 gives the title and the name hint, then
                        // 1 phone, 2 website, 3 email, 4 and 5 the job and employee labels, 6
                        // message, 7 the button text and 8 country. At least nine results are
                        // needed. With five results, for example, every label through index 4 is
                        // applied, get(5) throws, and the rest keep their layout text.
                        if (count > 0) {
                            enquiry_title.setText(enquiryResults.get(0).getTitle());
                            name.setHint(enquiryResults.get(0).getFieldName());
                            phone.setHint(enquiryResults.get(1).getFieldName());
                            website_url.setHint(enquiryResults.get(2).getFieldName());
                            email.setHint(enquiryResults.get(3).getFieldName());
                            // These two labels are stored in fields, not applied to the spinners;
                            // the spinner prompts come from local strings in
                            // loadJobAndEmployeeNumberList.
                            job_position_value = enquiryResults.get(4).getFieldName();
                            no_of_employee_value = enquiryResults.get(5).getFieldName();
                            message.setHint(enquiryResults.get(6).getFieldName());
                            submit.setText(enquiryResults.get(7).getFieldName());
                            country.setHint(enquiryResults.get(8).getFieldName());

                            Log.e(TAG, "Getting Uid:-...." + enquiryResults.get(0).getTitle());
                            Log.e(TAG, "Getting name:-...." + enquiryResults.get(0).getFieldName());
                            Log.e(TAG, "Getting phone:-...." + enquiryResults.get(1).getFieldName());
                            Log.e(TAG, "Getting website_url:-...." + enquiryResults.get(2).getFieldName());
                            Log.e(TAG, "Getting email:-...." + enquiryResults.get(3).getFieldName());
                            Log.e(TAG, "Getting job_position_value:-...." + enquiryResults.get(4).getFieldName());
                            Log.e(TAG, "Getting no_of_employee_value:-...." + enquiryResults.get(5).getFieldName());
                            Log.e(TAG, "Getting message:-...." + enquiryResults.get(6).getFieldName());
                            Log.e(TAG, "Getting country:-...." + enquiryResults.get(8).getFieldName());
                        } else if (count == 0) {
                            enquiry_title.setText(Objects.requireNonNull(getContext()).getResources().getString(R.string.enquiry_title));
                            name.setHint(Objects.requireNonNull(getContext()).getResources().getString(R.string.enquiry_name));
                            phone.setHint(Objects.requireNonNull(getContext()).getResources().getString(R.string.enquiry_phone));
                            website_url.setHint(Objects.requireNonNull(getContext()).getResources().getString(R.string.enquiry_website_url));
                            email.setHint(Objects.requireNonNull(getContext()).getResources().getString(R.string.enquiry_email));
                            country.setHint(Objects.requireNonNull(getContext()).getResources().getString(R.string.enquiry_country));
                            message.setHint(Objects.requireNonNull(getContext()).getResources().getString(R.string.enquiry_message));
                            submit.setText(Objects.requireNonNull(getContext()).getResources().getString(R.string.enquiry_submit));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (NullPointerException | IndexOutOfBoundsException e) {
                    e.printStackTrace();
                    // Server Error
                    try {
                        if (error_imageview1.getVisibility() == View.GONE) {
                            error_imageview1.setVisibility(View.VISIBLE);
                            GlideDrawableImageViewTarget glideError = new GlideDrawableImageViewTarget(error_imageview1);
                            Glide.with(getContext()).load(R.raw.server_error).into(glideError);
                        }
                        if (error_button1.getVisibility() == View.GONE) {
                            error_button1.setVisibility(View.VISIBLE);
                        }
                        if (error_textview1.getVisibility() == View.GONE) {
                            error_textview1.setVisibility(View.VISIBLE);
                        }
                        error_button1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (isConnected(getContext())) {
                                    if (error_imageview1.getVisibility() == View.VISIBLE) {
                                        error_imageview1.setVisibility(View.GONE);
                                    }
                                    if (error_button1.getVisibility() == View.VISIBLE) {
                                        error_button1.setVisibility(View.GONE);
                                    }
                                    if (error_textview1.getVisibility() == View.VISIBLE) {
                                        error_textview1.setVisibility(View.GONE);
                                    }
                                    loadEnquiryList();
                                } else {
                                    if (error_imageview1.getVisibility() == View.GONE) {
                                        error_imageview1.setVisibility(View.VISIBLE);
                                        GlideDrawableImageViewTarget glideError = new GlideDrawableImageViewTarget(error_imageview1);
                                        Glide.with(getContext()).load(R.raw.server_error).into(glideError);
                                    }
                                    if (error_button1.getVisibility() == View.GONE) {
                                        error_button1.setVisibility(View.VISIBLE);
                                    }
                                    if (error_textview1.getVisibility() == View.GONE) {
                                        error_textview1.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        });
                    } catch (NullPointerException | IndexOutOfBoundsException | IllegalArgumentException ex) {
                        ex.printStackTrace();
                    }
                }
            }

            // Network or conversion failure; it shows the same panel, and the retry reruns only
            // loadEnquiryList.
            @Override
            public void onFailure(Call<Enquiry> call, Throwable t) {
                t.printStackTrace();
                // Server Error
                try {
                    if (error_imageview1.getVisibility() == View.GONE) {
                        error_imageview1.setVisibility(View.VISIBLE);
                        GlideDrawableImageViewTarget glideError = new GlideDrawableImageViewTarget(error_imageview1);
                        Glide.with(getContext()).load(R.raw.server_error).into(glideError);
                    }
                    if (error_button1.getVisibility() == View.GONE) {
                        error_button1.setVisibility(View.VISIBLE);
                    }
                    if (error_textview1.getVisibility() == View.GONE) {
                        error_textview1.setVisibility(View.VISIBLE);
                    }
                    error_button1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (isConnected(getContext())) {
                                if (error_imageview1.getVisibility() == View.VISIBLE) {
                                    error_imageview1.setVisibility(View.GONE);
                                }
                                if (error_button1.getVisibility() == View.VISIBLE) {
                                    error_button1.setVisibility(View.GONE);
                                }
                                if (error_textview1.getVisibility() == View.VISIBLE) {
                                    error_textview1.setVisibility(View.GONE);
                                }
                                loadEnquiryList();
                            } else {
                                if (error_imageview1.getVisibility() == View.GONE) {
                                    error_imageview1.setVisibility(View.VISIBLE);
                                    GlideDrawableImageViewTarget glideError = new GlideDrawableImageViewTarget(error_imageview1);
                                    Glide.with(getContext()).load(R.raw.server_error).into(glideError);
                                }
                                if (error_button1.getVisibility() == View.GONE) {
                                    error_button1.setVisibility(View.VISIBLE);
                                }
                                if (error_textview1.getVisibility() == View.GONE) {
                                    error_textview1.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    });
                } catch (NullPointerException | IndexOutOfBoundsException | IllegalArgumentException ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * page_name is the localized text of R.string.enquiry_form, so the request names the page in
     * the device's resource language. lang selects the language of the labels that come back.
     */
    private Call<Enquiry> getEnquiryListApi() {
        return infographService.getEnquiryList(page_name, lang);
    }


    /**
     * Sends the open-form audit and does nothing with the response. A failure is only printed and
     * the user sees nothing.
     */
    private void loadOpenEnquiryFormAudit() {
        Log.d(TAG, "loadOpenEnquiryFormAudit: ");
        callOpenEnquiryFormAuditApi().enqueue(new Callback<AuditItem>() {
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
     * The token comes first, then the open audit type, user id, audit id, e_id and users, all set
     * once in onCreateView.
     */
    private Call<AuditItem> callOpenEnquiryFormAuditApi() {
        return auditService.openEnquiryFormAudit(token, open_enquiry_audit_type, u_id, open_enquiry_au_id, e_id, users);
    }

    /**
     * Sends the submit audit. It is queued next to saveEnquiry from the submit handler and its
     * outcome is not used.
     */
    private void loadSaveEnquiryFormAudit() {
        Log.d(TAG, "loadSaveEnquiryFormAudit: ");
        callSaveEnquiryFormAuditApi().enqueue(new Callback<AuditItem>() {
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
     * Same argument order as the open audit, but with the submit type and id.
     */
    private Call<AuditItem> callSaveEnquiryFormAuditApi() {
        return auditService.saveEnquiryFormAudit(token, submit_enquiry_audit_type, u_id, submit_enquiry_au_id, e_id, users);
    }
}
