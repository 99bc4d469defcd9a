package app.callback;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Called back when the ads are set up (MobileAds.initialize).
 */
public interface ActionCallback extends OnInitializationCompleteListener {
    void onAction();

    @Override
    default void onInitializationComplete(InitializationStatus status) {
        onAction();
    }
}
