/*
 * Shows a contact page inside HomeActivity and, on opening, sends one audit record about the
 * visit. onCreateView binds the top bar, the notification badge and two social link icons, and
 * fills the audit fields. Then, only when isConnected reports a network, it calls
 * loadSearchStringAudit, which enqueues the request that callSearchStringAuditApi builds from
 * those fields. The audit reply is never read, so the page looks the same whether the call
 * succeeds or fails.
 */
package com.weldadex.fragment;

import android.content.Intent;
import android.net.Uri;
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

public class ContactUsFragment extends DQFragment {

    private TextView topbar_title;
    private ImageView topbar_back_image;
    private TextView contact_us, contact_us_more;
    private ImageView image_facebook, image_twitter, image_search, image_notification, menu_image;
    private Button count_button;
    private RelativeLayout relativeLayout;
    private AuditService auditService;
    private static final String TAG = "Contact Us Fragment";
    /**
     * Audit request fields, filled once in onCreateView and read by callSearchStringAuditApi.
     * u_id, users and e_id all hold the same constant as text, and search_audit_type and
     * search_au_id hold the same search string constant.
     */
    private String u_id, users, search_audit_type, e_id, search_au_id, query, token;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_contact_us, container, false);
        topbar_title = view.findViewById(R.id.topbar_title);
        topbar_back_image = view.findViewById(R.id.topbar_back_image);
        contact_us = view.findViewById(R.id.contact_us);
        contact_us_more = view.findViewById(R.id.contact_us_more);
        image_facebook = view.findViewById(R.id.imgFacebook);
        image_twitter = view.findViewById(R.id.imgTwitter);
        image_search = view.findViewById(R.id.topbar_search);
        image_notification = view.findViewById(R.id.img_notification);
        count_button = view.findViewById(R.id.count_notification);
        relativeLayout = view.findViewById(R.id.relative_layout_item_count);
        menu_image = view.findViewById(R.id.topbar_image);
        topbar_title.setText(getContext().getResources().getString(R.string.menu_contact_us));
        // The token is read from shared preferences under the MAC_ID key and is sent with the
        // audit request.
        token = Utils.getValueFromSharedPreference(getContext(), DataConstants.MAC_ID);
        auditService = WeldaDexApi.getClient().create(AuditService.class);
        u_id = String.valueOf(DataConstants.USER_ANNOM);
        users = String.valueOf(DataConstants.USER_ANNOM);
        search_audit_type = DataConstants.AUDIT_SEARCH_STRING;
        e_id = String.valueOf(DataConstants.USER_ANNOM);
        search_au_id = DataConstants.AUDIT_SEARCH_STRING;
        query = "INFG-ContactUsPage";
        // Every listener here casts the context to HomeActivity, so this fragment works only while
        // that activity hosts it; any other host would throw ClassCastException on the first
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
                ((HomeActivity) getContext()).openDrawer();
            }
        });
        image_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((HomeActivity) getContext()).loadFragment(new SearchFragment());
            }
        });
        // An empty stored count hides the badge. Any other stored text, such as "3", is shown
        // exactly as stored and is not parsed into a number.
        if (Objects.equals(Utils.getValueFromSharedPreference(getContext(), "notification_count"), "")) {
            count_button.setVisibility(View.INVISIBLE);
        } else {
            count_button.setVisibility(View.VISIBLE);
            count_button.setText(Utils.getValueFromSharedPreference(getContext(), "notification_count"));
        }
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((HomeActivity) getContext()).loadFragment(new NotificationFragment());
                // This only hides the badge view; this code does not change the stored count.
                count_button.setVisibility(View.INVISIBLE);
            }
        });
        image_facebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The catch covers the case where no installed app can open the link, in which
                // startActivity throws ActivityNotFoundException; the tap then has no visible
                // effect.
                try {
                    Uri uri = Uri.parse("https://www.facebook.com/examplepage/?ref=br_rs");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        image_twitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same guard as the other icon: if no app can view the link, the exception is
                // printed and nothing opens.
                try {
                    Uri uri = Uri.parse("https://twitter.com/examplepage");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The audit fields above must be set before this point because callSearchStringAuditApi
        // reads them. Without a network no audit is attempted, and nothing retries it later.
        if (isConnected(getContext())) {
            loadSearchStringAudit();
        }
        return view;
    }

    private void loadSearchStringAudit() {
        Log.d(TAG, "loadSearchStringAudit: ");
        // Retrofit runs the call asynchronously. The empty onResponse ignores every status,
        // success or error, and a failure is only printed.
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
        // Builds a new Call on each use, because a Retrofit Call can be executed only once.
        return auditService.saveSearchStringAudit(u_id, search_au_id, e_id, token, query, users, search_audit_type);
    }
}
