/*
 * Robolectric tests that start ResultActivity with a "number" extra and run its full lifecycle
 * through start. Number 0 must show one of the answers for 1 to 108 in quotes. The feedback button
 * must open an email intent, and go_back must finish the activity.
 */
package com.cyrara.answersbyswamy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {

    private ResultActivity start(int number) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class);
        intent.putExtra("number", number);
        return Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
    }

    @Test
    public void randomShowsOneOfTheAnswers() {
        String text = ((TextView) start(0).findViewById(R.id.result_text)).getText().toString();
        boolean found = false;
        for (int number = 1; number <= 108; number++) {
            // Compares against every quoted answer from 1 to 108, because number 0 leaves the pick
            // to ResultActivity; the failure message is the shown text.
            found |= text.equals("\"" + Answers.getAnswer(number) + "\"");
        }
        assertTrue(text, found);
    }

    @Test
    public void feedbackOpensTheEmailAndGoBackCloses() {
        ResultActivity activity = start(1);
        // Buttons are found by tag under the content root rather than by id.
        activity.findViewById(android.R.id.content).findViewWithTag("feedback").performClick();
        Intent feedback = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, feedback.getAction());
        assertEquals("mailto:feedback@example.com", feedback.getDataString());

        activity.findViewById(android.R.id.content).findViewWithTag("go_back").performClick();
        assertTrue(activity.isFinishing());
    }
}
