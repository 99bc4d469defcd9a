/*
 * Robolectric tests that drive MainActivity, App and GameOverActivity from the outside and read
 * the results from the "TTS" and "OBJECTIVE" preferences, the dialogs and toasts shown, the
 * fragment in R.id.frameTTS and the intents started. The helpers shape the preferences before an
 * activity is built: todayKey gives the per-day key, and startReturning seeds a player who skips
 * both the name dialog and the daily reward. shown idles the main looper before it reads the
 * fragment, and layOut gives the window a real size. Each test seeds its preferences first, then
 * builds the activity, because the activity reads them during setup.
 */
package com.daltevio.ttssimpel;

// Start, first run, tabs, back and rating, daily reset, Game over.

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import org.robolectric.RuntimeEnvironment;

import com.daltevio.ttssimpel.activities.DailyRewardActivity;
import com.daltevio.ttssimpel.activities.GameOverActivity;
import com.daltevio.ttssimpel.activities.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowTypeface;
import org.robolectric.shadow.api.Shadow;

import java.time.Duration;
import java.util.Calendar;

import app.ui.FinishedFragment;
import app.ui.HomeFragment;
import app.ui.SettingsFragment;
import app.ui.StatisticsFragment;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
    /**
     * The Robolectric application; it is cast to App to rerun onCreate after a font is stored.
     */
    private Context context;
    /**
     * The "TTS" store that MainActivity reads and writes; tests seed it before building an
     * activity and read it afterwards.
     */
    private SharedPreferences tts;

    /** The key MainActivity.setupTabs computes for today. */
    static String todayKey() {
        // Calendar.MONTH counts from 0, so 1 is added, and no part is zero-padded: the fifth day
        // of the third month gives "5_3_" followed by the year. If this drifts from MainActivity's
        // format, returning players would be treated as new for the day.
        Calendar c = Calendar.getInstance();
        return c.get(Calendar.DAY_OF_MONTH) + "_" + (c.get(Calendar.MONTH) + 1) + "_" + c.get(Calendar.YEAR);
    }

    /** A returning player whose daily wheel is taken today: MainActivity shows its tabs. */
    static MainActivity startReturning(Context context) {
        // firsttime false skips the name dialog and today's key set to false skips the daily
        // reward. firstRunTakesNameThenTabs shows that with firsttime absent the dialog opens.
        context.getSharedPreferences("TTS", Context.MODE_PRIVATE).edit()
                .putBoolean("firsttime", false).putBoolean(todayKey(), false).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs posted work, such as the Home fragment transaction, so the caller finds a settled
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static Fragment shown(MainActivity activity) {
        // Fragment transactions commit asynchronously, so without this idle a tab select just made
        // could still report the previous fragment.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.frameTTS);
    }

    /** Measures and lays out the window at 1080 x 1920 px, as a frame on screen does. */
    static void layOut(MainActivity activity) {
        View decor = activity.getWindow().getDecorView();
        // 1080 x 1920 px matches the w360dp-h640dp-xxhdpi qualifier used below, because xxhdpi is
        // 3 px per dp. Measuring gives each tab label a Layout whose ellipsis count can be read.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
    }

    @Before
    public void setUp() {
        // Every sound the screens load is reported as 500 ms long and ready with no preparation
        // delay, so MediaPlayer calls can complete under the shadow.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(500, 0));
        context = RuntimeEnvironment.getApplication();
        tts = context.getSharedPreferences("TTS", Context.MODE_PRIVATE);
    }

    // The stored app font becomes the serif face.
    @Test
    public void startAppliesStoredFont() {
        // Stored before onCreate is called again, because the font is read there and put in place
        // of Typeface.SERIF.
        tts.edit().putString("entire_font", "Podkova").commit();
        ((App) context).onCreate();
        assertEquals(ResourcesCompat.getFont(context, R.font.podkova), Typeface.SERIF);
    }

    // The stored font reaches Home's texts and the tabs, whose four labels show whole at 360 dp.
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void storedFontReachesHomeAndTheTabsShowWhole() {
        // "Ewert" is stored, and the checks below only compare against Typeface.SERIF, so they
        // hold for whatever face that name maps to.
        tts.edit().putString("entire_font", "Ewert").commit();
        ((App) context).onCreate();
        MainActivity activity = startReturning(context);
        HomeFragment home = (HomeFragment) shown(activity);
        // All three Home texts must carry the replaced SERIF instance itself, which assertSame
        // checks by identity rather than by equality.
        for (TextView text : new TextView[]{home.helloText, home.quoteText, home.playNumberText}) {
            assertSame(Typeface.SERIF, text.getTypeface());
        }
        layOut(activity);
        for (int i = 0; i < 4; i++) {
            ViewGroup tab = activity.tabLayout.getTabAt(i).view;
            // The label is taken as the tab view's second child; the ellipsis check needs layOut
            // to have run first, because before that getLayout has nothing to report.
            TextView label = (TextView) tab.getChildAt(1);
            assertSame(Typeface.SERIF, label.getTypeface());
            assertEquals(label.getText().toString(), 0, label.getLayout().getEllipsisCount(0));
        }
    }

    // An unknown stored name falls back to Croissant.
    @Test
    public void unknownFontGivesCroissant() {
        tts.edit().putString("entire_font", "Comic").commit();
        ((App) context).onCreate();
        // The shadow records where SERIF was loaded from, so the fallback is checked through its
        // asset path.
        ShadowTypeface serif = Shadow.extract(Typeface.SERIF);
        assertEquals("fonts/croissant.ttf", serif.getFontDescription().getFamilyName());
    }

    // First run asks for a name, refuses one letter, then stores it and shows the tabs.
    @Test
    public void firstRunTakesNameThenTabs() {
        // Only today's key is set and firsttime is absent, so the name dialog opens and tabLayout
        // stays null until a name is accepted.
        tts.edit().putBoolean(todayKey(), false).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNull(activity.tabLayout);
        EditText input = dialog.findViewById(R.id.inputName);

        // A single letter is refused with the min_char2 toast, and the dialog stays open for
        // another try.
        input.setText("A");
        dialog.findViewById(R.id.buttonStart).performClick();
        assertEquals(context.getString(R.string.min_char2), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        // An accepted name closes the dialog, is stored under "nama" and sets firsttime to false,
        // and only then are the four tabs built.
        input.setText("Budi");
        dialog.findViewById(R.id.buttonStart).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("Budi", tts.getString("nama", null));
        assertFalse(tts.getBoolean("firsttime", true));
        assertEquals(4, activity.tabLayout.getTabCount());
        assertTrue(shown(activity) instanceof HomeFragment);
    }

    // The length rule: empty and 2..30 letters are taken, 1 and over 30 refused.
    @Test
    public void nameLengthRule() {
        tts.edit().putBoolean(todayKey(), false).commit();
        Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(R.id.inputName);
        // 31 characters (three runs of ten plus "k") trip max_char30, and the next line, at
        // exactly 30, is the largest name accepted.
        input.setText("abcdefghijabcdefghijabcdefghijk");
        dialog.findViewById(R.id.buttonStart).performClick();
        assertEquals(context.getString(R.string.max_char30), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        input.setText("abcdefghijabcdefghijabcdefghij");
        dialog.findViewById(R.id.buttonStart).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(30, tts.getString("nama", "").length());
    }

    // Each tab opens its fragment; back from another tab returns to Home.
    @Test
    public void tabsOpenTheirFragmentsAndBackReturnsHome() {
        MainActivity activity = startReturning(context);
        assertTrue(shown(activity) instanceof HomeFragment);
        // Tabs 1 to 3 map to Statistics, Finished and Settings in that order; each select is
        // followed by shown's idle.
        activity.tabLayout.getTabAt(1).select();
        assertTrue(shown(activity) instanceof StatisticsFragment);
        activity.tabLayout.getTabAt(2).select();
        assertTrue(shown(activity) instanceof FinishedFragment);
        activity.tabLayout.getTabAt(3).select();
        assertTrue(shown(activity) instanceof SettingsFragment);
        // Back away from Home selects tab 0 and keeps the activity open, rather than leaving.
        activity.onBackPressed();
        assertEquals(0, activity.tabLayout.getSelectedTabPosition());
        assertTrue(shown(activity) instanceof HomeFragment);
        assertFalse(activity.isFinishing());
    }

    // Back on Home leaves and counts; the 10th time it asks for a rating instead.
    @Test
    public void tenthBackShowsRateDialogNotNowLeaves() {
        // With the counter at 8, one back on Home leaves and raises it to 9. The next start's back
        // is the 10th, so it shows the rate dialog instead, resets the counter to 0 and leaves
        // only on Not now.
        tts.edit().putString("nama", "Budi").putInt("rating", 8).commit();
        MainActivity first = startReturning(context);
        first.onBackPressed();
        assertTrue(first.isFinishing());
        assertEquals(9, tts.getInt("rating", 0));

        MainActivity activity = startReturning(context);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        String message = ((TextView) rate.findViewById(R.id.textMessage)).getText().toString();
        // The message opens with the stored "nama".
        assertTrue(message, message.startsWith("Budi, "));
        assertEquals(0, tts.getInt("rating", -1));
        rate.findViewById(R.id.buttonNotNow).performClick();
        assertFalse(rate.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rateOpensStoreAndIsRemembered() {
        // No "nama" is stored here, so the message opens with the device model instead.
        tts.edit().putInt("rating", 9).commit();
        MainActivity activity = startReturning(context);
        activity.onBackPressed();
        Dialog rate = ShadowDialog.getLatestDialog();
        String message = ((TextView) rate.findViewById(R.id.textMessage)).getText().toString();
        assertTrue(message, message.startsWith(android.os.Build.MODEL + ", "));
        // Rate stores alreadyrate and opens an ACTION_VIEW whose link ends with the package id;
        // the activity stays open.
        rate.findViewById(R.id.buttonRate).performClick();
        assertFalse(rate.isShowing());
        assertTrue(tts.getBoolean("alreadyrate", false));
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().endsWith("id=com.daltevio.ttssimpel"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void tenthBackLeavesWhenAlreadyRated() {
        // Once alreadyrate is set, the 10th back still resets the counter to 0 but leaves with no
        // dialog.
        tts.edit().putBoolean("alreadyrate", true).putInt("rating", 9).commit();
        MainActivity activity = startReturning(context);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(0, tts.getInt("rating", -1));
    }

    // The first start of a day clears the objectives and opens the daily reward screen.
    @Test
    public void newDayClearsObjectivesAndOpensDailyReward() {
        // firsttime is false but today's key is absent, so this start counts as a new day. The
        // OBJECTIVE store is emptied and today's "daily_objective" flag set during setup, which
        // the checks before the idle confirm.
        tts.edit().putBoolean("firsttime", false).commit();
        SharedPreferences objective = context.getSharedPreferences("OBJECTIVE", Context.MODE_PRIVATE);
        objective.edit().putInt("old_day", 3).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(objective.contains("old_day"));
        assertFalse(tts.getBoolean(todayKey() + "daily_objective", true));
        // The daily reward screen opens only after a delay, and 250 ms of idle covers it; then
        // MainActivity finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DailyRewardActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void sameDayKeepsObjectivesAndStays() {
        // Today's daily_objective flag is already false, so the objectives survive and no screen
        // is started even after the same 250 ms.
        tts.edit().putBoolean(todayKey() + "daily_objective", false).commit();
        SharedPreferences objective = context.getSharedPreferences("OBJECTIVE", Context.MODE_PRIVATE);
        objective.edit().putInt("today", 2).commit();
        MainActivity activity = startReturning(context);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        assertEquals(2, objective.getInt("today", 0));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    // Coming back after a solved puzzle (is_tts_finish) reopens Main once, fresh.
    @Test
    public void restartAfterFinishedPuzzleReopensMain() {
        tts.edit().putBoolean("firsttime", false).putBoolean(todayKey(), false).commit();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // is_tts_finish is stored only after stop, so the first start does not see it and only
        // onRestart does; on restart the activity clears the flag, finishes and starts
        // MainActivity again.
        controller.pause().stop();
        tts.edit().putBoolean("is_tts_finish", true).commit();
        controller.restart();
        MainActivity activity = controller.get();
        assertTrue(activity.isFinishing());
        assertFalse(tts.getBoolean("is_tts_finish", true));
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    // Game over screen: back returns to Main.
    @Test
    public void gameOverBackReturnsToMain() {
        // Back on Game over finishes it and starts MainActivity with NEW_TASK and CLEAR_TASK, so
        // the old task is dropped rather than returned to.
        GameOverActivity activity = Robolectric.buildActivity(GameOverActivity.class).setup().get();
        activity.findViewById(R.id.buttonBack).performClick();
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
