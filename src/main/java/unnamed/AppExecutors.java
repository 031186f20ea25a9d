/*
 * Shares one cached thread pool app-wide, which makes threads on demand and reuses idle ones for
 * background work.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class AppExecutors {
    private static final AppExecutors INSTANCE = new AppExecutors();
    private final Executor backgroundExecutor = Executors.newCachedThreadPool();

    public static AppExecutors getInstance() {
        return INSTANCE;
    }

    public Executor getBackgroundExecutor() {
        return backgroundExecutor;
    }
}
