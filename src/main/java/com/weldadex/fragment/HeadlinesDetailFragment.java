/*
 * Shows the caller's headline results as a horizontal pager that opens on the item the caller
 * picked. onCreateView takes the serializable list and the start position from the arguments,
 * copies the list, removes its null entries and shifts the position to match. The cleaned list
 * feeds a HeadlineRecyclerAdapter on a horizontal layout manager. A PagerSnapHelper stops the
 * scroll on one item at a time, and an IndefinitePagerIndicator follows the scroll. The back icon
 * hands control to the hosting HomeActivity.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.weldadex.R;
import com.weldadex.activity.HomeActivity;
import com.weldadex.adapter.HeadlineRecyclerAdapter;
import com.weldadex.model.headline_model.HeadlineResult;
import com.weldadex.utils.LinearLayoutManagerWrapper;
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HeadlinesDetailFragment extends DQFragment {
    private static final String TAG = "HeadlineDetail Fragment";
    private TextView topbar_title;
    private ImageView topbar_back_image;
    private ImageView image_search;
    private ImageView image_notification;
    private ImageView menu_image;
    private Button count_button;
    private RelativeLayout relativeLayout;
    private RecyclerView recyclerView;
    private static final int PAGE_START = 1;
    private HeadlineRecyclerAdapter headlineRecyclerAdapter;
    private List<HeadlineResult> headlineResultList;
    private Bundle bundle;
    private IndefinitePagerIndicator indefinitePagerIndicator;
    private int position;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_headlines_detail, container, false);

       bundle = getArguments();

        if(bundle!=null){
            // Copying into a new ArrayList means the removeAll below changes this fragment's own
            // list, not the list object held in the arguments.
            headlineResultList = new ArrayList<>((List<HeadlineResult>) bundle.getSerializable("headline_result"));
            Log.d(TAG, "Getting headline result  new" + headlineResultList);
            Log.d(TAG, "BUNDLE_position =" + bundle.getInt("position"));
            Log.d(TAG, "List before  removing null =" + headlineResultList);
            // The ad slots (null entries) are dropped, and the position moves back by the slots
            // before it.
            position = bundle.getInt("position") - Collections.frequency(headlineResultList.subList(0, bundle.getInt("position")), null);
            // This must run after the position is computed, because the count above needs the
            // original indices. Every null is removed, and result is true only if at least one
            // was.
            boolean result = headlineResultList.removeAll(Collections.singleton(null));
            Log.d(TAG, "List  removing null =" + result);
            Log.d(TAG, "List after removing null =" + headlineResultList);

        }

        topbar_back_image=v.findViewById(R.id.topbar_back_image);
        recyclerView = v.findViewById(R.id.recycler_view);
        indefinitePagerIndicator = v.findViewById(R.id.indefinitePagerIndicator);
        headlineRecyclerAdapter = new HeadlineRecyclerAdapter(getContext(), headlineResultList);
        LinearLayoutManagerWrapper linearLayoutManagerWrapper = new LinearLayoutManagerWrapper(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManagerWrapper);
        // With no item animator, adapter changes show at once, without animation.
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(headlineRecyclerAdapter);
        // The adjusted index is used, so it points at the same headline in the list without nulls.
        recyclerView.scrollToPosition(position);
        indefinitePagerIndicator.attachToRecyclerView(recyclerView);
        SnapHelper snapHelper = new PagerSnapHelper();
        recyclerView.setLayoutManager(linearLayoutManagerWrapper);
        // PagerSnapHelper makes each fling settle on a single item, so the list acts like a pager.
        snapHelper.attachToRecyclerView(recyclerView);


        //goBack
        topbar_back_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HomeActivity) getContext()).onBackPressed();
            }
        });

        return v;
    }


}
