package com.cyrara.answersbyswamy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsWithMainFragmentAndTheDrawerEntries() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof MainFragment);
        Spinner spinner = activity.findViewById(R.id.number_spinner);
        assertEquals(109, spinner.getCount());
        assertEquals("Random", spinner.getSelectedItem());
        assertNotNull(activity.findViewById(R.id.container).findViewWithTag("ask_swamy"));

        View drawer = activity.getSupportFragmentManager().findFragmentById(R.id.navigation_drawer).getView();
        ListView entries = (ListView) drawer;
        assertEquals(5, entries.getCount());
        assertEquals("Answers by Swamy", entries.getItemAtPosition(0));
        assertEquals("Other Apps", entries.getItemAtPosition(4));
    }
}
