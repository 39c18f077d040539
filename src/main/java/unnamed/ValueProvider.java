/*
 * Single-method interface that supplies a Registration through get.
 */
package unnamed;

public abstract interface ValueProvider
{
  public abstract Registration get();
}
