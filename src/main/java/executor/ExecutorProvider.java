/*
 * Keeps one process-wide ExecutorFactory that callers fetch with getFactory; it starts as
 * DefaultExecutorFactory and can be replaced once through setFactory. The default builds plain
 * java.util.concurrent pools and threads, wraps each pool so its settings cannot be changed
 * through a cast, and ignores the PowerMode and the first name argument. Fixed and single-thread
 * pools all go through newFixedExecutorWithFactory, so their sizing and idle timeout are set in
 * one place.
 */
package executor;

import androidx.annotation.NonNull;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import vd.d_2;

public class ExecutorProvider
{
  public static final ExecutorFactory DEFAULT_FACTORY = new DefaultExecutorFactory();
  /**
   * Volatile so that a factory installed on one thread is seen by getFactory on other threads.
   */
  public static volatile ExecutorFactory factory = DEFAULT_FACTORY;

  public static ExecutorFactory getFactory()
  {
    return factory;
  }

  public static void setFactory(ExecutorFactory paramExecutorFactory)
  {
    // Only the first replacement succeeds: once factory differs from the default, any further call
    // throws.
    if (factory != DEFAULT_FACTORY)
      throw new IllegalStateException("Trying to install an ExecutorFactory twice!");
    factory = paramExecutorFactory;
  }

  public static class DefaultExecutorFactory
    implements ExecutorFactory
  {
    public static final long KEEP_ALIVE_SECONDS = 60L;

    @Override
    @NonNull
    public ExecutorService newCachedExecutorWithFactory(ThreadFactory paramThreadFactory, PowerMode paramPowerMode)
    {
      return Executors.unconfigurableExecutorService(Executors.newCachedThreadPool(paramThreadFactory));
    }

    @Override
    @NonNull
    public ExecutorService newDefaultCachedExecutor(PowerMode paramPowerMode)
    {
      return Executors.unconfigurableExecutorService(Executors.newCachedThreadPool());
    }

    @Override
    @NonNull
    public void executeOnNewThread(@d_2 String paramString1, @d_2 String paramString2, PowerMode paramPowerMode, Runnable paramRunnable)
    {
      // Only the second string is used, as the thread's name; the thread starts at once and
      // nothing tracks it.
      new Thread(paramRunnable, paramString2).start();
    }

    @Override
    @NonNull
    public ScheduledExecutorService newScheduledExecutor(int paramInt, PowerMode paramPowerMode)
    {
      return Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(paramInt));
    }

    @Override
    @NonNull
    public ExecutorService newFixedExecutor(int paramInt, PowerMode paramPowerMode)
    {
      return newFixedExecutorWithFactory(paramInt, Executors.defaultThreadFactory(), paramPowerMode);
    }

    @Override
    @NonNull
    public ExecutorService newSingleThreadExecutor(PowerMode paramPowerMode)
    {
      return newFixedExecutor(1, paramPowerMode);
    }

    @Override
    @NonNull
    public ExecutorService newFixedExecutorWithFactory(int paramInt, ThreadFactory paramThreadFactory, PowerMode paramPowerMode)
    {
      // Core and maximum size are both the given count and the queue is unbounded, so the pool
      // never grows past that count and extra tasks wait in the queue; the 60 matches
      // KEEP_ALIVE_SECONDS. A count of 0 makes the constructor throw IllegalArgumentException.
      ThreadPoolExecutor localThreadPoolExecutor = new ThreadPoolExecutor(paramInt, paramInt, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue(), paramThreadFactory);
      // Lets idle core threads also end after 60 seconds, so a pool of 1 that is left unused holds
      // no thread.
      localThreadPoolExecutor.allowCoreThreadTimeOut(true);
      return Executors.unconfigurableExecutorService(localThreadPoolExecutor);
    }

    @Override
    @NonNull
    public ScheduledExecutorService newScheduledExecutorWithFactory(int paramInt, ThreadFactory paramThreadFactory, PowerMode paramPowerMode)
    {
      return Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(paramInt, paramThreadFactory));
    }

    @Override
    @NonNull
    public ExecutorService newSingleThreadExecutorWithFactory(ThreadFactory paramThreadFactory, PowerMode paramPowerMode)
    {
      return newFixedExecutorWithFactory(1, paramThreadFactory, paramPowerMode);
    }

    @Override
    @NonNull
    public Future<?> submitNamedTask(@d_2 String paramString1, @d_2 String paramString2, PowerMode paramPowerMode, Runnable paramRunnable)
    {
      // Once the runnable finishes, get on this FutureTask returns null, and any exception the
      // runnable throws is kept for get to report.
      FutureTask localFutureTask = new FutureTask(paramRunnable, null);
      new Thread(localFutureTask, paramString2).start();
      return localFutureTask;
    }
  }
}
