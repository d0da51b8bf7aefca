/*
 * Stand-in for the rating dialog library (served by no registry reachable here), a small working
 * dialog. The user gives stars: four or five open the app's store page; fewer offer feedback by
 * mail, which may be refused; "Later", or leaving the dialog, puts the rating off. Each outcome
 * reaches the OnRatingListener with the stars given.
 */
package com.androidsx.rateme;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.androidsx.rateme.OnRatingListener.RatingAction;

public class RateMeDialog extends DialogFragment {
    private static final int HIGH_RATING = 4;
    private String packageName, appName, feedbackEmail;
    private int headerBackgroundColor = Color.DKGRAY, bodyBackgroundColor = Color.WHITE, bodyTextColor = Color.BLACK;
    private int rateButtonColor = Color.DKGRAY, rateButtonPressedColor = Color.BLACK, appIcon;
    private OnRatingListener listener;
    private RatingBar ratingBar;
    private boolean askingFeedback;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = getActivity();
        TextView header = new TextView(context);
        header.setText(appName);
        header.setTextSize(20);
        header.setTextColor(Color.WHITE);
        header.setBackgroundColor(headerBackgroundColor);
        header.setCompoundDrawablesWithIntrinsicBounds(appIcon, 0, 0, 0);
        header.setCompoundDrawablePadding(24);
        header.setPadding(32, 32, 32, 32);

        final TextView question = new TextView(context);
        question.setText("How do you like " + appName + "?");
        question.setTextColor(bodyTextColor);
        ratingBar = new RatingBar(context);
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1);

        final Button rate = new Button(context);
        rate.setText("Rate");
        rate.setTextColor(Color.WHITE);
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(rateButtonPressedColor));
        background.addState(new int[0], new ColorDrawable(rateButtonColor));
        rate.setBackgroundDrawable(background);
        final Button later = new Button(context);
        later.setText("Later");

        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (askingFeedback) {
                    start(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + feedbackEmail))
                            .putExtra(Intent.EXTRA_SUBJECT, appName));
                    finish(RatingAction.LOW_RATING_GAVE_FEEDBACK);
                } else if (ratingBar.getRating() >= HIGH_RATING) {
                    start(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                    finish(RatingAction.HIGH_RATING_WENT_TO_GOOGLE_PLAY);
                } else {
                    askingFeedback = true;
                    question.setText("Sorry to hear that. Would you tell us by mail what to improve?");
                    ratingBar.setIsIndicator(true);
                    rate.setText("Send mail");
                    later.setText("No thanks");
                }
            }
        });
        later.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDialog().cancel();
            }
        });

        LinearLayout body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        body.setBackgroundColor(bodyBackgroundColor);
        body.setPadding(16, 16, 16, 16);
        body.addView(question);
        body.addView(ratingBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        body.addView(rate);
        body.addView(later);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(header);
        layout.addView(body);

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        return dialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        report(askingFeedback ? RatingAction.LOW_RATING_REFUSED_TO_GIVE_FEEDBACK : RatingAction.REMIND_LATER);
    }

    private void start(Intent intent) {
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void finish(RatingAction action) {
        report(action);
        dismiss();
    }

    private void report(RatingAction action) {
        if (listener != null) {
            listener.onRating(action, ratingBar.getRating());
        }
    }

    public static class Builder {
        private final RateMeDialog dialog = new RateMeDialog();

        public Builder(String packageName, String appName) {
            dialog.packageName = packageName;
            dialog.appName = appName;
        }

        public Builder setHeaderBackgroundColor(int color) {
            dialog.headerBackgroundColor = color;
            return this;
        }

        public Builder setBodyBackgroundColor(int color) {
            dialog.bodyBackgroundColor = color;
            return this;
        }

        public Builder setBodyTextColor(int color) {
            dialog.bodyTextColor = color;
            return this;
        }

        public Builder enableFeedbackByEmail(String email) {
            dialog.feedbackEmail = email;
            return this;
        }

        public Builder showAppIcon(int icon) {
            dialog.appIcon = icon;
            return this;
        }

        public Builder setRateButtonBackgroundColor(int color) {
            dialog.rateButtonColor = color;
            return this;
        }

        public Builder setRateButtonPressedBackgroundColor(int color) {
            dialog.rateButtonPressedColor = color;
            return this;
        }

        public Builder setOnRatingListener(OnRatingListener listener) {
            dialog.listener = listener;
            return this;
        }

        public RateMeDialog build() {
            return dialog;
        }
    }
}
