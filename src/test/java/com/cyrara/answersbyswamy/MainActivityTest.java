/*
 * Robolectric tests that drive a set-up MainActivity through the home screen, the Ask countdown,
 * the daily limit, each drawer entry, the Back dialog and the other-apps list. Outside actions are
 * checked only as started intents, read through nextStarted. nextStarted idles the main looper
 * first, so starts posted by handlers are seen, and it returns null when nothing was started.
 */
package com.cyrara.answersbyswamy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static final String STORE_LINK = "market://details?id=com.cyrara.answersbyswamy";

    /**
     * JUnit makes a new test-class instance for each test, so every test method gets its own
     * activity.
     */
    private final MainActivity activity = Robolectric.setupActivity(MainActivity.class);

    private ListView drawerEntries() {
        // The fragment's root view is the ListView built in NavigationDrawerFragment.onCreateView.
        return (ListView) activity.getSupportFragmentManager().findFragmentById(R.id.navigation_drawer).getView();
    }

    private Intent nextStarted() {
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the intent it returns, so consecutive calls see
        // consecutive starts.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startsWithMainFragmentAndTheDrawerEntries() {
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof MainFragment);
        Spinner spinner = activity.findViewById(R.id.number_spinner);
        assertEquals(109, spinner.getCount());
        assertEquals("Random", spinner.getSelectedItem());
        assertNotNull(activity.findViewById(R.id.container).findViewWithTag("ask_swamy"));

        ListView entries = drawerEntries();
        assertEquals(5, entries.getCount());
        assertEquals("Answers by Swamy", entries.getItemAtPosition(0));
        assertEquals("Other Apps", entries.getItemAtPosition(4));
    }

    @Test
    public void askCountsDownThenOpensTheChosenAnswer() throws InterruptedException {
        ((Spinner) activity.findViewById(R.id.number_spinner)).setSelection(5);
        activity.findViewById(R.id.container).findViewWithTag("ask_swamy").performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);

        Intent started = null;
        // Polls every 100 ms, up to 150 times, giving the countdown about 15 seconds of real time
        // to start ResultActivity; the loop stops as soon as an intent appears.
        for (int i = 0; i < 150 && started == null; i++) {
            Thread.sleep(100);
            started = nextStarted();
        }
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Replays the captured intent into a real ResultActivity to check what the chosen number
        // shows.
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class, started).setup().get();
        assertEquals("\"I have pinned all my hopes on You\"",
                ((TextView) result.findViewById(R.id.result_text)).getText().toString());
        // A fresh day allows 3 answers (see RulesTest), so one ask leaves 2.
        assertEquals("Number of answers left for the day: 2",
                ((TextView) result.findViewById(R.id.attempts_text)).getText().toString());
    }

    @Test
    public void askAfterTodaysLimitShowsMaxAttempts() {
        Settings settings = new Settings();
        settings.Initialize(activity);
        // Uses up every attempt for today and saves the count, so the click below finds none left.
        for (int i = 0; i < Settings.MAX_ATTEMPTS; i++) {
            settings.incrementAnAnswerView();
        }
        settings.SaveSettings();

        activity.findViewById(R.id.container).findViewWithTag("ask_swamy").performClick();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The limit is reported by a plain alert, not by the countdown's progress dialog.
        assertFalse(dialog instanceof ProgressDialog);
        assertEquals("Max attempts reached!", shadowOf(dialog).getTitle());
    }

    @Test
    public void drawerEntriesShowMainScreenOrStartTheirActions() {
        MainFragment first = (MainFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        shadowOf(drawerEntries()).performItemClick(0);
        assertNull(nextStarted());
        // Entry 0 starts no activity but replaces the main fragment with a new instance that still
        // shows the Ask button.
        assertNotSame(first, activity.getSupportFragmentManager().findFragmentById(R.id.container));
        assertNotNull(activity.findViewById(R.id.container).findViewWithTag("ask_swamy"));

        shadowOf(drawerEntries()).performItemClick(1);
        Intent feedback = nextStarted();
        assertEquals(Intent.ACTION_SENDTO, feedback.getAction());
        assertEquals("mailto:feedback@example.com", feedback.getDataString());

        shadowOf(drawerEntries()).performItemClick(2);
        Intent rate = nextStarted();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(STORE_LINK, rate.getDataString());

        shadowOf(drawerEntries()).performItemClick(3);
        // Share goes through a chooser, so the real share intent is carried in the chooser's
        // EXTRA_INTENT.
        Intent share = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("https://play.google.com/store/apps/details?id=com.cyrara.answersbyswamy"));

        shadowOf(drawerEntries()).performItemClick(4);
        AlertDialog otherApps = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(otherApps.isShowing());
        assertNotNull(otherApps.getWindow().getDecorView().findViewWithTag("likeus"));
    }

    @Test
    public void backShowsOtherAppsWithRateAndExit() {
        // Back does not finish at once; it shows a dialog with a banner ad and the other-apps
        // entries.
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(((ViewGroup) dialog.findViewById(R.id.ad_container)).getChildAt(0) instanceof AdView);
        assertNotNull(dialog.getWindow().getDecorView().findViewWithTag("streetlens"));

        // The positive button both opens the store listing and finishes the activity.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(STORE_LINK, nextStarted().getDataString());
        assertTrue(activity.isFinishing());

        // A second activity is needed because the first is already finishing; its neutral button
        // exits without starting anything.
        MainActivity other = Robolectric.setupActivity(MainActivity.class);
        other.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(other.isFinishing());
        assertNull(shadowOf(other).getNextStartedActivity());
    }

    @Test
    public void otherAppsEntriesOpenTheirLinksAndUnknownTagsNothing() {
        utils.showOtherApps(activity);
        // The entries list is reached as the parent of ad_container, and every Button among its
        // children is one app entry.
        ViewGroup list = (ViewGroup) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.ad_container).getParent();
        int entries = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i) instanceof Button) {
                list.getChildAt(i).performClick();
                Intent opened = nextStarted();
                assertEquals(Intent.ACTION_VIEW, opened.getAction());
                assertNotNull(opened.getData());
                entries++;
            }
        }
        assertEquals(16, entries);

        list.findViewWithTag("streetlens").performClick();
        assertEquals("market://details?id=com.trackyapps.street_lens", nextStarted().getDataString());

        View unknown = new View(activity);
        unknown.setTag("unknown");
        // A tag that downloadUrl does not recognize starts nothing.
        activity.downloadUrl(unknown);
        assertNull(nextStarted());
    }
}
