/*
 * Lists topics in a RecyclerView as rounded labels whose colours show each topic's selected flag.
 * Binding reads the flag from the model, so selection changes made through deselectList become
 * visible once it calls notifyDataSetChanged. The list can be appended to, cleared item by item or
 * replaced, and a separate selected index is stored for callers but is not used when rows are
 * drawn.
 */
package com.weldadex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weldadex.R;
import com.weldadex.model.topics_model.TopicsResult;

import java.util.ArrayList;
import java.util.List;

public class TopicsAdapter extends RecyclerView.Adapter<TopicsAdapter.MyViewHolder> {

    private List<TopicsResult> topicsList;
    private Context context;
    /**
     * -1 means no item has been chosen; only the getter and setter touch this value.
     */
    private int mSelectedItem = -1;
    @Override
    public int getItemViewType(int position) {
       // Gives each position its own view type, so a holder is reused only for the position it was
       // made for.
       return position;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public LinearLayout linearLayout;

        public MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.topics_text);
            linearLayout = view.findViewById(R.id.topics_text_layout) ;
        }
    }



    public TopicsAdapter(Context context) {
        this.context=context;
        this.topicsList=new ArrayList<>();

    }

    public List<TopicsResult> getTopicsList() {
        return topicsList;
    }

    /**
     * Swaps the list reference without notifying, so callers must refresh the view themselves.
     */
    public void setTopicsList(List<TopicsResult> topicsList) {
        this.topicsList = topicsList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.topics_layout, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        TopicsResult topicsResult=topicsList.get(position);
        holder.title.setText(topicsResult.getTgCode());
        holder.title.setTextColor(context.getResources().getColor(R.color.color_toolbar));
        holder.linearLayout.setBackgroundResource(R.drawable.rounded_topics_background);

        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
            }
        });

        // Selected rows get white text on the other rounded background. Every other row is reset
        // to the default look, which matters when a holder is rebound.
        if (topicsResult.getSelected() ) {
            holder.title.setTextColor(context.getResources().getColor(R.color.white_100));
            holder.linearLayout.setBackgroundResource(R.drawable.rounded_topics_other_background);
        } else {
            holder.title.setTextColor(context.getResources().getColor(R.color.color_toolbar));
            holder.linearLayout.setBackgroundResource(R.drawable.rounded_topics_background);
        }
    }

    public int getSelectedItem() {
        return mSelectedItem;
    }

    public void setSelectedItem(int selectedItem) {
        mSelectedItem = selectedItem;
    }

    @Override
    public int getItemCount() {
        return topicsList.size();
    }

    /**
     * Appends to the current rows instead of replacing them, then redraws every row.
     */
    public void addAllItems(List<TopicsResult> list) {
        topicsList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Removes from the front one row at a time, each with its own removal notice; an empty list
     * exits at once.
     */
    public void clear() {
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    /**
     * Matches by equals through indexOf; an item that is not present changes nothing.
     */
    public void remove(TopicsResult country) {
        final int position = topicsList.indexOf(country);
        if (position > -1) {
            topicsList.remove(position);
            notifyItemRemoved(position);
        }
    }

    public TopicsResult getItem(int position) {
        return topicsList.get(position);
    }

    /**
     * Tapping a selected topic clears only that topic, while tapping an unselected one clears
     * every topic and selects it. With topic 0 selected, deselectList(2) leaves only 2 selected,
     * and calling it again leaves none.
     */
    public void deselectList(int indexValue) {

        boolean click = topicsList.get(indexValue).getSelected();
        if (click) {
            topicsList.get(indexValue).setSelected(false);
        } else {
            for (int i = 0; i < topicsList.size(); i++) {
                topicsList.get(i).setSelected(false);
            }
            topicsList.get(indexValue).setSelected(true);
        }
        notifyDataSetChanged();

    }
}
