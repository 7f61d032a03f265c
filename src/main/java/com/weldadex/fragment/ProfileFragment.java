/*
 * Shows a user's profile and a paged two-column grid of the infographs they uploaded, fetched with
 * a token read from shared preferences, and lets the user edit the profile in a full-screen
 * dialog. onCreateView binds views and, when connected, starts three async Retrofit calls: profile
 * details, page one of uploads, and a page-view audit. getProfile caches the profile fields that
 * showEditDialog later prefills and that callEditProfileApi sends back, so the dialog is only
 * fully prefilled once that call has returned. Scrolling near the grid's end advances currentPage
 * and fetches the next page after a one-second delay, and every fetch reads currentPage through
 * callUploadedInfographApi. Failed or empty loads show retry buttons that repeat the same call.
 */
package com.weldadex.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.weldadex.R;
import com.weldadex.activity.HomeActivity;
import com.weldadex.adapter.UserUploadedInfographAdapter;
import com.weldadex.api.WeldaDexApi;
import com.weldadex.model.CountryList;
import com.weldadex.model.audit_model.SearchAuditItem;
import com.weldadex.model.get_user_uploaded_image_model.UserUploadedInfograph;
import com.weldadex.model.get_user_uploaded_image_model.UserUploadedInfographResult;
import com.weldadex.model.occupation_model.Occupation;
import com.weldadex.model.occupation_model.OccupationResult;
import com.weldadex.model.profile_model.Profile;
import com.weldadex.model.profile_model.ProfileResult;
import com.weldadex.retrofit_api_service.AuditService;
import com.weldadex.retrofit_api_service.InfographService;
import com.weldadex.utils.DataConstants;
import com.weldadex.utils.EndlessRecyclerViewScrollListener;
import com.weldadex.utils.Utils;
import com.weldadex.views.WeldaDexProgress;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragment screen whose state lives in instance fields that the async callbacks read and write, so
 * a field set by one request (such as u_id from the profile) changes what later requests send.
 */
public class ProfileFragment extends DQFragment {

    private static final String TAG = "EditProfile";
    /**
     * First page number for uploaded-infograph paging; currentPage starts here, and the retry
     * buttons reset it to 1.
     */
    private static final int PAGE_START = 1;
    private ImageView profile_back_image,edit_profile,error_imageview,noDataImageView,noDataImageView1,topbar_back_image;
    private TextView topbar_title,fullname,username_profile,occupation_profile,country_profile,noDataTextView,noDataTextView1,error_textview,edit_topbar_title;
    /**
     * Country suggestions for the nationality field; refilled on each country-list load, and kept
     * as they are when the server returns an empty list.
     */
    private List<String> stringList= new ArrayList<>();
    /**
     * Spinner entries: a placeholder string at index 0 followed by the fetched occupations;
     * rebuilt only when the fetched list is non-empty, so it stays null until the first non-empty
     * load.
     */
    private List<String> occupationList;
    private List<OccupationResult> occupationResultArrayList = new ArrayList<>();
    private RecyclerView recyclerView;
    private UserUploadedInfographAdapter adapter;
    private StaggeredGridLayoutManager layoutManager;
    /**
     * Page requested by callUploadedInfographApi. onLoadMore increments it before the delayed
     * fetch, so retries of a failed page reuse the same number; onDestroyView and the first-page
     * retries set it back to 1.
     */
    private int currentPage = PAGE_START;
    private boolean isLoading = false;
    private boolean isLastPage = false;
    private EndlessRecyclerViewScrollListener scrollListener;
    private Button noDataButton,error_button,nextRetryButton;
    private TextInputEditText editFirst_name,editLast_name,editUsername;
    private AppCompatSpinner spinner;
    private AutoCompleteTextView editNationality;
    private AppCompatRadioButton radio_male,radio_female,r1,r2,r3,r4;
    /**
     * Request parameters and cached profile values. u_id starts as the anonymous user id and is
     * overwritten by getProfile; first_name, last_name, username, nationality, occupation,
     * radio_gender and radio_age_group are filled by the save handler just before
     * callEditProfileApi reads them; the *_profile and edit_* values come from getProfile and
     * prefill the edit dialog.
     */
    private String users,profile_occupation,occupation1,occupation,search_audit_type,u_id,first_name,
            last_name,username,nationality,search_au_id,profile_username,query,e_id,query1,
            radio_gender,radio_age_group,firstname_profile,lastname_profile,gender_profile,age_group_profile,
            profile_country,edit_occupation,edit_country,token,lang;
    private InfographService infographService;
    private AuditService auditService;
    private ArrayAdapter adapter1,adapter2;
    private RadioGroup genderGroup,ageGroup;
    private String nextPage;
    private AppCompatButton save_edit_profile,edit_button;
    private LinearLayout linearLayout;
    /**
     * One progress indicator shared by every request in this screen, so show, dismiss and
     * cancelable settings made by one call affect the others.
     */
    private WeldaDexProgress weldaDexProgress;
    /**
     * TOTAL_PAGES is recomputed from the total upload count on each first-page load.
     */
    private int COUNT,TOTAL_PAGES;
    private CoordinatorLayout coordinatorLayout;
    private FloatingActionButton fab_upload;
    /**
     * Edit dialog built by the latest showEditDialog call; saveProfile dismisses it on success, so
     * it must be set before a save can complete.
     */
    private Dialog dialog;

    public ProfileFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        View view  = inflater.inflate(R.layout.fragment_profile, container, false);
        profile_back_image = view.findViewById(R.id.topbar_back_image);
        topbar_title = view.findViewById(R.id.topbar_title);
        fullname = view.findViewById(R.id.profile_full_name);
        username_profile = view.findViewById(R.id.profile_username);
        occupation_profile = view.findViewById(R.id.profile_occupation);
        country_profile = view.findViewById(R.id.profile_country);
        edit_button = view.findViewById(R.id.edit_profile);
        recyclerView=view.findViewById(R.id.profile_recyclerView);
        noDataImageView = view.findViewById(R.id.noData_image);
        noDataButton = view.findViewById(R.id.noDataRetryButton);
        noDataTextView = view.findViewById(R.id.noDataTextView);
        noDataImageView1 = view.findViewById(R.id.noData_image1);
        noDataTextView1 = view.findViewById(R.id.noDataTextView1);
        error_button = view.findViewById(R.id.error_button);
        error_imageview = view.findViewById(R.id.error_imageview);
        error_textview = view.findViewById(R.id.error_textview);
        nextRetryButton = view.findViewById(R.id.nextRetryButton);
        fab_upload = view.findViewById(R.id.fab_upload);


        // Retrofit service for the profile, country, occupation, edit and uploaded-infograph
        // calls; auditService below is built from the same client.
        infographService=WeldaDexApi.getClient().create(InfographService.class);

        // Token sent with the profile, upload, edit and audit requests, read under
        // DataConstants.MAC_ID; requireNonNull makes a detached fragment fail here rather than in
        // a later call.
        token= Utils.getValueFromSharedPreference(Objects.requireNonNull(getContext()), DataConstants.MAC_ID);

        /*Audit Service*/
        auditService= WeldaDexApi.getClient().create(AuditService.class);

        weldaDexProgress = new WeldaDexProgress(getContext());

        /**
         * Parameters For Saving SearchString Audit
         */
        search_audit_type = DataConstants.AUDIT_SEARCH_STRING;
        // Default ids for the audit calls; getProfile later replaces u_id with the profile's id,
        // but e_id and users keep this value.
        u_id = String.valueOf(DataConstants.USER_ANNOM);
        e_id = String.valueOf(DataConstants.USER_ANNOM);
        search_au_id = DataConstants.AUDIT_SEARCH_STRING;
        // query tags the page-view audit and query1 the edit-profile audit; both go through the
        // same audit endpoint with the same audit type.
        query = "INFG-UserProfilePage";
        query1 = "Edit-Profile";
        users = String.valueOf(DataConstants.USER_ANNOM);

        topbar_title.setText(getContext().getResources().getString(R.string.profile));

        edit_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Editing needs connectivity because the dialog fetches its country and occupation
                // lists when it opens.
                if (HomeActivity.isNetworkAvailable(getContext())) {
                    // The edit audit is built right after the dialog opens, so it carries whatever
                    // u_id getProfile has stored by then.
                    showEditDialog();
                    loadEditProfileAudit();
                }
                else {
                    Toast.makeText(getContext(), R.string.error_msg_no_internet, Toast.LENGTH_SHORT).show();
                }

            }
        });

        profile_back_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // The top-bar back arrow behaves like the system back key for the host activity.
                Objects.requireNonNull(getActivity()).onBackPressed();
            }
        });

        // Opens UserUploadFragment through HomeActivity, so the cast requires this fragment to be
        // hosted by that activity.
        fab_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HomeActivity) Objects.requireNonNull(getActivity())).loadFragment(new UserUploadFragment());
            }
        });


        //Recyclerview Configuration
        recyclerView.setNestedScrollingEnabled(false);
        // Size is not fixed because the grid grows as pages are appended; nested scrolling is off
        // on the line above.
        recyclerView.setHasFixedSize(false);
        adapter = new UserUploadedInfographAdapter(getContext());
        // Two vertical columns; the scroll listener below watches this same manager to detect when
        // the end of the loaded items is near.
        layoutManager     = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // With no item animator, the full refresh after each appended page redraws without change
        // animations.
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(adapter);

        // onLoadMore fires when scrolling nears the last loaded item; its page argument is ignored
        // and currentPage is advanced here instead. Example: after page 1 loads, the first trigger
        // moves currentPage to 2 and, one second later, requests page 2.
        scrollListener=new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                isLoading = true;
                currentPage++;
                // Handler() binds to the calling thread's Looper, here the main thread, so the
                // fetch and any retry-button change run on the UI thread after the 1000 ms delay.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        if (isConnected(getContext())){
                            loadNextPageBookmarkedInfograph();
                        }
                        else {
                            // Offline: the retry button re-requests the already advanced
                            // currentPage rather than advancing again.
                            nextRetryButton.setVisibility(View.VISIBLE);
                            nextRetryButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (isConnected(getContext())){
                                        loadNextPageBookmarkedInfograph();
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

        // Initial load: the three calls run concurrently. loadSearchStringAudit builds its request
        // now, before getProfile returns, so it sends the default u_id.
        if (isConnected(getContext())){
            getProfile();
            getUploadedInfograph();
            loadSearchStringAudit();
        }
        else {
            // Offline at creation: show the no-data views; each check only changes a view that is
            // not already in the target state.
            if (noDataImageView.getVisibility()==View.GONE){
                noDataImageView.setVisibility(View.VISIBLE);
            }
            if (noDataButton.getVisibility()==View.GONE){
                noDataButton.setVisibility(View.VISIBLE);
            }
            if (noDataTextView.getVisibility()==View.GONE){
                noDataTextView.setVisibility(View.VISIBLE);
            }

            // The retry checks connectivity again on each tap and keeps the no-data views while
            // still offline.
            noDataButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isConnected(getContext())) {
                        if (noDataImageView.getVisibility()==View.VISIBLE){
                            noDataImageView.setVisibility(View.GONE);
                        }
                        if (noDataButton.getVisibility()==View.VISIBLE){
                            noDataButton.setVisibility(View.GONE);
                        }
                        if (noDataTextView.getVisibility()==View.VISIBLE){
                            noDataTextView.setVisibility(View.GONE);
                        }
                        // Starts paging from the first page, then makes the same three calls as
                        // the connected path.
                        currentPage=1;
                        getProfile();
                        getUploadedInfograph();
                        loadSearchStringAudit();
                    }
                    else {
                        if (noDataImageView.getVisibility()==View.GONE){
                            noDataImageView.setVisibility(View.VISIBLE);
                        }
                        if (noDataButton.getVisibility()==View.GONE){
                            noDataButton.setVisibility(View.VISIBLE);
                        }
                        if (noDataTextView.getVisibility()==View.GONE){
                            noDataTextView.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Fragment fields outlive the view when it sits on the back stack, so paging restarts to
        // match the new, empty adapter that the next onCreateView creates.
        currentPage =1;
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }

    /**
     *
     * Edit Profile Dialog
     */
    private void showEditDialog() {
        // FullDialog style plus a MATCH_PARENT window makes the dialog cover the screen;
        // FEATURE_NO_TITLE has to be requested before setContentView, which runs at the end.
        dialog = new Dialog(getContext(), R.style.FullDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated with a null parent because the dialog, not a view group here, hosts the layout;
        // the lint warning about that is suppressed.
        @SuppressLint("InflateParams") View dialog_view = inflater.inflate(R.layout.edit_profile, null);
        linearLayout = dialog_view.findViewById(R.id.profile_dialog);

        // Each opening rebinds all dialog view fields, so the fragment only keeps references to
        // the latest dialog's views.
        topbar_back_image = dialog_view.findViewById(R.id.back_toolbar);
        edit_topbar_title = dialog_view.findViewById(R.id.title_toolbar);
        edit_topbar_title.setText(getContext().getResources().getString(R.string.edit_profile));

        editFirst_name = dialog_view.findViewById(R.id.edit_first_name);
        editLast_name = dialog_view.findViewById(R.id.edit_last_name);
        editUsername = dialog_view.findViewById(R.id.edit_username);
        spinner = dialog_view.findViewById(R.id.spinner_occupation);

        editNationality = dialog_view.findViewById(R.id.edit_nationality);
        // Prefilled from the profile's nationality; shows empty text when getProfile has not
        // returned yet.
        editNationality.setText(edit_country);

        genderGroup = dialog_view.findViewById(R.id.rg_gender);
        ageGroup = dialog_view.findViewById(R.id.rg_age_group);
        r1 = dialog_view.findViewById(R.id.radio1);
        r2 = dialog_view.findViewById(R.id.radio2);
        r3 = dialog_view.findViewById(R.id.radio3);
        r4 = dialog_view.findViewById(R.id.radio4);
        radio_male = dialog_view.findViewById(R.id.radio_male);
        radio_female = dialog_view.findViewById(R.id.radio_female);


        save_edit_profile = dialog_view.findViewById(R.id.save_edit_profile);

        // Text fields prefill from values cached by getProfile; until that call returns they show
        // empty text.
        editFirst_name.setText(firstname_profile);
        editLast_name.setText(lastname_profile);
        editUsername.setText(profile_username);

        //set Gender
        try{
            // Case-insensitive match of the stored gender; if getProfile has not returned,
            // gender_profile is null, the NullPointerException is caught, and both buttons stay
            // unchecked.
            if (gender_profile.equalsIgnoreCase("Female")){
                radio_female.setChecked(true);
            }
            else if (gender_profile.equalsIgnoreCase("Male")){
                radio_male.setChecked(true);
            }
            else {
                radio_male.setChecked(false);
                radio_female.setChecked(false);
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }

        //set AgeGroup
        try {
            // Maps the stored age-group label to its button, e.g. "35-55" checks r3; any other
            // value leaves all four unchecked, and a null value is caught as in the gender case.
            if (age_group_profile.equalsIgnoreCase("Above 55")){
                r4.setChecked(true);
            }
            else if (age_group_profile.equalsIgnoreCase("35-55")){
                r3.setChecked(true);
            }
            else if (age_group_profile.equalsIgnoreCase("25-35")){
                r2.setChecked(true);

            }
            else if (age_group_profile.equalsIgnoreCase("18-25")){
                r1.setChecked(true);
            }
            else {
                r1.setChecked(false);
                r2.setChecked(false);
                r3.setChecked(false);
                r4.setChecked(false);
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }

        // These listeners are attached after the prefill above, so prefilling does not set
        // radio_gender or radio_age_group. They change when the user picks a button, and the save
        // handler also reads them from the checked buttons.
        genderGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId){
                    case R.id.radio_female:
                        radio_gender = radio_female.getText().toString();
                        Log.d(TAG,radio_gender);
                        break;
                    case R.id.radio_male:
                        radio_gender = radio_male.getText().toString();
                        Log.d(TAG,radio_gender);
                        break;
                    default:
                        break;
                }

            }
        });

        ageGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId){
                    case R.id.radio1:
                        radio_age_group = r1.getText().toString();
                        Log.d(TAG,radio_age_group);
                        break;
                    case R.id.radio2:
                        radio_age_group = r2.getText().toString();
                        Log.d(TAG,radio_age_group);
                        break;
                    case R.id.radio3:
                        radio_age_group = r3.getText().toString();
                        Log.d(TAG,radio_age_group);
                        break;
                    case R.id.radio4:
                        radio_age_group = r4.getText().toString();
                        Log.d(TAG,radio_age_group);
                        break;
                    default:
                        break;
                }
            }
        });

        /**
         * Save Edit Profile
         */
        save_edit_profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Values are trimmed, so input made only of spaces counts as empty in the checks
                // below.
                first_name = editFirst_name.getText().toString().trim();
                Log.e(TAG,"Getting Firstname:-"+first_name);
                last_name = editLast_name.getText().toString().trim();
                Log.e(TAG,"Getting Lastname:-"+last_name);
                username = editUsername.getText().toString().trim();
                Log.e(TAG,"Getting Usernamename:-"+username);
                // occupation1 is set by the spinner listener: the chosen entry, or an empty string
                // for the placeholder; it keeps its earlier value, null at first, if the
                // occupation list never loaded.
                occupation = occupation1;
                Log.e(TAG,"Getting Occupation:-"+occupation);
                nationality = editNationality.getText().toString().trim();
                Log.e(TAG,"Getting Nationality:-"+nationality);
                // The checked button's label is read here, so a prefilled choice is sent even when
                // the user never touches the group; with nothing checked, radio_gender keeps its
                // previous value, which is null until a choice is made.
                if (genderGroup.getCheckedRadioButtonId() != -1) {
                    radio_gender = ((AppCompatRadioButton) genderGroup.findViewById(genderGroup.getCheckedRadioButtonId())).getText().toString();
                }
                if (ageGroup.getCheckedRadioButtonId() != -1) {
                    radio_age_group = ((AppCompatRadioButton) ageGroup.findViewById(ageGroup.getCheckedRadioButtonId())).getText().toString();
                }
                Log.e(TAG,"Getting gender:-"+radio_gender);
                Log.e(TAG,"Getting age group:-"+radio_age_group);

                // Fields are checked in this order and only the first empty one gets an error and
                // focus; nationality, occupation, gender and age group may be sent empty or null.
                if (first_name.isEmpty()) {
                    editFirst_name.setError("Enter First Name");
                    editFirst_name.requestFocus();
                }
                else if (last_name.isEmpty()) {
                    editLast_name.setError("Enter Last Name");
                    editLast_name.requestFocus();
                }
                else if (username.isEmpty()) {

                    editUsername.setError("Enter Username");
                    editUsername.requestFocus();
                }
                else {
                    // saveProfile reads the fields assigned above, so this call must stay after
                    // those assignments.
                    if (isConnected(Objects.requireNonNull(getContext()))){
                        saveProfile();
                    }
                    else {
                        Toast.makeText(getContext(), R.string.error_msg_no_internet, Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });

        // The back arrow only closes the dialog; typed changes are dropped and the cached profile
        // values stay as getProfile left them.
        topbar_back_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Both lists are fetched on every opening; their callbacks fill views of this dialog
        // instance, usually after show() below has run.
        if(isConnected(getContext())) {
            loadCountryList();
            loadOccupationList();
        }
        else {
            Toast.makeText(getContext(), R.string.error_msg_no_internet, Toast.LENGTH_SHORT).show();
        }


        dialog.setContentView(dialog_view);
        dialog.show();

    }

    /**
     *
     * Profile Details
     */
    private  void getProfile(){
        Log.d(TAG,"loadGetProfile: ");
        weldaDexProgress.show();
        // Only the first result is used. A null body or an empty results list throws inside the
        // try and is caught, leaving the displayed fields unchanged.
        callGetProfileApi().enqueue(new Callback<Profile>() {
            @Override
            public void onResponse(@NonNull Call<Profile> call, @NonNull Response<Profile> response) {
                try{

                List<ProfileResult>  profileResultList=response.body().getResults();
                weldaDexProgress.dismiss();

                firstname_profile = profileResultList.get(0).getFirstName();
                lastname_profile = profileResultList.get(0).getLastName();
                gender_profile = profileResultList.get(0).getGender();
                age_group_profile = profileResultList.get(0).getAgeGroup();
                // Replaces the default u_id, so audits and edit requests built after this point
                // carry the profile's id.
                u_id = String.valueOf(profileResultList.get(0).getUId());
                edit_country = profileResultList.get(0).getNationality();
                edit_occupation = profileResultList.get(0).getOccupation();


                profile_username = profileResultList.get(0).getUsername();
                profile_country = profileResultList.get(0).getNationality();
                profile_occupation = profileResultList.get(0).getOccupation();


                Log.e(TAG,"Getting Uid:-...."+u_id);
                Log.e(TAG,"Getting AgeGroup:-...."+age_group_profile);
                Log.e(TAG,"Getting FirstName:-...."+firstname_profile);
                Log.e(TAG,"Getting LastName:-...."+lastname_profile);
                Log.e(TAG,"Getting Gender:-...."+gender_profile);
                Log.e(TAG,"Getting Username:-...."+profile_username);
                Log.e(TAG,"Getting Country:-...."+profile_country);
                Log.e(TAG,"Getting Occupation:-...."+profile_occupation);

                // Joined with one space, e.g. first "A" and last "B" show as "A B"; a null part
                // appears as the text null.
                String fName = firstname_profile+" "+lastname_profile;

                //Profile Details
                fullname.setText(fName);
                username_profile.setText(profile_username);
                occupation_profile.setText(profile_occupation);
                country_profile.setText(profile_country);

                }
                catch (NullPointerException | IndexOutOfBoundsException e){
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(@NonNull Call<Profile> call, @NonNull Throwable t) {
                t.printStackTrace();
            }
        });
    }
    private Call<Profile> callGetProfileApi() {
        // The profile is looked up by token alone.
        return infographService.getProfile(token);
    }

    /**
     *
     * Country Suggestion List
     */
    private void loadCountryList(){
        Log.d(TAG,"loadCountryList: ");
        Call<CountryList> call=getCountryListApi();
        call.enqueue(new Callback<CountryList>() {
            @Override
            public void onResponse(@NonNull Call<CountryList> call, @NonNull Response<CountryList> response) {
                try{
                    // A null body throws here and reaches the outer catch; the inner catch handles
                    // anything thrown while wiring the adapter, including requireNonNull on a null
                    // context.
                    List<String> countryLists=response.body().getCountryList();

                try{
                // An empty list keeps the suggestions from an earlier load rather than clearing
                // them.
                if (!countryLists.isEmpty()) {
                    stringList.clear();
                    stringList.addAll(countryLists);
                }
                adapter1=new ArrayAdapter<>(Objects.requireNonNull(getContext()), android.R.layout.simple_dropdown_item_1line, stringList);
                // Threshold 1 shows suggestions after the first typed character.
                editNationality.setThreshold(1);
                editNationality.setAdapter(adapter1);

                editNationality.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The picked suggestion is stored at once, but the save handler reads the
                        // field text again, so typed text without a pick is also sent.
                        nationality = parent.getItemAtPosition(position).toString();
                        Log.e(TAG,"getting Selected Nationality"+nationality);


                        editNationality.setText(nationality);
                    }
                });
                }
                catch (Exception e){
                    e.printStackTrace();
                }
                }
                catch (NullPointerException | IndexOutOfBoundsException e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NonNull Call<CountryList> call, @NonNull Throwable t) {
                t.printStackTrace();
            }
        });
    }
    private Call<CountryList> getCountryListApi() {
        // The country list is requested without the token.
        return infographService.getCountryList();
    }

    /**
     *
     * Occupation Spinner List
     */
    private void loadOccupationList(){
        Log.d(TAG,"loadOccupationList: ");

        Call<Occupation> call=getOccupationListApi();
        call.enqueue(new Callback<Occupation>() {
            @Override
            public void onResponse(@NonNull Call<Occupation> call, @NonNull Response<Occupation> response) {
                try{
                    // A null body throws here and is caught below, leaving the spinner as it was.
                    List<OccupationResult> occupations=response.body().getResults();


                if (!occupations.isEmpty()) {

                    occupationList = new ArrayList<>();

                    // Index 0 is a placeholder prompt, so fetched occupation i sits at index i +
                    // 1.
                    occupationList.add(getResources().getString(R.string.spinner_occupation));

                    for (int i = 0; i < occupations.size(); i++) {

                        occupationList.add(occupations.get(i).getOccupation());
                    }

                    Log.e(TAG,"Occupation value"+occupationList);
                }



                spinner.setAdapter(new ArrayAdapter(getContext(), android.R.layout.simple_spinner_dropdown_item, occupationList));
                spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
                    {

                        // Position 0 is the placeholder and maps to an empty string, which the
                        // save then sends as the occupation.
                        if (position > 0) {

                            occupation1 = parent.getItemAtPosition(position).toString();
                            Log.d("Occupation",occupation1+"");
                        }
                        else {
                            occupation1 = "";
                        }
                    }
                    @Override
                    public void onNothingSelected(AdapterView<?> arg0) {
                        spinner.setAdapter(null);
                    }
                });

                // Preselects the profile's occupation. Example: placeholder at 0, fetched A and B
                // at 1 and 2; profile occupation B gives index 2, while a missing value gives -1
                // and falls back to the placeholder. The selection also fires the listener above,
                // which sets occupation1.
                int spinnerPosition = occupationList.indexOf(edit_occupation);
                if (spinnerPosition > 0) {
                    spinner.setSelection(spinnerPosition);
                }
                else {
                    spinner.setSelection(0);
                }

                }
                catch (NullPointerException | IndexOutOfBoundsException e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NonNull Call<Occupation> call, @NonNull Throwable t) {
                t.printStackTrace();
            }
        });
    }
    private Call<Occupation> getOccupationListApi() {
        // The occupation list is requested without the token.
        return infographService.getOccupationList();
    }

    /**
     *
     * Save Profile
     */
    private void saveProfile(){
        Log.d(TAG,"loadSaveProfile: ");
        // Shown until the edit request answers; every branch below dismisses it.
        weldaDexProgress.show();
        callEditProfileApi().enqueue(new Callback<Profile>() {
            @Override
            public void onResponse(@NonNull Call<Profile> call, @NonNull Response<Profile> response) {
                try{
                    // Retrofit calls onResponse for any HTTP status, error codes included. An
                    // error status keeps the dialog open; a success reloads the profile and closes
                    // the dialog.
                    if (!response.isSuccessful()) {
                        weldaDexProgress.dismiss();
                        Toast.makeText(getContext(), R.string.server_busy, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Reloads the profile card with the saved values from the server; when offline
                    // here it only toasts, and the dialog still closes.
                    if (isConnected(getContext())) {
                        getProfile();
                    }
                    else {
                        Toast.makeText(getContext(), R.string.error_msg_no_internet, Toast.LENGTH_SHORT).show();
                    }
                    weldaDexProgress.dismiss();
                    dialog.dismiss();
                }
                catch (NullPointerException | IndexOutOfBoundsException e){
                    // A throw before dialog.dismiss leaves the dialog open with the entered
                    // values; the progress indicator is still dismissed.
                    e.printStackTrace();
                    weldaDexProgress.dismiss();
                }
            }

            @Override
            public void onFailure(@NonNull Call<Profile> call, @NonNull Throwable t) {
                // A transport failure keeps the dialog open with the entered values, so the user
                // can press save again.
                t.printStackTrace();
                weldaDexProgress.dismiss();
            }
        });
    }
    private Call<Profile> callEditProfileApi() {
        // u_id comes from getProfile and the rest from the save handler; the argument order must
        // match the service method's parameters.
        return infographService.confirmEditProfile(u_id,token,first_name,last_name,username,radio_gender,radio_age_group,nationality,occupation);
    }


    /**
     *
     * Profile Uploaded Infograph List
     */
    private void getUploadedInfograph(){
        Log.d(TAG,"loadFirstPage: ");
        // Set to non-cancelable while page one loads; the setting stays on the shared indicator
        // for later calls.
        weldaDexProgress.setCancelable(false);
        weldaDexProgress.show();
        callUploadedInfographApi().enqueue(new Callback<UserUploadedInfograph>() {
            @Override
            public void onResponse(@NonNull Call<UserUploadedInfograph> call, @NonNull Response<UserUploadedInfograph> response) {

                try {

                UserUploadedInfograph userUploadedInfograph = response.body();
                int count = userUploadedInfograph.getCount();
                // Page_Counter turns the total upload count into a page count.
                TOTAL_PAGES = Page_Counter(count);

                Log.e("TotalPageCount","Page Number:"+TOTAL_PAGES);

                    // A positive count appends the first page's results and zero shows the
                    // empty-state views. The adapter is not cleared first, so a repeated call
                    // appends to what is already shown.
                    if (count > 0) {

                        List<UserUploadedInfographResult> results = userUploadedInfograph.getResults();
                        adapter.addAll(results);
                        adapter.notifyDataSetChanged();
                        weldaDexProgress.dismiss();
                    }
                    else {

                        noDataImageView1.setVisibility(View.VISIBLE);
                        noDataTextView1.setVisibility(View.VISIBLE);
                        weldaDexProgress.dismiss();
                    }
                }
                catch (NullPointerException | IndexOutOfBoundsException e){
                // A null body lands here and shows the server-error views. Glide.with can throw
                // IllegalArgumentException when the context is null or its activity is destroyed,
                // which is why the inner catch is wider.
                e.printStackTrace();
                    try{

                    weldaDexProgress.dismiss();

                    if (error_imageview.getVisibility()==View.GONE){
                        error_imageview.setVisibility(View.VISIBLE);
                        GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(error_imageview);
                        Glide.with(getContext()).load(R.raw.server_error).into(imageViewTarget);
                    }
                    if (error_button.getVisibility()==View.GONE){
                        error_button.setVisibility(View.VISIBLE);
                    }
                    if (error_textview.getVisibility()==View.GONE){
                        error_textview.setVisibility(View.VISIBLE);
                    }
                    // The retry hides the error views and restarts from page 1; while offline it
                    // leaves them visible.
                    error_button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (isConnected(getContext())) {
                                if (error_imageview.getVisibility()==View.VISIBLE){
                                    error_imageview.setVisibility(View.GONE);
                                }
                                if (error_button.getVisibility()==View.VISIBLE){
                                    error_button.setVisibility(View.GONE);
                                }
                                if (error_textview.getVisibility()==View.VISIBLE){
                                    error_textview.setVisibility(View.GONE);
                                }
                                currentPage=1;
                                getUploadedInfograph();
                            }
                            else {
                                if (error_imageview.getVisibility()==View.GONE){
                                    error_imageview.setVisibility(View.VISIBLE);
                                    GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(error_imageview);
                                    Glide.with(getContext()).load(R.raw.server_error).into(imageViewTarget);
                                }
                                if (error_button.getVisibility()==View.GONE){
                                    error_button.setVisibility(View.VISIBLE);
                                }
                                if (error_textview.getVisibility()==View.GONE){
                                    error_textview.setVisibility(View.VISIBLE);
                                }

                                weldaDexProgress.dismiss();
                            }
                        }
                    });
                    }
                    catch (NullPointerException | IndexOutOfBoundsException | IllegalArgumentException e1){
                    e1.printStackTrace();
                    }
            }
            }

            @Override
            public void onFailure(@NonNull Call<UserUploadedInfograph> call, @NonNull Throwable t) {
                // Transport failures get the same error views and retry as an unreadable body.
                t.printStackTrace();

                try{

                weldaDexProgress.dismiss();

                if (error_imageview.getVisibility()==View.GONE){
                    error_imageview.setVisibility(View.VISIBLE);
                    GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(error_imageview);
                    Glide.with(getContext()).load(R.raw.server_error).into(imageViewTarget);
                }
                if (error_button.getVisibility()==View.GONE){
                    error_button.setVisibility(View.VISIBLE);
                }
                if (error_textview.getVisibility()==View.GONE){
                    error_textview.setVisibility(View.VISIBLE);
                }
                error_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isConnected(getContext())) {
                            if (error_imageview.getVisibility()==View.VISIBLE){
                                error_imageview.setVisibility(View.GONE);
                            }
                            if (error_button.getVisibility()==View.VISIBLE){
                                error_button.setVisibility(View.GONE);
                            }
                            if (error_textview.getVisibility()==View.VISIBLE){
                                error_textview.setVisibility(View.GONE);
                            }
                            currentPage=1;
                            getUploadedInfograph();
                        }
                        else {
                            if (error_imageview.getVisibility()==View.GONE){
                                error_imageview.setVisibility(View.VISIBLE);
                                GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(error_imageview);
                                Glide.with(getContext()).load(R.raw.server_error).into(imageViewTarget);
                            }
                            if (error_button.getVisibility()==View.GONE){
                                error_button.setVisibility(View.VISIBLE);
                            }
                            if (error_textview.getVisibility()==View.GONE){
                                error_textview.setVisibility(View.VISIBLE);
                            }
                            weldaDexProgress.dismiss();
                        }
                    }
                });
                }
                catch (NullPointerException | IndexOutOfBoundsException | IllegalArgumentException e1){
                e1.printStackTrace();
                }
            }
        });
    }
    private void loadNextPageBookmarkedInfograph() {
        // Fetches currentPage, already advanced by onLoadMore, and appends its results after the
        // ones shown.
        Log.d(TAG, "loadNextPage: " + currentPage);
        weldaDexProgress.setTitle("Loading");
        weldaDexProgress.show();
        callUploadedInfographApi().enqueue(new Callback<UserUploadedInfograph>() {
            @Override
            public void onResponse(@NonNull Call<UserUploadedInfograph> call, @NonNull Response<UserUploadedInfograph> response) {

                try {

                // Dismissed first so that every branch below, including a throw, leaves the
                // indicator hidden.
                weldaDexProgress.dismiss();
                    // A 404 is taken as the end of the pages: nothing is appended and no retry
                    // button is shown.
                    if (response.code() == 404) {
                        weldaDexProgress.dismiss();
                    } else {

                        // A null body throws here and moves to the retry path below; otherwise
                        // notifyDataSetChanged redraws the whole grid after each append.
                        UserUploadedInfograph userUploadedInfograph = response.body();
                        List<UserUploadedInfographResult> results = userUploadedInfograph.getResults();
                        adapter.addAll(results);
                        adapter.notifyDataSetChanged();
                        weldaDexProgress.dismiss();
                        nextRetryButton.setVisibility(View.GONE);
                    }
                }
                catch (NullPointerException | IndexOutOfBoundsException e){
                    e.printStackTrace();

                    try{

                    weldaDexProgress.dismiss();
                    // The retry re-requests the same currentPage and does not advance it.
                    nextRetryButton.setVisibility(View.VISIBLE);
                    nextRetryButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (isConnected(getContext())) {
                                if (nextRetryButton.getVisibility()==View.VISIBLE){
                                    nextRetryButton.setVisibility(View.GONE);
                                }
                                loadNextPageBookmarkedInfograph();
                            }
                            else {
                                nextRetryButton.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                }
                catch (NullPointerException | IndexOutOfBoundsException e1){
                    e1.printStackTrace();
                }
            }
            }

            @Override
            public void onFailure(@NonNull Call<UserUploadedInfograph> call, @NonNull Throwable t) {
                // Transport failure takes the same retry path as an unreadable body.
                t.printStackTrace();

                try{

                weldaDexProgress.dismiss();
                nextRetryButton.setVisibility(View.VISIBLE);
                nextRetryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isConnected(getContext())) {
                            if (nextRetryButton.getVisibility()==View.VISIBLE){
                                nextRetryButton.setVisibility(View.GONE);
                            }
                            loadNextPageBookmarkedInfograph();
                        }
                        else {
                            nextRetryButton.setVisibility(View.VISIBLE);
                        }
                    }
                });
                }
                catch (NullPointerException | IndexOutOfBoundsException e1){
                e1.printStackTrace();
                }
            }
        });
    }
    private Call<UserUploadedInfograph> callUploadedInfographApi() {
        // First and later pages both go through here, so currentPage must hold the wanted page
        // before each call.
        return infographService.getUploadedInfograph(token,currentPage);
    }

    /**
     * To Audit Search String
     * **/
    private void loadSearchStringAudit() {
        // Audit of the profile page view sent without waiting for a result: the response is
        // ignored and failures are only logged.
        Log.d(TAG, "loadSearchStringAudit: ");
        Call<SearchAuditItem> call=callSearchStringAuditApi();
        call.enqueue(new Callback<SearchAuditItem>() {
            @Override
            public void onResponse(Call<SearchAuditItem> call, Response<SearchAuditItem> response) {

            }

            @Override
            public void onFailure(@NonNull Call<SearchAuditItem> call, @NonNull Throwable t) {
                t.printStackTrace();

            }
        });
    }
    private Call<SearchAuditItem> callSearchStringAuditApi() {

        // Parameters come from onCreateView, except u_id, which holds the profile's id only if
        // getProfile has already returned.
        return auditService.saveSearchStringAudit(u_id,search_au_id,e_id,
                token,query,users, search_audit_type);
    }

    /**
     * To Audit Edit Profile
     * **/
    private void loadEditProfileAudit() {
        // Same audit endpoint as the page-view audit, sent when the edit dialog opens; its
        // response is likewise ignored.
        Log.d(TAG, "loadSearchStringAudit: ");
        Call<SearchAuditItem> call=callEditProfileAuditApi();
        call.enqueue(new Callback<SearchAuditItem>() {
            @Override
            public void onResponse(Call<SearchAuditItem> call, Response<SearchAuditItem> response) {

            }

            @Override
            public void onFailure(@NonNull Call<SearchAuditItem> call, @NonNull Throwable t) {
                t.printStackTrace();

            }
        });
    }
    private Call<SearchAuditItem> callEditProfileAuditApi() {

        // query1 marks this as the edit-profile audit; every other argument matches
        // callSearchStringAuditApi.
        return auditService.saveSearchStringAudit(u_id,search_au_id,e_id,
                token,query1,users, search_audit_type);
    }


}
