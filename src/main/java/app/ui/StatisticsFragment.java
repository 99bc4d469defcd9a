/*
 * Builds the statistics screen from the local "tts" table, an objective table and two preference
 * files. onCreateView binds the views and runs refreshTask, which calls loadStatistics. That
 * method reads each stored puzzle's timer and score, derives totals, averages and extremes, writes
 * the labelled lines through setStatLine, and sets up the objective reward levels.
 * loadDatabaseProgress fills totalPoints and finishedCount, and updateTotals turns them and
 * counters from the "TTS" preferences into the point and item lines; onResume reruns only these
 * two. The lists and counters are shared fields, so the views must be bound before loadStatistics
 * runs.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;
import app.database.DatabaseHelper;
import app.database.ObjectiveDatabaseHelper;
import app.font.AppUtils;
import app.listener.EntryComparator;
import app.listener.MenuActionClickListener;
import app.listener.MenuClickListener;
import app.listener.ScoreSortClickListener;
import app.listener.SortOptionClickListener;
import app.model.ElapsedTime;
import app.model.NamedEntry;
import entity.PuzzleRecord;
import androidx.core.text.HtmlCompat;
import app.tts.list.StatisticsAdapter;

import com.daltevio.ttssimpel.R;
import com.daltevio.ttssimpel.activities.TTSPlayActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * A Fragment whose view fields are bound once in onCreateView and then written by the fill-in
 * methods. None of those methods checks for a null view, so calling loadStatistics or updateTotals
 * before onCreateView has run throws a NullPointerException on the first view it writes. The
 * lifecycle order keeps onResume after onCreateView, so updateTotals is safe to reach from there.
 */
public class StatisticsFragment extends androidx.fragment.app.Fragment {
    /**
     * Set to 0 in the static initializer rather than at its declaration, so it is not a
     * compile-time constant and is read from the class at run time.
     */
    public static final int defaultValue;

    /**
     * The loading image gets the loading_list drawable as its background in onCreateView, and
     * loadingAnimation holds that same background object cast to AnimationDrawable.
     */
    public ImageView loadingImage;
    public AnimationDrawable loadingAnimation;
    public View rootView;
    /**
     * Each of these lines is written through setStatLine as a bold label followed by an underlined
     * value: the two averages by loadStatistics, the remaining-highlight and remaining-eye lines
     * by updateTotals.
     */
    public TextView timeAverageText, scoreAverageText, remainHighlightText, remainingEyeText;
    /**
     * Also written through setStatLine: the three used-count lines by updateTotals from the "TTS"
     * preferences, the earned-points line by loadStatistics from totalScore.
     */
    public TextView totalHighlightUsedText, totalEyeUsedText, totalPointUsedText, totalPointEarnedText;
    /**
     * Plain-text progress lines: totalPointsText and percentPointsText are written by updateTotals
     * against 115000 points, totalTtsText and percentTtsText by loadStatistics against 1150
     * puzzles.
     */
    public TextView totalPointsText, percentPointsText, totalTtsText, percentTtsText;
    /**
     * Extreme-value lines. When the table has rows, loadStatistics also gives each one a click
     * listener and a right arrow; when it is empty they only get the text "0".
     */
    public TextView highestScoreText, lowestScoreText, bestDurationText, worstDurationText;
    /**
     * One set per objective level, matched by number: finishN gets a done icon once the counter
     * reaches N, claimN is the button made visible while level N is reached and unclaimed, and
     * valueN shows the reward, rewritten with a claimed marker once the level's flag is set.
     */
    public TextView finish10Text, finish4Text, finish7Text, finish1Text, finish20Text;
    public Button claim20Button, claim4Button, claim7Button, claim10Button, claim1Button;
    public TextView value10Text, value4Text, value7Text, value20Text, value1Text;

    /**
     * Shows the summed play time of all stored timers in hours, written by loadStatistics.
     */
    public TextView totalTimeText;
    /**
     * One ElapsedTime per table row in id_tts DESC order. ttsScores gets one Integer per row in
     * the same pass, so index i in both lists refers to the same row; the summing loop reads both
     * lists with one index and relies on that.
     */
    public final ArrayList ttsDurations = new ArrayList<>();
    public final ArrayList ttsScores = new ArrayList<>();
    /**
     * One NamedEntry per row whose name is the normalised timer text; loadStatistics sorts this
     * list in place twice and reads its head after each sort.
     */
    public final ArrayList ttsTimers = new ArrayList<>();

    public SeekBar ttsSeekBar, scoreSeekBar;

    /**
     * ttsRecords holds a full PuzzleRecord per row from the second query. The other lists hold the
     * records whose score or timer text equals the shown highest score, lowest score, best
     * duration or worst duration.
     */
    public final ArrayList ttsRecords = new ArrayList<>(), highestScoreRecords = new ArrayList<>(),
            bestDurationRecords = new ArrayList<>();
    public final ArrayList worstDurationRecords = new ArrayList<>(), lowestScoreRecords = new ArrayList<>();
    /**
     * totalPoints and finishedCount are the last values read by loadDatabaseProgress from column
     * indexes 3 and 4 of tbl_data; each call overwrites them rather than adding to them.
     */
    public int totalPoints = 0;
    public int finishedCount = 0;
    /**
     * Sum of all row scores. loadStatistics adds onto its current value and it is shown as the
     * total earned points.
     */
    public int totalScore = 0;
    /**
     * Points completion in percent, set by updateTotals as totalPoints / 115000 * 100.
     */
    public double percentComplete = 0.0;
    /**
     * Opened in onCreateView from the "TTS" and "OBJECTIVE" preference files; ttsPrefs supplies
     * item and point-use counters, objectivePrefs the objective counter and the per-level claimed
     * flags.
     */
    public SharedPreferences ttsPrefs, objectivePrefs;
    /**
     * Runnable form of loadStatistics; onCreateView runs it directly instead of calling the
     * method.
     */
    public final Runnable refreshTask = this::loadStatistics;

    static {
        defaultValue = 0;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the Fragment framework adds the returned view to the
        // container itself; passing container still lets the layout's root layout parameters
        // resolve against it.
        this.rootView = inflater.inflate(R.layout.fragment_statistics, container, false);

        String name = "TTS";
        androidx.fragment.app.FragmentActivity activity = requireActivity();
        int mode = 0;
        // Mode 0 is Context.MODE_PRIVATE; the same mode value is reused for the objective
        // preference file below.
        SharedPreferences prefs = activity.getSharedPreferences(name, mode);
        this.ttsPrefs = prefs;

        String name2 = "OBJECTIVE";
        androidx.fragment.app.FragmentActivity activity2 = requireActivity();
        SharedPreferences objectivePrefs = activity2.getSharedPreferences(name2, mode);
        this.objectivePrefs = objectivePrefs;

        int id = R.id.seekSkor;
        View view2 = this.rootView;
        // Both seek bars are later set to raw counts, the number of puzzle rows and totalPoints,
        // and share one touch listener, all in loadStatistics.
        SeekBar seekSkor = (SeekBar) view2.findViewById(id);
        this.scoreSeekBar = seekSkor;

        int id2 = R.id.seektts;
        View view3 = this.rootView;
        SeekBar seektts = (SeekBar) view3.findViewById(id2);
        this.ttsSeekBar = seektts;

        int id3 = R.id.imageLoadingStatistics;
        View view4 = this.rootView;
        ImageView imageView = (ImageView) view4.findViewById(id3);
        this.loadingImage = imageView;

        int drawable = R.drawable.loading_list;
        // The background must be set before getBackground is read, because the cast below takes
        // whatever drawable the view holds at that moment; loading_list has to be an
        // animation-list drawable or the cast throws ClassCastException.
        imageView.setBackgroundResource(drawable);

        ImageView imageView2 = this.loadingImage;
        Drawable background = imageView2.getBackground();
        this.loadingAnimation = (AnimationDrawable) background;


        int id6 = R.id.textGameStatistics;
        View view5 = this.rootView;
        TextView gameStats = (TextView) view5.findViewById(id6);

        int text = R.string.statistik_game;
        StringBuilder sb = new StringBuilder();
        sb.append("<u>");
        String title = this.getString(text);
        sb.append(title);
        sb.append("</u>");
        String html = sb.toString();
        // Wrapping the title string in <u> tags makes HtmlCompat produce an underlined span, so
        // the heading is underlined without a separate style.
        CharSequence charSequence = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY);
        gameStats.setText(charSequence);


        // From here to the end of onCreateView each view written by loadStatistics and
        // updateTotals is looked up once and stored in a field. A missing id gives null, which
        // only surfaces later as a NullPointerException when that view is written.
        int id7 = R.id.textTotalSeluruhPoin;
        View view6 = this.rootView;
        TextView total = (TextView) view6.findViewById(id7);
        this.totalPointsText = total;

        int id8 = R.id.textPersentasePoin;
        View view7 = this.rootView;
        TextView percent = (TextView) view7.findViewById(id8);
        this.percentPointsText = percent;

        int id9 = R.id.textTotalSeluruhTTS;
        View view8 = this.rootView;
        TextView totalTts = (TextView) view8.findViewById(id9);
        this.totalTtsText = totalTts;

        int id10 = R.id.textPersentaseTTS;
        View view9 = this.rootView;
        TextView percentTts = (TextView) view9.findViewById(id10);
        this.percentTtsText = percentTts;

        int id11 = R.id.textTotalTime;
        View view10 = this.rootView;
        TextView totalTime = (TextView) view10.findViewById(id11);
        this.totalTimeText = totalTime;

        int id12 = R.id.textTimeAverage;
        View view11 = this.rootView;
        TextView avgTime = (TextView) view11.findViewById(id12);
        this.timeAverageText = avgTime;

        int id13 = R.id.textHighestCore;
        View view12 = this.rootView;
        TextView highestCore = (TextView) view12.findViewById(id13);
        this.highestScoreText = highestCore;

        int id14 = R.id.textLowestScore;
        View view13 = this.rootView;
        TextView lowestScore = (TextView) view13.findViewById(id14);
        this.lowestScoreText = lowestScore;

        int id15 = R.id.textScoreAverage;
        View view14 = this.rootView;
        TextView avgScore = (TextView) view14.findViewById(id15);
        this.scoreAverageText = avgScore;

        int id16 = R.id.textBestDuration;
        View view15 = this.rootView;
        TextView bestDuration = (TextView) view15.findViewById(id16);
        this.bestDurationText = bestDuration;

        int id17 = R.id.textWorstDuration;
        View view16 = this.rootView;
        TextView worstDuration = (TextView) view16.findViewById(id17);
        this.worstDurationText = worstDuration;

        int id18 = R.id.textTotalPointEarned;
        View view17 = this.rootView;
        TextView pointEarned = (TextView) view17.findViewById(id18);
        this.totalPointEarnedText = pointEarned;

        int id19 = R.id.textTotalPointUsed;
        View view18 = this.rootView;
        TextView pointUsed = (TextView) view18.findViewById(id19);
        this.totalPointUsedText = pointUsed;

        int id20 = R.id.textRemainHighlight;
        View view19 = this.rootView;
        TextView remainHighlight = (TextView) view19.findViewById(id20);
        this.remainHighlightText = remainHighlight;

        int id21 = R.id.textTotalHighlightUsed;
        View view20 = this.rootView;
        TextView totalHighlightUsed = (TextView) view20.findViewById(id21);
        this.totalHighlightUsedText = totalHighlightUsed;

        int id22 = R.id.textRemainingEye;
        View view21 = this.rootView;
        TextView remainingEye = (TextView) view21.findViewById(id22);
        this.remainingEyeText = remainingEye;

        int id23 = R.id.textTotalEyeUsed;
        View view22 = this.rootView;
        TextView totalEyeUsed = (TextView) view22.findViewById(id23);
        this.totalEyeUsedText = totalEyeUsed;

        // Objective level rows for 1, 4, 7, 10 and 20; these numbers match the thresholds tested
        // at the end of loadStatistics.
        int id24 = R.id.textFinish1TTS;
        View view23 = this.rootView;
        TextView finish1 = (TextView) view23.findViewById(id24);
        this.finish1Text = finish1;

        int id25 = R.id.textFinish4TTS;
        View view24 = this.rootView;
        TextView finish4 = (TextView) view24.findViewById(id25);
        this.finish4Text = finish4;

        int id26 = R.id.textFinish7TTS;
        View view25 = this.rootView;
        TextView finish7 = (TextView) view25.findViewById(id26);
        this.finish7Text = finish7;

        int id27 = R.id.textFinish10TTS;
        View view26 = this.rootView;
        TextView finish10 = (TextView) view26.findViewById(id27);
        this.finish10Text = finish10;

        int id28 = R.id.textFinish20TTS;
        View view27 = this.rootView;
        TextView finish20 = (TextView) view27.findViewById(id28);
        this.finish20Text = finish20;

        // Claim buttons keep whatever visibility the layout gives them until loadStatistics sets
        // one to visible, which it does only while its level is reached and unclaimed, and
        // setupClaimButton then attaches its handler.
        int id29 = R.id.buttonClaim1;
        View view28 = this.rootView;
        Button claim1 = (Button) view28.findViewById(id29);
        this.claim1Button = claim1;

        int id30 = R.id.buttonClaim4;
        View view29 = this.rootView;
        Button claim4 = (Button) view29.findViewById(id30);
        this.claim4Button = claim4;

        int id31 = R.id.buttonClaim7;
        View view30 = this.rootView;
        Button claim7 = (Button) view30.findViewById(id31);
        this.claim7Button = claim7;

        int id32 = R.id.buttonClaim10;
        View view31 = this.rootView;
        Button claim10 = (Button) view31.findViewById(id32);
        this.claim10Button = claim10;

        int id33 = R.id.buttonClaim20;
        View view32 = this.rootView;
        Button claim20 = (Button) view32.findViewById(id33);
        this.claim20Button = claim20;

        // Reward text lines; showClaimedReward rewrites one with a claimed suffix and icons once
        // its level's flag is set.
        int id34 = R.id.textValue1;
        View view33 = this.rootView;
        TextView value1 = (TextView) view33.findViewById(id34);
        this.value1Text = value1;

        int id35 = R.id.textValue4;
        View view34 = this.rootView;
        TextView value4 = (TextView) view34.findViewById(id35);
        this.value4Text = value4;

        int id36 = R.id.textValue7;
        View view35 = this.rootView;
        TextView value7 = (TextView) view35.findViewById(id36);
        this.value7Text = value7;

        int id37 = R.id.textValue10;
        View view36 = this.rootView;
        TextView value10 = (TextView) view36.findViewById(id37);
        this.value10Text = value10;

        int id38 = R.id.textValue20;
        View view37 = this.rootView;
        TextView value20 = (TextView) view37.findViewById(id38);
        this.value20Text = value20;

        Runnable refreshTask = this.refreshTask;
        // run() is called directly, so loadStatistics executes synchronously here on the main
        // thread, including both database queries. It must stay after the view lookups above,
        // because it writes into those fields and looks further views up in rootView.
        refreshTask.run();

        return this.rootView;
    }

    /**
     * Shows a small dialog whose title view reads "count (percent) message". For count 115,
     * percent 10.0 and message m the text is "115 (10.00%) m" in a locale with a dot decimal
     * separator. Its only button is a positive button wired to DismissListener.INSTANCE.
     */
    @SuppressLint({"SetTextI18n"})
    public final void showDetailDialog(int count, double percent, String message) {
        // requireActivity throws IllegalStateException when the fragment is not attached, so this
        // dialog can only be built while the fragment is attached to its activity.
        androidx.fragment.app.FragmentActivity activity = requireActivity();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        androidx.fragment.app.FragmentActivity activity2 = requireActivity();
        TextView textView = new TextView(activity2);

        StringBuilder sb = new StringBuilder();
        sb.append(count);
        sb.append(" (");
        String percentText = this.formatPercent(percent);
        sb.append(percentText);
        sb.append(") ");
        sb.append(message);
        String dialogText = sb.toString();
        textView.setText(dialogText);

        androidx.fragment.app.FragmentActivity activity3 = this.requireActivity();
        int white80 = R.color.white80;
        // setTextColor needs a resolved colour int, not a resource id, so white80 is looked up
        // through ContextCompat against the activity first.
        int res = ContextCompat.getColor(activity3, white80);
        textView.setTextColor(res);

        int two = 2;
        float size = 15.0f;
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the size is 15sp and follows the user's font
        // scale setting.
        textView.setTextSize(two, size);

        int padding = 40;
        // Padding is given in pixels: 40 on the left, top and right, and none at the bottom.
        textView.setPadding(padding, padding, padding, 0);

        // The TextView replaces the dialog's title area, so the whole message is shown there and
        // no separate message body is set.
        builder.setCustomTitle(textView);
        int close = R.string.tutup;
        String closeText = this.getString(close);
        DismissListener dismissListener = DismissListener.INSTANCE;
        builder.setPositiveButton(closeText, dismissListener);

        Dialog dialog = builder.create();
        android.view.Window window = dialog.getWindow();
        int backgroundRes = R.drawable.bg_setting;
        // The window is read from the created dialog before show(), so the bg_setting background
        // is already in place when the dialog first draws.
        window.setBackgroundDrawableResource(backgroundRes);
        dialog.show();
    }

    /**
     * Writes the point and item lines from totalPoints and the "TTS" preferences. It reads only
     * fields and preferences, so onResume can call it after loadDatabaseProgress without repeating
     * the table scan that loadStatistics does.
     */
    @SuppressLint({"SetTextI18n"})
    public final void updateTotals() {
        TextView textView = this.totalPointsText;
        int total = this.totalPoints;
        StringBuilder sb = new StringBuilder();
        sb.append(total);
        // The denominator 115000 appears here as text and again as a literal in the percent
        // calculation below; the two have to change together.
        sb.append(" / 115000 ");
        String totalText = sb.toString();
        textView.setText(totalText);

        double percent = (double) this.totalPoints;
        double total2 = 115000.0;
        double percent2 = (double) 100.0f;
        // totalPoints is widened to double before dividing, so no integer truncation occurs: 23000
        // points gives 23000 / 115000 * 100 = 20.0, shown as "20.00%".
        percent = percent / total2 * percent2;
        this.percentComplete = percent;

        String percentText = this.formatPercent(percent);
        this.percentPointsText.setText(percentText);

        TextView totalPointUsed = this.totalPointUsedText;

        int usedRes = R.string.point_used;
        String usedText = this.getString(usedRes);

        StringBuilder usedCount = new StringBuilder();
        usedCount.append("");
        SharedPreferences prefs = this.ttsPrefs;
        String key = "point_used";
        int def = 0;
        // Missing keys fall back to defaults that differ per counter: 0 for point_used, sorot_used
        // and eye_used, 1 for sorot_value and 5 for eye_available. A fresh install therefore shows
        // one remaining highlight and five remaining eyes, and zero for every used count.
        int used = prefs.getInt(key, def);
        usedCount.append(used);
        String usedCountStr = usedCount.toString();

        this.setStatLine(totalPointUsed, usedText, usedCountStr);

        TextView totalHighlight = this.remainHighlightText;

        int remainRes = R.string.remain_highlight;
        String remainHighlightText = this.getString(remainRes);

        SharedPreferences prefs2 = this.ttsPrefs;
        String sorotKey = "sorot_value";
        int sorotDefault = 1;
        int remainValue = prefs2.getInt(sorotKey, sorotDefault);
        String remainValueStr = String.valueOf(remainValue);

        this.setStatLine(totalHighlight, remainHighlightText, remainValueStr);

        TextView totalHighlightUsed = this.totalHighlightUsedText;

        int totalHighlightRes = R.string.total_highlight;
        String totalHighlightText = this.getString(totalHighlightRes);

        SharedPreferences prefs3 = this.ttsPrefs;
        String sorotUsedKey = "sorot_used";
        int sorotUsedDefault = 0;
        int totalHighlightValue = prefs3.getInt(sorotUsedKey, sorotUsedDefault);
        String totalHighlightValueStr = String.valueOf(totalHighlightValue);

        this.setStatLine(totalHighlightUsed, totalHighlightText, totalHighlightValueStr);

        TextView eyeRemaining = this.remainingEyeText;

        int eyeRemainingRes = R.string.remain_eye;
        String eyeRemainingText = this.getString(eyeRemainingRes);

        SharedPreferences prefs4 = this.ttsPrefs;
        String eyeAvailableKey = "eye_available";
        int eyeAvailableDefault = 5;
        int eyeRemainingValue = prefs4.getInt(eyeAvailableKey, eyeAvailableDefault);
        String eyeRemainingValueStr = String.valueOf(eyeRemainingValue);

        this.setStatLine(eyeRemaining, eyeRemainingText, eyeRemainingValueStr);

        TextView eyeUsed = this.totalEyeUsedText;

        int eyeUsedRes = R.string.total_eye_used;
        String eyeUsedText = this.getString(eyeUsedRes);

        SharedPreferences prefs5 = this.ttsPrefs;
        String eyeUsedKey = "eye_used";
        int eyeUsedDefault = 0;
        int eyeUsedValue = prefs5.getInt(eyeUsedKey, eyeUsedDefault);
        String eyeUsedValueStr = String.valueOf(eyeUsedValue);

        this.setStatLine(eyeUsed, eyeUsedText, eyeUsedValueStr);
        return;
    }

    /**
     * Marks a reward line as claimed. The value is followed by the claimed string in small green
     * italics, the given icon goes on the left and ic_mark on the right. For value "50" the HTML
     * is the value, then the font and small italic tags, the claimed text and the closing tags.
     */
    public final void showClaimedReward(TextView textView, String value, int icon) {
        StringBuilder sb = new StringBuilder();
        sb.append(value);
        String fontOpen = " <font color='#6C9C42'>- <small><i>";
        sb.append(fontOpen);
        int claimed = R.string.claimed;
        String claimedText = this.getString(claimed);
        sb.append(claimedText);
        String fontClose = "</i></small> </font>";
        sb.append(fontClose);
        String html = sb.toString();
        CharSequence charSequence = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY);

        textView.setText(charSequence);

        int claimedIcon = R.drawable.ic_mark;

        // Arguments are left, top, right and bottom drawable resource ids; 0 leaves that side
        // empty.
        textView.setCompoundDrawablesWithIntrinsicBounds(icon, 0, claimedIcon, 0);
        return;
    }

    /**
     * Reads every row of the "tts" table, appends to the row lists and adds to totalScore,
     * computes the shown totals, averages and extremes, attaches list listeners to the extreme
     * lines and sets up the objective levels from the objective counter. Along the way it calls
     * loadDatabaseProgress before the completion check and updateTotals before the point lines are
     * wired.
     */
    public final void loadStatistics() {
        ArrayList<String> columns = new ArrayList<>();
        columns.add("id_tts");
        columns.add("nomorTts");
        columns.add("nilaiTts");
        columns.add("timer");

        // The projection is id_tts, nomorTts, nilaiTts, timer and box1 through box144, 148 columns
        // in all. The same list is reused for the second query, and the box columns are read only
        // there.
        for (int i = 1; i <= 144; i++) {
            StringBuilder sb = new StringBuilder();
            sb.append("box");
            sb.append(i);
            String column = sb.toString();
            columns.add(column);
        }

        androidx.fragment.app.FragmentActivity activity = this.requireActivity();
        DatabaseHelper dbHelper = new DatabaseHelper(activity);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        String[] columnsArray = columns.toArray(new String[0]);
        String selection = null;
        String orderBy = "id_tts DESC";

        // No selection and no grouping, so every row is returned, highest id_tts first; all lists
        // built from this cursor share that order.
        Cursor cursor = db.query("tts", columnsArray, selection, null, null, null, orderBy);

        // moveToFirst places the cursor on row 0 so the isAfterLast loop starts at the first row;
        // on an empty result the count check skips the loop entirely.
        cursor.moveToFirst();
        if (cursor.getCount() > 0) {
            while (!cursor.isAfterLast()) {
                // getString returns null for a NULL timer column, and replace on the next line
                // would then throw, so every row is expected to hold a timer string.
                String s = cursor.getString(cursor.getColumnIndexOrThrow("timer"));
                // a stored "00.00" timer counts as 00:15:20
                String replaced = s.replace("00.00", "00:15:20");

                String nilaiKey = "nilaiTts";
                int columnIndex = cursor.getColumnIndexOrThrow(nilaiKey);
                String nilaiTts = cursor.getString(columnIndex);

                // The timer is read as fixed-position hh:mm:ss from characters 0-1, 3-4 and 6-7.
                // For "01:23:45" this gives 1, 23 and 45. A timer shorter than 8 characters throws
                // StringIndexOutOfBoundsException, and non-digits in those positions throw
                // NumberFormatException.
                String timerPart1 = replaced.substring(0, 2);
                int hours = Integer.parseInt(timerPart1);
                String timerPart2 = replaced.substring(3, 5);
                int minutes = Integer.parseInt(timerPart2);
                String timerPart3 = replaced.substring(6, 8);
                int seconds = Integer.parseInt(timerPart3);

                ElapsedTime elapsedTime = new ElapsedTime(hours, minutes, seconds);
                ttsDurations.add(elapsedTime);

                // nilaiTts must hold an integer in text form; parseInt throws
                // NumberFormatException on anything else, including null.
                int scoreValue = Integer.parseInt(nilaiTts);
                ttsScores.add(scoreValue);

                // The entry carries only the normalised timer text; the two comparators used
                // further down order these entries to pick the best and worst durations.
                NamedEntry entry = new NamedEntry();
                entry.name = replaced;
                ttsTimers.add(entry);

                cursor.moveToNext();
            }
        }

        // Cursor and helper are closed before loadDatabaseProgress opens the separate objective
        // database; that call refreshes finishedCount, which the check just below reads.
        cursor.close();
        dbHelper.close();
        this.loadDatabaseProgress();
        // The five objective rows are hidden only when finishedCount equals exactly 1151; 8 is
        // View.GONE.
        int totalList = 1151;
        if (this.finishedCount == totalList) {
            View finish1 = this.rootView.findViewById(R.id.layoutFinish1);
            finish1.setVisibility(8);

            View finish4 = this.rootView.findViewById(R.id.layoutFinish4);
            finish4.setVisibility(8);

            View finish7 = this.rootView.findViewById(R.id.layoutFinish7);
            finish7.setVisibility(8);

            View finish10 = this.rootView.findViewById(R.id.layoutFinish10);
            finish10.setVisibility(8);

            View finish20 = this.rootView.findViewById(R.id.layoutFinish20);
            finish20.setVisibility(8);
        }

        // ttsSize is the row count from the first pass; it decides which branch runs and is shown
        // over 1150 further down.
        int ttsSize = this.ttsDurations.size();
        // Every shown value starts as "0", so each line still has a value when the table is empty.
        String zero = "0";
        String scoreAverageStr = zero;
        String timeStr = zero;
        String averageStr = zero;
        String highestScore = zero;
        String lowestScore = zero;
        String worstDuration = zero;
        String bestDuration = zero;
        if (ttsSize > 0) {
            // Hours, minutes and seconds are summed separately as doubles and combined only
            // afterwards, so seconds or minutes summing past 59 are carried through division
            // rather than normalised per row.
            double sumSeconds = 0.0;
            double sumMinutes = sumSeconds;
            double sumHours = sumSeconds;
            for (int i3 = 0; i3 < this.ttsDurations.size(); i3++) {
                ArrayList ttsDurationsList = this.ttsDurations;
                Object durationObj = ttsDurationsList.get(i3);
                ElapsedTime duration = (ElapsedTime) durationObj;
                int seconds = duration.seconds;
                sumSeconds += (double) seconds;

                ArrayList ttsDurationsList2 = this.ttsDurations;
                Object durationObj2 = ttsDurationsList2.get(i3);
                ElapsedTime duration2 = (ElapsedTime) durationObj2;
                int minutes = duration2.minutes;
                sumMinutes += (double) minutes;

                ArrayList ttsDurationsList3 = this.ttsDurations;
                Object durationObj3 = ttsDurationsList3.get(i3);
                ElapsedTime duration3 = (ElapsedTime) durationObj3;
                int hours = duration3.hours;
                sumHours += (double) hours;

                // totalScore is added onto from its current field value. ttsScores.get(i3) relies
                // on the score list having the same length as ttsDurations, which the first pass
                // ensures by adding to both for each row.
                int currentScore = this.totalScore;
                Object scoreObj = this.ttsScores.get(i3);
                int score = (Integer) scoreObj;
                currentScore = score + currentScore;
                this.totalScore = currentScore;
            }
            // Total hours = sumHours + (sumSeconds / 60 + sumMinutes) / 60. For rows 00:15:20 and
            // 01:30:40 the sums are 1 h, 45 min and 60 s, so 1 + (1 + 45) / 60 = 1.7667, shown as
            // "1.77".
            double totalTimeHours = sumHours;
            double totalTimeMinutes = sumMinutes;
            double totalTimeSeconds = sumSeconds / 60.0;
            Locale locale = Locale.getDefault();
            String pattern = "%.2f";
            double totalTimeHoursPart = totalTimeSeconds + totalTimeMinutes;
            totalTimeHoursPart = totalTimeHoursPart / 60.0;
            totalTimeHours = totalTimeHoursPart + totalTimeHours;
            Object formatted = String.format(locale, pattern, Double.valueOf(totalTimeHours));

            // The average converts everything to seconds, divides by 60 for minutes, then by the
            // row count. With the same two rows: 3600 + 2700 + 60 = 6360 s, which is 106 minutes,
            // and 106 / 2 = 53.00 minutes. ttsSize is above zero in this branch, so the division
            // is never by zero.
            double hoursInSeconds = sumHours * 60.0 * 60.0;
            double minutesInSeconds = sumMinutes * 60.0;
            double hoursMinutesSeconds = hoursInSeconds + (minutesInSeconds + sumSeconds);
            Locale locale2 = Locale.getDefault();
            String pattern2 = "%.2f";
            double averageMinutes = hoursMinutesSeconds / 60.0;
            int sizeInt = this.ttsDurations.size();
            double sizeDouble = (double) sizeInt;
            averageMinutes = averageMinutes / sizeDouble;
            Object averageObj = String.format(locale2, pattern2, Double.valueOf(averageMinutes));

            // Both operands are doubles, so scores 70 and 85 average to 77.50 rather than
            // truncating to 77.
            double scoresSumAverage = (double) this.totalScore / (double) this.ttsDurations.size();

            Locale locale3 = Locale.getDefault();
            String pattern3 = "%.2f";
            scoreAverageStr = String.format(locale3, pattern3, Double.valueOf(scoresSumAverage));

            // Each number is followed by a space and a resource string: R.string.jam for the total
            // time and R.string.menit for the average.
            StringBuilder timeBuilder = new StringBuilder();
            timeBuilder.append(formatted);
            timeBuilder.append(" ");

            int jam = R.string.jam;
            String jamStr = this.getString(jam);
            timeBuilder.append(jamStr);
            timeStr = timeBuilder.toString();

            StringBuilder averageBuilder = new StringBuilder();
            averageBuilder.append(averageObj);
            averageBuilder.append(" ");

            int menit = R.string.menit;
            String menitStr = this.getString(menit);
            averageBuilder.append(menitStr);
            averageStr = averageBuilder.toString();

            // ttsScores holds Integers, so max and min compare numerically; the results are turned
            // back into text because they are matched against each record's stored score string
            // below.
            highestScore = String.valueOf(Collections.max(this.ttsScores));
            lowestScore = String.valueOf(Collections.min(this.ttsScores));

            // The first sort uses StringFieldComparator.BY_NAME and its head becomes bestDuration;
            // the second sort, with EntryComparator.byName, reorders the same list and its head
            // becomes worstDuration. Each read depends on the sort just before it, so the order of
            // these steps matters. The list is non-empty in this branch, so get(0) cannot fail.
            StringFieldComparator fieldComparator = StringFieldComparator.BY_NAME;
            Collections.sort(this.ttsTimers, fieldComparator);
            Object timerEntry = this.ttsTimers.get(0);
            NamedEntry entryByName = (NamedEntry) timerEntry;
            bestDuration = entryByName.name;
            EntryComparator comparator = EntryComparator.byName;
            Collections.sort(this.ttsTimers, comparator);
            Object secondEntry = this.ttsTimers.get(0);
            NamedEntry entryByComparator = (NamedEntry) secondEntry;
            worstDuration = entryByComparator.name;

            // A second query with the same projection and order loads full records; it runs only
            // when the first pass found rows, and ttsRecords is built from this cursor rather than
            // the first one.
            androidx.fragment.app.FragmentActivity activity2 = this.requireActivity();
            DatabaseHelper dbHelper2 = new DatabaseHelper(activity2);
            SQLiteDatabase db2 = dbHelper2.getWritableDatabase();
            String[] columnsArray2 = columns.toArray(new String[0]);
            String orderBy2 = "id_tts DESC";

            Cursor cursor2 = db2.query("tts", columnsArray2, selection, null, null, null, orderBy2);

            cursor2.moveToFirst();
            if (cursor2.getCount() > 0) {
                while (!cursor2.isAfterLast()) {
                    // Each row becomes one PuzzleRecord with id, number, score and timer stored
                    // unchanged (the timer is not normalised here) and the 144 box columns set one
                    // by one below. getColumnIndexOrThrow throws IllegalArgumentException if any
                    // of these columns is absent from the projection.
                    PuzzleRecord puzzle = new PuzzleRecord();

                    String idKey = "id_tts";
                    int idIndex = cursor2.getColumnIndexOrThrow(idKey);
                    int idValue = cursor2.getInt(idIndex);
                    puzzle.id = idValue;

                    String nomorKey = "nomorTts";
                    int nomorIndex = cursor2.getColumnIndexOrThrow(nomorKey);
                    String nomorValue = cursor2.getString(nomorIndex);
                    puzzle.number = nomorValue;

                    String nilaiKey2 = "nilaiTts";
                    int nilaiIndex = cursor2.getColumnIndexOrThrow(nilaiKey2);
                    String nilaiValue = cursor2.getString(nilaiIndex);
                    puzzle.score = nilaiValue;

                    String timerKey = "timer";
                    int timerIndex = cursor2.getColumnIndexOrThrow(timerKey);
                    String timerValue = cursor2.getString(timerIndex);
                    puzzle.timer = timerValue;

                    String box1Key = "box1";
                    int box1Index = cursor2.getColumnIndexOrThrow(box1Key);
                    String box1Value = cursor2.getString(box1Index);
                    puzzle.box1 = box1Value;

                    String box2Key = "box2";
                    int box2Index = cursor2.getColumnIndexOrThrow(box2Key);
                    String box2Value = cursor2.getString(box2Index);
                    puzzle.box2 = box2Value;

                    String box3Key = "box3";
                    int box3Index = cursor2.getColumnIndexOrThrow(box3Key);
                    String box3Value = cursor2.getString(box3Index);
                    puzzle.box3 = box3Value;

                    String box4Key = "box4";
                    int box4Index = cursor2.getColumnIndexOrThrow(box4Key);
                    String box4Value = cursor2.getString(box4Index);
                    puzzle.box4 = box4Value;

                    String box5Key = "box5";
                    int box5Index = cursor2.getColumnIndexOrThrow(box5Key);
                    String box5Value = cursor2.getString(box5Index);
                    puzzle.box5 = box5Value;

                    String box6Key = "box6";
                    int box6Index = cursor2.getColumnIndexOrThrow(box6Key);
                    String box6Value = cursor2.getString(box6Index);
                    puzzle.box6 = box6Value;

                    String box7Key = "box7";
                    int box7Index = cursor2.getColumnIndexOrThrow(box7Key);
                    String box7Value = cursor2.getString(box7Index);
                    puzzle.box7 = box7Value;

                    String box8Key = "box8";
                    int box8Index = cursor2.getColumnIndexOrThrow(box8Key);
                    String box8Value = cursor2.getString(box8Index);
                    puzzle.box8 = box8Value;

                    String box9Key = "box9";
                    int box9Index = cursor2.getColumnIndexOrThrow(box9Key);
                    String box9Value = cursor2.getString(box9Index);
                    puzzle.box9 = box9Value;

                    String box10Key = "box10";
                    int box10Index = cursor2.getColumnIndexOrThrow(box10Key);
                    String box10Value = cursor2.getString(box10Index);
                    puzzle.box10 = box10Value;

                    String box11Key = "box11";
                    int box11Index = cursor2.getColumnIndexOrThrow(box11Key);
                    String box11Value = cursor2.getString(box11Index);
                    puzzle.box11 = box11Value;

                    String box12Key = "box12";
                    int box12Index = cursor2.getColumnIndexOrThrow(box12Key);
                    String box12Value = cursor2.getString(box12Index);
                    puzzle.box12 = box12Value;

                    String box13Key = "box13";
                    int box13Index = cursor2.getColumnIndexOrThrow(box13Key);
                    String box13Value = cursor2.getString(box13Index);
                    puzzle.box13 = box13Value;

                    String box14Key = "box14";
                    int box14Index = cursor2.getColumnIndexOrThrow(box14Key);
                    String box14Value = cursor2.getString(box14Index);
                    puzzle.box14 = box14Value;

                    String box15Key = "box15";
                    int box15Index = cursor2.getColumnIndexOrThrow(box15Key);
                    String box15Value = cursor2.getString(box15Index);
                    puzzle.box15 = box15Value;

                    String box16Key = "box16";
                    int box16Index = cursor2.getColumnIndexOrThrow(box16Key);
                    String box16Value = cursor2.getString(box16Index);
                    puzzle.box16 = box16Value;

                    String box17Key = "box17";
                    int box17Index = cursor2.getColumnIndexOrThrow(box17Key);
                    String box17Value = cursor2.getString(box17Index);
                    puzzle.box17 = box17Value;

                    String box18Key = "box18";
                    int box18Index = cursor2.getColumnIndexOrThrow(box18Key);
                    String box18Value = cursor2.getString(box18Index);
                    puzzle.box18 = box18Value;

                    String box19Key = "box19";
                    int box19Index = cursor2.getColumnIndexOrThrow(box19Key);
                    String box19Value = cursor2.getString(box19Index);
                    puzzle.box19 = box19Value;

                    String box20Key = "box20";
                    int box20Index = cursor2.getColumnIndexOrThrow(box20Key);
                    String box20Value = cursor2.getString(box20Index);
                    puzzle.box20 = box20Value;

                    String box21Key = "box21";
                    int box21Index = cursor2.getColumnIndexOrThrow(box21Key);
                    String box21Value = cursor2.getString(box21Index);
                    puzzle.box21 = box21Value;

                    String box22Key = "box22";
                    int box22Index = cursor2.getColumnIndexOrThrow(box22Key);
                    String box22Value = cursor2.getString(box22Index);
                    puzzle.box22 = box22Value;

                    String box23Key = "box23";
                    int box23Index = cursor2.getColumnIndexOrThrow(box23Key);
                    String box23Value = cursor2.getString(box23Index);
                    puzzle.box23 = box23Value;

                    String box24Key = "box24";
                    int box24Index = cursor2.getColumnIndexOrThrow(box24Key);
                    String box24Value = cursor2.getString(box24Index);
                    puzzle.box24 = box24Value;

                    String box25Key = "box25";
                    int box25Index = cursor2.getColumnIndexOrThrow(box25Key);
                    String box25Value = cursor2.getString(box25Index);
                    puzzle.box25 = box25Value;

                    String box26Key = "box26";
                    int box26Index = cursor2.getColumnIndexOrThrow(box26Key);
                    String box26Value = cursor2.getString(box26Index);
                    puzzle.box26 = box26Value;

                    String box27Key = "box27";
                    int box27Index = cursor2.getColumnIndexOrThrow(box27Key);
                    String box27Value = cursor2.getString(box27Index);
                    puzzle.box27 = box27Value;

                    String box28Key = "box28";
                    int box28Index = cursor2.getColumnIndexOrThrow(box28Key);
                    String box28Value = cursor2.getString(box28Index);
                    puzzle.box28 = box28Value;

                    String box29Key = "box29";
                    int box29Index = cursor2.getColumnIndexOrThrow(box29Key);
                    String box29Value = cursor2.getString(box29Index);
                    puzzle.box29 = box29Value;

                    String box30Key = "box30";
                    int box30Index = cursor2.getColumnIndexOrThrow(box30Key);
                    String box30Value = cursor2.getString(box30Index);
                    puzzle.box30 = box30Value;

                    String box31Key = "box31";
                    int box31Index = cursor2.getColumnIndexOrThrow(box31Key);
                    String box31Value = cursor2.getString(box31Index);
                    puzzle.box31 = box31Value;

                    String box32Key = "box32";
                    int box32Index = cursor2.getColumnIndexOrThrow(box32Key);
                    String box32Value = cursor2.getString(box32Index);
                    puzzle.box32 = box32Value;

                    String box33Key = "box33";
                    int box33Index = cursor2.getColumnIndexOrThrow(box33Key);
                    String box33Value = cursor2.getString(box33Index);
                    puzzle.box33 = box33Value;

                    String box34Key = "box34";
                    int box34Index = cursor2.getColumnIndexOrThrow(box34Key);
                    String box34Value = cursor2.getString(box34Index);
                    puzzle.box34 = box34Value;

                    String box35Key = "box35";
                    int box35Index = cursor2.getColumnIndexOrThrow(box35Key);
                    String box35Value = cursor2.getString(box35Index);
                    puzzle.box35 = box35Value;

                    String box36Key = "box36";
                    int box36Index = cursor2.getColumnIndexOrThrow(box36Key);
                    String box36Value = cursor2.getString(box36Index);
                    puzzle.box36 = box36Value;

                    String box37Key = "box37";
                    int box37Index = cursor2.getColumnIndexOrThrow(box37Key);
                    String box37Value = cursor2.getString(box37Index);
                    puzzle.box37 = box37Value;

                    String box38Key = "box38";
                    int box38Index = cursor2.getColumnIndexOrThrow(box38Key);
                    String box38Value = cursor2.getString(box38Index);
                    puzzle.box38 = box38Value;

                    String box39Key = "box39";
                    int box39Index = cursor2.getColumnIndexOrThrow(box39Key);
                    String box39Value = cursor2.getString(box39Index);
                    puzzle.box39 = box39Value;

                    String box40Key = "box40";
                    int box40Index = cursor2.getColumnIndexOrThrow(box40Key);
                    String box40Value = cursor2.getString(box40Index);
                    puzzle.box40 = box40Value;

                    String box41Key = "box41";
                    int box41Index = cursor2.getColumnIndexOrThrow(box41Key);
                    String box41Value = cursor2.getString(box41Index);
                    puzzle.box41 = box41Value;

                    String box42Key = "box42";
                    int box42Index = cursor2.getColumnIndexOrThrow(box42Key);
                    String box42Value = cursor2.getString(box42Index);
                    puzzle.box42 = box42Value;

                    String box43Key = "box43";
                    int box43Index = cursor2.getColumnIndexOrThrow(box43Key);
                    String box43Value = cursor2.getString(box43Index);
                    puzzle.box43 = box43Value;

                    String box44Key = "box44";
                    int box44Index = cursor2.getColumnIndexOrThrow(box44Key);
                    String box44Value = cursor2.getString(box44Index);
                    puzzle.box44 = box44Value;

                    String box45Key = "box45";
                    int box45Index = cursor2.getColumnIndexOrThrow(box45Key);
                    String box45Value = cursor2.getString(box45Index);
                    puzzle.box45 = box45Value;

                    String box46Key = "box46";
                    int box46Index = cursor2.getColumnIndexOrThrow(box46Key);
                    String box46Value = cursor2.getString(box46Index);
                    puzzle.box46 = box46Value;

                    String box47Key = "box47";
                    int box47Index = cursor2.getColumnIndexOrThrow(box47Key);
                    String box47Value = cursor2.getString(box47Index);
                    puzzle.box47 = box47Value;

                    String box48Key = "box48";
                    int box48Index = cursor2.getColumnIndexOrThrow(box48Key);
                    String box48Value = cursor2.getString(box48Index);
                    puzzle.box48 = box48Value;

                    String box49Key = "box49";
                    int box49Index = cursor2.getColumnIndexOrThrow(box49Key);
                    String box49Value = cursor2.getString(box49Index);
                    puzzle.box49 = box49Value;

                    String box50Key = "box50";
                    int box50Index = cursor2.getColumnIndexOrThrow(box50Key);
                    String box50Value = cursor2.getString(box50Index);
                    puzzle.box50 = box50Value;

                    String box51Key = "box51";
                    int box51Index = cursor2.getColumnIndexOrThrow(box51Key);
                    String box51Value = cursor2.getString(box51Index);
                    puzzle.box51 = box51Value;

                    String box52Key = "box52";
                    int box52Index = cursor2.getColumnIndexOrThrow(box52Key);
                    String box52Value = cursor2.getString(box52Index);
                    puzzle.box52 = box52Value;

                    String box53Key = "box53";
                    int box53Index = cursor2.getColumnIndexOrThrow(box53Key);
                    String box53Value = cursor2.getString(box53Index);
                    puzzle.box53 = box53Value;

                    String box54Key = "box54";
                    int box54Index = cursor2.getColumnIndexOrThrow(box54Key);
                    String box54Value = cursor2.getString(box54Index);
                    puzzle.box54 = box54Value;

                    String box55Key = "box55";
                    int box55Index = cursor2.getColumnIndexOrThrow(box55Key);
                    String box55Value = cursor2.getString(box55Index);
                    puzzle.box55 = box55Value;

                    String box56Key = "box56";
                    int box56Index = cursor2.getColumnIndexOrThrow(box56Key);
                    String box56Value = cursor2.getString(box56Index);
                    puzzle.box56 = box56Value;

                    String box57Key = "box57";
                    int box57Index = cursor2.getColumnIndexOrThrow(box57Key);
                    String box57Value = cursor2.getString(box57Index);
                    puzzle.box57 = box57Value;

                    String box58Key = "box58";
                    int box58Index = cursor2.getColumnIndexOrThrow(box58Key);
                    String box58Value = cursor2.getString(box58Index);
                    puzzle.box58 = box58Value;

                    String box59Key = "box59";
                    int box59Index = cursor2.getColumnIndexOrThrow(box59Key);
                    String box59Value = cursor2.getString(box59Index);
                    puzzle.box59 = box59Value;

                    String box60Key = "box60";
                    int box60Index = cursor2.getColumnIndexOrThrow(box60Key);
                    String box60Value = cursor2.getString(box60Index);
                    puzzle.box60 = box60Value;

                    String box61Key = "box61";
                    int box61Index = cursor2.getColumnIndexOrThrow(box61Key);
                    String box61Value = cursor2.getString(box61Index);
                    puzzle.box61 = box61Value;

                    String box62Key = "box62";
                    int box62Index = cursor2.getColumnIndexOrThrow(box62Key);
                    String box62Value = cursor2.getString(box62Index);
                    puzzle.box62 = box62Value;

                    String box63Key = "box63";
                    int box63Index = cursor2.getColumnIndexOrThrow(box63Key);
                    String box63Value = cursor2.getString(box63Index);
                    puzzle.box63 = box63Value;

                    String box64Key = "box64";
                    int box64Index = cursor2.getColumnIndexOrThrow(box64Key);
                    String box64Value = cursor2.getString(box64Index);
                    puzzle.box64 = box64Value;

                    String box65Key = "box65";
                    int box65Index = cursor2.getColumnIndexOrThrow(box65Key);
                    String box65Value = cursor2.getString(box65Index);
                    puzzle.box65 = box65Value;

                    String box66Key = "box66";
                    int box66Index = cursor2.getColumnIndexOrThrow(box66Key);
                    String box66Value = cursor2.getString(box66Index);
                    puzzle.box66 = box66Value;

                    String box67Key = "box67";
                    int box67Index = cursor2.getColumnIndexOrThrow(box67Key);
                    String box67Value = cursor2.getString(box67Index);
                    puzzle.box67 = box67Value;

                    String box68Key = "box68";
                    int box68Index = cursor2.getColumnIndexOrThrow(box68Key);
                    String box68Value = cursor2.getString(box68Index);
                    puzzle.box68 = box68Value;

                    String box69Key = "box69";
                    int box69Index = cursor2.getColumnIndexOrThrow(box69Key);
                    String box69Value = cursor2.getString(box69Index);
                    puzzle.box69 = box69Value;

                    String box70Key = "box70";
                    int box70Index = cursor2.getColumnIndexOrThrow(box70Key);
                    String box70Value = cursor2.getString(box70Index);
                    puzzle.box70 = box70Value;

                    String box71Key = "box71";
                    int box71Index = cursor2.getColumnIndexOrThrow(box71Key);
                    String box71Value = cursor2.getString(box71Index);
                    puzzle.box71 = box71Value;

                    String box72Key = "box72";
                    int box72Index = cursor2.getColumnIndexOrThrow(box72Key);
                    String box72Value = cursor2.getString(box72Index);
                    puzzle.box72 = box72Value;

                    String box73Key = "box73";
                    int box73Index = cursor2.getColumnIndexOrThrow(box73Key);
                    String box73Value = cursor2.getString(box73Index);
                    puzzle.box73 = box73Value;

                    String box74Key = "box74";
                    int box74Index = cursor2.getColumnIndexOrThrow(box74Key);
                    String box74Value = cursor2.getString(box74Index);
                    puzzle.box74 = box74Value;

                    String box75Key = "box75";
                    int box75Index = cursor2.getColumnIndexOrThrow(box75Key);
                    String box75Value = cursor2.getString(box75Index);
                    puzzle.box75 = box75Value;

                    String box76Key = "box76";
                    int box76Index = cursor2.getColumnIndexOrThrow(box76Key);
                    String box76Value = cursor2.getString(box76Index);
                    puzzle.box76 = box76Value;

                    String box77Key = "box77";
                    int box77Index = cursor2.getColumnIndexOrThrow(box77Key);
                    String box77Value = cursor2.getString(box77Index);
                    puzzle.box77 = box77Value;

                    String box78Key = "box78";
                    int box78Index = cursor2.getColumnIndexOrThrow(box78Key);
                    String box78Value = cursor2.getString(box78Index);
                    puzzle.box78 = box78Value;

                    String box79Key = "box79";
                    int box79Index = cursor2.getColumnIndexOrThrow(box79Key);
                    String box79Value = cursor2.getString(box79Index);
                    puzzle.box79 = box79Value;

                    String box80Key = "box80";
                    int box80Index = cursor2.getColumnIndexOrThrow(box80Key);
                    String box80Value = cursor2.getString(box80Index);
                    puzzle.box80 = box80Value;

                    String box81Key = "box81";
                    int box81Index = cursor2.getColumnIndexOrThrow(box81Key);
                    String box81Value = cursor2.getString(box81Index);
                    puzzle.box81 = box81Value;

                    String box82Key = "box82";
                    int box82Index = cursor2.getColumnIndexOrThrow(box82Key);
                    String box82Value = cursor2.getString(box82Index);
                    puzzle.box82 = box82Value;

                    String box83Key = "box83";
                    int box83Index = cursor2.getColumnIndexOrThrow(box83Key);
                    String box83Value = cursor2.getString(box83Index);
                    puzzle.box83 = box83Value;

                    String box84Key = "box84";
                    int box84Index = cursor2.getColumnIndexOrThrow(box84Key);
                    String box84Value = cursor2.getString(box84Index);
                    puzzle.box84 = box84Value;

                    String box85Key = "box85";
                    int box85Index = cursor2.getColumnIndexOrThrow(box85Key);
                    String box85Value = cursor2.getString(box85Index);
                    puzzle.box85 = box85Value;

                    String box86Key = "box86";
                    int box86Index = cursor2.getColumnIndexOrThrow(box86Key);
                    String box86Value = cursor2.getString(box86Index);
                    puzzle.box86 = box86Value;

                    String box87Key = "box87";
                    int box87Index = cursor2.getColumnIndexOrThrow(box87Key);
                    String box87Value = cursor2.getString(box87Index);
                    puzzle.box87 = box87Value;

                    String box88Key = "box88";
                    int box88Index = cursor2.getColumnIndexOrThrow(box88Key);
                    String box88Value = cursor2.getString(box88Index);
                    puzzle.box88 = box88Value;

                    String box89Key = "box89";
                    int box89Index = cursor2.getColumnIndexOrThrow(box89Key);
                    String box89Value = cursor2.getString(box89Index);
                    puzzle.box89 = box89Value;

                    String box90Key = "box90";
                    int box90Index = cursor2.getColumnIndexOrThrow(box90Key);
                    String box90Value = cursor2.getString(box90Index);
                    puzzle.box90 = box90Value;

                    String box91Key = "box91";
                    int box91Index = cursor2.getColumnIndexOrThrow(box91Key);
                    String box91Value = cursor2.getString(box91Index);
                    puzzle.box91 = box91Value;

                    String box92Key = "box92";
                    int box92Index = cursor2.getColumnIndexOrThrow(box92Key);
                    String box92Value = cursor2.getString(box92Index);
                    puzzle.box92 = box92Value;

                    String box93Key = "box93";
                    int box93Index = cursor2.getColumnIndexOrThrow(box93Key);
                    String box93Value = cursor2.getString(box93Index);
                    puzzle.box93 = box93Value;

                    String box94Key = "box94";
                    int box94Index = cursor2.getColumnIndexOrThrow(box94Key);
                    String box94Value = cursor2.getString(box94Index);
                    puzzle.box94 = box94Value;

                    String box95Key = "box95";
                    int box95Index = cursor2.getColumnIndexOrThrow(box95Key);
                    String box95Value = cursor2.getString(box95Index);
                    puzzle.box95 = box95Value;

                    String box96Key = "box96";
                    int box96Index = cursor2.getColumnIndexOrThrow(box96Key);
                    String box96Value = cursor2.getString(box96Index);
                    puzzle.box96 = box96Value;

                    String box97Key = "box97";
                    int box97Index = cursor2.getColumnIndexOrThrow(box97Key);
                    String box97Value = cursor2.getString(box97Index);
                    puzzle.box97 = box97Value;

                    String box98Key = "box98";
                    int box98Index = cursor2.getColumnIndexOrThrow(box98Key);
                    String box98Value = cursor2.getString(box98Index);
                    puzzle.box98 = box98Value;

                    String box99Key = "box99";
                    int box99Index = cursor2.getColumnIndexOrThrow(box99Key);
                    String box99Value = cursor2.getString(box99Index);
                    puzzle.box99 = box99Value;

                    String box100Key = "box100";
                    int box100Index = cursor2.getColumnIndexOrThrow(box100Key);
                    String box100Value = cursor2.getString(box100Index);
                    puzzle.box100 = box100Value;

                    String box101Key = "box101";
                    int box101Index = cursor2.getColumnIndexOrThrow(box101Key);
                    String box101Value = cursor2.getString(box101Index);
                    puzzle.box101 = box101Value;

                    String box102Key = "box102";
                    int box102Index = cursor2.getColumnIndexOrThrow(box102Key);
                    String box102Value = cursor2.getString(box102Index);
                    puzzle.box102 = box102Value;

                    String box103Key = "box103";
                    int box103Index = cursor2.getColumnIndexOrThrow(box103Key);
                    String box103Value = cursor2.getString(box103Index);
                    puzzle.box103 = box103Value;

                    String box104Key = "box104";
                    int box104Index = cursor2.getColumnIndexOrThrow(box104Key);
                    String box104Value = cursor2.getString(box104Index);
                    puzzle.box104 = box104Value;

                    String box105Key = "box105";
                    int box105Index = cursor2.getColumnIndexOrThrow(box105Key);
                    String box105Value = cursor2.getString(box105Index);
                    puzzle.box105 = box105Value;

                    String box106Key = "box106";
                    int box106Index = cursor2.getColumnIndexOrThrow(box106Key);
                    String box106Value = cursor2.getString(box106Index);
                    puzzle.box106 = box106Value;

                    String box107Key = "box107";
                    int box107Index = cursor2.getColumnIndexOrThrow(box107Key);
                    String box107Value = cursor2.getString(box107Index);
                    puzzle.box107 = box107Value;

                    String box108Key = "box108";
                    int box108Index = cursor2.getColumnIndexOrThrow(box108Key);
                    String box108Value = cursor2.getString(box108Index);
                    puzzle.box108 = box108Value;

                    String box109Key = "box109";
                    int box109Index = cursor2.getColumnIndexOrThrow(box109Key);
                    String box109Value = cursor2.getString(box109Index);
                    puzzle.box109 = box109Value;

                    String box110Key = "box110";
                    int box110Index = cursor2.getColumnIndexOrThrow(box110Key);
                    String box110Value = cursor2.getString(box110Index);
                    puzzle.box110 = box110Value;

                    String box111Key = "box111";
                    int box111Index = cursor2.getColumnIndexOrThrow(box111Key);
                    String box111Value = cursor2.getString(box111Index);
                    puzzle.box111 = box111Value;

                    String box112Key = "box112";
                    int box112Index = cursor2.getColumnIndexOrThrow(box112Key);
                    String box112Value = cursor2.getString(box112Index);
                    puzzle.box112 = box112Value;

                    String box113Key = "box113";
                    int box113Index = cursor2.getColumnIndexOrThrow(box113Key);
                    String box113Value = cursor2.getString(box113Index);
                    puzzle.box113 = box113Value;

                    String box114Key = "box114";
                    int box114Index = cursor2.getColumnIndexOrThrow(box114Key);
                    String box114Value = cursor2.getString(box114Index);
                    puzzle.box114 = box114Value;

                    String box115Key = "box115";
                    int box115Index = cursor2.getColumnIndexOrThrow(box115Key);
                    String box115Value = cursor2.getString(box115Index);
                    puzzle.box115 = box115Value;

                    String box116Key = "box116";
                    int box116Index = cursor2.getColumnIndexOrThrow(box116Key);
                    String box116Value = cursor2.getString(box116Index);
                    puzzle.box116 = box116Value;

                    String box117Key = "box117";
                    int box117Index = cursor2.getColumnIndexOrThrow(box117Key);
                    String box117Value = cursor2.getString(box117Index);
                    puzzle.box117 = box117Value;

                    String box118Key = "box118";
                    int box118Index = cursor2.getColumnIndexOrThrow(box118Key);
                    String box118Value = cursor2.getString(box118Index);
                    puzzle.box118 = box118Value;

                    String box119Key = "box119";
                    int box119Index = cursor2.getColumnIndexOrThrow(box119Key);
                    String box119Value = cursor2.getString(box119Index);
                    puzzle.box119 = box119Value;

                    String box120Key = "box120";
                    int box120Index = cursor2.getColumnIndexOrThrow(box120Key);
                    String box120Value = cursor2.getString(box120Index);
                    puzzle.box120 = box120Value;

                    String box121Key = "box121";
                    int box121Index = cursor2.getColumnIndexOrThrow(box121Key);
                    String box121Value = cursor2.getString(box121Index);
                    puzzle.box121 = box121Value;

                    String box122Key = "box122";
                    int box122Index = cursor2.getColumnIndexOrThrow(box122Key);
                    String box122Value = cursor2.getString(box122Index);
                    puzzle.box122 = box122Value;

                    String box123Key = "box123";
                    int box123Index = cursor2.getColumnIndexOrThrow(box123Key);
                    String box123Value = cursor2.getString(box123Index);
                    puzzle.box123 = box123Value;

                    String box124Key = "box124";
                    int box124Index = cursor2.getColumnIndexOrThrow(box124Key);
                    String box124Value = cursor2.getString(box124Index);
                    puzzle.box124 = box124Value;

                    String box125Key = "box125";
                    int box125Index = cursor2.getColumnIndexOrThrow(box125Key);
                    String box125Value = cursor2.getString(box125Index);
                    puzzle.box125 = box125Value;

                    String box126Key = "box126";
                    int box126Index = cursor2.getColumnIndexOrThrow(box126Key);
                    String box126Value = cursor2.getString(box126Index);
                    puzzle.box126 = box126Value;

                    String box127Key = "box127";
                    int box127Index = cursor2.getColumnIndexOrThrow(box127Key);
                    String box127Value = cursor2.getString(box127Index);
                    puzzle.box127 = box127Value;

                    String box128Key = "box128";
                    int box128Index = cursor2.getColumnIndexOrThrow(box128Key);
                    String box128Value = cursor2.getString(box128Index);
                    puzzle.box128 = box128Value;

                    String box129Key = "box129";
                    int box129Index = cursor2.getColumnIndexOrThrow(box129Key);
                    String box129Value = cursor2.getString(box129Index);
                    puzzle.box129 = box129Value;

                    String box130Key = "box130";
                    int box130Index = cursor2.getColumnIndexOrThrow(box130Key);
                    String box130Value = cursor2.getString(box130Index);
                    puzzle.box130 = box130Value;

                    String box131Key = "box131";
                    int box131Index = cursor2.getColumnIndexOrThrow(box131Key);
                    String box131Value = cursor2.getString(box131Index);
                    puzzle.box131 = box131Value;

                    String box132Key = "box132";
                    int box132Index = cursor2.getColumnIndexOrThrow(box132Key);
                    String box132Value = cursor2.getString(box132Index);
                    puzzle.box132 = box132Value;

                    String box133Key = "box133";
                    int box133Index = cursor2.getColumnIndexOrThrow(box133Key);
                    String box133Value = cursor2.getString(box133Index);
                    puzzle.box133 = box133Value;

                    String box134Key = "box134";
                    int box134Index = cursor2.getColumnIndexOrThrow(box134Key);
                    String box134Value = cursor2.getString(box134Index);
                    puzzle.box134 = box134Value;

                    String box135Key = "box135";
                    int box135Index = cursor2.getColumnIndexOrThrow(box135Key);
                    String box135Value = cursor2.getString(box135Index);
                    puzzle.box135 = box135Value;

                    String box136Key = "box136";
                    int box136Index = cursor2.getColumnIndexOrThrow(box136Key);
                    String box136Value = cursor2.getString(box136Index);
                    puzzle.box136 = box136Value;

                    String box137Key = "box137";
                    int box137Index = cursor2.getColumnIndexOrThrow(box137Key);
                    String box137Value = cursor2.getString(box137Index);
                    puzzle.box137 = box137Value;

                    String box138Key = "box138";
                    int box138Index = cursor2.getColumnIndexOrThrow(box138Key);
                    String box138Value = cursor2.getString(box138Index);
                    puzzle.box138 = box138Value;

                    String box139Key = "box139";
                    int box139Index = cursor2.getColumnIndexOrThrow(box139Key);
                    String box139Value = cursor2.getString(box139Index);
                    puzzle.box139 = box139Value;

                    String box140Key = "box140";
                    int box140Index = cursor2.getColumnIndexOrThrow(box140Key);
                    String box140Value = cursor2.getString(box140Index);
                    puzzle.box140 = box140Value;

                    String box141Key = "box141";
                    int box141Index = cursor2.getColumnIndexOrThrow(box141Key);
                    String box141Value = cursor2.getString(box141Index);
                    puzzle.box141 = box141Value;

                    String box142Key = "box142";
                    int box142Index = cursor2.getColumnIndexOrThrow(box142Key);
                    String box142Value = cursor2.getString(box142Index);
                    puzzle.box142 = box142Value;

                    String box143Key = "box143";
                    int box143Index = cursor2.getColumnIndexOrThrow(box143Key);
                    String box143Value = cursor2.getString(box143Index);
                    puzzle.box143 = box143Value;

                    String box144Key = "box144";
                    int box144Index = cursor2.getColumnIndexOrThrow(box144Key);
                    String box144Value = cursor2.getString(box144Index);
                    puzzle.box144 = box144Value;

                    // The record is added only after all its fields are set, one per row in id_tts
                    // DESC order, matching the order of the first pass.
                    ArrayList ttsRecordsList = this.ttsRecords;
                    ttsRecordsList.add(puzzle);
                    cursor2.moveToNext();
                }
            }
            cursor2.close();
            dbHelper2.close();
            // Collects every record whose stored score text equals highestScore. Matching is by
            // string, so a stored score matches only when its text is exactly the decimal form
            // parseInt produced: "85" matches 85, while "085" parses to 85 but does not match the
            // text "85".
            for (int j = 0; j < this.ttsRecords.size(); j++) {
                ArrayList ttsRecordsList2 = this.ttsRecords;
                Object recordObj = ttsRecordsList2.get(j);
                PuzzleRecord record = (PuzzleRecord) recordObj;

                String recordNilaiTts = record.score;
                if (Objects.equals(recordNilaiTts, highestScore)) {
                    ArrayList highestScoreRecordsList = this.highestScoreRecords;
                    highestScoreRecordsList.add(record);
                }
            }
            TextView highestScoreTextView = this.highestScoreText;
            // The highest-score line opens its list through MenuActionClickListener with argument
            // 4. The lowest, best and worst lines below use their own listener classes with 3, 1
            // and 2.
            MenuActionClickListener highestListener = new MenuActionClickListener(this, 4);
            highestScoreTextView.setOnClickListener(highestListener);

            // Same string matching as above, against lowestScore. With only one row, highest and
            // lowest are equal and both lists receive that same record.
            for (int k = 0; k < this.ttsRecords.size(); k++) {
                ArrayList ttsRecordsList2 = this.ttsRecords;
                Object recordObj = ttsRecordsList2.get(k);
                PuzzleRecord record = (PuzzleRecord) recordObj;

                String recordNilaiTts = record.score;
                if (Objects.equals(recordNilaiTts, lowestScore)) {
                    ArrayList lowestScoreRecordsList = this.lowestScoreRecords;
                    lowestScoreRecordsList.add(record);
                }
            }
            TextView lowestScoreTextView = this.lowestScoreText;
            ScoreSortClickListener lowestListener = new ScoreSortClickListener(this, 3);
            lowestScoreTextView.setOnClickListener(lowestListener);

            for (int l = 0; l < this.ttsRecords.size(); l++) {
                ArrayList ttsRecordsList2 = this.ttsRecords;
                Object recordObj = ttsRecordsList2.get(l);
                PuzzleRecord record = (PuzzleRecord) recordObj;

                // A stored "00.00" is replaced as in the first pass, so the timer is compared as text
                // in the form the best duration was chosen in; every record with an equal timer
                // goes into the list.
                String recordTimer = record.timer.replace("00.00", "00:15:20");
                if (Objects.equals(recordTimer, bestDuration)) {
                    ArrayList bestDurationRecordsList = this.bestDurationRecords;
                    bestDurationRecordsList.add(record);
                }
            }
            TextView bestDurationTextView = this.bestDurationText;
            SortOptionClickListener bestListener = new SortOptionClickListener(this, 1);
            bestDurationTextView.setOnClickListener(bestListener);

            for (int m = 0; m < this.ttsRecords.size(); m++) {
                ArrayList ttsRecordsList2 = this.ttsRecords;
                Object recordObj = ttsRecordsList2.get(m);
                PuzzleRecord record = (PuzzleRecord) recordObj;

                // Same normalisation and match as the best-duration loop, against worstDuration;
                // if both sorts put the same entry first, both lists get the same records.
                String recordTimer = record.timer.replace("00.00", "00:15:20");
                if (Objects.equals(recordTimer, worstDuration)) {
                    ArrayList worstDurationRecordsList = this.worstDurationRecords;
                    worstDurationRecordsList.add(record);
                }
            }
            TextView worstDurationTextView = this.worstDurationText;
            MenuClickListener worstListener = new MenuClickListener(this, 2);
            worstDurationTextView.setOnClickListener(worstListener);

            // Each of the four extreme lines gets ic_arrow_right on its right side, only in this
            // branch where a click listener was also set.
            int textViewStyle = 0;
            int arrowRes = R.drawable.ic_arrow_right;

            this.highestScoreText.setCompoundDrawablesWithIntrinsicBounds(textViewStyle, 0, arrowRes, 0);
            this.lowestScoreText.setCompoundDrawablesWithIntrinsicBounds(textViewStyle, 0, arrowRes, 0);
            this.bestDurationText.setCompoundDrawablesWithIntrinsicBounds(textViewStyle, 0, arrowRes, 0);
            this.worstDurationText.setCompoundDrawablesWithIntrinsicBounds(textViewStyle, 0, arrowRes, 0);
        } else {
            // With no rows the time texts are literal strings rather than the R.string.jam and
            // R.string.menit resources, and the four extreme lines get neither a listener nor an
            // arrow.
            String formattedTotalTimeStr = "0 jam";
            timeStr = formattedTotalTimeStr;
            String formattedAverageTimeStr = "0 menit";
            averageStr = formattedAverageTimeStr;
            highestScore = zero;
            lowestScore = zero;
            worstDuration = zero;
            bestDuration = zero;
        }
        // Shown as the row count, " / 1150 " and nothing else, e.g. "115 / 1150 " for 115 rows.
        TextView ttsTotalText = this.totalTtsText;
        int ttsSizeInt = ttsSize;
        String ttsSizeStr = String.valueOf(ttsSizeInt);
        StringBuilder ttsTotalSb = new StringBuilder();
        ttsTotalSb.append(ttsSizeStr);
        ttsTotalSb.append(" / 1150 ");
        String ttsTotalStr = ttsTotalSb.toString();

        ttsTotalText.setText(ttsTotalStr);
        // Percent of 1150 computed in float: 115 rows gives 115 / 1150 * 100 = 10.0, shown as
        // "10.00%". The same float is passed to ShowTtsMessageListener below.
        float ttsCount = Float.parseFloat(String.valueOf(ttsSizeInt));
        float ttsPercent = ttsCount / 1150.0f;
        float hundred = 100.0f;
        ttsPercent = ttsPercent * hundred;
        TextView ttsPercentText = this.percentTtsText;
        String formattedPercentStr = this.formatPercent((double) ttsPercent);
        ttsPercentText.setText(formattedPercentStr);

        // Both seek bars get raw counts, not percentages; totalPoints was refreshed by
        // loadDatabaseProgress earlier in this method.
        SeekBar ttsSeekBar = this.ttsSeekBar;
        ttsSeekBar.setProgress(ttsSizeInt);

        SeekBar scoreSeekBar = this.scoreSeekBar;
        scoreSeekBar.setProgress(totalPoints);

        SeekBar ttsSeekBar2 = this.ttsSeekBar;
        // One shared TouchConsumeListener.INSTANCE is set as the touch listener of both seek bars.
        TouchConsumeListener touchListener = TouchConsumeListener.INSTANCE;
        ttsSeekBar2.setOnTouchListener(touchListener);

        SeekBar scoreSeekBar2 = this.scoreSeekBar;
        scoreSeekBar2.setOnTouchListener(touchListener);

        // updateTotals runs after loadDatabaseProgress, so the point and percent lines use the
        // freshly read totalPoints.
        this.updateTotals();
        TextView totalPointsTextLabel = this.totalPointsText;
        // ttsSizeInt and ttsPercent are primitives passed by value, so both listeners keep the
        // counts of this run; later table changes are not seen until loadStatistics runs again.
        ShowMaximumListener maximumListener = new ShowMaximumListener(this, ttsSizeInt);
        totalPointsTextLabel.setOnClickListener(maximumListener);

        TextView totalTtsTextLabel = this.totalTtsText;
        ShowTtsMessageListener ttsMessageListener = new ShowTtsMessageListener(this, ttsSizeInt, ttsPercent);
        totalTtsTextLabel.setOnClickListener(ttsMessageListener);

        // From here each line is written as a bold label and an underlined value through
        // setStatLine, using the texts chosen in whichever branch ran above.
        TextView timeAverageTextView = this.timeAverageText;
        int timeAverageRes = R.string.time_average;
        String timeAverageLabel = this.getString(timeAverageRes);
        setStatLine(timeAverageTextView, timeAverageLabel, averageStr);

        TextView scoreAverageTextView = this.scoreAverageText;
        int scoreAverageRes = R.string.rata_rata;
        String scoreAverageLabel = this.getString(scoreAverageRes);
        setStatLine(scoreAverageTextView, scoreAverageLabel, scoreAverageStr);

        TextView totalPointEarnedTextView = this.totalPointEarnedText;
        int pointEarnedRes = R.string.total_poin_murni;
        String pointEarnedLabel = this.getString(pointEarnedRes);
        // totalScore is the field summed in the first branch; with no rows it keeps its previous
        // value, 0 on a new fragment.
        int pointEarnedValue = totalScore;
        String pointEarnedStr = String.valueOf(pointEarnedValue);
        setStatLine(totalPointEarnedTextView, pointEarnedLabel, pointEarnedStr);

        TextView highestScoreTextView2 = this.highestScoreText;
        int highestScoreRes = R.string.highest_score;
        String highestScoreLabel = this.getString(highestScoreRes);
        setStatLine(highestScoreTextView2, highestScoreLabel, highestScore);

        TextView lowestScoreTextView2 = this.lowestScoreText;
        int lowestScoreRes = R.string.lowest_score;
        String lowestScoreLabel = this.getString(lowestScoreRes);
        setStatLine(lowestScoreTextView2, lowestScoreLabel, lowestScore);

        TextView bestDurationTextView2 = this.bestDurationText;
        int bestDurationRes = R.string.best_duration;
        String bestDurationLabel = this.getString(bestDurationRes);
        setStatLine(bestDurationTextView2, bestDurationLabel, bestDuration);

        TextView worstDurationTextView2 = this.worstDurationText;
        int worstDurationRes = R.string.worst_duration;
        String worstDurationLabel = this.getString(worstDurationRes);
        setStatLine(worstDurationTextView2, worstDurationLabel, worstDuration);

        TextView totalTimeTextView = this.totalTimeText;
        int totalTimeRes = R.string.total_waktu;
        String totalTimeLabel = this.getString(totalTimeRes);
        setStatLine(totalTimeTextView, totalTimeLabel, timeStr);

        SharedPreferences dailyPrefs = this.objectivePrefs;
        String dailyKeyName = TTSPlayActivity.saveObjective();
        int dailyDefault = 0;
        // The daily counter is read under the key returned by TTSPlayActivity.saveObjective().
        // A missing key counts as 0, which unlocks no level.
        int dailyCount = dailyPrefs.getInt(dailyKeyName, dailyDefault);

        // Shows the objective label, a line break and the counter in orange as "n / 20".
        TextView dailyObjectiveTextView = (TextView) this.rootView.findViewById(R.id.textDailyObjective);
        // The shown counter is capped at 20, the highest level, so 25 shows as "20 / 20"; the
        // level checks below use the uncapped dailyCount.
        int minDaily = Math.min(dailyCount, 20);
        StringBuilder objectiveSb = new StringBuilder();
        int objectiveRes = R.string.objektif_harian;
        String objectiveStr = this.getString(objectiveRes);
        objectiveSb.append(objectiveStr);
        objectiveSb.append("<br/><font color='#EA980D'>");
        objectiveSb.append(minDaily);
        objectiveSb.append(" / 20</font>");
        String objectiveHtml = objectiveSb.toString();
        CharSequence objectiveHtmlChar = HtmlCompat.fromHtml(objectiveHtml, HtmlCompat.FROM_HTML_MODE_LEGACY);
        dailyObjectiveTextView.setText(objectiveHtmlChar);
        // Each level unlocks when dailyCount is at least its number: above 0 for 1, above 3 for 4,
        // above 6 for 7, above 9 for 10 and above 19 for 20. The checks are independent, so a
        // counter of 8 unlocks levels 1, 4 and 7 in the same call.
        if (dailyCount > 0) {
            TextView finish1Text = this.finish1Text;
            int icon = R.drawable.ic_done;
            // ic_done on the right of the level row marks it as reached, whether or not its reward
            // has been claimed.
            finish1Text.setCompoundDrawablesWithIntrinsicBounds(0, 0, icon, 0);
            SharedPreferences objectivePrefs = this.objectivePrefs;
            String suffix = "1";
            // The claimed flag lives under objectiveKey(level); a missing flag reads as false, so
            // a newly reached level starts out claimable.
            String key2 = objectiveKey(suffix);
            boolean claimed = objectivePrefs.getBoolean(key2, false);

            // 0 is View.VISIBLE. The button is made visible only in this unclaimed branch; the
            // claimed branch rewrites the reward text instead.
            if (!claimed) {
                Button claim1Button = this.claim1Button;
                claim1Button.setVisibility(0);
                int resId = R.drawable.ic_poin;
                // Level 1: 50 goes to the listener as points with 0 and 0 as the other two counts,
                // and the line shows "50" with the ic_poin icon.
                setupClaimButton(claim1Button, value1Text, 50, 0, 0, "50", "1", resId);
            } else {
                int resId = R.drawable.ic_poin;
                // A claimed level shows the same value text and icon as its unclaimed branch, plus
                // the claimed marker from showClaimedReward.
                showClaimedReward(value1Text, "50", resId);
            }
        }
        if (dailyCount > 3) {
            TextView finish4Text = this.finish4Text;
            int icon2 = R.drawable.ic_done;
            finish4Text.setCompoundDrawablesWithIntrinsicBounds(0, 0, icon2, 0);
            SharedPreferences objectivePrefs = this.objectivePrefs;
            String suffix2 = "4";
            String key3 = objectiveKey(suffix2);
            boolean claimed2 = objectivePrefs.getBoolean(key3, false);

            if (!claimed2) {
                Button claim4Button = this.claim4Button;
                claim4Button.setVisibility(0);
                int resId = R.drawable.ic_poin;
                // Level 4: 100 points and no other counts, shown as "100" with ic_poin.
                setupClaimButton(claim4Button, value4Text, 100, 0, 0, "100", "4", resId);
            } else {
                int resId = R.drawable.ic_poin;
                showClaimedReward(value4Text, "100", resId);
            }
        }
        if (dailyCount > 6) {
            TextView finish7Text = this.finish7Text;
            int icon3 = R.drawable.ic_done;
            finish7Text.setCompoundDrawablesWithIntrinsicBounds(0, 0, icon3, 0);
            SharedPreferences objectivePrefs = this.objectivePrefs;
            String suffix3 = "7";
            String key4 = objectiveKey(suffix3);
            boolean claimed3 = objectivePrefs.getBoolean(key4, false);

            if (!claimed3) {
                Button claim7Button = this.claim7Button;
                claim7Button.setVisibility(0);
                int resId = R.drawable.ic_highlighter;
                // Level 7: the values 150, 1 and 0 go to the listener, while the line shows "1"
                // with the highlighter icon, so the shown text is not the points value.
                setupClaimButton(claim7Button, value7Text, 150, 1, 0, "1", "7", resId);
            } else {
                int resId = R.drawable.ic_highlighter;
                showClaimedReward(value7Text, "1", resId);
            }
        }
        if (dailyCount > 9) {
            TextView finish10Text = this.finish10Text;
            int icon4 = R.drawable.ic_done;
            finish10Text.setCompoundDrawablesWithIntrinsicBounds(0, 0, icon4, 0);
            SharedPreferences objectivePrefs = this.objectivePrefs;
            String suffix4 = "10";
            String key5 = objectiveKey(suffix4);
            boolean claimed4 = objectivePrefs.getBoolean(key5, false);

            if (!claimed4) {
                Button claim10Button = this.claim10Button;
                claim10Button.setVisibility(0);
                int resId = R.drawable.ic_eye;
                // Level 10: values 200, 1 and 5, shown as "5" with ic_eye.
                setupClaimButton(claim10Button, value10Text, 200, 1, 5, "5", "10", resId);
            } else {
                int resId = R.drawable.ic_eye;
                showClaimedReward(value10Text, "5", resId);
            }
        }
        if (dailyCount > 19) {
            TextView finish20Text = this.finish20Text;
            int icon5 = R.drawable.ic_done;
            finish20Text.setCompoundDrawablesWithIntrinsicBounds(0, 0, icon5, 0);
            SharedPreferences objectivePrefs = this.objectivePrefs;
            String suffix5 = "20";
            String key6 = objectiveKey(suffix5);
            boolean claimed5 = objectivePrefs.getBoolean(key6, false);

            if (!claimed5) {
                Button claim20Button = this.claim20Button;
                claim20Button.setVisibility(0);
                int resId = R.drawable.ic_eye;
                // Level 20: values 500, 2 and 10, shown as "10" with ic_eye.
                setupClaimButton(claim20Button, value20Text, 500, 2, 10, "10", "20", resId);
            } else {
                int resId = R.drawable.ic_eye;
                showClaimedReward(value20Text, "10", resId);
            }
        }

    }

    /**
     * Builds the per-level claim key by appending the suffix to
     * TTSPlayActivity.saveObjective(). The suffixes used in this class are "1", "4", "7", "10"
     * and "20".
     */
    public static String objectiveKey(String suffix) {
        StringBuilder sb = new StringBuilder();
        // The base key is the same one loadStatistics reads the counter from, so each level's flag
        // key is that base followed by the level number, for example the base followed by 7 for
        // level 7.
        String key = TTSPlayActivity.saveObjective();
        sb.append(key);
        sb.append(suffix);
        String result = sb.toString();
        return result;
    }

    /**
     * Builds "<b>label </b><u>value</u>" and sets the parsed HTML, so the label is bold and the
     * value underlined, with the separating space inside the bold span. Every labelled line in
     * this class goes through here.
     */
    public static void setStatLine(TextView textView, String label, String value) {
        StringBuilder sb = new StringBuilder();
        sb.append("<b>");
        sb.append(label);
        String separator = " </b><u>";
        sb.append(separator);
        sb.append(value);
        String closing = "</u>";
        sb.append(closing);
        String html = sb.toString();
        CharSequence charSequence = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY);

        textView.setText(charSequence);
    }

    /**
     * Formats with two decimals in the default locale and appends a percent sign: 12.346 gives
     * "12.35%", and a locale with a comma decimal separator gives "12,35%".
     */
    public static String formatPercent(double value) {
        Locale locale = Locale.getDefault();
        String pattern = "%.2f";
        Object formattedObj = String.format(locale, pattern, Double.valueOf(value));
        StringBuilder sb = new StringBuilder();
        sb.append(formattedObj);
        String percentSign = "%";
        sb.append(percentSign);
        String result = sb.toString();
        return result;
    }

    /**
     * Refreshes only the point and item lines: loadDatabaseProgress reloads totalPoints and
     * finishedCount, then updateTotals rewrites the lines. The row lists and averages from
     * loadStatistics are left as they are. super.onResume() is required by the Fragment lifecycle
     * and is called last here.
     */
    @Override
    public final void onResume() {
        this.loadDatabaseProgress();
        this.updateTotals();
        boolean called = true;
        super.onResume();
    }

    /**
     * Reads tbl_data from the objective database into totalPoints from column index 3 and
     * finishedCount from column index 4.
     */
    public final void loadDatabaseProgress() {
        androidx.fragment.app.FragmentActivity activity = requireActivity();
        ObjectiveDatabaseHelper dbHelper = new ObjectiveDatabaseHelper(activity);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // SELECT * means the column indexes follow the table's declared column order; 3 and 4 are
        // positions, not names, so a change in that order changes what is read.
        Cursor cursor = db.rawQuery("SELECT * FROM tbl_data", null);
        // Every row overwrites both fields, so the last row returned wins; an empty table leaves
        // both fields at their previous values.
        while (cursor.moveToNext()) {
            int index = 3;
            String pointStr = cursor.getString(index);
            // Both columns are read as strings and parsed, so a NULL or non-numeric value throws
            // NumberFormatException and stops the scan.
            int point = Integer.parseInt(pointStr);
            this.totalPoints = point;
            index = 4;
            String finishStr = cursor.getString(index);
            int finishInt = Integer.parseInt(finishStr);
            this.finishedCount = finishInt;
        }
        cursor.close();
        db.close();
        return;
    }

    /**
     * Attaches a ClaimButtonListener built from the button, its reward line, the three counts, the
     * level suffix and the reward text and icon; what a click does is decided by that listener.
     */
    public final void setupClaimButton(Button button, TextView textView, int points, int highlights, int eyes,
            String rewardText, String level, int rewardIcon) {
        ClaimButtonListener listener = new ClaimButtonListener(this, button, points, highlights, eyes, level,
                textView, rewardText, rewardIcon);
        button.setOnClickListener(listener);
        return;
    }

    /**
     * Shows a bottom sheet listing the given records through StatisticsAdapter, headed "count
     * title label": 3 records with label L give "3", a space, the tts_title string, a space and L.
     */
    @SuppressLint({"SetTextI18n"})
    public final void showTtsListSheet(List<PuzzleRecord> list, String label) {
        androidx.fragment.app.FragmentActivity activity = requireActivity();
        com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet =
                new com.google.android.material.bottomsheet.BottomSheetDialog(activity);

        LayoutInflater inflater = LayoutInflater.from(requireActivity());
        // The activity's bottomSheetRootView, if present, is passed as the inflation root. With a
        // non-null root, LayoutInflater.inflate(int, ViewGroup) attaches the layout to that root
        // and returns the root; otherwise it returns the new layout. The findViewById calls below
        // search descendants, so both cases find the list and header.
        View inflatedView = inflater.inflate(R.layout.bottom_sheet_view,
                (ViewGroup) requireActivity().findViewById(R.id.bottomSheetRootView));
        AppUtils.applyBackgroundTint(inflatedView, ttsPrefs);
        RecyclerView rvBottomSheet = (RecyclerView) inflatedView.findViewById(R.id.rvBottomSheet);

        TextView textSize = (TextView) inflatedView.findViewById(R.id.textTotalSize);
        int listSize = list.size();
        String listSizeStr = String.valueOf(listSize);
        CharSequence title = getString(R.string.tts_title);
        textSize.setText(listSizeStr + " " + title + " " + label);

        // setHasFixedSize tells the RecyclerView that adapter content changes do not change its
        // own size, so it can skip a full layout pass for them.
        rvBottomSheet.setHasFixedSize(true);
        androidx.fragment.app.FragmentActivity activity2 = requireActivity();
        StatisticsAdapter adapter = new StatisticsAdapter(list, activity2);
        rvBottomSheet.setAdapter(adapter);

        // Content is set before show() so the sheet opens with the list and header already in
        // place.
        bottomSheet.setContentView(inflatedView);
        bottomSheet.show();
        return;
    }
}
