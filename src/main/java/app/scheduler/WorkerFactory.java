package app.scheduler;

import java.util.concurrent.Executor;

/**
 * Creates a new Worker on each get(), resolving all four providers at that moment.
 */
public final class WorkerFactory implements inject.ValueProvider {
    public final inject.ValueProvider<Executor> executorProvider;
    public final inject.ValueProvider<storage.JobStore> storeProvider;
    public final inject.ValueProvider<JobListener> listenerProvider;
    public final inject.ValueProvider<sync.Synchronizer> clockProvider;

    @Override
    public final Object get() {
        // Order follows the Worker constructor: executor, store, listener, then the Synchronizer
        // from clockProvider.
        return new Worker(this.executorProvider.get(), this.storeProvider.get(), this.listenerProvider.get(), this.clockProvider.get());
    }

    public WorkerFactory(inject.ValueProvider<Executor> executorProvider, inject.ValueProvider<storage.JobStore> storeProvider, inject.ValueProvider<JobListener> listenerProvider, inject.ValueProvider<sync.Synchronizer> clockProvider) {
        this.executorProvider = executorProvider;
        this.storeProvider = storeProvider;
        this.listenerProvider = listenerProvider;
        this.clockProvider = clockProvider;
    }
}
