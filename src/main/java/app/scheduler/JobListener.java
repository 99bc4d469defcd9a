package app.scheduler;

/**
 * Each callback receives the job context and an attempt count.
 */
public interface JobListener {
    void onJobRetry(model.JobContext context, int attempt);

    void onJobFinished(model.JobContext context, int attempt, boolean force);
}
