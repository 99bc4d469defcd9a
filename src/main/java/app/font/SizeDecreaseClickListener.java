/*
 * Lowers a font size by one step. It reads the stored size for its key, or the default when unset,
 * decrements it and hands the result to the seek bar. When the result falls below the minimum
 * given at construction, it shows a toast.
 */
package app.font;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import com.daltevio.ttssimpel.R;

/**
 * Click listener untuk tombol pengurangan ukuran jenis huruf.
 */
public final class SizeDecreaseClickListener implements View.OnClickListener {

    public final FontPickerController settings;
    public final String key;
    public final int defaultValue;
    public final SeekBar seekBar;
    public final int minValue;

    public SizeDecreaseClickListener(
            FontPickerController settings,
            String key, int defaultValue, SeekBar seekBar, int minValue) {
        this.settings = settings;
        this.key = key;
        this.defaultValue = defaultValue;
        this.seekBar = seekBar;
        this.minValue = minValue;
    }

    @Override
    public final void onClick(View v) {
        FontPickerController settings = this.settings;
        String key = this.key;
        int defaultValue = this.defaultValue;
        ProgressBar seekBar = this.seekBar;
        int minSize = this.minValue;
        AppUtils.playButtonSoundIfEnabled(settings.activity);
        // The decremented value is not stored here; it reaches the seek bar only through
        // setProgress.
        int temperatureValue = settings.prefs.getInt(key, defaultValue);
        temperatureValue--;
        seekBar.setProgress(temperatureValue);
        // Example: a stored 10 with minValue 10 gives 9, which is below 10, so the toast shows the
        // min_size text followed by 9 (minSize - 1).
        if (temperatureValue < minSize) {
            Context context = settings.activity.getApplicationContext();
            String s = settings.activity.getString(R.string.min_size);
            AppUtils.showToast(context, s + " " + (minSize - 1));
        }
    }
  }
