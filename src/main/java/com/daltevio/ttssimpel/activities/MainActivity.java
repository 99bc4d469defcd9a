/*
 * Hosts the main screen, whose four tabs swap fragments into frameTTS through showFragment. On
 * first run onCreate shows a welcome dialog instead of building the tabs; otherwise setupTabs
 * builds them, clears the "OBJECTIVE" preferences once per day and, while today's flag is unset or
 * true, opens DailyRewardActivity after a short delay. onBackPressed returns from other tabs to
 * Home, and on Home it counts presses in "rating" and offers a rate dialog at the tenth. onRestart
 * rebuilds the activity when "is_tts_finish" is set.
 */
package com.daltevio.ttssimpel.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.daltevio.ttssimpel.R;

import androidx.appcompat.app.AppCompatActivity;

import app.font.AppUtils;

import androidx.core.text.HtmlCompat;

import java.util.Calendar;
import java.util.Objects;

import app.listener.DialogActionClickListener;
import app.listener.LicenseClickListener;
import app.listener.RateDialogClickListener;

import app.ui.FinishedFragment;
import app.ui.HomeFragment;
import app.ui.SettingsFragment;
import app.ui.StatisticsFragment;

public class MainActivity extends AppCompatActivity {

    /**
     * Joins the day of month, Calendar.MONTH + 1 (because Calendar months count from 0) and the
     * year with underscores, without padding. It is empty until setupTabs runs, and being static
     * it is shared across instances.
     */
    public static String todayKey = "";
    public TabLayout tabLayout;
    public SharedPreferences prefs;
    public int bgColor = 0;

    @Override
    public final void onBackPressed() {
        // tabLayout stays null until setupTabs runs, so during the first-run welcome dialog back
        // goes straight to the inherited handling.
        if (tabLayout != null) {
            int selectedTab = tabLayout.getSelectedTabPosition();
            if (selectedTab != 0) {
                tabLayout.setSelected(false);
                Objects.requireNonNull(tabLayout.getTabAt(0)).select();
                showFragment(new HomeFragment());
                return;
            }
            // Only back presses on the Home tab are counted; with 9 stored, this press makes 10
            // and takes the rating branch.
            int rating = prefs.getInt("rating", 0) + 1;
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("rating", rating);
            editor.apply();

            if (rating == 10) {
                if (!prefs.getBoolean("alreadyrate", false)) {
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
                    View dialogView = getLayoutInflater().inflate(R.layout.dialog_rate, null);
                    TextView textTimer = dialogView.findViewById(R.id.textMessage);

                    Button buttonRate = dialogView.findViewById(R.id.buttonRate);
                    String name = prefs.getString("nama", "");
                    // The stored "nama" is used as the greeting name, falling back to the device
                    // model when it is empty.
                    String appName = TextUtils.isEmpty(name) ? Build.MODEL : name;
                    String message = "<b><u>" + appName + "</u></b>, " + getString(R.string.penilaian_message);
                    textTimer.setText(HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_LEGACY));
                    dialogBuilder.setView(dialogView);
                    AlertDialog dialog = dialogBuilder.create();
                    if (dialog.getWindow() != null) {
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    }
                    buttonRate.setOnClickListener(new RateDialogClickListener(this, dialog, 2));
                    dialogView.findViewById(R.id.buttonNotNow).setOnClickListener(new LicenseClickListener(this, dialog, 0));
                    dialog.show();
                } else {
                    super.onBackPressed();
                }
                // The counter resets to 0 on both branches, so the check comes round again every
                // ten presses.
                SharedPreferences.Editor clearEditor = prefs.edit();
                clearEditor.putInt("rating", 0);
                clearEditor.apply();
                // Returning keeps the activity open while the rate dialog is up and avoids running
                // the inherited back handling twice.
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        prefs = getSharedPreferences("TTS", MODE_PRIVATE);
        bgColor = prefs.getInt("bg", AppUtils.DARK_COLOR);
        findViewById(R.id.mainRoot).setBackgroundColor(bgColor);
        getWindow().setStatusBarColor(bgColor);

        // "firsttime" defaults to true. The welcome dialog can't be cancelled, and setupTabs is
        // not called on this path, so the tabs stay unbuilt here.
        if (prefs.getBoolean("firsttime", true)) {
            AlertDialog.Builder builderName = new AlertDialog.Builder(this);
            builderName.setCancelable(false);
            View view = getLayoutInflater().inflate(R.layout.dialog_welcome, null);
            EditText inputName = view.findViewById(R.id.inputName);
            builderName.setView(view);
            AlertDialog alertDialog = builderName.create();
            if (alertDialog.getWindow() != null) {
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            View buttonStart = view.findViewById(R.id.buttonStart);
            buttonStart.setOnClickListener(new DialogActionClickListener(this, inputName, alertDialog, 0));
            alertDialog.show();
        } else {
            setupTabs();
        }
    }

    public final void setupTabs() {
        tabLayout = findViewById(R.id.mainTabs);
        tabLayout.setBackgroundColor(bgColor);
        // The order of these additions fixes positions 0 to 3 used by the switch below; a new or
        // moved tab must match it.
        tabLayout.addTab(createTab(getString(R.string.home), R.drawable.ic_home));
        tabLayout.addTab(createTab(getString(R.string.progress), R.drawable.ic_statistic));
        tabLayout.addTab(createTab(getString(R.string.selesai), R.drawable.ic_thumbs_up));
        tabLayout.addTab(createTab(getString(R.string.settings), R.drawable.ic_setting));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                AppUtils.playButtonSoundIfEnabled(MainActivity.this);
                switch (tab.getPosition()) {
                    case 0:
                        showFragment(new HomeFragment());
                        break;
                    case 1:
                        showFragment(new StatisticsFragment());
                        break;
                    case 2:
                        showFragment(new FinishedFragment());
                        break;
                    case 3:
                        showFragment(new SettingsFragment());
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // do nothing
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // do nothing
            }
        });
        // The listener is attached after the tabs, so TabLayout's automatic selection of the first
        // added tab doesn't reach it; Home is therefore shown directly.
        showFragment(new HomeFragment());

        Calendar calendar = Calendar.getInstance();
        todayKey = calendar.get(Calendar.DAY_OF_MONTH) + "_" +
                (calendar.get(Calendar.MONTH) + 1) + "_" +
                calendar.get(Calendar.YEAR);
        String todayObjective = todayKey + "daily_objective";

        // The per-day key is absent on a new day, so the default true clears the "OBJECTIVE"
        // preferences once and stores false; later calls that day skip the clear.
        if (prefs.getBoolean(todayObjective, true)) {
            prefs.edit().putBoolean(todayObjective, false).apply();
            getSharedPreferences("OBJECTIVE", MODE_PRIVATE).edit().clear().apply();
        }

        // The daily reward opens whenever today's key is unset or true. The 200 ms timer does
        // nothing on its ticks, and on finish it starts DailyRewardActivity and finishes this
        // activity.
        if (prefs.getBoolean(todayKey, true)) {
            new CountDownTimer(200, 100) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // do nothing
                }

                @Override
                public void onFinish() {
                    startActivity(new Intent(MainActivity.this, DailyRewardActivity.class));
                    finish();
                }
            }.start();
        }
    }

    public final void showFragment(Fragment fragment) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // replace drops whatever fragment frameTTS holds, and commit() schedules the change rather
        // than running it at once.
        transaction.replace(R.id.frameTTS, fragment, null);
        transaction.setTransition(4097);
        transaction.commit();
    }

    /**
     * Static helper: the dialog is dismissed first, and then the given activity's inherited back
     * handling runs.
     */
    public static void dismissAndGoBack(MainActivity activity, AlertDialog mDialog) {
        mDialog.dismiss();
        activity.defaultBackPressed();
    }

    @Override
    public final void onRestart() {
        // When "is_tts_finish" is set, the flag is cleared first so later restarts don't repeat
        // this. The activity is then finished and started again with its own intent, so a fresh
        // instance runs onCreate.
        if (prefs.getBoolean("is_tts_finish", false)) {
            prefs.edit().putBoolean("is_tts_finish", false).apply();
            finish();
            startActivity(getIntent());
        }
        super.onRestart();
    }

    /**
     * tabLayout must already be assigned, since newTab is called on it; setupTabs sets it before
     * creating any tab.
     */
    public final TabLayout.Tab createTab(String title, int iconResId) {
        TabLayout.Tab tab = tabLayout.newTab();
        tab.setText(title);
        tab.setIcon(iconResId);
        return tab;

    }

    // Runs the inherited back handling without the rating prompt of onBackPressed().
    private void defaultBackPressed() {
        super.onBackPressed();
    }
}
