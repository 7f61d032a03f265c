/*
 * Builds an About screen with a top bar offering back, drawer, search and a notification badge
 * whose count comes from shared preferences. While the view is created, and only if the device is
 * online, it sends one audit record to the server through Retrofit. The record uses the anonymous
 * user constant for the user fields, a fixed page query and the stored MAC_ID as token. The
 * response is ignored and failures are only printed. Every click handler casts the context to
 * HomeActivity, so the fragment must be hosted there.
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

import com.weldadex.R;
import com.weldadex.activity.HomeActivity;
import com.weldadex.api.WeldaDexApi;
import com.weldadex.model.audit_model.SearchAuditItem;
import com.weldadex.retrofit_api_service.AuditService;
import com.weldadex.utils.DataConstants;
import com.weldadex.utils.Utils;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AboutFragment extends DQFragment {

    private static final String TAG = "About Fragment";
    private ImageView topbar_back_image;
    private TextView about_us, topbar_title;
    /**
     * Audit request values, filled in onCreateView and passed in a fixed order by
     * callSearchStringAuditApi.
     */
    private String u_id,users,search_au_id,query,search_audit_type,e_id,token;
    private AuditService auditService;
    private ImageView image_search,image_notification,menu_image;
    private Button count_button;
    private RelativeLayout relativeLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_about, container, false);

        //Initialize Variables
        topbar_title = view.findViewById(R.id.topbar_title);
        topbar_back_image = view.findViewById(R.id.topbar_back_image);
        about_us = view.findViewById(R.id.about_us);
        image_search = view.findViewById(R.id.topbar_search);
        image_notification = view.findViewById(R.id.img_notification);
        count_button = view.findViewById(R.id.count_notification);
        relativeLayout = view.findViewById(R.id.relative_layout_item_count);
        menu_image = view.findViewById(R.id.topbar_image);
        topbar_title.setText(getContext().getResources().getString(R.string.menu_about_infografz));
        // The token is the value saved in shared preferences under the MAC_ID key.
        token= Utils.getValueFromSharedPreference(getContext(), DataConstants.MAC_ID);
        auditService = WeldaDexApi.getClient().create(AuditService.class);
        // All three user-id fields are the anonymous-user constant converted to a string.
        u_id = String.valueOf(DataConstants.USER_ANNOM);
        users = String.valueOf(DataConstants.USER_ANNOM);
        search_audit_type = DataConstants.AUDIT_SEARCH_STRING;
        e_id = String.valueOf(DataConstants.USER_ANNOM);
        search_au_id = DataConstants.AUDIT_SEARCH_STRING;
        query = "INFG-AboutUsPage";
        // Casting assumes the host is HomeActivity; any other host throws ClassCastException on
        // click.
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
            public void onClick(View v) {
                ((HomeActivity) Objects.requireNonNull(getContext())).loadFragment(new SearchFragment());
            }
        });
        // An empty stored count hides the badge; any other value is shown exactly as stored.
        if ("".equals(Utils.getValueFromSharedPreference(getContext(), "notification_count"))) {
            count_button.setVisibility(View.INVISIBLE);
        } else {
            count_button.setVisibility(View.VISIBLE);
            count_button.setText(Utils.getValueFromSharedPreference(getContext(), "notification_count"));
        }

        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HomeActivity) Objects.requireNonNull(getContext())).loadFragment(new NotificationFragment());
                // Only the badge is hidden here; the stored count is left unchanged by this
                // handler.
                count_button.setVisibility(View.INVISIBLE);
            }
        });

        // Uses the inherited connectivity check, so offline visits send no audit.
        if (isConnected(getContext())) {
            loadSearchStringAudit();
        }


        return view;
    }

    private void loadSearchStringAudit() {
        Log.d(TAG, "loadSearchStringAudit: ");
        // enqueue runs the call asynchronously; success does nothing and failure only prints the
        // stack trace, with no retry.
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

        // Arguments are positional and must keep this order to match the AuditService method
        // signature.
        return auditService.saveSearchStringAudit(u_id,search_au_id,e_id,token,query,users,search_audit_type);
    }
}
