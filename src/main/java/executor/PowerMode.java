/*
 * Lists the two power modes passed to every ExecutorFactory call.
 */
package executor;

public enum PowerMode
{
  LOW_POWER, HIGH_SPEED;
  private PowerMode() {}
}
