package app.scheduler;

import android.content.Context;

import java.util.concurrent.Executor;

/**
 * Builds a new Scheduler on every get(), resolving all nine providers at that moment; no instance
 * is cached here.
 */
public final class SchedulerFactory implements inject.ValueProvider {
    public final inject.ValueProvider<Context> contextProvider;
    public final inject.ValueProvider<config.BackendConfig> configProvider;
    public final inject.ValueProvider<storage.JobStore> storeProvider;
    public final inject.ValueProvider<JobListener> listenerProvider;
    public final inject.ValueProvider<Executor> executorProvider;
    public final inject.ValueProvider<sync.Synchronizer> clockProvider;
    public final inject.ValueProvider<clock.Clock> workerClockProvider;
    public final inject.ValueProvider<clock.Clock> uptimeClockProvider;
    public final inject.ValueProvider<storage.EventStore> eventStoreProvider;

    @Override
    public final Object get() {
        // Argument order must match the Scheduler constructor. The two Clock arguments share a
        // type, so swapping them would still compile.
        return new Scheduler(contextProvider.get(), configProvider.get(), storeProvider.get(), listenerProvider.get(), executorProvider.get(), clockProvider.get(), workerClockProvider.get(), uptimeClockProvider.get(), eventStoreProvider.get());
    }

    public SchedulerFactory(
            inject.ValueProvider<Context> contextProvider,
            inject.ValueProvider<config.BackendConfig> configProvider,
            inject.ValueProvider<storage.JobStore> storeProvider,
            inject.ValueProvider<JobListener> listenerProvider,
            inject.ValueProvider<Executor> executorProvider,
            inject.ValueProvider<sync.Synchronizer> clockProvider,
            inject.ValueProvider<storage.EventStore> eventStoreProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.storeProvider = storeProvider;
        this.listenerProvider = listenerProvider;
        this.executorProvider = executorProvider;
        this.clockProvider = clockProvider;
        // Both clock providers are fixed singletons rather than constructor parameters. That is
        // why the constructor takes seven providers while get() passes nine values.
        this.workerClockProvider = clock.WorkerClockFactory.InstanceHolder.INSTANCE;
        this.uptimeClockProvider = clock.UptimeClockFactory.InstanceHolder.INSTANCE;
        this.eventStoreProvider = eventStoreProvider;
    }
}
