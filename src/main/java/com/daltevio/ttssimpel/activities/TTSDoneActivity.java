/*
 * Shows a finished crossword. onCreate fills board cells 1 to 144 from intent extras, hides blank
 * cells, labels the score and the time with colored grades, and parses the puzzle's entries into
 * per-cell strings in isiMendatar and isiMenurun on a 12-cell-wide grid. A tap reaches showBox
 * through boxChoosed, BoxSelectListener or selectView. showBox picks the across or down word for
 * that cell, shows its clue, passes the word's cell numbers to AdsInitializer.applyBoxLines and
 * may speak the clue. The cell arrays, isiMFull and simbol are shared between the parse and every
 * tap, and load reopens this screen with another stored puzzle record.
 */
package com.daltevio.ttssimpel.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.data.TtsStore;

import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.daltevio.ttssimpel.R;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;

import app.font.AppUtils;
import app.font.VoiceSettings;

import app.layout.BoardStyler;

import app.layout.BoxTextColor;

import app.database.DatabaseHelper;
import app.database.ObjectiveDatabaseHelper;

import app.quote.UiUtils;

import app.ads.AdsInitializer;

import presenter.QuestionPresenter;

import entity.PuzzleRecord;
import app.model.QuestionItem;

import app.listener.DoneOrPlayCallback;
import app.listener.AllQuestionClickListener;
import app.listener.BackClickListener;
import app.listener.BoxClickListener;
import app.listener.GridClickListener;
import app.listener.NextClickListener;
import app.listener.NumberClickListener;
import app.listener.PreviousClickListener;
import app.listener.SharedBoxClickListener;
import app.listener.TtsInitListener;

import app.tts.list.TtsDoneAdapter;

import java.util.Objects;

/**
 * All per-cell arrays have 150 slots and are indexed by cell number. The box text and click setup
 * skip slot 0, and cells 1 to 144 are the visible board. Slots up to 149 take letters of words
 * that run past cell 144. The arrays are filled once in onCreate and read on every tap, so a
 * change to the grid width or the cell count has to touch the parse loop, showBox and the fixed
 * 1-to-144 runs together.
 */
public class TTSDoneActivity extends AppCompatActivity {

    public static final int INITIAL_VALUE;
    public AdView adView;
    public TtsStore ttsStore;
    /**
     * Count of loaded puzzle entries. It bounds both the copy into isiFull and the parse loop,
     * which reads isiFull[1] through isiFull[jumlahSoal]. It stays 0 for puzzle numbers of 1151
     * and above, so nothing is parsed in that case.
     */
    public int jumlahSoal;
    /**
     * Doubles as the parse loop counter in onCreate, so after onCreate it holds jumlahSoal + 1.
     */
    public int vararti;
    /**
     * Index of the last backtick in the selected word string; showBox takes the answer word from
     * everything before it.
     */
    public int batasAwal;
    /**
     * Index of the last tilde in the selected word string; the clue text lies between batasAwal +
     * 1 and this index.
     */
    public int batasAkhir;
    /**
     * Number of '|' characters in isiMFull. It is one more than the number of cell numbers the
     * string lists, because the direction letter is followed by a separator and each number is
     * closed by one.
     */
    public int jumlahSimbol;
    public String isiSoal;
    public String arti;
    public String textChekedResult;
    /**
     * Word string currently selected, in the form answer`clue~D| followed by cell numbers, or the
     * same with T. It is set by showBox or BoxSelectListener and scanned by showBox for the cell
     * numbers.
     */
    public String isiMFull;
    /**
     * Puzzle number from the id extra, 1 when the extra is absent. Values from 1151 up skip both
     * the clearing and the loading of TtsStore.entries.
     */
    public int nomor_TTS;
    public TextView textClue;
    public VoiceSettings VoiceSettings;
    public TextToSpeech textToSpeech;
    public BoardStyler BoardStyler;
    public SharedPreferences SP;
    public BottomSheetDialog bottomSheet;
    public EditText editText;
    public AlertDialog numberDialog;
    /**
     * Answer letter per cell. Across words go to start + offset and down words to start + 12 ×
     * offset, so RUMAH starting at 13 fills cells 13 to 17.
     */
    public final String[] huruf = new String[150];
    /**
     * Raw entries copied from TtsStore.entries. Only slots 1 to jumlahSoal are used, and each
     * holds a '|'-separated record with the direction letter first.
     */
    public final String[] isiFull = new String[150];
    /**
     * Across lookup per cell. Every cell of an across word holds the same string, so a tap on any
     * of its letters finds the whole word and its clue.
     */
    public final String[] isiMendatar = new String[150];
    /**
     * Down lookup per cell, built like isiMendatar but with T and cell numbers 12 apart. A cell
     * where two words cross has an entry in both arrays.
     */
    public final String[] isiMenurun = new String[150];
    /**
     * Tap counter per cell. showBox zeroes every other cell's counter before incrementing the
     * tapped one, so only repeated taps on the same cell keep counting.
     */
    public final int[] nomor = new int[150];
    /**
     * Cell numbers of the selected word, filled from slot 1 by showBox. Slots past the current
     * word's length keep values from earlier, longer words, which is why the array is passed
     * together with jumlahSimbol.
     */
    public final int[] nomorNya = new int[150];
    /**
     * Positions of '|' separators, stored from slot 1; with 20 slots a string may hold at most 19
     * separators. Both the parse loop and showBox write here, so the array reflects only the last
     * string scanned.
     */
    public final int[] simbol = new int[20];
    public int pilihNomor = 0;
    /**
     * Board cell views filled by BoardStyler.collectBoxes; the code in this class reads slots 1 to
     * 144.
     */
    public final TextView[] boxViews = new TextView[150];
    /**
     * Value from column index 4 of the last row in tbl_data, or 0 when the table is empty. It
     * decides whether the next arrow is shown.
     */
    public int id_babak = 0;

    static {
        // INITIAL_VALUE is a blank static final, so this block gives it its single assignment, 0.
        INITIAL_VALUE = 0;
    }

    /**
     * Builds the whole screen in a fixed order. The styler and the box views come first because
     * later steps color, fill and hide them. Box texts are set before hideEmptyBoxes, because that
     * method tests their text. The entries are parsed into the per-cell arrays before
     * bindBoxClicks, so the first tap already finds data. A missing or non-numeric nilai extra, or
     * a non-numeric tbl_data value, throws and stops onCreate.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tts_done);

        // Private preferences file TTS; this class reads the keys bg_play, boxes_theme, fs,
        // seekkotak and seekclue from it.
        SP = getSharedPreferences("TTS", MODE_PRIVATE);

        // An instance is needed to call load, while the entries it fills are read through the
        // static TtsStore.entries.
        ttsStore = new TtsStore();

        textClue = findViewById(R.id.textClue);
        VoiceSettings = new VoiceSettings(this);
        BoardStyler = new BoardStyler(this);
        // createBoxes has to run before collectBoxes. collectBoxes must fill boxViews before the
        // box text, theme and click steps below read slots 1 to 144.
        BoardStyler.createBoxes();
        BoardStyler.collectBoxes(boxViews);

        Button buttonNomor = findViewById(R.id.buttonNumber);

        TextView textNilai = findViewById(R.id.textNilai);
        TextView textTimer = findViewById(R.id.textTimer);

        ImageView nextImage = findViewById(R.id.imageNext);
        ImageView previousImage = findViewById(R.id.imagePrevious);
        ImageView allQuestionImage = findViewById(R.id.imageAllQuestion);

        TextView textQuote = findViewById(R.id.textQuote);

        View barLayout = findViewById(R.id.barLayout);
        View layoutClue = findViewById(R.id.layoutClue);
        View layoutScore = findViewById(R.id.layoutScore);

        // The speech engine initializes asynchronously and reports to TtsInitListener. It is only
        // used later from showBox, after a tap.
        textToSpeech = new TextToSpeech(getApplicationContext(), new TtsInitListener(this));

        // Background color comes from bg_play, falling back to AppUtils.defaultBackgroundColor;
        // the layout always gets the stored value.
        int warnaLatar = SP.getInt("bg_play", AppUtils.defaultBackgroundColor);

        var layoutTtsDone = findViewById(R.id.layoutTtsKelar);

        layoutTtsDone.setBackgroundColor(warnaLatar);

        // Only the status bar avoids AppUtils.statusBarExcludedColor. When the stored color equals
        // it, the bar gets the default color while the layout keeps the stored one.
        if (warnaLatar == AppUtils.statusBarExcludedColor)
            warnaLatar = AppUtils.defaultBackgroundColor;

        getWindow().setStatusBarColor(warnaLatar);

        int barColor = R.drawable.bg_bar_white; //standar jadi white
        int layoutColor = R.drawable.bg_layout_white;
        int textColor = R.color.black15;

        // When boxes_theme is true, the bar, panel and text resources switch together to the dark
        // set. barColor is shared by the top bar and the clue panel, and layoutColor by the score
        // panel and the quote.
        if (SP.getBoolean("boxes_theme", false)) {
            barColor = R.drawable.bg_bar_black; //black
            layoutColor = R.drawable.bg_layout_black;
            textColor = R.color.white95; // black
        }

        // setTextColor needs a resolved color value, so the resource id is turned into an ARGB int
        // once and reused for the quote, score and timer text.
        int warna = ContextCompat.getColor(this, textColor);

        barLayout.setBackgroundResource(barColor);
        layoutClue.setBackgroundResource(barColor);
        layoutScore.setBackgroundResource(layoutColor);

        textQuote.setTextColor(warna);
        textQuote.setBackgroundResource(layoutColor);

        textNilai.setTextColor(warna);
        textTimer.setTextColor(warna);


        // TAMPILKAN KUTIPAN
        UiUtils.setRandomQuote(textQuote);

        // Clue text color comes from key fs, with AppUtils.defaultClueColor as the fallback.
        int textClueLastColor = SP.getInt("fs", AppUtils.defaultClueColor);
        textClue.setTextColor(textClueLastColor);

        // Box text colors are restored onto the styler after its boxes exist.
        BoxTextColor.restore(this, BoardStyler);

        Intent intent = getIntent();

        // Without an id extra the screen shows puzzle 1.
        nomor_TTS = intent.getIntExtra("id", 1);

        buttonNomor.setText("#" + nomor_TTS);

        // Every row of tbl_data is read and each one overwrites id_babak, so the last row's fifth
        // column wins. For rows holding 5 and then 12, id_babak ends as 12. Integer.parseInt
        // throws if that column holds null or non-digit text.
        ObjectiveDatabaseHelper db = new ObjectiveDatabaseHelper(this);
        SQLiteDatabase dbs = db.getWritableDatabase();
        Cursor c = dbs.rawQuery("SELECT * FROM tbl_data", null);

        while (c.moveToNext()) {
            String IDNYA = c.getString(4);
            id_babak = Integer.parseInt(IDNYA);
        }
        c.close();
        dbs.close();

        // The previous arrow is hidden only on puzzle 1.
        if (nomor_TTS == 1) {
            previousImage.setVisibility(View.INVISIBLE);
        } else {
            previousImage.setVisibility(View.VISIBLE);
        }

        // The next arrow is hidden when the puzzle number is one below id_babak; with id_babak 12
        // that is puzzle 11. With an empty table id_babak is 0, so the arrow stays visible for
        // every positive puzzle number.
        if (nomor_TTS == (id_babak - 1)) {
            nextImage.setVisibility(View.INVISIBLE);
        } else {
            nextImage.setVisibility(View.VISIBLE);
        }

        // Cells 1 to 144 take their text from extras box1 to box144. A missing extra yields null,
        // which TextView shows as empty text, and hideEmptyBoxes then tests for empty text.
        boxViews[1].setText(intent.getStringExtra("box1"));
        boxViews[2].setText(intent.getStringExtra("box2"));
        boxViews[3].setText(intent.getStringExtra("box3"));
        boxViews[4].setText(intent.getStringExtra("box4"));
        boxViews[5].setText(intent.getStringExtra("box5"));
        boxViews[6].setText(intent.getStringExtra("box6"));
        boxViews[7].setText(intent.getStringExtra("box7"));
        boxViews[8].setText(intent.getStringExtra("box8"));
        boxViews[9].setText(intent.getStringExtra("box9"));
        boxViews[10].setText(intent.getStringExtra("box10"));
        boxViews[11].setText(intent.getStringExtra("box11"));
        boxViews[12].setText(intent.getStringExtra("box12"));
        boxViews[13].setText(intent.getStringExtra("box13"));
        boxViews[14].setText(intent.getStringExtra("box14"));
        boxViews[15].setText(intent.getStringExtra("box15"));
        boxViews[16].setText(intent.getStringExtra("box16"));
        boxViews[17].setText(intent.getStringExtra("box17"));
        boxViews[18].setText(intent.getStringExtra("box18"));
        boxViews[19].setText(intent.getStringExtra("box19"));
        boxViews[20].setText(intent.getStringExtra("box20"));
        boxViews[21].setText(intent.getStringExtra("box21"));
        boxViews[22].setText(intent.getStringExtra("box22"));
        boxViews[23].setText(intent.getStringExtra("box23"));
        boxViews[24].setText(intent.getStringExtra("box24"));
        boxViews[25].setText(intent.getStringExtra("box25"));
        boxViews[26].setText(intent.getStringExtra("box26"));
        boxViews[27].setText(intent.getStringExtra("box27"));
        boxViews[28].setText(intent.getStringExtra("box28"));
        boxViews[29].setText(intent.getStringExtra("box29"));
        boxViews[30].setText(intent.getStringExtra("box30"));
        boxViews[31].setText(intent.getStringExtra("box31"));
        boxViews[32].setText(intent.getStringExtra("box32"));
        boxViews[33].setText(intent.getStringExtra("box33"));
        boxViews[34].setText(intent.getStringExtra("box34"));
        boxViews[35].setText(intent.getStringExtra("box35"));
        boxViews[36].setText(intent.getStringExtra("box36"));
        boxViews[37].setText(intent.getStringExtra("box37"));
        boxViews[38].setText(intent.getStringExtra("box38"));
        boxViews[39].setText(intent.getStringExtra("box39"));
        boxViews[40].setText(intent.getStringExtra("box40"));
        boxViews[41].setText(intent.getStringExtra("box41"));
        boxViews[42].setText(intent.getStringExtra("box42"));
        boxViews[43].setText(intent.getStringExtra("box43"));
        boxViews[44].setText(intent.getStringExtra("box44"));
        boxViews[45].setText(intent.getStringExtra("box45"));
        boxViews[46].setText(intent.getStringExtra("box46"));
        boxViews[47].setText(intent.getStringExtra("box47"));
        boxViews[48].setText(intent.getStringExtra("box48"));
        boxViews[49].setText(intent.getStringExtra("box49"));
        boxViews[50].setText(intent.getStringExtra("box50"));
        boxViews[51].setText(intent.getStringExtra("box51"));
        boxViews[52].setText(intent.getStringExtra("box52"));
        boxViews[53].setText(intent.getStringExtra("box53"));
        boxViews[54].setText(intent.getStringExtra("box54"));
        boxViews[55].setText(intent.getStringExtra("box55"));
        boxViews[56].setText(intent.getStringExtra("box56"));
        boxViews[57].setText(intent.getStringExtra("box57"));
        boxViews[58].setText(intent.getStringExtra("box58"));
        boxViews[59].setText(intent.getStringExtra("box59"));
        boxViews[60].setText(intent.getStringExtra("box60"));
        boxViews[61].setText(intent.getStringExtra("box61"));
        boxViews[62].setText(intent.getStringExtra("box62"));
        boxViews[63].setText(intent.getStringExtra("box63"));
        boxViews[64].setText(intent.getStringExtra("box64"));
        boxViews[65].setText(intent.getStringExtra("box65"));
        boxViews[66].setText(intent.getStringExtra("box66"));
        boxViews[67].setText(intent.getStringExtra("box67"));
        boxViews[68].setText(intent.getStringExtra("box68"));
        boxViews[69].setText(intent.getStringExtra("box69"));
        boxViews[70].setText(intent.getStringExtra("box70"));
        boxViews[71].setText(intent.getStringExtra("box71"));
        boxViews[72].setText(intent.getStringExtra("box72"));
        boxViews[73].setText(intent.getStringExtra("box73"));
        boxViews[74].setText(intent.getStringExtra("box74"));
        boxViews[75].setText(intent.getStringExtra("box75"));
        boxViews[76].setText(intent.getStringExtra("box76"));
        boxViews[77].setText(intent.getStringExtra("box77"));
        boxViews[78].setText(intent.getStringExtra("box78"));
        boxViews[79].setText(intent.getStringExtra("box79"));
        boxViews[80].setText(intent.getStringExtra("box80"));
        boxViews[81].setText(intent.getStringExtra("box81"));
        boxViews[82].setText(intent.getStringExtra("box82"));
        boxViews[83].setText(intent.getStringExtra("box83"));
        boxViews[84].setText(intent.getStringExtra("box84"));
        boxViews[85].setText(intent.getStringExtra("box85"));
        boxViews[86].setText(intent.getStringExtra("box86"));
        boxViews[87].setText(intent.getStringExtra("box87"));
        boxViews[88].setText(intent.getStringExtra("box88"));
        boxViews[89].setText(intent.getStringExtra("box89"));
        boxViews[90].setText(intent.getStringExtra("box90"));
        boxViews[91].setText(intent.getStringExtra("box91"));
        boxViews[92].setText(intent.getStringExtra("box92"));
        boxViews[93].setText(intent.getStringExtra("box93"));
        boxViews[94].setText(intent.getStringExtra("box94"));
        boxViews[95].setText(intent.getStringExtra("box95"));
        boxViews[96].setText(intent.getStringExtra("box96"));
        boxViews[97].setText(intent.getStringExtra("box97"));
        boxViews[98].setText(intent.getStringExtra("box98"));
        boxViews[99].setText(intent.getStringExtra("box99"));
        boxViews[100].setText(intent.getStringExtra("box100"));
        boxViews[101].setText(intent.getStringExtra("box101"));
        boxViews[102].setText(intent.getStringExtra("box102"));
        boxViews[103].setText(intent.getStringExtra("box103"));
        boxViews[104].setText(intent.getStringExtra("box104"));
        boxViews[105].setText(intent.getStringExtra("box105"));
        boxViews[106].setText(intent.getStringExtra("box106"));
        boxViews[107].setText(intent.getStringExtra("box107"));
        boxViews[108].setText(intent.getStringExtra("box108"));
        boxViews[109].setText(intent.getStringExtra("box109"));
        boxViews[110].setText(intent.getStringExtra("box110"));
        boxViews[111].setText(intent.getStringExtra("box111"));
        boxViews[112].setText(intent.getStringExtra("box112"));
        boxViews[113].setText(intent.getStringExtra("box113"));
        boxViews[114].setText(intent.getStringExtra("box114"));
        boxViews[115].setText(intent.getStringExtra("box115"));
        boxViews[116].setText(intent.getStringExtra("box116"));
        boxViews[117].setText(intent.getStringExtra("box117"));
        boxViews[118].setText(intent.getStringExtra("box118"));
        boxViews[119].setText(intent.getStringExtra("box119"));
        boxViews[120].setText(intent.getStringExtra("box120"));
        boxViews[121].setText(intent.getStringExtra("box121"));
        boxViews[122].setText(intent.getStringExtra("box122"));
        boxViews[123].setText(intent.getStringExtra("box123"));
        boxViews[124].setText(intent.getStringExtra("box124"));
        boxViews[125].setText(intent.getStringExtra("box125"));
        boxViews[126].setText(intent.getStringExtra("box126"));
        boxViews[127].setText(intent.getStringExtra("box127"));
        boxViews[128].setText(intent.getStringExtra("box128"));
        boxViews[129].setText(intent.getStringExtra("box129"));
        boxViews[130].setText(intent.getStringExtra("box130"));
        boxViews[131].setText(intent.getStringExtra("box131"));
        boxViews[132].setText(intent.getStringExtra("box132"));
        boxViews[133].setText(intent.getStringExtra("box133"));
        boxViews[134].setText(intent.getStringExtra("box134"));
        boxViews[135].setText(intent.getStringExtra("box135"));
        boxViews[136].setText(intent.getStringExtra("box136"));
        boxViews[137].setText(intent.getStringExtra("box137"));
        boxViews[138].setText(intent.getStringExtra("box138"));
        boxViews[139].setText(intent.getStringExtra("box139"));
        boxViews[140].setText(intent.getStringExtra("box140"));
        boxViews[141].setText(intent.getStringExtra("box141"));
        boxViews[142].setText(intent.getStringExtra("box142"));
        boxViews[143].setText(intent.getStringExtra("box143"));
        boxViews[144].setText(intent.getStringExtra("box144"));

        // Must follow the box text step, since hiding depends on each cell's text. It also applies
        // the box theme to all cells.
        hideEmptyBoxes();

        // nilai is read as a String extra and must hold a decimal integer; an absent or
        // non-numeric value makes parseInt throw.
        int e = Integer.parseInt(intent.getStringExtra("nilai"));
        String grade = "";
        String gradeColor = "";

        // Score bands, each setting an opening font tag and a label: 100 is perfect, 90 to 99 is
        // A+, 80 to 89 is A, 70 to 79 is B+, 60 to 69 is B, 50 to 59 is C, and anything below 50,
        // negatives included, is Oops. The bands do not overlap, so at most one applies. A score
        // above 100 matches none and shows with an empty label.
        if (e == 100) {
            gradeColor = " <font color='#228B22'>";
            grade = getString(R.string.sempurna);
        }

        if (e > 89 && e < 100) {
            gradeColor = " <font color='#6C9C42'>";
            grade = "(A+)";
        }
        if (e > 79 && e < 90) {
            gradeColor = " <font color='#A6D308'>";
            grade = "(A)";
        }
        if (e > 69 && e < 80) {
            gradeColor = " <font color='#F8BD5A'>";
            grade = "(B+)";
        }
        if (e > 59 && e < 70) {
            gradeColor = " <font color='#F6B74E'>";
            grade = "(B)";
        }
        if (e > 49 && e < 60) {
            gradeColor = " <font color='#FF3D00'>";
            grade = "(C)";
        }
        if (e < 50) {
            gradeColor = " <font color='#CF0303'>";
            grade = "(Oops)";
        }
        // The number is followed by the colored label. A score of 85, for example, becomes 85
        // <font color='#A6D308'>(A)</font>, and legacy HTML mode renders the font color.
        textNilai.setText(HtmlCompat.fromHtml(e + gradeColor + grade + "</font>", HtmlCompat.FROM_HTML_MODE_LEGACY));

        int equallyDivided = 100;
        String waktuColor = "";
        String waktu = "";

        // The timer text loses every ':' and '.' before parsing, so "12:34" becomes 1234. The
        // bands compare that digit run, not a count of seconds: above 2959 very slow, 1960-2959
        // below standard, 1460-1959 standard, 960-1459 standard plus, 501-959 fast, 500 or less
        // very fast. 1234 lands in standard plus. Without a timer extra the value stays 100, which
        // falls in the fastest band.
        if (intent.getStringExtra("timer") != null)
            equallyDivided = Integer.parseInt(intent.getStringExtra("timer").replace(":", "").replace(".", ""));

        if (equallyDivided > 2959) {
            waktuColor = " <font color='#CF0303'>";
            waktu = getString(R.string.sangat_lama);
        }

        if (equallyDivided > 1959 && equallyDivided < 2960) {
            waktuColor = " <font color='#EA980D'>";
            waktu = getString(R.string.dibawah_standar);
        }

        if (equallyDivided > 1459 && equallyDivided  < 1960) {
            waktuColor = " <font color='#F8BD5A'>";
            waktu = getString(R.string.standar);
        }

        if (equallyDivided > 959 && equallyDivided  < 1460) {
            waktuColor = " <font color='#A6D308'>";
            waktu = getString(R.string.standar_plus);
        }

        if (equallyDivided > 500 && equallyDivided  < 960) {
            waktuColor = " <font color='#6C9C42'>";
            waktu = getString(R.string.cepat);
        }

        if (equallyDivided < 501) {
            waktuColor = " <font color='#228B22'>";
            waktu = getString(R.string.sangat_cepat);
        }

        // Shows the timer text as received, such as 12:34, followed by the colored label picked
        // from the digit-run bands above.
        textTimer.setText(HtmlCompat.fromHtml(intent.getStringExtra("timer") + waktuColor + waktu + "</font>", HtmlCompat.FROM_HTML_MODE_LEGACY));

        // Ads are set up only when isFromAdapter is true or absent. Otherwise adView stays null,
        // which is why onPause, onResume and onDestroy check it.
        if (intent.getBooleanExtra("isFromAdapter", true)) {
            AdsInitializer.initialize(this, DoneOrPlayCallback.doneCallback);
            adView = findViewById(R.id.adView);
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            AdRequest adRequest = requestBuilder.build();
            adView.loadAd(adRequest);

            // loadAd is asynchronous, so a listener attached right after it still receives the
            // result. Whichever callback arrives decides which of the ad and the quote is visible;
            // until then both keep their layout visibility.
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError error) {
                    textQuote.setVisibility(View.VISIBLE);
                    adView.setVisibility(View.GONE);
                }

                @Override
                public void onAdLoaded() {
                    adView.setVisibility(View.VISIBLE);
                    textQuote.setVisibility(View.GONE);
                }
            });
        }

        // TtsStore.entries is static and outlives this activity, so for loadable puzzle numbers it
        // is cleared before loading. Without that, entries from an earlier puzzle would be counted
        // and parsed again. The per-cell lookup arrays and counters are reset for the same reason.
        jumlahSoal = 0;

        for (int x = 0; x < 150; x++) {
            if (nomor_TTS < 1151) {
                TtsStore.entries[x] = null;
            }

            isiFull[x] = null;
            isiMendatar[x] = null;
            isiMenurun[x] = null;
            nomor[x] = 0;
            nomorNya[x] = 0;
        }

        // LOAD TTS DATA

        if (nomor_TTS < 1151) {
            // Loads this puzzle's entries into TtsStore.entries; only numbers below 1151 are
            // loaded.
            ttsStore.load(nomor_TTS);
        }

        // Counts non-null entries across all 150 slots. The copy that follows takes slots 1 to
        // jumlahSoal, so it gets every entry only when slot 0 is empty and the entries are
        // contiguous from slot 1. With 12 entries in slots 1 to 12, isiFull receives exactly those
        // slots; with no entries the copy is skipped.
        jumlahSoal = 0;
        for (int x = 0; x < 150; x++) {
            if (nomor_TTS < 1151  && TtsStore.entries[x] != null) {
               jumlahSoal++;
            }
        }

        // hapus array yang pertama kosong
        if (1 <= jumlahSoal) System.arraycopy(TtsStore.entries, 1, isiFull, 1, 1 + jumlahSoal - 1);

        Log.d("kuda", "jumlah soal " + jumlahSoal + " id babak : " + nomor_TTS);

        System.out.println(getString(R.string.tts_numb) + nomor_TTS + " " + getString(R.string.jumlah_soal) + " " + jumlahSoal);


        // INISIALISASI BOX
        // mendapatkan jenis TTS mendatar, Menurun, atau full kata
        // membuat nilai untuk menampilakn arti pada textClue

        for (vararti = 1; vararti < jumlahSoal + 1; vararti++) {
            // Each entry reads direction|start cell|answer|clue| and onward. For D|13|RUMAH|Tempat
            // tinggal| the separators sit at 1, 4, 10 and 25, giving start 13, answer RUMAH and
            // clue Tempat tinggal. An entry needs at least four separators, or the substrings
            // below throw.
            isiSoal = isiFull[vararti];

            // Only D and T are handled. An entry with any other first letter is counted in
            // jumlahSoal but places nothing on the board.
            String jenis = isiSoal.substring(0, 1);
            // SIMBOL PEMISAH SETIAP ITEM
            int jumlahPemisah = 0;

            // Separator positions go into simbol from slot 1 and overwrite those of the previous
            // entry. More than 19 separators in one entry would run past the 20-slot array.
            for (int x = 0; x < isiSoal.length(); x++) {
                if (isiSoal.startsWith("|", x)) {
                    jumlahPemisah++;
                    simbol[jumlahPemisah] = x;
                }
            }

            //mengambil karakter "ARTI" di isiSoal variable
            arti = isiSoal.substring(simbol[2] + 1, simbol[3]);
            //mengambil karakter "NOMOR" di isiSoal variable
            int nomornya = Integer.parseInt(isiSoal.substring(simbol[1] + 1, simbol[2]));
            //mengambil karakter "TextClue" di isiSoal variable
            textChekedResult = isiSoal.substring(simbol[3] + 1, simbol[4]);


            //MENDATAR
            if (jenis.equals("D")) {
                // The across string is the answer, a backtick, the clue, a tilde, D, and then
                // every covered cell followed by '|'. RUMAH at 13 gives RUMAH`Tempat
                // tinggal~D|13|14|15|16|17|, which showBox later splits at the backtick, the tilde
                // and the pipes.
                StringBuilder pesanRunning = new StringBuilder(arti + "`" + textChekedResult + "~" + "D|");
                // Across letters have no bounds check: start + length must stay at most 150, or
                // the array write throws.
                for (int x = 0; x < arti.length(); x++) {
                    huruf[nomornya + x] = arti.substring(x, x + 1);
                    pesanRunning.append(nomornya + x).append("|");
                }

                // The string is only complete after the first loop, so it is copied to the cells
                // in a second pass.
                for (int x = 0; x < arti.length(); x++) {
                    isiMendatar[nomornya + x] = pesanRunning.toString();
                }
            }
            // MENURUN
            if (jenis.equals("T")) {

                // 12 is the row width of the 144-cell board, so each next letter of a down word
                // lies one row lower: KAKI starting at 5 covers cells 5, 17, 29 and 41.
                int layer = 12;

                StringBuilder pesan_full = new StringBuilder(arti + "`" + textChekedResult + "~" + "T|");
                for (int x = 0; x < arti.length(); x++) {
                    // Letters that would land past slot 149 are dropped from both the board and
                    // the cell list. In that case the string names fewer cells than the answer has
                    // letters.
                    if (nomornya + (x * layer) < 150) {
                        huruf[nomornya + (x * layer)] = arti.substring(x, x + 1);
                        pesan_full.append(nomornya + (x * layer)).append("|");
                    }
                }
                // As with across words, each placed cell gets the same finished string, so any
                // letter of the word leads to it.
                for (int x = 0; x < arti.length(); x++) {
                    if (nomornya + (x * layer) < 150) {
                        isiMenurun[nomornya + (x * layer)] = pesan_full.toString();
                    }
                }
            }
        }

        // AKHIR INISIALISASI BOX

        applySettings();

        // ACTION WHEN NEXT IMAGE , PREVIOUS IMAGE , ETC.

        nextImage.setOnClickListener(new NextClickListener(this, 0));
        // Each navigation control gets a listener built from this activity and the integer 0; what
        // a click does is defined in those listener classes.
        previousImage.setOnClickListener(new PreviousClickListener(this, 0));
        allQuestionImage.setOnClickListener(new AllQuestionClickListener(this, 0));
        buttonNomor.setOnClickListener(new NumberClickListener(this, 0));
        findViewById(R.id.back).setOnClickListener(new BackClickListener(this, 0));

        // Cell click listeners are attached last, after the per-cell arrays are filled.
        bindBoxClicks();
    }

    /**
     * Selects the word for cell ke, which must lie in 0 to 149. It updates the tap count and loads
     * the chosen word's answer and clue into arti, textChekedResult and the clue view. It then
     * recolors all cells, extracts the word's cell numbers into nomorNya and hands them to
     * AdsInitializer.applyBoxLines, and finally speaks the clue when voice is on.
     */
    public final void showBox(int ke) {
        // MENGHITUNG DRAWABLE ( TEXT BOR) YANG TERKLIK

        for (int q = 0; q < 150; q++) {
            if (q != ke) {
                nomor[q] = 0;
            }
        }
        // The count picks the direction: an odd count with an across word shows the across word,
        // and everything else tries the down word. A cell in both words therefore alternates
        // across, down, across on repeated taps, while a down-only cell shows its down word on
        // every tap. When neither branch assigns, isiMFull keeps the string from an earlier
        // selection.
        nomor[ke] = nomor[ke] + 1;

        // UPDATE WORD

        if (isiMendatar[ke] != null && nomor[ke] % 2 != 0) {
            //UPDATE WORD MENDATAR
            if (isiMendatar[ke] != null) {
                // MENGAMBIL CLUE SESUAI NOMOR YANG TEKLIK
                isiMFull = isiMendatar[ke];

                // The scan keeps overwriting the positions, so the last backtick and the last
                // tilde in the string are the ones used.
                for (int x = 0; x < isiMendatar[ke].length(); x++) {
                    if (isiMendatar[ke].startsWith("`", x)) {
                        batasAwal = x;
                    }
                    if (isiMendatar[ke].startsWith("~", x)) {
                        batasAkhir = x;
                    }
                }

                // For RUMAH`Tempat tinggal~D|13|14|15|16|17| the backtick is at 5 and the tilde at
                // 20, so arti is RUMAH and the clue is Tempat tinggal.
                arti = isiMendatar[ke].substring(0, batasAwal);
                textChekedResult = isiMendatar[ke].substring(batasAwal + 1, batasAkhir);
                textClue.setText(textChekedResult);
            }
        } else {
            //UPDATE WORD MENURUN
            if (isiMenurun[ke] != null) {
                // The down branch parses its string the same way. It runs both for even counts and
                // for cells without an across word.
                isiMFull = isiMenurun[ke];
                for (int x = 0; x < isiMenurun[ke].length(); x++) {
                    if (isiMenurun[ke].startsWith("`", x)) {
                        batasAwal = x;
                    }
                    if (isiMenurun[ke].startsWith("~", x)) {
                        batasAkhir = x;
                    }
                }

                arti = isiMenurun[ke].substring(0, batasAwal);
                textChekedResult = isiMenurun[ke].substring(batasAwal + 1, batasAkhir);
                textClue.setText(textChekedResult);
            }
        }
        // All cells are recolored with the theme drawable here, before selectView marks the tapped
        // cell as chosen.
        applyBoxTheme();

        // SIMBOL PEMISAH SETIAP ITEM
        jumlahSimbol = 0;

        // Counts the pipes in the selected string. RUMAH`Tempat tinggal~D|13|14|15|16|17| has six,
        // the first right after the direction letter. The answer and the clue came from between
        // separators, so neither contains a pipe.
        for (var x = 0; x < isiMFull.length(); x++) {
            if (isiMFull.startsWith("|", x)) {
                jumlahSimbol++;
                simbol[jumlahSimbol] = x;
            }
        }

        // Each cell number lies between consecutive pipes, so slots 1 to jumlahSimbol - 1 are
        // filled; for the example, nomorNya[1] to nomorNya[5] become 13 to 17.
        for (var x = 1; x < jumlahSimbol; x++) {
            nomorNya[x] = Integer.parseInt(isiMFull.substring(simbol[x] + 1, simbol[x + 1]));
            Log.d("DEVTAG", "NOMOR KOTAK : " + nomorNya[1]);
            Integer.parseInt(isiMFull.substring(simbol[x] + 1, simbol[x + 1]));
        }
        // The count passed is the pipe count, which is one more than the number of cells filled in
        // nomorNya.
        AdsInitializer.applyBoxLines(BoardStyler, jumlahSimbol, nomorNya);

        // The clue is spoken from the clue view's current text, so this has to follow the setText
        // calls above.
        if (VoiceSettings.isTtsEnabled())
            AppUtils.speakText(textClue, textToSpeech);

    }

    // LOAD TTS FROM SQLITE
    public final void load(int id_TTS) {
        // Reads one row of table tts by id_tts into a PuzzleRecord. After a 100 ms timer it closes
        // this screen and opens it again for that record. With no row, a toast is shown and the
        // screen stays. The id is an int, so the query text is just the number appended.
        String QueryJmlh = "SELECT  * FROM tts WHERE id_tts = " + id_TTS;
        DatabaseHelper db = new DatabaseHelper(this);
        SQLiteDatabase dbs = db.getReadableDatabase();
        Cursor c = dbs.rawQuery(QueryJmlh, null);
        if (c != null) {
            c.moveToFirst();
            // The empty path closes the cursor and the database itself, because the record path
            // closes them only after copying.
            if (c.getCount() == 0) {
                AppUtils.showToast(getApplicationContext(), "TTS tidak ada / belum tersedia");
                c.close();
                dbs.close();
            } else {
                // Every column is read by name with getColumnIndexOrThrow, so a missing column
                // throws IllegalArgumentException instead of reading a wrong index.
                PuzzleRecord puzzleRecord = new PuzzleRecord();

                puzzleRecord.id = c.getInt(c.getColumnIndexOrThrow("id_tts"));

                puzzleRecord.number = c.getString(c.getColumnIndexOrThrow("nomorTts"));
                puzzleRecord.score = c.getString(c.getColumnIndexOrThrow("nilaiTts"));
                puzzleRecord.timer = c.getString(c.getColumnIndexOrThrow("timer"));

                puzzleRecord.box1 = c.getString(c.getColumnIndexOrThrow("box1"));
                puzzleRecord.box2 = c.getString(c.getColumnIndexOrThrow("box2"));
                puzzleRecord.box3 = c.getString(c.getColumnIndexOrThrow("box3"));
                puzzleRecord.box4 = c.getString(c.getColumnIndexOrThrow("box4"));
                puzzleRecord.box5 = c.getString(c.getColumnIndexOrThrow("box5"));
                puzzleRecord.box6 = c.getString(c.getColumnIndexOrThrow("box6"));
                puzzleRecord.box7 = c.getString(c.getColumnIndexOrThrow("box7"));
                puzzleRecord.box8 = c.getString(c.getColumnIndexOrThrow("box8"));
                puzzleRecord.box9 = c.getString(c.getColumnIndexOrThrow("box9"));
                puzzleRecord.box10 = c.getString(c.getColumnIndexOrThrow("box10"));
                puzzleRecord.box11 = c.getString(c.getColumnIndexOrThrow("box11"));
                puzzleRecord.box12 = c.getString(c.getColumnIndexOrThrow("box12"));
                puzzleRecord.box13 = c.getString(c.getColumnIndexOrThrow("box13"));
                puzzleRecord.box14 = c.getString(c.getColumnIndexOrThrow("box14"));
                puzzleRecord.box15 = c.getString(c.getColumnIndexOrThrow("box15"));
                puzzleRecord.box16 = c.getString(c.getColumnIndexOrThrow("box16"));
                puzzleRecord.box17 = c.getString(c.getColumnIndexOrThrow("box17"));
                puzzleRecord.box18 = c.getString(c.getColumnIndexOrThrow("box18"));
                puzzleRecord.box19 = c.getString(c.getColumnIndexOrThrow("box19"));
                puzzleRecord.box20 = c.getString(c.getColumnIndexOrThrow("box20"));
                puzzleRecord.box21 = c.getString(c.getColumnIndexOrThrow("box21"));
                puzzleRecord.box22 = c.getString(c.getColumnIndexOrThrow("box22"));
                puzzleRecord.box23 = c.getString(c.getColumnIndexOrThrow("box23"));
                puzzleRecord.box24 = c.getString(c.getColumnIndexOrThrow("box24"));
                puzzleRecord.box25 = c.getString(c.getColumnIndexOrThrow("box25"));
                puzzleRecord.box26 = c.getString(c.getColumnIndexOrThrow("box26"));
                puzzleRecord.box27 = c.getString(c.getColumnIndexOrThrow("box27"));
                puzzleRecord.box28 = c.getString(c.getColumnIndexOrThrow("box28"));
                puzzleRecord.box29 = c.getString(c.getColumnIndexOrThrow("box29"));
                puzzleRecord.box30 = c.getString(c.getColumnIndexOrThrow("box30"));
                puzzleRecord.box31 = c.getString(c.getColumnIndexOrThrow("box31"));
                puzzleRecord.box32 = c.getString(c.getColumnIndexOrThrow("box32"));
                puzzleRecord.box33 = c.getString(c.getColumnIndexOrThrow("box33"));
                puzzleRecord.box34 = c.getString(c.getColumnIndexOrThrow("box34"));
                puzzleRecord.box35 = c.getString(c.getColumnIndexOrThrow("box35"));
                puzzleRecord.box36 = c.getString(c.getColumnIndexOrThrow("box36"));
                puzzleRecord.box37 = c.getString(c.getColumnIndexOrThrow("box37"));
                puzzleRecord.box38 = c.getString(c.getColumnIndexOrThrow("box38"));
                puzzleRecord.box39 = c.getString(c.getColumnIndexOrThrow("box39"));
                puzzleRecord.box40 = c.getString(c.getColumnIndexOrThrow("box40"));
                puzzleRecord.box41 = c.getString(c.getColumnIndexOrThrow("box41"));
                puzzleRecord.box42 = c.getString(c.getColumnIndexOrThrow("box42"));
                puzzleRecord.box43 = c.getString(c.getColumnIndexOrThrow("box43"));
                puzzleRecord.box44 = c.getString(c.getColumnIndexOrThrow("box44"));
                puzzleRecord.box45 = c.getString(c.getColumnIndexOrThrow("box45"));
                puzzleRecord.box46 = c.getString(c.getColumnIndexOrThrow("box46"));
                puzzleRecord.box47 = c.getString(c.getColumnIndexOrThrow("box47"));
                puzzleRecord.box48 = c.getString(c.getColumnIndexOrThrow("box48"));
                puzzleRecord.box49 = c.getString(c.getColumnIndexOrThrow("box49"));
                puzzleRecord.box50 = c.getString(c.getColumnIndexOrThrow("box50"));
                puzzleRecord.box51 = c.getString(c.getColumnIndexOrThrow("box51"));
                puzzleRecord.box52 = c.getString(c.getColumnIndexOrThrow("box52"));
                puzzleRecord.box53 = c.getString(c.getColumnIndexOrThrow("box53"));
                puzzleRecord.box54 = c.getString(c.getColumnIndexOrThrow("box54"));
                puzzleRecord.box55 = c.getString(c.getColumnIndexOrThrow("box55"));
                puzzleRecord.box56 = c.getString(c.getColumnIndexOrThrow("box56"));
                puzzleRecord.box57 = c.getString(c.getColumnIndexOrThrow("box57"));
                puzzleRecord.box58 = c.getString(c.getColumnIndexOrThrow("box58"));
                puzzleRecord.box59 = c.getString(c.getColumnIndexOrThrow("box59"));
                puzzleRecord.box60 = c.getString(c.getColumnIndexOrThrow("box60"));
                puzzleRecord.box61 = c.getString(c.getColumnIndexOrThrow("box61"));
                puzzleRecord.box62 = c.getString(c.getColumnIndexOrThrow("box62"));
                puzzleRecord.box63 = c.getString(c.getColumnIndexOrThrow("box63"));
                puzzleRecord.box64 = c.getString(c.getColumnIndexOrThrow("box64"));
                puzzleRecord.box65 = c.getString(c.getColumnIndexOrThrow("box65"));
                puzzleRecord.box66 = c.getString(c.getColumnIndexOrThrow("box66"));
                puzzleRecord.box67 = c.getString(c.getColumnIndexOrThrow("box67"));
                puzzleRecord.box68 = c.getString(c.getColumnIndexOrThrow("box68"));
                puzzleRecord.box69 = c.getString(c.getColumnIndexOrThrow("box69"));
                puzzleRecord.box70 = c.getString(c.getColumnIndexOrThrow("box70"));
                puzzleRecord.box71 = c.getString(c.getColumnIndexOrThrow("box71"));
                puzzleRecord.box72 = c.getString(c.getColumnIndexOrThrow("box72"));
                puzzleRecord.box73 = c.getString(c.getColumnIndexOrThrow("box73"));
                puzzleRecord.box74 = c.getString(c.getColumnIndexOrThrow("box74"));
                puzzleRecord.box75 = c.getString(c.getColumnIndexOrThrow("box75"));
                puzzleRecord.box76 = c.getString(c.getColumnIndexOrThrow("box76"));
                puzzleRecord.box77 = c.getString(c.getColumnIndexOrThrow("box77"));
                puzzleRecord.box78 = c.getString(c.getColumnIndexOrThrow("box78"));
                puzzleRecord.box79 = c.getString(c.getColumnIndexOrThrow("box79"));
                puzzleRecord.box80 = c.getString(c.getColumnIndexOrThrow("box80"));
                puzzleRecord.box81 = c.getString(c.getColumnIndexOrThrow("box81"));
                puzzleRecord.box82 = c.getString(c.getColumnIndexOrThrow("box82"));
                puzzleRecord.box83 = c.getString(c.getColumnIndexOrThrow("box83"));
                puzzleRecord.box84 = c.getString(c.getColumnIndexOrThrow("box84"));
                puzzleRecord.box85 = c.getString(c.getColumnIndexOrThrow("box85"));
                puzzleRecord.box86 = c.getString(c.getColumnIndexOrThrow("box86"));
                puzzleRecord.box87 = c.getString(c.getColumnIndexOrThrow("box87"));
                puzzleRecord.box88 = c.getString(c.getColumnIndexOrThrow("box88"));
                puzzleRecord.box89 = c.getString(c.getColumnIndexOrThrow("box89"));
                puzzleRecord.box90 = c.getString(c.getColumnIndexOrThrow("box90"));
                puzzleRecord.box91 = c.getString(c.getColumnIndexOrThrow("box91"));
                puzzleRecord.box92 = c.getString(c.getColumnIndexOrThrow("box92"));
                puzzleRecord.box93 = c.getString(c.getColumnIndexOrThrow("box93"));
                puzzleRecord.box94 = c.getString(c.getColumnIndexOrThrow("box94"));
                puzzleRecord.box95 = c.getString(c.getColumnIndexOrThrow("box95"));
                puzzleRecord.box96 = c.getString(c.getColumnIndexOrThrow("box96"));
                puzzleRecord.box97 = c.getString(c.getColumnIndexOrThrow("box97"));
                puzzleRecord.box98 = c.getString(c.getColumnIndexOrThrow("box98"));
                puzzleRecord.box99 = c.getString(c.getColumnIndexOrThrow("box99"));
                puzzleRecord.box100 = c.getString(c.getColumnIndexOrThrow("box100"));
                puzzleRecord.box101 = c.getString(c.getColumnIndexOrThrow("box101"));
                puzzleRecord.box102 = c.getString(c.getColumnIndexOrThrow("box102"));
                puzzleRecord.box103 = c.getString(c.getColumnIndexOrThrow("box103"));
                puzzleRecord.box104 = c.getString(c.getColumnIndexOrThrow("box104"));
                puzzleRecord.box105 = c.getString(c.getColumnIndexOrThrow("box105"));
                puzzleRecord.box106 = c.getString(c.getColumnIndexOrThrow("box106"));
                puzzleRecord.box107 = c.getString(c.getColumnIndexOrThrow("box107"));
                puzzleRecord.box108 = c.getString(c.getColumnIndexOrThrow("box108"));
                puzzleRecord.box109 = c.getString(c.getColumnIndexOrThrow("box109"));
                puzzleRecord.box110 = c.getString(c.getColumnIndexOrThrow("box110"));
                puzzleRecord.box111 = c.getString(c.getColumnIndexOrThrow("box111"));
                puzzleRecord.box112 = c.getString(c.getColumnIndexOrThrow("box112"));
                puzzleRecord.box113 = c.getString(c.getColumnIndexOrThrow("box113"));
                puzzleRecord.box114 = c.getString(c.getColumnIndexOrThrow("box114"));
                puzzleRecord.box115 = c.getString(c.getColumnIndexOrThrow("box115"));
                puzzleRecord.box116 = c.getString(c.getColumnIndexOrThrow("box116"));
                puzzleRecord.box117 = c.getString(c.getColumnIndexOrThrow("box117"));
                puzzleRecord.box118 = c.getString(c.getColumnIndexOrThrow("box118"));
                puzzleRecord.box119 = c.getString(c.getColumnIndexOrThrow("box119"));
                puzzleRecord.box120 = c.getString(c.getColumnIndexOrThrow("box120"));
                puzzleRecord.box121 = c.getString(c.getColumnIndexOrThrow("box121"));
                puzzleRecord.box122 = c.getString(c.getColumnIndexOrThrow("box122"));
                puzzleRecord.box123 = c.getString(c.getColumnIndexOrThrow("box123"));
                puzzleRecord.box124 = c.getString(c.getColumnIndexOrThrow("box124"));
                puzzleRecord.box125 = c.getString(c.getColumnIndexOrThrow("box125"));
                puzzleRecord.box126 = c.getString(c.getColumnIndexOrThrow("box126"));
                puzzleRecord.box127 = c.getString(c.getColumnIndexOrThrow("box127"));
                puzzleRecord.box128 = c.getString(c.getColumnIndexOrThrow("box128"));
                puzzleRecord.box129 = c.getString(c.getColumnIndexOrThrow("box129"));
                puzzleRecord.box130 = c.getString(c.getColumnIndexOrThrow("box130"));
                puzzleRecord.box131 = c.getString(c.getColumnIndexOrThrow("box131"));
                puzzleRecord.box132 = c.getString(c.getColumnIndexOrThrow("box132"));
                puzzleRecord.box133 = c.getString(c.getColumnIndexOrThrow("box133"));
                puzzleRecord.box134 = c.getString(c.getColumnIndexOrThrow("box134"));
                puzzleRecord.box135 = c.getString(c.getColumnIndexOrThrow("box135"));
                puzzleRecord.box136 = c.getString(c.getColumnIndexOrThrow("box136"));
                puzzleRecord.box137 = c.getString(c.getColumnIndexOrThrow("box137"));
                puzzleRecord.box138 = c.getString(c.getColumnIndexOrThrow("box138"));
                puzzleRecord.box139 = c.getString(c.getColumnIndexOrThrow("box139"));
                puzzleRecord.box140 = c.getString(c.getColumnIndexOrThrow("box140"));
                puzzleRecord.box141 = c.getString(c.getColumnIndexOrThrow("box141"));
                puzzleRecord.box142 = c.getString(c.getColumnIndexOrThrow("box142"));
                puzzleRecord.box143 = c.getString(c.getColumnIndexOrThrow("box143"));
                puzzleRecord.box144 = c.getString(c.getColumnIndexOrThrow("box144"));

                // The cursor and the database are closed once the header fields and all 144 box
                // values are copied into the record, which the timer callback then uses.
                c.close();
                dbs.close();

                // A 100 ms CountDownTimer with an empty onTick acts as a one-shot delay before the
                // screens are switched.
                new CountDownTimer(100, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        // finish only schedules the close, so the activity is still a usable
                        // context for TtsDoneAdapter.openDoneActivity right after it.
                        finish();
                        TtsDoneAdapter.openDoneActivity(TTSDoneActivity.this, puzzleRecord, false);
                    }
                }.start();

            }
        }
    }

    /**
     * Finds the dialog's standard design_bottom_sheet frame and sets its peek height in pixels.
     * The third argument goes to setState, so callers must pass a BottomSheetBehavior state
     * constant, not a height. If the frame is not found, nothing changes.
     */
    public final void configureBottomSheet(BottomSheetDialog dialog, int peekHeight, int maxHeight) {
        FrameLayout sheet = dialog.findViewById(R.id.design_bottom_sheet);
        if (sheet != null) {
            BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(sheet);
            behavior.setPeekHeight(peekHeight);
            behavior.setState(maxHeight);
        }
    }

    /**
     * Chooses box_black when boxes_theme is true and box_white otherwise, and hands it with the
     * styler to AdsInitializer.setAllCellsBackground. Both hideEmptyBoxes and showBox call it.
     */
    public final void applyBoxTheme() {

        int drawableId = R.drawable.box_white;
        if (SP.getBoolean("boxes_theme", false)) {
            drawableId = R.drawable.box_black;
        }

        AdsInitializer.setAllCellsBackground(BoardStyler, drawableId);

    }

    /**
     * Runs showBox first and sets box_choosed afterwards, so the highlight comes after showBox's
     * theme repaint. The index, not the view, decides which word is shown; every caller in this
     * class passes the view stored at that index.
     */
    public final void selectView(TextView view, int intArrayk) {
        showBox(intArrayk);
        view.setBackgroundResource(R.drawable.box_choosed);
    }

    /**
     * Attaches one new listener object to each of cells 1 to 144, built from this activity and an
     * integer. The class and the integer vary from cell to cell, and what a tap does is decided by
     * those listener classes. Slot 0 gets no listener.
     */
    public final void bindBoxClicks() {
        boxViews[1].setOnClickListener(new BoxClickListener(this, 0));
        boxViews[2].setOnClickListener(new NextClickListener(this, 7));
        boxViews[3].setOnClickListener(new AllQuestionClickListener(this, 8));
        boxViews[4].setOnClickListener(new BackClickListener(this, 9));
        boxViews[5].setOnClickListener(new SharedBoxClickListener(this, 9));
        boxViews[6].setOnClickListener(new BoxClickListener(this, 11));
        boxViews[7].setOnClickListener(new PreviousClickListener(this, 13));
        boxViews[8].setOnClickListener(new NumberClickListener(this, 14));
        boxViews[9].setOnClickListener(new SharedBoxClickListener(this, 14));
        boxViews[10].setOnClickListener(new GridClickListener(this, 16));
        boxViews[11].setOnClickListener(new PreviousClickListener(this, 2));
        boxViews[12].setOnClickListener(new NumberClickListener(this, 3));
        boxViews[13].setOnClickListener(new SharedBoxClickListener(this, 3));
        boxViews[14].setOnClickListener(new GridClickListener(this, 5));
        boxViews[15].setOnClickListener(new NumberClickListener(this, 6));
        boxViews[16].setOnClickListener(new BackClickListener(this, 6));
        boxViews[17].setOnClickListener(new SharedBoxClickListener(this, 5));
        boxViews[18].setOnClickListener(new SharedBoxClickListener(this, 5));
        boxViews[19].setOnClickListener(new GridClickListener(this, 6));
        boxViews[20].setOnClickListener(new BoxClickListener(this, 6));
        boxViews[21].setOnClickListener(new PreviousClickListener(this, 7));
        boxViews[22].setOnClickListener(new AllQuestionClickListener(this, 7));
        boxViews[23].setOnClickListener(new NumberClickListener(this, 7));
        boxViews[24].setOnClickListener(new BackClickListener(this, 7));
        boxViews[25].setOnClickListener(new SharedBoxClickListener(this, 6));
        boxViews[26].setOnClickListener(new SharedBoxClickListener(this, 6));
        boxViews[27].setOnClickListener(new GridClickListener(this, 7));
        boxViews[28].setOnClickListener(new BoxClickListener(this, 7));
        boxViews[29].setOnClickListener(new NextClickListener(this, 8));
        boxViews[30].setOnClickListener(new PreviousClickListener(this, 8));
        boxViews[31].setOnClickListener(new NumberClickListener(this, 8));
        boxViews[32].setOnClickListener(new BackClickListener(this, 8));
        boxViews[33].setOnClickListener(new SharedBoxClickListener(this, 7));
        boxViews[34].setOnClickListener(new SharedBoxClickListener(this, 7));
        boxViews[35].setOnClickListener(new GridClickListener(this, 8));
        boxViews[36].setOnClickListener(new BoxClickListener(this, 8));
        boxViews[37].setOnClickListener(new NextClickListener(this, 9));
        boxViews[38].setOnClickListener(new PreviousClickListener(this, 9));
        boxViews[39].setOnClickListener(new AllQuestionClickListener(this, 9));
        boxViews[40].setOnClickListener(new NumberClickListener(this, 9));
        boxViews[41].setOnClickListener(new SharedBoxClickListener(this, 8));
        boxViews[42].setOnClickListener(new SharedBoxClickListener(this, 8));
        boxViews[43].setOnClickListener(new GridClickListener(this, 9));
        boxViews[44].setOnClickListener(new BoxClickListener(this, 9));
        boxViews[45].setOnClickListener(new NextClickListener(this, 10));
        boxViews[46].setOnClickListener(new PreviousClickListener(this, 10));
        boxViews[47].setOnClickListener(new AllQuestionClickListener(this, 10));
        boxViews[48].setOnClickListener(new NumberClickListener(this, 10));
        boxViews[49].setOnClickListener(new BackClickListener(this, 10));
        boxViews[50].setOnClickListener(new SharedBoxClickListener(this, 9));
        boxViews[51].setOnClickListener(new GridClickListener(this, 10));
        boxViews[52].setOnClickListener(new BoxClickListener(this, 10));
        boxViews[53].setOnClickListener(new NextClickListener(this, 11));
        boxViews[54].setOnClickListener(new PreviousClickListener(this, 11));
        boxViews[55].setOnClickListener(new AllQuestionClickListener(this, 11));
        boxViews[56].setOnClickListener(new NumberClickListener(this, 11));
        boxViews[57].setOnClickListener(new BackClickListener(this, 11));
        boxViews[58].setOnClickListener(new SharedBoxClickListener(this, 10));
        boxViews[59].setOnClickListener(new SharedBoxClickListener(this, 10));
        boxViews[60].setOnClickListener(new GridClickListener(this, 11));
        boxViews[61].setOnClickListener(new NextClickListener(this, 12));
        boxViews[62].setOnClickListener(new PreviousClickListener(this, 12));
        boxViews[63].setOnClickListener(new AllQuestionClickListener(this, 12));
        boxViews[64].setOnClickListener(new NumberClickListener(this, 12));
        boxViews[65].setOnClickListener(new BackClickListener(this, 12));
        boxViews[66].setOnClickListener(new SharedBoxClickListener(this, 11));
        boxViews[67].setOnClickListener(new SharedBoxClickListener(this, 11));
        boxViews[68].setOnClickListener(new GridClickListener(this, 12));
        boxViews[69].setOnClickListener(new BoxClickListener(this, 12));
        boxViews[70].setOnClickListener(new NextClickListener(this, 13));
        boxViews[71].setOnClickListener(new AllQuestionClickListener(this, 13));
        boxViews[72].setOnClickListener(new NumberClickListener(this, 13));
        boxViews[73].setOnClickListener(new BackClickListener(this, 13));
        boxViews[74].setOnClickListener(new SharedBoxClickListener(this, 12));
        boxViews[75].setOnClickListener(new SharedBoxClickListener(this, 12));
        boxViews[76].setOnClickListener(new GridClickListener(this, 13));
        boxViews[77].setOnClickListener(new BoxClickListener(this, 13));
        boxViews[78].setOnClickListener(new NextClickListener(this, 14));
        boxViews[79].setOnClickListener(new PreviousClickListener(this, 14));
        boxViews[80].setOnClickListener(new AllQuestionClickListener(this, 14));
        boxViews[81].setOnClickListener(new BackClickListener(this, 14));
        boxViews[82].setOnClickListener(new SharedBoxClickListener(this, 13));
        boxViews[83].setOnClickListener(new SharedBoxClickListener(this, 13));
        boxViews[84].setOnClickListener(new GridClickListener(this, 14));
        boxViews[85].setOnClickListener(new BoxClickListener(this, 14));
        boxViews[86].setOnClickListener(new NextClickListener(this, 15));
        boxViews[87].setOnClickListener(new PreviousClickListener(this, 15));
        boxViews[88].setOnClickListener(new AllQuestionClickListener(this, 15));
        boxViews[89].setOnClickListener(new NumberClickListener(this, 15));
        boxViews[90].setOnClickListener(new BackClickListener(this, 15));
        boxViews[91].setOnClickListener(new SharedBoxClickListener(this, 14));
        boxViews[92].setOnClickListener(new GridClickListener(this, 15));
        boxViews[93].setOnClickListener(new BoxClickListener(this, 15));
        boxViews[94].setOnClickListener(new NextClickListener(this, 16));
        boxViews[95].setOnClickListener(new PreviousClickListener(this, 16));
        boxViews[96].setOnClickListener(new AllQuestionClickListener(this, 16));
        boxViews[97].setOnClickListener(new NumberClickListener(this, 16));
        boxViews[98].setOnClickListener(new BackClickListener(this, 16));
        boxViews[99].setOnClickListener(new SharedBoxClickListener(this, 15));
        boxViews[100].setOnClickListener(new SharedBoxClickListener(this, 15));
        boxViews[101].setOnClickListener(new NextClickListener(this, 1));
        boxViews[102].setOnClickListener(new PreviousClickListener(this, 1));
        boxViews[103].setOnClickListener(new AllQuestionClickListener(this, 1));
        boxViews[104].setOnClickListener(new NumberClickListener(this, 1));
        boxViews[105].setOnClickListener(new BackClickListener(this, 1));
        boxViews[106].setOnClickListener(new SharedBoxClickListener(this, 0));
        boxViews[107].setOnClickListener(new SharedBoxClickListener(this, 0));
        boxViews[108].setOnClickListener(new GridClickListener(this, 1));
        boxViews[109].setOnClickListener(new BoxClickListener(this, 1));
        boxViews[110].setOnClickListener(new NextClickListener(this, 2));
        boxViews[111].setOnClickListener(new AllQuestionClickListener(this, 2));
        boxViews[112].setOnClickListener(new NumberClickListener(this, 2));
        boxViews[113].setOnClickListener(new BackClickListener(this, 2));
        boxViews[114].setOnClickListener(new SharedBoxClickListener(this, 1));
        boxViews[115].setOnClickListener(new SharedBoxClickListener(this, 1));
        boxViews[116].setOnClickListener(new GridClickListener(this, 2));
        boxViews[117].setOnClickListener(new BoxClickListener(this, 2));
        boxViews[118].setOnClickListener(new NextClickListener(this, 3));
        boxViews[119].setOnClickListener(new PreviousClickListener(this, 3));
        boxViews[120].setOnClickListener(new AllQuestionClickListener(this, 3));
        boxViews[121].setOnClickListener(new BackClickListener(this, 3));
        boxViews[122].setOnClickListener(new SharedBoxClickListener(this, 2));
        boxViews[123].setOnClickListener(new SharedBoxClickListener(this, 2));
        boxViews[124].setOnClickListener(new GridClickListener(this, 3));
        boxViews[125].setOnClickListener(new BoxClickListener(this, 3));
        boxViews[126].setOnClickListener(new NextClickListener(this, 4));
        boxViews[127].setOnClickListener(new PreviousClickListener(this, 4));
        boxViews[128].setOnClickListener(new AllQuestionClickListener(this, 4));
        boxViews[129].setOnClickListener(new NumberClickListener(this, 4));
        boxViews[130].setOnClickListener(new BackClickListener(this, 4));
        boxViews[131].setOnClickListener(new SharedBoxClickListener(this, 3));
        boxViews[132].setOnClickListener(new GridClickListener(this, 4));
        boxViews[133].setOnClickListener(new BoxClickListener(this, 4));
        boxViews[134].setOnClickListener(new NextClickListener(this, 5));
        boxViews[135].setOnClickListener(new PreviousClickListener(this, 5));
        boxViews[136].setOnClickListener(new AllQuestionClickListener(this, 5));
        boxViews[137].setOnClickListener(new NumberClickListener(this, 5));
        boxViews[138].setOnClickListener(new BackClickListener(this, 5));
        boxViews[139].setOnClickListener(new SharedBoxClickListener(this, 4));
        boxViews[140].setOnClickListener(new SharedBoxClickListener(this, 4));
        boxViews[141].setOnClickListener(new BoxClickListener(this, 5));
        boxViews[142].setOnClickListener(new NextClickListener(this, 6));
        boxViews[143].setOnClickListener(new PreviousClickListener(this, 6));
        boxViews[144].setOnClickListener(new AllQuestionClickListener(this, 6));
    }

    /**
     * Plays the button sound when it is enabled, shakes the tapped view, then finds which cell it
     * is and selects it.
     */
    public void boxChoosed(View buttonView) {
        AppUtils.playButtonSoundIfEnabled(this);

        // MENAMPILKAN SOAL MENDATAR, MENURUN or FULL
        int animId = R.anim.shake;
        // The shake runs on whatever view was passed, even one that matches no cell.
        buttonView.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), animId));
        // Views are compared by reference against boxViews[1] upward. The first match calls
        // selectView and returns, so each call selects exactly one cell.
        if (buttonView == boxViews[1]) {
            selectView(boxViews[1], 1);
            return;
        }
        if (buttonView == boxViews[2]) {
            selectView(boxViews[2], 2);
            return;
        }
        if (buttonView == boxViews[3]) {
            selectView(boxViews[3], 3);
            return;
        }
        if (buttonView == boxViews[4]) {
            selectView(boxViews[4], 4);
            return;
        }
        if (buttonView == boxViews[5]) {
            selectView(boxViews[5], 5);
            return;
        }
        if (buttonView == boxViews[6]) {
            selectView(boxViews[6], 6);
            return;
        }
        if (buttonView == boxViews[7]) {
            selectView(boxViews[7], 7);
            return;
        }
        if (buttonView == boxViews[8]) {
            selectView(boxViews[8], 8);
            return;
        }
        if (buttonView == boxViews[9]) {
            selectView(boxViews[9], 9);
            return;
        }
        if (buttonView == boxViews[10]) {
            selectView(boxViews[10], 10);
            return;
        }
        if (buttonView == boxViews[11]) {
            selectView(boxViews[11], 11);
            return;
        }
        if (buttonView == boxViews[12]) {
            selectView(boxViews[12], 12);
            return;
        }
        if (buttonView == boxViews[13]) {
            selectView(boxViews[13], 13);
            return;
        }
        if (buttonView == boxViews[14]) {
            selectView(boxViews[14], 14);
            return;
        }
        if (buttonView == boxViews[15]) {
            selectView(boxViews[15], 15);
            return;
        }
        if (buttonView == boxViews[16]) {
            selectView(boxViews[16], 16);
            return;
        }
        if (buttonView == boxViews[17]) {
            selectView(boxViews[17], 17);
            return;
        }
        if (buttonView == boxViews[18]) {
            selectView(boxViews[18], 18);
            return;
        }
        if (buttonView == boxViews[19]) {
            selectView(boxViews[19], 19);
            return;
        }
        if (buttonView == boxViews[20]) {
            selectView(boxViews[20], 20);
            return;
        }
        if (buttonView == boxViews[21]) {
            selectView(boxViews[21], 21);
            return;
        }
        if (buttonView == boxViews[22]) {
            selectView(boxViews[22], 22);
            return;
        }
        if (buttonView == boxViews[23]) {
            selectView(boxViews[23], 23);
            return;
        }
        if (buttonView == boxViews[24]) {
            selectView(boxViews[24], 24);
            return;
        }
        if (buttonView == boxViews[25]) {
            selectView(boxViews[25], 25);
            return;
        }
        if (buttonView == boxViews[26]) {
            selectView(boxViews[26], 26);
            return;
        }
        if (buttonView == boxViews[27]) {
            selectView(boxViews[27], 27);
            return;
        }
        if (buttonView == boxViews[28]) {
            selectView(boxViews[28], 28);
            return;
        }
        if (buttonView == boxViews[29]) {
            selectView(boxViews[29], 29);
            return;
        }
        if (buttonView == boxViews[30]) {
            selectView(boxViews[30], 30);
            return;
        }
        if (buttonView == boxViews[31]) {
            selectView(boxViews[31], 31);
            return;
        }
        if (buttonView == boxViews[32]) {
            selectView(boxViews[32], 32);
            return;
        }
        if (buttonView == boxViews[33]) {
            selectView(boxViews[33], 33);
            return;
        }
        if (buttonView == boxViews[34]) {
            selectView(boxViews[34], 34);
            return;
        }
        if (buttonView == boxViews[35]) {
            selectView(boxViews[35], 35);
            return;
        }
        if (buttonView == boxViews[36]) {
            selectView(boxViews[36], 36);
            return;
        }
        if (buttonView == boxViews[37]) {
            selectView(boxViews[37], 37);
            return;
        }
        if (buttonView == boxViews[38]) {
            selectView(boxViews[38], 38);
            return;
        }
        if (buttonView == boxViews[39]) {
            selectView(boxViews[39], 39);
            return;
        }
        if (buttonView == boxViews[40]) {
            selectView(boxViews[40], 40);
            return;
        }
        if (buttonView == boxViews[41]) {
            selectView(boxViews[41], 41);
            return;
        }
        if (buttonView == boxViews[42]) {
            selectView(boxViews[42], 42);
            return;
        }
        if (buttonView == boxViews[43]) {
            selectView(boxViews[43], 43);
            return;
        }
        if (buttonView == boxViews[44]) {
            selectView(boxViews[44], 44);
            return;
        }
        if (buttonView == boxViews[45]) {
            selectView(boxViews[45], 45);
            return;
        }
        if (buttonView == boxViews[46]) {
            selectView(boxViews[46], 46);
            return;
        }
        if (buttonView == boxViews[47]) {
            selectView(boxViews[47], 47);
            return;
        }
        if (buttonView == boxViews[48]) {
            selectView(boxViews[48], 48);
            return;
        }
        if (buttonView == boxViews[49]) {
            selectView(boxViews[49], 49);
            return;
        }
        if (buttonView == boxViews[50]) {
            selectView(boxViews[50], 50);
            return;
        }
        if (buttonView == boxViews[51]) {
            selectView(boxViews[51], 51);
            return;
        }
        if (buttonView == boxViews[52]) {
            selectView(boxViews[52], 52);
            return;
        }
        if (buttonView == boxViews[53]) {
            selectView(boxViews[53], 53);
            return;
        }
        if (buttonView == boxViews[54]) {
            selectView(boxViews[54], 54);
            return;
        }
        if (buttonView == boxViews[55]) {
            selectView(boxViews[55], 55);
            return;
        }
        if (buttonView == boxViews[56]) {
            selectView(boxViews[56], 56);
            return;
        }
        if (buttonView == boxViews[57]) {
            selectView(boxViews[57], 57);
            return;
        }
        if (buttonView == boxViews[58]) {
            selectView(boxViews[58], 58);
            return;
        }
        if (buttonView == boxViews[59]) {
            selectView(boxViews[59], 59);
            return;
        }
        if (buttonView == boxViews[60]) {
            selectView(boxViews[60], 60);
            return;
        }
        if (buttonView == boxViews[61]) {
            selectView(boxViews[61], 61);
            return;
        }
        if (buttonView == boxViews[62]) {
            selectView(boxViews[62], 62);
            return;
        }
        if (buttonView == boxViews[63]) {
            selectView(boxViews[63], 63);
            return;
        }
        if (buttonView == boxViews[64]) {
            selectView(boxViews[64], 64);
            return;
        }
        if (buttonView == boxViews[65]) {
            selectView(boxViews[65], 65);
            return;
        }
        if (buttonView == boxViews[66]) {
            selectView(boxViews[66], 66);
            return;
        }
        if (buttonView == boxViews[67]) {
            selectView(boxViews[67], 67);
            return;
        }
        if (buttonView == boxViews[68]) {
            selectView(boxViews[68], 68);
            return;
        }
        if (buttonView == boxViews[69]) {
            selectView(boxViews[69], 69);
            return;
        }
        if (buttonView == boxViews[70]) {
            selectView(boxViews[70], 70);
            return;
        }
        if (buttonView == boxViews[71]) {
            selectView(boxViews[71], 71);
            return;
        }
        if (buttonView == boxViews[72]) {
            selectView(boxViews[72], 72);
            return;
        }
        if (buttonView == boxViews[73]) {
            selectView(boxViews[73], 73);
            return;
        }
        if (buttonView == boxViews[74]) {
            selectView(boxViews[74], 74);
            return;
        }
        if (buttonView == boxViews[75]) {
            selectView(boxViews[75], 75);
            return;
        }
        if (buttonView == boxViews[76]) {
            selectView(boxViews[76], 76);
            return;
        }
        if (buttonView == boxViews[77]) {
            selectView(boxViews[77], 77);
            return;
        }
        if (buttonView == boxViews[78]) {
            selectView(boxViews[78], 78);
            return;
        }
        if (buttonView == boxViews[79]) {
            selectView(boxViews[79], 79);
            return;
        }
        if (buttonView == boxViews[80]) {
            selectView(boxViews[80], 80);
            return;
        }
        if (buttonView == boxViews[81]) {
            selectView(boxViews[81], 81);
            return;
        }
        if (buttonView == boxViews[82]) {
            selectView(boxViews[82], 82);
            return;
        }
        if (buttonView == boxViews[83]) {
            selectView(boxViews[83], 83);
            return;
        }
        if (buttonView == boxViews[84]) {
            selectView(boxViews[84], 84);
            return;
        }
        if (buttonView == boxViews[85]) {
            selectView(boxViews[85], 85);
            return;
        }
        if (buttonView == boxViews[86]) {
            selectView(boxViews[86], 86);
            return;
        }
        if (buttonView == boxViews[87]) {
            selectView(boxViews[87], 87);
            return;
        }
        if (buttonView == boxViews[88]) {
            selectView(boxViews[88], 88);
            return;
        }
        if (buttonView == boxViews[89]) {
            selectView(boxViews[89], 89);
            return;
        }
        if (buttonView == boxViews[90]) {
            selectView(boxViews[90], 90);
            return;
        }
        if (buttonView == boxViews[91]) {
            selectView(boxViews[91], 91);
            return;
        }
        if (buttonView == boxViews[92]) {
            selectView(boxViews[92], 92);
            return;
        }
        if (buttonView == boxViews[93]) {
            selectView(boxViews[93], 93);
            return;
        }
        if (buttonView == boxViews[94]) {
            selectView(boxViews[94], 94);
            return;
        }
        if (buttonView == boxViews[95]) {
            selectView(boxViews[95], 95);
            return;
        }
        if (buttonView == boxViews[96]) {
            selectView(boxViews[96], 96);
            return;
        }
        if (buttonView == boxViews[97]) {
            selectView(boxViews[97], 97);
            return;
        }
        if (buttonView == boxViews[98]) {
            selectView(boxViews[98], 98);
            return;
        }
        if (buttonView == boxViews[99]) {
            selectView(boxViews[99], 99);
            return;
        }
        if (buttonView == boxViews[100]) {
            selectView(boxViews[100], 100);
            return;
        }
        if (buttonView == boxViews[101]) {
            selectView(boxViews[101], 101);
            return;
        }
        if (buttonView == boxViews[102]) {
            selectView(boxViews[102], 102);
            return;
        }
        if (buttonView == boxViews[103]) {
            selectView(boxViews[103], 103);
            return;
        }
        if (buttonView == boxViews[104]) {
            selectView(boxViews[104], 104);
            return;
        }
        if (buttonView == boxViews[105]) {
            selectView(boxViews[105], 105);
            return;
        }
        if (buttonView == boxViews[106]) {
            selectView(boxViews[106], 106);
            return;
        }
        if (buttonView == boxViews[107]) {
            selectView(boxViews[107], 107);
            return;
        }
        if (buttonView == boxViews[108]) {
            selectView(boxViews[108], 108);
            return;
        }
        if (buttonView == boxViews[109]) {
            selectView(boxViews[109], 109);
            return;
        }
        if (buttonView == boxViews[110]) {
            selectView(boxViews[110], 110);
            return;
        }
        if (buttonView == boxViews[111]) {
            selectView(boxViews[111], 111);
            return;
        }
        if (buttonView == boxViews[112]) {
            selectView(boxViews[112], 112);
            return;
        }
        if (buttonView == boxViews[113]) {
            selectView(boxViews[113], 113);
            return;
        }
        if (buttonView == boxViews[114]) {
            selectView(boxViews[114], 114);
            return;
        }
        if (buttonView == boxViews[115]) {
            selectView(boxViews[115], 115);
            return;
        }
        if (buttonView == boxViews[116]) {
            selectView(boxViews[116], 116);
            return;
        }
        if (buttonView == boxViews[117]) {
            selectView(boxViews[117], 117);
            return;
        }
        if (buttonView == boxViews[118]) {
            selectView(boxViews[118], 118);
            return;
        }
        if (buttonView == boxViews[119]) {
            selectView(boxViews[119], 119);
            return;
        }
        if (buttonView == boxViews[120]) {
            selectView(boxViews[120], 120);
            return;
        }
        if (buttonView == boxViews[121]) {
            selectView(boxViews[121], 121);
            return;
        }
        if (buttonView == boxViews[122]) {
            selectView(boxViews[122], 122);
            return;
        }
        if (buttonView == boxViews[123]) {
            selectView(boxViews[123], 123);
            return;
        }
        if (buttonView == boxViews[124]) {
            selectView(boxViews[124], 124);
            return;
        }
        if (buttonView == boxViews[125]) {
            selectView(boxViews[125], 125);
            return;
        }
        if (buttonView == boxViews[126]) {
            selectView(boxViews[126], 126);
            return;
        }
        if (buttonView == boxViews[127]) {
            selectView(boxViews[127], 127);
            return;
        }
        if (buttonView == boxViews[128]) {
            selectView(boxViews[128], 128);
            return;
        }
        if (buttonView == boxViews[129]) {
            selectView(boxViews[129], 129);
            return;
        }
        if (buttonView == boxViews[130]) {
            selectView(boxViews[130], 130);
            return;
        }
        if (buttonView == boxViews[131]) {
            selectView(boxViews[131], 131);
            return;
        }
        if (buttonView == boxViews[132]) {
            selectView(boxViews[132], 132);
            return;
        }
        if (buttonView == boxViews[133]) {
            selectView(boxViews[133], 133);
            return;
        }
        if (buttonView == boxViews[134]) {
            selectView(boxViews[134], 134);
            return;
        }
        if (buttonView == boxViews[135]) {
            selectView(boxViews[135], 135);
            return;
        }
        if (buttonView == boxViews[136]) {
            selectView(boxViews[136], 136);
            return;
        }
        if (buttonView == boxViews[137]) {
            selectView(boxViews[137], 137);
            return;
        }
        if (buttonView == boxViews[138]) {
            selectView(boxViews[138], 138);
            return;
        }
        if (buttonView == boxViews[139]) {
            selectView(boxViews[139], 139);
            return;
        }
        if (buttonView == boxViews[140]) {
            selectView(boxViews[140], 140);
            return;
        }
        if (buttonView == boxViews[141]) {
            selectView(boxViews[141], 141);
            return;
        }
        if (buttonView == boxViews[142]) {
            selectView(boxViews[142], 142);
            return;
        }
        if (buttonView == boxViews[143]) {
            selectView(boxViews[143], 143);
            return;
        }
        // any other view falls back to the last box
        selectView(boxViews[144], 144);

    }

    /**
     * Releases the ad view and the speech engine before the superclass runs; adView is null when
     * ads were not set up. stop ends any clue being spoken, and shutdown frees the engine, after
     * which it cannot speak again.
     */
    @Override
    public final void onDestroy() {

        if (adView != null) {
            adView.destroy();
        }

        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }

    /**
     * Pauses the ad view together with the activity; it is null when ads were not requested.
     */
    @Override
    public final void onPause() {

        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * Resumes the ad view that onPause paused.
     */
    @Override
    public final void onResume() {

        if (adView != null) {
            adView.resume();
        }
        super.onResume();
    }

    //HILANGKAN GAMBAR [] KOSONG
    public final void hideEmptyBox(TextView textView) {
        // A cell is hidden when its text is a single space, empty, or X. INVISIBLE keeps the
        // cell's space in the layout, so the other cells keep their grid positions. Nothing here
        // makes a cell visible again.
        if (textView.getText().equals(" ") || textView.getText().equals("") || textView.getText().equals("X")) {
            textView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Box text size defaults to 22 and clue size to 18. The clue typeface is read from
     * BoardStyler.selectedTypeface only after loadSelectedFont has run with key clue_font_type and
     * fallback Podkova.
     */
    public final void applySettings() {
        int boxTextSize = SP.getInt("seekkotak", 22);
        int clueTextSize = SP.getInt("seekclue", 18);
        // Box text size from seekkotak goes to all cells through the styler.
        BoardStyler.applySizes(boxTextSize);
        BoardStyler.loadSelectedFont("clue_font_type", "Podkova", Typeface.NORMAL);
        // TextView.setTextSize with one argument uses sp units, so the default 18 gives 18 sp.
        textClue.setTextSize(clueTextSize);
        textClue.setTypeface(BoardStyler.selectedTypeface);
    }

    /**
     * Handles the puzzle number typed in the number dialog. editText and numberDialog must already
     * hold that dialog's input field and the dialog itself.
     */
    public final void onSubmitNumber() {
        AppUtils.playButtonSoundIfEnabled(this);
        String input = editText.getText().toString();
        // Empty input shows a toast and leaves the dialog open.
        if (input.isEmpty()) {
            AppUtils.showToast(getApplicationContext(), getString(R.string.masukkan_nomor_tts));
            return;
        }

        // parseInt throws on text that is not a decimal integer or that exceeds the int range.
        int selectedId = Integer.parseInt(input);
        // The dialog is dismissed before load, which may finish this activity once its timer
        // fires.
        numberDialog.dismiss();
        load(selectedId);
    }

    /**
     * Runs hideEmptyBox on cells 1 to 144 in order, then applies the box theme to the whole board.
     */
    public final void hideEmptyBoxes() {
        hideEmptyBox(boxViews[1]);
        hideEmptyBox(boxViews[2]);
        hideEmptyBox(boxViews[3]);
        hideEmptyBox(boxViews[4]);
        hideEmptyBox(boxViews[5]);
        hideEmptyBox(boxViews[6]);
        hideEmptyBox(boxViews[7]);
        hideEmptyBox(boxViews[8]);
        hideEmptyBox(boxViews[9]);
        hideEmptyBox(boxViews[10]);
        hideEmptyBox(boxViews[11]);
        hideEmptyBox(boxViews[12]);
        hideEmptyBox(boxViews[13]);
        hideEmptyBox(boxViews[14]);
        hideEmptyBox(boxViews[15]);
        hideEmptyBox(boxViews[16]);
        hideEmptyBox(boxViews[17]);
        hideEmptyBox(boxViews[18]);
        hideEmptyBox(boxViews[19]);
        hideEmptyBox(boxViews[20]);
        hideEmptyBox(boxViews[21]);
        hideEmptyBox(boxViews[22]);
        hideEmptyBox(boxViews[23]);
        hideEmptyBox(boxViews[24]);
        hideEmptyBox(boxViews[25]);
        hideEmptyBox(boxViews[26]);
        hideEmptyBox(boxViews[27]);
        hideEmptyBox(boxViews[28]);
        hideEmptyBox(boxViews[29]);
        hideEmptyBox(boxViews[30]);
        hideEmptyBox(boxViews[31]);
        hideEmptyBox(boxViews[32]);
        hideEmptyBox(boxViews[33]);
        hideEmptyBox(boxViews[34]);
        hideEmptyBox(boxViews[35]);
        hideEmptyBox(boxViews[36]);
        hideEmptyBox(boxViews[37]);
        hideEmptyBox(boxViews[38]);
        hideEmptyBox(boxViews[39]);
        hideEmptyBox(boxViews[40]);
        hideEmptyBox(boxViews[41]);
        hideEmptyBox(boxViews[42]);
        hideEmptyBox(boxViews[43]);
        hideEmptyBox(boxViews[44]);
        hideEmptyBox(boxViews[45]);
        hideEmptyBox(boxViews[46]);
        hideEmptyBox(boxViews[47]);
        hideEmptyBox(boxViews[48]);
        hideEmptyBox(boxViews[49]);
        hideEmptyBox(boxViews[50]);
        hideEmptyBox(boxViews[51]);
        hideEmptyBox(boxViews[52]);
        hideEmptyBox(boxViews[53]);
        hideEmptyBox(boxViews[54]);
        hideEmptyBox(boxViews[55]);
        hideEmptyBox(boxViews[56]);
        hideEmptyBox(boxViews[57]);
        hideEmptyBox(boxViews[58]);
        hideEmptyBox(boxViews[59]);
        hideEmptyBox(boxViews[60]);
        hideEmptyBox(boxViews[61]);
        hideEmptyBox(boxViews[62]);
        hideEmptyBox(boxViews[63]);
        hideEmptyBox(boxViews[64]);
        hideEmptyBox(boxViews[65]);
        hideEmptyBox(boxViews[66]);
        hideEmptyBox(boxViews[67]);
        hideEmptyBox(boxViews[68]);
        hideEmptyBox(boxViews[69]);
        hideEmptyBox(boxViews[70]);
        hideEmptyBox(boxViews[71]);
        hideEmptyBox(boxViews[72]);
        hideEmptyBox(boxViews[73]);
        hideEmptyBox(boxViews[74]);
        hideEmptyBox(boxViews[75]);
        hideEmptyBox(boxViews[76]);
        hideEmptyBox(boxViews[77]);
        hideEmptyBox(boxViews[78]);
        hideEmptyBox(boxViews[79]);
        hideEmptyBox(boxViews[80]);
        hideEmptyBox(boxViews[81]);
        hideEmptyBox(boxViews[82]);
        hideEmptyBox(boxViews[83]);
        hideEmptyBox(boxViews[84]);
        hideEmptyBox(boxViews[85]);
        hideEmptyBox(boxViews[86]);
        hideEmptyBox(boxViews[87]);
        hideEmptyBox(boxViews[88]);
        hideEmptyBox(boxViews[89]);
        hideEmptyBox(boxViews[90]);
        hideEmptyBox(boxViews[91]);
        hideEmptyBox(boxViews[92]);
        hideEmptyBox(boxViews[93]);
        hideEmptyBox(boxViews[94]);
        hideEmptyBox(boxViews[95]);
        hideEmptyBox(boxViews[96]);
        hideEmptyBox(boxViews[97]);
        hideEmptyBox(boxViews[98]);
        hideEmptyBox(boxViews[99]);
        hideEmptyBox(boxViews[100]);
        hideEmptyBox(boxViews[101]);
        hideEmptyBox(boxViews[102]);
        hideEmptyBox(boxViews[103]);
        hideEmptyBox(boxViews[104]);
        hideEmptyBox(boxViews[105]);
        hideEmptyBox(boxViews[106]);
        hideEmptyBox(boxViews[107]);
        hideEmptyBox(boxViews[108]);
        hideEmptyBox(boxViews[109]);
        hideEmptyBox(boxViews[110]);
        hideEmptyBox(boxViews[111]);
        hideEmptyBox(boxViews[112]);
        hideEmptyBox(boxViews[113]);
        hideEmptyBox(boxViews[114]);
        hideEmptyBox(boxViews[115]);
        hideEmptyBox(boxViews[116]);
        hideEmptyBox(boxViews[117]);
        hideEmptyBox(boxViews[118]);
        hideEmptyBox(boxViews[119]);
        hideEmptyBox(boxViews[120]);
        hideEmptyBox(boxViews[121]);
        hideEmptyBox(boxViews[122]);
        hideEmptyBox(boxViews[123]);
        hideEmptyBox(boxViews[124]);
        hideEmptyBox(boxViews[125]);
        hideEmptyBox(boxViews[126]);
        hideEmptyBox(boxViews[127]);
        hideEmptyBox(boxViews[128]);
        hideEmptyBox(boxViews[129]);
        hideEmptyBox(boxViews[130]);
        hideEmptyBox(boxViews[131]);
        hideEmptyBox(boxViews[132]);
        hideEmptyBox(boxViews[133]);
        hideEmptyBox(boxViews[134]);
        hideEmptyBox(boxViews[135]);
        hideEmptyBox(boxViews[136]);
        hideEmptyBox(boxViews[137]);
        hideEmptyBox(boxViews[138]);
        hideEmptyBox(boxViews[139]);
        hideEmptyBox(boxViews[140]);
        hideEmptyBox(boxViews[141]);
        hideEmptyBox(boxViews[142]);
        hideEmptyBox(boxViews[143]);
        hideEmptyBox(boxViews[144]);
        applyBoxTheme();
    }

    /**
     * Callback from the question list. For a vertical item the cell is selected twice, once by
     * showBox and once by selectView. The tap count is cleared first and goes 1 then 2; the even
     * count makes showBox pick the vertical word. For other directions a single selectView gives
     * count 1, which picks the horizontal word.
     */
    public final class BoxSelectListener implements QuestionPresenter {
        @Override
        public final void onItemClick(int position, QuestionItem questionItem) {
            // questionItem.number is used directly as the cell index into the per-cell arrays and
            // boxViews, so it has to lie in 1..144.
            int id_arti = questionItem.number;
            // An open bottomSheet is dismissed before the cell is selected; a null one is skipped.
            if (bottomSheet != null) {
                bottomSheet.dismiss();
            }
            pilihNomor = position;
            nomor[id_arti] = 0;
            // The direction is matched against the exact text menurun, with null handled; any
            // other value takes the horizontal path.
            if (Objects.equals(questionItem.direction, "menurun")) {
                isiMFull = isiMenurun[id_arti];
                showBox(id_arti);
            } else {
                // Presetting isiMFull matters only when showBox assigns no word for the cell,
                // because showBox then parses this string.
                isiMFull = isiMendatar[id_arti];
            }

            selectView(boxViews[id_arti], id_arti);
        }
    }
}
