/*
 * Hides the settings fragment's credits scroll view and removes every child view from the given
 * layout. scrollCredits is assigned in bindViews, so this must run after that.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;

public final class HideLayoutRunnable implements Runnable {
    public final SettingsFragment settings;
    public final LinearLayout layout;

    public HideLayoutRunnable(SettingsFragment settings, LinearLayout layout) {
        this.settings = settings;
        this.layout = layout;
    }

    @Override
    public final void run() {
        settings.scrollCredits.setVisibility(View.GONE);
        layout.removeAllViews();
    }
}
