/*
 * Gives each thread its own 1024-char buffer, made on first get.
 */
package unnamed;

final class CharBufferLocal
  extends ThreadLocal
{
  protected final Object initialValue() {
    return (new char[1024]);
  }
}
