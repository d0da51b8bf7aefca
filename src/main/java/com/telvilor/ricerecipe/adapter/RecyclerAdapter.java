/*
 * Binds recipe rows into a RecyclerView and places a native ad cell at every fifth position, with
 * recipe cells everywhere else. Tapping a recipe cell either opens a rating dialog, when the rate
 * badge is visible, or starts DescriptionActivity with the whole list and the tapped position. On
 * some taps an interstitial ad is shown first. The interstitial is loaded in the constructor, and
 * its close listener opens the recipe recorded in the index field by the last tap. Rating results
 * go to preferences and notifyDataSetChanged rebinds, so the badge logic sees the new flags.
 */
package com.telvilor.ricerecipe.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.androidsx.rateme.OnRatingListener;
import com.androidsx.rateme.RateMeDialog;
import com.bumptech.glide.Glide;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.telvilor.ricerecipe.Constants;
import com.telvilor.ricerecipe.DescriptionActivity;
import com.telvilor.ricerecipe.PrefUtils;
import com.telvilor.ricerecipe.R;
import com.telvilor.ricerecipe.SubItemListActivity;
import com.telvilor.ricerecipe.Titanic;
import com.telvilor.ricerecipe.TitanicTextView;
import com.telvilor.ricerecipe.model.DataModel;

import java.util.ArrayList;

public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    String TAG = getClass().getSimpleName();
    private ArrayList<DataModel> arraylist;
    private Activity context;
    int[] viewtype;
    boolean isSubActivity;
    /**
     * Position of the most recently tapped recipe; onAdClosed reads it to open that same recipe
     * after the interstitial is dismissed.
     */
    int index;
    /**
     * Static, so these are shared by every adapter instance and visible to other classes. A tap
     * sets flag to 1 when ads are held back and to 0 on the odd-position ad path, and resets Ads
     * to 0 in both cases.
     */
    public static int flag = 0, Ads = 0;


    public RecyclerAdapter(Activity context, ArrayList<DataModel> arraylist, int[] viewtype) {
        this.viewtype = viewtype;
        this.arraylist = arraylist;
        this.context = context;
        // Loading starts here so the interstitial may be ready by the first qualifying tap; click
        // handlers dereference mInterstitialAd later.
        loadInterstitialAds();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType: 1 inflates a recipe cell and 2 a native ad cell;
        // any other value returns null.
        switch (viewType) {
            case 1:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false);
                return new ViewHolder(view);
            case 2:
                View Nativeview = LayoutInflater.from(parent.getContext()).inflate(R.layout.native_controller, parent, false);
                return new NativeViewHolder(Nativeview);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof ViewHolder) {
            final ViewHolder v = (ViewHolder) holder;
            // Badge rule: it is hidden when count_ads is 0 or 1, or when either preference check
            // returns true. Otherwise it is hidden where position % 3 == 1 and shown elsewhere;
            // with count_ads 2 and no flags, positions 0, 2 and 3 show it and 1 and 7 hide it.
            if (SubItemListActivity.count_ads == 0) {
                v.ivRate.setVisibility(View.GONE);
            } else if (SubItemListActivity.count_ads == 1) {
                v.ivRate.setVisibility(View.GONE);
            } else {
                if (PrefUtils.loadBoolean(context)) {
                    v.ivRate.setVisibility(View.GONE);
                } else {
                    if (PrefUtils.loadBooleanLater(context)) {
                        v.ivRate.setVisibility(View.GONE);
                    } else {
                        if (position % 3 == 1) {
                            v.ivRate.setVisibility(View.GONE);
                        } else {
                            v.ivRate.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
            // Each adapter position indexes arraylist directly; positions assigned to ad cells
            // never reach this block, so the rows at those indexes are not rendered as recipes.
            String image = arraylist.get(position).getImage();
            String name = arraylist.get(position).getName();
            String time = arraylist.get(position).getTime();
            Log.i(TAG, "dataOfCack: " + arraylist.get(position).getTime());
            v.txtTitle.setText(name);
            v.txt_time.setText(time);

            // The image field holds a drawable resource name, resolved in this package at bind
            // time; Glide shows empty_photo while loading.
            Glide.with(context)
                    .load(context.getResources()
                            .getIdentifier(image, "drawable", context.getPackageName())).centerCrop()
                    .placeholder(R.drawable.empty_photo)
                    .into(v.imageView);
            v.subItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    index = position;
                    // The badge visibility set during bind decides the tap action: a visible badge
                    // turns the tap into the rating dialog instead of opening the recipe.
                    if (v.ivRate.getVisibility() == View.VISIBLE) {
                        newLibRateDialog();
                    } else {
                        // With no connection the recipe opens directly with no ad. With a
                        // connection, adsHeldBack on the SubItemListActivity instance decides
                        // whether ads are skipped.
                        if (Constants.isCheckInternetcon(context)) {
                            if (SubItemListActivity.getInstance().adsHeldBack()) {
                                Ads = 0;
                                flag = 1;
                                Intent intent = new Intent(context, DescriptionActivity.class);
                                // The full list is passed as the "data" extra through the
                                // Serializable overload, so every DataModel in it must be
                                // serializable for the Intent to be written.
                                intent.putExtra("data", arraylist);
                                intent.putExtra("position", position);
                                context.startActivity(intent);

                            } else {
                                // Only odd positions try the interstitial, since (position + 1) %
                                // 2 == 0: positions 1 and 3 try it, positions 0 and 2 open
                                // directly. If the ad is not loaded the recipe opens at once; if
                                // it shows, onAdClosed opens it later.
                                if ((position + 1) % 2 == 0) {
                                    flag = 0;
                                    Ads = 0;
                                    if (mInterstitialAd.isLoaded()) {
                                        mInterstitialAd.show();
                                    } else {
                                        Intent intent1 = new Intent(context, DescriptionActivity.class);
                                        intent1.putExtra("data", arraylist);
                                        intent1.putExtra("position", position);
                                        context.startActivity(intent1);
                                    }
                                } else {
                                    Intent intent = new Intent(context, DescriptionActivity.class);
                                    intent.putExtra("data", arraylist);
                                    intent.putExtra("position", position);
                                    context.startActivity(intent);

                                }
                            }
                        } else {
                            Intent intent = new Intent(context, DescriptionActivity.class);
                            intent.putExtra("data", arraylist);
                            intent.putExtra("position", position);
                            context.startActivity(intent);

                        }
                    }
                }
            });
        }

        if (holder instanceof NativeViewHolder) {
            final NativeViewHolder nativeViewHolder = (NativeViewHolder) holder;

            // A new native ad is created and requested on every bind, so scrolling an ad cell back
            // into view issues a fresh request.
            final NativeAd nativeAd = new NativeAd(context, context.getResources().getString(R.string.fb_native_id));
            nativeAd.setAdListener(new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {
                    // Native ad finished downloading all assets
                }

                // On failure nothing changes, and the cell keeps its animated text view.
                @Override
                public void onError(Ad ad, AdError adError) {
                    // Native ad failed to load
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Native ad is loaded and ready to be displayed
                    if (nativeAd.isAdLoaded()) {
                        // The animated text is hidden and the container is cleared before the
                        // rendered view is added, so a recycled holder never stacks views from an
                        // earlier ad.
                        nativeViewHolder.tv.setVisibility(View.GONE);
                        View controllerView = NativeAdView.render(context, nativeAd,
                                NativeAdView.Type.HEIGHT_300);
                        nativeViewHolder.nativeAdContainer.removeAllViews();
                        nativeViewHolder.nativeAdContainer.addView(controllerView);
                    }

                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Native ad clicked
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Native ad impression
                }
            });


            // Initiate a request to load an ad.
            nativeAd.loadAd();
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero items rather than throwing.
        return arraylist != null ? arraylist.size() : 0;
    }


    @Override
    public int getItemViewType(int position) {
        // Positions 4, 9 and 14 return 2 because (4+1) % 5 == 0; every other position returns 1.
        if ((position + 1) % 5 == 0) {
            return 2;
        }
        return 1;
    }


    /**
     * Holds the container that receives the rendered native ad and the animated text shown until
     * the ad loads. The Titanic animation starts once, when the holder is created, not on each
     * bind.
     */
    public static class NativeViewHolder extends RecyclerView.ViewHolder {
        TextView txtType;
        TitanicTextView tv;
        RelativeLayout nativeAdContainer;
        ImageView image;

        public NativeViewHolder(View view) {
            super(view);
            nativeAdContainer = view.findViewById(R.id.native_ad_container);
            tv = view.findViewById(R.id.my_text_view);
            new Titanic().start(tv);
        }
    }

    /**
     * Views of one recipe cell. subItemView is the tap target, and ivRate is the rating badge
     * whose visibility onBindViewHolder computes.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView txtTitle;
        private TextView txt_time;
        private ImageView imageView, ivRate, remove;
        private FrameLayout subItemView;

        public ViewHolder(final View itemView) {

            super(itemView);
            this.imageView = itemView.findViewById(R.id.image_view);
            this.ivRate = itemView.findViewById(R.id.iv_rate);
            this.remove = itemView.findViewById(R.id.remove);
            this.txtTitle = itemView.findViewById(R.id.txt_title);
            this.txt_time = itemView.findViewById(R.id.txt_time);
            this.subItemView = itemView.findViewById(R.id.frame);
        }

    }


    /**
     * Builds and shows the rating dialog on the activity's fragment manager; the listener's
     * onRating stores the outcome.
     */
    public void newLibRateDialog() {
        new RateMeDialog.Builder(context.getPackageName(), context.getString(R.string.app_name))
                .setHeaderBackgroundColor(context.getResources().getColor(R.color.colorPrimary))
                .setBodyBackgroundColor(context.getResources().getColor(R.color.white))
                .setBodyTextColor(context.getResources().getColor(R.color.black))
                .enableFeedbackByEmail("feedback@recipe-app.example")
                .showAppIcon(R.mipmap.ic_launcher)
                .setRateButtonBackgroundColor(context.getResources().getColor(
                        R.color.colorPrimary))
                .setRateButtonPressedBackgroundColor(context.getResources().getColor(
                        R.color.colorPrimaryDark))
                .setOnRatingListener(new OnRatingListener() {
                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    @Override
                    public void onRating(RatingAction ratingAction, float v) {
                        Log.e("action", "=" + ratingAction);
                        // Three final outcomes set "flag_rate": a high rating sent to the store,
                        // or a low rating with or without feedback. Any other action sets
                        // "flag_rate_later". Both branches call notifyDataSetChanged so bind
                        // re-evaluates the badge.
                        if (ratingAction == RatingAction.HIGH_RATING_WENT_TO_GOOGLE_PLAY || ratingAction == RatingAction.LOW_RATING_GAVE_FEEDBACK || ratingAction == RatingAction.LOW_RATING_REFUSED_TO_GIVE_FEEDBACK) {
                            PrefUtils.saveBoolean("flag_rate", true, context);
                            notifyDataSetChanged();
                        } else {
                            PrefUtils.saveBoolean("flag_rate_later", true, context);
                            notifyDataSetChanged();

                        }
                    }

                    @Override
                    public void writeToParcel(Parcel parcel, int i) {

                    }
                }).build().show(context.getFragmentManager(), "custom-dialog");
    }

    // load InterstitialAds
    InterstitialAd mInterstitialAd;

    /**
     * The interstitial object is always created, but a request is made and a listener attached
     * only for a non-null, non-empty ad unit ID. Otherwise it never loads, isLoaded stays false,
     * and odd-position taps open recipes directly.
     */
    private void loadInterstitialAds() {

        try {
            mInterstitialAd = new InterstitialAd(context);

            if (Constants.InterstitalAdunitID != null && !Constants.InterstitalAdunitID.isEmpty()) {

                mInterstitialAd.setAdUnitId(Constants.InterstitalAdunitID);

                AdRequest interstitialRequest = new AdRequest.Builder()
                        .addTestDevice("A98D9F70D192B462E3F461721B1AFD0C")
                        .build();

                mInterstitialAd.loadAd(interstitialRequest);
                // On close, the listener opens the recipe at index and then requests the next ad,
                // so a later odd-position tap can show one again.
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(context, DescriptionActivity.class);
                        intent.putExtra("data", arraylist);
                        intent.putExtra("position", index);
                        context.startActivity(intent);
                        AdRequest interstitialRequest = new AdRequest.Builder()
                                .addTestDevice("A98D9F70D192B462E3F461721B1AFD0C")
                                .build();
                        mInterstitialAd.loadAd(interstitialRequest);
                    }
                });
            }
        } catch (Exception e) {
            // Setup failures are only printed, and the adapter continues to work without the
            // interstitial.
            e.printStackTrace();

        }
    }
}
