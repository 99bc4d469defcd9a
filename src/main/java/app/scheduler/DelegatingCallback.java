package app.scheduler;

import android.database.Cursor;

import java.util.Iterator;

import storage.TouchBlockers;

/**
 * One class serves two callback roles. As an Action, target must be a Worker; as a cursor
 * callback, it must be a TouchBlockers. Any other target throws ClassCastException.
 */
public final class DelegatingCallback implements sync.Synchronizer.Action, TouchBlockers.Callback {
    public final Object target;

    public DelegatingCallback(Object target) {
        this.target = target;
    }

    @Override
    public final Object execute() {
        Worker worker = (Worker) target;
        Iterator<model.JobContext> iterator = worker.store.getJobContexts().iterator();
        while (iterator.hasNext()) {
            // Every stored job context is reported as a retry with attempt 1.
            worker.listener.onJobRetry(iterator.next(), 1);
        }
        return null;
    }

    @Override
    public final Object processCursor(Object object) {
        TouchBlockers blocker = (TouchBlockers) target;
        Cursor cursor = (Cursor) object;
        int i;
        String string;
        while (cursor.moveToNext()) {
            // Column 0 is read as an int and column 1 as a string. Each row is recorded as a
            // MESSAGE_TOO_OLD drop.
            i = cursor.getInt(0);
            string = cursor.getString(1);
            blocker.recordDrop(i, metrics.DroppedEvent.Reason.MESSAGE_TOO_OLD, string);
        }

        return null;
    }
}
