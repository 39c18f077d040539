/*
 * Animates a MyImageView's zoom linearly from startValue at a rate of delta per millisecond. Each
 * step calls zoomAt with a fixed limit and offset, then reposts itself on the view's handler until
 * the duration has passed.
 */
package unnamed;

import com.baidu.wallpaper.ui.home.MyImageView;

public final class ZoomStepRunnable
  implements Runnable
{
  public ZoomStepRunnable(MyImageView myimageview, float duration, long startTime, float startValue, float delta, float limit, float offset)
  {
    view = myimageview;
    this.duration = duration;
    this.startTime = startTime;
    this.startValue = startValue;
    this.delta = delta;
    this.limit = limit;
    this.offset = offset;
  }

  public final void run()
  {
    long currentTimeMillis = System.currentTimeMillis();
    float elapsed = Math.min(duration, currentTimeMillis - startTime);
    // Example: startValue 1, delta 0.002 and duration 250 give zoomAt 1.2 at 100 ms. From 250 ms
    // on, elapsed is clamped, so the last call gets exactly 1.5.
    float value = startValue + delta * elapsed;
    view.zoomAt(value, limit, offset);
    // Keep animating until the duration has passed
    if(elapsed < duration)
    {
      view.handler.post(this);
    }
  }

  private final float limit;
  final MyImageView view;
  private final long startTime;
  private final float offset;
  private final float delta;
  private final float duration;
  private final float startValue;
}
