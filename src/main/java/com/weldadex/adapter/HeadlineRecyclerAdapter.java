/*
 * Binds headline cards for a paged list. Each card shows one HeadlineResult's title, reworked
 * description, rating, counts and tag chips, plus a nested two-column grid filled with similar
 * headlines fetched from InfographService. Taps on like, unlike, bookmark, feedback and share
 * change the card and its HeadlineResult at once. They then start Retrofit chains that post an
 * audit record through AuditService, keep the returned audit id in shared preferences, and call
 * the matching InfographService endpoint. These calls read their arguments from adapter fields
 * shared by all cards, so each action handler calls setCard before sending, and each audit
 * callback that makes a follow-up call first restores the infograph id it captured. A trailing
 * empty HeadlineResult added by addLoadingFooter is drawn as a loading row.
 */
package com.weldadex.adapter;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.weldadex.R;
import com.weldadex.activity.HomeActivity;
import com.weldadex.api.WeldaDexApi;
import com.weldadex.model.audit_model.AuditItem;
import com.weldadex.model.headline_model.HeadlineResult;
import com.weldadex.model.headline_more_like_model.HeadlineMoreLike;
import com.weldadex.model.headline_more_like_model.HeadlineMoreLikeResult;
import com.weldadex.model.headline_more_like_model.SimilarNewsHeadline;
import com.weldadex.model.image_details_action_model.BookmarkItem;
import com.weldadex.model.image_details_action_model.BookmarkResult;
import com.weldadex.model.image_details_action_model.FeedbackItem;
import com.weldadex.model.image_details_action_model.LikeItem;
import com.weldadex.model.image_details_action_model.LikeResult;
import com.weldadex.model.image_details_action_model.RecyclerModel;
import com.weldadex.model.image_details_action_model.ShareItem;
import com.weldadex.model.image_details_action_model.UnlikeItem;
import com.weldadex.model.image_details_action_model.UnlikeResult;
import com.weldadex.retrofit_api_service.AuditService;
import com.weldadex.retrofit_api_service.InfographService;
import com.weldadex.utils.ApkInfoExtractor;
import com.weldadex.utils.DataConstants;
import com.weldadex.utils.Utils;
import com.weldadex.views.WeldaDexProgress;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The holders keep only views. Everything sent to the server is read either from the list items or
 * from the shared fields declared below, and those fields are overwritten by whichever card was
 * bound or tapped last.
 */
public class HeadlineRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This is the same list object the caller passed in, not a copy. add, remove and the footer
     * helpers change it in place, and the like, unlike, bookmark and feedback handlers write flags
     * and counts straight into its items, so the caller's list sees every change.
     */
    private List<HeadlineResult> headlineResultList;
    private static final String TAG = "HeadlineDetailsAdapter";

    /**
     * These are the view type codes returned by getItemViewType and switched on in
     * onCreateViewHolder and onBindViewHolder. ITEM rows get an ImageVH and a full bind; LOADING
     * rows get a LoadingVH and nothing is bound to them.
     */
    private static final int ITEM = 0;
    private static final int LOADING = 1;
    /**
     * True while the last list entry is the placeholder appended by addLoadingFooter.
     * getItemViewType reads it to decide whether the final position is drawn as the loading row
     * instead of a headline card.
     */
    private boolean isLoadingAdded = false;

    private static final int PAGE_START = 1;
    /**
     * This is the page sent to the similar-headlines endpoint. Nothing in this class changes it
     * after it is set from PAGE_START, so every request made through callMoreLikeApi asks for page
     * 1.
     */
    private int currentPage = PAGE_START;

    /**
     * Values sent with the audit and action calls. The audit type and au id strings are
     * DataConstants values copied in on each bind. position1, page_number, info_graph, rota_order
     * and mtcode describe one card but are shared by every card, so they hold whatever the latest
     * bind or setCard wrote.
     */
    private String token, users, u_id, e_id, open_audit_type, close_audit_type, like_audit_type, unlike_audit_type,
            info_graph, page_number, position1, origin, rota_order, topic_code, like_au_id, unlike_au_id, open_au_id, close_au_id,
            bookmark_au_id, unbookmark_au_id, bookmark_audit_type, unbookmark_audit_type, lang,
            feedback_audit_type, feedback_au_id, source_host, source_url, str_other = "Other", facebook_audit_type, shareBody,
            twitter_audit_type, instagram_audit_type, pinterest_audit_type, email_audit_type, whatsapp_audit_type, facebook_au_id,
            twitter_au_id, instagram_au_id, pinterest_au_id, email_au_id, whatsapp_au_id, external_host,external_url_host, mtcode;

    private Context context;
    private WeldaDexProgress weldaDexProgress;
    private InfographService infographService;
    private AuditService auditService;
    private HeadlineMoreLikeAdapter moreLikeAdapter;
    /**
     * Chip models for the bound card's geopolitical, entity and custom tags. A new list replaces
     * this field on every bind, so each card's chip adapter gets its own list.
     */
    private ArrayList<RecyclerModel> recyclerModels;
    private LinearLayout feedbackDialog, ll_edit_other;
    private RadioGroup rg;

    /**
     * The feedback dialog and its views are rebuilt each time the feedback icon opens the dialog.
     * saveFeedback later dismisses whatever mDialog refers to when its response arrives, so
     * opening another dialog before then changes which one closes.
     */
    private Dialog mDialog;
    private EditText et_other;
    private RadioButton radioFactual, radioFakeNews, radioInteresting, radioVague, radioYawn, radioIrrelevant, radioIllegible, radioIssueSharing, radioSlow, radioOther;

    /**
     * The like and unlike counts and the c id of the latest bound card. c_id is sent as a string
     * by callMoreLikeApi when the bind fetches similar headlines.
     */
    private int likecount, unlikecount, c_id;
    private ArrayList<String> topics, geoPolitical, entity, customTag;
    private int bookmark_id, info_graph_home,source_id;
    private Button button_feedback_cancel, button_feedback_save;
    /**
     * The share sheet opened by the share icon. saveShare dismisses it when the share call
     * answers, and the cancel button dismisses it without sending anything.
     */
    private BottomSheetDialog bottomSheetDialog;
    private GridView gridView;
    private TextView cancel;
    /**
     * The feedback text sent by callSaveFeedbackApi: the label of the chosen radio button, or the
     * typed text when Other is chosen. It starts empty and keeps its last value across dialogs and
     * cards until a new choice overwrites it.
     */
    private String str = "";
    /**
     * The layout manager of the latest bound card's similar-headlines grid. Each bind creates a
     * new one and attaches it to that card's nested RecyclerView.
     */
    private StaggeredGridLayoutManager layoutManager;

    /**
     * Keeps the context for resources, toasts, dialogs and shared preferences, and keeps the list
     * by reference. Nothing is fetched and no services are created until the first row is bound.
     */
    public HeadlineRecyclerAdapter(Context context, List<HeadlineResult> headlineResultList) {
        this.context = context;
        this.headlineResultList = headlineResultList;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        // Inflates by view type: ITEM inflates the headline card through getViewHolder, and
        // LOADING inflates row_load. Any other value would leave viewHolder null, but
        // getItemViewType only returns these two codes.
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        RecyclerView.ViewHolder viewHolder = null;

        switch (viewType) {
            case ITEM:
                viewHolder = getViewHolder(viewGroup, inflater);
                break;
            case LOADING:
                View v2 = inflater.inflate(R.layout.row_load, viewGroup, false);
                viewHolder = new LoadingVH(v2);
                break;
        }
        return viewHolder;
    }

    @NonNull
    private RecyclerView.ViewHolder getViewHolder(@NonNull ViewGroup viewGroup, LayoutInflater inflater) {
        RecyclerView.ViewHolder viewHolder;
        // Inflated with attachToRoot false so the RecyclerView attaches the card itself. The
        // parent is still passed so the layout's own layout parameters are applied to the card.
        View v1 = inflater.inflate(R.layout.headlines_image_view_single, viewGroup, false);
        viewHolder = new ImageVH(v1);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {

        // Services, token, language and all audit constants are looked up again on every bind
        // rather than once in the constructor. The later calls on this bind and the click handlers
        // all read these fields.
        infographService = WeldaDexApi.getClient().create(InfographService.class);
        auditService = WeldaDexApi.getClient().create(AuditService.class);

        token = Utils.getValueFromSharedPreference(context, DataConstants.MAC_ID);
        lang = Utils.getValueFromSharedPreference(context, DataConstants.LANG_ID);
        users = String.valueOf(DataConstants.USER_ANNOM);

        weldaDexProgress = new WeldaDexProgress(context);
        // Each audit type string is later paired with an au id string copied from the same
        // DataConstants value. For example, open_audit_type and open_au_id both hold
        // AUDIT_OPEN_HEADLINES, and the audit calls send both.
        open_audit_type = DataConstants.AUDIT_OPEN_HEADLINES;
        close_audit_type = DataConstants.AUDIT_CLOSE_HEADLINES;
        like_audit_type = DataConstants.AUDIT_LIKE_INFOGRAPH;
        unlike_audit_type = DataConstants.AUDIT_UNLIKE_INFOGRAPH;
        bookmark_audit_type = DataConstants.AUDIT_BOOKMARK_INFOGRAPH;
        unbookmark_audit_type = DataConstants.AUDIT_UNBOOKMARK_INFOGRAPH;
        feedback_audit_type = DataConstants.AUDIT_FEEDBACK_INFOGRAPH;
        facebook_audit_type = DataConstants.AUDIT_SHARE_FACEBOOK;
        twitter_audit_type = DataConstants.AUDIT_SHARE_TWITTER;
        instagram_audit_type = DataConstants.AUDIT_SHARE_INSTAGRAM;
        pinterest_audit_type = DataConstants.AUDIT_SHARE_PINTEREST;
        email_audit_type = DataConstants.AUDIT_SHARE_EMAIL;
        whatsapp_audit_type = DataConstants.AUDIT_SHARE_WHATSAPP;


        // The user, u id and e id values all come from DataConstants.USER_ANNOM converted to a
        // string, and they are sent unchanged with every audit and save call.
        u_id = String.valueOf(DataConstants.USER_ANNOM);
        e_id = String.valueOf(DataConstants.USER_ANNOM);
        like_au_id = DataConstants.AUDIT_LIKE_INFOGRAPH;
        unlike_au_id = DataConstants.AUDIT_UNLIKE_INFOGRAPH;
        open_au_id = DataConstants.AUDIT_OPEN_HEADLINES;
        close_au_id = DataConstants.AUDIT_CLOSE_HEADLINES;
        bookmark_au_id = DataConstants.AUDIT_BOOKMARK_INFOGRAPH;
        unbookmark_au_id = DataConstants.AUDIT_UNBOOKMARK_INFOGRAPH;


        token = Utils.getValueFromSharedPreference(context, DataConstants.MAC_ID);
        users = String.valueOf(DataConstants.USER_ANNOM);
        u_id = String.valueOf(DataConstants.USER_ANNOM);
        e_id = String.valueOf(DataConstants.USER_ANNOM);
        like_au_id = DataConstants.AUDIT_LIKE_INFOGRAPH;
        unlike_au_id = DataConstants.AUDIT_UNLIKE_INFOGRAPH;

        like_au_id = DataConstants.AUDIT_LIKE_INFOGRAPH;
        unlike_au_id = DataConstants.AUDIT_UNLIKE_INFOGRAPH;
        open_au_id = DataConstants.AUDIT_OPEN_HEADLINES;
        close_au_id = DataConstants.AUDIT_CLOSE_HEADLINES;
        bookmark_au_id = DataConstants.AUDIT_BOOKMARK_INFOGRAPH;
        unbookmark_au_id = DataConstants.AUDIT_UNBOOKMARK_INFOGRAPH;
        feedback_au_id = DataConstants.AUDIT_FEEDBACK_INFOGRAPH;
        facebook_au_id = DataConstants.AUDIT_SHARE_FACEBOOK;
        twitter_au_id = DataConstants.AUDIT_SHARE_TWITTER;
        instagram_au_id = DataConstants.AUDIT_SHARE_INSTAGRAM;
        pinterest_au_id = DataConstants.AUDIT_SHARE_PINTEREST;
        email_au_id = DataConstants.AUDIT_SHARE_EMAIL;
        whatsapp_au_id = DataConstants.AUDIT_SHARE_WHATSAPP;

        // Only ITEM rows are filled. A LOADING row keeps its layout exactly as inflated, with no
        // listeners and no network calls.
        switch (getItemViewType(position)) {
            case ITEM:
                ImageVH imageVH = (ImageVH) holder;
                // A fresh chip list on each bind keeps tags that a recycled holder showed for an
                // earlier card out of this card's chips.
                recyclerModels = new ArrayList<>();
                recyclerModels.clear();

                // position1, page_number and origin are adapter fields, as are info_graph, c_id,
                // rota_order and mtcode below. The bind's own calls read them here; the action
                // handlers set them again from their card (setCard) before they send.
                position1 = String.valueOf(position);
                Log.e(TAG, "Getting Position:-" + position1);
                // Pages are 20 rows long and start at 1, so position 45 gives page 3. The bind's
                // own open and close audits send this value.
                page_number = String.valueOf(getPageNumber(position));
                Log.e(TAG, "Getting Page Number:-" + page_number);
                origin = "Headline_Details_Page";

                // The chip list is handed to a new ChipAdapter here, and the tag loops further
                // down add their entries to that same list object.
                ChipAdapter chipAdapter = new ChipAdapter(context, recyclerModels);
                FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context);
                imageVH.tagsRecyclerView.setLayoutManager(flexboxLayoutManager);
                imageVH.tagsRecyclerView.setAdapter(chipAdapter);


                // One outer try wraps all the field binding. An exception that escapes the inner
                // try blocks skips the remaining fields, but the click listeners are still
                // attached because they are set after this try ends.
                try {
                    if (headlineResultList.get(position).getTitle() != null) {
                        try {
                            String headlinetitle = headlineResultList.get(position).getTitle();
                            imageVH.headline_detail_title.setText(headlinetitle);
                            Log.e(TAG,"Getting title"+headlinetitle);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    if (headlineResultList.get(position).getDescription() != null) {
                        try {
                            // Builds the description text. The trimmed text is split by a
                            // lookbehind pattern that follows a period, and Arrays.toString joins
                            // the pieces as "[a, b]". Each CRLF pair then becomes one newline,
                            // every square bracket is removed (including any in the original
                            // text), and each newline is doubled. For example, "One.\r\nTwo",
                            // which is not split, ends as "One.\n\nTwo".
                            String desc = Arrays.toString(headlineResultList.get(position).getDescription().trim().split("(?<=[.])\\\\s+")).replaceAll("\\r\\n", "\\\n").replace("[", "").replace("]", "").replaceAll("\n", "\n\n");

                            SpannableString spanString = new SpannableString(desc);

                            String patternString = "\n";

                            Pattern pattern = Pattern.compile(patternString);

                            Matcher matcher = pattern.matcher(desc);

                            // Adds a 16 dip AbsoluteSizeSpan at each newline the matcher finds.
                            // The true argument makes the size device-independent. The characters
                            // of the text are not changed.
                            while (matcher.find()) {

                                spanString.setSpan(new AbsoluteSizeSpan(16, true), matcher.start() + 1, matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }

                            imageVH.headline_detail_description.setText(spanString);
                            Log.e(TAG, "Getting  Desc After change" + spanString);
                        } catch (Exception ex) {
                            ex.printStackTrace();

                        }
                    }

                    // Copies the card's rota order into the shared field, which the open and close
                    // audits at the end of this bind send. Any later action re-reads it through
                    // setCard.
                    if (headlineResultList.get(position).getRotaOrder() != null) {
                        try {
                            if (headlineResultList.get(position).getRotaOrder() == null) {
                                rota_order = String.valueOf(1);
                                Log.e(TAG, "Getting Rota Order:-" + rota_order);
                            } else {
                                rota_order = headlineResultList.get(position).getRotaOrder();
                                Log.e(TAG, "Getting Rota Order:-" + rota_order);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    // c_id is stored for callMoreLikeApi, which loadFirstPage at the end of this
                    // bind uses to fetch this card's similar headlines.
                    if (headlineResultList.get(position).getCId() != null) {
                        try {
                            c_id = headlineResultList.get(position).getCId();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // An empty content type shows the content_not_classified string. Any other
                    // value is shown as sent, and a null value leaves the recycled holder's
                    // previous text in place.
                    if (headlineResultList.get(position).getContentType() != null) {
                        try {
                            if (headlineResultList.get(position).getContentType().equals("")) {
                                imageVH.trusted.setText(context.getResources().getString(R.string.content_not_classified));
                            } else {
                                String trusted = String.valueOf(headlineResultList.get(position).getContentType());
                                imageVH.trusted.setText(trusted);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    if (headlineResultList.get(position).getViewCount() != null) {
                        try {

                            String viewcount = String.valueOf(headlineResultList.get(position).getViewCount());
                            imageVH.tv_view.setText(viewcount);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    // Counts come from the model. The like and unlike handlers later change both
                    // the shown text and the model by one, so the two stay equal between binds.
                    if (headlineResultList.get(position).getLikecount() != null) {
                        try {
                            likecount = headlineResultList.get(position).getLikecount();
                            imageVH.tv_like.setText(String.valueOf(likecount));
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    if (headlineResultList.get(position).getUnlikeCount() != null) {
                        try {
                            unlikecount = headlineResultList.get(position).getUnlikeCount();
                            imageVH.tv_unlike.setText(String.valueOf(unlikecount));
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    // info_graph must be set before loadFirstPage and the open and close audits at
                    // the end of this bind, because all of them send it. A card with no id leaves
                    // the previous card's value in the field.
                    if (headlineResultList.get(position).getIId() != null) {
                        try {
                            info_graph = String.valueOf(headlineResultList.get(position).getIId());
                            Log.e(TAG, "info_graph id" + info_graph);

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    if (headlineResultList.get(position).getSourceId()!=null){
                        try {
                            source_id=headlineResultList.get(position).getSourceId();
                            Log.e(TAG,"source_id"+source_id);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    // Only the exact string "0" is replaced by the text "2". Any other value, "00"
                    // included, is shown as sent.
                    if (headlineResultList.get(position).getMinitusToRead() != null) {
                        try {
                            if (headlineResultList.get(position).getMinitusToRead().equals(String.valueOf(0))) {
                                imageVH.min_to_read.setText("2");
                            } else {
                                String minToRead = String.valueOf(headlineResultList.get(position).getMinitusToRead());
                                imageVH.min_to_read.setText(minToRead);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    if (headlineResultList.get(position).getRating() != null) {
                        try {
                            // A rating of exactly 0 shows the unrated text and clears the rating
                            // bar.
                            if (headlineResultList.get(position).getRating() == 0) {
                                imageVH.rate_count.setText(context.getResources().getString(R.string.unrated));
                                imageVH.ratingBar.setRating(0);
                            } else {
                                // Rounds to one decimal for both the text and the bar. For
                                // example, 3.46 times 10 is 34.6, which rounds to 35, and dividing
                                // by 10 gives 3.5.
                                double rate = headlineResultList.get(position).getRating();
                                String rate_value = String.valueOf(Math.round(rate * 10.0) / 10.0);
                                imageVH.rate_count.setText(rate_value);
                                imageVH.ratingBar.setRating((float) (Math.round(rate * 10.0) / 10.0));
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    // Topics are joined with ", ", so [Politics, Trade] shows as "Politics,
                    // Trade". The cast expects the model to return an ArrayList; any other List
                    // type throws ClassCastException, which the catch below prints.
                    if (headlineResultList.get(position).getTopic() != null) {
                        try {
                            topics = new ArrayList<>();
                            topics.clear();
                            topics = (ArrayList<String>) headlineResultList.get(position).getTopic();
                            StringBuilder topicText = new StringBuilder();
                            for (int i = 0; i < topics.size(); i++) {
                                if (i > 0) {
                                    topicText.append(", ");
                                }
                                topicText.append(topics.get(i));
                            }
                            imageVH.tv_topics_value.setText(topicText);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }


                    // Every geopolitical value becomes a chip except "Default  / All GPIDs", which
                    // is matched ignoring case and including its double space. That entry is
                    // passed to remove instead of being added.
                    if (headlineResultList.get(position).getGeoPolitical() != null) {
                        try {
                            geoPolitical = (ArrayList<String>) headlineResultList.get(position).getGeoPolitical();
                            for (int i = 0; i < geoPolitical.size(); i++) {
                                if (geoPolitical.get(i).equalsIgnoreCase("Default  / All GPIDs")) {
                                    recyclerModels.remove(new RecyclerModel(geoPolitical.get(i)));
                                } else {
                                    recyclerModels.add(new RecyclerModel(geoPolitical.get(i)));
                                }

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    // Entity values follow the same rule: "Default", matched ignoring case, is
                    // passed to remove, and every other value is added as a chip after the
                    // geopolitical ones.
                    if (headlineResultList.get(position).getEntity() != null) {
                        try {
                            entity = (ArrayList<String>) headlineResultList.get(position).getEntity();
                            for (int i = 0; i < entity.size(); i++) {
                                if (entity.get(i).equalsIgnoreCase("Default")) {
                                    recyclerModels.remove(new RecyclerModel(entity.get(i)));
                                } else {
                                    recyclerModels.add(new RecyclerModel(entity.get(i)));
                                }

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Custom meta tags are added last with the same "Default" rule, so the chip
                    // order is geopolitical, then entity, then custom tags.
                    if (headlineResultList.get(position).getCustomMetaTags() != null) {
                        try {
                            customTag = (ArrayList<String>) headlineResultList.get(position).getCustomMetaTags();
                            for (int i = 0; i < customTag.size(); i++) {
                                if (customTag.get(i).equalsIgnoreCase("Default")) {
                                    recyclerModels.remove(new RecyclerModel(customTag.get(i)));
                                } else {
                                    recyclerModels.add(new RecyclerModel(customTag.get(i)));
                                }

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    if (headlineResultList.get(position).getMasterTopic() != null) {
                        try {
                            mtcode = headlineResultList.get(position).getMasterTopic();
                            Log.e(TAG, "Getting mtcode" + mtcode);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // The like and unlike icons follow the server's flags. A null flag leaves
                    // whatever icon the recycled holder showed before.
                    if (headlineResultList.get(position).getLikeFlag() != null) {
                        try {
                            if (headlineResultList.get(position).getLikeFlag()) {
                                Log.e(TAG, "Like Flag" + headlineResultList.get(position).getLikeFlag());
                                imageVH.iv_like.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_liked_icn));
                            } else {
                                imageVH.iv_like.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_like_icn));
                                Log.e(TAG, "Like Flag" + headlineResultList.get(position).getLikeFlag());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    if (headlineResultList.get(position).getUnlikeFlag() != null) {
                        try {
                            if (headlineResultList.get(position).getUnlikeFlag()) {
                                Log.e(TAG, "UnLike Flag" + headlineResultList.get(position).getUnlikeFlag());
                                imageVH.iv_unlike.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_unliked_icn));
                            } else {
                                imageVH.iv_unlike.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_unlike_icn));
                                Log.e(TAG, "UnLike Flag" + headlineResultList.get(position).getUnlikeFlag());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Without a share URL, the share count is hidden and the share icon is greyed
                    // and disabled. With a URL, both are shown, and the count comes from
                    // getShareCount.
                    try {
                        if (headlineResultList.get(position).getShareUrl()==null) {
                            imageVH.tv_share.setVisibility(View.GONE);
                            imageVH.iv_share.setImageDrawable(context.getResources()
                                    .getDrawable(R.drawable
                                            .ic_share_white_24dp));
                            imageVH.iv_share.setEnabled(false);

                        } else {
                            imageVH.iv_share.setVisibility(View.VISIBLE);
                            imageVH.tv_share.setVisibility(View.VISIBLE);
                            imageVH.tv_share.setText(String.valueOf(headlineResultList.get(position).getShareCount()));
                            imageVH.iv_share.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_share_color_24dp));
                            imageVH.iv_share.setEnabled(true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The bookmark icon shows the server flag, and it stays enabled in both cases
                    // so the user can toggle it. A null flag leaves the old icon.
                    if (headlineResultList.get(position).getBookmarkFlag()!=null) {
                        try {
                            if (headlineResultList.get(position).getBookmarkFlag())
                            {
                                Log.e(TAG,"Bookmark Flag"+headlineResultList.get(position).getBookmarkFlag());
                                imageVH.iv_bookmark.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_bookmark_24dp));
                                imageVH.iv_bookmark.setEnabled(true);
                            }
                            else
                            {
                                imageVH.iv_bookmark.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_unbookmark_24dp));
                                imageVH.iv_bookmark.setEnabled(true);
                                Log.e(TAG,"Bookmark Flag"+headlineResultList.get(position).getBookmarkFlag());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // A given-feedback flag shows the filled feedback icon. Otherwise the bubble
                    // icon is shown, and a null flag leaves the old one.
                    if (headlineResultList.get(position).getFeedbackFlag() != null) {
                        try {
                            if (headlineResultList.get(position).getFeedbackFlag()) {
                                Log.e(TAG, "Feedback Flag:-" + headlineResultList.get(position).getFeedbackFlag());
                                imageVH.iv_feedback.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_feedback_24dp));
                            } else {
                                Log.e(TAG, "Feedback Flag:-" + headlineResultList.get(position).getFeedbackFlag());
                                imageVH.iv_feedback.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_feedback_bubble_24dp));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                // setCard runs first so the like calls send this card's id, page, position and
                // rota order rather than the values left by the latest bind of another card.
                imageVH.iv_like.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View viewItem) {
                        setCard(position);
                        Log.e("TAG", "This page was clicked: " + position);
                        // Picks one of three states from the card's like and unlike flags. Neither
                        // set adds a like; liked removes the like; unliked adds a like and also
                        // removes the unlike. With both flags true, no branch runs. The flags are
                        // unboxed, so a card with null flags throws NullPointerException here.
                        if (!headlineResultList.get(position).getLikeFlag()&&!headlineResultList.get(position).getUnlikeFlag()) {
                            if (HomeActivity.isNetworkAvailable(context)) {

                                // The count and icon change before the server answers. With
                                // likecount 7, the text shows 8 and the model stores 8 whether or
                                // not loadLikeAudit later succeeds.
                                loadLikeAudit();
                                int like = headlineResultList.get(position).getLikecount();
                                like = like + 1;
                                imageVH.tv_like.setText(String.valueOf(like));
                                imageVH.iv_like.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_liked_icn));
                                headlineResultList.get(position).setLikeFlag(true);
                                headlineResultList.get(position).setLikecount(headlineResultList.get(position).getLikecount()+1);

                            } else {
                                Toast.makeText(context, R.string.error_msg_no_internet, Toast.LENGTH_SHORT).show();
                            }
                        }else if (headlineResultList.get(position).getLikeFlag()&&!headlineResultList.get(position).getUnlikeFlag())
                        {
                            if (HomeActivity.isNetworkAvailable(context)) {
                                // loadLikeId looks up this user's like for the card and then
                                // deletes it. The count drops at once, for example from 8 to 7.
                                loadLikeId();
                                int like = headlineResultList.get(position).getLikecount();
                                like = like - 1;
                                imageVH.tv_like.setText(String.valueOf(like));
                                headlineResultList.get(position).setLikecount(headlineResultList.get(position).getLikecount()-1);
                                imageVH.iv_like.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_like_icn));
                                headlineResultList.get(position).setLikeFlag(false);

                            } else {
                                Toast.makeText(context, R.string.error_msg_no_internet, Toast.LENGTH_SHORT).show();
                            }
                        }else if (!headlineResultList.get(position).getLikeFlag()&&headlineResultList.get(position).getUnlikeFlag())
                        {
                            if (HomeActivity.isNetworkAvailable(context)) {

                                loadLikeAudit();
                                int like = headlineResultList.get(position).getLikecount();
                                like = like + 1;
                                imageVH.tv_like.setText(String.valueOf(like));
                                headlineResultList.get(position).setLikecount(headlineResultList.get(position).getLikecount()+1);
                                imageVH.iv_like.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_liked_icn));
                                headlineResultList.get(position).setLikeFlag(true);

                                // Switching from unlike to like starts both chains: the like audit
                                // and save, then the unlike lookup and delete. Each call reads
                                // info_graph when it is built here, so both target this card.
                                loadUnlikeId();
                                int unlike = headlineResultList.get(position).getUnlikeCount();
                                unlike = unlike - 1;
                                imageVH.tv_unlike.setText(String.valueOf(unlike));
                                headlineResultList.get(position).setUnlikeCount(headlineResultList.get(position).getUnlikeCount()-1);
                                imageVH.iv_unlike.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_unlike_icn));
                                headlineResultList.get(position).setUnlikeFlag(false);
                            } else {
                                Toast.makeText(context, R.string.error_msg_no_internet, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });

                // Mirrors the like handler with the roles swapped. setCard runs first, and the
                // branches are chosen from the same two flags.
                imageVH.iv_unlike.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View viewItem) {
                        setCard(position);
                        Log.e("TAG", "This page was clicked: " + position);
                        if (!headlineResultList.get(position).getLikeFlag()&&!headlineResultList.get(position).getUnlikeFlag()) {

                            if (HomeActivity.isNetworkAvailable(context)) {

                                // Adding an unlike from the neutral state raises the unlike count
                                // by one in both the text and the model, for example from 2 to 3.
                                loadUnlikeAudit();
                                int unlike = headlineResultList.get(position).getUnlikeCount();
                                unlike = unlike + 1;
                                imageVH.tv_unlike.setText(String.valueOf(unlike));
                                headlineResultList.get(position).setUnlikeCount(headlineResultList.get(position).getUnlikeCount()+1);
                                imageVH.iv_unlike.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_unliked_icn));
                                headlineResultList.get(position).setUnlikeFlag(true);

                            } else {
                                Toast.makeText(context, R.string.error_msg_no_internet, Toast.LENGTH_SHORT).show();
                            }
                        }else if (headlineResultList.get(position).getLikeFlag()&&!headlineResultList.get(position).getUnlikeFlag())
                        {
                            if (HomeActivity.isNetworkAvailable(context)) {

                                // Switching from like to unlike moves the counts in opposite
                                // directions: like 5 and unlike 2 become 4 and 3. Both the unlike
                                // audit chain and the like delete chain are started.
                                loadUnlikeAudit();
                                int unlike = headlineResultList.get(position).getUnlikeCount();
                                unlike = unlike + 1;
                                imageVH.tv_unlike.setText(String.valueOf(unlike));
                                headlineResultList.get(position).setUnlikeCount(headlineResultList.get(position).getUnlikeCount()+1);
                                imageVH.iv_unlike.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_unliked_icn));
                                headlineResultList.get(position).setUnlikeFlag(true);

                                loadLikeId();
                                int like = headlineResultList.get(position).getLikecount();
                                like = like - 1;
                                imageVH.tv_like.setText(String.valueOf(like));
                                headlineResultList.get(position).setLikecount(headlineResultList.get(position).getLikecount()-1);
                                imageVH.iv_like.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_like_icn));
                                headlineResultList.get(position).setLikeFlag(false);

                            } else {
                                Toast.makeText(context, R.string.error_msg_no_internet, Toast.LENGTH_SHORT).show();
                            }
                        }else if (!headlineResultList.get(position).getLikeFlag()&&headlineResultList.get(position).getUnlikeFlag())
                        {
                            if (HomeActivity.isNetworkAvailable(context)) {
                                // A second tap on an unliked card removes the unlike through
                                // loadUnlikeId, which then calls deleteUnlike, and lowers the
                                // count by one.
                                loadUnlikeId();
                                int unlike = headlineResultList.get(position).getUnlikeCount();
                                unlike = unlike - 1;
                                imageVH.tv_unlike.setText(String.valueOf(unlike));
                                headlineResultList.get(position).setUnlikeCount(headlineResultList.get(position).getUnlikeCount()-1);
                                imageVH.iv_unlike.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_unlike_icn));
                                headlineResultList.get(position).setUnlikeFlag(false);

                            } else {
                                Toast.makeText(context, R.string.error_msg_no_internet, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });

                // Toggles the bookmark based on the card's flag, after setCard has pointed the
                // shared fields at this card.
                imageVH.iv_bookmark.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View viewItem) {
                        setCard(position);
                        Log.e(TAG, "This page was clicked: " + position);
                        // With a null bookmark flag, a tap does nothing, because neither branch
                        // below runs.
                        if (headlineResultList.get(position).getBookmarkFlag() != null) {
                            if (headlineResultList.get(position).getBookmarkFlag()) {

                                if (HomeActivity.isNetworkAvailable(context)) {
                                    imageVH.iv_bookmark.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_unbookmark_24dp));
                                    // Removing a bookmark starts two independent calls: the id
                                    // lookup, which then deletes the bookmark, and the unbookmark
                                    // audit. Neither waits for the other, and they can complete in
                                    // either order.
                                    loadBookmarkId();
                                    loadUnBookmarkAudit();
                                    headlineResultList.get(position).setBookmarkFlag(false);
                                    Log.e(TAG, "This page was clicked: " + position + headlineResultList.get(position).getBookmarkFlag());
                                } else {
                                    Toast.makeText(context, R.string.error_msg_no_internet, Toast.LENGTH_SHORT).show();
                                }

                            } else {

                                if (HomeActivity.isNetworkAvailable(context)) {
                                    // Adding a bookmark sends the audit first. saveBookmark
                                    // follows inside the audit callback, using the audit id that
                                    // callback stored.
                                    loadBookmarkAudit();
                                    imageVH.iv_bookmark.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_bookmark_24dp));
                                    headlineResultList.get(position).setBookmarkFlag(true);
                                } else {
                                    Toast.makeText(context, R.string.error_msg_no_internet, Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
                });

                // There is no setCard here because opening the dialog sends nothing. The save
                // button calls setCard before it sends.
                imageVH.iv_feedback.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View viewItem) {
                        Log.e("TAG", "This page was clicked: " + position);

                        // A card that already has feedback only shows a toast. A null flag does
                        // nothing at all.
                        if (headlineResultList.get(position).getFeedbackFlag() != null) {
                            if (headlineResultList.get(position).getFeedbackFlag()) {
                                Toast.makeText(context, context.getResources().getString(R.string.already_feedback), Toast.LENGTH_SHORT).show();
                            } else {

                                // A new dialog and view are built on each open and stored in the
                                // shared fields, so the radio listener and the save handler below
                                // work on this dialog's views.
                                mDialog = new Dialog(context);
                                mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                Objects.requireNonNull(mDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.WHITE));
                                LayoutInflater layoutInflater = LayoutInflater.from(context);
                                View feedbackView = layoutInflater.inflate(R.layout.dialog_feedback, null);
                                feedbackDialog = feedbackView.findViewById(R.id.feedback_dialog);
                                rg = feedbackView.findViewById(R.id.rg1);
                                // The listener is attached before the radio buttons, et_other and
                                // ll_edit_other are looked up below. That order works because the
                                // listener runs only when the user changes the selection, after
                                // the dialog is shown and those fields are set.
                                rg.setOnCheckedChangeListener(
                                        new RadioGroup.OnCheckedChangeListener() {

                                            @Override
                                            public void onCheckedChanged(RadioGroup group, int checkedId) {
                                                // The chosen option's label becomes the feedback text
                                                switch (checkedId) {

                                                    // Each fixed option hides the Other text box and
                                                    // takes that radio button's own label as the
                                                    // feedback text.
                                                    case R.id.radio_factual:
                                                        ll_edit_other.setVisibility(View.GONE);
                                                        str = radioFactual.getText().toString();
                                                        Log.d("TAG", str);

                                                        break;
                                                    case R.id.radio_fakenews:
                                                        ll_edit_other.setVisibility(View.GONE);
                                                        str = radioFakeNews.getText().toString();
                                                        Log.d("TAG", str);

                                                        break;
                                                    case R.id.radio_interesting:
                                                        ll_edit_other.setVisibility(View.GONE);
                                                        str = radioInteresting.getText().toString();
                                                        Log.d("TAG", str);

                                                        break;
                                                    case R.id.radio_vague:
                                                        ll_edit_other.setVisibility(View.GONE);
                                                        str = radioVague.getText().toString();
                                                        Log.d("TAG", str);
                                                        break;
                                                    case R.id.radio_yawn:
                                                        ll_edit_other.setVisibility(View.GONE);
                                                        str = radioYawn.getText().toString();
                                                        Log.d("TAG", str);
                                                        break;
                                                    case R.id.radio_irrelevent:
                                                        ll_edit_other.setVisibility(View.GONE);
                                                        str = radioIrrelevant.getText().toString();
                                                        Log.d("TAG", str);
                                                        break;
                                                    case R.id.radio_illegible:
                                                        ll_edit_other.setVisibility(View.GONE);
                                                        str = radioIllegible.getText().toString();
                                                        Log.d("TAG", str);
                                                        break;
                                                    case R.id.radio_issue_sharing:
                                                        ll_edit_other.setVisibility(View.GONE);
                                                        str = radioIssueSharing.getText().toString();
                                                        Log.d("TAG", str);
                                                        break;
                                                    case R.id.radio_slow:
                                                        ll_edit_other.setVisibility(View.GONE);
                                                        str = radioSlow.getText().toString();
                                                        Log.d("TAG", str);
                                                        break;
                                                    case R.id.radio_other:
                                                        ll_edit_other.setVisibility(View.VISIBLE);
                                                        // For "Other", the typed text is taken here if the
                                                        // box already holds text, and again at save.
                                                        if (!et_other.getText().toString().isEmpty()) {
                                                            str = et_other.getText().toString();

                                                        }
                                                        Log.d("TAG", str);
                                                        break;

                                                    default:
                                                        break;
                                                }
                                            }
                                        });

                                radioFactual = feedbackView.findViewById(R.id.radio_factual);
                                radioFakeNews = feedbackView.findViewById(R.id.radio_fakenews);
                                radioInteresting = feedbackView.findViewById(R.id.radio_interesting);
                                radioVague = feedbackView.findViewById(R.id.radio_vague);
                                radioYawn = feedbackView.findViewById(R.id.radio_yawn);
                                radioIrrelevant = feedbackView.findViewById(R.id.radio_irrelevent);
                                radioIllegible = feedbackView.findViewById(R.id.radio_illegible);
                                radioIssueSharing = feedbackView.findViewById(R.id.radio_issue_sharing);
                                radioSlow = feedbackView.findViewById(R.id.radio_slow);
                                radioOther = feedbackView.findViewById(R.id.radio_other);

                                et_other = feedbackView.findViewById(R.id.et_other);

                                ll_edit_other = feedbackView.findViewById(R.id.ll_edit_fedback);

                                button_feedback_cancel = feedbackView.findViewById(R.id.btn_cancel_item);
                                button_feedback_save = feedbackView.findViewById(R.id.btn_save_item);
                                button_feedback_save.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        setCard(position);
                                        // With no option chosen, the tap is ignored and the dialog
                                        // stays open.
                                        if (rg.getCheckedRadioButtonId() == -1) {
                                            return;
                                        }

                                        if (HomeActivity.isNetworkAvailable(context)) {
                                            // Take the typed text when "Other" is chosen
                                            if (radioOther.isChecked()) {
                                                str = et_other.getText().toString();
                                            }

                                            // The icon and flag switch to given at once. The
                                            // dialog closes only when saveFeedback gets a
                                            // response, so it stays open if the audit call fails
                                            // or returns no body.
                                            loadFeedbackAudit();
                                            imageVH.iv_feedback.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_feedback_24dp));
                                            headlineResultList.get(position).setFeedbackFlag(true);

                                        } else {
                                            Toast.makeText(context, R.string.error_msg_no_internet, Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });

                                // Cancel closes the dialog without sending. str keeps any option
                                // already picked, and a later save on another card can send it.
                                button_feedback_cancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        mDialog.dismiss();
                                    }
                                });

                                // The content view is set only after all lookups and listeners are
                                // wired, and then the dialog is shown.
                                mDialog.setContentView(feedbackView);
                                mDialog.show();

                            }
                        }


                    }
                });

                // Opens a sheet listing installed apps from ApkInfoExtractor in a grid. Tapping
                // one sends the card's share text to that app's package and records a share audit
                // for it.
                imageVH.iv_share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Log.e("TAG", "This page was clicked: " + position);
                        ApkInfoExtractor apk = new ApkInfoExtractor(context);
                        ItemAdapter adapter = new ItemAdapter(context, apk.GetAllInstalledApkInfo());
                        // requireNonNull throws at once if the context is null, before any sheet
                        // is built.
                        bottomSheetDialog = new BottomSheetDialog(Objects.requireNonNull(context));
                        bottomSheetDialog.setCanceledOnTouchOutside(true);

                        Window window = bottomSheetDialog.getWindow();
                        // Anchors the sheet window to the bottom and sizes it to match the parent
                        // in both directions.
                        window.setGravity(Gravity.BOTTOM);
                        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                        View bottomsheet = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_share, null);

                        cancel = bottomsheet.findViewById(R.id.share_bottom_cancel);
                        gridView = bottomsheet.findViewById(R.id.grid_items);
                        gridView.setAdapter(adapter);

                        // Inside this listener, the position1 parameter is the tapped grid cell
                        // and hides the adapter field of the same name. setCard(position) writes
                        // that field with the card's position.
                        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                                setCard(position);


                                // When the card's c id equals 2, the share text is the share URL
                                // twice, joined by ":-". Otherwise it is the share_body string
                                // followed by the URL. Integer.valueOf(2).equals avoids unboxing,
                                // so a null c id takes the else branch.
                                if (Integer.valueOf(2).equals(headlineResultList.get(position).getCId())){
                                    shareBody = headlineResultList.get(position).getShareUrl()+ ":-" + headlineResultList.get(position).getShareUrl();
                                }else {
                                    shareBody = context.getString(R.string.share_body) + headlineResultList.get(position).getShareUrl();
                                }

                                Log.d("ShareURL", "Share Url of Infograph:-" + shareBody);

                                // The grid item's toString is used as the package name. The app
                                // name looked up for that package, compared ignoring case, picks
                                // the branch below.
                                String TempVal = parent.getItemAtPosition(position1).toString();
                                ApkInfoExtractor apk = new ApkInfoExtractor(context);
                                String getAppNameSlectedItem = apk.GetAppName(TempVal);
                                Log.e(TAG,"selected Item"+TempVal+"....."+getAppNameSlectedItem);

                                // Each named app gets a text/plain ACTION_SEND limited to its
                                // package. A missing activity is caught and printed, and the audit
                                // is still sent. An app name that matches no branch sends nothing
                                // and leaves the sheet open.
                                if (getAppNameSlectedItem.equalsIgnoreCase("facebook")) {

                                    final Intent share1 = new Intent(Intent.ACTION_SEND);
                                    share1.setType("text/plain");
                                    share1.setPackage(TempVal);
                                    share1.putExtra(Intent.EXTRA_TEXT, shareBody);
                                    try {
                                        context.startActivity(share1);

                                    } catch (ActivityNotFoundException e) {
                                        e.printStackTrace();
                                    }
                                    loadShareFacebookAudit();
                                } else if (getAppNameSlectedItem.equalsIgnoreCase("LinkedIn")) {

                                    // LinkedIn shares are recorded through loadShareFacebookAudit,
                                    // so they carry the Facebook audit type and id.
                                    final Intent share1 = new Intent(Intent.ACTION_SEND);
                                    share1.setType("text/plain");
                                    share1.setPackage(TempVal);
                                    share1.putExtra(Intent.EXTRA_TEXT, shareBody);
                                    try {
                                        context.startActivity(share1);

                                    } catch (ActivityNotFoundException e) {
                                        e.printStackTrace();
                                    }
                                    loadShareFacebookAudit();


                                } else if (getAppNameSlectedItem.equalsIgnoreCase("Messenger Lite")) {

                                    // Messenger Lite shares also go through loadShareFacebookAudit
                                    // and are recorded with the Facebook audit type and id.
                                    final Intent share1 = new Intent(Intent.ACTION_SEND);
                                    share1.setType("text/plain");
                                    share1.setPackage(TempVal);
                                    share1.putExtra(Intent.EXTRA_TEXT, shareBody);
                                    try {
                                        context.startActivity(share1);

                                    } catch (ActivityNotFoundException e) {
                                        e.printStackTrace();
                                    }
                                    loadShareFacebookAudit();

                                } else if (getAppNameSlectedItem.equalsIgnoreCase("whatsapp")) {

                                    final Intent share1 = new Intent(Intent.ACTION_SEND);
                                    share1.setType("text/plain");
                                    share1.setPackage(TempVal);
                                    share1.putExtra(Intent.EXTRA_TEXT, shareBody);
                                    try {
                                        context.startActivity(share1);

                                    } catch (ActivityNotFoundException e) {
                                        e.printStackTrace();
                                    }
                                    // WhatsApp is the only app here recorded with the WhatsApp
                                    // audit type; every other branch uses its own audit method
                                    // named in the call that follows.
                                    loadShareWhatsappAudit();

                                } else if (getAppNameSlectedItem.equalsIgnoreCase("instagram")) {

                                    final Intent share1 = new Intent(Intent.ACTION_SEND);
                                    share1.setType("text/plain");
                                    share1.setPackage(TempVal);
                                    share1.putExtra(Intent.EXTRA_TEXT, shareBody);
                                    try {
                                        context.startActivity(share1);

                                    } catch (ActivityNotFoundException e) {
                                        e.printStackTrace();
                                    }
                                    loadShareInstagramAudit();

                                } else if (getAppNameSlectedItem.equalsIgnoreCase("twitter")) {

                                    final Intent share1 = new Intent(Intent.ACTION_SEND);
                                    share1.setType("text/plain");
                                    share1.setPackage(TempVal);
                                    share1.putExtra(Intent.EXTRA_TEXT, shareBody);
                                    try {
                                        context.startActivity(share1);

                                    } catch (ActivityNotFoundException e) {
                                        e.printStackTrace();
                                    }
                                    loadShareTwitterAudit();

                                } else if (getAppNameSlectedItem.equalsIgnoreCase("pinterest")) {

                                    final Intent share1 = new Intent(Intent.ACTION_SEND);
                                    share1.setType("text/plain");
                                    share1.setPackage(TempVal);
                                    share1.putExtra(Intent.EXTRA_TEXT, shareBody);
                                    try {
                                        context.startActivity(share1);

                                    } catch (ActivityNotFoundException e) {
                                        e.printStackTrace();
                                    }
                                    loadSharePinterestAudit();

                                } else if (getAppNameSlectedItem.equalsIgnoreCase("Mail")) {

                                    // Mail uses the message/rfc822 type, and its
                                    // ActivityNotFoundException is swallowed without being
                                    // printed.
                                    final Intent share1 = new Intent(Intent.ACTION_SEND);
                                    share1.setType("message/rfc822");
                                    share1.setPackage(TempVal);
                                    share1.putExtra(Intent.EXTRA_TEXT, shareBody);
                                    try {
                                        context.startActivity(share1);

                                    } catch (ActivityNotFoundException e) {
                                    }
                                    loadShareEmailAudit();

                                } else if (getAppNameSlectedItem.equalsIgnoreCase("gmail")) {

                                    final Intent share1 = new Intent(Intent.ACTION_SEND);
                                    share1.setType("text/plain");
                                    share1.setPackage(TempVal);
                                    share1.putExtra(Intent.EXTRA_TEXT, shareBody);
                                    try {
                                        context.startActivity(share1);

                                    } catch (ActivityNotFoundException e) {
                                        e.printStackTrace();
                                    }
                                    loadShareEmailAudit();

                                } else if (getAppNameSlectedItem.equalsIgnoreCase("Messaging")) {

                                    // Messaging uses ACTION_VIEW with the MMS/SMS directory type
                                    // and puts the text in the sms_body extra instead of
                                    // EXTRA_TEXT.
                                    final Intent share1 = new Intent(Intent.ACTION_VIEW);
                                    share1.setType("vnd.android-dir/mms-sms");
                                    share1.setPackage(TempVal);
                                    share1.putExtra("sms_body", shareBody);
                                    try {
                                        context.startActivity(share1);

                                    } catch (ActivityNotFoundException e) {
                                        e.printStackTrace();
                                    }
                                    // Messaging shares are recorded as email shares, as are Mail
                                    // and Gmail shares.
                                    loadShareEmailAudit();
                                }

                            }
                        });

                        // The sheet is shown before the cancel listener is set. Cancel closes it
                        // without sending, while a completed share closes it in saveShare.
                        bottomSheetDialog.setContentView(bottomsheet);
                        bottomSheetDialog.show();
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bottomSheetDialog.dismiss();

                            }
                        });


                    }
                });


                // The nested grid does not scroll on its own, and with no item animator, the batch
                // added by loadFirstPage appears without animation.
                imageVH.recyclerView.setNestedScrollingEnabled(false);
                imageVH.recyclerView.setHasFixedSize(false);
                // A two-column vertical staggered grid. A new layout manager and a new
                // HeadlineMoreLikeAdapter are created on each bind, so a recycled holder drops its
                // old similar-headline rows.
                layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                imageVH.recyclerView.setLayoutManager(layoutManager);
                moreLikeAdapter = new HeadlineMoreLikeAdapter(context);
                imageVH.recyclerView.setItemAnimator(null);
                imageVH.recyclerView.setAdapter(moreLikeAdapter);

                // Every bind of a card, including a rebind when it scrolls back into view, fetches
                // similar headlines and sends both the open and the close audit back to back,
                // using the values this bind stored.
                if (HomeActivity.isNetworkAvailable(context)) {
                    loadFirstPage(moreLikeAdapter);
                    loadOpenHeadlinesAudit();
                    loadCloseHeadlinesAudit();

                } else {
                    Toast.makeText(context, R.string.error_msg_no_internet, Toast.LENGTH_SHORT).show();
                }


                break;

            case LOADING:
                break;

        }
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows.
        return headlineResultList == null ? 0 : headlineResultList.size();
    }

    @Override
    public long getItemId(int position) {
        // The item's hashCode serves as its id, so two items with equal hash codes get the same
        // id.
        return headlineResultList.get(position).hashCode();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last row can be the loading row, and only while isLoadingAdded is true. With
        // five entries and a footer, position 4 is LOADING and positions 0 to 3 are ITEM.
        return (position == headlineResultList.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
    }

      /*
       Helpers
       _________________________________________________________________________________________________
     */

    public void add(HeadlineResult headlineResult) {
        // Appends and notifies for the new last index, so adding to a list of 3 reports an insert
        // at position 3.
        headlineResultList.add(headlineResult);
        notifyItemInserted(headlineResultList.size() - 1);
    }

    /**
     * Adds items one at a time, so each gets its own insert notice. The parameter hides the field:
     * the loop reads the argument, and add writes to the field.
     */
    public void addAll(List<HeadlineResult> headlineResultList) {
        for (HeadlineResult headlineResult : headlineResultList) {
            add(headlineResult);
        }
    }

    public void remove(HeadlineResult headlineResult) {
        // indexOf finds the first item equal to the argument. An item that is not in the list is
        // ignored, and no notice is sent.
        int position = headlineResultList.indexOf(headlineResult);
        if (position > -1) {
            headlineResultList.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void clear() {
        // Clears the footer flag first, then removes index 0 until the list is empty, sending one
        // removal notice per item.
        isLoadingAdded = false;
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }


    public void addLoadingFooter() {
        // The flag is set before the empty HeadlineResult is appended, so when the inserted row is
        // bound, getItemViewType already reports LOADING for it.
        isLoadingAdded = true;
        add(new HeadlineResult());
    }

    public void removeLoadingFooter() {
        // Clears the flag, then removes the last entry whatever it is, so calls must pair with
        // addLoadingFooter. On an empty list, getItem(-1) throws IndexOutOfBoundsException.
        isLoadingAdded = false;

        int position = headlineResultList.size() - 1;
        HeadlineResult item = getItem(position);

        if (item != null) {
            headlineResultList.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list. clear and
     * removeLoadingFooter call it with indexes taken from the current size.
     */
    public HeadlineResult getItem(int position) {
        return headlineResultList.get(position);
    }


    /**
     * Looks up one headline card's views once per holder, so a bind reuses them when the holder is
     * recycled for another card.
     */
    protected class ImageVH extends RecyclerView.ViewHolder {

        private TextView description,headline_detail_description, trusted, title, rate_count, tv_view, tv_like, tv_unlike,
                tv_share, tv_topics_value,min_to_read,host,headline_detail_title;
        private Button noDataButton;
        private ImageView iv_like, iv_unlike, noDataImageView, noDataImageView1,iv_share,iv_bookmark,iv_feedback;
        private RatingBar ratingBar;
        private TextView noDataTextView, noDataTextView1;
        private RecyclerView recyclerView,tagsRecyclerView;

        public ImageVH(@NonNull View itemView) {
            super(itemView);

            headline_detail_title =itemView.findViewById(R.id.headline_details_title_new);
            headline_detail_description =itemView.findViewById(R.id.headline_details_description_new);
            min_to_read= itemView.findViewById(R.id.headline_min_to_read);
            host =itemView.findViewById(R.id.headline_infograph_host);
            trusted =itemView.findViewById(R.id.headline_infograph_topic);

            recyclerView=itemView.findViewById(R.id.recycler_view);
            tagsRecyclerView=itemView.findViewById(R.id.chip_list);
            rate_count =itemView.findViewById(R.id.headline_rate_count);
            ratingBar =itemView.findViewById(R.id.headline_rating_value);
            iv_like =itemView.findViewById(R.id.headline_img_like);
            iv_unlike =itemView.findViewById(R.id.headline_img_unlike);
            iv_share =itemView.findViewById(R.id.headline_img_share);
            iv_bookmark =itemView.findViewById(R.id.headline_img_bookmark);
            iv_feedback =itemView.findViewById(R.id.headline_img_feedback);
            tv_view =itemView.findViewById(R.id.headline_view_count);
            tv_like =itemView.findViewById(R.id.headline_tv_like);
            tv_unlike =itemView.findViewById(R.id.headline_tv_unlike);
            tv_share =itemView.findViewById(R.id.headline_tv_share);
            tv_topics_value =itemView.findViewById(R.id.headline_topics_value);
        }
    }

    /**
     * Wraps the inflated row_load view. onBindViewHolder binds nothing to it.
     */
    protected class LoadingVH extends RecyclerView.ViewHolder {

        public LoadingVH(View itemView) {
            super(itemView);
        }
    }

    /**
     * Sets the fields the action calls send from the card at position. The pager binds its
     * neighbours too, so the values of the last bind may belong to another card.
     */
    private void setCard(int position) {
        // setCard does not touch c_id, mtcode or origin, so those keep the values written by the
        // latest bind.
        position1 = String.valueOf(position);
        page_number = String.valueOf(getPageNumber(position));
        info_graph = String.valueOf(headlineResultList.get(position).getIId());
        rota_order = headlineResultList.get(position).getRotaOrder();
    }

    /**
     * Rows are grouped 20 to a page, starting at 1: positions 0 to 19 give page 1, positions 20 to
     * 39 give page 2, and position 45 gives page 3.
     */
    public int getPageNumber(int position) {
        return (position / 20) + 1;
    }


    /********************************   get details of more & like infograph ********************************/
    private void loadFirstPage(final HeadlineMoreLikeAdapter moreLikeAdapter){
        Log.d(TAG, "loadFirstPage: ");
        Call<HeadlineMoreLike> downloadCall = callMoreLikeApi();

        // Only the first result's similar headlines are used. A count of 0 is logged. A null body
        // or an empty result list throws, and the catch prints it. The nested adapter gets the
        // rows through addAll, followed by a full notify.
        downloadCall.enqueue(new Callback<HeadlineMoreLike>() {
            @Override
            public void onResponse(Call<HeadlineMoreLike> call, Response<HeadlineMoreLike> response) {
                try {
                    if (response.body().getCount() > 0) {
                        List<SimilarNewsHeadline> headlineMoreLikes;
                        List<HeadlineMoreLikeResult> infographMoreLikeResults;
                        infographMoreLikeResults = response.body().getResults();
                        headlineMoreLikes = infographMoreLikeResults.get(0).getSimilarNewsHeadlines();
                        moreLikeAdapter.addAll(headlineMoreLikes);
                        moreLikeAdapter.notifyDataSetChanged();
                    } else {
                        Log.e(TAG, "No data" + response.code());
                    }

                } catch (NullPointerException | IndexOutOfBoundsException  e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<HeadlineMoreLike> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    private Call<HeadlineMoreLike> callMoreLikeApi() {
        // Reads info_graph and c_id when the call is built, so loadFirstPage must run after the
        // bind sets them. The page sent is always currentPage.
        return infographService.getHeadlineSimilarInfograph(info_graph, String.valueOf(c_id), token, lang, currentPage);
    }

    /********************************   save & delete  like ********************************/

    private void loadLikeAudit() {
        Log.d(TAG, "loadLikeAudit: ");
        // The id is captured now because info_graph is a shared field that another bind or tap may
        // change before the response arrives. It is put back just before saveLike, which reads the
        // field.
        final String infoGraphId = info_graph;
        Call<AuditItem> TokenCall = callLikeAuditApi();
        TokenCall.enqueue(new Callback<AuditItem>() {
            @Override
            public void onResponse(@NonNull Call<AuditItem> call, @NonNull Response<AuditItem> response) {
                try {
                    AuditItem auditItem;
                    auditItem = response.body();
                    // The audit's uau id reaches saveLike through shared preferences under
                    // LIKE_USER_AU_ID. A null body throws NullPointerException, which is caught
                    // with a busy toast, and then no like is saved.
                    Utils.setValueInSharedPreference(context, DataConstants.LIKE_USER_AU_ID, String.valueOf(auditItem.getUauId()));
                    info_graph = infoGraphId;
                    saveLike();
                } catch (NullPointerException | IndexOutOfBoundsException e) {
                    e.printStackTrace();
                    Toast.makeText(context, R.string.server_busy, Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(@NonNull Call<AuditItem> call, @NonNull Throwable t) {
                t.printStackTrace();
            }
        });
    }

    private Call<AuditItem> callLikeAuditApi() {
        // Argument order follows AuditService.saveLikeAudit. The values come from the shared
        // fields as they stand when this call is built.
        return auditService.saveLikeAudit(token, like_audit_type, u_id, like_au_id, e_id, users, info_graph, page_number, position1, origin, rota_order);
    }

    private void saveLike() {
        Log.d(TAG, "saveLike: ");
        // The save response is ignored. A failure is only printed, and the count already raised on
        // the card stays as it is.
        Call<LikeItem> TokenCall = callSaveLikeApi();
        TokenCall.enqueue(new Callback<LikeItem>() {
            @Override
            public void onResponse(@NonNull Call<LikeItem> call, @NonNull Response<LikeItem> response) {

            }

            @Override
            public void onFailure(@NonNull Call<LikeItem> call, @NonNull Throwable t) {
                t.printStackTrace();
            }
        });
    }

    private Call<LikeItem> callSaveLikeApi() {
        // Sends the audit id stored by loadLikeAudit's callback together with the restored
        // info_graph and the token.
        return infographService.saveLike(Utils.getValueFromSharedPreference(context, DataConstants.LIKE_USER_AU_ID), u_id, info_graph, token);
    }

    private void loadLikeId() {
        Log.d(TAG, "GettingLikeId: ");
        Call<LikeItem> TokenCall = callGetLikeIdApi();
        TokenCall.enqueue(new Callback<LikeItem>() {
            @Override
            public void onResponse(@NonNull Call<LikeItem> call, @NonNull Response<LikeItem> response) {
                try {
                    // Takes the first matching like, stores its id under LIKE_ID and deletes it.
                    // With no match nothing is deleted, and the count already lowered on the card
                    // stays lowered.
                    if (response.body().getCount() > 0) {

                        List<LikeResult> infographLikeItemResults;
                        infographLikeItemResults = response.body().getResults();
                        Utils.setIntValueInSharedPreference(context,
                                DataConstants.LIKE_ID, infographLikeItemResults.get(0).getLikeId());
                        Log.d(TAG, "Get LikeId:-" + Utils.getIntValueFromSharedPreference(context,
                                DataConstants.LIKE_ID));
                        deleteLike();
                    } else {
                        Log.e(TAG, "Unsuccessfull Getting LikeId" + response.code());
                    }
                } catch (NullPointerException | IndexOutOfBoundsException e) {
                    e.printStackTrace();
                    Toast.makeText(context, R.string.server_busy, Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(@NonNull Call<LikeItem> call, @NonNull Throwable t) {
                Log.e(TAG, "Exception" + t.getMessage());
                Toast.makeText(context, R.string.server_busy, Toast.LENGTH_SHORT).show();
            }

        });
    }

    private Call<LikeItem> callGetLikeIdApi() {
        // info_graph is read when this call is built, right after setCard in the click handler.
        return infographService.getLikeId( u_id, info_graph, token);
    }

    private void deleteLike() {
        Log.d(TAG, "loadDeleteLike ");

        // Deletes by the id that loadLikeId stored just before calling this. The response body is
        // ignored, and a failure shows the busy toast.
        infographService.deleteLike( Utils.getIntValueFromSharedPreference(context,
                String.valueOf(DataConstants.LIKE_ID))).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {

            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                Log.e(TAG, "Exception" + t.getMessage());
                Toast.makeText(context, R.string.server_busy, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /********************************   save unlike & getting unlike id & delete unlike ********************************/

    private void loadUnlikeAudit() {
        Log.d(TAG, "loadUnLikeAudit: ");
        // Same pattern as loadLikeAudit: the id is captured now and restored in the callback,
        // because saveUnlike reads the shared field.
        final String infoGraphId = info_graph;
        Call<AuditItem> TokenCall = callUnlikeAuditApi();
        TokenCall.enqueue(new Callback<AuditItem>() {
            @Override
            public void onResponse(@NonNull Call<AuditItem> call, @NonNull Response<AuditItem> response) {
                try {
                    AuditItem auditItem;
                    auditItem = response.body();
                    // The unlike audit id goes under its own UNLIKE_USER_AU_ID key, so it does not
                    // overwrite a like audit id stored at the same time.
                    Utils.setValueInSharedPreference(context, DataConstants.UNLIKE_USER_AU_ID, String.valueOf(auditItem.getUauId()));
                    info_graph = infoGraphId;
                    saveUnlike();
                } catch (NullPointerException | IndexOutOfBoundsException e) {
                    e.printStackTrace();
                    Toast.makeText(context, R.string.server_busy, Toast.LENGTH_SHORT).show();
                }


            }

            @Override
            public void onFailure(@NonNull Call<AuditItem> call, @NonNull Throwable t) {
                t.printStackTrace();
            }
        });
    }

    private Call<AuditItem> callUnlikeAuditApi() {
        // Uses the unlike audit type and id with the shared card values. The argument order
        // matches the like audit call.
        return auditService.saveUnlikeAudit(token, unlike_audit_type, u_id, unlike_au_id, e_id, users, info_graph, page_number, position1, origin, rota_order);
    }

    private void saveUnlike() {
        Log.d(TAG, "saveUnlike: ");
        // The save response is ignored, and a failure is only printed.
        Call<UnlikeItem> TokenCall = callSaveUnlikeApi();
        TokenCall.enqueue(new Callback<UnlikeItem>() {
            @Override
            public void onResponse(@NonNull Call<UnlikeItem> call, @NonNull Response<UnlikeItem> response) {

            }

            @Override
            public void onFailure(@NonNull Call<UnlikeItem> call, @NonNull Throwable t) {
                t.printStackTrace();
            }
        });
    }

    private Call<UnlikeItem> callSaveUnlikeApi() {
        // Sends the unlike audit id stored by loadUnlikeAudit's callback with the restored
        // info_graph.
        return infographService.saveUnlike(Utils.getValueFromSharedPreference(context, DataConstants.UNLIKE_USER_AU_ID), u_id, info_graph, token);
    }

    private void loadUnlikeId() {
        Log.d(TAG, "GettingUnlikeId: ");
        Call<UnlikeItem> TokenCall = callGetUnlikeIdApi();
        TokenCall.enqueue(new Callback<UnlikeItem>() {
            @Override
            public void onResponse(@NonNull Call<UnlikeItem> call, @NonNull Response<UnlikeItem> response) {
                try {
                    // Takes the first matching unlike, stores its id under UNLIKE_ID and calls
                    // deleteUnlike. No match only logs the response code.
                    if (response.body().getCount() > 0) {

                        List<UnlikeResult> unlikeItemResults;
                        unlikeItemResults = response.body().getResults();
                        Utils.setIntValueInSharedPreference(context,
                                DataConstants.UNLIKE_ID, unlikeItemResults.get(0).getUnlikeId());
                        Log.d(TAG, "Get UnlikeId:-" + Utils.getIntValueFromSharedPreference(context,
                                DataConstants.UNLIKE_ID));
                        deleteUnlike();
                    } else {
                        Log.e(TAG, "Unsuccessfull Getting UnlikedId" + response.code());
                    }
                } catch (NullPointerException | IndexOutOfBoundsException  e) {
                    e.printStackTrace();
                    Toast.makeText(context, R.string.server_busy, Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(@NonNull Call<UnlikeItem> call, @NonNull Throwable t) {
                Log.e(TAG, "Exception" + t.getMessage());
            }

        });
    }

    private Call<UnlikeItem> callGetUnlikeIdApi() {
        // Looks up this user's unlike for the card set by setCard, using the same arguments as the
        // like lookup.
        return infographService.getUnlikeId( u_id, info_graph, token);
    }

    private void deleteUnlike() {
        Log.d(TAG, "loadDeleteLike ");

        // Deletes by the id loadUnlikeId stored. The response is ignored, and a failure is only
        // logged, with no toast.
        infographService.deleteUnlike( Utils.getIntValueFromSharedPreference(context,
                String.valueOf(DataConstants.UNLIKE_ID))).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {

            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                Log.e(TAG, "Exception" + t.getMessage());
            }
        });
    }
    /********************************   Share  ********************************/

    private void loadShareFacebookAudit() {
        Log.d(TAG, "loadShareFacebookAudit: ");
        // Same audit-then-save chain as likes, with the Facebook audit type and id. LinkedIn and
        // Messenger Lite shares also come here.
        final String infoGraphId = info_graph;
        Call<AuditItem> TokenCall = callShareAuditApi();
        TokenCall.enqueue(new Callback<AuditItem>() {
            @Override
            public void onResponse(@NonNull Call<AuditItem> call, @NonNull Response<AuditItem> response) {
                try {
                    AuditItem auditItem;
                    auditItem = response.body();
                    // Every share audit stores its id under the same SHARE_USER_AU_ID key, and
                    // saveShare reads it back from there.
                    Utils.setValueInSharedPreference(context, DataConstants.SHARE_USER_AU_ID, String.valueOf(auditItem.getUauId()));
                    info_graph = infoGraphId;
                    saveShare();
                } catch (NullPointerException | IndexOutOfBoundsException  e) {
                    e.printStackTrace();
                    Toast.makeText(context, R.string.server_busy, Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(@NonNull Call<AuditItem> call, @NonNull Throwable t) {
                t.printStackTrace();
            }
        });
    }

    private Call<AuditItem> callShareAuditApi() {
        // Sends the Facebook share type and id with the card values set by setCard in the grid
        // listener.
        return auditService.saveShareAudit(token,facebook_audit_type,u_id, facebook_au_id, e_id, users, info_graph, page_number, position1, origin, rota_order);
    }


    private void loadShareWhatsappAudit() {
        Log.d(TAG, "loadShareWhatsappAudit: ");
        // Captures the id for the WhatsApp share chain, which continues to the same saveShare as
        // the other apps.
        final String infoGraphId = info_graph;
        Call<AuditItem> TokenCall = callShareWhatsappAuditApi();
        TokenCall.enqueue(new Callback<AuditItem>() {
            @Override
            public void onResponse(@NonNull Call<AuditItem> call, @NonNull Response<AuditItem> response) {
                try {
                    AuditItem auditItem;
                    auditItem = response.body();
                    Utils.setValueInSharedPreference(context, DataConstants.SHARE_USER_AU_ID, String.valueOf(auditItem.getUauId()));
                    info_graph = infoGraphId;
                    saveShare();
                } catch (NullPointerException | IndexOutOfBoundsException  e) {
                    e.printStackTrace();
                    Toast.makeText(context, R.string.server_busy, Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(@NonNull Call<AuditItem> call, @NonNull Throwable t) {
                t.printStackTrace();
            }
        });
    }

    private Call<AuditItem> callShareWhatsappAuditApi() {
        // Only the audit type and id differ from the Facebook call; the card values are the same
        // shared fields.
        return auditService.saveShareAudit(token,whatsapp_audit_type, u_id, whatsapp_au_id, e_id, users, info_graph, page_number, position1, origin, rota_order);
    }

    private void loadShareInstagramAudit() {
        Log.d(TAG, "loadShareInstagramAudit: ");
        // Instagram share chain: the audit goes first, then saveShare with the restored infograph
        // id.
        final String infoGraphId = info_graph;
        Call<AuditItem> TokenCall = callShareInstagramAuditApi();
        TokenCall.enqueue(new Callback<AuditItem>() {
            @Override
            public void onResponse(@NonNull Call<AuditItem> call, @NonNull Response<AuditItem> response) {
                try {
                    AuditItem auditItem;
                    auditItem = response.body();
                    Utils.setValueInSharedPreference(context, DataConstants.SHARE_USER_AU_ID, String.valueOf(auditItem.getUauId()));
                    info_graph = infoGraphId;
                    saveShare();
                } catch (NullPointerException | IndexOutOfBoundsException  e) {
                    e.printStackTrace();
                    Toast.makeText(context, R.string.server_busy, Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(@NonNull Call<AuditItem> call, @NonNull Throwable t) {
                t.printStackTrace();
            }
        });
    }

    private Call<AuditItem> callShareInstagramAuditApi() {
        return auditService.saveShareAudit(token,instagram_audit_type, u_id, instagram_au_id, e_id, users, info_graph, page_number, position1, origin, rota_order);
    }

    private void loadShareTwitterAudit() {
        Log.d(TAG, "loadShareTwitterAudit: ");
        // Twitter share chain, following the same capture, store and restore steps as the other
        // share audits.
        final String infoGraphId = info_graph;
        Call<AuditItem> TokenCall = callShareTwitterAuditApi();
        TokenCall.enqueue(new Callback<AuditItem>() {
            @Override
            public void onResponse(@NonNull Call<AuditItem> call, @NonNull Response<AuditItem> response) {
                try {
                    AuditItem auditItem;
                    auditItem = response.body();
                    Utils.setValueInSharedPreference(context, DataConstants.SHARE_USER_AU_ID, String.valueOf(auditItem.getUauId()));
                    info_graph = infoGraphId;
                    saveShare();
                } catch (NullPointerException | IndexOutOfBoundsException  e) {
                    e.printStackTrace();
                    Toast.makeText(context, R.string.server_busy, Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(@NonNull Call<AuditItem> call, @NonNull Throwable t) {
                t.printStackTrace();
            }
        });
    }

    private Call<AuditItem> callShareTwitterAuditApi() {
        return auditService.saveShareAudit(token,twitter_audit_type, u_id, twitter_au_id, e_id, users, info_graph, page_number, position1, origin, rota_order);
    }

    private void loadSharePinterestAudit() {
        Log.d(TAG, "loadSharePinterestAudit: ");
        // Pinterest share chain, using the Pinterest audit type and id.
        final String infoGraphId = info_graph;
        Call<AuditItem> TokenCall = callSharePinterestAuditApi();
        TokenCall.enqueue(new Callback<AuditItem>() {
            @Override
            public void onResponse(@NonNull Call<AuditItem> call, @NonNull Response<AuditItem> response) {
                try {
                    AuditItem auditItem;
                    auditItem = response.body();
                    Utils.setValueInSharedPreference(context, DataConstants.SHARE_USER_AU_ID, String.valueOf(auditItem.getUauId()));
                    info_graph = infoGraphId;
                    saveShare();
                } catch (NullPointerException | IndexOutOfBoundsException  e) {
                    e.printStackTrace();
                    Toast.makeText(context, R.string.server_busy, Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(@NonNull Call<AuditItem> call, @NonNull Throwable t) {
                t.printStackTrace();
            }
        });
    }

    private Call<AuditItem> callSharePinterestAuditApi() {
        return auditService.saveShareAudit(token,pinterest_audit_type, u_id, pinterest_au_id, e_id, users, info_graph, page_number, position1, origin, rota_order);
    }

    private void loadShareEmailAudit() {
        Log.d(TAG, "loadShareEmailAudit: ");
        // Used for Mail, Gmail and Messaging shares, which all record the email audit type and id.
        final String infoGraphId = info_graph;
        Call<AuditItem> TokenCall = callShareEmailAuditApi();
        TokenCall.enqueue(new Callback<AuditItem>() {
            @Override
            public void onResponse(@NonNull Call<AuditItem> call, @NonNull Response<AuditItem> response) {
                try {
                    AuditItem auditItem;
                    auditItem = response.body();
                    Utils.setValueInSharedPreference(context, DataConstants.SHARE_USER_AU_ID, String.valueOf(auditItem.getUauId()));
                    info_graph = infoGraphId;
                    saveShare();
                } catch (NullPointerException | IndexOutOfBoundsException  e) {
                    e.printStackTrace();
                    Toast.makeText(context, R.string.server_busy, Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(@NonNull Call<AuditItem> call, @NonNull Throwable t) {
                t.printStackTrace();
            }
        });
    }

    private Call<AuditItem> callShareEmailAuditApi() {
        return auditService.saveShareAudit(token,email_audit_type, u_id, email_au_id, e_id, users, info_graph, page_number, position1, origin, rota_order);
    }




    private void saveShare() {
        Log.d(TAG, "saveShare: ");
        Call<ShareItem> TokenCall = callSaveShareApi();
        TokenCall.enqueue(new Callback<ShareItem>() {
            @Override
            public void onResponse(@NonNull Call<ShareItem> call, @NonNull Response<ShareItem> response) {
                try {
                    // Closes the share sheet once the share call answers, whatever its status. A
                    // failed call leaves the sheet open.
                    bottomSheetDialog.dismiss();

                } catch (NullPointerException | IndexOutOfBoundsException e) {
                    e.printStackTrace();
                    Toast.makeText(context, R.string.server_busy, Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(@NonNull Call<ShareItem> call, @NonNull Throwable t) {
                Log.e(TAG, "Exception" + t.getMessage());
            }
        });
    }

    private Call<ShareItem> callSaveShareApi() {

        // Sends the share audit id from SHARE_USER_AU_ID with the restored info_graph.
        return infographService.saveShare(Utils.getValueFromSharedPreference(context, DataConstants.SHARE_USER_AU_ID), u_id, info_graph, token);
    }


    /********************************   save bookmark & getting bookmark & delete bookmark ********************************/

    private void loadBookmarkAudit() {
        Log.d(TAG, "loadBookmarkAudit: ");
        // Bookmark chain: the id is captured and restored so saveBookmark sends the card tapped,
        // not a later bound one.
        final String infoGraphId = info_graph;
        Call<AuditItem> TokenCall = callBookmarkAuditApi();
        TokenCall.enqueue(new Callback<AuditItem>() {
            @Override
            public void onResponse(@NonNull Call<AuditItem> call, @NonNull Response<AuditItem> response) {
                try {
                    AuditItem auditItem;
                    auditItem = response.body();
                    // Stored under BOOKMARK_USER_AU_ID for saveBookmark to read back.
                    Utils.setValueInSharedPreference(context, DataConstants.BOOKMARK_USER_AU_ID, String.valueOf(auditItem.getUauId()));
                    info_graph = infoGraphId;
                    saveBookmark();
                } catch (NullPointerException | IndexOutOfBoundsException  e) {
                    e.printStackTrace();
                    Toast.makeText(context, R.string.server_busy, Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(@NonNull Call<AuditItem> call, @NonNull Throwable t) {
                t.printStackTrace();
            }
        });
    }

    private Call<AuditItem> callBookmarkAuditApi() {
        return auditService.saveBookmarkAudit(token, bookmark_audit_type, u_id, bookmark_au_id, e_id, users, info_graph, page_number, position1, origin, rota_order);
    }

    private void saveBookmark() {
        Log.d(TAG, "saveBookmark: ");
        Call<BookmarkItem> TokenCall = callSaveBookmarkApi();
        // The response is ignored. The icon and flag were already set in the click handler.
        TokenCall.enqueue(new Callback<BookmarkItem>() {
            @Override
            public void onResponse(@NonNull Call<BookmarkItem> call, @NonNull Response<BookmarkItem> response) {

            }

            @Override
            public void onFailure(@NonNull Call<BookmarkItem> call, @NonNull Throwable t) {
                Log.e(TAG, "Exception" + t.getMessage());
            }
        });
    }

    private Call<BookmarkItem> callSaveBookmarkApi() {
        // Sends the bookmark audit id with the restored infograph id and the token.
        return infographService.saveBookmark(Utils.getValueFromSharedPreference(context, DataConstants.BOOKMARK_USER_AU_ID), u_id, info_graph, token);
    }

    private void loadBookmarkId() {
        Log.d(TAG, "GettingBookmarkId: ");
        Call<BookmarkItem> TokenCall = callGetBookmarkIdApi();
        TokenCall.enqueue(new Callback<BookmarkItem>() {
            @Override
            public void onResponse(@NonNull Call<BookmarkItem> call, @NonNull Response<BookmarkItem> response) {
                try {
                    // Takes the first bookmark found, stores its id under BOOKMARK_ID and calls
                    // saveUnBookmark, which deletes it. With no match nothing is deleted.
                    if (response.body().getCount() > 0) {

                        List<BookmarkResult> bookmarkItemResults;
                        bookmarkItemResults = response.body().getResults();
                        Utils.setIntValueInSharedPreference(context,
                                DataConstants.BOOKMARK_ID, bookmarkItemResults.get(0).getBmId());
                        Log.d(TAG, "BookmarkId:-" + Utils.getIntValueFromSharedPreference(context,
                                DataConstants.BOOKMARK_ID));
                        saveUnBookmark();
                    } else {
                        Log.e(TAG, "Failed Getting BookmarkId" + response.code());
                    }
                } catch (NullPointerException | IndexOutOfBoundsException  e) {
                    e.printStackTrace();
                    Toast.makeText(context, R.string.server_busy, Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(@NonNull Call<BookmarkItem> call, @NonNull Throwable t) {
                Log.e(TAG, "Exception" + t.getMessage());
            }
        });
    }

    private Call<BookmarkItem> callGetBookmarkIdApi() {
        return infographService.getBookmarkId( u_id, info_graph, token);
    }

    private void loadUnBookmarkAudit() {
        Log.d(TAG, "loadUnBookmarkAudit: ");
        // This audit does not capture info_graph, since no call follows it, and its response is
        // ignored.
        Call<AuditItem> TokenCall = callUnBookmarkAuditApi();
        TokenCall.enqueue(new Callback<AuditItem>() {
            @Override
            public void onResponse(@NonNull Call<AuditItem> call, @NonNull Response<AuditItem> response) {

            }

            @Override
            public void onFailure(@NonNull Call<AuditItem> call, @NonNull Throwable t) {

                t.printStackTrace();
            }
        });
    }

    private Call<AuditItem> callUnBookmarkAuditApi() {
        // Goes through saveBookmarkAudit but with the unbookmark type and id, so removals reach
        // the same endpoint as additions.
        return auditService.saveBookmarkAudit(token, unbookmark_audit_type, u_id, unbookmark_au_id, e_id, users, info_graph, page_number, position1, origin, rota_order);
    }

    private void saveUnBookmark() {
        Log.d(TAG, "saveUnBookmark: ");
        // Deletes the bookmark whose id loadBookmarkId stored. The response is ignored.
        infographService.deleteBookmark( Utils.getIntValueFromSharedPreference(context,
                String.valueOf(DataConstants.BOOKMARK_ID))).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {

            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                Log.e(TAG, "Exception" + t.getMessage());
            }
        });
    }

    /********************************   Feedback   ********************************/
    private void loadFeedbackAudit() {
        Log.d(TAG, "loadFeedbackAudit: ");
        // Captures the id so saveFeedback sends the card whose save button was tapped.
        final String infoGraphId = info_graph;
        Call<AuditItem> TokenCall = callFeedbackAuditApi();
        TokenCall.enqueue(new Callback<AuditItem>() {
            @Override
            public void onResponse(@NonNull Call<AuditItem> call, @NonNull Response<AuditItem> response) {
                try {
                    AuditItem auditItem;
                    auditItem = response.body();
                    // The feedback audit id is kept under FEEDBACK_USER_AU_ID. A null body skips
                    // saveFeedback and leaves the dialog open.
                    Utils.setValueInSharedPreference(context, DataConstants.FEEDBACK_USER_AU_ID, String.valueOf(auditItem.getUauId()));
                    info_graph = infoGraphId;
                    saveFeedback();
                } catch (NullPointerException | IndexOutOfBoundsException  e) {
                    e.printStackTrace();
                    Toast.makeText(context, R.string.server_busy, Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(@NonNull Call<AuditItem> call, @NonNull Throwable t) {
                t.printStackTrace();
                Toast.makeText(context, R.string.server_busy, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private Call<AuditItem> callFeedbackAuditApi() {
        return auditService.saveFeedbackAudit(token, feedback_audit_type, u_id, feedback_au_id, e_id, users, info_graph, page_number, position1, origin, rota_order);
    }

    private void saveFeedback() {
        Log.d(TAG, "saveFeedback: ");
        Call<FeedbackItem> TokenCall = callSaveFeedbackApi();
        TokenCall.enqueue(new Callback<FeedbackItem>() {
            @Override
            public void onResponse(@NonNull Call<FeedbackItem> call, @NonNull Response<FeedbackItem> response) {
                try {
                    // Dismisses the dialog held in mDialog when the save call answers, whatever
                    // its status.
                    mDialog.dismiss();

                } catch (NullPointerException | IndexOutOfBoundsException  e) {
                    e.printStackTrace();
                    Toast.makeText(context, R.string.server_busy, Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(@NonNull Call<FeedbackItem> call, @NonNull Throwable t) {
                t.printStackTrace();
                Toast.makeText(context, R.string.server_busy, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private Call<FeedbackItem> callSaveFeedbackApi() {
        // Sends str, the feedback text chosen in the dialog, where the other save calls send the
        // token.
        return infographService.saveFeedback(Utils.getValueFromSharedPreference(context, DataConstants.FEEDBACK_USER_AU_ID), u_id, info_graph, str);
    }

    /********************************   Open & Close Headlines ********************************/
    private void loadOpenHeadlinesAudit() {
        Log.d(TAG, "loadOpenHeadlinesAudit: ");
        // The open audit sends the values stored by the current bind. Its response is ignored.
        Call<AuditItem> TokenCall = callOpenImageAuditApi();
        TokenCall.enqueue(new Callback<AuditItem>() {
            @Override
            public void onResponse(@NonNull Call<AuditItem> call, @NonNull Response<AuditItem> response) {

            }

            @Override
            public void onFailure(@NonNull Call<AuditItem> call, @NonNull Throwable t) {
                t.printStackTrace();
            }
        });
    }

    private Call<AuditItem> callOpenImageAuditApi() {
        // Uses the open-headline audit type and id together with the card values this bind stored.
        return auditService.saveOpenImageAudit(token, open_audit_type, u_id, open_au_id, e_id, users,info_graph, page_number, position1, origin, rota_order);
    }

    private void loadCloseHeadlinesAudit() {
        Log.d(TAG, "loadCloseHeadlinesAudit: ");
        // The close audit is sent right after the open audit on every bind. Its response is
        // ignored.
        Call<AuditItem> TokenCall = callCloseImageAuditApi();
        TokenCall.enqueue(new Callback<AuditItem>() {
            @Override
            public void onResponse(@NonNull Call<AuditItem> call, @NonNull Response<AuditItem> response) {

            }

            @Override
            public void onFailure(@NonNull Call<AuditItem> call, @NonNull Throwable t) {
                t.printStackTrace();
            }
        });
    }

    private Call<AuditItem> callCloseImageAuditApi() {
        // Same arguments as the open audit, but with the close-headline type and id.
        return auditService.saveCloseImageAudit(token, close_audit_type, u_id, close_au_id, e_id, users, info_graph, page_number, position1, origin, rota_order);
    }

}
