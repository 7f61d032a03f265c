/*
 * Shows the intro help slides as a card ViewPager and sends an audit call recording that the intro
 * drawer was opened. onCreateView binds the toolbar views and builds the audit fields from the
 * stored MAC id and fixed constants. It then fills a CardPagerAdapter with four title and
 * description string pairs and installs a ShadowTransformer on the pager. Toolbar clicks go
 * through the HomeActivity host for back, the drawer, search and notifications, and the badge text
 * is read from shared preferences. When the network is available, loadIntroDrawerAudit enqueues
 * the audit request; its response is ignored and a failure is only printed.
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
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.weldadex.R;
import com.weldadex.activity.HomeActivity;
import com.weldadex.adapter.CardPagerAdapter;
import com.weldadex.api.WeldaDexApi;
import com.weldadex.model.audit_model.AuditItem;
import com.weldadex.model.image_details_action_model.CardItem;
import com.weldadex.retrofit_api_service.AuditService;
import com.weldadex.utils.DataConstants;
import com.weldadex.utils.ShadowTransformer;
import com.weldadex.utils.Utils;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HelpFragment extends DQFragment {
    private TextView topbar_title;
    private ImageView topbar_back_image;
    private ImageView image_search;
    private ImageView image_notification;
    private ImageView menu_image;
    private Button count_button;
    private RelativeLayout relativeLayout;
    private ViewPager mViewPager;
    private CardPagerAdapter mCardAdapter;
    private ShadowTransformer mCardShadowTransformer;
    private AuditService auditService;
    private static final String TAG = "INTRO_SCREEN_DRAWER";
    private String token;
    private String intro_drawer_audit_type;
    private String intro_drawer_au_id;
    private String users;
    private String e_id;
    private String u_id;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_help, container, false);

        //ids
        topbar_title = v.findViewById(R.id.topbar_title);
        topbar_back_image=v.findViewById(R.id.topbar_back_image);
        image_search = v.findViewById(R.id.topbar_search);
        image_notification = v.findViewById(R.id.img_notification);
        count_button = v.findViewById(R.id.count_notification);
        relativeLayout = v.findViewById(R.id.relative_layout_item_count);

        menu_image = v.findViewById(R.id.topbar_image);

        // The service is created here, before loadIntroDrawerAudit runs at the end of this method,
        // because callIntroDrawerAuditApi uses it.
        auditService = WeldaDexApi.getClient().create(AuditService.class);
        // The value stored under the MAC_ID key becomes the first argument of the audit request.
        token =  Utils.getValueFromSharedPreference(getContext(), DataConstants.MAC_ID);

        // The audit type and the audit id both use AUDIT_INTRO_DRAWER. The three user fields below
        // all use the anonymous user constant, converted to a string.
        intro_drawer_audit_type = DataConstants.AUDIT_INTRO_DRAWER;
        users = String.valueOf(DataConstants.USER_ANNOM);
        intro_drawer_au_id = DataConstants.AUDIT_INTRO_DRAWER;
        u_id = String.valueOf(DataConstants.USER_ANNOM);
        e_id = String.valueOf(DataConstants.USER_ANNOM);


        mViewPager = v.findViewById(R.id.viewPager);
        mCardAdapter = new CardPagerAdapter();
        mCardAdapter.addCardItem(new CardItem(R.string.slide_1_title, R.string.slide_1_desc));
        mCardAdapter.addCardItem(new CardItem(R.string.slide_2_title, R.string.slide_2_desc));
        mCardAdapter.addCardItem(new CardItem(R.string.slide_3_title, R.string.slide_3_desc));
        mCardAdapter.addCardItem(new CardItem(R.string.slide_4_title, R.string.slide_4_desc));

        // The transformer gets both the pager and the adapter. It takes effect only once it is
        // installed as the page transformer two lines below.
        mCardShadowTransformer = new ShadowTransformer(mViewPager, mCardAdapter);

        mViewPager.setAdapter(mCardAdapter);
        // Passing false keeps the normal drawing order of the pages.
        mViewPager.setPageTransformer(false, mCardShadowTransformer);
        // A limit of 3 keeps up to three pages on each side of the current one. With four cards,
        // every card stays created while swiping.
        mViewPager.setOffscreenPageLimit(3);

        topbar_title.setText(getResources().getString(R.string.menu_intro_slider));

        topbar_back_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HomeActivity) Objects.requireNonNull(getContext())).onBackPressed();
            }
        });

        menu_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HomeActivity) Objects.requireNonNull(getContext())).openDrawer();
            }
        });

        //Search click
        image_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HomeActivity) Objects.requireNonNull(getContext())).loadFragment(new SearchFragment());
            }
        });
        // An empty stored count hides the badge. Any other value is shown on the badge exactly as
        // stored.
        if("".equals(Utils.getValueFromSharedPreference(getContext(),"notification_count"))) {
            count_button.setVisibility(View.INVISIBLE);
        } else {
            count_button.setVisibility(View.VISIBLE);
            count_button.setText(Utils.getValueFromSharedPreference(getContext(), "notification_count"));
        }
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HomeActivity) Objects.requireNonNull(getContext())).loadFragment(new NotificationFragment());
                // Only the badge view is hidden here. The stored count is not cleared, so if it is
                // still non-empty the badge shows again the next time this fragment's view is
                // created.
                count_button.setVisibility(View.INVISIBLE);
            }
        });

        // The audit is sent only when a connection is available. When offline, a toast is shown
        // and the call is not tried again later.
        if (HomeActivity.isNetworkAvailable(getContext())) {
            loadIntroDrawerAudit();
        } else {
            Toast.makeText(getContext(), R.string.error_msg_no_internet, Toast.LENGTH_SHORT).show();
        }
        return v;
    }


    /**
     * enqueue sends the request asynchronously and returns at once. onResponse is empty, so the
     * status and body of any reply, success or error, are ignored.
     */
    private void loadIntroDrawerAudit() {
        Log.d(TAG, "loadIntroDrawerAudit(): ");
        Call<AuditItem> call = callIntroDrawerAuditApi();
        call.enqueue(new Callback<AuditItem>() {
            @Override
            public void onResponse(Call<AuditItem> call, Response<AuditItem> response) {

            }

            @Override
            public void onFailure(Call<AuditItem> call, Throwable t) {
                // A network or conversion failure is only printed to the stack trace; nothing in
                // the UI changes.
                t.printStackTrace();
            }
        });
    }

    /**
     * The arguments are positional, so their order has to match the parameter order of
     * saveIntroDrawerAudit.
     */
    private Call<AuditItem> callIntroDrawerAuditApi() {
        return auditService.saveIntroDrawerAudit(token,
                intro_drawer_audit_type,
                u_id,
                intro_drawer_au_id,
                e_id,
                users
        );
    }
}
