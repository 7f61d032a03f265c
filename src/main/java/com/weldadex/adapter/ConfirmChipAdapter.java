package com.weldadex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.weldadex.R;
import com.weldadex.model.image_details_action_model.RecyclerModel;

import java.util.ArrayList;

/**
 * The upload form's chosen tags, shown as chips on the confirm step. They only show what will be
 * submitted (the form sends its own tag strings), so a tap does nothing.
 */
public class ConfirmChipAdapter extends RecyclerView.Adapter<ConfirmChipAdapter.ChipViewHolder> {

    private ArrayList<RecyclerModel> recyclerModels;

    public ConfirmChipAdapter(Context context, ArrayList<RecyclerModel> recyclerModels) {
        this.recyclerModels = recyclerModels;
    }

    @NonNull
    @Override
    public ChipViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.confirm_chip_item, parent, false);
        return new ChipViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChipViewHolder holder, int position) {
        holder.chipText.setText(recyclerModels.get(position).getText());
    }

    @Override
    public int getItemCount() {
        return recyclerModels.size();
    }

    class ChipViewHolder extends RecyclerView.ViewHolder {
        private TextView chipText;

        ChipViewHolder(View itemView) {
            super(itemView);
            chipText = itemView.findViewById(R.id.confirm_chip_text);
        }
    }
}
