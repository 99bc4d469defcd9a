package app.font;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.CountDownTimer;
import android.speech.tts.TextToSpeech;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.text.HtmlCompat;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.daltevio.ttssimpel.R;

import app.listener.MediaCompletionHandler;
import app.tts.list.TtsClickAction;

/**
 * Utility class untuk fungsi-fungsi umum yang digunakan di seluruh aplikasi.
 * Menyediakan berbagai method helper seperti:
 * - Playing sounds (button, correct answer, reward)
 * - Showing dialogs and snackbars
 * - Text-to-speech functionality
 * - Theme/color management
 * - Animation helpers
 * - Share functionality
 */
public final class AppUtils {

    // ==================== COLOR CONSTANTS ====================

    /** Warna gelap utama untuk background */
    public static final int DARK_COLOR = Color.parseColor("#1a1a1a");

    /** Warna terang untuk teks */
    public static final int LIGHT_COLOR = Color.parseColor("#d9d9d9");

    /** Warna abu-abu gelap */
    public static final int DARK_GRAY_COLOR = Color.parseColor("#292929");

    /** Warna abu-abu coklat */
    public static final int BROWN_GRAY_COLOR = Color.parseColor("#403B3B");

    /** Warna hitam murni */
    public static final int BLACK_COLOR = Color.parseColor("#000000");

    /** Warna hijau */
    public static final int GREEN_COLOR = Color.parseColor("#228B22");

    /** Warna merah */
    public static final int RED_COLOR = Color.parseColor("#BC0310");

    static {
        // Warna ini di-parse tetapi hasilnya tidak disimpan
        Color.parseColor("#CF0303");
    }

    /** Warna abu-abu sangat gelap */
    public static final int DARKER_COLOR = Color.parseColor("#262626");

    /** Background when "bg" (Settings) or "bg_play" (the review screen) is unset. */
    public static final int defaultBackgroundColor = DARK_COLOR;

    /** Background of the success dialog when "bg" is unset. */
    public static final int defaultBackground = DARK_COLOR;

    /** The light background, whose status bar takes the default dark colour instead. */
    public static final int statusBarExcludedColor = LIGHT_COLOR;

    /** Clue text colour when "fs" is unset (as BoardStyler and the font sheet). */
    public static final int defaultClueColor = DARK_GRAY_COLOR;

    /** Box text colour when "fktts" is unset (as the font sheet). */
    public static final int defaultFktts = BLACK_COLOR;

    // ==================== SOUND METHODS ====================

    /**
     * Memainkan suara tombol jika sound enabled di SharedPreferences.
     *
     * @param context Context aplikasi
     */
    public static void playButtonSoundIfEnabled(Context context) {
        // Reads key "button" from the "VOICE" preferences. When the key has never been written it
        // counts as true, so the click sound plays until the user turns it off.
        SharedPreferences sp_Sound = context.getSharedPreferences("VOICE", Context.MODE_PRIVATE);
        Boolean isenabled = sp_Sound.getBoolean("button", true);
        if (isenabled) {
            playButtonSound(context);
        }
    }

    /**
     * Memainkan suara tombol dengan auto-release.
     *
     * @param context Context aplikasi
     */
    public static void playButtonSound(Context context) {
        // Every call builds a fresh player, already prepared by create(): it starts here and is
        // released on completion.
        final MediaPlayer mediaPlayer = MediaPlayer.create(context, R.raw.button);
        mediaPlayer.setOnCompletionListener(new PlayerReleaseListener(mediaPlayer));
        mediaPlayer.start();
    }

    /**
     * Memainkan suara jawaban benar dengan auto-release.
     *
     * @param context Context aplikasi
     */
    public static void playCorrectSound(Context context) {
        // Same pattern as playButtonSound: a new player per call, with its own listener.
        final MediaPlayer mediaPlayer = MediaPlayer.create(context, R.raw.benar);
        mediaPlayer.setOnCompletionListener(new PlayerReleaseListener(mediaPlayer));
        mediaPlayer.start();
    }

    /**
     * Memainkan suara reward (poin/bintang).
     *
     * @param context Context aplikasi
     */
    public static void playRewardSound(Context context) {
        final MediaPlayer mediaPlayer = MediaPlayer.create(context, R.raw.reward);
        // Unlike the two methods above, this one starts playback right after create and attaches
        // the completion handler only afterwards.
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new MediaCompletionHandler(mediaPlayer, 1));
    }

    // ==================== DIALOG METHODS ====================

    /**
     * Menampilkan dialog informasi dengan pesan tertentu.
     *
     * @param context Context aplikasi
     * @param message Pesan yang akan ditampilkan (mendukung HTML)
     */
    public static void showInfoDialog(Context context, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Inflated with no parent, so layout params on the root of dialog_info are not applied.
        // The message is parsed as HTML before it is set.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_info, null);

        TextView textview = view.findViewById(R.id.textInfo);
        textview.setText(HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_LEGACY));
        builder.setView(view);

        final AlertDialog alertDialog = builder.create();

        if (alertDialog.getWindow() != null) {
            // A zero ColorDrawable is fully transparent, so the inflated layout's own background
            // replaces the window frame. The null check covers a dialog with no window yet.
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }

        // Listener untuk tombol close
        view.findViewById(R.id.buttonCloseInfo).setOnClickListener(
            new TtsClickAction(context, alertDialog, 1));
        // The close listener is attached before show, so the button works from the first frame.
        alertDialog.show();
    }

    // ==================== SNACKBAR METHODS ====================

    /**
     * Menampilkan Snackbar dengan durasi tertentu.
     *
     * @param activity Activity untuk mengakses view root content
     * @param message Pesan yang akan ditampilkan
     * @param duration Durasi tampil (Snackbar.LENGTH_SHORT/LONG)
     */
    public static void showSnackbar(Activity activity, String message, int duration) {
        // Snackbar.make climbs from the activity's content view to a CoordinatorLayout or to the
        // content FrameLayout, and throws IllegalArgumentException when there is neither.
        View contentView = activity.findViewById(android.R.id.content);

        // Buat Snackbar baru
        Snackbar snackbar = Snackbar.make(contentView, message, duration);

        // Kirim ke Snackbar Manager
        snackbar.show();
    }

    // ==================== UTILITY METHODS ====================

    /**
     * Share text melalui intent chooser.
     *
     * @param activity Activity untuk start new activity
     * @param s1 Subject sharing
     * @param s2 Text yang akan dibagikan
     * @param s3 Judul chooser
     */
    public static void shareText(Activity activity, String s1, String s2, String s3) {
        // Subject and text go in as extras of a plain-text ACTION_SEND, and s3 is only the chooser
        // title. createChooser shows the picker even when the user has a default app for this
        // action.
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, s1);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, s2);
        activity.startActivity(Intent.createChooser(sharingIntent, s3));
    }

    /**
     * Text-to-speech untuk teks dalam TextView dengan preprocessing.
     *
     * @param textView TextView sumber teks
     * @param tts TextToSpeech instance
     */
    public static void speakText(TextView textView, TextToSpeech tts) {
        // Each replace swaps every exact, case-sensitive match, also inside longer words, and adds
        // no spaces, so "a/b" is spoken from "aataub". QUEUE_FLUSH below cuts off anything still
        // speaking or queued.
        String text = textView.getText().toString();

        // Mengganti singkatan dan simbol tertentu sebelum berbicara
        text = text.replace("dsb", "dan sebagainnya.");
        text = text.replace("...", "titik-titik");
        text = text.replace("/", "atau");
        text = text.replace("G4UL", "gaul");
        text = text.replace("dll", "dan lain-lain");

        // Berbicara teks yang sudah diubah
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
    }

    /**
     * Apply background tint color berdasarkan SharedPreferences.
     * Menggunakan BlendMode untuk Android 10+ dan PorterDuff untuk versi lama.
     *
     * @param view View yang akan di-tint
     * @param sp SharedPreferences berisi warna
     */
    public static void applyBackgroundTint(View view, SharedPreferences sp) {
        int currentApiVersion = Build.VERSION.SDK_INT;
        Drawable layoutBackground = view.getBackground();
        // BlendModeColorFilter exists only from API 29 (Q), so older devices take the PorterDuff
        // overload. Both branches use "bg" with DARK_COLOR as default and SRC_ATOP, which tints
        // only the drawable's non-transparent pixels.
        if (currentApiVersion >= Build.VERSION_CODES.Q) {
            // Android 10+ menggunakan BlendMode
            BlendModeColorFilter blendModeColorFilter =
                new BlendModeColorFilter(sp.getInt("bg", DARK_COLOR), BlendMode.SRC_ATOP);
            layoutBackground.setColorFilter(blendModeColorFilter);
        } else {
            // Versi lama menggunakan PorterDuff
            layoutBackground.setColorFilter(sp.getInt("bg", DARK_COLOR), PorterDuff.Mode.SRC_ATOP);
        }
    }

    /**
     * Timer helper untuk menjalankan runnable setelah delay.
     * Menggunakan CountDownTimer sebagai wrapper yang lebih sederhana.
     *
     * @param millisInFuture Total waktu delay dalam milidetik
     * @param countDownInterval Interval timer dalam milidetik
     * @param action Runnable yang akan dieksekusi setelah timer selesai
     */
    public static void runAfterDelay(long millisInFuture, long countDownInterval, Runnable action) {
        // CountDownTimer posts to the Looper of the calling thread, so call this from a thread
        // with a Looper; action runs on that thread. The timer is not returned, so a scheduled
        // action cannot be cancelled. countDownInterval only paces the ignored ticks.
        new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // do nothing
            }

            @Override
            public void onFinish() {
                action.run();
            }
        }.start();
    }

    /**
     * Menampilkan Toast di tengah layar.
     *
     * @param context Context aplikasi
     * @param message Pesan toast
     */
    public static void showToast(Context context, String message) {
        Toast toast = Toast.makeText(context,
             message, Toast.LENGTH_SHORT);
        // Centred with zero offsets instead of the default bottom position.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
