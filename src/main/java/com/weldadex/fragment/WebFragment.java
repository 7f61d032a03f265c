/*
 * Displays a web page in a WebView under the home activity's top bar and records an open and a
 * close audit for it. onCreateView reads the fragment arguments, wires the top-bar controls to
 * HomeActivity navigation, configures the WebView and loads external_url, or source_url when
 * external_url is null. Both audit calls reuse the argument values stored in fields here, so the
 * open audit (enqueued at creation) and the close audit (enqueued in onDetach) carry the same
 * identifiers and differ only in their type fields. AppWebViewClient shows the progress indicator
 * while a page loads and keeps link navigation inside the WebView.
 */
package com.weldadex.fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.weldadex.R;
import com.weldadex.activity.HomeActivity;
import com.weldadex.api.WeldaDexApi;
import com.weldadex.model.audit_model.AuditItem;
import com.weldadex.retrofit_api_service.AuditService;
import com.weldadex.retrofit_api_service.InfographService;
import com.weldadex.utils.DataConstants;
import com.weldadex.utils.Utils;
import com.weldadex.views.WeldaDexProgress;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the "external_url" argument (or else "source_url") in an in-app WebView. An "open" audit
 * is sent when the view is created and a "close" audit on detach, each only if the network is
 * available at that moment.
 */
public class WebFragment extends DQFragment {
    private WeldaDexProgress weldaDexProgress;

    private WebView wv;
    /**
     * Filled in onCreateView and read later by the audit calls, so the close audit in onDetach
     * relies on onCreateView having run first; url is the preferred address and url1 the fallback.
     */
    private String url,token,lang,u_id,e_id,users,open_au_id,close_au_id,open_audit_type,close_audit_type,info_graph,rota_order,page_number,origin,url1,position;
    /**
     * X coordinate saved on ACTION_DOWN so the rest of the gesture can be pinned to it.
     */
    private float m_downX;
    private Bundle bundle;
    private AuditService auditService;
    private InfographService infographService;
    private static final String TAG = "External Url  Details";
    private TextView topbar_title;
    private ImageView topbar_back_image;
    private CoordinatorLayout coordinatorLayout;
    private Toolbar toolbar;
    private ImageView menu_image;
    private RelativeLayout relativeLayout;
    private Button count_button;
    private ImageView image_search,image_notification;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_web, container, false);
        setHasOptionsMenu(true);

        bundle = getArguments();
        // Bundle.getInt returns 0 for a missing key, so an absent id reaches the audit as the
        // string "0".
        info_graph = String.valueOf(bundle.getInt("i_id"));
        rota_order = String.valueOf(bundle.getInt("RotaOrder"));
        position = String.valueOf(bundle.getInt("position"));
        page_number = String.valueOf(bundle.getInt("page_number"));
        // Unlike the int values above, origin stays null when the argument is absent and is passed
        // to the audit calls as is.
        origin = bundle.getString("origin");

        topbar_title = view.findViewById(R.id.topbar_title);
        topbar_back_image = view.findViewById(R.id.topbar_back_image);
        image_search=view.findViewById(R.id.topbar_search);
        image_notification=view.findViewById(R.id.img_notification);
        count_button=view.findViewById(R.id.count_notification);
        relativeLayout=view.findViewById(R.id.relative_layout_item_count);
        menu_image = view.findViewById(R.id.topbar_image);


        weldaDexProgress = new WeldaDexProgress(getContext());

        bundle = getArguments();
        // The stored device token is the first argument of both audit requests.
        token = Utils.getValueFromSharedPreference(getContext(), DataConstants.MAC_ID);
        lang = Utils.getValueFromSharedPreference(getContext(), DataConstants.LANG_ID);
        // users, u_id and e_id all take the same anonymous-user constant.
        users = String.valueOf(DataConstants.USER_ANNOM);
        u_id = String.valueOf(DataConstants.USER_ANNOM);
        e_id = String.valueOf(DataConstants.USER_ANNOM);
        auditService = WeldaDexApi.getClient().create(AuditService.class);
        infographService = WeldaDexApi.getClient().create(InfographService.class);
        open_audit_type = DataConstants.AUDIT_OPEN_INFOGRAPH;
        close_audit_type = DataConstants.AUDIT_CLOSE_INFOGRAPH;
        open_au_id = DataConstants.AUDIT_OPEN_INFOGRAPH;
        close_au_id = DataConstants.AUDIT_CLOSE_INFOGRAPH;


        Log.d(TAG, "BUNDLE =" + bundle.getString("external_url"));
        Log.d(TAG, "BUNDLE1 =" + bundle.getInt("i_id"));
        Log.d(TAG, "BUNDLE2 =" + bundle.getInt("RotaOrder"));
        Log.d(TAG, "BUNDLE2 =" + bundle.getInt("position"));
        Log.d(TAG, "BUNDLE2 =" + bundle.getInt("page_number"));
        Log.d(TAG, "BUNDLE2 =" + bundle.getString("origin"));


        url = bundle.getString("external_url");
        url1 = bundle.getString("source_url");

        Log.d("External_Url", "" + url);
        Log.d("Source_Url", "" + url1);

        topbar_title.setText(getContext().getResources().getString(R.string.web_view));
        // Tapping the title hands the page to another app through ACTION_VIEW, using the same
        // external-then-source fallback as the WebView load; if no app can handle it, the
        // exception is only printed.
        topbar_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url != null ? url : url1));
                    startActivity(intent);

                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
        topbar_back_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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


        // An empty stored count hides the badge; any other value is shown as the stored text
        // unchanged.
        if(Utils.getValueFromSharedPreference(getContext(), "notification_count").equals("")){
            count_button.setVisibility(View.INVISIBLE);

        }else{
            count_button.setVisibility(View.VISIBLE);
            count_button.setText(Utils.getValueFromSharedPreference(getContext(), "notification_count"));
        }

        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((HomeActivity) getContext()).loadFragment(new NotificationFragment());
                // Only the badge is hidden; the stored count is not cleared here, so the badge
                // reappears the next time this view is created if the preference still holds a
                // value.
                count_button.setVisibility(View.INVISIBLE);
            }
        });


        wv = view.findViewById(R.id.external_webView);
        wv.getSettings().setJavaScriptEnabled(true);
        wv.getSettings().setLoadWithOverviewMode(true);
        wv.getSettings().setUseWideViewPort(true);
        wv.getSettings().setBuiltInZoomControls(false);
        wv.getSettings().setPluginState(WebSettings.PluginState.ON);
        wv.setWebViewClient(new AppWebViewClient());
        wv.setWebChromeClient(new MyWebChromeClient(getContext()));
        // Clearing the cache and history before the first load makes the page come from the
        // network and starts back history empty.
        wv.clearCache(true);
        wv.clearHistory();

        wv.setHorizontalScrollBarEnabled(false);


        // Returning true for multi-touch events consumes them, so pinch gestures never reach the
        // WebView; for single touches the event is altered and false passes it on. Example: a down
        // at x=120 followed by a move to (300, 500) is delivered as (120, 500), so the page only
        // scrolls vertically.
        wv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Check if there are more than one fingers on the screen, and if so don't preform scrolling
                if (event.getPointerCount() > 1)
                    return true;

                switch (event.getAction()) {
                    // Save last x position
                    case MotionEvent.ACTION_DOWN:
                        m_downX = event.getX();
                        break;
                    // Keep the x position fixed so only vertical scrolling happens
                    case MotionEvent.ACTION_MOVE:
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        event.setLocation(m_downX, event.getY());
                        break;
                }

                return false;

            }
        });

        // A non-null external_url wins even if it is an empty string; source_url is used only when
        // external_url is null.
        wv.loadUrl(url != null ? url : url1);


        // The network is checked once at this point; when it is down, no open audit is sent and
        // none is queued for later.
        if (HomeActivity.isNetworkAvailable(getContext())) {
            loadOpenImageAudit();
        }


        return view;
    }

    @Override
    public void onDetach() {
        // Runs before super.onDetach so getContext() still returns the host for the network check.
        if (HomeActivity.isNetworkAvailable(getContext())) {
            loadCloseImageAudit();
        }
        super.onDetach();
    }

    /**
     * Stores the context and overrides no callbacks, so the WebView gets the default chrome
     * behaviour.
     */
    private class MyWebChromeClient extends WebChromeClient {
        Context context;

        public MyWebChromeClient(Context context) {
            this.context = context;
        }
    }

    public class  AppWebViewClient extends WebViewClient{

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Fires for each navigation, including links followed inside the page; onPageFinished
            // dismisses the indicator.
            weldaDexProgress.show();
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the link in the same view and returning true keeps every navigation inside
            // this WebView instead of handing it to a browser.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            weldaDexProgress.dismiss();
            super.onPageFinished(view, url);

        }

    }

    private void loadOpenImageAudit() {
        Log.d(TAG, "loadOpenImageAudit: ");
        // enqueue sends the request asynchronously; the response is ignored and failures are only
        // printed, so the audit result never affects the screen.
        callOpenImageAuditApi().enqueue(new Callback<AuditItem>() {
            @Override
            public void onResponse(Call<AuditItem> call, Response<AuditItem> response) {

            }

            @Override
            public void onFailure(Call<AuditItem> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    private Call<AuditItem> callOpenImageAuditApi() {
        // Argument order must match the parameter order of AuditService.saveOpenImageAudit; every
        // value is a String set in onCreateView.
        return auditService.saveOpenImageAudit(token, open_audit_type, u_id, open_au_id, e_id, users,info_graph,page_number,position,origin,rota_order);
    }


    private void loadCloseImageAudit() {
        Log.d(TAG, "loadCloseAudit: ");
        // Same fire-and-forget pattern as the open audit.
        callCloseImageAuditApi().enqueue(new Callback<AuditItem>() {
            @Override
            public void onResponse(Call<AuditItem> call, Response<AuditItem> response) {

            }

            @Override
            public void onFailure(Call<AuditItem> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    private Call<AuditItem> callCloseImageAuditApi() {
        // Differs from the open request only in the service method and in the close type and id
        // values.
        return auditService.saveCloseImageAudit(token, close_audit_type, u_id, close_au_id, e_id, users,info_graph,page_number,position,origin,rota_order);

    }


}
