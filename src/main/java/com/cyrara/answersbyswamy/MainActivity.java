/*
 * Runs the main screen: it wires up the navigation drawer, routes drawer taps to the main fragment
 * or to utils helpers, and drives the ask flow. An ask first checks today's remaining attempts in
 * Settings. It then shows a progress dialog that counts down for about ten seconds on a background
 * thread, which posts each update to the UI thread. Finally it records and saves the attempt and
 * opens ResultActivity with the spinner position as the number extra. Back opens a rate-or-exit
 * dialog, and downloadUrl turns view tags into store or web links.
 */
package com.cyrara.answersbyswamy;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Implements the drawer callbacks so the drawer fragment can report taps by position to
 * onNavigationDrawerItemSelected.
 */
public class MainActivity extends AppCompatActivity
        implements NavigationDrawerFragment.NavigationDrawerCallbacks {

    /**
     * Looked up in onCreate; onCreateOptionsMenu reads it, so the menu must not be built before
     * onCreate has run.
     */
    private NavigationDrawerFragment mNavigationDrawerFragment;
    /**
     * Title shown by restoreActionBar; it starts as the activity title and is replaced by
     * onSectionAttached.
     */
    private CharSequence mTitle;

    /**
     * Countdown seconds, written by the background thread in onButtonClick and read by the
     * runnables it posts to the UI thread for the dialog message.
     */
    long timeLeft;
    private ProgressDialog progressDialog = null;
    private boolean displayProgressBar = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mNavigationDrawerFragment = (NavigationDrawerFragment)
                getSupportFragmentManager().findFragmentById(R.id.navigation_drawer);

        mTitle = getTitle();

        mNavigationDrawerFragment.setUp(R.id.navigation_drawer, findViewById(R.id.drawer_layout));
    }

    @Override
    protected void onResume() {
        super.onResume();

        //Reset the spinner
        Spinner numSpinner = findViewById(R.id.number_spinner);
        // Runs every time the activity returns to the foreground, including back from
        // ResultActivity, so the next ask starts from position 0, which the result screen turns
        // into a random answer.
        numSpinner.setSelection(0);
    }


    @Override
    public void onNavigationDrawerItemSelected(int position) {
        // update the main content by replacing fragments
        switch(position) {
            // Only position 0 changes the content, replacing whatever is in the container with a
            // new MainFragment. Positions 1 to 4 launch a utils action and leave the screen as it
            // is, and other positions do nothing.
            case 0:
                //Open main fragment
                MainFragment fragment = new MainFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
                break;
            case 1: //Feedback
                utils.sendFeedback(this);
                break;
            case 2: //Rate App
                utils.GoToPlayToRateApp(this);
                break;
            case 3: //Share App
                utils.shareApp(this, this);
                break;
            case 4: //Other Apps
                utils.showOtherApps(this);
                break;
        }
    }

    /**
     * Numbers 1 to 4 pick the title that restoreActionBar will show; any other number keeps the
     * previous title.
     */
    public void onSectionAttached(int number) {
        switch (number) {
            case 1:
                mTitle = getString(R.string.title_feedback);
                break;
            case 2:
                mTitle = getString(R.string.title_rate_app);
                break;
            case 3:
                mTitle = getString(R.string.title_share);
                break;
            case 4:
                mTitle = getString(R.string.title_other_apps);
                break;
        }
    }

    public void restoreActionBar() {
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        actionBar.setNavigationMode(androidx.appcompat.app.ActionBar.NAVIGATION_MODE_STANDARD);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setTitle(mTitle);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true after restoring the title shows the action bar title with no menu items
        // inflated; while the drawer is open the choice is left to the superclass.
        if (!mNavigationDrawerFragment.isDrawerOpen()) {
            // Only show items in the action bars when the navigation drawer is not visible
            restoreActionBar();
            return true;
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        // The settings item is consumed here with no action, so it never reaches the superclass.
        if (id == R.id.action_settings) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void onButtonClick(View view)
    {
        // Only the ask_swamy tag does anything; taps from other views wired to this handler are
        // ignored.
        if(view.getTag().equals("ask_swamy")) {
            // A fresh Settings reads the stored counts on every tap. The background thread
            // captures this same object, so the later increment builds on the values checked here.
            final Settings settings = new Settings();
            settings.Initialize(this);

            // For example, three answers already viewed today give MAX_ATTEMPTS 3 minus 3, which
            // is 0, and the ask stops before any countdown starts.
            if(settings.getNumAttemptsLeftForTheDay() == 0)
            {
                //No attempts left for the day
                new AlertDialog.Builder(this)
                        .setTitle("Max attempts reached!")
                        .setMessage("You have already reached today's limit. Please ask Swamy tomorrow!")
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
                return;
            }


            progressDialog = ProgressDialog.show(this, "", "Pray for a while...", true);
            displayProgressBar = true;

            Thread counterThread = new Thread()
            {
                @Override
                public void run() {
                    // Ten passes of a one-second sleep give the user about ten seconds of
                    // countdown before the answer is opened.
                    timeLeft = 10; //10 seconds
                    while(timeLeft > 0)
                    {
                        try {
                            Thread.sleep(1000);
                            // View changes must run on the UI thread, so the message update is
                            // posted rather than made from this worker thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    progressDialog.setMessage("Pray for a while... \n" + timeLeft + " secs left");
                                }
                            });
                            timeLeft = timeLeft - 1;
                        }
                        catch (Exception ex)
                        {
                            // Any exception, including an interrupt during sleep, ends the thread
                            // at once; the dialog then stays up and no answer is opened or
                            // counted.
                            return;
                        }
                    }

                    // Dismissing the dialog, reading the spinner and starting an activity all
                    // touch the UI, so the last step is posted to the UI thread too.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if(progressDialog != null && progressDialog.isShowing())
                                    progressDialog.dismiss();
                                displayProgressBar = false;

                                Spinner spinner = findViewById(R.id.number_spinner);
                                // Without the spinner nothing is counted and no result opens.
                                if(spinner == null)
                                    return;
                                // The spinner position becomes the answer number. Position 0 leads
                                // to a random answer in ResultActivity, and position 5 shows
                                // getAnswer(5), the fifth entry.
                                int selectedValue = spinner.getSelectedItemPosition();

                                // The count is committed synchronously before ResultActivity
                                // starts, and that screen reads its remaining attempts from
                                // storage through its own Settings.
                                settings.incrementAnAnswerView();
                                settings.SaveSettings();

                                //Open a new activity to show the result
                                Intent resultIntent = new Intent(MainActivity.this, ResultActivity.class);
                                resultIntent.putExtra("number", selectedValue);
                                startActivity(resultIntent);
                            }
                            catch (Exception ex)
                            {

                            }
                        }
                    });
                }
            };
            // The click handler returns right away; the countdown and the result run from the new
            // thread.
            counterThread.start();
        }
    }

    @Override
    public void onBackPressed() {
        // The superclass handler is never called, so back never closes the activity directly. It
        // only opens this dialog, and the activity finishes only from one of its buttons.
        LayoutInflater inflater = LayoutInflater.from(this);
        View allAppsView = inflater.inflate(R.layout.all_apps, null);
        utils.AddAdView(allAppsView, this);

        new AlertDialog.Builder(MainActivity.this)
                .setView(allAppsView)
                .setPositiveButton("Rate this app!", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.cyrara.answersbyswamy"));
                        startActivity(i);
                        dialog.dismiss();
                        MainActivity.this.finish();
                    }
                })
                .setNeutralButton("Exit App", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        MainActivity.this.finish();
                    }
                })
                .show();
    }

    /**
     * Each known tag maps to one link, and several tags share the same store listing. An unknown
     * tag leaves url null, so nothing is opened.
     */
    public void downloadUrl(View view)
    {
        String url = null;
        if(view.getTag().equals("likeus")) {
            url = "https://www.facebook.com/ExamplePublisherPage";
        }
        else if(view.getTag().equals("local_cell_tracker")) {
            url = "market://details?id=com.local_cell_tracker_updated";
        }
        else if(view.getTag().equals("streetlens")) {
            url = "market://details?id=com.trackyapps.street_lens";
        }
        else if(view.getTag().equals("gcmcallsmstracker")) {
            url = "market://details?id=com.gcm_call_sms_tracker.updated";
        }
        else if(view.getTag().equals("electric_screen")) {
            url = "market://details?id=com.shreek.electric_screen";
        }
        else if(view.getTag().equals("track_my_phone")) {
            url = "market://details?id=com.trackmyphone_pro";
        }
        else if(view.getTag().equals("women_safety")) {
            url = "market://details?id=com.awesome_apps.women_safety";
        }
        else if(view.getTag().equals("chat_message_tracker")) {
            url = "market://details?id=com.trackerapps.whatsaptracker";
        }
        else if(view.getTag().equals("auto_reply_to_cm")) {
            url = "market://details?id=com.trackme.autoreplytochatmessages";
        }
        else if(view.getTag().equals("track_my_phone_whatsapp")) {
            url = "market://details?id=com.trackmyphone_pro";
        }
        else if(view.getTag().equals("chats_recovered")) {
            url = "market://details?id=com.dev4playapps.whatsdeleted";
        }
        else if(view.getTag().equals("remote_cell_tracker")) {
            url = "market://details?id=com.gcm_celltracker";
        }
        else if(view.getTag().equals("cell_tracker_green")) {
            url = "market://details?id=com.apps.rct";
        }
        else if(view.getTag().equals("recover_lost_phone")) {
            url = "market://details?id=com.trackmyphone_pro";
        }
        else if(view.getTag().equals("live_mobile_location")) {
            url = "market://details?id=com.devforplayapp.livemobilelocation";
        }
        else if(view.getTag().equals("upi_payment_announcer")) {
            url = "market://details?id=com.trackmyphones.upipaymentannouncer";
        }

        if(url != null) {
            Intent i = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(i);
        }
    }
}
