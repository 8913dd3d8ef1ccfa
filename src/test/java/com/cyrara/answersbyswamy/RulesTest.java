/*
 * Tests the daily answer limit kept by Settings and the range of the Answers table. load builds a
 * Settings object and reads the stored state through Initialize. The new-day test writes the
 * stored keys directly to simulate an earlier day.
 */
package com.cyrara.answersbyswamy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private Settings load() {
        Settings settings = new Settings();
        settings.Initialize(context);
        return settings;
    }

    @Test
    public void settingsCountTodaysAnswersAcrossSaves() {
        Settings settings = load();
        // A fresh day allows 3; two views leave 1, and after SaveSettings a newly loaded Settings
        // still reports 1, so the count survives saving.
        assertEquals(3, settings.getNumAttemptsLeftForTheDay());
        settings.incrementAnAnswerView();
        settings.incrementAnAnswerView();
        assertEquals(1, settings.getNumAttemptsLeftForTheDay());
        settings.SaveSettings();

        Settings reloaded = load();
        assertEquals(1, reloaded.getNumAttemptsLeftForTheDay());
        reloaded.incrementAnAnswerView();
        assertEquals(0, reloaded.getNumAttemptsLeftForTheDay());
    }

    @Test
    public void settingsStartOverOnANewDay() {
        // Stores a timestamp two days old with all 3 attempts used; commit writes synchronously,
        // so load sees it and must reset to 3 left.
        context.getSharedPreferences("women_safety_app_db.db", Context.MODE_PRIVATE).edit()
                .putLong("lastUpdatedData", System.currentTimeMillis() - 2 * 24 * 60 * 60 * 1000L)
                .putInt("numAttempts", 3)
                .commit();

        Settings settings = load();
        assertEquals(3, settings.getNumAttemptsLeftForTheDay());
        settings.incrementAnAnswerView();
        assertEquals(2, settings.getNumAttemptsLeftForTheDay());
    }

    @Test
    public void answersCoverOneTo108() {
        assertEquals("I have heard your prayers. Do not worry, I am blessing you with Padanamaskaram",
                Answers.getAnswer(1));
        assertEquals("Offer everything to me", Answers.getAnswer(108));
        // Numbers outside 1 to 108 have no answer and return null.
        assertNull(Answers.getAnswer(0));
        assertNull(Answers.getAnswer(109));
    }

    @Test
    public void randomPickReachesBothEnds() {
        boolean first = false;
        boolean last = false;
        for (int i = 0; i < 20000; i++) {
            int number = Answers.getRandom();
            // getRandom may return 0, so the allowed range is 0 to 108; the test passes only if
            // both 1 and 108 appear in the 20000 draws.
            assertTrue(number >= 0 && number <= 108);
            first |= number == 1;
            last |= number == 108;
        }
        assertTrue(first && last);
    }
}
