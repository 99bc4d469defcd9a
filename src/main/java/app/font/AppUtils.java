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

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.BaseTransientBottomBar$e;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.daltevio.ttssimpel.R;

import app.listener.MediaCompletionHandler;
import app.tts.list.TtsClickAction;
import h0.HtmlUtils;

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
        // Every call builds a fresh player. No start() is called here, so starting and releasing
        // this instance rest entirely on the two listeners, which both receive it.
        final MediaPlayer mediaPlayer = MediaPlayer.create(context, R.raw.button);
        mediaPlayer.setOnPreparedListener(new PlayOnPreparedListener(mediaPlayer));
        mediaPlayer.setOnCompletionListener(new ReleaseOnCompletionListener(mediaPlayer));
    }

    /**
     * Memainkan suara jawaban benar dengan auto-release.
     *
     * @param context Context aplikasi
     */
    public static void playCorrectSound(Context context) {
        // Same pattern as playButtonSound: a new player per call, with its own pair of listeners.
        final MediaPlayer mediaPlayer = MediaPlayer.create(context, R.raw.benar);
        mediaPlayer.setOnPreparedListener(new CorrectSoundPreparedListener(mediaPlayer));
        mediaPlayer.setOnCompletionListener(new CorrectSoundCompletionListener(mediaPlayer));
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
        androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(context);
        // Inflated with no parent, so layout params on the root of dialog_info are not applied.
        // The message is parsed as HTML before it is set.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_info, null);

        TextView textview = view.findViewById(R.id.textInfo);
        textview.setText(HtmlUtils.fromHtml(message));
        builder.a.l = view;

        final androidx.appcompat.app.b_2 alertDialog = builder.a();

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
        // The walk starts at the activity's android.R.id.content view and climbs parents. A
        // CoordinatorLayout wins at once, and a FrameLayout with the content id ends the walk. Any
        // other FrameLayout is remembered while climbing continues. If the start view is a
        // FrameLayout with that id, the first pass already stops.
        View contentView = activity.findViewById(android.R.id.content);

        // Cari parent view yang sesuai untuk Snackbar
        ViewGroup findSuitableParent = null;

        while (true) {
            if (contentView instanceof CoordinatorLayout) {
                // Prioritas tertinggi: CoordinatorLayout
                findSuitableParent = (ViewGroup) contentView;
                break;
            } else if (contentView instanceof FrameLayout) {
                if (contentView.getId() == android.R.id.content) {
                    // Berhenti di content view milik activity
                    findSuitableParent = (ViewGroup) contentView;
                    break;
                } else {
                    // FrameLayout sebagai fallback kedua
                    findSuitableParent = (ViewGroup) contentView;
                }
            }

            // Naik ke parent untuk mencari kandidat lebih baik
            if (contentView != null) {
                // A parent that is not a View, at the top of the hierarchy, ends the walk.
                ViewParent parent = contentView.getParent();
                if (parent instanceof View) {
                    contentView = (View) parent;
                } else {
                    contentView = null;
                }
            }

            if (contentView == null) {
                break;
            }
        }

        // Validasi parent ditemukan
        if (findSuitableParent == null) {
            // Reached only when no CoordinatorLayout or FrameLayout is on the chain. This includes
            // an activity with no content view, since findViewById then gives null and the loop
            // exits at once.
            throw new IllegalArgumentException(
                "No suitable parent found from the given view. Please provide a valid view.");
        }

        // Inflate layout Snackbar custom
        Context context = findSuitableParent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        TypedArray a = context.obtainStyledAttributes(Snackbar.r);
        int bgAppearanceId = a.getResourceId(0, -1);
        int maxWidthId = a.getResourceId(1, -1);
        // Recycled only after both ids are read; the array must not be read after this call.
        a.recycle();

        // Both style attributes must resolve (not -1) for the mtrl layout to be picked. If either
        // is missing, the design layout is used.
        boolean useNewLayout = bgAppearanceId != -1 && maxWidthId != -1;
        // The parent is passed only for layout params; attachToRoot is false, so the view is not
        // added to it here.
        SnackbarContentLayout content =
            (SnackbarContentLayout) inflater.inflate(
                useNewLayout
                    ? R.layout.mtrl_layout_snackbar_include
                    : R.layout.design_layout_snackbar_include,
                findSuitableParent,
                false);

        // Buat Snackbar baru
        Snackbar snackbar = new Snackbar(context, findSuitableParent, content, content);

        // Set message
        SnackbarContentLayout sncframelayout = (SnackbarContentLayout) snackbar.c.getChildAt(0);
        TextView text = sncframelayout.getMessageView();
        text.setText(message);

        // Set duration
        snackbar.e = duration;

        // Kirim ke Snackbar Manager
        com.google.android.material.snackbar.g_2 manager = com.google.android.material.snackbar.g_2.b();
        int snackId = snackbar.j();
        BaseTransientBottomBar$e snackbarManagerCallback = snackbar.m;
        // Every read and write on manager below happens under this one lock, so the checks and the
        // updates they guard cannot interleave with another thread.
        synchronized (manager.a) {
            if (manager.c(snackbarManagerCallback)) {
                // Update Snackbar yang sedang aktif
                com.google.android.material.snackbar.g_2.c_2 current = manager.c;
                current.b = snackId;
                manager.b.removeCallbacksAndMessages(current);
                manager.g(manager.c);
                // Early return: this branch skips the shared step at the end of the block.
                return;
            } else if (manager.d(snackbarManagerCallback)) {
                // Update Snackbar berikutnya
                manager.d.b = snackId;
            } else {
                // Antrekan sebagai Snackbar berikutnya
                manager.d = new com.google.android.material.snackbar.g_2.c_2(snackId, snackbarManagerCallback);
            }
            com.google.android.material.snackbar.g_2.c_2 current = manager.c;
            // The next entry is promoted only when there is no current entry or a(current, 4)
            // returns false. Otherwise it stays in manager.d and current is left as it is.
            if (current == null || !manager.a(current, 4)) {
                // Tampilkan Snackbar berikutnya
                manager.c = null;
                manager.h();
            }
        }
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
