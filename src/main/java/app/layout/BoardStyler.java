/*
 * Creates a 12 by 12 grid of 144 box TextViews inside twelve row layouts of the activity. It
 * exposes them both per row and as one flat array, and restyles the board, the twelve keys and the
 * clue text from the "TTS" shared preferences. createBoxes must run first, since every sizing and
 * typeface call dereferences the row arrays, and collectBoxes only copies the references those
 * arrays hold. The key, quote and layout fields are public and filled by the owning activity
 * before the styling methods run. Each styling method calls loadSelectedFont with its own
 * preference key and then reads the shared selectedTypeface field, so that field holds the latest
 * matched font.
 */
package app.layout;

import androidx.core.content.res.ResourcesCompat;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltevio.ttssimpel.R;
import com.daltevio.ttssimpel.utilities.PusableChronometer;

import app.font.AppUtils;

import app.typeface.FontFactory;

import androidx.core.content.ContextCompat;

/** Builds the per-box TextViews of the gameplay board from the layout
 *  (layoutBoxes1..12) and applies fonts, sizes and colors from the saved
 *  preferences. */
public final class BoardStyler {

    /**
     * Static, so all instances share one reference and each constructor call replaces it; every
     * preference read in this class goes through it.
     */
    public static SharedPreferences prefs;
    /**
     * These fields are not assigned in this class. quoteText must be set before applyLayoutColors
     * or applyClueStyle, and mainLayout must be set before applyBackground, or a
     * NullPointerException follows.
     */
    public TextView textCB, textCB2, quotebar, quoteText;
    // The play screen's labels of the puzzle's value, the total points and the puzzle number.
    public TextView textPoint, totalPointText, numberText;
    public ConstraintLayout barLayout, mainLayout;
    public LinearLayout keyboardLayout, gameLayout;
    /**
     * applyLayoutColors colors the chronometer it finds by R.id.chrono, not this field, so a
     * chrono assigned here is recolored only when it is that same view.
     */
    public PusableChronometer chrono;
    // Last typeface chosen by loadSelectedFont
    public Typeface selectedTypeface;

    // Keyboard keys
    public TextView key1, key2, key3, key4, key5, key6, key7, key8, key9, key10, key11, key12;

    /**
     * This makes 12 rows of 12 boxes, 144 views in all. They stay null until createBoxes
     * runs.
     */
    public final TextView[] boxRow1L = new TextView[12], boxRow2L = new TextView[12],
            boxRow3L = new TextView[12], boxRow4L = new TextView[12], boxRow5L = new TextView[12],
            boxRow6L = new TextView[12], boxRow7L = new TextView[12], boxRow8L = new TextView[12],
            boxRow9L = new TextView[12], boxRow10L = new TextView[12], boxRow11L = new TextView[12],
            boxRow12L = new TextView[12];
    /**
     * The array has 150 slots, but collectBoxes fills only indices 1 to 144 and then replaces
     * this array with the caller's.
     */
    public TextView[] allBoxes = new TextView[150];
    /**
     * Context for every view lookup, the preferences and each TextView and FontFactory this class
     * creates; its content view must hold the board ids before createBoxes or the color methods
     * run.
     */
    public final Activity activity;

    /**
     * Only the preferences are opened here; no view is created or looked up until
     * createBoxes.
     */
    public BoardStyler(Activity act) {
        this.activity = act;
        // SharedPreferences are keyed by name within the app, so every instance opens the same
        // "TTS" file in private mode whichever activity builds it.
        prefs = act.getSharedPreferences("TTS", Context.MODE_PRIVATE);
    }

    // ── Typeface helper ──
    // Unknown font names leave the current typeface unchanged.
    public final void loadSelectedFont(String pref, String def, int mode) {
        // A new FontFactory is built on every call, and mode is handed unchanged to each of its
        // methods.
        FontFactory f = new FontFactory(activity);
        // getString returns def when the key is absent, so a first run uses the caller's default;
        // a null here would make the String switch throw NullPointerException, which the non-null
        // defaults of the three callers avoid.
        switch (prefs.getString(pref, def)) {
            case "Croissant": selectedTypeface = f.croissant(mode); break;
            case "Special Elite": selectedTypeface = f.specialElite(mode); break;
            case "Ewert": selectedTypeface = f.ewert(mode); break;
            case "Ribeye Marrow": selectedTypeface = f.ribeyeMarrow(mode); break;
            case "Cabin Sketch": selectedTypeface = f.cabinSketch(mode); break;
            case "Serif": selectedTypeface = f.serif(mode); break;
            case "Vast Shadow": selectedTypeface = f.vastShadow(mode); break;
            case "Fondamento": selectedTypeface = f.fondamento(mode); break;
            case "Frijole": selectedTypeface = f.frijole(mode); break;
            // Podkova bypasses FontFactory and ignores mode, loading the bundled font resource
            // through ResourcesCompat with the application context.
            case "Podkova": selectedTypeface = ResourcesCompat.getFont(activity.getApplicationContext(), R.font.podkova); break;
        }
    }

    // ── Box view bootstrap (layout → per-box views) ──
    public final void createBoxes() {
        // findViewById returns null when the id is not in the activity's current view tree, and
        // the first addView below would then throw NullPointerException; the content view must be
        // set before this call.
        LinearLayout l1 = activity.findViewById(R.id.layoutBoxes1);
        LinearLayout l2 = activity.findViewById(R.id.layoutBoxes2);
        LinearLayout l3 = activity.findViewById(R.id.layoutBoxes3);
        LinearLayout l4 = activity.findViewById(R.id.layoutBoxes4);
        LinearLayout l5 = activity.findViewById(R.id.layoutBoxes5);
        LinearLayout l6 = activity.findViewById(R.id.layoutBoxes6);
        LinearLayout l7 = activity.findViewById(R.id.layoutBoxes7);
        LinearLayout l8 = activity.findViewById(R.id.layoutBoxes8);
        LinearLayout l9 = activity.findViewById(R.id.layoutBoxes9);
        LinearLayout l10 = activity.findViewById(R.id.layoutBoxes10);
        LinearLayout l11 = activity.findViewById(R.id.layoutBoxes11);
        LinearLayout l12 = activity.findViewById(R.id.layoutBoxes12);

        // Each pass builds column i of all twelve rows, so each row layout receives its children
        // in column order 0 to 11 and the on-screen position matches the array index.
        for (int i = 0; i < 12; i++) {
            boxRow1L[i] = new TextView(activity);
            boxRow2L[i] = new TextView(activity);
            boxRow3L[i] = new TextView(activity);
            boxRow4L[i] = new TextView(activity);
            boxRow5L[i] = new TextView(activity);
            boxRow6L[i] = new TextView(activity);
            boxRow7L[i] = new TextView(activity);
            boxRow8L[i] = new TextView(activity);
            boxRow9L[i] = new TextView(activity);
            boxRow10L[i] = new TextView(activity);
            boxRow11L[i] = new TextView(activity);
            boxRow12L[i] = new TextView(activity);

            // Width 0 with weight 1f and height -1 (MATCH_PARENT) splits the row's width into
            // twelve equal shares and makes each box fill the row's height. One params object is
            // shared by the twelve boxes of a column, so editing it later changes all of them.
            LinearLayout.LayoutParams b = new LinearLayout.LayoutParams(0, -1, 1f);
            boxRow1L[i].setLayoutParams(b);
            boxRow2L[i].setLayoutParams(b);
            boxRow3L[i].setLayoutParams(b);
            boxRow4L[i].setLayoutParams(b);
            boxRow5L[i].setLayoutParams(b);
            boxRow6L[i].setLayoutParams(b);
            boxRow7L[i].setLayoutParams(b);
            boxRow8L[i].setLayoutParams(b);
            boxRow9L[i].setLayoutParams(b);
            boxRow10L[i].setLayoutParams(b);
            boxRow11L[i].setLayoutParams(b);
            boxRow12L[i].setLayoutParams(b);

            boxRow1L[i].setGravity(Gravity.CENTER);
            boxRow2L[i].setGravity(Gravity.CENTER);
            boxRow3L[i].setGravity(Gravity.CENTER);
            boxRow4L[i].setGravity(Gravity.CENTER);
            boxRow5L[i].setGravity(Gravity.CENTER);
            boxRow6L[i].setGravity(Gravity.CENTER);
            boxRow7L[i].setGravity(Gravity.CENTER);
            boxRow8L[i].setGravity(Gravity.CENTER);
            boxRow9L[i].setGravity(Gravity.CENTER);
            boxRow10L[i].setGravity(Gravity.CENTER);
            boxRow11L[i].setGravity(Gravity.CENTER);
            boxRow12L[i].setGravity(Gravity.CENTER);

            boxRow1L[i].setText("");
            boxRow2L[i].setText("");
            boxRow3L[i].setText("");
            boxRow4L[i].setText("");
            boxRow5L[i].setText("");
            boxRow6L[i].setText("");
            boxRow7L[i].setText("");
            boxRow8L[i].setText("");
            boxRow9L[i].setText("");
            boxRow10L[i].setText("");
            boxRow11L[i].setText("");
            boxRow12L[i].setText("");

            // Below API 23 (M) only the two-argument setTextAppearance exists, so that form is
            // used there; both branches apply the same style.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                boxRow1L[i].setTextAppearance(activity, R.style.style_of_tv1_box_exit);
                boxRow2L[i].setTextAppearance(activity, R.style.style_of_tv1_box_exit);
                boxRow3L[i].setTextAppearance(activity, R.style.style_of_tv1_box_exit);
                boxRow4L[i].setTextAppearance(activity, R.style.style_of_tv1_box_exit);
                boxRow5L[i].setTextAppearance(activity, R.style.style_of_tv1_box_exit);
                boxRow6L[i].setTextAppearance(activity, R.style.style_of_tv1_box_exit);
                boxRow7L[i].setTextAppearance(activity, R.style.style_of_tv1_box_exit);
                boxRow8L[i].setTextAppearance(activity, R.style.style_of_tv1_box_exit);
                boxRow9L[i].setTextAppearance(activity, R.style.style_of_tv1_box_exit);
                boxRow10L[i].setTextAppearance(activity, R.style.style_of_tv1_box_exit);
                boxRow11L[i].setTextAppearance(activity, R.style.style_of_tv1_box_exit);
                boxRow12L[i].setTextAppearance(activity, R.style.style_of_tv1_box_exit);
            } else {
                boxRow1L[i].setTextAppearance(R.style.style_of_tv1_box_exit);
                boxRow2L[i].setTextAppearance(R.style.style_of_tv1_box_exit);
                boxRow3L[i].setTextAppearance(R.style.style_of_tv1_box_exit);
                boxRow4L[i].setTextAppearance(R.style.style_of_tv1_box_exit);
                boxRow5L[i].setTextAppearance(R.style.style_of_tv1_box_exit);
                boxRow6L[i].setTextAppearance(R.style.style_of_tv1_box_exit);
                boxRow7L[i].setTextAppearance(R.style.style_of_tv1_box_exit);
                boxRow8L[i].setTextAppearance(R.style.style_of_tv1_box_exit);
                boxRow9L[i].setTextAppearance(R.style.style_of_tv1_box_exit);
                boxRow10L[i].setTextAppearance(R.style.style_of_tv1_box_exit);
                boxRow11L[i].setTextAppearance(R.style.style_of_tv1_box_exit);
                boxRow12L[i].setTextAppearance(R.style.style_of_tv1_box_exit);
            }

            // addView appends, so a second createBoxes would add another twelve children to each
            // row while the arrays would point only at the new ones; call it once per layout.
            l1.addView(boxRow1L[i]);
            l2.addView(boxRow2L[i]);
            l3.addView(boxRow3L[i]);
            l4.addView(boxRow4L[i]);
            l5.addView(boxRow5L[i]);
            l6.addView(boxRow6L[i]);
            l7.addView(boxRow7L[i]);
            l8.addView(boxRow8L[i]);
            l9.addView(boxRow9L[i]);
            l10.addView(boxRow10L[i]);
            l11.addView(boxRow11L[i]);
            l12.addView(boxRow12L[i]);
        }
    }

    // ── All boxes in one array, row by row, starting at index 1 ──
    public final void collectBoxes(TextView[] liveAll) {
        // Indexing starts at 1, so liveAll[0] is never written. The box at row r (1-based) and
        // column c (0-based) lands at (r - 1) * 12 + c + 1; for example, row 3, column 4 is index
        // 29. The last index written is 144, so liveAll needs a length of at least 145 or this
        // throws ArrayIndexOutOfBoundsException. Call it after createBoxes, otherwise
        // every entry copied is null.
        int se = 1;
        // 1
        liveAll[se++] = boxRow1L[0];
        liveAll[se++] = boxRow1L[1];
        liveAll[se++] = boxRow1L[2];
        liveAll[se++] = boxRow1L[3];
        liveAll[se++] = boxRow1L[4];
        liveAll[se++] = boxRow1L[5];
        liveAll[se++] = boxRow1L[6];
        liveAll[se++] = boxRow1L[7];
        liveAll[se++] = boxRow1L[8];
        liveAll[se++] = boxRow1L[9];
        liveAll[se++] = boxRow1L[10];
        // Index 12 closes row 1, so the next row begins at 13.
        liveAll[se++] = boxRow1L[11];
        // 2
        liveAll[se++] = boxRow2L[0];
        liveAll[se++] = boxRow2L[1];
        liveAll[se++] = boxRow2L[2];
        liveAll[se++] = boxRow2L[3];
        liveAll[se++] = boxRow2L[4];
        liveAll[se++] = boxRow2L[5];
        liveAll[se++] = boxRow2L[6];
        liveAll[se++] = boxRow2L[7];
        liveAll[se++] = boxRow2L[8];
        liveAll[se++] = boxRow2L[9];
        liveAll[se++] = boxRow2L[10];
        // Index 24; row 3 begins at 25.
        liveAll[se++] = boxRow2L[11];
        // 3
        liveAll[se++] = boxRow3L[0];
        liveAll[se++] = boxRow3L[1];
        liveAll[se++] = boxRow3L[2];
        liveAll[se++] = boxRow3L[3];
        liveAll[se++] = boxRow3L[4];
        liveAll[se++] = boxRow3L[5];
        liveAll[se++] = boxRow3L[6];
        liveAll[se++] = boxRow3L[7];
        liveAll[se++] = boxRow3L[8];
        liveAll[se++] = boxRow3L[9];
        liveAll[se++] = boxRow3L[10];
        liveAll[se++] = boxRow3L[11];
        // 4
        liveAll[se++] = boxRow4L[0];
        liveAll[se++] = boxRow4L[1];
        liveAll[se++] = boxRow4L[2];
        liveAll[se++] = boxRow4L[3];
        liveAll[se++] = boxRow4L[4];
        liveAll[se++] = boxRow4L[5];
        liveAll[se++] = boxRow4L[6];
        liveAll[se++] = boxRow4L[7];
        liveAll[se++] = boxRow4L[8];
        liveAll[se++] = boxRow4L[9];
        liveAll[se++] = boxRow4L[10];
        liveAll[se++] = boxRow4L[11];
        // 5
        liveAll[se++] = boxRow5L[0];
        liveAll[se++] = boxRow5L[1];
        liveAll[se++] = boxRow5L[2];
        liveAll[se++] = boxRow5L[3];
        liveAll[se++] = boxRow5L[4];
        liveAll[se++] = boxRow5L[5];
        liveAll[se++] = boxRow5L[6];
        liveAll[se++] = boxRow5L[7];
        liveAll[se++] = boxRow5L[8];
        liveAll[se++] = boxRow5L[9];
        liveAll[se++] = boxRow5L[10];
        liveAll[se++] = boxRow5L[11];
        // 6
        liveAll[se++] = boxRow6L[0];
        liveAll[se++] = boxRow6L[1];
        liveAll[se++] = boxRow6L[2];
        liveAll[se++] = boxRow6L[3];
        liveAll[se++] = boxRow6L[4];
        liveAll[se++] = boxRow6L[5];
        liveAll[se++] = boxRow6L[6];
        liveAll[se++] = boxRow6L[7];
        liveAll[se++] = boxRow6L[8];
        liveAll[se++] = boxRow6L[9];
        liveAll[se++] = boxRow6L[10];
        // Index 72, the midpoint of the 144 boxes.
        liveAll[se++] = boxRow6L[11];
        // 7
        liveAll[se++] = boxRow7L[0];
        liveAll[se++] = boxRow7L[1];
        liveAll[se++] = boxRow7L[2];
        liveAll[se++] = boxRow7L[3];
        liveAll[se++] = boxRow7L[4];
        liveAll[se++] = boxRow7L[5];
        liveAll[se++] = boxRow7L[6];
        liveAll[se++] = boxRow7L[7];
        liveAll[se++] = boxRow7L[8];
        liveAll[se++] = boxRow7L[9];
        liveAll[se++] = boxRow7L[10];
        liveAll[se++] = boxRow7L[11];
        // 8
        liveAll[se++] = boxRow8L[0];
        liveAll[se++] = boxRow8L[1];
        liveAll[se++] = boxRow8L[2];
        liveAll[se++] = boxRow8L[3];
        liveAll[se++] = boxRow8L[4];
        liveAll[se++] = boxRow8L[5];
        liveAll[se++] = boxRow8L[6];
        liveAll[se++] = boxRow8L[7];
        liveAll[se++] = boxRow8L[8];
        liveAll[se++] = boxRow8L[9];
        liveAll[se++] = boxRow8L[10];
        liveAll[se++] = boxRow8L[11];
        // 9
        liveAll[se++] = boxRow9L[0];
        liveAll[se++] = boxRow9L[1];
        liveAll[se++] = boxRow9L[2];
        liveAll[se++] = boxRow9L[3];
        liveAll[se++] = boxRow9L[4];
        liveAll[se++] = boxRow9L[5];
        liveAll[se++] = boxRow9L[6];
        liveAll[se++] = boxRow9L[7];
        liveAll[se++] = boxRow9L[8];
        liveAll[se++] = boxRow9L[9];
        liveAll[se++] = boxRow9L[10];
        // Index 108; each row ends at a multiple of 12.
        liveAll[se++] = boxRow9L[11];
        // 10
        liveAll[se++] = boxRow10L[0];
        liveAll[se++] = boxRow10L[1];
        liveAll[se++] = boxRow10L[2];
        liveAll[se++] = boxRow10L[3];
        liveAll[se++] = boxRow10L[4];
        liveAll[se++] = boxRow10L[5];
        liveAll[se++] = boxRow10L[6];
        liveAll[se++] = boxRow10L[7];
        liveAll[se++] = boxRow10L[8];
        liveAll[se++] = boxRow10L[9];
        liveAll[se++] = boxRow10L[10];
        liveAll[se++] = boxRow10L[11];
        // 11
        liveAll[se++] = boxRow11L[0];
        liveAll[se++] = boxRow11L[1];
        liveAll[se++] = boxRow11L[2];
        liveAll[se++] = boxRow11L[3];
        liveAll[se++] = boxRow11L[4];
        liveAll[se++] = boxRow11L[5];
        liveAll[se++] = boxRow11L[6];
        liveAll[se++] = boxRow11L[7];
        liveAll[se++] = boxRow11L[8];
        liveAll[se++] = boxRow11L[9];
        liveAll[se++] = boxRow11L[10];
        // Index 132; row 12 then fills 133 to 144.
        liveAll[se++] = boxRow11L[11];
        // 12
        liveAll[se++] = boxRow12L[0];
        liveAll[se++] = boxRow12L[1];
        liveAll[se++] = boxRow12L[2];
        liveAll[se++] = boxRow12L[3];
        liveAll[se++] = boxRow12L[4];
        liveAll[se++] = boxRow12L[5];
        liveAll[se++] = boxRow12L[6];
        liveAll[se++] = boxRow12L[7];
        liveAll[se++] = boxRow12L[8];
        liveAll[se++] = boxRow12L[9];
        liveAll[se++] = boxRow12L[10];
        // Writes index 144 and leaves se at 145, the smallest array length this method can fill.
        liveAll[se++] = boxRow12L[11];
        // allBoxes now refers to the caller's array itself, and the 150-slot array built at
        // construction is dropped. Later writes to liveAll are therefore seen through allBoxes,
        // and the reverse.
        allBoxes = liveAll;
    }

    // ── Background ──
    public final void applyBackground() {
        // d and l are the fixed dark and light colors from AppUtils; a missing bg_play falls back
        // to the dark one.
        int d = AppUtils.DARK_COLOR, l = AppUtils.LIGHT_COLOR;
        int bgp1 = prefs.getInt("bg_play", d);
        mainLayout.setBackgroundColor(bgp1);
        int cp1 = bgp1;
        // Only an exact match with the light color switches the status bar to dark; any other
        // background, saved or default, is copied to the status bar as is. With bg_play equal to
        // LIGHT_COLOR, the layout is light and the status bar DARK_COLOR; with no saved value,
        // both are DARK_COLOR.
        if (bgp1 == l) {
            cp1 = d;
        }
        activity.getWindow().setStatusBarColor(cp1);
    }

    // ── Font size paths ──
    public final void applySizes(int seekKotak) {
        // The int goes to TextView.setTextSize(float), which reads it in scaled pixels; the
        // default seekkotak of 22 from applyLayoutColors gives 22sp boxes.
        int size = seekKotak;
        // Loads the box font into selectedTypeface before the loop at the end reads it; the box
        // and keyboard paths pass mode 1, the clue path 0.
        loadSelectedFont("box_font_type", "Croissant", 1);

        // 1
        boxRow1L[0].setTextSize(size);
        // Every box in every row must already exist, so createBoxes has to run first or the first
        // call in this block throws NullPointerException.
        boxRow1L[1].setTextSize(size);
        boxRow1L[2].setTextSize(size);
        boxRow1L[3].setTextSize(size);
        boxRow1L[4].setTextSize(size);
        boxRow1L[5].setTextSize(size);
        boxRow1L[6].setTextSize(size);
        boxRow1L[7].setTextSize(size);
        boxRow1L[8].setTextSize(size);
        boxRow1L[9].setTextSize(size);
        boxRow1L[10].setTextSize(size);
        boxRow1L[11].setTextSize(size);
        // 2
        boxRow2L[0].setTextSize(size);
        boxRow2L[1].setTextSize(size);
        boxRow2L[2].setTextSize(size);
        boxRow2L[3].setTextSize(size);
        boxRow2L[4].setTextSize(size);
        boxRow2L[5].setTextSize(size);
        boxRow2L[6].setTextSize(size);
        boxRow2L[7].setTextSize(size);
        boxRow2L[8].setTextSize(size);
        boxRow2L[9].setTextSize(size);
        boxRow2L[10].setTextSize(size);
        boxRow2L[11].setTextSize(size);
        // 3
        boxRow3L[0].setTextSize(size);
        boxRow3L[1].setTextSize(size);
        boxRow3L[2].setTextSize(size);
        boxRow3L[3].setTextSize(size);
        boxRow3L[4].setTextSize(size);
        boxRow3L[5].setTextSize(size);
        boxRow3L[6].setTextSize(size);
        boxRow3L[7].setTextSize(size);
        boxRow3L[8].setTextSize(size);
        boxRow3L[9].setTextSize(size);
        boxRow3L[10].setTextSize(size);
        boxRow3L[11].setTextSize(size);
        // 4
        boxRow4L[0].setTextSize(size);
        boxRow4L[1].setTextSize(size);
        boxRow4L[2].setTextSize(size);
        boxRow4L[3].setTextSize(size);
        boxRow4L[4].setTextSize(size);
        boxRow4L[5].setTextSize(size);
        boxRow4L[6].setTextSize(size);
        boxRow4L[7].setTextSize(size);
        boxRow4L[8].setTextSize(size);
        boxRow4L[9].setTextSize(size);
        boxRow4L[10].setTextSize(size);
        boxRow4L[11].setTextSize(size);
        // 5
        boxRow5L[0].setTextSize(size);
        boxRow5L[1].setTextSize(size);
        boxRow5L[2].setTextSize(size);
        boxRow5L[3].setTextSize(size);
        boxRow5L[4].setTextSize(size);
        boxRow5L[5].setTextSize(size);
        boxRow5L[6].setTextSize(size);
        boxRow5L[7].setTextSize(size);
        boxRow5L[8].setTextSize(size);
        boxRow5L[9].setTextSize(size);
        boxRow5L[10].setTextSize(size);
        boxRow5L[11].setTextSize(size);
        // 6
        boxRow6L[0].setTextSize(size);
        boxRow6L[1].setTextSize(size);
        boxRow6L[2].setTextSize(size);
        boxRow6L[3].setTextSize(size);
        boxRow6L[4].setTextSize(size);
        boxRow6L[5].setTextSize(size);
        boxRow6L[6].setTextSize(size);
        boxRow6L[7].setTextSize(size);
        boxRow6L[8].setTextSize(size);
        boxRow6L[9].setTextSize(size);
        boxRow6L[10].setTextSize(size);
        boxRow6L[11].setTextSize(size);
        // 7
        boxRow7L[0].setTextSize(size);
        boxRow7L[1].setTextSize(size);
        boxRow7L[2].setTextSize(size);
        boxRow7L[3].setTextSize(size);
        boxRow7L[4].setTextSize(size);
        boxRow7L[5].setTextSize(size);
        boxRow7L[6].setTextSize(size);
        boxRow7L[7].setTextSize(size);
        boxRow7L[8].setTextSize(size);
        boxRow7L[9].setTextSize(size);
        boxRow7L[10].setTextSize(size);
        boxRow7L[11].setTextSize(size);
        // 8
        boxRow8L[0].setTextSize(size);
        boxRow8L[1].setTextSize(size);
        boxRow8L[2].setTextSize(size);
        boxRow8L[3].setTextSize(size);
        boxRow8L[4].setTextSize(size);
        boxRow8L[5].setTextSize(size);
        boxRow8L[6].setTextSize(size);
        boxRow8L[7].setTextSize(size);
        boxRow8L[8].setTextSize(size);
        boxRow8L[9].setTextSize(size);
        boxRow8L[10].setTextSize(size);
        boxRow8L[11].setTextSize(size);
        // 9
        boxRow9L[0].setTextSize(size);
        boxRow9L[1].setTextSize(size);
        boxRow9L[2].setTextSize(size);
        boxRow9L[3].setTextSize(size);
        boxRow9L[4].setTextSize(size);
        boxRow9L[5].setTextSize(size);
        boxRow9L[6].setTextSize(size);
        boxRow9L[7].setTextSize(size);
        boxRow9L[8].setTextSize(size);
        boxRow9L[9].setTextSize(size);
        boxRow9L[10].setTextSize(size);
        boxRow9L[11].setTextSize(size);
        // 10
        boxRow10L[0].setTextSize(size);
        boxRow10L[1].setTextSize(size);
        boxRow10L[2].setTextSize(size);
        boxRow10L[3].setTextSize(size);
        boxRow10L[4].setTextSize(size);
        boxRow10L[5].setTextSize(size);
        boxRow10L[6].setTextSize(size);
        boxRow10L[7].setTextSize(size);
        boxRow10L[8].setTextSize(size);
        boxRow10L[9].setTextSize(size);
        boxRow10L[10].setTextSize(size);
        boxRow10L[11].setTextSize(size);
        // 11
        boxRow11L[0].setTextSize(size);
        boxRow11L[1].setTextSize(size);
        boxRow11L[2].setTextSize(size);
        boxRow11L[3].setTextSize(size);
        boxRow11L[4].setTextSize(size);
        boxRow11L[5].setTextSize(size);
        boxRow11L[6].setTextSize(size);
        boxRow11L[7].setTextSize(size);
        boxRow11L[8].setTextSize(size);
        boxRow11L[9].setTextSize(size);
        boxRow11L[10].setTextSize(size);
        boxRow11L[11].setTextSize(size);
        // 12
        boxRow12L[0].setTextSize(size);
        boxRow12L[1].setTextSize(size);
        boxRow12L[2].setTextSize(size);
        boxRow12L[3].setTextSize(size);
        boxRow12L[4].setTextSize(size);
        boxRow12L[5].setTextSize(size);
        boxRow12L[6].setTextSize(size);
        boxRow12L[7].setTextSize(size);
        boxRow12L[8].setTextSize(size);
        boxRow12L[9].setTextSize(size);
        boxRow12L[10].setTextSize(size);
        // All 144 boxes now share the one size; no row or column is sized differently.
        boxRow12L[11].setTextSize(size);

        // If the stored box font name matched no case, selectedTypeface keeps whatever an earlier
        // loadSelectedFont call left, which may be the keyboard or clue font.
        for (int l = 0; l < 12; l++) {
            boxRow1L[l].setTypeface(selectedTypeface);
            boxRow2L[l].setTypeface(selectedTypeface);
            boxRow3L[l].setTypeface(selectedTypeface);
            boxRow4L[l].setTypeface(selectedTypeface);
            boxRow5L[l].setTypeface(selectedTypeface);
            boxRow6L[l].setTypeface(selectedTypeface);
            boxRow7L[l].setTypeface(selectedTypeface);
            boxRow8L[l].setTypeface(selectedTypeface);
            boxRow9L[l].setTypeface(selectedTypeface);
            boxRow10L[l].setTypeface(selectedTypeface);
            boxRow11L[l].setTypeface(selectedTypeface);
            boxRow12L[l].setTypeface(selectedTypeface);
        }
    }

    /**
     * Resizes boxes, keys and clue, then recolors keys, labels and containers by theme. Needs
     * createBoxes, all twelve key fields and quoteText first; the labels and containers are found
     * by id on each call, so they must exist in the current layout.
     */
    public final void applyLayoutColors() {
        // These defaults, 22 for boxes and 30 for keys, apply only while the values were never
        // saved.
        int seekKotak = prefs.getInt("seekkotak", 22);
        int seekkb = prefs.getInt("seekkeyboard", 30);
        int btnColor, textLayoutColor, sheetColor, clueColor;
        // Besides sizing, this reloads the box font into selectedTypeface and applies it to all
        // boxes.
        applySizes(seekKotak);
        // Keys take the keyboard size, 30 by default, not the box size.
        key1.setTextSize(seekkb);
        key2.setTextSize(seekkb);
        key3.setTextSize(seekkb);
        key4.setTextSize(seekkb);
        key5.setTextSize(seekkb);
        key6.setTextSize(seekkb);
        key7.setTextSize(seekkb);
        key8.setTextSize(seekkb);
        key9.setTextSize(seekkb);
        key10.setTextSize(seekkb);
        key11.setTextSize(seekkb);
        key12.setTextSize(seekkb);
        // The clue takes the size of the font sheet's clue bar ("seekclue", as TTSDoneActivity).
        quoteText.setTextSize(prefs.getInt("seekclue", 18));
        // true picks the dark look: keys black15 with white95 labels; false swaps the two colors.
        // sheetColor and clueColor hold drawable resource ids rather than color values, so they go
        // through setBackgroundResource below while btnColor goes through setBackgroundColor.
        boolean b = prefs.getBoolean("boxes_theme", false);
        if (b) {
            btnColor = ContextCompat.getColor(activity, R.color.black15);
            textLayoutColor = ContextCompat.getColor(activity, R.color.white95);
            sheetColor = R.drawable.bg_bar_black;
            clueColor = R.drawable.bg_layout_black;
        } else {
            btnColor = ContextCompat.getColor(activity, R.color.white95);
            textLayoutColor = ContextCompat.getColor(activity, R.color.black15);
            sheetColor = R.drawable.bg_bar_white;
            clueColor = R.drawable.bg_layout_white;
        }
        ((TextView) activity.findViewById(R.id.textAllQuestion)).setTextColor(textLayoutColor);
        ((PusableChronometer) activity.findViewById(R.id.chrono)).setTextColor(textLayoutColor);
        ((TextView) activity.findViewById(R.id.ttsNumber)).setTextColor(textLayoutColor);
        ((TextView) activity.findViewById(R.id.textPoint)).setTextColor(textLayoutColor);
        ((TextView) activity.findViewById(R.id.textTotalPoint)).setTextColor(textLayoutColor);
        ((TextView) activity.findViewById(R.id.textQuote)).setTextColor(textLayoutColor);
        ((TextView) activity.findViewById(R.id.backSpace)).setTextColor(textLayoutColor);
        ((TextView) activity.findViewById(R.id.textShowAnswer)).setTextColor(textLayoutColor);
        // applyClueStyle sets quoteText's text color again from the fs preference, so whichever of
        // the two runs last decides the color.
        quoteText.setTextColor(textLayoutColor);
        // Only key backgrounds change here; key text color and font are set by
        // applyKeyboardColors.
        key1.setBackgroundColor(btnColor);
        key2.setBackgroundColor(btnColor);
        key3.setBackgroundColor(btnColor);
        key4.setBackgroundColor(btnColor);
        key5.setBackgroundColor(btnColor);
        key6.setBackgroundColor(btnColor);
        key7.setBackgroundColor(btnColor);
        key8.setBackgroundColor(btnColor);
        key9.setBackgroundColor(btnColor);
        key10.setBackgroundColor(btnColor);
        key11.setBackgroundColor(btnColor);
        key12.setBackgroundColor(btnColor);
        // backSpace and fontSet are not among the key fields, so they are looked up by id to get
        // the same button color.
        activity.findViewById(R.id.backSpace).setBackgroundColor(btnColor);
        activity.findViewById(R.id.fontSet).setBackgroundColor(btnColor);
        // The bar is found by id rather than through the barLayout field; the clue container below
        // reuses the same sheet drawable, while the clue text gets the separate clueColor
        // drawable.
        activity.findViewById(R.id.barLayout).setBackgroundResource(sheetColor);
        // Clue container
        activity.findViewById(R.id.layoutClue).setBackgroundResource(sheetColor);
        // Clue text
        activity.findViewById(R.id.textQuote).setBackgroundResource(clueColor);
    }

    /**
     * Colors the twelve key fields from fkb and sets their font from keyboard_font_type; the key
     * fields must be assigned first. backSpace is not touched, so it keeps the text color
     * applyLayoutColors gave it.
     */
    public final void applyKeyboardColors() {
        // When fkb was never saved, the key text is BLACK_COLOR regardless of the boxes_theme
        // choice made in applyLayoutColors.
        int textLayoutColor = prefs.getInt("fkb", AppUtils.BLACK_COLOR);
        // Replaces selectedTypeface with the keyboard font; the twelve setTypeface calls below
        // read that value, so the box font loaded by applySizes is no longer held.
        loadSelectedFont("keyboard_font_type", "Croissant", 1);
        key1.setTextColor(textLayoutColor);
        key2.setTextColor(textLayoutColor);
        key3.setTextColor(textLayoutColor);
        key4.setTextColor(textLayoutColor);
        key5.setTextColor(textLayoutColor);
        key6.setTextColor(textLayoutColor);
        key7.setTextColor(textLayoutColor);
        key8.setTextColor(textLayoutColor);
        key9.setTextColor(textLayoutColor);
        key10.setTextColor(textLayoutColor);
        key11.setTextColor(textLayoutColor);
        key12.setTextColor(textLayoutColor);
        key1.setTypeface(selectedTypeface);
        key2.setTypeface(selectedTypeface);
        key3.setTypeface(selectedTypeface);
        key4.setTypeface(selectedTypeface);
        key5.setTypeface(selectedTypeface);
        key6.setTypeface(selectedTypeface);
        key7.setTypeface(selectedTypeface);
        key8.setTypeface(selectedTypeface);
        key9.setTypeface(selectedTypeface);
        key10.setTypeface(selectedTypeface);
        key11.setTypeface(selectedTypeface);
        key12.setTypeface(selectedTypeface);
    }

    /**
     * Sets the clue text color from fs, dark gray by default, and the clue font from
     * clue_font_type, Podkova by default; quoteText must be assigned first.
     */
    public final void applyClueStyle() {
        int textLayoutColor = prefs.getInt("fs", AppUtils.DARK_GRAY_COLOR);
        quoteText.setTextColor(textLayoutColor);
        // With the default Podkova the mode argument is not used at all; any FontFactory font
        // named here receives mode 0.
        loadSelectedFont("clue_font_type", "Podkova", 0);
        // If clue_font_type holds an unknown name, this applies the typeface left by the previous
        // successful load.
        quoteText.setTypeface(selectedTypeface);
    }
}
