/*
 * Receives progress as a float through onProgress and as integer steps through onStep.
 */
package unnamed;

public interface ProgressListener {
    void onProgress(float color);

    void onStep(int maxStars);
}
