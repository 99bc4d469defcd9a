/*
 * Runs a crossword screen whose state lives in shared public arrays indexed by box number 1 to
 * 149. loadQuestions reads progress from tbl_data, gets the clue strings from TtsStore and parses
 * them into expected letters (jawaban) and per-box word entries: D words step 1 box and T words
 * step 12. A box or clue-list tap goes through chooseBox to selectBox, which shows the clue,
 * highlights the word and deals 12 key letters. answersView writes each key into huruf, saves it
 * and runs checkTerambilTemen, which on a full match stores the result and advances the puzzle
 * number for startNewRound. Puzzle number 1151 ends play.
 */
package com.daltevio.ttssimpel.activities;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.text.HtmlCompat;

import app.layout.BoardStyler;

import presenter.QuestionPresenter;
import app.settings.FontSettingsHost;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.daltevio.ttssimpel.R;
import com.daltevio.ttssimpel.utilities.PusableChronometer;

import app.data.TtsStore;

import app.database.ObjectiveDatabaseHelper;
import app.database.DatabaseHelper;

import app.layout.BoxHighlight;
import app.layout.BoxTextColor;

import app.ads.AdsInitializer;

import app.listener.AdsDialogClickListener;
import app.listener.BottomSheetClickListener;
import app.listener.BoxAnswerClickListener;
import listeners.BoxClickListener;
import app.listener.ChronometerTickListener;
import app.listener.DelayedActionRunnable;
import app.listener.DismissAnimationListener;
import app.listener.DoneOrPlayCallback;
import app.listener.FontSheetClickHandler;
import app.listener.HighlightPurchaseListener;
import listeners.InfoClickListener;
import app.listener.MainNavigationRunnable;
import app.listener.OptionsClickListener;
import listeners.QuestionClickListener;
import app.listener.RateDialogClickListener;
import app.listener.ShowNameDialogClickListener;
import app.listener.SuccessDialogTimer;
import listeners.TtsInitListener;
import app.listener.TtsPlayClickHandler;
import app.listener.TtsPlayClickListener;
import app.listener.TtsPlayDialogClickHandler;

import app.model.QuestionItem;

import app.quote.UiUtils;

import app.font.AppUtils;
import app.font.DelayedRunnable;
import app.font.PlayerReleaseListener;
import app.font.VoiceSettings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Objects;
import java.util.Random;

/**
 * Suppresses the lint warning for setText with concatenated strings, as used for the total points
 * and the restored timer text.
 */
@SuppressLint({"SetTextI18n"})
public class TTSPlayActivity extends AppCompatActivity {
    // Keyboard letters dealt by selectBox, where slots 0 to 11 go to the twelve keys; being
    // static, every instance of this activity shares the same array.
    public static final String[] itemabcx = new String[50];
    // True when the loaded row's nilai_tts is non-zero; it turns on per-box highlighting after
    // each entry and the right/wrong sounds, and it mutes the button sound in answersView.
    public boolean ShowKotak;
    public TextView textPlayQuestion;
    // Fills the static TtsStore.entries with the clue strings of one puzzle number through load.
    public TtsStore ttsService;
    public ConstraintLayout layoutAdview;
    public MediaPlayer player;
    public TextView textNotif;
    public ImageView imageLoading;
    public AnimationDrawable AnimLoading;
    // Bottom sheet with the clue list; onItemClick dismisses it when it is set.
    public BottomSheetDialog sheetDialog;
    public int difficulty;
    // Number of puzzles finished today, read from OBJECTIVE under the key from saveObjective; a
    // completion writes nu + 1 under the same key.
    public int nu;
    // Reused handle: each helper method opens a fresh writable database into it and closes it
    // again, and onDestroy closes whatever it still holds.
    public SQLiteDatabase database;
    public Cursor cursor;
    // Encoded entry of the selected word in the form word`clue~D|n|n|...| or with ~T; selectBox
    // and submitAnswer read the box indices from it.
    public String jawabanx;
    public String pressedKey;
    // "D" or "T" for the selected word; answersView uses it to step the cursor by 1 or by 12.
    public String jawabanList;
    // Value of column 0 of the tbl_data row; every UPDATE in this class uses it in its WHERE
    // clause.
    public String jawabanName;
    // Saved letters as one string: a leading "|", one character per box 1 to 149, then a closing
    // "|" written by savedata.
    public String hurufData;
    // Answer word of the selected clue; after loadQuestions it holds the last parsed clue's word
    // until selectBox overwrites it.
    public String jawabanNamex;
    public String temp;
    // Clue text of the selected word, shown in quoteText and read aloud.
    public String hurufid;
    // Count of '|' in jawabanx found by selectBox; j - 1 is the word length, and the highlight
    // helpers take j together with final_alamat.
    public int j;
    // Clue counter of the parsing loop in loadQuestions, running from 1 to jumsoal.
    public int k;
    // Number of non-null clue strings TtsStore loaded for the current puzzle number.
    public int jumsoal;
    // Box that the next key tap writes into; selectBox sets it to the word's start and answersView
    // moves it forward.
    public int selectedBox;
    // Index of the last box of the selected word; the cursor stops advancing there.
    public int endposisi;
    // Positions of the last '`' and the last '~' in the selected entry, used to cut out the word
    // and the clue text.
    public int posisiawal;
    public int posisiakhir;
    // Current puzzle number from tbl_data; at 1151 loadQuestions and startNewRound call
    // finishGame.
    public int tts_nomor;
    // Total score; each completion adds tingkat and saves the sum as score.
    public int poin;
    // Points granted for finishing this puzzle, read from column 107.
    public int tingkat;
    // First box of the selected word.
    public int startposisi;
    // Column 106 of the row; a non-zero value turns ShowKotak on.
    public int nilai_tts;
    // "TTS" preferences: hint counts, theme, difficulty and the play flags.
    public SharedPreferences game_pref;
    // "JAWABAN" preferences; submitAnswer records revealed words here and startNewRound clears
    // them.
    public SharedPreferences jawaban_pref;
    public SharedPreferences objective_pref;
    public AdView adView;
    // Set by the callback in loadInterstitialAd; null until loading succeeds and again after a
    // failed load.
    public InterstitialAd interstitialAd;
    public Animation shake_anim;
    public TextToSpeech mytextToSpeech;
    public VoiceSettings soundSetting;
    public LayoutAnimationController controller;
    public LayoutAnimationController controller2;
    // Set by the callback in loadRewardAd; null until an ad has loaded.
    public RewardedAd rewardAd;
    // Set by the callback in loadSorotRewardedAd; null until an ad has loaded.
    public RewardedAd rewardSorotAd;
    public RewardItem highlightReward;
    // Holds every board view; onCreate fills its key, layout and text fields before loadQuestions
    // uses them.
    public BoardStyler views;
    public TextView textShowAnswer;
    // Expected letter per box index, "" where no word passes; loadQuestions resets indices 1 to
    // 149 before parsing, so they are never null afterwards.
    public final String[] jawaban = new String[150];
    // Letter the player has entered per box index, " " when blank; savedata persists indices 1 to
    // 149.
    public final String[] huruf = new String[150];
    // Clue strings copied from TtsStore.entries, one per clue starting at index 1.
    public final String[] tts = new String[150];
    // Per box, the full entry string of the D word covering it, or null.
    public final String[] menuruns = new String[150];
    // Per box, the full entry string of the T word covering it, or null.
    public final String[] mendatars = new String[150];
    // Tap count per box; selectBox keeps only the tapped box's count and uses odd or even to
    // choose between the D and T word.
    public final int[] canvasTeks0 = new int[150];
    // Box indices of the selected word, starting at index 1, filled by selectBox.
    public final int[] final_alamat = new int[150];
    // Positions of '|' in a parsed string, starting at slot 1; with 20 slots a string may hold at
    // most 19 '|'.
    public final int[] alamat = new int[20];
    public final Random r = new Random();
    // False until a box or clue is chosen; answersView writes letters only when it is true.
    public boolean boxSelected = false;
    // Eye hints left, mirrored to the eye_available preference and to textShowAnswer.
    public int Bantuan_Mata = 0;
    public int selectedBoxIndex = 0;
    // Box views 1 to 144 filled by collectBoxes; index 0 is not used.
    public final TextView[] teksKotak = new TextView[150];
    public final String[] waktuTingkat = {"00:05:01", "00:06:01", "00:07:01", "00:08:01", "00:09:01", "00:10:01", "00:11:01", "00:12:01", "00:13:01", "00:14:01", "00:15:01", "00:16:01", "00:17:01", "00:18:01", "00:19:01", "00:20:01"};

    // When every answer box holds the right letter, the result is stored and the next puzzle is prepared
    public final Runnable checkTerambilTemen = new Runnable() {
        @Override
        public void run() {
            // v counts boxes that expect a letter and w those whose entered letter matches; with
            // no expected letters both stay 0 and the puzzle counts as done.
            int v = 0, w = 0;
            for (int i = 1; i < 150; i++) {
                if (!jawaban[i].equals("")) {
                    v = v + 1;
                    if (jawaban[i].equals(huruf[i])) {
                        w = w + 1;
                    }
                }
            }
            // Example: 20 answer boxes with 19 matching give v=20 and w=19, so nothing happens
            // until the last letter is right.
            if (w == v) {
                SQLiteOpenHelper ttsHelper = new DatabaseHelper(TTSPlayActivity.this);
                SQLiteDatabase ttsDatabase = ttsHelper.getWritableDatabase();
                ContentValues values = new ContentValues();
                // Records the puzzle number, its points and the clock text as a row of table tts.
                values.put("nomorTts", String.valueOf(tts_nomor));
                values.put("nilaiTts", "" + tingkat);
                values.put("timer", views.chrono.getText().toString());
                // Saves the shown text of boxes 1 to 144 as columns box1 to box144.
                for (int i = 1; i < 145; i++) {
                    values.put("box" + i, views.allBoxes[i].getText().toString());
                }
                boolean inserted = ttsDatabase.insert("tts", null, values) > 0L;
                System.out.println(inserted ? "Inserted to db" : "Failed Inserted");
                ttsHelper.close();

                AdsInitializer.setAllCellsBackground(views, 0);
                game_pref.edit().putBoolean("is_tts_finish", true).apply();
                // Today's objective count goes up by one under the date key from saveObjective.
                objective_pref.edit().putInt(saveObjective(), nu + 1).apply();

                views.keyboardLayout.setVisibility(View.GONE);
                views.barLayout.setVisibility(View.GONE);
                views.gameLayout.setVisibility(View.GONE);

                layoutAdview.setVisibility(View.INVISIBLE);

                // Hint and point columns return to 0 and 100 for the next puzzle.
                updateBantuanPoint(0, 100);
                // Blanks every entered letter so that savedata writes an empty grid for the next
                // puzzle; this must come before savedata.
                for (int i = 1; i < 150; i++) {
                    huruf[i] = " ";
                }

                AdsInitializer.setAllCellsBackground(views, 0);
                savedata();
                // The number advances only after the blank grid is stored, and is then written to
                // the nomor column so loadQuestions picks up the next puzzle.
                tts_nomor = tts_nomor + 1;
                database = new ObjectiveDatabaseHelper(TTSPlayActivity.this).getWritableDatabase();
                database.execSQL("Update tbl_data set nomor='" + tts_nomor + "' WHERE nama = '" + jawabanName + "'");
                database.close();

                // Example: poin 40 and tingkat 5 give 45, which savenilai stores as score.
                poin = poin + tingkat;
                savenilai(poin);
                showTotalPoint();
                new SuccessDialogTimer(TTSPlayActivity.this).start();

                // The clock is stopped, rebased and its saved time in the TIME preferences
                // cleared, so the next puzzle's clock starts at zero.
                PusableChronometer chronometer = views.chrono;
                chronometer.stop();
                chronometer.setBase(SystemClock.elapsedRealtime());
                chronometer.timeWhenStopped = 0L;
                chronometer.getContext().getSharedPreferences("TIME", MODE_PRIVATE).edit().clear().apply();
            }
        }
    };

    // One fade task per activity, built from the inner class below.
    public final Runnable hideNotif = new HintHideTask();

    // The task that fades textNotif out; DelayedActionRunnable reads its activity once the fade
    // ends.
    public final class HintHideTask implements Runnable {
        public final TTSPlayActivity activity = TTSPlayActivity.this;

        @Override
        public void run() {
            // The alpha runs to 0 over 1500 ms, and the end action gets this task with code 1.
            textNotif.animate().alpha(0f).setDuration(1500).withEndAction(new DelayedActionRunnable(this, 1)).start();
        }
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tts_play);
        // isPlay stays true while this screen exists; onDestroy sets it back to false.
        game_pref = getSharedPreferences("TTS", MODE_PRIVATE);
        objective_pref = getSharedPreferences("OBJECTIVE", MODE_PRIVATE);
        // Eye hints default to 5 when the preference has never been written.
        Bantuan_Mata = game_pref.getInt("eye_available", 5);
        game_pref.edit().putBoolean("play_activity", true).apply();
        game_pref.edit().putBoolean("isPlay", true).apply();
        // The difficulty is read once here. startNewRound compares it with the current pref to see
        // whether it changed during play.
        difficulty = game_pref.getInt("fktts", AppUtils.defaultFktts);
        ttsService = new TtsStore();
        // BoardStyler builds the boxes; its key, text and layout fields are wired below and must
        // be set before loadQuestions touches them.
        BoardStyler board = new BoardStyler(this);
        views = board;
        board.createBoxes();
        board.key1 = (TextView) findViewById(R.id.keyBoard1);
        board.key2 = (TextView) findViewById(R.id.keyBoard2);
        board.key3 = (TextView) findViewById(R.id.keyBoard3);
        board.key4 = (TextView) findViewById(R.id.keyBoard4);
        board.key5 = (TextView) findViewById(R.id.keyBoard5);
        board.key6 = (TextView) findViewById(R.id.keyBoard6);
        board.key7 = (TextView) findViewById(R.id.keyBoard7);
        board.key8 = (TextView) findViewById(R.id.keyBoard8);
        board.key9 = (TextView) findViewById(R.id.keyBoard9);
        board.key10 = (TextView) findViewById(R.id.keyBoard10);
        board.key11 = (TextView) findViewById(R.id.keyBoard11);
        board.key12 = (TextView) findViewById(R.id.keyBoard12);
        board.quoteText = (TextView) findViewById(R.id.textPlayQuestion);
        board.textPoint = (TextView) findViewById(R.id.textPoint);
        board.totalPointText = (TextView) findViewById(R.id.textTotalPoint);
        board.numberText = (TextView) findViewById(R.id.ttsNumber);
        board.barLayout = (ConstraintLayout) findViewById(R.id.barLayout);
        board.keyboardLayout = (LinearLayout) findViewById(R.id.layoutKeyboard);
        board.mainLayout = (ConstraintLayout) findViewById(R.id.theMainLayout);
        board.gameLayout = (LinearLayout) findViewById(R.id.papan_game);
        board.chrono = (PusableChronometer) findViewById(R.id.chrono);
        // teksKotak is filled from the board's boxes here; the box listeners at the end of
        // onCreate index into it.
        views.collectBoxes(teksKotak);
        shake_anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
        soundSetting = new VoiceSettings(this);
        textShowAnswer = (TextView) findViewById(R.id.textShowAnswer);
        textShowAnswer.setText(String.valueOf(Bantuan_Mata));
        imageLoading = (ImageView) findViewById(R.id.imageLoading);
        textPlayQuestion = (TextView) findViewById(R.id.textQuote);
        layoutAdview = (ConstraintLayout) findViewById(R.id.layoutAdview);
        adView = (AdView) findViewById(R.id.adView);
        textNotif = (TextView) findViewById(R.id.textNotif);
        // The loading frames start at once; startNewRound restarts them for each later puzzle.
        imageLoading.setBackgroundResource(R.drawable.loading_list);
        AnimLoading = (AnimationDrawable) imageLoading.getBackground();
        AnimLoading.start();
        UiUtils.setRandomQuote(textPlayQuestion);
        AdsInitializer.initialize(this, DoneOrPlayCallback.playCallback);
        // Schedules MainNavigationRunnable with the arguments 7000 and 1000; startNewRound uses
        // 15000 and 1000.
        AppUtils.runAfterDelay(7000L, 1000L, new MainNavigationRunnable(this, 0));

        SharedPreferences pref = getSharedPreferences("TIME", MODE_PRIVATE);
        // Elapsed play time saved under TIME/time, or 0 when nothing was saved.
        long elapsedMillis = pref.getLong("time", 0);

        // Splits milliseconds into hours, minutes and seconds: 3723000 ms gives 1 h, 2 min and 3
        // s, shown as 01:02:03.
        int hoursz = (int) (elapsedMillis / (1000 * 60 * 60));
        int minutesz = (int) ((elapsedMillis - (hoursz * 1000 * 60 * 60)) / (1000 * 60));
        int secondsz = (int) (elapsedMillis - (hoursz * 1000 * 60 * 60) - (minutesz * 1000 * 60)) / 1000;
        // Each part under 10 gets a leading zero; 100 hours or more print all their digits.
        views.chrono.setText((hoursz < 10 ? "0" + hoursz : hoursz) + ":" + (minutesz < 10 ? "0" + minutesz : minutesz) + ":" + (secondsz < 10 ? "0" + secondsz : secondsz));
        views.chrono.setOnChronometerTickListener(new ChronometerTickListener(this));

        views.chrono.setOnClickListener(new InfoClickListener(this, 0));
        // The speech engine starts asynchronously and reports to TtsInitListener; selectBox and
        // answersView speak through it.
        mytextToSpeech = new TextToSpeech(getApplicationContext(), new TtsInitListener(this));
        views.quoteText.setOnClickListener(new QuestionClickListener(this, 0));

        // Each top-bar control gets a listener object built with this activity and code 0; the
        // action for a class and code pair lives in that class.
        findViewById(R.id.fontSet).setOnClickListener(new FontSheetClickHandler(this, 0));
        findViewById(R.id.imageCheck).setOnClickListener(new TtsPlayClickListener(this, 0));
        findViewById(R.id.backSpace).setOnClickListener(new BoxAnswerClickListener(this, 0));
        textShowAnswer.setOnClickListener(new TtsPlayClickHandler(this, 0));
        findViewById(R.id.textAllQuestion).setOnClickListener(new BottomSheetClickListener(this, 0));

        // Theme colors are applied before loadQuestions sets the box texts and backgrounds.
        views.applyBackground();
        views.applyKeyboardColors();
        views.applyClueStyle();
        views.applyLayoutColors();

        // loadQuestions fills the board and the word tables first; setupAnimations then schedules
        // its delayed steps.
        loadQuestions();
        setupAnimations();

        // Boxes 1 to 144 each get one listener object; the class and its integer differ from box
        // to box, so a change to a single box's tap behavior goes through its pair here.
        teksKotak[1].setOnClickListener(new FontSheetClickHandler(this, 1));
        teksKotak[2].setOnClickListener(new TtsPlayClickListener(this, 8));
        teksKotak[3].setOnClickListener(new TtsPlayClickHandler(this, 8));
        teksKotak[4].setOnClickListener(new BoxClickListener(this, 8));
        teksKotak[5].setOnClickListener(new BoxClickListener(this, 9));
        teksKotak[6].setOnClickListener(new FontSheetClickHandler(this, 12));
        teksKotak[7].setOnClickListener(new BoxAnswerClickListener(this, 13));
        teksKotak[8].setOnClickListener(new BottomSheetClickListener(this, 14));
        teksKotak[9].setOnClickListener(new InfoClickListener(this, 16));
        teksKotak[10].setOnClickListener(new QuestionClickListener(this, 16));
        teksKotak[11].setOnClickListener(new BoxAnswerClickListener(this, 2));
        teksKotak[12].setOnClickListener(new BottomSheetClickListener(this, 3));
        teksKotak[13].setOnClickListener(new InfoClickListener(this, 5));
        teksKotak[14].setOnClickListener(new QuestionClickListener(this, 5));
        teksKotak[15].setOnClickListener(new BottomSheetClickListener(this, 6));
        teksKotak[16].setOnClickListener(new BoxClickListener(this, 5));
        teksKotak[17].setOnClickListener(new InfoClickListener(this, 7));
        teksKotak[18].setOnClickListener(new BoxClickListener(this, 5));
        teksKotak[19].setOnClickListener(new QuestionClickListener(this, 6));
        teksKotak[20].setOnClickListener(new FontSheetClickHandler(this, 7));
        teksKotak[21].setOnClickListener(new BoxAnswerClickListener(this, 7));
        teksKotak[22].setOnClickListener(new TtsPlayClickHandler(this, 7));
        teksKotak[23].setOnClickListener(new BottomSheetClickListener(this, 7));
        teksKotak[24].setOnClickListener(new BoxClickListener(this, 6));
        teksKotak[25].setOnClickListener(new InfoClickListener(this, 8));
        teksKotak[26].setOnClickListener(new BoxClickListener(this, 6));
        teksKotak[27].setOnClickListener(new QuestionClickListener(this, 7));
        teksKotak[28].setOnClickListener(new FontSheetClickHandler(this, 8));
        teksKotak[29].setOnClickListener(new TtsPlayClickListener(this, 9));
        teksKotak[30].setOnClickListener(new BoxAnswerClickListener(this, 8));
        teksKotak[31].setOnClickListener(new BottomSheetClickListener(this, 8));
        teksKotak[32].setOnClickListener(new BoxClickListener(this, 7));
        teksKotak[33].setOnClickListener(new InfoClickListener(this, 9));
        teksKotak[34].setOnClickListener(new BoxClickListener(this, 7));
        teksKotak[35].setOnClickListener(new QuestionClickListener(this, 8));
        teksKotak[36].setOnClickListener(new FontSheetClickHandler(this, 9));
        teksKotak[37].setOnClickListener(new TtsPlayClickListener(this, 10));
        teksKotak[38].setOnClickListener(new BoxAnswerClickListener(this, 9));
        teksKotak[39].setOnClickListener(new TtsPlayClickHandler(this, 9));
        teksKotak[40].setOnClickListener(new BottomSheetClickListener(this, 9));
        teksKotak[41].setOnClickListener(new InfoClickListener(this, 10));
        teksKotak[42].setOnClickListener(new BoxClickListener(this, 8));
        teksKotak[43].setOnClickListener(new QuestionClickListener(this, 9));
        teksKotak[44].setOnClickListener(new FontSheetClickHandler(this, 10));
        teksKotak[45].setOnClickListener(new TtsPlayClickListener(this, 11));
        teksKotak[46].setOnClickListener(new BoxAnswerClickListener(this, 10));
        teksKotak[47].setOnClickListener(new TtsPlayClickHandler(this, 10));
        teksKotak[48].setOnClickListener(new BottomSheetClickListener(this, 10));
        teksKotak[49].setOnClickListener(new BoxClickListener(this, 9));
        teksKotak[50].setOnClickListener(new InfoClickListener(this, 11));
        teksKotak[51].setOnClickListener(new QuestionClickListener(this, 10));
        teksKotak[52].setOnClickListener(new FontSheetClickHandler(this, 11));
        teksKotak[53].setOnClickListener(new TtsPlayClickListener(this, 12));
        teksKotak[54].setOnClickListener(new BoxAnswerClickListener(this, 11));
        teksKotak[55].setOnClickListener(new TtsPlayClickHandler(this, 11));
        teksKotak[56].setOnClickListener(new BottomSheetClickListener(this, 11));
        teksKotak[57].setOnClickListener(new BoxClickListener(this, 10));
        teksKotak[58].setOnClickListener(new InfoClickListener(this, 12));
        teksKotak[59].setOnClickListener(new BoxClickListener(this, 10));
        teksKotak[60].setOnClickListener(new QuestionClickListener(this, 11));
        teksKotak[61].setOnClickListener(new TtsPlayClickListener(this, 13));
        teksKotak[62].setOnClickListener(new BoxAnswerClickListener(this, 12));
        teksKotak[63].setOnClickListener(new TtsPlayClickHandler(this, 12));
        teksKotak[64].setOnClickListener(new BottomSheetClickListener(this, 12));
        teksKotak[65].setOnClickListener(new BoxClickListener(this, 11));
        teksKotak[66].setOnClickListener(new InfoClickListener(this, 13));
        teksKotak[67].setOnClickListener(new BoxClickListener(this, 11));
        teksKotak[68].setOnClickListener(new QuestionClickListener(this, 12));
        teksKotak[69].setOnClickListener(new FontSheetClickHandler(this, 13));
        teksKotak[70].setOnClickListener(new TtsPlayClickListener(this, 14));
        teksKotak[71].setOnClickListener(new TtsPlayClickHandler(this, 13));
        teksKotak[72].setOnClickListener(new BottomSheetClickListener(this, 13));
        teksKotak[73].setOnClickListener(new BoxClickListener(this, 12));
        teksKotak[74].setOnClickListener(new InfoClickListener(this, 14));
        teksKotak[75].setOnClickListener(new BoxClickListener(this, 12));
        teksKotak[76].setOnClickListener(new QuestionClickListener(this, 13));
        teksKotak[77].setOnClickListener(new FontSheetClickHandler(this, 14));
        teksKotak[78].setOnClickListener(new TtsPlayClickListener(this, 15));
        teksKotak[79].setOnClickListener(new BoxAnswerClickListener(this, 14));
        teksKotak[80].setOnClickListener(new TtsPlayClickHandler(this, 14));
        teksKotak[81].setOnClickListener(new BoxClickListener(this, 13));
        teksKotak[82].setOnClickListener(new InfoClickListener(this, 15));
        teksKotak[83].setOnClickListener(new BoxClickListener(this, 13));
        teksKotak[84].setOnClickListener(new QuestionClickListener(this, 14));
        teksKotak[85].setOnClickListener(new FontSheetClickHandler(this, 15));
        teksKotak[86].setOnClickListener(new TtsPlayClickListener(this, 16));
        teksKotak[87].setOnClickListener(new BoxAnswerClickListener(this, 15));
        teksKotak[88].setOnClickListener(new TtsPlayClickHandler(this, 15));
        teksKotak[89].setOnClickListener(new BottomSheetClickListener(this, 15));
        teksKotak[90].setOnClickListener(new BoxClickListener(this, 14));
        teksKotak[91].setOnClickListener(new BoxClickListener(this, 14));
        teksKotak[92].setOnClickListener(new QuestionClickListener(this, 15));
        teksKotak[93].setOnClickListener(new FontSheetClickHandler(this, 16));
        teksKotak[94].setOnClickListener(new TtsPlayClickListener(this, 17));
        teksKotak[95].setOnClickListener(new BoxAnswerClickListener(this, 16));
        teksKotak[96].setOnClickListener(new TtsPlayClickHandler(this, 16));
        teksKotak[97].setOnClickListener(new BottomSheetClickListener(this, 16));
        teksKotak[98].setOnClickListener(new BoxClickListener(this, 15));
        teksKotak[99].setOnClickListener(new InfoClickListener(this, 17));
        teksKotak[100].setOnClickListener(new BoxClickListener(this, 15));
        teksKotak[101].setOnClickListener(new TtsPlayClickListener(this, 2));
        teksKotak[102].setOnClickListener(new BoxAnswerClickListener(this, 1));
        teksKotak[103].setOnClickListener(new TtsPlayClickHandler(this, 1));
        teksKotak[104].setOnClickListener(new BottomSheetClickListener(this, 1));
        teksKotak[105].setOnClickListener(new BoxClickListener(this, 0));
        teksKotak[106].setOnClickListener(new InfoClickListener(this, 2));
        teksKotak[107].setOnClickListener(new BoxClickListener(this, 0));
        teksKotak[108].setOnClickListener(new QuestionClickListener(this, 1));
        teksKotak[109].setOnClickListener(new FontSheetClickHandler(this, 2));
        teksKotak[110].setOnClickListener(new TtsPlayClickListener(this, 3));
        teksKotak[111].setOnClickListener(new TtsPlayClickHandler(this, 2));
        teksKotak[112].setOnClickListener(new BottomSheetClickListener(this, 2));
        teksKotak[113].setOnClickListener(new BoxClickListener(this, 1));
        teksKotak[114].setOnClickListener(new InfoClickListener(this, 3));
        teksKotak[115].setOnClickListener(new BoxClickListener(this, 1));
        teksKotak[116].setOnClickListener(new QuestionClickListener(this, 2));
        teksKotak[117].setOnClickListener(new FontSheetClickHandler(this, 3));
        teksKotak[118].setOnClickListener(new TtsPlayClickListener(this, 4));
        teksKotak[119].setOnClickListener(new BoxAnswerClickListener(this, 3));
        teksKotak[120].setOnClickListener(new TtsPlayClickHandler(this, 3));
        teksKotak[121].setOnClickListener(new BoxClickListener(this, 2));
        teksKotak[122].setOnClickListener(new InfoClickListener(this, 4));
        teksKotak[123].setOnClickListener(new BoxClickListener(this, 2));
        teksKotak[124].setOnClickListener(new QuestionClickListener(this, 3));
        teksKotak[125].setOnClickListener(new FontSheetClickHandler(this, 4));
        teksKotak[126].setOnClickListener(new TtsPlayClickListener(this, 5));
        teksKotak[127].setOnClickListener(new BoxAnswerClickListener(this, 4));
        teksKotak[128].setOnClickListener(new TtsPlayClickHandler(this, 4));
        teksKotak[129].setOnClickListener(new BottomSheetClickListener(this, 4));
        teksKotak[130].setOnClickListener(new BoxClickListener(this, 3));
        teksKotak[131].setOnClickListener(new BoxClickListener(this, 3));
        teksKotak[132].setOnClickListener(new QuestionClickListener(this, 4));
        teksKotak[133].setOnClickListener(new FontSheetClickHandler(this, 5));
        teksKotak[134].setOnClickListener(new TtsPlayClickListener(this, 6));
        teksKotak[135].setOnClickListener(new BoxAnswerClickListener(this, 5));
        teksKotak[136].setOnClickListener(new TtsPlayClickHandler(this, 5));
        teksKotak[137].setOnClickListener(new BottomSheetClickListener(this, 5));
        teksKotak[138].setOnClickListener(new BoxClickListener(this, 4));
        teksKotak[139].setOnClickListener(new InfoClickListener(this, 6));
        teksKotak[140].setOnClickListener(new BoxClickListener(this, 4));
        teksKotak[141].setOnClickListener(new FontSheetClickHandler(this, 6));
        teksKotak[142].setOnClickListener(new TtsPlayClickListener(this, 7));
        teksKotak[143].setOnClickListener(new BoxAnswerClickListener(this, 6));
        teksKotak[144].setOnClickListener(new TtsPlayClickHandler(this, 6));
    }

    // Loads one interstitial ad asynchronously; the field stays null until onAdLoaded runs, so any
    // reader must test it first.
    public final void loadInterstitialAd() {
        String adUnitId = getString(R.string.interstitial_ads);
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        InterstitialAd.load(this, adUnitId, requestBuilder.build(), new InterstitialAdLoadCallback() {
            @Override
            public final void onAdFailedToLoad(LoadAdError error) {
                System.out.println(error.getMessage());
                interstitialAd = null;
            }

            @Override
            public final void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
            }
        });
    }

    // Same load pattern for the rewarded ad used with highlights, using the reward_sorot unit id.
    public final void loadSorotRewardedAd() {
        String adUnitId = getString(R.string.reward_sorot);
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        RewardedAd.load(this, adUnitId, requestBuilder.build(), new RewardedAdLoadCallback() {
            @Override
            public final void onAdFailedToLoad(LoadAdError error) {
                System.out.println(error.getMessage());
                rewardSorotAd = null;
            }

            @Override
            public final void onAdLoaded(RewardedAd ad) {
                rewardSorotAd = ad;
            }
        });
    }

    // Same load pattern for the general rewarded ad, using the rewards_ads unit id.
    public final void loadRewardAd() {
        String adUnitId = getString(R.string.rewards_ads);
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        RewardedAd.load(this, adUnitId, requestBuilder.build(), new RewardedAdLoadCallback() {
            @Override
            public final void onAdFailedToLoad(LoadAdError error) {
                System.out.println(error.getMessage());
                rewardAd = null;
            }

            @Override
            public final void onAdLoaded(RewardedAd ad) {
                rewardAd = ad;
            }
        });
    }

    // Loads the left-right and down-up layout animations, then schedules DelayedRunnable codes 2
    // and 3 with the arguments 1000/100 and 4000/1000; those steps run after this method returns.
    public final void setupAnimations() {
        controller = AnimationUtils.loadLayoutAnimation(this, R.anim.layout_left_right);
        controller2 = AnimationUtils.loadLayoutAnimation(this, R.anim.layout_down_up);
        AppUtils.runAfterDelay(1000L, 100L, new DelayedRunnable(this, 2));
        AppUtils.runAfterDelay(4000L, 1000L, new DelayedRunnable(this, 3));
    }

    // Rebuilds the puzzle from stored state: it reads progress from tbl_data, shows the saved
    // letters, loads and parses this number's clues into per-box letters and entries, and makes
    // only the word boxes visible.
    public final void loadQuestions() {
        nu = objective_pref.getInt(saveObjective(), 0);// Get total objective
        jumsoal = 0;
        // Every row is read; when the table holds several rows, the last one sets the fields.
        cursor = (database = new ObjectiveDatabaseHelper(this).getWritableDatabase()).rawQuery("SELECT * FROM tbl_data", null);
        while (cursor.moveToNext()) {
            // Columns are read by position: 0 name, 3 points, 4 puzzle number, 6 letters, 106
            // nilai_tts and 107 tingkat; a non-number in a numeric column throws
            // NumberFormatException.
            poin = Integer.parseInt(cursor.getString(3));
            tts_nomor = Integer.parseInt(cursor.getString(4));
            nilai_tts = Integer.parseInt(cursor.getString(106));
            jawabanName = cursor.getString(0);
            tingkat = Integer.parseInt(cursor.getString(107));
            hurufData = cursor.getString(6);
            // Index 0 of hurufData is the leading "|", so character i is box i: "|AB..." gives
            // huruf[1]="A" and huruf[2]="B". The string must be at least 150 characters long.
            for (int i = 1; i < 150; i++) {
                huruf[i] = hurufData.substring(i, i + 1);
            }
        }
        views.textPoint.setText(getString(R.string.poin_penyelesaian) + " " + tingkat);
        showTotalPoint();
        cursor.close();
        database.close();
        database = new ObjectiveDatabaseHelper(this).getWritableDatabase();
        // Writes back the same letter string that was just read.
        database.execSQL("Update tbl_data set huruf_1 ='" + hurufData + "' WHERE nama = '" + jawabanName + "'");
        database.close();

        // Boxes receive the saved letters and are then hidden; the parsing loop below makes the
        // word boxes visible again.
        for (int i = 1; i < 145; i++) {
            views.allBoxes[i].setText(huruf[i]);
        }

        // Clears the expected letters so checkTerambilTemen and the visibility loop see only this
        // puzzle's words.
        for (int i = 1; i < 150; i++) {
            jawaban[i] = "";
        }

        for (int i = 1; i < 145; i++) {
            views.allBoxes[i].setVisibility(View.INVISIBLE);
        }

        // Placeholder key letters shown until the first selectBox call replaces them.
        views.key1.setText("T");
        views.key2.setText("E");
        views.key3.setText("T");
        views.key4.setText("E");
        views.key5.setText("E");
        views.key11.setText("S");
        views.key6.setText("S");
        views.key7.setText("I");
        views.key8.setText("M");
        views.key9.setText("P");
        views.key10.setText("E");
        views.key12.setText("L");

        views.numberText.setText(getString(R.string.halaman) + tts_nomor);
        views.quoteText.setText(R.string.klik_kotak);

        refreshBoxTheme();

        // From number 1151 on, the static entries are neither cleared nor reloaded, so jumsoal
        // stays 0 and no words are parsed.
        for (int i = 0; i < 150; i++) {
            if (tts_nomor < 1151) {
                TtsStore.entries[i] = null;
            }
            tts[i] = null;
            menuruns[i] = null;
            mendatars[i] = null;
            canvasTeks0[i] = 0;
            final_alamat[i] = 0;
        }


        // load fills TtsStore.entries for this puzzle number.
        if (tts_nomor < 1151) {
            ttsService.load(tts_nomor);
        }

        jumsoal = 0;
        for (int i = 0; i < 150; i++) {
            // Counts the clues TtsStore loaded for this number.
            if (tts_nomor < 1151) {
                if (TtsStore.entries[i] != null) {
                    jumsoal = jumsoal + 1;
                }
            }
        }


        // Copies jumsoal strings starting at index 1, so the clues must sit in entries 1 to
        // jumsoal without gaps.
        System.arraycopy(TtsStore.entries, 1, tts, 1, (jumsoal + 1) - 1);
        System.out.println(Arrays.toString(tts));

        System.out.println(getString(R.string.tts_numb) + tts_nomor + " " + getString(R.string.jumlah_soal) + " " + jumsoal);
        // Each clue reads G|start|word|clue|: for "D|13|KATA|clue|" the '|' positions are 1, 4, 9
        // and 14, giving start box 13, word KATA and clue text "clue".
        k = 1;
        while (k < jumsoal + 1) {
            temp = tts[k];
            String grouping = temp.substring(0, 1);
            int l = 0;
            // l counts the '|' and alamat keeps their positions from slot 1 on; slots past l keep
            // values from the previous clue.
            for (int i = 0; i < temp.length(); i++) {
                if (temp.startsWith("|", i)) {
                    l = l + 1;
                    alamat[l] = i;
                }
            }
            jawabanNamex = temp.substring(alamat[2] + 1, alamat[3]);
            int noB = Integer.parseInt(temp.substring(alamat[1] + 1, alamat[2]));
            hurufid = temp.substring(alamat[3] + 1, alamat[4]);

            // A D word runs over consecutive boxes: KATA from 13 fills jawaban 13 to 16 and stores
            // "KATA`clue~D|13|14|15|16|" in menuruns at each of those boxes.
            if (grouping.equals("D")) {
                StringBuilder entry = new StringBuilder(jawabanNamex + "`" + hurufid + "~D|");
                int m = 0;
                while (m < jawabanNamex.length()) {
                    jawaban[noB + m] = jawabanNamex.substring(m, m + 1); // isi huruf soal
                    entry.append(noB + m).append("|");
                    m = m + 1;
                }
                // The entry is stored only once it is complete, so every box of the word holds the
                // full box list.
                m = 0;
                while (m < jawabanNamex.length()) {
                    menuruns[noB + m] = entry.toString();
                    m = m + 1;
                }
            }
            // A T word steps 12 boxes per letter: KATA from 13 uses boxes 13, 25, 37 and 49 and
            // stores "KATA`clue~T|13|25|37|49|" in mendatars; letters that would land at 150 or
            // beyond are skipped.
            if (grouping.equals("T")) {
                StringBuilder entry = new StringBuilder(jawabanNamex + "`" + hurufid + "~T|");
                int m = 0;
                while (m < jawabanNamex.length()) {
                    if (noB + (m * 12) < 150) {
                        jawaban[noB + (m * 12)] = jawabanNamex.substring(m, m + 1); // isi huruf soal
                        entry.append(noB + (m * 12)).append("|");
                    }
                    m = m + 1;
                }
                m = 0;
                while (m < jawabanNamex.length()) {
                    if (noB + (m * 12) < 150) {
                        mendatars[noB + (m * 12)] = entry.toString();
                    }
                    m = m + 1;
                }
            }
            // Shows every box that expects a letter; it runs after each clue, so boxes shared by
            // two words stay visible.
            for (int i = 1; i < 145; i++) {
                if (!jawaban[i].equals("")) {
                    views.allBoxes[i].setVisibility(View.VISIBLE);
                }
            }

            k = k + 1;
        }
        // With nilai_tts 0 the saved box colors are restored; otherwise ShowKotak turns on and
        // every box from 1 to 149 has its highlight run at once.
        if (nilai_tts == 0) {
            ShowKotak = false;
            BoxTextColor.restore(this, this.views);
        } else {
            ShowKotak = true;
            for (int i = 1; i < 150; i++) {
                createHintRunnable(i).run();
            }
        }

        // Reaching number 1151 ends the game instead of showing an empty board.
        if (tts_nomor == 1151)
            finishGame();

        // jawaban_pref is assigned only here, so submitAnswer needs loadQuestions to have run
        // first.
        jawaban_pref = getSharedPreferences("JAWABAN", MODE_PRIVATE);

    }

    public final void showTotalPoint() {
        views.totalPointText.setText("" + poin);
    }

    // Prepares the next puzzle after a completion: it resets the selection and hint flags, clears
    // revealed words, reloads from the database (which already holds the advanced number) and
    // restarts the animations.
    public final void startNewRound() {
        if (tts_nomor == 1151) {
            finishGame();
        } else {
            nilai_tts = 0;
            ShowKotak = false;
            boxSelected = false;
            selectedBoxIndex = 0;
            getSharedPreferences("JAWABAN", MODE_PRIVATE).edit().clear().apply();
            imageLoading.setVisibility(View.VISIBLE);
            AnimLoading.start();
            // Hint and point columns are reset again before loadQuestions reads the row.
            updateBantuanPoint(0, 100);
            loadQuestions();
            setupAnimations();
            // difficulty keeps the value read in onCreate. Once the pref differs from it, progress
            // is restored on every later startNewRound.
            if (game_pref.getInt("fktts", AppUtils.defaultFktts) != difficulty) {
                BoxTextColor.restore(this, views);
            }
            // MainNavigationRunnable is scheduled with the arguments 15000 and 1000, against 7000
            // and 1000 in onCreate.
            AppUtils.runAfterDelay(15000L, 1000L, new MainNavigationRunnable(this, 0));
        }
    }

    @Override
    public final void onDestroy() {
        if (adView != null) adView.destroy();
        if (mytextToSpeech != null) {
            mytextToSpeech.stop();
            mytextToSpeech.shutdown();
        }
        if (database != null) database.close();

        views.chrono.stop();
        game_pref.edit().putBoolean("isPlay", false).apply();
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // The banner ad is paused and resumed together with the activity.
        if (adView != null) adView.pause();

        super.onPause();
    }

    @Override
    public final void onResume() {
        if (adView != null) adView.resume();

        super.onResume();
    }

    // Help dialog: two buttons slide in from opposite sides over 1200 ms, and once the show-answer
    // slide ends the ask-friend button is handed to DelayedActionRunnable with code 0.
    public void tombolHelp(View view) {
        showAdIfDue();

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_help_list, null);

        Button buttonHighLights = dialogView.findViewById(R.id.buttonHighLights);
        Button buttonShowAnswer = dialogView.findViewById(R.id.buttonShowAnswer);
        Button button_askFriend = dialogView.findViewById(R.id.buttonAskFriend);

        // Offsets of 1000 and -1000 px place the buttons off screen on the right and on the left
        // before they slide in.
        buttonHighLights.setTranslationX(1000);
        buttonShowAnswer.setTranslationX(-1000);

        buttonHighLights.setVisibility(View.VISIBLE);
        buttonShowAnswer.setVisibility(View.VISIBLE);

        buttonHighLights.animate().setDuration(1200).translationX(0).start();
        buttonShowAnswer.animate().setDuration(1200).translationX(0).withEndAction(new DelayedActionRunnable(button_askFriend, 0)).start();

        builder.setView(dialogView);

        final AlertDialog dialog = builder.create();

        if (dialog.getWindow() != null) {
            // Replaces the dialog's default window background with a transparent one, so only the
            // inflated layout is drawn.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // Each button gets a different listener class that also receives the dialog, each built
        // with code 0.
        buttonHighLights.setOnClickListener(new AdsDialogClickListener(this, dialog, 0));
        buttonShowAnswer.setOnClickListener(new RateDialogClickListener(this, dialog, 0));
        button_askFriend.setOnClickListener(new TtsPlayDialogClickHandler(this, dialog, 0));
        dialog.show();
    }

    // Serializes huruf[1..149] between two '|' into huruf_1 of the row. Each entry must be exactly
    // one character, or the positions that loadQuestions reads shift; a null entry would be
    // written as the four letters null.
    public final void savedata() {
        hurufData = "|";
        for (int i = 1; i < 150; i++) {
            hurufData = String.format("%s%s", hurufData, huruf[i]);
        }
        hurufData = hurufData + "|";
        database = new ObjectiveDatabaseHelper(this).getWritableDatabase();
        database.execSQL("Update tbl_data set huruf_1 ='" + hurufData + "' WHERE nama = '" + jawabanName + "'");
        database.close();
    }

    // Sets the bantuan and point columns of the row; every call in this class passes 0 and 100.
    public final void updateBantuanPoint(int x2, int x3) {
        database = new ObjectiveDatabaseHelper(this).getWritableDatabase();
        database.execSQL("Update tbl_data set bantuan ='" + x2 + "', point='" + x3 + "' WHERE nama = '" + jawabanName + "'");
        database.close();
    }


    // Stores the total score in the score column.
    public final void savenilai(int nilaix) {
        database = new ObjectiveDatabaseHelper(this).getWritableDatabase();
        database.execSQL("Update tbl_data set score='" + nilaix + "' WHERE nama = '" + jawabanName + "'");
        database.close();
    }


    // Returns the highlight runnable for one box. The callers run it at once on the current
    // thread.
    public final Runnable createHintRunnable(int box) {
        return new BoxHighlight(this, box, 1);
    }

    // Highlight-key dialog: with sorot_value above 0 (default 1) it shows the count and the use
    // button, otherwise a prompt and the watch-ads button; only one of the two buttons is made
    // visible here.
    public final void showHighlightDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_highlights, null);

        TextView textHighlight = view.findViewById(R.id.textHighlight);
        Button buttonGet = view.findViewById(R.id.buttonUseSorotKey);
        Button buttonWatch = view.findViewById(R.id.buttonWatchAds);
        int jumlahKunci = game_pref.getInt("sorot_value", 1);

        if (jumlahKunci > 0) {
            textHighlight.setText(HtmlCompat.fromHtml(getString(R.string.you_have_sorot) + " <b>" + jumlahKunci + "</b> " + getString(R.string.bantuan_sorot), HtmlCompat.FROM_HTML_MODE_LEGACY));
            buttonGet.setVisibility(View.VISIBLE);
        } else {
            textHighlight.setText(HtmlCompat.fromHtml(getString(R.string.get_highlight), HtmlCompat.FROM_HTML_MODE_LEGACY));
            buttonWatch.setVisibility(View.VISIBLE);
        }

        // The key count handed to the use-key listener is the value read when the dialog opened.
        builder.setView(view);

        final AlertDialog dialog = builder.create();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // Tombol untuk tonton iklan
        buttonWatch.setOnClickListener(new ShowNameDialogClickListener(this, dialog, 0));

        // Tombol untuk pakai kunci
        buttonGet.setOnClickListener(new HighlightPurchaseListener(this, dialog, jumlahKunci));

        view.findViewById(R.id.imageInfo).setOnClickListener(new TtsPlayClickListener(this, 1));

        dialog.show();
    }

    // Spends one eye hint: it decrements and saves the count, raises eye_used, fades the counter
    // (DelayedRunnable code 4 runs afterwards), stores the word under jawaban, then either shows
    // the reveal dialog or, when dialog_answer is false, fills the word at once through
    // submitAnswer.
    public final void useEyeHint() {
        Bantuan_Mata--;

        game_pref.edit().putInt("eye_available", Bantuan_Mata).apply();

        // eye_used is a running total that only grows.
        int totalUsed = game_pref.getInt("eye_used", 0);
        game_pref.edit().putInt("eye_used", totalUsed + 1).apply();

        textShowAnswer.animate().alpha(0f).setDuration(1500).withEndAction(new DelayedRunnable(this, 4)).start();

        game_pref.edit().putString("jawaban", jawabanNamex).apply();
        if (game_pref.getBoolean("dialog_answer", true)) {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // Back presses and outside taps do not close this dialog.
            builder.setCancelable(false);
            View dialogView = getLayoutInflater().inflate(R.layout.dialog_jawaban, null);

            TextView textAnswer = dialogView.findViewById(R.id.jawaban);
            ImageView imageAnswer = dialogView.findViewById(R.id.imageAnswer);
            // This imageLoading is the dialog's own view and shadows the activity field of the
            // same name.
            ImageView imageLoading = dialogView.findViewById(R.id.loading);

            imageLoading.setBackgroundResource(R.drawable.loading_list);
            AnimationDrawable animLoading = (AnimationDrawable) imageLoading.getBackground();
            animLoading.start();

            Button buttonClose = dialogView.findViewById(R.id.buttonClose);
            textAnswer.setText(jawabanNamex);

            Random r = new Random();
            // nextInt(4) gives 0 to 3: 1 selects duration 1500 with wet, 2 selects 1800 with wet,
            // 3 selects 2000 with dontthinkso, and 0 falls to the default of 1200 with
            // dontthinkso.
            int randomNumber = r.nextInt(4);

            MediaPlayer mp;
            long duration;

            switch (randomNumber) {
                case 1:
                    duration = 1500;
                    mp = MediaPlayer.create(this, R.raw.wet);
                    break;
                case 2:
                    duration = 1800;
                    mp = MediaPlayer.create(this, R.raw.wet);
                    break;
                case 3:
                    duration = 2000;
                    mp = MediaPlayer.create(this, R.raw.dontthinkso);
                    break;
                case 4:
                    duration = 1000;
                    mp = MediaPlayer.create(this, R.raw.wet);
                    break;
                default:
                    duration = 1200;
                    mp = MediaPlayer.create(this, R.raw.dontthinkso);
                    break;
            }

            // AnswerRevealTimer receives the chosen duration, the loading frames, the answer views
            // and the player.
            new AnswerRevealTimer(duration, imageLoading, animLoading, textAnswer, buttonClose, imageAnswer, mp).start();

            builder.setView(dialogView);
            final AlertDialog dialog = builder.create();

            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            // Dismissing the dialog runs DismissAnimationListener with the answer text view.
            dialog.setOnDismissListener(new DismissAnimationListener(this, textAnswer));
            imageAnswer.setOnClickListener(new TtsPlayDialogClickHandler(this, dialog, 2));
            buttonClose.setOnClickListener(new OptionsClickListener(dialog, 1));
            dialog.show();
        } else {
            // Without the dialog, the word is written straight into the boxes.
            submitAnswer();
        }
    }

    // The key joins day-of-month, zero-based month and year with "_" before "daily_objective" is
    // appended, so each day has its own key: day 10 of month 3 gives "10_3_2026daily_objective".
    public static String saveObjective() {
        Calendar calendar = Calendar.getInstance();
        int dd = calendar.get(Calendar.DAY_OF_MONTH);
        int mm = calendar.get(Calendar.MONTH);
        int yy = calendar.get(Calendar.YEAR);
        String date = dd + "_" + mm;
        String dateSt = date + "_" + yy + "daily_objective";
        return dateSt;
    }


    // finish() only marks the activity to close, so the lines after it still run: the game-over
    // screen opens, the hint and point columns are reset and the grid is saved blank. The stored
    // number stays at 1151, so any later load ends here again.
    public final void finishGame() {
        finish();
        startActivity(new Intent(this, GameOverActivity.class));

        // Reset DB
        updateBantuanPoint(0, 100);
        for (int i = 1; i < 150; i++) {
            huruf[i] = " ";
        }
        savedata();
    }

    // Sets the sheet's peek height from the second argument and its state from the third; if the
    // dialog has no design_bottom_sheet frame, nothing changes.
    public final void setBottomSheetState(BottomSheetDialog vAL, int expanded, int peekHeight) {
        FrameLayout sheet = vAL.findViewById(R.id.design_bottom_sheet);
        if (sheet != null) {
            BottomSheetBehavior<?> behavior = BottomSheetBehavior.from(sheet);
            behavior.setPeekHeight(expanded);
            behavior.setState(peekHeight);
        }
    }

    // boxes_theme false (the default) selects box_white and true selects box_black for all cells.
    public final void refreshBoxTheme() {
        boolean usingLightTheme = !game_pref.getBoolean("boxes_theme", false);
        int nextTheme = usingLightTheme ? R.drawable.box_white : R.drawable.box_black;
        AdsInitializer.setAllCellsBackground(views, nextTheme);
    }

    // Sets and saves the eye-hint count, then slides the counter in from 1000 px over 2000 ms.
    public final void setEyeAvailable(int newCount) {
        Bantuan_Mata = newCount;
        game_pref.edit().putInt("eye_available", Bantuan_Mata).apply();
        textShowAnswer.setText(String.valueOf(Bantuan_Mata));
        textShowAnswer.setTranslationX(1000f);
        textShowAnswer.animate().translationX(0f).setDuration(2000).start();
    }

    // Clue-list presenter. For direction menurun, selectBox runs twice (here and inside
    // chooseBox), so the tap count goes to 1 and then 2 and the T entry wins when present; any
    // other direction runs it once with count 1, and the D entry wins when present. Example: box
    // 13 with both entries gives the T word for menurun and the D word otherwise.
    public final class TTSPlayActivity2 implements QuestionPresenter {
        @Override
        public final void onItemClick(int index, QuestionItem question) {
            int boxIndex = question.number;
            if (sheetDialog != null) {
                sheetDialog.dismiss();
            }
            boxSelected = true;
            selectedBoxIndex = index;
            // The start box's tap count is cleared first, so an earlier tap can't flip the word.
            canvasTeks0[boxIndex] = 0;
            if (Objects.equals(question.direction, "menurun")) {
                // selectBox replaces jawabanx whenever the box has a matching entry, so this value
                // survives only when it has none.
                jawabanx = mendatars[boxIndex];
                selectBox(boxIndex);
            } else {
                jawabanx = menuruns[boxIndex];
            }
            chooseBox(teksKotak[boxIndex], boxIndex);
        }
    }

    // Gives font-settings code a reference to this activity.
    public final class FontHost implements FontSettingsHost {
        public final TTSPlayActivity activity = TTSPlayActivity.this;
    }

    // Selects the word at a box, and repeated taps on the same box alternate between its D and T
    // entries. It sets jawabanx, the word, the clue text, the box list and cursor limits,
    // highlights the word and deals the keyboard letters.
    public final void selectBox(final int clueStartPos) {
        // posisi box yang di pilih
        selectedBox = clueStartPos;

        // Tap counts of all other boxes are cleared, so moving to another box starts that box's
        // count at 1.
        for (int i = 0; i < 150; i++) {
            if (i != clueStartPos) {
                canvasTeks0[i] = 0;
            }
        }

        canvasTeks0[clueStartPos] += 1;

        // An odd tap on a box with a D entry picks the D word; otherwise the T entry is used if
        // present. With neither, jawabanx, the word and the clue keep their previous values.
        if (menuruns[clueStartPos] != null && canvasTeks0[clueStartPos] % 2 != 0) {
            if (menuruns[clueStartPos] != null) {
                jawabanx = menuruns[clueStartPos];
                jawabanList = "D";
                // posisiawal and posisiakhir end at the last '`' and the last '~': in
                // "KATA`clue~D|13|14|15|16|" they are 4 and 9, giving the word KATA and the clue
                // "clue".
                for (int i = 0; i < menuruns[clueStartPos].length(); i++) {
                    if (menuruns[clueStartPos].startsWith("`", i)) {
                        posisiawal = i;
                    }
                    if (menuruns[clueStartPos].startsWith("~", i)) {
                        posisiakhir = i;
                    }
                }
                jawabanNamex = menuruns[clueStartPos].substring(0, posisiawal);
                hurufid = menuruns[clueStartPos].substring(jawabanNamex.length() + 1, posisiakhir);

                views.quoteText.setText(hurufid);
            }
        } else if (mendatars[clueStartPos] != null) {
            // Same split as the D branch, applied to the T entry.
            jawabanx = mendatars[clueStartPos];
            jawabanList = "T";

            for (int i = 0; i < mendatars[clueStartPos].length(); i++) {
                if (mendatars[clueStartPos].startsWith("`", i)) {
                    posisiawal = i;
                }
                if (mendatars[clueStartPos].startsWith("~", i)) {
                    posisiakhir = i;
                }
            }
            jawabanNamex = mendatars[clueStartPos].substring(0, posisiawal);
            hurufid = mendatars[clueStartPos].substring((posisiawal + 1), posisiakhir);

            views.quoteText.setText(hurufid);
        }

        // Repaints all boxes before applyBoxLines, so only the new word is highlighted.
        refreshBoxTheme();

        // j counts the '|' in the entry: the D example has five, so j is 5 and boxes 13 to 16 go
        // into final_alamat[1..4].
        j = 0;
        for (int i = 0; i < jawabanx.length(); i++) {
            if (jawabanx.startsWith("|", i)) {
                j = j + 1;
                alamat[j] = i;
            }
        }

        // startposisi is the first box and endposisi ends as the last parsed box, 16 in the
        // example; a word over 18 letters would need more '|' positions than the 20 slots of
        // alamat hold.
        for (int i = 1; i < j; i++) {
            final_alamat[i] = Integer.parseInt(jawabanx.substring(alamat[i] + 1, alamat[i + 1]));
            Log.d("DALTEVIO", "NOMOR KOTAK : " + final_alamat[1]);
            startposisi = final_alamat[1];
            endposisi = Integer.parseInt(jawabanx.substring(alamat[i] + 1, alamat[i + 1]));
        }

        AdsInitializer.applyBoxLines(views, j, final_alamat);

        // Letters of the answer go on the keyboard first, the rest is filled with random letters
        int count = 0;
        String abjad = "ABCDEFGHIJKLMNOPQRSTUWVYXZ";
        // Each distinct letter of the word is taken once, in order of first use, and removed from
        // abjad: KATA gives K, A and T and leaves 23 letters.
        for (int i = 0; i < jawabanNamex.length(); i++) {
            int h = 0;
            while (h < abjad.length()) {
                if ((jawabanNamex.substring(i, i + 1)).equals((abjad.substring(h, h + 1)))) {
                    itemabcx[count] = jawabanNamex.substring(i, i + 1);
                    abjad = abjad.replace(jawabanNamex.substring(i, i + 1), "");
                    count = count + 1;
                }
                h = h + 1;
            }
        }

        // Fillers up to 12 slots index the full alphabet string below the remaining length of
        // abjad, so for KATA they come from its first 23 characters and may repeat letters already
        // dealt.
        while (count < 12) {
            itemabcx[count] = "" + "ABCDEFGHIJKLMNOPQRSTUWVYXZ".charAt(r.nextInt(abjad.length()));
            count = count + 1;
        }

        // Swaps each slot with a random one of the 12, mixing the answer letters among the
        // fillers.
        for (int i = 0; i < 12; i++) {
            String item = itemabcx[i];
            int swapIndex = r.nextInt(12);
            itemabcx[i] = itemabcx[swapIndex];
            itemabcx[swapIndex] = item;
        }

        views.key1.setText(itemabcx[0]);
        views.key2.setText(itemabcx[1]);
        views.key3.setText(itemabcx[2]);
        views.key4.setText(itemabcx[3]);
        views.key5.setText(itemabcx[4]);
        // key11 takes slot 5, the same position it had among the placeholder letters in
        // loadQuestions.
        views.key11.setText(itemabcx[5]);
        views.key6.setText(itemabcx[6]);
        views.key7.setText(itemabcx[7]);
        views.key8.setText(itemabcx[8]);
        views.key9.setText(itemabcx[9]);
        views.key10.setText(itemabcx[10]);
        views.key12.setText(itemabcx[11]);

        // The clue is read aloud when the speech option is on.
        if (soundSetting.isTtsEnabled()) {
            AppUtils.speakText(views.quoteText, mytextToSpeech);
        }
    }

    // The tapped box gets box_choosed after selectBox, whose theme refresh repaints the boxes.
    public final void chooseBox(final TextView lastBox, int boxIndex) {
        selectBox(boxIndex);
        lastBox.setBackgroundResource(R.drawable.box_choosed);
    }

    // Box tap handler: it sets boxSelected, then matches the view against teksKotak by identity to
    // find its number; a view matching none of boxes 1 to 143 is treated as box 144.
    public void boxChoosed(View tombol) {
        boxSelected = true;
        showAdIfDue();

        tombol.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake));

        int selectedBoxNumber;
        TextView halokalok;

        if (tombol == teksKotak[1]) {
            halokalok = teksKotak[1];
            selectedBoxNumber = 1;
        } else if (tombol == teksKotak[2]) {
            halokalok = teksKotak[2];
            selectedBoxNumber = 2;
        } else if (tombol == teksKotak[3]) {
            halokalok = teksKotak[3];
            selectedBoxNumber = 3;
        } else if (tombol == teksKotak[4]) {
            halokalok = teksKotak[4];
            selectedBoxNumber = 4;
        } else if (tombol == teksKotak[5]) {
            halokalok = teksKotak[5];
            selectedBoxNumber = 5;
        } else if (tombol == teksKotak[6]) {
            halokalok = teksKotak[6];
            selectedBoxNumber = 6;
        } else if (tombol == teksKotak[7]) {
            halokalok = teksKotak[7];
            selectedBoxNumber = 7;
        } else if (tombol == teksKotak[8]) {
            halokalok = teksKotak[8];
            selectedBoxNumber = 8;
        } else if (tombol == teksKotak[9]) {
            halokalok = teksKotak[9];
            selectedBoxNumber = 9;
        } else if (tombol == teksKotak[10]) {
            halokalok = teksKotak[10];
            selectedBoxNumber = 10;
        } else if (tombol == teksKotak[11]) {
            halokalok = teksKotak[11];
            selectedBoxNumber = 11;
        } else if (tombol == teksKotak[12]) {
            halokalok = teksKotak[12];
            selectedBoxNumber = 12;
        } else if (tombol == teksKotak[13]) {
            halokalok = teksKotak[13];
            selectedBoxNumber = 13;
        } else if (tombol == teksKotak[14]) {
            halokalok = teksKotak[14];
            selectedBoxNumber = 14;
        } else if (tombol == teksKotak[15]) {
            halokalok = teksKotak[15];
            selectedBoxNumber = 15;
        } else if (tombol == teksKotak[16]) {
            halokalok = teksKotak[16];
            selectedBoxNumber = 16;
        } else if (tombol == teksKotak[17]) {
            halokalok = teksKotak[17];
            selectedBoxNumber = 17;
        } else if (tombol == teksKotak[18]) {
            halokalok = teksKotak[18];
            selectedBoxNumber = 18;
        } else if (tombol == teksKotak[19]) {
            halokalok = teksKotak[19];
            selectedBoxNumber = 19;
        } else if (tombol == teksKotak[20]) {
            halokalok = teksKotak[20];
            selectedBoxNumber = 20;
        } else if (tombol == teksKotak[21]) {
            halokalok = teksKotak[21];
            selectedBoxNumber = 21;
        } else if (tombol == teksKotak[22]) {
            halokalok = teksKotak[22];
            selectedBoxNumber = 22;
        } else if (tombol == teksKotak[23]) {
            halokalok = teksKotak[23];
            selectedBoxNumber = 23;
        } else if (tombol == teksKotak[24]) {
            halokalok = teksKotak[24];
            selectedBoxNumber = 24;
        } else if (tombol == teksKotak[25]) {
            halokalok = teksKotak[25];
            selectedBoxNumber = 25;
        } else if (tombol == teksKotak[26]) {
            halokalok = teksKotak[26];
            selectedBoxNumber = 26;
        } else if (tombol == teksKotak[27]) {
            halokalok = teksKotak[27];
            selectedBoxNumber = 27;
        } else if (tombol == teksKotak[28]) {
            halokalok = teksKotak[28];
            selectedBoxNumber = 28;
        } else if (tombol == teksKotak[29]) {
            halokalok = teksKotak[29];
            selectedBoxNumber = 29;
        } else if (tombol == teksKotak[30]) {
            halokalok = teksKotak[30];
            selectedBoxNumber = 30;
        } else if (tombol == teksKotak[31]) {
            halokalok = teksKotak[31];
            selectedBoxNumber = 31;
        } else if (tombol == teksKotak[32]) {
            halokalok = teksKotak[32];
            selectedBoxNumber = 32;
        } else if (tombol == teksKotak[33]) {
            halokalok = teksKotak[33];
            selectedBoxNumber = 33;
        } else if (tombol == teksKotak[34]) {
            halokalok = teksKotak[34];
            selectedBoxNumber = 34;
        } else if (tombol == teksKotak[35]) {
            halokalok = teksKotak[35];
            selectedBoxNumber = 35;
        } else if (tombol == teksKotak[36]) {
            halokalok = teksKotak[36];
            selectedBoxNumber = 36;
        } else if (tombol == teksKotak[37]) {
            halokalok = teksKotak[37];
            selectedBoxNumber = 37;
        } else if (tombol == teksKotak[38]) {
            halokalok = teksKotak[38];
            selectedBoxNumber = 38;
        } else if (tombol == teksKotak[39]) {
            halokalok = teksKotak[39];
            selectedBoxNumber = 39;
        } else if (tombol == teksKotak[40]) {
            halokalok = teksKotak[40];
            selectedBoxNumber = 40;
        } else if (tombol == teksKotak[41]) {
            halokalok = teksKotak[41];
            selectedBoxNumber = 41;
        } else if (tombol == teksKotak[42]) {
            halokalok = teksKotak[42];
            selectedBoxNumber = 42;
        } else if (tombol == teksKotak[43]) {
            halokalok = teksKotak[43];
            selectedBoxNumber = 43;
        } else if (tombol == teksKotak[44]) {
            halokalok = teksKotak[44];
            selectedBoxNumber = 44;
        } else if (tombol == teksKotak[45]) {
            halokalok = teksKotak[45];
            selectedBoxNumber = 45;
        } else if (tombol == teksKotak[46]) {
            halokalok = teksKotak[46];
            selectedBoxNumber = 46;
        } else if (tombol == teksKotak[47]) {
            halokalok = teksKotak[47];
            selectedBoxNumber = 47;
        } else if (tombol == teksKotak[48]) {
            halokalok = teksKotak[48];
            selectedBoxNumber = 48;
        } else if (tombol == teksKotak[49]) {
            halokalok = teksKotak[49];
            selectedBoxNumber = 49;
        } else if (tombol == teksKotak[50]) {
            halokalok = teksKotak[50];
            selectedBoxNumber = 50;
        } else if (tombol == teksKotak[51]) {
            halokalok = teksKotak[51];
            selectedBoxNumber = 51;
        } else if (tombol == teksKotak[52]) {
            halokalok = teksKotak[52];
            selectedBoxNumber = 52;
        } else if (tombol == teksKotak[53]) {
            halokalok = teksKotak[53];
            selectedBoxNumber = 53;
        } else if (tombol == teksKotak[54]) {
            halokalok = teksKotak[54];
            selectedBoxNumber = 54;
        } else if (tombol == teksKotak[55]) {
            halokalok = teksKotak[55];
            selectedBoxNumber = 55;
        } else if (tombol == teksKotak[56]) {
            halokalok = teksKotak[56];
            selectedBoxNumber = 56;
        } else if (tombol == teksKotak[57]) {
            halokalok = teksKotak[57];
            selectedBoxNumber = 57;
        } else if (tombol == teksKotak[58]) {
            halokalok = teksKotak[58];
            selectedBoxNumber = 58;
        } else if (tombol == teksKotak[59]) {
            halokalok = teksKotak[59];
            selectedBoxNumber = 59;
        } else if (tombol == teksKotak[60]) {
            halokalok = teksKotak[60];
            selectedBoxNumber = 60;
        } else if (tombol == teksKotak[61]) {
            halokalok = teksKotak[61];
            selectedBoxNumber = 61;
        } else if (tombol == teksKotak[62]) {
            halokalok = teksKotak[62];
            selectedBoxNumber = 62;
        } else if (tombol == teksKotak[63]) {
            halokalok = teksKotak[63];
            selectedBoxNumber = 63;
        } else if (tombol == teksKotak[64]) {
            halokalok = teksKotak[64];
            selectedBoxNumber = 64;
        } else if (tombol == teksKotak[65]) {
            halokalok = teksKotak[65];
            selectedBoxNumber = 65;
        } else if (tombol == teksKotak[66]) {
            halokalok = teksKotak[66];
            selectedBoxNumber = 66;
        } else if (tombol == teksKotak[67]) {
            halokalok = teksKotak[67];
            selectedBoxNumber = 67;
        } else if (tombol == teksKotak[68]) {
            halokalok = teksKotak[68];
            selectedBoxNumber = 68;
        } else if (tombol == teksKotak[69]) {
            halokalok = teksKotak[69];
            selectedBoxNumber = 69;
        } else if (tombol == teksKotak[70]) {
            halokalok = teksKotak[70];
            selectedBoxNumber = 70;
        } else if (tombol == teksKotak[71]) {
            halokalok = teksKotak[71];
            selectedBoxNumber = 71;
        } else if (tombol == teksKotak[72]) {
            halokalok = teksKotak[72];
            selectedBoxNumber = 72;
        } else if (tombol == teksKotak[73]) {
            halokalok = teksKotak[73];
            selectedBoxNumber = 73;
        } else if (tombol == teksKotak[74]) {
            halokalok = teksKotak[74];
            selectedBoxNumber = 74;
        } else if (tombol == teksKotak[75]) {
            halokalok = teksKotak[75];
            selectedBoxNumber = 75;
        } else if (tombol == teksKotak[76]) {
            halokalok = teksKotak[76];
            selectedBoxNumber = 76;
        } else if (tombol == teksKotak[77]) {
            halokalok = teksKotak[77];
            selectedBoxNumber = 77;
        } else if (tombol == teksKotak[78]) {
            halokalok = teksKotak[78];
            selectedBoxNumber = 78;
        } else if (tombol == teksKotak[79]) {
            halokalok = teksKotak[79];
            selectedBoxNumber = 79;
        } else if (tombol == teksKotak[80]) {
            halokalok = teksKotak[80];
            selectedBoxNumber = 80;
        } else if (tombol == teksKotak[81]) {
            halokalok = teksKotak[81];
            selectedBoxNumber = 81;
        } else if (tombol == teksKotak[82]) {
            halokalok = teksKotak[82];
            selectedBoxNumber = 82;
        } else if (tombol == teksKotak[83]) {
            halokalok = teksKotak[83];
            selectedBoxNumber = 83;
        } else if (tombol == teksKotak[84]) {
            halokalok = teksKotak[84];
            selectedBoxNumber = 84;
        } else if (tombol == teksKotak[85]) {
            halokalok = teksKotak[85];
            selectedBoxNumber = 85;
        } else if (tombol == teksKotak[86]) {
            halokalok = teksKotak[86];
            selectedBoxNumber = 86;
        } else if (tombol == teksKotak[87]) {
            halokalok = teksKotak[87];
            selectedBoxNumber = 87;
        } else if (tombol == teksKotak[88]) {
            halokalok = teksKotak[88];
            selectedBoxNumber = 88;
        } else if (tombol == teksKotak[89]) {
            halokalok = teksKotak[89];
            selectedBoxNumber = 89;
        } else if (tombol == teksKotak[90]) {
            halokalok = teksKotak[90];
            selectedBoxNumber = 90;
        } else if (tombol == teksKotak[91]) {
            halokalok = teksKotak[91];
            selectedBoxNumber = 91;
        } else if (tombol == teksKotak[92]) {
            halokalok = teksKotak[92];
            selectedBoxNumber = 92;
        } else if (tombol == teksKotak[93]) {
            halokalok = teksKotak[93];
            selectedBoxNumber = 93;
        } else if (tombol == teksKotak[94]) {
            halokalok = teksKotak[94];
            selectedBoxNumber = 94;
        } else if (tombol == teksKotak[95]) {
            halokalok = teksKotak[95];
            selectedBoxNumber = 95;
        } else if (tombol == teksKotak[96]) {
            halokalok = teksKotak[96];
            selectedBoxNumber = 96;
        } else if (tombol == teksKotak[97]) {
            halokalok = teksKotak[97];
            selectedBoxNumber = 97;
        } else if (tombol == teksKotak[98]) {
            halokalok = teksKotak[98];
            selectedBoxNumber = 98;
        } else if (tombol == teksKotak[99]) {
            halokalok = teksKotak[99];
            selectedBoxNumber = 99;
        } else if (tombol == teksKotak[100]) {
            halokalok = teksKotak[100];
            selectedBoxNumber = 100;
        } else if (tombol == teksKotak[101]) {
            halokalok = teksKotak[101];
            selectedBoxNumber = 101;
        } else if (tombol == teksKotak[102]) {
            halokalok = teksKotak[102];
            selectedBoxNumber = 102;
        } else if (tombol == teksKotak[103]) {
            halokalok = teksKotak[103];
            selectedBoxNumber = 103;
        } else if (tombol == teksKotak[104]) {
            halokalok = teksKotak[104];
            selectedBoxNumber = 104;
        } else if (tombol == teksKotak[105]) {
            halokalok = teksKotak[105];
            selectedBoxNumber = 105;
        } else if (tombol == teksKotak[106]) {
            halokalok = teksKotak[106];
            selectedBoxNumber = 106;
        } else if (tombol == teksKotak[107]) {
            halokalok = teksKotak[107];
            selectedBoxNumber = 107;
        } else if (tombol == teksKotak[108]) {
            halokalok = teksKotak[108];
            selectedBoxNumber = 108;
        } else if (tombol == teksKotak[109]) {
            halokalok = teksKotak[109];
            selectedBoxNumber = 109;
        } else if (tombol == teksKotak[110]) {
            halokalok = teksKotak[110];
            selectedBoxNumber = 110;
        } else if (tombol == teksKotak[111]) {
            halokalok = teksKotak[111];
            selectedBoxNumber = 111;
        } else if (tombol == teksKotak[112]) {
            halokalok = teksKotak[112];
            selectedBoxNumber = 112;
        } else if (tombol == teksKotak[113]) {
            halokalok = teksKotak[113];
            selectedBoxNumber = 113;
        } else if (tombol == teksKotak[114]) {
            halokalok = teksKotak[114];
            selectedBoxNumber = 114;
        } else if (tombol == teksKotak[115]) {
            halokalok = teksKotak[115];
            selectedBoxNumber = 115;
        } else if (tombol == teksKotak[116]) {
            halokalok = teksKotak[116];
            selectedBoxNumber = 116;
        } else if (tombol == teksKotak[117]) {
            halokalok = teksKotak[117];
            selectedBoxNumber = 117;
        } else if (tombol == teksKotak[118]) {
            halokalok = teksKotak[118];
            selectedBoxNumber = 118;
        } else if (tombol == teksKotak[119]) {
            halokalok = teksKotak[119];
            selectedBoxNumber = 119;
        } else if (tombol == teksKotak[120]) {
            halokalok = teksKotak[120];
            selectedBoxNumber = 120;
        } else if (tombol == teksKotak[121]) {
            halokalok = teksKotak[121];
            selectedBoxNumber = 121;
        } else if (tombol == teksKotak[122]) {
            halokalok = teksKotak[122];
            selectedBoxNumber = 122;
        } else if (tombol == teksKotak[123]) {
            halokalok = teksKotak[123];
            selectedBoxNumber = 123;
        } else if (tombol == teksKotak[124]) {
            halokalok = teksKotak[124];
            selectedBoxNumber = 124;
        } else if (tombol == teksKotak[125]) {
            halokalok = teksKotak[125];
            selectedBoxNumber = 125;
        } else if (tombol == teksKotak[126]) {
            halokalok = teksKotak[126];
            selectedBoxNumber = 126;
        } else if (tombol == teksKotak[127]) {
            halokalok = teksKotak[127];
            selectedBoxNumber = 127;
        } else if (tombol == teksKotak[128]) {
            halokalok = teksKotak[128];
            selectedBoxNumber = 128;
        } else if (tombol == teksKotak[129]) {
            halokalok = teksKotak[129];
            selectedBoxNumber = 129;
        } else if (tombol == teksKotak[130]) {
            halokalok = teksKotak[130];
            selectedBoxNumber = 130;
        } else if (tombol == teksKotak[131]) {
            halokalok = teksKotak[131];
            selectedBoxNumber = 131;
        } else if (tombol == teksKotak[132]) {
            halokalok = teksKotak[132];
            selectedBoxNumber = 132;
        } else if (tombol == teksKotak[133]) {
            halokalok = teksKotak[133];
            selectedBoxNumber = 133;
        } else if (tombol == teksKotak[134]) {
            halokalok = teksKotak[134];
            selectedBoxNumber = 134;
        } else if (tombol == teksKotak[135]) {
            halokalok = teksKotak[135];
            selectedBoxNumber = 135;
        } else if (tombol == teksKotak[136]) {
            halokalok = teksKotak[136];
            selectedBoxNumber = 136;
        } else if (tombol == teksKotak[137]) {
            halokalok = teksKotak[137];
            selectedBoxNumber = 137;
        } else if (tombol == teksKotak[138]) {
            halokalok = teksKotak[138];
            selectedBoxNumber = 138;
        } else if (tombol == teksKotak[139]) {
            halokalok = teksKotak[139];
            selectedBoxNumber = 139;
        } else if (tombol == teksKotak[140]) {
            halokalok = teksKotak[140];
            selectedBoxNumber = 140;
        } else if (tombol == teksKotak[141]) {
            halokalok = teksKotak[141];
            selectedBoxNumber = 141;
        } else if (tombol == teksKotak[142]) {
            halokalok = teksKotak[142];
            selectedBoxNumber = 142;
        } else if (tombol == teksKotak[143]) {
            halokalok = teksKotak[143];
            selectedBoxNumber = 143;
        } else {
            halokalok = teksKotak[144];
            selectedBoxNumber = 144;
        }

        // chooseBox runs selectBox for this number, so a second tap on the same box toggles
        // between its D and T words.
        chooseBox(halokalok, selectedBoxNumber);
    }

    // Key handler: it resolves which of the 12 keys was pressed, and with a box selected it writes
    // the letter, checks for completion, saves, gives hint feedback and moves the cursor.
    public void answersView(View tombol) {
        tombol.startAnimation(shake_anim);

        // The button sound plays only when hints are off; with hints on, the right/wrong sounds
        // below play instead.
        if (!ShowKotak) {
            showAdIfDue();
        }

        // Before any box is chosen, a key tap reads the clue aloud, without checking the speech
        // option, and writes no letter.
        if (!boxSelected) {
            AppUtils.speakText(views.quoteText, mytextToSpeech);
        }

        // An id matching none of keyBoard1 to keyBoard11 falls through to key12.
        int keyId = tombol.getId();
        TextView key;
        if (keyId == R.id.keyBoard1) {
            key = views.key1;
        } else if (keyId == R.id.keyBoard2) {
            key = views.key2;
        } else if (keyId == R.id.keyBoard3) {
            key = views.key3;
        } else if (keyId == R.id.keyBoard4) {
            key = views.key4;
        } else if (keyId == R.id.keyBoard5) {
            key = views.key5;
        } else if (keyId == R.id.keyBoard6) {
            key = views.key6;
        } else if (keyId == R.id.keyBoard7) {
            key = views.key7;
        } else if (keyId == R.id.keyBoard8) {
            key = views.key8;
        } else if (keyId == R.id.keyBoard9) {
            key = views.key9;
        } else if (keyId == R.id.keyBoard10) {
            key = views.key10;
        } else if (keyId == R.id.keyBoard11) {
            key = views.key11;
        } else {
            key = views.key12;
        }

        pressedKey = key.getText().toString();

        if (boxSelected) {
            UiUtils.setChoiceText(views, selectedBox, pressedKey, j, final_alamat);

            // huruf must hold the new letter before checkTerambilTemen compares it with jawaban.
            huruf[selectedBox] = pressedKey;

            // If this completes the puzzle, the check blanks huruf and advances the number, so the
            // savedata below stores the blank grid again.
            checkTerambilTemen.run();

            savedata();

            // With hints on, the box is highlighted again and the right or wrong sound is chosen
            // by comparing the expected letter with the entered one.
            if (ShowKotak) {
                createHintRunnable(selectedBox).run();
                if (jawaban[selectedBox].equals(huruf[selectedBox])) {
                    AppUtils.playCorrectSound(this);
                } else {
                    MediaPlayer mediaPlayer = MediaPlayer.create(this, R.raw.salah);
                    // create() returns the player already prepared, so it is started here.
                    mediaPlayer.start();
                    mediaPlayer.setOnCompletionListener(new PlayerReleaseListener(mediaPlayer));
                }
            }

            // The cursor moves by 1 for D and by 12 for T until it reaches endposisi: in the T
            // word 13, 25, 37, 49, a key at 25 moves it to 37 and a key at 49 leaves it there.
            if (selectedBox < endposisi) {
                if (jawabanList.equals("D")) {
                    selectedBox = selectedBox + 1;
                }
                if (jawabanList.equals("T")) {
                    selectedBox = selectedBox + 12;
                }
            }
            // highlightCell gets the new cursor box together with the word's box list.
            AdsInitializer.highlightCell(selectedBox, views, j, final_alamat);
        }
    }

    // Plays the button sound when the button-sound option is on.
    public final void showAdIfDue() {
        if (soundSetting.isButtonSoundEnabled()) AppUtils.playButtonSound(this);
    }

    // Fills the selected word from its entry: "KATA`clue~D|13|14|15|16|" wrapped in a list prints
    // with brackets; dropping them and everything up to the first '|' leaves "13|14|15|16|", and
    // split drops the trailing empty part, giving W = 13, 14, 15, 16.
    public final void submitAnswer() {
        int keyIndex = 0;
        ArrayList<String> tempo = new ArrayList<>(Collections.singletonList(jawabanx));
        String huruf0 = String.valueOf(tempo).replace("]", "").replace("[", "");
        int tepiAwal = huruf0.indexOf("|");
        huruf0 = huruf0.substring(tepiAwal + 1);
        String[] wordelements = huruf0.split("\\|");
        final int[] W = new int[wordelements.length];
        for (int m = 0; m < wordelements.length; m++) {
            W[m] = Integer.parseInt(wordelements[m]);
        }

        // Letter i of jawabanNamex goes to box W[i], so the word and jawabanx must come from the
        // same selectBox call; a box that was blank fades in over 1000 ms.
        while (keyIndex < jawabanNamex.length()) {
            String cekhuruf = teksKotak[W[keyIndex]].getText().toString();
            teksKotak[W[keyIndex]].setText(jawabanNamex.substring(keyIndex, keyIndex + 1));
            huruf[W[keyIndex]] = teksKotak[W[keyIndex]].getText().toString();

            if (ShowKotak) {
                createHintRunnable(W[keyIndex]).run();
            }
            if (cekhuruf.equals(" ")) {
                teksKotak[W[keyIndex]].setAlpha(0);
                teksKotak[W[keyIndex]].animate().alpha(1).setDuration(1000).start();
            }
            keyIndex = keyIndex + 1;
        }

        if (ShowKotak) {
            AppUtils.playCorrectSound(this);
        }

        // Box texts 1 to 144 are copied back into huruf before saving, so the saved letters match
        // the screen.
        for (int i = 1; i < 145; i++) {
            huruf[i] = teksKotak[i].getText().toString();
        }
        savedata();

        // The completion check runs after saving, so revealing the last missing word finishes the
        // puzzle.
        checkTerambilTemen.run();

        SharedPreferences.Editor prefsEditor;
        prefsEditor = jawaban_pref.edit();
        // The word is stored as both key and value. startNewRound clears these entries.
        prefsEditor.putString(jawabanNamex, jawabanNamex).apply();
    }

}
