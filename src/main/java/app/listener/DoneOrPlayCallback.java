package app.listener;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * The two shared instances differ only in mode, which onInitializationComplete never reads.
 */
public final class DoneOrPlayCallback implements OnInitializationCompleteListener {
    public final int mode;
    public static final DoneOrPlayCallback doneCallback = new DoneOrPlayCallback(0);
    public static final DoneOrPlayCallback playCallback = new DoneOrPlayCallback(1);

    public DoneOrPlayCallback(int mode) {
        this.mode = mode;
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
        // neither screen needs to react to this callback
    }
}
