/*
 * Shows notification preferences as a draggable list together with an all-notifications switch.
 * onCreateView builds the adapter, attaches an ItemTouchHelper driven by ItemMoveCallback and
 * starts loading. The fragment is its own StartDragListener, so the adapter begins drags through
 * requestDrag. Once the preferences arrive, the result count sets the switch and the list's
 * visibility, and only then is a listener attached that sends the first result's id with the new
 * switch state. That update request is fire-and-forget and leaves the list contents unchanged.
 */
package com.weldadex.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldadex.R;
import com.weldadex.adapter.SettingNewAdapter;
import com.weldadex.api.WeldaDexApi;
import com.weldadex.model.notification_preference_model.Notification_Preference;
import com.weldadex.model.notification_preference_model.Notification_Preference_Result;
import com.weldadex.retrofit_api_service.InfographService;
import com.weldadex.utils.DataConstants;
import com.weldadex.utils.ItemMoveCallback;
import com.weldadex.utils.StartDragListener;
import com.weldadex.utils.Utils;
import com.weldadex.views.WeldaDexProgress;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettingFragment extends DQFragment implements StartDragListener {
    private RecyclerView recyclerView;
    private SettingNewAdapter settingNewAdapter;
    /**
     * Set to this fragment and handed to the adapter, which calls requestDrag through it.
     */
    StartDragListener startDragListener;
    private WeldaDexProgress weldaDexProgress;
    private String token;
    private String lang;
    private InfographService infographService;
    private SwitchCompat switchCompatAll;
    /**
     * Created in onCreateView; requestDrag uses it, so it must exist before the adapter starts a
     * drag.
     */
    ItemTouchHelper touchHelper;

    /**
     * Id of the first result, set just before each update request and read by
     * callNotificationPreferenceUpdateApi.
     */
    int id;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_setting, container, false);

        switchCompatAll = view.findViewById(R.id.chbContentAll);

        infographService = WeldaDexApi.getClient().create(InfographService.class);

        token = Utils.getValueFromSharedPreference(getContext(), DataConstants.MAC_ID);
        lang = Utils.getValueFromSharedPreference(getContext(), DataConstants.LANG_ID);
        weldaDexProgress = new WeldaDexProgress(getContext());

        recyclerView = view.findViewById(R.id.external_listView);
        recyclerView.setHasFixedSize(false);

        startDragListener = this;
        settingNewAdapter = new SettingNewAdapter(getContext(), startDragListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        // Change animations are switched off, so notifyDataSetChanged redraws the rows without the
        // default animation.
        recyclerView.setItemAnimator(null);
        recyclerView.invalidate();
        // The callback is given the adapter so drag moves reach it; attaching the helper is what
        // lets requestDrag start drags.
        ItemMoveCallback callback = new ItemMoveCallback(settingNewAdapter);
         touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(settingNewAdapter);

        // Runs on every view creation, so the list is fetched again each time the screen is
        // rebuilt.
        loadMasterTopics();


        return view;
    }
    @Override
    public void requestDrag(RecyclerView.ViewHolder viewHolder) {
        touchHelper.startDrag(viewHolder);
    }


    /**
     * Load the Notification Preference values from the server and populate it in the recycler view
     * in the settings ui
     */
    private void loadMasterTopics() {
        Log.d("Notification Preference","Loading Notification Preference Values: ");
        weldaDexProgress.setCancelable(false);
        weldaDexProgress.show();

        callNotificationPreferenceApi().enqueue(new Callback<Notification_Preference>() {
            @Override
            public void onResponse(Call<Notification_Preference> call, Response<Notification_Preference> response) {
                // On a failed or empty response only the progress closes, and no switch listener
                // is attached, so toggling the switch then sends nothing.
                if (!response.isSuccessful() || response.body() == null) {
                    weldaDexProgress.dismiss();
                    return;
                }
                Log.d("Response","Total number fetched : "+ response.body().getResults().size());
                // Held in a final local so the switch listener can read it after this callback
                // returns.
                final List<Notification_Preference_Result> results = response.body().getResults();

                // addAllItems does not refresh the rows by itself, so the full refresh follows.
                settingNewAdapter.addAllItems(results);
                settingNewAdapter.notifyDataSetChanged();


                weldaDexProgress.dismiss();


                 // A count of exactly 1 is treated as the all-notifications state: switch on, list
                 // hidden. Any other count shows the list with the switch off.
                 if ( response.body().getCount() == 1 ){
                    switchCompatAll.setChecked(true);
                    recyclerView.setVisibility(View.INVISIBLE);
                } else {
                     Log.d("Loading","Recyclerview: ");
                    switchCompatAll.setChecked(false);
                    recyclerView.setVisibility(View.VISIBLE);
                }
                    // The listener is registered after setChecked, so setting the initial
                    // state does not trigger an update call.
                    switchCompatAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                            // The first result's id is used; with no results there is nothing
                            // to update.
                            if (!results.isEmpty()) {
                                id = results.get(0).getId();
                                // The id field must be set before this call because the update
                                // builder reads it.
                                loadUpdateNotificationPreference();
                            }
                            // b is the new switch state: on hides the list and off shows it again.
                            if (b){
                                recyclerView.setVisibility(View.INVISIBLE);

                            } else {
                                recyclerView.setVisibility(View.VISIBLE);

                            }
                        }
                    });
            }

            @Override
            public void onFailure(Call<Notification_Preference> call, Throwable t) {
                t.printStackTrace();
                weldaDexProgress.dismiss();


            }
        });

    }
    private Call<Notification_Preference> callNotificationPreferenceApi() {
        // Only the token is sent, so the server picks the preferences by it.
        return infographService.getNotificationPreference(token);
    }


    private void loadUpdateNotificationPreference(){
        Log.d( "Call Preference Api:-", "loadUpdateNotificationPreference ");

        // The response is ignored and failures are only printed, so the switch stays where the
        // user left it.
        callNotificationPreferenceUpdateApi().enqueue(new Callback<Notification_Preference>() {
            @Override
            public void onResponse(Call<Notification_Preference> call, Response<Notification_Preference> response) {

            }

            @Override
            public void onFailure(Call<Notification_Preference> call, Throwable t) {
                t.printStackTrace();

            }
        });
    }

    private Call<Notification_Preference> callNotificationPreferenceUpdateApi() {
        // Sends the id as text with the switch's current state, which is already the new value
        // because the listener runs after the change.
        return infographService.updateNotificationPreference(String.valueOf(id), switchCompatAll.isChecked());
    }



}
