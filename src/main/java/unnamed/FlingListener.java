/*
 * Callback that receives the direction code FlingDetector computes when a gesture ends.
 */
package unnamed;

public interface FlingListener {
    public void onFling(int direction);
}
