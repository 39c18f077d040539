/*
 * Runs one frame of the zoom animation that ZoomImageView.animateZoomTo starts. Each run sets the
 * scale through zoomTo and reposts itself on the view's handler until 10 ms have passed.
 */
package unnamed;

final class ZoomRunnable
        implements Runnable {
    private final long startTime;
    private final float duration;
    private final float focusX;
    private final float focusY;
    private final float startScale;
    private final float scaleStep;
    final ZoomImageView zoomView;

    ZoomRunnable(ZoomImageView imageView, long startTime, float startScale, float deltaScale, float x, float y) {
        zoomView = imageView;
        this.duration = 10.0F;
        this.startTime = startTime;
        this.startScale = startScale;
        this.scaleStep = deltaScale;
        this.focusX = x;
        this.focusY = y;
    }

    public final void run() {
        // Elapsed milliseconds, capped at 10, count as steps: start 1 with step -0.05 gives 0.8 at
        // 4 ms and the target 0.5 at 10 ms.
        float now = Math.min(this.duration, (float) (System.currentTimeMillis() - startTime));
        float amount = startScale + scaleStep * now;

        zoomView.zoomTo(amount, focusX, focusY);

        if (now < duration)
            zoomView.handler.post(this);
    }
}
