/*
 * Holds app-wide settings, preference keys and ad identifiers as public static fields, plus two
 * helpers: one reports whether any network is connected, the other builds a banner ad view, starts
 * its load and adds it to a caller's layout. The non-final fields can be reassigned from anywhere
 * in the process, and the shown code adds no synchronization around them. The int status fields
 * and count all start at zero.
 */
package com.telvilor.ricerecipe;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class Constants {


    public static String AppId = "248";
    public static String StartappID;
    public static String AdmobAppID;
    public static String BannerAdunitID;
    public static String InterstitalAdunitID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    public static String RewardVideoUnitID;
    public static String NativeUnitID;
    /**
     * Returns true as soon as any network that ConnectivityManager lists is in the CONNECTED
     * state. It returns false when the service is null, when the list is null, or when no entry is
     * connected.
     */
    public static boolean isCheckInternetcon(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (cm != null) {
            NetworkInfo allNetworkInfo[] = cm.getAllNetworkInfo();
            if (allNetworkInfo != null) {
                for (NetworkInfo ni : allNetworkInfo) {
                    if (ni.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
            final Handler handler = new Handler(context.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                }
            });

            return false;
        }
        return false;
    }

    public static String ad_unit_id;



    /**
     * Each call creates a new SMART_BANNER AdView, so calling it twice on the same container adds
     * two banners. The ad request is sent before the view is attached. The view then goes in at
     * full width and wrap-content height, centered horizontally.
     */
    public static void loadAdmobBannerAd(Context context, RelativeLayout adContainer) {


        final AdView mAdView = new AdView(context);
        mAdView.setAdSize(AdSize.SMART_BANNER);
        mAdView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        final RelativeLayout.LayoutParams adParams =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);


        adParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        adContainer.addView(mAdView, adParams);
    }


    public static String PrivacyAccept = "Accepted";

    public static String PrefeKeyToken = "firebase";
    public static String PrefeKeyCount = "count";
    public static int count = 0;
    public static int splashAdStatus = 0;
    public static int bannerAdStatus = 0;
    public static int interstitalAdStatus = 0;
    public static int rewardStatus = 0;
    public static int nativeAdStatus = 0;
    public static int returnAdStatus = 0;
    public static int sliderAdStatus = 0;

    /**
     * These are fixed, distinct values, so a callback that receives one of them can tell the two
     * requests apart.
     */
    public static final int PERMISSION_CALLBACK_CONSTANT = 111;
    public static final int REQUEST_PERMISSION_SETTING = 200;
    public static String IMEI = "";

    //Firebase
    public static final String REGISTRATION_COMPLETE = "registrationComplete";
    public static final String PUSH_NOTIFICATION = "pushNotification";
    public static final String SHARED_PREF = "ah_firebase";
    public static String RegId = "";
    public static String sArrayPrefKey = "array";
    public static String sStoreBoolean = "saveBoolean";

    public static int SPLASH_TIME_OUT = 1500;

}
