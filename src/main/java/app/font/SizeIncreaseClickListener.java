/*
 * Raises a font size by one step. It reads the stored size for its key, or the default when unset,
 * increments it and hands the result to the seek bar. When the result goes above the maximum given
 * at construction, it shows a toast.
 */
package app.font;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import com.daltevio.ttssimpel.R;

/**
 * Click listener untuk tombol peningkatan ukuran jenis huruf.
 */
public final class SizeIncreaseClickListener implements View.OnClickListener {

    public final FontPickerController settings;
    public final String key;
    public final int defaultValue;
    public final SeekBar seekBar;
    public final int maxValue;

    public SizeIncreaseClickListener(
            FontPickerController settings, String key, int defaultValue, SeekBar seekBar, int maxValue) {
        this.settings = settings;
        this.key = key;
        this.defaultValue = defaultValue;
        this.seekBar = seekBar;
        this.maxValue = maxValue;
    }

    @Override
    public final void onClick(View v) {
        FontPickerController settings = this.settings;
        String key = this.key;
        int defaultValue = this.defaultValue;
        ProgressBar seekBar = this.seekBar;
        int maxSize = this.maxValue;
        AppUtils.playButtonSoundIfEnabled(settings.activity);
        // The incremented value is not stored here; it reaches the seek bar only through
        // setProgress.
        int temperatureValue = settings.prefs.getInt(key, defaultValue);
        temperatureValue++;
        seekBar.setProgress(temperatureValue);
        // Example: a stored 40 with maxValue 40 gives 41, which is above 40, so the toast shows
        // the max_size text followed by 41 (maxSize + 1).
        if (temperatureValue > maxSize) {
          Context context = settings.activity.getApplicationContext();
          String s = settings.activity.getString(R.string.max_size);
          AppUtils.showToast(context, s + " " + (maxSize + 1));
        }
      }
    }
