/*
 * Binds each RecyclerModel's text to a chip and turns a tap into a search. The listener puts the
 * text in a Bundle and hands a new SearchFragment to the hosting HomeActivity through
 * loadFragment. The list is read by position on each bind and count, and the context given at
 * construction decides whether taps do anything.
 */
package com.weldadex.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.weldadex.R;
import com.weldadex.activity.HomeActivity;
import com.weldadex.fragment.SearchFragment;
import com.weldadex.model.image_details_action_model.RecyclerModel;

import java.util.ArrayList;

/**
 * Tag chips of an infograph or headline. The adapter keeps the caller's list itself, so tags the
 * caller adds later show after its next notify. A tap searches for the chip's text: SearchFragment
 * is opened with it under "chipValue".
 */
public class ChipAdapter extends RecyclerView.Adapter<ChipAdapter.ChipViewHolder> {

    /**
     * Used only to reach the HomeActivity; with any other context, chip taps are ignored.
     */
    private Context context;
    private ArrayList<RecyclerModel> recyclerModels;

    public ChipAdapter(Context context, ArrayList<RecyclerModel> recyclerModels) {
        this.context = context;
        this.recyclerModels = recyclerModels;
    }

    @NonNull
    @Override
    public ChipViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chip_item, parent, false);
        return new ChipViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChipViewHolder holder, int position) {
        // Final so the listener set below can capture it; each bind sets a new listener, so a
        // recycled holder always searches for its current text.
        final String chipValue = recyclerModels.get(position).getText();
        holder.chipText.setText(chipValue);
        holder.chipText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The instanceof check guards the cast below, so a chip in another host does
                // nothing instead of throwing ClassCastException.
                if (context instanceof HomeActivity) {
                    Bundle bundle = new Bundle();
                    bundle.putString("chipValue", chipValue);
                    SearchFragment searchFragment = new SearchFragment();
                    searchFragment.setArguments(bundle);
                    ((HomeActivity) context).loadFragment(searchFragment);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return recyclerModels.size();
    }

    class ChipViewHolder extends RecyclerView.ViewHolder {
        private TextView chipText;

        /**
         * Looks up the TextView once per holder, so binds do not search the view tree again.
         */
        ChipViewHolder(View itemView) {
            super(itemView);
            chipText = itemView.findViewById(R.id.chip_text);
        }
    }
}
