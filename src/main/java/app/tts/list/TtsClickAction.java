/*
 * Handles taps for two kinds of view, chosen by kind: kind 0 treats first as a StatisticsAdapter
 * and second as the tapped PuzzleRecord, then calls the button-sound helper and opens
 * TTSDoneActivity with the whole record packed into intent extras. Any other kind treats first as
 * a Context and second as an AlertDialog, calls the same helper and dismisses the dialog. The two
 * Object fields are untyped so one class serves both cases, which leaves each caller to pass the
 * pair that matches its kind.
 */
package app.tts.list;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.daltevio.ttssimpel.activities.TTSDoneActivity;

import app.font.AppUtils;
import entity.PuzzleRecord;

public final class TtsClickAction implements View.OnClickListener {
    // 0: open the finished puzzle of a statistics row; any other value: close a dialog
    public final int kind;
    /**
     * Meaning depends on kind: the StatisticsAdapter for kind 0, a Context otherwise. A mismatched
     * object is not caught at construction; it fails with ClassCastException only when the view is
     * tapped.
     */
    public final Object first;
    /**
     * The PuzzleRecord for kind 0, an AlertDialog otherwise; cast in onClick under the same rule
     * as first.
     */
    public final Object second;

    /**
     * Argument order is (first, second, kind), as in StatisticsAdapter's call (this, item, 0);
     * swapping first and second compiles but fails on the first tap.
     */
    public TtsClickAction(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View v) {
        // Only 0 is matched explicitly, so every other value, negative ones included, takes the
        // dialog branch.
        switch (kind) {
            case 0:
                StatisticsAdapter adapter = (StatisticsAdapter) first;
                // The listener keeps the record it was built with, so a tap opens that record even
                // if the adapter's list has changed since the row was bound.
                PuzzleRecord item = (PuzzleRecord) second;
                {
                    // Called with the adapter's context before the intent is built; whether any
                    // sound plays is decided inside that helper.
                    AppUtils.playButtonSoundIfEnabled(adapter.context);

                    // Every extra key here matches TtsDoneAdapter.openDoneActivity, so a key
                    // renamed in one place and not the other leaves the two launch paths supplying
                    // different extras.
                    Intent intent = new Intent(adapter.context, TTSDoneActivity.class);
                    intent.putExtra("id", item.id);
                    // The number goes in unstripped, keeping the "TTS\n#" or "Puzzle\n#" prefix
                    // that the list row removes for display.
                    intent.putExtra("nomor", item.number);
                    intent.putExtra("nilai", item.score);
                    intent.putExtra("timer", item.timer);
                    // The cells box1 through box144 are copied one by one under keys of the same
                    // name; each putExtra overload follows the declared type of its field, and a
                    // cell added to PuzzleRecord is not sent unless a line is added here.
                    intent.putExtra("box1", item.box1);
                    intent.putExtra("box2", item.box2);
                    intent.putExtra("box3", item.box3);
                    intent.putExtra("box4", item.box4);
                    intent.putExtra("box5", item.box5);
                    intent.putExtra("box6", item.box6);
                    intent.putExtra("box7", item.box7);
                    intent.putExtra("box8", item.box8);
                    intent.putExtra("box9", item.box9);
                    intent.putExtra("box10", item.box10);
                    intent.putExtra("box11", item.box11);
                    intent.putExtra("box12", item.box12);
                    intent.putExtra("box13", item.box13);
                    intent.putExtra("box14", item.box14);
                    intent.putExtra("box15", item.box15);
                    intent.putExtra("box16", item.box16);
                    intent.putExtra("box17", item.box17);
                    intent.putExtra("box18", item.box18);
                    intent.putExtra("box19", item.box19);
                    intent.putExtra("box20", item.box20);
                    intent.putExtra("box21", item.box21);
                    intent.putExtra("box22", item.box22);
                    intent.putExtra("box23", item.box23);
                    intent.putExtra("box24", item.box24);
                    intent.putExtra("box25", item.box25);
                    intent.putExtra("box26", item.box26);
                    intent.putExtra("box27", item.box27);
                    intent.putExtra("box28", item.box28);
                    intent.putExtra("box29", item.box29);
                    intent.putExtra("box30", item.box30);
                    intent.putExtra("box31", item.box31);
                    intent.putExtra("box32", item.box32);
                    intent.putExtra("box33", item.box33);
                    intent.putExtra("box34", item.box34);
                    intent.putExtra("box35", item.box35);
                    intent.putExtra("box36", item.box36);
                    intent.putExtra("box37", item.box37);
                    intent.putExtra("box38", item.box38);
                    intent.putExtra("box39", item.box39);
                    intent.putExtra("box40", item.box40);
                    intent.putExtra("box41", item.box41);
                    intent.putExtra("box42", item.box42);
                    intent.putExtra("box43", item.box43);
                    intent.putExtra("box44", item.box44);
                    intent.putExtra("box45", item.box45);
                    intent.putExtra("box46", item.box46);
                    intent.putExtra("box47", item.box47);
                    intent.putExtra("box48", item.box48);
                    intent.putExtra("box49", item.box49);
                    intent.putExtra("box50", item.box50);
                    intent.putExtra("box51", item.box51);
                    intent.putExtra("box52", item.box52);
                    intent.putExtra("box53", item.box53);
                    intent.putExtra("box54", item.box54);
                    intent.putExtra("box55", item.box55);
                    intent.putExtra("box56", item.box56);
                    intent.putExtra("box57", item.box57);
                    intent.putExtra("box58", item.box58);
                    intent.putExtra("box59", item.box59);
                    intent.putExtra("box60", item.box60);
                    intent.putExtra("box61", item.box61);
                    intent.putExtra("box62", item.box62);
                    intent.putExtra("box63", item.box63);
                    intent.putExtra("box64", item.box64);
                    intent.putExtra("box65", item.box65);
                    intent.putExtra("box66", item.box66);
                    intent.putExtra("box67", item.box67);
                    intent.putExtra("box68", item.box68);
                    intent.putExtra("box69", item.box69);
                    intent.putExtra("box70", item.box70);
                    intent.putExtra("box71", item.box71);
                    intent.putExtra("box72", item.box72);
                    intent.putExtra("box73", item.box73);
                    intent.putExtra("box74", item.box74);
                    intent.putExtra("box75", item.box75);
                    intent.putExtra("box76", item.box76);
                    intent.putExtra("box77", item.box77);
                    intent.putExtra("box78", item.box78);
                    intent.putExtra("box79", item.box79);
                    intent.putExtra("box80", item.box80);
                    intent.putExtra("box81", item.box81);
                    intent.putExtra("box82", item.box82);
                    intent.putExtra("box83", item.box83);
                    intent.putExtra("box84", item.box84);
                    intent.putExtra("box85", item.box85);
                    intent.putExtra("box86", item.box86);
                    intent.putExtra("box87", item.box87);
                    intent.putExtra("box88", item.box88);
                    intent.putExtra("box89", item.box89);
                    intent.putExtra("box90", item.box90);
                    intent.putExtra("box91", item.box91);
                    intent.putExtra("box92", item.box92);
                    intent.putExtra("box93", item.box93);
                    intent.putExtra("box94", item.box94);
                    intent.putExtra("box95", item.box95);
                    intent.putExtra("box96", item.box96);
                    intent.putExtra("box97", item.box97);
                    intent.putExtra("box98", item.box98);
                    intent.putExtra("box99", item.box99);
                    intent.putExtra("box100", item.box100);
                    intent.putExtra("box101", item.box101);
                    intent.putExtra("box102", item.box102);
                    intent.putExtra("box103", item.box103);
                    intent.putExtra("box104", item.box104);
                    intent.putExtra("box105", item.box105);
                    intent.putExtra("box106", item.box106);
                    intent.putExtra("box107", item.box107);
                    intent.putExtra("box108", item.box108);
                    intent.putExtra("box109", item.box109);
                    intent.putExtra("box110", item.box110);
                    intent.putExtra("box111", item.box111);
                    intent.putExtra("box112", item.box112);
                    intent.putExtra("box113", item.box113);
                    intent.putExtra("box114", item.box114);
                    intent.putExtra("box115", item.box115);
                    intent.putExtra("box116", item.box116);
                    intent.putExtra("box117", item.box117);
                    intent.putExtra("box118", item.box118);
                    intent.putExtra("box119", item.box119);
                    intent.putExtra("box120", item.box120);
                    intent.putExtra("box121", item.box121);
                    intent.putExtra("box122", item.box122);
                    intent.putExtra("box123", item.box123);
                    intent.putExtra("box124", item.box124);
                    intent.putExtra("box125", item.box125);
                    intent.putExtra("box126", item.box126);
                    intent.putExtra("box127", item.box127);
                    intent.putExtra("box128", item.box128);
                    intent.putExtra("box129", item.box129);
                    intent.putExtra("box130", item.box130);
                    intent.putExtra("box131", item.box131);
                    intent.putExtra("box132", item.box132);
                    intent.putExtra("box133", item.box133);
                    intent.putExtra("box134", item.box134);
                    intent.putExtra("box135", item.box135);
                    intent.putExtra("box136", item.box136);
                    intent.putExtra("box137", item.box137);
                    intent.putExtra("box138", item.box138);
                    intent.putExtra("box139", item.box139);
                    intent.putExtra("box140", item.box140);
                    intent.putExtra("box141", item.box141);
                    intent.putExtra("box142", item.box142);
                    intent.putExtra("box143", item.box143);
                    intent.putExtra("box144", item.box144);
                    // Always true on this path, while openDoneActivity takes the value from its
                    // caller.
                    intent.putExtra("isFromAdapter", true);
                    // Started from the context given to StatisticsAdapter's constructor, not from
                    // the tapped view's context.
                    adapter.context.startActivity(intent);
                }
                break;
            default:
                // Any non-zero kind must be built with a Context first and an androidx AlertDialog
                // second; other types throw ClassCastException here on tap.
                Context context = (Context) first;
                androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) second;
                {
                    // The helper is called before dismissal, using the stored context rather than
                    // the view's.
                    AppUtils.playButtonSoundIfEnabled(context);

                    // Kemudian tutup dialog
                    dialog.dismiss();
                }
                break;
        }
    }
}
