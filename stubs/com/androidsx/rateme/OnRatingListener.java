/*
 * Stand-in for the rating dialog library (served by no registry reachable here): what the user
 * did in RateMeDialog, with the stars given.
 */
package com.androidsx.rateme;

import android.os.Parcelable;

public interface OnRatingListener extends Parcelable {
    enum RatingAction {
        HIGH_RATING_WENT_TO_GOOGLE_PLAY,
        LOW_RATING_GAVE_FEEDBACK,
        LOW_RATING_REFUSED_TO_GIVE_FEEDBACK,
        REMIND_LATER
    }

    void onRating(RatingAction action, float rating);
}
