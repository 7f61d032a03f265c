/*
 * Drives a RecyclerView with two row types, chosen by whether an entry is null. Real headlines are
 * bound from the list, and ad rows start an AdMob native-ad request each time they are bound.
 * getItemViewType is the one place that decides the type, and both onCreateViewHolder and
 * onBindViewHolder switch on its result, so the holder casts match. The list is shared with the
 * caller and grows through addAll.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.weldadex.R;
import com.weldadex.activity.HomeActivity;
import com.weldadex.fragment.HeadlinesDetailFragment;
import com.weldadex.model.headline_model.HeadlineResult;

import java.util.ArrayList;
import java.util.List;

/**
 * The headlines tab's list. Null entries are ad slots and get the AdMob row; every other entry
 * shows its image and title, and a tap opens HeadlinesDetailFragment on a copy of the whole list
 * (ad slots included) at the tapped position.
 */
public class HeadlinesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Row type values; only their being different matters, since getItemViewType returns one of
     * them and the other methods switch on it.
     */
    private static final int ITEM = 0;
    private static final int NATIVE_AD_MOB = 1;

    private Context context;
    /**
     * The caller's own list, not a copy, so entries the caller adds show after its next notify.
     */
    private List<HeadlineResult> headlineResultList;

    public HeadlinesAdapter(Context context, List<HeadlineResult> headlineResultList) {
        this.context = context;
        this.headlineResultList = headlineResultList;
    }

    /**
     * Appends the given entries, nulls included; the caller notifies the adapter.
     */
    public void addAll(List<HeadlineResult> list) {
        headlineResultList.addAll(list);
    }

    @Override
    public int getItemViewType(int position) {
        // For example, a list [h0, null, h1] gives ITEM, NATIVE_AD_MOB, ITEM at positions 0, 1 and
        // 2.
        return headlineResultList.get(position) == null ? NATIVE_AD_MOB : ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // viewType comes from getItemViewType, so a null entry always gets an AdVH and the AdVH
        // cast in onBindViewHolder holds.
        if (viewType == NATIVE_AD_MOB) {
            return new AdVH(inflater.inflate(R.layout.ad_unified, parent, false));
        }
        return new HeadlineVH(inflater.inflate(R.layout.headlines_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Asks getItemViewType again instead of checking the holder's class; both come from the
        // same null test on the same position.
        switch (getItemViewType(position)) {
            case NATIVE_AD_MOB:
                final AdVH adVH = (AdVH) holder;
                // Hidden until an ad arrives; a failed load leaves it hidden.
                adVH.adView.setVisibility(View.INVISIBLE);
                // A new loader and request are built on every bind, so scrolling an ad row out and
                // back in asks for a new ad each time.
                new AdLoader.Builder(context, HomeActivity.ADMOB_AD_UNIT_ID)
                        .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                            @Override
                            public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
                                // The headline and body views are registered with the ad view
                                // before setNativeAd, which tells the SDK which views show the
                                // ad's assets.
                                adVH.adView.setHeadlineView(adVH.ad_headline);
                                adVH.adView.setBodyView(adVH.ad_body);
                                adVH.ad_headline.setText(ad.getHeadline());
                                adVH.ad_body.setText(ad.getBody());
                                adVH.adView.setNativeAd(ad);
                            }
                        })
                        .withAdListener(new AdListener() {
                            @Override
                            public void onAdLoaded() {
                                // Shows both the ad view and its card only once an ad has loaded;
                                // until then the card is left as the layout made it.
                                adVH.adView.setVisibility(View.VISIBLE);
                                adVH.cardView.setVisibility(View.VISIBLE);
                            }
                        }).build()
                        .loadAd(new AdRequest.Builder().build());
                break;
            case ITEM:
                final HeadlineVH headlineVH = (HeadlineVH) holder;
                // Never null here, because the ITEM type is given only to non-null entries.
                HeadlineResult headlineResult = headlineResultList.get(position);
                headlineVH.headline_title.setText(headlineResult.getTitle());
                // A null URL clears the image a recycled row may still show.
                headlineVH.headline_image.setImageURI(headlineResult.getInternalUrl());
                headlineVH.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // new ArrayList copies the list, so the fragment gets a snapshot that
                        // later addAll calls do not change; the nulls stay in, so the position
                        // below points at the same entry in the copy.
                        bundle.putSerializable("headline_result", new ArrayList<>(headlineResultList));
                        // getAdapterPosition is read when the row is tapped, not when it is bound,
                        // so it follows the row if entries were inserted or removed in between.
                        bundle.putInt("position", headlineVH.getAdapterPosition());
                        // The arguments are set before the fragment is handed over, and the
                        // context is cast straight to HomeActivity, so this adapter must be
                        // created with that activity as its context.
                        HeadlinesDetailFragment headlinesDetailFragment = new HeadlinesDetailFragment();
                        headlinesDetailFragment.setArguments(bundle);
                        ((HomeActivity) context).loadFragment(headlinesDetailFragment);
                    }
                });
                break;
        }
    }

    @Override
    public int getItemCount() {
        return headlineResultList.size();
    }

    /**
     * Looks up a headline row's views once, so a bind only sets the title, the image URI and the
     * click listener.
     */
    protected class HeadlineVH extends RecyclerView.ViewHolder {
        private SimpleDraweeView headline_image;
        private TextView headline_title;

        public HeadlineVH(View itemView) {
            super(itemView);
            headline_image = itemView.findViewById(R.id.headline_image);
            headline_title = itemView.findViewById(R.id.headline_title);
        }
    }

    /**
     * Holds the ad row's views; cardView is made visible together with adView in onAdLoaded.
     */
    protected class AdVH extends RecyclerView.ViewHolder {
        private UnifiedNativeAdView adView;
        private View cardView;
        private TextView ad_headline;
        private TextView ad_body;

        public AdVH(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.adCardView);
            adView = itemView.findViewById(R.id.ad_view);
            ad_headline = itemView.findViewById(R.id.ad_headline);
            ad_body = itemView.findViewById(R.id.ad_body);
        }
    }
}
