/*
 * Shows notification preference topics in a RecyclerView, one row per topic with a name and a
 * switch, and sends each switch change to the server. Toggling a switch writes the new state into
 * the row's model, stores the row's id in the shared id field, and enqueues an update call built
 * from that field; checking also moves the row to the top. Rows can be reordered by drag through
 * the ItemTouchHelperContract callbacks, which swap list entries and tint the dragged row. A
 * second, position-keyed selection set sits beside the models' own isSelected flags and is kept
 * apart from them.
 */
package com.weldadex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.weldadex.R;
import com.weldadex.api.WeldaDexApi;
import com.weldadex.model.notification_preference_model.Notification_Preference;
import com.weldadex.model.notification_preference_model.Notification_Preference_Result;
import com.weldadex.retrofit_api_service.InfographService;
import com.weldadex.utils.DataConstants;
import com.weldadex.utils.ItemMoveCallback;
import com.weldadex.utils.StartDragListener;
import com.weldadex.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettingNewAdapter extends RecyclerView.Adapter<SettingNewAdapter.ViewHolder> implements ItemMoveCallback.ItemTouchHelperContract {

    /**
     * Backing list for the rows. The switch listener, drag moves and removals all reorder or
     * shrink this same list, so indexes into it shift as rows move.
     */
    private List<Notification_Preference_Result> notification_preference_resultList;
    private final StartDragListener mStartDragListener;
    private String token;
    private InfographService infographService;
    private Context context;
    /**
     * Positions chosen through selectView, kept apart from each model's isSelected flag, which
     * getSelected and the switches use.
     */
    private SparseBooleanArray mSelectedItemsIds;
    /**
     * Id of the last toggled topic. It is set in the switch listener just before an update call is
     * built, and both call builders read it.
     */
    private int id;

    public List<Notification_Preference_Result> getNotification_preference_resultList() {
        return notification_preference_resultList;
    }

    /**
     * Swaps in the given list without notifying the RecyclerView, so the caller must trigger a
     * refresh for the change to show.
     */
    public void setNotification_preference_resultList(List<Notification_Preference_Result> notification_preference_resultList) {
        this.notification_preference_resultList = notification_preference_resultList;
    }


    public SettingNewAdapter(Context context, StartDragListener mStartDragListener) {
        this.context=context;
        this.mStartDragListener = mStartDragListener;
        this.notification_preference_resultList=new ArrayList<>();
        this.mSelectedItemsIds = new SparseBooleanArray();
    }


    /**
     * Returning the position makes every row its own view type, so RecyclerView reuses a holder
     * only for the position it was built for.
     */
    @Override
    public int getItemViewType(int position) {
        return  position;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_row_item, parent, false);

        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {


        // Token and service are fetched again on every bind; the service must exist before any
        // switch listener builds an update call.
        token= Utils.getValueFromSharedPreference(context, DataConstants.USER_TOKEN);

        infographService= WeldaDexApi.getClient().create(InfographService.class);
        holder.tvName.setText(notification_preference_resultList.get(position).getMasterTopicCode());
        // Detach the old listener before setting the checked state; otherwise the setChecked calls
        // below would fire the previous binding's listener and send an update to the server.
        holder.switchCompat.setOnCheckedChangeListener(null);
        holder.switchCompat.setTag(notification_preference_resultList.get(position));
        // When allFlag is set the switch shows checked whatever isSelected holds; otherwise it
        // mirrors isSelected.
        if(notification_preference_resultList.get(position).getAllFlag()){
            holder.switchCompat.setChecked(true);
            holder.switchCompat.setClickable(true);
        }else {
            holder.switchCompat.setChecked(notification_preference_resultList.get(position).getIsSelected());
            holder.switchCompat.setClickable(true);
        }


        // attach a listener to check for changes in state
        holder.switchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Reads the live position instead of the bound one because checked rows move to
                // the top; a holder that has been removed reports NO_POSITION and is ignored.
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // The id must be stored before either update method runs, since the call builders
                // read this field instead of taking an argument.
                id=notification_preference_resultList.get(position).getId();
                notification_preference_resultList.get(position).setIsSelected(isChecked);
                Log.e("Id","Getting Id of Master Topics Preference......:-"+id+"Mastertopics"+notification_preference_resultList.get(position).getMasterTopicCode() );

                if (isChecked) {
                    // The checked row moves to the top: checking row 3 puts it at 0 and rows 0-2 at 1-3.
                    notification_preference_resultList.add(0, notification_preference_resultList.remove(position));
                    // Tells the RecyclerView to animate one move from position to 0 instead of
                    // rebinding the whole list.
                    notifyItemMoved(position, 0);
                    Log.e("id","Checked preference id:-"+id);
                    loadUpdateNotificationTruePreference();

                } else {
                    // Unchecking leaves the row where it is and sends the false update for the
                    // same id.
                    loadUpdateNotificationFalsePreference();
                }

            }
        });

    }
    @Override
    public int getItemCount() {

        return notification_preference_resultList.size();
    }

    // Add a list of items
    public void addAllItems(List<Notification_Preference_Result> list) {
        notification_preference_resultList.clear();
        notification_preference_resultList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Removes from the front one item at a time, so each removal sends its own notifyItemRemoved;
     * an empty list exits at once.
     */
    public void clear() {
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    /**
     * Finds the item with indexOf, so matching follows the model's equals; an item not in the list
     * changes nothing.
     */
    public void remove(Notification_Preference_Result country) {
        final int position = notification_preference_resultList.indexOf(country);
        if (position > -1) {
            notification_preference_resultList.remove(position);
            notifyItemRemoved(position);
        }
    }

    public Notification_Preference_Result getItem(int position) {
        return notification_preference_resultList.get(position);
    }

    /**
     * Collects the rows whose isSelected flag is true, in current list order; mSelectedItemsIds
     * plays no part here.
     */
    public ArrayList<Notification_Preference_Result> getSelected() {
        ArrayList<Notification_Preference_Result> selectedItems = new ArrayList<>();
        for (int i = 0; i < notification_preference_resultList.size(); i++) {

            if (notification_preference_resultList.get(i).getIsSelected()) {
                selectedItems.add(notification_preference_resultList.get(i));
            }
        }
        return selectedItems;
    }


    @Override
    public void onRowMoved(int fromPosition, int toPosition) {

        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(notification_preference_resultList, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(notification_preference_resultList, i, i - 1);
            }
        }
        notifyItemMoved(fromPosition, toPosition);

    }

    /**
     * Toggle on the isSelected flags: tapping a selected row clears only that row, while tapping
     * an unselected row clears every row and selects it. With A selected and B not,
     * deselectList(1) leaves only B selected, and a second deselectList(1) leaves none.
     */
    public void deselectList(int indexValue) {

        boolean click = notification_preference_resultList.get(indexValue).getIsSelected();
        if (click) {
            notification_preference_resultList.get(indexValue).setIsSelected(false);
        } else {
            for (int i = 0; i < notification_preference_resultList.size(); i++) {
                notification_preference_resultList.get(i).setIsSelected(false);
            }
            notification_preference_resultList.get(indexValue).setIsSelected(true);
        }
        notifyDataSetChanged();

    }
    @Override
    public void onRowSelected(final ViewHolder myViewHolder) {

        myViewHolder.rowView.setBackgroundColor(Color.TRANSPARENT);

    }

    /**
     * Flips the position's membership: an absent key reads as false and becomes selected, while a
     * present key is removed.
     */
    public void toggleSelection(int position) {
        selectView(position, !mSelectedItemsIds.get(position));
    }

    // Remove selected selections
    public void removeSelection() {
        // A new empty array drops every stored position at once.
        mSelectedItemsIds = new SparseBooleanArray();
        notifyDataSetChanged();
    }

    // Put or delete selected position into SparseBooleanArray
    public void selectView(int position, boolean value) {
        // Only true values are stored, so getSelectedCount counts selected positions; false
        // deletes the key instead of storing false.
        if (value)
            mSelectedItemsIds.put(position, value);
        else
            mSelectedItemsIds.delete(position);

        notifyDataSetChanged();
    }

    // Get total selected count
    public int getSelectedCount() {
        return mSelectedItemsIds.size();
    }

    @Override
    public void onRowClear(ViewHolder myViewHolder) {
        myViewHolder.rowView.setBackgroundColor(Color.WHITE);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView tvName;
        public SwitchCompat switchCompat;
        public View rowView;

        public ViewHolder(View itemView) {
            super(itemView);
            rowView = itemView;
            itemView.setOnClickListener(this);
            tvName = itemView.findViewById(R.id.tvContent);
            switchCompat = itemView.findViewById(R.id.chbContent);

        }

        @Override
        public void onClick(View v) {
        }
    }

    /*---------------------------------------------------Two Parameters Api---------------------------------------------*/

    private void loadUpdateNotificationFalsePreference() {
        // The call is enqueued asynchronously, so the list and the switch already show the new
        // state before the server answers. The response is not inspected, and a failure is only
        // printed.
        Log.d("Call Preference Api:-", "loadUpdateNotificationFalsePreference ");
        Call<Notification_Preference> notification_preferenceCall = callNotificationPreferenceFalseApi();
        notification_preferenceCall.enqueue(new Callback<Notification_Preference>() {
            @Override
            public void onResponse(Call<Notification_Preference> call, Response<Notification_Preference> response) {
            }
            @Override
            public void onFailure(Call<Notification_Preference> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Builds the update from the current id field with false, so callers must set id first.
     */
    private Call<Notification_Preference> callNotificationPreferenceFalseApi() {
        return infographService.updateNotificationPreference( String.valueOf(id),false);
    }



    private void loadUpdateNotificationTruePreference() {
        // Same flow as the false variant, sending true for the current id.
        Log.d("Call Preference Api:-", "loadUpdateNotificationTruePreference ");
        Call<Notification_Preference> notification_preferenceCall = callNotificationPreferenceTrueApi();
        notification_preferenceCall.enqueue(new Callback<Notification_Preference>() {
            @Override
            public void onResponse(Call<Notification_Preference> call, Response<Notification_Preference> response) {
            }
            @Override
            public void onFailure(Call<Notification_Preference> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    private Call<Notification_Preference> callNotificationPreferenceTrueApi() {
        // Reads the id field at build time, so it carries the id set just before in the switch
        // listener.
        return infographService.updateNotificationPreference( String.valueOf(id),true);
    }

}
