/*
 * Builds an AlertDialog from the config's texts and flags, with the config's own view or, failing
 * that, an optional centred row of stars. One click listener serves every button. It records the
 * choice in RatePrefs through the application context and opens the store page for the positive
 * button. It then passes the button code to the config's listener, if one is set.
 */
package app.rater;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;

/**
 * Builds the rate dialog from a RaterConfig: "rate now" opens the app's store page, "later" sets a
 * reminder and "no thanks" stops the prompt for good.
 */
final class RateDialog {

    private RateDialog() {
    }

    static Dialog create(final Activity activity, final RaterConfig config) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity, ThemeIds.themeId)
                .setTitle(config.getTitle(activity))
                .setMessage(config.getMessage(activity))
                .setCancelable(config.isCancelable());

        // A view from the config always wins; stars are built only when none is given and showing
        // them is enabled, otherwise the dialog gets no custom view.
        View view = config.getView();
        if (view == null && config.isShowStars()) {
            final LinearLayout stars = new LinearLayout(activity);
            stars.setGravity(Gravity.CENTER);
            stars.addView(new RatingBar(activity));
            view = stars;
        }
        if (view != null) {
            builder.setView(view);
        }

        // One listener is shared by all three buttons and tells them apart by which.
        final DialogInterface.OnClickListener onClick = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                final Context context = activity.getApplicationContext();
                // Neutral only sets a reminder; positive and negative both mark the app rated so
                // the prompt stops, and positive also launches the store page first.
                if (which == DialogInterface.BUTTON_NEUTRAL) {
                    RatePrefs.setReminder(context);
                } else {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, config.getStore().getPage(activity)));
                    }
                    RatePrefs.setRated(context);
                }
                // The listener hears about the press only after the prefs have been updated.
                final RatingListener listener = config.getListener();
                if (listener != null) {
                    listener.onButtonPressed(which);
                }
            }
        };
        builder.setPositiveButton(config.getPositiveText(activity), onClick)
                .setNeutralButton(config.getNeutralText(activity), onClick);
        // With dismiss off, only positive and neutral exist, so the rated flag can then be set
        // only by choosing to rate.
        if (config.isShowDismiss()) {
            builder.setNegativeButton(config.getNegativeText(activity), onClick);
        }
        return builder.create();
    }
}
