/*
 * Drives the daily reward flow the way a player meets it: Main starts the wheel screen on a new
 * day, a tap on play spins the wheel, the prize under the cursor is granted, and then either an
 * offer to double it or a return to Main follows. Prize checks add the three stores (eye,
 * highlight, points) together, because a prize raises only one of them, so the sum grows by
 * exactly the prize. The wheel test draws with native graphics to read real pixel colours.
 */
package com.daltevio.ttssimpel;

// The daily reward wheel.

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.daltevio.ttssimpel.activities.DailyRewardActivity;
import com.daltevio.ttssimpel.activities.MainActivity;
import com.daltevio.ttssimpel.luckywheel.LuckyWheelView;
import com.daltevio.ttssimpel.luckywheel.WheelItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.database.ObjectiveDatabaseHelper;

@RunWith(RobolectricTestRunner.class)
public class DailyRewardTest {
    private Context context;
    private SharedPreferences tts;

    @Before
    public void setUp() {
        // Gives every sound a 500 ms length and no preparation delay, so sounds played by the
        // screens can start and finish within the idles.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(500, 0));
        context = RuntimeEnvironment.getApplication();
        tts = context.getSharedPreferences("TTS", Context.MODE_PRIVATE);
        // commit writes the value at once, before any screen is built and reads it.
        tts.edit().putBoolean("firsttime", false).commit();
    }

    private static void idle(long millis) {
        // Advances the main looper's clock and runs every task that falls due, so posted delays
        // and animations move on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Main on a new day opens the wheel the way the player meets it. */
    private DailyRewardActivity openFromMain() {
        // The idle lets any posted start run before the started intent is read.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(250);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(DailyRewardActivity.class.getName(), next.getComponent().getClassName());
        // Reuses Main's intent, so the wheel screen gets the extras it would get in use.
        return Robolectric.buildActivity(DailyRewardActivity.class, next).setup().get();
    }

    /** The slice under the cursor once the wheel has stopped. */
    private static int sliceUnderCursor(LuckyWheelView wheel, int count) {
        float sweep = 360f / count;
        // Undoes the wheel's turn to find which slice spans the top: with nine slices and a stop
        // at 5 * 360 + 260, angle % 360 is 260, 360 - 260 = 100, and 100 / 40 = 2.5 floors to
        // slice 2. The inner % 360 maps a turn of exactly 0 to slice 0 rather than to 360 / sweep,
        // one past the last slice.
        return (int) ((((360f - wheel.angle % 360f) % 360f) + 360f) % 360f / sweep);
    }

    private int score() {
        // Opens and closes its own connection on each call; the "Player" row must exist, since
        // moveToFirst is not checked, and the score is stored as text.
        SQLiteDatabase db = new ObjectiveDatabaseHelper(context).getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT score FROM tbl_data WHERE nama = ?", new String[]{"Player"});
        cursor.moveToFirst();
        int score = Integer.parseInt(cursor.getString(0));
        cursor.close();
        db.close();
        return score;
    }

    /** How much of the prize's kind the player holds. */
    private int held(String type) {
        switch (type) {
            // Unstored counts read as 5 eye and 1 highlight; any type other than "e" or "h" reads
            // the points score.
            case "e": return tts.getInt("eye_available", 5);
            case "h": return tts.getInt("sorot_value", 1);
            default: return score();
        }
    }

    private String label(DailyRewardActivity activity, WheelItem item) {
        // Sets rewardType on the activity as a side effect, so the tests call it only after the
        // flow has used that field.
        activity.rewardType = item.type;
        return activity.getRewardLabel();
    }

    /** Spins and lets the wheel stop; returns the prize it stopped on. */
    private WheelItem spin(DailyRewardActivity activity) {
        Button play = activity.findViewById(R.id.play);
        play.performClick();
        // The button is disabled as soon as a spin starts, so it cannot start another spin.
        assertFalse(play.isEnabled());
        // 8000 ms outlasts a spin of up to eight rounds, since the animation lasts round * 1000
        // ms.
        idle(8000);
        LuckyWheelView wheel = activity.findViewById(R.id.luckyWheel);
        // The prize is read off the final angle, not taken from the activity, so the test checks
        // the slice the player sees.
        return activity.wheelItems.get(sliceUnderCursor(wheel, activity.wheelItems.size()));
    }

    // A spin grants the prize under the cursor with its toast; "no thanks" goes back to
    // Main, and Main does not open the wheel again that day.
    @Test
    public void spinGrantsPrizeNoThanksReturnsAndDayIsMarked() {
        DailyRewardActivity activity = openFromMain();
        int before = held("e") + held("h") + held("p");
        WheelItem prize = spin(activity);
        assertEquals(prize.amount, held("e") + held("h") + held("p") - before);
        assertEquals("+ " + prize.amount + " " + label(activity, prize), ShadowToast.getTextOfLatestToast());

        // After 600 ms the offer to double the prize is up; its text begins with the sum, e.g. 30
        // x 2 = 60 for a prize of 30.
        idle(600);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        TextView text = offer.findViewById(R.id.textDoublePrize);
        assertTrue(text.getText().toString().startsWith(prize.amount + " x 2 = " + prize.amount * 2));
        offer.findViewById(R.id.buttonCancelReward).performClick();
        assertFalse(offer.isShowing());
        // Gives any countdown left after cancelling time to fire; the held total must still show a
        // single prize.
        idle(8000);
        assertEquals(prize.amount, held("e") + held("h") + held("p") - before);
        assertTrue(activity.isFinishing());
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        MainActivity again = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        idle(250);
        // No started activity means Main saw the day as already marked and skipped the wheel.
        assertNull(shadowOf(again).getNextStartedActivity());
        assertNotNull(again.tabLayout);
    }

    // Letting the offer's countdown run shows the ad, whose reward grants the prize again.
    @Test
    public void watchingTheAdDoublesThePrize() {
        DailyRewardActivity activity = openFromMain();
        // The rewarded ad must be loaded here, or no offer appears, as the test without an ad
        // shows.
        assertNotNull(activity.rewardData);
        int before = held("e") + held("h") + held("p");
        WheelItem prize = spin(activity);
        idle(600);
        Dialog offer = ShadowDialog.getLatestDialog();
        // 3000 ms into the offer the countdown text is showing; 5000 ms more lets it run out, show
        // the ad and pay the reward.
        idle(3000);
        String countdown = ((TextView) offer.findViewById(R.id.textDoubleTimer)).getText().toString();
        assertTrue(countdown, countdown.startsWith(context.getString(R.string.video_starts_in)));
        idle(5000);
        assertFalse(offer.isShowing());
        // The reward grants the prize a second time, so the total rises by twice the amount and
        // the toast names the doubled figure.
        assertEquals(2 * prize.amount, held("e") + held("h") + held("p") - before);
        assertEquals("+ " + 2 * prize.amount + " " + label(activity, prize), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    }

    // With no ad loaded there is no offer: Main follows the spin.
    @Test
    public void withoutAnAdMainFollowsTheSpin() {
        DailyRewardActivity activity = openFromMain();
        // Clearing rewardData before the spin models an ad that never loaded.
        activity.rewardData = null;
        Dialog before = ShadowDialog.getLatestDialog();
        spin(activity);
        idle(600);
        // The same dialog object as before the spin means no new dialog was created.
        assertEquals(before, ShadowDialog.getLatestDialog());
        assertTrue(activity.isFinishing());
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    }

    // Back is swallowed until the day's flow ends.
    @Test
    public void backStays() {
        DailyRewardActivity activity = openFromMain();
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
    }

    // The wheel stops with the target slice under the cursor and reports it, for every slice.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void wheelStopsOnTargetAndDrawsItsSlices() {
        // Built directly, not from Main, because only the view is under test.
        DailyRewardActivity activity = Robolectric.buildActivity(DailyRewardActivity.class).setup().get();
        LuckyWheelView wheel = activity.findViewById(R.id.luckyWheel);
        int[] reported = {-1};
        // A one-element array lets the lambda record the reported index.
        wheel.setLuckyRoundItemSelectedListener(index -> reported[0] = index);
        // One round makes each spin last 1000 ms, which the 1500 ms idle outlasts; each spin
        // starts from the last one's angle % 360.
        wheel.setRound(1);
        for (int target = 0; target < activity.wheelItems.size(); target++) {
            wheel.startLuckyWheelWithTargetIndex(target);
            idle(1500);
            assertEquals(target, reported[0]);
            // Both the listener's index and the drawn stop must match, because the listener
            // reports the requested index whatever the angle is.
            assertEquals(target, sliceUnderCursor(wheel, activity.wheelItems.size()));

            // Just below the cursor, between the centre and the icon, is the slice's own colour.
            Bitmap bitmap = Bitmap.createBitmap(wheel.getWidth(), wheel.getHeight(), Bitmap.Config.ARGB_8888);
            wheel.draw(new Canvas(bitmap));
            // Recomputes the view's radius without padding; radius / 4 above the centre lies below
            // the icons, which start at 0.375 of the radius, and on the middle line of the slice
            // whose middle is at the top.
            int radius = (int) (Math.min(wheel.getWidth(), wheel.getHeight()) / 2f * 0.92f);
            int pixel = bitmap.getPixel(wheel.getWidth() / 2, wheel.getHeight() / 2 - radius / 4);
            assertEquals(activity.wheelItems.get(target).color, pixel);
        }
    }

    // grantReward: each kind goes to its own store, scaled by its own multiplier only.
    @Test
    public void grantRewardAddsToEachKindsStore() {
        DailyRewardActivity activity = Robolectric.buildActivity(DailyRewardActivity.class).setup().get();
        activity.rewardType = "e";
        activity.rewardAmount = 3;
        // 11 fits a stock of 5 plus the eye prize of 3 scaled by the second multiplier: 5 + 3 * 2.
        activity.grantReward(1, 2, 1);
        assertEquals(11, tts.getInt("eye_available", 0));
        activity.rewardType = "h";
        activity.rewardAmount = 1;
        // Highlight: 1 + 1 * 1 = 2.
        activity.grantReward(1, 1, 1);
        assertEquals(2, tts.getInt("sorot_value", 0));
        int points = score();
        activity.rewardType = "p";
        activity.rewardAmount = 40;
        activity.grantReward(1, 1, 1);
        assertEquals(points + 40, score());
        // An empty type grants nothing to points, and its label falls back to the points wording.
        activity.rewardType = "";
        activity.grantReward(1, 1, 1);
        assertEquals(points + 40, score());
        assertEquals(context.getString(R.string.poin_reward), activity.getRewardLabel());
    }
}
