/*
 * Lists image items in a RecyclerView, each with a thumbnail loaded from its URL, a radio button
 * and a card whose background colour shows whether the item is selected. Taps on the thumbnail or
 * the radio button go through deselectList, which flips the tapped item's selected flag and clears
 * all others, then track the checked radio in lastSelectedPosition and rebind every row. For
 * paging, addLoadingFooter appends an empty placeholder item and sets isLoadingAdded, which makes
 * getItemViewType render the last position with the loading layout until removeLoadingFooter drops
 * it. The backing list is shared with the caller, and each mutation here notifies the
 * RecyclerView.
 */
package com.weldadex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.weldadex.R;
import com.weldadex.model.get_uploaded_image_model.InfographList;
import com.weldadex.utils.WrapContentDraweeView;

import java.util.List;

public class UploadImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "UploadUrlAdapater";

    int selectedPosition =-1;

    private Context context;
    private List<InfographList> fetchUrlResultList;

    private static final int ITEM = 0;
    private static final int LOADING = 1;
    /**
     * True while the last list entry is the placeholder added by addLoadingFooter.
     */
    private boolean isLoadingAdded = false;
    private StringBuilder sb = new StringBuilder();
    /**
     * Position whose radio button is drawn checked; -1 means none.
     */
    private int lastSelectedPosition = -1;


    /**
     * The list reference is stored as given, so add and remove here change the caller's list too.
     */
    public UploadImageAdapter(Context context, List<InfographList> fetchUrlResultList) {
        this.context = context;
        this.fetchUrlResultList = fetchUrlResultList;
    }

    public List<InfographList> getFetchUrlResultList() {
        return fetchUrlResultList;
    }

    public void setFetchUrlResultList(List<InfographList> fetchUrlResultList) {
        this.fetchUrlResultList = fetchUrlResultList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // View types come from getItemViewType: ITEM (0) gets the image row and LOADING (1) gets
        // row_load; any other value returns null.
        switch (viewType) {
            case ITEM:
                viewHolder = getViewHolder(parent, inflater);
                break;
            case LOADING:
                View view = inflater.inflate(R.layout.row_load, parent, false);
                viewHolder = new LoadingVH(view);
                break;
        }

        return viewHolder;
    }

    private RecyclerView.ViewHolder getViewHolder(ViewGroup parent, LayoutInflater inflater) {
        RecyclerView.ViewHolder viewHolder;
        View v1 = inflater.inflate(R.layout.upload_image, parent, false);
        viewHolder = new ImageVH(v1);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer placeholder has no URL or selection state, so only ITEM rows are bound.
        if (getItemViewType(position) == ITEM) {
            ImageVH imageVH = (ImageVH) holder;
            if (fetchUrlResultList != null && fetchUrlResultList.size() > 0) {
                imageVH.wrapContentDraweeView.setImageURI(fetchUrlResultList.get(position).getFetchedUrl());
                // The radio follows lastSelectedPosition while the card colour follows the model's
                // selected flag; the click handlers update both before rebinding.
                imageVH.radioButton.setChecked(lastSelectedPosition == position);

                if (fetchUrlResultList.get(position).getSelected()){
                    imageVH.cardView.setBackgroundColor(context.getResources().getColor(R.color.app_blue));
                }else{
                    imageVH.cardView.setBackgroundColor(context.getResources().getColor(R.color.white_100));
                }
            }
            getItemCount();
        }


    }

    @Override
    public int getItemCount() {
        return fetchUrlResultList == null ? 0 : fetchUrlResultList.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the item's hashCode, so items that hash alike share an id.
        return fetchUrlResultList.get(position).hashCode();
    }


    @Override
    public int getItemViewType(int position) {
        // Example: with 5 entries and isLoadingAdded true, position 4 is LOADING and positions 0
        // to 3 are ITEM.
        return (position == fetchUrlResultList.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
    }


    public void add(InfographList r) {
        fetchUrlResultList.add(r);
        // Only the new last position is notified, so the RecyclerView can animate a single insert.
        notifyItemInserted(fetchUrlResultList.size() - 1);
    }

    public void addAll(List<InfographList> moveResults) {
        for (InfographList result : moveResults) {
            add(result);
        }
    }

    public void removeItem(int position) {
        fetchUrlResultList.remove(position);
        notifyItemRemoved(position);
        // Rows from the removed position onward are marked changed so they rebind with their
        // shifted positions.
        notifyItemRangeChanged(position, fetchUrlResultList.size());

    }

    public void remove(InfographList r) {
        // indexOf matches by equals; only the first match is removed and an absent item is
        // ignored.
        int position = fetchUrlResultList.indexOf(r);
        if (position > -1) {
            fetchUrlResultList.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void clear() {
        isLoadingAdded = false;
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }


    public void addLoadingFooter() {
        // The flag is set before the empty item is added, so that item becomes the LOADING row at
        // the end.
        isLoadingAdded = true;
        add(new InfographList());
    }

    public void removeLoadingFooter() {
        isLoadingAdded = false;
        // The footer is taken to be the last entry.
        int position = fetchUrlResultList.size() - 1;
        getItem(position);
        if (fetchUrlResultList != null) {
            fetchUrlResultList.remove(position);
            notifyItemRemoved(position);
        }

    }

    public InfographList getItem(int position) {
        return fetchUrlResultList.get(position);
    }

    public int getPageNumber(int index) {
        // Pages hold 20 items and count from 1: index 0 to 19 gives page 1, index 20 gives page 2.
        return  index/20 + 1;
    }

    // Toggles the item at index; selecting it clears every other selection
    public void deselectList(int index){
        if (fetchUrlResultList.get(index).getSelected()){
            fetchUrlResultList.get(index).setSelected(false);
        }else{
            for (int i = 0; i < fetchUrlResultList.size(); i++) {
                fetchUrlResultList.get(i).setSelected(false);
            }
            fetchUrlResultList.get(index).setSelected(true);
        }

        // Every row is rebound so each card's colour matches the new flags.
        notifyDataSetChanged();
    }

    protected class ImageVH extends RecyclerView.ViewHolder {
        private WrapContentDraweeView wrapContentDraweeView;
        private RadioButton radioButton;
        private TextView cardtext;
        private CardView cardView;
        public ImageVH(View itemView) {
            super(itemView);
            //Initialize Variables
            wrapContentDraweeView = itemView.findViewById(R.id.thumbnail_upload_card);
            cardView = itemView.findViewById(R.id.card_view_image_upload);
            radioButton = itemView.findViewById(R.id.radio_selection);

            wrapContentDraweeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // If the tapped item ends up deselected, lastSelectedPosition goes back to -1
                    // so no radio stays checked.
                    lastSelectedPosition = getAdapterPosition();
                    deselectList(lastSelectedPosition);
                    if (!fetchUrlResultList.get(lastSelectedPosition).getSelected()) lastSelectedPosition = -1;
                    // The radio is toggled right away; the following rebind then sets it from
                    // lastSelectedPosition.
                    radioButton.toggle();
                    notifyDataSetChanged();
                }
            });

            radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same flow as a thumbnail tap but without the explicit toggle.
                    lastSelectedPosition = getAdapterPosition();
                    deselectList(lastSelectedPosition);
                    if (!fetchUrlResultList.get(lastSelectedPosition).getSelected()) lastSelectedPosition = -1;
                    notifyDataSetChanged();
                }
            });



        }
    }


    /**
     * Holds only the footer view; nothing is bound to it.
     */
    protected class LoadingVH extends RecyclerView.ViewHolder {
        public LoadingVH(View itemView) {
            super(itemView);

        }

    }
}
