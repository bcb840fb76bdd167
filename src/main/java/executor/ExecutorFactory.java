/*
 * Declares ways to create executors, scheduled executors and single named threads, each call
 * taking a PowerMode, so one implementation can be swapped in for all of them. ExecutorProvider
 * holds the active implementation and supplies a default built on java.util.concurrent.
 */
package executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

import vd.d_2;

public abstract interface ExecutorFactory
{
  public abstract ExecutorService newSingleThreadExecutor(PowerMode paramPowerMode);

  public abstract ExecutorService newDefaultCachedExecutor(PowerMode paramPowerMode);

  /**
   * In ExecutorProvider's default implementation the int is the pool size, and the second string
   * of the named-task calls becomes the thread name.
   */
  public abstract ScheduledExecutorService newScheduledExecutorWithFactory(int paramInt, ThreadFactory paramThreadFactory, PowerMode paramPowerMode);

  public abstract Future<?> submitNamedTask(@d_2 String paramString1, @d_2 String paramString2, PowerMode paramPowerMode, Runnable paramRunnable);

  public abstract ExecutorService newCachedExecutorWithFactory(ThreadFactory paramThreadFactory, PowerMode paramPowerMode);

  public abstract void executeOnNewThread(@d_2 String paramString1, @d_2 String paramString2, PowerMode paramPowerMode, Runnable paramRunnable);

  public abstract ExecutorService newSingleThreadExecutorWithFactory(ThreadFactory paramThreadFactory, PowerMode paramPowerMode);

  public abstract ExecutorService newFixedExecutor(int paramInt, PowerMode paramPowerMode);

  public abstract ExecutorService newFixedExecutorWithFactory(int paramInt, ThreadFactory paramThreadFactory, PowerMode paramPowerMode);

  public abstract ScheduledExecutorService newScheduledExecutor(int paramInt, PowerMode paramPowerMode);
}
