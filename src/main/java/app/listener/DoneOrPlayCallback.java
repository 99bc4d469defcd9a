package app.listener;

import app.callback.ActionCallback;

/**
 * The two shared instances differ only in mode, which onAction never reads.
 */
public final class DoneOrPlayCallback implements ActionCallback {
    public final int mode;
    public static final DoneOrPlayCallback doneCallback = new DoneOrPlayCallback(0);
    public static final DoneOrPlayCallback playCallback = new DoneOrPlayCallback(1);

    public DoneOrPlayCallback(int mode) {
        this.mode = mode;
    }

    @Override
    public void onAction() {
        // neither screen needs to react to this callback
    }
}
