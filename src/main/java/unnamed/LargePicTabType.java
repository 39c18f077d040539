/*
 * Tab kinds of the large-picture screen, which listeners compare against mRecommand.
 */
package unnamed;

public enum LargePicTabType
{
  mRecommand, mManager, push;
}
