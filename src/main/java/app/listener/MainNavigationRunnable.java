/*
 * Runs a deferred job selected by action. For a TTSPlayActivity it loads the banner ad, sets a
 * PlayerVisibilityCallback as its listener, loads the rewarded, sorot rewarded and interstitial
 * ads, and shows the help image. For a SettingsFragment it relaunches MainActivity and ends the
 * process. Any other action reapplies a BoardStyler's layout colors.
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import app.layout.BoardStyler;
import app.ui.SettingsFragment;

import com.google.android.gms.ads.AdRequest;

import com.daltevio.ttssimpel.R;
import com.daltevio.ttssimpel.activities.MainActivity;
import com.daltevio.ttssimpel.activities.TTSPlayActivity;

public final class MainNavigationRunnable implements Runnable {
    public final int action;
    public final Object target;

    public MainNavigationRunnable(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void run() {
        switch (action) {
            case 0: {
            TTSPlayActivity activity = (TTSPlayActivity) target;
            activity.adView.loadAd(new AdRequest.Builder().build());
            activity.adView.setAdListener(new PlayerVisibilityCallback(activity));
            activity.loadRewardAd();
            activity.loadSorotRewardedAd();
            activity.loadInterstitialAd();
            activity.findViewById(R.id.imageHelp).setVisibility(View.VISIBLE);
            break; }
            case 1: {
                SettingsFragment settingsFragment = (SettingsFragment) target;
                Intent i = new Intent(settingsFragment.requireActivity(), MainActivity.class);
                // FLAG_ACTIVITY_NEW_TASK starts MainActivity in a new task, so it does not depend
                // on the activity that finishes next.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                settingsFragment.requireActivity().startActivity(i);
                settingsFragment.requireActivity().finish();
                // exit(0) stops the whole process after the launch request and finish(), so the
                // break after it is never reached.
                Runtime.getRuntime().exit(0);
                break; }
            default: {
                ((BoardStyler) target).applyLayoutColors();
                return;
            }
        }
    }
}
