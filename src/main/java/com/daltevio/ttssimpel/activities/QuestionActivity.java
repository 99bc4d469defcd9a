/*
 * Builds the FAQ screen from eight question and answer pairs. onCreate collects the sixteen text
 * views into itemViews in pair order and gives each question its own listener, built with this
 * activity and a mode number. toggleItem is the shared step that opens or closes one answer. The
 * flags keep each item's open state between taps.
 */
package com.daltevio.ttssimpel.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.daltevio.ttssimpel.R;

import app.listener.MenuActionClickListener;
import app.listener.MenuClickListener;
import app.listener.MultiActionClickListener;
import app.listener.OptionsClickListener;
import app.listener.PrivacyClickListener;
import app.listener.ScoreSortClickListener;
import app.listener.SortOptionClickListener;

/**
 * The FAQ page ("Pertanyaan"): eight questions whose answers open and close on a tap, and a
 * contact row that writes a mail. Item n is itemViews[2n-2] (the question) and itemViews[2n-1]
 * (its answer); each item's listener passes its flag to toggleItem and then flips it.
 */
public class QuestionActivity extends AppCompatActivity {

    /**
     * Even indexes hold questions and odd indexes hold answers, so item 5 uses itemViews[8] and
     * itemViews[9].
     */
    public final TextView[] itemViews = new TextView[16];
    /**
     * There is one flag per item, in item order from the first to the eighth. All start false.
     */
    public boolean firstAnswerShown = false;
    public boolean secondItemExpanded = false;
    public boolean thirdItemExpanded = false;
    public boolean fourthItemExpanded = false;
    public boolean viewAsButton = false;
    public boolean flipped = false;
    public boolean seventhAnswerShown = false;
    public boolean eighthItemExpanded = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question);

        // This fill must finish before the listeners are set, because the listeners are built from
        // the same array.
        itemViews[0] = findViewById(R.id.textQuestion1);
        itemViews[1] = findViewById(R.id.textAnswer1);
        itemViews[2] = findViewById(R.id.textQuestion2);
        itemViews[3] = findViewById(R.id.textAnswer2);
        itemViews[4] = findViewById(R.id.textQuestion3);
        itemViews[5] = findViewById(R.id.textAnswer3);
        itemViews[6] = findViewById(R.id.textQuestion4);
        itemViews[7] = findViewById(R.id.textAnswer4);
        itemViews[8] = findViewById(R.id.textQuestion5);
        itemViews[9] = findViewById(R.id.textAnswer5);
        itemViews[10] = findViewById(R.id.textQuestion6);
        itemViews[11] = findViewById(R.id.textAnswer6);
        itemViews[12] = findViewById(R.id.textQuestion7);
        itemViews[13] = findViewById(R.id.textAnswer7);
        itemViews[14] = findViewById(R.id.textQuestion8);
        itemViews[15] = findViewById(R.id.textAnswer8);

        // Only even indexes get listeners; the answer views themselves do not react to taps.
        itemViews[0].setOnClickListener(new MenuActionClickListener(this, 0));
        itemViews[2].setOnClickListener(new ScoreSortClickListener(this, 0));
        itemViews[4].setOnClickListener(new SortOptionClickListener(this, 0));
        itemViews[6].setOnClickListener(new MenuClickListener(this, 0));
        // Two classes named DialogClickHandler exist, in app.font and app.listener, so both are
        // written with their full package names.
        itemViews[8].setOnClickListener(new app.font.DialogClickHandler(this, 2));
        itemViews[10].setOnClickListener(new app.listener.DialogClickHandler(this, 1));
        itemViews[12].setOnClickListener(new MultiActionClickListener(this, 0));
        itemViews[14].setOnClickListener(new PrivacyClickListener(this, 0));

        // The contact row is not part of itemViews and is handled on its own.
        findViewById(R.id.textContact).setOnClickListener(new OptionsClickListener(this, 0));
    }

    /**
     * Closes the answer under question when it was shown, and opens it when it was closed.
     */
    public final void toggleItem(TextView question, TextView answer, boolean shown) {
        // A true flag means the answer was shown, so it becomes GONE and gives up its space; a
        // false flag makes it VISIBLE.
        answer.setVisibility(shown ? View.GONE : View.VISIBLE);
    }
}
