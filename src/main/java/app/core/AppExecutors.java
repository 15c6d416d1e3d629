/*
 * Bundles three executors: one for disk work, one for network work and one that posts to the main
 * thread. The no-argument constructor makes disk IO single-threaded, so disk tasks run one at a
 * time in submission order, and gives network work three threads.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AppExecutors {
  public final ExecutorService diskIO;

  public final ExecutorService networkIO;

  public final Executor mainThread;

  public final ExecutorService getDiskIO() {
    return this.diskIO;
  }

  public final Executor getMainThread() {
    return this.mainThread;
  }

  public AppExecutors(
      ExecutorService diskIO,
      ExecutorService networkIO,
      Executor mainThread) {
    super();
    this.diskIO = diskIO;
    this.networkIO = networkIO;
    this.mainThread = mainThread;
  }

  public AppExecutors() {
    this(
        Executors.newSingleThreadExecutor(),
        Executors.newFixedThreadPool(3),
        new MainThreadExecutor());
  }

  public static final class MainThreadExecutor implements Executor {

    /**
     * Bound to the main looper. execute posts each Runnable to run later on the UI thread, never
     * inline, even when called from that thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(
        Runnable command) {
      this.handler.post(command);
    }
  }
}
