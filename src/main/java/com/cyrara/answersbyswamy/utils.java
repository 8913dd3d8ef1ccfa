/*
 * Static, stateless helpers that each start an outside action from the given activity: an email
 * draft for feedback, the store listing for rating, a share chooser, a dialog listing other apps,
 * and a banner ad placed into a layout's ad_container. Each intent helper passes its intent
 * straight to startActivity, which throws ActivityNotFoundException when no installed app handles
 * it.
 */
package com.cyrara.answersbyswamy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * The outside actions that the drawer, the result screen and the Back dialog share.
 */
public class utils {

    public static void sendFeedback(Activity activity) {
        // ACTION_SENDTO with a mailto URI limits the handlers to email apps; the address comes
        // from the feedback_email string.
        Intent i = new Intent(Intent.ACTION_SENDTO,
                Uri.parse("mailto:" + activity.getString(R.string.feedback_email)));
        i.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name) + " feedback");
        activity.startActivity(i);
    }

    public static void GoToPlayToRateApp(Activity activity) {
        // The market scheme opens the store app on this package's own listing.
        Intent i = new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + activity.getPackageName()));
        activity.startActivity(i);
    }

    public static void shareApp(Context context, Activity activity) {
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/plain");
        // Strings and the package name come from context, while activity starts the chooser.
        i.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.share_text)
                + " https://play.google.com/store/apps/details?id=" + context.getPackageName());
        activity.startActivity(Intent.createChooser(i, context.getString(R.string.title_share)));
    }

    /**
     * The list's entries call downloadUrl on the activity that inflated it.
     */
    public static void showOtherApps(Activity activity) {
        // Inflating with a null parent means the root layout params of all_apps are not applied;
        // the OK button has no listener and only dismisses the dialog.
        View allAppsView = LayoutInflater.from(activity).inflate(R.layout.all_apps, null);
        new AlertDialog.Builder(activity)
                .setTitle(R.string.title_other_apps)
                .setView(allAppsView)
                .setPositiveButton("OK", null)
                .show();
    }

    /**
     * Precondition: view must contain a ViewGroup with id ad_container, or the lookup or cast
     * fails. The ad is added to the layout before loadAd is called.
     */
    public static void AddAdView(View view, Activity activity) {
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(activity.getString(R.string.ad_unit_id));
        ((ViewGroup) view.findViewById(R.id.ad_container)).addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
