/*
 * Builds the home screen. It reads the "TTS" preferences, loads a count from tbl_data and shows
 * it, or the habis message, as HTML. It also sets a greeting and a random quote and attaches click
 * listeners. onCreateView must run before onResume or updateGreeting, because both use the views
 * and userPrefs assigned there. Each time the fragment returns, onResume resets the play area and
 * loading indicator and picks a new greeting.
 */
package app.ui;

import android.content.ClipboardManager;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.daltevio.ttssimpel.R;

import java.util.Calendar;
import java.util.Random;

import app.font.AppUtils;
import app.quote.UiUtils;
import app.listener.MultiActionClickListener;
import app.listener.OptionsClickListener;
import app.listener.PrivacyClickListener;
import app.database.ObjectiveDatabaseHelper;
import androidx.core.text.HtmlCompat;

public class HomeFragment extends Fragment {
    public static final int ZERO = 0;
    public SharedPreferences userPrefs;

    public boolean initialized = false;

    public TextView playNumberText;
    public LinearLayout playLayout;
    public TextView helloText;

    public LinearLayout quoteLayout;
    public TextView quoteText;
    public ImageView copyButton;
    public ClipboardManager clipboard;

    public String greetingPrefix;

    public SQLiteDatabase database;

    public ImageView loadingImage;
    public AnimationDrawable loadingAnimation;
    /**
     * Holds the integer from column index 4 of the last tbl_data row read; it stays 0 when the
     * table is empty.
     */
    public int ttsCount;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home, container, false);

        userPrefs = requireActivity().getSharedPreferences("TTS", 0);

        playNumberText = rootView.findViewById(R.id.textPlayNumber);
        playLayout = rootView.findViewById(R.id.layoutPlay);
        helloText = rootView.findViewById(R.id.textHello);

        quoteLayout = rootView.findViewById(R.id.layoutQuote);
        quoteText = rootView.findViewById(R.id.textKutipan);
        copyButton = rootView.findViewById(R.id.copyQuote);

        TextView playButtonText = rootView.findViewById(R.id.textPlay);
        playButtonText.setText(HtmlCompat.fromHtml(getString(R.string.mainkan), HtmlCompat.FROM_HTML_MODE_LEGACY));

        // The icon tint comes from the "ikon" preference and defaults to
        // AppUtils.BROWN_GRAY_COLOR.
        copyButton.setColorFilter(userPrefs.getInt("ikon", AppUtils.BROWN_GRAY_COLOR));
        loadingImage = rootView.findViewById(R.id.imageLoadingToPlay);
        loadingImage.setBackgroundResource(R.drawable.loading_list);
        // The cast relies on the loading_list background set on the previous line being an
        // AnimationDrawable.
        loadingAnimation = (AnimationDrawable) loadingImage.getBackground();

        ObjectiveDatabaseHelper databaseHelper = new ObjectiveDatabaseHelper(requireActivity());
        database = databaseHelper.getWritableDatabase();

        // Every row overwrites ttsCount, so only the last row returned counts. A null or
        // non-numeric value in column 4 throws NumberFormatException.
        Cursor cursor = database.rawQuery("SELECT * FROM tbl_data", null);
        while (cursor.moveToNext()) {
            ttsCount = Integer.parseInt(cursor.getString(4));
        }
        cursor.close();
        // The database is closed right after the read, so later code relies on ttsCount rather
        // than on the database field.
        database.close();

        String message;
        // Above 1150 the habis message replaces the count. For example, 1151 shows habis, while
        // 1150 shows the tts_ke label with 1150 bold and underlined.
        if (ttsCount > 1150) message = getString(R.string.habis);
        else message = getString(R.string.tts_ke) + "<b><u>" + ttsCount + "</u></b>";


        playNumberText.setText(HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_LEGACY));

        updateGreeting();

        UiUtils.setRandomQuote(quoteText);

        quoteLayout.setOnClickListener(new PrivacyClickListener(this, 1));
        copyButton.setOnClickListener(new OptionsClickListener(this, 2));
        playLayout.setOnClickListener(new MultiActionClickListener(this, 1));

        return rootView;

    }

    @Override
    public final void onResume() {
        super.onResume();

        // Returning to the screen puts the play area and loading indicator back in their idle
        // state.
        if (!playLayout.isEnabled()) playLayout.setEnabled(true);
        loadingImage.setVisibility(View.INVISIBLE);
        loadingAnimation.stop();

        updateGreeting();
    }

    public final void updateGreeting() {
        Random random = new Random();
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);

        // The ranges overlap at 10, 13 and 16, and the first matching branch wins. So 10 gets
        // selamat_pagi, 13 selamat_siang, 16 selamat_sore and 21 menjelang_malam. Only hour 0
        // reaches whats_time.
        if (hour >= 1 && hour <= 10) {
            greetingPrefix = getString(R.string.selamat_pagi);
        } else if (hour >= 10 && hour <= 13) {
            greetingPrefix = getString(R.string.selamat_siang);
        } else if (hour >= 13 && hour <= 16) {
            greetingPrefix = getString(R.string.selamat_sore);
        } else if (hour >= 16 && hour <= 21) {
            greetingPrefix = getString(R.string.menjelang_malam);
        } else if (hour >= 21) {
            greetingPrefix = getString(R.string.selamat_malam);
        } else {
            greetingPrefix = getString(R.string.whats_time);
        }

        String greeting;
        // nextInt(4) yields 0 to 3, and only 3 uses the time-based prefix, so that prefix appears
        // about one time in four.
        int greetingType = random.nextInt(4);
        switch (greetingType) {
            case 0:
                greeting = "Hi";
                break;
            case 1:
                greeting = "Hello";
                break;
            case 2:
                greeting = getString(R.string.welcome_back);
                break;
            default:
                greeting = greetingPrefix;
                break;
        }

        String nama = userPrefs.getString("nama", "");
        // With no saved "nama", the app name is shown and the chosen greeting is discarded.
        // Otherwise the greeting is followed by the name in bold.
        String finalGreeting = TextUtils.isEmpty(nama) ? getString(R.string.app_name) : greeting + ", <b>" + nama + "</b>";

        helloText.setText(HtmlCompat.fromHtml(finalGreeting, HtmlCompat.FROM_HTML_MODE_LEGACY));
    }
}
