/*
 * Runs QuestionActivity under Robolectric and drives it with clicks. One test walks the question
 * and answer views in its itemViews array and reads the per-item expanded flags. The other test
 * clicks the contact row and reads the intent that the activity's shadow recorded.
 */
package com.daltevio.ttssimpel;

// The FAQ screen, opened from Settings.

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.daltevio.ttssimpel.activities.QuestionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class QuestionTest {
    @Before
    public void setUp() {
        // Gives every media data source a 500 ms duration and no prepare delay, so media players
        // the screen sets up can run under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    // Each of the eight questions opens its answer on a tap and closes it on the next.
    @Test
    public void eightAnswersOpenAndClose() {
        QuestionActivity faq = Robolectric.buildActivity(QuestionActivity.class).setup().get();
        for (int n = 1; n <= 8; n++) {
            // Questions and answers alternate in itemViews: item n has its question at 2n-2 and
            // its answer at 2n-1, so item 1 uses 0 and 1 and item 8 uses 14 and 15.
            View question = faq.itemViews[2 * n - 2];
            View answer = faq.itemViews[2 * n - 1];
            assertEquals("item " + n, View.GONE, answer.getVisibility());
            question.performClick();
            assertEquals("item " + n, View.VISIBLE, answer.getVisibility());
            question.performClick();
            assertEquals("item " + n, View.GONE, answer.getVisibility());
        }
        // Opening one leaves the others as they were.
        faq.itemViews[4].performClick();
        // Index 4 is the third question, and the loop left every item closed, so only the third
        // flag turns true while answer 2 at index 3 stays hidden.
        assertTrue(faq.thirdItemExpanded);
        assertFalse(faq.secondItemExpanded);
        assertEquals(View.GONE, faq.itemViews[3].getVisibility());
    }

    // The contact row writes a mail to the support address.
    @Test
    public void contactWritesMail() {
        QuestionActivity faq = Robolectric.buildActivity(QuestionActivity.class).setup().get();
        faq.findViewById(R.id.textContact).performClick();
        // Takes the next recorded started intent off the shadow's queue.
        Intent mail = shadowOf(faq).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertTrue(mail.getData().toString().startsWith("mailto:support@mail.example"));
        assertTrue(mail.getData().toString().contains("TTS%20-%20Pertanyaan"));
    }
}
