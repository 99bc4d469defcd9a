/*
 * Shows the game-over screen in the "bg" preference colour, or AppUtils.DARK_COLOR when that is
 * unset, on both the status bar and the root view. The back button gets a DialogClickHandler built
 * with this activity and DEFAULT_VALUE 0.
 */
package com.daltevio.ttssimpel.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import com.daltevio.ttssimpel.R;

import androidx.appcompat.app.AppCompatActivity;

import app.font.AppUtils;

import app.listener.DialogClickHandler;

public class GameOverActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_over);

        SharedPreferences prefs = getSharedPreferences("TTS", MODE_PRIVATE);
        int bgColor = prefs.getInt("bg", AppUtils.DARK_COLOR);
        getWindow().setStatusBarColor(bgColor);
        findViewById(R.id.gameOverRoot).setBackgroundColor(bgColor);

        TextView buttonBack = findViewById(R.id.buttonBack);
        buttonBack.setOnClickListener(new DialogClickHandler(this, DEFAULT_VALUE));
    }
}
