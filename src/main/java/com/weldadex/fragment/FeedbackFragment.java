/*
 * Shows a feedback form with a subject, a message and a category spinner, and posts it to the
 * server. onCreateView binds the views, reads the token from shared preferences and fills the
 * spinner, whose first entry is a prompt rather than a category. The save button runs three field
 * checks in order, then a network check, and only then sendFeedback. sendFeedback shows a blocking
 * progress dialog and enqueues the request built by callFeedbackApi. A successful reply clears the
 * form and resets the spinner to the prompt.
 */
package com.weldadex.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;

import com.weldadex.R;
import com.weldadex.activity.HomeActivity;
import com.weldadex.api.WeldaDexApi;
import com.weldadex.model.drawer_model.AppFeedback;
import com.weldadex.retrofit_api_service.InfographService;
import com.weldadex.utils.DataConstants;
import com.weldadex.utils.Utils;
import com.weldadex.views.WeldaDexProgress;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedbackFragment extends DQFragment implements AdapterView.OnItemSelectedListener {

    private TextView topbar_title;
    private ImageView topbar_back_image;

    private InfographService infographService;
    private WeldaDexProgress weldaDexProgress;
    private TextInputLayout feedback_input, subject_input;
    private ImageView image_search, image_notification, menu_image;
    private TextInputEditText et_subject, et_content;
    private AppCompatSpinner spinner;
    private AppCompatButton button_save, button_cancel;
    /**
     * subject and content are copied from the fields on each save click. selected_category changes
     * only when a real category is picked. callFeedbackApi reads these fields, not the views.
     */
    private String u_id, token, subject, content, selected_category;
    private Button count_button;
    private RelativeLayout relativeLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_feedback, container, false);
        topbar_title = view.findViewById(R.id.topbar_title);
        topbar_back_image = view.findViewById(R.id.topbar_back_image);
        subject_input = view.findViewById(R.id.til_subject);
        feedback_input = view.findViewById(R.id.til_feedback);
        spinner = view.findViewById(R.id.spinner_feedback_type);
        button_save = view.findViewById(R.id.btn_save_item);
        button_cancel = view.findViewById(R.id.btn_cancel_item);
        et_subject = view.findViewById(R.id.feedback_subject);
        et_content = view.findViewById(R.id.feedback_content);
        image_search = view.findViewById(R.id.topbar_search);
        image_notification = view.findViewById(R.id.img_notification);
        count_button = view.findViewById(R.id.count_notification);
        relativeLayout = view.findViewById(R.id.relative_layout_item_count);
        menu_image = view.findViewById(R.id.topbar_image);
        // One progress dialog is built per view, and sendFeedback reuses it for both show and
        // dismiss.
        weldaDexProgress = new WeldaDexProgress(getContext());
        infographService = WeldaDexApi.getClient().create(InfographService.class);
        u_id = String.valueOf(DataConstants.USER_ANNOM);
        token = Utils.getValueFromSharedPreference(getContext(), DataConstants.MAC_ID);
        topbar_title.setText(getContext().getResources().getString(R.string.menu_feedback));
        topbar_back_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((HomeActivity) getContext()).onBackPressed();
            }
        });
        menu_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HomeActivity) Objects.requireNonNull(getContext())).openDrawer();
            }
        });
        image_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((HomeActivity) Objects.requireNonNull(getContext())).loadFragment(new SearchFragment());
            }
        });
        // An empty stored count hides the badge; any other stored text is shown unchanged.
        if (Objects.equals(Utils.getValueFromSharedPreference(getContext(), "notification_count"), "")) {
            count_button.setVisibility(View.INVISIBLE);
        } else {
            count_button.setVisibility(View.VISIBLE);
            count_button.setText(Utils.getValueFromSharedPreference(getContext(), "notification_count"));
        }
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((HomeActivity) Objects.requireNonNull(getContext())).loadFragment(new NotificationFragment());
                // Only the badge view is hidden; this code does not change the stored count.
                count_button.setVisibility(View.INVISIBLE);
            }
        });
        button_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HomeActivity) getContext()).onBackPressed();
            }
        });
        button_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The values are captured before validation because callFeedbackApi reads these
                // fields rather than the text boxes.
                subject = et_subject.getText().toString();
                content = et_content.getText().toString();
                // The && chain stops at the first failed check, so each click shows an error and
                // moves focus for at most one field. The network check runs only after all three
                // checks pass.
                if (validateSubject() && validateContent() && validateCategory()) {
                    if (HomeActivity.isNetworkAvailable(getContext())) {
                        sendFeedback();
                    } else {
                        Toast.makeText(getContext(), R.string.error_msg_no_internet, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        spinner.setOnItemSelectedListener(this);
        //Creating the ArrayAdapter instance having the category list
        List<String> categories = new ArrayList<String>();
        // Index 0 holds the prompt text, which onItemSelected and validateCategory treat as no
        // choice, so real categories must come after it.
        categories.add(getResources().getString(R.string.spinner_title));
        categories.add(getResources().getString(R.string.bug));
        categories.add(getResources().getString(R.string.new_feature));
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, categories);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(dataAdapter);
        spinner.setSelection(0);
        return view;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
        // Position 0 is the prompt. It leaves selected_category as it was and shows the prompt
        // again as a hint.
        if (position > 0) {
            selected_category = parent.getItemAtPosition(position).toString();
            Log.d("Category", selected_category + "");
        } else {
            Toast.makeText(getContext(), getResources().getString(R.string.spinner_title), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        spinner.setAdapter(null);
    }

    private boolean validateSubject() {
        // trim makes a subject of only spaces count as empty. On success, setErrorEnabled(false)
        // clears an error left from an earlier click.
        if (et_subject.getText().toString().trim().isEmpty()) {
            subject_input.setError(getString(R.string.err_msg_feedback_subject));
            requestFocus(et_subject);
            return false;
        } else {
            subject_input.setErrorEnabled(false);
        }
        return true;
    }

    private boolean validateContent() {
        if (et_content.getText().toString().trim().isEmpty()) {
            feedback_input.setError(getString(R.string.err_msg_feedback_content));
            requestFocus(et_content);
            return false;
        } else {
            feedback_input.setErrorEnabled(false);
        }
        return true;
    }

    /**
     * False for the prompt selection, which shows a hint and moves focus to the spinner.
     */
    private boolean validateCategory() {
        // The check compares the selected text with the prompt string, not the index, so the
        // prompt's wording must match the string used at index 0.
        if (spinner.getSelectedItem().toString().trim().equals(getResources().getString(R.string.spinner_title))) {
            Toast.makeText(getContext(), getResources().getString(R.string.spinner_title), Toast.LENGTH_SHORT).show();
            requestFocus(spinner);
            return false;
        }
        return true;
    }

    private void requestFocus(View view) {
        // The keyboard mode changes only when the view actually took focus.
        if (view.requestFocus()) {
            getActivity().getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    private void sendFeedback() {
        Log.d("FeedbackFragment", "Sending Feeback");
        // The dialog cannot be cancelled by the user; only the callbacks below dismiss it.
        weldaDexProgress.setCancelable(false);
        weldaDexProgress.show();
        callFeedbackApi().enqueue(new Callback<AppFeedback>() {
            @Override
            public void onResponse(Call<AppFeedback> call, Response<AppFeedback> response) {
                // An error status saved nothing: the fields keep their contents.
                if (!response.isSuccessful()) {
                    weldaDexProgress.dismiss();
                    return;
                }
                try {
                    Toast.makeText(getContext(), getResources().getString(R.string.thanks_feedback), Toast.LENGTH_SHORT).show();
                    // Resetting to index 0 shows the prompt again, so the next save needs a new
                    // category choice before validateCategory passes.
                    spinner.setSelection(0);
                    et_subject.setText("");
                    et_content.setText("");
                    // hideKeyboard casts its argument to Activity, which works here because the
                    // fragment's context is its hosting activity.
                    DQFragment.hideKeyboard(getContext());
                    weldaDexProgress.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<AppFeedback> call, Throwable t) {
                t.printStackTrace();
                // As in onResponse, the catch keeps a failure that arrives after the fragment was
                // detached from crashing the app.
                try {
                    weldaDexProgress.dismiss();
                    Toast.makeText(getContext(), R.string.server_busy, Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private Call<AppFeedback> callFeedbackApi() {
        // The arguments are positional, in this order: user id, category, subject, content, token.
        // Reordering them would send values into the wrong request fields.
        return infographService.saveAppFeedback(u_id, selected_category, subject, content, token);
    }
}
