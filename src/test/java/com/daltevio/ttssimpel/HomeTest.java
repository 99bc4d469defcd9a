/*
 * Robolectric tests for the Home tab inside MainActivity. They cover the greeting built from the
 * stored name, the next puzzle's number read from the puzzle database, and the quote card's
 * tap-to-copy with its snackbar. They also cover Play, which disables itself while starting the
 * play screen and is enabled again on resume, and Play past the last puzzle, which starts
 * GameOverActivity instead. Database preconditions are written through ObjectiveDatabaseHelper
 * before MainActivity starts, because Home reads them when it is shown.
 */
package com.daltevio.ttssimpel;

// The Home tab, its Play button and the Game over branch.

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.daltevio.ttssimpel.activities.GameOverActivity;
import com.daltevio.ttssimpel.activities.MainActivity;
import com.daltevio.ttssimpel.activities.TTSPlayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import app.database.ObjectiveDatabaseHelper;
import app.ui.HomeFragment;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private Context context;

    @Before
    public void setUp() {
        // A fixed 500 ms duration with no preparation delay lets any media player prepare under
        // Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(500, 0));
        context = RuntimeEnvironment.getApplication();
    }

    private HomeFragment home(MainActivity activity) {
        // Casts whatever fragment MainTest.shown reports, so it fails if Home isn't the shown tab.
        return (HomeFragment) MainTest.shown(activity);
    }

    private void setNext(int nomor) {
        SQLiteDatabase db = new ObjectiveDatabaseHelper(context).getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("nomor", String.valueOf(nomor));
        // A null where clause updates every row of tbl_data, so the next number is the same
        // whichever row Home reads. The value is stored as text.
        db.update("tbl_data", values, null, null);
        db.close();
    }

    private static String findSnackbarText(View view) {
        // Depth-first search by the Material snackbar text id. It returns the first match's text,
        // or null if no snackbar is in the tree.
        if (view.getId() == com.google.android.material.R.id.snackbar_text) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String found = findSnackbarText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    // Greeting with the name, the next puzzle's number and a quote that can be copied.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void greetingNumberQuoteAndCopy() {
        context.getSharedPreferences("TTS", Context.MODE_PRIVATE).edit().putString("nama", "Budi").commit();
        MainActivity activity = MainTest.startReturning(context);
        HomeFragment home = home(activity);
        // Only the ending is checked, so the greeting's opening words may vary while the stored
        // name follows a comma.
        assertTrue(home.helloText.getText().toString().endsWith(", Budi"));
        // With the database untouched, the next puzzle is number 1.
        assertEquals("TTS ke-1", home.playNumberText.getText().toString());
        String quote = home.quoteText.getText().toString();
        assertFalse(quote.isEmpty());

        assertEquals(View.GONE, home.copyButton.getVisibility());
        home.quoteLayout.performClick();
        assertEquals(View.VISIBLE, home.copyButton.getVisibility());
        // Layout must run before the copy button's colours can be checked on screen.
        MainTest.layOut(activity);
        // The quote card is bg_setting.
        assertTrue(Contrast.shows(home.copyButton, 0xFF2E2E2E));
        home.copyButton.performClick();
        // Copying posts work to the main looper, so the clipboard, the hidden button and the
        // snackbar are only checked after idling.
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(quote, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(View.GONE, home.copyButton.getVisibility());
        assertEquals(context.getString(R.string.kutipan_disalin),
                findSnackbarText(activity.findViewById(android.R.id.content)));
    }

    @Test
    public void quoteTapHidesCopyAgain() {
        HomeFragment home = home(MainTest.startReturning(context));
        home.quoteLayout.performClick();
        // Each tap toggles the copy button, so two taps return it to hidden.
        home.quoteLayout.performClick();
        assertEquals(View.GONE, home.copyButton.getVisibility());
    }

    @Test
    public void noNameShowsAppName() {
        HomeFragment home = home(MainTest.startReturning(context));
        // With no "nama" stored, the greeting is just the app name.
        assertEquals(context.getString(R.string.app_name), home.helloText.getText().toString());
    }

    // Play opens the play screen; coming back to Main enables Play again.
    @Test
    public void playOpensPlayScreenAndResumeReenables() {
        // Both flags are stored false before setup so MainActivity starts with them off.
        context.getSharedPreferences("TTS", Context.MODE_PRIVATE).edit()
                .putBoolean("firsttime", false).putBoolean(MainTest.todayKey(), false).commit();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        HomeFragment home = home(activity);
        home.playLayout.performClick();
        // Play disables itself and shows the loading image until the activity resumes.
        assertFalse(home.playLayout.isEnabled());
        assertEquals(View.VISIBLE, home.loadingImage.getVisibility());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TTSPlayActivity.class.getName(), next.getComponent().getClassName());
        // Stopping and restarting the controller brings MainActivity back through onResume, which
        // enables Play and hides the loading image again.
        controller.pause().stop().restart().start().resume();
        assertTrue(home.playLayout.isEnabled());
        assertEquals(View.INVISIBLE, home.loadingImage.getVisibility());
    }

    // Past the last puzzle: "habis" and Play opens Game over; 1150 is still a number.
    @Test
    public void pastLastPuzzleShowsHabisAndGameOver() {
        // Every row's next number is set to 1151, which Home shows as the habis string instead of
        // a number.
        setNext(1151);
        MainActivity activity = MainTest.startReturning(context);
        HomeFragment home = home(activity);
        assertEquals(context.getString(R.string.habis), home.playNumberText.getText().toString());
        home.playLayout.performClick();
        // getNextStartedActivity returns null when nothing was started, so assertNotNull proves
        // Play started an activity before its class is compared.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(GameOverActivity.class.getName(), next.getComponent().getClassName());
    }
}
