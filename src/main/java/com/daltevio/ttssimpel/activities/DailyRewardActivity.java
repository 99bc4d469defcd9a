/*
 * Runs the daily lucky-wheel screen: onCreate tints the screen, builds nine reward slices, picks a
 * random spin count and hands the play button and the wheel result to listener objects that
 * receive this activity. The shared fields rewardType and rewardAmount describe the won slice, and
 * grantReward, getRewardLabel, onUserEarnedReward and doublePrizeDialog all read them, so they
 * must be set first. grantReward credits eyes and highlights in the "TTS" preferences and points
 * in the tbl_data table. doublePrizeDialog returns to MainActivity when rewardData is null, and
 * otherwise shows a timed offer to double the prize.
 */
package com.daltevio.ttssimpel.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.daltevio.ttssimpel.R;
import com.daltevio.ttssimpel.luckywheel.LuckyWheelView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.OnUserEarnedRewardListener;

import com.daltevio.ttssimpel.luckywheel.WheelItem;

import app.font.AppUtils;

import androidx.core.text.HtmlCompat;

import com.google.android.gms.ads.rewarded.RewardItem;

import app.database.ObjectiveDatabaseHelper;

import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

import app.ads.AdsInitializer;

import app.listener.DoublePrizeClickListener;
import app.listener.InitCallback;
import app.listener.PlayClickListener;
import app.listener.RewardCountdownTimer;

import app.listener.WheelSelectionListener;

import java.util.ArrayList;
import java.util.Random;

/**
 * Daily lucky-wheel screen. The wheel's result comes back through WheelSelectionListener.
 */
public class DailyRewardActivity extends AppCompatActivity implements OnUserEarnedRewardListener {
    public static final int DEFAULT_VALUE = 0;
    public ArrayList<WheelItem> wheelItems = new ArrayList<>();
    public SharedPreferences prefs;
    /**
     * Checked by doublePrizeDialog: while null, no doubling dialog is shown and the screen goes
     * straight back to MainActivity.
     */
    public RewardedInterstitialAd rewardData;
    public int bgColor;
    /**
     * "e" credits "eye_available", "h" credits "sorot_value" and "p" adds to the tbl_data score;
     * any other value, including this empty default, makes grantReward do nothing.
     */
    public String rewardType = "";
    public int rewardAmount = 0;

    /**
     * Back is swallowed, so the back key cannot leave the wheel screen.
     */
    @Override
    public final void onBackPressed() {
        // do nothing
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_reward);

        AdsInitializer.initialize(this, new InitCallback(this));

        prefs = getSharedPreferences("TTS", MODE_PRIVATE);
        // Background colour comes from the "bg" preference, falling back to AppUtils.DARK_COLOR,
        // and is applied to the root view and the status bar.
        bgColor = prefs.getInt("bg", AppUtils.DARK_COLOR);
        findViewById(R.id.rewardRoot).setBackgroundColor(bgColor);
        getWindow().setStatusBarColor(bgColor);

        LuckyWheelView luckyWheelView = findViewById(R.id.luckyWheel);
        // Nine slices are added in this order: eye 2, highlighter 1, points 40, eye 3, points 60,
        // eye 4, points 80, eye 5, points 100. Colours repeat cream, light orange, orange, and
        // each label is its amount as text.
        WheelItem wheelItem = new WheelItem();
        wheelItem.label = "2";
        wheelItem.type = "e";
        wheelItem.amount = 2;
        wheelItem.iconRes = R.drawable.eye;
        wheelItem.color = 0xFFFFF3E0; // cream
        wheelItems.add(wheelItem);

        WheelItem wheelItem2 = new WheelItem();
        wheelItem2.label = "1";
        wheelItem2.type = "h";
        wheelItem2.amount = 1;
        wheelItem2.iconRes = R.drawable.highlighter;
        wheelItem2.color = 0xFFFFE0B2; // light orange
        wheelItems.add(wheelItem2);

        WheelItem wheelItem3 = new WheelItem();
        wheelItem3.label = "40";
        wheelItem3.type = "p";
        wheelItem3.amount = 40;
        wheelItem3.iconRes = R.drawable.poin;
        wheelItem3.color = 0xFFFFCC80; // orange
        wheelItems.add(wheelItem3);

        WheelItem wheelItem4 = new WheelItem();
        wheelItem4.label = "3";
        wheelItem4.amount = 3;
        wheelItem4.type = "e";
        wheelItem4.iconRes = R.drawable.eye;
        wheelItem4.color = 0xFFFFF3E0; // cream
        wheelItems.add(wheelItem4);

        WheelItem wheelItem5 = new WheelItem();
        wheelItem5.label = "60";
        wheelItem5.type = "p";
        wheelItem5.amount = 60;
        wheelItem5.iconRes = R.drawable.poin;
        wheelItem5.color = 0xFFFFE0B2; // light orange
        wheelItems.add(wheelItem5);

        WheelItem wheelItem6 = new WheelItem();
        wheelItem6.label = "4";
        wheelItem6.amount = 4;
        wheelItem6.type = "e";
        wheelItem6.iconRes = R.drawable.eye;
        wheelItem6.color = 0xFFFFCC80; // orange
        wheelItems.add(wheelItem6);

        WheelItem wheelItem7 = new WheelItem();
        wheelItem7.label = "80";
        wheelItem7.type = "p";
        wheelItem7.amount = 80;
        wheelItem7.iconRes = R.drawable.poin;
        wheelItem7.color = 0xFFFFF3E0; // cream
        wheelItems.add(wheelItem7);

        WheelItem wheelItem8 = new WheelItem();
        wheelItem8.label = "5";
        wheelItem8.amount = 5;
        wheelItem8.type = "e";
        wheelItem8.iconRes = R.drawable.eye;
        wheelItem8.color = 0xFFFFE0B2; // light orange
        wheelItems.add(wheelItem8);

        WheelItem wheelItem9 = new WheelItem();
        wheelItem9.label = "100";
        wheelItem9.type = "p";
        wheelItem9.amount = 100;
        wheelItem9.iconRes = R.drawable.poin;
        wheelItem9.color = 0xFFFFCC80; // orange
        wheelItems.add(wheelItem9);

        luckyWheelView.setData(wheelItems);
        Random random = new Random();
        // nextInt(3) yields 0, 1 or 2, which the switch maps to 5, 6 or 7 rounds; for example 2
        // gives 7.
        int random2 = 0 + random.nextInt(3);
        int rounds = switch (random2) {
            case 1 -> 6;
            case 2 -> 7;
            default -> 5;
        };
        luckyWheelView.setRound(rounds);

        Button play = findViewById(R.id.play);
        play.setOnClickListener(new PlayClickListener(this, play, luckyWheelView));

        luckyWheelView.setLuckyRoundItemSelectedListener(new WheelSelectionListener(this));
    }

    /**
     * Starts MainActivity and finishes this activity, so the wheel screen is not left in the back
     * stack.
     */
    public final void returnToMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /**
     * Reads rewardType and rewardAmount, not the RewardItem, so both must be set before this
     * call. The multiplier is 1, so amount 40 of type "p" adds 40 points.
     */
    @Override
    public final void onUserEarnedReward(RewardItem result) {
        grantReward(1, 1, 1);

        String label = getRewardLabel();
        AppUtils.showToast(getApplicationContext(), "+ " + (rewardAmount * 2) + " " + label);
        AppUtils.playRewardSound(this);
    }

    /**
     * Any type other than "e" or "h", including an empty one, gets the points label.
     */
    public final String getRewardLabel() {
        return rewardType.equals("e") ? getString(R.string.mata)
                : rewardType.equals("h") ? getString(R.string.sorot)
                : getString(R.string.poin_reward);
    }

    /**
     * Each multiplier applies only to its own type, and an unknown type changes nothing.
     * Highlights default to 1 and eyes to 5 when never stored; for example type "e", amount 3,
     * eyeMultiplier 2 and no stored value gives 5 + 2 × 3 = 11.
     */
    public final void grantReward(int pointMultiplier, int eyeMultiplier, int highlightMultiplier) {
        switch (rewardType) {
            case "h" -> {
                int sorot = prefs.getInt("sorot_value", 1);
                prefs.edit().putInt("sorot_value", sorot + highlightMultiplier * rewardAmount).apply();
            }
            case "e" -> {
                int mata = prefs.getInt("eye_available", 5);
                prefs.edit().putInt("eye_available", mata + eyeMultiplier * rewardAmount).apply();
            }
            case "p" -> {
                SQLiteDatabase database = new ObjectiveDatabaseHelper(this).getWritableDatabase();
                // The loop keeps overwriting score, so it ends as column index 3 of the last row,
                // or 0 when the table is empty; Integer.parseInt throws on a non-numeric value.
                Cursor cursor = database.rawQuery("SELECT * FROM tbl_data", null);
                int score = 0;
                while (cursor.moveToNext()) {
                    score = Integer.parseInt(cursor.getString(3));
                }
                cursor.close();
                score += pointMultiplier * rewardAmount;
                // The new total is written only to the row whose nama is 'Player', and the
                // database is closed after use.
                database.execSQL("Update tbl_data set score='" + score + "' WHERE nama = 'Player'");
                database.close();
            }
        }
    }

    /**
     * Runnable stored in a field; when run without a loaded rewardData it only returns to
     * MainActivity, and otherwise it builds and shows the doubling offer.
     */
    public final Runnable doublePrizeDialog = () -> {
        if (rewardData == null) {
            returnToMain();
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Non-cancelable, so back and outside taps don't close it; the cancel button and countdown
        // listeners receive the dialog.
        builder.setCancelable(false);
        View view = getLayoutInflater().inflate(R.layout.dialog_double_prize, null);

        TextView textDoublePrize = view.findViewById(R.id.textDoublePrize);
        int icon = rewardType.equals("p") ? R.drawable.ic_poin
                : rewardType.equals("e") ? R.drawable.ic_eye
                : R.drawable.ic_highlighter;
        textDoublePrize.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
        // For rewardType "p" and rewardAmount 40 the text reads 40 x 2 = 80 followed by the points
        // label, with 80 in bold green.
        textDoublePrize.setText(HtmlCompat.fromHtml(
                rewardAmount + " x 2 = " +
                        "<font color='#228B22'><big><b>" + (rewardAmount * 2) + "</b></big></font> " +
                        getRewardLabel(), HtmlCompat.FROM_HTML_MODE_LEGACY));

        Button buttonCancelReward = view.findViewById(R.id.buttonCancelReward);
        TextView textDoubleTimer = view.findViewById(R.id.textDoubleTimer);
        buttonCancelReward.setText(HtmlCompat.fromHtml(
                getString(R.string.tidak) + ", <small><small>" +
                        getString(R.string.thanks) + "</small></small>", HtmlCompat.FROM_HTML_MODE_LEGACY));

        // One-element array, so the countdown object can change the count while this local
        // reference stays final.
        final int[] timer = {DEFAULT_VALUE};
        builder.setView(view);
        AlertDialog alertDialog = builder.create();
        if (alertDialog.getWindow() != null) {
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // The timer is started before the dialog is shown, and it is also passed to the cancel
        // listener together with the dialog.
        CountDownTimer countDownTimer = new RewardCountdownTimer(this, timer, textDoubleTimer, alertDialog);

        countDownTimer.start();

        buttonCancelReward.setOnClickListener(new DoublePrizeClickListener(this, countDownTimer, alertDialog));

        alertDialog.show();
    };
}
