/*
 * Holds a shared DelegateFactory that starts as a NullDelegateFactory. The field is volatile, so a
 * reassignment is visible to other threads.
 */
package maps.model.delegate;

import android.annotation.TargetApi;

public final class DelegateFactoryHolder
{
  public static volatile DelegateFactory factory = new NullDelegateFactory();

  @TargetApi(28)
  public static void releaseResources()
  {
  }

  public static void setTrimLevel(int paramInt)
  {
  }
}
