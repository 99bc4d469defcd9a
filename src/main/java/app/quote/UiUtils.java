/*
 * Builds two kinds of view update for a board screen. setChoiceText takes a position from 1 to 144
 * and writes the given text into that entry of the styler's allBoxes array. It then passes the
 * same styler and line data to AdsInitializer.applyBoxLines and gives that box the box_choosed
 * background; any other position changes nothing. setRandomQuote draws one of 110 outcomes, pairs
 * a quoted sentence with an author name, and renders both as HTML into a TextView, using
 * withLineBreaks for the quote and wrapBold for the author. The class has no fields, so no state
 * is kept between calls, and every method is static.
 */
package app.quote;

import android.graphics.drawable.Drawable;
import android.os.Binder;
import android.view.View;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import com.daltevio.ttssimpel.R;

import app.ads.AdsInitializer;
import app.layout.BoardStyler;

import java.util.Arrays;
import java.util.Random;
import java.util.WeakHashMap;

/**
 * Static helpers for view updates: a letter in a board box, and a random quote.
 */
public class UiUtils {
    /**
     * Wraps the text in bold and underline tags, with the underline inside the bold; for example
     * the input A becomes <b><u>A</u></b>. The result only looks bold and underlined once it is
     * parsed as HTML, as setRandomQuote does; set as plain text, the tags would show literally.
     * The input is not escaped, so any < or & in it is read as markup. A null input yields the
     * tags around the word null, by Java string concatenation.
     */
    public static String wrapBold(String array) {
        return "<b><u>" + array + "</u></b>";
    }

    /**
     * Appends two HTML line breaks and a dash to the text, so the author name that setRandomQuote
     * adds next comes after a blank line, preceded by the dash. For example Q becomes
     * Q<br/><br/>–. Nothing is prepended and the text is not escaped. The dash is a literal
     * character in the source rather than an HTML entity, so it reaches the parser as an ordinary
     * character.
     */
    public static String withLineBreaks(String array) {
        return array + "<br/><br/>–";
    }

    /**
     * Marks one board box as chosen. progress is used directly as the index into array.allBoxes;
     * values 1 through 144 each reach a case, so index 0 is never written here. Any other value,
     * including 0, negatives and 145 or more, returns at default before touching any view. For a
     * handled value the steps run in a fixed order: the box text is set to obj, applyBoxLines is
     * called, and only afterwards does the box get the box_choosed background. allBoxes must hold
     * at least progress + 1 entries, or the indexing throws ArrayIndexOutOfBoundsException.
     */
    public static void setChoiceText(BoardStyler array, int progress, String obj, int line, int[] lines) {
        // Holds the box picked by the switch so that the single background call after it can serve
        // every case. Java's definite-assignment rule is met because each case assigns it and the
        // default branch returns instead of reaching the use below.
        View root;
        // Each case differs only in the index it uses, and that index always equals the case
        // label, so progress N writes to allBoxes[N]. For example progress 7 sets the text of
        // allBoxes[7], calls applyBoxLines, records allBoxes[7] as root and breaks. Handling a box
        // beyond 144 needs a new case, since values outside the labels fall to default and change
        // nothing.
        switch (progress) {
            // Lowest handled position; because the labels start at 1, this method never touches
            // allBoxes[0].
            case 1:
                // The text is written before applyBoxLines runs, so that call already sees the box
                // holding obj. obj is passed as is, with no formatting or null check in this
                // method.
                array.allBoxes[1].setText(obj);
                // line and lines pass through untouched; this method neither reads nor checks
                // them, so any range rules on them are applyBoxLines's concern. The call receives
                // the styler and the two line arguments but not the box index, so progress reaches
                // it only through whatever state it reads from array.
                AdsInitializer.applyBoxLines(array, line, lines);
                // The chosen box is kept as a View, the type the setBackgroundResource call after
                // the switch needs.
                root = array.allBoxes[1];
                // Without this break, control would fall into case 2, also set obj on allBoxes[2],
                // call applyBoxLines a second time and overwrite root, so allBoxes[2] would be the
                // box that gets the chosen background.
                break;
            case 2:
                array.allBoxes[2].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[2];
                break;
            case 3:
                array.allBoxes[3].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[3];
                break;
            case 4:
                array.allBoxes[4].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[4];
                break;
            case 5:
                array.allBoxes[5].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[5];
                break;
            case 6:
                array.allBoxes[6].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[6];
                break;
            case 7:
                array.allBoxes[7].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[7];
                break;
            // Worked example: progress 8 lands here, writes obj into allBoxes[8], and root ends as
            // allBoxes[8], which is then the one view that receives the chosen background.
            case 8:
                array.allBoxes[8].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[8];
                break;
            case 9:
                array.allBoxes[9].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[9];
                break;
            case 10:
                array.allBoxes[10].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[10];
                break;
            case 11:
                array.allBoxes[11].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[11];
                break;
            case 12:
                array.allBoxes[12].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[12];
                break;
            case 13:
                array.allBoxes[13].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[13];
                break;
            case 14:
                array.allBoxes[14].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[14];
                break;
            case 15:
                array.allBoxes[15].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[15];
                break;
            case 16:
                array.allBoxes[16].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[16];
                break;
            case 17:
                array.allBoxes[17].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[17];
                break;
            case 18:
                array.allBoxes[18].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[18];
                break;
            case 19:
                array.allBoxes[19].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[19];
                break;
            case 20:
                array.allBoxes[20].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[20];
                break;
            case 21:
                array.allBoxes[21].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[21];
                break;
            case 22:
                array.allBoxes[22].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[22];
                break;
            case 23:
                array.allBoxes[23].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[23];
                break;
            case 24:
                array.allBoxes[24].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[24];
                break;
            case 25:
                array.allBoxes[25].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[25];
                break;
            case 26:
                array.allBoxes[26].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[26];
                break;
            case 27:
                array.allBoxes[27].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[27];
                break;
            case 28:
                array.allBoxes[28].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[28];
                break;
            case 29:
                array.allBoxes[29].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[29];
                break;
            case 30:
                array.allBoxes[30].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[30];
                break;
            case 31:
                array.allBoxes[31].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[31];
                break;
            case 32:
                array.allBoxes[32].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[32];
                break;
            case 33:
                array.allBoxes[33].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[33];
                break;
            case 34:
                array.allBoxes[34].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[34];
                break;
            case 35:
                array.allBoxes[35].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[35];
                break;
            case 36:
                array.allBoxes[36].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[36];
                break;
            case 37:
                array.allBoxes[37].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[37];
                break;
            case 38:
                array.allBoxes[38].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[38];
                break;
            case 39:
                array.allBoxes[39].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[39];
                break;
            case 40:
                array.allBoxes[40].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[40];
                break;
            case 41:
                array.allBoxes[41].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[41];
                break;
            case 42:
                array.allBoxes[42].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[42];
                break;
            case 43:
                array.allBoxes[43].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[43];
                break;
            case 44:
                array.allBoxes[44].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[44];
                break;
            case 45:
                array.allBoxes[45].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[45];
                break;
            case 46:
                array.allBoxes[46].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[46];
                break;
            case 47:
                array.allBoxes[47].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[47];
                break;
            case 48:
                array.allBoxes[48].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[48];
                break;
            case 49:
                array.allBoxes[49].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[49];
                break;
            case 50:
                array.allBoxes[50].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[50];
                break;
            case 51:
                array.allBoxes[51].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[51];
                break;
            case 52:
                array.allBoxes[52].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[52];
                break;
            case 53:
                array.allBoxes[53].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[53];
                break;
            case 54:
                array.allBoxes[54].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[54];
                break;
            case 55:
                array.allBoxes[55].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[55];
                break;
            case 56:
                array.allBoxes[56].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[56];
                break;
            case 57:
                array.allBoxes[57].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[57];
                break;
            case 58:
                array.allBoxes[58].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[58];
                break;
            case 59:
                array.allBoxes[59].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[59];
                break;
            case 60:
                array.allBoxes[60].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[60];
                break;
            case 61:
                array.allBoxes[61].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[61];
                break;
            case 62:
                array.allBoxes[62].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[62];
                break;
            case 63:
                array.allBoxes[63].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[63];
                break;
            case 64:
                array.allBoxes[64].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[64];
                break;
            case 65:
                array.allBoxes[65].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[65];
                break;
            case 66:
                array.allBoxes[66].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[66];
                break;
            case 67:
                array.allBoxes[67].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[67];
                break;
            case 68:
                array.allBoxes[68].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[68];
                break;
            case 69:
                array.allBoxes[69].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[69];
                break;
            case 70:
                array.allBoxes[70].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[70];
                break;
            case 71:
                array.allBoxes[71].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[71];
                break;
            case 72:
                array.allBoxes[72].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[72];
                break;
            case 73:
                array.allBoxes[73].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[73];
                break;
            // Mid-range positions follow the same three steps; for progress 74 the array needs at
            // least 75 entries, since the index is used without an offset.
            case 74:
                array.allBoxes[74].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[74];
                break;
            case 75:
                array.allBoxes[75].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[75];
                break;
            case 76:
                array.allBoxes[76].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[76];
                break;
            case 77:
                array.allBoxes[77].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[77];
                break;
            case 78:
                array.allBoxes[78].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[78];
                break;
            case 79:
                array.allBoxes[79].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[79];
                break;
            case 80:
                array.allBoxes[80].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[80];
                break;
            case 81:
                array.allBoxes[81].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[81];
                break;
            case 82:
                array.allBoxes[82].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[82];
                break;
            case 83:
                array.allBoxes[83].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[83];
                break;
            case 84:
                array.allBoxes[84].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[84];
                break;
            case 85:
                array.allBoxes[85].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[85];
                break;
            case 86:
                array.allBoxes[86].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[86];
                break;
            case 87:
                array.allBoxes[87].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[87];
                break;
            case 88:
                array.allBoxes[88].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[88];
                break;
            case 89:
                array.allBoxes[89].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[89];
                break;
            case 90:
                array.allBoxes[90].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[90];
                break;
            case 91:
                array.allBoxes[91].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[91];
                break;
            case 92:
                array.allBoxes[92].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[92];
                break;
            case 93:
                array.allBoxes[93].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[93];
                break;
            case 94:
                array.allBoxes[94].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[94];
                break;
            case 95:
                array.allBoxes[95].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[95];
                break;
            case 96:
                array.allBoxes[96].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[96];
                break;
            case 97:
                array.allBoxes[97].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[97];
                break;
            case 98:
                array.allBoxes[98].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[98];
                break;
            case 99:
                array.allBoxes[99].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[99];
                break;
            case 100:
                array.allBoxes[100].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[100];
                break;
            case 101:
                array.allBoxes[101].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[101];
                break;
            case 102:
                array.allBoxes[102].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[102];
                break;
            case 103:
                array.allBoxes[103].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[103];
                break;
            case 104:
                array.allBoxes[104].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[104];
                break;
            case 105:
                array.allBoxes[105].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[105];
                break;
            case 106:
                array.allBoxes[106].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[106];
                break;
            case 107:
                array.allBoxes[107].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[107];
                break;
            case 108:
                array.allBoxes[108].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[108];
                break;
            case 109:
                array.allBoxes[109].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[109];
                break;
            case 110:
                array.allBoxes[110].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[110];
                break;
            case 111:
                array.allBoxes[111].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[111];
                break;
            case 112:
                array.allBoxes[112].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[112];
                break;
            case 113:
                array.allBoxes[113].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[113];
                break;
            case 114:
                array.allBoxes[114].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[114];
                break;
            case 115:
                array.allBoxes[115].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[115];
                break;
            case 116:
                array.allBoxes[116].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[116];
                break;
            case 117:
                array.allBoxes[117].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[117];
                break;
            case 118:
                array.allBoxes[118].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[118];
                break;
            case 119:
                array.allBoxes[119].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[119];
                break;
            case 120:
                array.allBoxes[120].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[120];
                break;
            case 121:
                array.allBoxes[121].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[121];
                break;
            case 122:
                array.allBoxes[122].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[122];
                break;
            case 123:
                array.allBoxes[123].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[123];
                break;
            case 124:
                array.allBoxes[124].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[124];
                break;
            case 125:
                array.allBoxes[125].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[125];
                break;
            case 126:
                array.allBoxes[126].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[126];
                break;
            case 127:
                array.allBoxes[127].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[127];
                break;
            case 128:
                array.allBoxes[128].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[128];
                break;
            case 129:
                array.allBoxes[129].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[129];
                break;
            case 130:
                array.allBoxes[130].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[130];
                break;
            case 131:
                array.allBoxes[131].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[131];
                break;
            case 132:
                array.allBoxes[132].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[132];
                break;
            case 133:
                array.allBoxes[133].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[133];
                break;
            case 134:
                array.allBoxes[134].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[134];
                break;
            case 135:
                array.allBoxes[135].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[135];
                break;
            case 136:
                array.allBoxes[136].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[136];
                break;
            case 137:
                array.allBoxes[137].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[137];
                break;
            case 138:
                array.allBoxes[138].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[138];
                break;
            case 139:
                array.allBoxes[139].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[139];
                break;
            case 140:
                array.allBoxes[140].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[140];
                break;
            case 141:
                array.allBoxes[141].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[141];
                break;
            case 142:
                array.allBoxes[142].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[142];
                break;
            case 143:
                array.allBoxes[143].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[143];
                break;
            // Highest handled position; reaching this case needs allBoxes to have a length of at
            // least 145.
            case 144:
                array.allBoxes[144].setText(obj);
                AdsInitializer.applyBoxLines(array, line, lines);
                root = array.allBoxes[144];
                break;
            // Reached for 0, for negatives and for anything above 144.
            default:
                // Returning here, rather than breaking, skips the background call below; root
                // stays unassigned on this path and nothing else runs, so neither the text nor
                // applyBoxLines is touched.
                return;
        }
        // Runs only after one of the 144 cases, once the text is set and applyBoxLines has
        // returned, so it is the last change this method makes to the box. Nothing in this method
        // clears an earlier mark, so two calls with different positions set this background on
        // both boxes.
        root.setBackgroundResource(R.drawable.box_choosed);
    }

    /**
     * Replaces the TextView's text with one randomly chosen quote and its author. Each call
     * creates a fresh Random and asks it for a value from 0 to 109. Values 1 through 109 each
     * select their own case and 0 falls to default, so each of the 110 entries has a 1 in 110
     * chance. The quote is built by withLineBreaks, the author is wrapped by wrapBold at the end,
     * and the concatenation is parsed as HTML before being set. As with any Android view update,
     * it must run on the thread that owns the view.
     */
    public static void setRandomQuote(TextView array2) {
        // Both starting values are overwritten on every path, since each case and the default
        // assign both, so these empty strings never reach the output.
        String quote = "";
        // Kept separate from quote so the two parts can get different markup: the line breaks and
        // dash after the quote, and bold with underline around the author.
        String authorQuote = "";
        // nextInt(110) returns 0 up to 109 inclusive, never 110. There is no case 0, so that value
        // is the only one that reaches default. For example a draw of 12 picks case 12, and a draw
        // of 0 picks the default entry. Changing the bound without adding cases changes which
        // draws go to default: a bound of 120 would also send 110 to 119 there, 11 of 120 draws in
        // all.
        switch(new Random().nextInt(110)) {
            // Each case sets quote to the sentence passed through withLineBreaks and sets
            // authorQuote to the plain name; the break keeps the next case from overwriting both.
            case 1:
                // The curly quotation marks are part of the Java literal, so they show as typed,
                // and fromHtml neither adds nor removes quotes. The typographic apostrophes in
                // later entries are ordinary characters too, so none of them need escaping in Java
                // or in HTML.
                quote = withLineBreaks("“That which does not kill us makes us stronger.”");
                // The author is stored as plain text; wrapBold is applied once, after the switch,
                // rather than in each case.
                authorQuote = "Friedrich Nietzsche";
                break;
            case 2:
                quote = withLineBreaks("“Be who you are and say what you feel, because those who mind don’t matter and those who matter don’t mind.”");
                authorQuote = "Bernard M. Baruch";
                break;
            case 3:
                quote = withLineBreaks("“We must not allow other people’s limited perceptions to define us.”");
                authorQuote = "Virginia Satir";
                break;
            case 4:
                quote = withLineBreaks("“Do what you can, with what you have, where you are.”");
                authorQuote = "Theodore Roosevelt";
                break;
            case 5:
                quote = withLineBreaks("“Be yourself; everyone else is already taken.”");
                authorQuote = "Oscar Wilde";
                break;
            case 6:
                quote = withLineBreaks("“This above all: to thine own self be true.”");
                authorQuote = "William Shakespeare";
                break;
            case 7:
                quote = withLineBreaks("“If you cannot do great things, do small things in a great way.”");
                authorQuote = "Napoleon Hill";
                break;
            case 8:
                quote = withLineBreaks("“Wise men speak because they have something to say; fools because they have to say something.”");
                authorQuote = "Plato";
                break;
            case 9:
                // The em dash inside the sentence is a literal character and renders as written;
                // in the quote text only characters such as < and & would be read as HTML.
                quote = withLineBreaks("“Two roads diverged in a wood, and I—I took the one less traveled by, And that has made all the difference.”");
                authorQuote = "Robert Frost";
                break;
            case 10:
                quote = withLineBreaks("“Whenever you find yourself on the side of the majority, it is time to pause and reflect.”");
                authorQuote = "Mark Twain";
                break;
            case 11:
                // Long sentences are not shortened here; the whole string is set on the view, and
                // any wrapping across lines comes from the TextView's layout.
                quote = withLineBreaks("“I’ve learned that people will forget what you said, people will forget what you did, but people will never forget how you made them feel.”");
                authorQuote = "Maya Angelou";
                break;
            case 12:
                quote = withLineBreaks("“A journey of a thousand leagues begins beneath one’s feet.”");
                authorQuote = "Lao Tzu";
                break;
            case 13:
                quote = withLineBreaks("“Either you run the day, or the day runs you.”");
                authorQuote = "Jim Rohn";
                break;
            case 14:
                quote = withLineBreaks("“Life shrinks or expands in proportion to one’s courage.”");
                authorQuote = "Anais Nin";
                break;
            case 15:
                quote = withLineBreaks("“You must be the change you wish to see in the world.”");
                authorQuote = "Mahatma Gandhi";
                break;
            case 16:
                quote = withLineBreaks("“What you do speaks so loudly that I cannot hear what you say.”");
                authorQuote = "Ralph Waldo Emerson";
                break;
            case 17:
                quote = withLineBreaks("“Believe and act as if it were impossible to fail.”");
                authorQuote = "Charles Kettering";
                break;
            case 18:
                quote = withLineBreaks("“The difference between ordinary and extraordinary is that little extra.”");
                authorQuote = "Jimmy Johnson";
                break;
            case 19:
                quote = withLineBreaks("“The best way to predict the future is to invent it.”");
                authorQuote = "Alan Kay";
                break;
            case 20:
                quote = withLineBreaks("“If I am not for myself, who is for me? And if I am only for myself, what am I? And if not now, when?”");
                authorQuote = "Rabbi Hillel";
                break;
            case 21:
                quote = withLineBreaks("“Everything has beauty, but not everyone can see.”");
                authorQuote = "Confucius";
                break;
            case 22:
                quote = withLineBreaks("“Believe you can and you’re halfway there.”");
                authorQuote = "Theodore Roosevelt";
                break;
            case 23:
                quote = withLineBreaks("“How wonderful it is that nobody need wait a single moment before starting to improve the world.”");
                authorQuote = "Anne Frank";
                break;
            case 24:
                quote = withLineBreaks("“Imagination is everything. It is the preview of life’s coming attractions.”");
                authorQuote = "Albert Einstein";
                break;
            case 25:
                quote = withLineBreaks("“Change your thoughts and you change your world.”");
                authorQuote = "Norman Vincent";
                break;
            case 26:
                quote = withLineBreaks("“Happiness is not something ready made. It comes from your own actions.”");
                authorQuote = "Dalai Lama";
                break;
            case 27:
                quote = withLineBreaks("“Remember that happiness is a way of travel, not a destination.”");
                authorQuote = "Roy M. Goodman";
                break;
            case 28:
                quote = withLineBreaks("“Too many of us are not living our dreams because we are living our fears.”");
                authorQuote = "Les Brown";
                break;
            case 29:
                quote = withLineBreaks("“If you want to lift yourself up, lift up someone else.”");
                authorQuote = "Booker T. Washington";
                break;
            case 30:
                // The percent sign has no special meaning in a Java string literal or in HTML, so
                // it shows as written.
                quote = withLineBreaks("“You miss 100% of the shots you don’t take.”");
                authorQuote = "Wayne Gretzky";
                break;
            case 31:
                quote = withLineBreaks("“It is never too late to be what you might have been.”");
                authorQuote = "George Eliot";
                break;
            case 32:
                quote = withLineBreaks("“A person who never made a mistake never tried anything new.”");
                authorQuote = "Albert Einstein";
                break;
            case 33:
                quote = withLineBreaks("“The person who says it cannot be done should not interrupt the person who is doing it.”");
                authorQuote = "Chinese Proverb";
                break;
            case 34:
                quote = withLineBreaks("“Great minds discuss ideas; average minds discuss events; small minds discuss people.”");
                authorQuote = "Eleanor Roosevelt";
                break;
            case 35:
                quote = withLineBreaks("“You only live once, but if you do it right, once is enough.”");
                authorQuote = "Mae West";
                break;
            case 36:
                quote = withLineBreaks("“If you tell the truth, you don’t have to remember anything.”");
                authorQuote = "Mark Twain";
                break;
            case 37:
                quote = withLineBreaks("“The only thing worse than being blind is having sight but no vision.”");
                authorQuote = "Helen Keller";
                break;
            case 38:
                quote = withLineBreaks("“To live is the rarest thing in the world. Most people exist, that is all.”");
                authorQuote = "Oscar Wilde";
                break;
            case 39:
                quote = withLineBreaks("“Darkness cannot drive out darkness; only light can do that. Hate cannot drive out hate; only love can do that.”");
                // Commas and periods in author names are plain text inside the bold and underline
                // tags and are rendered in the same style as the name.
                authorQuote = "Martin Luther King, Jr.";
                break;
            case 40:
                quote = withLineBreaks("“The only thing we have to fear is fear itself.”");
                authorQuote = "Franklin D. Roosevelt";
                break;
            case 41:
                quote = withLineBreaks("“If you look at what you have in life, you’ll always have more. If you look at what you don’t have in life, you’ll never have enough.”");
                authorQuote = "Oprah Winfrey";
                break;
            case 42:
                quote = withLineBreaks("“Remember no one can make you feel inferior without your consent.”");
                authorQuote = "Eleanor Roosevelt";
                break;
            case 43:
                quote = withLineBreaks("“For every minute you are angry you lose sixty seconds of happiness.”");
                authorQuote = "Ralph Waldo Emerson";
                break;
            case 44:
                quote = withLineBreaks("“Being deeply loved by someone gives you strength, while loving someone deeply gives you courage.”");
                authorQuote = "Lao Tzu";
                break;
            case 45:
                quote = withLineBreaks("“There are two ways of spreading light: to be the candle or the mirror that reflects it.”");
                authorQuote = "Edith Wharton";
                break;
            case 46:
                quote = withLineBreaks("“The road to success and the road to failure are almost exactly the same.”");
                authorQuote = "Colin R. Davis";
                break;
            case 47:
                quote = withLineBreaks("“Motivation is a fire from within. If someone else tries to light that fire under you, chances are it will burn very briefly.”");
                authorQuote = "Stephen R. Covey";
                break;
            case 48:
                quote = withLineBreaks("“In three words I can sum up everything I’ve learned about life: It goes on.”");
                authorQuote = "Robert Frost";
                break;
            case 49:
                // The spaced dash and the hyphens in this sentence are literal characters, so the
                // parser passes them through as text.
                quote = withLineBreaks("“Self-reverence, self-knowledge, self control — these three alone lead to power.”");
                authorQuote = "Alfred, Lord Tennyson";
                break;
            // From this case through case 109 the sentences are in Indonesian; the markup and the
            // odds of being chosen are the same as for the earlier entries.
            case 50:
                // The single quotes inside the sentence are ordinary characters; neither the Java
                // literal nor the HTML parser treats them specially here.
                quote = withLineBreaks("“Jika kita cukup berani untuk mengatakan 'selamat tinggal', kehidupan akan menghadiahimu dengan pertemuan yang baru.”");
                authorQuote = "Paulo Ceolho";
                break;
            case 51:
                quote = withLineBreaks("“Mencintai diri sendiri dimulai dengan menyukai diri sendiri, yang dimulai dengan menghargai diri sendiri, yang dimulai dari memikirkan dirimu dengan pandangan yang baik.”");
                authorQuote = "Jerry Corsten";
                break;
            case 52:
                quote = withLineBreaks("“Jangan pernah melupakan sejarah. Ini akan membuat dan mengubah siapa diri kita.”");
                authorQuote = "Soekarno";
                break;
            case 53:
                quote = withLineBreaks("“Gantungkan cita-cita mu setinggi langit! Bermimpilah setinggi langit. Jika engkau jatuh, engkau akan jatuh di antara bintang-bintang.”");
                authorQuote = "Soekarno";
                break;
            case 54:
                // The run of two spaces in this sentence is shown as one space, because the HTML
                // parser collapses consecutive whitespace in text.
                quote = withLineBreaks("“Saya telah gagal dalam 9.000 tembakan. Saya telah kalah hampir 300 pertandingan. Saya 26 kali gagal saat  dipercaya menembakan bola yang memenangi pertandingan. Saya gagal dan gagal lagi dalam kehidupan. Dan itulah mengapa saya sukses.”");
                authorQuote = "Michael Jordan";
                break;
            case 55:
                quote = withLineBreaks("“Saya tidak bisa mengubah arah angin, namun saya bisa menyesuaikan pelayaran saya untuk selalu menggapai tujuan saya.”");
                authorQuote = "Jimmy Dean";
                break;
            case 56:
                quote = withLineBreaks("“Jika Anda ingin bahagia, tetapkan sasaran yang membangkitkan pikiran, membebaskan energi, dan menginspirasi harapan Anda.”");
                authorQuote = "Andrew Carnegie";
                break;
            case 57:
                quote = withLineBreaks("“Tidaklah penting dari mana Anda berasal. Yang penting adalah ke mana Anda akan melangkah.”");
                authorQuote = "Brian Tracy";
                break;
            case 58:
                quote = withLineBreaks("“Juara adalah pecundang yang bangkit dan mencoba sekali lagi.”");
                authorQuote = "Dennis DeYoung";
                break;
            case 59:
                quote = withLineBreaks("“Ada dua aturan untuk menjadi sukses. Pertama, cari tahu hal yang ingin Anda lakukan. Kedua, lakukan hal tersebut.”");
                authorQuote = "Mario Cuomo";
                break;
            case 60:
                quote = withLineBreaks("“Jika Anda ingin membuat mimpi Anda menjadi kenyataan, hal pertama yang harus Anda lakukan adalah bangun.”");
                authorQuote = "J.M. Power";
                break;
            case 61:
                quote = withLineBreaks("“Perjalanan ribuan mil dimulai dengan langkah pertama.”");
                authorQuote = "Lao Tzu";
                break;
            case 62:
                quote = withLineBreaks("“Orang yang tidak pernah membuat kesalahan adalah orang yang tidak pernah mencoba sesuatu yang baru.”");
                authorQuote = "Albert Einstein";
                break;
            case 63:
                quote = withLineBreaks("“Tidak ada pekerjaan yang susah jika Anda membaginya menjadi pekerjaan-pekerjaan kecil.”");
                authorQuote = "Henry Ford";
                break;
            case 64:
                quote = withLineBreaks("“Anda tidak akan pernah mencapai sukses kecuali jika Anda menyukai apa yang Anda lakukan.”");
                authorQuote = "Dale Carnegie";
                break;
            case 65:
                quote = withLineBreaks("“Saya tidak takut pada orang yang telah berlatih 10.000 tendangan sebanyak satu kali, namun saya takut pada orang yang telah berlatih satu tendangan sebanyak 10.000 kali.”");
                authorQuote = "Bruce Lee";
                break;
            case 66:
                quote = withLineBreaks("“Daripada mengkhawatirkan apa yang orang katakan tentang Anda, mengapa tidak menghabiskan waktu untuk berusaha meraih sesuatu yang mereka akan kagumi.”");
                authorQuote = "Dale Carnegie";
                break;
            case 67:
                quote = withLineBreaks("“Jangan biarkan apa yang tidak bisa Anda lakukan mengganggu apa yang bisa Anda lakukan.”");
                authorQuote = "John Wooden";
                break;
            case 68:
                quote = withLineBreaks("“Bagian kesuksesan saya adalah saya telah berfokus pada beberapa hal.”");
                authorQuote = "Bill Gates";
                break;
            case 69:
                quote = withLineBreaks("“Konsentrasikan semua pikiran Anda pada pekerjaan yang sedang dilakukan. Sinar matahari tidak akan membakar kecuali jika difokuskan.”");
                authorQuote = "Alexander Graham Bell";
                break;
            case 70:
                quote = withLineBreaks("“Tidak ada seorang pun yang menjadi miskin dengan memberi.”");
                authorQuote = "Anne Frank";
                break;
            case 71:
                quote = withLineBreaks("“Ketika Anda bersyukur, ketakutan hilang dan kelimpahan muncul.”");
                authorQuote = "Anthony Robbins";
                break;
            case 72:
                quote = withLineBreaks("“Ingatlah kebahagiaan itu tidak bergantung pada siapa Anda atau apa yang Anda miliki; kebahagiaan hanya bergantung pada apa yang Anda pikirkan.”");
                authorQuote = "Dale Carnegie";
                break;
            case 73:
                quote = withLineBreaks("“Cinta tidak butuh alasan. Cinta muncul dari kearifan hati.”");
                authorQuote = "Deepak Chopra";
                break;
            case 74:
                quote = withLineBreaks("“Jika Anda mengatakan kebenaran, Anda tidak harus mengingat apa pun.”");
                authorQuote = "Mark Twain";
                break;
            case 75:
                quote = withLineBreaks("“Ketika Anda penasaran, Anda menemukan banyak hal yang menarik dilakukan.”");
                authorQuote = "Walt Disney";
                break;
            case 76:
                quote = withLineBreaks("“Ketakutan tidak ada di mana pun kecuali di dalam pikiran.”");
                authorQuote = "Dale Carnegie";
                break;
            case 77:
                quote = withLineBreaks("“Ingatlah selalu bahwa Anda lebih berani dari yang Anda yakini, lebih kuat dari yang Anda lihat, dan lebih cerdas dari yang Anda pikirkan.”");
                authorQuote = "Christoper Robin";
                break;
            case 78:
                quote = withLineBreaks("“Ketika Anda memiliki kepercayaan diri, Anda dapat memiliki banyak kesenangan. Dan ketika Anda senang, Anda dapat melakukan hal-hal yang luar biasa.”");
                authorQuote = "Joe Namath";
                break;
            case 79:
                quote = withLineBreaks("“Alasan adalah paku-paku yang digunakan untuk membangun rumah kegagalan.”");
                authorQuote = "Don Wilder";
                break;
            case 80:
                quote = withLineBreaks("“Waktu Anda terbatas, jadi janganlah sia-siakan untuk menjalani kehidupan orang lain.”");
                authorQuote = "Steve Jobs";
                break;
            case 81:
                quote = withLineBreaks("“Ketika Anda berpikir Anda bisa, maka Anda benar. Begitu pula saat Anda berpikir Anda tidak bisa, Anda juga benar.”");
                authorQuote = "Henry Ford";
                break;
            case 82:
                quote = withLineBreaks("“Masa lalu mungkin pahit dan menyedihkan. Anda dapat lari darinya, atau memilih mempelajari sesuatu darinya.”");
                authorQuote = "Rafiki, The Lion King";
                break;
            case 83:
                quote = withLineBreaks("“Jika saya punya waktu 9 jam untuk menebang sebuah pohon, akan saya alokasikan 6 jam pertama untuk menajamkan kampak.”");
                authorQuote = "Abraham Lincoln";
                break;
            case 84:
                quote = withLineBreaks("“Perbaiki jika ada sesuatu yang salah, namun latihlah diri Anda untuk tidak merasa cemas. Rasa cemas tidak akan memperbaiki apa-apa.”");
                authorQuote = "Ernest Hemingway";
                break;
            case 85:
                quote = withLineBreaks("“Hanya ada satu cara untuk menghindari kritik: Tidak melakukan apa-apa, tidak menjadi apa-apa, dan tidak berkata apa-apa.”");
                authorQuote = "Aristotle";
                break;
            case 86:
                quote = withLineBreaks("“Mempelajari sesuatu tidak pernah melelahkan pikiran.”");
                authorQuote = "Leonardo Da Vinci";
                break;
            case 87:
                quote = withLineBreaks("“Jangan merusak permintaan maaf dengan alasan.”");
                authorQuote = "Benjamin Franklin";
                break;
            case 88:
                quote = withLineBreaks("“Kecerdasan adalah kemampuan untuk beradaptasi terhadap perubahan.”");
                authorQuote = "Stephen Hawking";
                break;
            case 89:
                quote = withLineBreaks("“Lakukan atau tidak lakukan. Tidak ada kata mencoba.”");
                authorQuote = "Yoda, The Empire Strikes Back";
                break;
            case 90:
                quote = withLineBreaks("“Selalu jadilah versi terbaik dari diri Anda, daripada menjadi versi kedua terbaik dari orang lain.”");
                authorQuote = "Judy Garland";
                break;
            case 91:
                quote = withLineBreaks("“Satu-satunya cara untuk mengalahkan ketidakmungkinan adalah dengan mempercayainya bahwa itu mungkin.”");
                // The space before the comma is part of the literal and is kept as a single space
                // after parsing, so the name shows as typed.
                authorQuote = "Charles Kingsleigh , Alice in Wonderland";
                break;
            case 92:
                quote = withLineBreaks("“Jangan menghakimi seseorang dari apa yang ia panen, melainkan perhatikan bagaimana biji yang Anda tanam.”");
                authorQuote = "Robert Louis Stevenson";
                break;
            case 93:
                quote = withLineBreaks("“Selalu ingat bahwa Anda adalah seorang pribadi yang unik, begitu pula dengan orang lain.”");
                authorQuote = "Margaret Mead";
                break;
            case 94:
                quote = withLineBreaks("“Di setiap pekerjaan yang harus dilakukan, selalu ada elemen yang menyenangkan. Cari elemen tersebut dan kini pekerjaan adalah sebuah permainan.”");
                authorQuote = "Mary Poppins";
                break;
            case 95:
                quote = withLineBreaks("“Pekerjaan besar biasanya akan ditangani oleh seseorang yang telah membuktikan dirinya sanggup menangani pekerjaan yang lebih kecil.”");
                authorQuote = "Ralph Waldo Emerson";
                break;
            case 96:
                quote = withLineBreaks("“Jika kamu mencintai seseorang, maka lepapskan dia. Jika seseorang tersebut kembali, ia milikmu. Namun jika tidak, ia memang bukan untukmu.”");
                authorQuote = "Richard Bach";
                break;
            case 97:
                quote = withLineBreaks("“Setiap orang akan menyakitimu, Anda hanya harus mencari seseorang yang pantas membuat Anda memikul rasa tersebut.”");
                authorQuote = "Bob Marley";
                break;
            case 98:
                quote = withLineBreaks("“Hubungan antara suami dan istri seharusnya seperti hubungan antara teman yang paling dekat.”");
                authorQuote = "B.R. Ambedkar";
                break;
            case 99:
                quote = withLineBreaks("“Saya percaya bahwa dua orang dapat terhubung hatinya, apapun yang sedang dikerjakan atau dimanapun mereka tinggal, tidak ada batas jika dua orang sudah ditakdirkan bersama.”");
                authorQuote = "Julia Roberts";
                break;
            case 100:
                quote = withLineBreaks("“Jika tindakan Anda menginspirasi orang lain untuk bermimpi lebih, belajar lebih, melakukan lebih dan menjadi lebih, Anda adalah seorang pemimpin.”");
                authorQuote = "John Quincy Adams";
                break;
            case 101:
                quote = withLineBreaks("“Saat Anda tidak dapat membuat mereka melihat cahaya, buatlah mereka merasakan hangat cahaya tersebut.”");
                authorQuote = "Ronald Reagan";
                break;
            case 102:
                quote = withLineBreaks("“Orang-orang bertanya apa perbedaan antara pemimpin dan bos. Pemimpin memimpin, sementara bos menyetir.”");
                authorQuote = "Theodore Roosevelt";
                break;
            case 103:
                quote = withLineBreaks("“Kesabaran itu pahit, tapi buahnya manis.”");
                authorQuote = "Jean-Jacques Rousseau";
                break;
            case 104:
                quote = withLineBreaks("“Hal terpenting yang perlu Anda miliki adalah kesabaran.”");
                authorQuote = "Jack Ma";
                break;
            case 105:
                quote = withLineBreaks("“Jangan pernah menunda sampai besok apa yang bisa Anda lakukan hari ini.”");
                authorQuote = "Thomas Jefferson";
                break;
            case 106:
                quote = withLineBreaks("“Definisi kegilaan adalah melakukan hal yang sama berulang-ulang dan mengharapkan hasil yang berbeda.”");
                authorQuote = "Benjamin Franklin";
                break;
            case 107:
                quote = withLineBreaks("“Saat satu pintu ditutup, pintu lain terbuka. Tapi kita sering terlalu lama dan menyesali pintu yang tertutup sehingga kita tidak melihat pintu yang telah dibuka untuk kita.”");
                authorQuote = "Alexander Graham Bell";
                break;
            case 108:
                quote = withLineBreaks("“Di tengah kesulitan ada kesempatan.”");
                authorQuote = "Albert Einstein";
                break;
            case 109:
                quote = withLineBreaks("“Percaya pada dirimu sendiri! Percaya pada kemampuanmu! Tanpa kepercayaan diri dan kerendahan hati, Anda tidak bisa sukses atau bahagia.”");
                authorQuote = "Norman Vincent Peale";
                break;
            // Only a draw of 0 arrives here, so this entry is chosen with the same 1 in 110 chance
            // as any numbered case; it is not a fallback for values outside the range, since
            // nextInt produces none.
            default:
                // The default sentence is built the same way as the cases above, so the final
                // markup does not depend on which branch ran.
                quote = withLineBreaks("“Live as if you were to die tomorrow. Learn as if you were to live forever.”");
                authorQuote = "Mahatma Gandhi";
                break;
        }
        // The combined string is HTML markup, with the author part passed through wrapBold. It is
        // shown through HtmlCompat.fromHtml, not set as plain text.
        array2.setText(HtmlCompat.fromHtml(quote + wrapBold(authorQuote), HtmlCompat.FROM_HTML_MODE_LEGACY));
    }
}
